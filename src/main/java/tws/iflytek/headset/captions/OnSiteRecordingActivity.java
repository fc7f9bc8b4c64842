/*
 * Runs the on-site listening screen: live speech recognition text in an upper list and its
 * translation in a lower list, both fed by an OnSiteRecognizerService taken from
 * HeadSetSpeechController. Recognizer, recorder and network callbacks may arrive off the UI
 * thread, so most of them post messages to a main-looper handler. That handler copies the
 * service's sentence lists into both adapters, scrolls each list to its newest item unless the
 * user has scrolled away, and picks one error tip. A drag handle resizes the overlay and
 * translation panes and snaps them on release. Buttons pause or resume capture, toggle TTS, swap
 * or pick languages, and exit by stopping the recording; the activity finishes once the record
 * card status callback arrives. onCreate must call initView, then initData, then setUpListeners,
 * because initData fills views and the listeners use the adapters it creates.
 */
package tws.iflytek.headset.captions;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.garritia.asr.enums.EngineState;
import com.garritia.asr.realtime.IRealtimeResultListener;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.ui.view.MessageBubbleView;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.OpCodeManager;
import anim.ViewUtils;
import app.call.HeadsetCallManager;
import display.DisplayUtil;
import app.voice.FontSizeConfig;
import log.AppLogger;
import network.NetworkManager;
import ui.translation.TranslationSettingsPopWindow;
import translation.TranslationCacheManager;
import ui.OnSiteTranslatingAdapter;
import cloud.zallario.TransCloudManager;
import app.share2.ShareVibrateHelper;

import tws.iflytek.headset.AudioDataListener;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.VolumeChangeNotifier;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecordListener;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.recording.ui.BaseRecordingActivity;
import tws.iflytek.headset.service.BaseAsrRecognizerService;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DebouncedClickListener;
import tws.iflytek.headset.utils.GlobalState;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.headset.utils.RecordingNetworkMonitor;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.guide.OperationGuideActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.view.ErrorTipsView;

/**
 * The four interfaces route recorder, recognizer and network monitor callbacks into this activity.
 * Registration happens in initView and initData, and removal happens in onDestroy.
 */
public class OnSiteRecordingActivity extends BaseRecordingActivity implements AudioDataListener, RecordListener, BaseAsrRecognizerService.RecognizerListener, RecordingNetworkMonitor.StateListener {

    private static final String TAG = "OnSiteRecordingActivity";

    /**
     * This flag is static, so other code can read it without an instance. onResume sets it and
     * onPause clears it.
     */
    public static boolean isResumed = false;
    public ConstraintLayout haulLayout;
    public ConstraintLayout originalContentLayout;
    public ConstraintLayout translateContentLayout;
    /**
     * This value and touchStartY and translateStartHeight are captured on ACTION_DOWN of the drag
     * handle. Each ACTION_MOVE measures its offset from them, and handleDrag reads them again on
     * release.
     */
    public int overlayStartHeight;
    public float touchStartY;
    public int translateStartHeight;
    /**
     * This is set when the user quits or confirms exit. While it is set, engine state changes
     * leave the waiting dialog showing until the activity finishes.
     */
    public boolean closeClicked;
    /**
     * This is the sum of both pane heights, measured once after the first layout. It stays 0 until
     * then, so every drag clamp depends on that post having run.
     */
    public int totalHeight;
    /**
     * This is 36dp in pixels, set in initData. It is the collapsed overlay height and the gap kept
     * when the translation pane is fully expanded.
     */
    public int minHeight;
    /**
     * While this is true, the MSG_UPDATE and loadingTask paths skip auto-scrolling the translation
     * list, so content does not jump under the user's finger.
     */
    public boolean isDragging = false; // 标记是否正在拖拽

    public ConstraintLayout overlayLayout;
    public ImageView overlayIv;
    public RecyclerView originalContentRecycler;
    public PopupWindow popupWindow;
    public ConstraintLayout headsetLanguageLayout;
    public ConstraintLayout phoneLanguageLayout;
    public TextView headsetLanguageText;
    public TextView phoneLanguageText;
    public ImageView changeIv;

    public RecyclerView translateContentRecycler;
    public ImageView recordVoiceIv;
    public ImageView moveToNewIv;
    public TextView originalContentTipText;
    public TextView translateContentTipText;
    public MessageBubbleView beginPickUpTipView;

    /**
     * The values are 0 for normal, 1 for no network and 2 for poor network. Only the handler
     * writes it, from the matching messages, and showErrorTip reads it.
     */
    public int networkState = 0;
    public OnSiteRecognizerService recognizerService;

    /// 已退出
    public boolean isDestroyed = false;

    /**
     * Each of these two flags turns true on the first ACTION_MOVE over its list. After the finger
     * lifts, it is recomputed with isAtBottom. While a flag is true, automatic scrolling of that
     * list is skipped, and isAtBottom does a real position check instead of returning true.
     */
    public boolean isTranslateScrolling = false;
    public boolean isOriginalScrolling = false;


    public TextView titleText;
    public SmoothScrollLayoutManager translateLayoutManager;
    public SmoothScrollLayoutManager originalLayoutManager;
    public OnSiteTranslatingAdapter translateAdapter;
    public OnSiteTranslatingAdapter originalAdapter;
    /**
     * This holds one inner list per entry. It comes from recognizerService.getSentenceLists() and
     * is copied shallowly into each adapter on every update.
     */
    public CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> sentenceLists;


    public ErrorTipsView errorTipsView;
    public ConstraintLayout quitLayout;
    public ConstraintLayout playStateLayout;
    public ImageView playStateIv;
    public ConstraintLayout settingLayout;

    /**
     * This is set by MSG_ASR_ERROR and cleared by MSG_UPDATE. showErrorTip shows the ASR tip only
     * when no network problem is showing.
     */
    public boolean hasAsrError;

    /**
     * This monitor is created only for online records. It reports through onStateChanged and is
     * destroyed in onDestroy.
     */
    public RecordingNetworkMonitor onSiteHelper;

    /**
     * 离线Asr状态
     */
    public int offlineAsrState = 0;


