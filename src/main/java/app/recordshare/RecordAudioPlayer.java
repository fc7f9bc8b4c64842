/*
 * Plays a record's audio through a player view model, single-track or two-track depending on the
 * record, and passes its state, position and duration updates to a PlayerListener, the headset
 * notification and a PlayStatus in RecordViewModel. loadAudio picks the files and swaps a missing
 * or too-short file's extension between wav and mp3, saving any new path to the database. The
 * play, pause and toggle methods then drive the view model, while playState, autoPlay and
 * playerState hold the shared state the callbacks read. A receiver for
 * ACTION_AUDIO_BECOMING_NOISY, registered in the constructor, pauses playback; release undoes it
 * and drops the activity, after which registering and unregistering do nothing.
 */
package app.recordshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garritia.simple_player.viewmodel.AbsPlayerViewModel;
import com.garritia.simple_player.viewmodel.DoublePlayerViewModel;
import com.garritia.simple_player.viewmodel.SinglePlayerViewModel;

import export.PlayStatus;

import headset.notification.HeadsetNotificationManager;

import java.io.File;
import java.util.Objects;

import player.base.PlayerListener;

import app.audio2.RecordAudioManager;

import record.FileRecordManager;

import log.AppLogger;

import player.PlaybackController;

import com.garritia.base.Outcome;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.listener.RecordPlayNotificationReceiver;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.support.ktx.ToastKt;
import tws.iflytek.ui.releax.RelaxManager;

import app.recordcard.RecordCardDbHelper;

import app.wav.WavFileRecovery;

public class RecordAudioPlayer {

    private static final String TAG = "RecordDetailAudioPlayer";
    /**
     * Scoped to the activity through ViewModelProvider: if a view model already exists for that
     * activity it is reused and the factory is not called, so the single or double choice is made
     * only on first creation.
     */
    public final AbsPlayerViewModel playerViewModel;
    public final RecordViewModel recordViewModel;
    public final PlayerListener playerListener;
    /**
     * recover is called on each audio path found usable in loadAudio.
     */
    public final WavFileRecovery audioFileTracker;

    public ComponentActivity activity;
    public RecordCardEntity recordEntity;

    /**
     * The last published status. notifyStateChanged compares against it to skip duplicates, and
     * onProgressChanged uses its position to publish at most once per second.
     */
    public PlayStatus playerState;
    /**
     * Set by loadAudio and cleared by pauseAudio and state 4; while it is true, state 6 sends no
     * pause callback.
     */
    public boolean autoPlay; // 自动播放
    /**
     * The last state from the view model, starting at 1; isPlayingState treats 5 as playing.
     */
    public int playState = 1;

    /**
     * Only replaces the field; nothing is reloaded until loadAudio is called.
     */
    public void setRecordEntity(RecordCardEntity entity) {
        recordEntity = entity;
    }

    public boolean receiverRegistered = false;
    /**
     * Main-looper handler for the delayed start in prepareAndPlay; release clears it.
     */
    public final Handler playHandler = new Handler(Looper.getMainLooper());
    /**
     * startPlayback clears it after its first seek to the saved position.
     */
    public boolean resumePending = true;//继续播放

    // 广播接收器：监听音频设备断开（如蓝牙耳机拔出、有线耳机拔出）
    public final BroadcastReceiver audioNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, so any other broadcast reaching this receiver is
            // ignored.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                AppLogger.logDebug(TAG, "音频设备断开（蓝牙耳机/有线耳机拔出），自动暂停播放");

