/*
 * Runs offline speech synthesis on a dedicated handler thread and streams 16-bit little-endian PCM
 * chunks to a listener. setParams must come first: the first non-null config starts the thread and
 * loads the cn model set, or the English-named one for any other language. start posts each text
 * to that thread, where every float chunk is converted to bytes and success or error is reported
 * when generation returns. destroy frees the model at once unless a generation is running, in
 * which case the worker frees it afterwards.
 */
package com.garritia.tts.offline;

import android.os.Handler;
import android.os.HandlerThread;

import com.k2fsa.sherpa.onnx.GeneratedAudio;
import com.k2fsa.sherpa.onnx.OfflineTts;
import com.k2fsa.sherpa.onnx.OfflineTtsConfig;
import com.k2fsa.sherpa.onnx.TtsKt;
import com.garritia.tts.BaseTTSEngine;
import com.garritia.tts.ITTSResultListener;
import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.enums.TTSEngineType;

import kotlin.jvm.functions.Function1;

import log.AppLogger;

import app.util.CodeMessage;

/**
 * @description: 离线TTS引擎
 */
public class OfflineTTSEngine extends BaseTTSEngine {
    private static final String TAG = "OfflineTTSEngine";
    /**
     * Returned as 1 or 0 from each audio callback; start sets it, and stop and destroy clear it.
     */
    private boolean isWorking = false;
    private OfflineTts mTts;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private TTSConfig mTTSConfig;
    private ITTSResultListener mListener;
    /**
     * Read and written together with isStopping under the object lock, so destroy and the worker
     * agree on which of them releases mTts.
     */
    private volatile boolean isGenerating = false;
    private volatile boolean isInit = false;
    private volatile boolean isStopping = false;

    //PCM转Byte
    private byte[] convertFloatToByte(float[] floatSamples) {
        // Example: 0.5 scales to 16383 (0x3FFF), stored as 0xFF then 0x3F. -1.0 gives -32767,
        // stored as 0x01 then 0x80. 1.5 would give 49150 and is clipped to 32767.
        byte[] byteSamples = new byte[floatSamples.length * 2]; // 16 bits per sample

        for (int i = 0; i < floatSamples.length; i++) {
            int s = (int) (floatSamples[i] * 32767); // Assuming input range is [-1.0, 1.0]
            s = Math.min(32767, Math.max(-32768, s)); // Clipping the values to ensure they are within the 16-bit range

            // Convert to little-endian order
            byteSamples[i * 2] = (byte) (s & 0xFF); // Lower byte
            byteSamples[i * 2 + 1] = (byte) ((s >> 8) & 0xFF); // Higher byte
        }

        return byteSamples;
    }

    /**
     * Maps speed index 0, 1 and 3 to 0.8, 1.0 and 1.5, and index 4 to 1.7 for cn or 1.8 otherwise.
     * Index 2 and any other value keep 1.2, as does a missing config; the value is read at each
     * generation.
     */
    private float getSpeed() {
        float speed = 1.2f;
        if (mTTSConfig == null) {
            AppLogger.logWarn(TAG, "离线TTS引擎配置为空，朗读速度默认 1.2");
            return speed;
        }
        switch (mTTSConfig.getSpeed()) {
            case 0:
                speed = 0.8f;
                break;
            case 1:
                speed = 1.0f;
                break;
            case 3:
                speed = 1.5f;
                break;
            case 4:
                if ("cn".equals(mTTSConfig.getLanguage())) {
                    speed = 1.7f;
                } else {
                    speed = 1.8f;
                }
                break;
        }
        return speed;
    }


    @Override
    public synchronized void destroy() {
        super.destroy();
        isWorking = false;
        isStopping = true;
        //停止HandlerThread
        mHandler.removeCallbacksAndMessages(null);
        // If the worker is inside generation, release and thread quit are left to its
        // post-generation block, which sees isStopping.
        if (isGenerating) {
            AppLogger.logWarn(TAG, "合成中，暂不释放");
        } else {
            if (mTts != null) {
                AppLogger.logDebug(TAG, "不在合成中，立即释放TTS引擎");
                mTts.release();
                mTts = null;
            }
            mHandlerThread.quitSafely();
        }
    }

    @Override
    public void setListener(ITTSResultListener listener) {
        super.setListener(listener);
        mListener = listener;
    }

    @Override
    public void setParams(TTSConfig ttsConfig) {
        super.setParams(ttsConfig);
        if (ttsConfig == null) {
            return;
        }
        mTTSConfig = ttsConfig;
        // Only the first non-null config loads a model. Later calls just replace mTTSConfig, so
        // speed and the truncation check follow the new config, but a changed language or model
        // path does not reload anything.
        if (isInit) {
            return;
        }
        isInit = true;

        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread(TAG);
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
        }

