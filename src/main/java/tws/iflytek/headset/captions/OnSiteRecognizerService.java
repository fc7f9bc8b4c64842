/*
 * Runs a one-way on-site translation session as a foreground microphone service. handleIntent
 * builds a fresh record, opens a WAV writer, reads the source and target languages from a
 * hyphenated session string, picks an online or offline result handler and creates the TTS player.
 * startEngine then starts the mic engine directly for offline records, or first queries engine
 * configs for both languages and applies them in a callback. Audio from processAudio feeds both
 * the engine and the WAV file; engine results are posted to serviceHandler, turned into
 * SentenceEntity objects and handed to the result handler, whose translate listener drives TTS
 * playback. In offline mode a shared counter, reset by initOfflineEngine, holds back the Listening
 * state until both the ASR engine and the offline TTS report ready.
 */
package tws.iflytek.headset.captions;

import androidx.core.app.NotificationCompat;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.realtime.IRealtimeEngine;
import com.garritia.asr.realtime.IRealtimeResultListener;
import com.garritia.tts.TTSPlayer;
import com.garritia.tts.entity.TTSEntity;
import com.garritia.tts.player.IPcmPlaybackStatusListener;
import com.garritia.tts.player.PlayerType;

import app.asr.RealtimeEngineFactoryProxy;
import app.asr.RealtimeEngineProxy;
import recording.time.AudioTimeUtils;
import app.engine.EngineConfigManager;
import app.util.CodeMessage;
import app.location.LocationManager2;
import log.AppLogger;
import network.NetworkManager;
import headset.notification.HeadsetNotificationManager;
import app.offline.OfflineManager;
import app.offline.OfflineModelChecker;
import settings.SettingsCache;
import share.ShareManager;
import ui.AudioPathManager;
import translation.TranslationCacheManager;
import upload.UploadManager;
import app.audio.wav.WavFileWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.ai.manager.AssistantManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.recording.handler.BaseAsrResultHandler;
import tws.iflytek.headset.recording.handler.OnsiteOfflineResultHandler;
import tws.iflytek.headset.recording.handler.OnsiteResultHandler;
import tws.iflytek.headset.service.BaseAsrRecognizerService;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.headset.utils.TextSplitUtils;
import tws.iflytek.headset.utils.TranslateLoopManager;
import tws.iflytek.permission.utils.StringUtils;
import tws.retrofit.bean.responsebody.EngineTtsConfig;
import tws.retrofit.bean.responsebody.EnginesConfigEntity;


/**
 * 现场记录
 */
public class OnSiteRecognizerService extends BaseAsrRecognizerService {

