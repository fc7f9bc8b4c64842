/*
 * Lets the user swipe a row of a vertical list to the left to reveal a menu, which is the row's
 * second child. onInterceptTouchEvent records the touch-down point, finds the touched row and
 * snaps any other open row shut. It claims the gesture as a horizontal swipe when the horizontal
 * speed exceeds 600 px/s or the horizontal movement passes the touch slop. After that,
 * onTouchEvent scrolls the row with the finger and, on release, starts a Scroller animation that
 * fully opens or fully closes the row; computeScroll applies that animation frame by frame. The
 * layout manager must be a LinearLayoutManager, and rows must be ViewGroups, because both are cast
 * without a check.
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

public class ChildSlideRecyclerView extends RecyclerView {
    private final static String TAG = "ChildSlideRecyclerView";
    /**
     * Animates slideItemView's scrollX during the settle after release; computeScroll applies each
     * step.
     */
    public Scroller scroller; // 滑动的控制类
    public VelocityTracker velocityTracker; // 手指滑动的速度
    /**
     * A value of -1 marks the touched row as not swipeable, meaning it does not have exactly two
     * children.
     */
    public int rightMenuWidth; // 记录Item中的按钮总和宽度
    public float lastX; // 记录最后的x轴坐标
    public ViewGroup slideItemView; // 当前滑动的ViewGroup
    public Rect hitRect; // 点击位置
    public float downX; // 按下时x轴的坐标
    public float downY; // 按下时y轴的坐标
    public int touchSlop; // 最小移动像素
    /**
     * Adapter position of the touched row, equal to the first visible position plus the child
     * index, or -1 when no row was hit or after release.
     */
    public int touchedPosition; // 当前滑动位置
    public boolean isCanSlide = true; //是否可滑动
    public boolean isSliding; //正在滑动
    public SlideItemListener slideItemListener;


    public ChildSlideRecyclerView(Context context) {
        this(context, null);
    }

    public ChildSlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildSlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setCanSlide(boolean canSlide) {
        isCanSlide = canSlide;
    }

    /**
     * 关闭滑开菜单
     */
    public void closeSlidingItem() {
        // Snaps the row shut immediately, with no animation.
        if (slideItemView != null) {
            if (slideItemView.getScrollX() != 0) {
                slideItemView.scrollTo(0, 0);
            }
        }
    }


    /**
     * 添加到速率检测器
     *
     * @param ev
     */
    public final void addVelocityMovement(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }


    /**
     * 主要计算滚动
     */
    @Override
    public void computeScroll() {
        // Called during drawing. While the Scroller is running, each frame moves the row to its
        // interpolated x position and invalidates to request the next frame.
        if (scroller.computeScrollOffset()) {
            slideItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /*
     * 拦截判断
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isCanSlide) {
            return super.onInterceptTouchEvent(ev);
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Every event, including ACTION_DOWN, goes to the tracker so that ACTION_MOVE can compute
        // a velocity.
        addVelocityMovement(ev);

        switch (ev.getAction()) {
            //手指按下动作
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle animation that is still running, leaving the row at
                // its current scrollX.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                AppLogger.logVerbose(TAG, "按下");
                downX = lastX = x;
                downY = y;

                touchedPosition = findChildPosition(x, y);
                AppLogger.logVerbose(TAG, "点击的位置：" + touchedPosition);
                if (touchedPosition != -1) {
                    // Subtracting the first visible position turns the adapter position back into
                    // the child index that findChildPosition matched.
                    ViewGroup viewGroup = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // A different row that is still open is snapped shut before this row becomes
                    // the active one.
                    if (slideItemView != null && viewGroup != slideItemView && slideItemView.getScrollX() != 0) {
                        slideItemView.scrollTo(0, 0);
                    }
                    slideItemView = viewGroup;
                    // Only rows with exactly two children get a menu, and the second child's width
                    // is the furthest the row can scroll.
                    if (slideItemView.getChildCount() == 2) {
                        rightMenuWidth = slideItemView.getChildAt(1).getWidth();
                        AppLogger.logVerbose(TAG, "子view数量为2，mMenuViewWidth：" + rightMenuWidth + "  class:" + this.toString());
                    } else {
                        rightMenuWidth = -1;
                        AppLogger.logVerbose(TAG, "子view数量为" + slideItemView.getChildCount() + "，mMenuViewWidth：" + rightMenuWidth + "  class:" + this.toString());
                    }

                }
                break;
            //手指移动动作
            case MotionEvent.ACTION_MOVE:
                //计算当前速率
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                AppLogger.logVerbose(TAG, "move  xVelocity:" + xVelocity + "  yVelocity:" + yVelocity + "  SNAP_VELOCITY:" + 600 + "  mTouchSlop:" + touchSlop + "  mMenuViewWidth:" + rightMenuWidth + "  class:" + toString());
                // 当x轴的移动速率比y轴大并大于一定值时候，认为是左右滑动
                if (touchedPosition != -1 && rightMenuWidth != -1 && ((Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) || (Math.abs(x - downX) >= touchSlop //判断与按下的位置的x距离是否大于触发侧滑的最小移动距离
                        && Math.abs(x - downX) > Math.abs(y - downY) //判断是否X轴移动量大于Y轴
                        && rightMenuWidth != -1))
                ) {
                    //侧滑开始
                    isSliding = true;
                    if (slideItemListener != null) {
                        slideItemListener.onSlideChanged(true);
                    }
                    AppLogger.logVerbose(TAG, "判断开始滑动展示删除按钮");
                    /*完成横向移动手势，不再让列表继续滑动*/
                    return true;
                }
                break;
            // 手指离开动作
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isCanSlide) {
            return super.onTouchEvent(e);
        }
        // Handles the event here only after onInterceptTouchEvent has claimed a swipe on a real
        // row.
        if (isSliding && touchedPosition != -1) {
            float x = e.getX();
            addVelocityMovement(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (rightMenuWidth != -1) {
                        AppLogger.logVerbose(TAG, "view 随手指滑动");
                        // Positive when the finger moves left, which opens the menu further.
                        float dx = lastX - x;
                        /*一定要先算出dx再赋值给lastX，否则计算结果始终为0*/
                        if (slideItemView.getScrollX() + dx <= rightMenuWidth && slideItemView.getScrollX() + dx > 0) {
                            slideItemView.scrollBy((int) dx, 0);
                        }
                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (rightMenuWidth != -1) {
                        AppLogger.logVerbose(TAG, "view ACTION_UP");
                        int scrollLeft = slideItemView.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        // A leftward fling faster than 600 px/s opens the row, and a rightward one
                        // closes it. The duration in milliseconds equals the distance: scrollLeft
                        // 40 with a width of 120 gives startScroll(40, 0, 80, 0, 80).
                        if (velocityTracker.getXVelocity() < -600) {
                            scroller.startScroll(scrollLeft, 0, rightMenuWidth - scrollLeft, 0, Math.abs(rightMenuWidth - scrollLeft));
                        } else if (velocityTracker.getXVelocity() >= 600) {
                            scroller.startScroll(scrollLeft, 0, -scrollLeft, 0, Math.abs(scrollLeft));
                        } else {
                            //当前打开的scrollLeft大于menuWidth的一半则将其打开，反之关闭
                            if (scrollLeft >= rightMenuWidth / 2) {
                                scroller.startScroll(scrollLeft, 0, rightMenuWidth - scrollLeft, 0, Math.abs(rightMenuWidth - scrollLeft));
                            } else {
                                scroller.startScroll(scrollLeft, 0, -scrollLeft, 0, Math.abs(scrollLeft));
                            }
                        }
                        // Triggers a redraw, which starts the computeScroll loop.
                        invalidate();
                    }
                    AppLogger.logVerbose(TAG, "view ACTION_UP");
                    // The swipe state is cleared on every release, so the next gesture must be
                    // detected again from a fresh ACTION_DOWN.
                    rightMenuWidth = -1;
                    isSliding = false;
                    if (slideItemListener != null) {
                        slideItemListener.onSlideChanged(false);
                    }
                    touchedPosition = -1;
                    recycleVelocityTracker();
                    break;
            }
            return true;
        }

        // Any touch that was not claimed as a swipe closes an open row instantly before normal
        // list handling.
        closeSlidingItem();

        recycleVelocityTracker();


        return super.onTouchEvent(e);
    }


    /**
     * Walks the children from last to first, so the child drawn on top wins where children
     * overlap. Invisible children are skipped. Returns an adapter position, or -1 when no child
     * contains the point.
     */
    public int findChildPosition(int x, int y) {
        int count = getChildCount();
        int firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        if (hitRect == null) {
            hitRect = new Rect();
        }
        for (int index = count - 1; index >= 0; index--) {
            final View child = getChildAt(index);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            child.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                return firstVisiblePosition + index;
            }
        }
        return -1;
    }

    public void setSlideItemListener(SlideItemListener listener) {
        this.slideItemListener = listener;
    }

    /**
     * Receives true when a swipe is claimed and false when it ends on release or cancel.
     */
    public interface SlideItemListener {
        void onSlideChanged(boolean isSliding);
    }
}
