/*
 * Drives playback of a record card's translated audio through an activity-scoped player view
 * model, choosing the single or double variant from the entity. The constructor obtains the view
 * model and subscribes to its state, position and duration, which are relayed to the
 * PlayerListener and to the headset notification. loadAudio resolves the audio files, swapping the
 * wav and mp3 extensions when a file is missing or too small and saving the found path to the
 * database, then passes them to WavFileRecovery.recover and the view model. The play, pause, seek
 * and speed calls just forward to the view model, and playbackState, the last state observed,
 * gates the position and duration relays.
 */
package app.recordplayer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garritia.simple_player.viewmodel.AbsPlayerViewModel;
import com.garritia.simple_player.viewmodel.DoublePlayerViewModel;
import com.garritia.simple_player.viewmodel.SinglePlayerViewModel;

import headset.notification.HeadsetNotificationManager;

import java.io.File;

import player.PlaybackController;
import player.base.PlayerListener;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.ui.releax.RelaxManager;

import app.recordcard.RecordCardDbHelper;

import app.wav.WavFileRecovery;

import log.AppLogger;

public class RecordTransPlayer {

    public final ComponentActivity activity;
    public final AbsPlayerViewModel viewModel;
    /**
     * Starts at 1 and is overwritten by every state the view model emits; isPlaying and both relay
     * gates read it.
     */
    public int playbackState = 1;
    /**
     * Must be non-null at construction, since isSingleAudio is called on it there; afterwards
     * setEntity may replace it, and isPlaying and loadAudio return early while it is null.
     */
    public RecordCardEntity entity;

    public final PlayerListener listener;

    public final WavFileRecovery helper;


