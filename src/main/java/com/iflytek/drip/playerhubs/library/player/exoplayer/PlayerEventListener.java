/*
 * Receives ExoPlayer's event callbacks for one DefaultExoPlayer and turns them into that owner's
 * playback state and play event listener calls. It goes through DefaultExoPlayer's static
 * accessors rather than keeping state of its own. Errors set the ERROR state and forward the error
 * type, and reaching the end sets COMPLETED. Buffering, ready and processed seeks map to the
 * listener's buffering, prepared and seek-complete callbacks, and the remaining callbacks only
 * log. Each listener call is skipped when the owner currently has no listener.
 */
package com.iflytek.drip.playerhubs.library.player.exoplayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.iflytek.drip.playerhubs.library.player.PlaybackState;
import com.iflytek.drip.playerhubs.library.utils.SimpleLogger;

public class PlayerEventListener implements Player.EventListener {

    /**
     * The player whose state and listener every callback reads or updates.
     */
    private final DefaultExoPlayer owner;

    public PlayerEventListener(DefaultExoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        SimpleLogger.logD("onLoadingChanged(): " + isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        SimpleLogger.logD("onPlaybackParametersChanged()");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // State is set before the listener hears of the error, so a listener that reads the state
        // sees ERROR. Types outside the three logged cases are not logged but still reach the
        // listener.
        DefaultExoPlayer.setPlaybackState(owner, PlaybackState.ERROR);
        switch (error.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                SimpleLogger.logD("onPlayerError(): " + error.getSourceException());
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                SimpleLogger.logD("onPlayerError(): " + error.getRendererException());
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                SimpleLogger.logD("onPlayerError(): " + error.getUnexpectedException());
                break;
        }
        if (DefaultExoPlayer.getListener(owner) != null) {
            DefaultExoPlayer.getListener(owner).onError(error.type);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        SimpleLogger.logD("onPlayerStateChanged() playWhenReady: " + playWhenReady + " playbackState: " + playbackState);
        // Only the playback state selects the branch; playWhenReady matters just for READY.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                if (DefaultExoPlayer.getListener(owner) != null) {
                    DefaultExoPlayer.getListener(owner).onBufferingStart();
                }
                break;
            case Player.STATE_ENDED:
                // COMPLETED is recorded before onCompleted, so the listener observes the final
                // state.
                DefaultExoPlayer.setPlaybackState(owner, PlaybackState.COMPLETED);
                if (DefaultExoPlayer.getListener(owner) != null) {
                    DefaultExoPlayer.getListener(owner).onCompleted();
                }
                break;
            case Player.STATE_IDLE:
                break;
            // onBufferingEnd fires on every READY, even without a preceding buffering callback.
            // onPrepared fires each time READY arrives with playWhenReady true, so it can repeat
            // after a rebuffer, while a paused player reaching READY gets none.
            case Player.STATE_READY:
                if (DefaultExoPlayer.getListener(owner) != null) {
                    DefaultExoPlayer.getListener(owner).onBufferingEnd();
                }
                if (playWhenReady) {
                    if (DefaultExoPlayer.getListener(owner) != null) {
                        DefaultExoPlayer.getListener(owner).onPrepared();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        SimpleLogger.logD("onPositionDiscontinuity(): " + reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        SimpleLogger.logD("onRepeatModeChanged(): " + repeatMode);
    }

    /**
     * Runs once ExoPlayer has finished handling a seek, which is the moment onSeekComplete reports
     * to the listener.
     */
    @Override
    public void onSeekProcessed() {
        SimpleLogger.logD("onSeekProcessed()");
        if (DefaultExoPlayer.getListener(owner) != null) {
            DefaultExoPlayer.getListener(owner).onSeekComplete();
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        SimpleLogger.logD("onShuffleModeEnabledChanged(): " + shuffleModeEnabled);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        SimpleLogger.logD("onTimelineChanged()");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        SimpleLogger.logD("onTracksChanged()");
    }
}
