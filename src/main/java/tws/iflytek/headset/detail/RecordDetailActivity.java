/*
 * Runs the detail page of one recording: playback with sentence highlighting, transcript tabs,
 * find-and-replace, a top progress tip for offline text conversion and speaker separation, cloud
 * upload state, menus and sharing. onCreate takes the record id from the CARDENTITY extra and has
 * NormalDetailPresenter load it. The presenter answers through DetailView callbacks, chiefly
 * showSentences, which fills the views and registers asrListener and dataManager for that record.
 * Callbacks reach the UI through DetailHandler messages and through RecordViewModel LiveData
 * observed in initData. Most popups live in popupWindow, and opening one dismisses the one held
 * there. onDestroy and exitPage detach the listeners and destroy the presenter.
 */
package tws.iflytek.headset.detail;

import android.animation.ObjectAnimator;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;
import androidx.viewpager2.widget.ViewPager2;
import com.tencent.map.geolocation.TencentLocation;
import cloud.zallario.CloudManager;
import cloud.CloudStatusListener;
import io.reactivex.disposables.Disposable;
import app.location.LocationManager2;
import log.AppLogger;
import player.base.PlayerListener;
import app.recorddetail.RecordDetailPagerAdapter;
import recordui.SentenceListener;
import widget.RecordMenuDialog;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.cloud.CloudViewModel;
import tws.iflytek.headset.detail.view.RecordAppbarLayoutViewController;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;
import tws.iflytek.ui.view.RecordPlayLayoutViewController;
import android.os.Bundle;
import adapter.ProgressInfo;
import network.NetworkManager;
import app.cloud.UploadListener;
import jallelin.JalleLinEntity;
import cloud.zallario.UploadCallback;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.ToastUtil;
import app.todo.RecordAiManager;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.widget.RadioGroup;
import androidx.lifecycle.Lifecycle;
import com.google.android.material.appbar.AppBarLayout;
import java.io.File;
import cloud.zallario.CloudEntity;
import export.PlayStatus;
import record.FileRecordManager;
import app.state.SearchViewStatus;
import app.recordshare.CallRecordShareUtil;
import app.util.HandlerProxy;
import tws.iflytek.headset.engien.entity.WebViTitlesBean;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AnimationUtil;
import tws.iflytek.headset.voiceprint.SentenceChooseActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import android.widget.FrameLayout;
import androidx.lifecycle.ViewModelProvider;
import analytics.OpCodeManager;
import app.voice.FontSizeConfig;
import java.util.HashMap;
import java.util.List;
import settings.SettingsCache;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.detail.ai.DorleLixActivity;
import tws.iflytek.headset.detail.ai.DorleLixViewModel;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.support.ktx.RecordDetailActivityKt;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.popwindow.PopEntity;
import tws.iflytek.ui.popwindow.PopItem;
import tws.iflytek.ui.popwindow.PopItemEntity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.TextView;
import com.donkingliang.labels.LabelsView;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import app.cloud.OfflineAsrEngine;
import app.call.HeadsetCallManager;
import event.EventMessage;
import event.EventPayload;
import app.state.PlayInfo;
import recordstate.RecordStateNotifier;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.FileSizeFormatter;
import tws.iflytek.ui.photo.PhotoDetailActivity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import app.home2.ClickFilter;
import app.share2.ShareVibrateHelper;
import app.wechat.WeChatHelper;
import helper.RecordDetailHelper;
import app.state.SearchResult;
import support.RecordDetailSupport;
import tws.iflytek.headset.captions.CaptionsRecordingActivity;
import tws.iflytek.headset.jallelin.JalleLinManager;
import tws.iflytek.headset.veldebex.view.CallRecordingActivity;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;
import android.app.Activity;
import android.os.Handler;
import java.util.ArrayList;
import tws.iflytek.headset.veldebex.CategoryControlActivity;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.permission.sdk23.LocationPermissionHelper;
import tws.retrofit.bean.responsebody.CategoryEntity;
import audio.AudioRouteManager;
import app.net.ResponseCallback2;
import display.DisplayUtil;
import com.garritia.base.Outcome;
import state.DetailState;
import tws.iflytek.headset.detail.view.DetailStateView;
import tws.iflytek.headset.engien.entity.WebViOverviewBean;
import tws.iflytek.headset.voiceprint.VoicePrintSettingActivity;
import tws.iflytek.support.ktx.RecordViewModelKt;
import tws.iflytek.ui.call_records.RecordSearchActivity;
import java.lang.ref.WeakReference;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The activity is the presenter's DetailView, the click listener for the ids handled in onClick,
 * and the SentenceListener for sentence taps. Its state sits in public fields, and the static
 * accessors at the end of the class expose them to inner listeners and other classes.
 */
