/*
 * A LinearLayoutManager whose smooth scrolls use one of two scrollers, chosen on each call by the
 * translating flag. In translating mode the scroll follows a fixed Bezier curve and lasts at least
 * 200 ms. Otherwise the stock curve runs at a speed set by speedFactor. Both inner scrollers read
 * toEnd from the outer instance to snap the target to the end or start, and ask the outer manager
 * for the direction.
 */
package tws.iflytek.headset.veldebex.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    /**
     * Inner scrollers read this live, so a change also affects a scroller already created.
     */
    public boolean toEnd = false;
    public boolean translating = false;   //是否是平移状态

    public float speedFactor = 25f;

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout,boolean toEnd) {
        super(context, orientation, reverseLayout);
        this.toEnd = toEnd;
    }

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout,boolean toEnd,float speedFactor) {
        super(context, orientation, reverseLayout);
        this.speedFactor = speedFactor;
        this.toEnd = toEnd;
    }

    public void setTranslating(boolean translating) {
        this.translating = translating;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // The flag is read only when a scroll starts, so changing it mid-scroll does not swap the
        // running scroller.
        if(translating){
            RecyclerView.SmoothScroller smoothScroller = new InterpolatedSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }else {
            //调节滑动速度
            RecyclerView.SmoothScroller smoothScroller = new SpeedScaledSmoothScroller( recyclerView.getContext(),speedFactor);
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

    }


    public class InterpolatedSmoothScroller extends LinearSmoothScroller {
        /**
         * The control points (0, 0.6) and (0.4, 1) give a steep start and a long, slow settle into
         * the target.
         */
        public final PathInterpolator interpolator = new PathInterpolator(
                0f, 0.6f, 0.4f, 1f); // 贝塞尔曲线

        public InterpolatedSmoothScroller(android.content.Context context) {
            super(context);
        }

        /**
         * super.onTargetFound computes this last leg's duration through
         * calculateTimeForDeceleration, so the 200 ms floor applies here.
         */
        @Override
        public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
            super.onTargetFound(targetView, state,action);
            // The curve replaces the default only when the duration is above zero.
            if (action.getDuration() > 0) {
                action.setInterpolator(interpolator);
            }
        }

        @Override
        public int calculateTimeForDeceleration(int dx) {
            // 滚动时长不少于200ms
            return Math.max(super.calculateTimeForDeceleration(dx), 200);
        }

        /**
         * Only vertical snapping is overridden; horizontal layouts keep the default snap.
         */
        @Override
        public int getVerticalSnapPreference() {
            return toEnd ? SNAP_TO_END : SNAP_TO_START;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SmoothScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

    }


    public class SpeedScaledSmoothScroller extends LinearSmoothScroller {

        /**
         * Copied at construction, so a later change to the outer speedFactor only affects later
         * scrolls.
         */
        public final float speedFactor;

        public SpeedScaledSmoothScroller(android.content.Context context,float speedFactor) {
            super(context);
            this.speedFactor = speedFactor;
        }

        @Override
        public int getVerticalSnapPreference() {
            return toEnd ? SNAP_TO_END : SNAP_TO_START;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SmoothScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }


        /**
         * The result is milliseconds per pixel, speedFactor divided by densityDpi: the default 25
         * on a 480 dpi screen gives about 0.052 ms per pixel, so 1000 px takes about 52 ms, the
         * same speed as the stock scroller.
         */
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            //调节滚动速度，speedFactor越大，滚动越慢
            return speedFactor / displayMetrics.densityDpi;
        }
    }

}
