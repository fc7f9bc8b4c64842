/*
 * Wraps an IRealtimeEngine and forwards control calls to it when present. It registers
 * internalListener on the inner engine and relays callbacks to the caller's resultListener,
 * shifting result times by sentenceStartTime and marking segment breaks by character count. Audio
 * given to writeAudio goes through encodeAndWriteAudio, which passes raw PCM or length-prefixed
 * OPUS frames depending on engine type and record status. On error code 991015, restartRecognition
 * stops listening and refreshes the engine config, then startEngine replaces the engine from
 * ListenConfig. The restarting flag hides onAsrClose during that rebuild. The OPUS encoder is
 * created in the constructor and freed in destroy.
 */
package app.asr;

import android.text.TextUtils;

import com.garritia.asr.config.AsrConfig;
import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.enums.WordType;
import com.garritia.asr.realtime.DefaultRealtimeEngine;
import com.garritia.asr.realtime.IRealtimeEngine;
import com.garritia.asr.realtime.IRealtimeResultListener;
import com.valvotor.OpusJni;

import java.util.ArrayList;
import java.util.List;

import app.engine.EngineConfigManager;
import app.util.BytesUtil;
import app.util.CodeMessage;
import app.util.LanguageUtil;
import audio.SampleConverter;
import log.AppLogger;
import record.FileRecordManager;
import ui.AudioPathManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.PunctuationUtil;

public class RealtimeEngineProxy implements IRealtimeEngine {
    public IRealtimeEngine engine;
    public IRealtimeResultListener resultListener;
    //识别结果时间的偏移量
    public long sentenceStartTime;
    /**
     * Supplies language, source, role and record settings for restarts; restartRecognition does
     * nothing when this is null.
     */
    public ListenConfig configBean;
    /**
     * Set in restartRecognition and cleared at the end of startEngine; while true, onAsrClose is
     * not forwarded.
     */
    public boolean restarting;
    /**
     * Length of the latest non-empty result text; it keeps its previous value when a result is
     * empty.
     */
    public int resultCharCount;
    /**
     * Characters counted since the last segment break; reset on a Segmentation result and
     * increased on final results.
     */
    public int segmentLength = 0;

    // OPUS编码器
    public final OpusJni opus = OpusJni.getInstance();
    /**
     * Used by every OPUS encode in encodeAndWriteAudio and released in destroy.
     */
    public final long encoderHandle;

    /**
     * Does not attach internalListener to the engine; that only happens in setListener, so
     * callbacks reach the caller only after setListener.
     */
    public RealtimeEngineProxy(IRealtimeEngine engine, ListenConfig listenConfig) {
        this.engine = engine;
        this.configBean = listenConfig;
        this.restarting = false;
        // 创建OPUS编码器：16000Hz, 单声道
        this.encoderHandle = opus.createEncoder(16000, 1, 3);
    }
    /**
     * Destroys the current engine before building a new one from configBean, then attaches
     * internalListener and starts listening with an empty lanType. It runs as the completion
     * callback of queryEngineConfigs. restarting is cleared last, so closes from the old engine
     * stay hidden until the new one is listening.
     */
    private void startEngine() {
        if (engine != null) {
            engine.destroy();
        }
        engine = RealtimeEngineFactoryProxy.createEngineForLanguage(ListenConfig.getLanguage(configBean), ListenConfig.getSourceType(configBean), ListenConfig.isSupportRole(configBean), ListenConfig.getRoleContextId(configBean));
        engine.setListener(internalListener);
        engine.startListening(ListenConfig.getLanguage(configBean), "");
        restarting = false;
    }

    /**
     * Frees the encoder first, then the inner engine; the engine field itself is left set.
     */
    @Override
    public void destroy() {
        opus.destroyEncoder(encoderHandle);
        if (engine != null) {
            engine.destroy();
        }
    }

    /**
     * Reports Idel when there is no inner engine.
     */
    @Override
    public EngineState getEngineState() {
        if (engine != null) {
            return engine.getEngineState();
        }
        return EngineState.Idel;
    }

    /**
     * Reports 0 when there is no inner engine.
     */
    @Override
    public int getEngineType() {
        if (engine != null) {
            return engine.getEngineType();
        }
        return 0;
    }