public class RecordDetailActivity extends BaseVBActivity<ActivityRecordDetailLayout2Binding> implements
	DetailView, View.OnClickListener, SentenceListener {

	/**
	 * Set true by onPlayStarted and false by showEmpty, showSummaryLoading and scrollToTop. Each
	 * of these changes is followed by message 2, which refreshes the time display through
	 * DetailHandler.
	 */
	public boolean isPlaying;
	public boolean isEditing;
	/**
	 * Last playback time in milliseconds. DetailHandler message 1 writes it through
	 * setCurrentPosition before it refreshes the highlight.
	 */
	public long currentPosition;
	/**
	 * Created in initView. Before that it is null, and every sendEmptyMessage or obtainMessage
	 * call made on it would throw.
	 */
	public DetailHandler handler;
	public SetCallerNameDialog setCallerNameDialog;
    public boolean isLoading = false;
	/**
	 * showError sends message 2 only while this is true. onBackPressed clears it before leaving
	 * the page.
	 */
	public boolean hasPendingUpdate;
	public int currentPageIndex;
    /**
     * True while a slide animation of the detailDorleLix button is running. canSlideBy refuses new
     * slides while it is set. Writes happen inside synchronized(this) blocks, and each animation's
     * end action clears it.
     */
    public boolean hasPopupShown = false;
	public RecordMenuDialog menuDialog;
	public Runnable pendingRunnable;
	public Runnable delayedRunnable;
	public Disposable playDisposable;
	public RecordAppbarLayoutViewController appbarController;
	public RecordPlayLayoutViewController playLayoutController;
	public RecordDetailPagerAdapter pagerAdapter;
	public RecordViewModel recordViewModel;
	public CloudViewModel cloudViewModel;
	public SelraTiaViewModel selraTiaViewModel;
	/**
	 * Not read by any of the methods in this class.
	 */
	public int selectedIndex;
	public ObjectAnimator loadingAnimator;
	/**
	 * Created in onCreate after super.onCreate returns. Many methods dereference it without a null
	 * check, so they assume onCreate has already run.
	 */
	public NormalDetailPresenter presenter;
	public String recordId;
	public boolean isTransferring;
	/**
	 * Holds the KEY_SEARCH_CONTENT extra from onCreate, which is a search keyword.
	 * checkRoleSeparationSentences and searchCloudRecordText search the transcript for it.
	 */
	public String cloudRecordId;
	public String filePath;
	/**
	 * The popup held by the page. Most code that opens a popup first dismisses whatever is stored
	 * here, and most popup onDismiss handlers set it back to null.
	 */
	public PopupWindow popupWindow;
	public boolean isRecognizing;
	/**
	 * In this class it records whether detailDorleLix was last slid out to the currentPosition3
	 * offset. slideContent* set it from the scroll sign, resetSlideFlags clears it, and
	 * checkActionAllowed and startSlideAnimation read it.
	 */
	public boolean isDestroyed = false;
	public boolean isPaused = false;

	/**
	 * 管理各分段播放进度
	 */
	public final SparseArray<Disposable> disposableMap = new SparseArray<>();

	// 定位结果回调：记录卡没有位置时写入定位地址并同步到头部、本地和云端
	public final LocationManager2.LocationCallback locationCallback = new LocationManager2.LocationCallback() {
		// Runs only when the location text is non-empty and the presenter holds a record.
		// getPresenter is called again at each step, so every write goes to whatever
		// presenter.record is at that moment.
		@Override
		public void onLocationSuccess(boolean isCatch, TencentLocation amapLocation, String location) {
			if (!TextUtils.isEmpty(location) && RecordDetailActivity.getPresenter(RecordDetailActivity.this).record != null) {
				AppLogger.logError("RecordDetailActivity",
					"location:" + location + ", location: "
						+ RecordDetailActivity.getPresenter(RecordDetailActivity.this).record.getLocation());
				// A record that already has a location keeps it. The method returns before any
				// toast, field write or sync happens.
				if (!TextUtils.isEmpty(RecordDetailActivity.getPresenter(RecordDetailActivity.this).record.getLocation())) {
					return;
				}
				ToastUtils.showMessage(AndroidUtil.getString(tws.iflytek.headset.R.string.grant_loacal_permission));
				// Location text is written first; the coordinates follow only when a
				// TencentLocation is supplied. They are stored as strings through "" + double, so
				// longitude 116.4 becomes "116.4".
				RecordDetailActivity.getPresenter(RecordDetailActivity.this).record.setLocation(location);
				if (amapLocation != null) {
					AppLogger.logDebug("RecordDetailActivity", "\u8bbe\u7f6e\u5f55\u97f3\u4f4d\u7f6e");
					RecordDetailActivity.getPresenter(RecordDetailActivity.this).record.setEndLang("" + amapLocation.getLongitude());
					RecordDetailActivity.getPresenter(RecordDetailActivity.this).record.setEndtLat("" + amapLocation.getLatitude());
				}
				//将地址同步到头部区域
				getBinding().recordHeader.setLocation(location);
				//保存到本地
				RecordDetailActivity.getPresenter(RecordDetailActivity.this).getRecordRepository()
					.updateLocation(RecordDetailActivity.getPresenter(RecordDetailActivity.this).record, location);
				// The repository update runs for every record, while the cloud address update runs
				// only for records whose isCloud() is true.
				if (RecordDetailActivity.getPresenter(RecordDetailActivity.this).record.isCloud()) {
					AppLogger.logDebug("RecordDetailActivity",
						"\u4f4d\u7f6e\u4fe1\u606f\u83b7\u53d6\u6210\u529f\uff0c\u66f4\u65b0\u5730\u5740\u4fe1\u606f");
					CloudManager.getInstance().updateAddress(RecordDetailActivity.getPresenter(RecordDetailActivity.this).record, location);
				}
			} else {
				AppLogger.logError("RecordDetailActivity", "\u83b7\u53d6\u5b9a\u4f4d\u4e3a\u7a7a");
			}
		}

		// A failure is only logged. The callback stays registered with LocationManager2 until
		// onDestroy removes it.
		@Override
		public void onLocationFailed(int errorCode, String errorInfo, TencentLocation amapLocation, String location) {
			AppLogger.logError("RecordDetailActivity", "\u83b7\u53d6\u5b9a\u4f4d\u5931\u8d25" + errorInfo);
		}
	};
    public final String tag = "RecycleBin";
	public boolean isFirstLoad;
	public boolean isScrolling;
	public float downY;
	public boolean isSeeking;
	public PlayerListener playerListener;
	public CloudStatusListener cloudStatusListener;
	public boolean isKeyboardShown;
	public boolean needRefresh;

    /**
     * Runnable form of clearSpeakerSelection, which clears the view model's search keyword and
     * hasPendingSpeakerReg.
     */
    public final Runnable hideControlsTask = () -> clearSpeakerSelection();
	public Runnable topTipDismissTask;
    /**
     * Starts at normal speed 1.0. It is handed to the play control popup and replaced by
     * setPlaySpeed whenever the user picks a speed.
     */
    public float playSpeed = 1.0F;
	public ResultReceiver inputResultReceiver;
	public int keyboardHeight;
    /**
     * Registered in initListener and unregistered in onDestroy. While the user drags between
     * transcript tabs it asks the handler to hide the floating sentence menu.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // scrolling the pager notifies the handler
            if (handlerOf(RecordDetailActivity.this) != null && Math.abs(positionOffset) > 0.0F) {
                handlerOf(RecordDetailActivity.this).sendEmptyMessage(9);
            }
        }
    };
    public long lastTime;
    public boolean showView;
    public Disposable disposable;
    public RecordAppbarLayoutViewController bottomBar;
    public boolean showContinuePlayTips = false;
    /**
     * changePosition scrolls the transcript to the playing sentence only while this is false. It
     * starts true.
     */
    public boolean isAutoScroll = true;
    public boolean seekFlag = false;

    /*处理音频 离线转文字回调*/
    public final UploadListener asrListener = new UploadListener() {

        // Unlike the other callbacks here, this body is not posted through runOnUiThread. It is
        // skipped when the tip already shown has state 2 (in progress), so a repeated start does
        // not rebuild the tip.
        @Override
        public void onStart(JalleLinEntity entity) {
            AppLogger.logDebug("RecordDetailActivity", "非实时转文字 entity=" + entity);
            if (mTopTipEntity == null || mTopTipEntity.getState() != 2) {
                setPageState(2);
                // showDuration is a length in seconds; the tip text divides it by 60 to get
                // minutes. 1 is the fallback when no record is loaded.
                int showDuration;
                if (getPresenter(RecordDetailActivity.this) != null && getPresenter(RecordDetailActivity.this).record != null) {
                    showDuration = getPresenter(RecordDetailActivity.this).record.getShowDuration();
                } else {
                    showDuration = 1;
                }
                // Elapsed time is cut to whole seconds before scaling. Example: a start 30 s ago
                // with showDuration 120 gives 30*100/120 = 25. A start 200 s ago gives 166, which
                // the cap below lowers to 90.
                int progress = (int) ((System.currentTimeMillis() - entity.getStartTime()) / 1000L * 100L / showDuration);
                AppLogger.logVerbose("RecordDetailActivity", "progress:" + progress);
                // The estimate never passes 90, so the bar cannot look finished before onFinish
                // arrives.
                if (progress > 90) {
                    progress = 90;
                }
                // Type 1 is speaker separation, any other type is text conversion. The minute text
                // uses integer division: 150 s shows 2 and 45 s shows 0.
                if (entity.getType() == 1) {//角色分离
                    AppLogger.logDebug("RecordDetailActivity", "非实时转文字 正在区分说话人...");
                    showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.record_disting))
                            .progress(progress).duration(showDuration).state(2).build());
                    getBinding().tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.role_about_minutes), showDuration / 60));
                } else {//转文字
                    AppLogger.logDebug("RecordDetailActivity", "非实时转文字 正在转文字...");
                    showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.converting))
                            .progress(progress).duration(showDuration).state(2).build());
                    getBinding().tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.about_minutes), showDuration / 60));
                }
            }
        }

        @Override
        public void onSuccess(JalleLinEntity entity) {
            // The UI is updated only when the record has no usable transcript (null, empty or
            // isNoneRecognize). A record with sentences keeps its content view untouched.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AppLogger.logVerbose("RecordDetailActivity", "onUpLoadComplete");
                    if (entity == null) return;
                    if (getPresenter(RecordDetailActivity.this).record == null || getPresenter(RecordDetailActivity.this).record.getSentenceList() == null || getPresenter(RecordDetailActivity.this).record.getSentenceList().size() == 0 || getPresenter(RecordDetailActivity.this).record.isNoneRecognize()) {
                        // A non-empty upload map means parts are still being sent, so the generic
                        // processing layout shows. An empty map means the local part is done, and
                        // the timed progress layout shows instead.
                        if (entity.getUpLoadMap() != null && entity.getUpLoadMap().size() != 0) {
                            getBinding().llProcessing.setVisibility(View.VISIBLE);
                            getBinding().tvConvertTip.setVisibility(View.INVISIBLE);
                            getBinding().llConvertProgress.setVisibility(View.GONE);
                        } else {//本地转文字全部完成 服务器处理中
                            int showDuration;
                            if (getPresenter(RecordDetailActivity.this).record != null) {
                                showDuration = getPresenter(RecordDetailActivity.this).record.getShowDuration();
                            } else {
                                showDuration = 1;
                            }
                            int progress = (int) ((System.currentTimeMillis() - entity.getStartTime()) / 1000L * 100L / showDuration);
                            AppLogger.logVerbose("RecordDetailActivity", "progress:" + progress);
                            if (progress > 90) {
                                progress = 90;
                            }
                            getBinding().tvConvertTip.setVisibility(View.VISIBLE);
                            getBinding().llProcessing.setVisibility(View.GONE);
                            getBinding().llConvertProgress.setVisibility(View.VISIBLE);
                            // For isNotWhite records the layouts are switched, but the tip and
                            // minute text are not refreshed.
                            if (getPresenter(RecordDetailActivity.this).record != null && !getPresenter(RecordDetailActivity.this).record.isNotWhite()) {
                                if (entity.getType() != 1) {//转文字
                                    getBinding().tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.about_minutes), showDuration / 60));
                                    showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.converting))
                                            .progress(progress).duration(showDuration).state(2).build());
                                } else {//角色分离
                                    getBinding().tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.role_about_minutes), showDuration / 60));
                                    showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.record_disting))
                                            .progress(progress).duration(showDuration).state(2).build());
                                }
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onError(JalleLinEntity entity, int code, String errorString) {
            // The error tip uses state 5 (error style), has no close button and no auto-dismiss,
            // and carries a 2000 delay. Its text depends on the network code and on whether the
            // upload map is empty.
            runOnUiThread(() -> {
                AppLogger.logVerbose("RecordDetailActivity", "onReRecError");
                if (getPresenter(RecordDetailActivity.this) != null && getPresenter(RecordDetailActivity.this).record != null) {
                    getBinding().llConvertProgress.setVisibility(View.GONE);
                    String errorMsg;
                    // Both branches choose a type-specific failure text when the upload map is
                    // null or empty. They differ only in the fallback text used while uploads were
                    // still pending.
                    if (code == 991004) {//没有网络
                        if (entity != null && ((entity.getUpLoadMap() == null || entity.getUpLoadMap().isEmpty()))) {
                            errorMsg = entity.getType() == 1 ? AndroidUtil.getString(R.string.failed_to_distinguish) : AndroidUtil.getString(R.string.text_transfer_failed);
                        } else {
                            errorMsg = "录音处理失败，请检查网络后重试";
                        }
                    } else {
                        if (entity != null && ((entity.getUpLoadMap() == null || entity.getUpLoadMap().isEmpty()))) {
                            errorMsg = entity.getType() == 1 ? AndroidUtil.getString(R.string.failed_to_distinguish) : AndroidUtil.getString(R.string.text_transfer_failed);
                        } else {
                            errorMsg = "录音处理失败，请稍后重试";
                        }
                    }
                    showShareDialog(ProgressInfo.builder().title(errorMsg)
                            .showCloseButton(false)
                            .autoDismiss(false)
                            .state(5)
                            .delay(2000)
                            .build());

                    // With code 991014 only the tip is shown. Page state and the in-separation
                    // flag are left as they were.
                    if (code == 991014) {
                        return;
                    }
                    // A failed text conversion switches the page to state 4, the failed-transcript
                    // layout. A failed separation, or a null entity, gives a toast and hides the
                    // tip through showSpeakerInfo.
                    if (entity != null && entity.getType() != 1) {
                        setPageState(4);
                    } else {
                        AppLogger.logVerbose("RecordDetailActivity", " 角色分离失败");
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.detachment_failed));
                        showSpeakerInfo(ProgressInfo.builder()
                                .state(2).build());
                    }
                    if (getPresenter(RecordDetailActivity.this).record != null) {
                        // Clearing the flag lets onSentenceChanged accept taps for playback again.
                        getPresenter(RecordDetailActivity.this).record.setInRoleSeparation(false);
                    } else {
                        AppLogger.logError("RecordDetailActivity", "mCurrentCardEntity  null 4");
                    }
                    if (entity != null && !NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                        errorMsg = AndroidUtil.getString(R.string.network_error);
                    }
                }
            });
        }

        @Override
        public void onProgress(JalleLinEntity entity, long progress, long maxProgress) {
            // Completed sentences count 100 each and the current upload adds its own fraction.
            // Example: check map 3, upload map 2, progress 50 of 100 gives (300+50)/500*100 = 70.
            // The value is stored only when it differs from reRecognizeProgress, which keeps the
            // log quiet.
            runOnUiThread(() -> {
                if (entity != null) {
                    int allSentences = entity.getCheckResultMap().size() + entity.getUpLoadMap().size();
                    int lastSentences = entity.getCheckResultMap().size();
                    int currentProgress = (int) ((float) (lastSentences * 100 + (int) ((float) progress / maxProgress * 100.0F)) / (allSentences * 100) * 100.0F);
                    if (currentProgress != reRecognizeProgressOf(RecordDetailActivity.this)) {
                        setReRecognizeProgress(RecordDetailActivity.this, currentProgress);
                        AppLogger.logVerbose("RecordDetailActivity", "  reRecognizer progress:" + reRecognizeProgressOf(RecordDetailActivity.this) + "   allSen:" + allSentences + "  lastSen:" + lastSentences);
                    }
                }
            });
        }

        @Override
        public void onCancel(JalleLinEntity entity) {
            // This callback marks the start of reprocessing. For text conversion in entity state 2
            // or 3, the record's re-recognition state becomes 2 and is persisted before any layout
            // change.
            runOnUiThread(() -> {

                AppLogger.logVerbose("RecordDetailActivity", "onReRecStart ：" + entity.getRecordId() + " --  " + entity.getType() + "  句子：" + ((getPresenter(RecordDetailActivity.this).record != null && getPresenter(RecordDetailActivity.this).record.getSentenceList() != null) ? getPresenter(RecordDetailActivity.this).record.getSentenceList().size() : 0));
                if (entity.getType() != 1 && ((entity.getState() == 3) || (entity.getState() == 2))) {
                    getPresenter(RecordDetailActivity.this).record.setHasBeenReRecState(2);
                    getPresenter(RecordDetailActivity.this).getRecordRepository().updateCardEntity(getPresenter(RecordDetailActivity.this).record);
                }


                // The converting animation replaces the content only for text conversion on a
                // record without a usable transcript.
                if ((entity.getType() != 1) && (getPresenter(RecordDetailActivity.this).record == null || getPresenter(RecordDetailActivity.this).record.getSentenceList() == null || getPresenter(RecordDetailActivity.this).record.getSentenceList().size() == 0 || getPresenter(RecordDetailActivity.this).record.isNoneRecognize())) {
                    getBinding().llConverting.setVisibility(View.VISIBLE);
                    getBinding().convertAnimView.setVisibility(View.VISIBLE);
                    getBinding().clContent.setVisibility(View.GONE);
                }

                // The content view is hidden on every call, whether or not the branch above ran.
                getBinding().clContent.setVisibility(View.GONE);
                if (getPresenter(RecordDetailActivity.this).record != null) {
                    // Set for both types. From here on, onSentenceChanged refuses to start
                    // playback until onError or onFinish clears it.
                    getPresenter(RecordDetailActivity.this).record.setInRoleSeparation(true);
                } else {
                    AppLogger.logError("RecordDetailActivity", "mCurrentCardEntity  null 2");
                }
                if (entity.getState() == 3 || entity.getState() == 2) {
                    int showDuration;
                    if (getPresenter(RecordDetailActivity.this).record != null) {
                        showDuration = getPresenter(RecordDetailActivity.this).record.getShowDuration();
                    } else {
                        showDuration = 1;
                    }
                    int progress = (int) ((System.currentTimeMillis() - entity.getStartTime()) / 1000L * 100L / showDuration);
                    AppLogger.logVerbose("RecordDetailActivity", "progress:" + progress);
                    if (progress > 90) {
                        progress = 90;
                    }
                    if (getPresenter(RecordDetailActivity.this).record == null || getPresenter(RecordDetailActivity.this).record.getSentenceList() == null || getPresenter(RecordDetailActivity.this).record.getSentenceList().isEmpty() || entity.getType() == 1 || getPresenter(RecordDetailActivity.this).record.isNoneRecognize()) {
                        // An empty upload map with filled check results means the local part
                        // finished, and isNotWhite records also take this path. Both get the timed
                        // converting or separation tip. Otherwise the generic processing tip and
                        // layout show.
                        if ((entity.getUpLoadMap().isEmpty() && !entity.getCheckResultMap().isEmpty()) || getPresenter(RecordDetailActivity.this).record.isNotWhite()) {
                            if (entity.getType() != 1) { //转文字
                                showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.converting))
                                        .progress(progress).duration(showDuration).state(2).build());
                                getBinding().tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.about_minutes), showDuration / 60));
                            } else {//角色分离
                                showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.record_disting))
                                        .progress(progress).duration(showDuration).state(2).build());
                                getBinding().tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.role_about_minutes), showDuration / 60));
                            }
                            getBinding().llProcessing.setVisibility(View.GONE);
                            getBinding().llConvertProgress.setVisibility(View.VISIBLE);
                            getBinding().tvConvertTip.setVisibility(View.VISIBLE);
                        } else {
                            showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.record_rocessing))
                                    .progress(progress).duration(showDuration).state(2).build());
                            getBinding().llProcessing.setVisibility(View.VISIBLE);
                            getBinding().llConvertProgress.setVisibility(View.GONE);
                            getBinding().tvConvertTip.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }

        @Override
        public void onRetry(JalleLinEntity jalleLinEntity) {
            // Restarts the separation tip at progress 0 with the record's duration. The ticker in
            // showShareDialog then advances it from that point.
            runOnUiThread(() -> {
                AppLogger.logDebug("RecordDetailActivity", "自动区分说话人准备完成，切换提示: entity=" + String.valueOf(jalleLinEntity));
                if (getPresenter(RecordDetailActivity.this) != null && getPresenter(RecordDetailActivity.this).record != null) {
                    int showDuration = getPresenter(RecordDetailActivity.this).record.getShowDuration();
                    int progress = 0;
                    showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.record_disting))
                            .progress(progress).duration(showDuration).state(2).build());
                    getBinding().tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.role_about_minutes), showDuration / 60));
                }
            });
        }

        @Override
        public void onFinish(JalleLinEntity entity) {
            // This null check runs before the post, so the posted body never sees a null entity.
            if (entity == null) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.logVerbose("RecordDetailActivity", "onReRecEnd:" + (entity != null));
                    if (getPresenter(RecordDetailActivity.this) == null) return;
                    // Recognition marks are dropped because the new transcript replaces the old
                    // sentences.
                    getPresenter(RecordDetailActivity.this).recognizedMarkCount = 0;
                    showSpeakerInfo(ProgressInfo.builder()
                            .state(2).build());
                    // When the page has no record yet, the card carried by the entity is adopted
                    // so the reload below has an id.
                    if (getPresenter(RecordDetailActivity.this).record == null) {
                        getPresenter(RecordDetailActivity.this).record = entity.getRecordCardEntity();
                        AppLogger.logError("RecordDetailActivity", "mCurrentCardEntity  赋值  4：" + (getPresenter(RecordDetailActivity.this).record == null));
                    }
                    if (getPresenter(RecordDetailActivity.this).record != null) {
                        // The record is re-read from the repository before state 3 is written, so
                        // the saved card contains the new sentences. loadRecord then drives
                        // showSentences again.
                        getPresenter(RecordDetailActivity.this).record = getPresenter(RecordDetailActivity.this).getRecordRepository().queryCardWithDetails(getPresenter(RecordDetailActivity.this).record.getRecordId());
                        getPresenter(RecordDetailActivity.this).record.setHasBeenReRecState(3);
                        getPresenter(RecordDetailActivity.this).getRecordRepository().updateCardEntity(getPresenter(RecordDetailActivity.this).record);
                        getPresenter(RecordDetailActivity.this).loadRecord(getPresenter(RecordDetailActivity.this).record.getRecordId());
                    }
                    if (entity.getType() == 1) {
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.t_seq_role_end));
                    } else {
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.t_convert_end));
                    }
                }
            });
        }
    };
    /**
     * The same instance is also exposed as uploadCallback and recordStatusListener. CloudManager
     * is given it in showSentences and asked to remove it in onDestroy and exitPage, and both
     * refer to this one object.
     */
    public final UploadCallback dataManager = new RecordUploadListener(this);
    public boolean needScroll = true;

    /**
     * Set by exitSearch when the keyboard is open. resultReceiver runs it once after the keyboard
     * hides and then clears it.
     */
    public Runnable onHiddenCallback = null;
    /**
     * dispatchTouchEvent stores the ACTION_DOWN Y coordinate here and measures later moves against
     * it.
     */
    public float dimAlpha = 0.0F;
    /**
     * Passed to hideKeyboardWithResult by exitSearch. It receives the input method's result code
     * for that hide request.
     */
    public final ResultReceiver resultReceiver = new ResultReceiver(handler) {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            AppLogger.logDebug("RecordDetailActivity", "onReceiveResult: resultCode = [" + resultCode + "], resultData = [" + resultData + "]");
            // The pending callback runs at most once. It is cleared after RESULT_HIDDEN whether or
            // not it was set.
            if (resultCode == InputMethodManager.RESULT_HIDDEN) {
                if (onHiddenCallback != null) {
                    onHiddenCallback.run();
                }
                onHiddenCallback = null;
            }
        }
    };
    /**
     * Last AppBarLayout offset seen. onAppBarOffsetChanged acts only when the new offset differs
     * from it.
     */
    public int appBarOffset = 0;

    public RecordDetailActivity() {
    }

    /**
     * Posted from checkRoleSeparationSentences after it switches to the transcript page. It opens
     * the bar on the find tab, but unlike updateFindReplaceMode it does not pause playback, show
     * labels or focus the field.
     */
    private void showFindTab() {
        bottomBar.setBackgroundResource(R.drawable.shape_r8_3d97a3c7_p1_1fffffff);
        getBinding().detailSearchReplaceLayout.setVisibility(View.VISIBLE);
        getBinding().detailFindReplaceGroup.check(R.id.detail_tab_find);
    }

    //关闭，退出
    private void closeAndExit() {
        exitPage(true);
        finish();
    }

    /**
     * Runs 500 ms after updateFindReplaceMode opens the bar. It still runs if the bar was closed
     * in the meantime.
     */
    private void focusInput() {
        getBinding().searchEdit.requestFocus();
        showKeyboard(getBinding().searchEdit);
    }
    /**
     * The single translation animation of detailDorleLix. cancelSlideAnimation stops it before a
     * new one is created, so two slides never run together.
     */
    public ObjectAnimator slideAnimator;

    /**
     * Set in initData to 40 dp in pixels. It is the hidden position of detailDorleLix, and
     * canSlideBy compares against its own 40 dp conversion.
     */
    public int currentPosition3;
    /**
     * isEditing clears it and isOverviewPending returns it.
     */
    public boolean backHandled;

    public boolean hasPendingSpeakerReg;
    /**
     * Record id from the CARDENTITY extra. onCreate finishes when it is empty; reloads, offsets
     * and the edit screen all use it.
     */
    public String cardEntityExtra;
    public boolean isPlaybackPaused;
    /**
     * The "from" extra. A recording page name sets isDataLoaded, "RecycleBin" turns on recycle bin
     * mode, "NotificationError" resets the call error, and RecordSearchActivity suppresses the
     * home tab jump in exitPage. A non-null value is also one condition of the location prompt.
     */
    public String fromPage;
    public Runnable pendingAction;
    /**
     * Observer of the view model's inSearch flag. true toggles the bar, closing it when it is
     * visible and opening it otherwise. false always closes it.
     */
    private void updateFindReplaceMode(Boolean isReplaceMode) {
        if(isReplaceMode) {
            //再次点击查找置换按钮功能为取消查找置换模式
            if (getBinding().detailSearchReplaceLayout.getVisibility() == View.VISIBLE) {
                AppLogger.logDebug("RecordDetailActivity", "录音详情页-退出查找与替换");
                dismissPopupNow();
            } else {
                AppLogger.logDebug("RecordDetailActivity", "录音详情页-进入查找与替换");
                //查找置换时暂停播放
                if (getPlayLayoutController().isPlaying()) {
                    getPlayLayoutController().pause();
                }
                if (presenter!=null &&
                        presenter.record!=null &&
                        presenter.record.getEntryList()!=null &&
                        !presenter.record.getEntryList().isEmpty()){
                    // Entry labels appear only when the record has at least one entry.
                    // clearAllSelect drops any label still selected from an earlier search.
                    getBinding().labels.setVisibility(View.VISIBLE);
                    getBinding().labels.clearAllSelect();
                }
                bottomBar.setBackgroundResource(R.drawable.shape_r8_3d97a3c7_p1_1fffffff);
                getBinding().detailSearchReplaceLayout.setVisibility(View.VISIBLE);
                getBinding().detailFindReplaceGroup.check(R.id.detail_tab_find);
                RecordDetailActivity weakReference = this;
                // Focus and the keyboard come 500 ms later on the main handler, after the bar has
                // become visible.
                HandlerProxy.getInstance().getMainHandler().postDelayed(() -> weakReference.focusInput(), 500);

            }
        } else {
            dismissPopupNow();
        }

    }

    /**
     * Observer of the search status. It shows the count and the previous and next arrows. Replace
     * buttons are enabled only when isPreEnable is true and the search field holds text; for
     * example a result with no keyword leaves both disabled.
     */
    private void updateSelectionState(SearchViewStatus searchViewStatus) {
        getBinding().searchCount.setVisibility(View.VISIBLE);
        getBinding().detailSearchPre.setVisibility(View.VISIBLE);
        getBinding().detailSearchNext.setVisibility(View.VISIBLE);
        getBinding().searchCount.setText(searchViewStatus.getSearchCount());
        getBinding().detailSearchPre.setEnabled(searchViewStatus.isPreEnable());
        getBinding().detailSearchNext.setEnabled(searchViewStatus.isNextEnable());
        if (searchViewStatus.isPreEnable()){
            String searchKeyword = getBinding().searchEdit.getText().toString();
            if (!TextUtils.isEmpty(searchKeyword)){
                getBinding().detailReplaceOne.setEnabled(true);
                getBinding().detailReplaceAll.setEnabled(true);
            }else {
                getBinding().detailReplaceOne.setEnabled(false);
                getBinding().detailReplaceAll.setEnabled(false);
            }
        }else {
            getBinding().detailReplaceOne.setEnabled(false);
            getBinding().detailReplaceAll.setEnabled(false);
        }
    }

    /**
     * Observer of the page type. Moving to any page other than 0 ends an active search and closes
     * the find bar. The bottom bar is switched to the new page in every case.
     */
    private void onTabPositionChanged(Integer pos) {
        if (pos != 0){
            if (Boolean.TRUE.equals(getRecordViewModel().getInSearchLive().getValue())){
                getRecordViewModel().setInSearch(false);
            }
        }
        if (pos != 0 && getBinding().detailSearchReplaceLayout.getVisibility() == View.VISIBLE){
            dismissPopupNow();
        }
        bottomBar.changeType(pos);
    }

    private void updateTitleImage(RecordCardEntity recordCardEntity) {
        // When smart titles are on, the title icon shows while the smart title task exists and is
        // not in state 5. With no task the icon is hidden.
        if (isSmartTitleOpen()) {
            RecordAiManager.RecordAiTask aiTask = getRecordViewModel().getSmartTitleTask();
            if (aiTask != null) {
                int aiTaskState = aiTask.getCurrentState();
                getBinding().recordHeader.setTitleImage(aiTaskState != 5);
            } else {
                getBinding().recordHeader.setTitleImage(false);
            }
        }
        RecordAiManager.RecordAiTask task = getRecordViewModel().getOverviewTask();
        // The overview loading text shows while an overview task exists in a state other than 5.
        if (task != null && task.getCurrentState() != 5) {
            getBinding().recordHeader.showTitleLoading(AndroidUtil.getString(R.string.t_overview_loading),"en");
        }
    }

    /**
     * Passed to observeRecordState. When isEnded() is true the button gets the pause icon and
     * label, otherwise the play icon and label.
     */
    private kotlin.Unit updatePlayState(PlayStatus playStatus) {
        if (playStatus.isEnded()) {
            getBinding().playAudioImage.setImageResource(R.mipmap.icon_record_pause);
            getBinding().playAudioTxt.setText(AndroidUtil.getString(R.string.common_pause));
        } else {
            getBinding().playAudioImage.setImageResource(R.mipmap.icon_record_play);
            getBinding().playAudioTxt.setText(AndroidUtil.getString(R.string.play_the_record));
        }
        return null;
    }

    private void onRecordUpdated(CloudEntity cloudEntity) {
        // Events for other records are ignored. Success stores the URL and sets view model state
        // 9, failure sets state 8, and any other status changes nothing.
        if (cloudEntity.getRecordId().equals(cardEntityExtra)) {
            if (cloudEntity.isSuccess()) {
                getRecordViewModel().setResultText(cloudEntity.getUrl());
                getRecordViewModel().setState(9);
            } else if (cloudEntity.isFailed()) {
                getRecordViewModel().setState(8);
            }

        }
    }

    /**
     * The argument is ignored. The waiting dialog shown here is dismissed by showSentences when
     * the reload finishes.
     */
    private void refreshRecordData(Boolean isRefresh) {
        showWaitingDialogDefault("");
        presenter.loadRecord(cardEntityExtra);
    }

    /**
     * Reached through showMessage, which posts it to the UI thread.
     */
    private void initTitle(String recordName, String categoryName) {
        AppLogger.logVerbose("RecordDetailActivity", "初始化标题：" + recordName);
        getBinding().recordHeader.setTitle(recordName);
        getBinding().recordHeader.setCategory(categoryName);
    }

    /**
     * A failed fetch shows a toast and hides the title icon. On success the icon shows only when
     * the bean's lang is empty.
     */
    private void updateTitleImage2(WebViTitlesBean webViTitlesBean) {
        if (webViTitlesBean.isFail) {
            showToast(R.string.t_smart_title_generate_fail_tips);
            getBinding().recordHeader.setTitleImage(false);
        } else {
            getBinding().recordHeader.setTitle(webViTitlesBean.title);
            getBinding().recordHeader.setTitleImage(TextUtils.isEmpty(webViTitlesBean.lang));
        }
    }

    /**
     * The find tab hides the replace row and shows labels when the record has entries. The replace
     * tab shows the row and always hides the labels.
     */
    private void onTabCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.detail_tab_find) {
            getBinding().detailReplaceLayout.setVisibility(View.GONE);
            if (presenter!=null &&
                    presenter.record!=null &&
                    presenter.record.getEntryList()!=null &&
                    !presenter.record.getEntryList().isEmpty()) {
                getBinding().labels.setVisibility(View.VISIBLE);
            }
        } else if (checkedId == R.id.detail_tab_replace) {
            getBinding().detailReplaceLayout.setVisibility(View.VISIBLE);
            getBinding().labels.setVisibility(View.GONE);
        }
    }

    /**
     * Used as the cancel action of the speaker name dialog in registerSpeaker and by
     * hideControlsTask.
     */
    private void clearSpeakerSelection() {
        // 重置ViewModel中的选中状态
        getRecordViewModel().setSearchKeyword(null);
        // 重置待处理标记
        hasPendingSpeakerReg = false;
    }

    /**
     * Recycle bin delete button, wired in initClickListeners. It replaces any held popup with a
     * permanent-delete confirmation at the bottom and dims the page to 0.5.
     */
    private void onEditClick(View view) {
        AppLogger.logDebug("RecordDetailActivity", "点击-回收站-删除");
        if (presenter.record != null) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            popupWindow = PopWindowHelper.createRecordDeletePopup(this, AndroidUtil.getString(R.string.t_confirm_delete_forever),
                    AndroidUtil.getString(R.string.t_confirm_delete_forever_tip), presenter.record,
                    null, new RecordPopupListener(this));
            popupWindow.showAtLocation(getBinding().rootview, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Recycle bin restore button. It does nothing until the presenter holds a record.
     */
    private void onMoreClick(View view) {
        AppLogger.logDebug("RecordDetailActivity", "点击-回收站-恢复");
        if (presenter.record != null) {
            presenter.restoreFromRecycleBin();
        }
    }

    /**
     * Runs before replaceOne starts its work. The waiting dialog it shows is dismissed 500 ms
     * after the result arrives.
     */
    private void onEditTitleClicked() {
        hideKeyboard(getBinding().detailReplaceEdit);
        showWaitingDialogDefault("");
    }

    /**
     * Confirm action of the speaker name dialog. SentenceChooseActivity receives the record id and
     * the typed name.
     */
    private void onSpeakerNameEntered(String speakerName) {
        Intent intent = new Intent(this, SentenceChooseActivity.class);
        intent.putExtra("recordId", presenter.record.getRecordId());
        intent.putExtra("SPEAKER_NAME", speakerName);
        AndroidUtil.startActivity(intent);
    }

    /**
     * Runs before replaceAll starts its work, with the same keyboard and dialog handling as
     * onEditTitleClicked.
     */
    private void onEditSpeakerClicked() {
        hideKeyboard(getBinding().detailReplaceEdit);
        showWaitingDialogDefault("");
    }

    // 根据已耗时推算进度，最多显示到 90
    private void updateLoadingProgress(ProgressInfo progressInfo, Long elapsed) throws Exception {
        Long current = progressInfo.getProgress() * progressInfo.getDuration() / 100 + elapsed;
        int percent = (int) (current * 100L / progressInfo.getDuration());
        AppLogger.logVerbose("RecordDetailActivity", "durition:" + progressInfo.getDuration() + " 进度：" + current + " -- " + percent);
        if (percent > 90) {
            getBinding().progress.setProgress(90);
        } else {
            getBinding().progress.setProgress(percent);
        }
    }

    /**
     * End action of startSlideAnimation. The button is back at 0, so both the running flag and the
     * hidden flag are cleared together.
     */
    private void resetSlideFlags() {
        synchronized (this) {
            hasPopupShown = false;
            isDestroyed = false;
        }
    }

    /**
     * Observer of the scroll distance. A positive dy hides detailDorleLix at currentPosition3, a
     * negative dy brings it back to 0. canSlideBy filters out repeats and slides during animation.
     */
    private void slideContentOnFirstStep(Integer dy) {
        if (canSlideBy(dy)){
            cancelSlideAnimation();
            int targetTrans = dy > 0 ? currentPosition3 : 0;
            // Records the target side before the animation starts, so checkActionAllowed already
            // treats the button as hidden while it moves out.
            isDestroyed = dy > 0;
            RecordDetailActivity weakReference = this;
            slideAnimator = AnimationUtil.translateXWithAction(getBinding().detailDorleLix, getBinding().detailDorleLix.getTranslationX(), targetTrans,
                    () -> weakReference.onSlideInEnd());

            synchronized (this) {
                hasPopupShown = true;
            }
            slideAnimator.start();
        }
    }

    /**
     * Clears the running flag only. isDestroyed keeps the side chosen when the slide began.
     */
    private void onSlideInEnd() {
        synchronized (this) {
            hasPopupShown = false;
        }
    }

    /**
     * Same slide logic as slideContentOnFirstStep, driven by the secondary scroll distance.
     */
    private void slideContentOnSecondStep(Integer dy) {
        if (canSlideBy(dy)) {
            cancelSlideAnimation();
            int targetTrans = dy > 0 ? currentPosition3 :  0;
            isDestroyed = dy > 0;
            RecordDetailActivity weakReference = this;
            slideAnimator = AnimationUtil.translateXWithAction(getBinding().detailDorleLix, getBinding().detailDorleLix.getTranslationX(), targetTrans,
                    () -> weakReference.onSlideOutEnd());

            synchronized (this) {
                hasPopupShown = true;
            }
            slideAnimator.start();
        }
    }

    private void onSlideOutEnd() {
        synchronized (this) {
            hasPopupShown = false;
        }
    }

    /**
     * Same slide logic again, driven by the offset LiveData.
     */
    private void slideContentOnThirdStep(Integer dy) {
        if (canSlideBy(dy)){
            cancelSlideAnimation();
            int targetTrans = dy > 0 ? currentPosition3 : 0;
            isDestroyed = dy > 0;
            RecordDetailActivity weakReference = this;
            slideAnimator = AnimationUtil.translateXWithAction(getBinding().detailDorleLix, getBinding().detailDorleLix.getTranslationX(), targetTrans,
                    () -> weakReference.onSlideRightEnd());

            synchronized (this) {
                hasPopupShown = true;
            }

            slideAnimator.start();
        }
    }

    private void onSlideRightEnd() {
        synchronized (this) {
            hasPopupShown = false;
        }
    }

    /**
     * A slide is allowed only from a resting end. dy 12 at translation 0 hides the button; dy -5
     * at the 40 dp pixel position shows it; dy 0 or a half-way translation matches neither and
     * returns false.
     */
    public final boolean canSlideBy(int dy) {
        if (hasPopupShown) {
            return false;
        }

        // The float translation is cut to int before comparing, so a position of 104.6 px counts
        // as 104.
        int translationX = (int) getBinding().detailDorleLix.getTranslationX();
        int targetTrans = AndroidUtil.dip2px(this, 40.0F);
        return dy > 0 && translationX == 0 || dy < 0 && translationX == targetTrans;
    }

    /**
     * Observer of the share channel LiveData. The received value is passed to
     * presenter.shareRecord as the share type.
     */
    private void applyPlaybackSpeed(Integer pos) {
        if (presenter != null) {
            presenter.shareRecord(getBinding().rootview, pos);
        }
    }

    /**
     * Item ids from the bottom bar. 0 hides the sentence menu and leaves the page; 1 to 5 are
     * shortcuts applied to the current transcript fragment; Integer.MAX_VALUE opens the More menu.
     */
    private void onShortcutSettingClicked(int shortcutId) {
        switch (shortcutId) {
            case 0:
                handler.sendEmptyMessage(9);
                exitPage(true);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                AppLogger.logDebug("RecordDetailActivity", "详情页-点击快捷设置: " + shortcutId);
                // Shortcut 3 goes straight to the fragment even with the bar open. The others
                // close search first and apply the shortcut through postSetSentence once the
                // keyboard handling is done.
                if (shortcutId!=3 && getBinding().detailSearchReplaceLayout.getVisibility() == View.VISIBLE){
                    exitSearch(()->{
                        postSetSentence(shortcutId);
                    });
                } else {
                    pagerAdapter.getFragmentAt(getBinding().vpContent.getCurrentItem()).applyShortcut(shortcutId);
                }
                break;
            // The More menu opens only after search has been closed, through the same exitSearch
            // path.
            case Integer.MAX_VALUE:
                if (getBinding().detailSearchReplaceLayout.getVisibility() == View.VISIBLE){
                    exitSearch(()->{
                        refreshAfterSave();
                    });
                }else {
                    refreshAfterSave();
                }
                break;
        }
    }

    /**
     * Header item clicks: 0 opens the rename dialog, 1 the category popup, 2 starts an upload when
     * needed.
     */
    private void onTabSelected(int position) {
        switch (position) {
            case 0:
                onReset();
                break;
            case 1:
                onCategoryClick();
                break;
            case 2:
                presenter.uploadIfNeeded();
                break;
        }
    }

    /**
     * Each offset change hides the sentence menu and stores the new offset in the view model and
     * in FileRecordManager under this record id.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (appBarOffset != offset) {
            handler.sendEmptyMessage(9);
            appBarOffset = offset;
            getRecordViewModel().setOffset(offset);
            FileRecordManager.getInstance().setOffset(cardEntityExtra, offset);
        }
    }

    /**
     * First-use guide. Confirm opens the assistant with the same record and cloud flag; dismiss
     * restores full alpha. The popup is built on the application context.
     */
    public final void showFirstLaunchMamaGuide(RecordCardEntity recordCardEntity, boolean isOpenCloudSpace) {
        if (popupWindow != null){
            popupWindow.dismiss();
        }
        popupWindow = PopWindowHelper.showInfoAskTipPopup(BaseApp.getAppContext(), new PopWindowHelper.ConfirmListener3() {
            @Override
            public void onConfirm() {
                openDorleLix(recordCardEntity, isOpenCloudSpace);
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        popupWindow.showAtLocation(getBinding().rootview, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.1f);
    }

    /**
     * Exports the record to a file for the given type: 1 audio, 2 text, 3 microphone side, 4 other
     * speaker. One export per type may run at a time; a second request while the stored Disposable
     * is alive is ignored.
     */
    public final void onProgressSeek(int shareType) {
        Disposable disposable = disposableMap.get(shareType);
        if (disposable != null && !disposable.isDisposed()) {
            AppLogger.logDebug("RecordDetailActivity", "shareAudioText: 存在导出任务, 忽略 type=" + shareType+", disposable="+disposable);
            return;
        }
        AppLogger.logDebug("RecordDetailActivity", "shareAudioText: 不存在导出任务, type="+shareType);
        disposable = CallRecordShareUtil.exportToFile(presenter.record, shareType, new CallRecordShareUtil.ShareCallback() {

            // Each terminal callback removes the type's entry, so a later tap can start a new
            // export.
            @Override
            public void onComplete() {
                disposableMap.remove(shareType);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure() {
                disposableMap.remove(shareType);
                ToastUtils.showMessage("音频已被删除，无法导出");
                dismissWaitingDialog();
            }

            @Override
            public void onSuccess(String path) {
                disposableMap.remove(shareType);
                dismissWaitingDialog();
                if (getPopupWindow(RecordDetailActivity.this) != null) {
                    getPopupWindow(RecordDetailActivity.this).dismiss();
                }
                // 确保Activity处于Started及以上状态再显示Share弹层
                if (getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    AppLogger.logDebug("RecordDetailActivity", "Activity Started 状态, 弹出分享");
                    CallRecordShareUtil.shareFile(RecordDetailActivity.this, new File(path));
                } else {
                    AppLogger.logDebug("RecordDetailActivity", "Activity 非 Started 状态, 不显示分享");
                }
            }

            @Override
            public void onStart() {
                showWaitingDialogDefault("");
            }
        });
        // The Disposable is stored after exportToFile returns and is the handle checked by the
        // next call for the same type.
        disposableMap.put(shareType, disposable);
    }

    /**
     * While isPlaybackPaused is set, neither the display nor the saved position changes.
     */
    @Override
    public void updateProgress(final int progress, final int total) {
        if (isPlaybackPaused) {
            return;
        }

        // Times reach DetailHandler message 1 under the same keys as CURRENT_TIME and TOTAL_TIME.
        Message msg = handler.obtainMessage(1);
        Bundle bundle = new Bundle();
        bundle.putInt("CurrentTime", progress);
        bundle.putInt("TotalTime", total);
        msg.setData(bundle);
        handler.sendMessage(msg);

        // 保存进度
        if (presenter.record != null) {
            // The position is saved on every update, so reopening the record can resume there.
            FileRecordManager.getInstance().setPosition(presenter.record.getRecordId(), progress);
        }
    }

    /**
     * isEnd is true, so message 2 refreshes the display without saving the position.
     */
    @Override
    public void showEmpty() {
        isPlaying = false;
        Message msg = handler.obtainMessage(2);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnd", true);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
    private static final String TAG = "RecordDetailActivity";
    /**
     * The speaker name dialog opened by registerSpeaker.
     */
    public SetCallerNameDialog veldeBexView;
    public int lastPosition;
    public boolean isRefreshing = false;
    public String pageSource;
    public float lastTouchY;
    public boolean isTouching;
    /**
     * Acts as a freeze flag. showSmartTitlePopup returns at once while it is set and sets it
     * itself; DetailHandler messages 6 and 7 set and clear it through setFrozen; showSentences
     * skips the location prompt while it is set.
     */
    public boolean isLoading2;
    public Runnable refreshRunnable;
    public Runnable delayRunnable;
    public int scrollState;

    /**
     * Opens the More menu, not a save. The sentence menu is hidden first, and nothing opens when
     * no record is loaded.
     */
    public final void refreshAfterSave() {
        handler.sendEmptyMessage(9);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (presenter.record == null) {
            return;
        }
        popupWindow = PopWindowHelper
                .createMoreWindow(RecordDetailActivity.this, presenter.buildMenuItems(), new PopWindowHelper.ItemClickListener() {
                    @Override
                    public void onItemPopClose(View view) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onItemSelected(PopEntity item) {
                        PopItemEntity item_ = (PopItemEntity) item;
                        // Disabled items are ignored, except UpLoad and RoleSeparation, which go
                        // on to their own checks and toasts below.
                        if (item_ != null && item_.isDisabled() && item_.getItem() != PopItem.UpLoad && item_.getItem() != PopItem.RoleSeparation) {
                            AppLogger.logVerbose(TAG, "未转写出内容或者正在重新转写，请稍后重试");
                            return;
                        }
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        PopItem type = null;
                        if (item_ != null) {
                            type = item_.getItem();
                        }
                        switch (type) {
                            // 复制
                            case CopyAll:
                                presenter.copyText();
                                break;
                            // 导出
                            case Export:
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                // The export sheet receives hasNoSentences, and onShareTxtClick
                                // checks it again, so a record without text never starts a text
                                // export.
                                popupWindow = PopWindowHelper.createExportPopup(RecordDetailActivity.this, presenter.hasNoSentences(), new PopWindowHelper.ShareMenuListener() {
                                    // 关闭
                                    @Override
                                    public void onCloseClick(View v) {
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                    }

                                    // 分享文本
                                    @Override
                                    public void onShareTxtClick() {
                                        if (presenter.hasNoSentences()) {
                                            return;
                                        }
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                        HashMap<String, Object> attributes = new HashMap<>();
                                        attributes.put("export_method", "txt");
                                        // The event id depends on isNotWhite, and the attribute
                                        // map records which export method was chosen.
                                        OpCodeManager.getInstance().onEvent(presenter.record.isNotWhite() ? "A0086" : "A0011", attributes);
                                        onProgressSeek(2);
                                    }

                                    // 更多导出格式
                                    @Override
                                    public void onMoreClick() {
                                        OpCodeManager.getInstance().onEvent("A0248");
                                        TwsHomeActivity.startRecordById(presenter.record.getRecordId());
                                    }

                                    // 分享音频
                                    @Override
                                    public void onShareAudioClick() {
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                        HashMap<String, Object> attributes = new HashMap<>();
                                        attributes.put("export_method", "audio");
                                        OpCodeManager.getInstance().onEvent(presenter.record.isNotWhite() ? "A0086" : "A0011", attributes);
                                        // Audio is exported only when the file is on the device; a
                                        // cloud-only record shows a toast instead.
                                        if (RecordDetailActivity.this.presenter.record.isAudioLoacl()) {
                                            onProgressSeek(1);
                                        } else {
                                            ToastUtils.showMessage(AndroidUtil.getString(R.string.record_role_split_audio_not_exist));
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        setBackgroundAlpha(1.0f);
                                        // Clearing the field lets the next popup open without
                                        // dismissing this one again.
                                        popupWindow = null;
                                    }
                                });
                                popupWindow.showAtLocation(getBinding().rootview, Gravity.BOTTOM, 0, 0);
                                setBackgroundAlpha(0.1f);
                                break;
                            // 删除
                            case Delete:
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                if (presenter.record == null) {
                                    return;
                                }
                                // Nothing is deleted until the confirmation's onConfirm calls
                                // deleteRecord(false).
                                popupWindow = PopWindowHelper.createRecordCardPopupNoList(RecordDetailActivity.this, AndroidUtil.getString(R.string.record_delete_confirm),
                                        presenter.record, new PopWindowHelper.ConfirmListener() {
                                            @Override
                                            public void onConfirm(View v) {
                                                if (popupWindow != null) {
                                                    popupWindow.dismiss();
                                                }
                                                presenter.deleteRecord(false);
                                            }

                                            @Override
                                            public void onCancel2(View v) {
                                                if (popupWindow != null) {
                                                    popupWindow.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onDismiss() {
                                                setBackgroundAlpha(1.0f);
                                                popupWindow = null;
                                            }
                                        });
                                popupWindow.showAtLocation(getBinding().rootview, Gravity.BOTTOM, 0, 0);
                                setBackgroundAlpha(0.1f);
                                break;
                            // 字体大小
                            case Font:
                                // The font popup is not stored in popupWindow. On confirm the view
                                // model gets the current font level from FontSizeConfig.
                                PopWindowHelper.createFontPop(RecordDetailActivity.this, new PopWindowHelper.ConfirmListener2() {
                                    @Override
                                    public void onDismiss() {
                                        setBackgroundAlpha(1f);
                                    }

                                    @Override
                                    public void onConfirmed() {
                                        RecordDetailActivity.recordViewModelOf(RecordDetailActivity.this).setFont(FontSizeConfig.getInstance().getFontLevel());
                                    }
                                }).showAtLocation(getBinding().rootview, Gravity.BOTTOM, 0, 0);
                                setBackgroundAlpha(0.1f);
                                break;
                            case Reg:
                                AppLogger.logDebug(TAG, "点击-音频转文字");

                                // Gates run in order: with cloud auto upload on, a record not yet
                                // in the cloud is refused; isRecordEditable returning true blocks
                                // with a tip; a record already in treatment is refused silently.
                                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD") && presenter != null && presenter.record != null && !presenter.record.isCloud()) {
                                    ToastUtils.showMessage(AndroidUtil.getString(R.string.todo_cloud_none));
                                    return;
                                }
                                if (RecordDetailActivityKt.isRecordEditable(RecordDetailActivity.this)) {
                                    showToastMessage(AndroidUtil.getString(R.string.t_translating_block_tips));
                                    return;
                                }
                                if (presenter != null && presenter.record != null
                                        && presenter.checkIsInTreatment(presenter.record)) {
                                    AppLogger.logDebug(TAG, "正在处理中");
                                    return;
                                }

                                // 已有标记时先确认清除
                                if (presenter.recognizedMarkCount > 0) {
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                    }
                                    // With recognition marks present the user must confirm first.
                                    // Continue opens the language chooser; cancel just closes the
                                    // popup.
                                    popupWindow = PopWindowHelper.getConfirmPopWithBg(RecordDetailActivity.this, R.drawable.pop_blue_selector,
                                            AndroidUtil.getString(R.string.mark_clear_title),
                                            AndroidUtil.getString(R.string.mark_clear_msg),
                                            AndroidUtil.getString(R.string.common_contine),
                                            AndroidUtil.getString(R.string.cancel),
                                            new PopWindowHelper.ConfirmListener() {
                                                @Override
                                                public void onConfirm(View v) {
                                                    popupWindow.dismiss();
                                                    presenter.showChangeLanguage(getBinding().rootview);
                                                }

                                                @Override
                                                public void onCancel2(View v) {
                                                    popupWindow.dismiss();
                                                }

                                                @Override
                                                public void onDismiss() {
                                                    popupWindow = null;
                                                    setBackgroundAlpha(1.0f);
                                                }
                                            });
                                    popupWindow.showAtLocation(getBinding().rootview, Gravity.BOTTOM, 0, 0);
                                    setBackgroundAlpha(0.1f);
                                    break;
                                }
                                // Without marks, the language chooser opens at once.
                                presenter.showChangeLanguage(getBinding().rootview);
                                break;
                            // 翻译
                            case Trans:
                                presenter.translateText(getBinding().rootview);
                                break;
                            // 导出麦克风说的话
                            case Export_MIC:
                                onProgressSeek(3);
                                break;
                            // 导出对方说的话
                            case Export_SPEAKER:
                                onProgressSeek(4);
                                break;
                            // 上传录音到云空间
                            case UpLoad:
                                presenter.uploadIfNeeded();
                                break;
                            // 还原录音
                            case restore:
                                // The argument selects the restore variant: false here, true for
                                // the 8k item below.
                                presenter.restoreAudio(false);
                                break;
                            case restore_8k:
                                presenter.restoreAudio(true);
                                break;
                            // 区分说话人
                            case RoleSeparation:
                                AppLogger.logDebug(TAG, "点击-区分说话人");
                                // Speaker separation applies the same three gates as Reg before
                                // roleSeparation(true) runs.
                                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD") && presenter != null && presenter.record != null && !presenter.record.isCloud()) {
                                    ToastUtils.showMessage(AndroidUtil.getString(R.string.todo_cloud_none));
                                    return;
                                }

                                if (RecordDetailActivityKt.isRecordEditable(RecordDetailActivity.this)) {
                                    showToastMessage(AndroidUtil.getString(R.string.t_translating_block_tips));
                                    return;
                                }
                                if (presenter != null && presenter.record != null
                                        && presenter.checkIsInTreatment(presenter.record)) {
                                    AppLogger.logDebug(TAG, "正在处理中");
                                    return;
                                }
                                roleSeparation(true);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                        setBackgroundAlpha(1.0f);
                    }
                });
        popupWindow.showAtLocation(getBinding().rootview, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.1f);

    }

    /**
     * The floating menu keeps only the edit item, and only when it is allowed: never for call type
     * 3, and not during separation when the presenter allows separation. Summary and mark items
     * and their dividers are always hidden.
     */
    public final void flagSentence(SentenceEntity sentence, boolean isOrg) {
        boolean enableRole = true;
        if (presenter.record != null && presenter.record.getCallType() == 3) {
            enableRole = false;
        } else {
            // When canRoleSeparation is false, enableRole stays true and editing is offered.
            if (presenter.canRoleSeparation()) {
                enableRole = !presenter.record.isInRoleSeparation();
            }
        }

        if (enableRole) {
            getBinding().itemEditLayout.setVisibility(View.VISIBLE);
            getBinding().itemEditLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping edit hides the menu through message 9 before editSentence runs its
                    // own checks.
                    handler.sendEmptyMessage(9);
                    RecordDetailActivity.runEditSentence(RecordDetailActivity.this, sentence);
                }
            });
        } else {
            getBinding().itemEditLayout.setVisibility(View.GONE);
        }

        getBinding().editSummaryDivider.setVisibility(View.GONE);
        getBinding().itemSummaryLayout.setVisibility(View.GONE);
        getBinding().summaryMarkDivider.setVisibility(View.GONE);
        getBinding().itemMarkLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Message 2 refreshes the time display only while hasPendingUpdate is set.
        if (hasPendingUpdate) {
            handler.sendMessage(handler.obtainMessage(2));
        }
    }

    public final void showSmartTitlePopup(final RecordCardEntity record) {
        // The popup is offered only once per activity while isLoading2 is set, and only once
        // overall, because its onDismiss writes IFLY_INTELLIGENT_TITLE false.
        if (isLoading2) {
            AppLogger.logDebug(TAG, "详情页-智能标题弹窗: already shown");
            return;
        }
        boolean needDisplay = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_INTELLIGENT_TITLE", true);
        AppLogger.logDebug(TAG, "详情页-智能标题弹窗: needDisplay:" + needDisplay);
        boolean smartTitleIsOpen = selraTiaViewModel.isTitlesEnabled();
        boolean hasInternetAndValidated = NetworkManager.getInstance(getApplicationContext()).hasInternetAndValidated();
        AppLogger.logDebug(TAG, "详情页-智能标题弹窗: networkAvailable: " + hasInternetAndValidated + ", isIsTitleEdit:" + record.isIsTitleEdit() + ", isFetchedSmartTitle:" + record.isFetchedSmartTitle() + ", smartTitleIsOpen:" + smartTitleIsOpen + ", aiEnable:" + record.titlesAndOverviewEnable() + ", needDisplay:" + needDisplay);
        // All conditions must hold: validated network, the setting still true, the record allowing
        // smart titles and not yet fetched, AI allowed, titles not already on, the record not
        // deleted, and not a merged record.
        if (hasInternetAndValidated && needDisplay && record.smartTitleEnable() && !record.isFetchedSmartTitle() && record.titlesAndOverviewEnable() && !smartTitleIsOpen && (!record.isDeleted()) && TextUtils.isEmpty(record.getMergeSourceInfo())) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            isLoading2 = true;
            popupWindow = PopWindowHelper.createSmartTitlePopup(RecordDetailActivity.this, new PopWindowHelper.DoubleConfirmListener() {

                @Override
                public void onConfirm() {
                    AppLogger.logDebug(TAG, "点击确认-详情页-智能标题");
                    // Turns titles on, then shows the title icon while a smart title task exists
                    // in a state other than 5.
                    selraTiaViewModel.updateTitlesSetting("1");
                    RecordAiManager.RecordAiTask task = RecordDetailActivity.recordViewModelOf(RecordDetailActivity.this).getSmartTitleTask();
                    if (task != null) {
                        int taskState = task.getCurrentState();
                        getBinding().recordHeader.setTitleImage(taskState != 5);
                    } else {
                        getBinding().recordHeader.setTitleImage(false);
                    }
                    // 智能标题开启
                    HashMap<String, Object> attrs = new HashMap<>();
                    attrs.put("result", "on");
                    OpCodeManager.getInstance().onEvent("A0372", attrs);
                }

                @Override
                public void onCancel() {
                    AppLogger.logDebug(TAG, "点击取消-详情页-智能标题");

                }

                @Override
                public void onDismiss() {
                    // Clearing isLoading2 through setFrozen unfreezes the page.
                    RecordDetailActivity.setFrozen(RecordDetailActivity.this, false);
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_INTELLIGENT_TITLE", false);
                    RecordDetailActivity.setPopupWindow(RecordDetailActivity.this, null);
                    setBackgroundAlpha(1.0f);
                }
            });
            popupWindow.showAtLocation(getBinding().getRoot(), Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * The view model comes from the application-level provider, so chat state outlives this
     * activity and is shared with DorleLixActivity.
     */
    public final void openDorleLix(RecordCardEntity recordCardEntity, boolean isOpenCloudSpace) {
        // A chat session exists when the shared chat id is non-empty.
        DorleLixViewModel dorleLixViewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class);
        String isInit = dorleLixViewModel.getChatIdLiveData().getValue();
        boolean hasChatId = !TextUtils.isEmpty(isInit);

        RecordCardEntity record = presenter.record;
        boolean recordOpen = record != null;
        AppLogger.logDebug(TAG, "云空间是否打开：" + isOpenCloudSpace);
        AppLogger.logDebug(TAG, "当前是否有会话：" + isInit);
        AppLogger.logDebug(TAG, "云空间当前会话的recordId：" + dorleLixViewModel.getRecordIds().getValue());
        AppLogger
                .logDebug(TAG, "当前recordId：" + (recordOpen ? record.getCloudRecordId() : "当前记录为空"));
        if (isOpenCloudSpace) {// 云空间
            if (hasChatId && recordOpen) { // 当前有会话
                List<String> cloudRecordList = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).getRecordIds().getValue();
                String recordId = record.getCloudRecordId();
                boolean isInited = false;
                // The session is kept when the record list contains this record's cloud id or is
                // empty. Example: a list holding another id resets it. A null list also resets it,
                // because the flag stays false and the inversion below makes it true.
                if (cloudRecordList != null && (cloudRecordList.contains(recordId) || cloudRecordList.isEmpty())) {
                    isInited = true;
                }
                // Inverts the flag, so from here true means the session belongs to another record.
                isInited = isInited ? false : true;

                if (isInited) {
                    dorleLixViewModel.clearSession();
                    AppLogger.logDebug(TAG, "云空间打开，当前有会话且与会话不同，执行reset操作");
                }
            }
        }
        // The activity receives the record id, the source "recordDetail" and the cloud flag
        // whether or not the session was reset.
        Intent intent = new Intent(getActivity(), DorleLixActivity.class);
        intent.putExtra("recordId", recordCardEntity.getRecordId());
        intent.putExtra("from", "recordDetail");
        intent.putExtra("isOpenCloud", isOpenCloudSpace);
        startActivity(intent);
    }

    @Override
    public void onHeightChanged(int banHeight) {
        if (isFinishing()) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getBinding().errorLayout.getLayoutParams();
        lp.topMargin = banHeight;
        AppLogger.logVerbose(TAG, "标题高度：" + banHeight);
        getBinding().errorLayout.setLayoutParams(lp);
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) getBinding().refreshAnim.getLayoutParams();
        lp2.topMargin = banHeight;
        getBinding().refreshAnim.setLayoutParams(lp2);
    }

    /**
     * Set through setCurrentPosition2 and read through currentPosition2Of.
     */
    public int currentPosition2;
    /**
     * Progress of the running re-recognition, in percent, as onProgress last computed it.
     */
    public int reRecognizeProgress;
    public Runnable mPendingRunnable;
    /**
     * The tip last passed to showShareDialog or showSpeakerInfo. asrListener.onStart reads its
     * state, and getPlayer returns it.
     */
    public ProgressInfo mTopTipEntity;
    public Runnable delayedTask;
    /**
     * The one-second ticker of the current tip. A new timed tip, a completed or error tip,
     * showSpeakerInfo and onDestroy dispose it.
     */
    public Disposable progressDisposable;
    public boolean flagA;
    public boolean flagG; // 保存动画引用

    @Override
    public void onSentenceChanged(SentenceEntity sentence, boolean isOrg) {

        // While the search-and-replace bar is visible, a sentence tap only sends message 9 and hides
        // the search field's keyboard. Playback never starts from this path.
        if (getBinding().detailSearchReplaceLayout.getVisibility() == View.VISIBLE) {
            handler.sendEmptyMessage(9);
            hideKeyboard(getBinding().searchEdit);
            return;
        }

        //通话中或者通话弹窗
        if (!CallStateManager.getInstance().isIdle() || HeadsetCallManager.getInstance().isDialogActive()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
            AppLogger.logVerbose("RecordDetailActivity", "通话中不处理");
            return;
        }

        //录音字幕中
        if (HeadSetSpeechController.getInstance().hasCaptionRecord()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.recording_later));
            AppLogger.logVerbose("RecordDetailActivity", "字幕中中不处理");
            return;
        }

        RecordCardEntity curRecord = presenter.record;

        if (curRecord == null) {
            return;
        }
        //正在角色分离中
        if (curRecord.isInRoleSeparation()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.converting_detail));
            AppLogger.logVerbose("RecordDetailActivity", "转写中不处理");
            return;
        }

        //判断文件在不在
        if (presenter.record.isAudioLoacl()) {
            // Playback resumes and jumps to the sentence start in milliseconds. Queued unfreeze
            // messages are dropped and one is sent at once, so the page unfreezes immediately.
            presenter.resumePlayback();
            presenter.seekTo((int) sentence.getAudioStartOffset());
            handler.removeMessages(7);
            handler.sendEmptyMessage(7);
            AppLogger.logDebug("RecordDetailActivity", "onPlayClick");
            OpCodeManager.getInstance().onEvent("A0235");
        } else {
            ToastUtils.showResMessage(R.string.record_role_split_audio_not_exist);
        }
    }

    @Override
    public void showSummaryLoading() {
        isPlaying = false;
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void onUriClicked(View imageView, String originalSrc) {
        AppLogger.logDebug("RecordDetailActivity", "详情页-点击图片预览: " + originalSrc);
        PhotoDetailActivity.startWithSingleView(this, imageView, originalSrc);
    }

    @Override
    public void scrollToTop() {
        isPlaying = false;
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void hideScanning() {
        // The scanning view slides from 224 dp above its place down to the frame's height over
        // 1000 ms and is hidden when the animation ends.
        int dip2px = AndroidUtil.dip2px(this, 224);
        int height = getBinding().framelayout.getHeight();
        AnimationUtil.getInstance().animateSlideFromOffset(getBinding().scanning, 1000,
                -dip2px, height, new AnimationUtil.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        getBinding().scanning.setVisibility(View.GONE);
                        AppLogger.logVerbose("RecordDetailActivity", "getBinding().scanning  gone");
                        getBinding().scanning.setVisibility(View.GONE);
                    }
                });

    }

    @Override
    public void eventComing(EventMessage<EventPayload> event) {
        super.eventComing(event);
        if (event.getCode() == 9006) {
            EventPayload payload = event.getPayload();
            if (payload instanceof RecordStateNotifier) {
                if (presenter != null && presenter.record != null) {
                    AppLogger.logVerbose("RecordDetailActivity", "记录删除， 退出界面");
                    if (((RecordStateNotifier) payload).getRecordId().equals(presenter.record.getRecordId())) {
                        finish();
                    }
                }
            }
        } else if (9005 == event.getCode()) {
            EventPayload payload = event.getPayload();
            if (payload instanceof RecordStateNotifier) {
                RecordStateNotifier recordStateNotifier = (RecordStateNotifier) payload;
                if (recordStateNotifier == null) return;
                if (presenter == null || presenter.record == null) return;
                String recordId = recordStateNotifier.getRecordId();
                boolean equals = presenter.record.getRecordId().equals(recordId);
            }
        } else if (event.getCode() == 9201) {
            getBinding().uploadImg.setImageResource(R.mipmap.cloud_up_error);
            getBinding().uploadDes.setText(AndroidUtil.getString(R.string.cloud_pay_alert_will_space_not_enough));

        } else if (event.getCode() == 9611) {
            AppLogger.logDebug("RecordDetailActivity", "调用自动区分说话人接口成功");
            // Type 0 and a positive hideAfter make showShareDialog schedule its own hide through
            // showSpeakerInfo.
            showShareDialog(ProgressInfo.builder()
                    .title(AndroidUtil.getString(R.string.record_disting))//区分说话人中
                    .type(0)
                    .hideAfter(60)
                    .state(2)
                    .build());
            // The record is marked for cloud offline processing before polling starts, so
            // editSentence refuses edits meanwhile.
            presenter.record.setIsNeedCloudOffline(1);
            presenter.scheduleCloudPoll(1);
        } else if (event.getCode() == 9612) {
            showSpeakerInfo(ProgressInfo.builder()
                    .state(2)
                    .build());
        }
    }

    @Override
    public void showShareDialog(ProgressInfo en) {
        AppLogger.logInfo("RecordDetailActivity", "展示顶部提示topTipShowAnim:" + en.toString() + "  --  \n" + Log.getStackTraceString(new Throwable()));


        // The previous tip is kept only to decide whether the slide-in animation runs; an already
        // shown bar just changes its content.
        final ProgressInfo last = mTopTipEntity;
        mTopTipEntity = en;

        getBinding().roleStateTv.setText(en.getTitle());
        // A finished or failed tip stops the ticker, so the bar no longer advances.
        if ((mTopTipEntity.isCompleted() || en.getState() == 5) && progressDisposable != null) {
            progressDisposable.dispose();
        }
        if (mTopTipEntity.isCompleted()) {
            getBinding().roleStateLayout.setBackgroundResource(R.drawable.shape_role_progress_bg);
            getBinding().progress.setVisibility(View.GONE);
            getBinding().complet.setVisibility(View.VISIBLE);
            getBinding().complet.setImageResource(R.mipmap.icon_checkbox_ed_white);
        } else if (en.getState() == 5) {
            getBinding().roleStateLayout.setBackgroundResource(R.drawable.shape_trans_progress_error_bg);
            getBinding().complet.setVisibility(View.VISIBLE);
            getBinding().complet.setImageResource(R.mipmap.icon_trans_error);
            getBinding().progress.setVisibility(View.GONE);
        } else {
            getBinding().roleStateLayout.setBackgroundResource(R.drawable.shape_role_progress_bg);
            getBinding().complet.setVisibility(View.GONE);
            getBinding().progress.setVisibility(View.VISIBLE);
            if (en.getDuration() > 0) {
                //取消之前的进度
                if (progressDisposable != null && !progressDisposable.isDisposed()) {
                    progressDisposable.dispose();
                }
                // The percent goes to seconds and back, so integer division can lower it. Example:
                // progress 33 with duration 50 gives 16 s, then 32%. Above 90 the bar holds at 90
                // and a state 2 tip gets the almost-finished text.
                int curPro = en.getProgress() * en.getDuration() / 100;
                int pro = curPro * 100 / en.getDuration();
                AppLogger.logVerbose("RecordDetailActivity", "初始化 进度 durition:" + en.getDuration() + " 进度：" + curPro + " -- " + pro);
                if (pro > 90) {
                    getBinding().progress.setProgress(90);
                    if (en.getState() == 2) {
                        getBinding().roleStateTv.setText(AndroidUtil.getString(R.string.almost_finished));
                    }
                } else {
                    getBinding().progress.setProgress(pro);
                }
                // Ticks once per second on the main thread and passes the tip and tick count to
                // updateProgress. It runs until disposed by the next tip with a positive duration,
                // by hiding the tip or by destroying the page.
                progressDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> updateLoadingProgress(en, aLong));
            }
            // A positive progress then sets the bar directly to the raw value, replacing the value
            // set above.
            if (en.getProgress() > 0) {
                getBinding().progress.setProgress(en.getProgress());
            }
        }
        if (null == last || !last.isShown()) {
            AnimationUtil.getInstance().slideInFromTop(getBinding().roleStateLayout, 300, null);
        }
        mTopTipEntity.setShown(true);

        // Only one pending hide exists: the old one is removed before the new one is posted, and a
        // tip without hideAfter cancels any pending hide.
        if (en.getHideAfter() > 0) {
            handler.removeCallbacks(mPendingRunnable);
            mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    showSpeakerInfo(en);
                }
            };
            handler.postDelayed(mPendingRunnable, en.getHideAfter());
        } else {
            handler.removeCallbacks(mPendingRunnable);
        }

    }

    @Override
    public void showSentences(List<List<SentenceEntity>> entities, RecordCardEntity record) {
        if (entities == null) {
            return;
        }
        handleRecordLoaded(record);
        // Fragments are rebuilt for the call type and text presence. The adapter, tab layout and
        // pager link are reset only when the fragment set changed.
        pagerAdapter.setCallType(record.getCallType()).setHasTextContent(!entities.isEmpty()).rebuildFragments();
        if (pagerAdapter.isFragmentChanged()) {
            getBinding().vpContent.setAdapter(pagerAdapter);
            // The offscreen limit equals the page count, so every page stays created.
            getBinding().vpContent.setOffscreenPageLimit(pagerAdapter.getItemCount());
            pagerAdapter.updateTabLayout(getBinding().recordTabLayout);
            getBinding().recordTabLayout.detachViewPager();
            getBinding().recordTabLayout.attachViewPager(getBinding().vpContent);
        }
        getBinding().recordHeader.setLocation(record.getLocation());
        getBinding().recordHeader.setCreateTime(record.getCreateTime());
        String overview = record.getOverview();
        String overviewLang = record.getOverviewLang();
        getBinding().recordHeader.setOverview(overview, overviewLang);
        getBinding().recordHeader.setTitleImage(false);
        // An empty page list forces the record's own list to empty, so the later sentence checks
        // in this method agree with what is displayed.
        if (entities.isEmpty() && record.getSentenceList() != null && !record.getSentenceList().isEmpty()) {
            record.setSentenceList(Collections.emptyList());
        }
        getRecordViewModel().setRecordCard(record);
        getRecordViewModel().setRecordList(entities);
        RecordDetailActivityKt.exportRecord(this);
        //点开后切换到摘要
        if (pagerAdapter.isSummaryNeeded() && !TextUtils.isEmpty(record.getSummary())) {
            int summaryPos = pagerAdapter.getPositionOfType(1);
            AppLogger.logDebug("RecordDetailActivity", "存在摘要-切换到摘要-位置: " + summaryPos);
            if (summaryPos != -1) {
                getBinding().vpContent.setCurrentItem(summaryPos, false);
            }
        }
        pagerAdapter.setNeedDisplaySummary(false);

        // Listeners are registered on every load. onDestroy and exitPage remove them by record and
        // by record id.
        checkRoleSeparationSentences(entities, record);
        OfflineAsrEngine.getInstance().addAsrListener(record.getRecordId(), asrListener);
        CloudManager.getInstance().addListener(record, dataManager);

        dismissWaitingDialog();
        //初始化各种按钮
        if (record.isNotRec()) {
            bottomBar.setViewEnable(0, 5, false);
            bottomBar.setViewEnable(0, 3, false);
        } else {
            if (record.getSentenceList() == null || record.getSentenceList().isEmpty() || record.getCallType() == 3) {
                bottomBar.setViewEnable(0, 5, false);
                bottomBar.setViewEnable(0, 3, false);

            } else {
                bottomBar.setViewEnable(0, 5, true);
                bottomBar.setViewEnable(0, 3, true);
                //展示弹窗
                showSmartTitlePopup(record);
            }

        }

        //没有全文转写的tab需要隐藏掉
        if (record.getCallType() == 9) {
            getBinding().recordTabLayout.setVisibility(View.GONE);
            getBinding().vpContent.setUserInputEnabled(false);
        } else if (record.isNotRec()
                || record.getSentenceList() == null
                || record.getSentenceList().isEmpty()) {
            getBinding().recordTabLayout.setVisibility(View.GONE);
            getBinding().vpContent.setUserInputEnabled(false);
            ((AppBarLayout.LayoutParams) getBinding().collapsingtoolbarLayout.getLayoutParams()).setScrollFlags(0);
        } else {
            //全文转写成功 - 正常录音
            getBinding().recordTabLayout.setVisibility(View.VISIBLE);
            getBinding().vpContent.setUserInputEnabled(true);
            ((AppBarLayout.LayoutParams) getBinding().collapsingtoolbarLayout.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
        // measure(0, 0) requests an unspecified size, so the height is known before the next
        // layout pass.
        getBinding().headerAppBar.measure(0, 0);
        onHeightChanged(getBinding().headerAppBar.getMeasuredHeight());
        // The cloud icon shows only for a usable account, an uploadable record and auto upload on.
        // Cloud records show success when the audio is also local; other records map upload states
        // 0, 3, 7 to upload, 1 to waiting, 2, 4, 5, 6, 8 to error and 9 to none.
        if (UserAccountManager.getInstance().isAvailable() && record.isCanUpload() && SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
            if (record.isCloud()) {
                if (record.isAudioLoacl()) {
                    getBinding().recordHeader.setUploadIcon(R.mipmap.cloud_success);
                } else {
                    getBinding().recordHeader.setUploadIcon(0);
                }
            } else if (record.getCallType() != 3) {
                switch (record.getUploadState()) {
                    case 0:
                    case 3:
                    case 7:
                        getBinding().recordHeader.setUploadIcon(R.mipmap.cloud_zallario);
                        break;
                    case 1:
                        getBinding().recordHeader.setUploadIcon(R.mipmap.cloud_zallario_waite);
                        break;
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                        getBinding().recordHeader.setUploadIcon(R.mipmap.cloud_up_error);
                        break;
                    case 9:
                        getBinding().recordHeader.setUploadIcon(0);
                        break;
                }
            }
        } else {
            getBinding().recordHeader.setUploadIcon(0);
        }
        if (record.isCloud()) {
            getBinding().uploadLayout.setVisibility(View.GONE);
            if (!record.isAudioLoacl()) {
                switch (record.getDownLoadState()) {
                    // Download state 4 is rewritten to 0 in memory and in storage, then falls
                    // through into the download prompt with the cloud file size.
                    case 4:
                        record.setDownLoadState(0);
                        presenter.getRecordRepository().updateDownloadState(0, record.getRecordId());
                    case 0:
                    case 3:
                        playLayoutController.setImage(R.drawable.ic_record_download);
                        playLayoutController.setText(getString(R.string.download_audio) + " " + FileSizeFormatter.format(record.cloudFileSize, 3) + "M");
                        break;
                    // State 2 shows loading. Other states leave the play layout as it was.
                    case 2:
                        playLayoutController.setPlayState(2);
                        playLayoutController.setText(getString(R.string.common_toast_loading));
                        break;
                }
            } else {
                playLayoutController.setPlayState(3);
            }
        } else {
            playLayoutController.setPlayState(3);

            // For a local record the upload banner shows waiting for 1, 3 and 7, failure with
            // retry for 2, 4, 5, 6 and 8, and is hidden for 0 and 9. Call type 3 leaves it
            // untouched.
            if (record.getCallType() != 3) {
                AppLogger.logVerbose("RecordDetailActivity", "上传状态1：" + record.getUploadState());
                switch (record.getUploadState()) {
                    case 0:
                    case 9:
                        getBinding().uploadLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        getBinding().uploadLayout.setVisibility(View.VISIBLE);
                        getBinding().uploadImg.setImageResource(R.mipmap.cloud_zallario_waite);
                        getBinding().uploadDes.setText(AndroidUtil.getString(R.string.waiting_for_upload));
                        getBinding().uploadRetry.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                        getBinding().uploadLayout.setVisibility(View.VISIBLE);
                        getBinding().uploadImg.setImageResource(R.mipmap.cloud_up_error);
                        getBinding().uploadDes.setText(AndroidUtil.getString(R.string.upload_failed));
                        getBinding().uploadRetry.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 7:
                        getBinding().uploadLayout.setVisibility(View.VISIBLE);
                        getBinding().uploadImg.setImageResource(R.mipmap.cloud_zallario);
                        getBinding().uploadDes.setText(AndroidUtil.getString(R.string.waiting_for_upload));
                        getBinding().uploadRetry.setVisibility(View.GONE);
                        break;
                }
            }
        }
        playLayoutController.show();

        AppLogger.logDebug("RecordDetailActivity", "loadDataCallback: singleAudio = [" + record.isSingleAudio() + "]");

        if (presenter.record != null && presenter.record.getEntryList() != null && !presenter.record.getEntryList().isEmpty()) {
            AppLogger.logVerbose("RecordDetailActivity", "词条：" + presenter.record.getEntryListString());
            // Labels show the entries as they are, and clearAllSelect clears any selection left
            // from an earlier load.
            getBinding().labels.setLabels(presenter.record.getEntryList(), new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
            getBinding().labels.clearAllSelect();
        }
        if (!isLoading2 && presenter.record != null) {
            checkLocationPermission();

        }
        // The footer is posted to the header, so it appears after the current layout pass.
        getBinding().headerAppBar.post(this::showBottomLayout);
        AppLogger.logDebug("RecordDetailActivity", "loadDataCallback: 数据加载完成");
    }

    @Override
    public void onPlayStarted() {
        isPlaying = true;
        handler.sendMessage(handler.obtainMessage(2));
    }

    public final void startSlideAnimation() {
        // Brings detailDorleLix back from the hidden position to 0. It does nothing when the
        // button is not hidden, and resetSlideFlags clears both flags at the end.
        if (!isDestroyed) return;

        // 取消正在运行的动画
        cancelSlideAnimation();

        // 创建新动画
        slideAnimator = AnimationUtil.translateXWithAction(
                getBinding().detailDorleLix,
                getBinding().detailDorleLix.getTranslationX(),
                0,
                () -> {
                    // 动画结束时清理状态
                    resetSlideFlags();
                }
        );

        synchronized (this) {
            hasPopupShown = true;
        }

        // 启动动画
        slideAnimator.start();
    }

    public final void cancelSlideAnimation() {
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // DOWN stores Y in dimAlpha; MOVE measures against it. Example: down at 800 and move to
        // 760 gives -40, which collapses the play layout. Other actions skip the check.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dimAlpha = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return super.dispatchTouchEvent(event);
        }
        // On the DOWN event itself the difference is 0, so nothing collapses.
        float sub = event.getY() - dimAlpha;
        float abs = Math.abs(sub);
        // 上滑超过阈值
        if (abs > 30 && 0 > sub) {
            getPlayLayoutController().collapse();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onEntitiesLoaded(List<SentenceEntity> filteredEntities) {
        if (isFinishing()) {
            return;
        }
        if (getRecordViewModel().isCollapsed()) {
            return;
        }
        handler.sendEmptyMessage(9);
        if (filteredEntities != null && filteredEntities.size() > 0 && presenter.record != null) {
            if (3 != presenter.record.getCallType()) {
                presenter.showRenameDialog(false, filteredEntities);
            }
        }
    }

    public final void changePosition(List<Integer> CurrentSentenceIndex, List<String> sentenceIds) {
        //保存播放信息
        getRecordViewModel().setPlayInfo(PlayInfo.builder()
                .setSentenceIds(sentenceIds)
                .setIsOrigin(true)
                .build());
        AppLogger.logDebug("RecordDetailActivity", "changePosition: isOnTouch=" + isAutoScroll + ", indexList=" + CurrentSentenceIndex);
        if (getBinding().detailSearchReplaceLayout.getVisibility() == View.VISIBLE || isAutoScroll || getBinding().notRecLayout.getVisibility() == View.VISIBLE) {
        } else if (CurrentSentenceIndex != null && !CurrentSentenceIndex.isEmpty()) {
            getRecordViewModel().scrollToPositionDefault(CurrentSentenceIndex.get(0), 0.0f, false);
        }
    }
    public Runnable mTopTipDismissTask;
    public Disposable dismissDisposable;
    public int transStatus;
    public boolean isDataLoaded = false;
    public boolean mHasShownPreparingTip;
    public RecordDetailHelper recordDetailHelper;
    public RecordDetailSupport recordDetailSupport;
    public boolean mIsNeedCheckAutoRole;
    public Runnable pendingTask;
    public int confirmSeq;

    public final void handleRecordLoaded(RecordCardEntity recordData) {
        // Without the conditions for automatic speaker separation, a leftover preparing flag is
        // cleared and nothing else happens.
        boolean canAutoRole = presenter.canAutoRoleSeparation();
        if (!canAutoRole) {
            AppLogger.logDebug(TAG, "不满足自动区分说话人条件清除转码上传过程中的标记");
            JalleLinManager.getInstance().setPreparing(recordData.getRecordId(), false);
            return;
        }
        // 从录音页跳转过来的，标记需要自动区分说话人
        if (isDataLoaded && mIsNeedCheckAutoRole) {
            AppLogger.logDebug(TAG, "loadDataCallback: 从录音页跳转到详情页，标记需要自动区分说话人"
                    + " [recordId=" + recordData.getRecordId() + "]"
                    + " isNeedCheckAutoRole: " + mIsNeedCheckAutoRole
                    + " mHasShownPreparingTip: " + mHasShownPreparingTip
                    + " duration: " + recordData.getDuration());
            mIsNeedCheckAutoRole = false;
            mHasShownPreparingTip = true;
            JalleLinManager.getInstance().markRecordForAutoProcess(recordData.getRecordId(), true);
            // The analysing tip shows only for recordings over 2 minutes. Example: 150000 ms gives
            // 150 s and an estimate of 2; exactly 120000 ms shows no tip.
            if (recordData.getDuration() > 2 * 60 * 1000) {
                int totalSec = (int) (recordData.getDuration() / 1000);
                int min = totalSec / 60;
                min = min >= 1 ? min : 1;
                AppLogger.logDebug(TAG, "loadDataCallback: 显示转码提示 [录音时长=" + totalSec + "秒, 预估转码=" + min + "秒]");
                JalleLinManager.getInstance().setPreparing(recordData.getRecordId(), true);
                showShareDialog(ProgressInfo.builder()
                        .setTitle(AndroidUtil.getString(R.string.record_analyzing_audio))
                        .setMode(0)
                        .setEstimate(min)
                        .setStyle(2)
                        .build());
            }
            // Without cloud auto upload, offline processing is started here right away.
            if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                AppLogger.logDebug(TAG, "云空间未开启-直接调用离线区分说话人");
                JalleLinManager.getInstance().tryStartAutoProcess(recordData);
            }
            return;
        }
        // A preparing flag left by an earlier visit brings the tip back once per activity. A 30 s
        // recording gives 0 minutes, which is raised to 1.
        boolean isPreparing = JalleLinManager.getInstance().isPreparing(recordData.getRecordId());
        if (isPreparing && !mHasShownPreparingTip) {
            AppLogger.logDebug(TAG, "loadDataCallback: 恢复转码提示 [recordId=" + recordData.getRecordId() + "]");
            mHasShownPreparingTip = true;
            int totalSec = (int) (recordData.getDuration() / 1000);
            int min = totalSec / 60;
            min = min >= 1 ? min : 1;
            AppLogger.logDebug(TAG, "loadDataCallback: 恢复显示音频分析提示 [recordId=" + recordData.getRecordId() + "]");
            showShareDialog(ProgressInfo.builder()
                    .setTitle(AndroidUtil.getString(R.string.record_analyzing_audio))
                    .setMode(0)
                    .setEstimate(min)
                    .setStyle(2)
                    .build());
        }
    }

    @Override
    public void onShareUrlLoaded(GetShareUrlRespose shareRsp, int type) {
        final String url = shareRsp.getShare_url();
        final String pwd = shareRsp.getRandom_key();
        RecordCardEntity seqCard = presenter.record;
        String title = seqCard != null ? seqCard.getTitle() : null;
        String shareContent = CallRecordShareUtil.buildShareText(title, url, pwd);

        switch (type) {
            case 0:// 粘贴复制
                AndroidUtil.copyToClipboard(getApplicationContext(), shareContent);
                showToast(R.string.t_link_has_been_copied);
                break;
            case 1:// 二维码
                PopWindowHelper.createShareQrcodePopup(this, url, pwd, new PopWindowHelper.ConfirmListener3() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onDismiss() {
                        RecordDetailActivity.this.setBackgroundAlpha(1f);
                    }
                }).showAtLocation(getBinding().rootview, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.1f);
                break;
            case 2:// 微信
                // WeChat sharing requires the com.tencent.mm package; otherwise only a toast
                // shows.
                if (!AndroidUtil.isApplicationInstalled(getApplicationContext(), "com.tencent.mm")) {
                    ToastUtils.showMessage(getResources().getString(R.string.shared_wechat_fail_tips));
                } else {
                    try {
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_iflybuds);
                        // A password, when present, is placed on its own line before the closing
                        // text.
                        String bodyContent = TextUtils.isEmpty(pwd) ?
                                getResources().getString(R.string.content_by_ifl) :
                                AndroidUtil.getString(R.string.naccess_password) + "：" + pwd + '\n' + getResources().getString(R.string.content_by_ifl);
                        WeChatHelper.getInstance().shareWebpageWithThumb(url, title, bodyContent, thumb, 0);
                    } catch (Exception e) {
                        AppLogger.logErrorThrowable(TAG, "shareUrlWithThum err: ", e);
                    }
                }
                break;
            case 3://qq
                ShareVibrateHelper.share(this, 2, shareContent, null, "", "com.tencent.mobileqq");
                break;
            case 5:// 邮箱
                // Email receives the URL combined with the password instead of the full share
                // text.
                String replace = CallRecordShareUtil.buildUrlWithPassword(url, pwd);
                presenter.shareByEmail(replace);
                break;
            case 7:
                ShareVibrateHelper.share(this, 2, shareContent, null, "", "");
                break;
        }
    }

    /**
     * 判断是否是从录音页进入
     */
    public final void checkFromRecordingPage() {
        // Only CallRecordingActivity and CaptionsRecordingActivity set the flag. null clears it,
        // and any other value leaves it unchanged.
        if (fromPage == null) {
            isDataLoaded = false;
        } else if (fromPage.equals(CallRecordingActivity.class.getSimpleName()) || fromPage.equals(CaptionsRecordingActivity.class.getSimpleName())) {
            isDataLoaded = true;
        }
    }


    @Override
    public void onWaveSelected(List<Float> timeList, int selectedTabIndex, int matchedIndex) {
        AppLogger.logVerbose(TAG, "onSearchHighLight:" + timeList + " - " + (timeList != null && timeList.size() > selectedTabIndex ? timeList.get(selectedTabIndex) : " null ") + ", id=" + selectedTabIndex + ", position=" + matchedIndex);
        if (isFinishing()) {
            return;
        }
        if (timeList != null && timeList.size() > selectedTabIndex) {
            Float seekTime = timeList.get(selectedTabIndex);
            if (seekTime != null) {
                getRecordViewModel().scrollToPositionDefault(matchedIndex, seekTime, true);
            }
        }
    }

    /**
     * 检查当前操作是否可执行，包括网络状态和防快速点击校验
     */
    public final boolean checkActionAllowed() {
        // 没有网络
        if (!NetworkManager.getInstance(getApplicationContext()).hasInternetAndValidated()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.network_error));
            return false;
        }
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug(TAG, "click so fast, slow down");
            return false;
        }
        if (isDestroyed) {
            AppLogger.logDebug(TAG, "万姆助手是hide状态，先展示");
            startSlideAnimation();
            return false;
        }
        return true;
    }

    @Override
    public void showSpeakerInfo(ProgressInfo entity) {
        AppLogger.logError(TAG, "隐藏顶部提示topTipDismissAnim：" + entity.toString() + " \n" + Log.getStackTraceString(new Throwable()));
        // With no tip stored yet, the incoming one is adopted, so the type check below compares it
        // with itself and passes.
        if (mTopTipEntity == null) {
            mTopTipEntity = entity;
        }
        AppLogger.logVerbose(TAG, "展示中类型：" + mTopTipEntity.getType() + "  当前类型：" + entity.getType());
        // 只处理与展示中提示同类型的隐藏
        if (mTopTipEntity != null && mTopTipEntity.isVisible() && mTopTipEntity.getType() != entity.getType()) {
            AppLogger.logVerbose(TAG, "展示中类型：" + mTopTipEntity.getType() + "  当前类型：" + entity.getType() + "类型不一致，不处理隐藏动作");
            return;
        }
        // Both the pending dismiss subscription and the ticker are stopped before the bar slides
        // up.
        if (dismissDisposable != null && !dismissDisposable.isDisposed()) {
            dismissDisposable.dispose();
            dismissDisposable = null;
        }
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
        mTopTipEntity = entity;
        AnimationUtil.getInstance().slideUpAndHide(getBinding().roleStateLayout, 300L, new AnimationUtil.AnimationCallback() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bar resets to 0 only after the slide-up finishes, so the last value stays
                // visible while it animates.
                getBinding().progress.setProgress(0);
            }
        });

        entity.setShowing(false);
        // An auto-dismissing tip is shown again 350 ms later with visible false. Otherwise any
        // pending task of this kind is removed.
        if (mTopTipEntity.isAutoDismiss()) {
            mTopTipDismissTask = new Runnable() {
                @Override
                public void run() {
                    mTopTipEntity.setVisible(false);
                    showShareDialog(mTopTipEntity);
                }
            };
            handler.postDelayed(mTopTipDismissTask, 350L);
        } else {
            handler.removeCallbacks(mTopTipDismissTask);
        }
    }

    /**
     * 遍历句子列表查找包含全局搜索关键字的句子，若找到则切换到记录页并触发搜索
     */
    public final void checkRoleSeparationSentences(List<List<SentenceEntity>> sentences, RecordCardEntity recordCard) {
        // The match ignores case on both sides and checks content and translation. The first match
        // ends the loop; without a keyword nothing runs.
        if (TextUtils.isEmpty(cloudRecordId)) {
            return;
        }
        String lowerCloudRecordId = cloudRecordId.toLowerCase();
        for (int i = 0; i < sentences.size(); i++) {
            List<SentenceEntity> sentenceList = sentences.get(i);
            if (sentenceList == null || sentenceList.isEmpty()) {
                continue;
            }
            for (SentenceEntity sentence : sentenceList) {
                if (sentence == null || sentence.getContent() == null) {
                    continue;
                }
                boolean contentMatches = sentence.getContent().toLowerCase().contains(lowerCloudRecordId)
                        || (sentence.getTranslate() != null && sentence.getTranslate().toLowerCase().contains(lowerCloudRecordId));
                if (contentMatches) {
                    // 如果存在全局搜索关键字,切换到记录Tab
                    if (pagerAdapter.isSearchRecordNeeded()) {
                        AppLogger.logDebug(TAG, "存在全局搜索关键字-切换到记录-位置: ");
                        getBinding().vpContent.setCurrentItem(pagerAdapter.getPositionOfType(0), false);
                        getBinding().vpContent.post(this::showFindTab);
                        hideKeyboard(getBinding().searchEdit);
                        getBinding().searchEdit.setText(cloudRecordId);
                        pagerAdapter.setNeedDisplaySearchRecord(false);
                        // 自动搜索
                        getRecordViewModel().searchText(cloudRecordId);
                    }
                    if (recordCard != null && !TextUtils.isEmpty(recordCard.getRecordId())) {
                        // The record's stored position offset is removed when the keyword is
                        // found.
                        FileRecordManager.getInstance().removePositionOffset(recordCard.getRecordId());
                    }
                    // A second search for the keyword is posted on the root view, whether or not
                    // the pager branch ran.
                    getBinding().getRoot().post(this::searchCloudRecordText);
                    return;
                }
            }
        }
    }

    @Override
    public void initListener() {
        bottomBar.setOnItemClickListener(this::onShortcutSettingClicked);
        getBinding().recordHeader.setOnItemClickListener(this::onTabSelected);
        getBinding().headerAppBar.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
        getBinding().vpContent.registerOnPageChangeCallback(pageChangeCallback);
        RecordDetailActivityKt.dismissRecordDetail(this);
    }

    @Override
    public void initView() {
        AppLogger.logDebug(TAG, "initView");
        // Created first, because the listeners set below and the view model observers send
        // messages to it.
        handler = new DetailHandler(this);
        getBinding().playAudioLayout.setOnClickListener(this);
        getBinding().uploadCancel.setOnClickListener(this);
        getBinding().uploadRetry.setOnClickListener(this);
        getBinding().detailDorleLix.setOnClickListener(this);
        getBinding().detailSearchReplaceLayout.setVisibility(View.GONE);
        getBinding().detailSearchReplaceLayout.setOnClickListener(this);
        getBinding().detailFindReplaceGroup.setOnCheckedChangeListener(this::onTabCheckedChanged);
        // 查找替换
        getBinding().searchOver.setOnClickListener(this);
        getBinding().detailSearchPre.setOnClickListener(this);
        getBinding().detailSearchNext.setOnClickListener(this);
        getBinding().detailSearchPre.setEnabled(false);
        getBinding().detailSearchNext.setEnabled(false);
        getBinding().detailReplaceOne.setOnClickListener(this);
        getBinding().detailReplaceAll.setOnClickListener(this);

        // With cloud auto upload on, the upload cancel button stays hidden.
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
            getBinding().uploadCancel.setVisibility(View.GONE);
        }
        getBinding().uploadSeekbar.setEnabled(false);
        getBinding().startRecLayout.setOnClickListener(this);
        // 查找
        getBinding().searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any edit of the keyword hides the count and arrows and disables replace until
            // updateSelectionState reports the next result.
            @Override
            public void afterTextChanged(Editable s) {
                getBinding().searchCount.setVisibility(View.GONE);
                getBinding().detailSearchPre.setVisibility(View.GONE);
                getBinding().detailSearchNext.setVisibility(View.GONE);
                getBinding().detailReplaceOne.setEnabled(false);
                getBinding().detailReplaceAll.setEnabled(false);
            }
        });
        getBinding().searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a search; the keyboard is hidden once the search has
                // run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchedStr = getBinding().searchEdit.getText().toString();
                    getRecordViewModel().searchTextAndRun(searchedStr, () -> hideKeyboard());
                    return true;
                }
                return false;
            }

            private void hideKeyboard() {
                RecordDetailActivity.this.hideKeyboard(getBinding().searchEdit);
            }
        });
        // 替换
        getBinding().detailReplaceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                SearchResult searchResult = getRecordViewModel().getSearchResultLive().getValue();
                // Replace needs a current result with a sentence id and non-empty replacement
                // text. An empty replacement keeps both buttons disabled, so text cannot be
                // replaced by nothing here.
                boolean isEnableReplace = (null != searchResult && !TextUtils.isEmpty(searchResult.getSentenceId()));
                getBinding().detailReplaceOne.setEnabled(isEnableReplace && !TextUtils.isEmpty(text));    // 输入的时候
                getBinding().detailReplaceAll.setEnabled(isEnableReplace && !TextUtils.isEmpty(text));
            }
        });
        // Single selection. Selecting a label opens the bar and searches its text; deselecting
        // does nothing.
        getBinding().labels.setSelectType(LabelsView.SelectType.SINGLE);
        getBinding().labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (presenter.record != null) {
                    if (isSelect) {
                        // 显示查找替换布局并搜索所选词条
                        AppLogger.logVerbose(TAG, "词条点击：" + data);
                        getBinding().detailSearchReplaceLayout.setVisibility(View.VISIBLE);
                        hideKeyboard(getBinding().searchEdit);
                        getBinding().searchEdit.setText((String) data);
                        getRecordViewModel().searchText((String) data);
                        OpCodeManager.getInstance().onEvent("A0229");
                    }
                }
            }
        });
        getBinding().labels.setMaxLines(3);
        getBinding().labels.s(true, 2);
        getBinding().labels.setVisibility(View.GONE);
        getRecordViewModel().setSelectedId(cardEntityExtra);
        // These view models come from the application-level provider, so their state is shared
        // beyond this activity.
        cloudViewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(CloudViewModel.class);
        selraTiaViewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(SelraTiaViewModel.class);
        selraTiaViewModel.loadConfigs(this, null);
        // Both controllers are built here. Later code such as onTabPositionChanged and
        // showSentences uses them without null checks.
        bottomBar = new RecordAppbarLayoutViewController(getBinding().recordAppbarLayout);
        playLayoutController = new RecordPlayLayoutViewController(getBinding().recordPlayLayout);
        getRecordViewModel().setRecycleBinData(isRecycleBin());

        if (isRecycleBin()) {
            initClickListeners();
        }
        pagerAdapter = new RecordDetailPagerAdapter(this, this);
        getBinding().headerAppBar.setVisibility(View.INVISIBLE);
        // The value reported on a height change is stored as the view model's current position
        // through seekTo.
        getBinding().recordHeader.setOnHeightChangedListener(this::seekTo);
    }

    public boolean aiPlayOpen;
    public Disposable recordDisposable;
    public String searchContent;
    public String pageName;
    public boolean operationHandled;
    public boolean isEditMode;
    public boolean locationPermissionRequested;
    /**
     * Same object as dataManager, so removing it detaches the listener that showSentences added.
     */
    public final UploadCallback uploadCallback = dataManager;
    public boolean isAppBarCollapsed;
    public Runnable hideControlsRunnable;
    public float startY;
    public int currentTabIndex;

    @Override
    public void updateCard(final RecordCardEntity newCardEntity, final boolean needSecondPop) {
        newCardEntity.setIsNewItem(false);
        if (presenter == null) return;
        //更新数据库
        presenter.getRecordRepository().updateCardEntity(newCardEntity);
        AppLogger.logVerbose("RecordDetailActivity", "checkLayoutOptimizeAndRole   \u8be2\u95ee\u89d2\u8272\u5206\u79bb: " + needSecondPop);
        if (needSecondPop) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = PopWindowHelper.showRolePopup(this, presenter.countRoles(), new PopWindowHelper.ItemActionListener() {
                @Override
                public void onItemConfirm(View view, int count) {
                    getPresenter(RecordDetailActivity.this).startRoleSeparation(count);
                }

                @Override
                public void onItemCancel(View view) {
                }

                // The popup's reset action leads to speaker registration.
                @Override
                public void onReset() {
                    registerSpeaker();
                }

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                    setPopupWindow(RecordDetailActivity.this, null);
                }
            });
            popupWindow.showAtLocation(getBinding().rootview, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.1f);
        } else {
            presenter.startRoleSeparation(presenter.countRoles());
        }
    }

    public final boolean isPhoneCall() {
        if (presenter != null) {
            RecordCardEntity cardEntity = presenter.record;
            // Call types 9 and 13 count as phone calls for the play control popup.
            return cardEntity != null && (cardEntity.getCallType() == 9 || presenter.record.getCallType() == 13);
        }
        return false;
    }

    @Override
    public void initData() {
        // Set before the observers below are attached, because the slide observers use it as their
        // target.
        currentPosition3 = AndroidUtil.dip2px(this, 40);

        getRecordViewModel().getScrollDistanceLive().observe(this, this::slideContentOnFirstStep);
        getRecordViewModel().getSecondaryScrollDistanceLive().observe(this, this::slideContentOnSecondStep);
        getRecordViewModel().getOffsetLive().observe(this, this::slideContentOnThirdStep);
        getRecordViewModel().getShareChannelLive().observe(this, this::applyPlaybackSpeed);
        getRecordViewModel().getInSearchLive().observe(this, this::updateFindReplaceMode);
        getRecordViewModel().getSearchViewStatusLive().observe(this, e -> updateSelectionState(e));
        getRecordViewModel().getCollapseLive().observe(this, this::setAppBarExpanded);
        getRecordViewModel().getPageTypeLive().observe(this, this::onTabPositionChanged);
        getRecordViewModel().getSpeakerRoleState().observe(this, a -> updateSpeakerRole(a));
        getRecordViewModel().getCurrentPositionLive().observe(this, this::setPlayProgress);
        getRecordViewModel().getRecordCardLive().observe(this, this::updateTitleImage);
        getRecordViewModel().getOverviewLive().observe(this, this::showOverview);
        getRecordViewModel().getTitlesLive().observe(this, this::updateTitleImage2);
        cloudViewModel.getEntityLiveData().observe(this, a -> onRecordUpdated(a));
        getRecordViewModel().getReloadLive().observe(this, this::refreshRecordData);
        getRecordViewModel().getCopyLive().observe(this, this::refreshRecordCard);
        // A no-op observer; it still counts as an active observer of the detail state while the
        // activity is started.
        getRecordViewModel().getDetailState().observe(this, RecordDetailActivity::ignoreChange);

        // The Kotlin helpers run after every observer is attached, so values they post are
        // delivered right away.
        RecordDetailActivityKt.setupRecordDetail(this);
        RecordDetailActivityKt.loadRecordDetail(this);
        RecordDetailActivityKt.refreshRecordDetail(this);
        RecordDetailActivityKt.observeRecordState(this, this::updatePlayState);
        RecordDetailActivityKt.showRecordDetail(this);
    }

    public final void exitSearch(Runnable runnable) {
        // The result is cleared before the views, so observers see an empty search while the bar
        // closes.
        getRecordViewModel().updateSearchResult(SearchResult.EMPTY, "exit search");
        getBinding().detailSearchReplaceLayout.setVisibility(View.GONE);
        getBinding().detailReplaceEdit.setText("");
        getBinding().labels.setVisibility(View.GONE);
        getBinding().searchEdit.setText("");
        // With the keyboard open, the runnable is parked in onHiddenCallback and the keyboard is
        // hidden through resultReceiver. Otherwise it runs at once. A null runnable is allowed on
        // both paths.
        if (isKeyboardOpen()) {
            // The runnable is posted to the main handler when the hide result arrives, so it runs
            // after the keyboard is gone.
            onHiddenCallback = runnable != null ? () -> HandlerProxy.getInstance().getMainHandler().post(runnable) : null;
            hideKeyboardWithResult(getBinding().searchEdit, resultReceiver);
        } else {
            if (runnable != null) runnable.run();
        }
        // The bottom bar loses the find-mode background, and auto play stops.
        bottomBar.setBackgroundResource(R.color.transparent);
        getRecordViewModel().stopAutoPlay();
    }

    @Override
    public void onReset() {
        // The rename dialog opens only when the page is not finishing and isRecordEditable returns
        // false.
        if (!isFinishing() && !RecordDetailActivityKt.isRecordEditable(this)) {
            handler.sendEmptyMessage(9);
            presenter.showRenameDialog(true, null);
            OpCodeManager.getInstance().onEvent("A0311");
        }
    }

    @Override
    public void setPageState(final int state) {
        if (state == 2) {
            if (presenter.record == null || presenter.record.getSentenceList() == null ||
                    presenter.record.getSentenceList().isEmpty() || presenter.record.isNoneRecognize()) {
                getBinding().notRecLayout.setVisibility(View.VISIBLE);
                getBinding().errorLayout.setVisibility(View.VISIBLE);
                getBinding().startRecLayout.setVisibility(View.GONE);
                getBinding().notRecIcon.setVisibility(View.GONE);
                getBinding().recWaveview.setVisibility(View.VISIBLE);
                getBinding().rerecText.setVisibility(View.VISIBLE);
            }
        } else if (state == 3) {
            getBinding().notRecLayout.setVisibility(View.GONE);
            getBinding().errorLayout.setVisibility(View.GONE);
        } else if (state == 4) {
            if (presenter.record == null || presenter.record.getSentenceList() == null
                    || presenter.record.getSentenceList().isEmpty() || presenter.record.isNoneRecognize()) {
                getBinding().notRecLayout.setVisibility(View.VISIBLE);
                getBinding().errorLayout.setVisibility(View.VISIBLE);
                getBinding().startRecLayout.setVisibility(View.VISIBLE);
                getBinding().notRecIcon.setVisibility(View.VISIBLE);
                getBinding().recWaveview.setVisibility(View.GONE);
                getBinding().rerecText.setVisibility(View.VISIBLE);
                getBinding().rerecText.setText(AndroidUtil.getString(R.string.text_transfer_failed));
            }
        }
    }

    public final void checkLocationPermission() {
        // The prompt needs all five: a source page, no location on the record, the first-time flag
        // still true, location display on and no permission. Example: with permission already
        // granted nothing shows.
        boolean fromNotNull = fromPage != null;
        boolean locationNull = presenter.record.getLocation() == null;
        boolean firstNoLocationPermission = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FIRST_NO_LOCATION_PERMISSION", true);
        boolean locationShow = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW", false);
        boolean hasLocationPermission = LocationPermissionHelper.hasLocalPermission(this);
        AppLogger.logDebug("RecordDetailActivity", "fromNotNull:" + fromNotNull + " locationNull:" + locationNull + " firstNoLocationPermission:" + firstNoLocationPermission + " locationShow:" + locationShow + " hasLocationPermission:" + hasLocationPermission);
        if (fromNotNull && locationNull && firstNoLocationPermission && locationShow && !hasLocationPermission) {
            // Lets onResume start location once the user returns with the permission granted.
            locationPermissionRequested = true;
            // 只在首次无位置权限时弹出权限请求
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FIRST_NO_LOCATION_PERMISSION", false);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = PopWindowHelper.getConfirmPopWithBg(this, R.drawable.pop_blue_selector, AndroidUtil.getString(R.string.pop_get_local_permission_title), AndroidUtil.getString(R.string.pop_get_local_permission_summary), AndroidUtil.getString(R.string.permissicn_get), AndroidUtil.getString(R.string.cancel), new PopWindowHelper.ConfirmListener() {
                @Override
                public void onConfirm(View view) {
                    getPopupWindow(RecordDetailActivity.this).dismiss();
                    // When the permission is granted, location starts and locationCallback is
                    // registered.
                    LocationPermissionHelper.requestLocalPermission(RecordDetailActivity.this, this::startLocationUpdates);
                }

                @Override
                public void onCancel(View view) {
                    getPopupWindow(RecordDetailActivity.this).dismiss();
                }

                private void startLocationUpdates() {
                    LocationManager2.getInstance().startLocation();
                    LocationManager2.getInstance().addListener(locationCallback);
                }

                @Override
                public void onDismiss() {
                    setPopupWindow(RecordDetailActivity.this, null);
                    setBackgroundAlpha(1f);
                }
            });
            popupWindow.showAtLocation(getBinding().rootview, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.1f);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 4 with RESULT_OK reload the record. An open find bar is closed,
        // because its results refer to the old text.
        if (requestCode == 1 || requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadRecord(cardEntityExtra);
                if (getBinding().detailSearchReplaceLayout.getVisibility() == View.VISIBLE) {
                    AppLogger.logDebug("RecordDetailActivity", "onActivityResult: reload Data, exit search");
                    dismissPopupNow();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        //如果正在搜索，则退出搜索
        if (getBinding().detailSearchReplaceLayout.getVisibility() == View.VISIBLE) {
            dismissPopupNow();
        } else {
            super.onBackPressed();
            hasPendingUpdate = false;
            if (presenter.record != null) {
                presenter.record.setIsNewItem(false);
                presenter.getRecordRepository().updateCardEntity(presenter.record);
            }
            exitPage(true);
            finish();
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.play_speed: {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The popup shows the current speed, the AI play flag and the phone-call variant.
                // The flag change and the speed choice take effect at once.
                popupWindow = PopWindowHelper.createPlayControlPopup(BaseApp.getAppContext(), playSpeed, aiPlayOpen, isPhoneCall(), new PopWindowHelper.BooleanFloatListener() {
                    @Override
                    public void onFlag(boolean isOpen) {
                        updateAiPlayOpen(RecordDetailActivity.this, isOpen);
                    }

                    @Override
                    public void onSpeedSelected(float speed) {
                        setPlaySpeed(speed);
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
                popupWindow.showAtLocation(getBinding().rootview, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.1f);

            }
            break;
            case R.id.start_rec_layout: {
                // With auto upload on, a record that is not yet in the cloud is refused. A network
                // is required, and an offline recording already running blocks the start.
                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                    if (presenter != null && null != presenter.record && !presenter.record.isCloud()) {
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.todo_cloud_none));
                        return;
                    }
                }
                if (NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                    //如果正在录音，则提示
                    if (HeadSetSpeechController.getInstance().isOfflineRecording() && HeadSetSpeechController.getInstance().getCallRecognizerService().isRecordStarted()) {
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.recording_later));
                        return;
                    }

                    // The language chooser opens when the record is not recognized or has no
                    // language. Otherwise conversion starts with the stored language and business.
                    if (presenter.record.isNotRec() || TextUtils.isEmpty(presenter.record.getLanguage())) {
                        presenter.showLanguageChooser(getBinding().rootview);
                    } else {
                        presenter.startOfflineAsr(presenter.record.getLanguage(), presenter.record.getBusiness(), -1);
                    }

                } else {
                    ToastUtils.showMessage(getResources().getString(R.string.trans_no_network));
                }
            }
            break;
            case R.id.detail_replace_one: {
                //一个一个的替换
                if (!ClickFilter.acceptClick()) {
                    AppLogger.logDebug("RecordDetailActivity", "click so fast, slow down"); return;
                }
                final String search = getBinding().searchEdit.getText().toString(), replace = getBinding().detailReplaceEdit.getText().toString();
                getRecordViewModel().replaceOne(search, replace, this::onEditTitleClicked, new ResponseCallback2<Object>(BaseApp.getAppContext(), Boolean.FALSE) {
                    @Override
                    public void onSuccess(final Object result) {
                        super.onSuccess(result);
                        // The waiting dialog is dismissed 500 ms after the result, on the clicked
                        // view.
                        v.postDelayed(this::onReplaced, 500);
                    }

                    @Override
                    public void onError(final Throwable e, final String msg, final String errMsg) {
                        super.onError(e, msg, errMsg);
                        v.postDelayed(() -> showError(errMsg), 500);
                    }

                    private void showError(final String errMsg) {
                        dismissWaitingDialog();
                        showToastMessage(errMsg);
                    }

                    private void onReplaced() {
                        dismissWaitingDialog();
                    }
                });
            }
            break;
            case R.id.detail_replace_all: {
                //全部替换
                if (!ClickFilter.acceptClick()) {
                    AppLogger.logDebug("RecordDetailActivity", "click so fast, slow down"); return;
                }
                final String search = getBinding().searchEdit.getText().toString(),
                        replace = getBinding().detailReplaceEdit.getText().toString();
                // replaceAll reports the number of replacements. 1 and more than 1 give different
                // toasts; 0 only closes the dialog.
                getRecordViewModel().replaceAll(search, replace, this::onEditSpeakerClicked, new ResponseCallback2<Integer>(BaseApp.getAppContext(), Boolean.FALSE) {
                    @Override
                    public void onSuccess(final Integer value) {
                        v.postDelayed(() -> showReplaceResult(value), 500);
                        // The search field takes the replacement text and the replace field is
                        // cleared. Both edits trigger their text watchers, which disable replace
                        // again.
                        getBinding().searchEdit.setText(replace);
                        getBinding().detailReplaceEdit.setText("");
                    }

                    @Override
                    public void onError(final Throwable t, final String s, final String msg) {
                        v.postDelayed(() -> showError(msg), 500);
                    }

                    private void showError(final String errMsg) {
                        dismissWaitingDialog();
                        showToastMessage(errMsg);
                    }

                    private void showReplaceResult(final Integer value) {
                        dismissWaitingDialog();
                        if (1 == value) {
                            // 替换成功 1 条
                            showToastMessage(AndroidUtil.getString(R.string.t_replace_success_1));
                        } else if (value > 1) {
                            // 替换成功 %d 条
                            showToastMessage(String.format(AndroidUtil.getString(R.string.t_replace_success_n), value));
                        }
                    }
                });
            }
            break;
            case R.id.upload_retry:
                // A retry re-queues the record with uploadCallback; a cancel stops it and hides
                // the banner at once.
                CloudManager.getInstance().addUploadEntity(presenter.record, uploadCallback);
                break;
            case R.id.upload_cancel:
                CloudManager.getInstance().cancelUpload(presenter.record);
                getBinding().uploadLayout.setVisibility(View.GONE);
                break;
            case R.id.search_over:
                dismissPopupNow();
                break;
            case R.id.detail_search_next: {
                getRecordViewModel().searchNext();
            }
            break;
            case R.id.detail_search_pre: {
                getRecordViewModel().searchPrevious();
            }
            break;
            case R.id.playpause:
            case R.id.play_audio_layout:
            case R.id.pause: {
                // The sentence menu is hidden before playback toggles.
                handler.sendEmptyMessage(9);
                AppLogger.logVerbose("RecordDetailActivity", "\u70b9\u51fb\u64ad\u653e\u6309\u94ae");
                RecordDetailActivityKt.playRecordAudio(this);
            }
            break;
            case R.id.detail_ai_ask: {
                // Network, click filter and the hidden button are checked first, then the record;
                // call type 3 has no assistant.
                if (!checkActionAllowed()) {
                    return;
                }
                if (presenter == null || presenter.record == null) {
                    return;
                }
                boolean uploadAuto = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false);
                boolean hasViewed = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AI_ASK_HAS_SHOW", false);
                final RecordCardEntity recordCard = presenter.record;
                if (recordCard.getCallType() == 3) {
                    showNoFunctionToast();
                    return;
                }
                // With auto upload on, the cloud path requires a cloud record id; otherwise the
                // local path opens without it.
                if (uploadAuto) {
                    AppLogger.logDebug("RecordDetailActivity", "\u8be6\u60c5\u9875-\u70b9\u51fb\u4e07\u59c6\u56fe\u6807-\u4e91\u7a7a\u95f4\u6253\u5f00");
                    openCloudDorleLix(recordCard, hasViewed);
                } else {
                    AppLogger.logDebug("RecordDetailActivity", "\u8be6\u60c5\u9875-\u70b9\u51fb\u4e07\u59c6\u56fe\u6807-\u4e91\u7a7a\u95f4\u5173\u95ed");
                    showRecordCard(recordCard, hasViewed);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate. A missing id finishes the page before any view is
        // built.
        cardEntityExtra = getIntent().getStringExtra("CARDENTITY");
        fromPage = getIntent().getStringExtra("from");
        searchContent = getIntent().getStringExtra("KEY_SEARCH_CONTENT");
        // The search keyword doubles as the text that checkRoleSeparationSentences looks for.
        cloudRecordId = searchContent;
        AppLogger.logDebug("RecordDetailActivity", "onCreate mSearchContent: " + searchContent);
        if (TextUtils.isEmpty(cardEntityExtra)) {
            finish();
            return;
        }
        getRecordViewModel().setSelectedId(cardEntityExtra);
        // The record's AI results and downloads reach this page's view model.
        getRecordViewModel().loadRecord(cardEntityExtra);
        // The source page is checked before loading, so handleRecordLoaded sees the right
        // isDataLoaded.
        checkFromRecordingPage();
        super.onCreate(savedInstanceState);
        AudioRouteManager.getInstance(BaseApp.getAppContext()).registerMediaSession();
        if (RecordingManager.getInstance().isWaitContinue()) {
            RecordingManager.getInstance().setWaitContinue(false);
            AppLogger.logDebug("RecordDetailActivity", "\u8fdb\u5165\u5f55\u97f3\u8be6\u60c5\u9875-\u7ed3\u675f\u5f55\u97f3\u63a5\u529b");
        }
        DisplayUtil.setStatusBarLight(this, false);
        DisplayUtil.setNavigationBarLight(this, false);
        if ("NotificationError".equalsIgnoreCase(fromPage)) {
            RecordingManager.getInstance().resetCallError();
        }
        // The presenter is created after super.onCreate, so only code running from here on can
        // rely on it. The waiting dialog stays until showSentences.
        presenter = new NormalDetailPresenter(this, this, fromPage);
        presenter.loadRecord(cardEntityExtra);
        showWaitingDialogDefault("");
    }

    @Override
    public void onDestroy() {
        // Listeners are removed by the same objects and record id they were added with. The
        // handler queue is cleared, so delayed messages and tip tasks no longer run.
        super.onDestroy();
        AudioRouteManager.getInstance(BaseApp.getAppContext()).unregisterMediaSession();
        LocationManager2.getInstance().removeListener(locationCallback);
        getBinding().vpContent.unregisterOnPageChangeCallback(pageChangeCallback);
        if (presenter != null) {
            if (presenter.record != null) {
                CloudManager.getInstance().removeListener(presenter.record, uploadCallback);
                OfflineAsrEngine.getInstance().removeAsrListener(presenter.record.getRecordId());
            }
            presenter.destroy();
        }
        AppLogger.logDebug("RecordDetailActivity", "onDestory");
        Handler detailHandler = handler;
        if (detailHandler != null) {
            detailHandler.removeCallbacksAndMessages(null);
        }
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
        AppLogger.logInfo("RecordDetailActivity", "mCurrentCardEntity \u7f6enull");
        System.gc();
    }

    @Override
    public void onDismiss() {
        handler.sendEmptyMessage(9);
        showKeyboard(getBinding().searchEdit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location starts once after the permission prompt, and only when the permission is now
        // granted.
        if (presenter.record != null && locationPermissionRequested && LocationPermissionHelper.hasLocationPermission(this)) {
            LocationManager2.getInstance().startLocation();
            LocationManager2.getInstance().addListener(locationCallback);
            locationPermissionRequested = false;
        }
    }

    @Override
    public void onCategoryClick() {
        AppLogger.logDebug("RecordDetailActivity", "\u5f55\u97f3\u8be6\u60c5\u9875-\u70b9\u51fb\u5206\u7ec4");
        // The popup is anchored at the top. A selected category goes to the presenter, and closing
        // it refreshes the header through onRetry2.
        if (isFinishing()) {
            return;
        }
        if (presenter != null && presenter.record != null) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            List<CategoryEntity> list = UserAccountManager.getInstance().getCategories();
            // A null category list from the account becomes an empty list, so the popup always
            // receives a list.
            List<CategoryEntity> categories = list == null ? new ArrayList<>() : list;
            popupWindow = PopWindowHelper.createCategoryPopup(this, UserAccountManager.getInstance().getCategory(presenter.record.getCategory_id()), categories, new PopWindowHelper.CategoryListener() {
                @Override
                public void onManageCategory() {
                    AndroidUtil.startActivity(new Intent(RecordDetailActivity.this, CategoryControlActivity.class));
                }

                @Override
                public void onDismiss() {
                    RecordDetailActivity.this.onRetry2();
                    setBackgroundAlpha(1.0f);
                }

                @Override
                public void onCategorySelected(CategoryEntity entity) {
                    getPresenter(RecordDetailActivity.this).onCategoryChosen(entity);
                }
            }, true);
            popupWindow.showAtLocation(getBinding().rootview, Gravity.TOP, 0, 0);
            setBackgroundAlpha(0.1f);
        }
    }
    public DetailStateView detailStateView;
    public boolean initialized;
    public final UploadCallback recordStatusListener = dataManager;

    /**
     * 显示永久删除前的剩余时间
     */
    @Override
    public void onPlayProgress(long deleteTime) {
        // Days and hours are computed from deleteTime minus 1. Example: 2 days 3 hours plus 1 ms
        // shows 2 and 3; 1.5 hours plus 1 ms shows 1 hour; under an hour, or 1 or less, still
        // shows 1 hour.
        if (deleteTime - 1 > 0) {
            long day = (deleteTime - 1) / (1000 * 3600 * 24);
            long hour = (deleteTime - 1) % (1000 * 3600 * 24) / (1000 * 3600);
            String showTime;
            if (day > 0) {
                showTime = String.format(AndroidUtil.getString(R.string.t_delete_forever_time), day, hour);
            } else if (hour > 0) {
                showTime = String.format(AndroidUtil.getString(R.string.t_delete_forever_time2), hour);
            } else {
                showTime = String.format(AndroidUtil.getString(R.string.t_delete_forever_time2), 1L);
            }
            getBinding().tvDeleteTime.setText(showTime);
        } else {
            String showTime = String.format(AndroidUtil.getString(R.string.t_delete_forever_time2), 1L);
            getBinding().tvDeleteTime.setText(showTime);
        }
    }

    /**
     * 首次进入时展示引导，否则直接启动
     */
    public final void launchDorleLix(RecordCardEntity recordEntity, boolean hasShow, boolean isOpenCloud) {
        // The shown flag is written after the guide opens, so later launches go straight to
        // startDorleLix.
        if (!hasShow) {
            // The shown flag is written after the guide opens.
            AppLogger.logDebug("RecordDetailActivity", "详情页-启动万姆-首次启动");
            showFirstLaunchMamaGuide(recordEntity, isOpenCloud);
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_AI_ASK_HAS_SHOW", true);
        } else {
            AppLogger.logDebug("RecordDetailActivity", "详情页-启动万姆-非首次启动");
            openDorleLix(recordEntity, isOpenCloud);
        }
    }

    /**
     * Created lazily and scoped to this activity. synchronized keeps a second instance from being
     * created by concurrent first calls.
     */
    public final synchronized RecordViewModel getRecordViewModel() {
        return recordViewModel == null ?
                recordViewModel = new ViewModelProvider(this).get(RecordViewModel.class)
                : recordViewModel;
    }

    /**
     * 跳转编辑
     */
    public final void editSentence(SentenceEntity sentence) {
        // Editing is refused for a null sentence, a collapsed view model, cloud offline
        // conversion, running processing (with a separation or conversion tip), isRecordEditable
        // true, and a cloud record without network.
        if (sentence == null || getRecordViewModel().isCollapsed()) {
            return;
        }
        OpCodeManager.getInstance().onEvent("A0230");
        RecordCardEntity card = presenter.record;
        if (card == null) {
            return;
        }
        if (card.isNeedCLoudOffline()) {
            showToast(R.string.converting_detail);
            AppLogger.logVerbose("RecordDetailActivity", "转写中不可以编辑");
            return;
        }
        if (JalleLinManager.getInstance().isProcessing(card.getRecordId())) {
            String tips;
            Integer type = JalleLinManager.getInstance().getProcessingType(card.getRecordId());
            // Processing type 1 is speaker separation; any other or null type counts as
            // conversion.
            if (type != null && type == 1) {
                tips = AndroidUtil.getString(R.string.t_in_seq_role_please_later);
            } else {
                tips = AndroidUtil.getString(R.string.t_converting_please_later);
            }
            ToastUtils.showMessage(tips);
            return;
        }
        if (RecordDetailActivityKt.isRecordEditable(this)) {
            showToast(R.string.t_translating_block_tips);
            return;
        }
        if (card.isCloud()) {
            if (!NetworkManager.getInstance(this).hasInternetAndValidated()) {
                showToastMessage(AndroidUtil.getString(R.string.network_error));
                return;
            }
        }
        RecordDetailEditActivity.start(this, cardEntityExtra, sentence.getSentenceId());
    }

    @Override
    public void showFeedback(boolean feedback, final String errDes) {
        // feedback true shows the error layouts. The icon and message are replaced only when no
        // offline ASR task runs for the record; otherwise the running task's state stays on
        // screen.
        if (feedback) {
            getBinding().errorLayout.setVisibility(View.VISIBLE);
            getBinding().notRecLayout.setVisibility(View.VISIBLE);
            if (presenter != null && presenter.record != null
                    && OfflineAsrEngine.getInstance().hasAsrTask(presenter.record.getRecordId())) {
                AppLogger.logDebug("RecordDetailActivity", "存在非实时任务");
            } else {
                getBinding().notRecIcon.setVisibility(View.VISIBLE);
                getBinding().recWaveview.setVisibility(View.GONE);
                getBinding().rerecText.setText(errDes);
            }
        } else {
            getBinding().errorLayout.setVisibility(View.GONE);
            getBinding().notRecLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新播放高亮
     */
    public final void updatePlaybackPosition(int position) {
        // lines collects groups whose first sentence starts after 0 and before the position, while
        // the position is before the group's last end. cooers collects sentences strictly
        // containing the position. A null or empty group stops the whole update.
        List<Integer> lines = new ArrayList<>();
        List<String> cooers = new ArrayList<>();
        List<List<SentenceEntity>> recordList =
                getRecordViewModel().getRecordListLive().getValue();
        if (recordList == null) return;
        SentenceEntity autoPlayNextSentence = null;
        boolean allPlayed = true;
        for (int i = 0; i < recordList.size(); i++) {
            List<SentenceEntity> sentenceList = recordList.get(i);
            if (sentenceList == null || sentenceList.isEmpty()) {
                return;
            }
            SentenceEntity startSentence = sentenceList.get(0);
            SentenceEntity endSentence = sentenceList.get(sentenceList.size() - 1);
            if (startSentence.getAudioStartOffset() > 0
                    && startSentence.getAudioStartOffset() < position
                    && position < endSentence.getAudioEndOffset()) {

                lines.add(i);
            }
            for (SentenceEntity sentence : sentenceList) {
                // allPlayed stays true only when the position lies in no sentence, endpoints
                // included, for example in a gap between two sentences.
                if (allPlayed && sentence.getAudioStartOffset() <= position && position <= sentence.getAudioEndOffset()) {
                    allPlayed = false;
                }
                if (position > 0 && 0 <= sentence.getAudioStartOffset() && sentence.getAudioStartOffset() < position && position < sentence.getAudioEndOffset()) {
                    cooers.add(sentence.getSentenceId());
                }
                // Tracks the earliest sentence that starts after the position, as the target of
                // smart play.
                if (sentence.getAudioStartOffset() > position) {
                    if (autoPlayNextSentence == null) {
                        autoPlayNextSentence = sentence;
                    } else if (autoPlayNextSentence.getAudioStartOffset() > sentence.getAudioStartOffset()) {
                        autoPlayNextSentence = sentence;
                    }
                }
            }
        }

        changePosition(lines, cooers);

        Outcome outcome = (Outcome) getRecordViewModel().getPlayStatusFlow().getValue();
        PlayStatus playStatus = (PlayStatus) outcome.getValue();
        // With AI play on, isEnded true and the position in a gap, playback jumps ahead when the
        // next start is over 2000 ms away. Example: at 10000 with the next at 13000 it seeks; with
        // the next at 11500 it does not.
        if (aiPlayOpen) {
            if (playStatus != null && playStatus.isEnded() && allPlayed) {
                if (autoPlayNextSentence != null && autoPlayNextSentence.getAudioStartOffset() - position > 2000) {
                    AppLogger.logVerbose("RecordDetailActivity", "智能播放，跳转下一句开头");
                    presenter.seekTo((int) autoPlayNextSentence.getAudioStartOffset());
                }
            }
        }
    }

    @Override
    public void onSentenceMeasured(final SentenceEntity sentence, final int xOffset, final boolean org) {
        if (isFinishing()) {
            return;
        }
        handler.removeMessages(7);
        handler.sendEmptyMessage(6);
        Message msg = handler.obtainMessage(8,
                xOffset, org ? 0 : 1,
                sentence);
        handler.sendMessage(msg);
    }

    /**
     * 云端录音才能启动问答
     */
    public final void openCloudDorleLix(RecordCardEntity recordEntity, boolean hasShow) {
        // Without a cloud record id the assistant does not open, and a toast shows.
        if (TextUtils.isEmpty(recordEntity.getCloudRecordId())) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.todo_cloud_none));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("entrance", "detail");
        OpCodeManager.getInstance().onEvent("A0303", map);
        launchDorleLix(recordEntity, hasShow, true);
    }

    /**
     * 注册说话人；声纹数量已满时提示去设置
     */
    public void registerSpeaker() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "roleDialog");
        OpCodeManager.getInstance().onEvent("A0241", map);
        if (UserAccountManager.getInstance().isVoicePrintFull()) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            (popupWindow = PopWindowHelper.showTipsPopup(this, AndroidUtil.getString(R.string.tips_title),
                    AndroidUtil.getString(R.string.role_out_count),
                    AndroidUtil.getString(R.string.role_go_setting), true,
                    AndroidUtil.getString(R.string.role_cancel_reg), new PopWindowHelper.TipsCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(RecordDetailActivity.this, VoicePrintSettingActivity.class);
                            AndroidUtil.startActivity(intent, false);
                        }

                        @Override
                        public void onDismiss() {
                            popupWindow = null;
                            setBackgroundAlpha(1.0F);
                        }

                        @Override
                        public void onCancel() {
                            presenter.checkRoleSeparation(true);
                        }
                    })).showAtLocation(getBinding().rootview, 80, 0, 0);
            setBackgroundAlpha(0.1F);
        } else {
            if (!presenter.record.isAudioLoacl()) {
                ToastUtils.showMessage(AndroidUtil.getString(R.string.record_role_split_audio_not_exist));
                return;
            }
            if (presenter.record.getDuration() > 60000L) {
                (veldeBexView = new SetCallerNameDialog(this, R.string.reg_speaker, "",
                        R.string.next, this::onSpeakerNameEntered)).show();
                // Cancelling the dialog clears the search keyword and the pending registration
                // flag.
                veldeBexView.setCancelAction(this::clearSpeakerSelection);
            } else {
                ToastUtils.showMessage(AndroidUtil.getString(R.string.reg_speaker_tip));
            }
        }
    }

    public final void initClickListeners() {
        // Recycle bin mode: the recycle bin title bar replaces the normal one, and the retry
        // button and assistant button are hidden.
        getBinding().startRecLayout.setVisibility(View.GONE);
        getBinding().titleRecycleBin.setVisibility(View.VISIBLE);
        getBinding().titleNormal.setVisibility(View.GONE);
        getBinding().recycleBinBack.setOnClickListener(It -> onBackClick(It));
        getBinding().ivDelete.setOnClickListener(It -> onEditClick(It));
        getBinding().ivRestore.setOnClickListener(It -> onMoreClick(It));
        getBinding().recordHeader.setRecycleBinTypeVisible(false);
        getBinding().detailDorleLix.setVisibility(View.GONE);
    }

    /**
     * 释放订阅与任务后关闭页面，非搜索页进入时回到首页对应标签
     */
    public final void exitPage(boolean isViewRemoved) {
        // isViewRemoved is only logged. Every path disposes the subscription, detaches the
        // listeners, destroys the presenter and finishes.
        AppLogger.logDebug("RecordDetailActivity", "isViewRemoved = " + isViewRemoved);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (presenter != null) {
            if (presenter.record != null) {
                CloudManager.getInstance().removeListener(presenter.record, recordStatusListener);
                OfflineAsrEngine.getInstance().removeAsrListener(presenter.record.getRecordId());
            }
            presenter.destroy();
        }
        finish();
        if (!RecordSearchActivity.class.getSimpleName().equalsIgnoreCase(fromPage)) {
            TwsHomeActivity.startTargetTab(1);
        }
    }

    @Override
    public void showLoadingView() {
        if (isFinishing()) {
            return;
        }
        getBinding().refreshAnim.setVisibility(View.VISIBLE);
        presenter.loadRecord(cardEntityExtra);
    }

    /**
     * 手动触发区分说话人，取消自动标记
     */
    public final void roleSeparation(boolean needShowRoleSecPo) {
        // A manual request cancels the automatic mark first, so both do not run.
        if (presenter != null) {
            RecordCardEntity card = presenter.record;
            if (card != null) {
                String recordId = card.getRecordId();
                AppLogger.logDebug("RecordDetailActivity", "roleSeparation: 手动触发区分说话人，取消自动标记 [recordId=" + recordId + "]");
                JalleLinManager.getInstance().cancelAutoProcess(recordId);
            }
        }

        //打开了自动上传开关时默认走云端
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false)) {
            presenter.checkRoleSeparation(true);
        } else {
            presenter.checkRoleSeparation(needShowRoleSecPo);
        }
    }

    public final boolean isSmartTitleOpen() {
        boolean needSmart;

        // A merged record uses its own smart title flag; others use the shared setting. Without a
        // record the answer is false.
        if (presenter != null && presenter.record != null) {
            String mergeSource = presenter.record.getMergeSourceInfo();
            if (!TextUtils.isEmpty(mergeSource)) {
                needSmart = presenter.record.isMergeNeedSmartTitle();
            } else {
                needSmart = selraTiaViewModel.isTitlesEnabled();
            }
            AppLogger.logDebug("RecordDetailActivity", "smartTitleOpen:" + needSmart);
            return needSmart;
        }
        return false;
    }

    /**
     * The category popup has closed: the header shows the record's title and category again.
     */
    @Override
    public void onRetry2() {
        finishFlow();
    }

    @Override
    public void finishFlow() {
        getBinding().recordHeader.refresh();
        if (presenter != null) {
            RecordCardEntity card = presenter.record;
            if (card == null) {
                return;
            }
            showMessage(card.getTitle(), UserAccountManager.getInstance().getCategoryName(card.getCategory_id()));
        }
    }

    public void setPlaySpeed(float playerSpeed) {
        // The speed is kept for the next popup, applied to the player and shown in the play
        // layout.
        this.playSpeed = playerSpeed;
        presenter.setPlayerSpeed(playerSpeed);
        getPlayLayoutController().setPlaySpeed(playerSpeed);
    }

    private void searchCloudRecordText() {
        getRecordViewModel().searchText(cloudRecordId);
    }

    private void setAppBarExpanded(Boolean expanded) {
        // Inverted: a collapse value of true collapses the header.
        getBinding().headerAppBar.setExpanded(!expanded);
    }

    private void onDetailStateChanged(DetailState state) {
        detailStateView.update(state.getType(), state.getData(), state.getExtra());
    }

    /**
     * The speaker-role state the view model reports for the record.
     */
    public boolean speakerRoleState;

    /**
     * A null state counts as false.
     */
    private void updateSpeakerRole(Boolean state) {
        speakerRoleState = Boolean.TRUE.equals(state);
    }

    private void setPlayProgress(Integer integer) {
        getBinding().recordHeader.setPlayProgress(integer);
    }

    private void showOverview(WebViOverviewBean bean) {
        getBinding().recordHeader.setOverview(bean.overview, bean.lang);
    }

    /**
     * The copy LiveData's value is ignored; each emission copies the text.
     */
    private void refreshRecordCard(Boolean Item) {
        presenter.copyText();
    }

    public static void ignoreChange(Boolean value) {
    }

    private void notifyHandlerUpdate() {
        // Message 10 closes the page through closeAndExit.
        handler.sendEmptyMessage(10);
    }

    private void setCurrentSentence(int index) {
        // The sentence is chosen in the fragment shown now, not in the one shown when the shortcut
        // was posted.
        pagerAdapter.getFragmentAt(getBinding().vpContent.getCurrentItem()).selectSentence(index);
    }

    private void postSetSentence(int sentence) {
        HandlerProxy.getInstance().getMainHandler().post(() -> setCurrentSentence(sentence));
    }

    private void onBackClick(View v) {

        onBackPressed();

    }
    /**
     * The same key values are used as literals in updateProgress and showEmpty, so both sides must
     * change together.
     */
    private static final String CURRENT_TIME = "CurrentTime";
    private static final String TOTAL_TIME = "TotalTime";
    private static final String IS_END = "isEnd";
    public NormalDetailPresenter playController;
    public boolean hasStateChanged;

    private void seekTo(int position) {
        getRecordViewModel().setCurrentPosition(position);
    }

    /**
     * describe: 记录详情页消息处理
     */
    public static class DetailHandler extends Handler {
        public final WeakReference<RecordDetailActivity> activityRef;

        public DetailHandler(RecordDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    // 更新时间UI，时长变化时同步保存记录
                    Bundle data = msg.getData();
                    int currentTime = data.getInt(CURRENT_TIME);
                    int totalTime = data.getInt(TOTAL_TIME);
                    // A reported total that differs from the stored duration, and is not 0,
                    // replaces it and is persisted. Example: 65000 against 64000 updates the card;
                    // 0 is ignored.
                    if (activity != null && RecordDetailActivity.playControllerOf(activity).record != null) {
                        long total = totalTime;
                        if (total != RecordDetailActivity.playControllerOf(activity).record.getDuration()
                                && totalTime != 0) {
                            RecordDetailActivity.playControllerOf(activity).record.setDuration(total);
                            RecordDetailActivity.playControllerOf(activity).getRecordRepository()
                                    .updateCardEntity(RecordDetailActivity.playControllerOf(activity).record);
                        }
                    }
                    // The current time is stored before the highlight is recomputed for it.
                    RecordDetailActivity.setCurrentPosition(activity, currentTime);
                    RecordDetailActivity.runRefreshPosition(activity, currentTime);
                    break;
                case 2:
                    // 同步播放进度，未播放结束时保存当前位置
                    Message msg1 = RecordDetailActivity.handlerOf(activity).obtainMessage(1);
                    Bundle data1 = new Bundle();
                    data1.putInt(CURRENT_TIME, RecordDetailActivity.playControllerOf(activity).getCurrentPosition());
                    data1.putInt(TOTAL_TIME, RecordDetailActivity.playControllerOf(activity).getTotalDuration());
                    msg1.setData(data1);
                    RecordDetailActivity.handlerOf(activity).sendMessage(msg1);
                    Bundle bundle = msg.getData();
                    boolean isEnd = bundle != null && bundle.getBoolean(IS_END, false);
                    if (!isEnd && RecordDetailActivity.playControllerOf(activity).record != null) {
                        FileRecordManager.getInstance().setPosition(
                                RecordDetailActivity.playControllerOf(activity).record.getRecordId(),
                                RecordDetailActivity.playControllerOf(activity).getCurrentPosition());
                    }
                    break;

                // Sent by showNotRec.
                case 4:
                    if (RecordDetailActivity.playControllerOf(activity) != null) {
                        RecordCardEntity record = RecordDetailActivity.playControllerOf(activity).record;
                        if (record != null) {
                            FileRecordManager.getInstance().getPosition(record.getRecordId());
                        }
                    }
                    break;

                // Messages 6 and 7 set and clear isLoading2, freezing and unfreezing the page.
                case 6:
                    RecordDetailActivity.setFrozen(activity, true);
                    break;
                case 7:
                    RecordDetailActivity.setFrozen(activity, false);
                    break;
                case 8:
                    // max：弹窗显示的y值
                    int max = msg.arg1;
                    SentenceEntity entity = (SentenceEntity) msg.obj;
                    boolean isFirstArg = msg.arg2 == 0;
                    activity.getBinding()
                            .detailMoreLayout.setVisibility(View.VISIBLE);
                    activity.getBinding()
                            .detailMoreLayout.setY(max);
                    activity.flagSentence(entity, isFirstArg);
                    break;
                case 9:
                    // Only a visible menu is hidden. Unfreezing is scheduled 3 s later, replacing
                    // any pending unfreeze, and the view model learns the popup closed.
                    if (activity.getBinding()
                            .detailMoreLayout.getVisibility() == View.VISIBLE) {
                        activity.getBinding()
                                .detailMoreLayout.setVisibility(View.GONE);
                        // 3秒后解除冻结
                        RecordDetailActivity.handlerOf(activity).removeMessages(7);
                        RecordDetailActivity.handlerOf(activity).sendEmptyMessageDelayed(7, 3000L);
                        RecordDetailActivity.recordViewModelOf(activity).setPopupShowing(false);
                    }
                    break;
                case 10:
                    activity.closeAndExit();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Closes search with nothing to run afterwards.
     */
    public final void dismissPopupNow() {
        exitSearch(null);
    }

    @Override
    public RecordDetailActivity getActivity() {
        return this;
    }

    private void clearRecordCardView() {
        setCallerNameDialog = null;
    }

    public void scheduleRefresh() {
        // Leaves the page 200 ms later through closeAndExit.
        handler.postDelayed(this::closeAndExit, 200);
    }

    public final void showRecordCard(RecordCardEntity recordEntity, boolean hasShow) {
        launchDorleLix(recordEntity, hasShow, false);
    }

    @Override
    public boolean isEditing() {
        backHandled = false;
        return false;
    }

    public final void showNoFunctionToast() {
        ToastUtils.showMessage(AndroidUtil.getString(R.string.t_example_no_func));
    }

    public void setAiPlayOpen(boolean aiPlayOpen) {
        this.aiPlayOpen = aiPlayOpen;
    }

    @Override
    public void onLoadFinished() {
        getRecordViewModel().refreshRecordList();
    }

    @Override
    public void showMessage(String title, String categoryName) {
        // Posted to the UI thread, so presenter threads may call it.
        RecordDetailActivity activity = this;
        runOnUiThread(() -> activity.initTitle(title, categoryName));
    }

    @Override
    public void showNotRec() {
        handler.sendMessage(handler.obtainMessage(4));
    }

    @Override
    public NormalDetailPresenter getRecordPresenter() {
        return presenter;
    }

    @Override
    public boolean isOverviewPending() {
        return backHandled;
    }

    public final boolean isRecycleBin(){
        // Recycle bin mode is recognized by exact match of the source page.
        return fromPage != null && fromPage.equals("RecycleBin");
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.dial_guide_bottom_bg);
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onTitleBack() {
        onBackPressed();
    }

    @Override
    @Deprecated
    public void showTotalTime(String mTotalTime) {}

    @Override
    @Deprecated
    public void showTip(String text) {}

    /**
     * The presenter's load failed: the error view shows.
     */
    @Override
    public void onPause2() {
        showError();
    }

    /**
     * Loads the record again, as the view model's reload does.
     */
    @Override
    public void refreshContent() {
        refreshRecordData(true);
    }

    @Override
    public void dismissDialog() {
        onBackPressed();
    }

    @Override
    public void hideKeyboard() {
        hideKeyboard(getBinding().searchEdit);
    }

    /**
     * The tip the top bar shows now.
     */
    @Override
    public ProgressInfo getPlayer() {
        return mTopTipEntity;
    }

    @Override
    public void setFontScale(float bgAlpha) {
        setBackgroundAlpha(bgAlpha);
    }

    @Override
    public void onViewRemoved() {
        exitPage(true);
    }

    public NormalDetailPresenter getPlayController() {
        return presenter;
    }

    public RecordPlayLayoutViewController getPlayLayoutController() {
        return playLayoutController;
    }

    public float getPlaySpeed() {
        return playSpeed;
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        super.setBackgroundAlpha(bgAlpha);
    }

    public boolean isAiPlayOpen() {
        return aiPlayOpen;
    }

    public final void showBottomLayout() {
        getBinding().flFoot.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors used by inner listeners and other classes. The map is returned without its
     * type parameter.
     */
    public static SparseArray disposableMapOf(RecordDetailActivity activity) {
        return activity.disposableMap;
    }

    public static Runnable pendingActionOf(RecordDetailActivity activity) {
        return activity.pendingAction;
    }

    public static PopupWindow getPopupWindow(RecordDetailActivity activity) {
        return activity.popupWindow;
    }

    public static NormalDetailPresenter getPresenter(RecordDetailActivity activity) {
        return activity.presenter;
    }

    public static DetailHandler handlerOf(RecordDetailActivity activity) {
        return activity.handler;
    }

    /**
     * Returns presenter, the same object as getPresenter.
     */
    public static NormalDetailPresenter playControllerOf(RecordDetailActivity activity) {
        return activity.presenter;
    }

    public static int currentPosition2Of(RecordDetailActivity activity) {
        return activity.currentPosition2;
    }

    public static void setCurrentPosition(RecordDetailActivity activity, long position) {
        activity.currentPosition = position;
    }

    public static void updateAiPlayOpen(RecordDetailActivity activity, boolean open) {
        activity.aiPlayOpen = open;
    }

    /**
     * Writes isLoading2, the freeze flag.
     */
    public static void setFrozen(RecordDetailActivity activity, boolean frozen) {
        activity.isLoading2 = frozen;
    }

    public static void setPendingAction(RecordDetailActivity activity, Runnable action) {
        activity.pendingAction = action;
    }

    public static void setPopupWindow(RecordDetailActivity activity, PopupWindow window) {
        activity.popupWindow = window;
    }

    public static void setHasStateChanged(RecordDetailActivity activity, boolean changed) {
        activity.hasStateChanged = changed;
    }

    public static void setCurrentPosition2(RecordDetailActivity activity, int position) {
        activity.currentPosition2 = position;
    }
    public static int reRecognizeProgressOf(RecordDetailActivity activity) {
        return activity.reRecognizeProgress;
    }
    public static void setReRecognizeProgress(RecordDetailActivity activity, int progress) {
        activity.reRecognizeProgress = progress;
    }

    /**
     * Reloads the record through refreshContent.
     */
    public static void runUpdateDetailView(RecordDetailActivity activity) {
        activity.refreshContent();
    }

    public static RecordViewModel recordViewModelOf(RecordDetailActivity activity) {
        return activity.getRecordViewModel();
    }

    public static void runEditSentence(RecordDetailActivity activity, SentenceEntity entity) {
        activity.editSentence(entity);
    }

    public static void runRefreshPosition(RecordDetailActivity activity, int position) {
        activity.updatePlaybackPosition(position);
    }

    /**
     * All of these return the same binding object.
     */
    public static ViewBinding firstBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding secondBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding thirdBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding fourthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding fifthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding sixthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding seventhBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding eighthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding ninthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding tenthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding eleventhBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding twelfthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding thirteenthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding fourteenthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding fifteenthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding sixteenthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }
}
