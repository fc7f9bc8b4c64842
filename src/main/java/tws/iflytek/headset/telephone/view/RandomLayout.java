/*
 * Scatters its child views at random positions that keep a gap between them. The first onLayout
 * that finds children records them, converts the item padding and the gaps from dp, and calls
 * arrangeChildren. arrangeChildren hides every child and queues one placement task per child. Each
 * task tries up to randomCount random points and keeps the first whose gap-padded rectangle misses
 * every view already placed, so views placed earlier get room first. The gaps are static, so all
 * instances share them.
 */
package tws.iflytek.headset.telephone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import log.AppLogger;
public class RandomLayout extends RelativeLayout {
    public static int horizontalGap = 10;
    public static int verticalGap = 10;
    public ArrayList<View> placedViews = new ArrayList<>();
    public ArrayList<View> childViews = new ArrayList<>();
    public int childCount = 0;
    public int paddingTop = 0;
    public int paddingItem = 10;
    /**
     * Number of tries per child; if every try collides, the child is left detached from the
     * layout.
     */
    public int randomCount = 20;


    public RandomLayout(Context context) {
        this(context, null);
    }

    public RandomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void collectChildren() {
        // A nonzero childCount means the children were already collected, so later layout passes
        // return here without reshuffling. While the layout has no children the count stays 0, and
        // every pass retries.
        if (childCount > 0) {
            return;
        }
        childCount = getChildCount();
        if (childCount > 0 && childViews.size() == 0) {
            paddingTop = getPaddingTop();
            for (int i = 0; i < childCount; i++) {
                childViews.add(getChildAt(i));
            }
            paddingItem = dpToPx(10);
            horizontalGap = dpToPx(12);
            verticalGap = dpToPx(8);
            AppLogger.info(TAG, childCount + ",mPaddingItem:" + paddingItem + ",top " + verticalGap + ",left " + horizontalGap);
        }
        arrangeChildren();

    }


    public void arrangeChildren() {
        // Children are hidden first so that none shows at its old spot until its placement task
        // puts it back. Clearing placedViews lets a repeat call reshuffle from scratch.
        for (int k = 0; k < childViews.size(); k++) {
            childViews.get(k).setVisibility(View.INVISIBLE);
        }
        AppLogger.info(TAG, "randomLayout:" + getChildCount());
        if (childCount > 0) {
            placedViews.clear();
            for (int i = 0; i < childViews.size(); i++) {
                placeViewRandomly(childViews.get(i));
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        AppLogger.info(TAG, "onLayout:" + getChildCount());
        collectChildren();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppLogger.info(TAG, "onMeasure:" + getChildCount());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        AppLogger.info(TAG, "onSizeChanged:");
    }

    public void setRandomCount(int randomCount) {
        this.randomCount = randomCount;

    }

    public void placeViewRandomly(View view) {
        if (view == null) {
            return;
        }
        // Posting defers the work past the current layout pass. The tasks run in the order they
        // were queued, so each one sees the views placed by the tasks before it.
        post(() -> {
            // A measure spec of 0 is UNSPECIFIED with size 0, which yields the view's natural
            // size.
            view.measure(0, 0);
            for (int i = 0; i < randomCount; i++) {
                AppLogger.info(TAG, "addViewAtRandomXY:" + i);
                int[] xyArray = createRandomXY(view.getMeasuredHeight(), view.getMeasuredWidth());
                if (placedViews.size() == 0) {
                    addViewAt(view, xyArray[0], xyArray[1]);
                    break;
                }
                boolean isOverLap = false;
                // Both rectangles are grown by the gaps, so accepted views end at least twice the
                // gap apart along one axis. Rect.intersects treats touching edges as apart.
                Rect newRect = new Rect(xyArray[0] - horizontalGap, xyArray[1] - verticalGap, xyArray[0] + view.getMeasuredWidth() + horizontalGap, xyArray[1] + view.getMeasuredHeight() + verticalGap);
                for (View existingView : placedViews) {
                    int otherViewX = (int) existingView.getX();
                    int otherViewY = (int) existingView.getY();
                    int otherViewWidth = existingView.getMeasuredWidth();
                    int otherViewHeight = existingView.getMeasuredHeight();
                    Rect otherRect = new Rect(otherViewX - horizontalGap, otherViewY - verticalGap, otherViewX + otherViewWidth + horizontalGap, otherViewY + otherViewHeight + verticalGap);
                    if (Rect.intersects(otherRect, newRect)) {
                        isOverLap = true;
                        break;
                    }
                }
                if (!isOverLap) {
                    addViewAt(view, xyArray[0], xyArray[1]);
                    break;
                } else {
                    // Each failed try detaches the view; only a later successful try adds it back
                    // through addViewAt.
                    removeView(view);
                }
            }

        });
    }

    public void addViewAt(View view, int x, int y) {
        view.setVisibility(View.VISIBLE);
        // Removing first keeps addView from failing on a view that already has a parent, and it
        // moves the view to the end of the child list.
        removeView(view);
        addView(view);
        placedViews.add(view);
        view.setX(x);
        view.setY(y);
    }

    public final int randomOffset(int range) {
        // Random.nextInt rejects a bound of 0 or less, so no free room gives offset 0 and pins the
        // view to the padding edge. Otherwise the result lies in [0, range).
        if (range <= 0) {
            return 0;
        }
        Random r = new Random();

        int xy = r.nextInt(range);

        return xy;

    }

    private static final String TAG = "RandomLayout";

    @SuppressLint("NewApi")
    public final int[] createRandomXY(int h, int w) {
        int[] mXY = new int[2];
        //计算范围时减去子视图尺寸和内边距
        mXY[0] = 0;
        mXY[1] = 0;
        int myH = getMeasuredHeight();
        int myW = getMeasuredWidth();
        // The free room left after the child and both paddings. For example, width 1000, child 200
        // and padding 20 on each side give x in [20, 780), counted from the left
        // padding.
        int resW = myW - (w + getPaddingLeft() + getPaddingRight());
        int resH = (myH - (h + getPaddingBottom() + getPaddingTop()));
        mXY[0] = getPaddingLeft() + randomOffset(resW);
        mXY[1] = getPaddingTop() + randomOffset(resH);
        AppLogger.info(TAG, paddingTop + "createXY x:" + mXY[0] + " ,y:" + mXY[1]);
        return mXY;
    }

    /**
     * Adding 0.5 before truncating rounds the result: 10dp at density 2.75 is 27.5, which becomes
     * 28 pixels.
     */
    public int dpToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);

    }
}
