/*
 * Runs every headset recording and translation mode from one controller and keeps the current mode
 * in recoStatus. A start request first asks the matching headset manager to enter its record
 * state. The result callback, posted to the main thread, binds the mode's recognizer service
 * through the shared serviceConnection, and onServiceConnected stores the service with a setter
 * that sets recoStatus and may open a recording screen. Audio frames reach recordDataListener,
 * which copies each one and, on a private handler thread, hands it to the service that recoStatus
 * selects, by channel number. Stopping goes through stopIflyBudsRecord, which switches on
 * recoStatus; the destroy methods unbind, may open the detail screen, clear the service and reset
 * recoStatus. initListeners must run once, through init, so Bluetooth, call, offline-record and
 * foreground events reach this state.
 */
package tws.iflytek.headset.recoder;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.MasterSlaveType;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.PositionType;
import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.classic.BluetoothChangeNotifyMgr;
import com.garritia.bluetooth.classic.DefautBluetoothChangeNotifyListener;
import com.garritia.bluetooth.ctrl.impl.EmptyCommunicationCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyMusicCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyNormalRecordCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyTranslateCtrlListener;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.listener.OnCompleteListener;

import firmwareupdate.FirmwareUpdateTipDialog;

import headset.notification.HeadsetNotificationManager;
import headset.control.TwsSdkControl;

import app.mic.CallRecordManager;
import app.mic.CallTranslationManager;
import app.mic.CaptionRecordManager;
import app.mic.Face2FaceRecordManager;
import app.mic.MicRecordManager;
import app.mic.OfflineRecordManager;
import app.mic.TranslateManager;

import floatview.FloatViewManager;
import audio.AudioRecordManager;
import audio.headset.MixedPlayer;
import listener.AudioListener;
import app.call.HeadsetCallManager;
import app.recording2.AutoRecordController;
import app.util.HandlerProxy;
import analytics.OpCodeManager;
import settings.SettingsCache;
import log.AppLogger;
import cloud.zallario.CloudManager;
import callback.CallbackRegistry;
import lifecycle.ReceiverCallback;

import java.util.HashMap;
import java.util.Map;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.free.talkie.DeviceConnectionListener;
import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.free.talkie.FreeTalkieManager;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.vellalix.VellaLixRecognizerService;
import tws.iflytek.headset.vellalix.ui.CallTranslationRecordingActivity;
import tws.iflytek.headset.captions.CaptionRecognizerService;
import tws.iflytek.headset.captions.CaptionsRecordingActivity;
import tws.iflytek.headset.captions.MicRecognizerService;
import tws.iflytek.headset.captions.OnSiteRecognizerService;
import tws.iflytek.headset.captions.OnSiteRecordingActivity;
import tws.iflytek.headset.detail.ai.manager.AssistantManager;
import tws.iflytek.headset.dialogtrans.DialogTransService;
import tws.iflytek.headset.dialogtrans.view.DialogTransActivity;
import tws.iflytek.headset.facetoface.Face2FaceTranslationActivity;
import tws.iflytek.headset.facetoface.FaceToFaceTransService;
import tws.iflytek.headset.notification.HeadsetIflybudsWidget;
import tws.iflytek.headset.record.ftfdevice.DevicePair;
import tws.iflytek.headset.record.ftfdevice.F2fDeviceType;
import tws.iflytek.headset.veldebex.CallRecognizerService;
import tws.iflytek.headset.veldebex.CaptionsGuidePermissionActivity;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.view.CallRecordingActivity;
import tws.iflytek.headset.service.BaseRecognizerService;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.GlobalState;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.facetoface.FaceToFaceLaunchController;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.releax.RelaxManager;
import tws.iflytek.ui.update.FirmwareUpdateInfoActivity;

/**
 * One instance serves the whole process through getInstance. Its public fields are read and
 * written both on the main thread (service connection callbacks, posted start results) and on the
 * private handler thread (audio routing, MSG_BLUETOOTH_CONTROLL). Only openDetailOnStop,
 * autoUpload and pendingMac are volatile.
 */
public class HeadSetSpeechController {

    private static final String TAG = "HeadSetSpeechController";

    /**
     * What codes for the private handler. handlerCallback dispatches on them. MSG_IN_FOREGROUND
     * and MSG_BLUETOOTH_CONTROLL are sent with a 1000 ms delay, so a later event can remove them
     * before they run.
     */
    private static final int MSG_STOP_CALL_KEEP = 1;
    private static final int MSG_RESUME_RECORD = 2;
    private static final int MSG_IN_FOREGROUND = 3;
    private static final int MSG_BLUETOOTH_CONTROLL = 4;

    /**
     * Created lazily by getInstance. Inner listeners and callbacks reach the controller through
     * getInstance(), so they rely on this being the same object they were registered from.
     */
    public static HeadSetSpeechController instance;

    /**
     * Bound recognizer services, one per mode. Each is filled in onServiceConnected through its
     * setter and nulled by its destroy method. recordDataListener checks each one for null, so
     * frames that arrive before a bind completes are dropped.
     */
    public CallRecognizerService callRecognizerService = null;
    public CaptionRecognizerService captionRecognizerService = null;
    public MicRecognizerService micRecognizerService = null;
    public OnSiteRecognizerService onSiteRecognizerService = null;
    public DialogTransService dialogTransService = null;
    public FaceToFaceTransService faceToFaceService = null;
    public VellaLixRecognizerService vellaLixRecognizerService = null;
    public FirmwareUpdateTipDialog firmwareUpdatePrompt;

    /**
     * Set only in onServiceConnected and cleared by the destroy method or by
     * onServiceDisconnected. destroyCallRecordService and destroyVellaLixService unbind only while
     * their flag is true. The other destroy methods guard unbindService differently and catch the
     * exception it throws for a connection that is not bound.
     */
    public boolean callServiceBound = false;
    public boolean vellaLixServiceBound = false;
    /**
     * Set when startCallRecord's posted work runs. stopCallRecord plays its ring only while this
     * is true and a call record exists, then clears it, so that ring plays at most once per start.
     */
    public boolean callRecordActive;
    /**
     * When true, the next destroy method opens the detail screen of the current record card and
     * clears the flag. stopIflyBudsRecord only ever raises it, and startRecordInView and
     * stopDialogTrans(true) clear it.
     */
    public volatile boolean openDetailOnStop;

    /**
     * safeModeEnabled is the live flag. MSG_BLUETOOTH_CONTROLL leaves a running call record alone
     * while it is on. refreshSafeMode reloads it from the persisted always-setting, and
     * switchSafeMode turns it on or off.
     */
    public PopupWindow safeModePopup;
    public boolean safeModeEnabled;
    // 服务连接后是否进入录音页面
    public boolean needRecordingView = true;

    public boolean isSafeModeOn() {
        return safeModeEnabled;
    }

    /**
     * Only one value is current at a time. OFFLINE_RECORD is set only by OfflineCtrlListener, and
     * isRecordingStatus does not count it.
     */
    public enum RecoStatus {
        Idle,               // 空闲
        CALL_RECORD,        // 电话速记
        MUSIC_RECORD,       // 音乐字幕
        DIALOG_TRAN,        // 对话翻译
        FACE_FACE_TRAN,     // 面对面翻译
        MIC_RECORD,         // 麦克风录音转写
        OFFLINE_RECORD,     // 离线录音
        ON_SITE_RECORD,     // 手机录音转写
        CALL_TRANSLATION    // 通话翻译
    }

    /**
     * 启动面对面翻译前的降噪模式
     */
    public ANCType pendingAncType = null;

    // 当前录音状态
    public RecoStatus recoStatus = RecoStatus.Idle;

    // 语种列表不为空
    public boolean hasLanguage = false;

    /**
     * Snapshot of the headset's offline recording. It is created on the first START_RECORD state
     * and refreshed on each later one; any other state sets it to null.
     */
    public OfflineRecordEntity offlineRecordEntity;
    /**
     * Set as soon as a face-to-face bind is requested, before the service connects, and cleared by
     * stopFaceToFaceTrans. While it is true, any ANC report clears pendingAncType, so the stop
     * path then changes no ANC setting.
     */
    public boolean faceToFaceRunning = false;

    /**
     * switchSafeMode calls this after each change it completes, both when enabling and when
     * disabling.
     */
    public interface SafeModeCallback {
        void onSafeModeConfirmed();
    }

    /**
     * The method is synchronized on the class, so the inner block runs under the same lock. The
     * first call constructs the controller, which starts its handler thread and registers the
     * FreeTalkie listeners; initListeners is not run from here.
     */
    public static synchronized HeadSetSpeechController getInstance() {
        if (instance == null) {
            synchronized (HeadSetSpeechController.class) {
                if (instance == null) {
                    instance = new HeadSetSpeechController();
                }
            }
        }
        return instance;
    }

    /**
     * Only stops the current mode, as a user stop without a detail screen; needRecordingView is
     * left as it is.
     */
    public void resetRecordingView() {
        stopRecord(false);
    }

    /**
     * True for every mode except Idle and OFFLINE_RECORD. The foreground handler uses it to decide
     * whether a permission guide screen on top is covering a live recording.
     */
    public boolean isRecordingStatus() {
        return recoStatus == RecoStatus.CALL_RECORD ||
                recoStatus == RecoStatus.DIALOG_TRAN ||
                recoStatus == RecoStatus.MUSIC_RECORD ||
                recoStatus == RecoStatus.MIC_RECORD ||
                recoStatus == RecoStatus.ON_SITE_RECORD ||
                recoStatus == RecoStatus.FACE_FACE_TRAN ||
                recoStatus == RecoStatus.CALL_TRANSLATION;
    }

    /**
     * Takes the status as an argument because the record-closed callback passes the status the
     * card closed under, which may no longer be recoStatus. ON_SITE_RECORD counts as a translation
     * here.
     */
    public boolean isTranslationStatus(RecoStatus status) {
        return status == RecoStatus.DIALOG_TRAN
                || status == RecoStatus.ON_SITE_RECORD
                || status == RecoStatus.FACE_FACE_TRAN
                || status == RecoStatus.CALL_TRANSLATION;
    }

    /**
     * Same set of modes, applied to recoStatus. onServiceConnected uses it after the setter has
     * run, so the mode that just connected decides whether the started notice is shown.
     */
    public boolean isTranslatingStatus() {
        return recoStatus == RecoStatus.DIALOG_TRAN
                || recoStatus == RecoStatus.ON_SITE_RECORD
                || recoStatus == RecoStatus.FACE_FACE_TRAN
                || recoStatus == RecoStatus.CALL_TRANSLATION;
    }

    public boolean isOfflineRecording() {
        return recoStatus == RecoStatus.OFFLINE_RECORD;
    }

    /**
     * True only while a dialog translation service is set and reports itself running. The
     * record-op handler in initListeners treats this like a running call record and ignores the
     * request.
     */
    public boolean isDialogSpeaking() {
        return dialogTransService != null && dialogTransService.isRunning();
    }

    /**
     * Always passes isFromUser=true. As a result, stopIflyBudsRecord leaves recoStatus for the
     * destroy path to reset, and a call record's wait-continue flag is cleared.
     */
    public void stopRecord(boolean needDetail) {
        stopIflyBudsRecord(needDetail, true);
    }

    public void setDetailOnStop(boolean isOpen) {
        openDetailOnStop = isOpen;
    }

    /**
     * Compares the MAC with pendingMac, ignoring case. A null or empty value on either side gives
     * false, so after pendingMac is cleared no MAC matches.
     */
    public boolean isFreeTalkiePressed(String mac) {
        return isSign(pendingMac, mac);
    }

    /**
     * Reads only the persisted always-choice. A once-only choice made in switchSafeMode is never
     * stored, so calling this replaces it with the stored value.
     */
    public void refreshSafeMode() {
        safeModeEnabled = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.isCallRecordFine");
    }

