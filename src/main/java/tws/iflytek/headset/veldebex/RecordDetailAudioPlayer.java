/*
 * Plays a call record's two tracks, mic and speaker, side by side through two AudioPlayer
 * instances and merges their callbacks into one stream for a single AudioPlayerListener. Each
 * player has its own listener object that stores its PLAY_STATE in micState or speakerState. The
 * useMicAudio flag, set in onPrepared by comparing durations, picks which track's start, pause,
 * stop, error and progress events reach the outer listener and SpeechEngine. loadAudio sets the
 * data sources, startPlayback or play resumes or reloads, and release must be called to reset both
 * players, unregister the notification receiver and abandon audio focus. isMicAudioAvailable
 * decides whether the mic player takes part in each operation.
 */
package tws.iflytek.headset.veldebex;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.umcrash.UMCrash;

import java.io.File;

import app.headset.base.RecordAudioReporter;
import app.headset.base.audio.listener.AudioPlayerListener;
import app.headset.base.audio.listener.BusinessParamsBuilderAccessor;
import player.base.AudioPlayer;
import app.recordcard.RecordCardManager;
import app.headset.base.engine.SpeechEngine;
import log.AppLogger;
import app.headset.base.record.cache.AudioCacheManager;
import app.headset.base.record.cache.path.AudioPathTracker;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.listener.RecordPlayNotificationReceiver;
import tws.iflytek.ui.releax.RelaxManager;

/**
 * 通话详情页音频播放
 */

public class RecordDetailAudioPlayer {

    private static final String TAG = "RecordDetailAudioPlayer";

    /**
     * "idle",
     * "prepareing",
     * "preapared",
     * "seeking",
     * "seekComplete",
     * "start",
     * "pause",
     * "stop",
     * "completion",
     * "error"
     */

    public enum PLAY_STATE {
        /**
         * The code only compares states for equality, so declaration order has no meaning;
         * startPlayback treats a null state field, not idle, as a player that was never loaded.
         */
        idle,
        prepareing,
        preapared,
        completion,
        error,
        seeking,
        seekComplete,
        pause,
        stop,
        start,

    }

    /**
     * Set to null by release(); the speaker error callback then falls back to the application
     * context.
     */
    public Activity activity;

    /**
     * Created in the constructor even when the record has no usable mic track, so most methods
     * also check isMicAudioAvailable() before touching it.
     */
    public AudioPlayer micPlayer;
    public AudioPlayer speakerPlayer;
    /**
     * Supplies both paths, the call type and the record id; replacing it through replaceRecordCard
     * or setRecordCard does not reload audio.
     */
    public RecordCardEntity recordCard;
    public AudioPlayerListener listener;
    /**
     * True when the mic track is at least as long as the speaker track; for example, mic 61000 ms
     * and speaker 60500 ms gives true. That track's start, pause, stop, error and progress events
     * drive the outer listener, and the other track's are dropped. It stays false until a prepare
     * completes.
     */
    public boolean useMicAudio;
    /**
     * Null until the player's first callback; startPlayback reads null as "never loaded" and
     * reloads.
     */
    public PLAY_STATE micState;
    public PLAY_STATE speakerState;
    public AudioManager audioManager;
    /**
     * Written by loadAudio before the data sources are set, and read in onPrepared to decide
     * whether both players start at once.
     */
    public boolean autoPlay;
    public AudioPathTracker audioPathTracker; // 记录 mic 和 speaker 音频文件路径

    /**
     * Registered in the constructor for the pause, play and close actions, and unregistered only
     * by release().
     */
    public RecordPlayNotificationReceiver notificationReceiver;

    /**
     * Runs the delayed start from play() on the main thread; release() clears it so a pending
     * start cannot fire after release.
     */
    private final Handler playHandler = new Handler(Looper.getMainLooper());

