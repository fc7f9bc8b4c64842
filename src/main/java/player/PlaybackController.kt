package player

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * Commands that BasePlayer and the player view models share. The states they report are the
 * media3 player states 1 to 4, then 5 playing, 6 paused, 7 error and 8 seeking.
 */
interface PlaybackController {
    fun setMediaItems(vararg mediaItems: MediaItem)

    fun setMediaItem(mediaItem: MediaItem)

    fun setPlayWhenReady(playWhenReady: Boolean)

    fun pause()

    fun play()

    fun release()

    fun seekTo(positionMs: Long)

    fun setPlaybackSpeed(speed: Float)

    /**
     * BasePlayer's callbacks; a listener overrides the ones it needs.
     */
    interface PlayerListener {
        fun onPlaybackStateChanged(state: Int) {}

        fun onPlaybackStateUpdated(state: Int) {}

        fun onPositionChanged(positionMs: Long, durationMs: Long) {}

        fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

        fun onIsPlayingChanged(isPlaying: Boolean) {}

        fun onPlayerError(error: PlaybackException) {}

        fun onUrlSpeed(url: String, speed: Float) {}
    }

    companion object {
        @JvmStatic
        fun stateName(state: Int): String = when (state) {
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_READY -> "READY"
            Player.STATE_ENDED -> "ENDED"
            5 -> "PLAYING"
            6 -> "PAUSED"
            7 -> "ERROR"
            8 -> "SEEKING"
            else -> "UNKNOWN($state)"
        }
    }
}
