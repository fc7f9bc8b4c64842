/*
 * Keeps one overlay panel that shows live captions, a recording timer or a hint during a headset
 * speech session, and shows it when the app goes to the background. Recorder, mute, connection,
 * EventBus and configuration callbacks arrive on various threads and are passed to a main-looper
 * Handler. That Handler reads the current RecoStatus and its recognizer from
 * HeadSetSpeechController to choose the content. showFloatView builds the layout params and the
 * view, attaches it and registers listeners; removeFloatView undoes that and drops the view. The
 * showing flag and floatView are the shared state that every display step checks, and
 * exception-manager prompts become one-off toasts.
 */
package floatview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import bluetooth.DensityUtils;

import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.MasterSlaveType;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.listener.OnConnectListener;
import com.garritia.common.listener.OnCompleteListener;

import app.util.HandlerProxy;

import recordstate.RecordStateNotifier;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import log.AppLogger;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

import callback.CallbackRegistry;
import lifecycle.ReceiverCallback;

import settings.SettingsCache;

import event.EventMessage;

import event.EventPayload;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.vellalix.VellaLixRecognizerService;
import tws.iflytek.headset.captions.CaptionRecognizerService;
import tws.iflytek.headset.captions.MicRecognizerService;
import tws.iflytek.headset.captions.OnSiteRecognizerService;
import tws.iflytek.headset.dialogtrans.DialogTransService;
import tws.iflytek.headset.facetoface.FaceToFaceTransService;
import tws.iflytek.headset.recoder.EmptyRecordListener;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.HeadSetSpeechController.RecoStatus;
import tws.iflytek.headset.recoder.RecordListener;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.CallRecognizerService;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.service.BaseAsrRecognizerService;
import tws.iflytek.headset.sus.view.BaseFloatView;
import tws.iflytek.headset.sus.view.HorizontalFloatView;
import tws.iflytek.headset.sus.view.VerticalFloatView;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.RecordingExceptionManager;
import tws.iflytek.headset.utils.RecordingNetworkMonitor;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.permission.sdk23.util.PermissionUtils;

import ui.FloatCaptionManager;

/**
 * Kept as a lazily created process-wide singleton. It implements PromptListener so that the
 * exception manager created in showFloatView can push prompt masks back into onPromptChanged.
 */
public class FloatViewManager implements RecordingExceptionManager.PromptListener {

    private static final String TAG = "FloatViewManager";

    private static FloatViewManager instance;
    /**
     * The current overlay view. createParams creates it only when it is null, and removeFloatView
     * sets it back to null after a successful detach, so its horizontal or vertical class stays
     * fixed until then.
     */
    private BaseFloatView floatView;
    /**
     * True only between a successful WindowManager.addView and the matching removeView. Every
     * display helper and onPromptChanged do nothing while it is false.
     */
    private boolean showing = false;
    private boolean ready = false;
    private WindowManager windowManager;
    /**
     * Listens for configuration changes. It is registered on each showFloatView and unregistered
     * in removeFloatView, so it reacts only while a panel is being managed.
     */
    private ScreenRotationReceiver rotationReceiver = null;
    /**
     * Created in showFloatView when null, then destroyed and nulled in removeFloatView, so each
     * shown panel gets a fresh instance. Recorder error codes are dropped while it is null.
     */
    private RecordingExceptionManager exceptionManager;

    /**
     * A network-state listener, added in showFloatView and removed in removeFloatView. It forwards
     * each state to the exception manager through notifyRecordingError.
     */
    private final RecordingNetworkMonitor.StateListener rotationCallback =
            (int state) -> notifyRecordingError(state);

    /**
     * Static orientation handed to the view. createParams normalizes it to ROTATION_0 or
     * ROTATION_90, while the rotation receiver briefly stores the raw display rotation before it
     * re-shows the panel.
     */
    public static int screenRotation = Surface.ROTATION_0;
    /**
     * Holds the last mute value reported by the headset. showFloatView passes its negation to
     * updateMicState, so a newly created view starts with the current mic state.
     */
    private boolean collapsed = false;

    /**
     * Together with the two fields below, these are once-per-show guards for the interference,
     * wear-hint and transcription-failure toasts; showFloatView resets all three.
     */
    private boolean interferenceWarned = false;
    private boolean wearWarned = false;
    private boolean asrErrorShown = false;