    /**
     * 系统全局音频焦点改变监听
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // All three loss kinds pause playback; focus gain is ignored, so playback does not
            // resume by itself when focus returns.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (isPlaying()) {
                    AppLogger.d(TAG, "loss_focus");
                    pauseAudio();
                }
            }
        }
    };

    /**
     * Records micState on every callback and forwards most events only while the mic track drives
     * playback.
     */
    public AudioPlayerListener micPlayerLiatener = new AudioPlayerListener() {

        @Override
        public void onPrepared(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mMicPlayerLiatener :  onPrepared " + "   mSpeakerState：" + speakerState);
            micState = PLAY_STATE.preapared;
            // If the speaker is still preparing, this step is skipped and the speaker's onPrepared
            // does it instead, so the player that finishes second starts both, picks useMicAudio
            // and restores the position.
            if (speakerState != PLAY_STATE.prepareing) {
                if (autoPlay) {
                    AppLogger.d(TAG, "开始播放");
                    micPlayer.start();
                    speakerPlayer.start();
                }
                // Ties go to the mic track, since the comparison uses >=.
                useMicAudio = micPlayer.getDuration() >= speakerPlayer.getDuration();
                AppLogger.d(TAG, "mAudioPlayerMic:" + micPlayer.getDuration() + " mAudioPlayerSpeaker:" + speakerPlayer.getDuration());
                AppLogger.d(TAG, " 使用mic audio:" + useMicAudio);
                if (listener != null) {
                    listener.onPrepared(businessParamsBuilder);
                }
                //当前录音文件播放进度回显
                if (recordCard != null) {
                    // Reads the saved position for this record id and seeks both players to it, so
                    // playback resumes where it stopped.
                    int currentPosition = AudioCacheManager.getInstance().getPosition(recordCard.getRecordId());
                    seekTo(currentPosition);
                }
            }
        }

        @Override
        public void onStart(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mMicPlayerLiatener :  onStart");
            micState = PLAY_STATE.start;
            if (useMicAudio) {
                if (listener != null) {
                    listener.onStart(businessParamsBuilder);
                }
                // Tells SpeechEngine that this record is playing, but only when the mic track is
                // driving playback.
                SpeechEngine.getInstance().updatePlayState(activity, recordCard, true);
            }
        }

        @Override
        public void onPause(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mMicPlayerLiatener :  onPause");
            micState = PLAY_STATE.pause;
            if (useMicAudio) {
                if (listener != null) {
                    listener.onPause(businessParamsBuilder);
                }
                SpeechEngine.getInstance().updatePlayState(activity, recordCard, false);
            }
        }

        // Mic completion is forwarded only when the mic drives; the speaker's onCompletion also
        // forwards completion once the mic has completed, stopped or failed.
        @Override
        public void onCompletion(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mMicPlayerLiatener :  onCompletion");
            micState = PLAY_STATE.completion;
            if (useMicAudio) {
                if (listener != null) {
                    listener.onCompletion(businessParamsBuilder);
                }
                SpeechEngine.getInstance().updatePlayState(activity, recordCard, false);
            }
        }

        @Override
        public void onStop(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mMicPlayerLiatener :  onStop" + "    mSpeaker:" + speakerState);
            micState = PLAY_STATE.stop;
            if (useMicAudio && listener != null) {
                listener.onStop(businessParamsBuilder);
            }

        }

        // Forwarded from both players with no filter, so the outer listener can receive
        // onPreparing twice for one load.
        @Override
        public void onPreparing(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mMicPlayerLiatener :  onPrepareing");
            micState = PLAY_STATE.prepareing;
            if (listener != null) {
                listener.onPreparing(businessParamsBuilder);
            }
        }

        @Override
        public void onSeekComplete(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mMicPlayerLiatener :  onSeekComplete");
            micState = PLAY_STATE.seekComplete;
            // The mic reports seek completion only after the speaker has completed, stopped or
            // failed. Otherwise it is left to the speaker callback.
            if ((speakerState == PLAY_STATE.completion || speakerState == PLAY_STATE.stop || speakerState == PLAY_STATE.error)
                    && listener != null) {
                listener.onSeekComplete(businessParamsBuilder);
            }
        }

        @Override
        public void onSeeking(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mMicPlayerLiatener :  onSeeking");
            // Seeking from the mic reaches the outer listener only when the mic drives, while the
            // speaker forwards its own seeking with no filter.
            micState = PLAY_STATE.seeking;
            if (useMicAudio && listener != null) {
                listener.onSeeking(businessParamsBuilder);
            }
        }

        @Override
        public void onError(BusinessParamsBuilderAccessor businessParamsBuilder, int what, int extra) {
            AppLogger.d(TAG, "mMicPlayerLiatener :  onError");
            micState = PLAY_STATE.error;
            if (useMicAudio) {
                if (listener != null) {
                    listener.onError(businessParamsBuilder, what, extra);
                }
                SpeechEngine.getInstance().updatePlayState(activity, recordCard, false);
            }
        }

        // Only the driving track reports progress, so the outer listener sees one timeline rather
        // than two interleaved ones.
        @Override
        public void onProgress(int progress, int bufferTime) {
            if (useMicAudio && listener != null) {
                listener.onProgress(progress, bufferTime);
            }
        }
    };

