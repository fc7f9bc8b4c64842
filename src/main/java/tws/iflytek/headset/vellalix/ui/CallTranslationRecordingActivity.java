/*
 * Shows a live call translation session that is driven by the recognizer service taken from
 * HeadSetSpeechController. Sentence lists from that service are copied into a RecyclerView adapter
 * whenever the recorder reports a card change. A main-looper handler does the timed work: a
 * one-second title tick, list refresh with auto-scroll, resuming auto-scroll after the user
 * touches the list, and two timeouts after recording is stopped. Ending a session calls
 * stopRecord, and the activity finishes either through onRecordCardStatus or through the
 * five-second fallback. User feedback on sentences is kept in a map shown by the adapter and
 * uploaded with the record card in onDestroy.
 */
package tws.iflytek.headset.vellalix.ui;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garritia.asr.enums.EngineState;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.PositionType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.common.listener.OnCompleteListener;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.databinding.ActivityCallTranslationRecordingBinding;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.vellalix.VellaLixRecognizerService;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecordListener;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.recording.ui.BaseRecordingActivity;
import tws.iflytek.headset.trans.view.TranslationBottomView;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.RecordingExceptionManager;
import tws.iflytek.headset.utils.RecordingNetworkMonitor;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.fastgiude.CallTranslateGuideActivity;
import tws.iflytek.ui.guide.OperationGuideActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;

import analytics.OpCodeManager;
import app.vellalix.TranslationListAdapter;
import app.chat.holder.MessageBubbleViewHolder;
import app.home2.ClickFilter;
import app.recordcard.RecordCardDbHelper;
import audio.headset.MixedPlayer;
import cloud.zallario.TransCloudManager;
import log.AppLogger;
import network.NetworkManager;
import settings.SettingsCache;
import translation.TranslationCacheManager;
import ui.translation.TranslationSettingsPopWindow;

/**
 * Acts as recorder listener, click listener and exception prompt listener at once. It is
 * registered with RecorderManager in initTranslation and unregistered in onDestroy.
 */
public class CallTranslationRecordingActivity extends BaseRecordingActivity implements RecordListener, View.OnClickListener, RecordingExceptionManager.PromptListener {
    private static final String TAG = "CallTranslationRecordingActivity";

    ActivityCallTranslationRecordingBinding binding;

    private RecordingExceptionManager exceptionManager;
    /**
     * closeClicked is set once the user asks to end the session; it keeps onEngineStateChanged
     * from closing the waiting dialog. destroyed is set in onDestroy and read by
     * onRecordErrorCode.
     */
    private boolean closeClicked, destroyed = false;
    /**
     * Toggled by the keyboard button and reset to false when the bottom view leaves input mode.
     */
    private Boolean keyboardShown = false;
    private VellaLixRecognizerService recognizerService;
    /**
     * Keyed by paragraph index, so a second rating for the same paragraph replaces the first. The
     * adapter reads this map through setFeedbackMap, and onDestroy uploads its values.
     */
    private final Map<String, TranslationFeedbackEntity> feedbackEntities = new ArrayMap<>();

