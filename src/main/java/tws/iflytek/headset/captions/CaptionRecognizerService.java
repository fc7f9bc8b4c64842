/*
 * Records and captions audio that plays through the headset. An incoming intent builds a new
 * RecordCardEntity and a CaptionsResultHandler. A CaptionRecordManager listener turns play/stop
 * changes into a delayed message 19, which starts or stops audio capture and resumes or pauses the
 * service. The realtime listener turns engine results into SentenceEntity objects on
 * serviceHandler's thread and passes them to the result handler. handleIntent must run before the
 * start, result, title and destroy paths, because they all read currentRecord without a null
 * check.
 */
package tws.iflytek.headset.captions;

import android.app.Notification;
import android.content.Intent;
import android.os.Message;

import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.realtime.IRealtimeResultListener;
import com.garritia.bluetooth.ctrl.impl.EmptyMusicCtrlListener;

import java.util.ArrayList;
import java.util.LinkedList;

import app.call.HeadsetCallManager;
import org.greenrobot.eventbus.EventBus;
import app.location.LocationManager2;
import log.AppLogger;
import event.EventMessage;
import app.mic.CaptionRecordManager;
import network.NetworkManager;
import headset.notification.HeadsetNotificationManager;
import settings.SettingsCache;
import share.ShareManager;
import recording.time.AudioTimeUtils;
import ui.AudioPathManager;
import upload.UploadManager;
import app.util.CodeMessage;
import androidx.core.app.NotificationCompat;

import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.recording.handler.BaseAsrResultHandler;
import tws.iflytek.headset.recording.handler.CaptionsResultHandler;
import tws.iflytek.headset.service.BaseAsrRecognizerService;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.headset.utils.StringCleaner;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.TranslateLoopManager;

/**
 * Only the speaker-side engine is wired up: createMicListener returns null and startMicEngine does
 * nothing, so every engine callback arrives through realtimeResultListener.
 */
public class CaptionRecognizerService extends BaseAsrRecognizerService {

