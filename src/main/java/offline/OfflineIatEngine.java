/*
 * Implements push-to-talk dictation on an offline sherpa-onnx recognizer. startListening builds
 * the recognizer if needed and clears the buffer. writeAudio appends every chunk, and fires
 * onBeginOfSpeech the first time a chunk's RMS reaches the threshold. stopListen decodes the
 * buffered 16 kHz PCM, only if speech was seen, and reports one final result followed by
 * onEndOfSpeech. All entry points are synchronized on the engine.
 */
package offline;

import android.content.Context;

import androidx.annotation.Keep;

import com.garritia.iat.DefaultIatEngine;
import com.garritia.iat.IIatResultListener;
import com.garritia.iat.entity.IatResultEntity;
import com.k2fsa.sherpa.onnx.OfflineRecognizer;
import com.k2fsa.sherpa.onnx.OfflineRecognizerConfig;
import com.k2fsa.sherpa.onnx.OfflineRecognizerKt;
import com.k2fsa.sherpa.onnx.OfflineStream;

import java.io.ByteArrayOutputStream;

/**
 * On-device dictation with the downloaded sherpa-onnx model of the language: the audio of one
 * utterance is kept from startListening to stopListen and then decoded into one final result.
 * Audio quieter than the threshold (RMS of 16-bit samples) counts as silence and is not kept.
 */
@Keep
public class OfflineIatEngine extends DefaultIatEngine {

    private final String languageCode;
    private final float threshold;
    private final ByteArrayOutputStream utterance = new ByteArrayOutputStream();
    private IIatResultListener listener;
    private OfflineRecognizer recognizer;
    private boolean listening;
    private boolean spoke;

    /**
     * The context is not kept.
     */
    public OfflineIatEngine(Context context, String languageCode, float threshold) {
        this.languageCode = languageCode;
        this.threshold = threshold;
    }

    @Override
    public boolean isListening() {
        return listening;
    }

    @Override
    public synchronized void startListening(IIatResultListener listener, String srcLanguage, String transLanguage, String vadEos) {
        this.listener = listener;
        this.srcLang = srcLanguage != null ? srcLanguage : languageCode;
        this.transLang = transLanguage;
        // Built only when none exists, so later sessions reuse the model of the first session's
        // language until destroy releases it.
        if (recognizer == null) {
            String modelPath = mConfig != null && mConfig.getModelPath() != null ? mConfig.getModelPath() : "";
            recognizer = new OfflineRecognizer(null, new OfflineRecognizerConfig(
                    OfflineRecognizerKt.getOfflineModelConfig(srcLang, modelPath), "greedy_search"));
        }
        utterance.reset();
        spoke = false;
        listening = true;
    }

    @Override
    public synchronized void writeAudio(byte[] audio, int len) {
        // A chunk of 0 or 1 byte holds no full 16-bit sample and is skipped.
        if (!listening || audio == null || len <= 1) {
            return;
        }
        long sum = 0;
        for (int i = 0; i + 1 < len; i += 2) {
            int sample = (short) ((audio[i] & 0xff) | (audio[i + 1] << 8));
            sum += (long) sample * sample;
        }
        // onBeginOfSpeech fires once per session, at the first chunk over the threshold. Quiet
        // chunks are still appended below.
        if (Math.sqrt(sum / (len / 2.0)) >= threshold) {
            if (!spoke && listener != null) {
                listener.onBeginOfSpeech();
            }
            spoke = true;
        }
        utterance.write(audio, 0, len);
    }

    @Override
    public synchronized void stopListen() {
        // A second stopListen, or one after cancel, does nothing.
        if (!listening) {
            return;
        }
        listening = false;
        byte[] pcm = utterance.toByteArray();
        utterance.reset();
        String text = "";
        // Without a loud chunk no decoding happens, and the result is still delivered with empty
        // text.
        if (spoke) {
            float[] samples = new float[pcm.length / 2];
            for (int i = 0; i < samples.length; i++) {
                samples[i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8)) / 32768f;
            }
            OfflineStream stream = recognizer.createStream();
            stream.acceptWaveform(samples, 16000);
            recognizer.decode(stream);
            text = recognizer.getResult(stream).getText();
            stream.release();
        }
        if (listener != null) {
            // The result is final, and its id is the current millisecond time plus 10^12.
            // onEndOfSpeech follows only after the result.
            listener.onResult(new IatResultEntity("", System.currentTimeMillis() + 1000000000000L, text, null, true,
                    srcLang, transLang));
            listener.onEndOfSpeech();
        }
    }

    /**
     * Drops the buffered audio without a result; the recognizer is kept for the next session.
     */
    @Override
    public synchronized void cancel() {
        listening = false;
        utterance.reset();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public synchronized void destroy() {
        listening = false;
        listener = null;
        if (recognizer != null) {
            recognizer.release();
            recognizer = null;
        }
    }
}
