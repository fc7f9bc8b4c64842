/*
 * Reserves gaps between RecyclerView items and paints a solid bar of the configured thickness and
 * color in them. getItemOffsets gives each item offset before it and offset plus thickness after
 * it along the orientation axis. onDraw paints a bar starting offset past each attached child's
 * trailing edge plus margin, so the bar fills the last thickness pixels of that gap. verticalInset
 * shortens each bar at both ends, and drawLastDivider decides whether the last attached child gets
 * a bar.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.R
import tws.iflytek.headset.utils.AndroidUtil

/**
 * RecyclerView 的分割线修饰类，用于为各个Item添加分割线。
 */
class DividerItemDecoration(
    context: Context,
    private val verticalInset: Int= 0,
    private val offset: Int = AndroidUtil.dip2px(BaseApp.getAppContext(), 2),
    private val thickness: Int = AndroidUtil.dip2px(BaseApp.getAppContext(), 1),
    color: Int =
        context.getColor(R.color.c_border_divide_dark),
    private val orientation: Int = RecyclerView.VERTICAL,
    private val drawLastDivider: Boolean = false,
    val skipLast: Boolean = true,
) : RecyclerView.ItemDecoration() {

    /**
     * Paint and tempRect are created once and reused for every bar, so drawing allocates nothing
     * per frame.
     */
    private val paint: Paint = Paint()
    private val tempRect: Rect = Rect()

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        // Assigning flags replaces the whole flag set with ANTI_ALIAS_FLAG alone.
        paint.flags = Paint.ANTI_ALIAS_FLAG
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when(orientation){
            RecyclerView.HORIZONTAL -> {
                // Example: offset 2 and thickness 1 give left 2 and right 3; with skipLast false
                // the first item gets left 0 and the last item gets right 1.
                var left = offset
                var right = offset + thickness
                if (!skipLast) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        left = 0
                    }
                    // This needs an attached adapter; a view with no adapter position (-1) matches
                    // neither edge.
                    if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                        right = thickness
                    }
                }
                outRect.set(left, 0, right, 0)
            }
            RecyclerView.VERTICAL -> {
                var top = offset
                var bottom = offset + thickness
                if (!skipLast) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        top = 0
                    }
                    if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                        bottom = thickness
                    }
                }
                outRect.set(0, top, 0, bottom)
            }
            else ->{
                // Other orientation values reserve no space, yet onDraw still paints vertical bars
                // for them.
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // A VERTICAL list gets horizontal bars below its items; any other orientation gets
        // vertical bars to the right of them.
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontal(c, parent)
        } else {
            drawVertical(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, view: RecyclerView) {
        val canvasState = canvas.save()
        try {
            val childCount = view.childCount;
            for (i in 0 until childCount) {
                // The index counts attached children, so the skipped bar belongs to the last view
                // on screen, which is not necessarily the last adapter item.
                if (drawLastDivider || i != view.childCount - 1) {
                    val child = view.getChildAt(i)
                    val layoutParams =
                        child.getLayoutParams() as RecyclerView.LayoutParams;
                    val leftPos =
                        child.getRight() + layoutParams.rightMargin + offset;
                    val rightPos = leftPos + thickness;
                    // Example: height 100, no padding and inset 10 make the bar span from 10 to
                    // 90.
                    tempRect.top = view.paddingTop + verticalInset;
                    tempRect.bottom = view.height - view.paddingBottom - verticalInset;
                    tempRect.left = leftPos;
                    tempRect.right = rightPos;
                    canvas.drawRect(tempRect, paint);
                }
            }
        } finally {
            canvas.restoreToCount(canvasState);
        }
    }

    private fun drawHorizontal(canvas: Canvas, view: RecyclerView) {
        val canvasState = canvas.save()
        try {
            val childCount = view.childCount;
            for (i in 0 until childCount) {
                if (drawLastDivider || i != view.childCount - 1) {
                    val child = view.getChildAt(i)
                    val layoutParams =
                        child.getLayoutParams() as RecyclerView.LayoutParams;
                    val topPos = child.bottom + layoutParams.bottomMargin + offset;
                    val bottomPos = topPos + thickness;
                    // Here verticalInset shortens both horizontal ends of the bar.
                    tempRect.left = view.paddingLeft + verticalInset;
                    tempRect.right = view.width - view.paddingRight - verticalInset;
                    tempRect.top = topPos;
                    tempRect.bottom = bottomPos;
                    canvas.drawRect(tempRect, paint);
                }
            }
        } finally {
            canvas.restoreToCount(canvasState);
        }
    }
}
