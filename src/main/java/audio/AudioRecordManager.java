/*
 * Lazily created singleton that sends audio to one listener and to VolumeChangeNotifier along two
 * paths. Headset chunks enter through submit, which pushes them into one of three per-channel
 * frame buffers and posts a message to a private HandlerThread. dispatchMessage then drains that
 * buffer on this thread, so all draining is serialized, and forwarder relays each 1280-byte frame
 * to both receivers. Phone recording data from PhoneRecordManager skips buffering and goes
 * straight to dispatch as source 0.
 */
package audio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.garritia.bluetooth.enums.AudioChannel;

import app.recording2.PhoneRecordManager;
import app.recording2.RecordListener;

import listener.AudioListener;

import tws.iflytek.headset.VolumeChangeNotifier;

/**
 * 录音和通知分发
 */
public class AudioRecordManager {

    public static AudioRecordManager instance;

    /**
     * Single receiver; setListener replaces it, and it may be null, in which case frames only
     * reach the volume notifier.
     */
    public AudioListener listener;
    public Handler handler;

    public final AudioFrameBuffer speakerBuffer = new AudioFrameBuffer(1);
    public final AudioFrameBuffer micBuffer = new AudioFrameBuffer(2);
    /**
     * The constructor arguments 1, 2 and 16 are the channel numbers listeners receive, unlike the
     * message codes 1 to 3, which only select a buffer.
     */
    public final AudioFrameBuffer talkBuffer = new AudioFrameBuffer(16);

    public final PhoneRecordManager recorder;

    public AudioRecordManager() {
        HandlerThread handlerThread = new HandlerThread("VisionAudioRecordManager");
        handlerThread.start();
        // Messages are handled on the background looper, keeping buffer assembly off the caller's
        // thread.
        handler = new Handler(handlerThread.getLooper(), this::dispatchMessage);

        recorder = new PhoneRecordManager(new RecordListener() {
            @Override
            public void onRecordState(int state) {
            }

            @Override
            public void onAudioData(byte[] data, int length, long timestamp) {
                // Phone recording data is always reported as source 0 and is not regrouped into
                // 1280-byte frames.
                dispatch(0, data);
            }
        });
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances, each with its own handler
     * thread.
     */
    public static synchronized AudioRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    public final AudioListener forwarder = new AudioListener() {
        @Override
        public void onAudioFrame(int channel, byte[] audioData) {
            if (listener != null) {
                listener.onAudioFrame(channel, audioData);
            }
            // Every assembled frame reaches the volume notifier as well, after the listener has
            // been called.
            VolumeChangeNotifier.getInstance().notifyVolumeChanged(channel, audioData);
        }
    };

    private boolean dispatchMessage(Message msg) {
        int what = msg.what;
        if (what == 1) {
            speakerBuffer.drain(forwarder);
        } else if (what == 2) {
            micBuffer.drain(forwarder);
        } else if (what == 3) {
            talkBuffer.drain(forwarder);
        }
        // Returning false lets Handler fall back to its own handleMessage, which does nothing
        // extra for a plain Handler.
        return false;
    }

    public boolean isRecording() {
        return recorder.isRecording();
    }

    /**
     * Types matching none of the three channels are dropped silently; each accepted chunk triggers
     * its own drain message.
     */
    public void submit(int type, byte[] data) {
        if (type == AudioChannel.Speaker.getVal()) {
            speakerBuffer.push(data);
            handler.sendEmptyMessage(1);
        } else if (type == AudioChannel.Mic.getVal()) {
            micBuffer.push(data);
            handler.sendEmptyMessage(2);
        } else if (type == AudioChannel.TalkMinusVpu.getVal()) {
            talkBuffer.push(data);
            handler.sendEmptyMessage(3);
        }
    }

    public void dispatch(int audioSource, byte[] audioData) {
        // The notifier gets a private copy, while the listener receives the caller's original
        // array.
        byte[] copiedData = new byte[audioData.length];
        System.arraycopy(audioData, 0, copiedData, 0, audioData.length);

        VolumeChangeNotifier.getInstance().notifyVolumeChanged(audioSource, copiedData);

        if (listener != null) {
            listener.onAudioFrame(audioSource, audioData);
        }
    }

    public void setListener(AudioListener listener) {
        this.listener = listener;
    }

    public void startRecording() {
        recorder.startRecording();
    }

    public void stopRecording() {
        recorder.stopRecording();
    }
}