    @Override
    public boolean isListening() {
        if (engine != null) {
            return engine.isListening();
        }
        return false;
    }

    @Override
    public boolean isStart() {
        if (engine != null) {
            return engine.isStart();
        }
        return false;
    }

    /**
     * Each callback forwards to resultListener only when it is set; onAsrOpen, onError and
     * onResult also do extra work.
     */
    public IRealtimeResultListener internalListener = new IRealtimeResultListener() {
        @Override
        public void onAsrClose(int error, long byteSize, String sessionId, String sid) {
            AppLogger.logVerbose("RealtimeEngineProxy", "onAsrClose error:" + restarting);
            // Closes caused by a restart are swallowed, so the caller does not see the session
            // end.
            if (!restarting) {
                if (resultListener != null) {
                    resultListener.onAsrClose(error, byteSize, sessionId, sid);
                }
            }
        }

        @Override
        public long onAsrOpen() {
            // The outer listener's value (0 if none) is subtracted from the current media length
            // read for the active record status to give the time offset for this session.
            long moved = resultListener != null ? resultListener.onAsrOpen() : 0;
            if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.DIALOG_TRAN) {
                sentenceStartTime = HeadSetSpeechController.getInstance().getDialogTransService() != null ? HeadSetSpeechController.getInstance().getDialogTransService().refreshDuration() : 0;
                AppLogger.logError("RealtimeEngineProxy", "startRecognize  dialog-trans  startTime:" + sentenceStartTime);
            } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
                sentenceStartTime = HeadSetSpeechController.getInstance().getFaceToFaceService() != null ? HeadSetSpeechController.getInstance().getFaceToFaceService().getDuration() : 0;
                AppLogger.logError("RealtimeEngineProxy", "startRecognize  face-2-face  startTime:" + sentenceStartTime);
            } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
                sentenceStartTime = HeadSetSpeechController.getInstance().getOnSiteRecognizer() != null ? HeadSetSpeechController.getInstance().getOnSiteRecognizer().getDuration() : 0;
                AppLogger.logError("RealtimeEngineProxy", "startRecognize  on-site  startTime:" + sentenceStartTime);
            } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
                sentenceStartTime = FileRecordManager.getInstance().getCurrentLength();
                AppLogger.logError("RealtimeEngineProxy", "startRecognize  call  startTime:" + sentenceStartTime);
            } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION) {
                sentenceStartTime = HeadSetSpeechController.getInstance().getVellaLixRecognizer() != null ? HeadSetSpeechController.getInstance().getVellaLixRecognizer().getDuration() : 0;
                AppLogger.logError("RealtimeEngineProxy", "startRecognize  call-trans startTime:" + sentenceStartTime);
            } else {
                sentenceStartTime = AudioPathManager.getInstance().getAudioLength(null);
                AppLogger.logError("RealtimeEngineProxy", "startRecognize  SingleRecord  startTime:" + sentenceStartTime);
            }
            // Only a positive length is reduced by moved. For example, a length of 12000 and moved
            // 500 give an offset of 11500, while a length of 0 stays 0.
            if (sentenceStartTime > 0) {
                sentenceStartTime = sentenceStartTime - moved;
            }
            // Returns 0 to the engine whatever the outer listener returned.
            return 0;
        }

        @Override
        public void onContextIdUpdate(String contextId) {
            if (resultListener != null) {
                resultListener.onContextIdUpdate(contextId);
            }
        }

        @Override
        public void onEngineStateChanged(int state) {
            if (resultListener != null) {
                resultListener.onEngineStateChanged(state);
            }
        }

        @Override
        public void onError(CodeMessage msg) {
            if (resultListener != null) {
                resultListener.onError(msg);
            }
            // The error is forwarded first; only code 991015 then triggers a full engine rebuild.
            if (msg != null && msg.getCode() == 991015) {
                restartRecognition();
            }
        }

        @Override
        public void onNoRecResult(long startTime, long endTime, long duration) {
            if (resultListener != null) {
                resultListener.onNoRecResult(startTime, endTime, duration);
            }
        }

        @Override
        public void onOfflineAsrState(int state) {
            if (resultListener != null) {
                resultListener.onOfflineAsrState(state);
            }
        }

        @Override
        public void onResult(AsrResultEntity result) {
            // Shifts engine-relative times into the session timeline, e.g. a start of 200 with
            // offset 11500 becomes 11700.
            result.setStartTime(result.getStartTime() + sentenceStartTime);
            result.setStopTime(result.getStopTime() + sentenceStartTime);
            if (!TextUtils.isEmpty(result.getResult())) {
                resultCharCount = result.getResult().length();
            }

            // Only final results affect segmentation; partial results are forwarded with shifted
            // times only.
            if (result.isFinal()) {
                int segmentThresh;
                // The engine already ended a segment, so the counter restarts from this result.
                if (result.getWp() == WordType.Segmentation) {
                    segmentLength = 0;
                } else {
                    // During call translation the limit is 40 for a CJK recognition language and
                    // 80 otherwise; all other statuses use 120. The inner engine is cast to
                    // DefaultRealtimeEngine to read its recognition language.
                    if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION) {
                        //分段逻辑（1.英文长度大于80个字符2.汉语大于40个字符 就 打断）
                        if (LanguageUtil.isCjkScript(((DefaultRealtimeEngine) engine).getRecLanguage())) {
                            segmentThresh = 40;
                        } else {
                            segmentThresh = 80;
                        }
                    } else {
                        segmentThresh = 120; //总字数大于120 就主动分段
                    }

                    // The count is compared before this result's length is added, so the break
                    // falls on the first final result after the limit is passed. For example, with
                    // limit 40 and count 41, the next result "好的" is marked Segmentation and the
                    // count becomes 0 + 2 = 2. A lone punctuation mark is not marked, and the
                    // count keeps growing.
                    if (segmentLength > segmentThresh) {
                        if (!TextUtils.isEmpty(result.getResult()) && result.getResult().length() == 1 && PunctuationUtil.isPunctuation(result.getResult())) {
                            //标点符号不主动分段
                            AppLogger.logDebug("RealtimeEngineProxy", "字数超过 " + segmentThresh + " 但是是标点符号，不主动分段");
                        } else {
                            //自动分段
                            AppLogger.logDebug("RealtimeEngineProxy", "字数超过 " + segmentThresh + " 主动分段");
                            result.setWp(WordType.Segmentation);
                            segmentLength = 0;
                        }
                    }

                }
                // Uses the same non-empty check as the resultCharCount update, so the value added
                // is this result's length.
                if (!TextUtils.isEmpty(result.getResult())) {
                    segmentLength += resultCharCount;
                }
            }
            if (resultListener != null) {
                // The listener receives the result after its times and segmentation mark have been
                // adjusted.
                resultListener.onResult(result);
            }
        }

        @Override
        public void onTransResult(long startTime, String srcText, String transText, boolean engEnd) {
            if (resultListener != null) {
                resultListener.onTransResult(startTime, srcText, transText, engEnd);
            }
        }
    };

    /**
     * 向引擎写入音频：部分引擎类型和现场录音直接写入原始 PCM，其余先做 OPUS 编码。
     */
    public final void encodeAndWriteAudio(byte[] data) {
        // Without an inner engine, the audio is logged and dropped.
        if (engine == null) {
            AppLogger.logWarn("RealtimeEngineProxy", "encoderAndWriteAudio mEngine is null");
            return;
        }
        // These engine types and on-site recording receive the PCM chunk unchanged; every other
        // case is OPUS-encoded.
        if (engine.getEngineType() == 1
                || engine.getEngineType() == 2
                || engine.getEngineType() == 6
                || engine.getEngineType() == 7
                || engine.getEngineType() == 10
                || HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
            engine.writeAudio(data, data.length);
        } else {
            // OPUS 编码
            // 输出缓冲区为原始 PCM 长度的 1/8
            byte[] opusBuffer = new byte[data.length / 8];
            // The whole chunk is encoded as one frame into a buffer one eighth its size, e.g. 640
            // bytes give an 80-byte buffer; a positive return value is the encoded byte count.
            int encodedSize = opus.encode(encoderHandle, SampleConverter.toSamples(data), 0, opusBuffer);

            // A non-positive result drops the chunk; nothing is written to the engine.
            if (encodedSize > 0) {
                // 构建：2字节长度头 + OPUS数据
                byte[] sendBuffer = new byte[2 + encodedSize];
                // Each packet is a two-byte length followed by the OPUS bytes, e.g. 60 encoded
                // bytes give a 62-byte packet.
                BytesUtil.writeIntBytes(encodedSize, sendBuffer, 0, 2, false);
                System.arraycopy(opusBuffer, 0, sendBuffer, 2, encodedSize);
                engine.writeAudio(sendBuffer, sendBuffer.length);
            } else {
                AppLogger.logVerbose("RealtimeEngineProxy", "opus 编码失败: " + encodedSize);
            }
        }
    }

    /**
     * restarting is set before stopListen so the resulting close is hidden. The config is then
     * queried for the single configured language, record type and speaker, and the engine is
     * rebuilt in the callback. The method returns before that rebuild happens.
     */
    public final void restartRecognition() {
        if (configBean == null) return;
        AppLogger.logDebug("RealtimeEngineProxy", "重启引擎");
        restarting = true;
        stopListen();
        List<String> lans = new ArrayList<>();
        lans.add(ListenConfig.getLanguage(configBean));
        EngineConfigManager.queryEngineConfigs(lans, ListenConfig.getRecordType(configBean), ListenConfig.getSpeaker(configBean), () -> startEngine());
    }

    @Override
    public void mute(boolean mute) {
        if (engine != null) {
            engine.mute(mute);
        }
    }

    @Override
    public void pauseListen() {
        if (engine != null) {
            engine.pauseListen();
        }
    }

    @Override
    public void setConfig(AsrConfig config) {
        if (engine != null) {
            engine.setConfig(config);
        }
    }

    /**
     * Stores the caller's listener but registers internalListener on the engine, so every callback
     * passes through the proxy's time and segment handling.
     */
    @Override
    public void setListener(IRealtimeResultListener listener) {
        this.resultListener = listener;
        if (engine != null) {
            engine.setListener(internalListener);
        }
    }

    /**
     * Uses the caller's arguments directly; a restart instead uses the language from configBean.
     */
    @Override
    public void startListening(String language, String lanType) {
        if(engine != null){
            engine.startListening(language, lanType);
        }
    }

    @Override
    public void startRecognize() {
        if(engine != null){
            engine.startRecognize();
        }
    }

    @Override
    public void stopListen() {
        if (engine != null) {
            AppLogger.logDebug("RealtimeEngineProxy", "stopListen");
            engine.stopListen();
        }
    }

    public int getSegmentLength() {
        return segmentLength;
    }

    /**
     * Lets the caller reset or preset the running segment count used by onResult.
     */
    public void setSegmentLength(int segmentLength) {
        this.segmentLength = segmentLength;
    }

    @Override
    public void switchRole(boolean roleSeparation) {
        if (engine != null) {
            engine.switchRole(roleSeparation);
        }
    }

    @Override
    public void writeAudio(byte[] data, int size) {
        // The size argument is ignored and the whole array is encoded; exceptions from encoding
        // are logged here instead of reaching the caller.
        if (engine == null) return;
        try {
            encodeAndWriteAudio(data);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("RealtimeEngineProxy", "writeAudio err ", e);
        }
    }

    /**
     * Holds the listen settings as public mutable fields; the static getters read them from the
     * instance passed in and are used when the engine is rebuilt.
     */
    public static class ListenConfig {
        public String language;
        public int recordType;
        public int speaker;
        public int sourceType;
        public boolean supportRole;
        public String roleContextId;

        public ListenConfig(String language, int recordType, int speaker, int sourceType, boolean supportRole, String roleContextId) {
            this.language = language;
            this.recordType = recordType;
            this.speaker = speaker;
            this.sourceType = sourceType;
            this.supportRole = supportRole;
            this.roleContextId = roleContextId;
        }

        public static boolean isSupportRole(ListenConfig configBean) {
            return configBean.supportRole;
        }

        public static String getLanguage(ListenConfig configBean) {
            return configBean.language;
        }

        public static int getRecordType(ListenConfig configBean) {
            return configBean.recordType;
        }

        public static String getRoleContextId(ListenConfig configBean) {
            return configBean.roleContextId;
        }

        public static int getSourceType(ListenConfig configBean) {
            return configBean.sourceType;
        }

        public static int getSpeaker(ListenConfig configBean) {
            return configBean.speaker;
        }
    }
}
