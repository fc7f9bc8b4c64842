/*
 * Wraps a RecordPlayLayout so callers can set listeners, play state and playback status without
 * touching the view directly. The init block registers forwarding lambdas on the view once. Each
 * lambda reads its listener field at call time, so setters called later replace the handler
 * without registering again. setPlayState and updatePlayStatus share playState and the last
 * PlayStatus: a state change replays the cached status, so the progress, time text, buffer and
 * play icon follow the new state. pause reuses the play/pause click path with type 2 instead of
 * calling a player.
 */
package tws.iflytek.ui.view

import android.view.View
import export.PlayStatus
import log.AppLogger
import player.PlaybackController
import tws.iflytek.support.ktx.setThrottledClickListener

class RecordPlayLayoutViewController(private val view: RecordPlayLayout) {

    init {
        view.setOnViewClickListener { type ->
            viewClickListener.invoke(type)
        }
        view.setOnRecordPlayClickListener { type ->
            recordPlayClickListener.invoke(type)
        }
        view.setThrottledClickListener {
            clickListener()
        }
        view.setOnSwipeListener { swipe ->
            swipeListener?.invoke(swipe)
        }
    }

    /**
     * Guards show so the view's visibility is set only on the first call; nothing here sets it
     * back to false, so later calls do nothing.
     */
    private var visible = false

    @Synchronized
    fun show() {
        if (!visible) {
            visible = true
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Last status passed to updatePlayStatus; while it is still null, setPlayState skips the
     * refresh.
     */
    private var playStatus: PlayStatus? = null

    fun setMarks(marks: List<MarkInfo>) {
        view.setMarks(marks)
    }

    private var recordPlayClickListener: (type: Int) -> Unit = {}
    private var swipeListener: ((Boolean) -> Unit)? = null
    private var viewClickListener: (type: Int) -> Unit = {}

    fun setOnRecordPlayClickListener(clickListener: (type: Int) -> Unit) {
        this.recordPlayClickListener = clickListener
    }

    fun setOnSwipeListener(swipeListener: (Boolean) -> Unit) {
        this.swipeListener = swipeListener
    }

    fun setOnViewClickListener(clickListener: (type: Int) -> Unit) {
        this.viewClickListener = clickListener
    }

    private var clickListener: () -> Unit = {}

    fun setOnClickListener(clickListener: () -> Unit) {
        this.clickListener = clickListener
    }

    /**
     * Starts at 1, one of the two states in which updatePlayStatus leaves the progress alone, so
     * status updates change nothing until setPlayState moves to another state.
     */
    private var playState = 1

    fun setPlayState(state: Int) {
        // Logs the old and new state names on every call, even when they are equal, at debug level
        // despite the method name.
        logger.logError("${PlaybackController.stateName(playState)}${PlaybackController.stateName(state)}")
        if (state != playState) {
            this.playState = state
            view.setPlayState(state)
        }
        playStatus?.let { updatePlayStatus(it) }
    }

    fun updatePlayStatus(playStatus: PlayStatus) {
        this.playStatus = playStatus
        // states 1 and 2 leave the progress display untouched
        if (
            playState == 1 ||
            playState == 2
        ) {
            return
        }
        // Duration, position and buffered position are narrowed with toInt before they reach the
        // view.
        view.setMax(playStatus.duration.toInt())
        view.setProgress(playStatus.currentPosition.toInt())
        view.setText(playStatus.formatTime())
        view.setCachedProgress(playStatus.bufferedPosition.toInt())
        view.setIsPlaying(playStatus.isEnded())
    }

    fun setText(text: CharSequence) {
        view.setText(text)
    }

    /**
     * Reports whether the record play row is visible, not what the player is doing; toggle flips
     * the row from this value.
     */
    fun isPlaying() = view.isRecordPlayVisible()

    fun setImage(path: Int) {
        view.setImageView(path)
    }

    fun setAiPlaying(isPlaying: Boolean) {
        view.setIsAiPlaying(isPlaying)
    }

    fun setPlaySpeed(speed: Float) {
        view.setPlaySpeed(speed)
    }

    fun setProgressChangeListener(progressChangeListener: ProgressView.ProgressListener?) {
        view.setProgressChangeListener(progressChangeListener)
    }

    fun toggle() {
        view.setRecordVisibility(!isPlaying())
    }

    /** Hides the progress bar and shows the record row again. */
    fun collapse() {
        view.setRecordVisibility(false)
    }

    /**
     * Pauses through the play/pause button's path (type 2), which toggles, so only while the last
     * status says playing.
     */
    fun pause() {
        // Fires the type 2 click only when the cached status's isEnded returns true; with no
        // status yet, null compares unequal to true and nothing happens.
        if (playStatus?.isEnded() == true) {
            recordPlayClickListener.invoke(2)
        }
    }

    private class Logger {

        fun logError(message: String, throwable: Throwable? = null) {
            if (TAG.isNotEmpty() && message.isNotEmpty()) {
                AppLogger.logDebugThrowable(TAG, message, throwable)
            }
        }
    }

    companion object {

        private const val TAG = "RecordPlayLayoutViewController"
        private val logger = Logger()
    }
}