    /**
     * 音乐字幕页面回调
     */
    private class CaptionsListener extends EmptyMusicCtrlListener {
        // 2.录音开启动作执行后，会回调
        @Override
        public boolean onMusicRecordRegister(final String target, final int type, final int subType) {
            // The SDK callback returns true at once and the work is posted to the main thread,
            // where binding and toasts happen. showRecordError already returns for type 0, so a
            // toast appears only for a failure whose subType is not 100999; any nonzero type still
            // stops here.
            HandlerProxy.getInstance().getMainHandler().post(() -> {
                AppLogger.logVerbose(TAG, " 音乐监听开启：" + (type == 0 ? "成功" : " 失败：" + subType));
                if (100999 != subType) {
                    showRecordError(type, subType);
                }
                // 状态非0表示失败，不进行后续操作
                if (type != 0) {
                    AppLogger.logDebug(TAG, "startCaptionsRecord record err, return");
                    return;
                }

                // Analytics event A0035 carries the Android release string, for example ANDROID14.
                Map<String, Object> map = new HashMap<>();
                map.put("system_version", "ANDROID" + Build.VERSION.RELEASE);
                OpCodeManager.getInstance().onEvent("A0035", map);

                // BIND_AUTO_CREATE creates the service. onServiceConnected then sets MUSIC_RECORD,
                // and only after that are channel-1 frames routed to the captions service.
                Intent intent = new Intent(BaseApp.getAppContext(), CaptionRecognizerService.class);
                BaseApp.getAppContext().bindService(intent, serviceConnection,
                        Context.BIND_AUTO_CREATE);
            });

            return true;
        }
    }

    /**
     * 通话翻译回调
     */
    private class VellaLixListener extends EmptyCommunicationCtrlListener {
        @Override
        public boolean onRecordCallStart(String deviceMac, final int type, final int errCode) {
            // Same pattern as the captions start. The error toast and the bind run on the main
            // thread; a nonzero type stops here; otherwise the call-translation service is bound,
            // and its connection sets CALL_TRANSLATION and vellaLixServiceBound.
            AppLogger.logDebug(TAG, "notifyCallRecordStart: status = [" + type + "]" + ", type = [" + errCode + "]");
            HandlerProxy.getInstance().getMainHandler().post(() -> {
                showRecordError(type, errCode);
                if (type != 0) {
                    AppLogger.logError(TAG, "VellaLixManager\u542f\u52a8\u5f55\u97f3onCallRecordStart: \u8fdb\u5165\u540c\u58f0\u4f20\u8bd1\u5931\u8d25  "
                            + "[status:" + type + ", errCode:" + errCode + "]");
                    AppLogger.logDebug(TAG, "startCallRecord record err, return");
                    return;
                }
                Intent intent = new Intent(BaseApp.getAppContext(), VellaLixRecognizerService.class);
                BaseApp.getAppContext().bindService(intent, serviceConnection,
                        Context.BIND_AUTO_CREATE);

            });
            return true;
        }
    }

    /**
     * 启动面对面模式录音的监听类
     */
    private class FaceToFaceListener extends EmptyNormalRecordCtrlListener {
        /**
         * Start type and triggering device MAC, copied into the face2face intent extras, so the
         * bound service receives how and from where it was started.
         */
        private final int startType;
        private final String startDeviceMac;

        FaceToFaceListener(int startType, String startDeviceMac) {
            this.startType = startType;
            this.startDeviceMac = startDeviceMac;
        }

        @Override
        public boolean onMicRecordStart(String deviceMac, int type, RecordErrorBean errorBean) {
            AppLogger.logDebug(TAG, "onMicRecordStart: status = [" + type + "]" + ", recordErrorBean = [" + errorBean + "]");
            // errorBean can be null. Its number is used for the toast only when it is present, and
            // showRecordError ignores type 0 anyway.
            if (errorBean != null) {
                showRecordError(type, errorBean.getNum());
            }
            // On failure, a face-to-face service that is already set is stopped and no new bind is
            // made.
            if (type != 0) {
                AppLogger.logDebug(TAG, "startFaceToFaceRecord record err, return");
                if (faceToFaceService != null) {
                    faceToFaceService.stop();
                }
                return true;
            }
            Intent intent = new Intent(BaseApp.getAppContext(), FaceToFaceTransService.class);
            intent.putExtra("face2face.start.type", startType);
            intent.putExtra("face2face.start.device.mac", startDeviceMac);
            BaseApp.getAppContext().bindService(intent, serviceConnection,
                    Context.BIND_AUTO_CREATE);
            // Set right after the bind request, before onServiceConnected, so the ANC listener
            // already treats the session as running.
            faceToFaceRunning = true;

            Map<String, Object> map = new HashMap<>();
            map.put("result", "translate");
            OpCodeManager.getInstance().onEvent("A0302", map);
            return true;
        }

        @Override
        public boolean onMicRecordForceStop(String deviceMac) {
            // A force stop from the headset only pauses face-to-face translation, and only while
            // that mode is current. pauseIflyBudsRecord ignores a second pause.
            if (getInstance().getRecoStatus() == RecoStatus.FACE_FACE_TRAN) {
                getInstance().pauseIflyBudsRecord();
            }
            return true;
        }
    }

    /**
     * 通话录音的监听类,录音启动完成时调用
     */
    private class CallRecordListener extends EmptyCommunicationCtrlListener {