    /**
     * Returned by createSpeakListener; the error and result callbacks re-post their work to
     * serviceHandler so sentences are built and dispatched on that handler's thread.
     */
    public final IRealtimeResultListener realtimeResultListener = new IRealtimeResultListener() {


        @Override
        public long onAsrOpen() {
            // Set only when still 0, so an engine restart, for example after a role switch, keeps
            // the first open time; onStartRecord resets it to 0 for a new start.
            if (startTimeMillis == 0) {
                startTimeMillis = System.currentTimeMillis();
            }
            setRoleEngineReady(roleSwitchOn);
            return getBufferedMillis(false);
        }

        @Override
        public void onAsrClose(int error, long byteLength, String language, String sid) {
            AppLogger.logError(tag, "onAsrClose：" + byteLength);
            // Runs checkServiceClose before logging the duration; the log needs currentRecord to
            // be non-null.
            checkServiceClose();
            // The byte count from the engine is turned into audio milliseconds by AudioTimeUtils
            // and logged next to the wall-clock start and end times.
            UploadManager.getInstance().addDurationLog(currentRecord.getRecordId(), startTimeMillis, System.currentTimeMillis(),
                    AudioTimeUtils.bytesToMillis(byteLength), language, sid);
        }

        @Override
        public void onEngineStateChanged(int engineState) {
            RecorderManager.getInstance().notifyEngineState(toEngineState(engineState));
        }


        @Override
        public void onContextIdUpdate(String contextId) {
            AppLogger.logDebug(tag, "onContextIdUpdate: " + contextId);
            // The latest context id is kept in engineExtra, replacing any earlier one.
            engineExtra = contextId;
        }

        private void handleError(CodeMessage error) {
            AppLogger.logVerbose(tag, "onIatError:" + (error == null ? "" : error.getMessage()));
            // Reports with error type 2; a null error gives an empty code and an empty message
            // instead of failing.
            RecorderManager.getInstance().notifyError(2, error == null ? "" : error.getCode() + "", error != null ? error.getMessage() : "");
        }

        @Override
        public void onError(CodeMessage error) {
            serviceHandler.post(() -> handleError(error));
        }

        @Override
        public void onNoRecResult(long sentenceId, long startTime, long stopTime) {
            AppLogger.logVerbose(tag, "一引擎未翻译结果：sentenceId:" + sentenceId + " startTime:" + startTime + "  stopTime:" + stopTime);
        }

        private void handleResult(AsrResultEntity entity) {
            AppLogger.logVerbose(tag, "引擎结果  sid:" + entity.getSid() + "sentenceId:" + entity.getSentenceId() + "  result:" + entity.getResult() +
                    "  isFinal:" + entity.isFinal() + " startTime:" + entity.getStartTime() + "  stopTime:" + entity.getStopTime() + "  rl:" + entity.getSpeakerId());
            // Results that arrive while speakEngine is null are dropped before any sentence is
            // built.
            if (speakEngine == null) {
                return;
            }
            SentenceEntity sentence = new SentenceEntity();

            sentence.setRecordId(currentRecord.getRecordId());
            sentence.setContent(entity.getResult());
            sentence.setSid(entity.getSid());
            sentence.setAudioStartOffset(entity.getStartTime());
            sentence.setAudioEndOffset(entity.getStopTime());
            // The numeric sentence id is stored as text, so 42 becomes "42".
            sentence.setSentenceId(entity.getSentenceId() + "");
            sentence.setWp(entity.getWp().getValue());
            // The source language is only set when known; the translation language is only set
            // when the record's translate switch is on and transLanguage is not null.
            if (sourceLanguage != null) {
                sentence.setLanguage(sourceLanguage.getCode());
            }
            sentence.setTjResult(entity.getOrgResult());
            sentence.setEngineType(entity.getEngineType());
            sentence.isFinal = entity.isFinal();
            sentence.setSource(2);
            sentence.setTrans(currentRecord.isTransSwitch());
            if (sentence.isTrans && transLanguage != null) {
                sentence.setTranslang(transLanguage.getCode());
            }
            sentence.setDevice(HeadsetManager.getInstance().getModel());
            // Speaker handling runs before the handoff, so resultHandler receives a sentence that
            // already has its speaker data; a null resultHandler silently drops it.
            handleSpeaker(sentence, entity.getSpeakerId());
            if (resultHandler != null) {
                resultHandler.onRecognized(sentence);
            }
        }


        @Override
        public void onResult(AsrResultEntity asrResultEntity) {
            serviceHandler.post(() -> handleResult(asrResultEntity));
        }
    };
    public long startTimeMillis = 0;

    /**
     * While paused the new setting is only stored by the superclass and takes effect on resume.
     * Otherwise changingRole is raised, which also enables the capture retry in startMusicRecord,
     * and the engine restarts.
     */
    @Override
    public void setRoleSwitch(boolean on) {
        super.setRoleSwitch(on);
        if (paused) {
            AppLogger.logDebug(tag, "暂停中更新实时区分说话人配置，恢复录音后生效");
            return;
        }
        changingRole = true;

        AppLogger.logDebug(tag, "切换实时区分说话人，重启引擎");
        restartEngine();
    }

    @Override
    public boolean isLocalEngine(int source) {
        // Only source 2 counts as local, and only while the role switch is on.
        return source == 2 && roleSwitchOn;
    }

    @Override
    public IRealtimeResultListener createMicListener() {
        return null;
    }

    @Override
    public void startMicEngine(String languageCode) {

    }

    @Override
    public IRealtimeResultListener createSpeakListener() {
        return realtimeResultListener;
    }

    @Override
    public int getEngineSource() {
        return 1;
    }

    @Override
    public void resetRecognizer() {
        // Reads the stored language, defaulting to "cn". If there is a record and the language
        // converts, the record's translate switch and language are refreshed and the record is
        // marked for recognition. Language and industry are then saved before prepareRecord runs.
        String language = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
        AppLogger.logDebug(tag, "updateLanguage: " + language);
        sourceLanguage = LanguageEntity.convert(language,true);
        if (currentRecord != null && sourceLanguage != null) {
            //更新当前状态
            currentRecord.setTransSwitch(isTransEnabled());
            currentRecord.setLanguage(sourceLanguage.getCode());
            currentRecord.setNotRec(false);
            updateRecordLanguage(currentRecord.getRecordId(), sourceLanguage.getCode());
            updateRecordIndustry(currentRecord.getRecordId(), currentRecord.getBusiness());
            prepareRecord();
        }
    }

