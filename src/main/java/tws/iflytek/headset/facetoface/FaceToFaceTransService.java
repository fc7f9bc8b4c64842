/*
 * Runs a face-to-face translation session as a microphone foreground service around one
 * FaceToFaceTransManager that onCreate creates. handleIntent reads the cached "mine-other"
 * language pair and creates a fresh record card and database helper. It then asks
 * Face2FaceRecordManager for a device pair, and only inside that callback does startWithDevice
 * initialise the manager, share the record with RecorderManager and start network monitoring. Most
 * public methods forward to the manager. Audio from postAudio is queued on the service handler
 * thread. destroy releases the monitors, detaches listeners, destroys the manager and clears the
 * pending cached session.
 */
package tws.iflytek.headset.facetoface;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;

import translation.TranslationCacheManager;

import headset.notification.HeadsetNotificationManager;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.mic.Face2FaceRecordManager;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dialogtrans.DialogTransManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.record.ftfdevice.DevicePair;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.service.BaseRecognizerService;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.RecordingExceptionManager;
import tws.iflytek.headset.utils.RecordingNetworkMonitor;

import androidx.core.app.NotificationCompat;

import log.AppLogger;

import app.recordcard.RecordCardDbHelper;

public class FaceToFaceTransService extends BaseRecognizerService {

    /**
     * Assigned in onCreate; the delegating methods that skip the null check (getFilterDevice,
     * isMineSpeaking, onMineClick, isPaused, getDuration and others) depend on onCreate having run
     * first.
     */
    public FaceToFaceTransManager transManager;

    public RecordingExceptionManager getRecordingExceptionManager() {
        return recordingExceptionManager;
    }

    /**
     * Created together with sessionMonitor in startWithDevice and released and nulled together in
     * destroy.
     */
    public RecordingExceptionManager recordingExceptionManager;
    public RecordingNetworkMonitor sessionMonitor;

    public void setStatusListener(FaceToFaceTransManager.FaceToFaceDeviceListener listener) {
        if (transManager != null) {
            transManager.setDeviceListener(listener);
        }
    }

    public DevicePair getFilterDevice() {
        return transManager.getDevicePair();
    }

    public LanguageEntity getSourceLanguage() {
        return transManager.getMineLanguage();
    }

    public LanguageEntity getTargetLanguage() {
        return transManager.getOtherLanguage();
    }

    /**
     * The running session's language pair, as the pair list names it, or null before the manager
     * has languages.
     */
    public LanguageEntity getLanguage() {
        // Returns null when there is no manager or when either side has no language yet, so
        // callers must handle null.
        if (transManager == null || transManager.getMineLanguage() == null || transManager.getOtherLanguage() == null) {
            return null;
        }
        // The key joins both codes with a dash in mine-then-other order, e.g. mine "en" and other
        // "zh" give "en-zh".
        return LanguageUtil.findOnsitePairByCode(transManager.getMineLanguage().getCode() + "-" + transManager.getOtherLanguage().getCode());
    }

    public boolean isMineSpeaking() {
        return transManager.isFullDuplexEar();
    }

    public boolean isOtherSpeaking() {
        return transManager.isOtherActive();
    }

    public boolean isSpeaking(boolean isMine) {
        // Returns false rather than throwing when the manager is absent.
        return transManager != null && transManager.isVoiceTts(isMine);
    }

    public void setManagerListener(FaceToFaceTransManager.FaceToFacePlaybackListener listener) {
        if (transManager != null) {
            transManager.setPlaybackListener(listener);
        }
    }

    public void setVolumes(int mine, int other) {
        if (transManager != null) {
            transManager.setSpeakerVoice(mine, other);
        }
    }

    /**
     * Audio is fed on the serviceHandler thread. If the handler is null, the chunk is dropped and
     * reportDuration is not called.
     */
    public void postAudio(byte[] audio) {
        if (serviceHandler != null) {
            // Chunks run through the handler in posting order, so queued audio and duration
            // reports keep the order they arrived in.
            serviceHandler.post(() -> feedAudio(audio));
        }
    }

    private void feedAudio(byte[] audio) {
        if (transManager != null) {
            transManager.queueMineAudio(audio);
        }
        // Runs after every chunk that reaches the handler, even when there is no manager to queue
        // it on.
        reportDuration();
    }

