/*
 * Shows a live recording session from the media or microphone source, either as an audio wave or
 * as a scrolling transcript. The recognizer's isCallRecordDisabled flag picks which view is shown.
 * Recognizer, recorder and network callbacks are moved onto the main thread through runOnUiThread
 * or the main-looper ActivityHandler, whose messages dispatchMessage turns into timer, list and
 * tip updates. Error conditions are kept as boolean flags, and updateErrorTip reduces them to a
 * single top message by priority. onDestroy unregisters the listeners, drops queued messages and
 * nulls binding, and delayed tasks check binding before they touch views.
 */
package tws.iflytek.headset.captions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import app.call.HeadsetCallManager;
import app.mic.CaptionRecordManager;
import app.mic.MicRecordManager;
import app.recording.SentenceQueue;
import app.share2.ShareVibrateHelper;

import analytics.OpCodeManager;
import com.garritia.asr.enums.EngineState;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.ctrl.impl.EmptyNormalRecordCtrlListener;
import com.garritia.common.bean.SpeedBean;

import androidx.core.content.ContextCompat;

import display.DisplayUtil;

import event.EventMessage;

import event.EventPayload;

import headset.control.SpeedNotifier;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import log.AppLogger;

import network.NetworkManager;

import recordui.SentenceListener;

import settings.SettingsCache;

import listener.SpeedListener;

import tws.iflytek.databinding.ActivityCaptionsRecordingBinding;
import tws.iflytek.headset.AudioDataListener;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.VolumeChangeNotifier;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecordListener;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.CallRecordSettingActivity;
import tws.iflytek.headset.veldebex.CaptionsGuidePermissionActivity;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.recording.ui.BaseRecordingActivity;
import tws.iflytek.headset.service.BaseAsrRecognizerService;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.headset.utils.RecordingNetworkMonitor;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.support.ktx.ViewExtKt;
import tws.iflytek.ui.popwindow.PopWindowHelper;

import ui.RecordingAdapter;

/**
 * 列表转写视觉－录音页面
 *
 * @display 录音页面
 * @description 实时语音转写的页面
 */
