/*
 * Turns live microphone audio into a transcribed record card with optional translation.
 * handleIntent builds the card, its WAV save path, result handler and languages; onStartRecord or
 * startRecording then applies the source language and starts the engine unless paused. Engine
 * callbacks arrive on resultListener, where results and errors are posted to serviceHandler and
 * each result becomes a SentenceEntity handed to the result handler. Pause and resume stop and
 * restart both engine listening and MicRecordManager, and destroy reports, shares and uploads the
 * same currentRecord, so handleIntent must run first.
 */
package tws.iflytek.headset.captions;

import android.content.Intent;

import ui.AudioPathManager;

import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.realtime.IRealtimeResultListener;

import app.location.LocationManager2;

import log.AppLogger;

import app.mic.MicRecordManager;

import network.NetworkManager;

import headset.notification.HeadsetNotificationManager;

import settings.SettingsCache;

import share.ShareManager;

import recording.time.AudioTimeUtils;

import upload.UploadManager;

import app.util.CodeMessage;

import java.util.ArrayList;
import java.util.LinkedList;

import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.recording.handler.BaseAsrResultHandler;
import tws.iflytek.headset.recording.handler.MicResultHandler;
import tws.iflytek.headset.service.BaseAsrRecognizerService;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.TranslateLoopManager;
import tws.iflytek.headset.utils.ToastUtil;

/**
 * 文本转写
 */
public class MicRecognizerService extends BaseAsrRecognizerService {
    /**
     * Wall-clock millis of the first engine open since the last onStartRecord; 0 means not yet
     * set, and onAsrClose uses it as the start of the duration log.
     */
    public long startTime = 0L;

    /**
     * While paused only the stored setting changes and the engine restarts on resume via
     * startEngine; otherwise changingRole is raised and the engine restarts now so the new
     * speaker-separation setting applies.
     */
    @Override
    public void setRoleSwitch(boolean role) {
        super.setRoleSwitch(role);
        if (paused) {
            AppLogger.logDebug(tag, "暂停中更新实时区分说话人配置，恢复录音后生效");
            return;
        }
        changingRole = true;
        AppLogger.logDebug(tag, "切换实时区分说话人，重启引擎");
        restartEngine();
    }

    /**
     * Listening stops before the mic recorder, and the listener learns whether the pause came from
     * the user through pausedByHand.
     */
    @Override
    public void onPauseRecord() {
        stopListening();
        MicRecordManager.getInstance().stop();

        if (listener != null) {
            listener.onPauseChanged(pausedByHand);
        }
    }

    /**
     * The mic recorder starts before the engine so the engine has audio to read when it opens.
     */
    @Override
    public void onResumeRecord() {
        MicRecordManager.getInstance().startRecordAsync();
        startEngine();

        if (listener != null) {
            listener.onRestart2();
        }
    }

    /**
     * Clearing startTime lets the next onAsrOpen record a fresh start for this session's duration
     * log.
     */
    @Override
    public void onStartRecord() {
        startTime = 0L;
        startRecording(sourceLanguage);
    }

    /**
     * Re-reads the saved language, default "cn"; if it does not convert, the record is left
     * untouched. Otherwise the card is marked for recognition, language and industry are
     * persisted, and prepareRecord runs, but unlike startRecording no engine is started here.
     */
    @Override
    public void resetRecognizer() {
        String languageCode = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
        sourceLanguage = LanguageEntity.convert(languageCode, true);
        if (sourceLanguage == null) return;

        if (currentRecord != null) {
            currentRecord.setTransSwitch(isTransEnabled());
            currentRecord.setLanguage(languageCode);
            currentRecord.setNotRec(false);
            updateRecordLanguage(currentRecord.getRecordId(), languageCode);
            updateRecordIndustry(currentRecord.getRecordId(), currentRecord.getBusiness());
            prepareRecord();
        }
    }

    /**
     * Duration is the saved mic length, also pushed to the notification timer. The limit 18000000
     * ms is five hours; at or past it message 8 is sent on every call. Only positive lengths
     * overwrite the card's duration.
     */
    @Override
    public long getDuration() {
        long duration = MicRecordManager.getInstance().getSavedLength();
        HeadsetNotificationManager.getInstance().postRecordTimer(duration);
        //超出时自动停止
        if (duration >= 18000000L) {
            serviceHandler.sendEmptyMessage(8);
        }
        if (currentRecord != null && duration > 0L) {
            currentRecord.setDuration(duration);
        }
        return duration;
    }

    @Override
    public void stopService() {
        AppLogger.logVerbose(tag, "结果全部回来， 关闭Service");
        HeadSetSpeechController.getInstance().destroyCaptionServices();
    }

    @Override
    public int getEngineMode() {
        // With no mic engine yet the mode reported is 0.
        if (micEngine != null) {
            return micEngine.getEngineType();
        }
        return 0;
    }