    /**
     * Returned by createMicListener, so it is the listener for every mic engine built here.
     * onResult and onError hop onto serviceHandler before touching record or RecorderManager
     * state; the other callbacks run on whatever thread the engine calls them from.
     */
    public final IRealtimeResultListener realtimeResultListener = new IRealtimeResultListener() {

        @Override
        public void onEngineStateChanged(int stateId) {
            // For offline records, reaching Listening counts as one of the two readiness signals
            // rather than being forwarded; the other signal comes from the TTS player's
            // onLoadSuccess. Every other state, and every state in online mode, goes straight to
            // RecorderManager.
            if (stateId == EngineState.Listenering.getStateId() && currentRecord.isOfflineRecord()) {
                onListeningEngineReady();
            } else {
                RecorderManager.getInstance().setEngineState(toEngineState(stateId));
            }
        }

        @Override
        public long onAsrOpen() {
            // Only the first open sets the start time, so later reopenings in the same session
            // keep the original start for the duration log written in onAsrClose.
            if (asrStartTime == 0) {
                asrStartTime = System.currentTimeMillis();
            }
            return getBufferedMillis(true);
        }

        @Override
        public void onAsrClose(int reason, long allByteCount, String language, String sid) {
            AppLogger.logError(tag, "onAsrClose：" + allByteCount);
            checkServiceClose();

            // The logged audio length comes from the engine's byte count converted by
            // AudioTimeUtils, while start and end are wall-clock times, so the two can differ if
            // the engine was idle.
            UploadManager.getInstance().addDurationLog(currentRecord.getRecordId(), asrStartTime, System.currentTimeMillis(),
                    AudioTimeUtils.bytesToMillis(allByteCount), language, sid);
        }

        @Override
        public void onError(CodeMessage e) {
            // A null error still produces a notification, with empty strings for both code and
            // message.
            serviceHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.logVerbose(tag, "onIatError:" + (e == null ? "" : e.getMessage()));
                    RecorderManager.getInstance().notifyError(1,
                            e == null ? "" : e.getCode() + "",
                            e == null ? "" : e.getMessage());
                }
            });
        }

        @Override
        public void onOfflineAsrState(int status) {
            AppLogger.logDebug(tag, "onAsrState:" + IRealtimeResultListener.stateToString(status));
            // The offline ASR state is only forwarded when a listener is attached; otherwise it is
            // just logged.
            if (listener != null) {
                listener.onOfflineAsrState(status);
            }
        }

        // Runs on serviceHandler via onResult and copies one engine result into a SentenceEntity
        // that the result handler then processes.
        private void handleResult(AsrResultEntity asrResultEntity) {
            AppLogger.logVerbose(tag,
                    "引擎结果  sid:" + asrResultEntity.getSid() + "sentenceId:" + asrResultEntity.getSentenceId() + "  " +
                            "result:" + asrResultEntity.getResult() + "  isFinal:" + asrResultEntity.isFinal()
                            + " startTime:" + asrResultEntity.getStartTime() +
                            "  stopTime:" + asrResultEntity.getStopTime());

            // Results arriving after micEngine has been cleared are dropped before any sentence is
            // built.
            if (micEngine == null) {
                return;
            }

            // In engine mode 5 only final results become sentences; partial results are discarded
            // here.
            if (getEngineMode() == 5 && !asrResultEntity.isFinal()) {
                return;
            }

            SentenceEntity sentence = new SentenceEntity();
            sentence.setRecordId(currentRecord.getRecordId());
            sentence.setContent(asrResultEntity.getResult());
            sentence.setSid(asrResultEntity.getSid());
            sentence.setAudioStartOffset(asrResultEntity.getStartTime());
            sentence.setAudioEndOffset(asrResultEntity.getStopTime());
            sentence.setSentenceId(asrResultEntity.getSentenceId() + "");
            sentence.setWp(asrResultEntity.getWp().getValue());
            // Falls back to an empty language code when no source language has been set.
            sentence.setLanguage(sourceLanguage != null ? sourceLanguage.getCode() : "");
            sentence.setTjResult(asrResultEntity.getOrgResult());
            sentence.setEngineType(asrResultEntity.getEngineType());
            sentence.isFinal = asrResultEntity.isFinal();
            sentence.setSource(1);
            sentence.setTrans(currentRecord.isTransSwitch());
            // handleIntent always switches translation on for the record, so in practice the
            // target code is set whenever a target language is known.
            if (sentence.isTrans && transLanguage != null) {
                sentence.setTranslang(transLanguage.getCode());
            }
            sentence.setDevice(HeadsetManager.getInstance().getDeviceModel());

            // resultHandler is only assigned in handleIntent, so results before that point are
            // built but not stored.
            if (resultHandler != null) {
                // 初步处理文本结果
                resultHandler.onRecognized(sentence);
            }
        }

        @Override
        public void onResult(AsrResultEntity asrResultEntity) {
            serviceHandler.post(() -> handleResult(asrResultEntity));
        }

        @Override
        public void onTransResult(long sentenceId, String dst, String orgDst, boolean isFinality) {
            AppLogger.logDebug(tag, "onTransResult: sentenceId = [" + sentenceId + "], partialTranslate = [" + dst + "]"
                    + ",, translate = [" + orgDst + "], isFinal = [" + isFinality + "]");

            if (resultHandler != null) {
                // The translation is handed to the result handler before the pause check, so text
                // is still recorded while paused; only speech is suppressed below.
                resultHandler.onTranslated(1, sentenceId + "", orgDst, isFinality);
            }

            // A pause that was not made by hand, such as one caused by a call as the log states,
            // silences speech but keeps translating.
            if (paused && !pausedByHand) {
                AppLogger.logDebug(tag, "翻译结果回来，但是因为电话导致暂停: " + orgDst);
                return;
            }

            // With TTS on, each partial translation text is spoken through AssistantManager, and a
            // final result only speaks a full stop to close the sentence.
            if (isTtsOpen()) {
                if (!isFinality) {
                    AssistantManager.getInstance().playText(dst);
                } else {
                    AssistantManager.getInstance().playText("。");
                }
            }
        }

        //无识别结果
        @Override
        public void onNoRecResult(long sentenceId, long startTime, long stopTime) {
            AppLogger.logVerbose(tag, "一引擎未翻译结果："
                            + "sentenceId:" + sentenceId + " startTime:" + startTime + "  stopTime:" + stopTime
            );
        }

        @Override
        public void onContextIdUpdate(String contextId) {
            AppLogger.logDebug(tag, "onContextIdUpdate: " + contextId);
            // Kept in engineExtra, which initOfflineEngine passes to createEngineWithOptions when
            // it builds a new engine.
            engineExtra = contextId;
        }
    };

    /**
     * Wall-clock milliseconds of the first onAsrOpen; zero means the engine has not opened yet.
     */
    public long asrStartTime = 0;
    /**
     * 录音静音
     */
    public boolean audioMuted = false;

    /**
     * 翻译录音
     */
    public WavFileWriter translationRecorder;

    /*TTS播报开关*/
    public boolean ttsOpen = true;
    /**
     * Created in handleIntent inside a try block, so it can be null if construction failed; most
     * uses check for that.
     */
    public TTSPlayer ttsPlayer;
    /**
     * Id of the TTS chunk being spoken, in the form sentenceId_index built by playTranslation;
     * empty when nothing is playing.
     */
    public String currentTtsSentenceId;

    /**
     * Only applyEngineConfig sets this, and startEngine skips that path for offline records, so
     * offline playback passes whatever value it already holds.
     */
    public EngineTtsConfig ttsConfig;

    /**
     * Takes a map from language code to speed. The local player is told to reload its speed, then
     * each language's cached engine config is updated; languages with no cached config or no TTS
     * section are skipped.
     */
    public void updateTtsSpeeds(HashMap<String, Integer> languageAgentSpeeds) {
        //本地语音合成配置修改
        if (ttsPlayer != null) {
            ttsPlayer.changeTTSSpeed();
        }

        //火山引擎配置
        for (Map.Entry<String, Integer> entry : languageAgentSpeeds.entrySet()) {
            String languageCode = entry.getKey();

            EnginesConfigEntity configEntity = EngineConfigManager.getConfig(languageCode);
            if (configEntity == null) {
               continue;
            }
            EngineTtsConfig config = configEntity.getTts();
            if (config == null) continue;

            config.setSpeed(entry.getValue());
            // In mode 5 speech goes through AssistantManager, so a new speed for the current
            // target language must be pushed there at once as well.
            if (getEngineMode() == 5) {
                if (transLanguage != null && languageCode.equals(transLanguage.getCode())) {
                    AssistantManager.getInstance().changeSpeed(entry.getValue());
                }
            }
        }
    }

    /**
     * Runs as the callback of queryEngineConfigs. It starts the mic engine for the source language
     * first; getEngineMode reads the current micEngine, so the mode branch below sees whatever
     * engine is in place after that start.
     */
    private void applyEngineConfig(String languageCode) {
        startMicEngine(languageCode);

        //拿到的config再更新ttsConfig
        EnginesConfigEntity configEntity = EngineConfigManager.getConfig(transLanguage.getCode());
        if (configEntity != null) {
            this.ttsConfig = configEntity.getTts();
            AppLogger.logDebug(tag, "获取到TTS config: " + this.ttsConfig + " " + configEntity.getTransfer().getType());

            //关闭说话人的tts 火山
            if (getEngineMode() == 5) {
                AssistantManager.getInstance().changeSpeed(ttsConfig.getSpeed());

                AppLogger.logDebug(tag, "切换到火山引擎，停止之前的播报 mCurrentTTSSentenceId ："
                        + currentTtsSentenceId);
                
                if (ttsPlayer != null) {
                    ttsPlayer.stop();
                }
                RecorderManager.getInstance().setPlayingSentenceId("");
                currentTtsSentenceId = "";
            } else {
                AssistantManager.getInstance().stopPlayText();
            }
        }
    }

    @Override
    public void startEngine() {
        AppLogger.logDebug(tag, "startEngine");
        // Both languages come from the session string read in handleIntent or resetRecognizer; if
        // that string was empty or had no hyphen, they may still be unset and no engine starts.
        if (sourceLanguage == null || transLanguage == null) {
            AppLogger.logWarn(tag, "startEngine 没有语种，无法初始化引擎 mLanguage : " + sourceLanguage + " transLanguage : " + transLanguage);
            return;
        }
        // Offline records start the engine with only the source code. Online records first fetch
        // configs for both codes, and the engine starts only when the query's callback runs.
        if (currentRecord.isOfflineRecord()) {
            startMicEngine(sourceLanguage.getCode());
        } else {
            String sourceCode = sourceLanguage.getCode();
            String targetCode = transLanguage.getCode();
            List<String> languageCodes = new ArrayList<>();
            languageCodes.add(sourceCode);
            languageCodes.add(targetCode);
            EngineConfigManager.queryEngineConfigs(languageCodes, getEngineSource(), 0, () -> applyEngineConfig(sourceCode));
        }
    }

    /**
     * 当两个引擎都进入listenering状态时，切换为实时转写状态
     */
    public final void onListeningEngineReady() {
        // The counter only ever counts upward here, and the state changes on the exact step to 2.
        // For example, the engine reaching Listening makes it 1, the TTS load success makes it 2
        // and flips the state; a third signal does nothing until initOfflineEngine resets the
        // counter to 0.
        int state = counter.incrementAndGet();
        if (state == 2) {
            RecorderManager.getInstance().setEngineState(EngineState.Listenering);
        }
    }

    public final void playTranslation(SentenceEntity sentence) {
        // Speaks only final sentences, outside mode 5, while TTS is on and a player exists.
        if (sentence.isSentenceFinal() && getEngineMode() != 5 && ttsOpen && ttsPlayer != null) {
            String txt = sentence.translate;
            if (currentRecord.isOfflineRecord()) {
                // Offline translations are filtered to characters of the target language first; if
                // nothing but whitespace is left, the sentence is not spoken.
                txt = StringUtils.filterContent(sentence.translang, sentence.translate);
                if (TextUtils.isEmpty(txt.trim())) {
                    AppLogger.logWarn(tag, "onTranslateResult: 译文剔除非译文语种字符后为空，不进行播报");
                    return;
                }
            }

            // Long translations are split into chunks. Each chunk is queued with an id made of the
            // sentence id and its position, so sentence 7 split in two gives ids 7_0 and 7_1, and
            // onStart reports these as the playing id.
            List<String> playTxts = TextSplitUtils.splitForTranslation(sentence.translang, txt);
            int index = 0;
            for (String ttsText : playTxts) {
                TTSEntity ttsEntity = TTSEntity.builder()
                        .id(sentence.getSentenceId() + "_" + index)
                        .txt(ttsText)
                        .lang(sentence.translang)
                        .isSpkOn(false)
                        .config(ttsConfig)
                        .build();
                ttsPlayer.play(ttsEntity);
                index++;
            }
        }
    }

    /**
     * Attached to the result handler in handleIntent, so translations processed by either handler
     * type come back through here.
     */
    private final BaseAsrResultHandler.TranslateListener mOnTranslateListener = new BaseAsrResultHandler.TranslateListener() {
        @Override
        public void onSentenceTranslated(SentenceEntity entity) {
            // Applies the same rule as onTransResult: after a pause that was not made by hand,
            // translations are logged but not spoken.
            if (paused && !pausedByHand) {
                //因为电话暂停服务时不再播报
                AppLogger.logDebug(tag, "翻译结果回来，但是因为电话导致暂停：" + entity.translang + ": " + entity.translate);
            } else {
                playTranslation(entity);
            }
        }

        @Override
        public void onSentencesTranslated(LinkedList<SentenceEntity> sentences) {
            // In mode 5 batch results are not posted; otherwise they go to TranslateLoopManager
            // with 12, the same value handleIntent sets as the record's call type.
            if (getEngineMode() == 5) return;
            TranslateLoopManager.getSharedManager().postSentences(12, sentences);
        }
    };

    @Override
    public boolean isCallRecordDisabled() {
        return false;
    }

    @Override
    public int getEngineSource() {
        return 14;
    }

    @Override
    public int getEngineMode() {
        // Reports 0 while no mic engine exists, which never matches the mode-5 checks.
        return micEngine != null ? micEngine.getEngineType() : 0;
    }

    @Override
    public void showForegroundNotification() {
        // Uses notification channel "101"; startForeground declares the microphone service type so
        // the service may keep capturing audio while in the foreground.
        Notification notification = new NotificationCompat.Builder(this, "101")
                .setOngoing(true)
                .setSmallIcon(R.mipmap.icon_logo_small)
                .build();
        startForeground(1234567, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
    }

    @Override
    public void handleIntent(Intent intent) {
        // The steps depend on their order: the record must exist before a result handler is built
        // around it, the listener is set on that handler, the WAV file is opened at the record's
        // mic path, and the record is published to RecorderManager only after languages and
        // translation are set.
        super.handleIntent(intent);
        this.roleSwitchOn = false;
        this.setRoleEngineReady(false);

        currentRecord = new RecordCardEntity();
        // The id and the creation time come from two separate clock reads, so they can differ by a
        // millisecond.
        currentRecord.setRecordId(System.currentTimeMillis() + "");
        currentRecord.setCreateTime(System.currentTimeMillis());
        currentRecord.setAudioType("WAV");
        // 16000 matches the WAV writer opened below at 16 kHz, mono, 16-bit.
        currentRecord.setSampleRate(16000);
        currentRecord.setHeadsetModel(HeadsetManager.getInstance().getDeviceModel());
        currentRecord.setTitle(DateUtil.formatMonthDayTime(currentRecord.getCreateTime()));
        currentRecord.setSentenceList(new ArrayList<>());
        currentRecord.setCallType(12);
        currentRecord.setNotRec(false);
        currentRecord.setStartNetState(NetworkManager.getNetworkTypeName());
        currentRecord.setMicAudioPath(AudioPathManager.getInstance().getMicAudioPath(currentRecord));
        currentRecord.setUserId(UserAccountManager.getInstance().getUserId());
        // Read once per session from settings; it decides which result handler is built here and
        // which path startEngine and initOfflineModel take.
        currentRecord.setOfflineRecord(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false));

        initSentenceTracker();

        LocationManager2.getInstance().startLocation();

        if (this.currentRecord.isOfflineRecord()) {
            // The offline handler is required because initOfflineEngine casts resultHandler to
            // OnsiteOfflineResultHandler.
            this.resultHandler = new OnsiteOfflineResultHandler(currentRecord, this);
        } else {
            this.resultHandler = new OnsiteResultHandler(currentRecord, this);
        }
        this.resultHandler.setTranslateListener(mOnTranslateListener);

        //开启录音
        String filePath = AudioPathManager.getInstance().getMicAudioPath(currentRecord);
        AppLogger.logDebug(tag, "filterIntent: filePath = [" + filePath + "]");
        translationRecorder = new WavFileWriter("Onsite");
        translationRecorder.setRefreshHeader(true);
        translationRecorder.openFile(filePath, 16000, 1, 16);

        //更新当前的语种
        String language = TranslationCacheManager.getReversedSessionLanguage();
        if (!TextUtils.isEmpty(language) && language.contains("-")) {
            String lan1 = language.split("-")[0];
            String lan2 = language.split("-")[1];
            this.sourceLanguage = LanguageEntity.convert(lan1, true);
            this.setTransLanguage(LanguageEntity.convert(lan2, true));
            this.currentRecord.setTransLanguage(lan1, lan2);
        }

        // Translation is forced on for this session regardless of the stored preference, as the
        // log line states.
        this.currentRecord.setTransSwitch(true);
        startNewItem();
        AppLogger.logDebug(tag, "初始化单向翻译会话，翻译固定开启，不更新录音翻译偏好");

        RecorderManager.getInstance().setRecord(this.currentRecord);
        RecordingManager.getInstance().resetCallError();

        try {
            //初始化TTS
            int[] languageSupport = new int[]{1};
            // Any exception while building the player is logged and swallowed, leaving ttsPlayer
            // null rather than failing the intent.
            ttsPlayer = new TTSPlayer(languageSupport, PlayerType.PHONE);
            ttsPlayer.setIsNeedChangePlayPipe(false);
            // This listener tracks the playing sentence id and supplies the TTS half of the
            // offline readiness count.
            ttsPlayer.setPlaybackStatusListener(playbackStatusListener);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(tag, "filterIntent err: ", e);
        }
        // Clears the shared sentence list so the new session starts without the previous session's
        // text.
        ShareManager.getInstance().clearSentences();
    }

    /** A new record starts with no sentence being read aloud. */
    private void initSentenceTracker() {
        currentTtsSentenceId = "";
        RecorderManager.getInstance().setPlayingSentenceId("");
    }

    @Override
    public void resetRecognizer() {
        String language = TranslationCacheManager.getReversedSessionLanguage();

        AppLogger.logVerbose(tag, "updateLanguage: " + language);
        if (!TextUtils.isEmpty(language) && language.contains("-")) {
            String lan1 = language.split("-")[0];
            String lan2 = language.split("-")[1];
            this.sourceLanguage = LanguageEntity.convert(lan1, true);
            this.setTransLanguage(LanguageEntity.convert(lan2, true));
            if (currentRecord != null) {
                currentRecord.setTransLanguage(lan1, lan2);
                updateRecordLanguage(currentRecord.getRecordId(), lan1);
            }
        }
    }

    public void initOfflineModel() {
        // 非离线模式，不需要执行以下初始化离线模型操作
        if (!currentRecord.isOfflineRecord()) {
            AppLogger.logDebug(tag, "非离线模式，不需要执行以下初始化离线模型操作");
            return;
        }

        if (destroyed) {
            AppLogger.logWarn(tag, "Can not init, service is destroyed");
            return;
        }

        // Both languages must already be set, since their codes are read without a null check.
        initOfflineEngine(sourceLanguage.getCode(), transLanguage.getCode());
    }

    /**
     * The String parameters shadow the LanguageEntity fields of the same names. The ASR model is
     * looked up by source code, the TTS model by target code and the translation model by the
     * pair.
     */
    public final void initOfflineEngine(String sourceLanguage, String targetLanguage) {
        String asrLocalResPath = OfflineManager.getInstance().getAsrModelPathByCode(sourceLanguage);
        String ttsLocalResPath = OfflineManager.getInstance().getTtsModelDirByCode(targetLanguage);
        String transLocalResPath = OfflineManager.getInstance().getTransModelDirByCode(sourceLanguage, targetLanguage);
        // Resetting before loading makes the engine and TTS readiness signals count afresh toward
        // 2.
        counter.set(0);

        OfflineModelChecker offlineModelChecker = new OfflineModelChecker();
        // 检测模型是否完整
        boolean modelBroke = TextUtils.isEmpty(asrLocalResPath) ||
                TextUtils.isEmpty(ttsLocalResPath) ||
                TextUtils.isEmpty(transLocalResPath) ||
                offlineModelChecker.checkAsrModel(asrLocalResPath, sourceLanguage) || // 检测ASR离线模型是否完整
                offlineModelChecker.checkTtsModel(ttsLocalResPath, targetLanguage) || // 检测TTS离线模型是否完整
                offlineModelChecker.checkTranModel(transLocalResPath, sourceLanguage, targetLanguage);// 检测翻译模型是否完整
        // The model counts as broken if any path is empty or any checker returns true; evaluation
        // stops at the first such result. The user then gets an error and no engine is built.
        if (modelBroke) {
            AppLogger.logError(tag, "======== 离线模型不完整 ==========");
            RecorderManager.getInstance().notifyError(1, "9999", AndroidUtil.getString(R.string.t_offline_language_pkg_break));
        } else { // 模型完整时加载引擎
            // 启动TTS引擎
            RecorderManager.getInstance().setEngineState(EngineState.Starting);
            // TTS is loaded first; its onLoadSuccess adds one to the readiness counter.
            ttsPlayer.initOfflineTTS(targetLanguage);

            // 启动ASR引擎
            if (micEngine != null) {
                // Any previous engine is destroyed before its replacement is built.
                micEngine.destroy();
            }
            IRealtimeEngine engine = RealtimeEngineFactoryProxy.createEngineWithOptions(sourceLanguage,
                    1, isLocalEngine(1),
                    engineExtra,
                    true, asrLocalResPath);
            // The proxy gets the same realtimeResultListener that createMicListener returns.
            micEngine = new RealtimeEngineProxy(engine, null);
            micEngine.setListener(createMicListener());

            ((OnsiteOfflineResultHandler) resultHandler).startTranslation(sourceLanguage, targetLanguage);
            UploadManager.getInstance().putEngineType(currentRecord.getRecordId(), -2);
        }
    }


    /**
     * 录音静音
     */
    @Override
    public void pauseListening() {
        // The engine keeps receiving audio, but processAudio substitutes silence while this flag
        // is set.
        audioMuted = true;
    }

    /**
     * 录音重启
     */
    @Override
    public void resumeListening() {
        super.resumeListening();
        audioMuted = false;
    }

    @Override
    public void onPauseRecord() {
        super.onPauseRecord();
        // A pause that was not made by hand also stops speech; a manual pause leaves playback
        // alone. The listener is told which kind of pause happened.
        if (!pausedByHand) {
            AppLogger.logDebug(tag, "非手动暂停，停止播报");
            pauseTts();
        }

        if (listener != null) {
            listener.onPauseChanged(pausedByHand);
        }
    }

    @Override
    public void onResumeRecord() {
        super.onResumeRecord();
        // On resume, anything left playing is stopped if TTS has been switched off.
        if (!isTtsOpen()) {
            AppLogger.logDebug(tag, "恢复同传状态，TTS关闭，不需要播报");
            pauseTts();
        }

        if (listener != null) {
            listener.onRestart2();
        }
    }

    @Override
    public void processAudio(byte[] data) {
        if (audioMuted) {
            //静音时写入空的静音数据
            byte[] muteDate = new byte[1280];
            micEngine.writeAudio(muteDate, muteDate.length);
        } else if (!paused) {
            int len = data.length;
            // The copy gives super and the WAV writer their own buffer rather than the caller's
            // array.
            byte[] buffer = new byte[len];
            System.arraycopy(data, 0, buffer, 0, len);
            super.processAudio(buffer);
            if (translationRecorder != null) {
                translationRecorder.writeDataSync(buffer);
            }
        }
    }

    @Override
    public long getDuration() {
        // Duration is taken from the WAV writer, so it only counts audio that was written there,
        // not muted or paused time.
        long mDurationMs = translationRecorder != null ? translationRecorder.getDurationMs() : 0;
        HeadsetNotificationManager.getInstance().postRecordTimer(mDurationMs);
        // 18000000 ms is five hours; once reached, message 8 is sent on every later call.
        if (mDurationMs >= 18000000L) {
            serviceHandler.sendEmptyMessage(8);
        }

        // A zero duration never overwrites a value already stored on the record.
        if (currentRecord != null && mDurationMs > 0) {
            currentRecord.setDuration(mDurationMs);
        }
        return mDurationMs;
    }

    @Override
    public void stopService() {
        AppLogger.logVerbose(tag, "结果全部回来， 关闭Service");
        // Closing is delegated to HeadSetSpeechController, which tears down the caption services.
        HeadSetSpeechController.getInstance().destroyCaptionServices();
    }

    /**
     * 同声传译开关
     */
    public boolean isTtsOpen() {
        return ttsOpen;
    }

    public void toggleTtsSwitch() {
        // The log shows the value before it is flipped.
        AppLogger.logDebug(tag, "switchTTSOpen: open = [" + ttsOpen + "]");
        ttsOpen = !ttsOpen;
        // Switching off stops both the local player and AssistantManager; switching on does not
        // replay anything.
        if (!ttsOpen) {
            if (ttsPlayer != null) {
                ttsPlayer.stop();
            }
            AssistantManager.getInstance().stopPlayText();
        }
    }

    public String getCurrentTtsSentenceId() {
        return currentTtsSentenceId;
    }

    /**
     * Set on the player in handleIntent.
     */
    public final IPcmPlaybackStatusListener playbackStatusListener = new IPcmPlaybackStatusListener() {
        @Override
        public void onStart(TTSEntity entity) {
            AppLogger.logDebug(tag, "onStart: entity = [" + entity + "]");
            // Publishes the chunk id, such as 7_0, so RecorderManager can mark which sentence is
            // being spoken.
            RecorderManager.getInstance().setPlayingSentenceId(entity.getId());
            currentTtsSentenceId = entity.getId();
        }

        @Override
        public void onLoadSuccess() {
            // Supplies the TTS half of the offline readiness count in onListeningEngineReady.
            onListeningEngineReady();
        }

        @Override
        public void onError(TTSEntity ttsEntity, int errCode) {

        }

        @Override
        public void onStop(TTSEntity entity) {
            AppLogger.logDebug(tag, "onStop: entity = [" + entity + "]");
        }
    };

    /* tts 暂停播报 */
    public void pauseTts() {
        // Stops both speech outputs and clears the playing id without changing ttsOpen, so speech
        // resumes with the next translation.
        AppLogger.logDebug(tag, "pauseTTS");
        if (ttsPlayer != null) {
            ttsPlayer.stop();
        }
        AssistantManager.getInstance().stopPlayText();
        RecorderManager.getInstance().setPlayingSentenceId("");
        currentTtsSentenceId = "";
    }

    public EngineState getEngineState() {
        // Reports Idel while no mic engine exists.
        return micEngine != null ? micEngine.getEngineState() : EngineState.Idel;
    }

    @Override
    public void destroy() {
        // super.destroy runs first, then the WAV file is asked to close.
        super.destroy();
        if (translationRecorder != null) {
            translationRecorder.requestClose();
        }

        /*服务结束时关闭TTS开关*/
        if (isTtsOpen()) {
            // TTS is toggled only when it is open, because toggling a closed switch would open it;
            // either way it ends closed.
            toggleTtsSwitch();
        }
        if (ttsPlayer != null) {
            // The player is destroyed before its files are deleted, then AssistantManager playback
            // is stopped as well.
            ttsPlayer.destroy();
            ttsPlayer.deleteFiles();
        }
        AssistantManager.getInstance().stopPlayText();

        AppLogger.logVerbose(tag, "上报时长");
        // Reports the record event and ends sharing for this record before disconnecting.
        UploadManager.getInstance().addRecordEvent(currentRecord.getRecordId());
        ShareManager.getInstance().stopSend(currentRecord.getRecordId());
        ShareManager.getInstance().disconnect();
    }

    @Override
    public void startSpeakEngine(String targetCode) {
    }

    @Override
    public IRealtimeResultListener createMicListener() {
        return realtimeResultListener;
    }

    @Override
    public IRealtimeResultListener createSpeakListener() {
        return null;
    }

    @Override
    public boolean needsEngineRestart() {
        // Compares the ASR model path for the current source language with the one for the first
        // code in the session string. For example, with current source X and session "Y-Z", paths
        // for X and Y are compared, and a restart is needed only when they differ.
        String language = TranslationCacheManager.getReversedSessionLanguage();
        if (!TextUtils.isEmpty(language) && language.contains("-")) {
            String lan1 = language.split("-")[0];
            String lan2 = lan1;
            LanguageEntity targetLan = LanguageEntity.convert(lan2, true);
            String oldModelPath = OfflineManager.getInstance().getAsrModelPathByCode(sourceLanguage.getCode());
            String newModelPath = OfflineManager.getInstance().getAsrModelPathByCode(targetLan.getCode());
            if (Objects.equals(oldModelPath, newModelPath)) {
                AppLogger.logDebug(tag, "语言切换：asr模型路径相同，不需要重新加载");
                return false;
            } else {
                AppLogger.logDebug(tag, "语言切换：asr模型路径不同，需要重新加载");
                return true;
            }
        } else {
            // An empty session string or one without a hyphen never triggers a restart.
            AppLogger.logWarn(tag, "语言切换：语言信息获取失败，不重新加载");
        }
        return false;
    }

    public interface TextCallback {
        void onText(String text);
    }
}