    public RecordTransPlayer(ComponentActivity activity, RecordCardEntity entity, PlayerListener listener) {
        this.activity = activity;
        this.entity = entity;
        this.listener = listener;
        this.helper = new WavFileRecovery();
        // ViewModelProvider calls the factory only when the activity's store holds no instance of
        // the requested class, so a recreated player reuses the existing view model; each factory
        // ignores modelClass and builds the class picked by isSingleAudio, passing "_trans".
        this.viewModel = entity.isSingleAudio() ?
                new ViewModelProvider(activity, new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        AppLogger.logDebug("RecordTransDetailAudioPlayer", "create modelClass=" + modelClass + ", entity" + ".isSingleAudio=" + entity.isSingleAudio());
                        return (T) new SinglePlayerViewModel(activity, "_trans");
                    }
                }).get(SinglePlayerViewModel.class) :
                new ViewModelProvider(activity, new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        AppLogger.logDebug("RecordTransDetailAudioPlayer", "create modelClass=" + modelClass + ", entity" +
                                ".isSingleAudio=" + entity.isSingleAudio());
                        return (T) new DoublePlayerViewModel(activity, "_trans");
                    }
                }).get(DoublePlayerViewModel.class);
        // Observing with the activity as lifecycle owner ties all three subscriptions to its
        // lifecycle.
        observeViewModel();
    }

    public final void observeViewModel() {
        viewModel.getPlaybackState().observe(activity, this::onPlaybackStateChanged);
        viewModel.getPosition().observe(activity, this::onPositionUpdate);
        viewModel.getDuration().observe(activity, this::onDurationUpdate);
    }

    private void onDurationUpdate(Long duration) {
        // Ignored unless checkAllowedState accepts the last state; otherwise the stored position
        // (0 if unset) and the new duration go to listener.onError.
        if (!AbsPlayerViewModel.checkAllowedState(playbackState)) {
            return;
        }
        Long value = viewModel.getPosition().getValue();
        listener.onError(value == null ? 0 : value.intValue(), duration.intValue());
    }

    private void onPositionUpdate(Long position) {
        if (!AbsPlayerViewModel.checkAllowedState(playbackState)) {
            return;
        }
        // Pairs the new position with the stored duration, using 0 while no duration has been
        // published.
        Long value = viewModel.getDuration().getValue();
        listener.onError(position.intValue(), value == null ? 0 : value.intValue());
    }

    private void onPlaybackStateChanged(Integer state) {
        // Stored before dispatch so the later position and duration callbacks are gated by the new
        // state.
        playbackState = state;
        AppLogger.logError("RecordTransDetailAudioPlayer",
                "onPlaybackStateChanged state=" + PlaybackController.stateName(state));
        switch (state) {
            case 3:
                listener.onComplete(null);
                break;

            // State 4 also clears playWhenReady and seeks to 0, so the next play starts from the
            // beginning.
            case 4:
                listener.onStart(null);
                viewModel.setPlayWhenReady(false);
                viewModel.seekTo(0);
                HeadsetNotificationManager.getInstance().updateRecordRemoteView(activity, entity, false);
                break;


            // Only state 5 passes true to the notification update; 4, 6 and 7 pass false, and 3
            // and unlisted states leave the notification untouched.
            case 5:
                listener.onStopped(null);
                HeadsetNotificationManager.getInstance().updateRecordRemoteView(activity, entity, true);
                break;


            case 6:
                listener.onPause(null);
                HeadsetNotificationManager.getInstance().updateRecordRemoteView(activity, entity, false);
                break;


            case 7:
                listener.onProgress(null, 0, 0);
                HeadsetNotificationManager.getInstance().updateRecordRemoteView(activity, entity, false);
                break;
        }
    }

    /**
     * Truncated to int; 0 while no position has been published.
     */
    public int getCurrentPosition() {
        Long value = viewModel.getPosition().getValue();
        AppLogger.logDebug("RecordTransDetailAudioPlayer",
                "getCurrentPosition：value=" + DateUtil.formatDurationMs(value == null ? 0 : value.intValue()));
        return value == null ? 0 : value.intValue();
    }

    public int getDuration() {
        Long value = viewModel.getDuration().getValue();
        AppLogger.logDebug("RecordTransDetailAudioPlayer",
                "getDuration：duration=" + DateUtil.formatDurationMs(value == null ? 0 : value.intValue()));
        return value == null ? 0 : value.intValue();
    }

    /**
     * True only when an entity is set and the last observed state is 5.
     */
    public boolean isPlaying() {
        if (entity == null) {
            return false;
        }
        return playbackState == 5;
    }

    public void loadAudio() {
        if (entity == null) {
            return;
        }
        String micTransAudioPath = entity.getMicTransAudioPath();
        String spkTransAudioPath = entity.getSpkTransAudioPath();

        AppLogger.logError("RecordTransDetailAudioPlayer", "mic path:"+micTransAudioPath);
        AppLogger.logError("RecordTransDetailAudioPlayer", "speaker path:"+spkTransAudioPath);
        // Single-audio cards use only the speaker path; the mic path is ignored.
        if (entity.isSingleAudio()) {
            File file = new File(spkTransAudioPath);
            // A file counts as usable only if it exists and is larger than 44 bytes; otherwise the
            // sibling with the other extension is tried.
            if (file.exists() && file.length() > 44) {
                this.helper.recover(entity.getSpkTransAudioPath());
                viewModel.loadSingleAudio(spkTransAudioPath);
            } else {
                // Replaces the last three characters, e.g. "/rec/a.wav" becomes "/rec/a.mp3" and
                // the reverse; any other extension is kept, so the same file is checked again.
                if (spkTransAudioPath.endsWith("wav")) {
                    spkTransAudioPath = spkTransAudioPath.substring(0, spkTransAudioPath.length() - 3) + "mp3";
                } else if (spkTransAudioPath.endsWith("mp3")) {
                    spkTransAudioPath = spkTransAudioPath.substring(0, spkTransAudioPath.length() - 3) + "wav";
                }
                File otherFormatFile = new File(spkTransAudioPath);

                // When the alternate exists, the entity and database are updated first so later
                // loads open it directly; if neither exists nothing is loaded, yet playWhenReady
                // is still cleared below.
                if (otherFormatFile.exists()) {
                    AppLogger.logVerbose("RecordTransDetailAudioPlayer", "!!!!!!音频格式变换后存在：" + spkTransAudioPath);
                    entity.setSpkTransAudioPath(spkTransAudioPath);
                    new RecordCardDbHelper(BaseApp.getAppContext()).updateSpkTransPath(entity);
                    this.helper.recover(entity.getSpkTransAudioPath());
                    viewModel.loadSingleAudio(spkTransAudioPath);
                }
            }
        } else {
            // Double mode checks only the mic file; the speaker path reaches loadDoubleAudio
            // unchecked, and an empty mic path is passed on as it is.
            if (!TextUtils.isEmpty(micTransAudioPath)) {
                File file = new File(micTransAudioPath);
                if (file.exists() && file.length() > 44) {
                    this.helper.recover(entity.getMicTransAudioPath());
                } else {
                    AppLogger.logError("RecordTransDetailAudioPlayer", "mic file not exist or broken:");
                    if (micTransAudioPath.endsWith("wav")) {
                        micTransAudioPath = micTransAudioPath.substring(0, micTransAudioPath.length() - 3) + "mp3";
                    } else if (micTransAudioPath.endsWith("mp3")) {
                        micTransAudioPath = micTransAudioPath.substring(0, micTransAudioPath.length() - 3) + "wav";
                    }
                    File otherFormatFile = new File(micTransAudioPath);

                    if (otherFormatFile.exists()) {
                        AppLogger.logVerbose("RecordTransDetailAudioPlayer", "!!!!!音频格式变换后存在：" + micTransAudioPath);
                        entity.setMicTransAudioPath(micTransAudioPath);
                        new RecordCardDbHelper(BaseApp.getAppContext()).updateSpkTransPath(entity);
                        this.helper.recover(entity.getMicTransAudioPath());
                    }
                }
            }

            // Runs even when neither mic candidate exists, passing the last candidate path tried.
            viewModel.loadDoubleAudio(micTransAudioPath, spkTransAudioPath);
        }
        // Loading never starts playback; play or requestPlay has to follow.
        viewModel.setPlayWhenReady(false);
    }

    public void pauseAudio() {
        AppLogger.logError("RecordTransDetailAudioPlayer", "pauseAudio");
        viewModel.pause();
    }

    public void requestPlay() {
        // The delayed play is posted to the main looper through a Handler that is not kept, so it
        // cannot be cancelled here; without relaxation audio playing, play runs at once.
        if (RelaxManager.getInstance().isPlaying()) {
            RelaxManager.getInstance().stopAllPlayback();
            // 先停止放松音频，延迟后再播放
            new Handler(Looper.getMainLooper()).postDelayed(this::play, 500);
        } else {
            play();
        }
    }

    public final void play() {
        viewModel.play();
    }

    public void seekTo(int position){
        viewModel.seekTo(position);
    }


    public void setPlaybackSpeed(float speed){
        viewModel.setPlaybackSpeed(speed);
    }


    /**
     * Replacing the entity neither reloads audio nor changes the view model type picked at
     * construction; loadAudio has to run again for the new paths.
     */
    public void setEntity(RecordCardEntity entity) {
        this.entity = entity;
    }
}
