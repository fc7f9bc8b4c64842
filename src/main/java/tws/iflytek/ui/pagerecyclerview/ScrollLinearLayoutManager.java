/*
 * LinearLayoutManager whose vertical scrolling can be switched off through setScrollEnabled.
 * Horizontal scrolling and the scroll-by methods pass through to the base class unchanged.
 */
package tws.iflytek.ui.pagerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLinearLayoutManager extends LinearLayoutManager {
    public RecyclerView recyclerView;

    /**
     * Starts true, so a new manager scrolls like a plain LinearLayoutManager.
     */
    public boolean scrollEnabled = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Does not read scrollEnabled; the flag takes effect only through canScrollVertically.
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        // While scrollEnabled is false, canScrollVertically() always returns false whatever the orientation.
        // Otherwise it defers to LinearLayoutManager.
        if (!scrollEnabled) {
            // PageRecyclerView's move test reads this, so a disabled manager attached there lets
            // no vertical drag start a scroll.
            return false;
        } else {
            return super.canScrollVertically();
        }
    }

    public void setRecyclerView(RecyclerView mRecyclerView) {
        this.recyclerView = mRecyclerView;
    }

    /**
     * Takes effect on the next call to canScrollVertically(). Nothing is laid out again here.
     */
    public void setScrollEnabled(boolean b) {
        this.scrollEnabled = b;
    }
}