    /**
     * Mirrors the mic listener for the speaker track, but also handles records without a usable
     * mic track, where the speaker alone drives playback.
     */
    public AudioPlayerListener speakerPlayerLiatener = new AudioPlayerListener() {

        @Override
        public void onPrepared(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mSpeakerPlayerLiatener :  onPrepared " + "  mMicState： " + micState);
            speakerState = PLAY_STATE.preapared;
            // Goes ahead when there is no mic track, or when the mic is no longer preparing; for
            // example, mic already preapared and speaker now preapared means both start here.
            if (!isMicAudioAvailable() || micState != PLAY_STATE.prepareing) {
                if (autoPlay) {
                    AppLogger.d(TAG, "开始播放");
                    if (isMicAudioAvailable()) {
                        micPlayer.start();
                    }
                    speakerPlayer.start();
                }
                if (isMicAudioAvailable()) {
                    // The same duration rule as in the mic listener, so whichever player prepares
                    // second sets the final value.
                    useMicAudio = micPlayer.getDuration() >= speakerPlayer.getDuration();
                } else {
                    // With no mic track, every speaker event is forwarded.
                    useMicAudio = false;
                }
                if (isMicAudioAvailable()) {
                    AppLogger.d(TAG, "mAudioPlayerMic:" + micPlayer.getDuration() + " mAudioPlayerSpeaker:" + speakerPlayer.getDuration());
                }
                AppLogger.d(TAG, " 使用mic audio:" + useMicAudio);
                if (listener != null) {
                    listener.onPrepared(businessParamsBuilder);
                }
                //当前录音文件播放进度回显
                if (recordCard != null) {
                    int currentPosition = AudioCacheManager.getInstance().getPosition(recordCard.getRecordId());
                    seekTo(currentPosition);
                }
            }
        }

        @Override
        public void onStart(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mSpeakerPlayerLiatener :  onStart");
            speakerState = PLAY_STATE.start;
            if (!useMicAudio) {
                if (listener != null) {
                    listener.onStart(businessParamsBuilder);
                }
                SpeechEngine.getInstance().updatePlayState(activity, recordCard, true);
            }
        }

        @Override
        public void onPause(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mSpeakerPlayerLiatener :  onPause");
            speakerState = PLAY_STATE.pause;
            if (!useMicAudio) {
                if (listener != null) {
                    listener.onPause(businessParamsBuilder);
                }
                SpeechEngine.getInstance().updatePlayState(activity, recordCard, false);
            }
        }

        @Override
        public void onCompletion(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mSpeakerPlayerLiatener :  onCompletion");
            speakerState = PLAY_STATE.completion;
            // With a mic track, completion is forwarded only if the mic has already completed,
            // stopped or failed; otherwise the mic's own onCompletion forwards it when useMicAudio
            // is true. SpeechEngine is told playback stopped in every case.
            if (isMicAudioAvailable()) {
                if ((micState == PLAY_STATE.completion || micState == PLAY_STATE.stop || micState == PLAY_STATE.error)
                        && listener != null) {
                    listener.onCompletion(businessParamsBuilder);
                }
            } else if (listener != null) {
                listener.onCompletion(businessParamsBuilder);
            }
            SpeechEngine.getInstance().updatePlayState(activity, recordCard, false);
        }

        @Override
        public void onStop(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mSpeakerPlayerLiatener :  onStop");
            speakerState = PLAY_STATE.stop;
            if (!useMicAudio && listener != null) {
                listener.onStop(businessParamsBuilder);
            }
        }

        @Override
        public void onPreparing(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mSpeakerPlayerLiatener :  onPrepareing");
            speakerState = PLAY_STATE.prepareing;
            if (listener != null) {
                listener.onPreparing(businessParamsBuilder);
            }
        }

        @Override
        public void onSeekComplete(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mSpeakerPlayerLiatener :  onSeekComplete");
            speakerState = PLAY_STATE.seekComplete;
            // Forwarded with no filter; the mic's onSeekComplete adds a second report only when
            // the speaker has completed, stopped or failed.
            if (listener != null) {
                listener.onSeekComplete(businessParamsBuilder);
            }
        }

        @Override
        public void onSeeking(BusinessParamsBuilderAccessor businessParamsBuilder) {
            AppLogger.d(TAG, "mSpeakerPlayerLiatener :  onSeeking");
            speakerState = PLAY_STATE.seeking;
            if (listener != null) {
                listener.onSeeking(businessParamsBuilder);
            }
        }

        @Override
        public void onError(BusinessParamsBuilderAccessor businessParamsBuilder, int what, int extra) {
            AppLogger.d(TAG, "mSpeakerPlayerLiatener :  onError");
            speakerState = PLAY_STATE.error;
            if (!useMicAudio) {
                if (listener != null) {
                    listener.onError(businessParamsBuilder, what, extra);
                }
                // Activity is null after release(), so an error that arrives later uses the
                // application context.
                if (activity == null) {

                    SpeechEngine.getInstance().updatePlayState(BaseApp.getContext(), recordCard, false);
                } else {
                    SpeechEngine.getInstance().updatePlayState(activity, recordCard, false);
                }
            }
        }

        @Override
        public void onProgress(int progress, int bufferTime) {
            if (!useMicAudio && listener != null) {
                listener.onProgress(progress, bufferTime);
            }
        }
    };