    @Override
    public void startSpeakEngine(String languageCode) {
        //麦克风服务不启动说话人引擎
    }

    /**
     * A null language logs and returns with no state changed. The translation switch depends on
     * the source and transLanguage codes, so transLanguage must already be set, as handleIntent
     * does, whenever currentRecord exists.
     */
    public void startRecording(LanguageEntity language) {
        if (language == null) {
            AppLogger.logWarn(tag, "startRec失败，语种为空");
            return;
        }

        sourceLanguage = language;

        if (currentRecord != null) {
            setTransSwitch(LanguageUtil.shouldTranslate(language.getCode(), transLanguage.getCode()));
            currentRecord.setLanguage(sourceLanguage.getCode());
            currentRecord.setNotRec(false);
            updateRecordLanguage(currentRecord.getRecordId(), sourceLanguage.getCode());
            updateRecordIndustry(currentRecord.getRecordId(), currentRecord.getBusiness());
            prepareRecord();
        }
        // While paused the language is still applied to the card, but the engine is left for
        // onResumeRecord to start.
        if (paused) {
            AppLogger.logWarn(tag, "暂停中，不启动引擎");
        } else {
            startEngine();
        }
    }

    /**
     * Runs super.destroy first, then reports the record event, detaches the WAV pipe, stops
     * sharing for this record and triggers auto upload; currentRecord is dereferenced without a
     * null check.
     */
    @Override
    public void destroy() {
        super.destroy();
        ToastUtil.showResMessage(R.string.t_record_ended);
        AppLogger.logVerbose(tag, "上报时长");
        UploadManager.getInstance().addRecordEvent(currentRecord.getRecordId());
        MicRecordManager.getInstance().removeSaveWavPipe();
        ShareManager.getInstance().stopSend(currentRecord.getRecordId());
        ShareManager.getInstance().disconnect();
        HeadSetSpeechController.getInstance().autoUploadRecord(currentRecord);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The record id is the current millis as a string; createTime comes from a separate clock
        // read, so the two may differ slightly.
        currentRecord = new RecordCardEntity();
        currentRecord.setRecordId("" + System.currentTimeMillis());
        currentRecord.setCreateTime(System.currentTimeMillis());
        currentRecord.setAudioType("WAV");
        currentRecord.setSampleRate(16000);
        currentRecord.setHeadsetModel(HeadsetManager.getInstance().getHeadsetModel());
        currentRecord.setTitle(DateUtil.formatMonthDayTime(currentRecord.getCreateTime()));
        currentRecord.setSentenceList(new ArrayList<SentenceEntity>());
        currentRecord.setCallType(7);
        // notRec is the inverse of the auto-recognition setting, so recognition is off unless that
        // setting is true.
        currentRecord.setNotRec(!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC"));
        currentRecord.setStartNetState(NetworkManager.getNetworkTypeName());
        currentRecord.setMicAudioPath(AudioPathManager.getInstance().getMicAudioPath(currentRecord));
        currentRecord.setUserId(UserAccountManager.getInstance().getUserId());

        startNewItem();

        LocationManager2.getInstance().startLocation();
        resultHandler = new MicResultHandler(currentRecord, this);
        // Only batches of translated sentences are forwarded to TranslateLoopManager with type 7;
        // single-sentence callbacks are ignored.
        resultHandler.setTranslateListener(new BaseAsrResultHandler.TranslateListener() {
            @Override
            public void onSentenceTranslated(SentenceEntity entity) {

            }

            @Override
            public void onSentencesTranslated(LinkedList<SentenceEntity> sentenceList) {
                TranslateLoopManager.getSharedManager().postSentences(7, sentenceList);
            }
        });

        MicRecordManager.getInstance().setSaveWavFile(AudioPathManager.getInstance().getMicAudioPath(currentRecord), "");
        transLanguage = LanguageEntity.getCn();

        // When recognition is off and auto call-record mode is not active, sourceLanguage keeps
        // its previous value, which may be null, and the card language then becomes "".
        if (!currentRecord.isNotRec() || HeadSetSpeechController.getInstance().isAutoCallRecordMode()) {
            String languageCode = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
            sourceLanguage = LanguageEntity.convert(languageCode, true);
            setTransSwitch(LanguageUtil.shouldTranslate(languageCode, transLanguage.getCode()));
        }

        currentRecord.setLanguage(sourceLanguage != null ? sourceLanguage.getCode() : "");
        RecorderManager.getInstance().setCurrentRecord(currentRecord);
        RecordingManager.getInstance().resetCallError();
        ShareManager.getInstance().clearSentences();
    }

    @Override
    public int getEngineSource() {
        // This service always reports engine source 3.
        return 3;
    }

    @Override
    public boolean isLocalEngine(int source) {
        // Only source 1 counts as local, and only while speaker separation is on.
        return (source == 1 && roleSwitchOn);
    }

    @Override
    public IRealtimeResultListener createMicListener() {
        // Every call returns the same listener instance; createSpeakListener returns null because
        // this service starts no speaker engine.
        return resultListener;
    }

    @Override
    public IRealtimeResultListener createSpeakListener() {
        return null;
    }

    /**
     * Engine callbacks land here; results and errors are posted to serviceHandler so their
     * handling runs on that handler's thread, while the other callbacks run on the caller's
     * thread.
     */
    public final IRealtimeResultListener resultListener = new IRealtimeResultListener() {

        @Override
        public void onResult(AsrResultEntity asrResultEntity) {
            serviceHandler.post(() -> handleResult(asrResultEntity));
        }

        @Override
        public void onAsrClose(int error, long byteLength, String language, String sid) {
            // Closing triggers checkServiceClose and logs a duration entry spanning startTime to
            // now, with the audio length converted from bytes to millis.
            AppLogger.logError(tag, "onAsrClose：" + byteLength);
            checkServiceClose();
            UploadManager.getInstance().addDurationLog(currentRecord.getRecordId(), startTime, System.currentTimeMillis(), AudioTimeUtils.bytesToMillis(byteLength), language, sid);

        }

        @Override
        public long onAsrOpen() {
            // Only the first open after a reset sets startTime, so engine restarts keep the
            // session start.
            if (startTime == 0L) {
                startTime = System.currentTimeMillis();
            }
            setRoleEngineReady(roleSwitchOn);
            // The returned value is the buffered audio length from getBufferedMillis, which the
            // engine receives on open.
            return getBufferedMillis(true);
        }

        @Override
        public void onNoRecResult(long sentenceId, long startTime, long stopTime) {
            AppLogger.logVerbose(tag, "一引擎未翻译结果：sentenceId:" + sentenceId + " startTime:" + startTime + "  stopTime:" + stopTime);
        }

        @Override
        public void onError(CodeMessage error) {
            serviceHandler.post(() -> handleError(error));
        }

        @Override
        public void onEngineStateChanged(int engineState) {
            RecorderManager.getInstance().updateEngineState(toEngineState(engineState));
        }

        @Override
        public void onContextIdUpdate(String contextId) {
            AppLogger.logDebug(tag, "onContextIdUpdate: " + contextId);
            // The latest context id is kept in engineExtra, each update replacing the previous
            // one.
            engineExtra = contextId;
        }

        // A null error is reported as type 1 with empty code and message strings.
        private void handleError(CodeMessage error) {
            AppLogger.logVerbose(tag, "onIatError:" + (error == null ? "" : error.getMessage()));
            RecorderManager.getInstance().reportError(1, error == null ? "" : error.getCode() + "", error == null ? "" : error.getMessage());
        }

        private void handleResult(AsrResultEntity asrResultEntity) {
            AppLogger.logVerbose(tag, "引擎结果  sid:" + asrResultEntity.getSid() +
                    "sentenceId:" + asrResultEntity.getSentenceId() + "  result:" + asrResultEntity.getResult() +
                    "  isFinal:" + asrResultEntity.isFinal() + " startTime:" + asrResultEntity.getStartTime() + "  stopTime:" + asrResultEntity.getStopTime());

            // Results that arrive after the mic engine is gone are dropped before any sentence is
            // built.
            if (micEngine == null) {
                return;
            }

            SentenceEntity entity = new SentenceEntity();
            entity.setRecordId(currentRecord.getRecordId());
            entity.setContent(asrResultEntity.getResult());
            entity.setSid(asrResultEntity.getSid());
            entity.setAudioStartOffset(asrResultEntity.getStartTime());
            entity.setAudioEndOffset(asrResultEntity.getStopTime());
            // The numeric sentence id is stored as text.
            entity.setSentenceId(asrResultEntity.getSentenceId() + "");
            entity.setWp(asrResultEntity.getWp().getValue());

            if (sourceLanguage != null) {
                entity.setLanguage(sourceLanguage.getCode());
            }
            entity.setTjResult(asrResultEntity.getOrgResult());
            entity.setEngineType(asrResultEntity.getEngineType());
            entity.isFinal = asrResultEntity.isFinal();
            // Source 1 marks sentences from the mic path.
            entity.setSource(1);

            // The translation flag follows the card's switch, and the target language is attached
            // only when that flag is set and transLanguage is known.
            entity.setTrans(currentRecord.isTransSwitch());
            if (entity.isTrans && transLanguage != null) {
                entity.setTranslang(transLanguage.getCode());
            }
            entity.setDevice(HeadsetManager.getInstance().getHeadsetModel());

            // The speaker is set before the handler sees it, so translation works on a sentence with
            // its speaker.
            handleSpeaker(entity, asrResultEntity.getSpeakerId());

            // Without a result handler the built sentence is discarded.
            if (resultHandler != null) {
                resultHandler.onRecognized(entity);
            }
        }
    };
}
