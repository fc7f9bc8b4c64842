/*
 * Plays raw PCM from a PcmDataSource through an AudioTrack in stream mode. start() opens the
 * source and derives the duration in milliseconds from its byte length. It then builds the track
 * and spawns a thread that reads buffer-sized chunks and writes them to the track. The position is
 * not read from the track; each periodic notification adds 10 ms to it. End of playback comes from
 * the read loop hitting -1, or from a main-looper handler message 0. State fields are shared,
 * without locks, by the caller's thread, the play thread and the track callbacks. Only the data
 * source reads are serialized.
 */
package com.iflytek.drip.playerhubs.library.player;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.drip.playerhubs.library.source.DataSource;
import com.iflytek.drip.playerhubs.library.source.PcmDataSource;
import com.iflytek.drip.playerhubs.library.event.OnPlayEventListener;
import com.iflytek.drip.playerhubs.library.utils.SimpleLogger;

import java.lang.ref.WeakReference;

public class DefaultAudioTrack implements IPlayer {
    /**
     * Used when AudioTrack.getMinBufferSize reports an error or zero.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1280;
    public PcmDataSource dataSource;
    public OnPlayEventListener playEventListener;
    public byte[] pcmBuffer;
    public OriginalPlayerInfo playerInfo;
    public AudioTrack audioTrack;
    public Thread playThread;
    public PlaybackState state;
    /**
     * Keeps onCompleted to a single call per start(). start() clears it; finishPlayback and
     * resetState set it.
     */
    public boolean completed;
    /**
     * When true, finishPlayback calls start() again, which reopens the source from the beginning.
     */
    public boolean looping;
    public boolean paused;
    /**
     * Milliseconds played, estimated from notification callbacks and overwritten by seekTo.
     */
    public int currentPosition;
    public int duration;
    public int streamType;
    public int bufferSize;
    public int notificationPeriod;
    /**
     * Matches the notification period set in createAudioTrack, so each periodic callback stands
     * for this many milliseconds of audio.
     */
    public static final int NOTIFY_INTERVAL_MS = 10;
    public AudioTrack.OnPlaybackPositionUpdateListener positionListener;
    public Runnable playRunnable;
    /**
     * Carries message 0, the delayed completion signal that start() queues for clips shorter than
     * one second.
     */
    public PcmHandler handler;

    public DefaultAudioTrack() {
        this.state = PlaybackState.UNINIT;
        this.completed = false;
        this.currentPosition = 0;
        this.duration = 0;
        this.bufferSize = 0;
        this.positionListener = new AudioTrack.OnPlaybackPositionUpdateListener() {
            public void onMarkerReached(AudioTrack track) {
                // The marker sits at the end of the computed duration. A track paused at the marker
                // is stopped here.
                if (DefaultAudioTrack.isPaused(DefaultAudioTrack.this) && DefaultAudioTrack.getAudioTrack(DefaultAudioTrack.this).getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                    DefaultAudioTrack.getAudioTrack(DefaultAudioTrack.this).stop();
                }

            }

            public void onPeriodicNotification(AudioTrack track) {
                // Ignores callbacks that arrive before start() has moved the state past OPENING.
                if (DefaultAudioTrack.this.state != PlaybackState.UNINIT && DefaultAudioTrack.this.state != PlaybackState.OPENING) {
                    DefaultAudioTrack.setCurrentPosition(DefaultAudioTrack.this, DefaultAudioTrack.this.currentPosition + NOTIFY_INTERVAL_MS);
                    // Progress is reported only while the estimate is within the duration, so
                    // callbacks that overshoot the end are not passed on.
                    if (DefaultAudioTrack.this.playEventListener != null && DefaultAudioTrack.readPosition(DefaultAudioTrack.this) <= DefaultAudioTrack.readDuration(DefaultAudioTrack.this)) {
                        DefaultAudioTrack.this.playEventListener.onProgress(DefaultAudioTrack.readPosition(DefaultAudioTrack.this), DefaultAudioTrack.readDuration(DefaultAudioTrack.this));
                    }

                    // Once the play thread reference has been cleared, any queued completion
                    // message is dropped.
                    if (DefaultAudioTrack.getPlayThread(DefaultAudioTrack.this) == null) {
                        DefaultAudioTrack.this.handler.removeMessages(0);
                    }

                }
            }
        };
        this.playRunnable = new Runnable() {
            public void run() {
                int length = 0;
                AudioTrack track = DefaultAudioTrack.getAudioTrack(DefaultAudioTrack.this);
                // The worker marks the state PLAYING itself before it writes anything.
                DefaultAudioTrack.this.state = PlaybackState.PLAYING;
                // Clears any completion message queued by start() before this thread ran.
                if (DefaultAudioTrack.getHandler(DefaultAudioTrack.this).hasMessages(0)) {
                    DefaultAudioTrack.getHandler(DefaultAudioTrack.this).removeMessages(0);
                }

                try {
                    DefaultAudioTrack.getAudioTrack(DefaultAudioTrack.this).play();

                    while(true) {
                        if (DefaultAudioTrack.this.state == PlaybackState.PLAYING || DefaultAudioTrack.this.state == PlaybackState.PAUSED) {
                            // The read is taken under the data source lock so that seekTo cannot
                            // move the source in the middle of a read.
                            synchronized (DefaultAudioTrack.getDataSource(DefaultAudioTrack.this)) {
                                length = DefaultAudioTrack.getDataSource(DefaultAudioTrack.this).read(DefaultAudioTrack.getPcmBuffer(DefaultAudioTrack.this));
                            }
                        }

                        // A read of 0 ends the loop without completion. Only -1 is treated as end
                        // of data, which clears the thread reference and finishes playback on this
                        // worker thread.
                        if (length <= 0) {
                            if (length == -1) {
                                DefaultAudioTrack.this.playThread = null;
                                DefaultAudioTrack.this.finishPlayback();
                            }
                            break;
                        }

                        DefaultAudioTrack.getAudioTrack(DefaultAudioTrack.this).write(DefaultAudioTrack.getPcmBuffer(DefaultAudioTrack.this), 0, length);
                    }
                } catch (Exception e) {
                    SimpleLogger.logE(e);
                }

                // Stops and flushes the track captured when the thread began, even if the field
                // has since been replaced or nulled.
                if (track != null) {
                    try {
                        track.stop();
                        track.flush();
                    } catch (Exception e) {
                        SimpleLogger.logE(e);
                    }
                }

            }
        };
        this.handler = new PcmHandler(this);
    }

