/*
 * A custom ConstraintLayout that inflates its playback controls and turns user input into
 * callbacks. Each button click is throttled and reported through dispatchViewClick as an integer
 * code from 0 to 4. The code is logged by name before the single viewClickListener receives it.
 * Progress bar events pass through one fixed adapter object to whatever ProgressListener is stored
 * at that moment, so that listener can be replaced or set to null at any time. The other setters
 * push values straight into the inflated bindings.
 */
package tws.iflytek.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import log.AppLogger
import ranges.NumberUtil
import tws.iflytek.databinding.ViewRecordPlayBinding
import tws.iflytek.headset.R
import tws.iflytek.support.ktx.setThrottledClickListener

class RecordPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this view
     * during construction.
     */
    private val binding =
        ViewRecordPlayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Public, so callers can trigger a button's path by its code; unknown codes are still
     * forwarded and are only logged as unknown.
     */
    fun dispatchViewClick(type: Int) {
        logger.warn(logger.viewTypeName(type))
        viewClickListener.invoke(type)
    }

    // view type codes, named in viewTypeName
    fun initListeners() {
        // The codes do not follow button order (play is 2, rewind is 1), so check viewTypeName
        // when adding or changing one.
        binding.aiPlay.setThrottledClickListener { aiPlay ->
            dispatchViewClick(0)
        }
        binding.ivPlay.setThrottledClickListener { play ->
            dispatchViewClick(2)
        }
        binding.ivRewind.setThrottledClickListener {
            dispatchViewClick(1)
        }
        binding.ivFastForward.setThrottledClickListener {
            dispatchViewClick(3)
        }
        binding.ivSpeed.setThrottledClickListener {
            dispatchViewClick(4)
        }

        // The adapter is installed once, and each callback reads progressChangeListener when the
        // event happens; a null listener drops the event.
        binding.progress.setProgressChangeListener(object : ProgressView.ProgressListener {
            override fun onProgressChanged(progress: Int) {
                progressChangeListener?.onProgressChanged(progress)
            }

            override fun onTrackingStart() {
                progressChangeListener?.onTrackingStart()
            }

            override fun onTrackingStop() {
                progressChangeListener?.onTrackingStop()
            }

            override fun onMarkSelected(markTime: Long) {
                progressChangeListener?.onMarkSelected(markTime)
            }
        })
    }

    private var progressChangeListener: ProgressView.ProgressListener? = null
    private var viewClickListener: (type: Int) -> Unit = {}

    /**
     * Holds the last speed, clamped to the range 0.25 to 2.0.
     */
    private var playSpeed = 1.0f

    fun setMarks(marks: List<MarkInfo>) {
        binding.progress.setMarks(marks)
    }

    fun setOnViewClickListener(viewClickListener: (type: Int) -> Unit) {
        this.viewClickListener = viewClickListener
    }

    fun setPlaySpeed(speed: Float) {
        this.playSpeed = NumberUtil.clamp(speed, 0.25f, 2.0f)
        // The icon is chosen from the unclamped argument by exact float equality. Values such as
        // 1.75f or 3.0f match no branch and leave the previous icon in place.
        when (speed) {
            0.25f -> binding.ivSpeed.setImageResource(R.drawable.ic_speed_0_25)
            0.5f -> binding.ivSpeed.setImageResource(R.drawable.ic_speed_0_5)
            0.75f -> binding.ivSpeed.setImageResource(R.drawable.ic_speed_0_75)
            1.0f -> binding.ivSpeed.setImageResource(R.drawable.ic_speed_1_0)
            1.25f -> binding.ivSpeed.setImageResource(R.drawable.ic_speed_1_25)
            1.5f -> binding.ivSpeed.setImageResource(R.drawable.ic_speed_1_5)
            2.0f -> binding.ivSpeed.setImageResource(R.drawable.ic_speed_2_0)
        }
    }

    fun setCachedProgress(cached: Int) {
        binding.progress.setSecondaryProgress(cached)
    }

    fun setIsAiPlaying(isPlaying: Boolean) {
        binding.aiPlay.isSelected = isPlaying
    }

    fun setIsPlaying(isPlaying: Boolean) {
        binding.ivPlay.setImageResource(
            if (isPlaying) R.drawable.ic_record_pause else R.drawable.ic_record_play
        )
    }

    fun setMax(max: Int) {
        binding.progress.setMax(max)
    }

    fun setProgress(progress: Int) {
        binding.progress.setProgress(progress)
    }

    fun setProgressChangeListener(progressChangeListener: ProgressView.ProgressListener?) {
        this.progressChangeListener = progressChangeListener
    }

    /**
     * Runs after the property initializers above, because Kotlin executes them in declaration
     * order, so binding and the listener fields exist when initListeners runs. Any exception is
     * logged instead of failing construction.
     */
    init {
        runCatching {
            initListeners()
        }.getOrElse {
            logger.logError("init error", it)
        }
    }

    private class Logger {

        fun logError(message: String, throwable: Throwable?) {
            // Delegates to the companion's shared Logger instance, which writes at error level.
            logger.error(message, throwable)
        }

        fun warn(message: String, throwable: Throwable? = null) {
            if (TAG.isNotEmpty() && message.isNotEmpty()) {
                AppLogger.logDebugThrowable(TAG, message, throwable)
            }
        }

        fun error(message: String, throwable: Throwable?) {
            if (TAG.isNotEmpty() && message.isNotEmpty()) {
                AppLogger.logErrorThrowable(TAG, message, throwable)
            }
        }

        /**
         * Maps the click codes used in initListeners to names, used only for logging.
         */
        fun viewTypeName(type: Int): String {
            return when (type) {
                0 -> "VIEW_TYPE_AI_PLAY"
                1 -> "VIEW_TYPE_REWIND"
                2 -> "VIEW_TYPE_RECORD_PLAY_OR_PAUSE"
                3 -> "VIEW_TYPE_RECORD_FAST_FORWARD"
                4 -> "VIEW_TYPE_RECORD_SPEED"
                else -> "unknown type: $type"
            }
        }
    }

    private companion object {

        val logger = Logger()

        const val TAG = "RecordPlayView"
    }
}