    /**
     * Recorder callbacks may arrive off the main thread, so UI work here is posted to the
     * main-looper handler, while exception-manager updates run on the calling thread.
     */
    private final RecordListener recognizerListener = new EmptyRecordListener() {

        @Override
        public void onRecordFinished(boolean hasOfflineData, HeadSetBean headSetBean, RecordState state,
                                     int timeLength, int fileSize, String fileName, int fileType, OfflineType offlineType) {
            AppLogger.logDebug(TAG, "offlineRecordState");
            // Posting keeps caption-manager updates on the main thread. The lambda captures this
            // call's arguments, so the posted run uses exactly these values.
            getHandler().post(() -> handleOfflineRecord(state, fileName, headSetBean, timeLength, offlineType));
        }

        // Handles only START_RECORD and END_RECORD; other states are ignored. On start, the file
        // name is stored through setPhoneNum and the caption manager is switched into recording
        // mode with the new entity. On end, only recording mode is cleared.
        private void handleOfflineRecord(RecordState state, String fileName, HeadSetBean headSetBean, int timeLength, OfflineType offlineType) {
            if (state == RecordState.START_RECORD) {
                OfflineRecordEntity entity = new OfflineRecordEntity();
                entity.setPhoneNum(fileName);
                entity.setHeadSetBean(headSetBean);
                entity.setTimeLength(timeLength);
                entity.setOfflineType(offlineType);
                FloatCaptionManager.getInstance().setRecording(true);
                FloatCaptionManager.getInstance().updateOfflineRecord(entity);
            } else if (state == RecordState.END_RECORD) {
                FloatCaptionManager.getInstance().setRecording(false);
            }
        }

        @Override
        public void onRecordErrorCode(int type, String errorCode, String description) {
            // The manager is read once into a local, so the null check and the call use the same
            // reference. Before showFloatView, or after removeFloatView, it is null and the error
            // code is not forwarded.
            RecordingExceptionManager mgr = getExceptionManager();
            if (mgr != null) {
                mgr.onErrorCode(type, errorCode);
            }
        }

        @Override
        public void onStateCardUpdated(IStateCardEntity card) {
            AppLogger.logDebug(TAG, "onMicRecognitionResult");
            // The card argument is not used; applyMicResult re-reads the current sentences from
            // the active recognizer. The mic error is cleared at once because a result has
            // arrived.
            getHandler().post(this::applyMicResult);
            RecordingExceptionManager mgr = getExceptionManager();
            if (mgr != null) {
                mgr.clearMicError();
            }
        }

        @Override
        public void onStateCardChanged(IStateCardEntity card) {
            AppLogger.logDebug(TAG, "onSpeakerRecognitionResult");
            // Same flow as the mic callback, but for speaker results: applySpeakerResult re-reads
            // sentences on the main thread and the speaker error is cleared right away.
            getHandler().post(this::applySpeakerResult);
            RecordingExceptionManager mgr = getExceptionManager();
            if (mgr != null) {
                mgr.clearSpeakerError();
            }
        }

        @Override
        public void onRecordTimeUpdate(long recordTime) {
            // ok mirrors isCallRecordDisabled() of the recognizer for the current status, and
            // stays false for any other status or a missing recognizer. The time is pushed only
            // when ok is true, which matches updateFloatData showing the timer layout instead of
            // captions in that case.
            boolean ok = false;
            if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
                BaseAsrRecognizerService recognizer = HeadSetSpeechController.getInstance().getCallRecognizerService();
                if (recognizer != null) {
                    ok = recognizer.isCallRecordDisabled();
                }
            } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD) {
                BaseAsrRecognizerService recognizer = HeadSetSpeechController.getInstance().getCaptionRecognizer();
                if (recognizer != null) {
                    ok = recognizer.isCallRecordDisabled();
                }
            } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD) {
                BaseAsrRecognizerService recognizer = HeadSetSpeechController.getInstance().getMicRecognizer();
                if (recognizer != null) {
                    ok = recognizer.isCallRecordDisabled();
                }
            } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
                OnSiteRecognizerService recognizer = HeadSetSpeechController.getInstance().getOnSiteRecognizer();
                if (recognizer != null) {
                    ok = recognizer.isCallRecordDisabled();
                }
            }
            // Formatted on the calling thread before posting; the long duration is cast to int for
            // formatDurationHms.
            String mTime = DateUtil.formatDurationHms((int) recordTime);
            if (ok) {
                getHandler().post(() -> applyTime(mTime));
            }
        }

        private void applyTime(String mTime) {
            FloatViewManager.this.showRecordingStatus(HeadSetSpeechController.getInstance().getRecoStatus(), mTime);
        }

        @Override
        public void onRecordCardReady(RecordCardEntity record) {
            // Posts first and then queues message 2 with a 200 ms delay, so updateFloatData runs
            // on the main thread about 200 ms after the card is reported.
            getHandler().post(this::scheduleFloatDataUpdate);
        }

        private void scheduleFloatDataUpdate() {
            getHandler().sendEmptyMessageDelayed(2, 200);
        }

        @Override
        public void onRecordCardStatus(RecordCardEntity record, HeadSetSpeechController.RecoStatus status) {
            // Any card status change is treated as the end of the session, whatever the status
            // value is.
            getHandler().post(this::onRecordEnded);
        }

        private void onRecordEnded() {
            // Acts only while a view exists. Once the view has been detached and nulled, later
            // status callbacks skip both the toast and the caption float. After removal, the
            // caption float is shown only when the ActivityTaskManager flag is set.
            if (FloatViewManager.this.getFloatView() != null) {
                FloatViewManager.this.getInstance().removeFloatView();
                if (ActivityTaskManager.getInstance().getFlag()) {
                    FloatCaptionManager.getInstance().setRecording(false);
                    FloatCaptionManager.getInstance().showFloat();
                }
                ToastUtil.showResMessage(R.string.t_record_ended);
            }
        }

        private void applyMicResult() {
            // Starts with nulls, so any other status, a missing recognizer, or one whose
            // isCallRecordDisabled() is true reaches setSentenceData with a null map. In that case
            // the view is left unchanged.
            LinkedHashMap<String, SentenceEntity> sentenceEntityMap = null;
            RecordCardEntity recordCard = null;
            if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD) {
                MicRecognizerService recognizerService = HeadSetSpeechController
                        .getInstance().getMicRecognizer();
                if (recognizerService != null && !recognizerService.isCallRecordDisabled()) {
                    sentenceEntityMap = recognizerService.getMicSentences();
                    recordCard = recognizerService.getCurrentRecord();
                }
            }else if(HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD){
                OnSiteRecognizerService recognizerService = HeadSetSpeechController
                        .getInstance().getOnSiteRecognizer();
                if (recognizerService != null && !recognizerService.isCallRecordDisabled()) {
                    sentenceEntityMap = recognizerService.getMicSentences();
                    recordCard = recognizerService.getCurrentRecord();
                }
            }
            FloatViewManager.this.setSentenceData(sentenceEntityMap, recordCard);
        }

        private void applySpeakerResult() {
            // Same pattern as applyMicResult, but for the call and music statuses, which read
            // speaker sentences instead of mic sentences.
            LinkedHashMap<String, SentenceEntity> sentenceEntityMap = null;
            RecordCardEntity recordCard = null;
            if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
                CallRecognizerService thirdRecognizerService = HeadSetSpeechController
                        .getInstance().getCallRecognizerService();
                if (thirdRecognizerService != null) {
                    if (!thirdRecognizerService.isCallRecordDisabled()) {
                        sentenceEntityMap = thirdRecognizerService.getSpeakSentences();
                        recordCard = thirdRecognizerService.getCurrentRecord();
                    }
                }
            } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD) {
                CaptionRecognizerService captionService = HeadSetSpeechController.getInstance().getCaptionRecognizer();
                if (captionService != null) {
                    if (!captionService.isCallRecordDisabled()) {
                        sentenceEntityMap = captionService.getSpeakSentences();
                        recordCard = captionService.getCurrentRecord();
                    }
                }
            }
            FloatViewManager.this.setSentenceData(sentenceEntityMap, recordCard);
        }

    };

    /**
     * The last sentence id delivered by the text callback while it is registered. removeFloatView
     * does not reset it; it clears only the id held by RecorderManager.
     */
    private String sentenceId = "";

    private final OnSiteRecognizerService.TextCallback sentenceIdListener = new OnSiteRecognizerService.TextCallback() {
        @Override
        public void onText(String id) {
            FloatViewManager.this.sentenceId = id;
        }
    };

    /**
     * Private, so only getInstance creates it. Each listener below is therefore registered once
     * for the life of the singleton, on the first getInstance call.
     */
    private FloatViewManager() {
        if (BaseApp.getAppContext() != null) {
            windowManager = (WindowManager) BaseApp.getAppContext()
                    .getSystemService(Context.WINDOW_SERVICE);
        }
        rotationReceiver = new ScreenRotationReceiver();
        // EventBus signals a failed registration with EventBusException. The failure is only
        // logged, and eventComing then receives no events.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            AppLogger.logVerbose(TAG, "未注册任何EventBus事件");
        }

        // Background and foreground transitions decide which overlay, if any, is visible, based on
        // the float-view switch and the current RecoStatus.
        CallbackRegistry.getInstance().addCallback(new ReceiverCallback() {
            @Override
            public void onBackground() {
                // The float-view switch defaults to on when it has never been set.
                boolean allSwitchEnable = SettingsCache.getInstance().getBoolean(
                        "tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true);
                if (!allSwitchEnable) {
                    AppLogger.logVerbose(TAG, "进入后台，悬浮窗开关处于关闭状态");
                } else {
                    AppLogger.logVerbose(TAG, "进入后台，悬浮窗开关处于开启状态");
                    RecoStatus recoStatus = HeadSetSpeechController.getInstance().getRecoStatus();
                    // Offline recording gets only the small ball. Active session statuses get the
                    // full panel, with orientation taken from the configuration. Any other status
                    // falls back to the caption float.
                    if (recoStatus == RecoStatus.OFFLINE_RECORD) {
                        // 离线录音：只显示录音小球
                        getInstance().showRecordingBallOnly();
                    } else if (recoStatus ==RecoStatus.CALL_RECORD || recoStatus ==RecoStatus.MUSIC_RECORD ||
                            recoStatus ==RecoStatus.DIALOG_TRAN || recoStatus ==RecoStatus.MIC_RECORD
                            || recoStatus ==RecoStatus.ON_SITE_RECORD
                            || recoStatus ==RecoStatus.FACE_FACE_TRAN
                            || recoStatus ==RecoStatus.CALL_TRANSLATION) {
                        getInstance().showFloatViewAuto();
                    } else {
                        FloatCaptionManager.getInstance().showFloat();
                    }
                }
            }

            @Override
            public void onForeground() {
                // Both branches take the overlays down when the app returns to the foreground. The
                // switch decides only whether the manually-dismissed caption flag is cleared and
                // whether removal is guarded by isShowing.
                boolean allSwitchEnable = SettingsCache.getInstance().getBoolean(
                        "tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true);
                if (!allSwitchEnable) {
                    AppLogger.logVerbose(TAG, "回到前台，悬浮窗开关处于关闭状态");
                    if (isShowing()) {
                        getInstance().removeFloatView();
                    }
                    // 关闭字幕
                    FloatCaptionManager.getInstance().dismissFloat();
                } else {
                    AppLogger.logVerbose(TAG, "回到前台，悬浮窗开关处于开启状态");
                    // 回到前台时清除主动关闭标记
                    FloatCaptionManager.getInstance().clearManuallyDismissedFlag();
                    // 移除悬浮窗
                    getInstance().removeFloatView();
                    // 关闭字幕
                    FloatCaptionManager.getInstance().dismissFloat();
                }
            }
        });

        HeadsetManager.getInstance().addMuteListener(TAG, new OnCompleteListener<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                // The mute result is handled on the main thread because it touches the view and
                // the collapsed field.
                HandlerProxy.getInstance().getMainHandler().post(() -> onMuteChanged(aBoolean));
            }

            private void onMuteChanged(Boolean aBoolean) {
                // Only the call recognizer receives the mute value. collapsed and the view are
                // updated for every status, with the mic shown active when not muted.
                if (HeadSetSpeechController.getInstance().getRecoStatus() ==
                        HeadSetSpeechController.RecoStatus.CALL_RECORD) {
                    CallRecognizerService callService = HeadSetSpeechController.getInstance().getCallRecognizerService();
                    if (callService != null) {
                        callService.setMicMute(aBoolean);
                    }
                }
                collapsed = aBoolean;
                if (getFloatView() != null) {
                    getFloatView().updateMicState(!aBoolean);
                }
            }
        });

        // Only disconnection is handled; connect and error events are ignored.
        HeadsetManager.getInstance().addConnectListener(TAG, new OnConnectListener() {
            @Override
            public void onConnected(String macAddress) {
            }

            @Override
            public void onDisconnected(String macAddress) {
                // On disconnect while the panel is shown, the view gets END_RECORD for a call-type
                // offline record with no entity and zero length. Exceptions from the view are
                // logged, so this callback does not throw.
                if (isShowing()) {
                    try {
                        if (getFloatView() != null) {
                            getFloatView().updateOfflineRecord(null, 0
                                    , RecordState.END_RECORD, OfflineType.CALL);
                        }
                    } catch (Exception e) {
                        AppLogger.logDebugThrowable(TAG, "setData error: ", e);
                    }
                }
            }

            @Override
            public void onError(String macAddress, String errorCode) {
            }
        });
    }

    /**
     * Shared base for both orientations. From API 26 it uses TYPE_APPLICATION_OVERLAY, which
     * Android requires for app overlays, and TYPE_SYSTEM_ALERT before that. The window is
     * non-focusable and not touch-modal, so keys and touches outside the panel still reach what is
     * below. Top-left gravity makes x and y count from the top-left corner.
     */
    public static WindowManager.LayoutParams createBaseLayoutParams() {
        WindowManager.LayoutParams layoutParams = new LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE |
                LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.windowAnimations = R.style.MyAnimationWindowIn;
        return layoutParams;
    }

    /**
     * Synchronized lazy creation, so concurrent first callers share one instance and the
     * constructor's listener registrations happen once.
     */
    public static synchronized FloatViewManager getInstance() {
        if (instance == null) {
            instance = new FloatViewManager();
        }
        return instance;
    }

    /**
     * Main-looper handler that runs delayed work in order. Message 1 removes the panel and shows
     * the caption float when the ActivityTaskManager flag is set. Message 2 refreshes the panel
     * content, and message 3 collapses the panel to the mini ball. Other codes are ignored.
     */
    private final Handler  handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    getInstance().removeFloatView();
                    if (ActivityTaskManager.getInstance().getFlag()) {
                        FloatCaptionManager.getInstance().showFloat();
                    }
                    break;
                case 2:
                    FloatViewManager.this.updateFloatData();
                    break;
                case 3:
                    FloatViewManager.this.collapseToMiniBall();
                    break;
            }
        }
    };

    /**
     * Chooses the panel content from the current RecoStatus. Caption sessions show either a timer
     * or the live sentences plus a language. Translation sessions show the open-app tip plus a
     * language. Offline recording shows the auto-record state, and anything else shows the normal
     * layout. Except for the offline branch, the display helpers do nothing unless a view is
     * showing.
     */
    public void updateFloatData() {
        if (HeadSetSpeechController.getInstance().getRecoStatus() ==
                HeadSetSpeechController.RecoStatus.CALL_RECORD) {
            CallRecognizerService thirdRecognizerService = HeadSetSpeechController
                    .getInstance().getCallRecognizerService();
            if (thirdRecognizerService != null) {
                // When isCallRecordDisabled() is true, only the elapsed duration is shown and the
                // language label gets null. Otherwise the current sentences and the source
                // language name are shown, or null when no language is set. The music, mic and
                // on-site branches below follow the same rule.
                if (thirdRecognizerService.isCallRecordDisabled()) {
                    showRecordingStatus(HeadSetSpeechController.RecoStatus.CALL_RECORD,
                            DateUtil.formatDurationHms((int) thirdRecognizerService.getDuration()));
                    updateLanguage(null);
                } else {
                    setSentenceData(thirdRecognizerService.getSpeakSentences(), thirdRecognizerService.getCurrentRecord());
                    final LanguageEntity languageEntity = thirdRecognizerService.getSourceLanguage();
                    if (languageEntity != null) {
                        updateLanguage(languageEntity.getName());
                    } else {
                        updateLanguage(null);
                    }
                }
            }
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() ==
                HeadSetSpeechController.RecoStatus.MUSIC_RECORD) {
            CaptionRecognizerService captionService = HeadSetSpeechController.getInstance().getCaptionRecognizer();
            if (captionService != null) {
                if (captionService.isCallRecordDisabled()) {
                    showRecordingStatus(HeadSetSpeechController.RecoStatus.MUSIC_RECORD,
                            DateUtil.formatDurationHms((int) captionService.getDuration()));
                    updateLanguage(null);
                } else {
                    setSentenceData(captionService.getSpeakSentences(), captionService.getCurrentRecord());
                    final LanguageEntity languageEntity = captionService.getSourceLanguage();
                    if (languageEntity != null) {
                        updateLanguage(languageEntity.getName());
                    } else {
                        updateLanguage(null);
                    }
                }
            }
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.DIALOG_TRAN) {
            // Dialog translation shows no captions here: the tip is shown and the label uses the
            // service's language.
            showWaiting();
            final DialogTransService dialogTransService = HeadSetSpeechController.getInstance().getDialogTransService();
            if (dialogTransService != null) {
                final LanguageEntity languageEntity = dialogTransService.getLanguage();
                if (languageEntity != null) {
                    updateLanguage(languageEntity.getName());
                } else {
                    updateLanguage(null);
                }
            }
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.FACE_FACE_TRAN) {
            // Face-to-face translation labels the panel with the target language rather than the
            // source.
            showWaiting();
            final FaceToFaceTransService faceToFaceService = HeadSetSpeechController.getInstance().getFaceToFaceService();
            if (faceToFaceService != null) {
                final LanguageEntity languageEntity = faceToFaceService.getTargetLanguage();
                if (languageEntity != null) {
                    updateLanguage(languageEntity.getName());
                } else {
                    updateLanguage(null);
                }
            }
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.MIC_RECORD) {
            MicRecognizerService micService = HeadSetSpeechController.getInstance().getMicRecognizer();
            if (micService != null) {
                if (micService.isCallRecordDisabled()) {
                    showRecordingStatus(HeadSetSpeechController.RecoStatus.MIC_RECORD,
                            DateUtil.formatDurationHms((int) micService.getDuration()));
                    updateLanguage(null);
                } else {
                    setSentenceData(micService.getMicSentences(), micService.getCurrentRecord());
                    final LanguageEntity languageEntity = micService.getSourceLanguage();
                    if (languageEntity != null) {
                        updateLanguage(languageEntity.getName());
                    } else {
                        updateLanguage(null);
                    }
                }
            }
        }else if(HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.ON_SITE_RECORD){
            OnSiteRecognizerService onSiteService = HeadSetSpeechController.getInstance().getOnSiteRecognizer();
            if (onSiteService != null) {
                if (onSiteService.isCallRecordDisabled()) {
                    showRecordingStatus(HeadSetSpeechController.RecoStatus.ON_SITE_RECORD,
                            DateUtil.formatDurationHms((int) onSiteService.getDuration()));
                    updateLanguage(null);
                } else {
                    setSentenceData(onSiteService.getMicSentences(), onSiteService.getCurrentRecord());
                    final LanguageEntity languageEntity = onSiteService.getSourceLanguage();
                    if (languageEntity != null) {
                        updateLanguage(languageEntity.getName());
                    } else {
                        updateLanguage(null);
                    }
                }
            }
        }else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.OFFLINE_RECORD) {
            // Offline recording skips the showing check used by the helpers and calls the view
            // directly.
            if (floatView != null) {
                floatView.showAutoRecord();
            }
        }else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.CALL_TRANSLATION) {
            // Call translation labels the panel with the speaker language from getSpkLanguage.
            showWaiting();
            final VellaLixRecognizerService vellaLixService = HeadSetSpeechController.getInstance().getCallTranslator();
            if (vellaLixService != null) {
                final LanguageEntity languageEntity = vellaLixService.getSpkLanguage();
                if (languageEntity != null) {
                    updateLanguage(languageEntity.getName());
                } else {
                    updateLanguage(null);
                }
            }
        }else {
            // Any status not matched above resets the view to its normal layout.
            showEmpty();
        }
    }

    /**
     * Synchronized with the other display helpers on this instance. A null map leaves the view as
     * it is, an empty map switches it to the auto-record state, and otherwise the whole map and
     * card are handed to the view. Exceptions from the view are logged and swallowed.
     */
    private synchronized void setSentenceData(Map<String, SentenceEntity> sentenceEntityMap, RecordCardEntity recordCard) {
        if (showing) {
            if (sentenceEntityMap == null) {
                return;
            }
            try {
                Collection<SentenceEntity> collection = sentenceEntityMap.values();
                if (collection == null || collection.isEmpty()) {
                    if (floatView != null) {
                        floatView.showAutoRecord();
                    }
                    return;
                }
                if (floatView != null) {
                    floatView.updateCaptions(sentenceEntityMap, recordCard);
                }
            } catch (Exception e) {
                AppLogger.logDebugThrowable(TAG, "setData error: ", e);
            }
        }
    }

    /**
     * The waiting state of translation sessions maps to the view's open-app tip.
     */
    private synchronized void showWaiting() {
        if (showing) {
            if (floatView != null) {
                floatView.showOpenAppTip();
            }
        }
    }

    private synchronized void showEmpty() {
        if (showing) {
            if (floatView != null) {
                floatView.showNormal();
            }
        }
    }

    /**
     * null is passed whenever no language is known or the timer layout is shown.
     */
    private synchronized void updateLanguage(String language) {
        if (showing) {
            if (floatView != null) {
                floatView.setLanguage(language);
            }
        }
    }

    private synchronized void showRecordingStatus(RecoStatus recoStatus, String time) {
        if (showing) {
            if (floatView != null) {
                floatView.showRecordingState(recoStatus, time);
            }
        }
    }


    /**
     * 显示悬浮窗
     */
    public void showFloatView(int rotation) {
        // Without the overlay permission, nothing is shown or registered and the method returns
        // after logging.
        AppLogger.logDebug(TAG, "showFloatViewImpl: rotation = [" + rotation + "]");
        final boolean perm = PermissionUtils.isFloatWindowPermissionGranted(ViaFlyApp.getInstance());
        if (!perm) {
            AppLogger.logDebug(TAG, "showFloatView: no permission");
            return;
        }

        // The caption float is dismissed before the panel appears, so the two are not visible
        // together from this path.
        FloatCaptionManager.getInstance().dismissFloat();

        // Listeners are added before the view is attached; removeFloatView takes both out again.
        RecorderManager.getInstance().addRecordListener(recognizerListener);
        RecorderManager.getInstance().addTextCallback(sentenceIdListener);
        if (windowManager == null) {
            windowManager = (WindowManager) ViaFlyApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        }

        try {
            // createParams also creates floatView when it is null and updates screenRotation, so
            // the view can be configured only after this call.
            WindowManager.LayoutParams params = createParams(rotation);
            if (floatView != null) {
                floatView.setScreenRotation(FloatViewManager.screenRotation);
                floatView.updateMicState(!collapsed);
            }
            // The view is added only when it has no parent, so an attached view is not added
            // twice. showing becomes true only after addView succeeds, and an exception here also
            // skips the receiver registration below.
            if (floatView != null && floatView.getParent() == null) {
                if (windowManager != null) {
                    windowManager.addView(floatView, params);
                    showing = true;
                }
            }
            IntentFilter rotationFilter = new IntentFilter();
            rotationFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
            // The receiver reacts to ACTION_CONFIGURATION_CHANGED, which rotation triggers.
            AndroidUtil.registerVisionReceiver(BaseApp.getAppContext(), rotationReceiver, rotationFilter);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        }
        // Runs even when attaching failed; its helpers then do nothing because showing is still
        // false. The flag resets that follow let each prompt toast once per shown panel.
        updateFloatData();

        // 重置所有提示标记
        interferenceWarned = false;
        wearWarned = false;
        asrErrorShown = false;

        if (exceptionManager == null) {
            // A new manager per show, since removeFloatView destroys and nulls the previous one.
            exceptionManager = RecordingExceptionManager.createDefault();
        }
        exceptionManager.setListener(this);
        RecordingNetworkMonitor.addListener(rotationCallback);
    }

    /**
     * 只显示录音小球
     */
    public void showRecordingBallOnly() {
        // Shows only the caption ball for offline recording. It requires the overlay permission
        // and a set ActivityTaskManager flag, and does the work on the main thread.
        AppLogger.logDebug(TAG, "showRecordingFloatBallOnly");
        final boolean perm = PermissionUtils.isFloatWindowPermissionGranted(ViaFlyApp.getInstance());
        if (!perm) {
            AppLogger.logDebug(TAG, "showRecordingFloatBallOnly: no permission");
            return;
        }

        // 如果应用在前台，不显示悬浮球
        if (!ActivityTaskManager.getInstance().getFlag()) {
            AppLogger.logDebug(TAG, "showRecordingFloatBallOnly: app在前台不显示悬浮球");
            return;
        }

        // 初始化小球状态
        handler.post(this::attachRecordingState);
    }

    /**
     * Removes any full panel first, so the ball does not appear next to it. When offline recording
     * is active, it then seeds the ball with the controller's offline record entity. Only the
     * record listener is added; the text callback stays unregistered.
     */
    private void attachRecordingState() {
        if (showing) {
            removeFloatView();
        }
        // 显示小球状态
        FloatCaptionManager.getInstance().showFloat();

        // 如果是离线录音，保存状态并更新小球文本
        if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.OFFLINE_RECORD) {
            OfflineRecordEntity offlineRecordEntity = HeadSetSpeechController.getInstance().getOfflineRecordEntity();
            if (offlineRecordEntity != null) {
                AppLogger.logDebug(TAG, "setData: " + offlineRecordEntity.getTimeLength());
                FloatCaptionManager.getInstance().setRecording(true);
                FloatCaptionManager.getInstance().updateOfflineRecord(offlineRecordEntity);
            }
        }

        // 添加录音监听器
        RecorderManager.getInstance().addRecordListener(recognizerListener);
    }

    // ---- 录音异常相关 ----

    @Override
    public void onPromptChanged(int mask) {
        // Prompts are ignored unless the panel is attached. Masks 0 and 3 are rate-limited by
        // RecordingNetworkMonitor, and masks 1, 2 and 4 to 6 by their per-show flags.
        AppLogger.logDebug(TAG, "onException: msg = [" + mask + "]");
        if (!showing) {
            AppLogger.logDebug(TAG, "onException: not showing");
            return;
        }

        switch (mask) {
            case 0:
                // 无网络
                if (isRecognizing() && RecordingNetworkMonitor.tryAcquireReport(1)) {
                    AppLogger.logDebug(TAG, "悬浮窗展示无网络提示");
                    ToastUtil.showResMessage(R.string.record_translation_no_network_hint);
                    // The monitor is told state 1 was shown only after tryAcquireReport(1) granted
                    // the report. isRecognizing() keeps the hint away when the recognizer is
                    // missing or isCallRecordDisabled() is true.
                    RecordingNetworkMonitor.reportStateIfCurrent(1);
                }
                break;
            case 1:
                // 蓝牙受干扰
                if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.CALL_RECORD
                        || HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.MIC_RECORD) {
                    // Shown only for call and mic recording, and at most once per shown panel.
                    if (!interferenceWarned) {
                        ToastUtil.showResMessage(R.string.bluetooth_interfered);
                        interferenceWarned = true;
                    }
                }
                break;
            case 2:
                // 提示佩戴主耳机
                if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.CALL_RECORD) {
                    if (!wearWarned) {
                        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
                        if (headset != null) {
                            MasterSlaveType masterType = headset.getMasterSlave();
                            if (MasterSlaveType.Left == masterType) {
                                ToastUtil.showResMessage(R.string.suggest_to_wear_left);
                            } else if (MasterSlaveType.Right == masterType) {
                                ToastUtil.showResMessage(R.string.suggest_to_wear_right);
                            }
                        }
                        // The flag is set even when no headset is known or its master side is
                        // neither Left nor Right, so no wear hint follows later in the same show.
                        wearWarned = true;
                    }
                } else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.MIC_RECORD) {
                    if (!wearWarned) {
                        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
                        if (headset != null) {
                            MasterSlaveType masterType = headset.getMasterSlave();
                            if (MasterSlaveType.Left == masterType) {
                                ToastUtil.showResMessage(R.string.suggest_to_wear_left);
                            } else if (MasterSlaveType.Right == masterType) {
                                ToastUtil.showResMessage(R.string.suggest_to_wear_right);
                            }
                        }
                        wearWarned = true;
                    }
                }
                break;
            case 3:
                // 网络不佳
                if (isRecognizing() && RecordingNetworkMonitor.tryAcquireReport(2)) {
                    AppLogger.logDebug(TAG, "悬浮窗展示网络不佳提示");
                    ToastUtil.showResMessage(R.string.common_network_poor_hint);
                    // Same gate as the no-network case, using state 2 with tryAcquireReport and
                    // reportStateIfCurrent.
                    RecordingNetworkMonitor.reportStateIfCurrent(2);
                }
                break;
            case 4:
            case 5:
            case 6:
                // 语音转写失败：根据当前面板类型提示
                if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.CALL_RECORD) {
                    // Call recording uses record_asr_error, while the other caption sessions use
                    // text_transfer_failed. All of them share the single asrErrorShown flag, and
                    // the toast is skipped when the recognizer is missing or
                    // isCallRecordDisabled() is true.
                    BaseAsrRecognizerService thirdRecognizerService = HeadSetSpeechController
                            .getInstance().getCallRecognizerService();
                    if (thirdRecognizerService != null && !thirdRecognizerService.isCallRecordDisabled()
                            && !asrErrorShown) {
                        ToastUtil.showResMessage(R.string.record_asr_error);
                        asrErrorShown = true;
                    }
                } else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.MUSIC_RECORD) {
                    BaseAsrRecognizerService captionService = HeadSetSpeechController.getInstance().getCaptionRecognizer();
                    if (captionService != null) {
                        if (!captionService.isCallRecordDisabled() && !asrErrorShown) {
                            ToastUtil.showResMessage(R.string.text_transfer_failed);
                            asrErrorShown = true;
                        }
                    }
                } else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.MIC_RECORD) {
                    BaseAsrRecognizerService micService = HeadSetSpeechController.getInstance().getMicRecognizer();
                    if (micService != null) {
                        if (!micService.isCallRecordDisabled() && !asrErrorShown) {
                            ToastUtil.showResMessage(R.string.text_transfer_failed);
                            asrErrorShown = true;
                        }
                    }
                }else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.ON_SITE_RECORD) {
                    OnSiteRecognizerService recognizerService = HeadSetSpeechController.getInstance().getOnSiteRecognizer();
                    if (recognizerService != null) {
                        if (!recognizerService.isCallRecordDisabled() && !asrErrorShown) {
                            ToastUtil.showResMessage(R.string.text_transfer_failed);
                            asrErrorShown = true;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sticky subscription with priority 2, delivered on the main thread. Registration happens in
     * the constructor, so a sticky event posted earlier is delivered as soon as the singleton is
     * created. Codes 9007 and 9009 both queue message 1, 9610 queues message 3 and 9001 queues
     * message 2, each 200 ms later. Code 9004 sets the view's marking flag when the payload state
     * is 1.
     */
    @Subscribe(priority = 2, sticky = true, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventPayload> message) {
        if (message.getCode() == 9007) {
            AppLogger.logDebug(TAG, "dial trans is over");
            handler.sendEmptyMessageDelayed(1, 200);
        } else  if (message.getCode() == 9009) {
            AppLogger.logDebug(TAG, "hide float");
            handler.sendEmptyMessageDelayed(1, 200);
        } else if (message.getCode() == 9610) {

            // 通知悬浮窗折叠为小球模式
            AppLogger.logDebug(TAG, "collapse float to mini ball");
            handler.sendEmptyMessageDelayed(3, 200);
        } else if (message.getCode() == 9001){
            AppLogger.logDebug(TAG, "record start");
            handler.sendEmptyMessageDelayed(2, 200);

        } else if (message.getCode() == 9004){
            // A 9004 message is expected to carry a RecordStateNotifier payload; a null payload is
            // ignored.
            RecordStateNotifier notifier = (RecordStateNotifier)message.getPayload();
            if (notifier != null){
                notifier.getState();
                if (floatView != null){
                    floatView.setMarking(notifier.getState() == 1);
                }
            }
        }
    }

    /**
     * 折叠为录音小球模式：隐藏悬浮窗并显示录音小球
     */
    private void collapseToMiniBall() {
        // Only the four caption-style statuses count as recording, so translation and offline
        // sessions collapse to a ball without the timer.
        AppLogger.logDebug(TAG, "collapseToMiniBall");
        // 根据当前录音状态设置 recording 标记
        boolean isRecording = false;
        RecoStatus recoStatus = HeadSetSpeechController.getInstance().getRecoStatus();
        if (recoStatus == RecoStatus.CALL_RECORD || recoStatus == RecoStatus.MUSIC_RECORD
                || recoStatus == RecoStatus.MIC_RECORD || recoStatus == RecoStatus.ON_SITE_RECORD) {
            isRecording = true;
        }
        FloatCaptionManager.getInstance().setRecording(isRecording);
        if (isRecording) {
            // The timer chain is posted, so its first tick runs after removeFloatView and
            // showFloat below. By then showing has already been cleared when the panel was
            // attached.
            startTimeUpdates();
        }
        removeFloatView();
        FloatCaptionManager.getInstance().showFloat();
    }

    /**
     * 横屏，悬浮窗布局
     */
    private LayoutParams createHorizontalParams(Context context) {
        // The landscape panel spans 92% of the longer side and is centered. For a 2400-pixel side
        // the width is 2208 and x is (2400 - 2208) / 2 = 96.
        LayoutParams layoutParams = createBaseLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        int screenHeight = DensityUtils.getScreenHeight(context);
        AppLogger.logDebug(TAG, "createHorizontalParams: screenWidth = [" + screenWidth + "], " +
                "screenHeight = [" + screenHeight + "]");
        int maxScreenSize = Math.max(screenWidth, screenHeight);
        layoutParams.width = (int) (maxScreenSize * 0.92);
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        int positionX = (maxScreenSize - layoutParams.width) / 2;
        layoutParams.x = positionX;
        // height is still WRAP_CONTENT (-2) at this point, so y works out to screenHeight + 2; for
        // example, 1082 for a height of 1080.
        layoutParams.y = screenHeight - layoutParams.height;
        // Saves the panel's right edge and y as the float button point; the portrait layout later
        // reads the saved Y back.
        SettingsCache.getInstance().putInt("FloatButtonPointX", layoutParams.x + layoutParams.width);
        SettingsCache.getInstance().putInt("FloatButtonPointY", layoutParams.y);
        return layoutParams;
    }

    /**
     * A rotation of -1 means the orientation is taken from the configuration. Otherwise the
     * explicit Surface rotation decides it, and screenRotation is normalized to ROTATION_90 or
     * ROTATION_0. The view class is chosen only when floatView is null, so an existing view is
     * reused as it is.
     */
    private LayoutParams createParams(int rotation) {
        LayoutParams layoutParams;
        int screenWidth = DensityUtils.getScreenWidth(BaseApp.getAppContext());
        int screenHeight = DensityUtils.getScreenHeight(BaseApp.getAppContext());
        if (-1 == rotation) {
            int ori = ViaFlyApp.getInstance().getResources().getConfiguration().orientation;
            AppLogger.logDebug(TAG, "createParams: ori = [" + ori + "]");
            // Landscape is used only when the configuration says landscape and the measured width
            // is at least the height; otherwise the vertical layout is used.
            if (ori == Configuration.ORIENTATION_LANDSCAPE && screenWidth >= screenHeight) {
                FloatViewManager.screenRotation = Surface.ROTATION_90;
                if (floatView == null) {
                    floatView = new HorizontalFloatView(ViaFlyApp.getInstance());
                }
                layoutParams = createHorizontalParams(ViaFlyApp.getInstance());
            } else {
                FloatViewManager.screenRotation = Surface.ROTATION_0;
                if (floatView == null) {
                    floatView = new VerticalFloatView(ViaFlyApp.getInstance());
                }
                layoutParams = createVerticalParams(ViaFlyApp.getInstance());
            }
        } else {
            AppLogger.logDebug(TAG, "createParams: rotation = [" + rotation + "]");
            // For example, ROTATION_270 gives the horizontal view with screenRotation ROTATION_90,
            // and ROTATION_180 gives the vertical view with ROTATION_0.
            if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                FloatViewManager.screenRotation = Surface.ROTATION_90;
                if (floatView == null) {
                    floatView = new HorizontalFloatView(ViaFlyApp.getInstance());
                }
                layoutParams = createHorizontalParams(ViaFlyApp.getInstance());
            } else {
                FloatViewManager.screenRotation = Surface.ROTATION_0;
                if (floatView == null) {
                    floatView = new VerticalFloatView(ViaFlyApp.getInstance());
                }
                layoutParams = createVerticalParams(ViaFlyApp.getInstance());
            }
        }
        return layoutParams;
    }

    /**
     * 竖屏，悬浮窗布局
     */
    private LayoutParams createVerticalParams(Context context) {
        // The portrait panel spans 98% of the shorter side and starts near the left edge. For a
        // side of 1080, the width is 1058, limitWidth is 21 and x is 10.
        LayoutParams layoutParams = createBaseLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        int screenHeight = DensityUtils.getScreenHeight(context);
        AppLogger.logDebug(TAG, "createVerticalParams: screenWidth = [" + screenWidth + "], " +
                "screenHeight = [" + screenHeight + "]");
        int minScreenSize = Math.min(screenWidth, screenHeight);
        layoutParams.width = (int) (minScreenSize * 0.98);
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        // The saved Y is reused only when it is non-zero and at most half the display height. For
        // example, with a 2340 display maxY is 1170, so a saved 1500 is replaced by 1170 and saved
        // again.
        int positionY = SettingsCache.getInstance().getInt("FloatButtonPointY");
        int maxY = (int) (DensityUtils.getDisplayHeight(context) * 0.5);
        AppLogger.logDebug(TAG, "positionY:" + positionY);
        if (positionY == 0 || positionY > maxY) {
            layoutParams.y = (int) (DensityUtils.getDisplayHeight(context) * 0.5);
            SettingsCache.getInstance().putInt("FloatButtonPointY", layoutParams.y);
        } else {
            layoutParams.y = positionY;
        }
        int limitWidth = (int) (minScreenSize * 0.02);
        layoutParams.x = limitWidth / 2;
        // Saves the panel's right edge: 10 + 1058 = 1068 in the example above.
        SettingsCache.getInstance().putInt("FloatButtonPointX", layoutParams.x + layoutParams.width);
        return layoutParams;
    }

    /**
     * Returns null when no recognizer is found for the status or its duration is not positive, so
     * the caller leaves the ball's time text unchanged.
     */
    private String getRecordingTimeText() {
        RecoStatus recoStatus = HeadSetSpeechController.getInstance().getRecoStatus();
        long duration = 0;
        if (recoStatus == RecoStatus.CALL_RECORD) {
            CallRecognizerService service = HeadSetSpeechController.getInstance().getCallRecognizerService();
            if (service != null) {
                duration = service.getDuration();
            }
        } else if (recoStatus == RecoStatus.MUSIC_RECORD) {
            CaptionRecognizerService service = HeadSetSpeechController.getInstance().getCaptionRecognizer();
            if (service != null) {
                duration = service.getDuration();
            }
        } else if (recoStatus == RecoStatus.MIC_RECORD) {
            MicRecognizerService service = HeadSetSpeechController.getInstance().getMicRecognizer();
            if (service != null) {
                duration = service.getDuration();
            }
        } else if (recoStatus == RecoStatus.ON_SITE_RECORD) {
            OnSiteRecognizerService service = HeadSetSpeechController.getInstance().getOnSiteRecognizer();
            if (service != null) {
                duration = service.getDuration();
            }
        }
        if (duration > 0) {
            return DateUtil.formatDurationHms((int) duration);
        }
        return null;
    }

    /**
     * Undoes showFloatView: first the listeners and the recorder's sentence id, then the view, the
     * receiver, the network listener and the exception manager. It can be called when nothing is
     * shown.
     */
    public void removeFloatView() {
        RecorderManager.getInstance().removeRecordListener(recognizerListener);
        RecorderManager.getInstance().setSentenceId("");
        RecorderManager.getInstance().removeTextCallback(sentenceIdListener);

        if (windowManager == null) {
            windowManager = (WindowManager) ViaFlyApp.getInstance()
                    .getSystemService(Context.WINDOW_SERVICE);
        }

        try {
            if (floatView != null) {
                // floatView and showing are reset only after a real detach. A view that exists but
                // was never attached is kept and reused by the next createParams.
                if (floatView.getParent() != null) {
                    if (windowManager != null) {
                        windowManager.removeView(floatView);
                        floatView = null;
                        showing = false;
                    }
                }
                // Runs whenever a view exists, attached or not. Unregistering a receiver that is
                // not registered throws IllegalArgumentException, which the catch below logs.
                BaseApp.getAppContext().unregisterReceiver(rotationReceiver);
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        }

        RecordingNetworkMonitor.removeListener(rotationCallback);

        // Destroyed and nulled, so error codes and prompts stop until the next showFloatView
        // creates a new manager.
        if (exceptionManager != null) {
            exceptionManager.destroy();
            exceptionManager = null;
        }
    }

    /**
     * True only for the four caption statuses when a recognizer is present and its
     * isCallRecordDisabled() is false. These are the cases where updateFloatData shows sentences,
     * and this result gates the network hints.
     */
    private boolean isRecognizing() {
        if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.CALL_RECORD) {
            BaseAsrRecognizerService recognizer = HeadSetSpeechController.getInstance().getCallRecognizerService();
            return recognizer != null && !recognizer.isCallRecordDisabled();
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.MUSIC_RECORD) {
            BaseAsrRecognizerService recognizer = HeadSetSpeechController.getInstance().getCaptionRecognizer();
            return recognizer != null && !recognizer.isCallRecordDisabled();
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.MIC_RECORD) {
            BaseAsrRecognizerService recognizer = HeadSetSpeechController.getInstance().getMicRecognizer();
            return recognizer != null && !recognizer.isCallRecordDisabled();
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == RecoStatus.ON_SITE_RECORD) {
            OnSiteRecognizerService recognizer = HeadSetSpeechController.getInstance().getOnSiteRecognizer();
            return recognizer != null && !recognizer.isCallRecordDisabled();
        }
        return false;
    }

    /**
     * Rebuilds the panel after a configuration change, so its layout follows the new orientation.
     */
    private class ScreenRotationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The panel is first rebuilt from the configuration orientation, then rebuilt again
            // below with the rotation read from the display. If no WindowManager or display is
            // available, the first rebuild stands.
            getInstance().removeFloatView();
            FloatViewManager.getInstance().showFloatViewAuto();
            if (getWindowManager() == null) {
                return;
            }
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            if (defaultDisplay == null) {
                return;
            }
            int rotation;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API 30, the rotation is taken from the text after ", rotation " in the
                // display's string form. If that text is absent, indexOf returns -1 and start
                // becomes 10. Any parse or range failure falls back to getRotation().
                String display = defaultDisplay.toString();
                String query = ", rotation ";
                try {
                    int start = display.indexOf(query) +
                            query.length();
                    // Reads exactly one character, which covers the single-digit Surface rotation
                    // values 0 to 3.
                    int end = start + "0".length();
                    rotation = Integer.parseInt(
                            display.substring(start, end));
                } catch (Exception e) {
                    AppLogger.logDebug(TAG, "onReceive: error" + Log.getStackTraceString(e));
                    rotation = defaultDisplay.getRotation();
                }
            } else {
                rotation = defaultDisplay.getRotation();
            }
            AppLogger.logDebug(TAG, "onReceive: intent = [" + intent + "], rotation = [" + rotation + "]");
            // Stores the raw rotation only briefly: showFloatView normalizes it through
            // createParams, so 3 (ROTATION_270) becomes ROTATION_90.
            FloatViewManager.screenRotation = rotation;
            // Removing first lets showFloatView attach a view built for the new rotation and
            // register this receiver again.
            removeFloatView();
            showFloatView(rotation);
        }
    }

    private WindowManager getWindowManager() {
        return windowManager;
    }

    /**
     * -1 tells createParams to pick the orientation from the current configuration.
     */
    public void showFloatViewAuto() {
        showFloatView(-1);
    }

    /**
     * A self-reposting one-second tick that updates the ball's time text while the panel is hidden
     * and the caption float is shown. On the first tick where that no longer holds, it clears
     * recording mode and stops. Each call starts its own chain.
     */
    private void startTimeUpdates() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!showing && FloatCaptionManager.getInstance().shown()) {
                    String time = getRecordingTimeText();
                    if (time != null) {
                        FloatCaptionManager.getInstance().updateTimeText(time);
                    }
                    handler.postDelayed(this, 1000);
                } else {
                    FloatCaptionManager.getInstance().setRecording(false);
                }
            }
        });
    }

    private boolean isShowing() {
        return showing;
    }

    private RecordingExceptionManager getExceptionManager() {
        return exceptionManager;
    }

    private BaseFloatView getFloatView() {
        return floatView;
    }

    private Handler getHandler() {
        return handler;
    }



    /**
     * Returns the id last delivered through sentenceIdListener.
     */
    public String getSentenceId() {
        return sentenceId;
    }

    /** 断开 RecorderManager 的录音监听器。 */
    public void detachRecognizer() {
        // Posted so the caption manager and the recorder are touched on the main thread. The panel
        // and the text callback are left in place.
        handler.post(this::detachRecognizerListener);
    }

    private void detachRecognizerListener() {
        FloatCaptionManager.getInstance().setRecording(false);
        RecorderManager.getInstance().removeRecordListener(recognizerListener);
    }

    /**
     * Called through rotationCallback for each network state. The field is read once, so the null
     * check and the call use the same reference.
     */
    private void notifyRecordingError(int state) {
        RecordingExceptionManager mgr = exceptionManager;
        if (mgr != null) {
            mgr.onSessionNetworkChanged(state);
        }
    }

}
