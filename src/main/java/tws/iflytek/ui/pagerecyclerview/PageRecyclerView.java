/*
 * RecyclerView that mirrors its scrolling, scaling, touch slop and touch events onto an optional
 * linked PageRecyclerView. It also lets an external OnItemTouchListener claim touches before
 * normal handling. Each mirrored override first forwards the call to the linked view with that
 * view's propagateToLinked cleared, so the copy does not forward back, then restores the flag and
 * runs its own super call. onTouchEvent tracks the active pointer and its start point to apply its
 * own slop test before a move may start a drag. A link goes one way, so two views mirror each
 * other only if each is linked to the other.
 */
package tws.iflytek.ui.pagerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import log.AppLogger;

public class PageRecyclerView extends RecyclerView {

    /**
     * Slop in pixels for the move test in onTouchEvent; it starts as the default scaled slop and
     * follows setScrollingTouchSlop.
     */
    public int touchSlop;
    public RecyclerView.OnItemTouchListener touchListener;

    /**
     * Pointer whose movement is measured; set on ACTION_DOWN and ACTION_POINTER_DOWN, and never
     * reset on pointer up or cancel.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int initialTouchX;
    public int initialTouchY;
    public PageRecyclerView linkedRecyclerView;

    /**
     * Cleared on the linked view only while a call is being forwarded to it, which stops this view
     * forwarding to the linked view and the linked view forwarding straight back.
     */
    public boolean propagateToLinked = true;

