/*
 * Makes a web view act as a vertical nested-scrolling child, so a coordinating parent can take
 * part of each scroll. Touch drags past the touch slop are offered to the parent first, the rest
 * scrolls the view through overScrollByCompat, clamped to [0, getScrollRange()], and any leftover
 * goes back to the parent. On release, a fast enough velocity starts an OverScroller fling that
 * computeScroll advances each frame, sharing deltas with the parent as fling-type scrolls. Drag
 * state lives in lastMotionY, activePointerId, beingDragged, nestedYOffset and the velocity
 * tracker, which the touch handlers and endTouch reset.
 */
package com.garritia.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.garritia.dsbridge.DWebView;
import log.AppLogger;

public class NestedWebView extends DWebView implements NestedScrollingChild {

    private static final String TAG = "NestedWebView";
    /**
     * Read once at construction, so a later change of log level has no effect on this instance.
     */
    public final boolean debugLog = Log.isLoggable(TAG, Log.DEBUG);

    /**
     * Last y of the tracked pointer, adjusted for any shift of the view by the parent; each move's
     * delta is taken from it.
     */
    public int lastMotionY;
    public OverScroller scroller;
    public VelocityTracker velocityTracker;
    public int touchSlop;
    /**
     * Output arrays reused for every nested dispatch; only index 1, the y value, is read.
     */
    public final int[] nestedScrollOffset = new int[2];
    public final int[] nestedScrollConsumed = new int[2];
    public int minimumFlingVelocity;
    public int maximumFlingVelocity;
    /**
     * Scroller y at the previous computeScroll frame, so each frame scrolls only the difference.
     */
    public int lastScrollerY;
    /**
     * Set once this view owns the vertical drag, or when a touch lands on a running fling; while
     * set, overScrollBy does not move the view.
     */
    public boolean beingDragged = false;
    /**
     * Sum of the y shifts the parent applied to this view during the gesture; added to the copy of
     * each event fed to the velocity tracker so the velocity follows the finger rather than the
     * moving view.
     */
    public int nestedYOffset;
    /**
     * INVALID_POINTER_ID means no pointer is tracked.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Marks that the drag has passed the slop in this gesture, so the parent is asked to stop
     * intercepting only once.
     */
    public boolean scrolling = false;

