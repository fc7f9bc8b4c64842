/*
 * A swipeable row with a content child and a menu child: the menu is laid out just past the right
 * edge and revealed by scrolling this view left by up to the menu's width. Two static fields
 * shared by every instance record which row is being dragged and which is open, so pressing one
 * row closes another open row and other rows refuse a drag one row owns. onInterceptTouchEvent
 * takes horizontal drags or taps beside an open menu from the children, onTouchEvent moves the
 * offset, and on release the offset picks smoothOpen or smoothClose, animated by the Scroller
 * through computeScroll.
 */
package tws.iflytek.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class SwipeMenuLayout extends FrameLayout {

    /* 当前触摸的菜单项 */
    public static SwipeMenuLayout touchingMenu = null;
    /* 当前打开的菜单项 */
    public static SwipeMenuLayout openMenu = null;

    /* 主滑动区域（可操作项） */
    public View contentView;
    /* 菜单操作区域 */
    public View menuView;
    /* 菜单宽度 */
    public int menuWidth;

    /* 手指上一次的X坐标 */
    public int lastX;
    /* 手指按下时的X坐标 */
    public int downX;
    /* 手指按下时的Y坐标 */
    public int downY;
    /* 滑动检测阈值（超过该值表示为滑动） */
    public int touchSlop;

    /* 滚动计算器（用于平滑动画） */
    public Scroller scroller;
    /* 是否已经打开菜单 */
    public boolean isMenuOpen;
    /* 是否处于滑动状态 */
    public boolean isSwiping;
    /* 是否启用滑动操作 */
    public boolean swipeEnabled;
    /**
     * -1 means no pointer is tracked; it is set on ACTION_DOWN, cleared on release, and move
     * handling returns early while it is -1.
     */
    public int activePointerId = -1;
    /**
     * Optional; every open and close method calls it only when it is set.
     */
    public OnMenuStateChangeListener menuStateListener;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Swiping starts enabled; setSwipeEnable(false) makes both touch handlers fall back to
        // plain FrameLayout behavior.
        swipeEnabled = true;
        initScroller();
    }

    /**
     * 关闭菜单
     */
    public void smoothClose() {
        // Animates from the current offset back to 0; the frames are applied by computeScroll,
        // which the invalidate call triggers.
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        isMenuOpen = false;
        invalidate();
        // Clearing the static owner lets other rows accept touches again.
        if (touchingMenu == this) {
            touchingMenu = null;
            isSwiping = false;
        }
        if (openMenu == this) {
            openMenu = null;
        }
        if (menuStateListener != null) {
            menuStateListener.onMenuClosed(this);
        }
    }

    /**
     * 初始化Scroller
     */
    public final void initScroller() {
        scroller = new Scroller(getContext());
        ViewConfiguration viewConfigurationconfiguration = ViewConfiguration.get(getContext());
        // touchSlop is the platform's minimum movement in pixels before a gesture counts as a
        // drag.
        touchSlop = viewConfigurationconfiguration.getScaledTouchSlop();
    }

    /**
     * 滚动计算（重写以实现平滑动画）
     */
    @Override
    public void computeScroll() {
        // Runs on each redraw; while the animation is unfinished it applies the next offset and
        // requests another frame, repeating until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 是否有菜单正在被触摸
     */
    public static boolean isAnyMenuTouching() {
        return touchingMenu != null;
    }

    /**
     * 开启菜单
     */
    public void smoothOpen() {
        // Scrolls only the distance still missing to reach menuWidth, e.g. at offset 60 with a
        // 200-pixel menu it scrolls 140 more.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0);
        isMenuOpen = true;
        invalidate();
        // Recording this row as openMenu lets the next press on another row close it.
        openMenu = this;
        if (menuStateListener != null) {
            menuStateListener.onMenuOpened(this);
        }
    }

    /**
     * 立即关闭菜单
     */
    public void quickClose() {
        // Stops a running animation first so computeScroll does not move the view away from the
        // offset set next.
        if (scroller != null) {
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
        isMenuOpen = false;
        if (touchingMenu == this) {
            touchingMenu = null;
            isSwiping = false;
        }
        if (openMenu == this) {
            openMenu = null;
        }
        if (menuStateListener != null) {
            menuStateListener.onMenuClosed(this);
        }
    }

    /**
     * 立即开启菜单
     */
    public void quickOpen() {
        if (scroller != null) {
            scroller.abortAnimation();
        }
        // Before the first layout menuWidth is 0, so only the state is set here and onLayout
        // applies the open offset later.
        if (menuWidth > 0) {
            scrollTo(menuWidth, 0);
        }
        isMenuOpen = true;
        openMenu = this;
        if (menuStateListener != null) {
            menuStateListener.onMenuOpened(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers a row that was open when detached, since detaching cleared the static
        // field; a different row already recorded as open keeps that place.
        if (isMenuOpen && openMenu == null) {
            openMenu = this;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Static references outliving this view would otherwise keep other rows refusing touches,
        // since they reject gestures while touchingMenu points elsewhere.
        if (touchingMenu == this) {
            touchingMenu = null;
            isSwiping = false;
        }
        if (openMenu == this) {
            openMenu = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only exactly two children are recognized, content first then menu; otherwise menuView
        // stays null, menuWidth stays 0 and dragging is clamped at offset 0.
        if (getChildCount() == 2) {
            contentView = getChildAt(0);
            menuView = getChildAt(1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onInterceptTouchEvent(ev);
        int currentaction = ev.getActionMasked();

        switch (currentaction) {
            case MotionEvent.ACTION_DOWN:
                // The first finger's id is kept so later events can find it even when pointer
                // indices shift.
                activePointerId = ev.getPointerId(0);
                lastX = downX = (int) ev.getX();
                downY = (int) ev.getY();

                // 若其他菜单处于触摸状态，不拦截当前事件
                if (touchingMenu != null && touchingMenu != this) {
                    return false;
                }
                // 若其他菜单已打开，关闭其他菜单
                if (openMenu != null && openMenu != this) {
                    openMenu.quickClose();
                    openMenu = null;
                }

                // 若当前菜单已打开，检测是否点击非菜单区域
                if (isMenuOpen) {
                    // Event x is in view coordinates, so the visible menu occupies the rightmost
                    // menuWidth pixels; e.g. with width 1000 and a 200-pixel menu, a press at x
                    // 500 is intercepted so the content gets no click and the release can close
                    // the menu.
                    if (downX < getWidth() - menuWidth) {
                        // 拦截点击事件，关闭菜单
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // 其他菜单触摸中，不拦截
                if (touchingMenu != null && touchingMenu != this) {
                    return false;
                }
                if (activePointerId == -1) return false;
                int movePointerIndex = ev.findPointerIndex(activePointerId);
                if (movePointerIndex == -1) return false;
                int moveX = (int) ev.getX(movePointerIndex);
                int moveY = (int) ev.getY(movePointerIndex);

                int dx = Math.abs(moveX - downX);


                // 判定为横向滑动（dx > touchSlop 且 dx > dy）
                if (dx > touchSlop && dx > Math.abs(moveY - downY)) {
                    // Claiming touchingMenu makes every other row refuse this gesture until it
                    // ends.
                    touchingMenu = this;
                    isSwiping = true;
                    // 取消子View长按事件
                    if (contentView != null) {
                        contentView.cancelLongPress();
                    }
                    cancelLongPress();
                    return true; // 拦截事件，启动滑动
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 若菜单已打开，点击非菜单区域关闭
                if (activePointerId != -1) {
                    int actionPointerIndex = ev.findPointerIndex(activePointerId);
                    if (actionPointerIndex != -1) {
                        int upX = (int) ev.getX(actionPointerIndex);
                        if (isMenuOpen) {
                            if (upX < getWidth() - menuWidth) {
                                smoothClose();
                                activePointerId = -1;
                                return true;
                            }
                        }
                    }
                }
                // A release that closes nothing clears ownership and leaves the event to the
                // children.
                if (touchingMenu == this) {
                    touchingMenu = null;
                    isSwiping = false;
                }
                activePointerId = -1;
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Additional fingers are not intercepted.
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                int upPointerIndex = ev.getActionIndex();
                int upPointerId = ev.getPointerId(upPointerIndex);
                if (upPointerId == activePointerId) {
                    // 选择新的活跃指针
                    int newPointerIndex = (upPointerIndex == 0) ? 1 : 0;
                    if (newPointerIndex < ev.getPointerCount()) {
                        activePointerId = ev.getPointerId(newPointerIndex);
                        lastX = downX = (int) ev.getX(newPointerIndex);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // FrameLayout has placed both children at the left; the menu is then moved to start at
        // this view's width, so it shows only when scrolled.
        if (menuView != null) {
            menuWidth = menuView.getMeasuredWidth();
            menuView.layout(r - l, 0, r - l + menuWidth, menuView.getMeasuredHeight());

            // 根据菜单状态调整滚动位置
            if (isMenuOpen) {
                // Re-applying the offset keeps the open or closed state across a relayout or a
                // change in menu width.
                scrollTo(menuWidth, 0);
            } else {
                scrollTo(0, 0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return super.onTouchEvent(event);
        // 如果已有菜单在触摸且不是自己，拒绝处理
        if (touchingMenu != null && touchingMenu != this) {
            return false;
        }
        int currentaction = event.getActionMasked();
        switch (currentaction) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = downX = (int) event.getX();
                downY = (int) event.getY();

                // Pressing this row closes another row's menu at once, without animation.
                if (openMenu != null && openMenu != this) {
                    openMenu.quickClose();
                    openMenu = null;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1) return false;
                int movePointerIndex = event.findPointerIndex(activePointerId);
                if (movePointerIndex == -1) return false;
                int moveX = (int) event.getX(movePointerIndex);
                // deltaX is the movement since the previous event, while downX gives the total
                // distance used for the drag threshold.
                int deltaX = moveX - lastX;
                int scrollX = getScrollX();

                // 滑动检测：X轴距离 > touchSlop 或 滚动偏移不为0
                if (Math.abs(moveX - downX) > touchSlop || Math.abs(scrollX) > 0) {
                    // Stops the parent, such as a scrolling list, from taking over the gesture
                    // once a drag has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // 标记当前菜单为触摸项
                    if (null == touchingMenu) {
                        touchingMenu = this;
                        isSwiping = true;
                        // 取消自身及父容器的按压状态
                        setPressed(false);
                        if (getParent() != null && getParent() instanceof View) {
                            ((View) getParent()).setPressed(false);
                        }
                    }
                }

                // 边界限制：左侧不超过0，右侧不超过菜单宽度
                int newScrollX = scrollX - deltaX;
                // Moving the finger left gives a negative deltaX and a larger offset; e.g. offset
                // 50 and deltaX -30 give 80, while a result of 250 with a 200-pixel menu is
                // clamped to 200.
                if (newScrollX < 0) {
                    scrollTo(0, 0);
                } else if (newScrollX > menuWidth) {
                    scrollTo(menuWidth, 0);
                } else {
                    scrollBy(-deltaX, 0);
                }

                // Updated after every move so the next delta is measured from here.
                lastX = moveX;
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activePointerId == -1) return false;
                int actionPointerIndex = event.findPointerIndex(activePointerId);
                if (actionPointerIndex != -1) {
                    int upX = (int) event.getX(actionPointerIndex);
                    if (isMenuOpen) {
                        // 点击菜单区域：不关闭；点击非菜单区域：关闭
                        if (upX < getWidth() - menuWidth && Math.abs(upX - downX) < touchSlop) {
                            smoothClose();
                        } else {
                            // 滑动距离决定开关状态：超过菜单宽度的一半则打开，否则关闭
                            int scrolled = getScrollX();
                            if (scrolled > menuWidth / 2) {
                                smoothOpen();
                            } else {
                                smoothClose();
                            }
                        }
                    } else {
                        // 滑动距离决定开关状态：超过菜单宽度的一半则打开，否则关闭
                        int scrolled = getScrollX();
                        // A release at offset 0 while closed starts no animation; e.g. with a
                        // 200-pixel menu, offset 120 opens and 80 closes.
                        if (scrolled > menuWidth / 2) {
                            smoothOpen();
                        } else if (scrolled > 0) {
                            smoothClose();
                        }
                    }
                }

                // 重置触摸状态
                if (touchingMenu == this) {
                    touchingMenu = null;
                    isSwiping = false;
                }
                // Cleared so moves after release are ignored until the next ACTION_DOWN.
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int upPointerIndex = event.getActionIndex();
                int upPointerId = event.getPointerId(upPointerIndex);
                if (upPointerId == activePointerId) {
                    // 选择新的活跃指针
                    int newPointerIndex = (upPointerIndex == 0) ? 1 : 0;
                    if (newPointerIndex < event.getPointerCount()) {
                        activePointerId = event.getPointerId(newPointerIndex);
                        // Only lastX is reset, so the slop check still measures from the original
                        // press position.
                        lastX = (int) event.getX(newPointerIndex);
                    }
                }
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * 设置菜单状态监听器
     */
    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.menuStateListener = listener;
    }

    /**
     * 菜单状态监听器接口
     */
    public interface OnMenuStateChangeListener {
        /**
         * Called when the open animation starts or the jump finishes, not when an animation ends.
         */
        void onMenuOpened(SwipeMenuLayout menu);

        void onMenuClosed(SwipeMenuLayout menu);
    }

    /**
     * Takes effect on the next touch event and does not close a menu that is already open.
     */
    public void setSwipeEnable(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
