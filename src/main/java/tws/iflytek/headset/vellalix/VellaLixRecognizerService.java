/*
 * Runs a two-sided call translation session: one realtime recognizer for the user's own microphone
 * speech and one for the other party. Each recognizer's results are posted to serviceHandler,
 * turned into SentenceEntity objects and handed to resultHandler2. Translations come back through
 * its TranslateListener and are spoken by ttsPlayer. The playback listener then stamps each
 * sentence with where its speech fell in the recording and writes the synthesized audio into
 * per-side translated WAV tracks. handleIntent must run first, because it builds currentRecord,
 * the WAV writers, the result handler and the player that every later callback uses. In offline
 * mode, incoming audio is dropped until the model-load counter reaches four.
 */
package tws.iflytek.headset.vellalix;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.enums.WordType;
import com.garritia.asr.realtime.IRealtimeResultListener;
import com.garritia.audio.pipe.impl.SaveWavPipeImpl;
import com.garritia.common.net.NetworkQuality;
import com.garritia.tts.TTSPlayer;
import com.garritia.tts.entity.TTSEntity;
import com.garritia.tts.player.IPcmPlaybackStatusListener;
import com.garritia.tts.player.PlayerType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.mic.CallTranslationManager;

import app.audio2.AudioUtil;

import app.engine.EngineConfigManager;
import app.location.LocationManager2;
import record.FileRecordManager;
import app.speech.SpeakerPresenter;
import app.speech.SpeakerView;
import app.util.CodeMessage;
import log.AppLogger;
import log.StoragePaths;
import network.NetworkManager;
import recording.time.AudioTimeUtils;
import settings.SettingsCache;
import translation.TranslationCacheManager;
import translation.TranslationTipsManager;
import upload.UploadManager;
import contact.cache.ContactManager;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.recording.handler.BaseAsrResultHandler;
import tws.iflytek.headset.recording.handler.VellaLixResultHandler;
import tws.iflytek.headset.recording.handler.OfflineVellaLixResultHandler;
import tws.iflytek.headset.service.BaseAsrRecognizerService;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.RecordingExceptionManager;
import tws.iflytek.headset.utils.RecordingNetworkMonitor;
import tws.iflytek.headset.utils.TextSplitUtils;
import tws.iflytek.headset.utils.TranslateLoopManager;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.permission.utils.StringUtils;
import tws.retrofit.bean.responsebody.EngineTtsConfig;
import tws.retrofit.bean.responsebody.EnginesConfigEntity;

public class VellaLixRecognizerService extends BaseAsrRecognizerService implements SpeakerView {
    /**
     * Runs speaker-role recognition on the registration audio and reports back through showResult
     * and showError.
     */
    public SpeakerPresenter speakerController;
    /**
     * Path of the voiceprint registration WAV. It is set by setEngineRoles and converted to MP3 by
     * registerSpeakerAudio.
     */
    public String regSpkPath;

    /**
     * Set on the first onAsrOpen of the microphone engine. It stays 0 until then and is used as
     * the start of the duration log.
     */
    public long micStartTime;
    /**
     * Set on the first onAsrOpen of the other-party engine. The zero check keeps later reopenings
     * from moving it.
     */
    public long spkStartTime = 0L;

    public LanguageEntity spkLanguage;
    public LanguageEntity micLanguage;

    /**
     * Receives every recognized sentence from both sides. It is an OfflineVellaLixResultHandler
     * for offline records and a VellaLixResultHandler otherwise.
     */
    public VellaLixResultHandler resultHandler2;

    /**
     * 对方说话人角色：-1 未识别，3 模拟我方声音，其余为识别出的性别
     */
    public int spkRole = -1;
    /**
     * 是否正在录制声纹注册音频
     */
    public boolean regSpkRecording = false;
    /**
     * Translated-audio track for own speech: silence is appended while the mic engine listens, and
     * TTS audio is placed at sentence offsets.
     */
    public SaveWavPipeImpl.WavFileWriter micWavWriter;
    /**
     * Translated-audio track for the other party, filled the same way from the encoded-audio path
     * and the source-2 playback.
     */
    public SaveWavPipeImpl.WavFileWriter spkWavWriter;
    /**
     * Receives raw encoded audio only while regSpkRecording is true, for speaker registration.
     */
    public SaveWavPipeImpl.WavFileWriter regSpkWavWriter;
    /**
     * 播报文本回调
     */
    public TextListener textListener;
    /**
     * 正在播放的段落id
     */
    public int playingParagraphId = -1;
    public TTSPlayer ttsPlayer;
    /**
     * Ensures the guide sentence is sent at most once per service instance.
     */
    public boolean guideSent = false;
    /**
     * 执行强制分段
     */
    public boolean forceSegment = false;
    /**
     * Set by the network-quality callback of the engine config query and cleared when that query
     * succeeds. While true, an EXCELLENT quality report restarts the engines.
     */
    public boolean networkExcellent = false;
    /**
     * When false, other-party translations are neither started nor kept playing.
     */
    public boolean listenSpeakerTrans;
    public RecordingExceptionManager exceptionManager;
    public RecordingNetworkMonitor timeoutWatcher;