    @Override
    public void onPauseRecord() {
        // pausedByHand tells the listener whether the user caused the pause or playback stopping
        // did.
        stopListening();
        if (listener != null) {
            listener.onPauseChanged(pausedByHand);
        }
    }


    @Override
    public void onStartRecord() {
        // Clears the start time so the next onAsrOpen records a fresh one.
        startTimeMillis = 0;
        if (!CaptionRecordManager.getInstance().isRecording()) {
            if (CaptionRecordManager.getInstance().isMusicPlaying()) {
                AppLogger.logVerbose(tag, "发送录音命令");
                startMusicRecord();
            } else {
                AppLogger.logVerbose(tag, "音频不在播放，被动暂停");
                // With nothing playing there is nothing to capture, so the service pauses itself
                // passively (false).
                pause(false);
            }
        } else {
            AppLogger.logVerbose(tag, "已经在录音中");
        }
        // Recognition starts only if the record is not marked as not-recognized, or if auto
        // call-record mode is on; a null source language skips it.
        if (!currentRecord.isNotRec() || HeadSetSpeechController.getInstance().isAutoCallRecordMode()) {
            if (sourceLanguage != null) {
                startRecording(sourceLanguage);
            }
        }
    }


    @Override
    public long getDuration() {
        // The duration comes from the capture manager's saved position in milliseconds, and the
        // notification timer is updated on each call.
        long s = CaptionRecordManager.getInstance().getSavedPosition();
        HeadsetNotificationManager.getInstance().postRecordTimer(s);
        // 1000*60*60*5 = 18,000,000 ms, which is five hours; message 8 is sent on every call at or
        // past that point.
        if (s >= 1000 * 60 * 60 * 5) {
            //达到5小时
            serviceHandler.sendEmptyMessage(8);
        }
        // Only a positive position is written to the record, so a zero reading never overwrites a
        // stored duration.
        if (currentRecord != null && s > 0) {
            currentRecord.setDuration(s);
        }
        return s;
    }

    @Override
    public void onResumeRecord() {
        // Capture resumes before the engine starts, so the engine has audio to read; the listener
        // is told afterwards.
        CaptionRecordManager.getInstance().resumeRecord();
        startEngine();
        if (listener != null) {
            listener.onRestart2();
        }
    }

    /**
     * Binds the language and updates the record, then starts the engine only if media is playing
     * and the service is not paused.
     */
    public void startRecording(LanguageEntity sourceLanguage) {
        if (sourceLanguage == null) {
            AppLogger.logWarn(tag, "startRec: language is null");
            return;
        }
        this.sourceLanguage = sourceLanguage;
        if (currentRecord != null) {
            if (!currentRecord.isNotRec()) {
                currentRecord.setTransSwitch(isTransEnabled());
            } else {
                // On a record not yet recognized, the translate switch comes from comparing the
                // source and target codes; this needs transLanguage to be set, which handleIntent
                // does.
                setTransSwitch(LanguageUtil.shouldTranslate(this.sourceLanguage.getCode(), this.transLanguage.getCode()));
            }
            currentRecord.setLanguage(sourceLanguage.getCode());
            currentRecord.setNotRec(false);
            updateRecordLanguage(currentRecord.getRecordId(), sourceLanguage.getCode());
            updateRecordIndustry(currentRecord.getRecordId(), currentRecord.getBusiness());
            prepareRecord();
        }
        if (CaptionRecordManager.getInstance().isMusicPlaying()) {
            if (paused) {
                AppLogger.logWarn(tag, "暂停中，不启动引擎");
            } else {
                AppLogger.logDebug(tag, "音视频正在播放，启动引擎");
                startEngine();
            }
        } else {
            AppLogger.logWarn(tag, "音视频不在播放，不启动引擎");
        }
    }

    @Override
    public void showForegroundNotification() {
        // Builds an ongoing notification on channel "101" and promotes the service to foreground
        // with id 1234567.
        Notification notification = new NotificationCompat.Builder(this,
                "101")
                .setSmallIcon(R.mipmap.icon_logo_small)
                .setOngoing(true)
                .build();
        startForeground(1234567, notification);
    }

