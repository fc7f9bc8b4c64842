/*
 * Draws a horizontal seek bar whose values are treated as milliseconds, and turns touches into
 * seeks or mark taps. Values reach the view through setMax, setProgress and setSecondaryProgress,
 * or from XML attributes read once in init, and each change schedules a redraw. onDraw paints, in
 * order, the track, the secondary and primary bars, the marks clipped to the track's rounded
 * shape, the thumb, and then the elapsed and total time texts. Touch handling sets the dragging
 * flag, which thumbRectF, drawBars and drawProgressText read to pick larger or alternate styling.
 * One shared Paint is reused for every shape, so each step sets its own color and style first.
 */
package tws.iflytek.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import log.AppLogger
import tws.iflytek.R
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.support.ktx.onLayoutAction
import java.util.Locale
import kotlin.math.abs

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = tws.iflytek.headset.R.style.ProgressStyle
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Callbacks for touch results: onProgressChanged gets the clamped value after each seek step,
     * and onMarkSelected gets the tapped mark's start.
     */
    interface ProgressListener {
        fun onTrackingStart()
        fun onTrackingStop()
        fun onMarkSelected(pos: Long)
        fun onProgressChanged(progress: Int)
    }

    companion object {
        private const val TAG = "ProgressView"

        /**
         * Messages are dropped when empty, so callers can pass a blank string without producing a
         * log entry.
         */
        fun logWarn(msg: String, e: Throwable? = null) {
            if (TAG.isNotEmpty() && msg.isNotEmpty()) {
                AppLogger.logWarn(TAG, msg, e)
            }
        }

        private fun logError(msg: String, e: Throwable?) {
            if (TAG.isNotEmpty() && msg.isNotEmpty()) {
                AppLogger.error(TAG, msg, e)
            }
        }
    }

    /**
     * Only one listener is held at a time, and setting a new one replaces the previous one.
     */
    private var listener: ProgressListener? = null
    private val disallowSeek: Boolean

    // marks
    private val marks = mutableListOf<MarkInfo>()

    /**
     * A value of zero or less means the thumb falls back to a 4dp width when idle.
     */
    private var thumbWidth: Float = 0f

    /**
     * A value of zero or less means the thumb falls back to an 8dp width while dragging.
     */
    private var draggingThumbWidth: Float = 0f

    private var draggingTextSize: Float = 0f

    private var draggingTextColor: Int = 0

    private var draggingProgressColor: Int = 0

    /**
     * This is the gap on each side between the thumb and the time texts, and it falls back to 4dp
     * when zero.
     */
    private var textPadding: Float = 0f

    private var thumbStrokeColor: Int = 0

    private var thumbStrokeWidth: Float = 0f

    private var markHeight: Float = 0f

    private var markCornerRadius: Float = 0f

    private var markStrokeColor: Int = 0

    private var markStrokeWidth: Float = 0f

    /**
     * This path is reused for the track clip and then for each mark's outline, so it is rewound
     * before every use.
     */
    private val clipPath = Path()

    /**
     * The progress values and max share one unit, and the time text divides them by 1000, so they
     * are read as milliseconds.
     */
    private var max: Int = 100

    private var progress: Int = 0

    private var secondaryProgress: Int = 0


    private var hideHours: Boolean = false
    private var trackHeight = 0
    private var cornerRadius = 0
    private var thumbCornerRadius = 0
    private var progressColor = 0
    private var secondaryColor = 0
    private var markColor = 0
    private var trackColor = 0
    private var thumbColor = 0
    private var textColor = 0
    private var textSize = 0
    private var innerPadding = 0
    /**
     * This is the gap above and below the idle thumb, and onMeasure uses twice this value as the
     * content height.
     */
    private var thumbVerticalInset = 0

    private val paint: Paint = Paint()

    // draggable
    private var dragging = false
    private var touchDownX = 0f
    private val touchSlop: Int

    /**
     * The thumb is centered on the progress position and clamped so it never sticks out of the
     * view. For example, with width 400, max 100 and a thumb 8 wide, progress 50 gives left 196;
     * progress 100 would give left 396, but the clamp moves it to 392.
     */
    private val thumbRectF: RectF
        get() {
            val progressPosition = if (isRtl) {
                width * ((max - progress).toFloat() / max)
            } else {
                width * (progress.toFloat() / max)
            }
            val thumbWidth = if (dragging) {
                if (draggingThumbWidth > 0) {
                    draggingThumbWidth
                } else {
                    AndroidUtil.dip2px(BaseApp.getAppContext(), 8).toFloat()
                }
            } else if (this.thumbWidth > 0) {
                this.thumbWidth
            } else {
                AndroidUtil.dip2px(BaseApp.getAppContext(), 4).toFloat()
            }


            // While dragging, the inset shrinks by 2dp (floored at 0), so the thumb grows taller
            // than when idle.
            val verticalInset = if (dragging) {
                (thumbVerticalInset - AndroidUtil.dip2px(BaseApp.getAppContext(), 2)).coerceAtLeast(0).toFloat()
            } else {
                thumbVerticalInset.toFloat()
            }

            val thumbLeft = (progressPosition - thumbWidth / 2).coerceIn(0f, (width - thumbWidth).coerceAtLeast(0f))
            return RectF(
                thumbLeft,
                verticalInset,
                thumbWidth + thumbLeft,
                height - verticalInset
            )
        }

    /**
     * touchSlop is measured in pixels, and onTouchEvent uses it to tell a drag from a tap.
     */
    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
        Log.isLoggable(TAG, Log.DEBUG)
        disallowSeek = false
        // An attribute read failure is logged rather than thrown, so the view is still built with
        // the default field values.
        runCatching {
            initAttrs(attrs, defStyleAttr, defStyleRes)
        }.onFailure {
            logError("initAttr error", it)
        }
    }

    /**
     * Draws the total duration at the end side and skips it whenever the thumb would come within
     * two spacings of the text. For example, width 400, paddingEnd 0, text width 40 and spacing 4
     * put the text at x 356, so a thumb whose right edge is at 352 or more hides it.
     */
    private fun drawTime(
        canvas: Canvas,
        thumbF: RectF
    ) {
        val timeText = if (hideHours) {
            String.format(
                Locale.US, "%02d:%02d", max / 1000 / 60, max / 1000 % 60
            )
        } else {
            String.format(
                Locale.US,
                "%02d:%02d:%02d",
                max / 1000 / 60 / 60,
                max / 1000 / 60 % 60,
                max / 1000 % 60
            )
        }
        paint.textSize = textSize.toFloat()
        val textWidth = paint.measureText(timeText)
        val minThumbTextSpacing =
            (textPadding.takeIf { it > 0 } ?: AndroidUtil.dip2px(BaseApp.getAppContext(), 4).toFloat())
        // Text is drawn with the default left alignment, so this x is where the text starts.
        val textX = width - paddingEnd - textWidth - minThumbTextSpacing

        if (thumbF.right >= textX - minThumbTextSpacing) {
            return
        }

        paint.color = textColor

        val fontMetrics = paint.fontMetrics
        canvas.drawText(
            timeText,
            textX,
            height / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2,
            paint
        )
    }

    /**
     * Draws the elapsed time before the thumb when it fits between the view's left edge and the
     * thumb, or else just after the thumb. For example, thumb left 30, spacing 8 and text width 40
     * give 30 - 8 - 40 = -18, so the text moves to thumb.right + 8.
     */
    private fun drawProgressText(
        canvas: Canvas,
        thumbF: RectF
    ) {
        val progressText = getProgress()
        val textSize = if (dragging && draggingTextSize > 0f) {
            draggingTextSize
        } else {
            this.textSize.toFloat()
        }
        paint.textSize = textSize
        val textWidth = paint.measureText(progressText)
        val minThumbTextSpacing =
            (textPadding.takeIf { it > 0 } ?: AndroidUtil.dip2px(BaseApp.getAppContext(), 4).toFloat())

        val textFitsInsideTrack = (thumbF.left - minThumbTextSpacing - textWidth) >= 0
        // The dragging text color applies only when the text sits before the thumb, over the
        // filled bar; text drawn after the thumb keeps the normal color.
        val textColor = draggingTextColor.takeIf {
            dragging && textFitsInsideTrack && draggingTextColor != 0
        } ?: this.textColor
        paint.color = textColor

        val textX = if (textFitsInsideTrack) {
            thumbF.left - minThumbTextSpacing - textWidth
        } else {
            thumbF.right + minThumbTextSpacing
        }

        val fontMetrics = paint.fontMetrics
        canvas.drawText(
            progressText,
            textX,
            height / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2,
            paint
        )
    }

    /**
     * The drawing order sets what ends up on top: secondary over track, progress over secondary,
     * then marks, then the thumb, and last the texts so they stay readable over the thumb.
     */
    private fun drawBars(canvas: Canvas) {
        val bgRectF = getBarRectF(0, max)
        paint.color = trackColor
        canvas.drawRoundRect(
            bgRectF,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )

        val secondaryRectF = getBarRectF(0, secondaryProgress)
        paint.color = secondaryColor
        canvas.drawRoundRect(
            secondaryRectF,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )

        val progressRectF = getBarRectF(0, progress)
        // A draggingProgressColor of 0 counts as unset and falls back to progressColor.
        paint.color = draggingProgressColor.takeIf { dragging && draggingProgressColor != 0 } ?: progressColor
        canvas.drawRoundRect(
            progressRectF,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )

        // Without attributes, marks are 3dp tall with 5dp corners.
        val markHeight = (this.markHeight.takeIf { it > 0 } ?: AndroidUtil.dip2px(BaseApp.getAppContext(), 3).toFloat())
        val markCornerRadius =
            (this.markCornerRadius.takeIf { it > 0 } ?: AndroidUtil.dip2px(BaseApp.getAppContext(), 5).toFloat())

        // This is the bottom edge of the vertically centered track, so each mark rises upward from
        // the track's bottom.
        val markBottom = (height + trackHeight) / 2f
        val barCorner = cornerRadius.toFloat()
        clipPath.rewind()
        clipPath.addRoundRect(getBarRectF(0, max), barCorner, barCorner, Path.Direction.CW)
        // The clip limits marks to the track's rounded outline, and restoreToCount in the finally
        // block removes it even if drawing a mark throws, so the thumb is drawn unclipped.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        try {
            marks.forEach {

                val markStart = it.start.toInt()
                val markEnd = it.end.toInt()
                val markRectF = getMarkRectF(markStart, markEnd, markBottom, markHeight)
                // Rounded corners are dropped where a mark touches either end of the range, and
                // the track clip gives those ends their rounding instead. The radii array runs
                // top-left, top-right, bottom-right, bottom-left, so the start radius covers the
                // left corners.
                val startRound = if (markStart > 0) markCornerRadius else 0f
                val endRound = if (markEnd < max) markCornerRadius else 0f
                clipPath.rewind()
                clipPath.addRoundRect(
                    markRectF,
                    floatArrayOf(
                        startRound, startRound,
                        endRound, endRound,
                        endRound, endRound,
                        startRound, startRound
                    ),
                    Path.Direction.CW
                )

                paint.style = Paint.Style.FILL
                paint.color = markColor
                canvas.drawPath(clipPath, paint)

                if (markStrokeColor != 0 && markStrokeWidth > 0f) {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = markStrokeWidth
                    paint.color = markStrokeColor
                    canvas.drawPath(clipPath, paint)
                    // The style is reset to FILL because the shared paint is used next for fills.
                    paint.style = Paint.Style.FILL
                }
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }

        // The thumb rectangle is computed once here and shared with both text methods, so text
        // placement matches the drawn thumb.
        val thumbF = thumbRectF
        paint.style = Paint.Style.FILL
        paint.color = thumbColor
        canvas.drawRoundRect(
            thumbF,
            thumbCornerRadius.toFloat(),
            thumbCornerRadius.toFloat(),
            paint
        )

        if (thumbStrokeColor != 0 && thumbStrokeWidth > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = thumbStrokeWidth
            paint.color = thumbStrokeColor
            canvas.drawRoundRect(
                thumbF,
                thumbCornerRadius.toFloat(),
                thumbCornerRadius.toFloat(),
                paint
            )
            paint.style = Paint.Style.FILL
        }

        drawProgressText(canvas, thumbF)
        drawTime(canvas, thumbF)
    }

    /**
     * Maps each mark's start and end to x positions and returns the first mark in list order whose
     * range, ends included, holds x. For example, max 1000 and width 500 put a mark spanning 200
     * to 400 at x 100 to 200.
     */
    private fun findMarkAt(x: Float): MarkInfo? {
        if (max == 0) return null
        for (mark in marks) {
            val start = mark.start.toFloat() / max * width
            val end = mark.end.toFloat() / max * width
            if (x in start..end) {
                return mark
            }
        }
        return null
    }

    /**
     * The right edge is kept at least 1dp past the left edge, so a mark whose start equals its end
     * still shows a thin sliver. For example, start = end = 500, max 1000 and width 400 give left
     * 200 and right 200 + 1dp.
     */
    private fun getMarkRectF(markStart: Int, markEnd: Int, markTop: Float, markHeight: Float): RectF {
        val markLeft = if (isRtl) {
            width.toFloat() * ((max - markEnd.toFloat()) / max)
        } else {
            width.toFloat() * (markStart.toFloat() / max)
        }.coerceIn(0f, width.toFloat())
        val markRight = if (isRtl) {
            width.toFloat()
        } else {
            width.toFloat() * (markEnd.toFloat() / max)
        }.coerceIn(
            (markLeft + AndroidUtil.dip2px(BaseApp.getAppContext(), 1f)).coerceIn(
                AndroidUtil.dip2px(BaseApp.getAppContext(), 1f).toFloat(), width.toFloat()
            ), width.toFloat()
        )
        return RectF(markLeft, markTop - markHeight, markRight, markTop)
    }

    /**
     * The bar is centered vertically. With integer division, a height of 21 and a track of 4 give
     * a top inset of 8, so the bar spans y 8 to 12.
     */
    private fun getBarRectF(start: Int = 0, end: Int): RectF {
        val verticalInset = (height - trackHeight) / 2
        val barLeftPosition = if (isRtl) {
            width * ((max - end).toFloat() / max)
        } else {
            width * (start.toFloat() / max)
        }
        val barRightPosition = if (isRtl) {
            width.toFloat()
        } else {
            width * (end.toFloat() / max)
        }
        return RectF(
            barLeftPosition,
            verticalInset.toFloat(),
            barRightPosition,
            (verticalInset + trackHeight).toFloat()
        )
    }

    /**
     * Formats the current progress from milliseconds, truncating to whole seconds. For example,
     * 3723000 gives 01:02:03, and 3723999 gives the same text.
     */
    fun getProgress(): String {
        val progressStr = if (hideHours) {
            String.format(
                Locale.US,
                "%02d:%02d",
                progress / 1000 / 60,
                progress / 1000 % 60
            )
        } else {
            String.format(
                Locale.US,
                "%02d:%02d:%02d",
                progress / 1000 / 60 / 60,
                progress / 1000 / 60 % 60,
                progress / 1000 % 60
            )
        }
        return progressStr
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ProgressView,
                defStyleAttr,
                defStyleRes
            )
        // The loop visits only attributes that are actually set in XML or the style, so unset
        // fields keep their initial values.
        val attrCount = typedArray.indexCount
        for (i in 0 until attrCount) {
            when (val attr = typedArray.getIndex(i)) {
                R.styleable.ProgressView_textSize -> {
                    textSize = typedArray.getDimensionPixelSize(attr, 0)
                }
                R.styleable.ProgressView_textColor -> {
                    textColor = typedArray.getColor(attr, 0)
                }
                R.styleable.ProgressView_max -> {
                    updateMax(typedArray.getInt(attr, 100))
                }
                R.styleable.ProgressView_progress -> {
                    progress = typedArray.getInt(attr, 0)
                }
                R.styleable.ProgressView_secondaryProgress -> {
                    secondaryProgress = typedArray.getInt(attr, 0)
                }
                R.styleable.ProgressView_cornerRadius -> {
                    cornerRadius = typedArray.getDimensionPixelSize(attr, 0)
                }
                R.styleable.ProgressView_innerPadding -> {
                    innerPadding = typedArray.getDimensionPixelSize(attr, 0)
                }
                R.styleable.ProgressView_markColor -> {
                    markColor = typedArray.getColor(attr, 0)
                }
                R.styleable.ProgressView_markHeight -> {
                    markHeight = typedArray.getDimensionPixelSize(attr, 0).toFloat()
                }
                R.styleable.ProgressView_markCornerRadius -> {
                    markCornerRadius = typedArray.getDimensionPixelSize(attr, 0).toFloat()
                }
                R.styleable.ProgressView_markStrokeColor -> {
                    markStrokeColor = typedArray.getColor(attr, 0)
                }
                R.styleable.ProgressView_markStrokeWidth -> {
                    markStrokeWidth = typedArray.getDimensionPixelSize(attr, 0).toFloat()
                }
                R.styleable.ProgressView_progressColor -> {
                    progressColor = typedArray.getColor(attr, 0)
                }
                R.styleable.ProgressView_draggingProgressColor -> {
                    draggingProgressColor = typedArray.getColor(attr, 0)
                }
                // The minHeight attribute sets the track thickness, not the view's minimum height.
                R.styleable.ProgressView_minHeight -> {
                    trackHeight = typedArray.getDimensionPixelSize(attr, 0)
                }
                R.styleable.ProgressView_secondaryColor -> {
                    secondaryColor = typedArray.getColor(attr, 0)
                }
                R.styleable.ProgressView_draggingTextColor -> {
                    draggingTextColor = typedArray.getColor(attr, 0)
                }
                R.styleable.ProgressView_draggingTextSize -> {
                    draggingTextSize = typedArray.getDimensionPixelSize(attr, 0).toFloat()
                }
                R.styleable.ProgressView_thumbColor -> {
                    thumbColor = typedArray.getColor(attr, 0)
                }
                R.styleable.ProgressView_draggingThumbWidth -> {
                    draggingThumbWidth = typedArray.getDimensionPixelSize(attr, 0).toFloat()
                }
                R.styleable.ProgressView_thumbVerticalInset -> {
                    thumbVerticalInset = typedArray.getDimensionPixelSize(attr, 0)
                }
                R.styleable.ProgressView_thumbCornerRadius -> {
                    thumbCornerRadius = typedArray.getDimensionPixelSize(attr, 0)
                }
                R.styleable.ProgressView_thumbStrokeColor -> {
                    thumbStrokeColor = typedArray.getColor(attr, 0)
                }
                R.styleable.ProgressView_thumbStrokeWidth -> {
                    thumbStrokeWidth = typedArray.getDimensionPixelSize(attr, 0).toFloat()
                }
                R.styleable.ProgressView_textPadding -> {
                    textPadding = typedArray.getDimensionPixelSize(attr, 0).toFloat()
                }
                R.styleable.ProgressView_thumbWidth -> {
                    thumbWidth = typedArray.getDimensionPixelSize(attr, 0).toFloat()
                }
                R.styleable.ProgressView_trackColor -> {
                    trackColor = typedArray.getColor(attr, 0)
                }
            }
        }
        // The TypedArray is recycled before the paint setup. Nothing reads from it afterward.
        typedArray.recycle()
        paint.isAntiAlias = true
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.textSize = textSize.toFloat()
    }

    /**
     * Converts a touch x into a progress value by the fraction of the width, truncated and
     * clamped. For example, width 400, max 1000 and x 100 give 250, and an x past either edge
     * gives 0 or max. The listener is called after invalidate, with the clamped value.
     */
    private fun updateProgressFromX(x: Float) {
        val position = if (isRtl) {
            width.toFloat() - x
        } else {
            x
        }
        progress = (position / width * max).toInt().coerceIn(0, max)
        invalidate()
        listener?.onProgressChanged(progress)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBars(canvas)
    }

    /**
     * The height asked for is only the thumb insets plus padding, so the track and thumb size
     * follow from whatever height the parent grants.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = suggestedMinimumWidth + paddingEnd + paddingStart
        val height = (this.thumbVerticalInset * 2) + paddingTop + paddingBottom

        val measuredWidth: Int = View.resolveSizeAndState(width, widthMeasureSpec, 0)
        val measuredHeight: Int = View.resolveSizeAndState(height, heightMeasureSpec, 0)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * A disabled view declines the gesture. Otherwise every event is consumed, so later events in
     * the same gesture keep coming here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) return false

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                logWarn("ACTION_DOWN event: $event")
                // This stops a scrolling parent from taking over a horizontal drag. ACTION_UP and
                // ACTION_CANCEL undo it.
                parent?.requestDisallowInterceptTouchEvent(true)
                touchDownX = event.x
            }

            MotionEvent.ACTION_MOVE -> {
                logWarn("ACTION_MOVE event: $event")
                // Movement within touchSlop of the down point is ignored, so a small jitter still
                // counts as a tap on release.
                if (!dragging) {
                    if (abs(event.x - touchDownX) > touchSlop) {
                        // Start dragging if touch is beyond the slop distance
                        dragging = true
                        listener?.onTrackingStop()
                        updateProgressFromX(event.x)
                    }
                } else {
                    updateProgressFromX(event.x)
                }
            }

            MotionEvent.ACTION_UP -> {
                logWarn("ACTION_UP event: $event")
                if (dragging) {
                    dragging = false
                    listener?.onTrackingStart()
                    invalidate()
                } else {
                    // On a tap without a drag, a mark under the finger takes priority and reports
                    // its start without moving progress; otherwise progress jumps to the tapped x.
                    val tapped = findMarkAt(event.x)
                    if (tapped != null) {
                        listener?.onMarkSelected(tapped.start)
                    } else {
                        listener?.onTrackingStop()
                        updateProgressFromX(event.x)
                        listener?.onTrackingStart()
                    }
                }
                parent?.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                logWarn("ACTION_CANCEL event: $event")
                // A cancel ends any drag but leaves progress at its last dragged value.
                if (dragging) {
                    dragging = false
                    listener?.onTrackingStart()
                }
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    /**
     * The list's contents are copied, so later changes to the caller's list are not seen. The copy
     * and redraw run inside the block passed to onLayoutAction.
     */
    fun setMarks(marks: List<MarkInfo>) {
        onLayoutAction {
            this.marks.clear()
            this.marks.addAll(marks)
            invalidate()
        }
    }

    fun setMax(max: Int) {
        if (max == this.max) return

        // Values below 1 become 1, so the divisions by max in the drawing code never divide by
        // zero after this call.
        updateMax(max.coerceAtLeast(1))
        // invalidate is called directly only on the main thread; other threads use postInvalidate
        // to schedule the redraw.
        if (Looper.getMainLooper().isCurrentThread) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    fun setProgress(progress: Int) {
        // Updates are ignored during a drag, so playback ticks don't pull the thumb away from the
        // finger. The equality check runs before clamping.
        if (dragging) return
        if (progress == this.progress) return
        this.progress = progress.coerceIn(0, max)
        if (Looper.getMainLooper().isCurrentThread) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    /**
     * Unlike setProgress, this value is not clamped, and it redraws even when the value is
     * unchanged.
     */
    fun setSecondaryProgress(secondaryProgress: Int) {
        this.secondaryProgress = secondaryProgress
        if (Looper.getMainLooper().isCurrentThread) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    private fun updateMax(max: Int) {
        this.max = max
    }

    // Layout direction is read but the bar is always drawn left to right
    val isRtl: Boolean
        get() {
            layoutDirection
            return false
        }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    fun setProgressChangeListener(progressListener: ProgressListener?) {
        listener = progressListener
    }
}
