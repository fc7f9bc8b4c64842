/*
 * Wraps a media3 Player behind PlaybackController and routes each playback command through a
 * Handler on one looper, so the player is only driven from that looper's thread. Public methods
 * log and queue a message, and PlayerHandler dispatches it through a weak reference to the
 * matching handle method, which calls the player. Player callbacks travel the other way: the
 * Player.Listener forwards them to the optional listener while keeping a local integer playback
 * state, position and duration. A runnable that reposts itself reports the position every 50 ms
 * while playing. The constructor builds the player at once, so commands can be queued as soon as
 * it returns.
 */
package player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import com.google.common.base.Throwables
import com.garritia.simple_player.datasource.CustomDataSource
import logging.Logger
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * If the given data source factory is not a CustomDataSource, it is ignored and a new
 * CustomDataSource is built from context. The tag is appended to the log tag and to the instance
 * name.
 */
open class BasePlayer @JvmOverloads constructor(
    private val context: Context,
    useMediaSession: Boolean,
    private val listener: PlaybackController.PlayerListener?,
    tag: String,
    dataSource: DataSource.Factory? = null,
) : PlaybackController {
    /**
     * Its progress listener and close() are always wired up, but it only feeds the player when
     * CustomDataSource.cacheEnabled is true while initPlayer runs.
     */
    private val dataSource: CustomDataSource
    /**
     * Readable from outside but assigned only in initPlayer; the handle methods check it for null
     * before calling it.
     */
    var exoPlayer: Player? = null
        private set
    private var mediaSession: MediaSession? = null
    private val logTag: String
    private val instanceName: String
    private val handler: PlayerHandler
    /**
     * Local state, separate from the player's own. It starts at 1 and becomes 5 while playing, 6
     * when playing stops outside ended or seek, 7 on error and 8 after a seek discontinuity.
     * Otherwise it follows onPlaybackStateChanged.
     */
    private var playbackState: Int
    private var positionMs: Long
    private var durationMs: Long
    private val positionUpdater: Runnable
    private val playerListener: Player.Listener

    init {
        this.dataSource = (dataSource as? CustomDataSource) ?: CustomDataSource(context)
        this.positionUpdater = object : Runnable {
            public override fun run() {
                // Returning here ends the 50 ms loop; onIsPlayingChanged(true) posts the runnable
                // again.
                if (!exoPlayer!!.isPlaying()) {
                    return
                }
                notifyPosition()
                // Because it reposts itself, the listener gets about 20 position updates per
                // second while playing.
                handler.postDelayed(this, 50L)
            }
        }
        this.playerListener = object : Player.Listener {
            public override fun onPlaybackStateChanged(state: Int) {
                Logger.info(logTag, "onPlaybackStateChanged: playbackState=" + PlaybackController.stateName(state))
                // The external listener always sees the raw player state, even while the local
                // state is held at 8.
                listener?.onPlaybackStateChanged(state)
                // While seeking (8), the player's own state changes are not forwarded
                if (playbackState != 8) {
                    setPlaybackState(state)
                }
                when (state) {
                    // The position read is posted, so it runs as its own message on the handler's
                    // looper rather than inside this callback.
                    Player.STATE_READY -> handler.post(Runnable { notifyPosition() })

                    Player.STATE_ENDED -> {
                        // On end, the position is reset to 0 and reported with the last known
                        // duration, without querying the player.
                        positionMs = 0L
                        listener?.onPositionChanged(positionMs, durationMs)
                    }
                }
            }

            public override fun onPlayerError(error: PlaybackException) {
                Logger.error(logTag, "onPlayerError: " + Throwables.getStackTraceAsString(error))
                listener?.onPlayerError(error)
                // State 7 can be replaced by a later onPlaybackStateChanged, unless the local
                // state is 8.
                setPlaybackState(7)
            }

            public override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                Logger.info(
                    logTag,
                    String.format(
                        Locale.getDefault(),
                        "onPositionDiscontinuity: old=%s -> new=%s, reason=%d",
                        oldPosition.positionMs,
                        newPosition.positionMs, reason
                    )
                )
                listener?.onPositionDiscontinuity(oldPosition, newPosition, reason)
                // The position comes from the discontinuity itself, so the listener learns of a
                // jump before the next 50 ms tick.
                positionMs = newPosition.positionMs
                listener?.onPositionChanged(positionMs, durationMs)
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    // Only seek discontinuities enter state 8. It then blocks
                    // onPlaybackStateChanged and the not-playing branch from overwriting it, until
                    // playback resumes (5) or an error (7) arrives.
                    setPlaybackState(8)
                }
            }

            public override fun onIsPlayingChanged(isPlaying: Boolean) {
                listener?.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    setPlaybackState(5)
                    handler.post(positionUpdater)
                } else {
                    // When playing stops while the state is ended or seeking, that state is kept
                    // instead of being reported as 6.
                    if (playbackState != Player.STATE_ENDED && playbackState != 8) {
                        setPlaybackState(6)
                    }
                    handler.removeCallbacks(positionUpdater)
                }
            }
        }
        this.logTag = "BasePlayerImpl" + tag
        // The identity hash makes the name differ per instance, so two players in one package get
        // different MediaSession ids.
        val instanceName = logTag + "-" + context.getPackageName() + "@" + Integer.toHexString(hashCode())
        this.instanceName = instanceName
        // The handler uses the calling thread's looper if it has one, otherwise the main looper.
        // ExoPlayer.Builder picks its looper the same way by default, so player callbacks and
        // handled messages share a thread.
        val looper = if (Looper.myLooper() != null) Looper.myLooper() else Looper.getMainLooper()
        this.handler = PlayerHandler(this, looper!!)
        this.playbackState = 1
        this.positionMs = 0L
        // Duration starts at 0, because positionMs was just set to 0.
        this.durationMs = positionMs
        // Download speed reports from the data source are passed straight to the listener.
        this.dataSource.listener = CustomDataSource.ProgressListener { url, speed -> dispatchUrlSpeed(url, speed) }
        // Runs last, because it needs the handler, the listener and the data source already set.
        initPlayer(useMediaSession)
    }

    private fun dispatchUrlSpeed(url: String, speed: Float) {
        listener?.onUrlSpeed(url, speed)
    }

    public override fun setMediaItems(vararg mediaItems: MediaItem) {
        // The vararg array is copied into an ArrayList, because the handler only accepts an obj
        // that is a MutableList.
        handler.sendMessage(handler.obtainMessage(PlayerHandler.MSG_SET_MEDIA_ITEMS, ArrayList<MediaItem>(mediaItems.asList())))
    }

    private fun setPlaybackState(state: Int) {
        Logger.info(
            logTag,
            "setPlaybackState: 设置播放状态 " + PlaybackController.stateName(playbackState) + " ==> " + PlaybackController.stateName(state)
        )
        if (playbackState != state) {
            playbackState = state
        }
        // The listener is notified even when the state is unchanged, for example when state 8 is
        // set again on successive seeks.
        listener?.onPlaybackStateUpdated(state)
    }

    fun notifyPosition() {
        assertOnPlaybackThread()
        // Without a player, both values fall back to 0; with one, getDuration returns C.TIME_UNSET
        // until the duration is known.
        positionMs = if (exoPlayer != null) exoPlayer!!.getCurrentPosition() else 0L
        durationMs = if (exoPlayer != null) exoPlayer!!.getDuration() else 0L
        listener?.onPositionChanged(positionMs, durationMs)
    }

    public override fun setMediaItem(mediaItem: MediaItem) {
        setMediaItems(mediaItem)
    }

    public override fun setPlayWhenReady(playWhenReady: Boolean) {
        Logger.info(logTag, "setPlayWhenReady: " + playWhenReady)
        handler.sendMessage(handler.obtainMessage(PlayerHandler.MSG_SET_PLAY_WHEN_READY, playWhenReady))
    }

    public override fun pause() {
        // A Throwable is built only to log the caller's stack; the pause itself is queued.
        Logger.info(logTag, "pause, backtrack=" + Log.getStackTraceString(Throwable()))
        // The handler treats MSG_PAUSE as setPlayWhenReady(false) and does not stop the player.
        handler.sendEmptyMessage(PlayerHandler.MSG_PAUSE)
    }

    public override fun play() {
        Logger.info(logTag, "play, backtrack=" + Log.getStackTraceString(Throwable()))
        handler.sendEmptyMessage(PlayerHandler.MSG_PLAY)
    }

    public override fun release() {
        Logger.info(logTag, "release")
        // Release is queued behind earlier messages, so commands sent before it still run first.
        handler.sendEmptyMessage(PlayerHandler.MSG_RELEASE)
    }

    public override fun seekTo(positionMs: Long) {
        Logger.info(logTag, "seekTo: " + positionMs)
        handler.sendMessage(handler.obtainMessage(PlayerHandler.MSG_SEEK_TO, positionMs))
    }

    public override fun setPlaybackSpeed(speed: Float) {
        Logger.info(logTag, "setPlaybackSpeed: " + speed)
        handler.sendMessage(handler.obtainMessage(PlayerHandler.MSG_SET_PLAYBACK_SPEED, speed))
    }

    fun handleRelease() {
        Logger.info(logTag, "handleRelease")
        // The media session is released before the player it wraps.
        if (mediaSession != null) {
            mediaSession?.release()
            mediaSession = null
        }
        if (exoPlayer != null) {
            exoPlayer!!.release()
        }
        exoPlayer?.removeListener(playerListener)
        // Closing the data source also happens when the player is not using it.
        dataSource.close()
    }

    fun handleSeekTo(positionMs: Long) {
        Logger.info(logTag, "handleSeekTo: positionMs=" + positionMs)
        if (exoPlayer != null) {
            exoPlayer!!.seekTo(positionMs)
        }
    }

    fun handleSetMediaItems(mediaItems: List<MediaItem>) {
        // Playback is switched off before new items load, so a new list never starts by itself; a
        // later setPlayWhenReady(true) or play() is needed.
        handleSetPlayWhenReady(false)
        Logger.info(logTag, "handleSetMediaItems: mediaItems=" + mediaItems.size)
        if (exoPlayer != null) {
            exoPlayer!!.setMediaItems(mediaItems)
            // Prepare follows at once, so loading begins as soon as the items are set.
            exoPlayer!!.prepare()
        }
    }

    fun handleSetPlayWhenReady(playWhenReady: Boolean) {
        Logger.info(logTag, "handleSetPlayWhenReady: playWhenReady=" + playWhenReady)
        if (exoPlayer != null) {
            exoPlayer!!.setPlayWhenReady(playWhenReady)
        }
    }

    fun handleSetPlaybackSpeed(speed: Float) {
        Logger.info(logTag, "handleSetPlaybackSpeed: speed=" + speed)
        if (exoPlayer != null) {
            exoPlayer!!.setPlaybackSpeed(speed)
        }
    }

    fun handleStop() {
        Logger.info(logTag, "handleStop")
        if (exoPlayer != null) {
            exoPlayer!!.stop()
        }
    }

    fun initPlayer(useMediaSession: Boolean) {
        // cacheEnabled is read only here, once per instance; changing it later has no effect on an
        // existing player.
        if (CustomDataSource.cacheEnabled) {
            exoPlayer = ExoPlayer.Builder(context)
                .setMediaSourceFactory(DefaultMediaSourceFactory(dataSource))
                .build()
        } else {
            exoPlayer = ExoPlayer.Builder(context).build()
        }
        exoPlayer!!.addListener(playerListener)
        if (useMediaSession) {
            // A session is created only on request, with the instance name as its id.
            mediaSession = MediaSession.Builder(context, exoPlayer!!).setId(instanceName).build()
        }
    }

    fun assertOnPlaybackThread(): Boolean {
        // True when the current thread is the thread of the handler's looper.
        return Thread.currentThread() == handler.getLooper().getThread()
    }

    fun getListener(): PlaybackController.PlayerListener? {
        return listener
    }

    fun handlePlay() {
        exoPlayer!!.play()
    }

    private class PlayerHandler(player: BasePlayer, looper: Looper) : Handler(looper) {
        /**
         * Queued messages hold only a weak reference, so they do not keep the player alive;
         * messages for a collected player are dropped.
         */
        private val playerRef: WeakReference<BasePlayer?> = WeakReference<BasePlayer?>(player)

        public override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val player = playerRef.get() ?: return
            Logger.info(player.logTag, "handleMessage: msg= [" + getMessageName(msg.what) + "]")
            when (msg.what) {
                MSG_SET_MEDIA_ITEMS ->
                    if (msg.obj is MutableList<*>) {
                        // The cast is unchecked, so any MutableList that reaches this point is
                        // assumed to hold MediaItems.
                        playerRef.get()?.handleSetMediaItems(msg.obj as MutableList<MediaItem>)
                    }

                MSG_SET_PLAY_WHEN_READY -> playerRef.get()?.handleSetPlayWhenReady(msg.obj as Boolean)
                MSG_PLAY -> playerRef.get()?.handlePlay()
                MSG_PAUSE -> playerRef.get()?.handleSetPlayWhenReady(false)
                MSG_RELEASE -> playerRef.get()?.handleRelease()
                MSG_STOP -> playerRef.get()?.handleStop()
                MSG_SEEK_TO -> playerRef.get()?.handleSeekTo(msg.obj as Long)
                MSG_SET_PLAYBACK_SPEED -> playerRef.get()?.handleSetPlaybackSpeed(msg.obj as Float)
            }
        }

        companion object {
            /**
             * The codes are arbitrary but distinct; getMessageName turns them back into names for
             * logging.
             */
            val MSG_SET_MEDIA_ITEMS: Int = 7
            val MSG_SET_PLAY_WHEN_READY: Int = 8
            val MSG_PLAY: Int = 1
            val MSG_PAUSE: Int = 2
            val MSG_STOP: Int = 3
            val MSG_RELEASE: Int = 6
            val MSG_SEEK_TO: Int = 4
            val MSG_SET_PLAYBACK_SPEED: Int = 5
        }
    }

    companion object {
        /**
         * Maps a message code to its constant's name for log lines, and returns UNKNOWN for any
         * other code.
         */
        private fun getMessageName(what: Int): String {
            val msg: String
            when (what) {
                PlayerHandler.MSG_PLAY -> msg = "MSG_PLAY"
                PlayerHandler.MSG_PAUSE -> msg = "MSG_PAUSE"
                PlayerHandler.MSG_STOP -> msg = "MSG_STOP"
                PlayerHandler.MSG_SEEK_TO -> msg = "MSG_SEEK_TO"
                PlayerHandler.MSG_SET_PLAYBACK_SPEED -> msg = "MSG_SET_PLAYBACK_SPEED"
                PlayerHandler.MSG_RELEASE -> msg = "MSG_RELEASE"
                PlayerHandler.MSG_SET_MEDIA_ITEMS -> msg = "MSG_SET_MEDIA_ITEMS"
                PlayerHandler.MSG_SET_PLAY_WHEN_READY -> msg = "MSG_SET_PLAY_WHEN_READY"
                else -> msg = "UNKNOWN"
            }
            return msg
        }
    }
}
