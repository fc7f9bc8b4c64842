/*
 * Adjusts an AppBarLayout header that sits above one or more RecyclerViews. onMeasureChild
 * computes minOffset, the offset at which only the first child's minimum height and the second
 * child remain. It also registers an offset listener that keeps currentOffset up to date.
 * onStartNestedScroll attaches one HeaderScrollListener to each scrolling list. onNestedPreFling
 * stores the list's fling velocity, and the listener later replays half of it into the header once
 * the list scrolls back to its baseline. Until onMeasureChild has run, minOffset and currentOffset
 * are both 0, so the offset comparisons treat the header as fully collapsed.
 */
package tws.iflytek.ui.fragment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class AppBarHeaderBehavior extends AppBarLayout.Behavior {

    /**
     * Cached after the first measure pass in which they are non-zero, so a child that measures 0
     * is measured again on each pass.
     */
    public int secondChildHeight = 0;
    public int firstChildMinHeight = 0;
    /**
     * Negative pixel offset. For example, with a total height of 600, a first-child minimum of 100
     * and a second child of 150, this is -(600-100-150) = -350. A value of 0 means it has not been
     * computed yet.
     */
    public int minOffset = 0;//距离最小移动像素
    /**
     * Last verticalOffset reported by the offset listener. It is 0 when the header is fully
     * expanded and grows more negative as the header collapses.
     */
    public int currentOffset = 0;

    private boolean offsetListenerAdded = false;

    /**
     * Fetched lazily through getScroller and then cached; stays null if the reflective lookup
     * fails.
     */
    public OverScroller headerScroller;

    /**
     * The list that most recently received a fling. The offset listener spares it when it resets
     * the other lists.
     */
    public RecyclerView trackedRecyclerView;

    /**
     * Holds one listener per RecyclerView, keyed by the list itself, so each list gets
     * addOnScrollListener only once.
     */
    public Map<RecyclerView,HeaderScrollListener> scrollListeners = new HashMap<>();

    /**
     * Holds the layout, header and behavior only through weak references, so each reference is
     * null-checked before a fling is forwarded.
     */
    public static class HeaderScrollListener extends RecyclerView.OnScrollListener{

        public WeakReference<CoordinatorLayout> coordinatorRef ;
        public WeakReference<AppBarLayout> appBarRef ;
        public WeakReference<AppBarHeaderBehavior> behaviorRef;

        /**
         * Net vertical scroll since the last reset. A value of 0 or less means the list is back at
         * or above the point where the reset happened.
         */
        public int totalDy ;
        public float velocity;
        public boolean isDragging;

        public HeaderScrollListener(CoordinatorLayout parent, AppBarLayout child, AppBarHeaderBehavior appBarLayoutBehavior){
            coordinatorRef = new WeakReference<>(parent);
            appBarRef = new WeakReference<>(child);
            behaviorRef = new WeakReference<>(appBarLayoutBehavior);
        }

        /**
         * Forwards half the recorded velocity to the header with consumed=false. A velocity of
         * -4000 becomes -2000.
         */
        public final void dispatchFling(RecyclerView recyclerView){
            if (appBarRef.get() != null && coordinatorRef.get() != null && behaviorRef.get() != null){
                behaviorRef.get().onNestedFling(coordinatorRef.get(), appBarRef.get(), recyclerView, 0, velocity * 0.5f, false);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            totalDy += dy;
            // Fires only when the finger is off and the list is at or above its reset point.
            // Velocity is cleared after dispatch, so each recorded fling is replayed once.
            if (!isDragging && totalDy <= 0){
                if (velocity != 0.0F){
                    dispatchFling(recyclerView);
                    velocity = 0.0F;
                }
            }
        }

        public int getTotalDy() {
            return totalDy;
        }

        // 重置 totalDy
        public void resetTotalDy() {
            totalDy = 0;
        }

        public void setVelocity(float velocity) {
            this.velocity = velocity;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only the dragging state counts as dragging, so scrolls during settling can still
            // trigger a replay in onScrolled.
            isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING;
        }
    }

    public AppBarHeaderBehavior() {
    }

    public AppBarHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取滚动对象
     */
    public final OverScroller getScroller(){
        try {
            // The field is declared three levels up the class hierarchy, on HeaderBehavior. If it
            // is missing, null is returned, and callers must skip null.
            Field field = AppBarHeaderBehavior.class.getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
            field.setAccessible(true);
            OverScroller obverScroller = (OverScroller)field.get(this);
            return obverScroller;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        // The consumed flag given to the super fling is true only when the header sits exactly at
        // minOffset.
        boolean flg = currentOffset == minOffset;
        // Stores the vertical velocity on the list's listener so it can be replayed into the
        // header when the list reaches its baseline.
        if (target instanceof RecyclerView){
            trackedRecyclerView =(RecyclerView) target;
            if (scrollListeners.get(trackedRecyclerView) != null){
                scrollListeners.get(trackedRecyclerView).setVelocity(velocityY);
            }
        }
        onNestedFling(coordinatorLayout,child,target,velocityX,velocityY,flg);
        // Consumes the fling while the header is not yet collapsed to minOffset, so the list does
        // not fling at the same time.
        return currentOffset > minOffset;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // A new touch while the header is not at minOffset stops the previous nested scroll and
        // aborts any header fling animation still running.
        if (currentOffset > minOffset){
            parent.onStopNestedScroll(target);
            //获取并停止当前滚动器的滚动
            if (headerScroller == null){
                headerScroller = getScroller();
            }
            if (null != headerScroller){
                headerScroller.abortAnimation();
            }
        }

       if (target instanceof RecyclerView){
           RecyclerView recyclerView = (RecyclerView) target;
           // Registers the listener once per list.
           if (scrollListeners.get(recyclerView) == null){
               HeaderScrollListener headerScrollListener = new HeaderScrollListener(parent, child, this);
               scrollListeners.put(recyclerView,headerScrollListener);
               recyclerView.addOnScrollListener(headerScrollListener);
           }
           if (scrollListeners.get(recyclerView) != null){
               // Clears the old velocity so an earlier fling is not replayed during the new
               // gesture. totalDy is rebased only while the header is not collapsed.
               scrollListeners.get(recyclerView).setVelocity(0.0F);
               if (currentOffset > minOffset){
                   scrollListeners.get(recyclerView).resetTotalDy();
               }
           }
       }

        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }


    /**
     * 停止其他所有的 RecyclerView，除了传入参数对应的 RecyclerView
     */
    public final void stopOtherRecyclersExcept(RecyclerView exceptRecyclerView) {
        HeaderScrollListener headerScrollListener = scrollListeners.get(exceptRecyclerView);
        // Does nothing unless the given list has a listener and has not scrolled past its
        // baseline.
        if (headerScrollListener == null || headerScrollListener.getTotalDy() > 0) {
            // 如果当前 RecyclerView 没有监听器，或已经向上滚动了一定距离，不停止其他 RecyclerView
            return;
        }
        for (Map.Entry<RecyclerView, HeaderScrollListener> entry : scrollListeners.entrySet()) {
            RecyclerView recyclerView = entry.getKey();
            // 如果当前 entry 对应的 RecyclerView 是 null ，或者正是需要排除的 RecyclerView ，跳过
            if (recyclerView == null || recyclerView == exceptRecyclerView) {
                continue;
            }
            HeaderScrollListener scrollListener = entry.getValue();
            // 如果当前 entry 对应的 scrollListener 是 null ，或者滚动距离为 0 ，跳过
            if (scrollListener == null || scrollListener.getTotalDy() == 0) {
                continue;
            }
            // 停止滑动
            recyclerView.scrollToPosition(0);
            // 重置滚动距离
            scrollListener.resetTotalDy();
        }
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // The super call runs first so that the children's measured heights are available below.
        boolean result = super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);

        if (firstChildMinHeight == 0 && child.getChildCount() >= 1){
            firstChildMinHeight = child.getChildAt(0).getMinimumHeight();
        }
        if (secondChildHeight == 0 && child.getChildCount() >= 2){
            secondChildHeight = child.getChildAt(1).getMeasuredHeight();
        }
        if (minOffset == 0){
            //获取本身总高度
            int pHeight = child.getMeasuredHeight();
            minOffset = -(pHeight - firstChildMinHeight - secondChildHeight);
            // Guards against adding a second offset listener if minOffset is ever 0 again.
            if (!offsetListenerAdded){
            offsetListenerAdded = true;
            child.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    currentOffset = verticalOffset;
                    // Whenever the header is anywhere other than minOffset, every list except
                    // trackedRecyclerView is sent back to its top.
                    if (currentOffset != minOffset){
                        stopOtherRecyclersExcept(trackedRecyclerView);
                    }
                }
            });
            }
        }
        return result;
    }
}