    @Override
    public void destroy() {
        // The superclass is torn down first. Then the capture listener registered in onCreate is
        // removed by the same tag and capture stops, before the record event, sharing shutdown and
        // auto-upload, which all use currentRecord.
        super.destroy();
        CaptionRecordManager.getInstance().unregisterRecord();
        CaptionRecordManager.getInstance().removeListener(tag);
        CaptionRecordManager.getInstance().stopRecord();
        ToastUtils.showResMessage(R.string.t_record_ended);
        AppLogger.logVerbose(tag, "上报时长");
        UploadManager.getInstance().addRecordEvent(currentRecord.getRecordId());
        CaptionRecordManager.getInstance().removeSaveWavPipe();
        ShareManager.getInstance().stopSend(currentRecord.getRecordId());
        ShareManager.getInstance().disconnect();
        HeadSetSpeechController.getInstance().autoUploadRecord(currentRecord);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered under tag; destroy removes it with the same key.
        CaptionRecordManager.getInstance().addListener(tag, new EmptyMusicCtrlListener() {

            @Override
            public boolean onMusicStateChange(String mac, boolean playing) {
                AppLogger.logDebug(tag, "音视频状态变化 ：" + playing);
                // A resume during an active or incoming call is ignored; a stop is still handled.
                if (playing && (HeadsetCallManager.getInstance().isDialogActive() ||
                        HeadsetCallManager.getInstance().isDialogComing())) {
                    AppLogger.logWarn(tag, "音频恢复播放，但在通话中，不处理");
                    return true;
                }
                // Debounce: any pending state message is dropped and the new one is sent 1000 ms
                // later, so only the last state in a burst is applied. A stop at 0 ms followed by
                // a play at 400 ms delivers only "playing", at 1400 ms.
                serviceHandler.removeMessages(19);
                Message message = Message.obtain();
                message.what = 19;
                message.obj = playing;
                serviceHandler.sendMessageDelayed(message, 1000);
                return true;
            }

            @Override
            public boolean onRecordMusicTitle(String mac, String title) {
                // Only the first usable title is applied: setting IsTitleEdit stops later titles,
                // and placeholder titles are skipped without setting it.
                if (currentRecord.isIsTitleEdit()) {
                    return true;
                }
                if ("unknow".equals(title) || "Not Provided".equals(title) || "未提供".equals(title)) {
                    return true;
                }
                currentRecord.setIsTitleEdit(true);
                // Replacement characters are removed from the stored title and the record is
                // saved, but listeners receive the raw title.
                currentRecord.setTitle(StringCleaner.removeReplacementChars(title));
                completeRecord();
                RecorderManager.getInstance().notifyTitle(title);
                return true;
            }
        });
        // The start toast is shown 800 ms after creation.
        serviceHandler.postDelayed(CaptionRecognizerService::showStartedToast, 800);
    }


    @Override
    public int getEngineMode() {
        // Without a speaker engine the mode is reported as 0.
        if (speakEngine != null) {
            return speakEngine.getEngineType();
        }
        return 0;
    }

    @Override
    public void stopService() {
        AppLogger.logVerbose(tag, "结果全部回来， 关闭Service");
        HeadSetSpeechController.getInstance().destroyCaptionServices();
    }

