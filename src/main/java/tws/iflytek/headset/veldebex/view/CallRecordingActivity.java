/*
 * Runs the screen shown while a phone call is being recorded. It switches between a waveform view
 * and a live transcription list, and routes taps for hang-up, mute, pause, mark, language and
 * translation to the shared speech controller and its call recognizer. Recognizer, network,
 * headset and event callbacks are turned into numbered messages on ActivityMessageHandler, so UI
 * work runs on the main looper and can be delayed, merged or cancelled. The status flags are state
 * shared by those messages and read by updateTopHint to pick one warning banner. Listeners
 * registered in initRecognizer are removed in onDestroy, which also drops pending messages and
 * nulls the binding that many callbacks check.
 */
package tws.iflytek.headset.veldebex.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garritia.asr.enums.EngineState;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.MasterSlaveType;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.PositionType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.bean.SpeedBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.databinding.ActivityCallRecordingBinding;
import tws.iflytek.headset.AudioDataListener;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.VolumeChangeNotifier;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecordListener;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.CallRecognizerService;
import tws.iflytek.headset.veldebex.CallRecordSettingActivity;
import tws.iflytek.headset.veldebex.CaptionsGuidePermissionActivity;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.recording.ui.BaseRecordingActivity;
import tws.iflytek.headset.service.BaseAsrRecognizerService;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.RecordingNetworkMonitor;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.support.ktx.ViewExtKt;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.BaseBean;

import ui.RecordingAdapter;
import recordui.SentenceListener;

import log.AppLogger;
import settings.SettingsCache;
import app.util.HandlerProxy;
import app.share2.ShareVibrateHelper;
import analytics.OpCodeManager;
import network.NetworkManager;
import app.net.ResponseCallback2;
import app.call.HeadsetCallManager;
import headset.control.SpeedNotifier;
import listener.SpeedListener;
import display.DisplayUtil;
import androidx.core.content.ContextCompat;
import event.EventMessage;
import event.EventPayload;

/**
 * 通话录音转写页面
 */
