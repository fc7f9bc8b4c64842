/*
 * Wraps one Android MediaPlayer behind AudioPlayer, tracking its lifecycle in an AtomicInteger
 * state (the idle to error constants) and reporting each step to a PlayerListener. startPlay loads
 * a source and starts an async prepare; preparedListener then starts playback unless paused;
 * onRelease pauses; onStop resumes or reloads through startPlay; and completion or stopPlayback
 * resets to idle. A Timer polls every timerPeriod ms and reports position and duration while the
 * player is actually playing. Most mutating calls hold lock; stop tears down the timer and the
 * MediaPlayer, and ensurePlayer creates a new one on the next startPlay.
 */
package app.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import log.AppLogger;
import player.base.AudioPlayer;
import player.base.PlayerListener;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.ViaFlyApp;

public class SimplePlayer extends AudioPlayer {
    public final String uriPrefix = "content://";
    public final int stateIdle = 1;
    public final int stateInitialized = 2;
    public final int statePreparing = 3;
    public final int statePrepared = 4;
    public final int stateStarted = 5;
    public final int statePaused = 6;
    public final int stateStopped = 7;
    public final int stateCompleted = 8;
    public final int stateError = 9;
    /**
     * Holds one of the state constants and starts at stateIdle; the Timer thread reads it without
     * taking lock.
     */
    public AtomicInteger state = new AtomicInteger(1);
    public MediaPlayer mediaPlayer;
    public PlayerListener statusListener;
    public String tag = "SimplePlayer---";
    /**
     * Set by onRelease and cleared by the stop paths, onStop and startPlay; preparedListener
     * checks it to leave a paused player prepared but not started.
     */
    public boolean paused;
    public boolean sourceSet;
    public String uri;
    /**
     * Last seek target; it is written only by seekTo.
     */
    public int position;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Checked before restarting the timer from the start paths; stopTimerTask clears it.
     */
    public boolean timerRunning;
    public Object lock = new Object();

    /**
     * 进度回调间隔（毫秒）
     */
    public int timerPeriod = 200;


    /*开始播放*/
    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            AppLogger.logVerbose(tag, "onPrepared回调：当前状态" + state);