    /**
     * The receiver is registered on the activity for the three notification actions. release()
     * must be called to unregister it. The mic player is always created, so it exists if mic
     * audio becomes available later.
     */
    public RecordDetailAudioPlayer(Activity activity, RecordCardEntity recordCard, AudioPlayerListener lis) {
        this.activity = activity;
        this.recordCard = recordCard;
        this.listener = lis;

        // Both players are built with the activity as context and with looping turned off, so each
        // track ends in onCompletion instead of restarting.
        micPlayer = new AudioPlayer(this.activity, false);
        micPlayer.setLooping(false);
        micPlayer.setListener(micPlayerLiatener);

        speakerPlayer = new AudioPlayer(this.activity, false);
        speakerPlayer.setLooping(false);
        speakerPlayer.setListener(speakerPlayerLiatener);

        // Taken from the activity; used to request audio focus on each start and to abandon it in
        // release().
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        audioPathTracker = new AudioPathTracker();

        if (notificationReceiver != null) {
            activity.unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }

        notificationReceiver = new RecordPlayNotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("tws.iflytek.headset.notification.record.pause");
        filter.addAction("tws.iflytek.headset.notification.record.play");
        filter.addAction("tws.iflytek.headset.notification.record.close");
        activity.registerReceiver(notificationReceiver, filter);
        // The receiver gets a reference to this player so that its pause, play and close actions
        // can control playback.
        notificationReceiver.setAudioPlayer(this);
    }