    /**
     * Success path of prepareEngines: clears the pending retry flag before running the start
     * action, so a later quality change does not start the engines a second time.
     */
    private void runAfterEngineStart(Runnable callback) {
        networkExcellent = false;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Online start sequence. Falls back to "en" for the other party and "cn" for the user when no
     * language is set. Roles and the guide sentence need the engine config that prepareEngines has
     * just fetched.
     */
    private void startEngineWithLanguages() {
        String spkLang = spkLanguage != null ? spkLanguage.getCode() : "en";
        String micLang = micLanguage != null ? micLanguage.getCode() : "cn";
        AppLogger.logDebug(tag, "startEngine spkLanguage: " + spkLang + " micLanguage: " + micLang);

        startSpeakEngine(spkLang);
        startMicEngine(micLang);
        setEngineRoles(micLang, spkLang);
        sendGuideSentenceIfEnabled();
    }

    /**
     * Callbacks of the other-party recognizer. Results are posted to serviceHandler so sentence
     * building and handler calls run on that handler's thread, not the engine's.
     */
    public final IRealtimeResultListener spkListener = new IRealtimeResultListener() {
        @Override
        public void onNoRecResult(long sentenceId, long startTimeTemp, long stopTimeTemp) {
            AppLogger.logVerbose(tag, "Spk转写引擎异常：sentenceId:" + sentenceId +
                    " startTime:" + startTimeTemp + "  stopTime:" + stopTimeTemp);
        }

        @Override
        public void onResult(AsrResultEntity resultEntity) {
            serviceHandler.post(() -> handleResult(resultEntity));
        }

        // Builds a source-2 sentence inline: its language is the other party's and its target is
        // the user's. It is tagged with device "phone". Results that arrive after speakEngine is
        // cleared are ignored.
        private void handleResult(AsrResultEntity resultEntity) {
            AppLogger.logVerbose(tag, "Spk转写引擎 result: [" + resultEntity.getResult() + "]"
                    + " isFinal:" + resultEntity.isFinal()
                    + ", time: [" + resultEntity.getStartTime() + ", " + resultEntity.getStopTime() + "]"
                    + ", sid:" + resultEntity.getSid() + " sentenceId:" + resultEntity.getSentenceId());

            if (speakEngine == null) {
                return;
            }
            SentenceEntity sentenceIflly = new SentenceEntity();
            sentenceIflly.setRecordId(currentRecord.getRecordId());
            sentenceIflly.setContent(resultEntity.getResult());
            sentenceIflly.setSid(resultEntity.getSid());
            sentenceIflly.setAudioStartOffset(resultEntity.getStartTime());
            sentenceIflly.setAudioEndOffset(resultEntity.getStopTime());
            sentenceIflly.setSentenceId(resultEntity.getSentenceId() + "");
            sentenceIflly.setWp(resultEntity.getWp().getValue());
            sentenceIflly.setLanguage(spkLanguage != null ? spkLanguage.getCode() : "");
            sentenceIflly.setTjResult(resultEntity.getOrgResult());
            sentenceIflly.setEngineType(resultEntity.getEngineType());
            sentenceIflly.isFinal = resultEntity.isFinal();
            sentenceIflly.setSource(2);
            sentenceIflly.setTrans(currentRecord.isTransSwitch());
            sentenceIflly.setTranslang(micLanguage != null ? micLanguage.getCode() : "");
            sentenceIflly.setDevice("phone");
            if (resultHandler2 != null) {
                resultHandler2.onRecognized(sentenceIflly);
            }
        }

        @Override
        public void onError(CodeMessage message) {
            // The error is forwarded with engine id 2 for this side. A null message becomes empty
            // code and text.
            serviceHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.logVerbose(tag, "onIatError:" + (message == null ? "" : message.getMessage()));
                    RecorderManager.getInstance().onEngineError(2, message == null ? "" : message.getCode() + "", message == null ? "" : message.getMessage());

                }
            });
        }

        // For offline records, a Listening state counts as one finished model load instead of
        // being shown as an engine state.
        @Override
        public void onEngineStateChanged(int state) {
            // 离线版引擎收到listening时，代表模型加载完毕
            if (state == EngineState.Listenering.getStateId() && currentRecord.isOfflineRecord()) {
                onModelLoaded();
            } else {
                RecorderManager.getInstance().updateEngineState(toEngineState(state));
            }
        }

        // Whichever recognizer closes second logs the session duration and calls
        // checkServiceClose. Here that is the case when the mic side has already stopped. The
        // listener is detached either way so no late callbacks arrive.
        @Override
        public void onAsrClose(int status, long flowedByte, String tipsString, String errorCode) {
            AppLogger.logError(tag, "onAsrClose spk：" + flowedByte);
            speakStopped = true;
            if (micStopped) {
                //mic先结束
                long micStopTime = System.currentTimeMillis();
                UploadManager.getInstance().addDurationLog(currentRecord.getRecordId(), spkStartTime, micStopTime, AudioTimeUtils.bytesToMillis(flowedByte), tipsString, errorCode);
                checkServiceClose();
            }
            if (speakEngine != null) {
                speakEngine.setListener(null);
            }
        }

        // Returns the buffered audio length from the base class for the speaker stream (false),
        // which the engine can use to resume.
        @Override
        public long onAsrOpen() {
            if (spkStartTime == 0) {
                spkStartTime = System.currentTimeMillis();
            }
            return getBufferedMillis(false);
        }

        @Override
        public void onContextIdUpdate(String sid) {
            AppLogger.logDebug(tag, "onContextIdUpdate: " + sid);
            // engineExtra is shared by both listeners, so the last context id reported by either
            // engine wins.
            engineExtra = sid;
        }
    };

    /**
     * Callbacks of the user's own recognizer. They mirror spkListener, but sentences are built
     * through createSentence so that forceSegment applies.
     */
    public final IRealtimeResultListener micListener = new IRealtimeResultListener() {

        @Override
        public void onNoRecResult(long sentenceId, long startTimeTemp, long stopTimeTemp) {
            AppLogger.logVerbose(tag, "Mic转写引擎异常：sentenceId:" + sentenceId +
                    " startTime:" + startTimeTemp + "  stopTime:" + stopTimeTemp);
        }

        @Override
        public void onResult(AsrResultEntity resultEntity) {
            serviceHandler.post(() -> handleResult(resultEntity));
        }

        private void handleResult(AsrResultEntity resultEntity) {
            AppLogger.logVerbose(tag, "Mic转写引擎 result: [" + resultEntity.getResult() + "]"
                    + " isFinal:" + resultEntity.isFinal()
                    + ", time: [" + resultEntity.getStartTime() + ", " + resultEntity.getStopTime() + "]"
                    + ", sid:" + resultEntity.getSid() + " sentenceId:" + resultEntity.getSentenceId());

            if (micEngine == null) {
                return;
            }
            SentenceEntity sentenceIflly = createSentence(resultEntity.getSentenceId() + "",
                    resultEntity.getResult(),
                    resultEntity.getSid(),
                    resultEntity.getStartTime(),
                    resultEntity.getStopTime(),
                    resultEntity.getWp().getValue(),
                    resultEntity.isFinal(),
                    resultEntity.getOrgResult(),
                    resultEntity.getEngineType(), false, false);

            if (resultHandler2 != null) {
                resultHandler2.onRecognized(sentenceIflly);
            }
        }

        @Override
        public void onError(CodeMessage message) {
            serviceHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.logVerbose(tag, "onIatError:" + (message == null ? "" : message.getMessage()));
                    // Engine id 1 marks the microphone side in the error report.
                    RecorderManager.getInstance().onEngineError(1, message == null ? "" : message.getCode() + "", message == null ? "" : message.getMessage());

                }
            });
        }

        @Override
        public void onEngineStateChanged(int state) {
            // 离线版引擎收到listening时，代表模型加载完毕
            if (state == EngineState.Listenering.getStateId() && currentRecord.isOfflineRecord()) {
                onModelLoaded();
            } else {
                RecorderManager.getInstance().updateEngineState(toEngineState(state));
            }
        }

        @Override
        public void onAsrClose(int status, long flowedByte, String tipsString, String errorCode) {
            AppLogger.logError(tag, "onAsrClose mic：" + flowedByte);
            micStopped = true;
            // Here the other party closed first: checkServiceClose runs and the duration is logged
            // from micStartTime with this engine's flowed bytes.
            if (speakStopped) {
                checkServiceClose();
                //对方先结束
                long micStopTime = System.currentTimeMillis();
                UploadManager.getInstance().addDurationLog(currentRecord.getRecordId(), micStartTime, micStopTime, AudioTimeUtils.bytesToMillis(flowedByte), tipsString, errorCode);
            }
            if (micEngine != null) {
                micEngine.setListener(null);
            }
        }

        @Override
        public long onAsrOpen() {
            if (micStartTime == 0) {
                micStartTime = System.currentTimeMillis();
            }
            // true selects the microphone buffer in the base-class helper.
            return getBufferedMillis(true);
        }

        @Override
        public void onContextIdUpdate(String sid) {
            AppLogger.logDebug(tag, "onContextIdUpdate: " + sid);
            engineExtra = sid;
        }
    };

    /**
     * Builds a source-1 sentence in the user's language, targeted at the other party's language
     * and tagged with the headset model. If sendExampleSentence has set forceSegment, this
     * sentence's word type is forced to Segmentation and the flag is cleared. Only the next mic
     * sentence is split off after an example.
     */
    public final SentenceEntity createSentence(String sid, String content, String iflyVoiceInfoId, long startTime, long stopTime,
                                          String wp, boolean isFinal, String tjResult, int engineType,
                                          boolean isExample, boolean isMouthRpl) {
        SentenceEntity sentence = new SentenceEntity();
        sentence.setRecordId(currentRecord.getRecordId());
        sentence.setSentenceId(sid);
        sentence.setContent(content);
        sentence.setSid(iflyVoiceInfoId);
        sentence.setAudioStartOffset(startTime);
        sentence.setAudioEndOffset(stopTime);
        if (forceSegment) {
            AppLogger.logDebug(tag, "createMicSentence: 强制分段");
            sentence.setWp(WordType.Segmentation.getValue());
            forceSegment = false;
        } else {
            sentence.setWp(wp);
        }
        sentence.setLanguage(micLanguage != null ? micLanguage.getCode() : "");
        sentence.setTjResult(tjResult);
        sentence.setEngineType(engineType);
        sentence.isFinal = isFinal;
        sentence.isMouthRpl = isMouthRpl;
        sentence.setSource(1);
        sentence.setTrans(currentRecord.isTransSwitch());
        sentence.setTranslang(spkLanguage != null ? spkLanguage.getCode() : "");
        sentence.setExample(isExample);
        sentence.setDevice(HeadsetManager.getInstance().getHeadsetModel());
        return sentence;
    }

    @Override
    public void startEngine() {
        AppLogger.logDebug(tag, "startEngine");
        if (currentRecord.isOfflineRecord()) {
            String spkLang = spkLanguage != null ? spkLanguage.getCode() : "en";
            String micLang = micLanguage != null ? micLanguage.getCode() : "cn";
            startSpeakEngine(spkLang);
            startMicEngine(micLang);
        } else {
            prepareEngines(this::startEngineWithLanguages);
        }
    }

    @Override
    public void resetRecognizer() {
        if (initLanguage()) {
            if (currentRecord != null) {
                currentRecord.setTransLanguage(micLanguage.getCode(), spkLanguage.getCode());
                updateRecordLanguage(currentRecord.getRecordId(), micLanguage.getCode());
            }
        }
    }

    /**
     * 模型加载计数，全部加载完成后通知引擎就绪
     */
    public final void onModelLoaded() {
        // Only the exact fourth increment reports Listening and sends the guide, so extra load
        // callbacks do nothing. The increments come from the two engine listeners and the TTS
        // player's onLoadSuccess, and handleIntent resets the counter to zero for offline records.
        int incNum = counter.incrementAndGet();
        if (incNum == 4) {
            AppLogger.logDebug(tag, "onLoadSuccess: Both model loaded successfully");
            RecorderManager.getInstance().updateEngineState(EngineState.Listenering);
            sendGuideSentenceIfEnabled();
        }
    }

    /**
     * 角色识别结果回调
     */
    @Override
    public void showResult(boolean isEarbuds, boolean isMe, int sex) {
        // Any result cancels the pending message 18 timeout, so showError no longer fires for this
        // attempt.
        String spk = (isMe ? "是我" : "非我") + (sex == 0 ? "是男" : "是女");
        serviceHandler.removeMessages(18);

        // Only phone-side results set spkRole; earbud results leave it unchanged.
        if (!isEarbuds) {//来自手机的识别
            int VOICE_SIM = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_VOICE_SIMULATION", -1);
            int speakerForeign = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TRANS_SPEAKER", 0);
            // With both settings equal to 1, a voice matching the user gets role 3. Otherwise the
            // detected sex value is used as the role.
            if (VOICE_SIM == 1 && speakerForeign == 1) {
                if (isMe) {
                    //标识是相同声音
                    spkRole = 3;
                } else {
                    spkRole = sex;
                }
            } else {
                spkRole = sex;
            }
        }
    }

    @Override
    public void showError() {
        // Timeout path after a registration request. It calls setEngineRoles again with the user's
        // language, which starts a new three-second recording if the TTS type is still 3.
        serviceHandler.removeMessages(18);
        String language = micLanguage != null ? micLanguage.getCode() : "cn";
        setEngineRoles(language, "");
    }

    @Override
    public void stopService() {
        AppLogger.logVerbose(tag, "结果全部回来， 关闭Service");
        // Called once all results are back; the controller tears down this service.
        HeadSetSpeechController.getInstance().destroyVellaLixService();
    }

    /**
     * 针对于录音合成的监听，监听不同状态并相应的进行操作
     */
    public final IPcmPlaybackStatusListener playbackListener = new IPcmPlaybackStatusListener() {

        @Override
        public void onStart(TTSEntity entity) {
            AppLogger.logDebug(tag, "onStart: entity = [" + entity + "]");
            AppLogger.logDebug(tag, "startPlayToIflybuds: entity = [" + entity + "]");

            // The id has the form sentenceId_index, set by playTranslation. It is cut back to the
            // sentence id below to find the cached sentence, for example "42_1" gives "42".
            String content = entity.getId();

            if (textListener != null) {
                textListener.onText(content);
                playingParagraphId = entity.getParagraphId();
            }

            if (content.contains("_")) {
                content = content.split("_")[0];
            }

            SentenceEntity cache = resultHandler2.getSentence(content);

            if (cache == null) {
                return;
            }

            // The first chunk of a sentence fixes its translated-audio start 100 ms before the
            // current recording position, clamped at 0. Marking it played keeps onStop from
            // recomputing the start.
            long recordTime = getDuration();
            if (!cache.isTTSPlayed()) {
                long startOffset = recordTime - 100;
                cache.setTransAudioStartOffset(startOffset < 0 ? 0 : startOffset);

                cache.setTTSPlayed(true);
                resultHandler2.saveFinalSentence(cache);
                AppLogger.logDebug(tag, "updateTransOffset: recordTime = [" + recordTime + "]");
            }
            // Each chunk overwrites the temporary start, so onStop measures duration from the
            // latest chunk's start.
            cache.setTransAudioStartOffsetTmp(recordTime);
            AppLogger.logDebug(tag, "startPlayToIflybuds: cache = [" + cache + "]");

        }

        @Override
        public void onError(TTSEntity entity, int code) {
            if (textListener != null && entity != null) {
                int paragraphId = entity.getParagraphId();
                AppLogger.logDebug(tag, "onError: paragraphId: " + paragraphId + ", mPlayingPId: " + playingParagraphId + ", isPlaying: " + ttsPlayer.isPlaying(paragraphId));
                // The caption is cleared only if the failed paragraph is the one shown and none of
                // it is still playing.
                if (playingParagraphId == paragraphId && !ttsPlayer.isPlaying(paragraphId)) {
                    textListener.onText("");
                    playingParagraphId = -1;
                }
            }
        }

        @Override
        public void onStop(TTSEntity entity) {
            AppLogger.logDebug(tag, "onStop: 收听对方译文: " + listenSpeakerTrans + ", entity = [" + entity + "]");

            if (textListener != null && ttsPlayer != null) {
                // The caption is kept while more of the paragraph is queued. Other-party speech
                // always clears it when listening is off.
                if (!ttsPlayer.isPlaying(entity.getParagraphId()) || (entity.getSource() == 2 && !listenSpeakerTrans)) {
                    textListener.onText("");
                    playingParagraphId = -1;
                }
            }

            String content = entity.getId();

            if (content.contains("_")) {
                content = content.split("_")[0];
            }

            SentenceEntity cache = resultHandler2.getSentence(content);

            if (cache == null) {
                return;
            }

            //根据合成文件长度倒推起始时间
            File file = new File(entity.getFileName());
            // Bytes to milliseconds for 16 kHz 16-bit mono: 16 samples per ms times 2 bytes. For
            // example, 64000 bytes gives 2000 ms.
            long audioLen = file.length() / (16 * 2);
            long recordTime = getDuration();
            long sti = cache.getTransAudioStartOffsetTmp();
            long dur = recordTime - sti;

            // Used when onStart never stamped this sentence: the start is found by working back
            // from the synthesized length, then pushed at least 10 ms past the previous sentence's
            // end. For example, recordTime 10000 and audioLen 2000 give 8000. A previous end of
            // 8500 moves it to 8510, so dur is 1490.
            if (!cache.isTTSPlayed()) {
                long stt = recordTime - audioLen;
                AppLogger.logDebug(tag, "endPlayToIflybuds: default " + stt);
                if (stt < 0L) {
                    stt = 0L;
                }

                SentenceEntity temp = resultHandler2.findPreviousSentence(entity, content);
                if (temp != null) {
                    if (temp.getTransAudioEndOffset() + 10 > stt) {
                        stt = temp.getTransAudioEndOffset() + 10;
                    }
                }
                sti = stt;
                dur = recordTime - sti;
                cache.setTransAudioStartOffset(sti);
                cache.setTTSPlayed(true);
            }
            // The end runs 100 ms past the current position, mirroring the 100 ms lead in onStart.
            cache.setTransAudioEndOffset(recordTime + 100);

            resultHandler2.saveFinalSentence(cache);

            if (entity.getSource() == 1) {
                // The flag stops processAudio from appending silence while TTS audio is being
                // written into the same track. A start offset of 0 skips the write entirely.
                micPlaying = true;
                AppLogger.logDebug(tag, "endPlayToIflybuds: write mic " + file.length());

                if (0 != sti) {
                    micWavWriter.writeTtsAudio(sti, dur, entity.getFileName());
                }
                micPlaying = false;
            } else {
                spkPlaying = true;
                AppLogger.logDebug(tag, "endPlayToIflybuds: write spk " + file.length());
                HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
                if (headsetEntity != null) {
                    // Other-party translated audio is stored only while the right earbud is
                    // online.
                    if (headsetEntity.isRightOnline()) {
                        if (0 != sti) {
                            spkWavWriter.writeTtsAudio(sti, dur, entity.getFileName());
                        }
                    } else {
                        AppLogger.logDebug(tag, "endPlayToIflybuds: 右耳离线，不存储音频");
                    }
                }
                spkPlaying = false;
            }
        }

        @Override
        public void onLoadSuccess() {
            // Each TTS model load counts toward the four loads onModelLoaded waits for.
            onModelLoaded();
        }

    };
    public final AtomicInteger loadCounter = new AtomicInteger(0);
    public boolean spkPlaying = false;
    public boolean micPlaying = false;

    public void setTextListener(TextListener mTextListener) {
        textListener = mTextListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here because registration and role callbacks need it before any intent arrives.
        speakerController = new SpeakerPresenter(this);
    }

    /**
     * Runs three seconds after setEngineRoles starts recording. It does nothing once a role is
     * known. The WAV is converted to MP3, any old MP3 is removed first, the WAV is deleted, and a
     * request is sent only if the MP3 exists. Message 18 is armed as a three-second timeout for
     * the answer.
     */
    public void registerSpeakerAudio() {
        AppLogger.logDebug(tag, "handleMessage: MSG_AUDIO_REG_SPK");
        if (spkRole == -1) {
            regSpkRecording = false;
            String mp3Name = regSpkPath.replace(".wav", ".mp3");
            File mp3 = new File(mp3Name);
            if (mp3.exists()) {
                mp3.delete();
            }

            AudioUtil.convertWavFileToMp3(regSpkPath, mp3Name);
            AppLogger.logDebug(tag, "regAudio: mp3Name = [" + mp3Name + "] " + new File(mp3Name).length());
            File regFile = new File(regSpkPath);
            if (regFile.exists()) {
                regFile.delete();
            }
            if (new File(mp3Name).exists()) {
                speakerController.sendAudioRequest(mp3Name, false);
                serviceHandler.sendEmptyMessageDelayed(18, 3000);
            }
        }
    }

    @Override
    public void processAudio(byte[] audioBuffer) {
        // Offline audio is dropped until all four model loads are counted.
        if (currentRecord != null
                && currentRecord.isOfflineRecord()
                && counter.get() < 4) {
            return;
        }
        super.processAudio(audioBuffer);
        if (micEngine != null) {
            if (micEngine.isListening()) {
                if (!micPlaying) {
                    // Appends zero bytes of equal length, so the translated track keeps pace with
                    // the call while no TTS is being written.
                    micWavWriter.appendData(new byte[audioBuffer.length]);
                }
            }
        }
    }

    @Override
    public void processEncodedAudio(byte[] audioBuffer) {
        if (currentRecord != null
                && currentRecord.isOfflineRecord()
                && counter.get() < 4) {
            return;
        }
        super.processEncodedAudio(audioBuffer);
        if (speakEngine != null) {
            if (speakEngine.isListening()) {
                if (!spkPlaying) {
                    spkWavWriter.appendData(new byte[audioBuffer.length]);
                }
            }
        }
        // The registration recorder gets the real audio bytes, unlike the silence padding above.
        if (regSpkRecording && regSpkWavWriter != null) {
            regSpkWavWriter.appendData(audioBuffer);
        }
    }

    public LanguageEntity getSpkLanguage() {
        return spkLanguage;
    }

    public final boolean initLanguage() {
        // Index 0 becomes the user's language and index 1 the other party's. On failure both
        // fields keep their previous values.
        LanguageEntity[] langPair = TranslationCacheManager.parseLanguagePair(TranslationCacheManager.getSessionLanguage());
        if (langPair == null) {
            AppLogger.logWarn(tag, "initLanguage 语种解析失败");
            return false;
        } else {
            micLanguage = langPair[0];
            spkLanguage = langPair[1];
        }
        return true;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing intent or an unparsable language pair stops the service before any record is
        // created.
        if (intent == null || !initLanguage()) {
            stopSelf();
            return;
        }
        super.handleIntent(intent);

        roleSwitchOn = false;
        setRoleEngineReady(false);
        String contactNum = intent.getStringExtra("phoneNumber");
        long timeMil = System.currentTimeMillis();
        //话务记录
        currentRecord = new RecordCardEntity();
        currentRecord.setRecordId(timeMil + "");
        currentRecord.setCreateTime(timeMil);
        currentRecord.setAudioType("WAV");
        currentRecord.setSampleRate(16000);
        currentRecord.setHeadsetModel(HeadsetManager.getInstance().getHeadsetModel());
        currentRecord.setSentenceList(new ArrayList<SentenceEntity>());
        currentRecord.setNotRec(false);
        currentRecord.setTransSwitch(true);
        currentRecord.setStartNetState(NetworkManager.getNetworkTypeName());
        boolean isOffline = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false);
        currentRecord.setOfflineRecord(isOffline);

        // Call type 15 with a generic name and a date title is used when no phone call is active.
        // Otherwise the type is 14 and the title comes from the contact name, the number, or
        // "未知号码".
        if (CallStateManager.getInstance().isIdle()) {
            currentRecord.setCallType(15);
            currentRecord.setPhoneNumber("");
            currentRecord.setContactName(AndroidUtil.getString(R.string.nomal_name_internet_record));
            currentRecord.setTitle(DateUtil.formatMonthDayTime(timeMil));
        } else {
            currentRecord.setCallType(14);
            if (TextUtils.isEmpty(contactNum) || "None".equalsIgnoreCase(contactNum)) {
                //未知号码
                currentRecord.setPhoneNumber("");
                currentRecord.setContactName("");
                currentRecord.setTitle("未知号码");
            } else {
                ContactManager cm = ContactManager.getInstance(ViaFlyApp.getInstance());
                String name = cm.getDisplayNameByPhoneFuzzy(contactNum);
                currentRecord.setPhoneNumber(contactNum);
                currentRecord.setContactName(name);
                if (TextUtils.isEmpty(name)) {
                    //没有联系人名称时显示号码
                    currentRecord.setTitle(contactNum);
                } else {
                    //有名字就是显示名字
                    currentRecord.setTitle(name);
                }
            }
        }
        String userId = UserAccountManager.getInstance().getUserId();
        currentRecord.setUserId(userId);

        currentRecord.setTransLanguage(micLanguage.getCode(), spkLanguage.getCode());
        startNewItem();
        //开始定位
        LocationManager2.getInstance().startLocation();
        FileRecordManager.getInstance().createRecord(currentRecord);

        // 默认原声存储
        String micFile = FileRecordManager.getInstance().getAudioFilePath(currentRecord, 1);
        String spkFile = FileRecordManager.getInstance().getAudioFilePath(currentRecord, 2);
        CallTranslationManager.getInstance().setSaveWavFile(micFile, spkFile);
        AppLogger.logDebug(tag, "原声存储: micPath = [" + micFile + "]");
        AppLogger.logDebug(tag, "原声存储: spkPath = [" + spkFile + "]");

        String micTrans = FileRecordManager.getInstance().getTransAudioPath(currentRecord, 1);
        String spkTrans = FileRecordManager.getInstance().getTransAudioPath(currentRecord, 2);
        // Translated-audio writers at 16000 Hz. They are filled by silence padding and playback
        // callbacks.
        micWavWriter = new SaveWavPipeImpl.WavFileWriter(micTrans, 16000, 2);
        spkWavWriter = new SaveWavPipeImpl.WavFileWriter(spkTrans, 16000, 1);
        AppLogger.logDebug(tag, "译声存储: micPath = [" + micTrans + "]");
        AppLogger.logDebug(tag, "译声存储: spkPath = [" + spkTrans + "]");

        if (currentRecord.isOfflineRecord()) {
            resultHandler2 = new OfflineVellaLixResultHandler(currentRecord, this);
        } else {
            resultHandler2 = new VellaLixResultHandler(currentRecord, this);
        }
        // The base class and this class share the same handler instance.
        resultHandler = resultHandler2;
        resultHandler2.setTranslateListener(new BaseAsrResultHandler.TranslateListener() {
            @Override
            public void onSentencesTranslated(final LinkedList<SentenceEntity> translatedTask) {
                for (int taskIndex = 0; taskIndex < translatedTask.size(); taskIndex++) {
                    if (translatedTask.get(taskIndex).isExample) {
                        String tips = TranslationTipsManager.getInstance().getTips(translatedTask.get(taskIndex).translang);
                        translatedTask.get(taskIndex).setTranslate(tips);

                        final SentenceEntity entity = translatedTask.remove(taskIndex);
                        playTranslation(entity);
                        serviceHandler.post(() -> updateOriginalSentence(entity));
                        break;
                    }
                }

                // 剩余句子继续翻译
                if (!translatedTask.isEmpty()) {
                    TranslateLoopManager.getSharedManager().postSentences(currentRecord.getCallType(), translatedTask);
                }
            }

            private void updateOriginalSentence(SentenceEntity entity) {
                recordController.updateOriginal(entity);
            }

            @Override
            public void onSentenceTranslated(SentenceEntity entity) {
                playTranslation(entity);
            }

        });
        // If player setup throws, ttsPlayer may stay null, and the later null checks then skip
        // playback and offline TTS loading.
        try {
            //合成初始化
            ttsPlayer = new TTSPlayer(new int[]{1, 2}, PlayerType.CALL_TRANS);
            ttsPlayer.setNeedAliEngine(false);
            ttsPlayer.setIsNeedChangePlayPipe(false);

            ttsPlayer.setPlaybackStatusListener(playbackListener);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(tag, "filterIntent err: ", e);
        }
        // Created once per service instance. Monitoring is enabled only for online records.
        if (exceptionManager == null) {
            exceptionManager = RecordingExceptionManager.createWithPolicy(RecordingExceptionManager.PromptPolicy.NETWORK_FIRST);
            timeoutWatcher = new RecordingNetworkMonitor("call_translation", exceptionManager::onSessionNetworkChanged);
            timeoutWatcher.startMonitoring(!currentRecord.isOfflineRecord());
        }

        if (currentRecord.isOfflineRecord()) {
            counter.set(0);
            // Loads offline TTS for both languages, then the offline translators. The cast holds
            // because offline records always get an OfflineVellaLixResultHandler above.
            if (ttsPlayer != null) {
                ttsPlayer.initOfflineTTS(micLanguage.getCode());
                ttsPlayer.initOfflineTTS(spkLanguage.getCode());
            }
            ((OfflineVellaLixResultHandler) resultHandler2).initOfflineTranslators(micLanguage.getCode(), spkLanguage.getCode());
        }
        // 收听对方译文
        listenSpeakerTrans = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_TRANSLATE_LISTEN", true);
    }

    @Override
    public void destroy() {
        // Base teardown runs first, then the record event is logged and the save pipe and player
        // are released. Monitors and the caption listener are cleared so later callbacks find
        // null.
        super.destroy();
        UploadManager.getInstance().addRecordEvent(currentRecord.getRecordId());
        CallTranslationManager.getInstance().removeSaveWavPipe();
        if (ttsPlayer != null) {
            ttsPlayer.destroy();
        }
        if (timeoutWatcher != null) {
            timeoutWatcher.destroy();
            timeoutWatcher = null;
        }
        if (exceptionManager != null) {
            exceptionManager.destroy();
            exceptionManager = null;
        }
        textListener = null;
    }

    /**
     * 设置是否需要收听对方译文
     */
    public void setListenSpeakerTrans(boolean listen) {
        listenSpeakerTrans = listen;
        // Turning listening off also stops any other-party playback in progress.
        if (ttsPlayer != null && !listenSpeakerTrans) {
            ttsPlayer.stop(2);
        }
    }

    /**
     * 更新Tts语速
     */
    public void updateTtsSpeed(HashMap<String, Integer> speedMap) {
        // 确保调用完changeTTSSpeed后再修改setSpeed
        ttsPlayer.changeTTSSpeed();
        // Speeds are written into the cached per-language config objects, so later playTranslation
        // calls pick them up. Languages without a config or TTS section are skipped.
        for (HashMap.Entry<String, Integer> entry : speedMap.entrySet()) {
            String lang = entry.getKey();
            int speed = entry.getValue();
            EnginesConfigEntity config = EngineConfigManager.getConfig(lang);
            if (config != null) {
                EngineTtsConfig tts = config.getTts();
                if (tts != null) {
                    tts.setSpeed(speed);
                }
            }
        }
    }

    /**
     * 特殊情况下的消息
     */
    @Override
    public void handleSpecificMessage(Message msg) {
        super.handleSpecificMessage(msg);
        switch (msg.what) {
            // 17 is the registration recording timer and 18 is the recognition timeout, both
            // scheduled with a three-second delay.
            case 17:
                registerSpeakerAudio();
                break;
            case 18:
                showError();
                break;
        }
    }

    /**
     * 播报译文
     */
    public void playTranslation(SentenceEntity entity) {
        // Only final sentences are spoken, and only when the player exists.
        if (entity.isFinal()) {
            if (ttsPlayer != null) {
                // 如果是收听功能关闭了，直接返回
                AppLogger.logDebug(tag, "onTranslateResult mListenSpeakerTrans:" + listenSpeakerTrans);
                if (2 == entity.getSource() && !listenSpeakerTrans) {
                    return;
                }
                // 如果是自己说的话，停止对方译文的播报
                if (1 == entity.getSource()) {
                    ttsPlayer.stop(2);
                }

                String translate = entity.translate;

                // Offline translations are stripped of characters outside the target language, and
                // nothing is spoken if only whitespace remains.
                if (currentRecord.isOfflineRecord()) {
                    translate = StringUtils.filterContent(entity.translang, entity.translate);
                    if (TextUtils.isEmpty(translate.trim())) {
                        AppLogger.logWarn(tag, "onTranslateResult: 译文剔除非译文语种字符后为空，不进行播报");
                        return;
                    }
                }

                List<String> divideWord = TextSplitUtils.splitForTranslation(entity.translang, translate);
                String translang = entity.getTranslang();
                EnginesConfigEntity enginesConfig = EngineConfigManager.getConfig(translang);
                EngineTtsConfig ttsConfig = null;
                if (enginesConfig != null) {
                    ttsConfig = enginesConfig.getTts();
                    if (ttsConfig != null) {
                        // The role is written into the shared cached config: own speech uses 3
                        // with voice simulation on and 0 otherwise. Other-party speech uses
                        // spkRole, which is -1 until recognition succeeds.
                        if (1 == entity.getSource()) {
                            int VOICE_SIM = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_VOICE_SIMULATION", -1);
                            int speakerForeign = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TRANS_SPEAKER", 0);
                            if (VOICE_SIM == 1 && speakerForeign == 1) {
                                ttsConfig.setRole(3);


                            } else {
                                ttsConfig.setRole(0);
                            }
                        } else {
                            ttsConfig.setRole(spkRole);
                        }
                    }
                }

                int index = 0;
                // Each non-empty unit is queued with id sentenceId_index. The index advances only
                // for queued units, so ids stay consecutive and the playback callbacks can split
                // them back to the sentence id.
                for (String unit : divideWord) {
                    String temp = unit.trim();
                    if (!TextUtils.isEmpty(temp)) {
                        TTSEntity ttsEntity = TTSEntity.builder()
                                .id(entity.getSentenceId() + "_" + index)
                                .txt(temp)
                                .paragraphId(entity.getParagraphIndex())
                                .lang(translang)
                                .source(entity.getSource())
                                .config(ttsConfig)
                                .build();
                        ttsPlayer.play(ttsEntity);
                        index++;
                    }
                }
            }
        }
    }

    /**
     * 在指定语种引擎准备成功后执行开始和设置角色
     */
    public final void prepareEngines(Runnable action) {
        // Requests config for both languages with source 16, matching getEngineSource. The success
        // callback runs the action, and the other callback marks the session for a retry on
        // excellent network.
        String micLang = micLanguage != null ? micLanguage.getCode() : "cn";
        String spkLang = spkLanguage != null ? spkLanguage.getCode() : "en";
        List<String> engineLanguages = new ArrayList<>();
        engineLanguages.add(micLang);
        engineLanguages.add(spkLang);
        networkExcellent = false;
        EngineConfigManager.queryEngineConfig(engineLanguages,
                16, 0,
                () -> runAfterEngineStart(action),
                this::onNetworkExcellent);
    }

    /**
     * 根据合成配置决定是否开启声纹注册
     */
    public final void setEngineRoles(String micLang, String spkLang) {
        // Only the user's language config is read. TTS type 3 starts a fresh registration
        // recording, deleting any old file, and arms message 17 to process it after three seconds
        // while role recognition starts.
        EnginesConfigEntity transConfig = EngineConfigManager.getConfig(micLang);
        if (transConfig == null) {
            AppLogger.logDebug(tag, "recRole transConfig null ");
        } else {
            EngineTtsConfig ttsConfig = transConfig.getTts();
            if (ttsConfig == null) {
                AppLogger.logDebug(tag, "recRole ttsConfig null ");
            } else {
                AppLogger.logDebug(tag, "recRole spk: " + ttsConfig.getType());
                if (ttsConfig.getType() == 3) {
                    // 声纹注册音频
                    regSpkPath = StoragePaths.getInstance().getStorageDir() + "tts/reg_spk.wav";
                    File regSpkFile = new File(regSpkPath);
                    if (regSpkFile.exists()) {
                        regSpkFile.delete();
                    }
                    regSpkWavWriter = new SaveWavPipeImpl.WavFileWriter(regSpkPath, 16000, 1);
                    regSpkRecording = true;
                    serviceHandler.removeMessages(17);
                    serviceHandler.sendEmptyMessageDelayed(17, 3000);
                    speakerController.startRecognition();
                    AppLogger.logDebug(tag, "recRole: spk");
                }
            }
        }
    }

    /**
     * 根据首选项发送样例句子
     */
    public final void sendGuideSentenceIfEnabled() {
        // guideSent is set only after a sentence is actually sent, so an empty tips string leaves
        // a later call free to try again.
        if (guideSent) {
            return;
        }
        int mShowTipsFl = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TTS_TIPS");
        if (mShowTipsFl == 1) {
            String language = micLanguage != null ? micLanguage.getCode() : "";
            String giveTips = TranslationTipsManager.getInstance().getTips(language);
            if (TextUtils.isEmpty(giveTips)) {
                return;
            }
            AppLogger.logDebug(tag, "开启自动通知，自动发送：" + giveTips);
            sendExampleSentence(giveTips, true);
            guideSent = true;
        } else {
            AppLogger.logDebug(tag, "没有开启自动通知，无须发送引导句");
        }
    }

    /**
     * 发送样例句子
     */
    public void sendExampleSentence(String content, boolean isExample) {
        // The sentence id is the current time in ms. The sentence covers one second from the
        // current recording position and is flagged as a mouth reply. micEngine must already
        // exist, since its engine type is read.
        long currentStamp = System.currentTimeMillis();
        String sid = currentStamp + "";
        long temp = getDuration();
        long startT = temp;
        long endT = temp + 1000;
        AsrResultEntity entity = new AsrResultEntity("", currentStamp, content, true, startT, endT, "", "", WordType.Segmentation, 1, micEngine.getEngineType());
        // The JSON form is used only for the debug log.
        String s = new Gson().toJson(entity);
        AppLogger.logDebug(tag, "_ContentForDebug_" + s + "_ContentForDebug_");
        SentenceEntity sentence = createSentence(sid, content, "", startT, endT, WordType.Segmentation.getValue(),
                true, "", micEngine.getEngineType(), isExample, true);

        BaseAsrResultHandler handler = resultHandler2;
        if (handler != null) {
            handler.onRecognized(sentence);
        }
        // Set after the example is built, so the next real mic sentence starts a new segment.
        forceSegment = true;
    }

    @Override
    public int getEngineSource() {
        return 16;
    }

    @Override
    public IRealtimeResultListener createMicListener() {
        return micListener;
    }

    @Override
    public IRealtimeResultListener createSpeakListener() {
        return spkListener;
    }

    @Override
    public long getDuration() {
        // 18000000 ms is five hours. From that point on, each call sends message 8. Only positive
        // positions are stored on the record.
        long duration = CallTranslationManager.getInstance().getSavedPosition();
        if(duration >= 18000000L){
            serviceHandler.sendEmptyMessage(8);
        }
        if (currentRecord != null && duration > 0) {
            currentRecord.setDuration(duration);
        }
        return duration;
    }

    @Override
    public void onQualityChanged(NetworkQuality quality) {
        // Restarts the engines only after the config query asked for a retry and the network is
        // now excellent.
        if (networkExcellent && quality == NetworkQuality.EXCELLENT) {
            startEngine();
        }
    }

    private void onNetworkExcellent() {
        networkExcellent = true;
    }

    /**
     * Gets the text of the paragraph now being spoken, or an empty string when the caption should
     * clear.
     */
    public interface TextListener {
        void onText(String text);
    }

    public RecordingExceptionManager getExceptionManager() {
        return exceptionManager;
    }
}
