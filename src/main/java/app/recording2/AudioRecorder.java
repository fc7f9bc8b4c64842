package app.recording2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

/**
 * Records 16-bit PCM from the phone's microphone on its own thread and hands every buffer to the
 * RecordListener; start() answers with AudioRecord's recording state, or -1 when the microphone
 * could not be opened.
 */
public class AudioRecorder {

    private final int sampleRate;
    private final int channelConfig;
    private final int bufferSize;
    private AudioRecord audioRecord;
    private RecordListener listener;
    private volatile boolean recording;
    private Thread readThread;

    public AudioRecorder(Context context, int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int minSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        // 40 ms buffers (1280 bytes at 16 kHz mono), or the device minimum when larger.
        this.bufferSize = Math.max(minSize, sampleRate * channelCount * 2 / 25);
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public synchronized int start() {
        if (recording) {
            return AudioRecord.RECORDSTATE_RECORDING;
        }
        try {
            if (audioRecord == null) {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            }
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                release();
                return -1;
            }
            audioRecord.startRecording();
        } catch (Exception e) {
            release();
            return -1;
        }
        int state = audioRecord.getRecordingState();
        if (state == AudioRecord.RECORDSTATE_RECORDING) {
            recording = true;
            readThread = new Thread(this::readLoop, "AudioRecorder");
            readThread.start();
        }
        if (listener != null) {
            listener.onRecordState(state);
        }
        return state;
    }

    /** Starts recording when needed and answers the recording state, as start() does. */
    public int getState() {
        return start();
    }

    public void startRecording() {
        start();
    }

    public boolean isRecording() {
        return recording;
    }

    private void readLoop() {
        byte[] buffer = new byte[bufferSize];
        while (recording) {
            AudioRecord record = audioRecord;
            int read = record == null ? -1 : record.read(buffer, 0, buffer.length);
            if (read > 0 && listener != null) {
                byte[] data = new byte[read];
                System.arraycopy(buffer, 0, data, 0, read);
                listener.onAudioData(data, read, SystemClock.elapsedRealtime());
            } else if (read < 0) {
                break;
            }
        }
    }

    public synchronized void stopRecording() {
        recording = false;
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
        if (readThread != null && readThread != Thread.currentThread()) {
            try {
                readThread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        readThread = null;
    }

    public synchronized void release() {
        stopRecording();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }
}