    /**
     * Bound to the main looper, so every case may touch views directly. onDestroy clears all
     * pending messages and posted runnables.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Fallback sent five seconds after stopRecord, so the screen still closes if no
                // status callback arrives.
                case 1:
                    AppLogger.logVerbose("CallTranslationRecordingActivity", "STOP 超时");
                    finishTranslation();
                    break;
                // Self-rescheduling tick. Removing pending 3s before re-sending keeps exactly one
                // tick queued. The title stays unchanged until the service reports a positive
                // duration, and offline records get the offline suffix appended.
                case 3:
                    long duration = 0;
                    if (recognizerService != null) {
                        duration = recognizerService.getDuration();
                    }
                    if (0 < duration) {
                        String offlineStr = recordCard != null && recordCard.isOfflineRecord() ? AndroidUtil.getString(R.string.t_offline_translate_title) : "";
                        String title = DateUtil.formatDurationHms((int) duration);
                        binding.baseTitleName.setText(title + offlineStr);
                    }
                    handler.removeMessages(3);
                    handler.sendEmptyMessageDelayed(3, 1000);
                    break;
                // Sent three seconds after an end request; it issues stopRecord a second time.
                case 4:
                    AppLogger.logVerbose(TAG, "通话速记 挂断超时，自动结束通话速记");
                    HeadSetSpeechController.getInstance().stopRecord(false);
                    break;
                // Arrives five seconds after the finger leaves the list. It re-enables auto-scroll
                // and triggers a refresh so the view jumps back to the newest line.
                case 7:
                    inputTouched = false;

                    //滚动到最新一行
                    handler.sendEmptyMessage(5);
                    break;
                // Both the update and the change callbacks end here. The sentence lists are copied
                // into a new ArrayList so the adapter works on a snapshot. The scroll is posted to
                // the RecyclerView so it runs after the adapter update is queued. The scroll is
                // skipped while inputTouched holds.
                case 5:
                case 6:
                    AppLogger.logVerbose("CallTranslationRecordingActivity_list", "刷新结果");
                    if (recognizerService == null) {
                        return;
                    }

                    if (adapter == null) {
                        return;
                    }
                    adapter.updateDataAsync(new ArrayList<>(recognizerService.getSentenceLists()));

                    if (!inputTouched) {
                        binding.rvRecycleView.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.rvRecycleView.smoothScrollToPosition(adapter.getItemCount() - 1);
                            }
                        });
                    }
                    break;
            }
        }
    };
    /**
     * True from a touch-down or move on the list until message 7 clears it, so auto-scroll does
     * not pull the list away from the user.
     */
    private boolean inputTouched;
    private long startTime = 0;
    private PopupWindow exitPopup;
    private RecordCardEntity recordCard;
    private LanguageEntity language;
    /**
     * Receives ratings from sentence bubbles. A statue of 0 opens a popup to collect details. Any
     * other value is stored at once, and only 1 shows a thank-you toast. entity must hold at least
     * one sentence, because the paragraph id comes from its first element.
     */
    private final MessageBubbleViewHolder.BubbleActionListener sentenceListener = new MessageBubbleViewHolder.BubbleActionListener() {


        @Override
        public void onFeedbackSelected(List<SentenceEntity> entity, int statue, final int pos) {
            AppLogger.logDebug(TAG, "entity: " + entity.size() + ", " + (statue == 1 ? "满意" : "不满意"));
            // The old popup is dismissed before the field is replaced, so only one evaluation or
            // exit popup is open at a time.
            if (statue == 0) {
                if (exitPopup != null) {
                    exitPopup.dismiss();
                }

                exitPopup = PopWindowHelper.createEvaluateBadPopup(CallTranslationRecordingActivity.this, recordCard.getRecordId(), entity.get(0).getParagraphId(), new PopWindowHelper.FeedbackListener() {
                    @Override
                    public void onFeedback(TranslationFeedbackEntity feedbackEntity) {
                        AppLogger.logDebug(TAG, "feedbackEntity=" + feedbackEntity);
                        if (exitPopup != null) {
                            exitPopup.dismiss();
                        }

                        if (feedbackManager != null) {
                            feedbackManager.insertFeedback(feedbackEntity);
                        }

                        // The entity is stored in the shared map before notifyItemChanged, so the
                        // redrawn bubble at pos already sees the new state.
                        feedbackEntities.put(feedbackEntity.getParagraphIndex(), feedbackEntity);
                        adapter.notifyItemChanged(pos);
                        showToast(R.string.t_3q_for_feedback);
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });

                exitPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                // Dims the window while the popup is open; the popup's onDismiss restores full
                // alpha.
                setBackgroundAlpha(0.1f);
            } else {
                // The positive path builds the entity here from the record id, the first
                // sentence's paragraph id and the rating, with no popup.
                TranslationFeedbackEntity feedbackEntity = new TranslationFeedbackEntity();
                feedbackEntity.setRecordId(recordCard.getRecordId());
                feedbackEntity.setParagraphIndex(entity.get(0).getParagraphId());
                feedbackEntity.setType(statue);

                feedbackEntities.put(feedbackEntity.getParagraphIndex(), feedbackEntity);
                adapter.notifyItemChanged(pos);
                feedbackManager.insertFeedback(feedbackEntity);

                if (statue == 1) {
                    // 满意
                    showToast(R.string.t_3q_for_feedback);
                }
            }
        }
    };
    private TranslationSettingsPopWindow settingsPopup;
    private PopupWindow tipPopup;
    private boolean tipShown = false;
    private RecordCardDbHelper feedbackManager;
    private TranslationListAdapter adapter;

    /**
     * Down and move cancel any pending resume and mark the list as touched. Up and cancel schedule
     * the resume for five seconds later, so each new gesture restarts the delay. Returning false
     * lets the RecyclerView still scroll normally.
     */
    private boolean onInputTouch(View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                handler.removeMessages(7);
                hideKeyboard(binding.bottomControl.getTextInputView());
                inputTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeMessages(7);
                handler.sendEmptyMessageDelayed(7, 5000);
                break;
        }
        return false;
    }


    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.black);
    }


    /**
     * Sends analytics event A0023. Channel 1 is labelled mic and every other channel value is
     * labelled speaker.
     */
    private static void reportError(String resultCode, int channel) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("fail", resultCode);
        if (1 == channel) {
            param.put("error_channel", "mic");
        } else {
            param.put("error_channel", "speaker");
        }
        OpCodeManager.getInstance().onEvent("A0023", param);
    }

    /**
     * Both indicators are hidden first, so at most one shows afterwards. A value of 0 shows the
     * no-network layout and reports state 1. A value of 3 shows the poor-network tip and reports
     * state 2. Any other value leaves both hidden.
     */
    private void updateNetworkState(int msg) {
        binding.vellaLixNoNetworkLayout.setVisibility(View.GONE);
        binding.topTips.hide();
        switch (msg) {
            case 0:
                binding.vellaLixNoNetworkLayout.setVisibility(View.VISIBLE);
                RecordingNetworkMonitor.reportStateIfCurrent(1);
                break;
            case 3:
                binding.topTips.showText(R.string.common_network_poor_hint);
                RecordingNetworkMonitor.reportStateIfCurrent(2);
                break;
        }
    }


    /**
     * No audio is played here. The spoken text is only passed to the adapter as the selected
     * sentence so it can mark it.
     */
    private void playTts(String text) {
        AppLogger.logVerbose(TAG, "onTTS:" + text);
        adapter.setSelectedSentence(text);
    }


    /**
     * Returns early while the tip is already on screen, so repeated headset updates do not stack
     * popups. Confirm does nothing here, and dismissal restores the window alpha.
     */
    private void showTipPopup() {
        if (tipPopup != null && tipPopup.isShowing()) {
            return;
        }

        tipPopup = PopWindowHelper.createVellaLixWearCheckPopup(this, new PopWindowHelper.ConfirmListener3() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        tipPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.1f);
    }

    /**
     * Looks up the language pair for the cached session language code. If no pair matches, the
     * bottom control keeps whatever language it had.
     */
    private void loadLanguage() {
        LanguageEntity languageEntity = LanguageUtil.findOnsitePairByCode(TranslationCacheManager.getSessionLanguage());
        if (languageEntity != null) {
            String translationName = languageEntity.getName();
            if (!TextUtils.isEmpty(translationName) && translationName.contains("-")) {
                String leftName = translationName.split("-")[0];
                String rightName = translationName.split("-")[1];
            }

            binding.bottomControl.setLanguage(languageEntity);
        }
    }

    /**
     * Speed changes are forwarded only for online records. recordCard being null also skips the
     * call.
     */
    @Override
    public void onSpeedChanged(HashMap<String, Integer> speedMaps) {
        if (recordCard != null && !recordCard.isOfflineRecord()) {
            recognizerService.updateTtsSpeed(speedMaps);
        }
    }

    /**
     * Offline records never show network banners. The update is posted to the banner view so it
     * runs on the UI thread whatever thread delivered the prompt.
     */
    @Override
    public void onPromptChanged(int msg) {
        if (binding.vellaLixNoNetworkLayout == null) {
            return;
        }

        if (recordCard != null && recordCard.isOfflineRecord()) {
            return;
        }

        AppLogger.logDebug(TAG, "通话翻译异常横幅状态: msg = [" + msg + "]");
        binding.vellaLixNoNetworkLayout.post(() -> updateNetworkState(msg));
    }

    /**
     * Every error is passed to the exception manager and reported to analytics on the UI thread.
     * The listed codes, and any code starting with "102", show no toast. For example, "10201" and
     * "10118" stay silent, while "30001" shows msg. After onDestroy the record status path is
     * still run so finishTranslation is reached.
     */
    @Override
    public void onRecordErrorCode(int type, String code, String msg) {
        AppLogger.logVerbose(TAG, "onAsrError type:" + type + " error:" + code + " des:" + msg);
        if (exceptionManager != null) {
            exceptionManager.onErrorCode(type, code);
        }

        runOnUiThread(() -> reportError(code, type));
        switch (code) {
            case "20001":
            case "20002":
            case "10118":
            case "10114":
            case "-11111":
                break;
            default:
                if (!code.startsWith("102")) {
                    ToastUtils.showMessage(msg);
                }
                break;
        }
        if (destroyed) {
            onRecordCardStatus(recordCard, HeadSetSpeechController.RecoStatus.CALL_TRANSLATION);
        }


    }

    /**
     * contentView is set here, and initTranslation depends on it for posting headset checks and
     * the wear tip.
     */
    private void initView() {
        contentView = binding.rootLayout;
        binding.rootLayout.setOnClickListener(this);
        binding.rvRecycleView.setFocusableInTouchMode(false);
        binding.rvRecycleView.setFocusable(false);
        binding.rlClose.setOnClickListener(this);
        binding.rlKeyboard.setOnClickListener(this);
        binding.moreLayout.setOnClickListener(this);
        binding.rvRecycleView.setOnTouchListener((v, event) -> onInputTouch(v, event));
        binding.bottomControl.setBaseActivity(this);
        binding.bottomControl.setListener(new TranslationBottomView.TranslationBottomListener() {
            @Override
            public void onLanguageSelected(LanguageEntity pair) {
                if (pair == null) {
                    AppLogger.logVerbose(TAG, "语种为空");
                    return;
                }
                if (recognizerService == null) {
                    return;
                }

                if (!TextUtils.isEmpty(pair.getCode())) {
                    showWaitingDialogDefault("");
                    recognizerService.resetRecognizer();
                }
            }

            @Override
            public boolean onTextAccepted(String text) {
                AppLogger.logDebug(TAG, "点击-通话翻译-发送文字");
                NetworkManager manager = NetworkManager.getInstance(BaseApp.getAppContext());
                if (!manager.hasInternetAndValidated()) {
                    ToastUtils.showMessage(getResources().getString(R.string.network_error));
                    return false;
                }

                if (!TextUtils.isEmpty(text)) {
                    text = text.replace("\n", "");
                    recognizerService.sendExampleSentence(text, false);
                    return true;
                }

                return false;
            }

            @Override
            public void onInputModeExit() {
                AppLogger.logDebug(TAG, "点击-通话翻译-退出输入模式");
                keyboardShown = false;
                binding.ivKeyboard.setImageResource(R.drawable.icon_keyboard);
                binding.flContent.setBackgroundResource(R.drawable.shape_dialog_trans_radius_bottom);
                listenMuteOff();
            }
        });
    }

    /**
     * Stops the duration tick and closes the activity regardless of entity or status.
     */
    @Override
    public void onRecordCardStatus(RecordCardEntity entity, HeadSetSpeechController.RecoStatus status) {
        handler.removeMessages(3);
        AppLogger.logVerbose(TAG, "结束翻译：");
        dismissWaitingDialog();

        finishTranslation();

    }

    /**
     * The first back press only closes the text input if it is open. Otherwise a confirm popup
     * appears, and confirming runs the same stop sequence as the close button: stopRecord, a
     * five-second finish fallback and a three-second repeat stop.
     */
    @Override
    public void onBackPressed() {
        if (binding.bottomControl.hideInputIfShowing()) {
            return;
        }
        if (exitPopup != null) {
            exitPopup.dismiss();
        }

        exitPopup = PopWindowHelper.createEndTranslationPopup(this, new PopWindowHelper.EndRecordingListener() {
            @Override
            public void onCancelClick(View view) {
                if (exitPopup != null) {
                    exitPopup.dismiss();
                }
            }

            @Override
            public void onConfirmClick(View view) {
                exitPopup.dismiss();
                AppLogger.logDebug(TAG, "回退结束通话翻译");
                closeClicked = true;
                showWaitingDialog("", false);

                HeadSetSpeechController.getInstance().stopRecord(false);
                handler.sendEmptyMessageDelayed(1, 5000);

                handler.sendEmptyMessageDelayed(4, 3000);
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        exitPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.1f);
    }

    /**
     * Clicks on the settings area, the close button, the keyboard button and the root view are
     * routed here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_layout:
                AppLogger.logDebug(TAG, "点击-通话翻译-设置");
                hideKeyboard(binding.bottomControl.getTextInputView());

                // A fresh settings popup is built on each click after dismissing the previous one.
                if (settingsPopup != null) {
                    settingsPopup.dismiss();
                }
                settingsPopup = new TranslationSettingsPopWindow(this, HeadSetSpeechController.RecoStatus.CALL_TRANSLATION);
                settingsPopup.setListener(new TranslationSettingsPopWindow.TranslationSettingsListener() {
                    // Only offline records react to a level change, and they pass an empty speed
                    // map.
                    @Override
                    public void onLevelSet(int level) {
                        if (recordCard != null && recordCard.isOfflineRecord()) {
                            HashMap<String, Integer> map = new HashMap<>();
                            recognizerService.updateTtsSpeed(map);
                        }
                    }

                    // Despite its name, this callback opens the usage guide for call translation.
                    @Override
                    public void onCloseRequested() {
                        AppLogger.logDebug(TAG, "点击-通话翻译-使用指南");
                        OperationGuideActivity.start(CallTranslationRecordingActivity.this, "call_translation", 2, "more");
                    }

                    @Override
                    public void onListenToggled(boolean on) {
                        if (recognizerService != null) {
                            recognizerService.setListenSpeakerTrans(on);
                        }


                        HashMap<String, Object> param = new HashMap<>();
                        param.put("result", on ? "on" : "off");
                        OpCodeManager.getInstance().onEvent("A0356", param);
                    }

                    @Override
                    public void onLevelChanged(int level) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                settingsPopup.show(contentView);
                break;
            // Same stop sequence as the back confirmation, with listen mute also turned off right
            // away.
            case R.id.rl_close:
                AppLogger.logDebug(TAG, "点击-通话翻译-结束");

                closeClicked = true;
                showWaitingDialog("", false);

                HeadSetSpeechController.getInstance().stopRecord(false);
                handler.sendEmptyMessageDelayed(1, 5000);

                handler.sendEmptyMessageDelayed(4, 3000);
                listenMuteOff();
                break;
            // Fast repeated taps are dropped by ClickFilter before the state flips. Showing the
            // keyboard mutes listening and enters input mode. Hiding it reverses both.
            case R.id.rl_keyboard:
                AppLogger.logDebug(TAG, "点击-通话翻译-键盘切换：" + keyboardShown);
                if (!(ClickFilter.acceptClick())) {
                    AppLogger.logDebug(TAG, "onClick: isFastClick");
                    return;
                }

                keyboardShown = !keyboardShown;
                binding.flContent.setBackgroundResource(keyboardShown ? R.drawable.shape_dialog_trans_no_radius_bottom : R.drawable.shape_dialog_trans_radius_bottom);
                binding.ivKeyboard.setImageResource(keyboardShown ? R.drawable.icon_keyboard_hide : R.drawable.icon_keyboard);
                if (keyboardShown) {
                    listenMuteOn();
                    showKeyboard(binding.bottomControl.getTextInputView());
                    binding.bottomControl.enterInputMode();
                } else {
                    listenMuteOff();
                    binding.bottomControl.exitInputMode();
                }
                break;
            case R.id.rootview:
                hideKeyboard(binding.bottomControl.getTextInputView());
                break;
        }
    }

    /**
     * The screen is kept on for the whole session. initView must run before initTranslation,
     * because the latter uses contentView and the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityCallTranslationRecordingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initTranslation();
    }

    /**
     * destroyed is set before the handler is cleared, so later error callbacks still route to
     * finishTranslation. Clearing the handler drops pending ticks, timeouts and the delayed
     * headset runnables. The exception listener is cleared only if it still points to this
     * activity. recordCard is nulled after its upload is queued.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug(TAG, "onActivityDestroy");

        listenMuteOff();
        dismissWaitingDialog();

        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        RecorderManager.getInstance().removeListener(this);
        HeadsetManager.getInstance().removePowerListener(TAG);
        if (exceptionManager != null && exceptionManager.listener == this) {
            exceptionManager.setListener(null);
        }

        AppLogger.logDebug(TAG, "通话翻译录音中-上传反馈数据");
        if (recordCard != null) {
            TransCloudManager.getInstance().enqueueUpload(recordCard, feedbackEntities.values());
            recordCard = null;
        }

        if (recognizerService != null) {
            recognizerService.setTextListener(null);
            recognizerService = null;
        }
    }

    /**
     * Code 1 is only logged, code -222 shows a platform error toast, and every other code is
     * ignored.
     */
    @Override
    public void onError(int errorCode, String des) {
        if (errorCode == 1) {
            AppLogger.logVerbose(TAG, "存储空间不足，展示提示框");
        } else if (errorCode == -222) {
            ToastUtils.showMessage("AI转写翻译平台异常，请重试");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean openLanguage = intent.getBooleanExtra("openLanguage", false);
        if (openLanguage) {
            TranslationBottomView bottomControl = binding.bottomControl;
        }
    }

    /**
     * The text listener can fire off the main thread, so the adapter update is moved onto the UI
     * thread.
     */
    private void playTtsOnUiThread(String msg) {
        runOnUiThread(() -> playTts(msg));
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(binding.bottomControl.getTextInputView());
    }

    @Override
    public void onRecordFinished(boolean success, HeadSetBean headSetBean, RecordState reason, int length, int res, String token, int freeSpace, OfflineType offlineType) {

    }

    /**
     * Asks the headset for fresh power and position data; the answer arrives through the power
     * listener added in initTranslation. A call translation guide screen still in the task stack
     * is closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        HeadsetManager.getInstance().requestPowerPositionConnection();
        Activity activity = ActivityTaskManager.getInstance().getActivity(CallTranslateGuideActivity.class.getName());
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Runs after a recognizer reset. It reloads the session language and closes the waiting dialog
     * opened in onLanguageSelected.
     */
    @Override
    public void onStateReset() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadLanguage();
                dismissWaitingDialog();
                binding.bottomControl.setLanguage(language);
            }
        });
    }

    /**
     * finish() is called first, so the activity closes even when recordCard is null; the rest only
     * logs the sentence count.
     */
    public void finishTranslation() {
        finish();
        if (recordCard == null) {
            AppLogger.logDebug(TAG, "finish mCurrentCardEntity is null, return");
            return;
        }

        int size = recordCard.getSentenceList().size();
        AppLogger.logDebug(TAG, "finish isCloseClicked: " + closeClicked + " size: " + size);
    }

    /**
     * Without a recognizer the activity finishes at once. When the service has no current record,
     * a local card is made with the current millis as id and the WAV audio type. Offline records
     * switch the bottom view to offline mode, show a starting dialog and hide the keyboard button.
     */
    private void initTranslation() {
        feedbackManager = new RecordCardDbHelper(this);
        AppLogger.logVerbose(TAG, "initTransParams");
        recognizerService = HeadSetSpeechController.getInstance().getVellaLixRecognizer();
        if (recognizerService == null) {
            finish();
            return;
        }
        exceptionManager = recognizerService.getExceptionManager();
        exceptionManager.setListener(this);

        recognizerService.setTextListener(msg -> playTtsOnUiThread(msg));
        loadLanguage();
        recordCard = recognizerService.getCurrentRecord();
        if (recordCard == null) {
            recordCard = new RecordCardEntity();
            recordCard.setRecordId(System.currentTimeMillis() + "");
            recordCard.setCreateTime(System.currentTimeMillis());
            recordCard.setAudioType("WAV");
        }

        RecorderManager.getInstance().addListener(this);
        if (recordCard.isOfflineRecord()) {
            binding.bottomControl.setOfflineMode(true);
            showWaitingDialog(AndroidUtil.getString(R.string.starting), false);
            binding.rlKeyboard.setVisibility(View.GONE);
        }
        // The adapter starts from a copy of the service's current sentences, so an activity opened
        // mid-session shows earlier lines.
        List<List<SentenceEntity>> results = new ArrayList<>(recognizerService.getSentenceLists());
        adapter = new TranslationListAdapter(results, true, sentenceListener);
        adapter.setFeedbackMap(feedbackEntities);
        SmoothScrollLayoutManager manager = new SmoothScrollLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false, true);
        manager.setTranslating(true);
        binding.rvRecycleView.setAdapter(adapter);
        // Removing the item animator avoids change animations on every refresh of a growing list.
        binding.rvRecycleView.setItemAnimator(null);
        binding.rvRecycleView.setLayoutManager(manager);


        // Starts the one-second title tick described in the handler.
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 1000);
        // Power updates are posted to contentView so the headset check runs on the UI thread.
        HeadsetManager.getInstance().addPowerListener(TAG, new OnCompleteListener<PowerEntity>() {
            @Override
            public void onResult(PowerEntity powerEntity) {
                if (contentView != null) {
                    contentView.post(this::checkHeadsetState);
                }
            }

            // When both earbuds are online and position detection exists, a bud out of the ear
            // shows the tip once. Both buds back in ear reset tipShown and close the tip. When
            // only the right bud is online, the session stops, ring 17 plays for English and 16
            // otherwise, event 9008 is posted after 500 ms, and listen mute is turned off after
            // 1500 ms. When only the left bud is online, the tip shows once. With no bud online
            // nothing happens.
            private void checkHeadsetState() {
                HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
                if (headsetEntity != null) {
                    if (headsetEntity.isLeftOnline() && headsetEntity.isRightOnline()) {
                        if (HeadsetManager.getInstance().hasDetection2()) {
                            if (headsetEntity.getLeftPosition() != PositionType.InEar || headsetEntity.getRightPosition() != PositionType.InEar) {
                                if (tipShown) {
                                    return;
                                }

                                showTipPopup();
                                tipShown = true;
                            } else {
                                tipShown = false;
                                if (tipPopup != null && tipPopup.isShowing()) {
                                    tipPopup.dismiss();
                                }
                            }
                        }
                    } else if (!headsetEntity.isLeftOnline() && headsetEntity.isRightOnline()) {
                        // 只有右耳在线时结束翻译
                        HeadSetSpeechController.getInstance().stopRecord(false);
                        handler.sendEmptyMessageDelayed(1, 5000);

                        handler.sendEmptyMessageDelayed(4, 3000);
                        if (AndroidUtil.isEn()) {
                            MixedPlayer.getInstance().playRing(17);
                        } else {
                            MixedPlayer.getInstance().playRing(16);
                        }
                        handler.postDelayed(this::postStateEvent, 500);

                        handler.postDelayed(this::muteListen, 1500);
                    } else if (headsetEntity.isLeftOnline()) {
                        if (tipShown) {
                            return;
                        }
                        showTipPopup();
                        tipShown = true;
                    }
                }
            }

            private void postStateEvent() {
                EventBus.getDefault().post(new EventMessage<>(9008, null));
            }

            private void muteListen() {
                listenMuteOff();
            }
        });

        // Without position detection, the wear tip is shown one second after start unless the
        // setting flag is already true.
        if (!HeadsetManager.getInstance().hasDetection2()) {
            boolean showWearTipOnce = SettingsCache.getInstance().getBoolean("IFLY_CALL_TRANS_WEAR_TIP_SHOWED", false);
            if (!showWearTipOnce) {
                contentView.postDelayed(this::showWearTip, 1000);
            }
        }
    }

    private void showWearTip() {
        showTipPopup();
    }

    /**
     * Runs on the main handler. Starting shows the dialog and Listenering closes it. Any other
     * state closes it only if the user has not asked to end, so the ending dialog stays up until
     * the activity finishes.
     */
    @Override
    public void onEngineStateChanged(EngineState asrState) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logVerbose(TAG, "  onEngineStateChanged :" + String.valueOf(asrState));
                if (asrState == EngineState.Starting) {
                    showWaitingDialogDefault(AndroidUtil.getString(R.string.starting));
                } else if (asrState == EngineState.Listenering) {
                    dismissWaitingDialog();
                } else if (!closeClicked) {
                    dismissWaitingDialog();
                }
            }
        });
    }

    /**
     * Both card callbacks only queue a list refresh on the handler.
     */
    @Override
    public void onStateCardUpdated(IStateCardEntity cardEntity) {
        handler.sendEmptyMessage(5);
    }

    @Override
    public void onStateCardChanged(IStateCardEntity cardEntity) {
        handler.sendEmptyMessage(6);
    }

    @Override
    public void onRecordCardReady(RecordCardEntity cardEntity) {

    }

    @Override
    public void onRecordTimeUpdate(long time) {


    }

    @Override
    public void onRecordType(int type) {

    }
}