public class CallRecordingActivity extends BaseRecordingActivity implements View.OnClickListener, RecordListener, AudioDataListener,
        BaseAsrRecognizerService.RecognizerListener, RecordingNetworkMonitor.StateListener {
    private static final String TAG = "CallRecordingActivity";

    /**
     * Set in onCreate and nulled at the end of onDestroy. Handler messages, posted runnables and
     * delayed scrolls check it for null before they touch any view, because they can run after the
     * screen is gone.
     */
    public ActivityCallRecordingBinding mBinding;

    /**
     * Message codes handled by handleUiMessage. Callers that call removeMessages before sending a
     * code merge a burst of events into a single pending message, and the last state sent wins.
     */
    private static final int MSG_STOP = 1; // 录音结束
    private static final int MSG_REFRESH_TITLE = 2; // 刷新标题
    private static final int MSG_HANGUP_TIMEOUT = 3; // 挂断超时，自动结束
    private static final int MSG_REFRESH_MIC = 4; // 刷新麦克风识别结果
    private static final int MSG_REFRESH_SPEAKER = 5; // 刷新扬声器识别结果
    private static final int MSG_TOUCH = 6; // 用户触碰列表结束
    private static final int MSG_POOR_NET = 7; // 网络不好
    private static final int MSG_ASR_ERROR = 8; // 转写异常
    private static final int MSG_ALL_RIGHT = 9; // 正常
    private static final int MSG_PACKET_LOSS = 10; // 丢包
    private static final int MSG_PACKET_LOSS_OK = 11; // 丢包修复
    private static final int MSG_ERROR_WEAR = 12; // 佩戴异常
    private static final int MSG_DOUBLE_CONNECT = 13; // 双链接检测
    private static final int MSG_OFF_MARK = 14; // 关闭打点动画
    private static final int MSG_NO_NET = 15; // 无网络

    /**
     * Set in onDestroy. onRecordErrorCode reads it and ends the recording flow itself when an
     * error arrives after the screen has been destroyed.
     */
    public boolean destroyed = false;

    /**
     * Set by the hang-up button, by confirming the back-press dialog and by hangupWithDelay. In
     * this class it is only written to the log in finishRecording.
     */
    public boolean isHangupClicked;
    /**
     * Set when a bilingual language is picked in a language popup. finishRecording then starts
     * dialog translation for the current record with mCurrentSelectedLanguage.
     */
    public boolean isBilingualTranStarted;

    public CallRecognizerService mVoiceRecognizer; // 识别器

    public RecordingAdapter mAdapterAsr; // 用于展示识别数据
    public RecordingNetworkMonitor mNetwork; // 网络监听器
    public LanguageEntity mCurrentSelectedLanguage; // 双语言已启动，语种已选择
    /**
     * Full height of layoutSwitch, measured once after the first layout pass by measureCardHeight.
     * toggleExpand animates back to this height when it expands the quick-settings area.
     */
    public int mWidthSwitch;

    /**
     * Mirrors the mute button's selected state and changes only through muteMic and unmuteMic. A
     * tap on the mute button uses it to choose between asking for mute off and mute on.
     */
    public boolean mIsMute;
    /**
     * Cleared after every onMuteOnChanged or onMuteOffChanged callback, so later mute changes that
     * come from the headset show no toast and are not saved as a user cancel.
     */
    public boolean mIsMuteClick;// 是否由用户点击开启或关闭静音

    /**
     * Delay in milliseconds for MSG_TOUCH after the finger lifts. Auto-scroll to the newest
     * sentence stays off until this delay has passed.
     */
    private static final int MSG_TOUCH_SCROLL_TIME = 3000; // 触碰滚动结束标签时间

    /**
     * True while the finger is on the list and for MSG_TOUCH_SCROLL_TIME after it lifts. While it
     * is true, new results update the list but do not scroll it to the bottom.
     */
    public boolean mIsUserTouch;

    /**
     * One slot shared by the end-recording, translation-language and transcription-language
     * popups. Each opener dismisses whatever popup is held before storing its own.
     */
    public PopupWindow mPopupWindow;

    // 转写相关
    public ConstraintLayout.LayoutParams mWave2RecordLayout;

    // 转写异常提示
    public boolean isNoNet; // 用于区分网络不可用
    public boolean isErrorNet; // 用于区分弱网
    public boolean isErrorPacketLoss; // 用于区分丢包的网络不好
    public boolean isErrorWear; // 用于区分佩戴异常状态
    public boolean isMicAsrError; // 用于区分识别器异常状态
    public boolean isSpeakerAsrError; // 用于区分识别器异常状态
    /**
     * Whole second last passed to the title. onRecordTimeUpdate compares against it so the title
     * is refreshed at most once per second.
     */
    public long mLastSecond;

    /**
     * Runs on the main looper and holds the activity only weakly. Every delayed status, timeout
     * and refresh in this class goes through it, and onDestroy clears it in a single call.
     */
    public final ActivityMessageHandler mHandler = new ActivityMessageHandler(this);

    /**
     * Applies one message to the UI after ActivityMessageHandler has already dropped it for a
     * finishing or destroyed activity. Network cases set isNoNet and isErrorNet as a pair so that
     * at most one of them is true. Every status case ends in updateTopHint, which turns the
     * current flags into the banner.
     */
    public final void handleUiMessage(Message msg) {
        if (mBinding == null) {
            return;
        }
        switch (msg.what) {
            case MSG_STOP: { // 录音结束
                AppLogger.logVerbose(TAG,"STOP 超时");
                finishRecording();
                break;
            }
            case MSG_REFRESH_TITLE : { // 刷新标题
                AppLogger.logVerbose(TAG,"MSG_REFRESH_TITLE");
                // msg.obj is the boxed long that onRecordTimeUpdate sends. A value of zero or less
                // leaves the title text as it was.
                long duration = (long) msg.obj;
                if (0 < duration) {
                    String mDurationTime = DateUtil.formatDurationHms((int) (duration));
                    mBinding.baseTitleName.setText(mDurationTime);
                }
                break;
            }
            case MSG_HANGUP_TIMEOUT:
                AppLogger.logVerbose(TAG,"通话速记 挂断超时，自动结束通话速记");
                // Sent 3 s after hang-up as a second stop request. The MSG_STOP sent at 5 s still
                // closes the screen if the record card never reports back.
                HeadSetSpeechController.getInstance().stopRecord(true);
                break;
            case MSG_DOUBLE_CONNECT:
                // 双链接检测
                if (HeadsetManager.getInstance().isBes() &&
                        mVoiceRecognizer != null &&
                        mVoiceRecognizer.getCurrentRecord() != null) {
                    RecordingManager.getInstance().showDoubleConnectTip(mVoiceRecognizer.getCurrentRecord().getCallType(),CallRecordingActivity.this);
                }
                break;
            case MSG_REFRESH_MIC:
            case MSG_REFRESH_SPEAKER: {
                AppLogger.logVerbose(TAG,"刷新  结果 isMicAsrError: " + isMicAsrError + "|isSpeakerAsrError: " + isSpeakerAsrError);
                // A refresh from one channel clears only that channel's ASR error flag, because a
                // fresh result shows that engine is working again. The other channel's flag is
                // left as it is.
                if (msg.what == MSG_REFRESH_MIC && isMicAsrError) {
                    AppLogger.logDebug(TAG, "收到麦克风识别结果，清除对应ASR异常状态");
                    isMicAsrError = false;
                } else if (msg.what == MSG_REFRESH_SPEAKER && isSpeakerAsrError) {
                    AppLogger.logDebug(TAG, "收到扬声器识别结果，清除对应ASR异常状态");
                    isSpeakerAsrError = false;
                }
                if (mAdapterAsr != null && mVoiceRecognizer != null) {
                    // The adapter gets a new copy-on-write snapshot of the recognizer's sentences.
                    // arg1 and arg2 come from the recognizer's playback callback and are used as
                    // positionStart and itemCount for the change notice.
                    mAdapterAsr.setSentenceList(new CopyOnWriteArrayList<>(mVoiceRecognizer.getSentenceLists()));
                    mAdapterAsr.notifyItemRangeChanged(msg.arg1, msg.arg2);
                    if (!mIsUserTouch) {
                        // Scrolls to the last item unless the user is touching the list or touched
                        // it within the last MSG_TOUCH_SCROLL_TIME.
                        mBinding.upListView.smoothScrollToPosition(mAdapterAsr.getItemCount() - 1);
                    }
                }
                // Re-evaluated here because clearing an ASR flag above may be what removes the
                // banner.
                updateTopHint();
                break;
            }
            case MSG_TOUCH: // 用户触碰结束
                mIsUserTouch = false;
                break;
            case MSG_ALL_RIGHT: {
                AppLogger.logVerbose(TAG,"MSG_ALL_RIGHT isErrorPacketLoss: " + isErrorPacketLoss);
                // Clears both network flags but leaves isErrorPacketLoss alone. Packet loss is
                // cleared only by MSG_PACKET_LOSS_OK.
                isNoNet = false;
                isErrorNet = false; // 连接正常
                updateTopHint();
                break;
            }
            case MSG_NO_NET: {
                AppLogger.logVerbose(TAG,"MSG_NO_NET");
                isNoNet = true;
                isErrorNet = false;
                updateTopHint();
                break;
            }
            case MSG_POOR_NET: {
                AppLogger.logVerbose(TAG,"MSG_POOR_NET isErrorPacketLoss: " + isErrorPacketLoss);
                isNoNet = false;
                isErrorNet = true; // 弱网
                updateTopHint();
                break;
            }
            case MSG_ASR_ERROR : {
                AppLogger.logVerbose(TAG,"MSG_ASR_ERROR isErrorPacketLoss: " + isErrorPacketLoss);
                // Sets no flag itself. handleAsrError or switchDisplayMode set isMicAsrError or
                // isSpeakerAsrError, and this message is delivered 500 ms later, so the flags are
                // already in place when the banner is redrawn.
                updateTopHint();

                break;
            }
            case MSG_PACKET_LOSS:
                AppLogger.logVerbose(TAG,"MSG_PACKET_LOSS");
                isErrorPacketLoss = true;
                updateTopHint();
                if (mVoiceRecognizer != null) {
                    // Besides the banner, the recognizer marks the current record as having lost
                    // data.
                    mVoiceRecognizer.markHasLessError();
                    AppLogger.logVerbose(TAG,"丢包提示：" + recordEntity.isHasLessError() + "   " + recordEntity.hashCode());
                }
                break;

            case MSG_PACKET_LOSS_OK:
                AppLogger.logVerbose(TAG,"MSG_PACKET_LOSS_OK");
                // An OK without an earlier loss needs no redraw.
                if (!isErrorPacketLoss) {
                    break;
                }
                isErrorPacketLoss = false;
                updateTopHint();
                break;
            case MSG_ERROR_WEAR:
                // isErrorWear is set by updateWearState before this message is sent.
                AppLogger.logVerbose(TAG,"MSG_ERROR_WEAR isErrorPacketLoss: " + isErrorPacketLoss);
                updateTopHint();
                break;
            case MSG_OFF_MARK: // 关闭打点动画
                // Sent 10 s after the last mark tap and replaces the looping mark animation with
                // the static icon.
                mBinding.ivMark.setImageResource(R.drawable.ic_mark);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on for the whole recording, so the live transcript stays visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DisplayUtil.setupStatusBar(this, false);
        mBinding = ActivityCallRecordingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // initView runs first because it captures mWave2RecordLayout and the header views that
        // switchDisplayMode and the parent class use. The click listeners are wired last, after
        // the adapter and recognizer exist.
        initView();
        initRecognizer();
        initListener();
    }

    /**
     * Connects this screen to the running call recognizer and sets up the list and the first
     * display mode. With no recognizer it finishes at once and returns before registering any
     * listener.
     */
    public final void initRecognizer() {
        // 语音识别相关
        mVoiceRecognizer = HeadSetSpeechController.getInstance().getCallRecognizerService();
        if (null == mVoiceRecognizer) {
            finishRecording();
            return;
        }

        mNetwork = new RecordingNetworkMonitor("call_record", this);
        // Network monitoring runs only when call transcription is enabled. In waveform mode
        // network quality does not matter.
        mNetwork.startMonitoring(!mVoiceRecognizer.isCallRecordDisabled());

        // 音量指示器
        VolumeChangeNotifier.getInstance().addListener(this);

        // 网速监听
        SpeedNotifier.getInstance().addListener(speedListener);

        RecorderManager.getInstance().addRecordListener(this);

        // 设置回调，监听结果变化
        mVoiceRecognizer.setListener3(this);

        // 静音功能监听
        HeadsetManager.getInstance().addMuteListener(TAG, this::postMuteState);


        // 获取当前录音卡片
        recordEntity = mVoiceRecognizer.getCurrentRecord();
        // A placeholder card used when the recognizer has no current record. Its id is the current
        // time in milliseconds as a string, and it is only used by this screen.
        if (recordEntity == null) {
            // 没有当前录音卡片时临时创建
            recordEntity = new RecordCardEntity();
            recordEntity.setRecordId("" + System.currentTimeMillis());
            recordEntity.setCreateTime(System.currentTimeMillis());
            recordEntity.setAudioType("WAV");
        }

        // A selected resume/pause button means recording is running. onClick reads this state to
        // decide whether a tap pauses or resumes.
        mBinding.ivResumePause.setSelected(!mVoiceRecognizer.isPaused());

        // 用于展示转写
        if (mAdapterAsr == null) {
            mAdapterAsr = new RecordingAdapter(this, new SentenceListener() {
                @Override
                public void onEntitiesAppended(List<SentenceEntity> newEntities, String speakerName) {
                    showChangeRoleNameDialog(newEntities, speakerName);
                }
            });
            SmoothScrollLayoutManager mLayoutManager = new SmoothScrollLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            mAdapterAsr.setRecordEntity(recordEntity);
            mAdapterAsr.setSentenceList(new CopyOnWriteArrayList<>(mVoiceRecognizer.getSentenceLists()));
            mBinding.upListView.setAdapter(mAdapterAsr);
            mBinding.upListView.setLayoutManager(mLayoutManager);
        }
        mBinding.tvTitle.setText(recordEntity.getTitle()); // 设置记录标题

        // Scrolls to the end now and again after 1 s, so the list still ends at the newest
        // sentence once items laid out later have their final heights.
        if (mAdapterAsr.getItemCount() > 0) { // 定位到最后
            mBinding.upListView.smoothScrollToPosition(mAdapterAsr.getItemCount() - 1);
            mBinding.upListView.postDelayed(this::scrollToBottom, 1000L);
        }
        boolean isSpell = mVoiceRecognizer.isCallRecordDisabled();

        // isCallRecordDisabled picks the mode: true shows the waveform, false the transcription
        // list. isOnCreate is true only for this first call.
        switchDisplayMode(isSpell, true);

        // 耳机佩戴仓位监听
        HeadsetManager.getInstance().addPowerListener(listenerKey, this::updateWearState);
    }


    public final void initListener() {
        // Safe click listeners guard against rapid repeats. The throttled ones use fixed windows
        // of 1500 ms for resume/pause and 300 ms for expand and font.
        ViewExtKt.setSafeClickListener(mBinding.clTitle, this);
        ViewExtKt.setSafeClickListener(mBinding.muteBtn, this);
        ViewExtKt.setSafeClickListener(mBinding.hangupBtn, this);
        ViewExtKt.setSafeClickListener(mBinding.callRecordAsrLayout, this);
        ViewExtKt.setSafeClickListener(mBinding.transferLanguageLayout, this);
        ViewExtKt.setSafeClickListener(mBinding.ivFloat, this);
        ViewExtKt.setSafeClickListener(mBinding.realTimeTransState, this);
        ViewExtKt.setSafeClickListener(mBinding.roleState, this);
        ViewExtKt.setSafeClickListener(mBinding.liveState, this);
        ViewExtKt.setSafeClickListener(mBinding.transferState, this);
        ViewExtKt.setSafeClickListener(mBinding.translateLanguageLayout, this);
        ViewExtKt.setSafeClickListener(mBinding.fineRecordState, this);
        ViewExtKt.setSafeClickListener(mBinding.ivMark, this);
        ViewExtKt.setThrottleClickListener(mBinding.ivResumePause, 1500L, this);
        ViewExtKt.setThrottleClickListener(mBinding.ivExpand, 300L, this);
        ViewExtKt.setThrottleClickListener(mBinding.fontState, 300L, this);

        mBinding.upListView.setOnTouchListener(this::handleTouch);

        mBinding.translateLanguageLayout.setCloseClickListener(this::closeTranslation);
    }

    /**
     * 初始化布局
     */
    public void initView() {
        // Hands the title, live-state icon and live animation views to the parent class and keeps
        // the layout params whose bottom margin switchDisplayMode changes. Card height is measured
        // in a post because the view has no height before layout.
        AppLogger.logDebug(TAG,"initView");
        ViewExtKt.applySystemBarInsets(mBinding.rootContainer, WindowInsetsCompat.Type.statusBars());
        ViewExtKt.applySystemBarInsets(mBinding.layoutControl, WindowInsetsCompat.Type.navigationBars());

        // 父类表头布局
        titleView = mBinding.tvTitle;
        stateIcon = mBinding.liveState;
        lottieView = mBinding.tvLive;

        // 用于网络提示栏位置调整
        mWave2RecordLayout = (ConstraintLayout.LayoutParams) mBinding.callRecordingRecBg.getLayoutParams();
        // 记录快捷设置区域展开高度
        mBinding.layoutSwitch.post(this::measureCardHeight);
        contentView = findViewById(R.id.rootview);
    }

    /**
     * Only passes speed changes on to SpeedListener's own handling. It is added in initRecognizer
     * and removed in onDestroy.
     */
    public final SpeedListener speedListener = new SpeedListener() {
        @Override
        public void onSpeedChanged(int speedLevel, SpeedBean.Speed speed) {
            super.onSpeedChanged(speedLevel, speed);
        }
    };

    /**
     * Shows either the waveform (isSpell true) or the transcription list (isSpell false) and keeps
     * the related state in step. It turns network monitoring on or off, resets or sets the error
     * flags, and refreshes the banner, language label and title.
     */
    public final void switchDisplayMode(boolean isSpell, boolean isOnCreate) {
        // The role toggle is shown only in transcription mode and only when the stored role
        // setting is on. Its selected state always follows the recognizer.
        boolean isSpellAndSet = !isSpell && SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_REALTIME_ROLE_ENABLED", false);
        mBinding.roleState.setVisibility(isSpellAndSet ? View.VISIBLE : View.GONE);
        mBinding.roleState.setSelect(mVoiceRecognizer.isRoleSwitchOn());

        // 网络监听
        if (mNetwork != null) {
            mNetwork.setMonitoringEnabled(!isSpell);
        }

        // Network and ASR hints apply only to transcription, so they are cleared when falling back
        // to the waveform.
        if (isSpell) {
            isNoNet = false;
            isErrorNet = false;
            isMicAsrError = false;
            isSpeakerAsrError = false;
        }

        if (isSpell) {
            AppLogger.logVerbose(TAG,"展示音波图");
            mBinding.recLayout.setVisibility(View.GONE);
            mBinding.notRecLayout.setVisibility(View.VISIBLE);
            mBinding.notRecLayout.setTranslationY(0);
            mBinding.callRecordAsrLayout.setVisibility(View.VISIBLE);
            mBinding.callRecordAsrLayout.setAlpha(1f);
            mBinding.callRecordingRecBg.setAlpha(1f);
            mBinding.transferState.setVisibility(View.VISIBLE);
            mBinding.groupAsrOpenQuickSet.setVisibility(View.GONE);
            // 更新转写的底部按钮布局
            if (mWave2RecordLayout != null) {
                mWave2RecordLayout.bottomMargin = (AndroidUtil.dip2px(getApplicationContext(), 0f));
            }
            // 波形图切换
            if (HeadsetManager.getInstance().hasDoubleRecord()) {
                mBinding.waveNewNorec.setSpeakerName(recordEntity.getCallerNameOrg());
                mBinding.waveNewNorec.setMineName(recordEntity.getMineName());
            } else {
                // 兼容单声道设备
                mBinding.waveNewNorec.setSingleWaveMode(true);
                // 不显示人物
                mBinding.waveNewNorec.setShowMineName(false);
                mBinding.waveNewNorec.setShowSpeakerName(false);
            }
            mBinding.waveNewNorec.start();
        } else {
            AppLogger.logVerbose(TAG,"展示转写视觉");
            // Translation rows are shown only while recording runs. showPausedState hides them
            // again on pause.
            if (!mVoiceRecognizer.isPaused()) {
                mAdapterAsr.setTranslationVisible(true);
            }
            mBinding.notRecLayout.setVisibility(View.GONE);
            mBinding.callRecordAsrLayout.setVisibility(View.GONE);
            mBinding.recLayout.setVisibility(View.VISIBLE);
            mBinding.callRecordingRecBg.setAlpha(1f);
            mBinding.groupAsrOpenQuickSet.setVisibility(View.VISIBLE);
            mBinding.transferState.setVisibility(View.GONE);

            // 刷新语言选择和当前语种显示
            mBinding.groupTranslateQuickSet.post(this::refreshLanguageLabel);

            // 更新翻译的底部按钮布局
            if (mWave2RecordLayout != null) {
                mWave2RecordLayout.bottomMargin = (AndroidUtil.dip2px(getApplicationContext(), 6f));
            }

            mBinding.waveNewNorec.reset(false);
            // 整体引擎异常时，区分是哪一路识别异常
            EngineState errorState = EngineState.Error;
            // When the engine as a whole is in error, the fault is blamed on the mic only if the
            // mic engine is in error and the mic is not muted; otherwise a speaker-engine error is
            // blamed. If neither channel engine is in error, no flag is set and no message is
            // sent.
            if (errorState == mVoiceRecognizer.refreshEngineState()) {
                // 麦克风异常且未静音
                if (errorState == mVoiceRecognizer.getMicEngineState() && !mVoiceRecognizer.isMicMuted()) {
                    isMicAsrError = true;
                } else if (errorState == mVoiceRecognizer.getSpeakerEngineState()) {
                    isSpeakerAsrError = true;
                }
                if (isMicAsrError || isSpeakerAsrError) {
                    sendStatusMessage(MSG_ASR_ERROR);
                }
            }
            scheduleScrollHint(mBinding.layoutSwitch, isOnCreate);
        }
        updateTopHint();
        updateLanguageLabel();
        // Refreshes the title now. onRecordTimeUpdate skips zero and the same whole second.
        onRecordTimeUpdate(mVoiceRecognizer.getDuration());
    }

    @Override
    public void onStateReset() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissWaitingDialog();
                updateLanguageLabel();
                if (recordEntity != null && recordEntity.isTransSwitch()) {
                    mBinding.groupTranslateQuickSet.setVisibility(View.VISIBLE);
                    mBinding.realTimeTransState.setVisibility(View.GONE);
                } else {
                    mBinding.groupTranslateQuickSet.setVisibility(View.GONE);
                    mBinding.realTimeTransState.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRestart2() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBinding == null) {
                    return;
                }
                AppLogger.logDebug(TAG,"恢复收音，更新ui");
                mBinding.ivResumePause.setSelected(true);
                // 非安心录状态，增加展示翻译状态
                if (mVoiceRecognizer != null && !mVoiceRecognizer.isCallRecordDisabled()) {
                    mAdapterAsr.setTranslationVisible(true);
                }
            }
        });
    }

    @Override
    public void onPauseChanged(boolean isFromUser) {
        if (isFromUser) {
            AppLogger.logDebug(TAG, "用户主动点击暂停");
        } else {
            AppLogger.logDebug(TAG, "被动暂停");
        }
        runOnUiThread(this::showPausedState);
    }

    /**
     * Shows the paused state by clearing the button selection and hiding translation rows. The
     * binding check covers a pause reported after destruction.
     */
    private void showPausedState() {
        if (mBinding == null) {
            return;
        }
        AppLogger.logDebug(TAG, "暂停收音，更新ui");
        mBinding.ivResumePause.setSelected(false);
        mAdapterAsr.setTranslationVisible(false);
    }

    @Override
    public void onRecordType(int currentState) {

    }

    /**
     * Delayed follow-up from initRecognizer. Without the null check it would touch views after
     * onDestroy.
     */
    private void scrollToBottom() {
        // 检查 binding 是否为空，页面是否已销毁
        if (mBinding == null) {
            AppLogger.logDebug(TAG,"跳过延迟滚动，页面已销毁");
            return;
        }
        mBinding.upListView.smoothScrollToPosition(mAdapterAsr.getItemCount() - 1);
    }

    /**
     * Runs once after layout. A zero height here would make toggleExpand expand to height 0.
     */
    private void measureCardHeight() {
        if (mBinding != null) {
            mWidthSwitch = mBinding.layoutSwitch.getHeight();
        }
    }

    @Override
    public void onRecordCardReady(RecordCardEntity recordCardEntity) {
    }

    @Override
    public void onRecordCardStatus(RecordCardEntity recordCardEntity, HeadSetSpeechController.RecoStatus recoStatus) {
        AppLogger.logVerbose(TAG,"结束：");

        // 关闭提示框
        dismissWaitingDialog();
        finishRecording();
    }

    /**
     * Closes the screen and, when a bilingual language was chosen, starts dialog translation.
     * MSG_STOP is removed first so the 3 s or 5 s timeout cannot call this again. With no record
     * card, finish still runs but no translation is started.
     */
    public void finishRecording() {
        mHandler.removeMessages(MSG_STOP);

        finish();

        if (recordEntity == null) {
            AppLogger.logDebug(TAG,"finish recordEntity is null, return");
            return;
        }

        AppLogger.logDebug(TAG,"finish isHangupClicked: " + isHangupClicked + " size: " +
                recordEntity.getSentenceList().size());
        // 已选择双语言时，结束后启动对话翻译
        if (isBilingualTranStarted) {
            HeadSetSpeechController.getInstance().startDialogTrans(recordEntity.getRecordId(), mCurrentSelectedLanguage);
        }
    }

    @Override
    public void onError(int error, String message) {
        // Only error code 1 is handled here; any other code is ignored by this method.
        if (error == 1) {
            AppLogger.logVerbose(TAG, "存储空间不足，展示提示框");
            // 存储异常则弹框提示
            showConfirm("提示", "手机存储空间不足，继续传译将不保存音频", null);
        }
    }

    @Override
    public void onStateCardChanged(final IStateCardEntity stateCardEntity) {
    }

    @Override
    public void onStateCardUpdated(final IStateCardEntity stateCardEntity) {
    }

    /**
     * 32768 is the size of the most negative 16-bit sample, so any RMS of 16-bit samples divided
     * by it falls between 0 and 1.
     */
    private static final float MAX_FRAME_AMP = 32768f;

    @Override
    public void onAudioData(int channelType, byte[] data) {
        if (HeadSetSpeechController.getInstance().getRecoStatus() != HeadSetSpeechController.RecoStatus.CALL_RECORD) {
            return;
        }
        if (mVoiceRecognizer == null) {
            return;
        }
        final float prog = computeRms(data, data.length);
        if (channelType == 1) {
            // 麦克
            if (mBinding != null) {
                mBinding.waveNewNorec.addMineLevel(prog);
            }
        } else if (channelType == 2) {
            // 扬声器
            if (mBinding != null) {
                mBinding.waveNewNorec.addSpeakerLevel(prog);
            }
        }
    }

    /**
     * PCM 16bit 小端序 → RMS → 0~1 百分比
     */
    public final float computeRms(byte[] pcm16, int len) {
        if (len <= 1) return 0f;
        long sum = 0;
        for (int i = 0; i + 1 < len; i += 2) {
            // The low byte is masked to 0 to 255 and the high byte keeps its sign when shifted, so
            // the short holds the signed sample.
            short v = (short) ((pcm16[i] & 0xff) | (pcm16[i + 1] << 8));
            sum += v * v;
        }
        // len / 2 is the number of whole samples. A trailing odd byte is skipped by the loop and
        // not counted.
        double rms = Math.sqrt((double) sum / (len / 2));
        double p = rms / MAX_FRAME_AMP;          // 0 ~ 1 的百分比
        return (float) Math.min(Math.max(p, 0d), 1d);
    }

    /**
     * Any source other than the mic type is routed as a speaker refresh, and arg1 and arg2 pass
     * through as the adapter's changed range.
     */
    private void sendRefreshMessage(int source, int arg1, int arg2) {
        // A mic sentence's refresh is tagged mic, so it clears the mic channel's error flag.
        mHandler.sendMessage(mHandler.obtainMessage(source == SentenceEntity.SOURCE_TYPE_MIC ? MSG_REFRESH_MIC : MSG_REFRESH_SPEAKER, arg1, arg2));
    }

    // 当前是哪个引擎的的异常标志
    @Override
    public void onRecordErrorCode(int type, String error, String des) {
        // Sorts recognizer errors by code. One group is ignored, one group and any code starting
        // with "102" count as an ASR fault for the channel in type, and all other codes just show
        // the description as a toast.
        AppLogger.logVerbose(TAG,"onAsrError type:" + type + " error:" + error + " des:" + des);
        // The UI update runs for every code, including the ignored one.
        runOnUiThread(() -> onAsrErrorUi(type));
        switch (error) {
            case "10118":
                break;
            case "10114":
            case "20001":
            case "20002":
            case "-11111":
                handleAsrError(type);
                break;
            default: {
                // 以102开头的错误按识别异常处理
                if (error.startsWith("102")) {
                    handleAsrError(type);
                } else {
                    ToastUtil.showMessage(des);
                }
                break;
            }
        }
        // 页面已销毁时直接结束
        if (destroyed) {
            onRecordCardStatus(recordEntity, HeadSetSpeechController.RecoStatus.CALL_RECORD);
        }
    }

    /**
     * Marks the channel's engine as faulty unless it is the muted mic (type 1). The status message
     * is sent before the flag is set, but it is delivered 500 ms later, so the handler sees the
     * flag.
     */
    public final void handleAsrError(int type) {
        // 麦克风识别服务异常判断处理
        if (1 == type && mVoiceRecognizer != null && mVoiceRecognizer.isMicMuted()) {
            AppLogger.logDebug(TAG, "麦克风静音时忽略本地 ASR 网络异常");
            return;
        }
        sendStatusMessage(MSG_ASR_ERROR);
        if (1 == type) {
            isMicAsrError = true;
        } else {
            isSpeakerAsrError = true;
        }
    }

    /**
     * State 1 means no network and 2 means poor network. Any other value is treated as normal.
     */
    @Override
    public void onStateChanged(int type) {
        AppLogger.logDebug(TAG,"通话录音网络提示状态变化: state = [" + type + "]");
        if (type == 1) {
            sendStatusMessage(MSG_NO_NET);
        } else if (type == 2) {
            sendStatusMessage(MSG_POOR_NET);
        } else {
            sendStatusMessage(MSG_ALL_RIGHT);
        }
    }

    /**
     * 识别异常时的界面更新
     *
     * @param type
     */
    private void onAsrErrorUi(int type) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // A fault on a channel other than type 1 turns translation rows back on in the list.
        if (1 != type && mAdapterAsr != null) {
            mAdapterAsr.setTranslationVisible(true);
        }
    }

    /**
     * 处理识别服务异常状态的消息提示，避免与网络异常提示冲突。
     *
     * @param msg
     */
    public final void sendStatusMessage(int msg) {
        // ASR errors only replace a pending ASR error. Network states replace each other, so a
        // poor-then-normal burst within 500 ms delivers only MSG_ALL_RIGHT. No-network is shown at
        // once, and every other status waits 500 ms.
        if (msg == MSG_ASR_ERROR) {
            mHandler.removeMessages(MSG_ASR_ERROR);
        } else {
            // 网络状态变化时清除尚未处理的网络状态消息
            mHandler.removeMessages(MSG_ALL_RIGHT);
            mHandler.removeMessages(MSG_POOR_NET);
            mHandler.removeMessages(MSG_NO_NET);
        }
        if (msg == MSG_NO_NET) {
            mHandler.sendEmptyMessage(msg);
        } else {
            mHandler.sendEmptyMessageDelayed(msg, 500);
        }
    }

    /**
     * 刷新通话录音翻译标记的内容样式
     * <p>
     * 如果未开始实时翻译，显示“实时翻译”
     * 如果已经开始实时翻译，显示“翻译语言”
     */
    private void refreshLanguageLabel() {
        // The language name is set only when the recognizer has a translation language. Otherwise
        // the group shows its previous text.
        if (recordEntity != null && recordEntity.isTransSwitch()) {
            mBinding.groupTranslateQuickSet.setVisibility(View.VISIBLE);
            mBinding.realTimeTransState.setVisibility(View.GONE);
            LanguageEntity language = mVoiceRecognizer.getTransLanguage();
            if (language != null) {
                mBinding.translateLanguageLayout.setLanguage(language.getName());
            }
        } else {
            mBinding.groupTranslateQuickSet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecordFinished(boolean isAutoStopRecord, HeadSetBean headSetBean, RecordState deviceState,
                                    int hashCode, int localCardSize, String recordId, int phoneTempState,
                                    OfflineType callActionType) {

    }

    @Override
    public void onRecordTimeUpdate(long currentTime) {
        // Time arrives in milliseconds and is cut to whole seconds. For example, 65400 ms gives
        // 65, which is stored and sent as 65400 in the title message; a later 65900 ms also gives
        // 65 and is skipped.
        long second = currentTime / 1000;
        if (second == mLastSecond || second == 0) {
            return;
        }
        mLastSecond = second;
        mHandler.sendMessage(mHandler.obtainMessage(MSG_REFRESH_TITLE, currentTime));
    }

    /**
     * 返回时弹出结束录音确认框
     */
    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the screen directly. It always opens the
        // end-recording popup over a dimmed background.
        AppLogger.logVerbose(TAG,"不允许退出");
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = PopWindowHelper.createEndRecordingWindow(this, new PopWindowHelper.EndRecordingListener() {
            @Override
            public void onCancelClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }

            @Override
            public void onConfirmClick(View view) {
                // Confirming follows the same steps as the hang-up button: stop the recorder, show
                // a loading dialog, stop the controller, then a second stop at 3 s and a forced
                // finish at 5 s.
                isHangupClicked = true;
                RecordingManager recordingManager = RecordingManager.getInstance();
                recordingManager.stopRecording(1);
                showWaitingDialog("", false);
                HeadSetSpeechController.getInstance().stopRecord(true);
                mHandler.sendEmptyMessageDelayed(MSG_STOP, 5000);
                mHandler.sendEmptyMessageDelayed(MSG_HANGUP_TIMEOUT, 3000);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();

                }
            }

            @Override
            public void onDismiss() {
                // Each popup's dismiss restores full background opacity after the 0.5 dimming
                // applied when it was shown.
                setBackgroundAlpha(1f);
            }
        });
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 引导浮窗权限后，进入后台
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
            AndroidUtil.backToDesktop();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // getIntent keeps returning the intent that started the activity, so the new intent's
        // openLanguage flag is copied into it for onResume to read.
        if (getIntent() != null) {
            getIntent().putExtra("openLanguage", intent.getBooleanExtra("openLanguage", false));
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result callback is attached on every resume and detached only in onDestroy.
        if (mVoiceRecognizer != null) {
            // 设置回调，监听结果变化
            mVoiceRecognizer.setResultCallback(recognizerListener);
            AppLogger.logVerbose("CallRecognizerService", "Set callListener3:");
        }

        mBinding.waveNewNorec.finish();
        HeadsetManager.getInstance().requestPowerPositionConnection();
        HeadsetManager.getInstance().getMute();

        // 悬浮窗状态设置
        if (PermissionUtils.isFloatWindowPermissionGranted(BaseApp.getAppContext())
                && SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true)) {
            mBinding.ivFloat.setSelected(true);
            mBinding.ivFloat.setBackground(getDrawable(R.drawable.selector_r24_c_fill_action_neutral_secondary_main_no_border));

        } else {
            mBinding.ivFloat.setSelected(false);
            mBinding.ivFloat.setBackground(getDrawable(R.drawable.selector_r24_neutral_c_fill_action_neutral_tertiary_main));
        }

        updateRoleToggle();
        // Restarts the 2 s double-connection check, so several resumes in a row lead to a single
        // check.
        mHandler.removeMessages(MSG_DOUBLE_CONNECT);
        mHandler.sendEmptyMessageDelayed(MSG_DOUBLE_CONNECT, 2000L);

        Intent intent = getIntent();
        if (intent != null && contentView != null && mVoiceRecognizer != null) {
            boolean isOpenLanguage = intent.getBooleanExtra("openLanguage", false);
            if (isOpenLanguage) {
                // 移除标志，防止重复触发
                intent.removeExtra("openLanguage");
                contentView.postDelayed(this::triggerPendingClick, 500L);
            }
        }
    }

    /**
     * Opens the language picker for the current mode: the transcription entry in waveform mode,
     * the transcription-language layout otherwise.
     */
    private void triggerPendingClick() {
        if (mBinding == null || mVoiceRecognizer == null) {
            return;
        }
        // 获取当前模式并触发对应的 Layout 点击
        if(mVoiceRecognizer.isCallRecordDisabled()){
            mBinding.callRecordAsrLayout.performClick();
        }else {
            mBinding.transferLanguageLayout.performClick();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The wave animation is paused while hidden, and any waiting dialog is closed so it does
        // not stay over another screen.
        mBinding.waveNewNorec.pause();
        dismissWaitingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug(TAG,"onActivityDestroy");
        if (mBinding != null) {
            mBinding.ivMark.cancelAnimation();
            mBinding.tvLive.cancelAnimation();
        }
        dismissWaitingDialog();
        destroyed = true;
        if (mVoiceRecognizer != null) {
            mVoiceRecognizer.setResultCallback(null);
            AppLogger.logVerbose("CallRecognizerService", "Set callListener4:");
        }
        HeadsetManager.getInstance().removeMuteListener(TAG);
        SpeedNotifier.getInstance().removeListener(speedListener);
        // 音量指示器
        VolumeChangeNotifier.getInstance().removeListener(this);
        RecorderManager.getInstance().removeRecordListener(this);
        // Drops every pending message and callback, including the stop, hang-up timeout and
        // delayed status messages.
        mHandler.removeCallbacksAndMessages(null);

        if (mNetwork != null) {
            mNetwork.destroy();
            mNetwork = null;
        }
        HeadsetManager.getInstance().removePowerListener(listenerKey);

        // References are nulled last, so callbacks that arrive later see null and return early.
        mVoiceRecognizer = null;
        mBinding = null;
    }

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.c_background_insist_dark_always_1);
    }

    @Override
    public void eventComing(EventMessage<EventPayload> callActionType) {
        super.eventComing(callActionType);
        switch (callActionType.getCode()) {
            case 9003: {
                AppLogger.logDebug(TAG,"bit tip ok");
                mHandler.sendEmptyMessageDelayed(MSG_PACKET_LOSS_OK, 500);
                break;
            }
            case 9002: {
                if (HeadSetSpeechController.getInstance().hasCallRecord()) {
                    AppLogger.logDebug(TAG,"bit tip error when speed low");
                    mHandler.sendEmptyMessageDelayed(MSG_PACKET_LOSS, 500);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Pauses auto-scroll while the finger is down or moving and schedules MSG_TOUCH after lift or
     * cancel. Each event removes the pending MSG_TOUCH first, so the 3 s count starts from the
     * last lift.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mHandler.removeMessages(MSG_TOUCH);
                mIsUserTouch = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mHandler.removeMessages(MSG_TOUCH);
                mHandler.sendEmptyMessageDelayed(MSG_TOUCH, MSG_TOUCH_SCROLL_TIME);
                break;
            default:
                break;
        }
        // Returning false lets the list handle its own scrolling.
        return false;
    }

    /**
     * Asks for a new name for the speaker of the appended sentences. The current name is
     * prefilled, and the dialog result goes to renameSpeaker.
     */
    public final void showChangeRoleNameDialog(List<SentenceEntity> list, String renamed) {
        final SetCallerNameDialog setCallerNameDialog = new SetCallerNameDialog(this, R.string.change_role_name, renamed, R.string.common_done, name -> {
            renameSpeaker(list, renamed, name);
        });
        setCallerNameDialog.showBaseDialog();
        setCallerNameDialog.setDismissListener(CallRecordingActivity::doNothing);
    }

    public static void doNothing() {
        //do nothing
    }

    /**
     * The first sentence that matches a case decides what is renamed, and the loop stops there. A
     * positive roleId renames that role locally and in storage; mic source (1) renames the user's
     * account nickname through the server; speaker source (2) with roleId 0 on a call record
     * renames the contact. Sentences that match none of these are skipped.
     */
    private void renameSpeaker(List<SentenceEntity> list, String renamed, String name) {
        if (HeadSetSpeechController.getInstance().getCallRecognizerService() == null) {
            return;
        }
        Map<Integer, String> speakerMap = UserAccountManager.getInstance().speakerNames;
        for (SentenceEntity sentenceRecord : list) {
            if (sentenceRecord.getRoleId() > 0) {
                speakerMap.put(sentenceRecord.getRoleId(), name);
                mAdapterAsr.refreshList();
                RecordingManager.getInstance().getRecorderHelper().updateRoleName(sentenceRecord.getRoleId(), name, recordEntity.getRecordId());
                break;
            } else if (sentenceRecord.getSource() == 1) {
                AppLogger.logDebug(TAG, "修改我方昵称 lastName=" + renamed + ", name=" + name);
                RequestUtils.updateNickname(this,
                        name, new ResponseCallback2<BaseBean>(this, false) {
                            @Override
                            public void onFailure(Throwable e, String code, String errorMsg) {
                                super.onFailure(e, code, errorMsg);
                                AppLogger.logDebug(TAG, "更新昵称失败 errorMsg=" + errorMsg);
                                showToastMessage(errorMsg);
                            }

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                super.onSuccess(baseBean);
                                AppLogger.logDebug(TAG, "更新昵称成功");
                                // The local account name changes only after the server accepts it,
                                // and the list is refreshed only if the screen is still open.
                                UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo().setName(name);
                                UserAccountManager.getInstance().moveCurrentToHistoryTop();

                                OpCodeManager.getInstance().onEvent("A0017");
                                // 补充刷新
                                if (!isFinishing() && mAdapterAsr != null) {
                                    mAdapterAsr.refreshList();
                                }
                            }
                        });
                break;
            } else if (sentenceRecord.getSource() == 2 && sentenceRecord.getRoleId() == 0 && recordEntity.isCallType()) {
                AppLogger.logDebug(TAG, "通话录音-修改对方昵称 lastName=" + renamed + ", name=" + name);
                recordEntity.setContactName(name);
                RecordingManager.getInstance().getRecorderHelper().updateContactName(name, recordEntity.getRecordId());
                mAdapterAsr.refreshList();
                break;
            }
        }
    }

    /**
     * 静音回调触发时，需在主线程执行更新
     */
    private void postMuteState(Boolean isMute){
        // 若界面不存在逻辑不处理
        if(isFinishing()){
            return;
        }
        // Mute callbacks are handed to the main handler before views change. Once the activity is
        // finishing they are ignored.
        HandlerProxy.getInstance().getMainHandler().post(() -> applyMuteState(isMute));
    }

    private void applyMuteState(Boolean isNeedMute) {
        if (mBinding == null) {
            return;
        }
        // A null mute state is treated as unmuted.
        if (isNeedMute == null || !isNeedMute) {
            unmuteMic();
        } else {
            muteMic();
        }
    }

    @Override
    public void onMuteOnChanged(boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showMessage(AndroidUtil.getString(R.string.headset_mute));
            muteMic();
        } else {
            ToastUtil.showMessage("麦克风静音失败");
        }
        mIsMuteClick = false;
    }

    @Override
    public void onMuteOffChanged(boolean isSuccess) {
        if (isSuccess) {
            // 仅用户点击时提示
            if (mIsMuteClick) {
                ToastUtil.showMessage(AndroidUtil.getString(R.string.headset_cancel_mute));
            }
            unmuteMic();
        } else {
            if (mIsMuteClick) {
                ToastUtil.showMessage("麦克风启动失败");
            }
        }
        mIsMuteClick = false;
    }

    /**
     * 更新转写页面耳机佩戴异常提示的显示状态
     * 在佩戴异常状态发生变化时调用
     */
    private void updateWearState(PowerEntity power) {
        // Without wear detection the warning is cleared and redrawn at once. Otherwise only the
        // master earbud's position counts: any known position other than InEar sets the warning,
        // while an unknown position or master side leaves it cleared. The redraw then comes 500 ms
        // later.
        if (!HeadsetManager.getInstance().hasDetection2()) {
            isErrorWear = false;
            // 无检测
            mHandler.sendEmptyMessage(MSG_ERROR_WEAR);
            return;
        }

        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
        isErrorWear = false;

        if (headset != null) {
            PositionType position = null;
            MasterSlaveType masterSlave = headset.getMasterSlave();

            if (MasterSlaveType.Left == masterSlave) {
                position = headset.getLeftPosition();
            } else if (MasterSlaveType.Right == masterSlave) {
                position = headset.getRightPosition();
            }

            if (null != position && PositionType.InEar != position) {
                isErrorWear = true;
            }
        }

        AppLogger.logDebug(TAG, "佩戴异常状态更新: " + isErrorWear);
        mHandler.sendEmptyMessageDelayed(MSG_ERROR_WEAR, 500);
    }

    /**
     * 更新提示文本及其显示状态
     */
    public void updateTopHint() {
        // Builds the single banner from the flags in a fixed order: no network, packet loss, wear,
        // poor network, ASR fault. The network and ASR cases apply only in transcription mode. For
        // example, with isErrorPacketLoss and isErrorNet both true, the packet-loss text is shown
        // and networkErrorState stays 0.
        if (mBinding == null) {
            return;
        }

        String hint = null;
        int networkErrorState = 0;

        // 转写界面：无网络、丢包、佩戴异常、弱网、识别异常依次优先
        boolean isTranscription = mVoiceRecognizer != null && !mVoiceRecognizer.isCallRecordDisabled();

        if (isTranscription && isNoNet) {
            hint = getString(R.string.record_translation_no_network_hint);
            networkErrorState = 1;
        } else if (isErrorPacketLoss) {
            hint = getString(R.string.record_speed_error);
        } else if (isErrorWear) {
            // The wear hint names the master earbud. With no headset or no master side, hint stays
            // null and the banner hides.
            HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
            if (headset != null) {
                MasterSlaveType masterSlave = headset.getMasterSlave();
                if (MasterSlaveType.Left == masterSlave) {
                    hint = getString(R.string.suggest_to_wear_left);
                } else if (MasterSlaveType.Right == masterSlave) {
                    hint = getString(R.string.suggest_to_wear_right);
                }
            }
        } else if (isTranscription && isErrorNet) {
            hint = getString(R.string.common_network_poor_hint);
            networkErrorState = 2;
        } else if (isTranscription && (isMicAsrError || isSpeakerAsrError)) {
            hint = getString(R.string.record_asr_error);
        }

        boolean isVisible = mBinding.topTips.getVisibility() == View.VISIBLE;
        if (TextUtils.isEmpty(hint)) {
            if (isVisible) {
                AppLogger.logDebug(TAG, "顶部异常提示隐藏");
                mBinding.topTips.hide();
            }
            return;
        }

        // 文案未变化时不重新展示，仅同步网络提示状态
        if (isVisible && TextUtils.equals(hint, mBinding.topTips.getText())) {
            RecordingNetworkMonitor.reportStateIfCurrent(networkErrorState);
            return;
        }
        AppLogger.logDebug(TAG, "顶部异常提示切换: " + hint);
        mBinding.topTips.showMessage(hint);
        RecordingNetworkMonitor.reportStateIfCurrent(networkErrorState);
    }

    @Override
    public void onClick(View view) {
        // Buttons that start long actions, such as hang-up, mark and language changes, go through
        // the speech controller or recognizer. Popup openers dim the background to 0.5 and their
        // dismiss restores it.
        switch (view.getId()) {
            case R.id.call_record_asr_layout :
            case R.id.transfer_state : {
                // 转文字
                AppLogger.logDebug(TAG, "点击-录音-转文字");
                // Starting transcription needs a validated internet connection and a connected
                // headset. The picker variant then depends on the firmware version returned by
                // requestVersion.
                if (!NetworkManager.getInstance(this).hasInternetAndValidated()) {
                    ToastUtil.showMessage(getResources().getString(R.string.t_network_err_plz_check));
                    return;
                }
                if (HeadsetManager.getInstance().getHeadset() == null) {
                    return;
                }
                // 获取蓝牙版本号展示对应的语种弹窗
                HeadsetManager.getInstance().requestVersion(this::showCallLanguageDialog);
                break;
            }
            case R.id.cl_title:
                // 标题编辑
                AppLogger.logDebug(TAG, "点击-通话录音-编辑标题");
                showEditTitleDialog();
                break;
            case R.id.fine_record_state :
                // 安心录
                AppLogger.logDebug(TAG, "点击-录音-安心录");
                // After the safe-mode choice is confirmed, the toggle is refreshed. Turning safe
                // mode off with no active call ends recording by the short path.
                HeadSetSpeechController.getInstance().switchSafeMode(this, contentView, new HeadSetSpeechController.SafeModeCallback() {
                    @Override
                    public void onSafeModeConfirmed() {
                        updateRoleToggle();
                        // 安心录关闭且当前无通话时结束录音
                        if (!HeadSetSpeechController.getInstance().isSafeModeOn() && !HeadsetCallManager.getInstance().isDialogActive()) {
                            hangupWithDelay();
                        }
                    }
                });
                break;
            case R.id.font_state :
                // 调节字号
                PopWindowHelper.createFontPop(this, new PopWindowHelper.ConfirmListener2() {
                    @Override
                    public void onConfirmed() {
                        mAdapterAsr.refreshList();
                    }

                    // 字号选项框关闭时，弹框背景变回
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                }).showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                // 背景灰色效果
                setBackgroundAlpha(0.5f);
                break;
            case R.id.hangup_btn : {
                // 结束
                AppLogger.logDebug(TAG, "点击-录音-结束");
                // Stops in order: recorder, loading dialog, controller stop. MSG_HANGUP_TIMEOUT
                // repeats the stop at 3 s, and MSG_STOP forces finishRecording at 5 s if the card
                // status never arrives.
                isHangupClicked = true;
                // 停止录音机
                RecordingManager.getInstance().stopRecording(1);
                // 显示loading
                showWaitingDialog("", false);
                HeadSetSpeechController.getInstance().stopRecord(true);
                mHandler.sendEmptyMessageDelayed(MSG_STOP, 5000);
                mHandler.sendEmptyMessageDelayed(MSG_HANGUP_TIMEOUT, 3000);
                break;
            }
            case R.id.iv_expand :
                AppLogger.logDebug(TAG, "点击-通话录音-展开/收起快捷设置");
                toggleExpand();
                break;
            case R.id.iv_float  :
                // 设置悬浮窗开关
                AppLogger.logDebug(TAG, "点击-录音-悬浮");
                toggleFloatWindow();
                OpCodeManager.getInstance().onEvent("A0281");
                break;
            case R.id.iv_mark: {
                // 通话标记
                AppLogger.logDebug(TAG, "点击-录音-标记");
                // A mark is set, the vibration runs on a new thread, and the looping animation
                // starts. Removing MSG_OFF_MARK first means repeated taps keep the animation for
                // 10 s after the last tap.
                mVoiceRecognizer.setMark(true);
                // 触发震动
                new Thread(CallRecordingActivity::reportMarkData).start();
                ToastUtil.showMessage(AndroidUtil.getString(R.string.mark_click_toast));
                mBinding.ivMark.setAnimation("lottie/recording_mark.json");
                mBinding.ivMark.setRepeatCount(ValueAnimator.INFINITE);
                mBinding.ivMark.playAnimation();
                mHandler.removeMessages(MSG_OFF_MARK);
                mHandler.sendEmptyMessageDelayed(MSG_OFF_MARK, 10 * 1000);
                OpCodeManager.getInstance().onEvent("A0150");
                break;
            }
            case R.id.iv_resume_pause :
                // 恢复暂停
                AppLogger.logDebug(TAG, "点击-通话录音-恢复/暂停 current state: " + mBinding.ivResumePause.isSelected());
                // Selected means recording, so a tap pauses. Resuming is refused with a toast when
                // no call is active.
                if (mBinding.ivResumePause.isSelected()) {
                    mVoiceRecognizer.pause(true);
                    break;
                }
                // 检查通话状态
                if (!HeadsetCallManager.getInstance().isDialogActive()) {
                    ToastUtil.showMessage(getString(R.string.t_no_calls_currently));
                    return;
                }
                mVoiceRecognizer.resume(true);
                break;
            case R.id.live_state :
                // 直播分享
                AppLogger.logDebug(TAG, "点击-通话录音-直播");
                onShareClick();
                break;
            case R.id.mute_btn :
                // 静音
                AppLogger.logDebug(TAG,"点击-通话录音-静音 mIsMute ：" + mIsMute);
                // mIsMuteClick marks the coming mute callback as user-started so it shows a toast
                // and, on unmute, saves the choice.
                mIsMuteClick = true;
                if (mIsMute) {
                    listenMuteOff();
                    break;
                }
                listenMuteOn();
                break;
            case R.id.real_time_trans_state :
            case R.id.translate_language_layout : {
                // 实时翻译-翻译语种
                AppLogger.logDebug(TAG, "点击-通话录音-翻译语种");
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                // Picking a language sets it as the translation target and turns the card's
                // translation switch on, with a one-time toast. Only "cn" also turns on the
                // recognizer's translation switch, and any other code stores false in the
                // foreign-language translation setting.
                String currentLanguage = mVoiceRecognizer.getCurrentLanguageCode();
                mPopupWindow = PopWindowHelper.createLanguageChoicePopup(BaseApp.getAppContext(), currentLanguage, new PopWindowHelper.LanguageSelectListener() {
                    @Override
                    public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
                        if (language != null && mVoiceRecognizer != null) {
                            // 点击开启实时翻译
                            mVoiceRecognizer.setTransLanguage(language);
                            if(!recordEntity.isTransSwitch()){
                                recordEntity.setTransSwitch(true);
                                showToast(R.string.t_realtime_translation_on);
                            }
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("language", language.getCode());
                            OpCodeManager.getInstance().onEvent("A0237", hashMap);
                            // 如果是中文，开启翻译标志
                            if (language.getCode().equals("cn")) {
                                mVoiceRecognizer.setTransSwitch(true);
                            }
                            // 刷新语言选择和当前语种显示
                            mBinding.groupTranslateQuickSet.setVisibility(View.VISIBLE);
                            mBinding.realTimeTransState.setVisibility(View.GONE);
                            mBinding.translateLanguageLayout.setLanguage(language.getName());
                        }

                        // 选择的语言不为中文，下次录音不自动翻译
                        if (language != null && !language.getCode().equals("cn")) {
                            AppLogger.logDebug(TAG, "选择的语言为非中文-下次录音不自动翻译");
                            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FOREIGN_LANGUAGE_TRANS_SWITCH", false);
                        }

                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
                mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                break;
            }
            case R.id.role_state : {
                // 实时角色区分
                AppLogger.logDebug(TAG, "点击-通话录音-实时区分说话人");
                // Flips real-time speaker separation, redraws the list with the new labels, and
                // reports which way it was switched.
                mVoiceRecognizer.setRoleSwitch(!mVoiceRecognizer.isRoleSwitchOn());
                mAdapterAsr.refreshList();
                mBinding.roleState.setSelect(mVoiceRecognizer.isRoleSwitchOn());
                // 显示开启或者关闭角色Toast
                ToastUtil.showMessage(getString(mVoiceRecognizer.isRoleSwitchOn() ? R.string.recording_role_on_toast : R.string.recording_role_off_toast));
                OpCodeManager.getInstance().onEvent(mVoiceRecognizer.isRoleSwitchOn() ? "A0238" : "A0239");
                break;
            }
            case R.id.transfer_language_layout: {
                // 转写语种
                AppLogger.logDebug(TAG, "点击-通话录音-转写语种");
                // Needs both a recognizer and a headset, because the popup variant depends on the
                // headset's firmware version.
                if (mVoiceRecognizer == null) {
                    return;
                }
                if (HeadsetManager.getInstance().getHeadset() == null) {
                    return;
                }
                // 获取蓝牙版本号展示对应的语种弹窗
                HeadsetManager.getInstance().requestVersion(this::showTransferLanguageDialog);
                break;
            }
            default:
                break;

        }
    }



    /**
     * 关闭实时翻译
     */
    private void closeTranslation(View v) {
        // Reverses translation on every level: recognizer target, card switch and recognizer
        // switch. The "real-time translation" entry takes the place of the language group.
        AppLogger.logDebug(TAG, "关闭翻译");
        mVoiceRecognizer.setTransLanguage(null);
        recordEntity.setTransSwitch(false);
        mVoiceRecognizer.setTransSwitch(false);
        // 关闭实时翻译提示
        showToast(R.string.t_realtime_translation_off);
        mBinding.groupTranslateQuickSet.setVisibility(View.GONE);
        mBinding.realTimeTransState.setVisibility(View.VISIBLE);
    }

    /**
     * 通话录音弹框-转写语种展示
     *
     * @param version
     */
    private void showCallLanguageDialog(String version) {
        // 类型 BUDS 且蓝牙版本号为1.6.3.7以上，且设置开启时，使用新的弹窗
        int compareVersion = HexHelper.compareVersion(version, "1.6.3.7");
        boolean isBudSendBle = compareVersion >= 0;
        boolean isBottomPopupEnabled = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0) != 0;
        boolean isUseNewPop = HeadsetManager.getInstance().isBuds() && isBudSendBle && isBottomPopupEnabled;
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = isUseNewPop
                ? PopWindowHelper.createCallLanguagePopup(BaseApp.getAppContext(), "", new PopWindowHelper.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
                if (language == null) {
                    return;
                }
                // Bilingual choices end call recording without the client-end flag. MSG_STOP after
                // 3 s then runs finishRecording, which starts dialog translation with the saved
                // language.
                if (language.isBilingual()) {
                    isBilingualTranStarted = true;
                    AppLogger.logVerbose(TAG, "启动对话翻译");
                    // 对话翻译的时候需要先把录音流程走完
                    RecordingManager.getInstance().stopRecording(1);
                    HeadSetSpeechController.getInstance().stopRecord(false);
                    // 保存当前的语种名称
                    mCurrentSelectedLanguage = language;
                    mHandler.sendEmptyMessageDelayed(MSG_STOP, 3000);
                    // 展示loading
                    showWaitingDialogDefault("正在启动对话翻译");
                } else {
                    // 延迟收起音波布局
                    mBinding.notRecLayout.postDelayed(this::slideOutLanguageView, 200);
                    if (industry != null) {
                        SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_INDU", industry.getCode());
                    }
                    mVoiceRecognizer.startRecognition(language);
                    updateLanguageLabel();

                }

            }

            private void slideOutLanguageView() {
                if (mBinding == null) {
                    return;
                }
                // Moves the waveform layout up by its own bottom edge over 400 ms. When the move
                // ends, the layout hides and the screen switches to transcription mode.
                int measuredHeight = mBinding.notRecLayout.getBottom();
                AppLogger.logDebug(TAG, "onLanguageChoose: bottom = [" + measuredHeight + "]");
                ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.notRecLayout, "translationY", -measuredHeight);
                animator.setDuration(400);
                animator.start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mBinding.waveNewNorec.reset(false);
                        mBinding.notRecLayout.setVisibility(View.GONE);
                        switchDisplayMode(false, false);
                    }

                });
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        })
                : PopWindowHelper.createLanguagePopup(BaseApp.getAppContext(), "", null, new PopWindowHelper.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
                if (language == null) {
                    return;
                }
                // 延迟收起音波布局
                mBinding.notRecLayout.postDelayed(this::slideOutLanguageView, 200);
                if (industry != null) {
                    SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_INDU", industry.getCode());
                }
                mVoiceRecognizer.startRecognition(language);
                updateLanguageLabel();

            }

            private void slideOutLanguageView() {
                if (mBinding == null) {
                    return;
                }
                int measuredHeight = mBinding.notRecLayout.getBottom();
                AppLogger.logDebug(TAG, "onLanguageChoose: bottom = [" + measuredHeight + "]");
                ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.notRecLayout, "translationY", -measuredHeight);
                animator.setDuration(400);
                animator.start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mBinding.waveNewNorec.reset(false);
                        mBinding.notRecLayout.setVisibility(View.GONE);
                        switchDisplayMode(false, false);

                    }

                });
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 转写语种弹窗展示
     *
     * @param version
     */
    private void showTransferLanguageDialog(String version) {
        // 页面已关闭时不展示弹窗
        if (isFinishing()) {
            // requestVersion answers asynchronously, so the screen may already be closing when
            // this runs.
            AppLogger.logVerbose(TAG, " activity 已关闭");
            return;
        }
        // 类型 BUDS 且蓝牙版本号为1.6.3.7以上，且设置开启时，使用新的弹窗
        int compareVersion = HexHelper.compareVersion(version, "1.6.3.7");
        boolean isBudSendBle = compareVersion >= 0;
        boolean isBottomPopupEnabled = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0) != 0;
        // 获取当前选中的语言代码
        String currentLanguage = mVoiceRecognizer.getCurrentLanguageCode();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        boolean isUseNewPop = HeadsetManager.getInstance().isBuds() && isBudSendBle && isBottomPopupEnabled;
        mPopupWindow = isUseNewPop
                ? PopWindowHelper.createCallLanguagePopup(BaseApp.getAppContext(), currentLanguage, new PopWindowHelper.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
                if (language == null) {
                    return;
                }
                if (mVoiceRecognizer != null) {
                    String languageCode = mVoiceRecognizer.getCurrentLanguageCode();
                    AppLogger.logDebug(TAG, "onLanguageChoose: language = [" + language + "], currentLanguage = [" + languageCode + "]");
                    // Nothing happens when the same language is chosen and the industry is either
                    // not given or equal to the stored one. Otherwise the choices are stored and
                    // the recognizer restarts behind a waiting dialog, which onEngineStateUi or
                    // onStateReset later closes.
                    if (language.getCode().equals(languageCode) &&
                            (industry == null || industry.getCode().equals(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU")))) {
                        AppLogger.logDebug(TAG, "onLanguageChoose no change");
                        return;
                    }
                    if (language.isBilingual()) {
                        isBilingualTranStarted = true;
                        AppLogger.logVerbose(TAG, "启动对话翻译");
                        RecordingManager.getInstance().stopRecording(1);
                        HeadSetSpeechController.getInstance().stopRecord(false);
                        // 保存当前的语种名称
                        mCurrentSelectedLanguage = language;
                        mHandler.sendEmptyMessageDelayed(MSG_STOP, 3000);
                        // 展示loading
                        showWaitingDialogDefault("正在启动对话翻译");
                    } else {
                        if (industry != null) {
                            SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_INDU", industry.getCode());
                        }
                        SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", language.getCode());
                        showWaitingDialogDefault(AndroidUtil.getString(R.string.please_wait));
                        mVoiceRecognizer.changeLanguage();
                        updateLanguageLabel();
                    }
                }
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        })
                : PopWindowHelper.createLanguagePopup(BaseApp.getAppContext(), currentLanguage, null, new PopWindowHelper.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
                if (language == null) {
                    return;
                }
                if (mVoiceRecognizer != null) {
                    String languageCode = mVoiceRecognizer.getCurrentLanguageCode();
                    AppLogger.logDebug(TAG, "onLanguageChoose: language = [" + language + "], currentLanguage = [" + languageCode + "]");
                    if (language.getCode().equals(languageCode) &&
                            (industry == null || industry.getCode().equals(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU")))) {
                        AppLogger.logDebug(TAG, "onLanguageChoose no change");
                        return;
                    }
                    if (industry != null) {
                        SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_INDU", industry.getCode());
                    }
                    SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", language.getCode());
                    showWaitingDialogDefault(AndroidUtil.getString(R.string.please_wait));
                    mVoiceRecognizer.changeLanguage();
                    updateLanguageLabel();
                }
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Shows the source language name. For "cn", a domain other than the general one is appended in
     * parentheses: full-width ones when the UI locale is Chinese, ASCII ones otherwise. With no
     * source language the label is left unchanged.
     */
    public final void updateLanguageLabel() {
        LanguageEntity currentLanguage = mVoiceRecognizer.getSourceLanguage();
        if (currentLanguage != null) {
            String languageName = currentLanguage.getName();
            if ("cn".equals(currentLanguage.getCode())) {
                String languageDomain = LanguageUtil.getDomainName(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU"));
                if (!AndroidUtil.getString(R.string.domain_normal).equals(languageDomain)) { // 通用领域不显示领域
                    Locale locale = getResources().getConfiguration().getLocales().get(0);
                    if (locale != null && Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
                        languageName +=
                                "（" + LanguageUtil.getDomainName(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU")) + "）";
                    } else {
                        languageName +=
                                "(" + LanguageUtil.getDomainName(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU")) + ")";
                    }
                }
            }
            mBinding.transferLanguageLayout.setLanguage(languageName);
        }
    }

    /**
     * Ends recording as a client-side stop, with no loading dialog and no second stop. MSG_STOP
     * finishes the screen after 3 s if the card status has not arrived.
     */
    public final void hangupWithDelay() {
        isHangupClicked = true;
        // 客户端主动结束
        HeadSetSpeechController.getInstance().stopRecord(true);
        mHandler.sendEmptyMessageDelayed(MSG_STOP, 3000);
    }

    public final void muteMic() {
        // Sets only the local state and button. The headset mute itself is requested elsewhere.
        mIsMute = true;
        mBinding.muteBtn.setSelected(true);
    }

    public final void unmuteMic() {
        // 用户点击取消静音时记录
        if(mIsMuteClick){
            AppLogger.logVerbose(TAG,"取消mic静音");
            SettingsCache.getInstance().putBoolean("tws.iflytek.headsetCALL_RECORD_CANCEL_MUTE",true);
        }
        mIsMute = false;
        mBinding.muteBtn.setSelected(false);
    }

    public static void reportMarkData() {
        // Runs on the thread started from the mark click, so the vibration call stays off the
        // click handler.
        ShareVibrateHelper.getInstance().vibrateWithAmplitude(30L, 50);
    }

    @Override
    public int getEngineType() {
        // Falls back to 0 once the recognizer is released or was never found.
        if (mVoiceRecognizer != null) {
            return mVoiceRecognizer.getEngineMode();
        }
        return 0;
    }

    @Override
    public void onEngineStateChanged(EngineState engineState) {
        // Engine state is handed to the main handler. A screen that is finishing or destroyed
        // ignores it.
        mHandler.post(() -> onEngineStateUi(engineState));
    }

    private void onEngineStateUi(EngineState engineState) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AppLogger.logVerbose(TAG, "  onEngineStateChanged :" + engineState);
        // Starting shows a waiting dialog, Idel keeps whatever dialog is up, and every other state
        // closes it.
        if (engineState == EngineState.Starting) {
            showWaitingDialogDefault(AndroidUtil.getString(R.string.starting));
        } else if (engineState == EngineState.Listenering) {
            dismissWaitingDialog();
        } else {
            if (engineState != EngineState.Idel) {
                dismissWaitingDialog();
            }
        }
    }

    public final void toggleFloatWindow() {
        // With overlay permission and the float setting on (the default), the app goes to the home
        // screen. With permission but the setting off, the settings screen opens for result 2.
        // Without permission, the guide opens for result 1; onActivityResult then leaves on OK.
        if (PermissionUtils.isFloatWindowPermissionGranted(BaseApp.getAppContext())) {
            boolean isOpen = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true);
            if (isOpen) {
                AndroidUtil.backToDesktop();
            } else {
                Intent intent = new Intent(this, CallRecordSettingActivity.class);
                startActivityForResult(intent, 2);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), CaptionsGuidePermissionActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 展开或收起快捷设置区域
     */
    public final void toggleExpand() {
        // A non-null tag marks an animation in progress, and taps are ignored until it ends. A
        // height above 1 means expanded, and collapsed is height 1 rather than 0. For example, 240
        // animates to 1 over 200 ms, and 1 animates back to mWidthSwitch.
        if (mBinding.layoutSwitch.getTag() != null) {
            return;
        }
        boolean isExpand = mBinding.layoutSwitch.getHeight() > 1;
        int startHeight = mBinding.layoutSwitch.getHeight();
        int endHeight = isExpand ? 1 : mWidthSwitch;
        mBinding.ivExpand.setImageResource(isExpand ? R.drawable.ic_expand_up : R.drawable.ic_expand_down);
        ValueAnimator anim = ValueAnimator.ofInt(startHeight, endHeight);
        anim.setDuration(200);
        anim.setInterpolator(new DecelerateInterpolator());
        mBinding.layoutSwitch.setTag("animating");

        anim.addUpdateListener(this::applyCardHeight);

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.layoutSwitch.setTag(null);
            }
        });
        anim.start();
    }

    /**
     * Applies each animated height through the layout params, so the constraints around the card
     * follow its size.
     */
    private void applyCardHeight(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = mBinding.layoutSwitch.getLayoutParams();
        layoutParams.height = value;
        mBinding.layoutSwitch.setLayoutParams(layoutParams);
    }

    public final void updateRoleToggle() {
        // The safe-mode toggle and its small "on" label both follow the controller's current
        // safe-mode state.
        mBinding.fineRecordState.setSelect(HeadSetSpeechController.getInstance().isSafeModeOn());
        // 安心录中显示安心录中小文字
        if (HeadSetSpeechController.getInstance().isSafeModeOn()) {
            mBinding.tvFineRecordOpen.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvFineRecordOpen.setVisibility(View.GONE);
        }
    }

    /**
     * Delivers messages on the main looper through a weak reference, so pending delayed messages
     * do not keep the activity alive. Messages for a collected, finishing or destroyed activity
     * are dropped.
     */
    public static class ActivityMessageHandler extends Handler {
        public final WeakReference<CallRecordingActivity> mRef;

        public ActivityMessageHandler(CallRecordingActivity call) {
            super(Looper.getMainLooper());
            mRef = new WeakReference<>(call);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CallRecordingActivity ca = mRef.get();
            if (ca == null || ca.isFinishing() || ca.isDestroyed()) {
                return;
            }
            ca.handleUiMessage(msg);
        }
    }

    /**
     * Attached in onResume and detached in onDestroy. It reorders the callback's arguments so that
     * source picks the message type and arg1 and arg2 form the changed range.
     */
    public final CallRecognizerService.PlaybackCallback recognizerListener = (arg1, arg2, source) -> sendRefreshMessage(source, arg1, arg2);

}