    public NestedScrollingChildHelper childHelper;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With overscroll off, overScrollByCompat uses zero overscroll margins, which keeps the
        // scroll inside the content range.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        initScroller();
        // Created before setNestedScrollingEnabled because that override delegates to the helper.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public final void initScroller() {
        scroller = new OverScroller(getContext());
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        minimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        // Once a drag is under way, later moves are claimed at once without recomputing.
        if (action == MotionEvent.ACTION_MOVE && beingDragged) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                final int y = (int) ev.getY();
                lastMotionY = y;
                activePointerId = ev.getPointerId(0);
                initVelocityTracker();
                velocityTracker.addMovement(ev);
                // Advances the scroller so isFinished reflects a fling still in progress; a touch
                // during a fling claims the gesture to stop it.
                scroller.computeScrollOffset();
                beingDragged = !scroller.isFinished();
                // 2 is the vertical axis.
                startNestedScroll(2);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                final int activePointerId = this.activePointerId;
                // No tracked pointer, for example after a cancel, so there is nothing to measure
                // from.
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    break;
                }

                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    AppLogger.warn(TAG, "Invalid pointerId=" + activePointerId + " in onInterceptTouchEvent");
                    break;
                }

                final int moveY = (int) ev.getY(pointerIndex);
                final int yDiff = Math.abs(moveY - lastMotionY);
                if (yDiff > touchSlop && (getNestedScrollAxes() & 2) == 0) {
                    beingDragged = true;
                    lastMotionY = moveY;
                    ensureVelocityTracker();
                    velocityTracker.addMovement(ev);
                    nestedYOffset = 0;
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Gesture over: clear the drag state, pull any out-of-range position back into [0,
                // getScrollRange()], and end the touch-type nested scroll.
                beingDragged = false;
                this.scrolling = false;
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                recycleVelocityTracker();
                if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                stopNestedScroll();
                break;
        }
        // True takes the rest of the gesture for onTouchEvent.
        return beingDragged;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureVelocityTracker();
        // A copy, so shifting it by nestedYOffset for the velocity tracker leaves the event passed
        // to the base class unchanged.
        MotionEvent vtev = MotionEvent.obtain(ev);

        final int actionMasked = ev.getActionMasked();

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // Each gesture starts with no accumulated parent shift.
            nestedYOffset = 0;
        }

        vtev.offsetLocation(0, nestedYOffset);

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                final boolean isNotFinished = !scroller.isFinished();
                beingDragged = isNotFinished;
                // A touch on a running fling turns straight into a drag, and the parent is kept
                // from taking it.
                if (isNotFinished) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (!scroller.isFinished()) {
                    abortScroll();
                }

                lastMotionY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);
                // Starts a vertical touch-type nested scroll so the parent can consume the moves
                // that follow.
                startNestedScrollInternal(2, 0);
                break;

            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    AppLogger.warn(TAG, "Invalid pointerId=" + activePointerId
                            + " in onTouchEvent");
                    break;
                }

                final int y = (int) ev.getY(activePointerIndex);
                // Positive when the finger moves up, which scrolls content down: lastMotionY 500
                // and y 470 give deltaY 30.
                int deltaY = lastMotionY - y;

                if (debugLog) {
                    AppLogger.debug(TAG, "onTouchEvent: deltaY:" + deltaY + ", mTouchSlop: " + touchSlop + ", mScrolling: " + scrolling);
                }

                if (!scrolling && Math.abs(deltaY) > touchSlop) {
                    if (debugLog) {
                        AppLogger.debug(TAG, "onTouchEvent: 滚动中-防止父布局拦截");
                    }
                    scrolling = true;
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                // The parent gets first claim: if it consumes 12 of 30, the view works with 18,
                // and the view's shift in the window is added to nestedYOffset.
                if (nestedPreScrollInternal(0, deltaY, nestedScrollConsumed, nestedScrollOffset, 0)) {
                    deltaY -= nestedScrollConsumed[1];
                    nestedYOffset += nestedScrollOffset[1];
                }

                // The slop is removed once when dragging starts so the content does not jump:
                // deltaY 18 with a slop of 8 scrolls 10.
                if (!beingDragged && Math.abs(deltaY) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    beingDragged = true;
                    if (deltaY > 0) {
                        deltaY -= touchSlop;
                    } else {
                        deltaY += touchSlop;
                    }
                }

                if (beingDragged) {
                    // Compensates for the parent having moved the view, so the next delta is
                    // measured against the view's new position.
                    lastMotionY = y - nestedScrollOffset[1];

                    final int oldY = getScrollY();
                    final int range = getScrollRange();

                    // Scrolls within [0, range] with no overscroll margin; returns true when the
                    // target was clamped at an edge.
                    boolean overScrolled = overScrollByCompat(0, deltaY, 0, oldY, 0, range, 0, 0, true);

                    // At an edge with no touch-type parent, the velocity is discarded so lifting
                    // there does not start a fling.
                    if (overScrolled && !hasNestedScrollingParentInternal(0)) {
                        velocityTracker.clear();
                    }

                    final int scrolledDeltaY = getScrollY() - oldY;
                    // The part the view could not scroll: deltaY 10 with 4 px left before the
                    // bottom leaves 6 for the parent.
                    final int unconsumedY = deltaY - scrolledDeltaY;

                    nestedScrollConsumed[1] = 0;
                    nestedScrollInternal(0, scrolledDeltaY, 0, unconsumedY, nestedScrollOffset,
                            0, nestedScrollConsumed);

                    // A second compensation, for any shift caused by the post-scroll dispatch.
                    lastMotionY = lastMotionY - nestedScrollOffset[1];
                    nestedYOffset += nestedScrollOffset[1];
                }

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                final int index = ev.getActionIndex();
                // The new finger becomes the tracked pointer, and y restarts from it so the
                // content does not jump.
                lastMotionY = (int) ev.getY(index);
                activePointerId = ev.getPointerId(index);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                // Re-reads y from whichever pointer is now tracked.
                lastMotionY = (int) ev.getY(ev.findPointerIndex(activePointerId));
                break;

            case MotionEvent.ACTION_CANCEL:
                // Only a drag can have left the view out of range, so a spring-back starts only
                // then.
                if (beingDragged) {
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                        ViewCompat.postInvalidateOnAnimation(this);
                    }
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                endTouch();
                break;

            case MotionEvent.ACTION_UP:
                final VelocityTracker tracker = velocityTracker;
                // Pixels per second, capped at the maximum fling velocity.
                tracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                final int initialVelocity = (int) tracker.getYVelocity(activePointerId);
                if (Math.abs(initialVelocity) > minimumFlingVelocity) {
                    // Negated because an upward finger velocity is negative in screen y but
                    // scrolls content toward a larger scrollY.
                    fling(-initialVelocity);
                } else if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                endTouch();
                break;
        }

        // endTouch releases the tracker on up or cancel, so it can be null here.
        if (velocityTracker != null) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        // The base class still receives the original event, and its result is returned.
        return super.onTouchEvent(ev);
    }

    /**
     * Resets the per-gesture state shared by both touch handlers and ends the touch-type nested
     * scroll.
     */
    public final void endTouch() {
        beingDragged = false;
        scrolling = false;
        recycleVelocityTracker();
        stopNestedScroll();
    }

    public final void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // The other of the first two pointers takes over; its y becomes the new base, and old
            // velocity samples are dropped because they belong to the lifted finger.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionY = (int) ev.getY(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Reuses an existing tracker but clears samples from earlier gestures, whereas
     * ensureVelocityTracker keeps them.
     */
    public final void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * Nulled after recycling so the next gesture obtains a fresh tracker.
     */
    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Clamps scrollY + deltaY (and x likewise) to [-margin, range + margin], where a margin is
     * zero unless the overscroll mode allows it. Example: scrollY 900, deltaY 200 and range 1000
     * give 1000 with clampedY true. The result goes to onOverScrolled, and the return value
     * reports any clamp.
     */
    public final boolean overScrollByCompat(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                       int maxOverScrollY, boolean isTouchEvent) {
        final int overScrollMode = getOverScrollMode();
        final int horizontalScrollRange = computeHorizontalScrollRange();
        final int horizontalScrollExtent = computeHorizontalScrollExtent();
        final boolean scrollHorizontal = horizontalScrollRange > horizontalScrollExtent;
        final int verticalScrollRange = computeVerticalScrollRange();
        final int verticalScrollExtent = computeVerticalScrollExtent();
        final boolean scrollVertical = verticalScrollRange > verticalScrollExtent;

        boolean canScrollHorizontal = overScrollMode == View.OVER_SCROLL_ALWAYS ||
                (overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS && scrollHorizontal);

        boolean canScrollVertical = overScrollMode == View.OVER_SCROLL_ALWAYS ||
                (overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS && scrollVertical);

        int scrolledX = scrollX + deltaX;
        int scrolledY = scrollY + deltaY;

        maxOverScrollX = canScrollHorizontal ? maxOverScrollX : 0;
        maxOverScrollY = canScrollVertical ? maxOverScrollY : 0;

        final int left = -maxOverScrollX;
        final int right = maxOverScrollX + scrollRangeX;
        final int top = -maxOverScrollY;
        final int bottom = maxOverScrollY + scrollRangeY;

        boolean clampedX = false;
        if (scrolledX > right) {
            scrolledX = right;
            clampedX = true;
        } else if (scrolledX < left) {
            scrolledX = left;
            clampedX = true;
        }

        boolean clampedY = false;
        if (scrolledY > bottom) {
            scrolledY = bottom;
            clampedY = true;
        } else if (scrolledY < top) {
            scrolledY = top;
            clampedY = true;
        }

        // When clamped and no fling-type parent is attached, the scroller is asked to spring back
        // from the clamped position.
        if (clampedY && !hasNestedScrollingParentInternal(1)) {
            scroller.springBack(scrolledX, scrolledY, 0, 0, 0, getScrollRange());
        }

        onOverScrolled(scrolledX, scrolledY, clampedX, clampedY);

        return clampedX || clampedY;
    }

    @Override
    public void computeScroll() {
        // Does nothing unless a fling is running.
        if (scroller.isFinished()) {
            return;
        }

        scroller.computeScrollOffset();
        final int y = scroller.getCurrY();
        // Frame delta: a scroller y of 340 after 300 gives dy 40.
        int dy = y - lastScrollerY;
        lastScrollerY = y;

        nestedScrollConsumed[1] = 0;
        nestedPreScrollInternal(0, dy, nestedScrollConsumed, null, 1);

        dy -= nestedScrollConsumed[1];
        if (dy != 0) {
            final int oldY = getScrollY();
            overScrollByCompat(0, dy, getScrollX(), oldY, 0, getScrollRange(), 0, 0, false);

            final int scrolledDeltaY = getScrollY() - oldY;
            final int unconsumedY = dy - scrolledDeltaY;

            nestedScrollConsumed[1] = 0;
            // Consumed y is reported as 0 here, unlike on the touch path; only the leftover is
            // offered to the parent.
            nestedScrollInternal(0, 0, 0, unconsumedY, nestedScrollOffset, 1, nestedScrollConsumed);

            // Example: dy 30, the view scrolls 20 before the bottom, the parent takes 0, so dy 10
            // remains.
            dy = unconsumedY - nestedScrollConsumed[1];
        }

        // Movement that nobody consumed means an edge is reached, so the fling ends.
        if (dy != 0) {
            abortScroll();
        }

        // Keeps frames coming while the fling runs; once it ends, closes the fling-type nested
        // scroll.
        if (!scroller.isFinished()) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            stopNestedScrollInternal(1);
        }
    }

    public final void abortScroll() {
        scroller.abortAnimation();
        stopNestedScrollInternal(1);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // While the view is dragging, its own touch path does the scrolling; other requests go
        // through the clamping path. True is returned either way.
        if (!beingDragged) {
            overScrollByCompat(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // When asked to stop intercepting, the view releases its velocity tracker; onTouchEvent
        // obtains a new one when it needs one.
        if (disallowIntercept) {
            recycleVelocityTracker();
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public final void fling(int velocityY) {
        // Min and max y are unbounded and the overscroll allowance is half the view height; the
        // edges are enforced frame by frame in computeScroll through overScrollByCompat.
        final int pageHeight = getHeight();
        scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, pageHeight / 2);
        scheduleFling(true);
    }

    public final void scheduleFling(boolean start) {
        if (start) {
            startNestedScrollInternal(2, 1);
        } else {
            stopNestedScrollInternal(1);
        }
        // Sets the base for the first computeScroll delta to the current scroll position.
        lastScrollerY = getScrollY();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return startNestedScrollInternal(axes, 0);
    }

    @Override
    public void stopNestedScroll() {
        stopNestedScrollInternal(0);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentInternal(0);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedPreScrollInternal(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    // Only the vertical axis (2) is reported.
    @Override
    public int getNestedScrollAxes() {
        return 2;
    }

    // In the helpers below, type 0 is a touch scroll and type 1 a fling.
    public boolean nestedPreScrollInternal(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    public void nestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    public boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    public boolean hasNestedScrollingParentInternal(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    public boolean startNestedScrollInternal(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    public void stopNestedScrollInternal(int type) {
        childHelper.stopNestedScroll(type);
    }

    /**
     * Scrollable distance, never negative: 3000 px of content in a 1000 px viewport gives 2000,
     * and shorter content gives 0.
     */
    public int getScrollRange() {
        return Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
    }
}