    @Override
    public void handleIntent(Intent intent) {
        // A null intent creates no record, so later callbacks would find currentRecord unset.
        if (intent == null) {
            return;
        }
        super.handleIntent(intent);
        // The id is the current millisecond time as text; the create time comes from a separate
        // clock read, so the two can differ by a few milliseconds.
        currentRecord = new RecordCardEntity();
        currentRecord.setRecordId(System.currentTimeMillis() + "");
        currentRecord.setCreateTime(System.currentTimeMillis());
        currentRecord.setAudioType("WAV");
        currentRecord.setSampleRate(16000);
        currentRecord.setHeadsetModel(HeadsetManager.getInstance().getModel());
        currentRecord.setTitle(DateUtil.formatMonthDayTime(currentRecord.getCreateTime()));
        currentRecord.setSentenceList(new ArrayList<>());
        currentRecord.setCallType(4);
        boolean callRecordAutoStart = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC");
        // notRec is the inverse of the auto-start setting: with auto-start off, the record begins
        // as not recognized.
        currentRecord.setNotRec(!callRecordAutoStart);
        currentRecord.setStartNetState(NetworkManager.getNetworkTypeName());
        currentRecord.setSpeakerAudioPath(AudioPathManager.getInstance().buildAudioPath(currentRecord));
        currentRecord.setUserId(UserAccountManager.getInstance().getUserId());
        //默认中文
        transLanguage = LanguageEntity.getCn();
        if (!currentRecord.isNotRec() || HeadSetSpeechController.getInstance().isAutoCallRecordMode()) {
            String language = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
            sourceLanguage = LanguageEntity.convert(language,true);
            setTransSwitch(LanguageUtil.shouldTranslate(language, transLanguage.getCode()));
        }

        currentRecord.setLanguage(sourceLanguage != null ? sourceLanguage.getCode() : "");
        startNewItem();
        // The result handler is bound to this record. Single-sentence translations are ignored,
        // while translated batches are posted to the translate loop with type 4.
        resultHandler = new CaptionsResultHandler(currentRecord, this);
        resultHandler.setTranslateListener(new BaseAsrResultHandler.TranslateListener() {
            @Override
            public void onSentenceTranslated(SentenceEntity entity) {

            }

            @Override
            public void onSentencesTranslated(LinkedList<SentenceEntity> sentences) {
                TranslateLoopManager.getSharedManager().postSentences(4, sentences);
            }
        });
        LocationManager2.getInstance().startLocation();
        // The WAV file is written to the same path that was stored as the record's speaker audio
        // path.
        CaptionRecordManager.getInstance().setSaveWavFile("", AudioPathManager.getInstance().buildAudioPath(currentRecord));
        EventBus.getDefault().post(new EventMessage<>(9001, null));
        RecorderManager.getInstance().setRecordCard(currentRecord);
        RecordingManager.getInstance().resetCallError();
        ShareManager.getInstance().clearSentences();
    }

    @Override
    public void handleSpecificMessage(Message message) {
        super.handleSpecificMessage(message);
        // Applies the debounced state: playing starts capture and then resumes; stopped halts
        // capture and then pauses, both passively (false).
        if (message.what == 19) {
            boolean playing = (boolean) message.obj;
            AppLogger.logDebug(tag, "onMusicStateChange ：" + playing);
            if (playing) {
                startMusicRecord();
                resume(false);
            } else {
                CaptionRecordManager.getInstance().stopRecord();
                pause(false);
            }
        }
    }

    public static void showStartedToast() {
        ToastUtils.showResMessage(R.string.t_record_started);
    }

    /**
     * Counts failed capture starts across retries; it is reset on success or when retrying gives
     * up.
     */
    public int retryCount = 0;

    /**
     * Starts capture with a callback that retries failures. Retries happen only while not started,
     * not paused and changing role, and never for result 10. Each retry waits 300 ms and needs
     * media still playing. The first failure sets the count to 1 and retries, the second sets 2
     * and retries, and the third sets 3, so the service pauses and the count resets.
     */
    public final void startMusicRecord() {
        CaptionRecordManager.getInstance().startRecord(new EmptyMusicCtrlListener() {
            @Override
            public boolean onRecordMusicStart(String mac, int result) {
                AppLogger.logVerbose(tag, "启动字幕录音：" + result + " " + (result == 0 ? "成功" : "失败"));
                if (result != 0) {
                    //失败，自动重试
                    if (!started && !paused && changingRole) {
                        if (result != 10) {
                            retryCount++;
                            serviceHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //最多启动3次
                                    if (CaptionRecordManager.getInstance().isMusicPlaying() && retryCount < 3) {
                                        AppLogger.logVerbose(tag, "启动录音失败，重新尝试启动");
                                        startMusicRecord();
                                    } else {
                                        AppLogger.logVerbose(tag, "启动录音失败，尝试启动3次失败，暂停");
                                        retryCount = 0;
                                        pause(false);
                                    }
                                }
                            }, 300);
                        }
                    }
                }
                // Any success clears the failure count so later failures get a full set of
                // retries.
                if (result == 0) {
                    retryCount = 0;//成功，重置
                }
                return true;
            }
        });
    }

}