        String language = ttsConfig.getLanguage();
        String offlineModelPath = ttsConfig.getOfflineModelPath();

        String acoustic = "";
        String vocoder = "";
        String voices = "";
        String lexicon = "";
        String dataDir = "";
        String dictDir = "";
        String ruleFsts = "";
        String ruleFars = "";
        String model = "";

        // The comparison is case-sensitive, so anything but exact "cn", including null, takes the
        // English branch.
        if ("cn".equals(language)) {
            AppLogger.logDebug(TAG, "加载中文TTS模型");
            acoustic = "model-steps-3.with_runtime_opt.ort";
            vocoder = offlineModelPath + "/vocos-22khz-univ.with_runtime_opt.ort";
            lexicon = "lexicon.txt";
            dictDir = offlineModelPath + "/dict";

            // The three rule files are joined into one comma-separated string of paths.
            ruleFsts = offlineModelPath + "/phone.fst," +
                    offlineModelPath + "/date.fst," +
                    offlineModelPath + "/number.fst";
        } else {
            AppLogger.logDebug(TAG, "加载英文TTS模型");
            model = "en_US-norman-medium.with_runtime_opt.ort";
            dataDir = offlineModelPath + "/espeak-ng-data";
        }

        // The inference thread count equals the device's available processor count.
        OfflineTtsConfig config = TtsKt.getOfflineTtsConfig(
                offlineModelPath, model,
                acoustic, vocoder, voices, lexicon, dataDir,
                dictDir, ruleFsts, ruleFars, Runtime.getRuntime().availableProcessors()
        );
        mTts = new OfflineTts(null, config);

        AppLogger.logDebug(TAG, "离线TTS 模型加载成功");
        // onLoadSuccess fires synchronously on the caller's thread, right after construction
        // returns.
        if (mListener != null) {
            mListener.onLoadSuccess();
        }
    }

    @Override
    public void start(String text) {
        super.start(text);
        isWorking = true;
        if (mTts == null) {
            AppLogger.logWarn(TAG, "离线TTS引擎未初始化");
            return;
        }
        // Every task runs on the single handler thread, so texts are synthesized one after another
        // in call order.
        mHandler.post(() -> {
            String speakText = text;
            AppLogger.logDebug(TAG, "离线TTS引擎开始合成 : " + speakText);
            if ("cn".equals(mTTSConfig.getLanguage())) {
                // Only cn text is cut; for example, a 200-character text keeps characters 0 to
                // 149.
                if (speakText.length() > 150) {
                    speakText = speakText.substring(0, 150);
                    AppLogger.logDebug(TAG, "离线TTS引擎开始合成 : 超出150字符, 截取前150: " + speakText);
                }
            }

            // Sharing the lock with destroy means destroy either sees isGenerating true and defers
            // release, or has already released mTts and this task returns here.
            synchronized (OfflineTTSEngine.this) {
                // destroy has already released the engine.
                if (isStopping) {
                    return;
                }
                isGenerating = true;
            }
            GeneratedAudio audio = mTts.generateWithCallback(speakText, 0, getSpeed(), new Function1<float[], Integer>() {
                @Override
                public Integer invoke(float[] floatArray) {
                    if (mListener != null) {
                        byte[] audioData = convertFloatToByte(floatArray);
                        mListener.onAudioData(audioData);
                    }
                    // Once stop or destroy clears isWorking, each later chunk returns 0 instead of
                    // 1.
                    return isWorking ? 1 : 0;
                }
            });
            // If destroy ran during generation, it deferred release, so the model is freed and the
            // thread quit here, and neither success nor error is reported.
            synchronized (OfflineTTSEngine.this) {
                isGenerating = false;

                if (isStopping) {
                    if (mTts != null) {
                        AppLogger.logDebug(TAG, "合成完成，已调用退出，释放TTS引擎");
                        mTts.release();
                        mTts = null;
                    }
                    mHandlerThread.quitSafely();
                    return;
                }
            }

            if (mListener != null) {
                // An empty sample array is reported as error 9999. A run cut short by stop still
                // counts as success if any samples came back.
                if (audio.getSamples().length > 0) {
                    AppLogger.logDebug(TAG, "离线TTS引擎合成成功");
                    mListener.onSuccess(TTSEngineType.OFFLINE);
                } else {
                    AppLogger.logWarn(TAG, "离线TTS引擎合成失败");
                    mListener.onError(TTSEngineType.OFFLINE, new CodeMessage(9999, "离线TTS引擎合成失败"));
                }
            }
        });
    }

    @Override
    public void stop() {
        super.stop();
        isWorking = false;
        // Only pending tasks are dropped; a running generation sees the cleared isWorking through
        // its callback.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void changeTTSSpeed() {
        super.changeTTSSpeed();
    }

    @Override
    public TTSEngineType getEngineType() {
        return TTSEngineType.OFFLINE;
    }

}
