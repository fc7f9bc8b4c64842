package pager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the page a list settles on (the list's own snap helper makes it scroll a page at a time).
 * A page moved to by syncToPosition (a linked list following this one) is not reported again.
 */
public class PageHelper {
    private final PageListener listener;
    private RecyclerView recyclerView;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private boolean syncing;

    public PageHelper(PageListener listener) {
        this.listener = listener;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (syncing) {
                        syncing = false;
                    } else if (listener != null) {
                        listener.onPageSelected(currentPosition());
                    }
                }
            }
        });
    }

    public int getScrollState() {
        return scrollState;
    }

    /** Scrolls to the page and reports it, as a swipe would. */
    public void scrollToPosition(int position) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.scrollToPosition(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    /** Follows another list to the page without reporting it. */
    public void syncToPosition(int position) {
        if (recyclerView == null) {
            return;
        }
        if (currentPosition() == position) {
            return;
        }
        syncing = true;
        recyclerView.smoothScrollToPosition(position);
    }

    private int currentPosition() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        return manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition() : RecyclerView.NO_POSITION;
    }
}