    /**
     * 返回当前播放位置，取两路音频中较大者
     */
    public int getCurrentPosition() {
        // Returns the larger position; for example, mic at 12000 ms and speaker at 11800 ms
        // returns 12000, so the caller sees the furthest point of either track.
        if (isMicAudioAvailable()) {
            int cp1 = 0;
            int cp2 = 0;

            if (micPlayer != null) {
                cp1 = micPlayer.getCurrentPosition();
            }
            if (speakerPlayer != null) {
                cp2 = speakerPlayer.getCurrentPosition();
            }
            return cp1 < cp2 ? cp2 : cp1;

        } else {
            return speakerPlayer != null ? speakerPlayer.getCurrentPosition() : 0;
        }
    }

    /**
     * Returns the longer track's duration; for example, mic 61000 ms and speaker 60500 ms returns
     * 61000.
     */
    public int getDuration() {
        if (isMicAudioAvailable()) {
            int dt1 = micPlayer.getDuration();
            int dt2 = speakerPlayer.getDuration();
            return dt1 < dt2 ? dt2 : dt1;
        } else {
            return speakerPlayer.getDuration();
        }
    }

    /**
     * 播放是否存在音频
     */
    public boolean isPlaying() {
        // With no record card this reports false even if a player is still running.
        if (recordCard == null) {
            return false;
        }

        if (isMicAudioAvailable()) {
            if ((speakerPlayer != null && speakerPlayer.isPlaying()) || (micPlayer != null && micPlayer.isPlaying())) {
                return true;
            }
        } else {
            if (speakerPlayer != null && speakerPlayer.isPlaying()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pauses a player that has made progress and stops one still at position 0.
     */
    public void pauseAudio() {
        AppLogger.log(TAG, "pauseAudio");

        // The mic player is handled whenever it is playing, even if the mic track is no longer
        // counted as available, so it cannot keep sounding after a pause.
        if (micPlayer != null && (isMicAudioAvailable() || micPlayer.isPlaying())) {
            if (micPlayer.getCurrentPosition() > 0) {
                micPlayer.pause();
            } else {
                micPlayer.stop();
            }

        }
        if (speakerPlayer != null) {
            if (speakerPlayer.getCurrentPosition() > 0) {
                speakerPlayer.pause();
            } else {
                speakerPlayer.stop();
            }
        }
    }

    public final void startPlayback() {
        // Reloads when a track has completed or failed; the mic state is ignored for call type 4.
        // For example, speakerState completion resets both players and calls loadAudio(true), so
        // onPrepared restarts them from the saved position.
        if ((recordCard.getCallType() != 4 && (micState == PLAY_STATE.completion || micState == PLAY_STATE.error)) ||
                (speakerState == PLAY_STATE.completion || speakerState == PLAY_STATE.error)) {
            AppLogger.log(TAG, " loadAudio  true");
            speakerPlayer.reset();
            if (isMicAudioAvailable()) {
                micPlayer.reset();
            }
            loadAudio(true);
            // Audio focus is requested after loading, and audioFocusListener pauses playback if
            // focus is lost later.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } else {
            AppLogger.log(TAG, " resume");
            if (isMicAudioAvailable()) {
                // A null state means this player was never loaded. The method loads with autoPlay,
                // requests audio focus, reports, and returns.
                if (micState == null) {
                    AppLogger.log(TAG, " resume mMicState is null");
                    loadAudio(true);
                    audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    RecordAudioReporter.report(recordCard, "AUDIO");
                    return;
                }
                // Otherwise resumes the existing mic player without reloading it.
                micPlayer.start();
            }
            // call type 7 does not resume the speaker player
            if (recordCard.getCallType() != 7) {
                if (speakerState == null) {
                    AppLogger.log(TAG, " resume mSpeakerState is null");
                    loadAudio(true);
                    audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    RecordAudioReporter.report(recordCard, "AUDIO");
                    return;
                }
                speakerPlayer.start();
            }
            // Focus is requested again on every resume, even if it is already held.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * Stops any relax audio first, then waits 500 ms before starting, so the two outputs do not
     * overlap.
     */
    public void play() {
        if (RelaxManager.getInstance().isPlaying()) {
            RelaxManager.getInstance().stop();
            // 停止放松音频后延迟 500ms 再播放录音
            playHandler.postDelayed(this::startPlayback, 500);
        } else {
            startPlayback();
        }
    }

    /**
     * 设置播放倍速
     */
    public boolean setPlaybackSpeed(float speed) {
        // PlaybackParams needs API level 23 (M); below it the method returns false and changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams playbackParams;
                if (micPlayer != null && isMicAudioAvailable()) {
                    playbackParams = micPlayer.getPlaybackParams();
                    playbackParams.setSpeed(speed);
                    micPlayer.setPlaybackParams(playbackParams);
                }
                if (speakerPlayer != null) {
                    playbackParams = speakerPlayer.getPlaybackParams();
                    playbackParams.setSpeed(speed);
                    speakerPlayer.setPlaybackParams(playbackParams);
                }
                return true;
            } catch (Exception e) {
                AppLogger.log(TAG, "", e);
            }
        }
        return false;
    }

    /**
     * 刷新recordCard
     */
    public void replaceRecordCard(RecordCardEntity recordCard) {
        // Only swaps the reference; call loadAudio to play the new record's files.
        this.recordCard = recordCard;
    }

    public void release() {
        // Pending delayed starts are removed first, so startPlayback cannot run on reset players.
        playHandler.removeCallbacksAndMessages(null);
        if (micPlayer != null) {
            micPlayer.reset();
        }
        if (speakerPlayer != null) {
            speakerPlayer.reset();
        }
        if (notificationReceiver != null) {
            // The activity is still set here because it is cleared only at the end of this method,
            // which lets the receiver be unregistered from the same context that registered it.
            if (activity != null) {
                activity.unregisterReceiver(notificationReceiver);
            }
            notificationReceiver = null;
        }
        SpeechEngine.getInstance().clear();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        activity = null;
    }

    /**
     * Both tracks seek to the same millisecond; the mic is skipped when it is not available.
     */
    public void seekTo(int msec) {
        if (micPlayer != null && isMicAudioAvailable()) {
            micPlayer.seekTo(msec);
        }
        if (speakerPlayer != null) {
            speakerPlayer.seekTo(msec);
        }
    }

    public void setRecordCard(RecordCardEntity recordCardEntity){
        // Same effect as replaceRecordCard.
        recordCard = recordCardEntity;
    }

    public void loadAudio(boolean isAutoPlay) {
        AppLogger.log(TAG, "loadAudio " + "  " + "isAutoPlay:" + isAutoPlay);
        // With no card, autoPlay keeps its old value and no source is set.
        if (recordCard == null) {
            return;
        }
        String micPath = recordCard.getMicAudioPath();
        String speakerPath = recordCard.getSpeakerAudioPath();

        AppLogger.log(TAG, "mic path:" + micPath);
        AppLogger.log(TAG, "speaker path:" + speakerPath);
        autoPlay = isAutoPlay;

        // The mic source is set only when the mic counts as available and has a path.
        if (isMicAudioAvailable() && !TextUtils.isEmpty(micPath)) {
            File micFile = new File(micPath);
            // Files that are missing or 44 bytes or smaller are treated as broken, and the other
            // extension is tried.
            if (!micFile.exists() || micFile.length() <= 44) {
                AppLogger.log(TAG, "mic file not exist or broken:");
                // Swaps the last three characters, so "/rec/a.wav" becomes "/rec/a.mp3" and the
                // reverse. A name ending in neither stays unchanged, and then the check below
                // passes only if the original small file exists.
                if (micPath.endsWith("wav")) {
                    micPath = micPath.substring(0, micPath.length() - 3) + "mp3";
                } else if (micPath.endsWith("mp3")) {
                    micPath = micPath.substring(0, micPath.length() - 3) + "wav";
                }
                // Only existence is checked for the swapped name, not its size; if it does not
                // exist, no mic source is set.
                if (new File(micPath).exists()) {
                    AppLogger.d(TAG, "!!!!!音频格式变换后存在：" + micPath);
                    // Saves the corrected path on the card and persists it, so later loads go
                    // straight to the working file.
                    recordCard.setMicAudioPath(micPath);
                    (new RecordCardManager(BaseApp.getContext())).updateRecord(recordCard);
                    audioPathTracker.track(recordCard.getMicAudioPath());
                    micPlayer.setDataSource(micPath);
                    UMCrash.generateCustomLog("mic 地址异常修改音频类型后，恢复：" + micPath, "AUDIO");
                }
            } else {
                audioPathTracker.track(recordCard.getMicAudioPath());
                micPlayer.setDataSource(micPath);
            }
        }

        // The speaker track follows the same missing, small and extension-swap rules as the mic
        // track, but it does not depend on isMicAudioAvailable.
        if (!TextUtils.isEmpty(speakerPath)) {
            File speakerFile = new File(speakerPath);
            if (!speakerFile.exists() || speakerFile.length() <= 44) {
                AppLogger.log(TAG, "speaker file not exist or broken:");
                if (speakerPath.endsWith("wav")) {
                    speakerPath = speakerPath.substring(0, speakerPath.length() - 3) + "mp3";
                } else if (speakerPath.endsWith("mp3")) {
                    speakerPath = speakerPath.substring(0, speakerPath.length() - 3) + "wav";
                }
                // When neither speaker name exists, the speaker player gets no source.
                if (new File(speakerPath).exists()) {
                    AppLogger.d(TAG, "!!!!!!音频格式变换后存在：" + speakerPath);
                    recordCard.setSpeakerAudioPath(speakerPath);
                    (new RecordCardManager(BaseApp.getContext())).updateRecord(recordCard);
                    audioPathTracker.track(recordCard.getSpeakerAudioPath());
                    speakerPlayer.setDataSource(speakerPath);
                    UMCrash.generateCustomLog("speaker 地址异常修改音频类型后，恢复：" + speakerPath, "AUDIO");
                }
            } else {
                audioPathTracker.track(recordCard.getSpeakerAudioPath());
                speakerPlayer.setDataSource(speakerPath);
            }
        }
    }

    /**
     * 判断 mic 文件地址是否存在
     */
    public final boolean isMicAudioAvailable() {
        // Reads the file system on every call, and almost every operation on the mic player calls
        // it.
        boolean micFileValid = false;
        if (recordCard != null && !TextUtils.isEmpty(recordCard.getMicAudioPath())) {
            File file = new File(recordCard.getMicAudioPath());
            if (file.exists() && file.length() > 44) {
                micFileValid = true;
            }
        }

        // Parsed as type 7, or (type not 4 and not black and not cloud), or a valid file. For
        // example, type 4 with a valid file is true, type 4 without one is false, and a cloud
        // record of type 1 is true only with a valid file.
        return recordCard != null && (recordCard.getCallType() == 7 ||
                (recordCard.getCallType() != 4 && !recordCard.isBlack()
                        && !recordCard.isCloud() || micFileValid));
    }
}