    /**
     * The handler is bound to the main looper, so every case below touches views on the UI thread
     * whatever thread sent the message. onDestroy clears all of its pending messages.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE:
                    // When the adapter holds nothing yet, the field is re-read from the service
                    // before copying, so an empty or stale reference does not keep the screen
                    // blank.
                    if (!originalAdapter.hasSentences()) {
                        AppLogger.logVerbose(TAG, "检查数据展示异常");
                        sentenceLists = recognizerService.getSentenceLists();
                    }
                    // The new CopyOnWriteArrayList copies only the outer list. Each adapter gets
                    // its own outer snapshot but shares the inner sentence lists with the service.
                    originalAdapter.setSentenceList(new CopyOnWriteArrayList<>(sentenceLists));
                    // In offline mode, state 1 means audio is being captured. The original
                    // adapter's translationVisible flag drives its loading row.
                    originalAdapter.setTranslationVisible(offlineAsrState == 1);
                    translateAdapter.setSentenceList(new CopyOnWriteArrayList<>(sentenceLists));
                    if (originalAdapter.hasSentences() && originalContentTipText.getVisibility() == View.VISIBLE) {
                        AppLogger.logDebug(TAG, "原文有内容，原文提示语消失");
                        originalContentTipText.setVisibility(View.GONE);
                    }
                    if (translateAdapter.hasSentences() && translateContentTipText.getVisibility() == View.VISIBLE) {
                        AppLogger.logDebug(TAG, "译文有内容，译文提示语消失");
                        translateContentTipText.setVisibility(View.GONE);
                    }

                    if (originalLayoutManager != null && originalContentRecycler != null) {
                        if (!isOriginalScrolling) {
                            // canScrollVertically(1) is true only when content lies below the
                            // viewport, so a list already at its end is not scrolled again.
                            if (originalContentRecycler.canScrollVertically(1)) {
                                originalLayoutManager.smoothScrollToPosition(originalContentRecycler, null, originalAdapter.getItemCount() - 1);
                            }
                        }
                    }
                    if (!isDragging) {
                        if (translateLayoutManager != null && translateContentRecycler != null) {
                            if (!isTranslateScrolling) {
                                if (translateContentRecycler.canScrollVertically(1)) {
                                    translateLayoutManager.smoothScrollToPosition(translateContentRecycler, null, translateAdapter.getItemCount() - 1);
                                }
                            }
                        }
                    }

                    // Only the last two rows are rebound, because the newest sentence and the one
                    // before it are the rows that may still be changing. For example, with 5
                    // items, positions 3 and 4 are refreshed. With 1 item only position 0 is
                    // refreshed, and with 0 items nothing is.
                    final int originalItemCount = originalAdapter.getItemCount();
                    if (originalItemCount > 1) {
                        originalAdapter.notifyItemRangeChanged(originalItemCount - 2, 2);
                    } else if (originalItemCount == 1) {
                        originalAdapter.notifyItemChanged(0);
                    }
                    final int translateItemCount = translateAdapter.getItemCount();
                    if (translateItemCount > 1) {
                        translateAdapter.notifyItemRangeChanged(translateItemCount - 2, 2);
                    } else if (translateItemCount == 1) {
                        translateAdapter.notifyItemChanged(0);
                    }
                    /// 收到更新数据清除超时兜底
                    messageHandler.removeMessages(MSG_ASR_ERROR);
                    hasAsrError = false;
                    showErrorTip();
                    break;
                case MSG_ALL_RIGHT:
                    AppLogger.logVerbose(TAG, "MSG_ALL_RIGHT");
                    networkState = 0;
                    showErrorTip();
                    break;
                case MSG_NO_NET:
                    AppLogger.logVerbose(TAG, "MSG_NO_NET");
                    networkState = 1;
                    showErrorTip();
                    break;
                case MSG_POOR_NET:
                    AppLogger.logVerbose(TAG, "MSG_POOR_NET");
                    networkState = 2;
                    showErrorTip();
                    break;
                case MSG_ASR_ERROR:
                    AppLogger.logVerbose(TAG, "MSG_ASR_ERROR");
                    hasAsrError = true;
                    showErrorTip();
                    break;
                // setUpListeners sends this 300 ms after a drag ends, so the translation list
                // catches up to its newest item once the pane has settled.
                case MSG_TRANSLATE_MOVE_TO_NEW:
                    AppLogger.logDebug(TAG, "MSG_TRANSLATE_MOVE_TO_NEW");
                    if (translateLayoutManager != null && translateContentRecycler != null) {
                        if (!isTranslateScrolling) {
                            if (translateContentRecycler.canScrollVertically(1)) {
                                translateLayoutManager.smoothScrollToPosition(translateContentRecycler, null, translateAdapter.getItemCount() - 1);
                            }
                        }
                    }
                    break;

            }

        }
    };

    /**
     * RecorderManager calls this with the id of the sentence currently being spoken. It hops to
     * the UI thread before the translation adapter highlights that row.
     */
    public OnSiteRecognizerService.TextCallback sentenceListener = new OnSiteRecognizerService.TextCallback() {
        @Override
        public void onText(String sentenceId) {
            runOnUiThread(() -> {
                translateAdapter.setCurrentSentenceId(sentenceId);
            });
        }
    };

    /**
     * These are constant-valued finals, which lets the handler's switch use them as case labels.
     * sendStateMessage delivers MSG_NO_NET at once and delays the others by 500 ms.
     */
    private final int MSG_UPDATE = 6;
    private final int MSG_ALL_RIGHT = 12;
    private final int MSG_NO_NET = 13;
    private final int MSG_POOR_NET = 10;
    private final int MSG_ASR_ERROR = 11;

    private final int MSG_TRANSLATE_MOVE_TO_NEW = 7;