    @Override
    public void handleIntent(Intent intent) {
        AppLogger.logDebug("FaceToFaceTransService", "service filterIntent");
        // Without an intent there are no start parameters, so the service stops itself.
        if (intent == null) {
            stopSelf();
            return;
        }

        // 从缓存中获取源语言及目标语言
        String lang = TranslationCacheManager.getActiveLanguage();
        // A usable cached pair must be non-empty and contain a dash; otherwise the session cannot
        // know its two languages.
        if (TextUtils.isEmpty(lang) || !lang.contains("-")) {
            stopSelf();
            return;
        }
        // For "en-zh" this yields aLang "en" and bLang "zh"; with more dashes only the first two
        // parts are used.
        String aLang = lang.split("-")[0];
        String bLang = lang.split("-")[1];
        LanguageEntity mineLanguage = LanguageEntity.convert(aLang, true);
        LanguageEntity otherLanguage = LanguageEntity.convert(bLang, true);
        // A new card and helper are made for each intent and are later handed to the manager and
        // RecorderManager.
        currentRecord = new RecordCardEntity();
        recordController = new RecordCardDbHelper(BaseApp.getAppContext());

        // The type defaults to -1 and the MAC may be null; both reach manager.init unchanged.
        int startType = intent.getIntExtra("face2face.start.type", -1);
        String startDeviceMac = intent.getStringExtra("face2face.start.device.mac");
        AppLogger.logDebug("FaceToFaceTransService", "面翻启动参数 startType=" + startType
                + ", hasStartDevice=" + !TextUtils.isEmpty(startDeviceMac));

        // Start is deferred until filterDevice delivers a pair; the languages and start extras are
        // captured by the lambda.
        Face2FaceRecordManager.getInstance().filterDevice(devicePair -> {
            startWithDevice(mineLanguage, otherLanguage, startType, startDeviceMac, devicePair);
        });
    }

