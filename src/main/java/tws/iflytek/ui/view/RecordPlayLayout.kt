/*
 * Wraps an inflated record-playback layout made of a content row, a play icon that can show Lottie
 * animations, a time label and a progress view. Taps on the row and the icon become view-type
 * codes sent to one listener, and taps on the progress view are forwarded by position. Touch
 * handling watches for a mostly vertical drag and reports its direction as a swipe. Setters that
 * change views run through runOnUiThread. Listener setters replace stored lambdas, which default
 * to no-ops or null, so events that arrive before registration are dropped.
 */
package tws.iflytek.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import kotlin.math.abs
import log.AppLogger
import tws.iflytek.databinding.LayoutRecordPlayBinding
import tws.iflytek.headset.R
import tws.iflytek.support.ktx.disableWithAlpha
import tws.iflytek.support.ktx.enableWithAlpha
import tws.iflytek.support.ktx.runOnUiThread
import tws.iflytek.support.ktx.setClickListener

class RecordPlayLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

  companion object {
    /**
     * Codes handed to the view click listener: the play icon reports 0 and the content row reports
     * 2.
     */
    private const val VIEW_TYPE_RECORD_ICON = 0
    private const val VIEW_TYPE_RECORD_CONTENT = 2

    private const val TAG = "RecordPlayLayout"
    /**
     * Writes at debug level with the throwable attached, and skips empty messages.
     */
    private fun logWarning(msg: String, ex: Throwable?) {
      if (TAG.isNotEmpty() && msg.isNotEmpty()) {
        AppLogger.logDebugThrowable(TAG, msg, ex)
      }
    }

    private fun logError(msg: String, ex: Throwable?) {
      if (TAG.isNotEmpty() && msg.isNotEmpty()) {
        AppLogger.logErrorThrowable(TAG, msg, ex)
      }
    }

    /** 调试名称 */
    private fun viewTypeName(viewType: Int): String {
      // Any other code becomes "unknown type: n", so dispatchViewClick can log any int.
      return when (viewType) {
        VIEW_TYPE_RECORD_ICON -> "VIEW_TYPE_RECORD_ICON"
        VIEW_TYPE_RECORD_CONTENT -> "VIEW_TYPE_RECORD_CONTENT"
        else -> "unknown type: $viewType"
      }
    }
  }

  /**
   * attachToRoot is true, so the inflated children sit directly under this ConstraintLayout.
   */
  private val binding = LayoutRecordPlayBinding.inflate(LayoutInflater.from(context), this, true)
  private var viewClickListener: (viewType: Int) -> Unit = {}
  private var recordPlayClickListener: (position: Int) -> Unit = {}
  private var swipeListener: ((isSwipeUp: Boolean) -> Unit)? = null

  /**
   * Minimum movement in pixels before a move counts as a drag. Intercept and touch handling both
   * use it.
   */
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  private var downX = 0f
  private var downY = 0f
  /**
   * Set once a vertical drag is recognised. It is reset on ACTION_DOWN, on UP after a drag and on
   * CANCEL.
   */
  private var isDragging = false

  /**
   * Each step is wrapped on its own, so a failure while measuring the label does not stop the
   * listeners from being attached. Failures are only logged.
   */
  init {
    runCatching { fixTimeTextWidth() }
      .onFailure { logError("initView error", it) }
    runCatching { this.initListeners() }
      .onFailure { logError("initListener error", it) }
  }

  private fun onClRecordClick(view: View) {
    dispatchViewClick(VIEW_TYPE_RECORD_CONTENT)
  }

  private fun onIvPlayClick(view: View) {
    dispatchViewClick(VIEW_TYPE_RECORD_ICON)
  }

  fun setRecordVisibility(isVisibility: Boolean) {
    // The flag is inverted for the row: true hides the content row and shows the progress view,
    // and false does the reverse.
    binding.clRecord.visibility = if (isVisibility) View.GONE else View.VISIBLE
    binding.recordPlay.visibility = if (isVisibility) View.VISIBLE else View.GONE
  }

  private fun initListeners() {
    binding.clRecord.setClickListener {
      onClRecordClick(it)
    }

    binding.ivPlay.setClickListener {
      onIvPlayClick(it)
    }

    binding.recordPlay.setOnViewClickListener { position ->
      recordPlayClickListener(position)
    }
  }

  /** 根据固定长度的文本设置计时文本的最小宽度 */
  private fun fixTimeTextWidth() {
    // The label is given the width of an eight-character time pattern, so it keeps a steady size
    // while the shown time changes within that pattern.
    val minWidth = binding.tvTime.paint.measureText("00:00:00").toInt()
    binding.tvTime.setMinWidth(minWidth)
  }

  /** 播放进度条是否显示 */
  fun isRecordPlayVisible(): Boolean = binding.recordPlay.isVisible

  /** 分发控件的点击事件 */
  fun dispatchViewClick(viewType: Int) {
    // This method is public, so code can also fake a tap. For example, dispatchViewClick(2) logs
    // VIEW_TYPE_RECORD_CONTENT and passes 2 to the listener.
    logWarning("点击了: ${viewTypeName(viewType)}", null)
    viewClickListener(viewType)
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    when (ev.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        downX = ev.x
        downY = ev.y
        isDragging = false
      }
      MotionEvent.ACTION_MOVE -> {
        if (!isDragging) {
          val diffX = abs(ev.x - downX)
          val diffY = abs(ev.y - downY)
          // A vertical move wins only when it passes the slop and is more than 1.5 times the
          // horizontal move. With a slop of 16, dy 30 and dx 15 gives 30 > 22.5, so it intercepts.
          // With dy 30 and dx 25, 30 < 37.5, so the children keep the event.
          if (diffY > touchSlop && diffY > diffX * 1.5f) {
            // 竖直滑动超过阈值，拦截
            isDragging = true
            // This stops ancestors from taking the gesture. Returning true sends the rest of the
            // stream to this view's onTouchEvent.
            parent?.requestDisallowInterceptTouchEvent(true)
            return true
          }
        }
      }
    }
    return super.onInterceptTouchEvent(ev)
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    when (ev.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        downX = ev.x
        downY = ev.y
        isDragging = false
        // Returning true claims the stream, so MOVE and UP still arrive here when no child
        // consumes the down.
        super.onTouchEvent(ev)
        return true
      }
      MotionEvent.ACTION_MOVE -> {
        if (!isDragging) {
          val diffX = abs(ev.x - downX)
          val diffY = abs(ev.y - downY)
          if (diffY > touchSlop && diffY > diffX * 1.5f) {
            // 竖直滑动超过阈值
            isDragging = true
            parent?.requestDisallowInterceptTouchEvent(true)
          }
        }
        if (isDragging) {
          // 已在拖动状态
          return true
        }
      }
      MotionEvent.ACTION_UP -> {
        if (isDragging) {
          // The difference is signed. For example, a down at y 200 and an up at y 150 gives -50,
          // which is reported as a swipe up.
          val diffY = ev.y - downY
          if (abs(diffY) > touchSlop) {
            val isSwipeUp = diffY < 0
            logWarning("滑动: ${if (isSwipeUp) "上" else "下"}", null)
            swipeListener?.invoke(isSwipeUp)
          }
          isDragging = false
          // Releases the parent lock taken when the drag began.
          parent?.requestDisallowInterceptTouchEvent(false)
          return true
        }
      }
      MotionEvent.ACTION_CANCEL -> {
        isDragging = false
        parent?.requestDisallowInterceptTouchEvent(false)
      }
    }
    return super.onTouchEvent(ev)
  }

  /**
   * Loops the asset from its start with no limit. setPlayState uses this for the loading
   * animation.
   */
  fun setLottie(assetName: String) = runOnUiThread {
    binding.ivPlay.setAnimation(assetName)
    binding.ivPlay.repeatCount = LottieDrawable.INFINITE
    binding.ivPlay.repeatMode = LottieDrawable.RESTART
    binding.ivPlay.playAnimation()
  }

  fun setMarks(marks: List<MarkInfo>) {
    binding.recordPlay.setMarks(marks)
  }

  fun setOnRecordPlayClickListener(listener: (position: Int) -> Unit) {
    recordPlayClickListener = listener
  }

  fun setOnSwipeListener(listener: (isSwipeUp: Boolean) -> Unit) {
    swipeListener = listener
  }

  fun setOnViewClickListener(listener: (viewType: Int) -> Unit) {
    viewClickListener = listener
  }

  fun setText(text: CharSequence) = runOnUiThread {
    binding.tvTime.text = text
  }

  fun setCachedProgress(progress: Int) = runOnUiThread {
    binding.recordPlay.setCachedProgress(progress)
  }

  fun setImageView(@DrawableRes resId: Int) = runOnUiThread {
    binding.ivPlay.setImageResource(resId)
  }

  fun setIsAiPlaying(isAiPlay: Boolean) = runOnUiThread {
    binding.recordPlay.setIsAiPlaying(isAiPlay)
  }

  fun setIsPlaying(isPlaying: Boolean) = runOnUiThread {
    // Shows the pause icon while playing and the play icon otherwise.
    setImageView(when {
      isPlaying -> R.drawable.ic_record_pause
      else -> R.drawable.ic_record_play
    })
    binding.recordPlay.setIsPlaying(isPlaying)
  }

  fun setMax(max: Int) = runOnUiThread {
    binding.recordPlay.setMax(max)
  }

  fun setPlaySpeed(speed: Float) = runOnUiThread {
    binding.recordPlay.setPlaySpeed(speed)
  }

  fun setPlayState(state: Int) = runOnUiThread {
    when (state) {
      // State 2 loops the loading animation on the icon and disables the row. Any other state only
      // re-enables the row and leaves the icon unchanged.
      2 -> {
        setLottie("lottie/anim_detail_loading_.json")
        binding.clRecord.disableWithAlpha()
      }
      else -> {
        binding.clRecord.enableWithAlpha()
      }
    }
  }

  fun setProgress(progress: Int) = runOnUiThread {
    binding.recordPlay.setProgress(progress)
  }

  fun setProgressChangeListener(listener: ProgressView.ProgressListener?) = runOnUiThread {
    binding.recordPlay.setProgressChangeListener(listener)
  }
}
