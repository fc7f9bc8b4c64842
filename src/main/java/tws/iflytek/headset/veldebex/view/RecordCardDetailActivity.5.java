package tws.iflytek.headset.veldebex.view;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.reactivestreams.Subscription;
import shared.common.feature.device.DeviceStateManager;
import log.AppLogger;
import app.recordcard.RecordCardManager;
import shared.common.feature.stats.EventTracker;
import shared.common.feature.transcribe.task.TransTaskManager;
import adapter.RecordCardAdapter;
import shared.common.feature.transcribe.view.RoleNameDialog;
import tws.iflytek.headset.utils.StatusBarUtil;
import shared.common.feature.util.wave.WaveData;
import shared.common.feature.util.wave.WaveDataSource;
import shared.common.feature.util.wavegen.WaveGenerateCallback;
import shared.common.feature.util.wavegen.WaveTask;
import shared.common.feature.util.wavegen.WaveTaskExecutor;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.ui.waveview2.SoundFile;
import tws.iflytek.headset.ui.waveview2.WaveformView2;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;

/**
 * Detail screen for one record card. It shows speaker and mic waveforms, the sentence list and
 * playback controls, and switches the waveform between single and dual layout when playback state
 * changes.
 */
public class RecordCardDetailActivity extends BaseActivity

        implements View.OnClickListener, PopWindowHelper.ActionClickListener, RecordCardAdapter.OnSentenceActionListener {
    public TextView titleText;
    public RecordCardManager recordManager;
    public WaveDataSource cloudDataSource;
    public RecordDetailAudioPlayer audioPlayer;
    public boolean playStopped;
    public boolean waveLoaded;
    public boolean isFromNotification;
    public LinearLayout bottomLayout;
    public float waveScale;
    public boolean dataLoaded;
    public LinearLayout summaryLayout;
    public boolean wavePending;
    public SoundFile primarySoundFile;
    public RoleNameDialog roleNameDialog;
    public SoundFile backupSoundFile;
    public boolean autoScroll;
    public String audioFilePath;
    public boolean translating;
    public Runnable delayedTask;
    public Disposable disposable;
    public ImageView backImage;
    /**
     * 录音ID
     */
    public String recordId;
    public ImageView playAudioImage;
    public int currentPosition;
    public TextView timeText;
    public CompositeDisposable compositeDisposable;
    public ImageView moreIcon;
    public TextView subtitleText;
    public TextView dateText;
    public ImageView editIcon;
    public TextView durationText;
    public RecyclerView recyclerView;
    public ImageView shareIcon;
    public RecordCardAdapter sentenceAdapter;
    public LinearLayout editMenuLayout;
    /**
     * 内容详情
     */
    public volatile RecordCardEntity recordEntity;
    public DetailHandler mHandler;
    public WaveformView2 waveformView;
    public List<List<SentenceEntity>> sentenceGroups = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public boolean autoPlayEnabled = true;
    public boolean isFirstLoad = true;
    public float playSpeed = 1.0F;
    /**
     * Every device connect, disconnect or state change refreshes the views.
     */
    public DeviceStateManager.StateListener playbackListener = new DeviceStateManager.StateListener() {
        @Override
        public void onConnected() {
            RecordCardDetailActivity.this.refreshViews();
        }

        @Override
        public void onDisconnected() {
            RecordCardDetailActivity.this.refreshViews();
        }

        @Override
        public void onStateChanged() {
            RecordCardDetailActivity.this.refreshViews();
        }
    };
    public boolean isMenuShown = false;
    /**
     * 扬声器音波数据
     */
    public WaveData sentenceCacheA = new WaveData();
    /**
     * 麦克风音波数据
     */
    public WaveData micWaveCache = new WaveData();
    public Timer playbackTimer = new Timer();

    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {

            // TimerTask runs on the Timer's own thread, so the progress update is handed to the
            // handler as message 5. Nothing is posted while isTimerPlaying is false.
            if (isTimerPlaying(RecordCardDetailActivity.this)) {
                Message msg = getHandler(RecordCardDetailActivity.this).obtainMessage(5);
                getHandler(RecordCardDetailActivity.this).sendMessage(msg);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusBarUtil.setLightStatusBar(this, false);
        StatusBarUtil.setLightNavigationBar(this, false);
        setContentView(R.layout.translation_interpter_detail_layout);
        compositeDisposable = new CompositeDisposable();
        recordManager = new RecordCardManager(BaseApp.getContext());
        recordManager.addListener(recordChangeListener);
        cloudDataSource = new WaveDataSource();
        String jsonEntity = getIntent().getStringExtra("CARDENTITY");
        recordId = getIntent().getStringExtra("cloud_recordid");
        audioFilePath = getIntent().getStringExtra("from");
        // Without a CARDENTITY extra the activity finishes at once, with no views built and no
        // device listener added. compositeDisposable and recordManager are created above this
        // check, so onDestroy can still reach compositeDisposable. removeListener is then called
        // for a listener that was never added.
        if (TextUtils.isEmpty(jsonEntity)) {
            finish();
        } else {
            // audioFilePath holds the "from" extra here. The "NotificationError" value is compared
            // ignoring case.
            if ("NotificationError".equalsIgnoreCase(audioFilePath)) {
                HeadsetManager.getInstance().handleNotificationError();
            }
            initView();
            loadData(jsonEntity, true, false);
            DeviceStateManager.getInstance().addListener(playbackListener);
            EventTracker.getInstance().onEvent("A0123");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info("RecordCardDetailActivity", "onDestory");
        if (recyclerView != null) {
            recyclerView.b(scrollListener);
        }
        // The queued task is keyed by record id. This must run before recordEntity is set to null
        // below.
        if (recordEntity != null) {
            TransTaskManager.getInstance().getTaskQueue().remove(recordEntity.getRecordId());
        }
        if (disposables != null) {
            disposables.dispose();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        // Cancelling stops ProgressTimerTask from posting to mHandler after destruction. A
        // cancelled Timer cannot schedule again, so the field is dropped.
        if (null != playbackTimer) {
            playbackTimer.cancel();
            playbackTimer = null;
        }
        // DeviceStateManager is a singleton holding this listener, which calls back into the
        // activity. Removing it stops refreshViews on a destroyed screen.
        DeviceStateManager.getInstance().removeListener(playbackListener);
        compositeDisposable.a();

        backupSoundFile = null;
        primarySoundFile = null;
        recordEntity = null;
        AppLogger.error("RecordCardDetailActivity","mCurrentCardEntity 置null");
        sentenceAdapter = null;
        sentenceCacheA = null;
        micWaveCache = null;
        System.gc();
    }

    @Override
    public void onDismiss() {
        mHandler.sendEmptyMessage(0x09);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onCreate does not run again for a new intent. This only makes later getIntent calls
        // return the new extras.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStart() {
        super.onStart();

        this.isFromNotification = true;
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Each static helper writes one field, or calls one method, on the given activity. The setters
     * return the value written, so a caller can set and test in one expression.
     */
    public static boolean setAutoPlayEnabled(RecordCardDetailActivity activity, boolean enabled) {
        activity.autoPlayEnabled = enabled;
        return enabled;
    }

    public static boolean setMenuShown(RecordCardDetailActivity activity, boolean shown) {
        activity.isMenuShown = shown;
        return shown;
    }

    public static boolean setDataLoaded(RecordCardDetailActivity activity, boolean loaded) {
        activity.dataLoaded = loaded;
        return loaded;
    }

    public static boolean setTranslating(RecordCardDetailActivity activity, boolean value) {
        activity.translating = value;
        return value;
    }

    public static void doApplyWaveState(RecordCardDetailActivity activity, boolean value) {
        activity.applyWaveState(value);
    }

    public static void doApplyAutoScroll(RecordCardDetailActivity activity, boolean value) {
        activity.applyAutoScroll(value);
    }

    public static boolean setWavePending(RecordCardDetailActivity activity, boolean pending) {
        activity.wavePending = pending;
        return pending;
    }

    public static void doApplyPendingState(RecordCardDetailActivity activity, boolean value) {
        activity.applyPendingState(value);
    }

    public static boolean setWaveLoaded(RecordCardDetailActivity activity, boolean loaded) {
        activity.waveLoaded = loaded;
        return loaded;
    }

    public static boolean setAutoScroll(RecordCardDetailActivity activity, boolean value) {
        activity.autoScroll = value;
        return value;
    }

    /**
     * recordEntity must be non-null. A retry is needed when syncRoleState asks for one or when the
     * sentence list is null or empty.
     */
    public final boolean checkNeedRetry() {
        boolean needRetry = this.syncRoleState();
        if (recordEntity.getSentenceList() == null || recordEntity.getSentenceList().size() == 0) {
            needRetry = true;
        }
        return needRetry;
    }

    /**
     * Runs only while the waveform is not in single view, animating 0 to 40dp over 250 ms. Calling
     * it again once single view is set does nothing.
     */
    public final void showPlayState() {
        if (!waveformView.isSingleView()) {
            playAudioImage.setImageResource(R.mipmap.icon_record_play);
            timeText.setText("听录音");
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, AndroidUtil.dip2px(BaseApp.getContext(), 40.0f));
            valueAnimator.setDuration(250);
            waveformView.setVisibility(View.VISIBLE);
            moreIcon.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // If recordEntity is null (cleared in onDestroy), this check falls to the else
                    // branch and the card is animated as single audio. In showPauseState a null
                    // entity takes the dual-audio branch instead.
                    if (getRecordEntity(RecordCardDetailActivity.this) != null && !getRecordEntity(RecordCardDetailActivity.this).isSingleAudio()) {
                        float value = (float) animation.getAnimatedValue();
                        AppLogger.debug("RecordCardDetailActivity","onAnimationUpdate : " + value);
                        //更新波形View的高度
                        FrameLayout.LayoutParams waveLayoutParams = (FrameLayout.LayoutParams) waveformView.getLayoutParams();
                        // The waveform shrinks from 80dp to 40dp as value runs from 0 to 40dp. The
                        // export frame's margin goes from 86dp (80 + 6) down to 6dp, since value
                        // is taken twice. value is cast to int before doubling, so a frame at
                        // 12.7px subtracts 24px, not 25.4px.
                        waveLayoutParams.height = (int) (AndroidUtil.dip2px(BaseApp.getContext(), 80.0f) - value);
                        waveformView.setLayoutParams(waveLayoutParams);
                        //底部摘要位置
                        FrameLayout.LayoutParams topLayoutParams = (FrameLayout.LayoutParams) getExportFrame(RecordCardDetailActivity.this).getLayoutParams();
                        topLayoutParams.bottomMargin = AndroidUtil.dip2px(BaseApp.getContext(), 80.0f) - ((int) value) * 2 + AndroidUtil.dip2px(BaseApp.getContext(), 6.0f);
                        getExportFrame(RecordCardDetailActivity.this).setLayoutParams(topLayoutParams);
                        float alpha = (AndroidUtil.dip2px(BaseApp.getContext(), 20.0f) - value) / AndroidUtil.dip2px(BaseApp.getContext(), 20.0f);
                        float startAlpha = value / AndroidUtil.dip2px(BaseApp.getContext(), 40.0f);
                        // The switch to single view and the icon change happen only on a frame
                        // whose value equals the full 40dp end value. They are not applied on
                        // earlier frames.
                        if (value == AndroidUtil.dip2px(BaseApp.getContext(), 40.0f)) {
                            //设置波形为单声道布局
                            waveformView.setSingleView(true);
                            getEditIcon(RecordCardDetailActivity.this).setImageResource(R.drawable.icon_record_play);
                        }

                    } else {
                        float value = (float) animation.getAnimatedValue();
                        AppLogger.debug("RecordCardDetailActivity","onAnimationUpdate : " + value);
                        //底部摘要位置
                        FrameLayout.LayoutParams topLayoutParams = (FrameLayout.LayoutParams) getExportFrame(RecordCardDetailActivity.this).getLayoutParams();
                        // For single audio only the margin moves, from 46dp (40 + 6) to 6dp. The
                        // waveform height is left alone, and the wave effect is turned off at the
                        // end.
                        topLayoutParams.bottomMargin = AndroidUtil.dip2px(BaseApp.getContext(), 40.0f) - (int) value + AndroidUtil.dip2px(BaseApp.getContext(), 6.0f);
                        getExportFrame(RecordCardDetailActivity.this).setLayoutParams(topLayoutParams);
                        if (value == AndroidUtil.dip2px(BaseApp.getContext(), 40.0f)) {
                            waveformView.setSingleView(true);
                            waveformView.setWaveEffect(false);
                            getEditIcon(RecordCardDetailActivity.this).setImageResource(R.drawable.icon_record_play);
                        }
                    }
                }
            });
            valueAnimator.start();
        }
    }

    public void stopPlayback() {
        this.playStopped = true;
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }


    /**
     * Runs only while the waveform is in single view, animating over the same 0 to 40dp range as
     * showPlayState.
     */
    public final void showPauseState() {
        if (waveformView.isSingleView()) {
            playAudioImage.setImageResource(R.mipmap.icon_record_pause);
            timeText.setText("暂停");
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, AndroidUtil.dip2px(BaseApp.getContext(), 40.0f));
            valueAnimator.setDuration(250);
            waveformView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            moreIcon.setVisibility(View.GONE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (getRecordEntity(RecordCardDetailActivity.this) != null && getRecordEntity(RecordCardDetailActivity.this).isSingleAudio()) {
                        waveformView.setSingleView(false);
                        waveformView.setWaveEffect(true);//切换波形效果
                        float value = (float) animation.getAnimatedValue();
                        AppLogger.debug("RecordCardDetailActivity","onAnimationUpdate : " + value);
                        //底部摘要位置
                        FrameLayout.LayoutParams topLayoutParams = (FrameLayout.LayoutParams) getExportFrame(RecordCardDetailActivity.this).getLayoutParams();
                        // For single audio the margin grows from 6dp to 46dp, the reverse of the
                        // single-audio branch in showPlayState. Single view and wave effect are
                        // set again on every frame.
                        topLayoutParams.bottomMargin = (int) value + AndroidUtil.dip2px(BaseApp.getContext(), 6.0f);
                        getExportFrame(RecordCardDetailActivity.this).setLayoutParams(topLayoutParams);
                        float alpha = (AndroidUtil.dip2px(BaseApp.getContext(), 20.0f) - value) / AndroidUtil.dip2px(BaseApp.getContext(), 20.0f);
                        float startAlpha = value / AndroidUtil.dip2px(BaseApp.getContext(), 40.0f);
                        if (startAlpha > 1) {
                            startAlpha = 1;
                        }
                        getMenuContainer(RecordCardDetailActivity.this).setAlpha(startAlpha);
                        if (value == AndroidUtil.dip2px(BaseApp.getContext(), 40.0f)) {
                            getHintView(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        }
                    } else {
                        waveformView.setSingleView(false);
                        float value = (float) animation.getAnimatedValue();
                        AppLogger.debug("RecordCardDetailActivity","onAnimationUpdate : " + value);
                        //更新波形View的高度
                        FrameLayout.LayoutParams waveLayoutParams = (FrameLayout.LayoutParams) waveformView.getLayoutParams();
                        // This mirrors the dual-audio branch of showPlayState. Height grows from
                        // 40dp to 80dp and the margin from 6dp to 86dp, ending where the play
                        // animation started.
                        waveLayoutParams.height = (int) (AndroidUtil.dip2px(BaseApp.getContext(), 40.0f) + value);
                        waveformView.setLayoutParams(waveLayoutParams);
                        //底部摘要位置
                        FrameLayout.LayoutParams topLayoutParams = (FrameLayout.LayoutParams) getExportFrame(RecordCardDetailActivity.this).getLayoutParams();
                        topLayoutParams.bottomMargin = (int) value * 2 + AndroidUtil.dip2px(BaseApp.getContext(), 6.0f);
                        getExportFrame(RecordCardDetailActivity.this).setLayoutParams(topLayoutParams);
                        //暂停布局逐渐消失
                        float alpha = (AndroidUtil.dip2px(BaseApp.getContext(), 20.0f) - value) / AndroidUtil.dip2px(BaseApp.getContext(), 20.0f);
                        //播放布局渐现
                        float startAlpha = value / AndroidUtil.dip2px(BaseApp.getContext(), 40.0f);
                        // Both alphas are clamped to 0..1 before use.
                        if (alpha < 0) {
                            alpha = 0;
                        }
                        if (startAlpha > 1) {
                            startAlpha = 1;
                        }
                        waveformView.setAlpha(startAlpha);
                        getHintView(RecordCardDetailActivity.this).setAlpha(alpha);
                        getMenuContainer(RecordCardDetailActivity.this).setAlpha(startAlpha);
                        if (value == AndroidUtil.dip2px(BaseApp.getContext(), 40.0f)) {
                            getHintView(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        }
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * recordEntity must be non-null. Returns true only when no translation exists yet for this
     * record id and language, the language is cn, cn_x_en or en (any case), and callType is not 3.
     */
    public boolean canTranslate() {
        return !recordManager.hasTranslation(recordEntity.getRecordId(), recordEntity.getLanguage())
                &&
                ("cn".equalsIgnoreCase(recordEntity.getLanguage())
                        || "cn_x_en".equalsIgnoreCase(recordEntity.getLanguage())
                        || "en".equalsIgnoreCase(recordEntity.getLanguage()))
                && recordEntity.getCallType() != 3;
    }

    /**
     * 播放状态
     */
    public boolean isPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }


    /**
     * 加载波形数据
     */
    public final void loadWaveData() {
        // Cached wave data is read when present. Otherwise the data is generated from the audio
        // files.
        if (cloudDataSource.hasWaveCache(recordEntity)) {
            Flowable flowable = Flowable.a(recordEntity)
                    .b(Schedulers.b())
                    .b(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            AppLogger.debug("RecordCardDetailActivity","开始加载 缓存音波数据");
                        }
                    })
                    .b(AndroidSchedulers.mainThread())
                    .a(new Function<RecordCardEntity, Boolean>() {
                        @Override
                        public Boolean apply(RecordCardEntity entity) throws Exception {
                            AppLogger.debug("RecordCardDetailActivity","缓存数据加载中  SpeakerPath:" + getRecordEntity(RecordCardDetailActivity.this).getWaveDataSpeaker() + "  micPath:" + getRecordEntity(RecordCardDetailActivity.this).getWaveDataMic());
                            try {
                                boolean speakerLoaded = sentenceCacheA.load(getCloudDataSource(RecordCardDetailActivity.this).readWaveData(getRecordEntity(RecordCardDetailActivity.this).getWaveDataSpeaker()), "speaker");
                                boolean micLoaded = micWaveCache.load(getCloudDataSource(RecordCardDetailActivity.this).readWaveData(getRecordEntity(RecordCardDetailActivity.this).getWaveDataMic()), "mic");
                                // Dual audio counts as loaded only when both speaker and mic data
                                // load. Single audio depends on the speaker data alone, and the
                                // mic result is ignored. Any exception counts as a failed load and
                                // leads to showLoadError.
                                if (!getRecordEntity(RecordCardDetailActivity.this).isSingleAudio()) {
                                    if (speakerLoaded && micLoaded) {
                                        return true;
                                    }
                                    return false;
                                } else {
                                    return speakerLoaded;
                                }
                            } catch (Exception e) {
                                AppLogger.error("RecordCardDetailActivity", "", e);
                                return false;
                            }
                        }
                    })
                    .c(Schedulers.b())
                    .a(AndroidSchedulers.mainThread());
            DisposableSubscriber subscriber = new DisposableSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean isSuccess) {
                    // The waveform gets both caches even for single audio. The display density is
                    // passed on before the scale is applied.
                    if (isSuccess) {
                        waveformView.setWaveData(sentenceCacheA, micWaveCache);
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        setPlayProgress(RecordCardDetailActivity.this, metrics.density);
                        waveformView.setScale(getWaveScale(RecordCardDetailActivity.this));
                    } else {
                        showLoadError(RecordCardDetailActivity.this);
                    }

                }

                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onComplete() {

                }
            };
            flowable.b(subscriber);
            Disposable subscription = (Disposable) subscriber;
            compositeDisposable.b(subscription);
        } else {
            generateWaveData();
            return;
        }
    }

    /**
     * 生成波形数据
     */
    public final void generateWaveData() {
        // recordEntity is cleared in onDestroy, so a call arriving after destruction returns here.
        if (recordEntity == null) {
            return;
        }
        AppLogger.debug("RecordCardDetailActivity"," 读取音频数据，转换为音波数据");
        WaveGenerateCallback provider = new WaveGenerateCallback() {
            @Override
            public void onGenerated(SoundFile first, SoundFile second) {
                // The callback's arguments are passed on in swapped order, second before first.
                // Keep this order unless setPlaybackSpeed's parameter order changes with it.
                setPlaybackSpeed(RecordCardDetailActivity.this, second, first);
            }
        };
        WeakReference<WaveGenerateCallback> providerWeakReference = new WeakReference<WaveGenerateCallback>(provider);
        WaveTask.Builder builder = WaveTask.builder();
        builder.setRecordId(recordEntity.getRecordId());
        builder.setMicAudioPath(recordEntity.getMicAudioPath());
        builder.setSpeakerAudioPath(recordEntity.getSpeakerAudioPath());
        // The generator writes into the same micWaveCache and sentenceCacheA objects that
        // loadWaveData fills and hands to the waveform view.
        builder.setMicWaveData(micWaveCache);
        builder.setSpeakerWaveData(sentenceCacheA);
        builder.setMaxDataSize(waveformView.getMaxDateSize());
        builder.setMicWavePath(recordEntity.getWaveDataMic());
        builder.setSpeakerWavePath(recordEntity.getWaveDataSpeaker());
        // provider is still held by the local variable, so get() returns it at this point.
        builder.setCallback(providerWeakReference.get());
        WaveTask task = builder.build();
        WaveTaskExecutor.getInstance().submit(task);
    }


}