    /**
     * Static accessors through which the anonymous listener and runnable reach the instance
     * fields.
     */
    public static int setCurrentPosition(DefaultAudioTrack target, int newPosition) {
        return target.currentPosition = newPosition;
    }

    public static Thread getPlayThread(DefaultAudioTrack target) {
        return target.playThread;
    }

    public static int readPosition(DefaultAudioTrack target) {
        return target.currentPosition;
    }

    public static int readDuration(DefaultAudioTrack target) {
        return target.duration;
    }

    public static PcmHandler getHandler(DefaultAudioTrack target) {
        return target.handler;
    }

    public static byte[] getPcmBuffer(DefaultAudioTrack target) {
        return target.pcmBuffer;
    }

    public static PcmDataSource getDataSource(DefaultAudioTrack target) {
        return target.dataSource;
    }

    public static AudioTrack getAudioTrack(DefaultAudioTrack target) {
        return target.audioTrack;
    }

    public static boolean isPaused(DefaultAudioTrack target) {
        return target.paused;
    }

    public static DefaultAudioTrack.PlaybackState getState(DefaultAudioTrack target) {
        return target.state;
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public int getDuration() {
        return this.duration;
    }

    public OriginalPlayerInfo getPlayerInfo() {
        // Created lazily. The wrapped object is refreshed on every call, so it reflects the
        // current track, which may be null.
        if(this.playerInfo == null) {
            playerInfo = new OriginalPlayerInfo(EPlayerType.AUDIO_TRACK);
        }
        playerInfo.setObject(this.audioTrack);
        return playerInfo;
    }

    public boolean isPlaying() {
        return this.state == DefaultAudioTrack.PlaybackState.PLAYING;
    }

    public void pause() {
        // Has an effect only from PLAYING. The listener is still told of the pause if the track
        // call threw.
        if (this.state == DefaultAudioTrack.PlaybackState.PLAYING) {
            try {
                this.paused = true;
                this.audioTrack.pause();
                this.state = DefaultAudioTrack.PlaybackState.PAUSED;
                SimpleLogger.logD(new Object[]{"pause...."});
            } catch (Exception e) {
                SimpleLogger.logE(e);
            }

            if (this.playEventListener != null) {
                this.playEventListener.onPaused();
            }
        }

    }

    /**
     * The source is closed and nulled after stopping, so a new source must be set before the next
     * start().
     */
    public void release() {
        this.stop();
        if (this.dataSource != null) {
            this.dataSource.close();
            this.dataSource = null;
        }

    }

    public void seekTo(int msec) {
        if (this.audioTrack != null) {
            int length = 0;
            // Bytes per sample. The byte offset is bytes × rate × channels × msec / 1000, computed
            // in long to avoid overflow. For example, 1000 ms of 16-bit mono at 16000 Hz is
            // 2×16000×1×1000/1000 = 32000.
            int bytePersec = this.dataSource.getBitsPerSample() / 8;
            int position = (int)((long)msec * (long)bytePersec * (long)this.dataSource.getSampleRate() * (long)this.dataSource.getChannelCount() / 1000L);
            // Rounds down to a multiple of the bytes per frame.
            int frameSize = bytePersec * this.dataSource.getChannelCount();
            // For example, with stereo 16-bit (frame size 4), an offset of 32002 becomes 32000.
            if (position % frameSize != 0) {
                position -= position % frameSize;
            }

            try {
                synchronized (this.dataSource) {
                    // A backward seek first rewinds the source to 0, then seeks to the absolute
                    // position.
                    if (msec - this.currentPosition < 0) {
                        this.dataSource.seek(0);
                    }

                    this.dataSource.seek(position);
                    this.currentPosition = msec;
                    // While paused, one buffer is read right away so that it can be queued on the
                    // paused track.
                    if (this.state == DefaultAudioTrack.PlaybackState.PAUSED) {
                        length = this.dataSource.read(this.pcmBuffer);
                    }
                }
            } catch (Exception e) {
                SimpleLogger.logE(e);
            }

            if (this.state == DefaultAudioTrack.PlaybackState.PAUSED) {
                if (this.audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
                    if (this.audioTrack != null) {
                        this.audioTrack.release();
                        this.audioTrack = null;
                    }

                    if (this.playThread != null) {
                        this.playThread.interrupt();
                        this.playThread = null;
                    }

                    this.start();

                    try {
                        if (msec - this.currentPosition < 0) {
                            this.dataSource.seek(0);
                        }

                        this.dataSource.seek(position);
                        this.currentPosition = msec;
                        length = this.dataSource.read(this.pcmBuffer);
                    } catch (Exception e) {
                        SimpleLogger.logE(e);
                    }
                }

                // Writes the buffer read after the seek to the paused track, so those samples come
                // first on resume.
                this.audioTrack.write(this.pcmBuffer, 0, length);
            }
        }

    }

    public void setDataSource(DataSource dataSource) {
        // The source must be a PcmDataSource, or the cast throws ClassCastException.
        this.dataSource = (PcmDataSource)dataSource;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPlayEventListener(OnPlayEventListener listener) {
        this.playEventListener = listener;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setVolume(float... volume) {
        // One value sets both channels. With two or more values, the first goes to the left
        // channel, the second to the right, and the rest are ignored. The track must already
        // exist.
        if (volume != null && volume.length != 0) {
            if (volume.length == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.audioTrack.setVolume(volume[0]);
                } else {
                    this.audioTrack.setStereoVolume(volume[0], volume[0]);
                }
            } else {
                this.audioTrack.setStereoVolume(volume[0], volume[1]);
            }

        } else {
            throw new NullPointerException("<DefaultAudioTrack> the player volume cannot be empty!");
        }
    }

    /**
     * From PAUSED, only resumes the existing track. From any other state, tears down the old
     * playback and starts again from position 0 on a new track and thread.
     */
    public void start() {
        this.paused = false;
        if (this.state == DefaultAudioTrack.PlaybackState.PAUSED) {
            this.audioTrack.play();
            this.state = DefaultAudioTrack.PlaybackState.PLAYING;
            if (this.playEventListener != null) {
                this.playEventListener.onResumed();
            }

        } else {
            this.releaseTrack();
            this.dataSource.open();
            this.completed = false;
            this.state = DefaultAudioTrack.PlaybackState.OPENING;
            if (this.playEventListener != null) {
                this.playEventListener.onPrepareStart();
            }

            this.currentPosition = 0;
            long len = this.dataSource.getLength();
            if (this.dataSource.getChannelCount() == 2) {
                // Halved for stereo, so the duration formula below is based on one channel's worth
                // of bytes.
                len /= 2L;
            }

            // Duration in ms = bytes × 8 × 1000 / (bits × rate). For example, 32000 bytes of mono
            // 16-bit at 16000 Hz gives 32000×8000/256000 = 1000.
            float bitrate = (float)len * 1000.0F * 8.0F / (float)(this.dataSource.getBitsPerSample() * this.dataSource.getSampleRate());
            this.duration = (int)bitrate;
            // Clips shorter than 1000 ms get a completion message posted one second later.
            if (this.duration / 1000 <= 0) {
                this.handler.sendEmptyMessageDelayed(0, 1000L);
            }

            // Must run after the duration is set, because the track's end marker is derived from
            // it.
            this.createAudioTrack();
            this.state = DefaultAudioTrack.PlaybackState.PLAYING;
            if (this.playEventListener != null) {
                this.playEventListener.onPrepared();
            }

            this.playThread = new Thread(this.playRunnable);
            this.playThread.start();
        }
    }

    /**
     * resetState marks playback completed, so a later finishPlayback does not report onCompleted
     * for a stopped track.
     */
    public void stop() {
        this.releaseTrack();
        if (this.playEventListener != null) {
            this.playEventListener.onStopped();
        }

        this.resetState();
    }

    /**
     * Static entry point to the private finishPlayback.
     */
    public static void dispatchCompletion(DefaultAudioTrack player) {
        player.finishPlayback();
    }

    /**
     * Runs on the play thread when data ends, or on the main thread from the handler. The listener
     * gets a final 100% progress and onCompleted once. With looping on, the READY state makes
     * start() take its fresh path.
     */
    private void finishPlayback() {
        this.state = DefaultAudioTrack.PlaybackState.READY;
        if (this.playEventListener != null && !this.completed) {
            this.playEventListener.onProgress(this.getDuration(), this.getDuration());
            this.completed = true;
            this.playEventListener.onCompleted();
        }

        this.handler.removeMessages(0);
        if (this.looping) {
            this.start();
        }

    }

    private void resetState() {
        this.state = DefaultAudioTrack.PlaybackState.READY;
        if (this.playEventListener != null && !this.completed) {
            this.completed = true;
        }

        this.handler.removeMessages(0);
    }

    /**
     * Waits at most 10 ms for the interrupted thread. The track is released even if stop() throws,
     * and any exception is logged. The state ends READY in every case.
     */
    private void releaseTrack() {
        try {
            this.currentPosition = 0;
            this.duration = 0;
            if (this.playThread != null) {
                this.playThread.interrupt();
                this.playThread.join(10L);
                this.playThread = null;
            }

            if (this.audioTrack != null) {
                SimpleLogger.logD(new Object[]{"stopPlay"});
                try {
                    this.audioTrack.stop();
                } finally {
                    this.audioTrack.release();
                    this.audioTrack = null;
                }
            }
        } catch (Exception e) {
            SimpleLogger.logE(e);
        }

        this.state = DefaultAudioTrack.PlaybackState.READY;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    /**
     * Any bit depth other than 8 is treated as 16-bit, and any channel count other than 1 as
     * stereo.
     */
    private void createAudioTrack() {
        int channelsConfig;
        if (this.dataSource.getChannelCount() == 1) {
            channelsConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        } else {
            channelsConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        }

        int sampleSizeInBits;
        if (this.dataSource.getBitsPerSample() == 8) {
            sampleSizeInBits = AudioFormat.ENCODING_PCM_8BIT;
        } else {
            sampleSizeInBits = AudioFormat.ENCODING_PCM_16BIT;
        }

        // getMinBufferSize returns a negative error code for unsupported settings, which the check
        // below replaces with the default size.
        this.bufferSize = AudioTrack.getMinBufferSize(this.dataSource.getSampleRate(), channelsConfig, sampleSizeInBits);
        if (this.bufferSize <= 0) {
            this.bufferSize = DEFAULT_BUFFER_SIZE;
        }

        this.pcmBuffer = new byte[this.bufferSize];
        // The track gets twice the read buffer size.
        this.audioTrack = new AudioTrack(this.streamType, this.dataSource.getSampleRate(), channelsConfig, sampleSizeInBits, this.bufferSize * 2, AudioTrack.MODE_STREAM);
        // Period in frames for 10 ms. For example, 16000 Hz gives 16000×10/1000 = 160 frames.
        this.notificationPeriod = this.dataSource.getSampleRate() * NOTIFY_INTERVAL_MS / 1000;
        this.audioTrack.setPositionNotificationPeriod(this.notificationPeriod);
        // Marker at the frame where the computed duration ends. For example, 1000 ms at 16000 Hz
        // gives frame 16000.
        int marker = (int)((long)this.dataSource.getSampleRate() * this.duration / 1000L);
        this.audioTrack.setNotificationMarkerPosition(marker);
        this.audioTrack.setPlaybackPositionUpdateListener(this.positionListener);
    }

    /**
     * Bound to the main looper. It holds the player weakly, so a queued message does not keep the
     * player alive. Message 0 finishes playback on the main thread.
     */
    public static class PcmHandler extends Handler {
        public WeakReference<DefaultAudioTrack> weakReference;

        public PcmHandler(DefaultAudioTrack player) {
            super(Looper.getMainLooper());
            this.weakReference = new WeakReference(player);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                DefaultAudioTrack player = (DefaultAudioTrack)this.weakReference.get();
                if (player != null) {
                    player.finishPlayback();
                }
            }

        }
    }

    /**
     * UNINIT exists only before the first start(). A fresh start goes OPENING then PLAYING. Pause
     * and resume toggle between PLAYING and PAUSED, and stop, release and finish leave READY.
     */
    private static enum PlaybackState {
        UNINIT,
        OPENING,
        READY,
        PLAYING,
        PAUSED;

        private PlaybackState() {
        }
    }
}