    private void startWithDevice(LanguageEntity mineLanguage, LanguageEntity otherLanguage, int startType, String startDeviceMac, DevicePair devicePair) {
        // A null pair means no device could be chosen, so no session is started.
        if (devicePair == null) {
            AppLogger.logError("FaceToFaceTransService", "filterDevice fail, can not start F2fService");
            stopSelf();
            return;
        }

        // 初始化 Manager
        transManager.init(currentRecord, recordController, devicePair, mineLanguage, otherLanguage, startType, startDeviceMac);

        // 把 currentRecord 补充到 RecordManager 中
        RecorderManager.getInstance().setCurrentRecord(currentRecord);

        // The null check keeps one exception manager and monitor for the service's life, even if
        // handleIntent runs again.
        if (recordingExceptionManager == null) {
            recordingExceptionManager = RecordingExceptionManager.createWithPolicy(
                    RecordingExceptionManager.PromptPolicy.NETWORK_FIRST);
            sessionMonitor = new RecordingNetworkMonitor(
                    "face_to_face", recordingExceptionManager::onSessionNetworkChanged);
            // Passes true when the record is not an offline record.
            sessionMonitor.startMonitoring(!currentRecord.isOfflineRecord());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The monitor is destroyed before the exception manager because its callback is a method
        // reference to that manager.
        if (sessionMonitor != null) {
            sessionMonitor.destroy();
            sessionMonitor = null;
        }
        if (recordingExceptionManager != null) {
            recordingExceptionManager.destroy();
            recordingExceptionManager = null;
        }

        if (transManager != null) {
            // 清除 Listener
            transManager.setDeviceListener(null);
            transManager.setPlaybackListener(null);
            transManager.setDialogStateListener(null);

            transManager.destroy();
        }

        TranslationCacheManager.clearPendingSession();
        AppLogger.logDebug("FaceToFaceTransService", "面翻服务销毁，已清理待确认语种");
    }

    public void onMineClick() {
        transManager.onMineClick();
    }

    public void onOtherClick() {
        transManager.onOtherClick();
    }

    @Override
    public void showForegroundNotification() {
        // Uses channel "101" and is ongoing, so the user cannot swipe it away while translation
        // runs.
        Notification notification = new NotificationCompat.Builder(this, "101")
                .setOngoing(true)
                .setSmallIcon(R.mipmap.icon_logo_small)
                .build();
        // The microphone service type declares microphone use for the foreground service; 1234567
        // is the notification id.
        startForeground(1234567, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        transManager = new FaceToFaceTransManager();
        // Applies only when HeadsetManager reports isPro3; a successful read of 0 is raised to 64,
        // other volumes are left as they are.
        if(HeadsetManager.getInstance().isPro3()){
            // Raise the earbuds volume when it is reported as muted
            ControllerManager.getInstance().getDevice().getEarbudsVolume(new EmptyDeviceCtrlListener() {
                @Override
                public boolean onGetEarbudsVolume(String targetMac, boolean success, int volume, Boolean volumePlusOpen, float volumeGain) {
                    if (success && volume == 0) {
                        ControllerManager.getInstance().getDevice().setEarbudsVolume(64);
                    }
                    return true;
                }
            });
        }
    }

    public void clearResults() {
        if (transManager != null) {
            transManager.stopPlayer();
        }
    }

    public void sendSentence(SentenceEntity sentence) {
        if (transManager != null) {
            // The sentence must be non-null; only playback for its source is stopped.
            transManager.stopTtsBySource(sentence.getSource());
        }
    }

    @Override
    public void onPauseRecord() {
        if (transManager != null) {
            transManager.pauseTranslation();
        }
    }

    @Override
    public boolean isPaused() {
        return transManager.isPausedState();
    }

    @Override
    public void onResumeRecord() {
        if (transManager != null) {
            transManager.resumeTranslation();
        }
    }

    @Override
    public void onStopRecord() {
        if (transManager != null) {
            transManager.stopTranslation();
        }
    }

    /**
     * Left empty because the session starts from handleIntent through startWithDevice.
     */
    @Override
    public void onStartRecord() {

    }

    @Override
    public CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> getSentenceLists() {
        if (transManager != null) {
            return transManager.getSentenceGroups();
        }
        // Never returns null; an empty list stands in when no manager exists.
        return new CopyOnWriteArrayList<>();
    }

    @Override
    public long getDuration() {
        // The limit is 5 × 3,600,000 = 18,000,000 ms; every call at or past it sends message 8
        // again.
        long duration = transManager.getTotalPlaybackTime();
        // Five-hour session limit
        if (duration >= 18000000L) {
            serviceHandler.sendEmptyMessage(8);
        }
        // Each call also writes the duration into the record and updates the notification timer.
        currentRecord.setDuration(duration);
        HeadsetNotificationManager.getInstance().postRecordTimer(duration);
        return duration;
    }

    /**
     * Left empty; audio enters this service through postAudio instead.
     */
    @Override
    public void processEncodedAudio(byte[] audio) {

    }

    @Override
    public void processAudio(byte[] audio) {

    }

    public boolean isRecording() {
        if (transManager != null) {
            // Reports the manager's canChangeLanguage answer, and false without a manager.
            return transManager.canChangeLanguage();
        }
        return false;
    }

    public boolean changeLanguage() {
        // Reads the cached pair the same way handleIntent does, and returns false for a missing or
        // dashless value or a missing manager.
        String lang = TranslationCacheManager.getActiveLanguage();
        AppLogger.logVerbose("FaceToFaceTransService", "changeLanguage " + lang);
        if (TextUtils.isEmpty(lang) || !lang.contains("-")) {
            return false;
        }
        String aLang = lang.split("-")[0];
        String bLang = lang.split("-")[1];
        if (transManager != null) {
            return transManager.changeLanguage(LanguageEntity.convert(aLang, true), LanguageEntity.convert(bLang, true));
        }
        return false;
    }

    public void setSpeedMap(HashMap<String, Integer> speedMap) {
        if (transManager != null) {
            transManager.changeTTSSpeed(speedMap);
        }
    }

    public void setDataListener(DialogTransManager.DialogTransStateListener dataListener) {
        if (transManager != null) {
            transManager.setDialogStateListener(dataListener);
        }
    }

    public void addSentence(SentenceEntity entity) {
        if (transManager != null) {
            transManager.importantPlay(entity);
        }
    }

    public void resetSession() {
        if (transManager != null) {
            transManager.refreshResultHandlers();
        }
    }
}
