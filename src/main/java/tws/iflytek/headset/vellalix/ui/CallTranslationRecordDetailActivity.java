/*
 * Shows one call translation record. It loads the record by the card id in the intent through
 * NormalDetailPresenter, lists its sentences in a RecyclerView, and drives a player view that
 * plays either the original or the translated audio. Playback position comes from the presenter
 * through PlaybackHandler message 1, which formats the times, stores a changed duration and calls
 * setCurrentPositionOfAdapter to highlight and auto-scroll the sentences at that position. A Timer
 * task posts message 5 every 200 ms while isPlaying is set, which moves the progress bar. Audio
 * that is not yet on the device is downloaded first, and the download callbacks play the requested
 * sentence again after one second if playRequested is still set. The share, more, category, speed,
 * first-ask and location popups are stored in the one popupWindow field, dim the background to 0.1
 * while shown and restore 1.0 in their onDismiss.
 */
package tws.iflytek.headset.vellalix.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.map.geolocation.TencentLocation;
import com.garritia.simple_player.offline.DownloadListenerAdapter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import adapter.ProgressInfo;
import analytics.OpCodeManager;
import audio.AudioRouteManager;
import app.call.HeadsetCallManager;
import app.vellalix.VellaLixRecordAdapter;
import app.home2.ClickFilter;
import cloud.zallario.CloudManager;
import cloud.zallario.RecordTransDownloadHelper;
import display.DisplayUtil;
import download.DownloadListener2;
import event.EventMessage;
import event.EventPayload;
import app.location.LocationManager2;
import log.AppLogger;
import network.NetworkManager;
import recordstate.RecordStateNotifier;
import recordui.SentenceListener;
import settings.SettingsCache;
import app.recordshare.CallRecordShareUtil;
import app.share2.ShareVibrateHelper;
import app.wechat.WeChatHelper;

import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.vellalix.view.CallTranslationPlayerView;
import tws.iflytek.headset.detail.ai.DorleLixActivity;
import tws.iflytek.headset.detail.ai.DorleLixViewModel;
import tws.iflytek.headset.detail.DetailView;
import tws.iflytek.headset.detail.NormalDetailPresenter;
import tws.iflytek.headset.veldebex.CategoryControlActivity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.AnimationUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.LocationPermissionHelper;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.call_records.RecordSearchActivity;
import tws.iflytek.ui.popwindow.PopEntity;
import tws.iflytek.ui.popwindow.PopItem;
import tws.iflytek.ui.popwindow.PopItemEntity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.util.RecordDownloadHelper;
import tws.retrofit.bean.responsebody.CategoryEntity;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;

/**
 * Implements DetailView so the presenter can push record state, sentences, tips and share results
 * back into the page. View.OnClickListener serves the toolbar and upload buttons, SentenceListener
 * receives taps on sentences, and PlayerListener receives play, pause, seek and speed actions from
 * the player view.
 */
public class CallTranslationRecordDetailActivity extends BaseActivity implements DetailView, View.OnClickListener, SentenceListener, CallTranslationPlayerView.PlayerListener {
    private static final String TAG = "CallTranslationRecordDetailActivity";
    public TextView uploadDesc;
    public ImageView uploadImage;
    public ImageView uploadRetry;
    public SeekBar uploadSeekBar;
    public TextView topTipText;
    public CallTranslationPlayerView playerView;
    /**
     * Created in onCreate after initView. presenter.record stays null until a load completes,
     * which is why most handlers check it before use.
     */
    public NormalDetailPresenter presenter; //负责数据处理的对象
    public FrameLayout uploadLayout;
    /**
     * Last playback position in milliseconds. Handler message 1 and updateProgress write it.
     */
    public long currentPosition;
    public ImageView completeImage;
    /**
     * One slot shared by every popup on this page. Most openers dismiss the previous popup before
     * storing the new one, and several onDismiss callbacks set the field back to null.
     */
    public PopupWindow popupWindow;
    public ImageView dorleLixButton;
    /**
     * Passed to the speed popup as the current selection and replaced when the user picks a new
     * speed.
     */
    public float playbackSpeed = 1.0F;
    /**
     * Stored from the speed popup's switch. When true, setCurrentPositionOfAdapter skips silent
     * gaps longer than 2000 ms between sentences.
     */
    public boolean smartPlayEnabled;
    /**
     * Set when the location prompt is shown, so onResume can start locating once permission has
     * been granted. It is cleared after locating starts.
     */
    public boolean locationPermissionPending = false;
    /**
     * Read by the sentence list's layout manager: while false, the list cannot scroll in either
     * direction. showFeedback sets it to the inverse of isNeedRetry.
     */
    public boolean retryEnabled = true;
    /**
     * True while a slide animation of dorleLixButton is running. shouldAnimateDorleLix refuses to
     * start another one until it is cleared.
     */
    public boolean animatingDorleLix = false;
    /**
     * True after a slide-out has started. checkCanAskAi then brings the button back instead of
     * acting on the tap.
     */
    public boolean dorleLixHidden = false;
    public int dorleLixHideOffset;
    /**
     * Created in initView on the thread that runs onCreate, so its messages and posted runnables
     * run on that thread.
     */
    public PlaybackHandler handler;
    public ObjectAnimator slideAnimator;
    /**
     * Set by onPlayStarted and cleared by showEmpty, onReset and onRetry. ProgressTask posts
     * progress ticks only while it is true.
     */
    public boolean isPlaying;
    public View loadingFailView;
    /**
     * While true, highlightSentences still updates the highlight but does not auto-scroll. Message
     * 6 sets it and message 7 clears it.
     */
    public boolean userDragging;
    /**
     * Latch that setCurrentPositionOfAdapter sets when the position falls inside a sentence. Smart
     * play uses it to notice that playback has just left a sentence.
     */
    public boolean hasActiveSentence;
    /**
     * True while the user holds the seek bar. Position updates are dropped during that time so
     * they do not fight the drag.
     */
    public boolean isSeekTouching;
    /**
     * The "from" intent extra. It enables the location prompt when present, resets the recording
     * error for one value, and decides in exitPage whether the home tab is opened.
     */
    public String sourcePage;
    public RelativeLayout rootView;

    /**
     * One timer for the whole page. onDestroy cancels it and sets the field to null.
     */
    public Timer timer = new Timer();
    /**
     * The task currently scheduled on timer. createProgressTask cancels it before replacing it.
     */
    public TimerTask progressTask;

    /**
     * Tracks whether the user is dragging the list, which gates auto-scroll, and slides
     * dorleLixButton with the scroll direction.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Runs when a slide started in onScrolled ends. It clears the busy flag so the next scroll
        // can start another slide.
        private void onHideAnimationEnd() {
            synchronized (this) {
                animatingDorleLix = false;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // When a drag starts, a pending release is cancelled and dragging is marked. Settling
            // leaves the state as it is. When the list goes idle, message 7 is rescheduled to
            // clear the flag after 3000 ms, replacing any earlier one.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    handler.removeMessages(7);
                    handler.sendEmptyMessage(6);
                }
            } else {
                handler.removeMessages(7);
                handler.sendEmptyMessageDelayed(7, 3000L);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolling down (dy > 0) slides the button out by dorleLixHideOffset; scrolling up
            // slides it back to 0. Both only start from a resting end position.
            if (shouldAnimateDorleLix(dy)) {
                // Any running slide is stopped first, so two animators never drive translationX at
                // the same time.
                cancelSlideAnimation();
                int offset = dy > 0 ? dorleLixHideOffset : 0;
                dorleLixHidden = dy > 0;
                // The slide starts from the button's current translationX, so an interrupted slide
                // continues from where it stopped.
                slideAnimator = AnimationUtil.translateXWithAction(dorleLixButton, dorleLixButton.getTranslationX(), offset, () -> onHideAnimationEnd());
                synchronized (this) {
                    animatingDorleLix = true;
                }
                slideAnimator.start();
            }
        }
    };

    /**
     * Registered with CloudManager for the shown record in showSentences and on upload retry, and
     * removed again in exitPage and onDestroy.
     */
    public final cloud.zallario.UploadCallback cloudListener = new UploadCallback(this);

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep it
     * reachable; once it has been collected, messages are ignored. Codes: 1 renders the time and
     * subtitles, 2 reads the presenter and re-posts as 1, 4 resets the display to zero, 5 moves
     * the progress bar, and 6 and 7 set and clear userDragging.
     */
    public static class PlaybackHandler extends Handler {

        public final WeakReference<CallTranslationRecordDetailActivity> activityRef;

