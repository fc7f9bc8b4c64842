/*
 * Extends a CollapsingToolbarLayout so that it draws no status-bar scrim. While it is attached, it
 * listens to its parent AppBarLayout's offset and shows the scrims once the visible height falls
 * below twice the minimum height plus scrimOffset. The listener is created once and is removed on
 * detach.
 */
package tws.iflytek.ui.fragment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public int defaultScrimOffset = 0;
    /**
     * Extra pixels added to the threshold for showing the scrims; a larger value makes the scrims
     * appear earlier during collapse.
     */
    public int scrimOffset = 0;

    public AppBarLayout.OnOffsetChangedListener offsetListener;

    public CustomCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //清除状态栏遮罩
        clearStatusBarScrim(context);

    }



    /**
     * 清除状态栏遮罩
     * */
    public final void clearStatusBarScrim(Context context){
        setStatusBarScrim(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ViewParent parent = this.getParent();
        if (parent instanceof AppBarLayout) {
            // The same instance is reused, so the removal in onDetachedFromWindow matches the
            // listener that was added.
            if (offsetListener == null) {
                offsetListener = new ScrimOffsetListener();
            }
            ((AppBarLayout)parent).addOnOffsetChangedListener(offsetListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final ViewParent parent = this.getParent();
        if (offsetListener != null && parent instanceof AppBarLayout) {
            ((AppBarLayout)parent).removeOnOffsetChangedListener(offsetListener);
        }
    }

    public class ScrimOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Example: with a height of 400, a minimum height of 100, a scrimOffset of 0 and an
            // offset of -250, the visible height is 150, which is below 200, so the scrims are
            // shown.
            setScrimsShown(CustomCollapsingToolbarLayout.this.getHeight() + verticalOffset < getMinimumHeight() * 2 + getScrimOffset());
            ViewCompat.postInvalidateOnAnimation(CustomCollapsingToolbarLayout.this);
        }
    }

    private int getScrimOffset(){
        return scrimOffset;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }
}