    public PageRecyclerView(Context context) {
        super(context);

        init(context);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public PageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    public final void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLinkedPageRecyclerView(PageRecyclerView linkedPageRecyclerView) {
        this.linkedRecyclerView = linkedPageRecyclerView;
    }

    public void setmMyTouchListener(RecyclerView.OnItemTouchListener mMyTouchListener) {
        this.touchListener = mMyTouchListener;
    }

    @Override
    public void scrollToPosition(int position) {
        // The linked view scrolls first, then this one, both to the same adapter position.
        if (propagateToLinked && null != linkedRecyclerView) {
            linkedRecyclerView.propagateToLinked = false;
            linkedRecyclerView.scrollToPosition(position);
            linkedRecyclerView.propagateToLinked = true;
        }

        AppLogger.logDebug("PageRecyclerView", "scrollToPosition:" + position);

        super.scrollToPosition(position);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A listener that intercepts wins outright, and the linked view then sees no intercept
        // call for this event.
        if (null != touchListener) {
            if (touchListener.onInterceptTouchEvent(this, e)) {
                return true;
            }
        }

        if (propagateToLinked && null != linkedRecyclerView) {
            linkedRecyclerView.propagateToLinked = false;
            // The linked view's intercept result is ignored; only this view's own decision is
            // returned.
            linkedRecyclerView.onInterceptTouchEvent(e);
            linkedRecyclerView.propagateToLinked = true;
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (propagateToLinked && null != linkedRecyclerView) {
            linkedRecyclerView.propagateToLinked = false;
            // The same MotionEvent, in this view's coordinates, is replayed on the linked view
            // before this view reacts.
            linkedRecyclerView.onTouchEvent(e);
            linkedRecyclerView.propagateToLinked = true;
        }

        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                // Adding 0.5 and then truncating rounds non-negative coordinates to the nearest
                // pixel: 10.6 becomes 11 and 10.4 becomes 10.
                initialTouchX = (int) (e.getX() + 0.5f);
                initialTouchY = (int) (e.getY() + 0.5f);

                boolean ret = false;
                if (null != touchListener) {
                    ret = touchListener.onInterceptTouchEvent(this, e);
                }
                AppLogger.logVerbose("PageRecyclerView", "ACTION_DOWN ： " + ret);
                if (ret) {
                    return true;
                }

                return super.onTouchEvent(e);

            case MotionEvent.ACTION_MOVE:
                AppLogger.logVerbose("PageRecyclerView", " mInitialTouchX:" + initialTouchX + "   x:" + (int) (e.getX(actionIndex) + 0.5f));

                {
                    // Check whether the move is large enough to start a scroll
                    int pointerIndex = e.findPointerIndex(activePointerId);
                    // After the active pointer has lifted, findPointerIndex returns -1, so the
                    // first pointer in the event is used instead.
                    if (pointerIndex < 0) {
                        pointerIndex = 0;
                    }
                    final int x = (int) (e.getX(pointerIndex) + 0.5f);
                    final int y = (int) (e.getY(pointerIndex) + 0.5f);
                    int dx = x - initialTouchX;
                    int dy = y - initialTouchY;

                    LayoutManager layoutManager = getLayoutManager();
                    if (layoutManager == null) {
                        return super.onTouchEvent(e);
                    }

                    // Once dragging has begun, the slop test is skipped and every move goes to the
                    // normal handling.
                    if (getScrollState() == SCROLL_STATE_DRAGGING) {
                        return super.onTouchEvent(e);
                    }

                    boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
                    boolean canScrollVertically = layoutManager.canScrollVertically();

                    boolean startScroll = false;
                    // A horizontal start needs dx beyond the slop and, on a horizontal-only
                    // manager, dx at least twice dy. Example with slop 8: dx 20, dy 8 passes
                    // because 10 >= 8, while dx 20, dy 12 fails because 10 < 12. The vertical test
                    // mirrors this.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop && (Math.abs(dx) * 0.5f >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop && (Math.abs(dy) * 0.5f >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }

                    boolean ret1 = false;
                    if (null != touchListener) {
                        ret1 = touchListener.onInterceptTouchEvent(this, e);
                    }

                    AppLogger.logVerbose("PageRecyclerView", "ACTION_MOVE ： " + ret1);
                    // Below the slop this returns false without calling super, though the listener
                    // has already been asked. Past the slop, a true from the listener keeps the
                    // move from super.
                    return startScroll && (ret1 || super.onTouchEvent(e));
                }

            case MotionEvent.ACTION_UP:
                boolean ret2 = false;
                if (null != touchListener) {
                    // Only if the listener declines does super get the up event, which lets it
                    // finish clicks and flings.
                    ret2 = touchListener.onInterceptTouchEvent(PageRecyclerView.this, e);
                }
                if (ret2) {
                    return true;
                }

                // touch not handle , use super click
                return super.onTouchEvent(e);

            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger takes over, and its position becomes the start point, so later dx
                // and dy are measured from where it landed.
                activePointerId = e.getPointerId(actionIndex);
                initialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                initialTouchY = (int) (e.getY(actionIndex) + 0.5f);

                boolean ret3 = false;
                if (null != touchListener) {
                    ret3 = touchListener.onInterceptTouchEvent(this, e);
                }
                AppLogger.logVerbose("PageRecyclerView", "ACTION_POINTER_DOWN ： " + ret3);
                if (ret3) {
                    return true;
                }
                return super.onTouchEvent(e);

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                AppLogger.logVerbose("PageRecyclerView", "default:" + e.getAction());
                // Pointer up and cancel go straight to super, leaving activePointerId and the
                // start point as they were.
                return super.onTouchEvent(e);
        }
    }

    @Override
    public void scrollBy(int dx, int dy) {
        if (propagateToLinked && null != linkedRecyclerView) {
            linkedRecyclerView.propagateToLinked = false;
            linkedRecyclerView.scrollBy(dx, dy);
            linkedRecyclerView.propagateToLinked = true;
        }

        AppLogger.logDebug("PageRecyclerView", "scrollToY:" + dy + "");

        super.scrollBy(dx, dy);
    }

    @Override
    public void smoothScrollBy(int vx, int vy, Interpolator interpolator) {
        if (propagateToLinked && null != linkedRecyclerView) {
            linkedRecyclerView.propagateToLinked = false;
            linkedRecyclerView.smoothScrollBy(vx, vy, interpolator);
            linkedRecyclerView.propagateToLinked = true;
        }

        super.smoothScrollBy(vx, vy, interpolator);
    }

    @Override
    public void setScaleY(float scaleY) {
        if (propagateToLinked && null != linkedRecyclerView) {
            linkedRecyclerView.propagateToLinked = false;
            linkedRecyclerView.setScaleY(scaleY);
            linkedRecyclerView.propagateToLinked = true;
        }

        AppLogger.logDebug("PageRecyclerView", "scaleY:" + scaleY + "");

        super.setScaleY(scaleY);
    }

    @Override
    public void setScrollX(int scrollX) {
        if (propagateToLinked && null != linkedRecyclerView) {
            linkedRecyclerView.propagateToLinked = false;
            linkedRecyclerView.setScrollX(scrollX);
            linkedRecyclerView.propagateToLinked = true;
        }

        super.setScrollX(scrollX);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        if (propagateToLinked && null != linkedRecyclerView) {
            linkedRecyclerView.propagateToLinked = false;
            linkedRecyclerView.setScrollingTouchSlop(slopConstant);
            linkedRecyclerView.propagateToLinked = true;
        }

        super.setScrollingTouchSlop(slopConstant);

        // touchSlop is refreshed to match the mode, keeping the move test in onTouchEvent in step
        // with super: TOUCH_SLOP_PAGING uses the paging slop and any other constant uses the
        // default slop.
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        if (slopConstant != TOUCH_SLOP_PAGING) {
            touchSlop = vc.getScaledTouchSlop();
        } else {
            touchSlop = vc.getScaledPagingTouchSlop();
        }

        AppLogger.logDebug("PageRecyclerView", "setScrollingTouchSlop:" + slopConstant + "");
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (propagateToLinked && null != linkedRecyclerView) {
            linkedRecyclerView.propagateToLinked = false;
            linkedRecyclerView.smoothScrollToPosition(position);
            linkedRecyclerView.propagateToLinked = true;
        }

        super.smoothScrollToPosition(position);
    }
}
