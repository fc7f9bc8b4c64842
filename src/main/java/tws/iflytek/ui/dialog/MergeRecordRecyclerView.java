/*
 * Record list used inside a dialog that sizes itself to its rows, up to a cap. Each row is counted
 * as 60dp. The cap defaults to 232dp, can be overridden by a positive android:maxHeight, and is
 * also bounded by the parent's limit. It keeps its touch gestures from being intercepted by the
 * parent and has nested scrolling disabled.
 */
package tws.iflytek.ui.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class MergeRecordRecyclerView extends RecyclerView {

    /**
     * Cap in pixels; the -1 default is always replaced in applyAttributes before any measure.
     */
    public int maxHeight = -1;

    public MergeRecordRecyclerView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public MergeRecordRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MergeRecordRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // With a default of 232dp, density 2 gives 464px.
        maxHeight = (int) (232 * context.getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.maxHeight});
            if (attributes.getDimensionPixelSize(0, -1) > 0) {
                maxHeight = attributes.getDimensionPixelSize(0, maxHeight);
            }
            attributes.recycle();
        }
        setNestedScrollingEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // On each touch-down the parent is told not to intercept, so scrolls and drags inside the
        // list stay with it.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        // Only a bounded, non-zero AT_MOST height with at least one item is rewritten; other cases
        // measure normally.
        if (heightMode == MeasureSpec.AT_MOST && heightSize > 0) {
            int count = getAdapter() != null ? getAdapter().getItemCount() : 0;
            if (count > 0) {
                // For example, at density 2 with heightSize 1000, 5 items ask for 600px and are
                // clamped to 464px, while 3 items get exactly 360px.
                int measuredHeight = count * (int) (60 * getResources().getDisplayMetrics().density);
                int limit = maxHeight > 0 ? Math.min(maxHeight, heightSize) : heightSize;
                heightSpec = MeasureSpec.makeMeasureSpec(Math.min(measuredHeight, limit), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
