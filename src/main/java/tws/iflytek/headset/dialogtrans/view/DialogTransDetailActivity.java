/*
 * Shows one stored call recording as a speaker-grouped transcript, with a waveform player, cloud
 * upload or download status, re-recognition progress tips and a menu for copying, sharing,
 * exporting and deleting. onCreate reads the record id from the intent, binds views in initView,
 * and then calls loadData. loadData fetches the record, refills sentenceGroups in place (the
 * adapter shares that list), sets up the upload or download panel, loads waveform data and
 * prepares the player. Player callbacks, the 50 ms PlaybackTimerTask and the scroll listener post
 * numbered messages to PlaybackHandler, which updates time labels, the waveform cursor and
 * highlighted sentences on the main thread. Most methods read the shared currentRecord without a
 * null check, so they rely on loadData having set it; onDestroy clears it along with the timers,
 * listeners and wave buffers.
 */
package tws.iflytek.headset.dialogtrans.view;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import event.EventMessage;
import ext.lib.bus.api.event.EventData;

import core.app.business.account.AccountManager;
import core.app.business.cloud.CloudUploadManager;
import tws.iflytek.headset.vellalix.ui.UploadCallback;
import app.recordcard.RecordCardManager;
import core.app.business.detail.adapter.SentenceAdapter;
import app.player.AudioFocusManager;
import log.AppLogger;
import core.app.business.network.NetworkMonitor;
import core.app.business.player.core.AudioPlayerEngine;
import core.app.business.player.core.PlayerStateListener;
import core.app.business.record.RecordTextExporter;
import core.app.business.record.SentenceGrouper;
import core.app.business.record.cache.AudioCacheManager;
import core.app.business.record.speaker.SpeakerNameUtil;
import core.app.business.record.task.PostTreatmentEntity;
import core.app.business.record.task.TransTaskManager;
import core.app.business.record.tip.RoleNameDialog;
import core.app.business.record.tip.TopTipInfo;
import core.app.business.stat.EventTracker;
import core.app.business.util.DateFormatUtil;
import core.app.business.util.FileSizeUtil;
import tws.iflytek.headset.utils.ToastUtil;
import core.app.business.util.ViewAnimator;
import tws.iflytek.headset.utils.StatusBarUtil;
import tws.iflytek.headset.ui.waveview2.SeekListener;
import core.app.business.view.wave.WaveData;
import core.app.business.view.wave.WaveDataCache;
import core.app.business.view.waveload.WaveLoadCallback;
import core.app.business.view.waveload.WaveLoadExecutor;
import core.app.business.view.waveload.WaveLoadTask;
import core.app.call.CallState;
import core.app.device.VibrateUtil;
import core.app.device.player.PlayerManager;
import core.app.event.AudioDetectionResult;
import core.app.ui.popup.PopMenuBase;
import core.app.ui.popup.PopMenuItem;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.support.ktx.DownloadCallback;
import core.net.download.SimpleDownloadCallback;
import core.net.request.RequestCallback;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscription;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.file.LocalFileManagerActivity;
import tws.iflytek.headset.veldebex.view.CallRecognizerRetryService;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;
import tws.iflytek.headset.ui.waveview2.SoundFile;
import tws.iflytek.headset.ui.waveview2.WaveformView2;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.permission.sdk23.SimpleDialog;
import tws.iflytek.ui.popwindow.PopItem;
import tws.iflytek.ui.releax.RelaxManager;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.GetShareUrlRequestBody;
import tws.retrofit.bean.requestbody.NameInfo;
import tws.retrofit.bean.requestbody.SectionEntity;
import tws.retrofit.bean.responsebody.CloudDetailResponse;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;

/**
 * 通话详情
 * 录音播放通讯,滚动时会根据当前音频进度选中一行,上滚会标题会吸附
 */
public class DialogTransDetailActivity extends BaseActivity implements View.OnClickListener, PopWindowHelper.ActionClickListener, SentenceAdapter.OnItemActionListener {
    /**
     * Menu entries keyed by their PopItem and filled once by the static block. The order values
     * set there decide each entry's position after onClick sorts them, so ShareUrl (2) comes first
     * and Delete (7) last among these six. The optional upload entry, with order -1, sorts ahead
     * of all of them.
     */
    public static Map<PopItem, PopMenuItem> popItemMenus = new HashMap<>();

    static {
        // Each entry is built with a fresh builder and stored under the same PopItem it declares,
        // which onItemClick relies on when it switches on item.getItem(). Only CopyAll sets a
        // cover image, and only Delete sets its own text colour.
        PopMenuItem item;
        PopMenuItem.PopMenuItemBuilder builder;
        builder = PopMenuItem.builder();
        builder.item(PopItem.CopyAll);
        builder.order(6);
        builder.title("复制全部");
        builder.icon(R.drawable.icon_action_copy);
        builder.cover(R.mipmap.icon_action_copy2);
        item = builder.build();
        popItemMenus.put(PopItem.CopyAll, item);

        builder = PopMenuItem.builder();
        builder.item(PopItem.ShareUrl);
        builder.order(2);
        builder.title("分享链接");
        builder.icon(R.mipmap.icon_action_link);
        item = builder.build();
        popItemMenus.put(PopItem.ShareUrl, item);

        builder = PopMenuItem.builder();
        builder.item(PopItem.ShareTxt);
        builder.order(3);
        builder.title("分享文字");
        builder.icon(R.mipmap.icon_action_text);
        item = builder.build();
        popItemMenus.put(PopItem.ShareTxt, item);

        builder = PopMenuItem.builder();
        builder.item(PopItem.SendEmail);
        builder.order(4);
        builder.title("发送邮件");
        builder.icon(R.mipmap.icon_action_email);
        item = builder.build();
        popItemMenus.put(PopItem.SendEmail, item);

        builder = PopMenuItem.builder();
        builder.item(PopItem.Export);
        builder.order(5);
        builder.title("导出");
        builder.icon(R.mipmap.icon_action_outputs);
        item = builder.build();
        popItemMenus.put(PopItem.Export, item);

        builder = PopMenuItem.builder();
        builder.item(PopItem.Delete);
        builder.order(7);
        builder.title("删除记录");
        builder.icon(R.mipmap.icon_action_delete);
        builder.textColor(R.color.pop_confirm_noml);
        item = builder.build();
        popItemMenus.put(PopItem.Delete, item);
    }

    public TextView titleText;
    public PopupWindow popupWindow;
    public RelativeLayout rootView;
    public RecordDetailAudioPlayer audioPlayer;
    /**
     * Assigned by loadData's query step and by onReRecEnd, read from player, retry and upload
     * callbacks, and set to null in onDestroy. Nearly every method dereferences it directly, so a
     * call that arrives before the first successful load or after destruction cannot work.
     */
    public volatile RecordCardEntity currentRecord;
    /**
     * One inner list per speaker turn, produced by SentenceGrouper. The adapter was handed this
     * exact list in initView, so loadData must clear and refill it rather than assign a new one.
     * Because the adapter also has a header view, the group at index i appears at adapter position
     * i + 1.
     */
    public List<List<SentenceEntity>> sentenceGroups = new ArrayList<>();
    public SentenceAdapter sentenceAdapter;
    public WaveDataCache waveCacheChecker;
    public RecordCardManager recordStore;
    /**
     * Written by the player's start, pause, stop and completion callbacks, and read on the Timer
     * thread by PlaybackTimerTask to decide whether to post waveform refreshes.
     */
    public boolean isPlaying;
    public String fromSource;
    /**
     * Adapter position of the first visible item at the moment the floating speaker label
     * appeared; -1 until that happens. The label's click handler subtracts one to turn it back
     * into a sentenceGroups index.
     */
    public int currentSentenceIndex = -1;
    public FrameLayout audioControlLayout;
    public SmoothScrollLayoutManager layoutManager;
    public ImageView downloadImage;
    public TextView titleTipText;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set by releasePlayer before the player is released; every player callback that touches the
     * UI returns early once it is true.
     */
    public boolean isReleased;
    /**
     * True between a drag or sentence tap (message 6) and message 7. While it is true,
     * highlightSentences still updates which sentences are highlighted but does not move the list.
     */
    public boolean isUserTouching;
    /**
     * Set in onStart and cleared in onBackPressed. A player error only refreshes the play button
     * while this is true, and message 2 shows the pause icon only when the player is playing and
     * this is true.
     */
    public boolean isForeground;
    public float screenDensity;
    public long playbackPosition;
    public RoleNameDialog roleNameDialog;
    /**
     * Read by the layout manager's canScroll overrides. loadData turns it off when
     * checkNeedRetryList reports that recognition must run again, and back on otherwise.
     */
    public boolean isScrollable = true;
    /**
     * Once the unstable-network tip has been scheduled this stays true, so onScrolled stops
     * scanning visible groups for the rest of the activity's life.
     */
    public boolean isNetTipShown = false;
    /**
     * Drives PlaybackTimerTask at a 50 ms period once loadData has scheduled it; onDestroy cancels
     * it and sets the field to null.
     */
    public Timer timer = new Timer();
    /**
     * Buffers for the speaker and mic waveforms, filled either from the cached wave files in
     * loadWaveData or by the WaveLoadTask built in decodeWaveData. Both are handed to the waveform
     * view together.
     */
    public WaveData speakerWaveData = new WaveData();
    public WaveData micWaveData = new WaveData();

    /**
     * Every kind of audio focus loss, including the duckable one, pauses playback, and nothing
     * here resumes it when focus returns. Registered in onCreate and unregistered in onDestroy.
     */
    public AudioFocusManager.Listener interruptListener = new AudioFocusManager.Listener() {
        @Override
        public void onFocusLoss() {
            pause();
        }

        @Override
        public void onFocusLossTransient() {
            pause();
        }

        @Override
        public void onFocusLossCanDuck() {
            pause();
        }
    };

