/*
 * Plays a 16 kHz mono 16-bit PCM file through an AudioTrack on a single worker thread and reports
 * start, stop and errors to a listener. createAudioTrack must run first: it stores the path,
 * builds the track and sets status to READY. start then sets status to START and queues the
 * playback run on the executor. The run streams the file into the track only while status stays
 * START, so stop and release end it just by changing status; afterwards it waits for the track to
 * drain, stops it and calls onStop. release queues the track's release on the same executor, so it
 * follows any run in progress.
 */
package tws.iflytek.headset.facetoface.tts;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Log;

import log.AppLogger;

import settings.SettingsCache;

import com.garritia.tts.enums.TTSEngineType;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 音频播放器
 *
 */
public class AudioTracker {

    /**
     * Volatile because the caller's thread writes it in start, stop and release while the worker
     * thread reads it in the playback loop.
     */
    public volatile Status status = Status.STATUS_NO_READY;

    /**
     * Read and cleared from both the caller's thread and the worker thread, hence volatile; null
     * until createAudioTrack succeeds and again after release.
     */
    public volatile AudioTrack audioTrack;

    // pcm文件路径
    public String filePath;

    public AudioPlayListener listener;

    /**
     * Minimum buffer for the track's format; also the chunk size for each file read and the size
     * of the silence block.
     */
    public int bufferSizeInBytes;

    /**
     * Single thread, so playback runs and the release task execute one after another in submission
     * order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    // 播放状态
    public enum Status {
        //未开始
        STATUS_NO_READY,
        //预备
        STATUS_READY,
        //播放
        STATUS_START,
        //停止
        STATUS_STOP
    }

    // 监听播放状态

    public interface AudioPlayListener {
        // 开始播放
        void onStart();
        // 停止播放
        void onStop();
        // 播放错误
        void onError(String message);
    }

    public AudioTracker(){
    }

    /**
     * Forwards an IOException from the playback run to the listener as an error message.
     */
    private void playAudio(TTSEngineType ttsEngineType) {
        try {
            playAudioData(ttsEngineType);
        } catch (IOException e) {
            Log.e("AudioTracker", "playAudioData: ",e );
            if(listener != null){
                listener.onError(e.getMessage());
            }
        }
    }

    /**
     * Must be called before start; returns false and leaves the track unset if the buffer size is
     * invalid or the builder throws.
     */
    public boolean createAudioTrack(String filePath, boolean isNeedChangePlayPipe) throws IllegalStateException {
        this.filePath = filePath;
        // release shuts the executor down, so a new one is made here before the track can be used
        // again.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        bufferSizeInBytes = AudioTrack.getMinBufferSize(16000,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AppLogger.logDebug("AudioTracker", "createAudioTrack: mBufferSizeInBytes = " + bufferSizeInBytes);
        // getMinBufferSize returns a negative error code when the format is not supported, so
        // anything zero or below means no track can be built.
        if (bufferSizeInBytes <= 0) {
            AppLogger.logError("AudioTracker", "AudioTrack is not available " + bufferSizeInBytes);
            return false;
        }
        try {
            boolean bellChannelEnabled = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_BELL_CHANNEL_ENABLE");
            AppLogger.logDebug("AudioTracker", "createAudioTrack: isNeedChangePlayPipe = " + isNeedChangePlayPipe);
            // The alarm stream is used only when both the saved bell-channel setting and
            // isNeedChangePlayPipe are true; otherwise media is used.
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(bellChannelEnabled && isNeedChangePlayPipe ? AudioManager.STREAM_ALARM : AudioManager.STREAM_MUSIC)
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(16000)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build())
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(bufferSizeInBytes)
                    .build();

            status = Status.STATUS_READY;
        } catch (Exception e) {
            status = Status.STATUS_NO_READY;
            audioTrack = null;
            AppLogger.logError("AudioTracker", "createAudioTrack err: " + Log.getStackTraceString(e));
            return false;
        }

