/*
 * Lets each row of a vertical list slide left to show a menu behind it. onInterceptTouchEvent
 * handles ACTION_DOWN: it records the touch point, finds the touched row with pointToPosition,
 * snaps the previously touched row closed and measures that row's second child as the menu width.
 * On ACTION_MOVE it decides from velocity or distance whether a horizontal slide starts. Once
 * isSliding is set, onTouchEvent moves the row with the finger. On ACTION_UP it starts a Scroller
 * animation to fully open or fully closed, and computeScroll advances that animation frame by
 * frame. Because the fields carry state from DOWN through MOVE to UP, rows must be ViewGroups and
 * the layout manager must be a LinearLayoutManager.
 */
package tws.iflytek.ui.fragment.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import log.AppLogger;

/**
 * 滑动recyclerview
 *
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Drives the settle animation started on ACTION_UP; computeScroll reads its offsets, and the
     * next ACTION_DOWN aborts it if it is still running.
     */
    public Scroller scroller;

    /**
     * Distance in pixels, scaled for the display, that a finger must move before a slow drag
     * counts as a slide.
     */
    public int touchSlop;
    /**
     * 上次滑动后的位置
     */
    public int lastPosition=-1;
    /**
     * 当前滑动的位置
     */
    public int slidePosition;
    /**
     * 手指按下时的坐标
     */
    public float downX, downY;
    /**
     * 临时存放上一次坐标
     */
    public float lastX;

    /**
     * Width of the touched row's second child, which is the maximum scroll offset; -1 when the row
     * does not have exactly two children or after a gesture ends, and -1 blocks both starting a
     * slide and moving the row.
     */
    public int menuViewWidth;

    /**
     * 是否正在滑动
     */
    public boolean isSliding;
    /**
     * 滑动的view
     */
    public ViewGroup contentView;


    /**
     * When false, MOVE events are never intercepted, so onTouchEvent never receives the slide even
     * if isSliding was set.
     */
    public boolean allowParentIntercept = true;

    /**
     * When false, the list neither starts slides nor closes open menus; it only keeps asking the
     * parent not to intercept.
     */
    public boolean canSlide = true;


    /**
     * Obtained lazily by addVelocityTracker and released by recycleVelocityTracker, so it is null
     * between gestures.
     */
    public VelocityTracker velocityTracker;
    /**
     * Reused by pointToPosition so each lookup does not allocate a new Rect.
     */
    public Rect childHitRect;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Touch slop comes from the platform configuration so the drag threshold matches other
        // scrolling views.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * Optional veto on sliding; when null, every row that has a menu may slide.
     */
    public SlideInterceptor slideInterceptor;


    /**
     * Receives the adapter position of the touched row; returning false keeps that row from
     * sliding for the whole gesture.
     */
    public interface SlideInterceptor {
        boolean allowSlide(int pos);
    }

    public void setOnSlideInterceptor(SlideInterceptor listener) {
        this.slideInterceptor = listener;
    }


    public void setmOnSlideListener(OnSlideListener onSlideListener) {
    }

    public interface OnSlideListener {

    }

    public OnSlideListener getmOnSlideListener() {
        return null;
    }

    /**
     * The new value is read at the start of the next touch event, including one in the middle of a
     * gesture.
     */
    public void setCanSlide(boolean b) {
        canSlide = b;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With sliding disabled the parent is still told not to intercept, and RecyclerView's own
        // rules decide whether to intercept.
        if (!canSlide) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return super.onInterceptTouchEvent(ev);
        }

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Every event is fed to the tracker before the switch, so MOVE can compute a speed from
        // all samples since DOWN.
        addVelocityTracker(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //当scroller没有滑动完成的时候，之前注册的一种状态取消
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                AppLogger.v("SlideRecyclerView", "\u6309\u4e0b");
                downX = x;
                lastX = x;
                downY = y;

                // Adapter position of the row under the finger, or NO_POSITION when the touch
                // falls between or outside the rows.
                slidePosition = pointToPosition(x, y);
                AppLogger.v("SlideRecyclerView", "\u70b9\u51fb\u7684\u4f4d\u7f6e\uff1a" + slidePosition);

                // 若当前处于滑动CateViewGroup页面，且CateViewGroup的位置不是当前位置，则把当前显示的CateViewGroup关闭
                if (slidePosition != NO_POSITION) {
                    ViewGroup lastContent = contentView;
                    // The child index is recovered by subtracting the first visible position: with
                    // first visible 5 and touched position 7, the row is child 2. The cast
                    // requires rows to be ViewGroups.
                    contentView = ((ViewGroup) getChildAt(slidePosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition()));

                    if (lastContent != null && contentView != lastContent) {
                        if (lastContent.getScrollX() != 0) {
                            lastContent.scrollTo(0, 0);
                        }
                    }
                    // A row with exactly two children is read as content plus menu, with the menu
                    // as child 1. Its width caps how far the row can scroll.
                    if (contentView.getChildCount() == 2) {
                        menuViewWidth = contentView.getChildAt(1).getWidth();
                        AppLogger.v("SlideRecyclerView", "\u5b50view\u6570\u91cf\u4e3a2\uff0cmMenuViewWidth\uff1a" + menuViewWidth+"  class:"+toString());

                    } else {
                        menuViewWidth = -1;
                        AppLogger.v("SlideRecyclerView", "\u5b50view\u6570\u91cf\u4e3a" + contentView.getChildCount() + "\uff0cmMenuViewWidth\uff1a" + menuViewWidth+"  class:"+toString());
                    }
                }

                // Asked on every DOWN so an enclosing scrollable view does not take the gesture
                // before the direction is known.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Units of 1000 give pixels per second, which are compared against the fixed
                // threshold of 600.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();

                AppLogger.v("SlideRecyclerView", "move  xVelocity:" + xVelocity + "  yVelocity:" + yVelocity + "  SNAP_VELOCITY:" + "600"+"  mTouchSlop:"+touchSlop +
                "  mMenuViewWidth:"+menuViewWidth+"  class:"+toString());
                // A slide starts on a fast, mostly horizontal move, such as xVelocity -900 and
                // yVelocity 200. Otherwise it starts on a drag at least touchSlop wide that is
                // wider than it is tall, such as 30 px across and 10 px down with a slop of 24.
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    // Both paths also need a measured menu and approval from slideInterceptor for
                    // the touched position.
                    if (menuViewWidth != -1 && (slideInterceptor == null || slideInterceptor.allowSlide(slidePosition))) {
                        AppLogger.v("SlideRecyclerView", "mIsSlide = true");
                        isSliding = true;
                    }
                } else if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    if (menuViewWidth != -1 && (slideInterceptor == null || slideInterceptor.allowSlide(slidePosition))) {
                        AppLogger.v("SlideRecyclerView", "mIsSlide = true");
                        isSliding = true;
                    }
                }
                // Once isSliding is true, this MOVE is intercepted and later events go to
                // onTouchEvent.
                return allowParentIntercept && (super.onInterceptTouchEvent(ev) || isSliding);
            }
            case MotionEvent.ACTION_UP: {
                // 抬起时回收速度追踪器
                recycleVelocityTracker();
                break;
            }
        }
        // DOWN and UP fall through to RecyclerView's own decision, so a tap still reaches the row.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 关闭当前打开的menu
     */
    public void closeMenu() {
        // Only the row touched last is reset, and it jumps to offset 0 with no animation.
        if (contentView != null) {
            if (contentView.getScrollX() != 0) {
                contentView.scrollTo(0, 0);
            }
        }
    }


    /**
     * Receives events only after interception or when no child consumed them. While sliding it
     * moves the row; otherwise it closes any open menu and lets RecyclerView scroll.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canSlide) {
            // The position check keeps contentView from being used when DOWN landed outside every
            // row.
            if (isSliding && slidePosition != NO_POSITION) {
                float nowX = ev.getX();

                addVelocityTracker(ev);
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (menuViewWidth != -1) {
                            AppLogger.v("SlideRecyclerView", "view \u968f\u624b\u6307\u6ed1\u52a8");
                            // A positive moveX means the finger moved left, which opens the menu
                            // further.
                            float moveX = lastX - nowX;
                            // A step is applied only when the result stays in (0, menuViewWidth].
                            // A step that would overshoot is dropped rather than clamped, yet
                            // lastX still advances.
                            if (contentView.getScrollX() + moveX <= menuViewWidth    && contentView.getScrollX() + moveX > 0) {
                                contentView.scrollBy((int) moveX, 0);
                            }
                            lastX = nowX;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (menuViewWidth != -1) {
                            int scrollX = contentView.getScrollX();
                            velocityTracker.computeCurrentVelocity(1000);
                            // A fast left fling (below -600 px/s) opens fully and a fast right
                            // fling closes. Otherwise the row snaps to the nearer end: with menu
                            // 200 and scrollX 120, 120 >= 100, so it scrolls 80 px to 200 over 80
                            // ms.
                            if (velocityTracker.getXVelocity() < -600) {
                                scroller.startScroll(scrollX, 0, menuViewWidth - scrollX, 0, Math.abs(menuViewWidth - scrollX));
                            } else if (velocityTracker.getXVelocity() >= 600) {
                                scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                            } else {
                                if (scrollX >= menuViewWidth / 2) {
                                    scroller.startScroll(scrollX, 0, menuViewWidth - scrollX, 0, Math.abs(menuViewWidth - scrollX));
                                } else {
                                    scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                                }
                            }
                            // Invalidating schedules a draw, and the draw calls computeScroll to
                            // step the animation.
                            invalidate();
                        }
                        AppLogger.v("SlideRecyclerView", "view ACTION_UP");
                        // Cleared so the next gesture must measure the row and decide on sliding
                        // again.
                        menuViewWidth = -1;
                        isSliding = false;
                        slidePosition = NO_POSITION;
                        recycleVelocityTracker();
                        break;
                }

                // UP has just cleared isSliding and so falls through to super; a MOVE during a
                // slide is consumed here.
                return isSliding || super.onTouchEvent(ev);
            }
            // Any touch handled here while not sliding snaps the last touched row closed.
            closeMenu();
            recycleVelocityTracker();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Obtains a pooled tracker on the first event of a gesture and records each event into it.
     */
    public final void addVelocityTracker(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);
    }


    /**
     * Walks the children from last to first so the topmost child under the point wins. Only
     * VISIBLE children are tested. It assumes child order matches adapter order starting at the
     * first visible item.
     */
    public int pointToPosition(int x, int y) {
        int firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        Rect frame = childHitRect;
        if (frame == null) {
            childHitRect = new Rect();
            frame = childHitRect;
        }

        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return (firstVisiblePosition + i);
                }
            }
        }
        return NO_POSITION;
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            // Clearing and recycling return the tracker to the pool; nulling the field lets
            // addVelocityTracker obtain a fresh one.
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // Moves the row that is currently being slid to the interpolated offset and requests
        // another frame until the Scroller reports it has finished.
        if (scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

}