        public PlaybackHandler(CallTranslationRecordDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CallTranslationRecordDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1: //更新时间渲染进度条
                {
                    // Message 1 carries both values as ints under the keys CurrentTime and
                    // TotalTime, written by updateProgress(int, int) and by message 2.
                    Bundle bundle = msg.getData();
                    final int currentTime = bundle.getInt("CurrentTime");
                    final int totalTime = bundle.getInt("TotalTime");

                    if (activity != null) {
                        if (activity.presenter.record != null) {
                            long duration = totalTime;
                            // The duration is stored only when it differs and is nonzero. For
                            // example, with a stored duration of 0 and a report of 125000, the
                            // record becomes 125000 and is saved; a report of 0 never overwrites
                            // the stored value.
                            if (duration != activity.presenter.record.getDuration() && totalTime != 0) {
                                activity.presenter.record.setDuration(duration);
                                activity.presenter.getRecordRepository().updateCardEntity(activity.presenter.record);
                            }
                        }
                    }
                    activity.currentPosition = currentTime;
                    String time = DateUtil.formatDurationMs(currentTime);

                    activity.playerView.setCurrentTime(time);
                    // The total label is updated only for a positive total, so an unknown duration
                    // leaves the previous label in place.
                    if (totalTime > 0) {
                        activity.playerView.setTotalTime(DateUtil.formatDurationMs(totalTime));
                    }
                    //更新伴随字幕
                    activity.setCurrentPositionOfAdapter(currentTime);
                    // Each tick also highlights the sentences under the new position and may
                    // auto-scroll to them.
                    break;
                }
                case 2:
                {
                    // Takes a snapshot of the presenter's position and duration and sends them as
                    // message 1, so state changes reuse the same rendering path as live progress.
                    Message message = activity.handler.obtainMessage(1);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CurrentTime", activity.presenter.getCurrentPosition());
                    bundle.putInt("TotalTime", activity.presenter.getTotalDuration());
                    message.setData(bundle);
                    activity.handler.sendMessage(message);
                    break;
                }
                case 4: {
                    // Resets the label and bar to zero. The player view is set to idle only if it
                    // was playing.
                    activity.playerView.setCurrentTime(DateUtil.formatDurationMs(0));
                    activity.playerView.setPlayingProgress(0);
                    if (activity.isPlaying) {
                        activity.playerView.toIdle();
                    }
                    break;
                }
                case 5: {
                    // Any exception from updateProgress is ignored, so the tick does nothing. For
                    // example, a total duration of 0 makes its integer division throw.
                    try {
                        activity.updateProgress();
                    } catch (Exception e) {
                    }
                    break;
                }
                case 6: {
                    activity.userDragging = true;
                    break;
                }
                case 7: {
                    activity.userDragging = false;
                    break;
                }
            }
        }

    }

    /**
     * Runs on the Timer's own thread and touches no views. It only posts message 5, so
     * updateProgress runs on the handler's thread.
     */
    public class ProgressTask extends TimerTask {
        @Override
        public void run() {
            if (isPlaying) {
                handler.sendMessage(handler.obtainMessage(5));
            }
        }
    }

    /**
     * Fills in the record's location from the first non-empty result, then refreshes the list,
     * saves the location locally and, for cloud records, sends it to CloudManager.
     */
    public final LocationManager2.LocationCallback locationListener = new LocationManager2.LocationCallback() {
        @Override
        public void onLocationSuccess(boolean isCatch, TencentLocation amapLocation, String location) {
            // A record that already has a location is left unchanged. An empty location or a
            // missing record is only logged.
            if (!TextUtils.isEmpty(location) && presenter.record != null) {
                if (!TextUtils.isEmpty(presenter.record.getLocation())) {
                    return;
                }
                AppLogger.logError(TAG, "location:" + location);
                ToastUtils.showMessage(AndroidUtil.getString(R.string.grant_loacal_permission));

                presenter.record.setLocation(location);
                if (amapLocation != null) {
                    AppLogger.logDebug(TAG, "设置录音位置");
                    // Longitude goes to setEndLang and latitude to setEndtLat, both as decimal
                    // strings.
                    presenter.record.setEndLang("" + amapLocation.getLongitude());
                    presenter.record.setEndtLat("" + amapLocation.getLatitude());
                }

                if (sentenceAdapter != null) {
                    sentenceAdapter.refreshList();
                }

                presenter.getRecordRepository().updateLocation(presenter.record, location);

                if (presenter.record.isCloud()) {
                    AppLogger.logDebug(TAG, "位置信息获取成功，更新地址信息");
                    CloudManager.getInstance().updateAddress(presenter.record, location);
                }
            } else {
                AppLogger.logError(TAG, "获取定位为空");
            }
        }

        @Override
        public void onLocationFailed(int errorCode, String errorInfo, TencentLocation amapLocation, String location) {
            AppLogger.logError(TAG, "获取定位失败" + errorInfo);
        }
    };

    /**
     * Called when showDorleLixButton's slide back ends. It marks the button as shown and not
     * animating, under the activity's monitor.
     */
    private void resetDorleLixFlags() {
        synchronized (this) {
            animatingDorleLix = false;
            dorleLixHidden = false;
        }
    }

    /**
     * Sets the player to idle, marks playback stopped and refreshes the display from the presenter
     * through message 2.
     */
    @Override
    public void showEmpty() {
        playerView.toIdle();
        isPlaying = false;
        handler.sendMessage(handler.obtainMessage(2));
    }

    /**
     * Refreshes the display only while canResumePlay is set. onBackPressed clears it.
     */
    @Override
    public void showError() {
        if (canResumePlay) {
            handler.sendMessage(handler.obtainMessage(2));
        }
    }

    /**
     * Converts a percentage into a time in milliseconds and only updates the current-time label;
     * it does not move the player. For example, a 200000 ms track at 25 gives 50000.
     */
    @Override
    public void seekTo(int progress) {
        int time = presenter.getTotalDuration() * progress / 100;
        runOnUiThread(() -> setPlayerTime(time));
    }

    /**
     * Dropped while the seek bar is held. Otherwise the values go through message 1 like any other
     * progress update.
     */
    @Override
    public void updateProgress(int position, int total) {
        if (isSeekTouching) {
            return;
        }
        Message message = handler.obtainMessage(1);
        Bundle bundle = new Bundle();
        bundle.putInt("CurrentTime", position);
        bundle.putInt("TotalTime", total);
        message.setData(bundle);

        handler.sendMessage(message);
    }

    @Override
    public void updateCard(RecordCardEntity entity, boolean needShowRoleSecPop) {

    }

    /**
     * Slides topTipLayout up to hide the tip. While a tip is showing, a request from a tip of
     * another type is ignored, and the first call adopts the entity if none is stored.
     */
    @Override
    public void showSpeakerInfo(ProgressInfo entity) {
        AppLogger.logError(TAG,"隐藏顶部提示topTipDismissAnim："+ entity.toString() + " \n" + Log.getStackTraceString(new Throwable()));
        if (topTipEntity == null) {
            topTipEntity = entity;
        }
        AppLogger.logVerbose(TAG, "展示中类型：" + topTipEntity.getType()+"  当前类型："+entity.getType());
        if (topTipEntity != null && topTipEntity.isShowing()) {
            if (topTipEntity.getType() != entity.getType()) {
                return;
            }
        }
        topTipEntity = entity;
        AnimationUtil.getInstance().slideUpAndHide(topTipLayout, 300L, null);
        // A tip marked showAgain is shown again 350 ms later, just after the 300 ms hide
        // animation. The flag is cleared first, so its auto-hide does not schedule another round
        // and the cycle runs once.
        if(topTipEntity.isShowAgain()) {
            topTipDismissRunnable = new Runnable() {
                @Override
                public void run() {
                    topTipEntity.setShowAgain(false);
                    showShareDialog(topTipEntity);
                }
            };
            handler.postDelayed(topTipDismissRunnable, 350L);
        } else {
            // Otherwise any pending re-show is cancelled, so an older tip cannot come back.
            handler.removeCallbacks(topTipDismissRunnable);
        }
    }

    /**
     * Slides the tip in from the top with its text. A complete tip shows a check icon, and a type
     * 5 tip gets the error background and icon. If the tip has a show duration, it is hidden
     * through showSpeakerInfo after that many milliseconds; a download error tip built with
     * duration 2000 stays visible for two seconds.
     */
    @Override
    public void showShareDialog(final ProgressInfo d) {
        AppLogger.logError(TAG, "展示顶部提示" + "topTipShowAnim:" + d.toString() + "  --  \n" + Log.getStackTraceString(new Throwable()));
        topTipEntity = d;
        topTipText.setText(d.getText());
        if (topTipEntity.isComplete()) {
            completeImage.setVisibility(View.VISIBLE);
            completeImage.setImageResource(R.mipmap.icon_checkbox_ed_white);
        } else if (d.getType() == 5) {
            topTipLayout.setBackgroundResource(R.drawable.shape_trans_progress_error_bg);
            completeImage.setVisibility(View.VISIBLE);
            completeImage.setImageResource(R.mipmap.icon_trans_error);
        }

        AnimationUtil.getInstance().slideInFromTop(topTipLayout, 300L, null);
        topTipEntity.setShown(true);

        if (d.getShowDuration() > 0) {
            // The previous auto-hide is cancelled before a new one is scheduled, so only the
            // latest tip's timer hides the layout.
            handler.removeCallbacks(topTipShowRunnable);
            topTipShowRunnable = new Runnable() {
                @Override
                public void run() {
                    showSpeakerInfo(d);
                }
            };
            handler.postDelayed(topTipShowRunnable, d.getShowDuration());
        } else {
            handler.removeCallbacks(topTipShowRunnable);
        }
    }

    /**
     * Moves the failure view down by the reported header height in pixels so the header does not
     * cover it. Nothing is done once the page is finishing.
     */
    @Override
    public void onHeightChanged(int hei) {
        if (isFinishing()) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loadingFailView.getLayoutParams();
        params.topMargin = hei;
        AppLogger.logVerbose(TAG, "标题高度：" + hei);
        loadingFailView.setLayoutParams(params);
    }

    @Override
    public void showTotalTime(String mTotalTime) {
        playerView.setTotalTime(mTotalTime);
    }

    /**
     * Sends message 4, which resets the time and progress display to zero.
     */
    @Override
    public void showNotRec() {
        handler.sendMessage(handler.obtainMessage(4));
    }

    @Override
    public void setPageState(int asrState) {

    }

    /**
     * Main render entry for loaded sentences. A null list is ignored. Each call registers
     * cloudListener for the record, closes the waiting dialog and sets the upload banner, failure
     * view and adapter.
     */
    @Override
    public void showSentences(List<List<SentenceEntity>> sentenceEntityList, RecordCardEntity recordCardEntity) {
        if (sentenceEntityList == null) {
            return;
        }
        CloudManager.getInstance().addListener(recordCardEntity, cloudListener);
        dismissWaitingDialog();
        // Cloud records hide the upload banner. Records with call type 3 leave it as it is. Other
        // records map their upload state: 0 and 9 hide it; 1 shows waiting; 2, 4, 5, 6 and 8 show
        // the failure icon with retry; 3 and 7 show the cloud icon with the waiting text. Other
        // values change nothing.
        if (recordCardEntity.isCloud()) {
            uploadLayout.setVisibility(View.GONE);
        } else if(recordCardEntity.getCallType() != 3){
            AppLogger.logVerbose(TAG, "上传状态1：" + recordCardEntity.getUploadState());
            switch (recordCardEntity.getUploadState()) {
                case 0:
                case 9:
                    uploadLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    uploadLayout.setVisibility(View.VISIBLE);
                    uploadImage.setImageResource(R.mipmap.cloud_zallario_waite);
                    uploadDesc.setText(AndroidUtil.getString(R.string.waiting_for_upload));
                    uploadRetry.setVisibility(View.GONE);
                    break;
                case 2:
                case 4:
                case 5:
                case 6:
                case 8:
                    uploadLayout.setVisibility(View.VISIBLE);
                    uploadImage.setImageResource(R.mipmap.cloud_up_error);
                    uploadDesc.setText(AndroidUtil.getString(R.string.upload_failed));
                    uploadRetry.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 7:
                    uploadLayout.setVisibility(View.VISIBLE);
                    uploadImage.setImageResource(R.mipmap.cloud_zallario);
                    uploadDesc.setText(AndroidUtil.getString(R.string.waiting_for_upload));
                    uploadRetry.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        // The failure view and a disabled copy button appear only when there are no sentences and
        // the record still needs an update.
        if (sentenceEntityList.isEmpty() && recordCardEntity.isNeedUpdate()) {
            loadingFailView.setVisibility(View.VISIBLE);
            findViewById(R.id.iv_copy).setEnabled(false);
        } else {
            loadingFailView.setVisibility(View.GONE);
            findViewById(R.id.iv_copy).setEnabled(true);
        }

        // The first call creates the adapter and layout manager. Later calls reuse the adapter and
        // only replace the record and list before refreshing.
        if (sentenceAdapter == null) {
            sentenceAdapter = new VellaLixRecordAdapter(this, this);
            sentenceAdapter.setRecordEntity(recordCardEntity);
            AppLogger.logVerbose(TAG, "是否有标记：" + (recordCardEntity.getMarkEntityList() != null && recordCardEntity.getMarkEntityList().size() > 0));
            // Both scroll directions are also gated by retryEnabled, so showFeedback can lock the
            // list.
            SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return super.canScrollHorizontally() && retryEnabled;
                }

                @Override
                public boolean canScrollVertically() {
                    return super.canScrollVertically() && retryEnabled;
                }
            };
            sentenceRecyclerView.setLayoutManager(layoutManager);

            sentenceAdapter.setSentenceList(sentenceEntityList);
            sentenceRecyclerView.setAdapter(sentenceAdapter);
        } else {
            sentenceAdapter.setRecordEntity(recordCardEntity);
            sentenceAdapter.setSentenceList(sentenceEntityList);
            sentenceAdapter.refreshList();
        }

        // The location prompt is considered only once a record is present, because
        // checkLocationPermission reads the record's location.
        if(presenter.record != null) {
            checkLocationPermission();
        }
        // Ticks every 200 ms starting 200 ms from now. createProgressTask cancels the previous
        // task, so repeated loads do not stack extra ticks.
        timer.schedule(createProgressTask(), 200L, 200L);
    }

    /**
     * Prompts only when all five hold: a from extra is present, the record has no location, the
     * first-time setting is still true, the location-show setting is true and permission is
     * missing. The first-time setting is cleared at once, so later loads do not prompt again.
     */
    public final void checkLocationPermission(){
        boolean fromNotNull = sourcePage != null;
        boolean locationNull = presenter.record.getLocation() == null;
        boolean firstNoPermission = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FIRST_NO_LOCATION_PERMISSION", true);
        boolean locationShowed = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW", false);
        boolean hasLocationPermission = LocationPermissionHelper.hasLocalPermission(this);
        AppLogger.logDebug(TAG, "fromNotNull:" + fromNotNull + " locationNull:" + locationNull + " firstNoLocationPermission:"+firstNoPermission+" locationShow:"+locationShowed+" hasLocationPermission:"+hasLocationPermission);
        if(fromNotNull && locationNull && firstNoPermission
                && locationShowed && !hasLocationPermission) {
            locationPermissionPending = true;
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FIRST_NO_LOCATION_PERMISSION", false);

            // An open popup is closed before the prompt replaces it in popupWindow.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = PopWindowHelper.getConfirmPopWithBg(this, R.drawable.pop_blue_selector, AndroidUtil.getString(R.string.pop_get_local_permission_title), AndroidUtil.getString(R.string.pop_get_local_permission_summary),
                    AndroidUtil.getString(R.string.permissicn_get), AndroidUtil.getString(R.string.cancel), new PopWindowHelper.ConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                            popupWindow.dismiss();
                            // On confirm the prompt closes and permission is requested.
                            // startLocating is the anonymous listener's own private method and
                            // runs from the request callback.
                            LocationPermissionHelper.requestLocalPermission(CallTranslationRecordDetailActivity.this, this::startLocating);
                        }

                        /**开始获取定位*/
                        private void startLocating() {
                            LocationManager2.getInstance().startLocation();
                            LocationManager2.getInstance().addListener(locationListener);
                        }

                        @Override
                        public void onDismiss() {
                            // Clearing the field lets later checks treat the slot as empty.
                            popupWindow = null;
                            setBackgroundAlpha(1.0F);
                        }

                        @Override
                        public void onCancel2(View view) {
                            popupWindow.dismiss();
                        }
                    });
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            // Dims the page behind the prompt. onDismiss restores full opacity.
            setBackgroundAlpha(0.1F);
        }
    }

    /**
     * When sentences arrive for a record whose call type is not 3, asks the presenter to show the
     * rename dialog with them. Nothing happens once the page is finishing.
     */
    @Override
    public void onEntitiesLoaded(List<SentenceEntity> entities) {

        if(isFinishing()) {
            return;
        }

        if (entities != null && entities.size() > 0) {
            RecordCardEntity cardEntity = presenter.record;
            if (cardEntity != null && 3 != cardEntity.getCallType()) {
                presenter.showRenameDialog(false, entities);
            }
        }
    }

    /**
     * Code 9006 with a RecordStateNotifier for this record closes the page. Code 9005 for this
     * record reloads the audio player. The ids are compared with equals.
     */
    @Override
    public void eventComing(EventMessage<EventPayload> msg) {
        super.eventComing(msg);
        if (msg.getCode() == 9006) {
            if (msg.getData() instanceof RecordStateNotifier) {
                if (presenter != null && presenter.record != null) {
                    AppLogger.logVerbose(TAG, "记录删除， 退出界面");
                    if (((RecordStateNotifier) msg.getData()).getRecordId().equals(presenter.record.getRecordId())) {
                        finish();
                    }
                }
            }
        } else if (9005 == msg.getCode() && msg.getData() instanceof RecordStateNotifier) {
            RecordStateNotifier notifier = (RecordStateNotifier) msg.getData();
            if (notifier != null) {
                if (presenter != null && presenter.record != null) {
                    String recordId = notifier.getRecordId();
                    if (presenter.record.getRecordId().equals(recordId)) {
                        presenter.refreshAudioPlayer();
                    }
                }
            }
        }
    }

    /**
     * Turns the loaded share link and key into the action for the chosen channel: 0 copies the
     * text, 1 shows a QR popup, 2 shares a web page with a thumbnail, 3 and 7 go through
     * ShareVibrateHelper, and 5 passes the link with password to the presenter's e-mail share.
     * Other channel values do nothing.
     */
    @Override
    public void onShareUrlLoaded(GetShareUrlRespose result, int shareChannel) {
        String shareUrl = result.getShare_url();
        String randomKey = result.getRandom_key();
        RecordCardEntity cardEntity = presenter.record;
        // The title is null when no record is loaded. buildShareText and the thumbnail share
        // receive that null.
        String title = cardEntity != null ? cardEntity.getTitle() : null;
        String shareText = CallRecordShareUtil.buildShareText(title, shareUrl, randomKey);
        switch (shareChannel) {
            case 0:
                AndroidUtil.copyToClipboard(getApplicationContext(), shareText);
                showToast(R.string.t_link_has_been_copied);
                break;
            case 1:
                PopWindowHelper.createQrCodePopup(this, shareUrl, randomKey, new PopWindowHelper.ConfirmListener3() {

                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0F);
                    }
                }).showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.1F);
                break;
            case 2:
                // Channel 2 needs a given app package to be installed. If it is missing, a toast
                // is shown and nothing is shared.
                if (!AndroidUtil.isApplicationInstalled(getApplicationContext(), "com.tencent.mm")) {
                    ToastUtils.showMessage(getResources().getString(R.string.shared_wechat_fail_tips));
                    return;
                }
                try {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_iflybuds);
                    // Without a key, the description is just the content line. With a key it
                    // becomes the password label, the key, a newline and then the content line.
                    String description = TextUtils.isEmpty(randomKey)
                            ? getResources().getString(R.string.content_by_ifl)
                            : AndroidUtil.getString(R.string.naccess_password) + "：" + randomKey + "\n"
                            + getResources().getString(R.string.content_by_ifl);
                    WeChatHelper.getInstance().shareWebpageWithThumb(shareUrl, title, description, bitmap, 0);
                } catch (Exception e) {
                    AppLogger.logException(TAG, "shareUrlWithThum err: ", e);
                }
                break;
            case 3:
                ShareVibrateHelper.share(this, 2, shareText, null, "", "com.tencent.mobileqq");
                break;
            case 5:
                String emailText = CallRecordShareUtil.buildUrlWithPassword(shareUrl, randomKey);
                presenter.shareByEmail(emailText);
                break;
            case 7:
                ShareVibrateHelper.share(this, 2, shareText, null, "", "");
                break;
        }
    }

    /**
     * Opens the presenter's rename dialog in its role mode and records an analytics event. Nothing
     * happens once the page is finishing.
     */
    public void onRoleClick() {
        if (isFinishing()) {
            return;
        }
        presenter.showRenameDialog(true, null);
        OpCodeManager.getInstance().onEvent("A0311");
    }

    /**
     * Shows the category picker at the top, preselecting the record's current category. A null
     * category list is replaced by an empty one. Choosing a category goes to the presenter, and
     * dismissing it refreshes the list and restores the background.
     */
    public void showCategoryWindow() {
        AppLogger.logDebug(TAG, "点击-详情页-分组");
        if (isFinishing()) {
            return;
        }
        if (presenter != null && presenter.record != null) {
            List<CategoryEntity> list = UserAccountManager.getInstance().getCategories();
            List<CategoryEntity> categories = list == null ? new ArrayList<>() : list;
            popupWindow = PopWindowHelper.createCategoryPopup(this, UserAccountManager.getInstance().getCategory(presenter.record.getCategory_id()), categories, new PopWindowHelper.CategoryListener() {
                @Override
                public void onManageCategory() {
                    AndroidUtil.startActivity(new Intent(CallTranslationRecordDetailActivity.this, CategoryControlActivity.class));
                }

                @Override
                public void onDismiss() {
                    onRetry2();
                    setBackgroundAlpha(1.0F);
                }

                @Override
                public void onCategorySelected(CategoryEntity entity) {
                    presenter.onCategoryChosen(entity);
                }
            }, true);
            popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
            setBackgroundAlpha(0.1F);
        }
    }

    /**
     * Shows the upload banner and starts uploading the record through the presenter.
     */
    @Override
    public void onLoadMore() {
        if (isFinishing()) {
            return;
        }
        uploadLayout.setVisibility(View.VISIBLE);
        presenter.uploadRecord();
    }

    /**
     * Reopens the speed popup with the current speed and smart-play state. A chosen speed goes to
     * both the presenter and the player label. The smart-play switch is only stored here and takes
     * effect in setCurrentPositionOfAdapter.
     */
    @Override
    public void changeSpeed() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PopWindowHelper.createPlayControlPopup(BaseApp.getAppContext(), playbackSpeed, smartPlayEnabled, false, new PopWindowHelper.BooleanFloatListener() {

            @Override
            public void onFlag(boolean isOpen) {
                smartPlayEnabled = isOpen;
            }

            @Override
            public void onSpeedSelected(float speed) {
                playbackSpeed = speed;
                presenter.setPlayerSpeed(speed);
                playerView.setPlaySpeed(speed);
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0F);
            }
        });
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.1F);
    }

    @Override
    public CallTranslationRecordDetailActivity getActivity() {
        return this;
    }

    /**
     * Passes the value to setBackgroundAlpha; nothing about fonts changes here.
     */
    @Override
    public void setFontScale(float bgAlpha) {
        setBackgroundAlpha(bgAlpha);
    }

    @Override
    public void onPause2() {

    }

    @Override
    public boolean isOverviewPending() {
        return false;
    }

    @Override
    public boolean isEditing() {
        return false;
    }

    /**
     * A feedback that needs a retry locks list scrolling, and any other feedback unlocks it,
     * through retryEnabled.
     */
    @Override
    public void showFeedback(boolean isNeedRetry, String errDes) {
        retryEnabled = !isNeedRetry;
    }

    /**
     * Stops the playing state, sets the player view to idle and refreshes the time display from
     * the presenter.
     */
    @Override
    public void onReset() {
        isPlaying = false;
        AppLogger.logDebug(TAG, "onAudioPause");
        playerView.toIdle();
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void onRetry() {
        isPlaying = false;
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Returns the tip entity last stored by showSpeakerInfo or showShareDialog, which may be null
     * before any tip.
     */
    @Override
    public ProgressInfo getPlayer() {
        return topTipEntity;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Uses the back path, which also saves the record, leaves the page and finishes.
     */
    @Override
    public void dismissDialog() {
        onBackPressed();
    }

    @Override
    public void showSummaryLoading() {
        // This page shows no summary.
    }

    @Override
    public void scrollToTop() {
        // Jumps without animation to adapter position 0.
        sentenceRecyclerView.scrollToPosition(0);
    }

    @Override
    public void refreshContent() {
        if (sentenceAdapter != null) {
            // A full refresh, since the list has no item animator.
            sentenceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideKeyboard() {
        // Only an EditText with focus is handled; the work goes to the base class's EditText
        // overload.
        if (getCurrentFocus() instanceof EditText) {
            hideKeyboard((EditText) getCurrentFocus());
        }
    }

    @Override
    public void showTip(String text) {
        ToastUtils.showMessage(text);
    }

    /**
     * The tip being shown, or last shown. showSpeakerInfo and showShareDialog coordinate through
     * its type and its shown and show-again flags.
     */
    public ProgressInfo topTipEntity;

    public LinearLayout topTipLayout;

    /**
     * Kept as fields so removeCallbacks can cancel them: the dismiss runnable shows a tip again
     * after it hides, and the show runnable hides a tip when its duration ends.
     */
    public Runnable topTipDismissRunnable, topTipShowRunnable;

    public RecyclerView sentenceRecyclerView;

    /**
     * The CARDENTITY extra. The page reloads by this id on refresh and on results for request
     * codes 1 and 4.
     */
    public String cardId;

    public VellaLixRecordAdapter sentenceAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The media session is registered before the card id is checked. onDestroy unregisters it,
        // including when the page finishes early.
        super.onCreate(savedInstanceState);
        AudioRouteManager.getInstance(BaseApp.getAppContext()).registerMediaSession();
        DisplayUtil.setStatusBarStyle(this, false);
        DisplayUtil.setNavigationBarStyle(this, false);
        setContentView(R.layout.activity_call_translation_record_detail);
        cardId = getIntent().getStringExtra("CARDENTITY");
        sourcePage = getIntent().getStringExtra("from");
        // Without a card id there is nothing to load, so the page finishes before any view or
        // presenter is created.
        if (TextUtils.isEmpty(cardId)) {
            finish();
            return;
        }
        if ("NotificationError".equalsIgnoreCase(sourcePage)) {
            RecordingManager.getInstance().resetOpenError();
        }
        // initView runs before the presenter is created and asked to load, so the handler and
        // views exist for any callback it delivers. The waiting dialog shown here is closed in
        // showSentences.
        initView();
        presenter = new NormalDetailPresenter(this, this, sourcePage);
        presenter.loadRecord(cardId);
        showWaitingDialogDefault("");
    }

    public void initView() {
        AppLogger.logDebug(TAG,"initView");
        // The handler is created first because the scroll listener and presenter callbacks send
        // messages through it.
        handler = new PlaybackHandler(this);
        topTipText = (TextView) findViewById(R.id.role_state_tv);
        topTipLayout = (LinearLayout) findViewById(R.id.role_state_layout);
        completeImage = (ImageView) findViewById(R.id.complet);
        dorleLixButton = (ImageView) findViewById(R.id.detail_ai_ask);
        dorleLixButton.setOnClickListener(this);
        rootView = (RelativeLayout) findViewById(R.id.rootview);
        rootView.setOnClickListener(this);
        sentenceRecyclerView = (RecyclerView) findViewById(R.id.record_recycle_view);
        findViewById(R.id.upload_cancel).setOnClickListener(this);
        findViewById(R.id.upload_retry).setOnClickListener(this);
        // When this setting is on, the upload cancel button is hidden, leaving only retry in the
        // banner.
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
            findViewById(R.id.upload_cancel).setVisibility(View.GONE);
        }
        uploadLayout = (FrameLayout) findViewById(R.id.upload_layout);
        uploadImage = (ImageView) findViewById(R.id.upload_img);
        uploadDesc = (TextView) findViewById(R.id.upload_des);
        uploadRetry = (ImageView) findViewById(R.id.upload_retry);
        uploadSeekBar = (SeekBar) findViewById(R.id.upload_seekbar);
        // The upload seek bar only displays progress and cannot be dragged.
        uploadSeekBar.setEnabled(false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_settings_more).setOnClickListener(this);
        findViewById(R.id.iv_copy).setOnClickListener(this);
        // Edit and search stay disabled on this page; copy is enabled or disabled later by
        // showSentences.
        findViewById(R.id.iv_edit).setEnabled(false);
        findViewById(R.id.iv_search).setEnabled(false);

        // 40 dp in pixels is the AI ask button's hidden translationX. shouldAnimateDorleLix compares
        // against the same value.
        dorleLixHideOffset = AndroidUtil.dip2px(this, 40.0F);
        sentenceRecyclerView.addOnScrollListener(scrollListener);
        // With no item animator, refreshList and notifyDataSetChanged redraw rows without change
        // animations.
        sentenceRecyclerView.setItemAnimator(null);

        playerView = (CallTranslationPlayerView) findViewById(R.id.detail_player);
        playerView.setOnPlayerClickListener(this);
        loadingFailView = findViewById(R.id.ll_loading_fail);
        findViewById(R.id.refresh).setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes a location request that was waiting on permission. This covers a permission
        // granted outside the request callback, such as in system settings, and runs once because
        // the flag is cleared.
        if(presenter.record != null && locationPermissionPending && LocationPermissionHelper.hasLocationPermission(this)) {
            LocationManager2.getInstance().startLocation();
            LocationManager2.getInstance().addListener(locationListener);
            locationPermissionPending = false;
        }
    }


    @Override
    public void onRetry2() {
        // Redraws the sentence list. The category popup also calls this when it closes.
        if (sentenceAdapter != null) {
            sentenceAdapter.refreshList();
        }
    }

    @Override
    public void onLoadFinished() {
        // Leaves the page the same way as the back button, including the home-tab jump.
        exitPage(true);
    }

    @Override
    public void onSentenceChanged(SentenceEntity sentence, boolean isOrg) {
        // Marks playback as requested so that, if the audio must be downloaded first, the download
        // callback plays this sentence when done.
        playRequested = true;
        playSentence(sentence, isOrg);
        HashMap<String,Object> param = new HashMap<>();
        param.put("result", "play");
        param.put("entrance", "text");
        OpCodeManager.getInstance().onEvent(isOrg ? "A0336" : "A0337", param);
    }

    /**
     * Only on release, and only while no call is active, does the player resume and seek. For
     * example, releasing at 50 on a 180000 ms track seeks to 90000.
     */
    @Override
    public void onTrackingChanged(boolean touch, int progress) {
        isSeekTouching = touch;

        if(!touch && CallStateManager.getInstance().isIdle()) {
            presenter.resumePlayback();
            int targetPosition = presenter.getTotalDuration() * progress / 100;
            presenter.seekTo(targetPosition);
        }
    }

    /**
     * Forwards channels 0, 1, 2, 3, 5 and 7 to presenter.shareRecord, whose result comes back in
     * onShareUrlLoaded. Each of those channels also logs an analytics event with its own result
     * value.
     */
    public PopWindowHelper.ShareListener2 sharePopupListener = new PopWindowHelper.ShareListener2() {
        @Override
        public void onShareItemSelected(int shareChannel) {
            if (shareChannel == 0 || shareChannel == 1 || shareChannel == 2 || shareChannel == 3 || shareChannel == 5 || shareChannel == 7) {
                presenter.shareRecord(rootView, shareChannel);
            }

            switch (shareChannel) {
                case 0:
                    HashMap<String, Object> flyLinkParam = new HashMap<>();
                    flyLinkParam.put("result", "link");
                    OpCodeManager.getInstance().onEvent("A0309", flyLinkParam);
                    break;
                case 1:
                    HashMap<String, Object> qrcodeParam = new HashMap<>();
                    qrcodeParam.put("result", "twodim");
                    OpCodeManager.getInstance().onEvent("A0309", qrcodeParam);
                    break;
                case 2:
                    HashMap<String, Object> wechatParam = new HashMap<>();
                    wechatParam.put("result", "wechat");
                    OpCodeManager.getInstance().onEvent("A0309", wechatParam);
                    break;
                case 3:
                    HashMap<String, Object> qqParam = new HashMap<>();
                    qqParam.put("result", "qq");
                    OpCodeManager.getInstance().onEvent("A0309", qqParam);
                    break;
                case 5:
                    HashMap<String, Object> emailParam = new HashMap<>();
                    emailParam.put("result", "email");
                    OpCodeManager.getInstance().onEvent("A0309", emailParam);
                    break;
                case 7:
                    HashMap<String, Object> moreParam = new HashMap<>();
                    moreParam.put("result", "more");
                    OpCodeManager.getInstance().onEvent("A0309", moreParam);
                    break;
            }
        }

        // After confirm, the label reflects the stored expiry setting: -1, which is also the
        // default when unset, gives the forever text, and 7, 30 and 365 give their day texts. Any
        // other value leaves the label unchanged.
        @Override
        public void onExpirationClick(TextView textView) {
            PopWindowHelper.createExpirationDatePopup(BaseApp.getAppContext(), new PopWindowHelper.ConfirmListener3() {

                @Override
                public void onConfirm() {
                    int state = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", -1);
                    if (state == -1) {
                        textView.setText(AndroidUtil.getString(R.string.t_valid_forever));
                    } else if (state == 7) {
                        textView.setText(AndroidUtil.getString(R.string.t_valid_for_7));
                    } else if (state == 30) {
                        textView.setText(AndroidUtil.getString(R.string.t_valid_for_30));
                    } else if (state == 365) {
                        textView.setText(AndroidUtil.getString(R.string.t_valid_for_365));
                    }
                }

                @Override
                public void onDismiss() {
                }
            }).showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }

        // After confirm, a stored 0 shows the randomly-generated label; any other value, including
        // the default 1, shows the no-password label.
        @Override
        public void onPasswordClick(TextView textView) {
            PopWindowHelper.createSharePasswordPopup(BaseApp.getAppContext(), new PopWindowHelper.ConfirmListener3() {

                @Override
                public void onConfirm() {
                    int state = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 1);
                    if (state == 0) {
                        textView.setText(AndroidUtil.getString(R.string.t_randomly_generated));
                    } else {
                        textView.setText(AndroidUtil.getString(R.string.t_password_no));
                    }
                }

                @Override
                public void onDismiss() {
                }
            }).showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }

        @Override
        public void onDismiss() {
            // Restores the player view that the share and more menus hide while they are open.
            setBackgroundAlpha(1.0F);
            playerView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_ai_ask:
            {
                // checkCanAskAi runs first, so a tap without network, a too-fast tap, or a tap on
                // a hidden button stops here.
                if(!checkCanAskAi()) {
                    return;
                }

                if (presenter == null || presenter.record == null) {
                    return;
                }
                boolean isCloudOpened = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false);
                boolean hasShow = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AI_ASK_HAS_SHOW", false);
                RecordCardEntity recordEntity = presenter.record;

                // Records with call type 3 only show the unsupported-feature toast.
                if (recordEntity.getCallType() == 3) {
                    showUnsupportedTip();
                    return;
                }

                // The stored cloud auto-upload setting decides which path opens the page; only the
                // cloud path requires a cloud record id.
                if (isCloudOpened) {//已开通云同步
                    AppLogger.logDebug(TAG, "详情页-点击万姆图标-云空间打开");
                    openDorleLixWithCloud(recordEntity, hasShow);
                } else {//未开通云同步
                    AppLogger.logDebug(TAG, "详情页-点击万姆图标-云空间关闭");
                    openDorleLixWithoutCloud(recordEntity, hasShow);
                }
            }
                break;
            case R.id.iv_back:
                exitPage(true);
                break;
            case R.id.iv_copy:
                AppLogger.logDebug(TAG, "点击-详情页-复制");
                presenter.copyText();
                break;
            case R.id.iv_settings_more:
                // An open popup is closed and the menu is built only when a record is loaded.
                if (popupWindow != null)
                {
                    popupWindow.dismiss();
                }
                if (presenter.record == null) {
                    return;
                }
                popupWindow = PopWindowHelper.createMoreWindow(this, presenter.buildSimpleMenuItems(), new PopWindowHelper.ItemClickListener(){
                    @Override
                    public void onItemPopClose(View view) {
                        if(popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onItemSelected(PopEntity data) {
                        PopItemEntity popItemEntity = (PopItemEntity) data;
                        // Disabled menu items are ignored, except Upload and RoleSeparation, which
                        // go on to the switch.
                        if(popItemEntity != null && popItemEntity.isDisabled() && popItemEntity.getItem() != PopItem.UpLoad && popItemEntity.getItem() != PopItem.RoleSeparation) {
                            AppLogger.logVerbose(TAG, "未转写出内容或者正在重新转写，请稍后重试");
                            return;
                        }

                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }

                        PopItem popItem = popItemEntity != null ? popItemEntity.getItem() : null;

                        switch (popItem) {
                            case CopyAll:
                                presenter.copyText();
                                break;
                            // The delete confirmation replaces the menu in popupWindow. Confirming
                            // asks the presenter to delete, and cancelling or dismissing only
                            // closes it.
                            case Delete:
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                if (presenter.record == null) {
                                    return;
                                }
                                popupWindow = PopWindowHelper.createRecordCardPopupNoList(CallTranslationRecordDetailActivity.this, AndroidUtil.getString(R.string.record_delete_confirm), presenter.record, new PopWindowHelper.ConfirmListener() {
                                    @Override
                                    public void onConfirm(View view) {
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                        presenter.deleteRecord(false);
                                    }

                                    @Override
                                    public void onCancel2(View view) {
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        setBackgroundAlpha(1.0F);
                                        popupWindow = null;
                                    }
                                });
                                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                                setBackgroundAlpha(0.1F);
                                break;
                            // A confirmed font change redraws the list so rows pick up the new
                            // size.
                            case Font:
                                PopWindowHelper.createFontPop(CallTranslationRecordDetailActivity.this, new PopWindowHelper.ConfirmListener2() {
                                    @Override
                                    public void onConfirmed() {
                                        sentenceAdapter.refreshList();
                                    }

                                    @Override
                                    public void onDismiss() {
                                        setBackgroundAlpha(1.0F);
                                    }
                                }).showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                                setBackgroundAlpha(0.1F);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Closing the menu clears the slot, restores opacity and shows the player
                        // view again.
                        popupWindow = null;
                        setBackgroundAlpha(1.0F);
                        playerView.setVisibility(View.VISIBLE);
                    }
                });

                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.1F);
                // The player view is hidden while the menu is open so it does not show through the
                // dimmed background.
                playerView.setVisibility(View.GONE);
                break;
            case R.id.iv_share:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The share popup is stored both locally and in popupWindow, so later openers can
                // close it.
                PopupWindow sharePopup = popupWindow = PopWindowHelper.createSharePopup(BaseApp.getAppContext(), sharePopupListener);

                // Without a root view to anchor to, the popup is created but not shown.
                if (rootView == null) {
                    AppLogger.logError(TAG, "showSharePopWindow rootView is null");
                    return;
                }

                sharePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.1F);
                playerView.setVisibility(View.GONE);
                break;
            case R.id.refresh:
            {
                AppLogger.logDebug(TAG, "点击-详情页-刷新");
                // Shows the waiting dialog and reloads the record by card id; showSentences closes
                // the dialog.
                showWaitingDialogDefault("");
                presenter.loadRecord(cardId);
            }
                break;
            case R.id.upload_cancel:
                // Cancels the record's upload and hides the banner at once.
                CloudManager.getInstance().cancelUpload(presenter.record);
                uploadLayout.setVisibility(View.GONE);
                break;
            case R.id.upload_retry:
                // Queues the record for upload again with cloudListener, which reports its
                // progress.
                CloudManager.getInstance().addUploadEntity(presenter.record, cloudListener);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request codes 1 or 4 triggers a reload of the record.
        if ((requestCode == 1 || requestCode == 4) && resultCode == RESULT_OK) {
            presenter.loadRecord(cardId);
        }
    }

    @Override
    public void onBackPressed() {
        // The base class handles the back press first; then canResumePlay is cleared so showError
        // no longer refreshes the display.
        super.onBackPressed();
        canResumePlay = false;
        RecordCardEntity cardEntity = presenter.record;
        // The record is marked as no longer new and the change is saved before leaving.
        if (cardEntity != null) {
            cardEntity.setIsNewItem(false);
            presenter.getRecordRepository().updateShowDetail(presenter.record);
        }

        exitPage(true);
        finish();
    }

    @Override
    public void onDestroy() {
        // Teardown undoes onCreate and later registrations: the media session, cloud and download
        // listeners, presenter, location listener and scroll listener.
        super.onDestroy();
        AudioRouteManager.getInstance(BaseApp.getAppContext()).unregisterMediaSession();
        if (presenter != null) {
            if (presenter.record != null) {
                CloudManager.getInstance().removeListener(presenter.record, cloudListener);
                RecordDownloadHelper.removeItemListener(presenter.record.getRecordId(), TAG);
            }
            presenter.destroy();
        }
        LocationManager2.getInstance().removeListener(locationListener);

        AppLogger.logDebug(TAG, "onDestory");
        if (sentenceRecyclerView != null) {
            sentenceRecyclerView.removeOnScrollListener(scrollListener);
        }
        // Cancelling the timer stops ProgressTask ticks. Clearing the handler drops queued
        // progress messages and any pending tip runnables.
        if(timer != null) {
            timer.cancel();
            timer = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        dismissWaitingDialog();
        AppLogger.logError(TAG,"mCurrentCardEntity 置null");
        sentenceAdapter = null;
        System.gc();
    }

    /**
     * Removes the record's download and cloud listeners, destroys the presenter and finishes.
     * Unless the page was opened from the search page, home tab 1 is opened. isViewRemoved is only
     * logged.
     */
    public final void exitPage(boolean isViewRemoved) {
        AppLogger.logDebug(TAG, "isViewRemoved = " + isViewRemoved);
        if (presenter.record != null ) {
            RecordTransDownloadHelper.getInstance().removeListener(presenter.record, null);
            CloudManager.getInstance().removeListener(presenter.record, cloudListener);
        }
        presenter.destroy();
        finish();
        if (!RecordSearchActivity.class.getSimpleName().equalsIgnoreCase(sourcePage)) {
            TwsHomeActivity.startTargetTab(1);
        }
    }

    @Override
    public void showMessage(String title, String path) {
        // The adapter title is set on the UI thread, so this call works from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLogger.logVerbose(TAG, "初始化标题：" + title);
                // Three spaces are appended. For records whose call type is not 3, the last two
                // are drawn as a 12 dp edit icon. For example, "Call" becomes "Call   " with
                // length 7, and the icon spans indexes 5 to 7.
                String text = title.trim() + "   ";

                int len = text.length();
                SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
                RecordCardEntity curCardEntity = presenter != null ? presenter.record : null;
                if (curCardEntity != null && 3 != curCardEntity.getCallType()) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_title_edit);
                    drawable.setBounds(0, 0, AndroidUtil.dip2px(BaseApp.getAppContext(), 12.0F), AndroidUtil.dip2px(BaseApp.getAppContext(), 12.0F));
                    spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), len - 2, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                sentenceAdapter.setTitle(spannableString);
            }
        });
    }

    /**
     * Moves the progress bar to the percentage played. Only currentPosition is cast, so the
     * multiply and divide run in int. For example, 45000 ms of 180000 gives 25. Nothing changes
     * while the seek bar is held.
     */
    public void updateProgress() {
        if (isSeekTouching) {
            return;
        }
        currentPosition = presenter.getCurrentPosition();
        int totalDuration = presenter.getTotalDuration();
        playerView.setPlayingProgress((int) currentPosition * 100 / totalDuration);
    }

    private void setPlayerTime(int time) {
        playerView.setCurrentTime(DateUtil.formatDurationMs(time));
    }

    @Override
    public void play(boolean isOrg) {
        // Marks playback as requested before starting, so a download that finishes later still
        // plays.
        playRequested = true;
        AppLogger.logVerbose(TAG, "点击播放按钮 " + isOrg);
        playFromButton(isOrg);
        HashMap<String,Object> param = new HashMap<>();
        param.put("result", "play");
        param.put("entrance", "button");
        OpCodeManager.getInstance().onEvent(isOrg ? "A0336" : "A0337", param);
    }

    /**
     * Starts playback from the current position, with no sentence, only when no call is active and
     * no headset dialog is showing; otherwise a wait-until-after-the-call toast is shown.
     */
    public final void playFromButton(boolean isOrg) {
        if (CallStateManager.getInstance().isIdle() && !HeadsetCallManager.getInstance().isDialogActive()) {
            playSentence(null, isOrg);
        }else {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
            AppLogger.logVerbose(TAG, "通话中不处理");
        }
    }

    /**
     * Plays the original (isOrg) or translated track, optionally from a sentence's start. Local
     * audio plays at once and pauses the other track first. Missing audio is downloaded only in
     * download state 0, 3 or 4, with 4 reset to 0 first; other states start nothing.
     */
    public final void playSentence(SentenceEntity sentence, boolean isOrg) {
        if (CallStateManager.getInstance().isIdle() && !HeadsetCallManager.getInstance().isDialogActive() ) {
        } else {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
            AppLogger.logVerbose(TAG, "通话中不处理");
            return;
        }
        RecordCardEntity currentEntity = presenter.record;
        if (currentEntity == null) {
            return;
        }

        AppLogger.logDebug(TAG, "downloadAndPlay: sentence = [" + sentence + "], isOrg = [" + isOrg + "]");
        if (isOrg) {
            if (currentEntity.isAudioLoacl()) {
                if (presenter.isTransPlaying()) {
                    presenter.pauseTrans();
                }
                presenter.playOriginal();
                // 开始播放
                hasActiveSentence = false;
                if (sentence != null) {
                    presenter.seekTo((int) sentence.getAudioStartOffset());
                }

                // Playing clears userDragging at once, so auto-scroll follows the new position
                // without waiting 3 s.
                handler.removeMessages(7);
                handler.sendEmptyMessage(7);
            } else {
                int state = currentEntity.getDownLoadState();
                if (state == 0 || state == 3 || state == 4) {
                    if (state == 4) {
                        presenter.getRecordRepository().updateDownloadState(0, currentEntity.getRecordId());
                    }
                    // Listens under this page's TAG for the record's original audio. On error it
                    // shows a 2 s error tip and reloads; on removal it reloads and shows
                    // downloading; on onResumed it drops itself, reloads the player and plays the
                    // sentence again after 1 s if playback is still requested.
                    RecordDownloadHelper.addItemListener(currentEntity.getRecordId(), TAG, new DownloadListenerAdapter() {

                        @Override
                        public void onError(String url, Exception error) {
                            RecordDownloadHelper.removeItemListener(currentEntity.getRecordId(), TAG);
                            showShareDialog(ProgressInfo.builder().text(AndroidUtil.getString(R.string.data_sync_failed)).showComplete(false).showAgain(false).type(5).duration(2000).build());
                            playerView.toIdle();
                            presenter.loadRecord(presenter.record.getRecordId());
                        }

                        @Override
                        public void onRemoved(String url) {
                            presenter.loadRecord(currentEntity.getRecordId());
                            playerView.toDownloading(true);
                        }

                        @Override
                        public void onResumed(String url) {
                            RecordDownloadHelper.removeItemListener(currentEntity.getRecordId(), TAG);
                            presenter.refreshAudioPlayer();
                            if (playRequested) {
                                // The replay always uses the original track, from the same
                                // sentence, or from the current position when the sentence is
                                // null.
                                playerView.postDelayed(() -> replaySentence(sentence), 1000L);
                            }
                        }

                        private void replaySentence(SentenceEntity entity) {
                            playSentence(entity, true);
                        }
                    });
                    RecordDownloadHelper.download(currentEntity.getRecordId());
                }
            }
        } else {
            // For the translated track, a sentence whose translated start and end are both 0 is
            // skipped without playing. For example, start 0 and end 0 returns, but start 0 and end
            // 3000 plays from 0.
            if (currentEntity.isTransAudioLocal()) {
                long startMs = 0L;
                if (sentence != null) {
                    startMs = sentence.getTransAudioStartOffset();
                    long endMs = sentence.getTransAudioEndOffset();

                    if (0L == startMs && 0L == endMs) {
                        return;
                    }
                }
                if (presenter.isOriginPlaying()) {
                    presenter.pauseOriginal();
                }
                presenter.playTrans();
                // 开始播放
                hasActiveSentence = false;
                if (sentence != null) {
                    presenter.seekTo((int) startMs);
                }

                handler.removeMessages(7);
                handler.sendEmptyMessage(7);
            } else {
                int state = currentEntity.getTransDownLoadState();
                if (state == 0 || state == 3 || state == 4) {
                    if (state == 4) {
                        presenter.getRecordRepository().updateTransDownloadState(0, currentEntity.getRecordId());
                    }

                    // Starts the translated audio download with a callback that remembers the
                    // sentence and track. Only when the download starts does the page reload and
                    // show the downloading state.
                    boolean b = RecordTransDownloadHelper.getInstance().startDownload(this, currentEntity, new DownloadCallback(sentence, isOrg));

                    if(b) {
                        presenter.loadRecord(currentEntity.getRecordId());
                        playerView.toDownloading(false);
                    }
                }
            }
        }

    }

    /**
     * Download callback for the translated audio. It keeps the sentence and track, so playSentence
     * can be called again with them once the file is ready.
     */
    public class DownloadCallback implements DownloadListener2 {

        public SentenceEntity sentence;
        public boolean isOrg;

        public DownloadCallback(SentenceEntity sentence, boolean isOrg) {
            this.sentence = sentence;
            this.isOrg = isOrg;
        }

        @Override
        public void onSuccess(File file) {
            AppLogger.logDebug(TAG, isOrg + "文件下载完成 onFinishDownload: file = [" + file + "]");
            // The player is refreshed so it picks up the new file. Playback resumes 1 s later only
            // if a pause has not cleared playRequested in the meantime.
            presenter.refreshAudioPlayer();
            if (playRequested) {
                playerView.postDelayed(this::playAfterDownload, 1000L);
            }
        }

        private void playAfterDownload() {
            playSentence(sentence, isOrg);
        }

        @Override
        public void onError(Throwable ex) {
            AppLogger.logError(TAG, isOrg + "文件下载失败 onFail: ex = [" + ex + "]");
            // The UI work moves to the main thread: a 2 s error tip, the idle player state, and a
            // reload that updates the download state.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShareDialog(ProgressInfo.builder().text(AndroidUtil.getString(R.string.data_sync_failed)).showComplete(false).showAgain(false).type(5).duration(2000).build());
                    playerView.toIdle();
                    presenter.loadRecord(presenter.record.getRecordId());
                }
            });
        }

        @Override
        public void onStart() {
            if (playerView != null) {
                // The downloading state is applied through the player view's post, on its thread.
                playerView.post(this::refreshPlayerState);
            }
        }

        private void refreshPlayerState() {
            playerView.toDownloading(isOrg);
        }

    }

    /**
     * Updates the highlight first and auto-scrolls only while the user is not dragging. The scroll
     * target is the adapter position one past the first matching group index; for example, index 3
     * scrolls to 4.
     */
    public final void highlightSentences(List<Integer> sentencePositions, List<String> currentHighlightSentenceIds) {
        if (sentenceAdapter == null) {
            return;
        }

        sentenceAdapter.notifyHighlightList(currentHighlightSentenceIds, presenter.isOriginPlayerSelected());

        // 用户拖动列表时不自动滚动
        if(userDragging) {
            return;
        }

        // 滚动逻辑，仅对第一条字幕自动滚动
        if (sentencePositions == null || sentencePositions.isEmpty()) {
            return;
        }
        int i = sentencePositions.get(0) + 1;

        RecyclerView.LayoutManager layoutManager = sentenceRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View itemView = layoutManager.findViewByPosition(i);
        // A row that is not laid out is jumped to directly. A visible row is smooth-scrolled by
        // its top offset so it lines up with the top, only if the list can scroll in that
        // direction and the row is not already there.
        if (itemView == null) {
            sentenceRecyclerView.scrollToPosition(i);
        } else {
            //仅滑动到顶部
            int top = itemView.getTop();
            if (sentenceRecyclerView.canScrollVertically(top)) {
                //如果可以向下滚动
                if (top != 0) {
                    sentenceRecyclerView.smoothScrollBy(0, top);
                }
            }
        }
    }

    /**
     * Checks in order: a validated network, then a click throttle. If the button is hidden, it is
     * slid back and the tap is refused, so the first tap on a hidden button only reveals it.
     */
    public final boolean checkCanAskAi() {
        if (!NetworkManager.getInstance(getApplicationContext()).hasInternetAndValidated()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.network_error));
            return false;
        }

        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug(TAG, "click so fast, slow down");
            return false;
        }

        if (dorleLixHidden) {
            AppLogger.logDebug(TAG, "万姆助手是hide状态，先展示");
            showDorleLixButton();
            return false;
        }
        return true;
    }

    /**
     * Set by play and sentence taps and cleared by pause. The download callbacks read it to decide
     * whether to play after a file arrives.
     */
    public boolean playRequested = false;

    /**
     * Scans every group of sentences for the given position on the selected track. A group index
     * is added when the position lies strictly between the group's first start and last end; a
     * sentence id is added when start <= position < end. The earliest sentence starting after the
     * position is also tracked for smart play.
     */
    public final void setCurrentPositionOfAdapter(int currentPosition) {
        if (sentenceAdapter == null) {
            return;
        }

        List<Integer> sentencePositions = new ArrayList<>();
        List<String> currentHighlightSentenceIds = new ArrayList<>();

        List<List<SentenceEntity>> sentenceLists = sentenceAdapter.getSentenceLists();
        if (sentenceLists == null) {
            return;
        }

        boolean isOriginSelected = presenter.isOriginPlayerSelected();
        // Holds the earliest sentence that starts after the position, found across all groups.
        final SentenceEntity[] nextSentence = {null};
        if (isOriginSelected) {
            for (int index = 0; index < sentenceLists.size(); index++) {
                List<SentenceEntity> sentences = sentenceLists.get(index);
                // A null or empty group ends the whole scan, so nothing is highlighted on that
                // tick.
                if (sentences == null || sentences.size() == 0) {
                    return;
                }

                SentenceEntity firstSentence = sentences.get(0);
                SentenceEntity lastSentence = sentences.get(sentences.size() - 1);

                if (firstSentence.getAudioStartOffset() < currentPosition && currentPosition < lastSentence.getAudioEndOffset()) {
                    sentencePositions.add(index);
                }

                for (SentenceEntity sentence : sentences) {
                    if (sentence.getAudioStartOffset() <= currentPosition && currentPosition < sentence.getAudioEndOffset()) {
                        // 正在播放，用于作为是否设置下次位置标记
                        hasActiveSentence = true;
                        currentHighlightSentenceIds.add(sentence.getSentenceId());
                    }

                    // 获取下次位置
                    if (sentence.getAudioStartOffset() > currentPosition && (null == nextSentence[0] || nextSentence[0].getAudioStartOffset() > sentence.getAudioStartOffset())) {
                        nextSentence[0] = sentence;
                    }
                }
            }
        } else {
            for (int index = 0; index < sentenceLists.size(); index++) {
                List<SentenceEntity> sentences = sentenceLists.get(index);
                if (sentences == null || sentences.size() == 0) {
                    return;
                }

                // On the translated track, the group's range starts at the first sentence with a
                // nonzero translated start; a group without one is skipped.
                SentenceEntity firstSentence = findFirstTransSentence(sentences);
                if (null == firstSentence) {
                    continue;
                }

                SentenceEntity lastSentence = sentences.get(sentences.size() - 1);
                if (firstSentence.getTransAudioStartOffset() < currentPosition && currentPosition < lastSentence.getTransAudioEndOffset()) {
                    sentencePositions.add(index);
                }

                for (SentenceEntity sentence : sentences) {
                    if (sentence.getTransAudioStartOffset() <= currentPosition && currentPosition < sentence.getTransAudioEndOffset()) {
                        // 正在播放，用于作为是否设置下次位置标记
                        hasActiveSentence = true;
                        currentHighlightSentenceIds.add(sentence.getSentenceId());
                    }

                    // 获取下次位置
                    if (sentence.getTransAudioStartOffset() > currentPosition && (null == nextSentence[0] || nextSentence[0].getTransAudioStartOffset() > sentence.getTransAudioStartOffset())) {
                        nextSentence[0] = sentence;
                    }
                }
            }
        }
        highlightSentences(sentencePositions, currentHighlightSentenceIds);
        // Smart play acts once when playback leaves a sentence into a gap. It seeks to the next
        // sentence only if that is more than 2000 ms away. For example, at 10200 with the next
        // sentence at 15000, the gap is 4800 and the player seeks; with the next sentence at
        // 11500, the gap is 1300 and playback continues.
        if (smartPlayEnabled && hasActiveSentence && currentHighlightSentenceIds.size() == 0) {
            hasActiveSentence = false;
            if (isOriginSelected) {
                if (nextSentence[0] != null && nextSentence[0].getAudioStartOffset() - currentPosition > 2000L) {
                    AppLogger.logVerbose(TAG, "智能播放，跳转下一句开头");
                    presenter.seekTo((int) nextSentence[0].getAudioStartOffset());
                }
            } else {
                if (nextSentence[0] != null && nextSentence[0].getTransAudioStartOffset() - currentPosition > 2000L) {
                    AppLogger.logVerbose(TAG, "智能播放，跳转下一句开头");
                    presenter.seekTo((int) nextSentence[0].getTransAudioStartOffset());
                }
            }
        }
    }

    /**
     * Returns the first sentence whose translated start is nonzero, or null for a null or empty
     * list or when all starts are 0. For example, starts of 0, 0 and 4200 return the third
     * sentence.
     */
    public final SentenceEntity findFirstTransSentence(List<SentenceEntity> sentences) {
        if (null == sentences || sentences.isEmpty()) {
            return null;
        }

        SentenceEntity first = sentences.get(0);
        for (int index = 0; first.getTransAudioStartOffset() == 0L; index++) {
            if (sentences.size() > index + 1) {
                first = sentences.get(index + 1);
            } else {
                return null;
            }
        }

        return first;
    }

    @Override
    public void pause(boolean isOrg) {
        // Clearing playRequested stops any pending download replay from starting playback after
        // the pause.
        playRequested = false;
        AppLogger.logVerbose(TAG, "点击暂停按钮 " + isOrg);

        pausePlayback(isOrg);
    }

    /**
     * Pauses the chosen track only if its audio is on the device and then clears userDragging. The
     * player view is set to idle in every case.
     */
    public final void pausePlayback(boolean isOrg) {
        // 暂停播放
        if (isOrg) {
            if (presenter.record.isAudioLoacl()) {
                presenter.pauseOriginal();

                handler.removeMessages(7);
                handler.sendEmptyMessage(7);
            }
        } else {
            if (presenter.record.isTransAudioLocal()) {
                presenter.pauseTrans();

                handler.removeMessages(7);
                handler.sendEmptyMessage(7);
            }
        }

        playerView.toIdle();
    }

    @Override
    public void onPlayStarted() {
        // Marks playback as running, which lets ProgressTask post ticks, shows the playing state
        // for the selected track and refreshes the display through message 2.
        isPlaying = true;
        AppLogger.logDebug(TAG, "onAudioStart");
        playerView.toPlaying(presenter.isOriginPlayerSelected());
        handler.sendMessage(handler.obtainMessage(2));
    }

    /**
     * A TimerTask can be scheduled only once, so each call makes a new task and cancels the
     * previous one, which stops its ticks.
     */
    public final TimerTask createProgressTask() {
        if(progressTask != null) {
            progressTask.cancel();
        }

        progressTask = new ProgressTask();
        return progressTask;
    }

    /**
     * Does anything only while the button is hidden. It slides from the current offset back to 0
     * and, when the slide ends, clears both the hidden and animating flags.
     */
    public final void showDorleLixButton() {
        if (dorleLixHidden && dorleLixButton != null) {
            cancelSlideAnimation();
            slideAnimator = AnimationUtil.translateXWithAction(dorleLixButton, dorleLixButton.getTranslationX(), 0.0F, () -> {
                resetDorleLixFlags();
            });
            synchronized (this) {
                animatingDorleLix = true;
            }
            slideAnimator.start();
        }
    }

    public final void showUnsupportedTip() {
        ToastUtils.showMessage(AndroidUtil.getString(R.string.t_example_no_func));
    }

    public final void cancelSlideAnimation() {
        // Only a running animator is cancelled; a finished or missing one is left alone.
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
        }
    }

    /**
     * A slide starts only from a resting end and when none is running. Scrolling down starts one
     * only at translationX 0, and scrolling up only at exactly the 40 dp offset. For example, dy
     * 12 at 0 slides out, while a button halfway there does not move.
     */
    public final boolean shouldAnimateDorleLix(int dy) {
        View view = dorleLixButton;
        boolean shouldAnimate = false;
        if (view != null && !animatingDorleLix) {
            int translationX = (int) view.getTranslationX();
            int hideOffset = AndroidUtil.dip2px(this, 40.0F);
            if (dy > 0 && translationX == 0 || dy < 0 && translationX == hideOffset) {
                shouldAnimate = true;
            }
        }
        return shouldAnimate;
    }

    /**
     * A cloud record id is required; without one a toast is shown. Otherwise an analytics event is
     * logged and the page opens in cloud mode.
     */
    public final void openDorleLixWithCloud(RecordCardEntity recordEntity, boolean hasShow) {
        if (TextUtils.isEmpty(recordEntity.getCloudRecordId())) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.todo_cloud_none));
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("entrance", "detail");
        OpCodeManager.getInstance().onEvent("A0303", params);
        openDorleLixPage(recordEntity, hasShow, true);
    }

    public final void openDorleLixWithoutCloud(RecordCardEntity recordEntity, boolean hasShow) {
        openDorleLixPage(recordEntity, hasShow, false);
    }

    /**
     * On the first use, the intro popup is shown and the stored shown-flag is set at once, so the
     * popup does not appear again even if it is dismissed without confirming. Later uses open the
     * page directly.
     */
    public final void openDorleLixPage(RecordCardEntity recordEntity, boolean hasShow, boolean isOpenCloud) {
        if (!hasShow) {
            AppLogger.logDebug(TAG, "详情页-启动万姆-首次启动");
            showDorleLixPopup(recordEntity, isOpenCloud);
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_AI_ASK_HAS_SHOW", true);
        } else {
            AppLogger.logDebug(TAG, "详情页-启动万姆-非首次启动");
            startDorleLixActivity(recordEntity, isOpenCloud);
        }
    }

    /**
     * Closes any open popup and shows the intro. Confirming opens the page, and dismissing
     * restores the background.
     */
    public final void showDorleLixPopup(RecordCardEntity recordEntity, boolean isOpenCloud) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PopWindowHelper.showInfoAskTipPopup(BaseApp.getAppContext(), new PopWindowHelper.ConfirmListener3() {

            @Override
            public void onConfirm() {
                startDorleLixActivity(recordEntity, isOpenCloud);
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0F);
            }
        });
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.1F);
    }

    public final void startDorleLixActivity(RecordCardEntity recordEntity, boolean isOpenCloud) {
        // The view model is taken from the application-level owner, so its chat session is shared
        // across pages; the second get below returns the same instance.
        DorleLixViewModel viewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class);
        // 当前是否有会话
        String chatId = viewModel.getChatIdLiveData().getValue();
        boolean hasChatId = !TextUtils.isEmpty(chatId);
        // 是否有当前录音
        RecordCardEntity currentEntity = presenter.record;
        boolean hasRecord = currentEntity != null;

        AppLogger.logDebug(TAG, "云空间是否打开：" + isOpenCloud);
        AppLogger.logDebug(TAG, "当前是否有会话：" + chatId);
        AppLogger.logDebug(TAG, "云空间当前会话的recordId：" + String.valueOf(viewModel.getRecordIds().getValue()));
        AppLogger.logDebug(TAG, "当前recordId：" + (hasRecord ? currentEntity.getCloudRecordId() : "当前记录为空"));
        // With cloud on, an open chat and a record, the session is cleared when the ask list is
        // null, or is non-empty and lacks this record's cloud id. For example, a list of a and b
        // with the current record c clears it; an empty list or one containing c keeps it.
        if (isOpenCloud && hasChatId && hasRecord) { // 云空间打开，且当前有会话
            List<String> recordIds = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).getRecordIdsForAsk();
            String curCloudRecordId = currentEntity.getCloudRecordId();
            boolean shouldReset = !(recordIds != null && (recordIds.contains(curCloudRecordId) || recordIds.isEmpty()));
            if (shouldReset) {
                viewModel.clearSession();
                AppLogger.logDebug(TAG, "云空间打开，当前有会话且与会话不同，执行reset操作");
            }
        }
        // The page receives the local record id, a from value of recordDetail and the cloud flag.
        Intent intent = new Intent(getActivity(), DorleLixActivity.class);
        intent.putExtra("recordId", recordEntity.getRecordId());
        intent.putExtra("from", "recordDetail");
        intent.putExtra("isOpenCloud", isOpenCloud);
        startActivity(intent);
    }

    /**
     * Read by showError to decide whether to refresh the display; onBackPressed clears it.
     */
    public boolean canResumePlay;

}