    /**
     * Handles event code 9006 when it carries an AudioDetectionResult for the record on screen.
     * The mic and speaker paths are re-read from the store into currentRecord, and the player is
     * prepared again without autoplay so playback uses the new files. Events for other records are
     * ignored; currentRecord must already be loaded.
     */
    @Override
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventData> bundle) {
        if (9006 == bundle.getCode() && bundle.getData() instanceof AudioDetectionResult) {
            AudioDetectionResult result = (AudioDetectionResult) bundle.getData();
            if (result != null) {
                String recordId = result.getRecordId();
                if (currentRecord.getRecordId().equals(recordId)) {
                    RecordCardEntity tempEntity = recordStore.queryRecord(recordId);
                    currentRecord.setMicAudioPath(tempEntity.getMicAudioPath());
                    currentRecord.setSpeakerAudioPath(tempEntity.getSpeakerAudioPath());
                    loadAudio(false);
                }
            }
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * super.finish() runs first and the new-item flag is cleared afterwards. The null check
     * matters because onCreate calls finish() when the intent carries no record id, before any
     * record is loaded.
     */
    @Override
    public void finish() {
        super.finish();
        if (currentRecord != null) {
            currentRecord.setIsNewItem(false);
            recordStore.updateNewItem(currentRecord);
        }
    }

    /**
     * Hidden while the action menu is open and shown again from the menu's onDismiss.
     */
    public FrameLayout waveRoot;

    /**
     * Binds every view and wires the click listeners. The handler is created first because the
     * scroll listener, seek callbacks and player callbacks all post to it. currentRecord is still
     * null when the adapter is built here; loadData later passes the loaded record through
     * setRecord.
     */
    public void initView() {
        AppLogger.info("DialogTransDetailActivity", "initView");
        handler = new PlaybackHandler(this);
        rootView = (RelativeLayout) findViewById(R.id.rootview);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.base_title_name);
        titleText.setText("通话详情");
        // A double tap on the title bar jumps the list back to the first position, which is the
        // header.
        final GestureDetector tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 处理双击事件
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
                return super.onDoubleTap(e);
            }
        });
        // Returning true consumes every touch on the title, so the gesture detector is the only
        // thing that reacts to it.
        titleText.setOnTouchListener((v, event) -> {
            tapDetector.onTouchEvent(event);
            return true;
        });
        roleStateText = (TextView) findViewById(R.id.role_state_tv);
        roleStateLayout = (LinearLayout) findViewById(R.id.role_state_layout);
        progressView = (CircularProgressView) findViewById(R.id.progress);
        completeIcon = (ImageView) findViewById(R.id.complet);

        // 初始化标题
        titleView = LayoutInflater.from(this).inflate(R.layout.record_detaile_title, null, false);
        recordTitleText = (TextView) titleView.findViewById(R.id.title_record);
        recordTitleText.setOnClickListener(this);
        notRecLoadingAnim = (LottieAnimationView) findViewById(R.id.detail_not_rec_loading);
        notRecIcon = (ImageView) findViewById(R.id.detail_not_rec_icon);
        findViewById(R.id.play_audio_layout).setOnClickListener(this);

        // 初始化 RecyclerView
        sentenceAdapter = new SentenceAdapter(this, currentRecord, sentenceGroups, this, this);
        // Adding the header shifts every group by one adapter position. highlightSentences adds
        // one, and onScrolled and the floating label subtract one, to convert between group index
        // and adapter position.
        sentenceAdapter.addHeaderView(titleView);
        // Both scroll directions are also gated on isScrollable, so loadData can freeze the list
        // while recognition is rerun without detaching the manager.
        layoutManager = new SmoothScrollLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally() && isScrollable;
            }

            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically() && isScrollable;
            }
        };
        recordRecyclerView = (RecyclerView) findViewById(R.id.record_recycle_view);
        recordRecyclerView.setLayoutManager(layoutManager);
        recordRecyclerView.setAdapter(sentenceAdapter);
        // Removed again in onDestroy.
        recordRecyclerView.addOnScrollListener(scrollListener);

        floatNameLayout = (LinearLayout) findViewById(R.id.detail_float_name_layout);
        floatNameLayout.setOnClickListener(this);
        floatNameText = (TextView) findViewById(R.id.detail_float_name);
        floatNameTip = (ImageView) findViewById(R.id.detail_float_name_tip);

        /*---- 底部播放控制栏初始化 ----*/
        waveRoot = (FrameLayout) findViewById(R.id.wave_root);
        audioControlLayout = (FrameLayout) findViewById(R.id.detail_audio_control_layout);
        playPauseButton = (ImageView) findViewById(R.id.playpause);
        playPauseButton.setOnClickListener(this);
        currentTimeText = (TextView) findViewById(R.id.current_time);
        totalTimeText = (TextView) findViewById(R.id.total_time);
        totalTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        waveformView = (WaveformView2) findViewById(R.id.detail_wave_view);
        // The waveform starts collapsed (single view); expandWaveform and collapseWaveform switch
        // it when playback starts and stops.
        waveformView.setSingleView(true);
        waveformView.setLine_offset(42);

        // Each seek callback hops to the UI thread. onSeekStart sets isSliding, which stops
        // onProgress from posting updates so the dragged time label is not overwritten; it also
        // enlarges and bolds the label and vibrates for 30 ms on a separate thread. onSeekEnd
        // starts playback and seeks to the released position, then clears isSliding and restores
        // the label style.
        waveformView.setSeekListener(new SeekListener() {
            @Override
            public void onSeekEnd(final int startPixels, final int endPixels) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Playback is started before seeking. Both are skipped when PlayerManager
                        // reports it cannot play, in which case the drag only changes the label.
                        if (PlayerManager.getInstance().canPlay()) {
                            play();
                            seekTo(waveformView.pixelsToMillisecs(endPixels));
                        }
                        isSliding = false;
                        AppLogger.info("DialogTransDetailActivity", "isSliding:" + isSliding);
                        currentTimeText.setTextColor(Color.parseColor("#DCDCE2"));
                        currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                        currentTimeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                });
            }

            @Override
            public void onSeeking(final int pixels) {
                runOnUiThread(() -> {
                    // The waveform view converts the pixel offset to milliseconds. This block
                    // already runs on the UI thread, so the inner runOnUiThread runs its label
                    // update at once.
                    int position = waveformView.pixelsToMillisecs(pixels);
                    AppLogger.info("DialogTransDetailActivity", "endPixels:" + pixels + " position:" + position);
                    runOnUiThread(() -> currentTimeText.setText(DateFormatUtil.formatDuration(position)));
                });
            }

            @Override
            public void onSeekStart() {
                runOnUiThread(() -> {
                    isSliding = true;
                    AppLogger.info("DialogTransDetailActivity", "isSliding:" + isSliding);
                    currentTimeText.setTextColor(Color.WHITE);
                    currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                    currentTimeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                });
                new Thread(() -> VibrateUtil.getInstance().vibrate(30L)).start();
            }
        });
        waveIcon = findViewById(R.id.wave_icon);

        netUnstableLayout = (LinearLayout) findViewById(R.id.detail_sentence_net_unstable_layout);
        findViewById(R.id.detail_sentence_net_unstable_done).setOnClickListener(this);

        notRecLayout = (LinearLayout) findViewById(R.id.detail_not_rec_layout);
        startRecLayout = (LinearLayout) findViewById(R.id.detail_start_rec_layout);
        startRecLayout.setOnClickListener(this);

        notRecText = (TextView) findViewById(R.id.detail_not_rec_text);

        playAudioIcon = (ImageView) findViewById(R.id.play_audio_image);
        playAudioText = (TextView) findViewById(R.id.play_audio_txt);
        cloudErrorLayout = (LinearLayout) findViewById(R.id.cloud_error_layout);
        refreshAnim = (LottieAnimationView) findViewById(R.id.refresh_anim);
        findViewById(R.id.refresh).setOnClickListener(this);
        findViewById(R.id.upload_cancel).setOnClickListener(this);
        findViewById(R.id.upload_retry).setOnClickListener(this);
        findViewById(R.id.download_cancel).setOnClickListener(this);
        findViewById(R.id.download_retry).setOnClickListener(this);
        uploadLayout = (FrameLayout) findViewById(R.id.upload_layout);
        uploadImage = (ImageView) findViewById(R.id.upload_img);
        uploadDesText = (TextView) findViewById(R.id.upload_des);
        uploadRetryButton = (ImageView) findViewById(R.id.upload_retry);
        // Both bars are disabled so the user cannot drag them; they only show upload and download
        // progress from the callbacks.
        uploadSeekBar = (SeekBar) findViewById(R.id.upload_seekbar);
        downloadSeekBar = (SeekBar) findViewById(R.id.down_seekbar);
        uploadSeekBar.setEnabled(false);
        downloadSeekBar.setEnabled(false);
        downloadLayout = (FrameLayout) findViewById(R.id.download_layout);
        downloadImage = (ImageView) findViewById(R.id.download_img);
        downloadDesText = (TextView) findViewById(R.id.download_des);
        downloadRetryButton = (ImageView) findViewById(R.id.download_retry);
        downloadLayout.setOnClickListener(this);
        downloadDesText2 = (TextView) findViewById(R.id.download_des2);

        downNoLayout = (LinearLayout) findViewById(R.id.down_no_layout);
        downNoLayout.setOnClickListener(this);
        titleTipText = (TextView) findViewById(R.id.title_tip);

        // The speed row replaces the control row when play_speed is tapped, and each speed button
        // calls setPlaySpeed with its fixed value.
        controlLayout = (LinearLayout) findViewById(R.id.control_layout);
        speedLayout = (LinearLayout) findViewById(R.id.spped_layout);
        speedCloseLayout = (LinearLayout) findViewById(R.id.speed_close);
        speedCloseLayout.setOnClickListener(this);
        speed05Text = (TextView) findViewById(R.id.speed_5);
        speed05Text.setOnClickListener(this);
        speed075Text = (TextView) findViewById(R.id.speed_75);
        speed075Text.setOnClickListener(this);
        speed1Text = (TextView) findViewById(R.id.speed_1);
        speed1Text.setOnClickListener(this);
        speed125Text = (TextView) findViewById(R.id.speed_125);
        speed125Text.setOnClickListener(this);
        speed175Text = (TextView) findViewById(R.id.speed_175);
        speed175Text.setOnClickListener(this);
        speed2Text = (TextView) findViewById(R.id.speed_2);
        speed2Text.setOnClickListener(this);
        playPauseLayout = (LinearLayout) findViewById(R.id.play_pause_layout);
        pauseLayout = (LinearLayout) findViewById(R.id.pause);
        pauseLayout.setOnClickListener(this);
        playSpeedLayout = (LinearLayout) findViewById(R.id.play_speed);
        playSpeedLayout.setOnClickListener(this);

        speedText = (TextView) findViewById(R.id.speed_tv);

    }

    /**
     * Only request code 2 with RESULT_OK refreshes the adapter; other results are logged and
     * otherwise ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        AppLogger.debug("DialogTransDetailActivity", "onActivityResult :" + requestCode + "  -- " + resultCode);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            sentenceAdapter.refresh();
        }
    }

    /**
     * super.onBackPressed() finishes the activity. releaseAll then releases the player and calls
     * finish() again, whose override repeats the new-item update. currentRecord must be non-null
     * here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isForeground = false;
        currentRecord.setIsNewItem(false);
        recordStore.updateNewItem(currentRecord);
        releaseAll();
    }

    /**
     * An empty record id finishes before initView, so no views are bound; finish() copes with that
     * because currentRecord is still null. initView must run before loadData because the load
     * writes into the views it binds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().addFlags(134217728);
        }
        StatusBarUtil.setLightStatusBar(this, false);
        StatusBarUtil.setLightNavigationBar(this, false);
        setContentView(R.layout.activity_dialog_trans_detail_layout);
        recordStore = new RecordCardManager(BaseApp.getContext());
        waveCacheChecker = new WaveDataCache();
        // Extras: "CARDENTITY" is the local record id passed to loadData, and "cloud_recordid" is
        // used when no local record is found. "from" names the opener, which checkRec compares
        // against the notification and DialogTransActivity sources.
        String recordId = getIntent().getStringExtra("CARDENTITY");
        cloudRecordId = getIntent().getStringExtra("cloud_recordid");
        fromSource = getIntent().getStringExtra("from");
        if (TextUtils.isEmpty(recordId)) {
            finish();
            return;
        }
        // Opening from the error notification also cancels that notification.
        if ("NotificationError".equalsIgnoreCase(fromSource)) {
            HeadsetManager.getInstance().cancelErrorNotification();
        }
        initView();
        loadData(recordId);
        AudioFocusManager.getInstance().register(interruptListener);
        EventTracker.getInstance().onEvent("A0123");
    }

    /**
     * Tears down in a fixed order: the scroll listener, the retry listener for this record, Rx
     * subscriptions, the tip progress timer, the playback Timer and the focus listener. It then
     * drops the record, sound files, adapter and wave buffers. The retry listener is removed only
     * while currentRecord is still set, which is why that step comes before the record is cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info("DialogTransDetailActivity", "onDestroy");
        RecyclerView recyclerView = recordRecyclerView;
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (currentRecord != null) {
            CallRecognizerRetryService service = TransTaskManager.getInstance().getService();
            if (service != null) {
                service.removeListener(currentRecord.getRecordId());
            }
        }
        CompositeDisposable disposables = compositeDisposable;
        if (disposables != null) {
            disposables.dispose();
        }
        Disposable tipDisposable = tipTimerDisposable;
        if (tipDisposable != null && !tipDisposable.isDisposed()) {
            tipTimerDisposable.dispose();
            tipTimerDisposable = null;
        }
        Timer playTimer = timer;
        if (playTimer != null) {
            playTimer.cancel();
            timer = null;
        }
        AudioFocusManager.getInstance().unregister(interruptListener);
        speakerSoundFile = null;
        micSoundFile = null;
        currentRecord = null;
        AppLogger.error("DialogTransDetailActivity", "mCurrentCardEntity 置null");
        sentenceAdapter = null;
        speakerWaveData = null;
        micWaveData = null;
        System.gc();
    }

    /**
     * Only replaces the stored intent; nothing reloads, so the screen keeps showing the record it
     * was created with.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Kept even when no player exists yet, so opening the speed row reapplies the last choice.
     */
    public float playbackSpeed = 1.0F;
    public LinearLayout controlLayout;
    public LinearLayout speedLayout;
    public LinearLayout speedCloseLayout;
    public TextView speed05Text;
    public TextView speed075Text;
    public TextView speed1Text;
    public LinearLayout netUnstableLayout;
    public View waveIcon;
    public TextView speed125Text;
    public TextView speed175Text;
    public TextView speed2Text;
    public ImageView completeIcon;
    public CircularProgressView progressView;
    public LinearLayout playPauseLayout;
    public LinearLayout pauseLayout;
    public LinearLayout playSpeedLayout;
    public TextView speedText;
    /**
     * Makes the automatic rename dialog in checkRec open at most once per activity instance.
     */
    public boolean isNameChanged;
    public LinearLayout roleStateLayout;
    public TextView roleStateText;

    /**
     * 当前说话人
     */
    public LinearLayout floatNameLayout;
    public TextView floatNameText;
    public ImageView floatNameTip;

    /**
     * Set when checkRec runs to completion. The rename dialog's dismiss listener reloads data only
     * while this is still false, which lets checkRec run again after the automatic rename prompt.
     */
    public boolean isRecChecked;

    /**
     * Runs in three stages. First, if the retry service already has a live task for this record,
     * syncRoleState attaches to it and nothing else happens. Second, a call type 6 record opened
     * from a notification or from DialogTransActivity shows the rename dialog and returns;
     * dismissing it reloads data, which calls checkRec again with isNameChanged now true. Only
     * after that is recognition started when asked, the new-item flag cleared and isRecChecked
     * set.
     */
    public final void checkRec(boolean checkRec) {
        AppLogger.debug("DialogTransDetailActivity", "checkRec");
        if (syncRoleState()) {
            return;
        }
        if (!isNameChanged && currentRecord.getCallType() == 6 && ("Notification".equalsIgnoreCase(fromSource) || "NotificationError".equalsIgnoreCase(fromSource) || DialogTransActivity.class.getSimpleName().equalsIgnoreCase(fromSource))) {
            AppLogger.debug("DialogTransDetailActivity", "checkLayoutOptimizeAndRole   changeNameOrTitle");
            isNameChanged = true;
            showRoleNameDialog(true, null);
            return;
        }
        if (checkRec) {
            startRecognize();
        }
        currentRecord.setIsNewItem(false);
        recordStore.updateNewItem(currentRecord);
        isRecChecked = true;
    }

    /**
     * 按播放进度查找需要高亮的分组和句子
     */
    public final void highlightByPosition(int audioStartOffset) {
        // Tests each group's span (first sentence start to last sentence end) and each sentence's
        // own span with strict inequalities. For position 5000 and a group with sentences
        // 1000–3000 and 3000–6000, the group index and the second sentence's id are collected. A
        // position exactly equal to a start or end matches neither. An empty or null group returns
        // before highlightSentences is called, so the previous highlight stays.
        List<Integer> findTitles = new ArrayList<>();
        List<String> findSentence = new ArrayList<>();
        for (int i = 0; i < sentenceGroups.size(); i++) {
            List<SentenceEntity> sentenceEntities = sentenceGroups.get(i);

            if (sentenceEntities == null || sentenceEntities.size() == 0) {
                return;
            }
            SentenceEntity start = sentenceEntities.get(0);
            SentenceEntity end = sentenceEntities.get(sentenceEntities.size() - 1);

            if (start.getAudioStartOffset() < audioStartOffset &&
                    audioStartOffset < end.getAudioEndOffset()) {
                findTitles.add(i);
            }
            for (SentenceEntity entity : sentenceEntities) {
                if (entity.getAudioStartOffset() < audioStartOffset &&
                        audioStartOffset < entity.getAudioEndOffset()) {
                    findSentence.add(entity.getSentenceId());
                }
            }
        }
        highlightSentences(findTitles, findSentence);
    }

    /**
     * 播放器设置进度
     *
     * @param position
     */
    public void seekTo(int position) {
        // Does nothing until loadAudio has created the player.
        if (audioPlayer != null) {
            AppLogger.debug("DialogTransDetailActivity", "seek :" + position);
            audioPlayer.seekTo(position);
        }
    }

    /**
     * 播放器设置倍速
     * <p>
     * 0.5x 0.75x 1.0x 1.25x 1.75x 2.0x
     *
     * @param speed
     */
    public final void setPlaySpeed(final float speed) {
        // The speed is stored before the null check, so without a player the choice is kept but no
        // button changes. Otherwise all six buttons are reset to the plain style and the one whose
        // literal value equals speed is selected. Exact float comparison works because every
        // caller passes one of those literals; any other value leaves no button selected and
        // speedText unchanged.
        this.playbackSpeed = speed;
        RecordDetailAudioPlayer player = audioPlayer;
        if (player == null) {
            return;
        }
        player.setSpeed(speed);

        speed05Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed075Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed1Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed125Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed175Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed2Text.setBackgroundResource(R.drawable.shape_speed_14);

        speed05Text.setTextColor(getResources().getColor(R.color.white));
        speed075Text.setTextColor(getResources().getColor(R.color.white));
        speed1Text.setTextColor(getResources().getColor(R.color.white));
        speed125Text.setTextColor(getResources().getColor(R.color.white));
        speed175Text.setTextColor(getResources().getColor(R.color.white));
        speed2Text.setTextColor(getResources().getColor(R.color.white));

        if (speed == 0.5f) {
            speed05Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed05Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("0.5x");
        } else if (speed == 0.75f) {
            speed075Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed075Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("0.75x");
        } else if (speed == 1.0f) {
            speed1Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed1Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("1.0x");
        } else if (speed == 1.25f) {
            speed125Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed125Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("1.25x");
        } else if (speed == 1.75f) {
            speed175Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed175Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("1.75x");
        } else if (speed == 2.0f) {
            speed2Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed2Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("2.0x");
        }

    }

    /**
     * Builds a tip carrying only the type, so hideTopTip can compare it with the tip on screen.
     */
    public final void hideTopTip(int type) {
        TopTipInfo.Builder builder = TopTipInfo.builder();
        builder.type(type);
        hideTopTip(builder.build());
    }

    /**
     * Refuses call type 3 records and record-only entries. When the audio file exists, it also
     * refuses any record with a non-final sentence. The next test reads as (cloud id present and
     * last update time non-zero) or background state 0 or 9 or an edited contact name or edited
     * content. When that holds and the network is up, an upload starts only if the record has an
     * edit time and its upload state is 0 or anything other than 1, 3 and 9. Without network a
     * toast is shown; when the test fails, the user is told to try later.
     */
    @Override
    public void onUploadClick() {
        if (currentRecord.getCallType() == 3) {
            AppLogger.debug("DialogTransDetailActivity", "示例无法上传");
            ToastUtil.show("示例无法上传");
            return;
        }
        if (currentRecord.isNotRec()) {
            AppLogger.debug("DialogTransDetailActivity", "只录音记录无法上传");
            ToastUtil.show("只录音记录无法上传");
            return;
        }
        if (AudioCacheManager.getInstance().isAudioExist(currentRecord)) {

            if (currentRecord.getSentenceList() != null && currentRecord.getSentenceList().size() > 0) {
                for (SentenceEntity entity : currentRecord.getSentenceList()) {
                    if (!entity.isFinal) {
                        AppLogger.debug("DialogTransDetailActivity", "checkNeedRetryList true 需要重新转写 :" + currentRecord.toString());
                        ToastUtil.show("转文字效果优化中，请稍后上传");
                        return;
                    }
                }
            }
        } else {
            AppLogger.debug("DialogTransDetailActivity", "文件不存在，不处理重新转写");
        }
        if (!TextUtils.isEmpty(currentRecord.getCloudRecordId()) && currentRecord.getLastUpdateTime() != 0L
                || currentRecord.getBackgroundRecState() == 0
                || currentRecord.getBackgroundRecState() == 9 || currentRecord.isContactNameEdit() || currentRecord.isContentEdit()) {

            if (NetworkMonitor.getInstance(BaseApp.getContext()).isConnected()) {
                if (currentRecord.getLastEditTime() != 0L) {
                    if (currentRecord.getUploadState() == 0) {
                        CloudUploadManager.getInstance().upload(currentRecord, uploadListener, this);
                    } else if (currentRecord.getUploadState() != 1 && currentRecord.getUploadState() != 3 && currentRecord.getUploadState() != 9) {
                        CloudUploadManager.getInstance().upload(currentRecord, uploadListener, this);
                    }
                }
            } else {
                ToastUtil.show(getResources().getString(R.string.trans_no_network));
            }
            return;
        }
        ToastUtil.show("转文字效果优化中，请稍后上传");
        AppLogger.debug("DialogTransDetailActivity", "后台优化中，请稍后上传");
    }

    /**
     * 初始化音频播放器
     */
    public void loadAudio(boolean autoPlay) {
        // Updates the play icon and total time first, showing 00:01 when the duration formats as
        // 00:00. The player is created on the first call only; later calls, such as after
        // completion or an audio detection event, reuse it with setRecord and prepare. Its
        // callbacks change flags and post handler messages instead of touching views directly, and
        // each returns once isReleased is set.
        playPauseButton.setImageResource(R.drawable.icon_record_play);
        String durationFormat = DateFormatUtil.formatDuration((int) currentRecord.getDuration());
        durationFormat = "00:00".equals(durationFormat) ? "00:01" : durationFormat;
        totalTimeText.setText(durationFormat);
        AppLogger.debug("DialogTransDetailActivity", "loadAudio  设置时间：" + totalTimeText.getText().toString());
        if (audioPlayer == null) {
            audioPlayer = new RecordDetailAudioPlayer(DialogTransDetailActivity.this, currentRecord, new PlayerStateListener() {

                @Override
                public void onPrepared(AudioPlayerEngine player) {
                    AppLogger.debug("DialogTransDetailActivity", "onPrepared ");
                    if (isReleased) {
                        return;
                    }
                    // Message 4 resets the time label to the saved position and restores the saved
                    // scroll offset.
                    handler.sendMessage(handler.obtainMessage(4));
                }

                @Override
                public void onError(AudioPlayerEngine player, int what, int extra) {
                    AppLogger.debug("DialogTransDetailActivity", "onError ");
                    if (isReleased) {
                        return;
                    }
                    // Errors only refresh the play button while the screen is in the foreground.
                    if (isForeground) {
                        handler.sendMessage(handler.obtainMessage(2));
                    }
                }

                @Override
                public void onStart(AudioPlayerEngine player) {
                    AppLogger.debug("DialogTransDetailActivity", "onStart ");
                    if (isReleased) {
                        return;
                    }
                    // Starting playback opens the waveform and pauses the relax player if it is
                    // playing, so only one source plays.
                    isPlaying = true;
                    expandWaveform();
                    handler.sendMessage(handler.obtainMessage(2));
                    if (RelaxManager.getInstance().isPlaying()) {
                        RelaxManager.getInstance().pause();
                    }
                }

                @Override
                public void onPause(AudioPlayerEngine player) {
                    AppLogger.debug("DialogTransDetailActivity", "onPause ");
                    if (isReleased) {
                        return;
                    }
                    isPlaying = false;
                    collapseWaveform();
                    handler.sendMessage(handler.obtainMessage(2));
                }

                @Override
                public void onCompletion(AudioPlayerEngine player) {
                    AppLogger.debug("DialogTransDetailActivity", "onCompletion ");
                    if (isReleased) {
                        return;
                    }
                    // After the end is reached the saved position is cleared, so the next first
                    // play starts from zero, and the player is prepared again without autoplay.
                    collapseWaveform();
                    isPlaying = false;
                    if (currentRecord != null) {
                        AudioCacheManager.getInstance().clearPlayPosition(currentRecord.getRecordId());
                    }

                    handler.sendMessage(handler.obtainMessage(2));
                    loadAudio(false);
                }

                @Override
                public void onStop(AudioPlayerEngine player) {
                    // Logs the position before the isReleased check, so it reads audioPlayer even
                    // after release has begun.
                    AppLogger.debug("DialogTransDetailActivity", "onStop :" + audioPlayer.getCurrentPosition());
                    if (isReleased) {
                        return;
                    }
                    isPlaying = false;
                    handler.sendMessage(handler.obtainMessage(2));
                }

                @Override
                public void onPreparing(AudioPlayerEngine player) {
                    AppLogger.debug("DialogTransDetailActivity", "onPrepareing ");
                }

                @Override
                public void onSeekComplete(AudioPlayerEngine player) {
                    AppLogger.debug("DialogTransDetailActivity", "onSeekComplete ");
                    if (isReleased) {
                    }
                }

                @Override
                public void onSeeking(AudioPlayerEngine player) {
                    AppLogger.debug("DialogTransDetailActivity", "onSeeking ");
                }

                // Updates are dropped while the user drags the waveform. Otherwise the position
                // and total go to message 1 in a Bundle, and the position is saved on every tick
                // so a later visit can resume there.
                @Override
                public void onProgress(int position, int total) {
                    if (isReleased) {
                        return;
                    }
                    if (isSliding) {
                        return;
                    }
                    Message message = handler.obtainMessage(1);
                    Bundle data = new Bundle();
                    data.putInt("CurrentTime", position);
                    data.putInt("TotalTime", total);
                    message.setData(data);
                    handler.sendMessage(message);
                    if (currentRecord != null) {
                        AudioCacheManager.getInstance().savePlayPosition(currentRecord.getRecordId(), position);
                    }
                }
            });

        }
        // The record is set before prepare so the player prepares the record's current audio
        // paths.
        audioPlayer.setRecord(currentRecord);
        audioPlayer.prepare(autoPlay);

    }

    /**
     * 加载数据库数据
     *
     * @param recordId
     */
    public void loadData(final String recordId) {
        // The lookup in the mapping step stores a found record in currentRecord. A missing record
        // becomes an empty RecordCardEntity, leaves currentRecord unchanged and falls into the
        // else branch of onNext. Both onError and onComplete hide the loading indicator.
        AppLogger.debug("DialogTransDetailActivity", "loadData:" + recordId);
        Flowable.a(recordId)
                .b(Schedulers.c())
                .d()
                .b(s -> AppLogger.debug("DialogTransDetailActivity", "开始查询数据"))
                .b(AndroidSchedulers.mainThread())
                .a(new Function<String, RecordCardEntity>() {
                    @Override
                    public RecordCardEntity apply(String id) throws Exception {
                        AppLogger.error("DialogTransDetailActivity", "mCurrentCardEntity 赋值 1  是否为null：" + (currentRecord == null));
                        RecordCardEntity cardEntity = recordStore.queryRecord(id);
                        if (cardEntity != null) {
                            currentRecord = cardEntity;
                            return currentRecord;
                        }
                        return new RecordCardEntity();
                    }
                })
                .a(AndroidSchedulers.mainThread())
                .b(new h.a.o0.a_2<RecordCardEntity>() {
                    @Override
                    public void onError(Throwable t) {
                        AppLogger.error("DialogTransDetailActivity", "", t);
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.error("DialogTransDetailActivity", "onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(RecordCardEntity temp) {
                        // showLessError stays true, so the less-error banner depends only on the
                        // record's own flags below.
                        if (temp != null && !TextUtils.isEmpty(temp.getRecordId())) {
                            boolean showLessError = true;
                            // A cloud record first syncs when it is marked as needing an update;
                            // otherwise the current time is shown as the sync time. The upload
                            // panel is hidden, and the download panel follows the download state:
                            // 0 offers the download with the file size, 1 and 2 show waiting with
                            // different icons, 3 shows the failure with retry, and 4 hides both
                            // panels. States 1 to 3 register downloadListener so progress keeps
                            // arriving.
                            if (currentRecord.isCloud()) {
                                if (currentRecord.isNeedUpdate()) {
                                    AppLogger.debug("DialogTransDetailActivity", "记录有更新");
                                    syncCloudDetail(cloudRecordId, null);
                                } else {
                                    titleTipText.setText("已于 " + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm") + " 同步此文档");
                                }
                                uploadLayout.setVisibility(View.GONE);
                                switch (currentRecord.getDownLoadState()) {
                                    case 0:
                                        downloadLayout.setVisibility(View.VISIBLE);
                                        downloadDesText2.setText("下载音频 " + FileSizeUtil.formatMB(currentRecord.cloudFileSize, 3) + "M");
                                        downNoLayout.setVisibility(View.VISIBLE);
                                        downloadImage.setImageResource(R.mipmap.cloud_download);
                                        downloadDesText.setText("下载音频 " + FileSizeUtil.formatMB(currentRecord.cloudFileSize, 3) + "M");
                                        downloadRetryButton.setVisibility(View.GONE);
                                        findViewById(R.id.download_cancel).setVisibility(View.GONE);
                                        break;
                                    case 1:
                                        CloudUploadManager.getInstance().addDownloadListener(currentRecord, downloadListener);
                                        downloadLayout.setVisibility(View.VISIBLE);
                                        downloadImage.setImageResource(R.mipmap.cloud_down_waite);
                                        downloadDesText.setText("等待下载");
                                        downloadRetryButton.setVisibility(View.GONE);
                                        downNoLayout.setVisibility(View.GONE);
                                        findViewById(R.id.download_cancel).setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        CloudUploadManager.getInstance().addDownloadListener(currentRecord, downloadListener);
                                        downloadLayout.setVisibility(View.VISIBLE);
                                        downloadImage.setImageResource(R.mipmap.cloud_download);
                                        downloadDesText.setText("等待下载");
                                        downloadRetryButton.setVisibility(View.GONE);
                                        downNoLayout.setVisibility(View.GONE);
                                        findViewById(R.id.download_cancel).setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                        CloudUploadManager.getInstance().addDownloadListener(currentRecord, downloadListener);
                                        downloadLayout.setVisibility(View.VISIBLE);
                                        downloadImage.setImageResource(R.mipmap.cloud_down_error);
                                        downloadDesText.setText("下载失败");
                                        downloadRetryButton.setVisibility(View.VISIBLE);
                                        downNoLayout.setVisibility(View.GONE);
                                        findViewById(R.id.download_cancel).setVisibility(View.VISIBLE);
                                        break;
                                    case 4:
                                        downloadLayout.setVisibility(View.GONE);
                                        downNoLayout.setVisibility(View.GONE);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                titleTipText.setVisibility(View.GONE);
                                // A local record hides the sync tip and shows the upload panel by
                                // upload state. States 0 and 9 hide it, 1 shows waiting, 2, 4, 5,
                                // 6 and 8 show the network failure with retry, and 3 and 7 show
                                // waiting with the normal icon. Each state that shows the panel
                                // registers uploadListener.
                                switch (currentRecord.getUploadState()) {
                                    case 0:
                                    case 9:
                                        uploadLayout.setVisibility(View.GONE);
                                        break;
                                    case 1:
                                        CloudUploadManager.getInstance().addUploadListener(currentRecord, uploadListener);
                                        uploadLayout.setVisibility(View.VISIBLE);
                                        uploadImage.setImageResource(R.mipmap.cloud_zallario_waite);
                                        uploadDesText.setText("等待上传");
                                        uploadRetryButton.setVisibility(View.GONE);
                                        break;
                                    case 2:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 8:
                                        CloudUploadManager.getInstance().addUploadListener(currentRecord, uploadListener);
                                        uploadLayout.setVisibility(View.VISIBLE);
                                        uploadImage.setImageResource(R.mipmap.cloud_up_error);
                                        uploadDesText.setText("网络异常，上传失败");
                                        uploadRetryButton.setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                    case 7:
                                        CloudUploadManager.getInstance().addUploadListener(currentRecord, uploadListener);
                                        uploadLayout.setVisibility(View.VISIBLE);
                                        uploadImage.setImageResource(R.mipmap.cloud_zallario);
                                        uploadDesText.setText("等待上传");
                                        uploadRetryButton.setVisibility(View.GONE);
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // The adapter receives the loaded record here because it was built
                            // while currentRecord was still null.
                            sentenceAdapter.setRecord(currentRecord);
                            if (TextUtils.isEmpty(currentRecord.getSubtitle())) {
                                recordStore.updateSubtitle(currentRecord);
                            }

                            // Sentences are aligned against the record duration before grouping,
                            // so the groups and their offsets use the aligned values.
                            SentenceGrouper.alignSentences(currentRecord.getDuration(), currentRecord.getSentenceList());

                            // A record that needs recognition again gets a frozen list and
                            // checkRec(true), which may start recognition. Otherwise scrolling is
                            // allowed, checkRec runs without starting recognition, and the
                            // not-recognised panel is hidden.
                            if (checkNeedRetryList()) {
                                isScrollable = false;
                                checkRec(true);
                            } else {
                                isScrollable = true;
                                checkRec(false);
                                notRecLayout.setVisibility(View.GONE);
                            }

                            initTitle(currentRecord.getTitle());

                            List<List<SentenceEntity>> sentenceEntities = SentenceGrouper.groupSentences(currentRecord);

                            // Cleared and refilled rather than replaced, because the adapter holds
                            // this same list.
                            sentenceGroups.clear();
                            sentenceGroups.addAll(sentenceEntities);

                            // The banner is shown only when the record has the less-error flag and
                            // has not shown the banner yet; either other case passes false.
                            sentenceAdapter.setShowLessError(currentRecord.isHasShowLessError() || !currentRecord.isHasLessError() ? false : showLessError);
                            currentTimeText.setText(DateFormatUtil.formatDuration(0));
                            String totalTimeStr = DateFormatUtil.formatDuration((int) currentRecord.getDuration());
                            totalTimeStr = "00:00".equals(totalTimeStr) ? "00:01" : totalTimeStr;
                            totalTimeText.setText(totalTimeStr);
                            AppLogger.debug("DialogTransDetailActivity", "loadData  设置时间：" + totalTimeText.getText().toString());
                            TextView timeText = (TextView) titleView.findViewById(R.id.time);
                            timeText.setText(DateFormatUtil.format(currentRecord.getCreateTime(), "M/d HH:mm"));

                            String location = currentRecord.getLocation();
                            TextView locationText = (TextView) findViewById(R.id.location);
                            if (TextUtils.isEmpty(location)) {
                                locationText.setText("未知");
                                locationText.setTextColor(Color.parseColor("#FF3E3E52"));
                            } else {
                                locationText.setText(location);
                            }
                            AppLogger.debug("DialogTransDetailActivity", "0   start  create");
                            // Order matters: waveform data is loaded, the waveform collapsed, the
                            // player prepared, and then the playback timer scheduled to fire every
                            // 50 ms after a 50 ms delay.
                            loadWaveData();
                            collapseWaveform();
                            loadAudio(false);
                            timer.schedule(new PlaybackTimerTask(), 50L, 50L);
                            hideLoading();
                        } else {
                            // The local record was not found. A cloud id from the intent triggers
                            // a cloud fetch; without one the activity closes.
                            if (!TextUtils.isEmpty(cloudRecordId)) {
                                AppLogger.debug("DialogTransDetailActivity", "纯云端数据");
                                syncCloudDetail(cloudRecordId, null);

                            } else {
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * @param shareTxt
     */
    public final void showShareText(String shareTxt) {
        // Closes any open popup first and refuses texts longer than 10240 characters with a toast.
        // The share popup dims the background to half; its onDismiss restores full alpha and
        // clears popupWindow so later code sees no popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (shareTxt.length() > 10240) {
            ToastUtil.show("文本字数超过限制啦，请选择其他方式分享");
            return;
        }
        popupWindow = PopWindowHelper.showShare(DialogTransDetailActivity.this, 2, shareTxt, "", null,
                new PopWindowHelper.ShareDialogListener() {
                    @Override
                    public void onCancel(View v) {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0F);
                        popupWindow = null;
                    }
                });
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5F);

    }

    /**
     * 音频文件不存在时尝试 wav/mp3 互换后的路径
     */
    public final void checkAudioPaths() {
        // Checks the mic and speaker paths separately. A missing file is looked up again with its
        // wav or mp3 extension swapped, and the store is written only if at least one corrected
        // file exists. Both paths must be non-null, because File rejects a null path.
        AppLogger.debug("DialogTransDetailActivity", "校验文件地址");
        if (currentRecord != null) {
            boolean needUpdate = false;
            final File micFile = new File(currentRecord.getMicAudioPath());
            if (!micFile.exists()) {
                AppLogger.debug("DialogTransDetailActivity", "当前mic文件不存在：" + currentRecord.getMicAudioPath());
                final String fixPath = swapAudioExtension(currentRecord.getMicAudioPath());
                final File fixMicFile = new File(fixPath);
                if (fixMicFile.exists()) {
                    AppLogger.debug("DialogTransDetailActivity", "更正mic文件存在：" + fixPath);
                    currentRecord.setMicAudioPath(fixPath);
                    needUpdate = true;
                } else {
                    AppLogger.debug("DialogTransDetailActivity", "更正mic文件依然不存在");
                }
            }
            final File speakerFile = new File(currentRecord.getSpeakerAudioPath());
            if (!speakerFile.exists()) {
                AppLogger.debug("DialogTransDetailActivity", "当前speaker文件不存在：" + currentRecord.getSpeakerAudioPath());
                final String fixPath = swapAudioExtension(currentRecord.getSpeakerAudioPath());
                final File fixSpeakerFile = new File(fixPath);
                if (fixSpeakerFile.exists()) {
                    AppLogger.debug("DialogTransDetailActivity", "更正speaker文件存在：" + fixPath);
                    currentRecord.setSpeakerAudioPath(fixPath);
                    needUpdate = true;
                } else {
                    AppLogger.debug("DialogTransDetailActivity", "更正speaker文件依然不存在");
                }
            }
            if (needUpdate) {
                AppLogger.debug("DialogTransDetailActivity", "刷新数据库文件地址");
                recordStore.updateAudioPath(currentRecord);
            }
        }


    }

    /**
     * Swaps only a trailing "wav" or "mp3": "rec/a.wav" becomes "rec/a.mp3" and "rec/a.mp3"
     * becomes "rec/a.wav". The test looks at the last three characters only, and any other path is
     * returned unchanged.
     */
    public final String swapAudioExtension(String path) {
        if (path.endsWith("wav")) {
            return path.substring(0, path.length() - 3) + "mp3";
        }
        return path.endsWith("mp3") ? path.substring(0, path.length() - 3) + "wav" : path;
    }

    @Override
    public void onStart() {
        super.onStart();
        isForeground = true;
    }

    /**
     * Returns early with a fresh sync time when the given record's edit and update times already
     * match, or when there is no cloud id. Otherwise it shows the syncing text, shows the refresh
     * animation only when there is no transcript to look at, hides the error panel and requests
     * the cloud detail. A merged entity whose update time differs from the current edit time is
     * saved, reloaded and reported to the caller with RESULT_OK.
     */
    public final void syncCloudDetail(String allTextId, RecordCardEntity cardEntity) {
        if (cardEntity != null && cardEntity.getLastEditTime() == cardEntity.getLastUpdateTime()) {
            AppLogger.debug("DialogTransDetailActivity", "云端id空或者，当前记录已更新");
            titleTipText.setText("已于 " + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm") + " 同步此文档");
            return;
        }
        if (TextUtils.isEmpty(allTextId)) {
            AppLogger.debug("DialogTransDetailActivity", "云端id空或者，当前记录已更新");
            titleTipText.setText("已于 " + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm") + " 同步此文档");
            return;
        }
        titleTipText.setText("正在同步...");
        if (currentRecord.getSentenceList() == null || currentRecord.getSentenceList().size() == 0) {
            refreshAnim.setVisibility(View.VISIBLE);
        }
        cloudErrorLayout.setVisibility(View.GONE);
        RequestUtils.getCloudDetail(BaseApp.getContext(), allTextId, new RequestCallback<CloudDetailResponse>(BaseApp.getContext(), Boolean.valueOf(false)) {
            @Override
            public void onSuccess(CloudDetailResponse response) {
                super.onSuccess(response);
                AppLogger.debug("DialogTransDetailActivity", "请求详情成功");
                refreshAnim.setVisibility(View.GONE);
                RecordCardEntity tempRecord = new RecordCardEntity().filterRecordEntity(response, currentRecord);
                if (tempRecord.getLastUpdateTime() == currentRecord.getLastEditTime()) {
                    AppLogger.debug("DialogTransDetailActivity", "已是最新数据，不作处理");
                } else {
                    recordStore.saveRecord(tempRecord);
                    loadData(tempRecord.getRecordId());
                    setResult(RESULT_OK);
                }
                titleTipText.setText("已于 " + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm") + " 同步此文档");
                // A response state of 1 shows the "record deleted" dialog through message 11 and
                // posts event 9019 with the detection result after setting this record's id on it.
                if (response.getState() == 1) {
                    handler.sendEmptyMessage(11);
                    EventBus eventBus = EventBus.getDefault();
                    AudioDetectionResult.getInstance().setRecordId(currentRecord.getRecordId());
                    AudioDetectionResult result = AudioDetectionResult.Holder.getInstance();
                    eventBus.b(new EventMessage(9019, result));
                }

            }

            // A failed request shows an error tip for 2000 ms. The error panel appears only when
            // there is no transcript to show instead.
            @Override
            public void onFailure(Throwable throwable, String code, String msg) {
                super.onFailure(throwable, code, msg);
                AppLogger.error("DialogTransDetailActivity", "请求详情失败");
                refreshAnim.setVisibility(View.GONE);
                titleTipText.setText("数据同步失败");
                TopTipInfo.Builder builder = TopTipInfo.builder();
                builder.text("数据同步失败");
                builder.success(false);
                builder.reshow(false);
                builder.type(5);
                builder.showTime(2000);
                showTopTip(builder.build());
                if (currentRecord.getSentenceList() == null || currentRecord.getSentenceList().size() == 0) {
                    cloudErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Controls when the automatic follow of playback may move the list. Dragging cancels any
     * pending message 7 and sends 6, so isUserTouching turns on at once. Going idle resends 7 with
     * a 3000 ms delay, so following resumes three seconds after the last scroll. Each idle state
     * also saves the first visible position and its top offset, which message 4 restores on the
     * next visit.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    handler.removeMessages(7);
                    handler.sendEmptyMessageDelayed(7, 3000L);
                    if (layoutManager != null) {
                        int firstPosition = layoutManager.findFirstVisibleItemPosition();
                        View firstView = layoutManager.getChildAt(0);
                        int top = 0;
                        if (firstView != null) {
                            top = firstView.getTop();
                        }
                        AudioCacheManager.getInstance().saveScrollPosition(currentRecord.getRecordId(), firstPosition, top);
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    handler.removeMessages(7);
                    handler.sendEmptyMessage(6);
                    break;
                default:
                    break;
            }

        }

        // Does two jobs. It manages the floating speaker label and the title text for the first
        // visible group, and it looks once for an unstable-network sentence among the visible
        // groups.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            {//顶部说话人检测

                View firstView = layoutManager.getChildAt(0);
                View sencodView = layoutManager.getChildAt(1);

                // A first position above zero means the header has scrolled away, so the title bar
                // shows the record title instead of the fixed heading.
                if (firstPosition > 0) {
                    titleText.setText(currentRecord.getTitle());
                    boolean sencodPackUp = false;
                    if (sencodView != null) {
                        View root = sencodView.findViewById(R.id.item_root_view);
                        if (root != null) {
                            // sencodPackUp is true when the second child's top minus its
                            // item_root_view's top is not negative.
                            sencodPackUp = sencodView.getTop() - root.getTop() >= 0;
                        }
                    }

                    if (firstView != null) {
                        String currentUserName = "";
                        String nearUserName = "";
                        int itemHeightFirst = firstView.getMeasuredHeight();
                        // firstPosition - 1 converts the adapter position to a group index because
                        // of the header. An empty group ends the whole callback, including the
                        // network scan below.
                        if (sentenceGroups.size() > firstPosition - 1) {
                            List<SentenceEntity> sentenceEntities = sentenceGroups.get(firstPosition - 1);
                            if (sentenceEntities == null || sentenceEntities.size() == 0) {
                                return;
                            }
                            SentenceEntity item = sentenceEntities.get(0);
                            currentUserName = SpeakerNameUtil.getSpeakerName(currentRecord, item);
                        }
                        View firstRoot = firstView.findViewById(R.id.item_root_view);
                        if (firstRoot != null) {
                            // When the first item's root has reached the top of the list and
                            // sencodPackUp holds, the label is shown once with that group's
                            // speaker and its position is remembered. The edit hint is hidden for
                            // call type 3.
                            if (firstView.getTop() + firstRoot.getTop() <= 0 && sencodPackUp) {
                                if (floatNameLayout.getVisibility() == View.GONE) {
                                    floatNameLayout.setVisibility(View.VISIBLE);
                                    currentSentenceIndex = firstPosition;
                                    floatNameText.setText(currentUserName + "  ");
                                    if (3 != currentRecord.getCallType()) {
                                        floatNameTip.setVisibility(View.VISIBLE);
                                    } else {
                                        floatNameTip.setVisibility(View.INVISIBLE);
                                    }
                                }
                            } else {

                                // percent compares the first item's height below its root with how
                                // far the root sits from the top. With height 200, root top 20 and
                                // topHeight 60 it is 3, so the group above (firstPosition - 2) is
                                // the neighbour; with topHeight 120 it is 1.5, so the next group
                                // (firstPosition) is. The label is hidden only when the
                                // neighbour's speaker differs.
                                int topHeight = firstView.getTop() + firstRoot.getTop();

                                float percent = (float) (itemHeightFirst - firstRoot.getTop()) / topHeight;
                                if (Math.abs(percent) > 2) {
                                    if (firstPosition > 1) {
                                        if (sentenceGroups.size() > firstPosition - 2) {
                                            List<SentenceEntity> sentenceEntities = sentenceGroups.get(firstPosition - 2);
                                            if (sentenceEntities == null || sentenceEntities.size() == 0) {
                                                return;
                                            }
                                            SentenceEntity item = sentenceEntities.get(0);
                                            nearUserName = SpeakerNameUtil.getSpeakerName(currentRecord, item);
                                        }
                                    }
                                } else {
                                    if (sentenceGroups.size() > firstPosition) {
                                        List<SentenceEntity> sentenceEntities = sentenceGroups.get(firstPosition);
                                        if (sentenceEntities == null || sentenceEntities.size() == 0) {
                                            return;
                                        }
                                        SentenceEntity item = sentenceEntities.get(0);
                                        nearUserName = SpeakerNameUtil.getSpeakerName(currentRecord, item);
                                    }
                                }

                                if (!currentUserName.equals(nearUserName)) {
                                    if (floatNameLayout.getVisibility() == View.VISIBLE) {
                                        floatNameLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                    }

                } else {
                    // Back at the header, the title shows the fixed heading plus the real speaker
                    // count when role separation exists, and the floating label is removed.
                    String s = "通话详情";
                    if (currentRecord != null) {
                        if (currentRecord.isHasRoleSeparation()) {
                            s += " (";
                            s += currentRecord.getRealRoleNum();
                            s += "人)";
                        }
                    }
                    titleText.setText(s);

                    if (floatNameLayout.getVisibility() == View.VISIBLE) {
                        floatNameLayout.setVisibility(View.GONE);
                    }
                }


            }

            // The network scan stops after one hit, when there are no groups, or while the tip is
            // already visible.
            if (isNetTipShown) {
                return;
            }
            if (sentenceGroups == null || sentenceGroups.isEmpty()) {
                return;
            }
            if (netUnstableLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            // Walks the visible adapter positions, skipping the header at 0 and positions past the
            // last group. The first sentence whose network status is "unstable" schedules message
            // 10 after 500 ms and sets isNetTipShown, so this scan never repeats.
            boolean result = false;
            groupLoop:
            for (int i = firstPosition; i <= lastPosition; i++) {
                if (i <= 0) {
                    continue;
                }
                if (i - 1 >= sentenceGroups.size()) {
                    continue;
                }
                List<SentenceEntity> sentenceEntities = sentenceGroups.get(i - 1);
                if (sentenceEntities == null || sentenceEntities.size() == 0) {
                    return;
                }
                for (SentenceEntity entity : sentenceEntities) {
                    if ("unstable".equals(entity.getNetworkStatus())) {
                        result = true;
                        break groupLoop;
                    }

                }
            }
            if (result) {
                handler.sendEmptyMessageDelayed(10, 500L);
                isNetTipShown = true;
            }

        }
    };

    public View titleView;
    public TextView recordTitleText;
    public LottieAnimationView notRecLoadingAnim;
    public RecyclerView recordRecyclerView;
    public SoundFile speakerSoundFile;
    public SoundFile micSoundFile;

    /**
     * The first press of play seeks to the position saved for this record; later presses just
     * resume.
     */
    public boolean isFirstPlay = true;
    public WaveformView2 waveformView;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public ImageView playPauseButton;
    public ImageView notRecIcon;
    public TextView notRecText;
    public LinearLayout notRecLayout;
    public PlaybackHandler handler;
    /**
     * True while the user drags the waveform; onProgress skips its updates during that time.
     */
    public boolean isSliding;

    /**
     * 菜单中依赖转写内容的功能是否不可用
     */
    public final boolean isActionDisabled() {
        // checkNeedRetryList runs first even for an empty transcript, so its path check and
        // possible state write always happen. The result is true when the transcript is missing or
        // empty, or when recognition must run again.
        boolean needRetry = checkNeedRetryList();
        return currentRecord.getSentenceList() == null || currentRecord.getSentenceList().size() == 0 ? true : needRetry;
    }

    /**
     * 收起声波区域
     */
    public final void collapseWaveform() {
        // Only acts when the waveform is expanded. The animated value v runs from 0 to 40 dp over
        // 250 ms. The waveform height goes from 80 dp down to 40 dp, and the control bar's bottom
        // margin is 80 dp minus twice v plus 6 dp. The cast applies to v before doubling, so at
        // density 3 the margin runs from 258 px down to 18 px. At the final value the view returns
        // to single mode and the play icon is restored.
        if (!waveformView.isSingleView()) {
            playAudioIcon.setImageResource(R.mipmap.icon_record_play);
            playAudioText.setText("听录音");
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, AndroidUtil.dip2px(BaseApp.getContext(), 40.0F));
            animator.setDuration(250L);
            playPauseButton.setVisibility(View.VISIBLE);
            playPauseLayout.setVisibility(View.GONE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float floatValue = (Float) animation.getAnimatedValue();
                    AppLogger.debug("DialogTransDetailActivity", "onAnimationUpdate : " + floatValue);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) waveformView.getLayoutParams();
                    layoutParams.height = (int) (AndroidUtil.dip2px(BaseApp.getContext(), 80.0F) - floatValue);
                    waveformView.setLayoutParams(layoutParams);
                    FrameLayout.LayoutParams controlParams = (FrameLayout.LayoutParams) audioControlLayout.getLayoutParams();
                    controlParams.bottomMargin = AndroidUtil.dip2px(BaseApp.getContext(), 80.0F) - (int) floatValue * 2
                            + AndroidUtil.dip2px(BaseApp.getContext(), 6.0F);
                    audioControlLayout.setLayoutParams(controlParams);
                    float iconAlpha = (AndroidUtil.dip2px(BaseApp.getContext(), 20.0F) - floatValue)
                            / AndroidUtil.dip2px(BaseApp.getContext(), 20.0F);
                    int iconAlphaSign = iconAlpha < 0.0F ? -1 : iconAlpha == 0.0F ? 0 : 1;
                    float waveAlpha = floatValue / AndroidUtil.dip2px(BaseApp.getContext(), 40.0F);
                    int waveAlphaSign = waveAlpha > 1.0F ? 1 : waveAlpha == 1.0F ? 0 : -1;
                    if (floatValue == AndroidUtil.dip2px(BaseApp.getContext(), 40.0F)) {
                        waveformView.setSingleView(true);
                        playPauseButton.setImageResource(R.drawable.icon_record_play);
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * isReleased is set before releasing, so callbacks fired during release are ignored.
     */
    public void releasePlayer() {
        isReleased = true;
        RecordDetailAudioPlayer player = audioPlayer;
        if (player != null) {
            player.release();
        }
    }

    /**
     * 展开声波区域
     */
    public final void expandWaveform() {
        // Only acts when the waveform is collapsed. The value v runs from 0 to 40 dp over 250 ms:
        // the height grows from 40 dp to 80 dp and the bottom margin from 6 dp to 86 dp. The
        // waveform alpha is v over 40 dp, capped at 1, and the icon alpha is (20 dp − v) over 20
        // dp, floored at 0. At v = 10 dp the icon is half visible and the waveform a quarter; at
        // the end value the icon is removed.
        if (waveformView.isSingleView()) {
            playAudioIcon.setImageResource(R.mipmap.icon_record_pause);
            playAudioText.setText("暂停");
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, AndroidUtil.dip2px(BaseApp.getContext(), 40.0F));
            animator.setDuration(250L);
            playPauseLayout.setVisibility(View.VISIBLE);
            playPauseButton.setVisibility(View.GONE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    waveformView.setSingleView(false);
                    float floatValue = (Float) animation.getAnimatedValue();
                    AppLogger.debug("DialogTransDetailActivity", "onAnimationUpdate : " + floatValue);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) waveformView.getLayoutParams();
                    layoutParams.height = (int) (AndroidUtil.dip2px(BaseApp.getContext(), 40.0F) + floatValue);
                    waveformView.setLayoutParams(layoutParams);
                    FrameLayout.LayoutParams controlParams = (FrameLayout.LayoutParams) audioControlLayout.getLayoutParams();
                    controlParams.bottomMargin = (int) floatValue * 2 + AndroidUtil.dip2px(BaseApp.getContext(), 6.0F);
                    audioControlLayout.setLayoutParams(controlParams);
                    float iconAlpha = (AndroidUtil.dip2px(BaseApp.getContext(), 20.0F) - floatValue)
                            / AndroidUtil.dip2px(BaseApp.getContext(), 20.0F);
                    float clampedIconAlpha = iconAlpha < 0.0F ? 0.0F : iconAlpha;
                    float waveAlpha = floatValue / AndroidUtil.dip2px(BaseApp.getContext(), 40.0F);
                    float clampedWaveAlpha = waveAlpha > 1.0F ? 1.0F : waveAlpha;
                    waveformView.setAlpha(clampedWaveAlpha);
                    waveIcon.setAlpha(clampedIconAlpha);
                    if (floatValue == AndroidUtil.dip2px(BaseApp.getContext(), 40.0F)) {
                        waveIcon.setVisibility(View.GONE);
                    }
                }
            });
            animator.start();
        }
    }

    public boolean isAudioPlaying() {
        RecordDetailAudioPlayer player = audioPlayer;
        return player != null && player.isPlaying();
    }

    /**
     * 优先使用缓存的音波数据，没有缓存时解析音频
     */
    public final void loadWaveData() {
        // When cached wave files exist, both are read and loaded, and the result counts as loaded
        // only if both succeed; any exception counts as not loaded. A loaded result goes to the
        // waveform view together with the screen density, while a failed one falls back to
        // decoding the audio files. Without a cache, the audio is decoded at once.
        if (waveCacheChecker.hasCache(currentRecord)) {
            Flowable.a(currentRecord).b(Schedulers.b()).b(new Consumer<Subscription>() {
                @Override
                public void accept(Subscription subscription) throws Exception {
                    AppLogger.debug("DialogTransDetailActivity", "开始加载 缓存音波数据");
                }
            }).b(AndroidSchedulers.mainThread()).a(new Function<RecordCardEntity, Boolean>() {
                @Override
                public Boolean apply(RecordCardEntity entity) throws Exception {
                    AppLogger.debug("DialogTransDetailActivity", "缓存数据加载中  SpeakerPath:"
                            + currentRecord.getWaveDataSpeaker()
                            + "  micPath:"
                            + currentRecord.getWaveDataMic());
                    try {
                        boolean speakerLoaded = speakerWaveData.load(waveCacheChecker.read(currentRecord.getWaveDataSpeaker()), "speaker");
                        boolean micLoaded = micWaveData.load(waveCacheChecker.read(currentRecord.getWaveDataMic()), "mic");
                        return speakerLoaded && micLoaded;
                    } catch (Exception e) {
                        AppLogger.error("DialogTransDetailActivity", "", e);
                        return false;
                    }
                }
            }).c(Schedulers.b()).a(AndroidSchedulers.mainThread()).b(new h.a.o0.a_2<Boolean>() {
                @Override
                public void onNext(Boolean loaded) {
                    if (loaded) {
                        waveformView.setWaveData(speakerWaveData, micWaveData);
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        screenDensity = metrics.density;
                        waveformView.setDensity(screenDensity);
                    } else {
                        decodeWaveData();
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else {
            decodeWaveData();
        }
    }

    /**
     * Hands both audio paths, both target buffers, the view's maximum data size and both cache
     * paths to a WaveLoadTask on the shared executor. The sound files it produces go to
     * setSoundFiles.
     */
    public final void decodeWaveData() {
        if (currentRecord == null) {
            return;
        }
        AppLogger.debug("DialogTransDetailActivity", " 读取音频数据，转换为音波数据");
        WaveLoadTask.Builder builder = WaveLoadTask.builder();
        builder.recordId(currentRecord.getRecordId());
        builder.micAudioPath(currentRecord.getMicAudioPath());
        builder.speakerAudioPath(currentRecord.getSpeakerAudioPath());
        builder.micWaveData(micWaveData);
        builder.speakerWaveData(speakerWaveData);
        builder.maxDataSize(waveformView.getMaxDateSize());
        builder.micWavePath(currentRecord.getWaveDataMic());
        builder.speakerWavePath(currentRecord.getWaveDataSpeaker());
        builder.callback(new WaveLoadCallback() {
            @Override
            public void onLoaded(SoundFile speakerFile, SoundFile micFile) {
                setSoundFiles(speakerFile, micFile);
            }
        });
        WaveLoadTask task = builder.build();
        WaveLoadExecutor.getInstance().submit(task);
    }

    /**
     * Only pauses when a player exists and is playing.
     */
    public void pause() {
        RecordDetailAudioPlayer player = audioPlayer;
        if (player != null && player.isPlaying()) {
            audioPlayer.pause();
        }
    }

    public void play() {
        RecordDetailAudioPlayer player = audioPlayer;
        if (player != null) {
            player.play();
        }
    }

    /**
     * The player is released before finish(), so playback does not outlive the screen.
     */
    public final void releaseAll() {
        AppLogger.info("DialogTransDetailActivity", "releaseAll");
        releasePlayer();
        finish();
    }

    /**
     * The listener is registered before the task starts, so no callback for this record is missed;
     * the 2 passed to startTask is the task type. Without the service, only a toast is shown.
     */
    public final void startRecognize() {
        CallRecognizerRetryService service = TransTaskManager.getInstance().getService();
        if (service != null) {
            service.addListener(currentRecord.getRecordId(), retryListener);
            service.startTask(currentRecord.getRecordId(), 2);
        } else {
            ToastUtil.show("内部错误，请稍后重试");
        }
    }

    /**
     * Returns true when the retry service holds a task for this record whose state is not 4. The
     * listener is attached again and onReRecStart is replayed with that task, so the progress UI
     * appears as if the task had just started here.
     */
    public boolean syncRoleState() {
        CallRecognizerRetryService service = TransTaskManager.getInstance().getService();
        if (service != null) {
            PostTreatmentEntity task = service.getTask(currentRecord.getRecordId());
            if (task != null && task.getTaskState() != 4) {
                if (retryListener != null) {
                    AppLogger.debug("DialogTransDetailActivity", "synRoleState ");
                    service.addListener(currentRecord.getRecordId(), retryListener);
                    retryListener.onReRecStart(task);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called by message 5 every 50 ms while playing. A missing player throws, and the handler
     * catches it.
     */
    public final void updateDisplay() {
        playbackPosition = audioPlayer.getCurrentPosition();
        waveformView.setPlayback((int) playbackPosition);
    }

    /**
     * Three spaces are appended and, except for call type 3, the last two are replaced by a 10 dp
     * edit icon. For example, "Meeting" becomes "Meeting   " of length 10, with the icon spanning
     * 8 to 10. The margins are set in a posted runnable because the header has no measured height
     * until after layout. The not-recognised, cloud error and refresh views are each pushed down
     * by that height so they sit below the header.
     */
    public final void initTitle(String title) {
        AppLogger.debug("DialogTransDetailActivity", "初始化标题：" + title);
        String text = title.trim() + "   ";
        int length = text.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (3 != currentRecord.getCallType()) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_record_edit);
            drawable.setBounds(0, 0, AndroidUtil.dip2px(BaseApp.getContext(), 10.0F), AndroidUtil.dip2px(BaseApp.getContext(), 10.0F));
            builder.setSpan(new ImageSpan(drawable, 1), length - 2, length, 33);
        }
        recordTitleText.setText(builder);
        recordTitleText.post(() -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) notRecLayout.getLayoutParams();
            int height = titleView.getHeight();
            layoutParams.topMargin = height;
            AppLogger.debug("DialogTransDetailActivity", "标题高度：" + height);
            notRecLayout.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams errorParams = (FrameLayout.LayoutParams) cloudErrorLayout.getLayoutParams();
            errorParams.topMargin = height;
            cloudErrorLayout.setLayoutParams(errorParams);
            FrameLayout.LayoutParams refreshParams = (FrameLayout.LayoutParams) refreshAnim.getLayoutParams();
            refreshParams.topMargin = height;
            refreshAnim.setLayoutParams(refreshParams);
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches all clicks wired in initView; ids with no case fall through to the default
        // and do nothing.
        switch (v.getId()) {
            case R.id.detail_sentence_net_unstable_done:
                if (netUnstableLayout.getVisibility() == View.VISIBLE) {
                    netUnstableLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.back:
                releaseAll();
                break;
            case R.id.download_cancel:
                CloudUploadManager.getInstance().cancelDownload(currentRecord);
                break;
            // Both download entry points start a download only while the download state is 0. A
            // started download reloads data so the panel shows the waiting state.
            case R.id.down_no_layout:
            case R.id.download_layout:
                if (currentRecord.getDownLoadState() == 0) {
                    if (CloudUploadManager.getInstance().download(this, currentRecord, downloadListener)) {
                        loadData(currentRecord.getRecordId());
                    }
                }
                break;
            case R.id.upload_cancel:
                CloudUploadManager.getInstance().cancelUpload(currentRecord);
                break;
            case R.id.upload_retry:
                CloudUploadManager.getInstance().upload(currentRecord, uploadListener, this);
                break;
            case R.id.download_retry:
                if (CloudUploadManager.getInstance().download(this, currentRecord, downloadListener)) {

                    loadData(currentRecord.getRecordId());
                }
                break;
            // The upload entry is offered only when the account has cloud storage and the record's
            // last update time is 0 or equal to its last edit time. It starts disabled when the
            // record cannot be uploaded or its upload state is 9.
            case R.id.base_right_lay:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                boolean disable = isActionDisabled();

                if ((currentRecord.getLastUpdateTime() == 0L || currentRecord.getLastUpdateTime() == currentRecord.getLastEditTime())
                        && AccountManager.getInstance().getUserInfo() != null
                        && AccountManager.getInstance().getUserInfo().isHasCloud()) {
                    PopMenuItem.PopMenuItemBuilder builder = PopMenuItem.builder();
                    builder.item(PopItem.UpLoad);
                    builder.order(-1);
                    builder.title("上传云端");
                    builder.icon(R.mipmap.cloud_upload2);
                    builder.cover(R.mipmap.upload_cover);
                    builder.disabled(!currentRecord.isCanUpload() || currentRecord.getUploadState() == 9);
                    PopMenuItem item = builder.build();
                    // popItemMenus is static, so this entry and the flags set below are shared by
                    // every instance until an opening that does not offer upload removes it.
                    popItemMenus.put(PopItem.UpLoad, item);
                } else {
                    popItemMenus.remove(PopItem.UpLoad);
                }

                Collection<PopMenuItem> values = popItemMenus.values();
                // Delete and Export are always enabled. Upload stays disabled if it already was,
                // or when transcript actions are disabled. Every other entry follows
                // isActionDisabled.
                for (PopMenuItem value : values) {
                    if (value.getItem() == PopItem.Delete || value.getItem() == PopItem.Export) {
                        value.setDisabled(false);
                    } else if (value.getItem() == PopItem.UpLoad) {
                        value.setDisabled(value.isDisabled() || disable);
                    } else {
                        value.setDisabled(disable);
                    }
                }
                PopMenuItem[] items = values.toArray(new PopMenuItem[values.size()]);
                // Sorted by ascending order: Upload (-1), ShareUrl, ShareTxt, SendEmail, Export,
                // CopyAll and Delete when all are present.
                Arrays.sort(items, (o1, o2) -> {

                    if (o1.getOrder() > o2.getOrder()) {
                        return 1;
                    } else if (o1.getOrder() < o2.getOrder()) {
                        return -1;
                    }
                    return 0;
                });
                // The menu's onDismiss restores full background alpha and shows the waveform area
                // that was hidden when the menu opened.
                popupWindow = PopWindowHelper.showMenu(this, items, new PopWindowHelper.PopupActionListener() {
                    @Override
                    public void onCancel(View panel) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                        setBackgroundAlpha(1.0F);
                        waveRoot.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onItemClick(PopMenuBase menu) {
                        // A disabled entry is ignored and the menu stays open; any other choice
                        // closes it before acting.
                        PopMenuItem item = (PopMenuItem) menu;
                        if (item != null && item.isDisabled()) {
                            AppLogger.debug("DialogTransDetailActivity", "未转写出内容或者正在重新转写，请稍后重试");
                            return;
                        }
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        PopItem popItem = null;
                        if (item != null) {
                            popItem = item.getItem();
                        }
                        switch (popItem) {
                            case UpLoad:
                                // Upload needs an uploadable, recognised record, and is refused
                                // with a toast when upload state is 9 and there are no edits since
                                // the last update.
                                if (!currentRecord.isCanUpload()) {
                                    return;
                                }
                                if (currentRecord.isNoneRecognize()) {
                                    return;
                                }
                                if (currentRecord.getLastEditTime() == currentRecord.getLastUpdateTime() && currentRecord.getUploadState() == 9) {
                                    ToastUtil.show("该记录已上传");
                                    return;
                                }
                                CloudUploadManager.getInstance().upload(currentRecord, uploadListener, DialogTransDetailActivity.this);

                                break;
                            case CopyAll:
                                // Copies the full transcript text to the clipboard.
                                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                ClipData mClipData = ClipData.newPlainText("Label", RecordTextExporter.getAllText(currentRecord, true));
                                cm.setPrimaryClip(mClipData);
                                ToastUtil.show("已复制");
                                break;
                            case ShareTxt:
                                showShareText(RecordTextExporter.getAllText(currentRecord, true));
                                break;
                            case ShareUrl:
                                // Builds the share request from the grouped transcript. Each
                                // group's speaker name is the user's own name for source 1;
                                // otherwise it is the role name when speakers are separated, or
                                // the caller name when not. nameInfoMap is keyed by name plus
                                // source, so "Ann" with source 2 becomes "Ann2", and each speaker
                                // gets two entries: the name itself and the name with "-1" for
                                // translations. A group yields one section for its joined content
                                // and one for its joined translations, each kept only if
                                // non-empty.
                                final List<SectionEntity> listContent = new ArrayList<>();
                                final Map<String, NameInfo> nameInfoMap = new HashMap<>();
                                if (currentRecord.getSentenceList() != null && currentRecord.getSentenceList().size() > 0) {
                                    List<List<SentenceEntity>> lists = SentenceGrouper.groupSentences(currentRecord);
                                    for (final List<SentenceEntity> sentenceEntities : lists) {
                                        if (sentenceEntities == null) {
                                            continue;
                                        }
                                        if (sentenceEntities.size() <= 0) {
                                            continue;
                                        }

                                        String name = "";
                                        if (currentRecord.isHasRoleSeparation()) {
                                            if (sentenceEntities.get(0).getSource() == 1) {
                                                name = currentRecord.getMineName();
                                            } else {
                                                name = sentenceEntities.get(0).getRoleName();
                                            }
                                        } else {
                                            if (sentenceEntities.get(0).getSource() == 1) {
                                                name = currentRecord.getMineName();
                                            } else {
                                                name = currentRecord.getCallerName();
                                            }
                                        }

                                        if (!TextUtils.isEmpty(name)) {
                                            if (!nameInfoMap.containsKey(name + sentenceEntities.get(0).getSource())) {
                                                nameInfoMap.put(name + sentenceEntities.get(0).getSource(), NameInfo.builder()
                                                        .name(name)
                                                        .type(name)
                                                        .build());
                                            }
                                        }

                                        // newName is never empty because of the "-1" suffix, so
                                        // its entry is always put, and the lookup for
                                        // sectionEntity2 always finds it.
                                        String newName = name + "-1";

                                        if (!TextUtils.isEmpty(newName)) {
                                            if (!nameInfoMap.containsKey(newName + sentenceEntities.get(0).getSource())) {
                                                nameInfoMap.put(newName + sentenceEntities.get(0).getSource(), NameInfo.builder()
                                                        .name(name)
                                                        .type(newName)
                                                        .build());
                                            }
                                        }

                                        SectionEntity sectionEntity = SectionEntity.builder()
                                                .content("")
                                                .type(name)
                                                .build();
                                        SectionEntity sectionEntity2 = SectionEntity.builder()
                                                .content("")
                                                .type(nameInfoMap.get(newName + sentenceEntities.get(0).getSource()).getType())
                                                .build();

                                        StringBuilder sentenceStr = new StringBuilder();
                                        StringBuilder translate = new StringBuilder();
                                        for (SentenceEntity entity : sentenceEntities) {
                                            sentenceStr.append(entity.getContent());
                                            translate.append(entity.getTranslate());
                                        }
                                        sectionEntity.setContent(sentenceStr.toString());
                                        sectionEntity2.setContent(translate.toString());

                                        if (sectionEntity != null && !TextUtils.isEmpty(sectionEntity.getContent()))
                                            listContent.add(sectionEntity);

                                        if (sectionEntity2 != null && !TextUtils.isEmpty(sectionEntity2.getContent()))
                                            listContent.add(sectionEntity2);
                                    }

                                    final String title = currentRecord.getShareTitle();
                                    // The creation time is divided by 1000 before sending, and the
                                    // same title is reused for the shared text.
                                    GetShareUrlRequestBody requestBody = GetShareUrlRequestBody.builder()
                                            .title(title)
                                            .share_content_type("dialog")
                                            .name_info(new ArrayList<>(nameInfoMap.values()))
                                            .text_section_list(listContent)
                                            .record_create_time(currentRecord.getCreateTime() / 1000L)
                                            .valid_duration(604800L)
                                            .build();
                                    RequestUtils.getShareUrl(DialogTransDetailActivity.this, requestBody,
                                            new RequestCallback<GetShareUrlRespose>(DialogTransDetailActivity.this, Boolean.valueOf(true)) {
                                                @Override
                                                public void onSuccess(GetShareUrlRespose respose) {
                                                    super.onSuccess(respose);
                                                    if (respose != null && !TextUtils.isEmpty(respose.getShare_url())) {
                                                        // The text to share is the title, the access key and
                                                        // the link, separated by line breaks, and it goes
                                                        // through the same share popup.
                                                        String urlStr = title +
                                                                "\n\r访问密码：" + respose.getRandom_key() + "\t\n\r" +
                                                                respose.getShare_url() + "\n\r";
                                                        showShareText(urlStr);
                                                    } else {
                                                        ToastUtil.show("分享链接获取失败");
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Throwable throwable, String code, String msg) {
                                                    super.onFailure(throwable, code, msg);
                                                    ToastUtil.show(msg);
                                                }
                                            });
                                } else {
                                    ToastUtil.show("未说话");
                                }
                                break;

                            case SendEmail:
                                // Opens the system chooser for a mail app with the share title as
                                // subject and the email-formatted transcript as body; the
                                // recipient list is left empty.
                                final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                                emailIntent.setType("message/rfc822");
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, currentRecord.getShareTitle());
                                emailIntent.putExtra(Intent.EXTRA_TEXT, RecordTextExporter.getEmailText(currentRecord, false, true));
                                startActivity(Intent.createChooser(emailIntent, "Select email application."));
                                break;
                            case Export:
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                // Audio export (type 1) is always allowed from this popup, while
                                // text export (type 2) runs only when transcript actions are
                                // enabled.
                                popupWindow = PopWindowHelper.showExport(DialogTransDetailActivity.this, isActionDisabled(), new PopWindowHelper.ExportDialogListener() {
                                    @Override
                                    public void onCancel(View v) {
                                        if (popupWindow != null)
                                            popupWindow.dismiss();
                                    }

                                    @Override
                                    public void onExportAudio() {
                                        if (popupWindow != null)
                                            popupWindow.dismiss();
                                        exportRecord(1);
                                    }

                                    @Override
                                    public void onDismiss() {
                                        setBackgroundAlpha(1.0F);
                                        popupWindow = null;
                                    }

                                    @Override
                                    public void onExportText() {
                                        if (!isActionDisabled()) {
                                            if (popupWindow != null)
                                                popupWindow.dismiss();
                                            exportRecord(2);
                                        }
                                    }
                                });
                                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                                setBackgroundAlpha(0.5F);

                                break;
                            case Delete:
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                popupWindow = PopWindowHelper.showDelete(DialogTransDetailActivity.this, "确定删除该转写记录吗", currentRecord, new PopWindowHelper.DeleteDialogListener() {
                                    @Override
                                    public void onCancel(View v) {
                                        if (popupWindow != null)
                                            popupWindow.dismiss();
                                    }

                                    // Deletes the stored record and its cached files, closes the
                                    // popup, releases the player and finishes, then records the
                                    // delete event for the current headset type.
                                    @Override
                                    public void onConfirm(View v) {
                                        recordStore.deleteRecord(currentRecord.getRecordId());
                                        AudioCacheManager.getInstance().deleteCache(currentRecord);
                                        if (popupWindow != null)
                                            popupWindow.dismiss();
                                        releaseAll();
                                        HashMap<String, Object> eventMap = new HashMap<>();
                                        eventMap.put("source", "details_page");
                                        EventTracker.getInstance().onEvent(
                                                (HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black) ? "A0087" : "A0020", eventMap);
                                    }

                                    @Override
                                    public void onDismiss() {
                                        setBackgroundAlpha(1.0F);
                                        popupWindow = null;
                                    }
                                });
                                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                                setBackgroundAlpha(0.5F);
                                break;

                            default:
                                break;
                        }
                    }
                });
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5F);
                waveRoot.setVisibility(View.GONE);
                break;
            case R.id.title_record:

                // The title tap opens the rename dialog in title mode.
                showRoleNameDialog(true, null);
                break;

            case R.id.play_speed:
                // Swaps the control row for the speed row and reapplies the stored speed so the
                // right button is selected.
                controlLayout.setVisibility(View.GONE);
                speedLayout.setVisibility(View.VISIBLE);
                setPlaySpeed(playbackSpeed);
                break;
            case R.id.speed_5:
                setPlaySpeed(0.5f);
                break;
            case R.id.speed_75:
                setPlaySpeed(0.75f);
                break;
            case R.id.speed_1:
                setPlaySpeed(1.0f);
                break;
            case R.id.speed_125:
                setPlaySpeed(1.25f);
                break;
            case R.id.speed_175:
                setPlaySpeed(1.75f);
                break;
            case R.id.speed_2:
                setPlaySpeed(2.0f);
                break;
            case R.id.detail_float_name_layout:
                // currentSentenceIndex is an adapter position, so one is subtracted to reach the
                // group; -1 means the floating label has never appeared.
                if (-1 != currentSentenceIndex) {
                    onRoleNameClick(sentenceGroups.get(currentSentenceIndex - 1));
                }
                break;
            case R.id.detail_start_rec_layout:
                // Manual recognition needs a network connection.
                if (NetworkMonitor.getInstance(BaseApp.getContext()).isConnected()) {
                    startRecognize();
                } else {
                    ToastUtil.show(getResources().getString(R.string.trans_no_network));
                }
                break;
            case R.id.play_audio_layout:
            case R.id.playpause:
                AppLogger.debug("DialogTransDetailActivity", "点击播放按钮");
                // Play is refused while recording, during a call, or while subtitles run. With an
                // audio file present it toggles playback, and the first play seeks to the saved
                // position. Once the waveform is loaded it is compared with the player: a waveform
                // whose maximum position is more than 5000 below the player's duration is decoded
                // again. For example, 55000 against 61000 triggers a decode, and 57000 does not.
                if (HeadSetSpeechController.getInstance().isRecording()) {
                    ToastUtil.show("正在通话，请稍后重试");
                    AppLogger.debug("DialogTransDetailActivity", "录音中不处理");
                    return;
                }
                if (CallState.getInstance().isInCall()) {
                    ToastUtil.show("正在通话，请稍后重试");
                    AppLogger.debug("DialogTransDetailActivity", "通话中不处理");
                    return;
                }
                if (HeadSetSpeechController.getInstance().isSubtitleRunning()) {
                    ToastUtil.show("正在记录，请稍后再试");
                    AppLogger.debug("DialogTransDetailActivity", "字幕中中不处理");
                    return;
                }
                if (AudioCacheManager.getInstance().isAudioExist(currentRecord)) {
                    AppLogger.debug("DialogTransDetailActivity", "文件存在");
                    if (isAudioPlaying()) {
                        AppLogger.debug("DialogTransDetailActivity", "暫停");
                        pause();
                    } else {
                        AppLogger.debug("DialogTransDetailActivity", "播放 isFirstPlay: " + isFirstPlay);
                        play();

                        if (isFirstPlay) {
                            seekTo(AudioCacheManager.getInstance().getPlayPosition(currentRecord.getRecordId()));
                            isFirstPlay = false;
                        }
                    }

                    if (waveformView.isWaveLoaded()) {
                        AppLogger.debug("DialogTransDetailActivity", "校验声波： 声波长：" + waveformView.getMaxPos() + "  播放器长：" + audioPlayer.getDuration());
                        if (waveformView.getMaxPos() < audioPlayer.getDuration() - 5000) {
                            AppLogger.error("DialogTransDetailActivity", "波形异常， 重新还在");
                            decodeWaveData();
                        }
                    } else {
                        AppLogger.debug("DialogTransDetailActivity", "声波未加载，暂不处理");

                    }

                } else {
                    AppLogger.debug("DialogTransDetailActivity", "文件不存在");
                    ToastUtil.show("未检测到音频文件");
                }

                break;
            case R.id.refresh:
                // Passing currentRecord lets syncCloudDetail return at once when the record's edit
                // and update times already match.
                syncCloudDetail(cloudRecordId, currentRecord);
                break;
            default:
                break;
        }
    }

    /**
     * Last progress value that was logged, so onProgress logs only changes.
     */
    public int lastProgress;
    /**
     * Receives re-recognition task events from the retry service for this record. Each callback
     * that touches views wraps its work in runOnUiThread.
     */
    public CallRecognizerRetryService.RetryListener retryListener = new CallRecognizerRetryService.RetryListener() {
        @Override
        public void onProgress(final PostTreatmentEntity entity, final long current, final long total) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (entity != null) {
                        int allCount = entity.getFinishedList().size() + entity.getPendingList().size();
                        int doneCount = entity.getFinishedList().size();
                        // Each finished sentence counts as 100, plus the current sentence's share,
                        // out of 100 per sentence. With 4 sentences, 1 finished and 50 of 100
                        // done, the result is (100 + 50) / 400 × 100 = 37. The value is only
                        // logged.
                        int progress = (int) ((float) (doneCount * 100 + (int) ((float) current / total * 100.0F)) / (allCount * 100) * 100.0F);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            AppLogger.debug("DialogTransDetailActivity", "  reRecognizer progress:" + lastProgress + "   allSen:" + allCount + "  lastSen:" + doneCount);
                        }
                    }
                }
            });
        }

        // Hides the transcribing tip and records success for the current headset type. If the
        // record was already cleared, it is taken from the task. It is then re-read from the
        // store, its re-recognition state set to 3 and saved, and loadData shows the new
        // transcript.
        @Override
        public void onReRecEnd(final PostTreatmentEntity entity) {
            AppLogger.info("DialogTransDetailActivity", "onReRecEnd: entity = [" + entity + "]");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    hideTopTip(2);
                    if (entity == null) {
                        return;
                    }
                    HashMap<String, Object> eventInfo = new HashMap<>();
                    eventInfo.put("result", "succeed");
                    EventTracker.getInstance().onEvent(entity.isOnlyRecord() ? ((HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black) ? "A0090" : "A0046")

                            : ((HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black) ? "A0091" : "A0047"), eventInfo);

                    if (currentRecord == null) {
                        currentRecord = entity.getRecord();
                        AppLogger.error("DialogTransDetailActivity", "mCurrentCardEntity  赋值  4：" + (currentRecord == null));
                    }
                    currentRecord = recordStore.queryRecord(currentRecord.getRecordId());
                    currentRecord.setHasBeenReRecState(3);
                    recordStore.updateReRecState(currentRecord);
                    loadData(currentRecord.getRecordId());
                }
            });
        }

        @Override
        public void onSummaryEnd(final PostTreatmentEntity entity) {
            AppLogger.info("DialogTransDetailActivity", "onSummaryEnd: entity = [" + entity + "]");
        }

        @Override
        public void onSummaryStart(PostTreatmentEntity entity) {
        }

        // Unless the task state is 1 or 5, a type 2 or 3 task marks the record's re-recognition
        // state as 2 and shows the not-recognised panel without its start button. The record is
        // flagged as in role separation, which blocks sentence playback.
        @Override
        public void onReRecStart(final PostTreatmentEntity entity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug("DialogTransDetailActivity", "onReRecStart ：" + entity.getTaskId());
                    if (entity.getTaskState() != 1 && entity.getTaskState() != 5 &&
                            (entity.getTaskType() == 3 || entity.getTaskType() == 2)) {
                        currentRecord.setHasBeenReRecState(2);
                        recordStore.updateReRecState(currentRecord);
                    }
                    if (entity.getTaskState() != 5 && entity.getTaskState() != 1) {
                        notRecLayout.setVisibility(View.VISIBLE);
                        startRecLayout.setVisibility(View.GONE);
                    }
                    if (currentRecord != null) {
                        currentRecord.setInRoleSeparation(true);
                    } else {
                        AppLogger.error("DialogTransDetailActivity", "mCurrentCardEntity  null 2");
                    }

                    // The estimate is whole seconds since the task started, as a percentage of the
                    // record's show duration: 30 s of 120 gives 25, capped at 90. With nothing
                    // pending and some sentences finished, the transcribing tip and an estimate in
                    // minutes (duration / 60) are shown unless the state is 1. Otherwise the
                    // recording-processing tip is shown with the static icon.
                    if (entity.getTaskState() != 5 && (entity.getTaskType() == 3 || entity.getTaskType() == 2)) {
                        int showDuration = currentRecord.getShowDuration();
                        int progress = (int) ((System.currentTimeMillis() - entity.getStartTime()) / 1000L * 100L / showDuration);

                        AppLogger.debug("DialogTransDetailActivity", "progress:" + progress);
                        if (progress > 90) {
                            progress = 90;
                        }
                        if (entity.getPendingList().size() == 0 && entity.getFinishedList().size() != 0) {
                            if (entity.getTaskState() != 1) {
                                TopTipInfo.Builder builder = TopTipInfo.builder();
                                builder.text("正在转文字");
                                builder.progress(progress);
                                builder.duration(showDuration);
                                builder.type(2);
                                showTopTip(builder.build());
                                notRecText.setText("转文字大约需要" + showDuration / 60 + "分钟");
                            }
                            notRecIcon.setVisibility(View.GONE);
                            notRecLoadingAnim.setVisibility(View.VISIBLE);
                            notRecText.setVisibility(View.VISIBLE);
                        } else {
                            TopTipInfo.Builder builder = TopTipInfo.builder();
                            builder.text("录音处理中");
                            builder.progress(progress);
                            builder.duration(showDuration);
                            builder.type(2);
                            showTopTip(builder.build());
                            notRecIcon.setVisibility(View.VISIBLE);
                            notRecLoadingAnim.setVisibility(View.GONE);
                            notRecText.setVisibility(View.INVISIBLE);
                        }
                    }

                    // Layout-optimisation tasks (type 4) use a fixed 60 second estimate and a type
                    // 1 tip, capped at 90 the same way.
                    if (entity.getTaskType() == 4) {
                        AppLogger.debug("DialogTransDetailActivity", "onReRecStart   展示优化排版");
                        if (currentRecord != null) {
                            currentRecord.setInLayoutOptimize(true);
                        } else {
                            AppLogger.error("DialogTransDetailActivity", "mCurrentCardEntity  null 2");
                        }

                        int progress = (int) ((System.currentTimeMillis() - entity.getStartTime()) / 1000L * 100L / 60);
                        AppLogger.debug("DialogTransDetailActivity", "progress:" + progress);
                        int shownProgress = progress > 90 ? 90 : progress;
                        TopTipInfo.Builder builder = TopTipInfo.builder();
                        builder.text("正在优化排版…");
                        builder.progress(shownProgress);
                        builder.duration(60);
                        builder.type(1);
                        showTopTip(builder.build());
                    }
                }
            });
        }

        @Override
        public void onReLayoutError(PostTreatmentEntity entity) {
            AppLogger.info("DialogTransDetailActivity", "onReLayoutError: entity = [" + entity + "]");

        }

        @Override
        public void onReLayoutEnd(PostTreatmentEntity entity) {
            AppLogger.info("DialogTransDetailActivity", "onReLayoutEnd: entity = [" + entity + "]");

        }

        // With sentences still pending, only the static icon is shown. Otherwise the loading
        // animation appears and, unless the task state is 1, the transcribing tip with the same
        // capped estimate as onReRecStart.
        @Override
        public void onUploadComplete(final PostTreatmentEntity entity) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug("DialogTransDetailActivity", "onUpLoadComplete");
                    if (entity == null) {
                        return;
                    }

                    if (entity.getPendingList() != null && entity.getPendingList().size() != 0) {
                        notRecIcon.setVisibility(View.VISIBLE);
                        notRecText.setVisibility(View.INVISIBLE);
                        notRecLoadingAnim.setVisibility(View.GONE);
                    } else {
                        int showDuration = currentRecord.getShowDuration();
                        int progress = (int) ((System.currentTimeMillis() - entity.getStartTime()) / 1000L * 100L / showDuration);

                        AppLogger.debug("DialogTransDetailActivity", "progress:" + progress);
                        if (progress > 90) {
                            progress = 90;
                        }
                        notRecText.setVisibility(View.VISIBLE);
                        notRecIcon.setVisibility(View.GONE);
                        notRecLoadingAnim.setVisibility(View.VISIBLE);
                        if (entity.getTaskState() != 1) {
                            notRecText.setText("转文字大约需要" + showDuration / 60 + "分钟");
                            TopTipInfo.Builder builder = TopTipInfo.builder();
                            builder.text("正在转文字");
                            builder.progress(progress);
                            builder.duration(showDuration);
                            builder.type(2);
                            showTopTip(builder.build());
                        }
                    }
                }
            });
        }

        @Override
        public void onReLayoutStart(PostTreatmentEntity entity) {
            AppLogger.info("DialogTransDetailActivity", "onReLayoutStart: entity = [" + entity + "]");
        }

        // Code 991004 selects the messages that ask the user to check the network. For either
        // kind, a task with no pending sentences reports a speaker-separation failure in state 1
        // and a transcription failure otherwise; any other case reports a recording-processing
        // failure. The message goes to a 2000 ms error tip and to the not-recognised panel, whose
        // start button is shown again for a manual retry, and a failure event with the code is
        // recorded.
        @Override
        public void onReRecError(final PostTreatmentEntity entity, final int errorCode, String errorInfo) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug("DialogTransDetailActivity", "onReRecError");
                    notRecLoadingAnim.setVisibility(View.GONE);
                    String error;
                    if (errorCode == 991004) {
                        if (entity != null && (entity.getPendingList() == null || entity.getPendingList().isEmpty())) {
                            if (entity.getTaskState() == 1) {
                                error = "区分说话人失败，请检查网络后重试";
                            } else {
                                error = "转文字失败，请检查网络后重试";
                            }
                        } else {
                            error = "录音处理失败，请检查网络后重试";
                        }
                    } else {
                        if (entity != null && (entity.getPendingList() == null || entity.getPendingList().isEmpty())) {
                            if (entity.getTaskState() == 1) {
                                error = "区分说话人失败，请稍后重试";
                            } else {
                                error = "转文字失败，请稍后重试";
                            }
                        } else {
                            error = "录音处理失败，请稍后重试";
                        }
                    }
                    TopTipInfo.Builder builder = TopTipInfo.builder();
                    builder.text(error);
                    builder.success(false);
                    builder.reshow(false);
                    builder.type(5);
                    builder.showTime(2000);
                    showTopTip(builder.build());

                    notRecLayout.setVisibility(View.VISIBLE);
                    startRecLayout.setVisibility(View.VISIBLE);
                    notRecIcon.setVisibility(View.VISIBLE);
                    notRecText.setVisibility(View.VISIBLE);
                    notRecText.setText(error);
                    NetworkMonitor.getInstance(BaseApp.getContext()).isConnected();
                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("result", "fail");
                    eventMap.put("error_code", "e" + errorCode);
                    EventTracker.getInstance().onEvent((currentRecord.isNotRec()) ? ((HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black) ? "A0090" : "A0046")
                            : ((HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black) ? "A0091" : "A0047"), eventMap);

                }
            });
        }
    };
    public ImageView playAudioIcon;
    public TextView playAudioText;
    public LottieAnimationView refreshAnim;
    public LinearLayout cloudErrorLayout;
    public FrameLayout uploadLayout;
    public LinearLayout startRecLayout;
    public ImageView uploadImage;
    public TextView uploadDesText;
    public ImageView uploadRetryButton;
    /**
     * Subscription that advances the tip's progress ring each second. It is disposed when a tip is
     * hidden or replaced, or when the activity is destroyed.
     */
    public Disposable tipTimerDisposable;
    public FrameLayout downloadLayout;
    public TextView downloadDesText2;
    public LinearLayout downNoLayout;
    public TextView downloadDesText;
    public ImageView downloadRetryButton;
    public SeekBar downloadSeekBar;
    public SeekBar uploadSeekBar;
    /**
     * The tip on screen; hideTopTip compares its type with the one to hide.
     */
    public TopTipInfo topTipInfo;
    public String cloudRecordId;
    /**
     * Tracks uploads of this record. Progress updates the bar and size text, and any failure shows
     * the failure text and a 2000 ms error tip. A successful state change or completion reloads
     * data, so the panels reflect the new upload state.
     */
    public UploadCallback uploadListener = new UploadCallback() {
        @Override
        public void onStateChanged(final boolean success, String recordId, String cloudId, String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        loadData(currentRecord.getRecordId());
                    }
                }
            });
        }

        @Override
        public void onProgress(final OSSRequest request, final double progress, final long currentSize, final long totalSize, String recordId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadRetryButton.setVisibility(View.GONE);
                    uploadSeekBar.setProgress((int) progress);
                    uploadImage.setImageResource(R.mipmap.cloud_zallario);
                    uploadDesText.setText(String.format(getString(R.string.upload_des), FileSizeUtil.formatMB(currentSize, 3), FileSizeUtil.formatMB(totalSize, 3)));
                }
            });
        }

        @Override
        public void onOssSuccess(OSSRequest request, OSSResult result, String recordId, String cloudId) {

        }

        @Override
        public void onFailure(OSSRequest request, final ClientException clientException, ServiceException serviceException, String recordId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadDesText.setText("网络异常，上传失败");
                    uploadImage.setImageResource(R.mipmap.cloud_up_error);
                    TopTipInfo.Builder builder = TopTipInfo.builder();
                    builder.text("网络异常，上传失败");
                    builder.success(false);
                    builder.reshow(false);
                    builder.type(5);
                    builder.showTime(2000);
                    showTopTip(builder.build());
                }
            });
        }

        @Override
        public void onError(final int state, final String result, String error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    uploadDesText.setText("网络异常，上传失败");
                    uploadImage.setImageResource(R.mipmap.cloud_up_error);
                    uploadRetryButton.setVisibility(View.VISIBLE);
                    TopTipInfo.Builder builder = TopTipInfo.builder();
                    builder.text("网络异常，上传失败");
                    builder.success(false);
                    builder.reshow(false);
                    builder.type(5);
                    builder.showTime(2000);
                    showTopTip(builder.build());
                }
            });
        }

        @Override
        public void onUploadComplete(final RecordCardEntity entity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The listener is removed before the reload, so this completed upload stops
                    // reporting.
                    CloudUploadManager.getInstance().removeUploadListener(currentRecord, uploadListener);
                    uploadLayout.setVisibility(View.GONE);
                    loadData(currentRecord.getRecordId());
                }
            });
        }

        @Override
        public void onStart() {

        }
    };
    /**
     * Tracks audio downloads of this record. Progress updates the bar and size text, completion
     * hides the panel and reloads, and an error shows the failure and offers retry.
     */
    public DownloadCallback downloadListener = new SimpleDownloadCallback() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onProgress(final int progress) {
            super.onProgress(progress);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadRetryButton.setVisibility(View.GONE);

                    downloadSeekBar.setProgress(progress);
                    downloadImage.setImageResource(R.mipmap.cloud_download);
                    // The downloaded size is estimated from the percentage: 40 % of a 25,000,000
                    // byte file gives 10,000,000.
                    long currentSize = (long) ((progress / 100.0f) * currentRecord.cloudFileSize);
                    downloadDesText.setText(String.format(getString(R.string.download_des), FileSizeUtil.formatMB(currentSize, 3), FileSizeUtil.formatMB(currentRecord.cloudFileSize, 3)));
                }
            });
        }

        @Override
        public void onComplete(File file) {
            super.onComplete(file);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadLayout.setVisibility(View.GONE);
                    loadData(currentRecord.getRecordId());
                }
            });
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadDesText.setText("同步失败");
                    downloadImage.setImageResource(R.mipmap.cloud_down_error);
                    downloadRetryButton.setVisibility(View.VISIBLE);
                    TopTipInfo.Builder builder = TopTipInfo.builder();
                    builder.text("同步失败");
                    builder.success(false);
                    builder.reshow(false);
                    builder.type(5);
                    builder.showTime(2000);
                    showTopTip(builder.build());
                }
            });
        }
    };

    /**
     * Kept so showTopTip can cancel a pending auto-hide before scheduling a new one.
     */
    public Runnable hideTipRunnable;

    /**
     * Kept so a hide without reshow can cancel a pending reshow.
     */
    public Runnable showTipRunnable;

    /**
     * Shows loading while RecordTextExporter works. On success, the result popup offers to open
     * the file in LocalFileManagerActivity, with data type 0 for a txt path and 1 for anything
     * else.
     */
    public final void exportRecord(int type) {
        RecordTextExporter.export(currentRecord, type, new RecordTextExporter.ExportListener() {
            @Override
            public void onAudioDeleted() {
                ToastUtil.show("音频已被删除，无法导出");
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onSuccess(final String path) {
                hideLoading();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = PopWindowHelper.showExportSuccess(DialogTransDetailActivity.this, path, new PopWindowHelper.DeleteDialogListener() {
                    @Override
                    public void onCancel(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        AppLogger.info("meargWave", path);
                        Intent intent = new Intent(getApplicationContext(), LocalFileManagerActivity.class);
                        intent.putExtra("KEY_DATA_TYPE", !path.endsWith("txt") ? 1 : 0);
                        intent.putExtra("KEY_FILE_PATH", path);
                        AndroidUtil.startActivity(intent, false);
                    }

                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                        setBackgroundAlpha(1.0F);
                    }
                });
                setBackgroundAlpha(1.0F);
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5F);
            }
        });
    }

    /**
     * Saves that the banner was shown and hides it by passing the negation of the now-true flag.
     */
    @Override
    public void onLessErrorClosed() {
        currentRecord.setHasShowLessError(true);
        recordStore.updateShowLessError(true, currentRecord.getRecordId());
        sentenceAdapter.setShowLessError(!currentRecord.isHasShowLessError());
    }

    /**
     * A showing tip of another type blocks the hide, so hiding the transcribing tip cannot remove
     * an error tip. Otherwise the progress timer is stopped and the tip slides out over 300 ms. A
     * tip marked reshow comes back after 350 ms, just after the slide ends, with reshow cleared so
     * it returns only once. Any other hide cancels a pending reshow.
     */
    public final void hideTopTip(TopTipInfo info) {
        AppLogger.error("DialogTransDetailActivity", "隐藏顶部提示topTipDismissAnim：" + info.toString());
        if (topTipInfo == null) {
            topTipInfo = info;
        }
        AppLogger.debug("DialogTransDetailActivity", "展示中类型：" + topTipInfo.getType() + "  当前类型：" + info.getType());
        TopTipInfo showing = topTipInfo;
        if (showing != null && showing.isShowing() && topTipInfo.getType() != info.getType()) {
            AppLogger.debug("DialogTransDetailActivity", "展示中类型：" + topTipInfo.getType() + "  当前类型：" + info.getType()
                    + "类型不一致，不处理隐藏动作");
            return;
        }
        Disposable disposable = tipTimerDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            tipTimerDisposable.dispose();
            tipTimerDisposable = null;
        }
        topTipInfo = info;
        ViewAnimator.getInstance().hide(roleStateLayout, 300L, null);
        if (topTipInfo.isReshow()) {
            showTipRunnable = new Runnable() {
                @Override
                public void run() {
                    topTipInfo.setReshow(false);
                    showTopTip(topTipInfo);
                }
            };
            handler.postDelayed(showTipRunnable, 350L);
        } else {
            handler.removeCallbacks(showTipRunnable);
        }
    }

    /**
     * Gives the decoded sound files and the current screen density to the waveform view.
     */
    public final void setSoundFiles(SoundFile speakerFile, SoundFile micFile) {
        waveformView.setSoundFiles(speakerFile, micFile);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenDensity = metrics.density;
        waveformView.setDensity(screenDensity);
    }

    /**
     * Success tips show a check icon, type 5 tips an error background and icon, and any other tip
     * a progress ring. For a ring with a duration, the starting seconds are progress × duration /
     * 100, and each tick adds one. For example, progress 50 of a 120 s duration starts at 60 s (50
     * %), and 30 ticks later shows 75 %. The ring stops at 90, and a type 2 tip that starts above
     * 90 says transcription is about to finish. A positive show time schedules an auto-hide,
     * replacing any earlier one.
     */
    public final void showTopTip(final TopTipInfo info) {
        AppLogger.error("DialogTransDetailActivity", "展示顶部提示topTipShowAnim:" + info.toString());
        topTipInfo = info;
        roleStateText.setText(info.getText());
        if (topTipInfo.isSuccess()) {
            progressView.setVisibility(View.GONE);
            completeIcon.setVisibility(View.VISIBLE);
            completeIcon.setImageResource(R.mipmap.icon_checkbox_ed_white);
        } else if (info.getType() == 5) {
            roleStateLayout.setBackgroundResource(R.drawable.shape_trans_progress_error_bg);
            completeIcon.setVisibility(View.VISIBLE);
            completeIcon.setImageResource(R.mipmap.icon_trans_error);
            progressView.setVisibility(View.GONE);
        } else {
            roleStateLayout.setBackgroundResource(R.drawable.shape_role_progress_bg);
            completeIcon.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            if (info.getDuration() > 0) {
                Disposable disposable = tipTimerDisposable;
                if (disposable != null && !disposable.isDisposed()) {
                    tipTimerDisposable.dispose();
                }
                int passed = info.getProgress() * info.getDuration() / 100;
                int percent = passed * 100 / info.getDuration();
                AppLogger.debug("DialogTransDetailActivity", "初始化 进度 durition:" + info.getDuration() + " 进度：" + passed + " -- " + percent);
                if (percent > 90) {
                    progressView.setProgress(90);
                    if (info.getType() == 2) {
                        roleStateText.setText("转文字即将完成，请稍后…");
                    }
                } else {
                    progressView.setProgress(percent);
                }
                // 每秒推进一次进度，最多到 90
                tipTimerDisposable = Observable.c(1L, TimeUnit.SECONDS).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).b((Consumer<Long>) tick -> {
                    Long elapsed = info.getProgress() * info.getDuration() / 100 + tick;
                    int current = (int) (elapsed * 100L / info.getDuration());
                    AppLogger.debug("DialogTransDetailActivity", "durition:" + info.getDuration() + " 进度：" + elapsed + " -- " + current);
                    if (current > 90) {
                        progressView.setProgress(90);
                    } else {
                        progressView.setProgress(current);
                    }
                });
            }
        }
        ViewAnimator.getInstance().show(roleStateLayout, 300L, null);
        topTipInfo.setShowing(true);
        if (info.getShowTime() > 0) {
            handler.removeCallbacks(hideTipRunnable);
            hideTipRunnable = new Runnable() {
                @Override
                public void run() {
                    hideTopTip(info);
                }
            };
            handler.postDelayed(hideTipRunnable, info.getShowTime());
        } else {
            handler.removeCallbacks(hideTipRunnable);
        }
    }

    /**
     * Besides the usual play guards, sentence playback is refused while role separation runs. It
     * plays, seeks to the sentence start and sends message 7, so the list follows playback again
     * right away.
     */
    public void playSentence(SentenceEntity entity) {
        if (HeadSetSpeechController.getInstance().isRecording()) {
            ToastUtil.show("正在通话，请稍后重试");
            AppLogger.debug("DialogTransDetailActivity", "录音中不处理");
            return;
        }
        if (CallState.getInstance().isInCall()) {
            ToastUtil.show("正在通话，请稍后重试");
            AppLogger.debug("DialogTransDetailActivity", "通话中不处理");
            return;
        }
        if (HeadSetSpeechController.getInstance().isSubtitleRunning()) {
            ToastUtil.show("正在记录，请稍后再试");
            AppLogger.debug("DialogTransDetailActivity", "字幕中中不处理");
            return;
        }
        if (currentRecord.isInRoleSeparation()) {
            ToastUtil.show("正在转写，请稍后再试");
            AppLogger.debug("DialogTransDetailActivity", "转写中不处理");
            return;
        }
        play();
        seekTo((int) entity.getAudioStartOffset());
        handler.removeMessages(7);
        handler.sendEmptyMessage(7);
        AppLogger.info("DialogTransDetailActivity", "onPlayClick");
    }

    /**
     * Sends 6 and then 8 through the same queue, so the user counts as touching until playSentence
     * sends 7. The long-click flag is not used.
     */
    @Override
    public void onSentenceClick(SentenceEntity entity, int position, boolean longClick) {
        handler.removeMessages(7);
        handler.sendEmptyMessage(6);
        Message message = handler.obtainMessage(8, position, 0, entity);
        handler.sendMessage(message);
    }

    /**
     * The highlight always changes, but the list is moved only when the user is not touching it,
     * the not-recognised panel is hidden and a group matched. The first matched group's index plus
     * one for the header is the adapter position passed to the list.
     */
    public final void highlightSentences(List<Integer> groupIndexes, List<String> sentenceIds) {
        SentenceAdapter adapter = sentenceAdapter;
        if (adapter == null) {
            return;
        }
        adapter.setHighlightSentences(sentenceIds);
        if (!isUserTouching && notRecLayout.getVisibility() != View.VISIBLE && groupIndexes != null && !groupIndexes.isEmpty()) {
            int position = groupIndexes.get(0).intValue() + 1;
            recordRecyclerView.j(position);
        }
    }

    /**
     * Ignores empty lists and call type 3 records.
     */
    @Override
    public void onRoleNameClick(List<SentenceEntity> list) {
        if (list != null && list.size() > 0 && 3 != currentRecord.getCallType()) {
            showRoleNameDialog(false, list);
        }
    }

    /**
     * An open dialog blocks a second one. Saving in title mode re-reads the title and edit flag
     * from the store and rebuilds the header; saving a speaker name reloads everything. Dismissing
     * clears the field and reloads data while checkRec has not yet completed.
     */
    public final void showRoleNameDialog(boolean isTitle, List<SentenceEntity> list) {
        if (3 == currentRecord.getCallType()) {
            AppLogger.debug("DialogTransDetailActivity", "示例，不允许修改对方人名");
            return;
        }
        AppLogger.debug("DialogTransDetailActivity", "修改对方人名");
        if (roleNameDialog == null) {
            roleNameDialog = new RoleNameDialog(this, list, currentRecord, isTitle, () -> {
                if (isTitle) {
                    RecordCardEntity entity = recordStore.querySimpleRecord(currentRecord.getRecordId());
                    currentRecord.setTitle(entity.getTitle());
                    currentRecord.setIsTitleEdit(entity.isIsTitleEdit());
                    initTitle(currentRecord.getTitle());
                } else {
                    loadData(currentRecord.getRecordId());
                }
            });
            roleNameDialog.show();
            roleNameDialog.setOnDismissListener(() -> {
                roleNameDialog = null;
                if (!isRecChecked) {
                    loadData(currentRecord.getRecordId());
                }
            });
        }
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Runs on the Timer's thread and only posts message 5, so the waveform update happens on the
     * main thread and only while playing.
     */
    public class PlaybackTimerTask extends TimerTask {
        @Override
        public void run() {
            if (isPlaying) {
                handler.sendMessage(handler.obtainMessage(5));
            }
        }
    }

    /**
     * 1 进度, 2 播放状态变化, 3 设置声波, 4 准备完成, 5 刷新声波进度,
     * 6/7 用户开始/结束滑动, 8 点击句子, 10 网络不稳定提示, 11 记录已删除
     */
    public static class PlaybackHandler extends Handler {

        /**
         * The deleted-record dialog, kept so a repeated message 11 does not open a second one.
         */
        public SimpleDialog dialog;
        /**
         * The class is static and holds only a weak reference, so queued messages do not keep a
         * finished activity alive; messages that arrive after it is collected are dropped.
         */
        public WeakReference<DialogTransDetailActivity> activityRef;

        public PlaybackHandler(DialogTransDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DialogTransDetailActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        Bundle data = msg.getData();
                        int position = data.getInt("CurrentTime");
                        int duration = data.getInt("TotalTime");
                        if (activity != null && activity.currentRecord != null) {
                            long total = duration;
                            // A non-zero duration from the player that differs from the stored one
                            // is saved, correcting the record's length.
                            if (total != activity.currentRecord.getDuration() && duration != 0) {
                                activity.currentRecord.setDuration(total);
                                activity.recordStore.updateDuration(activity.currentRecord);
                            }
                        }
                        activity.playbackPosition = position;

                        activity.currentTimeText.setText(DateFormatUtil.formatDuration(position));

                        if (duration > 0) {
                            activity.totalTimeText.setText(DateFormatUtil.formatDuration(duration));
                        }
                        activity.highlightByPosition(position);
                        break;
                    case 2:
                        if (activity.isAudioPlaying() && activity.isForeground) {
                            activity.playPauseButton.setImageResource(R.drawable.icon_record_pause);
                        } else {
                            activity.playPauseButton.setImageResource(R.drawable.icon_record_play);
                        }
                        // Follows the icon change with a message 1 carrying the player's position
                        // and duration, so the labels and highlight catch up, and saves the
                        // position. audioPlayer must exist.
                        Message message = activity.handler.obtainMessage(1);
                        Bundle dataBundle = new Bundle();
                        dataBundle.putInt("CurrentTime", activity.audioPlayer.getCurrentPosition());
                        dataBundle.putInt("TotalTime", activity.audioPlayer.getDuration());
                        message.setData(dataBundle);
                        activity.handler.sendMessage(message);
                        if (activity.currentRecord != null) {
                            AudioCacheManager.getInstance().savePlayPosition(activity.currentRecord.getRecordId(), activity.audioPlayer.getCurrentPosition());
                        }
                        break;
                    case 3:
                        activity.setSoundFiles(activity.speakerSoundFile, activity.micSoundFile);
                        break;
                    case 4:
                        // The label first shows zero and then the saved position, without seeking
                        // the player; the seek happens on first play. A saved scroll position is
                        // restored, and the early break skips the missing-position log.
                        activity.currentTimeText.setText(DateFormatUtil.formatDuration(0));
                        activity.waveformView.setPlayback(0);
                        if (activity.currentRecord != null) {
                            int lastPosition = AudioCacheManager.getInstance().getPlayPosition(activity.currentRecord.getRecordId());
                            AppLogger.debug("DialogTransDetailActivity", "position: " + lastPosition);
                            activity.currentTimeText.setText(DateFormatUtil.formatDuration(lastPosition));

                            int[] scrollPosition = AudioCacheManager.getInstance().getScrollPosition(activity.currentRecord.getRecordId());
                            if (scrollPosition != null) {
                                AppLogger.debug("DialogTransDetailActivity", "MSG_PREPARED position: " + scrollPosition[0] + "," + scrollPosition[1]);
                                activity.recordRecyclerView.i(scrollPosition[0]);
                                activity.layoutManager.scrollToPositionWithOffset(scrollPosition[0], scrollPosition[1]);
                                break;
                            }
                            AppLogger.debug("DialogTransDetailActivity", "MSG_PREPARED position is null");
                        }

                        break;
                    case 5:
                        // Failures, such as a missing player, are logged and that tick is skipped.
                        try {
                            activity.updateDisplay();
                        } catch (Exception e) {
                            AppLogger.info("DialogTransDetailActivity", "updateDisplay error: ", e);
                        }
                        break;
                    case 6:
                        activity.isUserTouching = true;
                        break;
                    case 7:
                        activity.isUserTouching = false;
                        break;
                    case 8:
                        int clickType = msg.arg1;
                        SentenceEntity entity = (SentenceEntity) msg.obj;
                        // Sentences with errorType 3 cannot play; the adapter's play state is
                        // reset instead.
                        if (entity.errorType == 3) {
                            ToastUtil.show("音频合成失败，无法播放");
                            if (activity.sentenceAdapter != null)
                                activity.sentenceAdapter.resetPlayState();
                            break;
                        }
                        activity.playSentence(entity);
                        break;
                    case 10:
                        AppLogger.info("DialogTransDetailActivity", "MSG_NET_TIP_SHOW........");
                        if (activity.netUnstableLayout != null) {
                            activity.netUnstableLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 11:
                        // The dialog cannot be cancelled. Confirming dismisses it, and the dismiss
                        // listener leaves the screen through onBackPressed, which releases the
                        // player.
                        if (dialog != null && dialog.isShowing()) {
                            break;
                        }
                        SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
                        dialog = builder.setDescription("记录已删除")
                                .setTitle("提示")
                                .setIsCanceled(false)
                                .setIsCanceledOnTouchOutside(false)
                                .setRightButton("确定", SimpleDialog.Builder.ButtonStatus.CONFIRM,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                            }
                                        }).show(Gravity.CENTER, 0, 0);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                activity.onBackPressed();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Corrects the audio paths first, so the existence check sees swapped extensions. With the
     * audio present, a record-only entry needs recognition, and so does any non-final sentence
     * whose source is not 1; unlike onUploadClick, source 1 sentences are ignored here. The first
     * such sentence also moves a re-recognition state of 0 to 1 in the store. Missing audio always
     * gives false.
     */
    public final boolean checkNeedRetryList() {
        AppLogger.debug("DialogTransDetailActivity", "checkNeedRetryList 检查是否需要重新转写");
        checkAudioPaths();
        if (AudioCacheManager.getInstance().isAudioExist(currentRecord)) {
            if (currentRecord.isNotRec()) {
                return true;
            }
            if (currentRecord.getSentenceList() != null && currentRecord.getSentenceList().size() > 0) {
                for (SentenceEntity entity : currentRecord.getSentenceList()) {
                    if (!entity.isFinal && entity.getSource() != 1) {
                        AppLogger.debug("DialogTransDetailActivity", "checkNeedRetryList true 需要重新转写 :" + entity.toString());
                        if (currentRecord.getHasBeenReRecState() == 0) {
                            currentRecord.setHasBeenReRecState(1);
                            recordStore.updateReRecState(currentRecord);
                        }
                        return true;
                    }
                }
            }
        } else {
            AppLogger.debug("DialogTransDetailActivity", "文件不存在，不处理重新转写");
        }
        return false;
    }
}