public class CaptionsRecordingActivity extends BaseRecordingActivity implements View.OnClickListener,
        AudioDataListener, RecordListener, BaseAsrRecognizerService.RecognizerListener, RecordingNetworkMonitor.StateListener {

    /**
     * Message codes for ActivityHandler, each handled in dispatchMessage; several are sent with a
     * delay so that a newer message with the same code can cancel a pending older one.
     */
    private static final int MSG_REFRESH_TIME = 0X03;
    private static final int MSG_REFRESH_LIST = 0X04;
    private static final int MSG_SCROLL_TO_UNLOCK = 0X05;
    private static final int MSG_TRANS_ERROR = 0X07;
    private static final int MSG_NET_POOR = 0X06;
    private static final int MSG_IAT_ERROR = 0X08;
    private static final int MSG_PACKET_LOSS = 0X09;
    private static final int MSG_PACKET_LOSS_OK = 0X0A;
    private static final int MSG_CHECK_DOUBLE_CONNECTED = 0X0B;
    private static final int MSG_MIC_MUSIC_ERROR = 0X0C;
    private static final int MSG_MIC_MUSIC_ERROR_OK = 0X0D;
    private static final int MSG_REFRESH_MARK = 0X0E;
    private static final int MSG_TRANS_NETWORK_ERROR = 0X0F;
    /**
     * Delay, in milliseconds, between onResume and the MSG_CHECK_DOUBLE_CONNECTED check.
     */
    private static final int CHECK_DOUBLE_CONNECTED_TIME = 2 * 1000;
    /**
     * How long the mark button keeps its looping animation before MSG_REFRESH_MARK restores the
     * static icon.
     */
    private static final long MARK_TIMEOUT_MS = 10 * 1000L;

    /**
     * Static, so it reflects whichever instance last ran onResume or onPause: set true in onResume
     * and false in onPause.
     */
    public static boolean foreground;
    /**
     * Bound to the main looper at field initialisation, so every message it handles runs on the UI
     * thread.
     */
    public final ActivityHandler handler = new ActivityHandler(this);
    /**
     * Last whole second that caused a timer refresh; onRecordTimeUpdate compares against it so it
     * posts at most one refresh per second.
     */
    public long lastSecond;
    /**
     * Set in onDestroy; checkAndResumeRecording reads it and finishes the page instead of updating
     * the UI.
     */
    public boolean destroyed = false;
    /**
     * Nulled at the end of onDestroy; delayed runnables and dispatchMessage check it before using
     * any view.
     */
    public ActivityCaptionsRecordingBinding binding;
    /**
     * Chosen in initData from the record status and nulled again in onDestroy; null means there is
     * no session to show.
     */
    public BaseAsrRecognizerService recognizerService;
    /**
     * Created only when a recognizer exists; it reports through onStateChanged and is destroyed in
     * onDestroy.
     */
    public RecordingNetworkMonitor topTipController;
    public RecordingAdapter captionAdapter;
    /**
     * Outer list of groups, each an inner list of sentences; checkAndResumeRecording inspects the
     * last sentence of the last group, and the adapter always receives a new copy of this outer
     * list.
     */
    public CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> sentenceLists;
    /**
     * The live layout params of the bottom background; switchDisplayMode changes bottomMargin on
     * this object. It is set in initView, which must run before initData calls switchDisplayMode.
     */
    public ConstraintLayout.LayoutParams bottomParams;
    /**
     * 是否正在滚动字幕列表
     */
    public boolean userTouching;
    /**
     * Error flags read by updateErrorTip; dispatchMessage sets or clears each one, and
     * switchDisplayMode clears the network and recognition flags on entering audio mode.
     */
    public boolean packetLoss;
    public boolean transNetworkError;
    public boolean networkPoor;
    public boolean asrError;
    public boolean micMusicError;
    /**
     * Last popup opened from this page; opening another one first dismisses it, so only one is
     * visible at a time.
     */
    public PopupWindow popupWindow;
    /**
     * Height of layoutSwitch measured after the first layout pass; toggleExpand animates back to
     * this value when it reopens the panel.
     */
    public int collapsedHeight;
    /**
     * Set by the hangup button and by the end-recording confirm; finishCaptions only logs it.
     */
    public boolean hangupClicked;

    /**
     * Update callback for the toggleExpand animator: writes each animated integer into the height
     * of layoutSwitch and reapplies the params so the layout is redone.
     */
    private void applyWaveHeight(ValueAnimator animator) {
        int animatedValue = (int) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = binding.layoutSwitch.getLayoutParams();
        layoutParams.height = animatedValue;
        binding.layoutSwitch.setLayoutParams(layoutParams);
    }

    /**
     * 更改用户起的名字
     */
    private void updateRoleName(List entityList, String newName) {
        // Renames only the first sentence whose role id is positive. The name goes into the shared
        // speaker map, the list is redrawn, and the recorder helper stores the name against the
        // current record id. Entities with a role id of zero or below are skipped, and if none
        // qualifies nothing changes.
        Map<Integer, String> speakerNames = UserAccountManager.getInstance().speakerNames;
        for (Object entityObj : entityList) {
            SentenceEntity sentenceEntity = (SentenceEntity) entityObj;
            int roleId = sentenceEntity.getRoleId();
            if (roleId > 0) {
                speakerNames.put(roleId, newName);
                captionAdapter.refreshList();
                RecordingManager.getInstance().getRecorderHelper().updateRoleName(sentenceEntity.getRoleId(), newName, recordEntity.getRecordId());
                break;
            }
        }
    }

    /**
     * Runs 1 s after the first scroll in initData; the page may have been destroyed by then, so
     * binding is checked first.
     */
    private void scrollToBottom() {
        if (binding == null) {
            AppLogger.logDebug(logTag, "跳过延迟滚动，页面已销毁");
            return;
        }
        binding.upListView.smoothScrollToPosition(captionAdapter.getItemCount() - 1);
    }

    /**
     * 用户触摸列表时暂停自动滚动，松手 3 秒后恢复
     */
    private boolean onTranscriptTouch(View v, MotionEvent event) {
        // Returns false so the RecyclerView still handles the gesture. DOWN and MOVE cancel any
        // pending unlock and set userTouching; UP and CANCEL schedule MSG_SCROLL_TO_UNLOCK for
        // 3000 ms later. A new touch within those 3 s keeps auto-scroll paused.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                handler.removeMessages(MSG_SCROLL_TO_UNLOCK);
                userTouching = true;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                handler.removeMessages(MSG_SCROLL_TO_UNLOCK);
                handler.sendEmptyMessageDelayed(MSG_SCROLL_TO_UNLOCK, 3000L);
                break;
            }
        }
        return false;
    }

    /**
     * 关闭翻译
     */
    private void onCloseTranslation(View v) {
        // Clears the target language and turns translation off on both the record and the service,
        // then swaps the quick-set group back to the plain translate entry.
        AppLogger.logDebug(logTag, "关闭翻译");
        recognizerService.setTransLanguage(null);
        recordEntity.setTransSwitch(false);
        recognizerService.setTransSwitch(false);
        showToast(R.string.t_realtime_translation_off);
        binding.groupTranslateQuickSet.setVisibility(View.GONE);
        binding.realTimeTransState.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after each recognition error report. If the page was destroyed, it stops the timer and
     * finishes. Otherwise it shows translations again, except for a non-cn record whose newest
     * sentence has text but no translation yet; in that case it leaves visibility unchanged.
     * Example: last sentence content "hello" with translate "" returns early.
     */
    private void checkAndResumeRecording() {
        if (destroyed) {
            handler.removeMessages(MSG_REFRESH_TIME);
            dismissWaitingDialog();
            finishCaptions();
            return;
        }

        // Records in cn skip the pending-translation check and show translations directly.
        if ("cn".equals(recordEntity.getLanguage())) {
            captionAdapter.setTranslationVisible(true);
            return;
        }

        if (sentenceLists != null && !sentenceLists.isEmpty()) {
            CopyOnWriteArrayList<SentenceEntity> sentenceList =
                    sentenceLists.get(sentenceLists.size() - 1);

            if (sentenceList != null && !sentenceList.isEmpty()) {
                int sentenceSize = sentenceList.size();
                SentenceEntity sentenceEntity = (SentenceEntity) sentenceList.toArray()[sentenceSize - 1];

                if (sentenceEntity != null && !TextUtils.isEmpty(sentenceEntity.content)) {
                    if (TextUtils.isEmpty(sentenceEntity.translate)) {
                        // 内容有，翻译没有
                        return;
                    }
                }
            }
        }

        captionAdapter.setTranslationVisible(true);
    }

    /**
     * Runs after a language change resets the recognizer. It dismisses the waiting dialog opened
     * by the language picker, refreshes the source label, and shows either the translation
     * quick-set or the plain translate entry according to the record's translation switch.
     */
    private void updateTranslationVisibility() {
        dismissWaitingDialog();

        updateLanguageLabel();
        if (recordEntity != null && recordEntity.isTransSwitch()) {
            binding.groupTranslateQuickSet.setVisibility(View.VISIBLE);
            binding.realTimeTransState.setVisibility(View.GONE);
        } else {
            binding.groupTranslateQuickSet.setVisibility(View.GONE);
            binding.realTimeTransState.setVisibility(View.VISIBLE);
        }
    }

    private void showResumedUi() {
        AppLogger.logDebug(logTag, "恢复收音，更新ui");
        // Selected on ivResumePause means recording is running; onClick reads this state to choose
        // between pause and resume.
        binding.ivResumePause.setSelected(true);

        // Translations come back only in transcription mode; in audio mode the list layout is
        // hidden.
        if (recognizerService != null && !recognizerService.isCallRecordDisabled()) {
            captionAdapter.setTranslationVisible(true);
        }
    }

    private void showPausedUi() {
        AppLogger.logDebug(logTag, "暂停收音，更新ui");
        binding.ivResumePause.setSelected(false);

        captionAdapter.setTranslationVisible(false);
    }

    /**
     * Runs 500 ms after onResume when the intent asked to open the language picker. It simulates a
     * click on the entry that suits the mode: the start-transcription entry in audio mode, the
     * source-language entry otherwise.
     */
    private void toggleRecording() {
        if (binding != null) {
            if (recognizerService.isCallRecordDisabled()) {
                binding.callRecordAsrLayout.performClick();
            } else {
                binding.transferLanguageLayout.performClick();
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////// listener/////////////////////////////
    //////////////////////////////////////////////////////////////////////////

    public final SpeedListener speedListener = new SpeedListener() {
        // Only forwards to the base implementation; it is kept in a field so that onDestroy can
        // remove the same instance from SpeedNotifier.
        @Override
        public void onSpeedChanged(int channel, SpeedBean.Speed speed) {
            super.onSpeedChanged(channel, speed);
        }
    };

    private void setTitleText(String title) {
        // 异步方法，需要增加页面销毁检测 binding != null
        if (binding != null) {
            binding.tvTitle.setText(title);
        }
    }

    @Override
    public void onEngineStateChanged(final EngineState state) {
        // Posted to the main-looper handler because it touches dialogs and the adapter. Starting
        // opens the waiting dialog; Listenering closes it and shows translations if no sentences
        // have arrived yet.
        handler.post(new Runnable() {
            @Override
            public void run() {
                //启动中 将弹出正在启动的弹窗
                //启动成功 将弹框关闭
                AppLogger.logVerbose(logTag, "  onEngineStateChanged :" +
                        String.valueOf(state));
                if (state == EngineState.Starting) {
                    showWaitingDialogDefault(AndroidUtil.getString(R.string.starting));
                } else if (state == EngineState.Listenering) {
                    dismissWaitingDialog();
                    if (sentenceLists == null || sentenceLists.isEmpty()) {
                        captionAdapter.setTranslationVisible(true);
                    }
                }
            }
        });
    }

    @Override
    public void onRecordType(int type) {
        AppLogger.logInfo(logTag, "onEngineType type:" + type);
    }

    @Override
    public void onStateReset() {
        AppLogger.logDebug(logTag, "onLanguageChangeSuccess");
        // The language change has finished; the UI update is moved onto the main thread.
        runOnUiThread(this::updateTranslationVisibility);
    }

    @Override
    public void onPauseChanged(boolean isFromUser) {
        // User pauses and automatic pauses lead to the same UI; the resume counterpart is
        // onRestart2.
        if (isFromUser) {
            AppLogger.logDebug(logTag, "用户主动点击暂停");
        } else {
            AppLogger.logDebug(logTag, "被动暂停");
        }
        runOnUiThread(this::showPausedUi);
    }

    /**
     * 音量回调用
     */
    @Override
    public void onAudioData(int type, byte[] rawData) {
        // 音视频录音和现场录音才需要处理音量
        if ((HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD)
                || HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD) {
            // Only media and mic recording feed the wave; the null checks cover audio that arrives
            // after onDestroy.
            if (recognizerService == null || binding == null) {
                return;
            }

            float volume = calculateVolume(rawData, rawData.length);
            binding.waveNewNorec.addSpeakerLevel(volume);
        }
    }


    @Override
    public void onRecordTimeUpdate(long duration) {
        // Integer division floors to whole seconds, so 2001 ms and 2999 ms both give 2 and only
        // the first of them posts MSG_REFRESH_TIME; second 0 never posts. The handler reads the
        // duration from the recognizer, not from the message object.
        long second = duration / 1000;
        if (second != lastSecond && second != 0) {
            lastSecond = second;
            handler.sendMessage(handler.obtainMessage(MSG_REFRESH_TIME,
                    duration));
        }
    }

    @Override
    public void onStateChanged(int state) {
        // Every state goes through sendDelayedMessage, so a newer state replaces a pending older
        // one; state 1 is applied at once and the others after 500 ms.
        AppLogger.logDebug(logTag, "录音网络提示状态变化: state = [" + state + "]");
        // 1：无网络，2：网络差
        if (state == 1) {
            sendDelayedMessage(MSG_TRANS_NETWORK_ERROR);
        } else if (state == 2) {
            sendDelayedMessage(MSG_NET_POOR);
        } else {
            sendDelayedMessage(MSG_TRANS_ERROR);
        }
    }

    @Override
    public void onRecordCardStatus(RecordCardEntity entity,
                                   HeadSetSpeechController.RecoStatus status) {
        // The service reports the card as closed: stop the timer, close any dialog and leave the
        // page.
        AppLogger.logVerbose(logTag, "onServiceClose");
        handler.removeMessages(MSG_REFRESH_TIME);
        dismissWaitingDialog();
        finishCaptions();
    }

    @Override
    public void onRecordErrorCode(int type, String error, String des) {
        AppLogger.logVerbose(logTag, "onAsrError type:" + type + " error:" + error + " des:" + des);
        // The listed codes, and any code starting with "102", raise the recognition-failed tip
        // after 500 ms. "10118" is ignored, and any other code shows its description as a toast.
        // In every case checkAndResumeRecording then runs on the UI thread.
        switch (error) {
            case "10114":
            case "20001":
            case "20002":
            case "-11111":
                sendDelayedMessage(MSG_IAT_ERROR);
                break;
            case "10118":
                break;
            default:
                if (error.startsWith("102")) {
                    sendDelayedMessage(MSG_IAT_ERROR);
                } else {
                    ToastUtils.showMessage(des);
                }
                break;
        }
        runOnUiThread(this::checkAndResumeRecording);
    }

    @Override
    public void onError(int error, String message) {
        // Only error 1, the low-storage case according to the log, is acted on; other codes are
        // ignored.
        if (error == 1) {
            AppLogger.logVerbose(logTag, "存储空间不足，展示提示框");
            showConfirm("提示",
                    "手机存储空间不足，继续传译将不保存音频",
                    null);
        }
    }

    @Override
    public void onRecordFinished(boolean needHandle, HeadSetBean headSetBean,
                                 RecordState reason, int reasonCode,
                                 int duration, String path, int playMode
            , OfflineType fileFormat
    ) {

    }


    @Override
    public void onStateCardUpdated(IStateCardEntity iStateCardEntity) {
        // Both card callbacks only post MSG_REFRESH_LIST, so the list rebuild and scroll happen on
        // the main thread.
        handler.sendEmptyMessage(MSG_REFRESH_LIST);
    }

    @Override
    public void onStateCardChanged(IStateCardEntity iStateCardEntity) {
        handler.sendEmptyMessage(MSG_REFRESH_LIST);
    }

    @Override
    public void onTitleChanged(String title) {
        // setTitleText checks binding, since this callback can arrive after the page is destroyed.
        runOnUiThread(() -> setTitleText(title));
    }

    @Override
    public void onRecordCardReady(RecordCardEntity entity) {

    }


    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////// init/////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    public final float calculateVolume(byte[] rawData, int readSize) {
        // Treats the buffer as 16-bit little-endian signed PCM and returns its RMS level scaled to
        // 0..1 by dividing by 32768. A trailing odd byte is ignored, and the divisor readSize / 2
        // floors the same way, so the two stay in step. Under two bytes it returns 0, which also
        // avoids dividing by zero. Example: bytes 0x00, 0x40 form 16384, so the mean square over
        // one sample is 16384², the RMS is 16384 and the result is 0.5.
        if (readSize <= 1) {
            return 0f;
        }
        long sum = 0;
        for (int i = 0; i + 1 < readSize; i += 2) {
            int lo = rawData[i] & 0xFF;
            // The shift sign-extends the high byte and the short cast keeps the low 16 bits; for
            // example, 0xFF, 0xFF gives -1.
            short pcm = (short) (lo | (rawData[i + 1] << 8));
            // Each square can reach 32768², about 1.07e9, so an int sum would overflow after two
            // such samples; the long accumulator does not.
            sum += (long) pcm * pcm;
        }
        double rms = Math.sqrt((double) sum / (readSize / 2));
        double normalized = rms / 32768.0;
        // Clamps to [0, 1]; a buffer that is all -32768 samples gives exactly 1.0.
        return (float) Math.min(Math.max(normalized, 0.0), 1.0);
    }

    /**
     * Calls finish() first; the rest only logs the end state of the session and returns early when
     * there is no record.
     */
    public void finishCaptions() {
        AppLogger.logDebug(logTag, "callFinish");
        AppLogger.logDebug(logTag, "callFinish finish");
        finish();

        if (recordEntity == null) {
            AppLogger.logDebug(logTag, "finish mCurrentCardEntity is null, return");
            return;
        }

        AppLogger.logDebug(logTag, "finish isHangupClicked: " + hangupClicked + " size: " + recordEntity.getSentenceList().size());
    }

    /**
     * Hands the bound views to the base-class fields and captures bottomParams. The wave height is
     * read in a posted task because a view's height is 0 until it has been laid out.
     */
    public void initView() {
        AppLogger.logDebug(logTag, "initView");
        titleView = binding.tvTitle;
        stateIcon = binding.liveState;
        lottieView = binding.tvLive;
        bottomParams = (ConstraintLayout.LayoutParams) binding.callRecordingRecBg.getLayoutParams();
        binding.layoutSwitch.post(this::captureWaveHeight);
        contentView = findViewById(R.id.rootview);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initListener() {
        // Every click listener routes to onClick, which dispatches on the view id; the transcript
        // touch listener only tracks whether the user is scrolling.
        ViewExtKt.setSafeClickListener(binding.clTitle, this);
        ViewExtKt.setSafeClickListener(binding.hangupBtn, this);
        ViewExtKt.setSafeClickListener(binding.callRecordAsrLayout, this);
        ViewExtKt.setSafeClickListener(binding.transferLanguageLayout, this);
        ViewExtKt.setSafeClickListener(binding.ivFloat, this);
        ViewExtKt.setSafeClickListener(binding.realTimeTransState, this);
        ViewExtKt.setSafeClickListener(binding.roleState, this);
        ViewExtKt.setSafeClickListener(binding.liveState, this);
        ViewExtKt.setSafeClickListener(binding.transferState, this);
        ViewExtKt.setSafeClickListener(binding.translateLanguageLayout, this);
        ViewExtKt.setSafeClickListener(binding.ivMark, this);
        ViewExtKt.setSafeClickListenerWithInterval(binding.ivResumePause, 1500L, this);
        ViewExtKt.setSafeClickListenerWithInterval(binding.ivExpand, 300L, this);
        ViewExtKt.setSafeClickListener(binding.fontState, this);
        //上半部子控件
        binding.upListView.setOnTouchListener(this::onTranscriptTouch);
        binding.translateLanguageLayout.setCloseClickListener(this::onCloseTranslation);
    }

    private void captureWaveHeight() {
        collapsedHeight = binding.layoutSwitch.getHeight();
    }

    /**
     * Picks the recognizer from the record status: media recording uses the caption recognizer,
     * and mic recording uses the mic recognizer and also registers a media-playback watcher. Any
     * other status assigns nothing here, so on a fresh page recognizerService stays null and the
     * page finishes. With a recognizer, it starts network monitoring, registers listeners that
     * onDestroy removes, adopts or creates the current record, builds the adapter once and applies
     * the display mode.
     */
    public final void initData() {
        AppLogger.logVerbose(logTag, "initData");
        int callType;
        String sourceName;

        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD) {
            callType = 4;
            recognizerService = HeadSetSpeechController.getInstance().getCaptionRecognizer();
            sourceName = "caption";
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD) {
            callType = 7;
            recognizerService = HeadSetSpeechController.getInstance().getMicRecognizer();
            sourceName = "mic";

            MicRecordManager.getInstance().registerMusicStateListener(new EmptyNormalRecordCtrlListener() {
                // State 1 raises the mic-media tip and any other value clears it; the flags change
                // through handler messages, so on the main thread.
                private void handleMusicState(int state) {
                    AppLogger.logVerbose(logTag, "收到 现场录音，多媒体状态");
                    //多媒体播放开始状态通知
                    if (state == 1) {
                        AppLogger.logVerbose(logTag, "多媒体播放开始");
                        handler.sendEmptyMessage(MSG_MIC_MUSIC_ERROR);
                    } else {
                        handler.sendEmptyMessage(MSG_MIC_MUSIC_ERROR_OK);
                        AppLogger.logVerbose(logTag, "多媒体播放结束");
                    }
                }

                @Override
                public boolean onMicRecordMusicState(String mac, int state) {
                    runOnUiThread(() -> handleMusicState(state));
                    return true;
                }
            });
        } else {
            callType = 7;
            sourceName = "mic";
        }

        if (recognizerService == null) {
            finishCaptions();
        } else {
            // 主数据源有效后再决定状态提示
            topTipController = new RecordingNetworkMonitor(sourceName, this);
            // Monitoring is enabled only in transcription mode; switchDisplayMode toggles it after
            // this.
            topTipController.startMonitoring(!recognizerService.isCallRecordDisabled());

            VolumeChangeNotifier.getInstance().addListener(this);
            SpeedNotifier.getInstance().addListener(speedListener);
            RecorderManager.getInstance().addListener(this);
            // Selected means running, so the button starts selected unless the recognizer is
            // paused.
            binding.ivResumePause.setSelected(!recognizerService.isPaused());

            recognizerService.setListener3(this);

            recordEntity = recognizerService.getCurrentRecord();

            // When the service has no record, a local one is built with the mode's call type, the
            // current time in milliseconds as its id and creation time, and WAV as the audio type.
            if (recordEntity == null) {
                recordEntity = new RecordCardEntity();
                recordEntity.setCallType(callType);
                recordEntity.setRecordId(System.currentTimeMillis() + "");
                recordEntity.setCreateTime(System.currentTimeMillis());
                recordEntity.setAudioType("WAV");
            }
            binding.tvTitle.setText(recordEntity.getTitle());

            //初始化结果集适配器
            sentenceLists = recognizerService.getSentenceLists();
            // The adapter and layout manager are created only once. The adapter gets a copy of the
            // outer list, so later changes in the service reach it only through MSG_REFRESH_LIST.
            if (captionAdapter == null) {
                captionAdapter = new RecordingAdapter(this, new SentenceListener() {
                    @Override
                    public void onEntitiesAppended(List<SentenceEntity> newEntities, String speakerName) {
                        showChangeRoleDialog(newEntities, speakerName);
                    }
                });
                SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                captionAdapter.setRecordEntity(recordEntity);
                captionAdapter.setSentenceList(new CopyOnWriteArrayList<>(sentenceLists));

                binding.upListView.setAdapter(captionAdapter);
                binding.upListView.setLayoutManager(smoothScrollLayoutManager);
            }
            // Scrolls to the last row now, and again 1 s later through scrollToBottom, which first
            // checks that the page still exists.
            if (captionAdapter.getItemCount() > 0) {
                binding.upListView.smoothScrollToPosition(captionAdapter.getItemCount() - 1);
                binding.upListView.postDelayed(this::scrollToBottom, 1000L);
            }

            // isFirst is true here and is passed on to scheduleScrollHint for this first layout.
            switchDisplayMode(recognizerService.isCallRecordDisabled(), true);
        }
    }

    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////// UI/////////////////////////////
    //////////////////////////////////////////////////////////////////////////

    public final void switchDisplayMode(boolean audioMode, boolean isFirst) {
        // audioMode true shows the wave layout with a single wave and the start-transcription
        // entry. false shows the transcript list, quick settings and translation state. Either
        // way, the method refreshes the error tip, replaces any queued timer refresh with an
        // immediate one, and updates the language label. The role toggle shows only in
        // transcription mode with the role setting on.
        boolean showRole = !audioMode && SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_REALTIME_ROLE_ENABLED", false);
        binding.roleState.setVisibility(showRole ? View.VISIBLE : View.GONE);
        binding.roleState.setSelect(recognizerService.isRoleSwitchOn());

        // 转写模式下才检测网络状态
        if (topTipController != null) {
            topTipController.setMonitoringEnabled(!audioMode);
        }
        // Leaving transcription drops the network and recognition flags and any pending
        // recognition tip, so updateErrorTip below cannot show them in audio mode.
        if (audioMode) {
            handler.removeMessages(MSG_IAT_ERROR);
            transNetworkError = false;
            networkPoor = false;
            asrError = false;
        }

        if (audioMode) {
            AppLogger.logVerbose(logTag, "展示音波图");
            binding.recLayout.setVisibility(View.GONE);
            binding.notRecLayout.setVisibility(View.VISIBLE);
            binding.notRecLayout.setTranslationY(0f);
            binding.callRecordAsrLayout.setVisibility(View.VISIBLE);
            binding.callRecordAsrLayout.setAlpha(1f);
            binding.callRecordingRecBg.setAlpha(1f);
            binding.transferState.setVisibility(View.VISIBLE);
            binding.groupAsrOpenQuickSet.setVisibility(View.GONE);
            if (bottomParams != null) {
                bottomParams.bottomMargin = AndroidUtil.dip2px(
                        getApplicationContext(), 0f
                );
            }
            binding.waveNewNorec.setSingleWaveMode(true);
            binding.waveNewNorec.setShowMineName(false);
            binding.waveNewNorec.setShowSpeakerName(false);
            binding.waveNewNorec.start();
        } else {
            AppLogger.logVerbose(logTag, "展示转写视觉");
            // Translations are shown only while the recognizer runs; a paused session keeps them
            // hidden, as showPausedUi left them.
            if (!recognizerService.isPaused()) {
                captionAdapter.setTranslationVisible(true);
            }
            binding.notRecLayout.setVisibility(View.GONE);
            binding.callRecordAsrLayout.setVisibility(View.GONE);
            binding.recLayout.setVisibility(View.VISIBLE);
            binding.callRecordingRecBg.setAlpha(1f);
            binding.groupAsrOpenQuickSet.setVisibility(View.VISIBLE);
            binding.transferState.setVisibility(View.GONE);
            // Posted, so the translate quick-set is updated on a later pass of the main loop,
            // after the visibility changes above.
            binding.groupTranslateQuickSet.post(this::updateTranslationLanguage);

            if (bottomParams != null) {
                bottomParams.bottomMargin = AndroidUtil.dip2px(getApplicationContext(), 6f);
            }
            binding.waveNewNorec.reset(false);

            scheduleScrollHint(binding.layoutSwitch, isFirst);
        }
        updateErrorTip();
        // Drops a queued timer refresh and sends a new one, so the time shows without waiting for
        // the next recorder tick.
        handler.removeMessages(MSG_REFRESH_TIME);
        handler.sendEmptyMessage(MSG_REFRESH_TIME);

        updateLanguageLabel();
    }

    /**
     * Shows the translate quick-set with the target language name when the record has translation
     * on, and hides it otherwise.
     */
    private void updateTranslationLanguage() {
        if (recordEntity != null && recordEntity.isTransSwitch()) {
            binding.groupTranslateQuickSet.setVisibility(View.VISIBLE);
            binding.realTimeTransState.setVisibility(View.GONE);
            LanguageEntity transLanguage = recognizerService.getTransLanguage();
            if (transLanguage != null) {
                binding.translateLanguageLayout.setLanguage(transLanguage.getName());
            }
        } else {
            binding.groupTranslateQuickSet.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one message by priority: no network, packet loss, poor network, mic media playback,
     * recognition failure. The network and recognition messages count only in transcription mode.
     * Example: with transNetworkError and packetLoss both true, transcription mode shows the
     * no-network text and reports state 1, while audio mode shows the packet-loss text and reports
     * 0.
     */
    public void updateErrorTip() {
        if (binding == null) {
            return;
        }
        String errorStr = null;
        boolean isNetworkErrorShow = recognizerService != null && !recognizerService.isCallRecordDisabled();
        // 0：正常，1：无网络，2：网络差
        int reportedState = 0;
        if (isNetworkErrorShow && transNetworkError) {
            errorStr = getString(R.string.record_translation_no_network_hint);
            reportedState = 1;
        } else if (packetLoss) {
            errorStr = getString(R.string.record_speed_error);
        } else if (isNetworkErrorShow && networkPoor) {
            errorStr = getString(R.string.common_network_poor_hint);
            reportedState = 2;
        } else if (micMusicError) {
            errorStr = getString(R.string.record_mic_music_error);
        } else if (isNetworkErrorShow && asrError) {
            errorStr = getString(R.string.conversion_failed_network);
        }
        // A message that is already visible with the same text is not shown again, but its state
        // is still reported on every call.
        boolean oldSet = binding.topTips.getVisibility() == View.VISIBLE;
        if (TextUtils.isEmpty(errorStr)) {
            if (oldSet) {
                AppLogger.logDebug(logTag, "顶部异常提示隐藏");
                binding.topTips.hide();
            }
        } else {
            if (oldSet && TextUtils.equals(errorStr, binding.topTips.getText())) {
                RecordingNetworkMonitor.reportStateIfCurrent(reportedState);
                return;
            }
            AppLogger.logDebug(logTag, "顶部异常提示切换: " + errorStr);
            binding.topTips.showMessage(errorStr);
            RecordingNetworkMonitor.reportStateIfCurrent(reportedState);
        }
    }


    /**
     * Needs a non-null recognizerService; the label stays as it is when the recognizer has no
     * source language.
     */
    public final void updateLanguageLabel() {
        LanguageEntity languageEntity = recognizerService.getSourceLanguage();
        if (languageEntity != null) {
            String languageName = languageEntity.getName();
            // For "cn", a non-general domain is appended in brackets. Full-width brackets are used
            // when the locale's language is Chinese and ASCII ones otherwise.
            if ("cn".equals(languageEntity.getCode())) {
                // 用中文时，非通用领域也要展示出来
                String industryName = LanguageUtil.getDomainName(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU"));
                if (!AndroidUtil.getString(R.string.domain_normal).equals(industryName)) {
                    Locale locale = getResources().getConfiguration().getLocales().get(0);
                    if (locale != null && Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
                        languageName = languageName + "（" + LanguageUtil.getDomainName(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU")) + "）";
                    } else {
                        languageName = languageName + "(" + LanguageUtil.getDomainName(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU")) + ")";
                    }
                }
            }
            binding.transferLanguageLayout.setLanguage(languageName);
        }
    }

    /**
     * Debounces status messages. A recognition error replaces only a pending recognition error,
     * while any network state cancels all three pending network states, so only the newest one
     * lands. No-network is sent at once and the others after 500 ms. Example: poor then normal
     * within 500 ms delivers only MSG_TRANS_ERROR, which clears both network flags.
     */
    public final void sendDelayedMessage(int what) {
        if (what == MSG_IAT_ERROR) {
            handler.removeMessages(MSG_IAT_ERROR);
        } else {
            handler.removeMessages(MSG_NET_POOR);
            handler.removeMessages(MSG_TRANS_ERROR);
            handler.removeMessages(MSG_TRANS_NETWORK_ERROR);
        }
        if (what == MSG_TRANS_NETWORK_ERROR) {
            handler.sendEmptyMessage(what);
        } else {
            handler.sendEmptyMessageDelayed(what, 500);
        }
    }
    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////// ui/////////////////////////////
    //////////////////////////////////////////////////////////////////////////

    public final void openFloatWindow() {
        // Without the overlay permission it opens the permission guide (request 1). With the
        // permission, an enabled float setting goes straight to the home screen, and otherwise the
        // setting page opens (request 2). onActivityResult sends the user home when either page
        // returns RESULT_OK.
        if (PermissionUtils.isFloatWindowPermissionGranted(BaseApp.getAppContext())) {
            boolean callRecordFloatValue = SettingsCache.getInstance()
                    .getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true);
            if (callRecordFloatValue) {
                AndroidUtil.backToDesktop();
            } else {
                startActivityForResult(new Intent(this,
                                CallRecordSettingActivity.class),
                        2);
            }
        } else {
            startActivityForResult(new Intent(getApplicationContext(), CaptionsGuidePermissionActivity.class)
                    , 1);
        }
    }


    /**
     * 展开/收起快捷设置
     */
    public final void toggleExpand() {
        // The tag marks a running animation; taps during it are ignored, and onAnimationEnd clears
        // the tag.
        if (binding.layoutSwitch.getTag() != null) return;

        // Height 1 is the collapsed size, so anything above 1 counts as expanded. Example: with
        // collapsedHeight 240, a tap animates 240 to 1 over 200 ms and the next tap animates 1
        // back to 240.
        boolean isExpanded = binding.layoutSwitch.getHeight() > 1;
        int startHeight = binding.layoutSwitch.getHeight();
        int endHeight = isExpanded ? 1 : collapsedHeight;
        binding.ivExpand.setImageResource(isExpanded
                ? R.drawable.ic_expand_up
                : R.drawable.ic_expand_down);
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(200L);
        animator.setInterpolator(new DecelerateInterpolator());
        binding.layoutSwitch.setTag("animating");
        animator.addUpdateListener(this::applyWaveHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.layoutSwitch.setTag(null);
            }
        });
        animator.start();
    }

    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////// 语音转写结果/////////////////////////////
    //////////////////////////////////////////////////////////////////////////


    /**
     * 修改说话人名称的弹窗
     */
    public final void showChangeRoleDialog(List<SentenceEntity> entityList, String roleTitle) {
        // The confirmed name is passed to updateRoleName together with the sentences the adapter
        // reported.
        SetCallerNameDialog setCallerNameDialog = new SetCallerNameDialog(this, R.string.change_role_name, roleTitle, R.string.common_done, new SetCallerNameDialog.NameConfirmListener() {
            @Override
            public void onNameConfirmed(String content) {
                updateRoleName(entityList, content);
            }
        });
        setCallerNameDialog.showBaseDialog();
        setCallerNameDialog.setDismissListener(() -> {
        });
    }

    /**
     * sdk录音转写状态提示
     */
    public final void dispatchMessage(Message msg) {
        // Returns early once onDestroy has nulled binding; ActivityHandler has already skipped
        // pages that are finishing or destroyed.
        if (binding == null) return;

        switch (msg.what) {
            case MSG_REFRESH_TIME:
                // Reads the duration from the recognizer, or 0 when there is none, rather than
                // from the message; negative values are skipped.
                SentenceQueue sentenceQueue = recognizerService;
                long duration = sentenceQueue != null ? sentenceQueue.getDuration() : 0;
                if (0 <= duration) {
                    String durationStr = DateUtil.formatDurationHms(
                            (int) (duration));
                    binding.baseTitleName.setText(durationStr);
                }
                break;
            case MSG_IAT_ERROR:
                // Each error case sets its flag and leaves the choice of what to show to
                // updateErrorTip.
                asrError = true;
                updateErrorTip();
                break;
            case MSG_TRANS_NETWORK_ERROR:
                transNetworkError = true;
                networkPoor = false;
                updateErrorTip();
                break;
            case MSG_NET_POOR:
                transNetworkError = false;
                networkPoor = true;
                updateErrorTip();
                break;
            case MSG_TRANS_ERROR: {
                transNetworkError = false;
                networkPoor = false;
                updateErrorTip();
                break;
            }
            // Fires 3 s after the finger lifts, so the next MSG_REFRESH_LIST scrolls to the newest
            // row again.
            case MSG_SCROLL_TO_UNLOCK: {
                userTouching = false;
                break;
            }
            case MSG_PACKET_LOSS: {
                AppLogger.logVerbose(logTag, "MSG_PACKET_LOSS isErrorAsr: " + asrError);
                packetLoss = true;
                updateErrorTip();
                if (recognizerService != null) {
                    // Packet loss is also recorded on the recognizer through markHasLessError.
                    recognizerService.markHasLessError();
                }
                break;
            }
            case MSG_MIC_MUSIC_ERROR: {
                micMusicError = true;
                updateErrorTip();
                break;
            }
            case MSG_MIC_MUSIC_ERROR_OK: {
                micMusicError = false;
                updateErrorTip();
                break;
            }
            case MSG_PACKET_LOSS_OK: {
                AppLogger.logVerbose(logTag, "MSG_PACKET_LOSS_OK isErrorAsr: " + asrError);
                packetLoss = false;
                updateErrorTip();
                break;
            }
            // Sent 10 s after the last mark click to end the looping animation.
            case MSG_REFRESH_MARK: {
                binding.ivMark.setImageResource(R.drawable.ic_mark);
                break;
            }
            case MSG_REFRESH_LIST: {
                // New results have arrived, so any pending or shown recognition-failed tip is
                // withdrawn.
                handler.removeMessages(MSG_IAT_ERROR);
                //让后续的消息恢复
                asrError = false;
                if (captionAdapter != null) {
                    // 适配器没有数据时重新从服务获取
                    if (!captionAdapter.hasSentences()) {
                        AppLogger.logVerbose(logTag, "检查数据展示异常");
                        if (recognizerService != null) {
                            sentenceLists = recognizerService.getSentenceLists();
                        }
                    }
                    // The adapter gets a new copy of the outer list each time, and the list
                    // scrolls to the last row unless the user touched it within the last 3 s.
                    if (sentenceLists != null) {
                        captionAdapter.setSentenceList(new CopyOnWriteArrayList<>(sentenceLists));
                        captionAdapter.refreshList();

                        if (!userTouching) {
                            binding.upListView.smoothScrollToPosition(
                                    captionAdapter.getItemCount() - 1);
                        }
                    }
                }
                updateErrorTip();
                break;
            }
            case MSG_CHECK_DOUBLE_CONNECTED: {
                // Runs only when isBes is true and the service still has a current record.
                if (HeadsetManager.getInstance().isBes()) {
                    if (recognizerService != null && recognizerService.getCurrentRecord() != null) {
                        RecordingManager.getInstance().showDoubleConnectTip(recognizerService.getCurrentRecord().getCallType(),
                                this);
                    }
                }
                break;
            }
        }
    }

    /**
     * Holds the page weakly so queued messages do not keep a finished page in memory, and drops
     * messages once the page is finishing or destroyed.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<CaptionsRecordingActivity> activityRef;

        public ActivityHandler(CaptionsRecordingActivity activity) {
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CaptionsRecordingActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // 执行转写UI更新
                activity.dispatchMessage(msg);
            }
        }
    }
    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////// 点击事件/////////////////////////
    //////////////////////////////////////////////////////////////////////////

    @Override
    public void onPause() {
        // Clears the foreground flag, pauses the wave view and closes any waiting dialog while the
        // page is in the background.
        super.onPause();
        // 标记页面不在前台
        foreground = false;
        binding.waveNewNorec.pause();

        dismissWaitingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
        binding.waveNewNorec.finish();
        //刷新浮窗状态
        if (PermissionUtils.isFloatWindowPermissionGranted(BaseApp.getAppContext()) &&
                SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true)) {
            // Selected styling matches the case where openFloatWindow goes straight home:
            // permission granted and the float setting on.
            binding.ivFloat.setSelected(true);
            binding.ivFloat.setBackground(getDrawable(R.drawable.selector_r24_c_fill_action_neutral_secondary_main_no_border));
        } else {
            binding.ivFloat.setSelected(false);
            binding.ivFloat.setBackground(getDrawable(R.drawable.selector_r24_neutral_c_fill_action_neutral_tertiary_main));
        }
        AppLogger.logVerbose(logTag, "onResume");
        // Restarts the 2 s double-connection check on every resume.
        handler.removeMessages(MSG_CHECK_DOUBLE_CONNECTED);
        handler.sendEmptyMessageDelayed(MSG_CHECK_DOUBLE_CONNECTED, CHECK_DOUBLE_CONNECTED_TIME);

        Intent intent = getIntent();
        if (intent != null) {
            if (recognizerService != null) {
                if (contentView != null) {
                    // The flag is removed after use so a later resume does not reopen the picker;
                    // onNewIntent copies a new request into this intent.
                    if (intent.getBooleanExtra("openLanguage", false)) {
                        intent.removeExtra("openLanguage");
                        contentView.postDelayed(this::toggleRecording, 500);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Never calls super, so back does not leave the page; it offers the end-recording popup
        // instead, and its confirm does the same as the hangup button.
        AppLogger.logVerbose(logTag, "不允许退出");
        if (popupWindow != null) {
            // 只允许一个弹窗存在
            popupWindow.dismiss();
        }
        PopupWindow endRecordingPopup = PopWindowHelper.createEndRecordingWindow(this, new PopWindowHelper.EndRecordingListener() {
            @Override
            public void onCancelClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onConfirmClick(View v) {
                hangupClicked = true;
                RecordingManager.getInstance().stopRecording(1);
                showWaitingDialog("", false);
                HeadSetSpeechController.getInstance()
                        .stopRecord(true);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim applied after the popup is shown.
                setBackgroundAlpha(1.0f);
            }
        });
        popupWindow = endRecordingPopup;
        endRecordingPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Marks the hangup, stops recording in both the recording manager and the speech
            // controller, and shows a waiting dialog.
            case R.id.hangup_btn: {
                // 挂断
                AppLogger.logDebug(logTag, "点击-录音-直接结束");

                hangupClicked = true;
                RecordingManager.getInstance().stopRecording(1);
                showWaitingDialog("", false);
                HeadSetSpeechController.getInstance()
                        .stopRecord(true);
                break;
            }
            // Starting transcription from audio mode needs a validated connection; the picked
            // language goes to LanguageChooseListener, which starts the recognizer in that
            // language.
            case R.id.call_record_asr_layout:
            case R.id.transfer_state: {
                AppLogger.logDebug(logTag, "点击-录音-转文字");
                if (!NetworkManager.getInstance(this).hasInternetAndValidated()) {
                    ToastUtils.showMessage(getResources().getString(R.string.t_network_err_plz_check));
                    return;
                }
                if (isFinishing()) {
                    AppLogger.logVerbose(logTag, " activity 已关闭");
                    return;
                }
                if (popupWindow != null) {
                    // 只允许一个弹窗存在
                    popupWindow.dismiss();
                }
                PopupWindow languagePopupWindow;
                languagePopupWindow = PopWindowHelper.createLanguagePopup(BaseApp.getAppContext(),
                        "", null, new LanguageChooseListener(this));
                try {
                    // popupWindow is assigned before show, so it can still be dismissed if show
                    // throws. The dim is applied only once the popup shows.
                    popupWindow = languagePopupWindow;
                    languagePopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                } catch (Exception e) {
                    AppLogger.logErrorThrowable(logTag, "onClick err: ", e);
                }
                break;
            }
            // Changes the source language of a transcription that is already running.
            case R.id.transfer_language_layout: {
                AppLogger.logDebug(logTag, "点击-录音-转写语种");
                //切换语种
                if (recognizerService == null) {
                    return;
                }
                if (popupWindow != null) {
                    // 只允许一个弹窗存在
                    popupWindow.dismiss();
                }
                LanguageEntity sourceLanguage = recognizerService.getSourceLanguage();
                PopupWindow languagePopupWindow;
                languagePopupWindow = PopWindowHelper.createLanguagePopup(BaseApp.getAppContext(),
                        sourceLanguage != null ? sourceLanguage.getCode() : "",
                        null, new PopWindowHelper.LanguageSelectListener() {
                            @Override
                            public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
                                if (language == null) {
                                    AppLogger.logVerbose(logTag, "语种为空");
                                    return;
                                }
                                String languageCode = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
                                String industryCode = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU", "");
                                // Does nothing when the language matches the stored one and the
                                // industry is absent or matches; for example, stored cn with no
                                // industry picked returns without a restart.
                                if (languageCode.equals(language.getCode())
                                        && (industry == null || industry.getCode().equals(industryCode))) {
                                    AppLogger.logDebug(logTag, "onLanguageChoose no change");
                                    return;
                                }
                                SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", language.getCode());
                                // The industry is written only when one was picked, so the stored
                                // industry stays unchanged otherwise.
                                if (industry != null) {
                                    SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_INDU", industry.getCode());
                                }
                                AppLogger.logDebug(logTag, "onLanguageChoose: [" + language + "]" + "  --  industry" + (industry == null ? "" : industry));
                                showWaitingDialogDefault(AndroidUtil.getString(R.string.please_wait));
                                // The waiting dialog is closed by updateTranslationVisibility once
                                // onStateReset reports the change.
                                recognizerService.changeLanguage();
                            }

                            @Override
                            public void onDismiss() {
                                // Clears the reference so the next open does not dismiss a popup
                                // that is already closed.
                                popupWindow = null;
                                setBackgroundAlpha(1.0f);
                            }
                        });
                popupWindow = languagePopupWindow;
                try {
                    languagePopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                } catch (Exception e) {
                    AppLogger.logErrorThrowable(logTag, "onClick err: ", e);
                }
                break;
            }
            case R.id.cl_title: {
                //编辑标题
                AppLogger.logDebug(logTag, "点击-录音-编辑标题");
                showEditTitleDialog();
                break;
            }
            // Chooses a translation target; the choice list is built against the current source
            // language code.
            case R.id.real_time_trans_state:
            case R.id.translate_language_layout: {
                AppLogger.logDebug(logTag, "点击-录音-翻译");
                // 翻译
                if (popupWindow != null) {
                    // 只允许一个弹窗存在
                    popupWindow.dismiss();
                }
                LanguageEntity sourceLanguage = recognizerService.getSourceLanguage();
                String sourceLanguageCode = "";
                if (sourceLanguage != null) {
                    sourceLanguageCode = sourceLanguage.getCode();
                }
                PopupWindow languagePopupWindow;
                languagePopupWindow =
                        PopWindowHelper.createLanguageChoicePopup(BaseApp.getAppContext(),
                                sourceLanguageCode, new PopWindowHelper.LanguageSelectListener() {
                                    @Override
                                    public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
                                        if (language != null && recognizerService != null) {
                                            // Any target turns translation on for the record, but
                                            // the service's own switch is set here only when the
                                            // target is cn.
                                            recognizerService.setTransLanguage(language);
                                            if (!recordEntity.isTransSwitch()) {
                                                recordEntity.setTransSwitch(true);
                                                showToast(R.string.t_realtime_translation_on);
                                            }

                                            HashMap<String, Object> properties =
                                                    new HashMap<>();
                                            properties.put("language", language.getCode());
                                            OpCodeManager.getInstance().onEvent("A0237", properties);
                                            if (language.getCode().equals("cn")) {
                                                recognizerService.setTransSwitch(true);
                                            }
                                            binding.groupTranslateQuickSet.setVisibility(View.VISIBLE);
                                            binding.realTimeTransState.setVisibility(View.GONE);
                                            binding.translateLanguageLayout.setLanguage(language.getName());
                                        }
                                        // A non-cn target also saves a setting so that later
                                        // recordings do not start translation automatically.
                                        if (language != null) {
                                            if (!language.getCode().equals("cn")) {
                                                AppLogger.logDebug(logTag, "选择的语言为非中文-下次录音不自动翻译");
                                                SettingsCache.getInstance()
                                                        .putBoolean("tws.iflytek.headset.IFLY_FOREIGN_LANGUAGE_TRANS_SWITCH", false);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        setBackgroundAlpha(1f);
                                    }
                                });
                popupWindow = languagePopupWindow;
                languagePopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                break;
            }
            case R.id.iv_float: {
                AppLogger.logDebug(logTag, "点击-录音-悬浮");
                // 悬浮窗
                openFloatWindow();
                OpCodeManager.getInstance().onEvent("A0281");
                break;
            }
            // Toggles speaker separation, redraws the list, and reports the new state in a toast
            // and an event.
            case R.id.role_state: {
                AppLogger.logDebug(logTag, "点击-" + (HeadSetSpeechController.getInstance().getRecoStatus()
                        == HeadSetSpeechController.RecoStatus.MUSIC_RECORD ?
                        "音视频录音" : "现场录音") + "-实时区分说话人");
                //角色切换
                recognizerService.setRoleSwitch(!recognizerService.isRoleSwitchOn());
                captionAdapter.refreshList();
                binding.roleState.setSelect(recognizerService.isRoleSwitchOn());
                ToastUtils.showMessage(getString(recognizerService.isRoleSwitchOn() ?
                        R.string.recording_role_on_toast : R.string.recording_role_off_toast));
                OpCodeManager.getInstance().onEvent(
                        recognizerService.isRoleSwitchOn() ?
                                "A0238" : "A0239");
                break;
            }
            case R.id.iv_mark: {
                AppLogger.logDebug(logTag, "点击-录音-标记");
                // 打点
                recognizerService.setMark(true);
                // The vibration runs on its own thread, so it does not block the click handler.
                new Thread(CaptionsRecordingActivity::playMarkFeedback).start();
                ToastUtils.showMessage(AndroidUtil.getString(R.string.mark_click_toast));
                binding.ivMark.setAnimation("lottie/recording_mark.json");
                binding.ivMark.setRepeatCount(ValueAnimator.INFINITE);
                binding.ivMark.playAnimation();
                // Removing the pending restore first restarts the 10 s window on every click.
                handler.removeMessages(MSG_REFRESH_MARK);
                handler.sendEmptyMessageDelayed(MSG_REFRESH_MARK, MARK_TIMEOUT_MS);
                OpCodeManager.getInstance().onEvent("A0150");
                break;
            }
            case R.id.iv_resume_pause: {
                // 录音暂停，恢复入口
                AppLogger.logDebug(logTag, "点击-录音-恢复/暂停 current state: "
                        + binding.ivResumePause.isSelected());
                // Selected means running, so this pauses, and in media mode it also pauses the
                // media capture. Otherwise it resumes, unless a call is active or incoming or, in
                // media mode, no media is playing. The button state itself changes only when the
                // recognizer calls onPauseChanged or onRestart2.
                if (binding.ivResumePause.isSelected()) {
                    if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD) {
                        CaptionRecordManager.getInstance().pauseRecord();
                    }
                    recognizerService.pause(true);
                } else {
                    // 通话中无法恢复录音
                    if (HeadsetCallManager.getInstance().isDialogActive() || HeadsetCallManager.getInstance().isDialogComing()) {
                        ToastUtils.showMessage(getString(R.string.calling_later));
                    } else {
                        // 检查音频源是否已断开
                        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD) {
                            CaptionRecordManager captionRecordManager = CaptionRecordManager.getInstance();
                            if (!captionRecordManager.isMusicPlaying()) {
                                AppLogger.logWarn(logTag, "音频源已断开，无法启动");
                                ToastUtils.showMessage(getString(R.string.recording_audio_source_disconnected_toast));
                                return;
                            }
                        }
                        recognizerService.resume(true);
                    }
                }
                break;
            }
            case R.id.live_state: {
                AppLogger.logDebug(logTag, "点击-录音-直播");
                // 直播
                onShareClick();
                break;
            }
            case R.id.iv_expand: {
                AppLogger.logDebug(logTag, "点击-录音-展开/收起快捷设置");
                // 展开
                toggleExpand();
                break;
            }
            case R.id.font_state: {
                // 字号
                PopWindowHelper.ConfirmListener2 popListener = new PopWindowHelper.ConfirmListener2() {
                    @Override
                    public void onConfirmed() {
                        captionAdapter.refreshList();
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                };
                // Confirming a font size redraws the list so the rows use it.
                PopupWindow typePopupWindow = PopWindowHelper.createFontPop(this, popListener);
                typePopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                break;
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////// 生命周期/////////////////////////
    //////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on for the session. initView must run before initData, because
        // switchDisplayMode, called from initData, uses bottomParams set in initView.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DisplayUtil.setupWindow(this, false);
        binding = ActivityCaptionsRecordingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewExtKt.setBackgroundRes(binding.rootLayout, WindowInsetsCompat.Type.statusBars());
        ViewExtKt.setBackgroundRes(binding.layoutControl, WindowInsetsCompat.Type.navigationBars());
        initView();
        initData();
        initListener();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // destroyed is set before the listeners are removed. Pending handler work is dropped and
        // binding is nulled last, so callbacks and posted tasks that check binding return from
        // then on.
        super.onDestroy();
        AppLogger.logDebug(logTag, "onActivityDestroy");
        //波形动效取消
        if (binding != null) {
            binding.ivMark.cancelAnimation();
            binding.tvLive.cancelAnimation();
            binding.waveNewNorec.reset(true);
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        destroyed = true;
        dismissWaitingDialog();
        SpeedNotifier.getInstance().removeListener(speedListener);
        RecorderManager.getInstance().removeListener(this);
        VolumeChangeNotifier.getInstance().removeListener(this);
        if (topTipController != null) {
            topTipController.destroy();
            topTipController = null;
        }
        // Unregistered even in modes where initData never registered it.
        MicRecordManager.getInstance().unregisterMusicStateListener();

        handler.removeCallbacksAndMessages(null);
        recognizerService = null;
        binding = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Copies the new intent's openLanguage flag into the current intent before super runs, so
        // onResume reads it from getIntent.
        Intent oldIntent = getIntent();
        if (oldIntent != null) {
            oldIntent.putExtra("openLanguage",
                    intent.getBooleanExtra("openLanguage", false));
        }
        super.onNewIntent(intent);
    }

    @Override
    public int getEngineType() {
        // Returns 0 when no recognizer is attached.
        if (recognizerService != null) {
            return recognizerService.getEngineMode();
        }
        return 0;
    }

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.c_background_insist_dark_always_1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 come from openFloatWindow; a successful result sends the user
        // home.
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1 || requestCode == 2)
                && resultCode == Activity.RESULT_OK) {
            AndroidUtil.backToDesktop();
        }
    }

    @Override
    public void eventComing(EventMessage<EventPayload> event) {
        super.eventComing(event);
        // Event 9002 raises and 9003 clears the packet-loss tip, each after 500 ms; neither one
        // cancels the other's pending message.
        switch (event.getEventId()) {
            case 9002: {
                AppLogger.logDebug(logTag, "bit tip error when speed low");
                handler.sendEmptyMessageDelayed(MSG_PACKET_LOSS, 500);
                break;
            }
            case 9003: {
                AppLogger.logDebug(logTag, "bit tip ok");
                handler.sendEmptyMessageDelayed(MSG_PACKET_LOSS_OK, 500);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Short vibration for a mark click, called on a new thread from onClick.
     */
    public static void playMarkFeedback() {
        // 震动
        ShareVibrateHelper.getInstance()
                .vibrateWithAmplitude(30L, 50);
    }

    @Override
    public void onRestart2() {
        // Called when recording restarts; like onPauseChanged, it moves the UI update onto the
        // main thread.
        runOnUiThread(this::showResumedUi);
    }
}