                // pauseAudio also clears autoPlay, so the pause is reported.
                pauseAudio();
            }
        }
    };

    public RecordAudioPlayer(ComponentActivity activity,RecordCardEntity entity,PlayerListener playerListener) {
        this.activity = activity;
        this.recordEntity = entity;
        this.playerListener = playerListener;
        audioFileTracker = new WavFileRecovery();
        // The current player is registered before the view models are built; release clears it
        // again.
        RecordPlayNotificationReceiver.setCurrent(this,entity);
        // 初始化ViewModel
        playerViewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                AppLogger.logDebug(TAG, "create modelClass=" + modelClass + ", entity.isSingleAudio()=" + entity.isSingleAudio());
                if (entity.isSingleAudio()) {
                    return (T) new SinglePlayerViewModel(RecordAudioPlayer.this.activity,"_origin");
                } else {
                    return (T) new DoublePlayerViewModel(RecordAudioPlayer.this.activity,"_origin");
                }
            }
        }).get(AbsPlayerViewModel.class);


        // 初始化RecordViewModel
        recordViewModel = ToastKt.viewModelOf(activity, RecordViewModel.class);

        // Must run after recordViewModel is assigned: observe can deliver current values at once,
        // and every handler calls notifyStateChanged, which uses recordViewModel.
        observeViewModels();
        registerNoisyReceiver();
    }

    public final void observeViewModels() {
        // The observers are tied to the activity's lifecycle, so they stop when it is destroyed.
        playerViewModel.getPlaybackState().observe(activity, integer -> {
            onPlaybackStateChanged(integer);
        });
        playerViewModel.getPosition().observe(activity, aLong -> {
            onProgressChanged(aLong);
        });
        playerViewModel.getDuration().observe(activity, aLong -> {
            onDurationChanged(aLong);
        });
    }

    private void onPlaybackStateChanged(Integer integer) {
        // Stored first, so the status built by notifyStateChanged already carries the new state.
        playState = integer;
        AppLogger.logDebug(TAG, "onPlaybackStateChanged state=" + PlaybackController.stateName(integer));
        //更新播放状态
        notifyStateChanged();
        int position = 0;
        switch (integer) {
            // Seeks to the saved position for this record (0 if there is no entity), then reports
            // onComplete.
            case 3:
                if (recordEntity != null) {//防止数据被干掉,或者一直得不到
                    position = FileRecordManager.getInstance().getPosition(recordEntity.getRecordId());
                }
                AppLogger.logDebug(TAG, "initObserver: position=" + position);
                playerViewModel.seekTo(position);
                playerListener.onComplete(null);
                break;
            case 4:
                // Clears autoPlay, stops play-when-ready and rewinds to 0, then reports onStart.
                autoPlay = false;
                playerListener.onStart(null);
                playerViewModel.setPlayWhenReady(false);
                playerViewModel.seekTo(0L);
                HeadsetNotificationManager.getInstance().updateRecordRemoteView(activity, recordEntity,false);
                break;
            case 5:
                playerListener.onStopped(null);
                HeadsetNotificationManager.getInstance().updateRecordRemoteView(activity, recordEntity,true);
                break;
            case 6:
                // 播放状态变化为暂停时，如果当前是自动播放状态，则跳过，否则回调暂停并更新通知
                if(!autoPlay){
                    playerListener.onPause(null);
                    HeadsetNotificationManager.getInstance().updateRecordRemoteView(activity, recordEntity,false);
                }
                break;
            case 7:
                playerListener.onProgress(null, 0, 0);
                HeadsetNotificationManager.getInstance().updateRecordRemoteView(activity, recordEntity,false);
                break;
            case 8:
                // Null position or duration is reported as 0.
                Long durationVal = playerViewModel.getDuration().getValue();
                Long progressVal = playerViewModel.getPosition().getValue();
                int progress = progressVal == null ? 0 : progressVal.intValue();
                int duration = durationVal == null ? 0 : durationVal.intValue();
                playerListener.onError(progress, duration);
                break;
        }
    }

    private void onProgressChanged(Long aLong) {
        // Position updates are ignored while AbsPlayerViewModel.checkAllowedState rejects
        // playState.
        if (!AbsPlayerViewModel.checkAllowedState(playState)) {
            return;
        }

        Long duration = playerViewModel.getDuration().getValue();
        int dur = duration == null ? 0 : duration.intValue();
        // Every allowed position update reaches the listener's onError with position and duration,
        // duration being 0 while unknown.
        playerListener.onError(aLong.intValue(), dur);


        //对内使用：同一秒内不重复刷新播放状态
        if (playerState != null) {
            long currentPosition = playerState.getCurrentPosition();
            // Example: the last published position 12400 and a new one of 12900 both give 12, so
            // nothing is published; 13100 gives 13 and publishes.
            if ((aLong / 1000) == (currentPosition / 1000)) {
                return;
            }
        }
        notifyStateChanged();
    }

    private void onDurationChanged(Long aLong) {
        // Same state gate as onProgressChanged.
        if (!AbsPlayerViewModel.checkAllowedState(playState)) {
            return;
        }
        Long progress = playerViewModel.getPosition().getValue();

        int prog = progress == null ? 0 : progress.intValue();
        AppLogger.logDebug(TAG, "onPlaybackStateChanged: duration="+aLong+", progress="+progress);
        // Passes the stored position together with the new duration, then publishes once.
        playerListener.onError(prog, aLong.intValue());
        //刷新一次
        notifyStateChanged();
    }

    /**
     * Builds a status from the view model's current values and playState, and publishes it only
     * when it differs from the last one by PlayStatus.equals; synchronized so two callers can't
     * both publish.
     */
    public final synchronized void notifyStateChanged() {
        PlayStatus prevState = playerState;
        // The last argument is the previous status's getStatus(), or -1 before anything has been
        // published.
        PlayStatus newState = new PlayStatus(getProgress(),getDuration(),getPlaybackSpeed(),playState,
                prevState != null ? prevState.getStatus() : -1
        );
        if (!Objects.equals(playerState, newState)) {
            playerState = newState;
            PlayStatus newValue = newState;
            recordViewModel.setPlayStatus(Outcome.success(newValue));
        }
    }

    /**
     * Also true between loadAudio(true) and the start of playback, while autoPlay is still set.
     */
    public boolean isActive() {
        return isPlayingState() || autoPlay;
    }

    /**
     * 获取播放速度
     */
    public float getPlaybackSpeed() {
        Float speed = playerViewModel.getPlaybackSpeed().getValue();
        return speed != null ? speed : 0f;
    }

    public int getProgress() {
        Long aLong = playerViewModel.getPosition().getValue();
        // The narrowing cast gives correct values only up to Integer.MAX_VALUE.
        return aLong == null ? 0 : aLong.intValue();
    }

    public int getDuration() {
        Long aLong = playerViewModel.getDuration().getValue();
        return aLong == null ? 0 : aLong.intValue();
    }

    /**
     * 设置播放速度
     */
    public void setPlaybackSpeed(float speed) {
        playerViewModel.setPlaybackSpeed(speed);
    }

    /**
     * 跳转到指定位置
     */
    public void seekTo(int position) {
        playerViewModel.seekTo(position);
    }

    public boolean isPlayingState() {
        // Reports not playing when there is no entity, whatever playState holds.
        if (recordEntity == null) {
            return false;
        }
       return playState == 5;
    }


    /**
     * 加载录音音频。
     * <p>
     * 根据录音实体的类型（单段/双段）判断音频来源：
     * <ul>
     *   <li>单段音频：检查文件完整性，若文件不存在或损坏则尝试 MP3/WAV 格式互换后查找</li>
     *   <li>双段音频：分别检查 mic 和 speaker 两路音频的可用性</li>
     * </ul>
     *
     * @param isAutoPlay 是否在加载完成后自动开始播放
     */
    public void loadAudio(boolean isAutoPlay) {
        AppLogger.logError(TAG, "loadAudio   isAutoPlay:" + isAutoPlay + ", mPlayState=" + PlaybackController.stateName(playState));
        // Set before the null check, so with no entity the flag still changes but nothing loads
        // and setPlayWhenReady is not called.
        autoPlay = isAutoPlay;
        if (recordEntity == null) {
            return;
        }
        String micAudioPath = recordEntity.getMicAudioPath();
        String speakerAudioPath = recordEntity.getSpeakerAudioPath();
        AppLogger.logError(TAG, "mic path:" + micAudioPath);
        AppLogger.logError(TAG, "speaker path:" + speakerAudioPath);
        if (recordEntity.isSingleAudio()) {
            String singleAudioPath = recordEntity.getSingleAudioPath();
            File file = new File(singleAudioPath);
            // The same 44-byte minimum applies whether the file is wav or mp3.
            boolean originAudioExist = file.exists() && file.length() > 44;//结果文件大于wav头（44）
            if (originAudioExist) {
                if (singleAudioPath.endsWith("wav")) {
                    RecordAudioManager.getInstance().addState(recordEntity.getRecordId(), 1);
                }
                playerViewModel.loadSingleAudio(singleAudioPath);
            } else {
                //看看是不是格式变了
                if (singleAudioPath.endsWith("wav")) {
                    // Example: "/a/b.wav" becomes "/a/b.mp3"; a path ending in neither extension
                    // is left unchanged.
                    singleAudioPath = singleAudioPath.substring(0, singleAudioPath.length() - 3) + "mp3";
                } else if (singleAudioPath.endsWith("mp3")) {
                    singleAudioPath = singleAudioPath.substring(0, singleAudioPath.length() - 3) + "wav";
                }
                File originAudioConvertFile = new File(singleAudioPath);
                // The swapped file only has to exist, with no size check; if it doesn't, nothing
                // is loaded, yet setPlayWhenReady still runs.
                if (originAudioConvertFile.exists()) {
                    AppLogger.logVerbose(TAG, "!!!!!!音频格式变换后存在：" + singleAudioPath);
                    //改变实体路径并刷新数据库
                    recordEntity.setSingleAudioPath(singleAudioPath);
                    new RecordCardDbHelper(BaseApp.getAppContext()).updatePaths(recordEntity);
                    audioFileTracker.recover(recordEntity.getSingleAudioPath());
                    if (singleAudioPath.endsWith("wav")) {
                        RecordAudioManager.getInstance().addState(recordEntity.getRecordId(), 1);
                    }
                    playerViewModel.loadSingleAudio(singleAudioPath);
                }
            }
        } else {
            // Mic and speaker are resolved separately, and loadDoubleAudio gets the resulting
            // paths even if a file was found under neither extension.
            File micFile = new File(micAudioPath);
            boolean micAudioExist = micFile.exists();
            if (micAudioExist && micFile.length() > 44) {
                audioFileTracker.recover(recordEntity.getMicAudioPath());
            } else {
                AppLogger.logError(TAG, "mic file not exist or broken:");
                if (micAudioPath.endsWith("wav")) {
                    micAudioPath = micAudioPath.substring(0, micAudioPath.length() - 3) + "mp3";
                } else if (micAudioPath.endsWith("mp3")) {
                    micAudioPath = micAudioPath.substring(0, micAudioPath.length() - 3) + "wav";
                }
                File micFileReplace = new File(micAudioPath);
                if (micFileReplace.exists()) {
                    AppLogger.logVerbose(TAG, "!!!!!音频格式变换后存在：" + micAudioPath);
                    //改变实体路径并刷新数据库
                    recordEntity.setMicAudioPath(micAudioPath);
                    new RecordCardDbHelper(BaseApp.getAppContext()).updatePaths(recordEntity);
                    audioFileTracker.recover(recordEntity.getMicAudioPath());
                }
            }
            File speakerFile = new File(speakerAudioPath);
            boolean speakerAudioExist = speakerFile.exists();
            if (speakerAudioExist && speakerFile.length() > 44) {
                audioFileTracker.recover(recordEntity.getSpeakerAudioPath());
            } else {
                AppLogger.logError(TAG, "speaker file not exist or broken:");
                if (speakerAudioPath.endsWith("wav")) {
                    speakerAudioPath = speakerAudioPath.substring(0, speakerAudioPath.length() - 3) + "mp3";
                } else if (speakerAudioPath.endsWith("mp3")) {
                    speakerAudioPath = speakerAudioPath.substring(0, speakerAudioPath.length() - 3) + "wav";
                }
                File speakerFileReplace = new File(speakerAudioPath);
                if (speakerFileReplace.exists()) {
                    AppLogger.logVerbose(TAG, "!!!!!!音频格式变换后存在：" + speakerAudioPath);
                    //改变实体路径并刷新数据库
                    recordEntity.setSpeakerAudioPath(speakerAudioPath);
                    new RecordCardDbHelper(BaseApp.getAppContext()).updatePaths(recordEntity);
                    audioFileTracker.recover(recordEntity.getSpeakerAudioPath());
                }
            }
            // The wav state is added when either track is wav.
            if (micAudioPath.endsWith("wav") || speakerAudioPath.endsWith("wav")) {
                RecordAudioManager.getInstance().addState(recordEntity.getRecordId(), 1);
            }
            playerViewModel.loadDoubleAudio(micAudioPath, speakerAudioPath);
        }
        // 如果是自动播放，则设置为播放状态
        playerViewModel.setPlayWhenReady(isAutoPlay);
    }

    /**
     * 暂停播放
     */
    public void pauseAudio() {
        AppLogger.logError(TAG, "pauseAudio");
        // Cleared before pausing so the resulting state 6 reaches onPause and the notification.
        autoPlay = false;
        playerViewModel.pause();
    }

    /**
     * 启动播放并恢复上次进度。
     * <p>
     * 仅在 {@code resumePending} 为 {@code true} 时才会执行进度恢复，
     * 即首次播放时恢复到记录的播放位置，
     * 后续再触发此方法不会再次执行进度跳转。
     */
    public final void startPlayback() {
        // If there is no entity it returns before clearing resumePending, so a later call made
        // after an entity is set still seeks.
        playerViewModel.play();
        if (resumePending) {
            if (recordEntity == null) return;
            //播放上次进度
            int position = FileRecordManager.getInstance().getPosition(recordEntity.getRecordId());
            seekTo(position);
            resumePending = false;
        }
    }

    /**
     * 准备并播放录音。
     * <p>
     * 播放前先停止可能正在播放的 RELAX 音乐，
     * 此时通过 Handler 延迟 500ms 再启动播放。
     */
    public void prepareAndPlay() {
        if (RelaxManager.getInstance().isMusicStarted()) {
            RelaxManager.getInstance().stopAllPlayback();
            // release removes this delayed start if it has not run yet.
            playHandler.postDelayed(this::startPlayback, 500L);
        } else {
            startPlayback();
        }
    }

    /**
     * 切换播放/暂停状态。
     * <p>
     * 如果当前正在播放，则暂停；否则准备并开始播放。
     */
    public void togglePlayPause() {
        if (isPlayingState()) {
            pauseAudio();
        } else {
            prepareAndPlay();
        }
    }

    /**
     * 注册音频设备断开监听器，监听蓝牙耳机/有线耳机拔出事件。
     * 仅在 Activity 不为 null 且尚未注册时执行注册。
     */
    public final void registerNoisyReceiver() {
        if (activity != null && !receiverRegistered) {
            try {
                IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
                // Registered on the application context, so the receiver outlives the activity
                // until release unregisters it.
                AndroidUtil.registerVisionReceiver(activity.getApplicationContext(), audioNoisyReceiver, filter);
                // Set only on success, so a failed registration can be retried by a later call.
                receiverRegistered = true;
                AppLogger.logDebug(TAG, "注册音频设备断开监听成功");
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "注册音频设备断开监听失败", e);
            }
        }
    }


    /**
     * 释放所有播放相关资源，包括停止远程通知、清除当前播放器引用、
     * 注销音频断开监听器，并清空 Activity 引用。
     */
    public void release() {
        // Drops a pending delayed start so playback can't begin after release.
        playHandler.removeCallbacksAndMessages(null);
        HeadsetNotificationManager.getInstance().cancelRecordPlayNotification();
        RecordPlayNotificationReceiver.clearCurrent();
        // Must come before activity is cleared, because unregisterNoisyReceiver does nothing once
        // activity is null.
        unregisterNoisyReceiver();
        activity = null;
    }

    /**
     * 注销音频设备断开监听器。
     * 仅在 Activity 不为 null 且已注册时执行注销，防止重复注销导致异常。
     */
    public final void unregisterNoisyReceiver() {
        if (activity != null && receiverRegistered) {
            try {
                // Uses the application context, the same one used for registration.
                activity.getApplicationContext().unregisterReceiver(audioNoisyReceiver);
                receiverRegistered = false;
                AppLogger.logDebug(TAG, "注销音频设备断开监听成功");
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "注销音频设备断开监听失败", e);
            }
        }
    }
}