        // 3.录音开启动作执行后，会回调
        @Override
        public boolean onRecordCallStart(String mac, final int type, final int subType) {
            // Logs the start result. The two settings below are written before the result is
            // known.
            AppLogger.logDebug(TAG, "notifyCallRecordStart: status = [" + type + "]" + ", type = [" + subType + "]");
            // Writes purpose and list index 0, the same values startRecord stores for CALL_RECORD,
            // MUSIC_RECORD and MIC_RECORD.
            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_PURPOSE", 0);
            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 0);
            // The error toast and onCallRecordStartResult run on the main thread. On success,
            // onCallRecordStartResult binds CallRecognizerService.
            HandlerProxy.getInstance().getMainHandler().post(() -> {
                showRecordError(type, subType);
                onCallRecordStartResult(type);
            });
            // Removes the start listener right after the first callback. The posted work still
            // runs, because it has captured type and subType.
            CallRecordManager.getInstance().removeStartListener();
            return true;
        }
    }

    /**
     * 离线录音回调
     */
    private class OfflineCtrlListener extends EmptyOfflineCtrlListener {
        @Override
        public void offlineRecordState(String deviceMac, boolean isSuccess, HeadSetBean headSetBean, RecordState recordState, int timeLength, int frame, String phoneNum, int freeSpace, OfflineType type, long updateTime) {
            AppLogger.logError(TAG, "offlineRecordState:" + (recordState != null ? recordState.name : "null"));
            // Every state goes to RecorderManager first, so its listeners see it before recoStatus
            // changes below.
            RecorderManager.getInstance().notifyOfflineRecordState(isSuccess, headSetBean, recordState, timeLength, frame, phoneNum, freeSpace, type);
            // START_RECORD takes over. A running call, caption, mic, on-site or face-to-face mode
            // is stopped with the detail screen requested, and then OFFLINE_RECORD becomes
            // current. DIALOG_TRAN and CALL_TRANSLATION are not in that list and are not stopped
            // here.
            if (recordState == RecordState.START_RECORD) {
                if (recoStatus == RecoStatus.CALL_RECORD
                        || recoStatus == RecoStatus.MUSIC_RECORD
                        || recoStatus == RecoStatus.MIC_RECORD
                        || recoStatus == RecoStatus.ON_SITE_RECORD
                        || recoStatus == RecoStatus.FACE_FACE_TRAN) {
                    HeadSetSpeechController.this.stopRecord(true);
                }
                FloatViewManager.getInstance().showRecordingBallOnly();
                recoStatus = RecoStatus.OFFLINE_RECORD;
                notifyStatusChange();
                HeadsetNotificationManager.getInstance().cancelCallNotification(BaseApp.getAppContext());
                // The same entity is reused across repeated START_RECORD callbacks; only the
                // headset, the offline type and the duration are refreshed.
                if (offlineRecordEntity == null) {
                    offlineRecordEntity = new OfflineRecordEntity();
                }
                offlineRecordEntity.setHeadSetBean(headSetBean);
                offlineRecordEntity.setOfflineType(type);
                offlineRecordEntity.setTimeLength(timeLength);
            } else {
                recoStatus = RecoStatus.Idle;
                FloatViewManager.getInstance().detachRecognizer();
                offlineRecordEntity = null;
            }
        }
    }

    public HeadSetSpeechController() {
        // The controller owns a dedicated HandlerThread. handler runs posted start requests, audio
        // routing and the delayed messages in the order they were sent, off the main thread.
        HandlerThread handlerThread = new HandlerThread("HeadSetSpeechController");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), handlerCallback);
        // recordDataListener and handlerCallback are field initialisers, which run before this
        // constructor body, so both exist here. The listener reads handler only when a frame
        // arrives, after the assignment above.
        AudioRecordManager.getInstance().setListener(recordDataListener);
        // These FreeTalkie events mark the stick's function key. A disconnect event records the
        // MAC as pressed and tries the long-press start; a connect event for the same MAC, which
        // the log calls the key release, clears it.
        FreeTalkieManager.getInstance().addListener(TAG, new DeviceConnectionListener() {
            @Override
            public void onDeviceConnected(String mac) {
                if (isSign(pendingMac, mac)) {
                    pendingMac = null;
                    AppLogger.logDebug(TAG, "翻译棒功能键已松开，取消待启动输入 mac=" + mac);
                }
            }

            @Override
            public void onDeviceDisconnected(String mac) {
                pendingMac = mac;
                onFreeTalkieLongPress(mac);
            }
        });
        // A real disconnection of the stick clears its startup cache and any pending press for
        // that MAC, so a press cannot outlive the connection.
        FreeTalkieConnectionManager.getInstance().addListener(TAG, new FreeTalkieConnectionManager.StateListener() {
            @Override
            public void onDisconnected(String mac) {
                FreeTalkieManager.getInstance().clearStartupCache(mac);
                if (isSign(pendingMac, mac)) {
                    pendingMac = null;
                    AppLogger.logDebug(TAG, "翻译棒断开，清除按键按下状态 mac=" + mac);
                }
            }
        });
    }

    // 自动上传
    public volatile boolean autoUpload = true;

    /**
     * Queues the card for cloud upload only while autoUpload is set. startRecordInView sets
     * autoUpload back to true on every start, so setAutoUpload(false) lasts until the next start.
     */
    public void autoUploadRecord(RecordCardEntity recordCardEntity) {
        AppLogger.logVerbose(TAG, "autoUploadRecord: " + autoUpload + " entity: " + recordCardEntity);
        if (autoUpload) {
            CloudManager.getInstance().addUploadEntity(recordCardEntity, null);
        }
    }

    /**
     * 翻译棒功能键按下的设备 mac
     */
    public volatile String pendingMac;

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @SuppressWarnings("all")
    public final boolean isSign(String btnId, String currMac) {
        if (TextUtils.isEmpty(btnId)) {
            return false;
        }
        if (TextUtils.isEmpty(currMac)) {
            return false;
        }
        return btnId.equalsIgnoreCase(currMac);
    }

    public final void onFreeTalkieLongPress(String mac) {
        // Returns when ActivityTaskManager's flag is set, which the log describes as the app not
        // being in the foreground.
        if (ActivityTaskManager.getInstance().getFlag()) {
            AppLogger.logDebug(TAG, "FreeTalkie长按忽略：App不在前台，mac=" + mac);
            return;
        }
        // During a face-to-face session the press is left to that session, so it cannot start a
        // second one.
        if (getRecoStatus() == RecoStatus.FACE_FACE_TRAN) {
            AppLogger.logDebug(TAG, "FreeTalkie长按交由当前面对面翻译处理，mac=" + mac);
            return;
        }
        // FaceToFaceLaunchController needs a BaseActivity, so any other top screen, or none, drops
        // the press.
        Activity topActivity = ActivityTaskManager.getInstance().getTopActivity();
        if (!(topActivity instanceof BaseActivity)) {
            AppLogger.logDebug(TAG, "FreeTalkie长按忽略：当前页面不支持启动，mac=" + mac);
            return;
        }
        AppLogger.logDebug(TAG, "点击-翻译棒-功能键长按启动面对面翻译");
        FaceToFaceLaunchController.startFreeTalkieTranslation((BaseActivity) topActivity, mac);
    }


    /**
     * Runs on the handler thread. It returns false, so Handler would also call its own
     * handleMessage, which this plain Handler does not override.
     */
    public final Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STOP_CALL_KEEP:
                    // destroyCallRecordService also removes any further MSG_STOP_CALL_KEEP, so one
                    // queued message cannot trigger a second teardown.
                    destroyCallRecordService();
                    break;

                case MSG_RESUME_RECORD:
                    resumeIflyBudsRecord();
                    break;

                case MSG_IN_FOREGROUND:
                    // Runs 1000 ms after onReceiverStart unless onReceiverStop removed it first.
                    // The UI work moves to the main thread.
                    HandlerProxy.getInstance().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            HeadsetIflybudsWidget.refreshWidgets();
                            // Opens the current recording screen unless a recording screen is
                            // already on top, or the permission guide screen is on top while a
                            // mode is running.
                            if (ActivityTaskManager.getInstance().isRecordingActivityTop()) {
                                AppLogger.logDebug(TAG, "MSG_IN_FOREGROUND: 录音页面已在前台，无需跳转");
                            } else {
                                Activity topActivity = ActivityTaskManager.getInstance().getTopActivity();

                                if (topActivity != null && CaptionsGuidePermissionActivity.class.getSimpleName().equals(topActivity.getClass().getSimpleName()) && isRecordingStatus()) {
                                    AppLogger.logDebug(TAG, "MSG_IN_FOREGROUND: 录音页面已申请权限，无需跳转");
                                } else {
                                    AppLogger.logDebug(TAG, "MSG_IN_FOREGROUND: 录音页面不在前台，跳转");
                                    IntentFactory.startCurrentRecording();
                                }
                            }
                        }
                    });


                    break;

                case MSG_BLUETOOTH_CONTROLL:
                    // Runs 1000 ms after one of the paired earbuds' audio state changed to 10 (see
                    // initListeners). It first marks the call dialog as no longer coming.
                    HeadsetCallManager.getInstance().setDialogComing(false);
                    // A running call record is left alone while safe mode is on.
                    if (hasCallRecord() && getInstance().isSafeModeOn()) {
                        break;
                    }
                    if (getRecoStatus() != RecoStatus.Idle) {
                        // The four audio modes resume after a pause unless a call is active.
                        // Removing the message first leaves at most one resume queued, and
                        // resumeIflyBudsRecord does nothing unless paused is set.
                        if (isAudioRecording()) {
                            if (HeadsetCallManager.getInstance().isDialogActive()) {
                                break;
                            }
                            handler.removeMessages(MSG_RESUME_RECORD);
                            handler.sendEmptyMessage(MSG_RESUME_RECORD);
                        } else {
                            // Other active modes are stopped. The RecordingManager code depends on
                            // whether Bluetooth is off, whether isConnected2 is true, or neither.
                            // stopIflyBudsRecord(false, false) then also resets recoStatus to
                            // Idle, because neither the detail flag nor the user flag is set.
                            if (!DeviceManager.getInstance().isBluetoothOn()) {
                                RecordingManager.getInstance().stopRecording(5);
                            } else if (TwsSdkControl.getInstance().isConnected2()) {
                                RecordingManager.getInstance().stopRecording(7);
                            } else {
                                RecordingManager.getInstance().stopRecording(2);
                            }
                            stopIflyBudsRecord(false, false);
                        }
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * The four modes that pauseIflyBudsRecord and resumeIflyBudsRecord act on. CALL_RECORD,
     * DIALOG_TRAN and CALL_TRANSLATION are excluded, so a dropped audio channel stops those
     * instead.
     */
    public final boolean isAudioRecording() {
        boolean isAudioRecords = recoStatus == RecoStatus.MUSIC_RECORD
                || recoStatus == RecoStatus.MIC_RECORD
                || recoStatus == RecoStatus.ON_SITE_RECORD
                || recoStatus == RecoStatus.FACE_FACE_TRAN;
        return isAudioRecords;

    }

    /**
     * Final and assigned in the constructor. It serves the posted start work, audio routing and
     * the what-code messages.
     */
    public final Handler handler;
    /**
     * Guard shared by pause and resume, so each acts only on a real change of state.
     * startRecordInView sets it back to false on every start.
     */
    public boolean paused;
    /**
     * Per-channel frame counters used only to limit the verbose log; they are never reset. Logging
     * happens whenever either counter is a nonzero multiple of 100. For example, while
     * channelOneCount sits at 100, every channel-2 frame logs until another channel-1 frame
     * arrives.
     */
    public long channelTwoCount = 0;
    public long channelOneCount = 0;

    public AudioListener recordDataListener = new AudioListener() {
        @Override
        public void onAudioFrame(final int channelNo, final byte[] mData) {

            // Each frame is posted to the handler thread, so routing uses whatever recoStatus
            // holds when the runnable runs, not when the frame arrived. Every service gets its own
            // copy, so later changes to mData by the caller do not reach queued audio.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (channelNo == 2) {
                        channelTwoCount++;
                    }
                    if (channelNo == 1) {
                        channelOneCount++;
                    }
                    if (channelTwoCount % 100 == 0 && channelTwoCount != 0 || (channelOneCount != 0 && channelOneCount % 100 == 0)) {
                        AppLogger.logVerbose(TAG, "HeadSetSpeechController  onRecordData channel :" + channelNo + ", mStatus:" + recoStatus);
                    }
                    // Call record: channel 2 goes to enqueueAudio, channel 1 to
                    // enqueueEncodedAudio, and any other channel to both. A NullPointerException
                    // from the service is logged and the frame dropped, which keeps the handler
                    // thread running.
                    if (recoStatus == RecoStatus.CALL_RECORD) {
                        try {
                            if (callRecognizerService != null) {
                                byte[] temp = new byte[mData.length];
                                System.arraycopy(mData, 0, temp, 0, mData.length);
                                if (channelNo == 2) {
                                    callRecognizerService.enqueueAudio(temp);
                                } else if (channelNo == 1) {
                                    callRecognizerService.enqueueEncodedAudio(temp);
                                } else {
                                    callRecognizerService.enqueueAudio(temp);
                                    callRecognizerService.enqueueEncodedAudio(temp);
                                }
                            }
                        } catch (NullPointerException e) {
                            AppLogger.logErrorThrowable(TAG, "", e);
                        }

                    } else if (recoStatus == RecoStatus.MUSIC_RECORD) {
                        if (captionRecognizerService != null) {
                            if (channelNo == 1) {
                                byte[] temp = new byte[mData.length];
                                System.arraycopy(mData, 0, temp, 0, mData.length);
                                captionRecognizerService.enqueueEncodedAudio(temp);
                            }
                        }
                    } else if (recoStatus == RecoStatus.MIC_RECORD) {
                        if (micRecognizerService != null) {
                            if (channelNo == 2) {
                                byte[] temp = new byte[mData.length];
                                System.arraycopy(mData, 0, temp, 0, mData.length);
                                micRecognizerService.enqueueAudio(temp);
                            }
                        }
                    } else if (recoStatus == RecoStatus.ON_SITE_RECORD) {
                        if (onSiteRecognizerService != null) {
                            if (channelNo == 0) {
                                byte[] temp = new byte[mData.length];
                                System.arraycopy(mData, 0, temp, 0, mData.length);
                                onSiteRecognizerService.enqueueAudio(temp);
                            }
                        }
                    } else if (recoStatus == RecoStatus.DIALOG_TRAN) {
                        if (dialogTransService != null) {
                            byte[] temp = new byte[mData.length];
                            System.arraycopy(mData, 0, temp, 0, mData.length);
                            if (channelNo == 2) {
                                dialogTransService.sendMicData(temp);
                            } else if (channelNo == 1) {
                                dialogTransService.sendSpeakerData(temp);
                            }
                        }
                    } else if (recoStatus == RecoStatus.FACE_FACE_TRAN) {
                        if (faceToFaceService != null) {
                            byte[] temp = new byte[mData.length];
                            System.arraycopy(mData, 0, temp, 0, mData.length);
                            HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
                            if (headsetEntity != null) {
                                if (faceToFaceService.isMineSpeaking() && checkHeadsetPosition(headsetEntity)) {
                                    byte[] silenceData = new byte[temp.length];
                                    faceToFaceService.postAudio(silenceData);
                                } else {
                                    faceToFaceService.postAudio(temp);
                                }
                            } else {
                                faceToFaceService.postAudio(new byte[temp.length]);
                            }
                        }
                    } else if (recoStatus == RecoStatus.CALL_TRANSLATION) {
                        if (vellaLixRecognizerService != null) {
                            byte[] temp = new byte[mData.length];
                            System.arraycopy(mData, 0, temp, 0, mData.length);
                            if (channelNo == 16) {
                                if (!HeadsetManager.getInstance().hasDetection2()) {
                                    vellaLixRecognizerService.enqueueAudio(temp);
                                } else {
                                    HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
                                    if (headsetEntity != null && headsetEntity.getLeftPosition() == PositionType.InEar) {
                                        vellaLixRecognizerService.enqueueAudio(temp);
                                    } else {
                                        vellaLixRecognizerService.enqueueAudio(new byte[temp.length]);
                                    }
                                }
                            } else if (channelNo == 1) {
                                vellaLixRecognizerService.enqueueEncodedAudio(temp);
                            }
                        }
                    }
                }
            });
        }
    };

    // 主耳已知且不在耳中时返回 true
    public static boolean checkHeadsetPosition(HeadsetEntity headsetEntity) {
        // The result depends on the master earbud only. For example, master Left with the left
        // earbud InEar gives false; master Right with an unknown (null) right position gives
        // false; a master that is neither Left nor Right gives false; master Left with the left
        // earbud out of the ear gives true.
        PositionType positionType = null;
        MasterSlaveType masterSlaveType = headsetEntity.getMasterSlave();
        if (MasterSlaveType.Left == masterSlaveType) {
            positionType = headsetEntity.getLeftPosition();
        } else if (MasterSlaveType.Right == masterSlaveType) {
            positionType = headsetEntity.getRightPosition();
        }

        if (positionType == null || positionType == PositionType.InEar) {
            return false;
        }

        return true;
    }

    /**
     * One connection object serves every bind, so each callback picks its branch by the component
     * class name. Android calls onServiceConnected on the main thread.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (CallRecognizerService.class.getName().equals(name.getClassName())) {

                // callServiceBound becomes true only here, so destroyCallRecordService unbinds
                // only after this connection has arrived.
                RecordingManager.getInstance().setWaitContinue(true);
                callServiceBound = true;
                BaseRecognizerService.LocalBinder localBinder = (BaseRecognizerService.LocalBinder) service;
                AppLogger.logVerbose(TAG, "mVeldeBexManager 赋值 onServiceConnected:" + HeadsetManager.getInstance().getDeviceType2());
                // start() runs before setCallRecognizerService. Frames are routed to this service
                // only once the setter has made CALL_RECORD current.
                callRecognizerService = (CallRecognizerService) localBinder.getService();
                callRecognizerService.start();
                setCallRecognizerService(callRecognizerService);
                // 如果是启动界面未完成触发通话记录，不启动记录页面
                if (ActivityTaskManager.getInstance().hasActivity(TwsHomeActivity.class.getName())) {
                    if (needRecordingView) {
                        Intent intent = new Intent(BaseApp.getAppContext(), CallRecordingActivity.class);
                        AndroidUtil.startActivity(intent, false);
                    }
                } else {
                    AppLogger.logVerbose(TAG, "启动流程未完成，不进入转写界面");
                }
                AppLogger.logDebug("CallRecognizerService", "service onServiceConnected");
            } else if (CaptionRecognizerService.class.getName().equals(name.getClassName())) {
                BaseRecognizerService.LocalBinder localBinder = (BaseRecognizerService.LocalBinder) service;
                AppLogger.logVerbose(TAG, "mMusicRecognizerService 赋值 onServiceConnected");

                captionRecognizerService = (CaptionRecognizerService) localBinder.getService();

                // Here the setter runs before start(), so MUSIC_RECORD is already current when the
                // service begins.
                setCaptionRecognizer(captionRecognizerService);
                captionRecognizerService.start();
                if (needRecordingView) {
                    Intent intent = new Intent(BaseApp.getAppContext(), CaptionsRecordingActivity.class);
                    AndroidUtil.startActivity(intent, false);
                }
            } else if (DialogTransService.class.getName().equals(name.getClassName())) {
                DialogTransService.ServiceBinder localBinder = (DialogTransService.ServiceBinder) service;
                AppLogger.logVerbose(TAG, "DialogTransService 赋值 onServiceConnected");
                dialogTransService = localBinder.getService();
                setDialogTransService(dialogTransService);
                // setDialogTransService makes DIALOG_TRAN current before startRecord, so mic and
                // speaker frames are routed from the moment recording starts.
                dialogTransService.startRecord();
                if (needRecordingView) {
                    Intent intent = new Intent(BaseApp.getAppContext(), DialogTransActivity.class);
                    AndroidUtil.startActivity(intent, false);
                }
            } else if (MicRecognizerService.class.getName().equals(name.getClassName())) {
                BaseRecognizerService.LocalBinder localBinder = (BaseRecognizerService.LocalBinder) service;
                AppLogger.logVerbose(TAG, "MicRecognizerService 赋值 onServiceConnected");
                micRecognizerService = (MicRecognizerService) localBinder.getService();
                setMicRecognizer(micRecognizerService);
                micRecognizerService.start();
                if (needRecordingView) {
                    // Mic recording reuses the captions screen.
                    Intent intent = new Intent(BaseApp.getAppContext(), CaptionsRecordingActivity.class);
                    AndroidUtil.startActivity(intent, false);
                }
            } else if (OnSiteRecognizerService.class.getName().equals(name.getClassName())) {
                BaseRecognizerService.LocalBinder localBinder = (BaseRecognizerService.LocalBinder) service;
                AppLogger.logVerbose(TAG, "OnSiteRecognizeService 赋值 onServiceConnected");
                onSiteRecognizerService = (OnSiteRecognizerService) localBinder.getService();
                setOnSiteRecognizer(onSiteRecognizerService);
                // The on-site service only loads its offline model here. Phone capture was already
                // started by startOnSiteRecord before the bind.
                onSiteRecognizerService.initOfflineModel();
                if (needRecordingView) {
                    Intent intent = new Intent(BaseApp.getAppContext(), OnSiteRecordingActivity.class);
                    AndroidUtil.startActivity(intent, false);
                }
            } else if (FaceToFaceTransService.class.getName().equals(name.getClassName())) {
                BaseRecognizerService.LocalBinder localBinder = (BaseRecognizerService.LocalBinder) service;
                AppLogger.logVerbose(TAG, "FaceToFaceTransService 赋值 onServiceConnected");
                faceToFaceService = (FaceToFaceTransService) localBinder.getService();
                // The face-to-face service is not started here; the setter only makes
                // FACE_FACE_TRAN current.
                setFaceToFaceService(faceToFaceService);
                if (needRecordingView) {
                    Intent intent = new Intent(BaseApp.getAppContext(), Face2FaceTranslationActivity.class);
                    AndroidUtil.startActivity(intent, false);
                }
            } else if (VellaLixRecognizerService.class.getName().equals(name.getClassName())) {
                // Marks the call-translation binding so destroyVellaLixService knows to unbind.
                vellaLixServiceBound = true;
                BaseRecognizerService.LocalBinder localBinder = (BaseRecognizerService.LocalBinder) service;
                AppLogger.logVerbose("VellaLixRecognizerService", "VellaLixRecognizerService 赋值 onServiceConnected");
                vellaLixRecognizerService = (VellaLixRecognizerService) localBinder.getService();
                setVellaLixRecognizer(vellaLixRecognizerService);
                vellaLixRecognizerService.start();
                if (needRecordingView) {
                    Intent intent = new Intent(BaseApp.getAppContext(), CallTranslationRecordingActivity.class);
                    AndroidUtil.startActivity(intent, false);
                }
            }

            // Checked after the branch above has set recoStatus, so the started notice is shown
            // only for a mode that is not a translation.
            if (!isTranslatingStatus()) {
                HeadsetNotificationManager.getInstance().showRecordStarted();
            }
            // 恢复默认状态
            needRecordingView = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this only when the service's process stops unexpectedly, not on
            // unbindService. It clears the bound flags for call and call translation; the service
            // references stay set.
            if (CallRecognizerService.class.getName().equals(name.getClassName())) {
                callServiceBound = false;
                AppLogger.logDebug("CallRecognizerService", "service onServiceDisconnected");
            } else if (CaptionRecognizerService.class.getName().equals(name.getClassName())) {
                AppLogger.logDebug("MusicRecognizerService", "service onServiceDisconnected");
            } else if (VellaLixRecognizerService.class.getName().equals(name.getClassName())) {
                vellaLixServiceBound = false;
                AppLogger.logDebug("VellaLixRecognizerService", "service onServiceDisconnected");
            }
        }
    };

    public void initListeners() {
        // Registers listeners on record cards, Bluetooth audio, receiver start and stop, offline
        // recording, ANC, call dialogs and headset record operations; none are removed here.
        RecorderManager.getInstance().addRecordListener(new EmptyRecordListener() {
            @Override
            public void onRecordCardReady(RecordCardEntity recordCardEntity) {
                if (recordCardEntity == null) {
                    return;
                }
                AppLogger.logDebug(TAG, "onServiceStart: entity = [" + recordCardEntity.getRecordId() + "]");
                // Stores the running card's id under the record-state key; onRecordCardStatus
                // writes an empty string there when a card closes.
                SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_RECORD_STATE", recordCardEntity.getRecordId());
            }

            @Override
            public void onRecordCardStatus(RecordCardEntity recordCardEntity, RecoStatus status) {
                if (recordCardEntity == null) {
                    return;
                }
                AppLogger.logDebug(TAG, "onServiceClose: entity = [" + recordCardEntity.getRecordId() + "]" + ", status = [" + status + "]");
                SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_RECORD_STATE", "");
                String duration = DateUtil.formatDurationMinSec(recordCardEntity.getDuration());
                // A call that ended with an error always gets the error notification. Otherwise
                // the ended notification is skipped when the detail screen will open or when the
                // card closed under a translation status.
                if (RecordingManager.getInstance().isLastCallError()) {
                    HeadsetNotificationManager.getInstance().showCallEndedErrorNotification(BaseApp.getAppContext(), duration, recordCardEntity);
                } else {
                    if (!openDetailOnStop && !isTranslationStatus(status)) {
                        HeadsetNotificationManager.getInstance().showRecordEndedNotification(BaseApp.getAppContext(), duration, recordCardEntity);
                    }
                }
                HeadsetNotificationManager.getInstance().postRecordStopped();
            }
        });
        BluetoothChangeNotifyMgr.getInstance().add(new DefautBluetoothChangeNotifyListener() {
            @Override
            public void bluetoothAudioStateChanged(BluetoothDevice device, int currState, int preSate) {
                HeadsetIflybudsWidget.refreshWidgets();
                HeadsetEntity entity = HeadsetManager.getInstance().getHeadset();
                if (null != entity && null != device) {
                    // Device addresses contain colons, while the headset entity's MACs are
                    // compared without them; removing colons and ignoring case lets either earbud
                    // match.
                    String macTmp = device.getAddress().replaceAll(":", "");
                    if (macTmp.equalsIgnoreCase(entity.getLeftMac()) || macTmp.equalsIgnoreCase(entity.getRightMac())) {
                        AppLogger.logVerbose(TAG, "通道切换 由 " + (preSate == 12 ? "开启" : "关闭") + " => " + (currState == 12 ? "开启" : "关闭"));
                        // Any audio state change of these earbuds first removes a pending
                        // MSG_BLUETOOTH_CONTROLL, and only state 10 schedules a new one. A drop
                        // followed within 1000 ms by another change is therefore never handled.
                        handler.removeMessages(MSG_BLUETOOTH_CONTROLL);

                        // 音频通道断开后延迟 1s 处理
                        if (currState == 10) {
                            handler.sendEmptyMessageDelayed(MSG_BLUETOOTH_CONTROLL, 1000);
                        }
                    }
                }
            }

            @Override
            public void bluetoothOff() {
                AppLogger.logVerbose(TAG, "手机蓝牙关闭");
                // Bluetooth off only stops through RecordingManager; recoStatus is not changed
                // here.
                RecordingManager.getInstance().stopRecording(5);
            }
        });

        CallbackRegistry.getInstance().register(new ReceiverCallback() {
            @Override
            public void onReceiverStart() {
                // After receiver start, the foreground check runs 1000 ms later unless
                // onReceiverStop removes it.
                handler.sendEmptyMessageDelayed(MSG_IN_FOREGROUND, 1000);
            }

            @Override
            public void onReceiverStop() {
                handler.removeMessages(MSG_IN_FOREGROUND);
            }
        });

        // Keeps recoStatus and offlineRecordEntity in step with the headset's offline recording
        // states.
        OfflineRecordManager.getInstance().addListener(TAG, new OfflineCtrlListener());

        HeadsetManager.getInstance().addAncListener(TAG, new OnCompleteListener<AncEntity>() {
            @Override
            public void onResult(AncEntity entity) {
                // faceToFaceRunning becomes true only after the bind request, which follows the
                // ANC report that AncCloseListener waits for. That report therefore keeps the
                // saved mode; later reports during the session clear it.
                if (isFaceToFaceRunning()) {
                    pendingAncType = null;
                }
            }
        });

        HeadsetCallManager.getInstance().addDialogListener(TAG, new DialogListener(this));

        DeviceManager.getInstance().registerRecordOpNotification(TAG, new OnBluetoothCompleteListener<Boolean>() {
            @Override
            public void onResult(String address, Boolean realRecord) {
                AppLogger.logVerbose(TAG, "耳机下发通话状态-开始录音: " + realRecord);
                // If the headset reports realRecord false while a call, caption or mic record
                // runs, that record is stopped with the detail screen requested.
                if ((getRecoStatus() == RecoStatus.CALL_RECORD
                        || getRecoStatus() == RecoStatus.MUSIC_RECORD
                        || getRecoStatus() == RecoStatus.MIC_RECORD)
                        && !realRecord) {
                    AppLogger.logVerbose(TAG, "已经正在录音中,结束录音");
                    HeadSetSpeechController.this.stopRecord(true);
                    return;
                }
                // realRecord true during any active mode calls applySeamlessRecord(2), and the
                // checks below continue.
                if ((getRecoStatus() != RecoStatus.Idle) && realRecord) {
                    AppLogger.logDebug(TAG, "正在录音中不开启自动录音");
                    AutoRecordController.getInstance().applySeamlessRecord(2);
                }
                // 现场录音和面对面翻译时忽略
                if (getRecoStatus() != RecoStatus.ON_SITE_RECORD
                        && getRecoStatus() != RecoStatus.FACE_FACE_TRAN) {
                    if (!HeadsetCallManager.getInstance().isDialogActive()) {
                        AppLogger.logDebug(TAG, "耳机不在通话状态，不响应");
                        return;
                    } else if (hasCallRecord()
                            || HeadSetSpeechController.this.isDialogSpeaking()) {
                        AppLogger.logDebug(TAG, "正在通话录音或者通话翻，不响应");
                        return;
                    }
                } else {
                    AppLogger.logVerbose(TAG, "已经正在翻译中,不响应");
                    return;
                }
                // Example: Idle, a call active and realRecord true starts automatic recording.
                // realRecord false with no call record starts a call record with start type 3.
                // realRecord true while a mode runs starts nothing.
                if (realRecord) {
                    if (getRecoStatus() == RecoStatus.Idle) {
                        AutoRecordController.getInstance().startAutoRecord();
                    }
                } else {
                    startCallRecord(3);
                }
            }
        });
    }

    /**
     * 通话记录
     */
    public final void startCallRecord(final int startType) {
        // Written at once, before the posted work runs; isAutoCallRecordMode reads this value.
        GlobalState.startType = startType;
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logVerbose(TAG, "startCallRecord");
                // 2.首先向数据层注册监听
                // 如果录音开启成功\则执行 启动service服务的动作
                CallRecordManager.getInstance().startRecord(new CallRecordListener());
                // Ring 10 plays here and ring 11 in stopCallRecord; Bes headsets skip both.
                if (!HeadsetManager.getInstance().isBes()) {
                    MixedPlayer.getInstance().playRing(10);
                }
                // Set without waiting for the start result, so stopCallRecord also requires
                // hasCallRecord before it plays its ring.
                callRecordActive = true;
            }
        });
    }

    public void startCallRecordFromDialogTrans() {
        // Binds CallRecognizerService at once, without waiting for the start callback. The
        // callback's success path binds again through onCallRecordStartResult; a second bind to a
        // running service with the same connection creates no second instance.
        AppLogger.logVerbose(TAG, "startCallRecordFromDialogTrans  from dialogTrans");
        CallRecordManager.getInstance().startRecord(new EmptyCommunicationCtrlListener() {
            @Override
            public boolean onRecordCallStart(String mac, final int type, final int subType) {
                AppLogger.logDebug(TAG, "notifyCallRecordStart: status = [" + type + "]" + ", type = [" + subType + "]");
                HandlerProxy.getInstance().getMainHandler().post(() -> {
                    showRecordError(type, subType);
                    onCallRecordStartResult(type);
                });
                return true;
            }
        });
        Intent intent = new Intent(BaseApp.getAppContext(), CallRecognizerService.class);
        intent.putExtra("phoneNumber", HeadsetCallManager.getInstance().getPhoneNumber());
        HeadsetCallManager.getInstance().setRecordStarted(true);
        BaseApp.getAppContext().bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);
        // Set after the bind request; onServiceConnected for the call service sets it as well.
        RecordingManager.getInstance().setWaitContinue(true);
        AppLogger.logVerbose(TAG, "startCallRecordFromDialogTrans");
        HeadsetNotificationManager.getInstance().cancelCallNotification(BaseApp.getAppContext());
    }

    public final void onCallRecordStartResult(int type) {
        // Runs on the main thread. A nonzero type stops before the record is marked started or any
        // service is bound.
        if (type != 0) {
            AppLogger.logDebug(TAG, "onRecordCallStartCallback record err, return:" + type);
            return;
        }
        HeadsetCallManager.getInstance().setRecordStarted(true);
        // 4.在服务启动后，开启服务获取录音数据
        Intent intent = new Intent(BaseApp.getAppContext(), CallRecognizerService.class);
        intent.putExtra("phoneNumber", HeadsetCallManager.getInstance().getPhoneNumber());
        // Passes the current wait-continue flag as the continue extra, so the service learns
        // whether it resumes an earlier record.
        intent.putExtra("continue", RecordingManager.getInstance().isWaitContinue());
        BaseApp.getAppContext().bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);

        HeadsetNotificationManager.getInstance().cancelCallNotification(BaseApp.getAppContext());
    }

    private void startFaceToFaceTrans(int tag, String mac) {
        // Used when neither device of the pair is a half- or full-duplex earbud. It binds
        // directly, without asking a headset manager to enter a record state first.
        AppLogger.logVerbose(TAG, " 进入面对面翻译： 成功");
        Intent intent = new Intent(BaseApp.getAppContext(), FaceToFaceTransService.class);
        intent.putExtra("face2face.start.type", tag);
        intent.putExtra("face2face.start.device.mac", mac);
        BaseApp.getAppContext().bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);

        faceToFaceRunning = true;

        Map<String, Object> map = new HashMap<>();
        map.put("result", "translate");
        OpCodeManager.getInstance().onEvent("A0302", map);
    }

    private void startVellaLix() {
        AppLogger.logDebug(TAG, "startVellaLix start");
        // Hands start results to the package-level VellaLixListener built with this controller.
        CallTranslationManager.getInstance().startVellaLix(new tws.iflytek.headset.recoder.VellaLixListener(this));
        AppLogger.logDebug(TAG, "startVellaLix end");
    }

    /**
     * 录音设备确定后落入此函数
     */
    private void startFaceToFaceWithDevice(int tag, String mac, DevicePair pair) {
        // A null pair ends the start with only an error log and no toast.
        if (pair == null) {
            AppLogger.logError(TAG, "面翻设备选择失败，无法启动面翻");
            return;
        }
        // 半双工耳机或全双工耳机使用非通话录音方案
        if (pair.getPrimary().getType() == F2fDeviceType.HALF_DUPLEX_EAR
                || pair.getPrimary().getType() == F2fDeviceType.FULL_DUPLEX_EAR
                || pair.getSecondary().getType() == F2fDeviceType.HALF_DUPLEX_EAR
                || pair.getSecondary().getType() == F2fDeviceType.FULL_DUPLEX_EAR) {
            // Pairs that include an earbud first enter non-HFP recording. The package-level
            // FaceToFaceListener, built with this controller, the start type and the MAC, receives
            // the start result.
            Face2FaceRecordManager.getInstance().enterNotHfpRecordWithListener(new tws.iflytek.headset.recoder.FaceToFaceListener(this, tag, mac));
        } else {
            // Posted to the main thread, where the bind and the analytics event run.
            HandlerProxy.getInstance().getMainHandler().post(() -> startFaceToFaceTrans(tag, mac));
        }
    }

    public void startDialogTrans(String recordId, LanguageEntity language) {
        AppLogger.logVerbose(TAG, "startDialogTrans ");
        // Only during an active call. TranslateManager enters its record state; type 0 binds
        // DialogTransService with the record id and language. A0059 is sent for both outcomes,
        // with the failing type as reason, and A0066 only for success with a language.
        if (HeadsetCallManager.getInstance().isDialogActive()) {
            TranslateManager.getInstance().enterRecord(new EmptyTranslateCtrlListener() {
                @Override
                public boolean onRecordEnter(String deviceMac, int type) {
                    if (type == 0) {
                        Intent intent = new Intent(BaseApp.getAppContext(), DialogTransService.class);
                        intent.putExtra("recordId", recordId);
                        intent.putExtra("dialog_trans_language", language);
                        BaseApp.getAppContext().bindService(intent, serviceConnection,
                                Context.BIND_AUTO_CREATE);
                        if (language != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("language", language.getCode());
                            OpCodeManager.getInstance().onEvent("A0066", map);
                        }
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("result", type == 0 ? "succeed" : "fail");
                    if (type != 0) {
                        map.put("reason", type);
                    }
                    OpCodeManager.getInstance().onEvent("A0059", map);
                    return true;
                }
            });
        } else {
            AppLogger.logVerbose(TAG, "不再通话中， 不处理对话翻译开启请求");
        }
    }

    public final boolean startCaptionsRecord() {
        // Sets the demo-trial flag and returns true at once. The checks run later on the handler
        // thread, so a refusal for a call record or an active call is only logged after the caller
        // has already received true.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_HAS_DEMO_TRIAL", true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logVerbose(TAG, "startCaptionsRecord ");
                if (hasCallRecord() || HeadsetCallManager.getInstance().isDialogActive()) {
                    AppLogger.logVerbose(TAG, "正在通话速记，或者电话中， 不处理字幕开启请求");
                    return;
                }
                CaptionRecordManager.getInstance().registerRecord(new CaptionsListener());
            }
        });
        return true;
    }

    public final void startOnSiteRecord() {
        // Phone capture starts on the caller's thread before the service binds. recordDataListener
        // drops those frames until onServiceConnected makes ON_SITE_RECORD current and sets the
        // service.
        AudioRecordManager.getInstance().startRecording();
        Intent intent = new Intent(BaseApp.getAppContext(), OnSiteRecognizerService.class);

        BaseApp.getAppContext().bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);
        Map<String, Object> map = new HashMap<>();
        map.put("result", "interpretation");
        OpCodeManager.getInstance().onEvent("A0302", map);
    }

    public final void startFaceToFaceRecord(final int tag, String mac) {
        AppLogger.logDebug(TAG, "startF2FRecord 进入面翻启动方法 startType=" + tag + ", hasStartDevice=" + !TextUtils.isEmpty(mac));
        // filterDevice is called from the handler thread. Its callback passes the chosen
        // DevicePair, which may be null, to startFaceToFaceWithDevice.
        handler.post(() -> Face2FaceRecordManager.getInstance().filterDevice(pair -> {
            startFaceToFaceWithDevice(tag, mac, pair);
        }));
    }


    public CallRecognizerService getCallRecognizerService() {
        return callRecognizerService;
    }

    public final RecordCardEntity getCurrentRecordCard() {
        // Returns the card of the service that matches recoStatus. Idle, OFFLINE_RECORD or a
        // service not yet set give null; dialog translation uses getRecordCard instead of
        // getCurrentRecord.
        switch (recoStatus) {
            case CALL_RECORD:
                return callRecognizerService != null ?
                        callRecognizerService.getCurrentRecord() : null;
            case MUSIC_RECORD:
                return captionRecognizerService != null ?
                        captionRecognizerService.getCurrentRecord() : null;
            case MIC_RECORD:
                return micRecognizerService != null ?
                        micRecognizerService.getCurrentRecord() : null;
            case ON_SITE_RECORD:
                return onSiteRecognizerService != null ?
                        onSiteRecognizerService.getCurrentRecord() : null;
            case FACE_FACE_TRAN:
                return faceToFaceService != null ?
                        faceToFaceService.getCurrentRecord() : null;
            case DIALOG_TRAN:
                return dialogTransService != null ?
                        dialogTransService.getRecordCard() : null;
            case CALL_TRANSLATION:
                return vellaLixRecognizerService != null ?
                        vellaLixRecognizerService.getCurrentRecord() : null;
            case Idle:
            default:
                break;
        }
        return null;
    }

    public RecoStatus getRecoStatus() {
        return recoStatus;
    }

    private boolean isFaceToFaceRunning() {
        return faceToFaceRunning;
    }


    public final void setCallRecognizerService(CallRecognizerService manager) {
        // Setting a service makes CALL_RECORD current even while another mode runs, and the
        // FreeTalkie connection manager is told before the field is assigned.
        if (null != manager) {
            recoStatus = RecoStatus.CALL_RECORD;
            notifyStatusChange();

            AppLogger.logVerbose(TAG, "setCallRecognizerService 赋值");
            callRecognizerService = manager;
        } else {
            AppLogger.logVerbose(TAG, "setCallRecognizerService 设置为null");
            callRecognizerService = null;
            // Only the call record's own status: a late teardown leaves the job started after it
            // (dialog translation) its status, and so its audio.
            if (recoStatus == RecoStatus.CALL_RECORD) {
                recoStatus = RecoStatus.Idle;
            }
        }
    }

    public void destroyCallRecordService() {
        // Order matters. The detail screen opens while callRecognizerService and CALL_RECORD are
        // still set, because toDetailActivity reads both; the closed card is reported next, and
        // only then is the service cleared.
        AppLogger.logVerbose(TAG, "destroyCallRecordService");
        handler.removeMessages(MSG_STOP_CALL_KEEP);
        if (callRecognizerService != null) {
            callRecognizerService.destroy();
        }
        if (callServiceBound) {
            try {
                BaseApp.getAppContext().unbindService(serviceConnection);
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "unBindCallRecordService ", e);
            }
            callServiceBound = false;
        }

        if (openDetailOnStop) {
            openDetailOnStop = false;
            toDetailActivity();
        }

        if (null != callRecognizerService) {
            RecorderManager.getInstance().notifyRecordClosed(callRecognizerService.getCurrentRecord(), RecoStatus.CALL_RECORD);
        }

        // Clearing the service also sets a call record's recoStatus to Idle, and no status
        // notification is sent.
        setCallRecognizerService(null);
        // Resets the double tip and clears the shared speaker names; destortCaptionService does
        // the same.
        RecordingManager.getInstance().resetDoubleTip();
        UserAccountManager.getInstance().speakerNames.clear();
    }

    public final void setVellaLixRecognizer(VellaLixRecognizerService manager) {
        // Unlike the call setter, clearing always returns recoStatus to Idle, whatever mode is
        // current.
        if (null != manager) {
            recoStatus = RecoStatus.CALL_TRANSLATION;
            notifyStatusChange();

            AppLogger.logVerbose(TAG, "VellaLixRecognizerService 设置为 " + manager);
            vellaLixRecognizerService = manager;
        } else {
            AppLogger.logVerbose(TAG, "VellaLixRecognizerService 设置为 null");
            vellaLixRecognizerService = null;
            recoStatus = RecoStatus.Idle;
        }
    }

    public void destroyVellaLixService() {
        // Same order as the call teardown: destroy, unbind when bound, detail screen, closed card,
        // then clear.
        AppLogger.logError(TAG, "destroyVellaLixService " + vellaLixServiceBound);
        if (null != vellaLixRecognizerService) {
            vellaLixRecognizerService.destroy();
        }
        if (vellaLixServiceBound) {
            try {
                BaseApp.getAppContext().unbindService(serviceConnection);
            } catch (Exception e) {
                AppLogger.logError(TAG, "destroyVellaLixService: " + Log.getStackTraceString(e));
            }
            vellaLixServiceBound = false;
        }

        if (openDetailOnStop) {
            openDetailOnStop = false;
            toDetailActivity();
        }

        if (null != vellaLixRecognizerService) {
            RecorderManager.getInstance().notifyRecordClosed(vellaLixRecognizerService.getCurrentRecord(), RecoStatus.CALL_TRANSLATION);
        }

        setVellaLixRecognizer(null);
    }

    public final void setDialogTransService(DialogTransService manager) {
        // When cleared, falls back to CALL_RECORD if a call recognizer is still set, so audio for
        // a call record running under the dialog translation is routed to it again. Only that
        // fallback notifies; the start branch sends no status notification.
        if (null != manager) {
            recoStatus = RecoStatus.DIALOG_TRAN;
            AppLogger.logVerbose(TAG, "DialogTransService 赋值 setMusicRecognizerService");
            dialogTransService = manager;
        } else {
            AppLogger.logVerbose(TAG, "DialogTransService 设置为null");
            dialogTransService = null;
            if (callRecognizerService != null) {
                recoStatus = RecoStatus.CALL_RECORD;
                notifyStatusChange();
            } else {
                recoStatus = RecoStatus.Idle;
            }
        }
    }


    public void destroyDialogTransService() {
        // Releases and unbinds only when a service is set. This path reports no closed card.
        if (null != dialogTransService) {
            dialogTransService.releaseResources();
            try {
                BaseApp.getAppContext().unbindService(serviceConnection);
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "destortCaptionService", e);
            }
        }

        if (openDetailOnStop) {
            openDetailOnStop = false;
            toDetailActivity();
        }
        setDialogTransService(null);
    }

    public final void setFaceToFaceService(FaceToFaceTransService manager) {
        // Start and clear both skip notifyStatusChange; clearing always returns to Idle.
        if (null != manager) {
            recoStatus = RecoStatus.FACE_FACE_TRAN;
            AppLogger.logVerbose(TAG, "FaceToFaceTransService 赋值 setMusicRecognizerService");
            faceToFaceService = manager;
        } else {
            AppLogger.logVerbose(TAG, "FaceToFaceTransService 设置为null");
            faceToFaceService = null;
            recoStatus = RecoStatus.Idle;
        }
    }

    public void destroyFaceToFaceService() {
        // Destroys and unbinds only when a service is set, then opens the detail screen while
        // FACE_FACE_TRAN is still current, and finally clears it. No closed card is reported.
        if (null != faceToFaceService) {
            faceToFaceService.destroy();
            try {
                BaseApp.getAppContext().unbindService(serviceConnection);
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "destortCaptionService", e);
            }
        }

        if (openDetailOnStop) {
            openDetailOnStop = false;
            toDetailActivity();
        }
        setFaceToFaceService(null);
    }

    public final void setMicRecognizer(MicRecognizerService manager) {
        // The mic, caption and on-site setters share this shape: a set service makes its mode
        // current and notifies, and clearing always returns to Idle.
        if (null != manager) {
            recoStatus = RecoStatus.MIC_RECORD;
            notifyStatusChange();

            AppLogger.logVerbose(TAG, "MicRecognizerService 赋值 setMicRecognizeService");
            micRecognizerService = manager;
        } else {
            AppLogger.logVerbose(TAG, "MicRecognizerService 设置为null");
            micRecognizerService = null;
            recoStatus = RecoStatus.Idle;
        }
    }

    public final void setCaptionRecognizer(CaptionRecognizerService manager) {
        if (null != manager) {
            recoStatus = RecoStatus.MUSIC_RECORD;
            notifyStatusChange();

            AppLogger.logVerbose(TAG, "mMusicRecognizerService 赋值 setMusicRecognizerService");
            captionRecognizerService = manager;
        } else {
            AppLogger.logVerbose(TAG, "mMusicRecognizerService 设置为null");
            captionRecognizerService = null;
            recoStatus = RecoStatus.Idle;
        }
    }

    public final void setOnSiteRecognizer(OnSiteRecognizerService manager) {
        if (null != manager) {
            recoStatus = RecoStatus.ON_SITE_RECORD;
            notifyStatusChange();

            AppLogger.logVerbose(TAG, "OnSiteRecognizerService 赋值 setOnSiteRecognizeService");
            onSiteRecognizerService = manager;
        } else {
            AppLogger.logVerbose(TAG, "OnSiteRecognizerService 设置为null");
            onSiteRecognizerService = null;
            recoStatus = RecoStatus.Idle;
        }
    }

    public final void notifyStatusChange() {
        // Passes the new recoStatus to the FreeTalkie connection manager. The setters call it on
        // start, and for dialog translation only on the fall back to CALL_RECORD, never on a
        // return to Idle.
        FreeTalkieConnectionManager.getInstance().onRecordingStarted(recoStatus);
    }

    public void destortCaptionService() {
        // Tears down the caption, mic and on-site services together, whichever is current. The
        // detail screen opens while recoStatus and the service are still set, each set service
        // reports its closed card, and the three setters then clear all of them, ending in Idle.
        if (null != captionRecognizerService) {
            captionRecognizerService.destroy();
        }

        if (null != micRecognizerService) {
            micRecognizerService.destroy();
        }

        if (null != onSiteRecognizerService) {
            onSiteRecognizerService.destroy();
        }
        try {
            BaseApp.getAppContext().unbindService(serviceConnection);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "destortCaptionService", e);
        }
        if (openDetailOnStop) {
            // 跳转详情页
            openDetailOnStop = false;
            toDetailActivity();
        }

        if (null != captionRecognizerService) {
            RecorderManager.getInstance().notifyRecordClosed(captionRecognizerService.getCurrentRecord(), RecoStatus.MUSIC_RECORD);
        }

        if (null != micRecognizerService) {
            RecorderManager.getInstance().notifyRecordClosed(micRecognizerService.getCurrentRecord(), RecoStatus.MIC_RECORD);
        }

        if (null != onSiteRecognizerService) {
            RecorderManager.getInstance().notifyRecordClosed(onSiteRecognizerService.getCurrentRecord(), RecoStatus.ON_SITE_RECORD);
        }

        setCaptionRecognizer(null);
        setMicRecognizer(null);
        setOnSiteRecognizer(null);

        RecordingManager.getInstance().resetDoubleTip();
        UserAccountManager.getInstance().speakerNames.clear();
    }

    public final void stopFaceToFaceTrans() {
        AppLogger.logVerbose(TAG, "stopFaceToFaceTrans ");
        // Stops the service but does not unbind; destroyFaceToFaceService does that.
        if (faceToFaceService != null) {
            faceToFaceService.stop();
        }
        // pendingAncType NoiseReduction calls applyDefaultAncOff and Transparent calls
        // applyDefaultTtOff, each with event A0318. Any other value or null changes nothing. The
        // saved mode and the running flag are then cleared.
        if (null != pendingAncType && pendingAncType == ANCType.NoiseReduction) {
            HeadsetManager.getInstance().applyDefaultAncOff();
            OpCodeManager.getInstance().onEvent("A0318");
        } else if (null != pendingAncType && pendingAncType == ANCType.Transparent) {
            HeadsetManager.getInstance().applyDefaultTtOff();
            OpCodeManager.getInstance().onEvent("A0318");
        }
        pendingAncType = null;

        faceToFaceRunning = false;
    }

    /**
     * 开启录音，不附带页面
     */
    public boolean startRecordNoActivity(RecoStatus recordType, boolean needRecording) {
        // Passes a null activity and start type 5, and writes none of the purpose or list settings
        // that startRecord stores.
        return startRecordInView(recordType, needRecording, null, 5, false);
    }

    public boolean startRecord(RecoStatus recordType,
                               BaseActivity activity, int startType) {
        return startRecord(recordType, activity, startType, false);
    }

    public boolean startRecord(RecoStatus recordType,
                               BaseActivity activity, int startType, boolean hasLanguage) {
        // Checked here and again in startRecordInView; because this returns first, a blocked
        // request toasts only once.
        if (isOfflineRecordingBlocked()) {
            return false;
        }
        // Purpose and list index: 0 for call, music and mic, 1 for face-to-face, call translation
        // and on-site; DIALOG_TRAN and the other values leave both unchanged.
        switch (recordType) {
            case CALL_RECORD:
            case MUSIC_RECORD:
            case MIC_RECORD:
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_PURPOSE", 0);
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 0);
                break;
            case FACE_FACE_TRAN:
            case CALL_TRANSLATION:
            case ON_SITE_RECORD:
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_PURPOSE", 1);
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 1);
                break;
        }
        // hasLanguage 是否有语言列表
        return startRecordInView(recordType, true, activity, startType, hasLanguage);
    }

    /**
     * 由翻译棒启动面对面翻译
     */
    public boolean startFaceToFaceFromFreeTalkie(BaseActivity activity, String startDeviceMac) {
        // A null or empty MAC refuses the start. The offline check toasts without switching the
        // home tab; the start then uses purpose 1 and start type 7 with the stick's MAC.
        if (TextUtils.isEmpty(startDeviceMac)) {
            AppLogger.logWarn(TAG, "翻译棒启动面对面翻译失败：缺少触发设备");
            return false;
        }
        if (OfflineRecordManager.getInstance().getInOfflineRecord()) {
            ToastUtils.showResMessage(R.string.offline_recording_stop_use_record_and_translate);
            AppLogger.logDebug(TAG, "翻译棒启动面对面翻译被闪录拦截，仅提示不跳转页面");
            return false;
        }
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_PURPOSE", 1);
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 1);
        return startRecordInView(RecoStatus.FACE_FACE_TRAN, true, activity, 7, false, startDeviceMac);
    }

    public final boolean startRecordInView(RecoStatus recordType,
                                      boolean needRecording, BaseActivity activity, int startType, boolean hasLangguage) {
        if (isOfflineRecordingBlocked()) {
            return false;
        }
        return startRecordInView(recordType, needRecording, activity, startType, hasLangguage, null);
    }

    public boolean isOfflineRecordingBlocked() {
        // When blocking, it also switches the home screen to tab 0 and shows the offline-recording
        // toast.
        if (OfflineRecordManager.getInstance().getInOfflineRecord()) {
            AppLogger.logVerbose(TAG, "正在使用闪录，无法开启录音或者翻译");
            TwsHomeActivity.startTargetTab(0);
            ToastUtils.showResMessage(R.string.offline_recording_stop_use_record_and_translate);
            return true;
        }
        return false;
    }

    /**
     * 开启录音
     *
     * @param recordType
     * @param needRecording
     * @param activity
     * @param startType
     * @param hasLangguage
     * @param startDeviceMac 触发启动的设备 mac
     * @return
     */
    public final boolean startRecordInView(RecoStatus recordType,
                                      boolean needRecording, BaseActivity activity, int startType,
                                      boolean hasLangguage, String startDeviceMac) {
        // hasLanguage and GlobalState.startType are stored before any refusal below. For example,
        // start type 9 with hasLangguage true makes isAutoCallRecordMode true even if the download
        // check then returns false.
        hasLanguage = hasLangguage;
        GlobalState.startType = startType;
        if (HeadsetManager.getInstance().getHeadset() != null && HeadsetManager.getInstance().getHeadset().isDownLoadOfflineRecord()) {
            AppLogger.logVerbose(TAG, "下载闪录中");
            ToastUtils.showResMessage(R.string.t_offline_record_downloading);
            return false;
        }
        // A running assistant pipe recording is exited and this start is refused; the caller has
        // to start again.
        if (AssistantManager.getInstance().isPipeRecording()) {
            AppLogger.logVerbose(TAG, "正在唤醒中，退出唤醒");
            AssistantManager.getInstance().exitAndRelease();
            return false;
        }
        AppLogger.logVerbose(TAG, "开始录音 startIflyBudsRecord:" + Log.getStackTraceString(new Throwable()));
        // true 他界面跳转
        // false 原界面刷新
        this.needRecordingView = needRecording;
        // Paused relax music is not resumed by any shown stop path.
        if (RelaxManager.getInstance().isMusicStarted()) {
            RelaxManager.getInstance().pause();
        }
        // Per-start resets: no pending detail screen, auto upload back on, not paused.
        this.openDetailOnStop = false;
        autoUpload = true;
        paused = false;
        // Each mode except CALL_RECORD refuses during an active call with a try-later toast, and
        // CALL_RECORD refuses without one; CALL_TRANSLATION skips the call check. DIALOG_TRAN and
        // the other values start nothing yet return true. Example: MUSIC_RECORD with no call posts
        // the caption start, whose callback binds the service that makes MUSIC_RECORD current.
        switch (recordType) {
            // 电话速记 如果无来电先不进入电话页面
            case CALL_RECORD:
                if (HeadsetCallManager.getInstance().isDialogActive()) {
                    startCallRecord(startType);
                } else {
                    ToastUtils.showResMessage(R.string.t_no_calls_currently);
                    return false;
                }
                break;
            case MUSIC_RECORD:
                if (HeadsetCallManager.getInstance().isDialogActive()) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
                    return false;
                } else {
                    startCaptionsRecord();
                }
                break;
            case MIC_RECORD:
                if (HeadsetCallManager.getInstance().isDialogActive()) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
                    return false;
                } else {
                    // Returns startMicRecord's value, which is always true; any refusal comes
                    // later on the handler thread.
                    return startMicRecord();
                }
            case ON_SITE_RECORD:
                if (HeadsetCallManager.getInstance().isDialogActive()) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
                    return false;
                } else {
                    startOnSiteRecord();
                }
                break;
            case FACE_FACE_TRAN:
                if (HeadsetCallManager.getInstance().isDialogActive()) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
                    return false;
                } else {
                    startFaceToFaceService(startType, activity, startDeviceMac);
                }
                break;
            case CALL_TRANSLATION:
                startVellaLixAsync();
                break;

            default:
                break;
        }
        return true;
    }

    public final void startVellaLixAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                startVellaLix();
            }
        });
    }

    public final void startFaceToFaceService(final int startType, BaseActivity activity, String startDeviceMac) {
        // Asks the headset for its firmware version first. The callback continues in
        // checkAncBeforeFaceToFace with the same activity, start type and MAC.
        HeadsetManager.getInstance().requestVersion(version -> checkAncBeforeFaceToFace(activity, startType, startDeviceMac, version));
    }

    public final boolean startMicRecord() {
        // Returns true before the posted checks run, so a refusal for a call record or an active
        // call is only logged.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logVerbose(TAG, "startMicRecord ");
                if (hasCallRecord() || HeadsetCallManager.getInstance().isDialogActive()) {
                    AppLogger.logVerbose(TAG, "正在通话速记，或者电话中， 不处理字幕开启请求");
                    return;
                }
                MicRecordManager.getInstance().startRecord(new EmptyNormalRecordCtrlListener() {
                    @Override
                    public boolean onMicRecordForceStop(String deviceMac) {
                        // A force stop from the headset pauses mic recording only while it is
                        // current.
                        if (recoStatus == RecoStatus.MIC_RECORD) {
                            getInstance().pauseIflyBudsRecord();
                        }
                        return true;
                    }

                    // 2.录音开启动作执行后，会回调
                    @Override
                    public boolean onMicRecordStart(String deviceMac, final int type, final RecordErrorBean errorBean) {
                        AppLogger.logDebug(TAG, "onMicRecordStart: status = [" + type + "]" + ", recordErrorBean = [" + errorBean + "]");
                        HandlerProxy.getInstance().getMainHandler().post(() -> {
                            // errCode stays 0 when no error bean arrives; showRecordError ignores
                            // it anyway when type is 0.
                            int errCode = 0;
                            if (errorBean != null) {
                                errCode = errorBean.getNum();
                            }
                            showRecordError(type, errCode);
                            if (type != 0) {
                                AppLogger.logDebug(TAG, "startMicRecord record err, return");
                                return;
                            }
                            Intent intent = new Intent(BaseApp.getAppContext(), MicRecognizerService.class);
                            BaseApp.getAppContext().bindService(intent, serviceConnection,
                                    Context.BIND_AUTO_CREATE);
                        });
                        return true;
                    }
                });
            }
        });
        return true;
    }

    public boolean hasCallRecord() {
        // True only when a call service is set and has a current record; the start guards treat
        // this as a running call record.
        return getInstance().getCallRecognizerService() != null
                && getInstance().getCallRecognizerService().getCurrentRecord() != null;
    }

    public boolean hasCaptionRecord() {
        // Same test for the captions service.
        return getInstance().getCaptionRecognizer() != null
                && getInstance().getCaptionRecognizer().getCurrentRecord() != null;
    }

    public MicRecognizerService getMicRecognizer() {
        return micRecognizerService;
    }

    public CaptionRecognizerService getCaptionRecognizer() {
        return captionRecognizerService;
    }

    public VellaLixRecognizerService getVellaLixRecognizer() {
        return vellaLixRecognizerService;
    }

    public DialogTransService getDialogTransService() {
        return dialogTransService;
    }

    public FaceToFaceTransService getFaceToFaceService() {
        return faceToFaceService;
    }

    public OfflineRecordEntity getOfflineRecordEntity() {
        return offlineRecordEntity;
    }

    public OnSiteRecognizerService getOnSiteRecognizer() {
        return onSiteRecognizerService;
    }

    public final void showRecordError(int type, int type1) {

        // type 0 means success and shows nothing. For a failure, type1 picks the resource: 0 the
        // offline long-press text (the pro2 variant for Pro2, Pro3 and Air2), 1 the transfer text,
        // 2, 3, 4 or 6 the other-device text, 8 the external-audio text, anything else the generic
        // failure.
        if (type == 0) {
            return;
        }
        String msg;
        switch (type1) {
            case 0:
                if (HeadsetManager.getInstance().isPro2() || HeadsetManager.getInstance().isPro3() || HeadsetManager.getInstance().isAir2()) {
                    msg = AndroidUtil.getString(R.string.t_offline_recording_long_press_to_stop_pro2);
                } else {
                    msg = AndroidUtil.getString(R.string.t_offline_recording_long_press_to_stop);
                }
                break;
            case 1:
                msg = AndroidUtil.getString(R.string.t_offline_record_transfer_to_phone);
                break;
            case 2:
            case 3:
            case 4:
            case 6:
                msg = AndroidUtil.getString(R.string.t_other_device_recording_tip);
                break;
            case 8:
                msg = AndroidUtil.getString(R.string.t_cannot_record_external_audio);
                break;
            default:
                msg = AndroidUtil.getString(R.string.t_record_failed_to_start);
                break;
        }
        ToastUtils.showMessage(msg);
    }

    public boolean isAutoCallRecordMode() {
        // True only for start type 9 combined with a language list, both stored by
        // startRecordInView.
        return GlobalState.startType == 9 && hasLanguage;
    }

    @SuppressWarnings("all")
    private void checkAncBeforeFaceToFace(BaseActivity activity, int tag, String startDeviceMac, String version) {
        // 版本判断
        if (HexHelper.compareVersion(version, "3.5.5.10") < 0) {
            if (firmwareUpdatePrompt == null) {
                firmwareUpdatePrompt = new FirmwareUpdateTipDialog(activity, () -> openFirmwareUpdate());
                firmwareUpdatePrompt.setDismissListener(() -> firmwareUpdatePrompt = null);
                firmwareUpdatePrompt.showBaseDialog();
            }
        } else {
            HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
            // With no headset entity the start ends silently.
            if (null == headsetEntity) {
                return;
            }

            // 处于降噪、通透模式时，先关闭再启动面翻
            ANCType ancType = ANCType.Close;
            // A missing AncEntity counts as Close.
            AncEntity entity = headsetEntity.getAnc();
            if (null != entity) {
                ancType = entity.getCurrentAncType();
            }
            // Only Pro2 headsets with ANC not Close save the mode, register a one-shot listener
            // under TAG_TMP, switch ANC and transparency off and send A0317; the start waits for
            // the next ANC report. All other cases start at once.
            if (HeadsetManager.getInstance().isPro2() && !(ancType == ANCType.Close)) {
                pendingAncType = ancType;
                HeadsetManager.getInstance().addAncListener(TAG + "_TMP", new AncCloseListener(tag, startDeviceMac));
                HeadsetManager.getInstance().setAncTransparentOff();
                OpCodeManager.getInstance().onEvent("A0317");
            } else {
                startFaceToFaceRecord(tag, startDeviceMac);
            }
        }
    }

    @SuppressWarnings("all")
    public void checkToAutoStartCallRecord(boolean isFromFirmware) {
        // Guards in order: app in the background (flag set), no completed first connection, a
        // running call record, no active call unless isFromFirmware, headset offline recording,
        // auto-record turned off, a call already marked as recorded. Only when all pass does a
        // call record start with type 1.
        AppLogger.logVerbose(TAG, "--------- checkToAutoStartCallRecord --------");
        if (ActivityTaskManager.getInstance().getFlag()) {
            AppLogger.logVerbose(TAG, "电话接听 iFLYBUDS在后台，不处理");
            return;
        }
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_HAS_CONNECTED", false)) {
            AppLogger.logVerbose(TAG, "新手引导未处理，不检查通话速记");
            return;
        }
        if (hasCallRecord()) {
            AppLogger.logVerbose(TAG, "已经在通话速记");
            return;
        }
        if (!HeadsetCallManager.getInstance().isDialogActive()
                && !isFromFirmware) {
            AppLogger.logVerbose(TAG, "耳机不再通话状态");
            return;
        }

        if (OfflineRecordManager.getInstance().getInOfflineRecord()) {
            AppLogger.logVerbose(TAG, "耳机正在离线录音");
            return;
        }
        boolean needAutoStart = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD");
        if (!needAutoStart) {
            AppLogger.logVerbose(TAG, "用户选择不自动录音");
            return;
        }
        boolean callRecord = HeadsetCallManager.getInstance().isRecordStarted();
        AppLogger.logVerbose(TAG, "是否已经记录过：" + callRecord);
        if (callRecord) {
            return;
        }
        // 是否需要自动启动录音
        startCallRecord(1);
    }

    /**
     * 降噪关闭后启动面翻，仅启动一次
     */
    public class AncCloseListener implements OnCompleteListener<AncEntity> {
        /**
         * Start type and MAC kept for the face-to-face start once ANC is off.
         */
        private int tag;
        private String startDeviceMac;

        public AncCloseListener(int tag, String startDeviceMac) {
            this.tag = tag;
            this.startDeviceMac = startDeviceMac;
        }

        @Override
        public void onResult(AncEntity entity) {
            // Removes itself by its TAG_TMP key on the main thread before starting, so later ANC
            // reports start nothing. The start goes straight to startFaceToFaceRecord, without the
            // version check.
            HandlerProxy.getInstance().getMainHandler().post(() -> {
                HeadsetManager.getInstance().removeAncListener(TAG + "_TMP");
                startFaceToFaceRecord(tag, startDeviceMac);
            });
        }
    }

    public final void toDetailActivity() {
        // Needs recoStatus and the matching service still set. from is the simple name of the
        // current mode's screen, with mic sharing the captions screen, and empty for any other
        // status; without a card nothing opens.
        AppLogger.logVerbose(TAG, "toDetailActivity" + "    state:" + getRecoStatus());
        RecordCardEntity entity = getCurrentRecordCard();
        if (entity != null) {
            String from;
            if (getRecoStatus() == RecoStatus.CALL_RECORD) {
                from = CallRecordingActivity.class.getSimpleName();
            } else if (getRecoStatus() == RecoStatus.MUSIC_RECORD) {
                from = CaptionsRecordingActivity.class.getSimpleName();
            } else if (getRecoStatus() == RecoStatus.DIALOG_TRAN) {
                from = DialogTransActivity.class.getSimpleName();
            } else if (getRecoStatus() == RecoStatus.MIC_RECORD) {
                from = CaptionsRecordingActivity.class.getSimpleName();
            } else if (getRecoStatus() == RecoStatus.ON_SITE_RECORD) {
                from = OnSiteRecordingActivity.class.getSimpleName();
            } else if (getRecoStatus() == RecoStatus.FACE_FACE_TRAN) {
                from = Face2FaceTranslationActivity.class.getSimpleName();
            } else if (getRecoStatus() == RecoStatus.CALL_TRANSLATION) {
                from = CallTranslationRecordingActivity.class.getSimpleName();
            } else {
                from = "";
            }
            IntentFactory.startRecordDetail(entity, from);
        }
    }


    public void stopIflyBudsRecord(boolean isNeedToDetail, boolean isFromUser) {
        AppLogger.logVerbose(TAG, "结束录音 stopIflyBudsRecord:"
                + isNeedToDetail + "  --  " + Log.getStackTraceString(new Throwable()));
        // 取消通知
        HeadsetNotificationManager.getInstance().cancelNotification(BaseApp.getAppContext(), 124);
        // 录音结束
        RecordingManager.getInstance().stopRecording(1);

        // Only raises the flag. For example, stopRecord(true) followed by resetRecordingView still
        // opens the detail screen on teardown.
        if (!openDetailOnStop) {
            openDetailOnStop = isNeedToDetail;
        }
        // Each branch asks a manager or service to stop; the destroy methods later unbind and
        // clear state. OFFLINE_RECORD and Idle do nothing here.
        switch (recoStatus) {
            case CALL_RECORD:
                stopCallRecord(isFromUser);
                break;
            case MUSIC_RECORD:
                stopCaptionsRecord();
                break;
            case MIC_RECORD:
                stopMicRecord();
                break;
            case ON_SITE_RECORD:
                stopOnSiteRecord();
                break;
            case FACE_FACE_TRAN:
                stopFaceToFaceTrans();
                break;
            case CALL_TRANSLATION:
                stopVellaLix();
                break;

            case DIALOG_TRAN:
                stopDialogTrans(false);
                break;
            default:
                break;
        }
        // Only a stop with neither detail nor user flag resets recoStatus here; otherwise the
        // destroy path's setters reset it.
        if (!isNeedToDetail && !isFromUser) {
            recoStatus = RecoStatus.Idle;
        }
    }

    public final void stopCallRecord(boolean isFromUser) {
        // 如果是手动停的就不继续录音了
        if (isFromUser) {
            RecordingManager.getInstance().setWaitContinue(false);
        }
        AppLogger.logVerbose(TAG, "电话状态更新 stopCallRecord");
        if (callRecordActive && hasCallRecord()) {
            if (!HeadsetManager.getInstance().isBes()) {
                MixedPlayer.getInstance().playRing(11);
            }
            callRecordActive = false;
        }
        // The service is stopped before CallRecordManager leaves record mode.
        if (callRecognizerService != null) {
            callRecognizerService.stop();
        }
        CallRecordManager.getInstance().stopRecord();
    }

    public final void stopCaptionsRecord() {
        // Stops only the service; unlike mic and call recording, no manager stop is made.
        AppLogger.logDebug(TAG, "stopCaptionsRecord");
        if (captionRecognizerService != null) {
            captionRecognizerService.stop();
        }
    }

    public final void stopMicRecord() {
        AppLogger.logDebug(TAG, "stopMicRecord");
        MicRecordManager.getInstance().stopRecord();
        if (micRecognizerService != null) {
            micRecognizerService.stop();
        }
    }

    public void stopDialogTrans(boolean isChangeLanguang) {
        AppLogger.logVerbose(TAG, "stopDialogTrans ");
        // true cancels any pending detail screen before the stop.
        if (isChangeLanguang)
            openDetailOnStop = false;
        // Leaves the call-record mode at CallRecordManager, then stops the dialog service's call
        // record.
        CallRecordManager.getInstance().stopRecord();
        if (dialogTransService != null) {
            dialogTransService.stopCallRecord();
        }
    }

    public final void stopVellaLix() {
        AppLogger.logVerbose(TAG, "stopVellaLix ");
        CallTranslationManager.getInstance().stopVellaLix();
        if (vellaLixRecognizerService != null) {
            vellaLixRecognizerService.stop();
        }
    }

    private void stopOnSiteRecord() {
        // Stops phone capture only if it is recording. An IllegalStateException is shown as a
        // permission toast, and the service is still stopped.
        try {
            AppLogger.logVerbose(TAG, "stopPhoneRecord");
            if (AudioRecordManager.getInstance().isRecording()) {
                AudioRecordManager.getInstance().stopRecording();
            }
        } catch (IllegalStateException e) {
            ToastUtils.showMessage("请开启录音权限");
        }
        if (onSiteRecognizerService != null) {
            onSiteRecognizerService.stop();
        }
    }

    public void pauseIflyBudsRecord() {
        if (paused) {
            //防止重复暂停
            return;
        }
        AppLogger.logVerbose(TAG, "暂停录音 pauseIflyBudsRecord: " + Log.getStackTraceString(new Throwable()));
        // paused is set before the switch. Music pauses at the manager and the service, mic only
        // at the service, on-site at the service and phone capture, face-to-face by leaving
        // non-HFP recording and then pausing the service.
        paused = true;
        switch (recoStatus) {
            case MUSIC_RECORD:
                CaptionRecordManager.getInstance().pauseRecord();
                if (captionRecognizerService != null) {
                    captionRecognizerService.pause(false);
                }
                break;
            case MIC_RECORD:
                if (micRecognizerService != null) {
                    micRecognizerService.pause(false);
                }
                break;
            case ON_SITE_RECORD:
                if (onSiteRecognizerService != null) {
                    onSiteRecognizerService.pause(false);
                }
                try {
                    if (AudioRecordManager.getInstance().isRecording()) {
                        AudioRecordManager.getInstance().stopRecording();
                    }
                } catch (IllegalStateException e) {
                    ToastUtils.showMessage("请开启录音权限");
                }
                break;
            case FACE_FACE_TRAN:
                Face2FaceRecordManager.getInstance().stopNotHfpRecord();
                if (faceToFaceService != null) {
                    faceToFaceService.pause(false);
                }
                break;
            default:
                break;
        }
    }

    public void resumeIflyBudsRecord() {
        if (!paused) {
            //防止未暂停时恢复
            return;
        }
        AppLogger.logVerbose(TAG, "恢复录音 resumeIflyBudsRecord: " + Log.getStackTraceString(new Throwable()));
        // Mirrors the pause. On-site restarts phone capture and shows any exception as a
        // permission toast; face-to-face re-enters non-HFP recording without a listener before
        // resuming the service.
        paused = false;
        switch (recoStatus) {
            case MUSIC_RECORD:
                if (captionRecognizerService != null) {
                    captionRecognizerService.resume(false);
                }
                break;
            case MIC_RECORD:
                if (micRecognizerService != null) {
                    micRecognizerService.resume(false);
                }
                break;
            case ON_SITE_RECORD:
                if (onSiteRecognizerService != null) {
                    onSiteRecognizerService.resume(false);
                }
                try {
                    AppLogger.logVerbose(TAG, "startPhoneRecord");
                    AudioRecordManager.getInstance().startRecording();
                } catch (Exception e) {
                    ToastUtils.showMessage("请开启录音权限");
                }
                break;
            case FACE_FACE_TRAN:
                Face2FaceRecordManager.getInstance().enterNotHfpRecord();
                if (faceToFaceService != null) {
                    faceToFaceService.resume(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切换通话录音安全模式
     */
    public void switchSafeMode(BaseActivity activity, View anchor, SafeModeCallback callback) {
        // Three paths. Turning on the first time (tip never shown and always not stored) shows a
        // tip, then an options popup whose choice enables and may persist. Turning on otherwise
        // enables for now at once. Turning off clears only the in-memory flag, leaving a stored
        // always-choice in place.
        if (activity == null || anchor == null) {
            return;
        }
        if (!isSafeModeOn()) {
            OpCodeManager.getInstance().onEvent("A0212");
            if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_IS_CALL_RECORD_FINE_FIRST", false)
                    && !SettingsCache.getInstance().getBoolean("tws.iflytek.headset.isCallRecordFine")) {
                // Written before the tip is shown, so the tip appears at most once even if the
                // user dismisses it.
                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_IS_CALL_RECORD_FINE_FIRST", true);
                safeModePopup = PopWindowHelper.showSafeModeTip(BaseApp.getAppContext(), new PopWindowHelper.SafeModeTipListener() {
                    @Override
                    public void onConfirm() {
                        // The field is reassigned to the options popup, so it refers to the window
                        // currently shown.
                        safeModePopup.dismiss();
                        safeModePopup = PopWindowHelper.showSafeModeOptions(BaseApp.getAppContext(), new PopWindowHelper.SafeModeOptionListener() {
                            @Override
                            public void onOptionSelected(boolean isAlways) {
                                // Only always persists; a once-only choice lives in
                                // safeModeEnabled until refreshSafeMode reloads the stored value.
                                if (isAlways) {
                                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.isCallRecordFine", true);
                                }
                                safeModeEnabled = true;
                                if (callback != null) {
                                    callback.onSafeModeConfirmed();
                                }
                                ToastUtils.showMessage(AndroidUtil.getString(R.string.rec_safe_mode_start_toast));
                                Map<String, Object> map = new HashMap<>();
                                map.put("options", isAlways ? "always" : "once");
                                map.put("entrance", "recording");
                                OpCodeManager.getInstance().onEvent("A0276", map);
                            }

                            @Override
                            public void onDismiss() {
                                activity.setBackgroundAlpha(1.0F);
                            }
                        });
                        safeModePopup.showAtLocation(anchor, 80, 0, 0);
                        // Each popup dims the activity to 0.5 while shown, and its onDismiss sets
                        // it back to 1.0.
                        activity.setBackgroundAlpha(0.5F);
                    }

                    @Override
                    public void onDismiss() {
                        activity.setBackgroundAlpha(1.0F);
                    }
                });
                safeModePopup.showAtLocation(anchor, 80, 0, 0);
                activity.setBackgroundAlpha(0.5F);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("options", "once");
                map.put("entrance", "recording");
                OpCodeManager.getInstance().onEvent("A0276", map);
                safeModeEnabled = true;
                ToastUtils.showMessage(AndroidUtil.getString(R.string.rec_safe_mode_start_toast));
                if (callback != null) {
                    callback.onSafeModeConfirmed();
                }
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("options", "off");
            map.put("entrance", "recording");
            OpCodeManager.getInstance().onEvent("A0276", map);
            safeModeEnabled = false;
            ToastUtils.showMessage(AndroidUtil.getString(R.string.rec_safe_mode_close_toast));
            if (callback != null) {
                callback.onSafeModeConfirmed();
            }
        }
    }

    /** Registers the controller's headset, call and recording listeners once, at application start. */
    public static void init() {
        getInstance().initListeners();
    }

    /** Starts a recording or translation the way the user does: binds its service, which opens its screen. */
    public boolean startRecordSimple(RecoStatus recordType, BaseActivity activity, int startType) {
        return startRecord(recordType, activity, startType);
    }

    /**
     * Same as startRecordSimple; both go through startRecord without a language list.
     */
    public boolean startRecognition(RecoStatus recordType, BaseActivity activity, int startType) {
        return startRecord(recordType, activity, startType);
    }

    /**
     * Forwards to startFaceToFaceFromFreeTalkie, so an empty MAC refuses the start.
     */
    public boolean startFaceToFace(BaseActivity activity, String startDeviceMac) {
        return startFaceToFaceFromFreeTalkie(activity, startDeviceMac);
    }

    /** Changes the running mode from a floating view, without opening a screen when needRecording is false. */
    public boolean switchRecoStatus(RecoStatus recordType, boolean needRecording) {
        return startRecordNoActivity(recordType, needRecording);
    }

    /**
     * Same as isRecordingStatus, so offline recording does not count.
     */
    public boolean isRecording() {
        return isRecordingStatus();
    }

    /**
     * True only while OfflineCtrlListener holds OFFLINE_RECORD.
     */
    public boolean isFlashRecording() {
        return isOfflineRecording();
    }

    /**
     * True only when the captions service is set and has a current record.
     */
    public boolean isCaptions() {
        return hasCaptionRecord();
    }

    public void stopRecordNotDetail() {
        stopRecord(false);
    }

    public void testStopRecordNotDetail() {
        stopRecord(false);
    }

    /**
     * Tears down the caption, mic and on-site services together.
     */
    public void destroyCaptionServices() {
        destortCaptionService();
    }

    public boolean isFreeTalkKeyPressed(String mac) {
        return isFreeTalkiePressed(mac);
    }

    public VellaLixRecognizerService getCallTranslator() {
        return getVellaLixRecognizer();
    }

    public OnSiteRecognizerService getOnSiteRecognizerService() {
        return getOnSiteRecognizer();
    }

    public void loadSafeModeSetting() {
        refreshSafeMode();
    }

    public static void openFirmwareUpdate() {
        // Opens the firmware update screen with EXTRA_AUTO true and EXTRA_FROM 1;
        // checkAncBeforeFaceToFace's update prompt uses it as its confirm action.
        Intent intent = new Intent(BaseApp.getAppContext(), FirmwareUpdateInfoActivity.class);
        intent.putExtra("EXTRA_AUTO", true);
        intent.putExtra("EXTRA_FROM", 1);
        AndroidUtil.startActivity(intent, false);
    }
}
