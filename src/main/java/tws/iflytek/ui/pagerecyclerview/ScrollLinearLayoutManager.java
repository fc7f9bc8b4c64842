package tws.iflytek.ui.pagerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager whose r() can be switched off. PageRecyclerView reads r() as canScrollVertically
 * in its move check.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {
    public RecyclerView recyclerView;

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
    public int z1(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.z1(dx, recycler, state);
    }

    @Override
    public int B1(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.B1(dy, recycler, state);
    }

    @Override
    public boolean r() {
        // While scrollEnabled is false, r() always returns false whatever the orientation.
        // Otherwise it defers to LinearLayoutManager.
        if (!scrollEnabled) {
            return false;
        } else {
            return super.r();
        }
    }

    public void setRecyclerView(RecyclerView mRecyclerView) {
        this.recyclerView = mRecyclerView;
    }

    /**
     * Takes effect on the next call to r(). Nothing is laid out again here.
     */
    public void setScrollEnabled(boolean b) {
        this.scrollEnabled = b;
    }
}
