/*
 * Web view that passes scroll, over-scroll and touch events to one optional listener after its own
 * handling; when a listener is set, the listener's touch result replaces the view's own.
 */
package tws.iflytek.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ObservableX5WebView extends WebView {
    /**
     * A single listener slot; null turns every hook off and restores the view's own touch result.
     */
    public ScrollListener scrollCallback;

    public ObservableX5WebView(Context context) {
        super(context);
    }

    public ObservableX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableX5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (scrollCallback != null) {
            scrollCallback.onPageOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.onPageScrolled(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super runs first, so the page still handles each touch even when the listener's return
        // value is used.
        boolean handled = super.onTouchEvent(ev);
        return (scrollCallback != null) ? scrollCallback.onTouchEvent(ev) : handled;
    }

    public final ScrollListener getOnScrollChangedCallback() {
        return scrollCallback;
    }

    public final void setOnScrollChangedCallback(final ScrollListener cb) {
        scrollCallback = cb;
    }

    /**
     * Callbacks run after the base view has handled the event; the value onTouchEvent returns
     * becomes the view's touch result.
     */
    public interface ScrollListener {
        void onPageScrolled(int l, int t, int oldl, int oldt);

        void onPageOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);

        boolean onTouchEvent(MotionEvent ev);
    }

}