            // Any other state, such as idle after a reset, ignores the callback. Otherwise the
            // state becomes prepared and the listener is told through onComplete before deciding
            // whether to start.
            if (state.get() == stateStarted || state.get() == statePaused || state.get() == stateCompleted || state.get() == statePreparing) {
                state.set(statePrepared);
                if (statusListener != null) {
                    statusListener.onComplete(SimplePlayer.this);
                }
                // A paused player stays prepared without starting. A later onStop starts it from
                // there.
                if (isPaused()) {
                    return;
                }
                AppLogger.logVerbose(tag, "onPrepared start");
                // After starting, the state becomes started and the listener is notified through
                // onStopped.
                mediaPlayer.start();
                state.set(stateStarted);

                if (statusListener != null) {
                    statusListener.onStopped(SimplePlayer.this);
                }
                // The timer may have been stopped by stopTimerTask; it is restarted only if so.
                if (!timerRunning) {
                    startTimer();
                }
            }
        }
    };


    /*播放完毕*/
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            AppLogger.logVerbose(tag, "onCompletion回调：当前状态" + state);
            AppLogger.logVerbose(tag, "播放结束：" + state);
            // Captured before stopPlayback resets the state to idle. errorListener returns false,
            // so MediaPlayer follows an error with this callback; failed keeps that case from
            // calling the listener's onStart.
            boolean failed = state.get() == stateError;
            if (!failed && !mediaPlayer.isLooping()) {
                state.set(stateCompleted);
            }
            // The player is reset to idle in every case, so playing again needs a new startPlay.
            stopPlayback();
            if (statusListener != null && !failed) {
                statusListener.onStart(SimplePlayer.this);
            }
        }
    };

    /*播放出错*/
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            AppLogger.logVerbose(tag, "onError回调：what" + what);
            state.set(stateError);
            AppLogger.logVerbose("MixedPlayer", "播放出错：" + state);

            // Returning false makes MediaPlayer also invoke onCompletion, which then does the
            // reset.
            return false;
        }
    };


    /*拖动完成时回调*/
    public MediaPlayer.OnSeekCompleteListener seekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        // Only forwards the event to the listener through onFocusLost.
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            AppLogger.logVerbose(tag, "onSeekComplete回调：当前状态" + state + " " + getCurrentPosition());
            if (statusListener != null) {
                statusListener.onFocusLost(SimplePlayer.this);
            }
        }
    };

    /*定时文本回调*/
    public MediaPlayer.OnTimedTextListener timedTextListener = new MediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(MediaPlayer mp, TimedText text) {
            // Timed text is logged and nothing else.
            if (text == null) {
                return;
            }
            AppLogger.logVerbose(tag, "onTimedText:" + text.getText());
        }
    };


    /**
     * Every constructor starts the progress timer at once, before any media is set; the task
     * reports nothing until isActuallyPlaying is true.
     */
    public SimplePlayer(Context contxt, boolean needFocus) {
        super(contxt, needFocus);
        startTimer();
    }

    public SimplePlayer(Context contxt) {
        super(contxt, true);
        startTimer();

    }

    /**
     * timerPeriod is assigned before startTimer so the schedule uses it; the other constructors
     * keep 200 ms.
     */
    public SimplePlayer(Context contxt, int timerPeriod) {
        super(contxt, true);
        this.timerPeriod = timerPeriod;
        startTimer();
    }


    public void setStatusListener(PlayerListener listener) {
        this.statusListener = listener;
    }

    /**
     * Returns the MediaPlayer duration only in states where it is valid, else 0, for example while
     * preparing.
     */
    public int getDuration() {
        if ((state.get() == stateStarted || state.get() == statePaused || state.get() == statePrepared || state.get() == stateCompleted
                || state.get() == stateStopped) && mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public void seekTo(int pos) {
        AppLogger.logVerbose(tag, "seekTo pos: " + pos);
        synchronized (lock) {
            // With no MediaPlayer the call does nothing and reports nothing.
            if (mediaPlayer != null) {
                // seek only in started, paused, completed or prepared state
                if (state.get() == stateStarted || state.get() == statePaused || state.get() == stateCompleted || state.get() == statePrepared) {
                    mediaPlayer.seekTo(pos);
                    // After a valid seek the listener hears onRelease at once; onSeekComplete
                    // follows later through seekCompleteListener.
                    position = pos;
                    if (statusListener != null) {
                        statusListener.onRelease(SimplePlayer.this);
                    }
                } else {
                    if (statusListener != null) {
                        // A seek in another state, such as preparing or idle, is reported through
                        // onProgress(this, 1, -1).
                        statusListener.onProgress(SimplePlayer.this, 1, -1);
                    }
                    AppLogger.logVerbose(tag, "seek to err: " + state.get());
                }
            }

        }

    }


    public void startTimer() {
        // Cancels the current task first so only one task is ever scheduled; getTimerTask then
        // builds a new one because stopTimerTask nulled it.
        stopTimerTask();
        try {
            if (timer == null)
                timer = new Timer();
            // A delay of 0 runs the first poll at once. A Timer that was cancelled would throw
            // here, which is why stop nulls it so a new Timer is made.
            timer.schedule(getTimerTask(), 0, timerPeriod);
            timerRunning = true;
        } catch (Exception e) {
            AppLogger.logErrorThrowable(tag, "", e);
        }
    }

    public void stopPlayback() {
        synchronized (lock) {
            if (mediaPlayer != null) {
                try {
                    AppLogger.logVerbose(tag, "stop：当前状态" + state);
                    // MediaPlayer.stop is only valid after a prepare, so idle, initialized and
                    // error skip it.
                    if (state.get() != stateIdle && state.get() != stateInitialized && state.get() != stateError) {
                        mediaPlayer.stop();
                        state.set(stateStopped);
                    }

                    // The state always ends at idle to match reset; stopped is only held briefly.
                    state.set(stateIdle);
                    mediaPlayer.reset();
                    paused = false;
                    sourceSet = false;

                    if (statusListener != null) {
                        // The listener learns of the reset through onPrepared. Any exception from
                        // stop or reset is logged and swallowed.
                        statusListener.onPrepared(SimplePlayer.this);
                    }
                } catch (Exception e) {
                    AppLogger.logDebugThrowable(tag, "", e);
                }
            }

        }
    }

    /**
     * Same reset as stopPlayback but without notifying the listener; startPlay uses it before
     * loading a new source.
     */
    public final void stopInternal() {
        synchronized (lock) {
            if (mediaPlayer != null) {
                try {
                    AppLogger.logVerbose(tag, "stop：当前状态" + state);
                    if (state.get() != stateIdle && state.get() != stateInitialized && state.get() != stateError) {
                        mediaPlayer.stop();
                        state.set(stateStopped);
                    }
                    state.set(stateIdle);
                    mediaPlayer.reset();
                    paused = false;
                    sourceSet = false;
                    AppLogger.logVerbose(tag, "当前状态：" + state.get());
                } catch (Exception e) {
                    AppLogger.logDebugThrowable(tag, "", e);
                }
            }

        }
    }


    /**
     * Cancels only the task and keeps the Timer; the Timer itself is cancelled only in stop.
     */
    public final void stopTimerTask() {
        AppLogger.logInfo(tag, "stopTimerTask");
        timerRunning = false;
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            // Preparing counts as playing so a pending start reads as playing; error, paused or a
            // null player read false without calling isPlaying. An IllegalStateException also
            // yields false.
            return !(state.get() == stateError || mediaPlayer == null || state.get() == statePaused) && (mediaPlayer.isPlaying() || state.get() == statePreparing);
        } catch (IllegalStateException e) {
            AppLogger.logErrorThrowable(tag, "", e);
        }
        return false;
    }

    @Override
    public void startPlay(String uri) {
        synchronized (lock) {
            this.uri = uri;
            AppLogger.logVerbose(tag, "onInitPlay：当前状态" + state);
            // This runs before the null check, so a null uri still creates a MediaPlayer.
            ensurePlayer();

            if (uri == null) {
                AppLogger.logVerbose(tag, "onInitPlay：uri null");
                return;
            }


            /**
             * 1、播放与暂停状态
             */
            if (((state.get() != stateError) && (mediaPlayer.isPlaying())) || (state.get() == statePaused) || (state.get() == statePreparing)) {
                // Stops a playing, paused or preparing player so its source can be replaced; only
                // the idle state below gets a new data source.
                stopInternal();
            }

            /*状态的设置*/
            try {
                if (state.get() != stateError) {
                    AppLogger.logDebug(tag, "音频类型：" + streamType);
                    mediaPlayer.setAudioStreamType(streamType);
                    AppLogger.logDebug(tag, "最终音频类型：" + streamType);
                }
                if (state.get() == stateIdle) {
                    state.set(stateInitialized);
                    AppLogger.logVerbose(tag, "setDataSource uri:" + uri);
                    if (uri.length() > 10 && uriPrefix.equals(uri.substring(0, 10))) {
                        mediaPlayer.setDataSource(BaseApp.getAppContext(), Uri.parse(uri));
                    } else if (uri.startsWith("assets")) {
                        // For example "assets:sounds/a.mp3" opens "sounds/a.mp3"; the descriptor
                        // is closed in finally once setDataSource has it.
                        AssetFileDescriptor fileDescriptor = ViaFlyApp.getInstance().getAssets().openFd(uri.replace("assets:", ""));
                        try {
                            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                        } finally {
                            fileDescriptor.close();
                        }
                    } else {
                        // Any other string, such as a file path or URL, goes to MediaPlayer
                        // directly.
                        mediaPlayer.setDataSource(uri);
                    }
                }


                // Set before prepareAsync so the prepared callback cannot be missed.
                mediaPlayer.setOnPreparedListener(preparedListener);

                // Prepare runs only from initialized or stopped; its result arrives later in
                // preparedListener.
                if ((state.get() == stateInitialized) || (state.get() == stateStopped)) {
                    state.set(statePreparing);
                    mediaPlayer.prepareAsync();
                    AppLogger.logVerbose(tag, "开始prepare");
                }
                // The listener is told through onResume that loading began.
                if (statusListener != null) {
                    statusListener.onResume(SimplePlayer.this);
                }
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.setOnErrorListener(errorListener);
                mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
                mediaPlayer.setOnTimedTextListener(timedTextListener);
                sourceSet = true;
                paused = false;
            } catch (IOException e) {
                // IOException from setDataSource or openFd is reported as onProgress code 3; null
                // pointer and illegal state below use 4 and 5, all with -9999.
                AppLogger.logDebugThrowable(tag, "", e);
                AppLogger.logVerbose(tag, "onerror  prepare  出错：IO异常");
                if (statusListener != null) {
                    statusListener.onProgress(SimplePlayer.this, 3, -9999);
                }
            } catch (NullPointerException e) {
                AppLogger.logDebugThrowable(tag, "", e);
                AppLogger.logVerbose(tag, "onerror prepare  出错：空指针");
                if (statusListener != null) {
                    statusListener.onProgress(SimplePlayer.this, 4, -9999);
                }

            } catch (IllegalStateException e) {
                AppLogger.logVerbose(tag, "onerror prepare  出错：IllegalStateException");
                AppLogger.logErrorThrowable(tag, "", e);
                if (statusListener != null) {
                    statusListener.onProgress(SimplePlayer.this, 5, -9999);
                }
            }

        }
    }


    @Override
    public void onStop() {
        synchronized (lock) {
            if (mediaPlayer != null) {
                AppLogger.logVerbose(tag, "onResumePlay：当前状态" + state);
                // Resumes directly from started, paused, completed or prepared, then restarts the
                // timer if it was stopped.
                if ((state.get() == stateStarted) || (state.get() == statePaused) || (state.get() == stateCompleted) || (state.get() == statePrepared)) {
                    AppLogger.logVerbose(tag, "onResumePlay start");
                    mediaPlayer.start();
                    paused = false;
                    sourceSet = true;
                    state.set(stateStarted);
                    if (statusListener != null) {
                        statusListener.onStopped(SimplePlayer.this);
                    }
                    if (!timerRunning) {
                        startTimer();
                    }
                } else if (state.get() == stateIdle || state.get() == stateError || state.get() == stateInitialized) {
                    // Idle, error or initialized reload the stored uri through startPlay;
                    // preparing and stopped do nothing.
                    startPlay(uri);
                }
            } else {
                // With no MediaPlayer at all it delegates to play(uri).
                play(uri);
            }

        }
    }

    @Override
    public void onRelease() {
        AppLogger.logVerbose(tag, "pause currentStatus: " + state);
        // A player cannot be paused while preparing, so it is stopped and reset instead. This
        // check runs before taking lock.
        if (state.get() == statePreparing) {
            AppLogger.logVerbose(tag, "forbid pause when preparing, return");
            stopPlayback();
            return;
        }

        synchronized (lock) {
            if (mediaPlayer != null) {
                AppLogger.logVerbose(tag, "pause：当前状态" + state);
                // Pausing is done only from started, completed or paused; the listener hears
                // onPause.
                if ((state.get() == stateStarted) || (state.get() == stateCompleted) || state.get() == statePaused) {
                    mediaPlayer.pause();
                    paused = true;
                    state.set(statePaused);
                    if (statusListener != null) {
                        statusListener.onPause(SimplePlayer.this);
                    }
                }
            }

        }
    }

    @Override
    public void onFocusDenied() {
        super.onFocusDenied();
        AppLogger.logVerbose(tag, "onerror  playError");
        if (statusListener != null) {
            // After the base handling, the denial is reported through onProgress with fixed 12345
            // codes.
            statusListener.onProgress(SimplePlayer.this, 12345, 12345);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isSourceSet() {
        return sourceSet;
    }


    /**
     * Full teardown: base stop, then the timer task and Timer are cancelled and nulled so
     * startTimer can build a new Timer. stopPlayback resets the player before release, and
     * mediaPlayer is nulled so ensurePlayer recreates it.
     */
    @Override
    public void stop() {
        AppLogger.logDebug(tag, "release");
        synchronized (lock) {
            super.stop();
            stopTimerTask();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (mediaPlayer != null) {
                stopPlayback();
                try {
                    mediaPlayer.release();
                } catch (Exception e) {
                    AppLogger.logDebugThrowable(tag, "", e);
                }
                mediaPlayer = null;
                paused = false;
                sourceSet = false;
            }


        }
    }

    public int getCurrentPosition() {
        try {
            int pos = 0;
            // Only started, stopped and paused read the real position; prepared and completed
            // return 0. The timer calls this every period, and it logs on each call.
            if ((state.get() == stateStarted || state.get() == stateStopped || state.get() == statePaused) && mediaPlayer != null) {
                pos = mediaPlayer.getCurrentPosition();
            }
            AppLogger.logVerbose(tag, "getCurrentPosition：" + state + "  pos:" + pos);
            return pos;
        } catch (IllegalStateException e) {
            AppLogger.logErrorThrowable(tag, "", e);
        }
        return 0;
    }

    public final TimerTask getTimerTask() {
        AppLogger.logInfo(tag, "getTimerTask");
        // The task is built lazily and reused until stopTimerTask clears it; a cancelled TimerTask
        // cannot be scheduled again, so a fresh one is needed.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (isActuallyPlaying()) {
                        if (statusListener != null) {
                            // Each tick while playing sends position and duration through onError.
                            statusListener.onError(getCurrentPosition(), getDuration());
                        }
                    }
                }
            };
        }
        return timerTask;
    }

    /**
     * A new MediaPlayer starts in its idle state, so state is reset to match.
     */
    public final void ensurePlayer() {
        if (mediaPlayer == null) {
            state.set(stateIdle);
            mediaPlayer = new MediaPlayer();
        }
    }

    public boolean isActuallyPlaying() {
        try {
            // Copies the field so a concurrent stop that nulls mediaPlayer cannot cause a null
            // dereference between the check and the call.
            MediaPlayer player = mediaPlayer;
            // Unlike isPlaying, preparing does not count, so the timer reports only during real
            // playback.
            return !(state.get() == stateError || player == null || state.get() == statePaused) && player.isPlaying();
        } catch (IllegalStateException e) {
            AppLogger.logErrorThrowable(tag, "", e);
        }
        return false;
    }

}