    /**
     * This is posted 2500 ms after the offline ASR state leaves 1, and onOfflineAsrState cancels
     * it on every new state. A pause shorter than 2.5 s therefore never hides the loading row.
     * When it does run, it hides the row and scrolls both lists to their newest items.
     */
    public final Runnable loadingTask = new Runnable() {


        @Override
        public void run() {
            if (offlineAsrState == 0) {
                // The original adapter's translationVisible flag doubles as the "loading row
                // shown" marker. When it is already false, there is nothing to hide or scroll.
                boolean isAnimating = originalAdapter.translationVisible;
                if (!isAnimating) {
                    AppLogger.logDebug(TAG, "当前检测到不在收音，但当前无动画");
                    return;
                } else {
                    AppLogger.logDebug(TAG, "当前检测到不在收音，取消loading动画");
                    originalAdapter.setTranslationVisible(false);
                }
                if (originalLayoutManager != null && originalContentRecycler != null) {
                    if (!isOriginalScrolling) {
                        if (originalContentRecycler.canScrollVertically(1)) {
                            originalLayoutManager.smoothScrollToPosition(originalContentRecycler, null, originalAdapter.getItemCount() - 1);
                        }
                    }
                }
                if (!isDragging) {
                    if (translateLayoutManager != null && translateContentRecycler != null) {
                        if (!isTranslateScrolling) {
                            if (translateContentRecycler.canScrollVertically(1)) {
                                translateLayoutManager.smoothScrollToPosition(translateContentRecycler, null, translateAdapter.getItemCount() - 1);
                            }
                        }
                    }
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is kept on for the whole session, since captions arrive without any touch
        // input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        DisplayUtil.setStatusBarStyle(this, false);
        setContentView(R.layout.activity_on_site_recording);
        initView();
        initData();
        setUpListeners();
    }

    /**
     * 初始化视图
     */
    public void initView() {
        AppLogger.logDebug(TAG, "initView");
        // contentView comes from BaseRecordingActivity. Every popup in this class is anchored to
        // it.
        contentView = findViewById(R.id.rootview);
        titleText = findViewById(R.id.title_tv);
        headsetLanguageLayout = findViewById(R.id.headset_language_layout);
        phoneLanguageLayout = findViewById(R.id.phone_language_layout);
        headsetLanguageText = findViewById(R.id.headset_language_tv);
        phoneLanguageText = findViewById(R.id.phone_language_tv);
        errorTipsView = findViewById(R.id.error_tips);
        originalContentRecycler = findViewById(R.id.original_content_rv);
        translateContentRecycler = findViewById(R.id.translate_content_rv);
        quitLayout = findViewById(R.id.quit_layout);
        playStateLayout = findViewById(R.id.play_state_layout);
        playStateIv = findViewById(R.id.play_state_iv);
        settingLayout = findViewById(R.id.setting_layout);
        haulLayout = findViewById(R.id.haul_layout);
        /// 原文 译文 滑动的布局
        originalContentLayout = findViewById(R.id.original_content_layout);
        translateContentLayout = findViewById(R.id.translate_content_layout);
        overlayLayout = findViewById(R.id.overlay_layout);
        overlayIv = findViewById(R.id.overlay_iv);
        // This listener is removed again in onDestroy.
        VolumeChangeNotifier.getInstance().addListener(this);

        changeIv = findViewById(R.id.iv_change);
        recordVoiceIv = findViewById(R.id.record_voice_iv);
        beginPickUpTipView = findViewById(R.id.begin_pick_up_voice_tip_view);
        // The pick-up hint stays visible until toggleRecording hides it.
        beginPickUpTipView.showIfHidden();
        moveToNewIv = findViewById(R.id.move_to_new_iv);
        moveToNewIv.setVisibility(View.GONE);
        if (recognizerService != null && !recognizerService.isPaused()) {
            recordVoiceIv.setSelected(true);
            recordVoiceIv.setImageResource(R.mipmap.ic_on_site_accept_voice);
        }
        originalContentTipText = findViewById(R.id.original_content_tip_tv);
        translateContentTipText = findViewById(R.id.translate_content_tip_tv);
        originalContentTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getMediumTextPx());
        translateContentTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getMediumTextPx());

        // Heights are zero before layout, so the sum is read in a post that runs after the first
        // layout pass.
        translateContentLayout.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logDebug(TAG, "translateLayout的高度" + translateContentLayout.getHeight());
                AppLogger.logDebug(TAG, "originalLayout的高度" + originalContentLayout.getHeight());
                totalHeight = translateContentLayout.getHeight() + originalContentLayout.getHeight();
            }
        });

        // When the screen was opened with startType 9, recording is toggled once after layout,
        // exactly as if the button had been tapped.
        if (GlobalState.startType == 9) {
            recordVoiceIv.post(() -> {
                toggleRecording();
            });
        }
    }

    /**
     * The on-site pair is found from the reversed session language code. Its display name is split
     * on "-": the first part goes to the phone label and the second to the headset label. For
     * example, a name "X-Y" shows X on the phone side and Y on the headset side. When the pair is
     * missing or the name has no dash, the labels are left unchanged.
     */
    public final void updateLanguageLabels() {
        LanguageEntity item = LanguageUtil.findOnsitePairByCode(TranslationCacheManager.getReversedSessionLanguage());
        if (item != null) {
            final String name = item.getName();
            if (!TextUtils.isEmpty(name) && name.contains("-")) {
                final String source = name.split("-")[0];
                final String target = name.split("-")[1];
                headsetLanguageText.setText(target);
                phoneLanguageText.setText(source);
            }
        }
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        AppLogger.logVerbose(TAG, "initData");
        // minHeight is set here, before any drag can happen, because the drag clamps read it.
        minHeight = AndroidUtil.dip2px(this, 36f);
        // The recognizer is fetched only while the controller is in ON_SITE_RECORD status.
        // Otherwise recognizerService stays null and the screen finishes at once below.
        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
            recognizerService = HeadSetSpeechController.getInstance().getOnSiteRecognizer();
            recognizerService.setListener3(this);
            // The recognizer is paused with the user flag set, so capture starts only through
            // toggleRecording. onEngineStateChanged keeps it paused while the button is
            // unselected.
            recognizerService.pause(true);
            RecorderManager.getInstance().addTextCallback(sentenceListener);
        }
        if (recognizerService == null) {
            exitTranslation();
            return;
        }
        recordEntity = recognizerService.getCurrentRecord();

        // When the service has no current record, a local card is built with call type 12 and an
        // id taken from the current millisecond time.
        if (recordEntity == null) {
            recordEntity = new RecordCardEntity();
            recordEntity.setCallType(12);
            recordEntity.setRecordId(System.currentTimeMillis() + "");
            recordEntity.setCreateTime(System.currentTimeMillis());
            //默认存储格式为WAV
            recordEntity.setAudioType("WAV");
        }

        // Only online records watch the network. Offline records instead get the combined offline
        // title.
        if (!recordEntity.isOfflineRecord()) {
            onSiteHelper = new RecordingNetworkMonitor("on_site", this);
            onSiteHelper.startMonitoring(true);
        } else {
            titleText.setText(AndroidUtil.getString(R.string.on_site_with_phone)+AndroidUtil.getString(R.string.t_offline_translate_title));
        }
        RecorderManager.getInstance().addRecordListener(this);
        sentenceLists = recognizerService.getSentenceLists();
        originalAdapter = new OnSiteTranslatingAdapter(this, null, false, true);
        originalAdapter.setRecordEntity(recordEntity);
        originalLayoutManager = new SmoothScrollLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false, true);
        // stackFromEnd keeps short content pinned to the bottom, so new lines appear where the
        // user is reading.
        originalLayoutManager.setStackFromEnd(true);
        originalContentRecycler.setLayoutManager(originalLayoutManager);
        originalContentRecycler.setAdapter(originalAdapter);
        translateAdapter = new OnSiteTranslatingAdapter(this, null, true, false);
        translateAdapter.setRecordEntity(recordEntity);
        translateLayoutManager = new SmoothScrollLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false, true);
        translateLayoutManager.setStackFromEnd(true);
        originalContentRecycler.setLayoutManager(originalLayoutManager);
        translateContentRecycler.setLayoutManager(translateLayoutManager);
        translateContentRecycler.setAdapter(translateAdapter);
        updateLanguageLabels();
        updateTtsSwitch();

        // When the engine is already starting on entry, the waiting dialog is shown.
        // onEngineStateChanged dismisses it once any other state arrives.
        if (recognizerService.getEngineState() == EngineState.Starting) {
            showWaitingDialog(AndroidUtil.getString(R.string.starting), false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setUpListeners() {

        // The overlay grows by the finger offset and the translation pane shrinks by the same
        // amount. Each is clamped on its own: the overlay to [minHeight, totalHeight/2] and the
        // translation pane to [totalHeight/2, totalHeight - minHeight]. For example, with
        // totalHeight 1000, minHeight 100, a start of 100/900 and a drag of +500, the overlay
        // becomes min(600, 500) = 500 and the translation pane becomes max(400, 500) = 500.
        haulLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        touchStartY = event.getRawY();
                        overlayStartHeight = overlayLayout.getHeight();
                        translateStartHeight = translateContentLayout.getHeight();
                        isDragging = true;
                        AppLogger.logDebug(TAG, overlayStartHeight + "  " + translateStartHeight);
                        return true;
                    case MotionEvent.ACTION_MOVE://移动
                        float deltaY = event.getRawY() - touchStartY;
                        int newOverlayHeight = (int) (overlayStartHeight + deltaY);
                        int newTranslateHeight = (int) (translateStartHeight - deltaY);
                        newOverlayHeight = Math.max(minHeight, Math.min(newOverlayHeight, totalHeight / 2));
                        newTranslateHeight = Math.max(totalHeight / 2, Math.min(newTranslateHeight, totalHeight - minHeight));
                        setViewHeight(overlayLayout, newOverlayHeight);
                        setViewHeight(translateContentLayout, newTranslateHeight);
                        return true;
                    case MotionEvent.ACTION_UP://结束
                    case MotionEvent.ACTION_CANCEL:
                        // Release and cancel both snap the panes through handleDrag before
                        // isDragging is cleared. The delayed message then scrolls the translation
                        // list once the 300 ms transition has finished.
                        handleDrag((int) event.getRawY());
                        isDragging = false;
                        messageHandler.sendEmptyMessageDelayed(MSG_TRANSLATE_MOVE_TO_NEW, 300);
                        return true;
                    default:
                        return false;
                }
            }
        });

        originalContentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button is refreshed only when the list can still scroll down. The update is
                // posted so that it runs after the scroll pass.
                if (recyclerView.canScrollVertically(1)) {
                    originalContentRecycler.post(() -> {
                        updateToLatestButton();
                    });
                }
            }
        });

        translateContentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.canScrollVertically(1)) {
                    translateContentRecycler.post(() -> {
                        updateToLatestButton();
                    });
                }
            }
        });

        // The listener returns false so RecyclerView still handles the touch. ACTION_UP posts the
        // bottom check so it runs after the current event has been processed.
        originalContentRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!isOriginalScrolling) {
                        AppLogger.logDebug(TAG, "原文列表滑动");
                        isOriginalScrolling = true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    originalContentRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A tap with no move leaves the flag false, and isAtBottom then
                            // returns true, so the flag stays false.
                            isOriginalScrolling = !isAtBottom(originalContentRecycler, true);
                            updateToLatestButton();
                        }
                    });
                }
                return false;
            }
        });

        translateContentRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!isTranslateScrolling) {
                        AppLogger.logDebug(TAG, "译文列表滑动");
                        isTranslateScrolling = true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    translateContentRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            isTranslateScrolling = !isAtBottom(translateContentRecycler, false);
                            updateToLatestButton();
                        }
                    });
                }
                return false;
            }
        });

        // This scrolls both lists to their last items and clears both scrolling flags, which
        // re-enables auto-scroll.
        moveToNewIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logDebug(TAG, "点击-同传听译-下滑到最新");
                originalLayoutManager.smoothScrollToPosition(originalContentRecycler, null, originalAdapter.getItemCount() - 1);
                translateLayoutManager.smoothScrollToPosition(translateContentRecycler, null, translateAdapter.getItemCount() - 1);
                moveToNewIv.setVisibility(View.GONE);
                isOriginalScrolling = false;
                isTranslateScrolling = false;
            }
        });

        // DebouncedClickListener routes rapid repeat taps to onFastClick, which only logs them.
        recordVoiceIv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onFastClick(View v) {
                AppLogger.logDebug(TAG, "请勿快速点击");
            }

            @Override
            public void onSingleClick(View v) {
                toggleRecording();
            }
        });

        quitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logDebug(TAG, "点击-同传听译-退出");
                // The flag is set before stopping, so engine state callbacks during shutdown keep
                // the waiting dialog up. The activity then finishes through onRecordCardStatus.
                closeClicked = true;
                resetRecognizer();
            }
        });

        playStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logDebug(TAG, "点击-同传听译-tts播报开关");
                toggleTts();
            }
        });
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logDebug(TAG, "点击-同传听译-更多");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // A fresh settings popup is built on each click after any open popup is dismissed,
                // so popupWindow refers to at most one popup at a time.
                TranslationSettingsPopWindow settingsPopupWindow = new TranslationSettingsPopWindow(OnSiteRecordingActivity.this, HeadSetSpeechController.RecoStatus.ON_SITE_RECORD);
                popupWindow = settingsPopupWindow;
                settingsPopupWindow.setListener(new TranslationSettingsPopWindow.TranslationSettingsListener() {
                    @Override
                    public void onCloseRequested() {
                        AppLogger.logDebug(TAG, "点击-单向翻译-使用指南");
                        OperationGuideActivity.start(OnSiteRecordingActivity.this,
                                "one_way_translation", 2, "more");
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("result", "listening");
                        OpCodeManager.getInstance().onEvent("A0313", params);
                    }

                    @Override
                    public void onLevelChanged(int newLevel) {
                        // onLevelChanged rebinds both lists and resizes the two hint texts from
                        // FontSizeConfig's current medium text size.
                        originalAdapter.refreshList();
                        translateAdapter.refreshList();

                        originalContentTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getMediumTextPx());
                        translateContentTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getMediumTextPx());

                    }

                    @Override
                    public void onLevelSet(int speedLevel) {
                        // For offline records, this passes an empty speed map to the recognizer.
                        if (recordEntity != null && recordEntity.isOfflineRecord()) {
                            recognizerService.updateTtsSpeeds(new HashMap<>());
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                settingsPopupWindow.show(contentView);
            }
        });

        changeIv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onFastClick(View v) {
                AppLogger.logDebug(TAG, "快速点击");
            }

            @Override
            public void onSingleClick(View v) {
                AppLogger.logDebug(TAG, "同传听译-对调语言");
                // Online records need validated internet before a swap. Without it, a toast is
                // shown and nothing changes.
                if (recordEntity != null && recordEntity.isOfflineRecord() == false) {
                    final boolean hasInternetAndValidated = NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated();
                    if (hasInternetAndValidated == false) {
                        ToastUtils.showMessage(getResources().getString(R.string.network_error));
                        return;
                    }
                }
                // The vibration runs on its own thread, so the click handler returns without
                // waiting for it.
                new Thread(() -> {
                    ShareVibrateHelper.getInstance().vibrateWithAmplitude(50, 150);
                }).start();
                swapLanguages();

                HashMap<String, Object> params = new HashMap<>();
                params.put("mode", "listening");
                OpCodeManager.getInstance().onEvent("A0353", params);

            }
        });

        headsetLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logDebug(TAG, "点击-同传听译-耳机语言选择");
                if (recordEntity != null && recordEntity.isOfflineRecord() == false) {
                    final boolean hasInternetAndValidated = NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated();
                    if (hasInternetAndValidated == false) {
                        ToastUtils.showMessage(getResources().getString(R.string.network_error));
                        return;
                    }
                }
                new Thread(() -> {
                    ShareVibrateHelper.getInstance().vibrateWithAmplitude(30, 50);
                }).start();
                // true selects the headset (left) side of the picker, and the phone listener below
                // passes false.
                showLanguagePicker(true);
            }
        });

        phoneLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logDebug(TAG, "点击-同传听译-手机语言选择");
                if (recordEntity != null && recordEntity.isOfflineRecord() == false) {
                    final boolean hasInternetAndValidated = NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated();
                    if (hasInternetAndValidated == false) {
                        ToastUtils.showMessage(getResources().getString(R.string.network_error));
                        return;
                    }
                }
                new Thread(() -> {
                    ShareVibrateHelper.getInstance().vibrateWithAmplitude(30, 50);
                }).start();
                showLanguagePicker(false);
            }
        });
    }

    /**
     * This sets the height at once, with no transition, and relies on setLayoutParams to request a
     * new layout.
     */
    public final void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * The drag is judged against a fixed 72 px threshold from the touch start. When the overlay
     * started under half the total (collapsed), a downward move of more than 72 px opens it to
     * half, and anything less snaps it back to minHeight. Otherwise an upward move of more than 72
     * px collapses it. For example, with a start of 400 and an end of 480 on a collapsed overlay,
     * the move is 80, so the panes split in half. With an end of 460 the move is 60, so they snap
     * back without the fade.
     */
    public final void handleDrag(float endY) {
        boolean isMoveUp = overlayStartHeight < totalHeight / 2;
        if (isMoveUp) {
            if (endY - touchStartY > 72) {
                AppLogger.logDebug(TAG, "向下滑动");
                setViewHeight(overlayLayout, totalHeight / 2);
                animateHeight(translateContentLayout, totalHeight / 2, false, true);
            } else {
                AppLogger.logDebug(TAG, "向上滑动,但是回归原样");
                setViewHeight(overlayLayout, minHeight);
                animateHeight(translateContentLayout, totalHeight - minHeight, true, false);
            }
        } else {
            if (touchStartY - endY > 72) {
                AppLogger.logDebug(TAG, "向上滑动");
                setViewHeight(overlayLayout, minHeight);
                animateHeight(translateContentLayout, totalHeight - minHeight, true, true);
            } else {
                AppLogger.logDebug(TAG, "向下滑动,但是回归原样");
                setViewHeight(overlayLayout, totalHeight / 2);
                animateHeight(translateContentLayout, totalHeight / 2, false, false);
            }
        }
    }

    /**
     * The new height is applied inside a delayed transition on the parent, so the layout change
     * animates over 300 ms with the curve (0, 0.6, 0.4, 1). overlayIv fades 0→1 when
     * isAlphaReverse is true and 1→0 otherwise, but only when isNeedAnimation is true. When the
     * view has no parent, even the height is left unchanged.
     */
    public void animateHeight(View view, int targetHeight, boolean isAlphaReverse, boolean isNeedAnimation) {
        Transition transition = ViewUtils.createTransition();
        PathInterpolator cubicBezierInterpolator = new PathInterpolator(0f, 0.6f, 0.4f, 1f);
        transition.setDuration(300);  //持续时间
        transition.setInterpolator(cubicBezierInterpolator); //插值器

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(isAlphaReverse ? 0f : 1f, isAlphaReverse ? 1f : 0f);
        alphaAnimator.setDuration(300);  //持续时间
        alphaAnimator.setInterpolator(cubicBezierInterpolator);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                overlayIv.setAlpha(alpha);
            }
        });


        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            // beginDelayedTransition has to come before the layout params change so that it
            // captures the old height as the start state.
            TransitionManager.beginDelayedTransition(parent, transition);

            if (isNeedAnimation) {
                alphaAnimator.start();
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = targetHeight;
            view.setLayoutParams(params);
        }
    }

    /**
     * 两个列表都不在底部时展示“下滑到最新”按钮
     */
    public final void updateToLatestButton() {
        // When neither list is scrolled away by the user, the button is hidden at once. Otherwise
        // it is hidden, and both flags are cleared, only when both lists count as at bottom. It is
        // shown as soon as either list does not.
        if (!isOriginalScrolling && !isTranslateScrolling && moveToNewIv.getVisibility() == View.VISIBLE) {
            moveToNewIv.setVisibility(View.GONE);
            return;
        }
        if (isAtBottom(originalContentRecycler, true) && isAtBottom(translateContentRecycler, false)) {
            if (moveToNewIv.getVisibility() == View.VISIBLE) {
                moveToNewIv.setVisibility(View.GONE);
                isOriginalScrolling = false;
                isTranslateScrolling = false;
            }
        } else if (moveToNewIv.getVisibility() == View.GONE) {
            moveToNewIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A list whose scrolling flag is false counts as at bottom without any measuring. Otherwise
     * the last completely visible position is compared with getTargetPosition. When no item is
     * completely visible (-1), for example a single row taller than the viewport, the last partly
     * visible item and canScrollVertically decide instead. The original list with exactly one item
     * counts as at bottom, and so does the translation list with none. A list with no layout
     * manager does not.
     */
    public final boolean isAtBottom(RecyclerView recyclerView, boolean isOriginal) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (isOriginal && !isOriginalScrolling) {
            return true;
        }

        if (!isOriginal && !isTranslateScrolling) {
            return true;
        }
        if (layoutManager != null) {
            int itemCount = layoutManager.getItemCount();
            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            int targetPosition = getTargetPosition(isOriginal, itemCount);
            if (lastVisiblePosition == -1) {
                int findPosition = layoutManager.findLastVisibleItemPosition();
                final boolean canScrollVertically = recyclerView.canScrollVertically(1);
                AppLogger.logDebug(TAG, isOriginal ? "原文列表" : "译文列表findLastVisibleItemPosition:" + findPosition + !canScrollVertically + " targetPosition:" + targetPosition);
                if (isOriginal) {
                    if (itemCount != 1 && (findPosition < targetPosition || itemCount <= 1 || canScrollVertically)) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    if (itemCount != 0 && (findPosition < targetPosition || canScrollVertically)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } else {
                // For example, with 10 items in the original list the target is 8: a last visible
                // position of 7 gives false and 8 gives true.
                AppLogger.logDebug(TAG, "itemCount:" + itemCount + " lastVisiblePosition:" + lastVisiblePosition + " targetPosition:" + targetPosition);
                if (isOriginal) {
                    if (itemCount != 1 && (lastVisiblePosition < targetPosition || itemCount <= 1)) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    if (itemCount != 0 && lastVisiblePosition < targetPosition) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The original list's target is one before its last item and the translation list's target is
     * its last item, both floored at 0. For example, 5 items give 3 and 4, and 1 item gives 0 and
     * 0.
     */
    public final int getTargetPosition(boolean isOriginal, int itemCount) {
        if (isOriginal) {
            return Math.max(0, (itemCount - 2));
        }
        return Math.max(0, itemCount - 1);
    }

    /**
     * A blank waiting dialog covers the shutdown. Stopping the controller's record leads to
     * onRecordCardStatus, which is where the activity finishes.
     */
    public final void resetRecognizer() {
        RecordingManager.getInstance().stopRecording(1);
        showWaitingDialog("", false);
        HeadSetSpeechController.getInstance().stopRecordNotDetail();
    }

    public final void showLanguagePicker(boolean isLeft) {
        // An empty or dash-less code leaves both current parts as "", so any valid selection then
        // counts as a change.
        String languageCodes = TranslationCacheManager.getReversedSessionLanguage();
        String sourceCode = "";
        String targetCode = "";
        if (!TextUtils.isEmpty(languageCodes) && languageCodes.contains("-")) {
            sourceCode = languageCodes.split("-")[0];
            targetCode = languageCodes.split("-")[1];
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        final String source = sourceCode;
        final String target = targetCode;
        PopWindowHelper.LanguageSelectListener listener = new PopWindowHelper.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(LanguageEntity language, LanguageEntity dialect) {

                if (language == null) {
                    AppLogger.logVerbose(TAG, "语种为空");
                    return;
                }
                if (recognizerService == null) {
                    return;
                }
                String text = language.getCode();
                if (!TextUtils.isEmpty(text) && text.contains("-")) {
                    final String newSource = text.split("-")[0];
                    final String newTarget = text.split("-")[1];
                    // The recognizer reloads only when either half of the chosen "source-target"
                    // code differs from the current pair. Reselecting the same pair closes the
                    // picker with no waiting dialog.
                    if (!source.equals(newSource) || !target.equals(newTarget)) {
                        showWaitingDialogDefault("");
                        recognizerService.changeLanguage();
                    }
                }
            }

            @Override
            public void onDismiss() {
                // The field is cleared here, so later code does not dismiss a popup that is
                // already gone, and the dimmed background is restored.
                popupWindow = null;
                setBackgroundAlpha(1.0f);
            }
        };

        // On-site popups are used for online records or when there is no card, and the general
        // language popup is used for offline records.
        if (recordEntity == null || !recordEntity.isOfflineRecord()) {
            popupWindow = PopWindowHelper.createOnSiteLanguagePopup(BaseApp.getAppContext(), listener, isLeft);
        } else {
            popupWindow = PopWindowHelper.createLanguagePopup(BaseApp.getAppContext(), listener, isLeft);
        }

        // A failure to show is only logged, and the background is dimmed only once the popup is
        // shown; onDismiss restores it.
        try {
            // The background is dimmed only after the popup is shown. A failure is logged and
            // leaves the screen undimmed.
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.1f);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "onClick err: ", e);
        }
    }

    /**
     * The stored pair "A-B" is rewritten as "B-A" before the recognizer reloads. onStateReset
     * later dismisses the waiting dialog and refreshes the labels from the new value. Without a
     * recognizer or a dash in the code, nothing happens.
     */
    public final void swapLanguages() {
        if (recognizerService == null) {
            return;
        }
        String languageCode = TranslationCacheManager.getReversedSessionLanguage();
        if (!TextUtils.isEmpty(languageCode) && languageCode.contains("-")) {
            final String source = languageCode.split("-")[0];
            final String target = languageCode.split("-")[1];
            TranslationCacheManager.updateOneWayLanguage(target + "-" + source);
            showWaitingDialogDefault("");
            recognizerService.changeLanguage();
        }
    }

    /**
     * The button's selected state stands for "capturing". The icon and the selected flag are
     * changed later by onPauseChanged and onRestart2, not here.
     */
    public final void toggleRecording() {
        if (beginPickUpTipView.isVisible()) {
            beginPickUpTipView.setVisibility(View.GONE);
        }
        // The selected state means capture is running, so a tap pauses it with the user flag set.
        if (recordVoiceIv.isSelected()) {
            AppLogger.logDebug(TAG, "点击-同传听译-停止收音");
            if (recognizerService != null) {
                recognizerService.pause(true);
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("result", "off");
            OpCodeManager.getInstance().onEvent("A0352", params);
        } else {
            AppLogger.logDebug(TAG, "点击-同传听译-开始收音");
            if (recognizerService != null) {

                // Resuming is refused while a call dialog is active, and only a toast is shown.
                // The button state then stays unselected.
                if (HeadsetCallManager.getInstance().isDialogActive()) {
                    //正在通话中
                    AppLogger.logDebug(TAG, "正在通话中,无法恢复同传收音状态");
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.t_in_dial));
                } else {
                    AppLogger.logDebug(TAG, "恢复同传收音状态");
                    recognizerService.resume(true);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("result", "on");
                    OpCodeManager.getInstance().onEvent("A0352", params);
                }
            }
        }
    }

    public final void toggleTts() {
        if (recognizerService != null) {
            // The state is read back after the toggle rather than predicted. When TTS is off, the
            // translation highlight is cleared, since no sentence is being spoken.
            recognizerService.toggleTtsSwitch();
            updateTtsSwitch();
            boolean ttsOpen = recognizerService.isTtsOpen();
            if (ttsOpen) {
                showToast(R.string.t_tts_on);
            } else {
                showToast(R.string.t_tts_off);
                translateAdapter.setCurrentSentenceId("");
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("result", ttsOpen ? "on" : "off");
            OpCodeManager.getInstance().onEvent("A0354", params);
        }
    }

    public final void updateTtsSwitch() {
        if (recognizerService != null) {
            AppLogger.logDebug(TAG, "TTS播报开关" + recognizerService.isTtsOpen());
            // The play icon's enabled state mirrors whether TTS is on.
            playStateIv.setEnabled(recognizerService.isTtsOpen());
        }
    }

    public final void showErrorTip() {

        // This returns early while views are not bound or after onDestroy has detached the
        // recognizer.
        if (errorTipsView == null || recognizerService == null) {
            return;
        }

        // Any previous tip is cleared first, so at most one shows. Network states take priority
        // over an ASR error, and only network states are reported to RecordingNetworkMonitor.
        errorTipsView.hide();
        if (networkState == 1) {
            errorTipsView.showText(R.string.record_translation_no_network_hint);
            RecordingNetworkMonitor.reportStateIfCurrent(networkState);
        } else if (networkState == 2) {
            errorTipsView.showText(R.string.common_network_poor_hint);
            RecordingNetworkMonitor.reportStateIfCurrent(networkState);
        } else {
            if (hasAsrError) {
                errorTipsView.showText(R.string.captions_asr_error);
            }
        }
    }

    @Override
    public void onRecordCardReady(RecordCardEntity entity) {

    }

    /**
     * Any status finishes the screen, whether the stop came from quit, back-confirm or elsewhere.
     */
    @Override
    public void onRecordCardStatus(RecordCardEntity card, HeadSetSpeechController.RecoStatus status) {
        AppLogger.logVerbose(TAG, "onServiceClose");
        dismissWaitingDialog();
        exitTranslation();
    }

    @Override
    public void onEngineStateChanged(EngineState d) {
        // The callback may arrive off the UI thread, so the work is posted to the main-looper
        // handler.
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logVerbose(TAG, "  onEngineStateChanged :" + d);
                // When the engine starts listening while the button shows paused, the recognizer
                // is paused again without the user flag. This covers the start of the session and
                // user pauses that the engine would otherwise override.
                if (recordVoiceIv.isSelected() == false && d == EngineState.Listenering) {
                    ///当前仍然是暂停状态，引擎状态发生变更，恢复暂停
                    AppLogger.logDebug(TAG, "当前无法开始收音，因为用户主动暂停收音或者刚进入同传");
                    recognizerService.pause(false);
                }
                if (d == EngineState.Starting) {
                    showWaitingDialog(AndroidUtil.getString(R.string.starting), false);
                } else {
                    if (!closeClicked) {
                        dismissWaitingDialog();
                    }
                }
            }
        });
    }

    @Override
    public void onError(int type, String des) {
        // Only error type 1 gets a dialog here; other types are ignored.
        if (type == 1) {
            AppLogger.logVerbose(TAG, "同传听译存储空间不足，展示提示框");
            showConfirm("提示", "手机存储空间不足，继续传译将不保存音频", null);
        }
    }

    @Override
    public void onStateCardUpdated(IStateCardEntity stateCard) {
        AppLogger.logVerbose(TAG, "onSpeakerRecognitionResult");
        // Both state card callbacks queue MSG_UPDATE. Each message re-copies the full lists, so
        // bursts of updates simply rebind the last rows several times.
        messageHandler.sendEmptyMessage(MSG_UPDATE);
    }

    @Override
    public void onStateCardChanged(IStateCardEntity stateCard) {
        messageHandler.sendEmptyMessage(MSG_UPDATE);
    }

    @Override
    public void onSpeedChanged(HashMap<String, Integer> speedInfo) {
        AppLogger.logDebug(TAG, "播报语速改变");
        // Only online records pass speed changes on to the recognizer.
        if (recordEntity != null && !recordEntity.isOfflineRecord()) {
            recognizerService.updateTtsSpeeds(speedInfo);
        }
    }

    @Override
    public void onRecordErrorCode(int type, String errorCode, String des) {
        AppLogger.logVerbose(TAG, "onAsrError type:" + type + " error:" + errorCode +" des:"+des);
        // The listed codes, and any code starting with "102", go to the delayed ASR error tip.
        // "10118" is ignored. Every other code shows its description as a toast.
        switch (errorCode) {
            case "10114":
            case "20001":
            case "20002":
            case "-11111":
                sendAsrErrorMessage();
                break;
            case "10118":
                break;
            default:
                if (errorCode.startsWith("102")) {
                    sendAsrErrorMessage();
                    break;
                }
                ToastUtils.showMessage(des);
                break;
        }
        // After the error is routed, the screen also finishes if it has already been destroyed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishOnDestroyed();
            }
        });
    }

    /**
     * This is a no-op unless onDestroy has already run.
     */
    private void finishOnDestroyed() {
        if (isDestroyed) {
            dismissWaitingDialog();
            exitTranslation();
        }
    }

    @Override
    public void onRecordType(int type) {

    }

    @Override
    public void onRecordFinished(boolean success, HeadSetBean headSetBean, RecordState recordState, int length, int fram, String phoneNum, int freeSpace, OfflineType type) {

    }

    @Override
    public void onStateChanged(int state) {
        AppLogger.logDebug(TAG, "同传听译网络提示状态变化: state = [" + state + "]");
        // Monitor states 1 and 2 map to no-network and poor-network messages, and every other
        // value means normal.
        if (state == 1) {
            sendStateMessage(MSG_NO_NET);
        } else if (state == 2) {
            sendStateMessage(MSG_POOR_NET);
        } else {
            sendStateMessage(MSG_ALL_RIGHT);
        }
    }

    @Override
    public void onAudioData(int type, byte[] load) {

    }

    @Override
    public void onRecordTimeUpdate(long time) {

    }

    @Override
    public void onStateReset() {
        AppLogger.logDebug(TAG, "onLanguageChangeSuccess");
        runOnUiThread(() -> {
            stopAndRefreshLanguage();
        });
    }

    @Override
    public void onPauseChanged(boolean isFromUser) {
        // Both user and system pauses lead to the same paused UI; the flag only changes the log
        // line.
        if (isFromUser) {
            AppLogger.logDebug(TAG, "用户主动点击暂停");
        } else {
            AppLogger.logDebug(TAG, "被动暂停");
        }
        runOnUiThread(() -> {
            showPausedState();
        });
    }

    public final void sendAsrErrorMessage() {
        sendStateMessage(MSG_ASR_ERROR);
    }

    /**
     * Pending messages of the same family are dropped before sending, so only the latest state
     * within the 500 ms delay is shown. For example, a poor-network state followed 200 ms later by
     * a normal state delivers only the normal message. No-network skips the delay and shows at
     * once.
     */
    public final void sendStateMessage(int msgType) {
        if (msgType == MSG_ASR_ERROR) {
            messageHandler.removeMessages(MSG_ASR_ERROR);
        } else {
            messageHandler.removeMessages(MSG_ALL_RIGHT);
            messageHandler.removeMessages(MSG_POOR_NET);
            messageHandler.removeMessages(MSG_NO_NET);
        }
        if (msgType == MSG_NO_NET) {
            messageHandler.sendEmptyMessage(msgType);
        } else {
            messageHandler.sendEmptyMessageDelayed(msgType, 500);
        }
    }

    /**
     * finish() is called first, and the size log afterwards is guarded because reading the
     * sentence list may throw.
     */
    public void exitTranslation() {
        AppLogger.logDebug(TAG, "结束同传听译");
        finish();

        if (recordEntity == null) {
            AppLogger.logDebug(TAG, "结束同传听译 mCurrentCardEntity为空");
            return;
        }
        try {
            AppLogger.logDebug(TAG, "finish isCloseClicked: " + closeClicked + " size: " + recordEntity.getSentenceList().size());
        } catch (Exception e) {
            AppLogger.logWarnThrowable(TAG, "获取mCurrentCardEntity.getSentenceList()异常", e);
        }
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed and the dialog closed before the handler is cleared. This way no
        // queued update touches views after destruction.
        super.onDestroy();
        AppLogger.logDebug(TAG, "onActivityDestroy");
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        isDestroyed = true;
        dismissWaitingDialog();
        messageHandler.removeCallbacksAndMessages(null);// 移除所有消息

        // Every listener registered in initView and initData is removed, so the long-lived
        // managers drop their references to this activity.
        RecorderManager.getInstance().removeRecordListener(this);
        RecorderManager.getInstance().removeTextCallback(sentenceListener);
        VolumeChangeNotifier.getInstance().removeListener(this);
        if (onSiteHelper != null) {
            onSiteHelper.destroy();
            onSiteHelper = null;
        }

        if (recordEntity != null) {
            // The card is queued for upload with an empty list and then released.
            TransCloudManager.getInstance().enqueueUpload(recordEntity, Collections.emptyList());
            recordEntity = null;
        }
        if (recognizerService != null) {
            // The recognizer's listener is detached before the field is cleared. After this,
            // showErrorTip and the recognizer-based paths do nothing.
            recognizerService.setListener3(null);
            recognizerService = null;
        }
    }

    @Override
    public void onOfflineAsrState(int state) {
        AppLogger.logDebug(TAG, "离线ASR状态: " + IRealtimeResultListener.stateToString(state));
        // Only offline records react to this callback, and the work moves to the UI thread. Each
        // new state cancels a pending loadingTask. State 1 hides the hint, shows the loading row
        // and scrolls to it; any other state schedules the hide 2500 ms later.
        if (recordEntity != null && recordEntity.isOfflineRecord()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (originalAdapter == null) {
                        return;
                    }
                    offlineAsrState = state;
                    messageHandler.removeCallbacks(loadingTask);
                    if (state == 1) {
                        originalContentTipText.setVisibility(View.GONE);
                        AppLogger.logDebug(TAG, "当前检测到在收音，展示loading动画");
                        originalAdapter.setTranslationVisible(true);
                        if (originalLayoutManager != null && originalContentRecycler != null) {
                            if (!isOriginalScrolling) {
                                if (originalContentRecycler.canScrollVertically(1)) {
                                    originalLayoutManager.smoothScrollToPosition(originalContentRecycler, null, originalAdapter.getItemCount() - 1);
                                }
                            }
                        }
                    } else {
                        messageHandler.postDelayed(loadingTask, 2500);
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The translation list re-highlights whatever sentence TTS is speaking now, since
        // callbacks may have arrived while the screen was hidden.
        if (translateAdapter != null && recognizerService != null) {
            String ttsSentenceId = recognizerService.getCurrentTtsSentenceId();
            translateAdapter.setCurrentSentenceId(ttsSentenceId);
        }
        AppLogger.logVerbose(TAG, "onResume");
        Intent intent = getIntent();
        if (intent == null || contentView == null || recognizerService == null) {
            return;
        }
        // The extra is removed once read, so the picker opens only once per request. The click
        // waits 500 ms after resume, then simulates a tap on the phone language layout.
        boolean open = intent.getBooleanExtra("openLanguage", false);
        if (open) {
            intent.removeExtra("openLanguage");
            contentView.postDelayed(() -> {
                clickPhoneLanguage();
            }, 500);
        }

    }

    private void stopAndRefreshLanguage() {
        dismissWaitingDialog();
        updateLanguageLabels();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 returning RESULT_OK send the app to the home screen.
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            AndroidUtil.backToDesktop();
        }
    }

    /**
     * Back does not finish the screen directly; it shows an exit confirmation. Confirming does the
     * same as the quit button.
     */
    @Override
    public void onBackPressed() {
        AppLogger.logVerbose(TAG, "不允许退出");
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PopWindowHelper.createExitConfirmPopup(this, new PopWindowHelper.ExitConfirmListener() {
            @Override
            public void onCancel(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onConfirm(View view) {
                closeClicked = true;
                resetRecognizer();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.1f);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (getIntent() != null) {
            // getIntent() still returns the first intent unless setIntent is called, so the new
            // flag is copied into it for onResume to read.
            getIntent().putExtra("openLanguage", intent.getBooleanExtra("openLanguage", false));
        }
        super.onNewIntent(intent);
    }

    private void clickPhoneLanguage() {
        if (phoneLanguageLayout != null) {
            phoneLanguageLayout.performClick();
        }
    }

    /**
     * This returns 0 when no recognizer is attached.
     */
    @Override
    public int getEngineType() {
        if (recognizerService != null) {
            return recognizerService.getEngineMode();
        }
        return 0;
    }

    /**
     * The icon is swapped halfway through its fade, and the selected state changes at once, so
     * toggleRecording sees the new state immediately.
     */
    private void showPausedState() {
        AppLogger.logDebug(TAG, "暂停收音，更新ui");
        fadeOutAndSwapImage(recordVoiceIv, R.mipmap.ic_on_site_unaccept_voice);
        recordVoiceIv.setSelected(false);
    }

    private void showResumedState() {
        AppLogger.logDebug(TAG, "恢复收音，更新ui");
        recordVoiceIv.setSelected(true);
        fadeOutAndSwapImage(recordVoiceIv, R.mipmap.ic_on_site_accept_voice);
    }

    /**
     * The view fades out over 300 ms. The listener watches for alpha reaching exactly 0f, which
     * the animator's final frame supplies, then swaps the image and fades back in over another 300
     * ms, about 600 ms in total.
     */
    public final void fadeOutAndSwapImage(ImageView imageView, int newImageResource) {
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
        fadeOutAnimator.setDuration(300); // 动画持续时间
        fadeOutAnimator.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            imageView.setAlpha(alpha); // 设置透明度
            if (alpha == 0f) {
                imageView.setImageResource(newImageResource); // 更换图标
                ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
                fadeInAnimator.setDuration(300); // 动画持续时间
                fadeInAnimator.addUpdateListener(animation2 -> {
                    float alpha2 = (float) animation2.getAnimatedValue();
                    imageView.setAlpha(alpha2); // 设置透明度
                });
                fadeInAnimator.start();
            }
        });

        fadeOutAnimator.start();
    }

    /**
     * The recognizer reports a resume here, and the button switches to its capturing look on the
     * UI thread.
     */
    @Override
    public void onRestart2() {
        runOnUiThread(() -> {
            showResumedState();
        });
    }

    /**
     * 导航栏颜色
     */
    @Override
    public int getNavigationBarColor() {
        // The navigation bar is drawn black on this screen.
        return ContextCompat.getColor(this, R.color.black);
    }
}
