/*
 * Implements a realtime transcription engine on an offline sherpa-onnx recognizer. startListening
 * builds the recognizer and resets the byte clock. writeAudio measures each chunk's loudness: the
 * first loud chunk opens a segment, and 300 ms of quiet audio closes it. decodeSegment then
 * converts the 16-bit little-endian PCM to floats, decodes it and reports one final result with
 * millisecond times. stopListen flushes an open segment, and destroy releases the recognizer.
 */
package offline;

import android.content.Context;

import androidx.annotation.Keep;

import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.enums.WordType;
import com.garritia.asr.realtime.DefaultRealtimeEngine;
import com.k2fsa.sherpa.onnx.OfflineRecognizer;
import com.k2fsa.sherpa.onnx.OfflineRecognizerConfig;
import com.k2fsa.sherpa.onnx.OfflineRecognizerKt;
import com.k2fsa.sherpa.onnx.OfflineStream;

import java.io.ByteArrayOutputStream;

/**
 * On-device transcription (engine type 2) with the downloaded sherpa-onnx model of the language:
 * the audio is cut at pauses (300 ms below the speech level) and each piece is decoded into one
 * final sentence.
 */
@Keep
public class DisplaySettings extends DefaultRealtimeEngine {

    private static final int RATE = 16000;
    private static final int SPEECH_LEVEL = 500;
    /**
     * 16000 samples/s × 2 bytes × 300 ms / 1000 = 9600 bytes of 16-bit mono audio.
     */
    private static final int PAUSE_BYTES = RATE * 2 * 300 / 1000;

    private final ByteArrayOutputStream segment = new ByteArrayOutputStream();
    private OfflineRecognizer recognizer;
    private int quietBytes;
    private boolean voiced;
    /**
     * In milliseconds: at 16 kHz 16-bit mono there are 32 bytes per millisecond.
     */
    private long segmentStart;
    private long writtenBytes;

    public DisplaySettings(Context context) {
        super(context);
        TAG = "OfflineRealtimeEngine";
    }

    @Override
    public int getEngineType() {
        return 2;
    }

    /**
     * Each start releases any previous recognizer and builds a new one for srcLang. writtenBytes
     * is reset, so times restart at 0 ms.
     */
    @Override
    public synchronized void startListening(String srcLang, String transLang) {
        this.srcLang = srcLang;
        this.transLang = transLang;
        source = mConfig != null ? mConfig.getSource() : source;
        String modelPath = mConfig != null ? mConfig.getModelPath() : null;
        if (recognizer != null) {
            recognizer.release();
        }
        writtenBytes = 0;
        recognizer = new OfflineRecognizer(null, new OfflineRecognizerConfig(
                OfflineRecognizerKt.getOfflineModelConfig(srcLang, modelPath != null ? modelPath : ""), "greedy_search"));
        isStart = true;
        isClosing = false;
        changeState(EngineState.Listenering);
        if (mListener != null) {
            mListener.onAsrOpen();
        }
    }

    @Override
    public boolean isListening() {
        return isStart;
    }

    @Override
    public synchronized void writeAudio(byte[] bytes, int size) {
        if (!isStart || bytes == null) {
            return;
        }
        // RMS of the chunk: a 640-byte chunk is 320 samples, so sum/320 is taken, and a root of
        // 500 or more counts as loud. Chunks of 0 or 1 byte are never loud.
        long sum = 0;
        for (int i = 0; i + 1 < size; i += 2) {
            int sample = (short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8));
            sum += (long) sample * sample;
        }
        boolean loud = size > 1 && Math.sqrt(sum / (size / 2.0)) >= SPEECH_LEVEL;
        // Quiet chunks before the first loud one are dropped; the segment starts at the byte
        // offset of the loud chunk, e.g. 6400 bytes written gives 200 ms.
        if (loud && !voiced) {
            voiced = true;
            segmentStart = writtenBytes / 32;
        }
        if (voiced) {
            segment.write(bytes, 0, size);
            // Any loud chunk resets the quiet count, so the pause must be continuous. Fifteen
            // quiet 640-byte chunks reach 9600 bytes and close the segment, trailing silence
            // included.
            quietBytes = loud ? 0 : quietBytes + size;
            if (quietBytes >= PAUSE_BYTES) {
                decodeSegment();
            }
        }
        writtenBytes += size;
    }

    /**
     * The segment state is cleared before decoding, so the next loud chunk opens a new segment.
     */
    private void decodeSegment() {
        byte[] pcm = segment.toByteArray();
        segment.reset();
        voiced = false;
        quietBytes = 0;
        float[] samples = new float[pcm.length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8)) / 32768f;
        }
        OfflineStream stream = recognizer.createStream();
        stream.acceptWaveform(samples, RATE);
        recognizer.decode(stream);
        String text = recognizer.getResult(stream).getText();
        stream.release();
        // Example: 200 ms start and 16000 PCM bytes give an end of 200 + 500 = 700 ms.
        long end = segmentStart + pcm.length / 32;
        if (mListener == null) {
            return;
        }
        if (text.isEmpty()) {
            mListener.onNoRecResult(segmentStart, end, -1);
        } else {
            // The id is the current millisecond time offset by source × 10^12, so source 1 adds
            // 1,000,000,000,000.
            long id = System.currentTimeMillis() + (long) source * 1000000000000L;
            mListener.onResult(new AsrResultEntity(sid, id, text, true, segmentStart, end, text, "",
                    WordType.Segmentation, source, getEngineType()));
        }
    }

    private void changeState(EngineState state) {
        mCurrentEngineState = state;
        if (mListener != null) {
            mListener.onEngineStateChanged(state.getStateId());
        }
    }

    /**
     * An open segment is decoded first, so its last sentence is reported before onAsrClose
     * receives the total byte count.
     */
    @Override
    public synchronized void stopListen() {
        isClosing = true;
        if (voiced) {
            decodeSegment();
        }
        isStart = false;
        changeState(EngineState.Idel);
        if (mListener != null) {
            mListener.onAsrClose(0, writtenBytes, srcLang, sid);
        }
    }

    @Override
    public void pauseListen() {
        stopListen();
    }

    /**
     * The listener is cleared first, so nothing is reported afterwards; isStart false makes later
     * writeAudio calls return early.
     */
    @Override
    public synchronized void destroy() {
        mListener = null;
        isStart = false;
        if (recognizer != null) {
            recognizer.release();
            recognizer = null;
        }
    }
}
