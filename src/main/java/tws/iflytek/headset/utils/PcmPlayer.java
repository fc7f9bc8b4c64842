/*
 * Streams 16-bit mono PCM to an AudioTrack from its own handler thread and reports when the queued
 * audio has actually finished playing. Callers call start() and then enqueue data; the data is
 * queued under the chunks lock, and each enqueue posts message 1. The handler for that message
 * writes one chunk and reposts itself while playing. Once setLastChunk(true) is set and the queue
 * drains, a notification marker at the total frames written fires onPlayComplete and then stop().
 * stop() releases the track and quits the looper, so playing again needs a new PcmPlayer.
 */
package tws.iflytek.headset.utils;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

/**
 * pcm播放类
 */
public class PcmPlayer {
    /**
     * Pending chunks, guarded by synchronizing on the list itself; enqueue appends and playNext
     * removes from the front.
     */
    public final List<byte[]> chunks = new ArrayList<>();
    public PlayCompleteListener listener;
    public Handler handler;
    public boolean playing = false;
    public boolean lastChunk = false;
    public final int channels = 1;
    /**
     * At 16000 Hz mono 16-bit this is 16000 × 2 bytes, so one chunk holds at most one second of
     * audio.
     */
    public final int maxChunkSize = 32000;
    /**
     * Running total since construction and never reset; the completion marker is placed at this
     * frame count.
     */
    public long framesWritten = 0;
    /**
     * Guards audioTrack so that stop() never releases the track while playNext is writing to it.
     */
    public final Object lock = new Object();
    public AudioTrack audioTrack;

    public interface PlayCompleteListener {
        void onPlayComplete();
    }

    public PcmPlayer() {
        // Defaults to a 16 kHz sample rate.
        this(16000);
    }

    public void setListener(PlayCompleteListener listener) {
        this.listener = listener;
    }

    public PcmPlayer(int rate) {
        int bufferSize = AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // A non-positive minimum buffer size is an error result. The early return leaves both
        // audioTrack and handler null, so enqueue ignores all data.
        if (bufferSize <= 0) {
            AppLogger.logError("PcmPlayer","AudioTrack is not available " + bufferSize);
            return;
        }

        try {
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(rate)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build())
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(bufferSize)
                    .build();
            audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                @Override
                public void onMarkerReached(AudioTrack track) {
                    // With no listener set, the marker is ignored and the player is not stopped.
                    if (listener != null) {
                        AppLogger.logDebug("PcmPlayer","本次播报结束");
                        listener.onPlayComplete();
                        stop();
                    }
                }

                @Override
                public void onPeriodicNotification(AudioTrack track) {

                }
            });
        } catch (Exception e) {
            // The handler thread is still created after a failure; playNext then dequeues chunks
            // without writing them.
            audioTrack = null;
            AppLogger.logError("PcmPlayer","createAudioTrack err: " + Log.getStackTraceString(e));
        }

        HandlerThread thread = new HandlerThread("AudioTrack");
        thread.start();

        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 is the only message; it runs playNext on the "AudioTrack" thread.
                if (msg.what == 1) {
                    playNext();
                }
            }
        };
    }

    public void enqueue(byte[] data) {
        AppLogger.logDebug("PcmPlayer","data " + data.length);
        // Data arriving before start() or after stop() is dropped.
        if (!playing || handler == null){
            return;
        }
        synchronized (chunks) {
            if (data.length <= maxChunkSize) {
                chunks.add(data);
            } else {
                // Splits oversized buffers: for example, 70000 bytes becomes chunks of 32000,
                // 32000 and 6000 bytes.
                for (int start = 0; start < data.length; start += maxChunkSize) {
                    int size = Math.min(maxChunkSize, data.length - start);
                    byte[] chunk = new byte[size];
                    System.arraycopy(data, start, chunk, 0, size);
                    chunks.add(chunk);
                }
            }
        }
        handler.sendEmptyMessage(1);
    }

    public final void playNext() {
        byte[] chunk = null;
        synchronized (chunks) {
            if (chunks.isEmpty()){
                // An empty queue ends the loop without reposting; the next enqueue starts it
                // again.
                return;
            }
            chunk = chunks.remove(0);
            if (chunk == null || chunk.length == 0) {
                return;
            }
        }

        synchronized (lock) {
            if (audioTrack != null && playing) {
                try {
                    // In stream mode this write blocks until the track accepts the data, which
                    // paces the loop.
                    audioTrack.write(chunk, 0, chunk.length);
                    // Frames are bytes divided by 2 bytes per sample times the channel count, so a
                    // 32000-byte chunk adds 16000 frames.
                    int frames = chunk.length / (2 * this.channels);
                    framesWritten += frames;
                    // The marker is set only when the flagged final data has just been written and
                    // nothing remains queued. For example, three full chunks put the marker at
                    // 48000 frames.
                    if (lastChunk && chunks.isEmpty()) {
                        AppLogger.logDebug("PcmPlayer","当前播报的的总帧数" + framesWritten);
                        audioTrack.setNotificationMarkerPosition((int) framesWritten);
                    }
                } catch (Exception e) {
                    AppLogger.logError("PcmPlayer","playImpl.write err: " + Log.getStackTraceString(e));
                }
            }
        }
        if (playing) {
            // Reposting keeps draining the queue one chunk per message.
            handler.sendEmptyMessage(1);
        }
    }

    public void start() {
        playing = true;
        // Clears the flag so that a new utterance waits for its own last-chunk signal.
        lastChunk = false;
        synchronized (lock) {
            if (audioTrack != null) {
                try {
                    audioTrack.play();
                } catch (Exception e) {
                    AppLogger.logError("PcmPlayer","start.play err: " + Log.getStackTraceString(e));
                }
            }
        }
    }

    public void stop() {
        AppLogger.logDebug("PcmPlayer","stop");
        // Clearing playing first stops playNext from writing or reposting before the track is torn
        // down.
        playing = false;
        if (handler != null) {
            handler.removeMessages(1);
            handler.getLooper().quit();
        }
        synchronized (chunks) {
            chunks.clear();
        }

        AudioTrack track = null;
        // The track is detached under the lock and released outside it, so a concurrent playNext
        // sees null instead of a released track.
        synchronized (lock) {
            if (audioTrack != null) {
                track = audioTrack;
                audioTrack = null;
            }
        }
        if (track != null) {
            AppLogger.logDebug("PcmPlayer","stop audioTrack");
            try {
                track.pause();
                track.flush();
                track.stop();
                track.release();
            } catch (Exception e) {
                AppLogger.logError("PcmPlayer","audio track release error: " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Must be set before playNext writes the final queued chunk; otherwise no marker is placed and
     * onPlayComplete never fires, unless more data is enqueued later.
     */
    public void setLastChunk(boolean lastChunk) {
        this.lastChunk = lastChunk;
    }
}