        return true;
    }

    /**
     * Polls every 50 ms until the playback head reaches totalByteSize, the track stops playing or
     * is null, or 2000 ms pass, then stops the track and calls onStop.
     */
    public final void delayStopAudioTrack(int totalByteSize, int currentPosition) {
        AppLogger.logDebug("AudioTracker", "当前audio track缓冲区中有数据，延迟stop");
        long startWait = System.currentTimeMillis();
        while (currentPosition < totalByteSize) {
            try {
                // An interrupt is only logged; the loop goes on to the state and timeout checks.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                AppLogger.logDebug("AudioTracker", "delayStopAudioTrack: "+ Log.getStackTraceString(e));
            }
            if(audioTrack == null || audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING){
                AppLogger.logDebug("AudioTracker", "delayStopAudioTrack: audio track is not playing or is null");
                break;
            }
            // The head position counts frames, which is why callers pass a frame count rather than
            // bytes.
            currentPosition = audioTrack.getPlaybackHeadPosition();
            AppLogger.logDebug("AudioTracker", "playbackHeadPosition: " + currentPosition + ", " +
                    "bufferSizeInFrames: " + totalByteSize);
            if (System.currentTimeMillis() - startWait > 2000) {
                AppLogger.logDebug("AudioTracker", "delayStopAudioTrack: 超时停止");
                break;
            }
        }
        flushAndStop();
        if (listener != null) {
            listener.onStop();
        }
    }

    // 处理播放结束后的操作
    public final void handlePlaybackCompletion(int totalByteSize) {
        int currentPosition = 0;
        if (audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            currentPosition = audioTrack.getPlaybackHeadPosition();
        }
        AppLogger.logDebug("AudioTracker", "handlePlaybackCompletion: currentPosition: " + currentPosition + ", totalByteSize: " + totalByteSize);
        // Both the stop and the onStop callback happen only inside this listener check.
        if (listener != null) {
            if (currentPosition >= totalByteSize) {
                AppLogger.logDebug("AudioTracker", "handlePlaybackCompletion: Stopping audio track");
                flushAndStop();
                listener.onStop();
            } else {
                delayStopAudioTrack(totalByteSize, currentPosition);
            }
        }
    }

    /**
     * Runs on the worker thread. An empty path reports onStop without opening anything.
     */
    public final void playAudioData(TTSEngineType ttsEngineType) throws IOException {
        int writeBytes = 0;
        if (TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.onStop();
            }
            return;
        }

        try (InputStream inputStream = new BufferedInputStream(new FileInputStream(filePath))) {
            if (listener != null) {
                listener.onStart();
            }
            if (audioTrack != null) {
                byte[] writeData = new byte[bufferSizeInBytes];
                audioTrack.play();
                int count;
                // status is checked before every read, so stop or release takes effect after at
                // most one more chunk.
                while (status == Status.STATUS_START && (count = inputStream.read(writeData)) != -1) {
                    writeBytes += count;
                    audioTrack.write(writeData, 0, count);
                }

                // For the ALI engine one extra buffer of zero bytes is written after the data and
                // counted in writeBytes.
                if (ttsEngineType == TTSEngineType.ALI) {
                    AppLogger.logDebug("AudioTracker", "playAudioData: 当前是阿里引擎");
                    byte[] silence = new byte[bufferSizeInBytes];
                    audioTrack.write(silence, 0, silence.length);
                    writeBytes += silence.length;
                }
            }
        } catch (Exception e) {
            // The completion handling in finally reports the one stop.
            AppLogger.logError("AudioTracker", "playAudioData: " + Log.getStackTraceString(e));
        } finally {
            // Only START moves to STOP; a NO_READY set by release meanwhile is kept.
            if (status == Status.STATUS_START) {
                status = Status.STATUS_STOP;
            }
            // Two bytes per mono 16-bit frame turns bytes into frames, e.g. 32000 bytes written
            // gives 16000 frames, one second at 16 kHz.
            handlePlaybackCompletion(writeBytes / 2);
        }

    }

    /**
     * Setting NO_READY first makes a running playback loop leave at its next status check.
     */
    public void release() {
        Log.d("AudioTracker", "==release===");
        status = Status.STATUS_NO_READY;
        final AudioTrack track = audioTrack;
        if (track != null && !executor.isShutdown()) {
            // Released on the worker thread, after any playback run in progress has finished.
            executor.execute(() -> {
                // The field is cleared only if it still holds the track being released.
                if (audioTrack == track) {
                    audioTrack = null;
                }
                track.release();
            });
        }
        // shutdown still runs tasks already queued, including the release above, but rejects new
        // ones until createAudioTrack makes a new executor.
        executor.shutdown();
    }

    //开始播放
    public void start(TTSEngineType ttsEngineType) throws IllegalStateException {

        // Nothing is queued unless createAudioTrack has succeeded and release has not been called
        // since.
        if (status == Status.STATUS_NO_READY || audioTrack == null) {
            AppLogger.logError("AudioTracker", "start: 播放器尚未初始化");
            return;
        }

        // Blocks a second run while one is active, since both would feed the same track.
        if (status == Status.STATUS_START) {
            AppLogger.logError("AudioTracker", "start: 正在播放");
            return;
        }

        Log.d("AudioTracker", "===start===");
        status = Status.STATUS_START;
        executor.execute(() -> playAudio(ttsEngineType));
    }

    // 停止播放
    public void stop() throws IllegalStateException {
        Log.d("AudioTracker", "===stop===");
        // Before start there is no run to end, so it only logs; from START or STOP it sets STOP
        // and the worker loop ends itself.
        if (status == Status.STATUS_NO_READY || status == Status.STATUS_READY) {
            AppLogger.logError("AudioTracker", "stop: 播放尚未开始");
        } else {
            status = Status.STATUS_STOP;
        }
    }

    public final void flushAndStop() {
        AppLogger.logDebug("AudioTracker", "当前audio track缓冲区中无数据，直接stop");
        // flush drops data written but not yet played; a track that is not playing is left as it
        // is.
        if (audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.flush();
            audioTrack.stop();
        }
    }

    // 设置回调
    public void setListener(AudioPlayListener listener) {
        this.listener = listener;
    }
}
