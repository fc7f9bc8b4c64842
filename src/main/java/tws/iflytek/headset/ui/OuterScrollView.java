/*
 * Lets a NestedScrollView take over a gesture only once the finger has moved vertically more than
 * the system touch slop since ACTION_DOWN; smaller movements and all other actions fall through to
 * the base class, which may still intercept by its own rules. Each constructor reads the slop for
 * its context before any touch can arrive.
 */
package tws.iflytek.headset.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class OuterScrollView extends NestedScrollView {

    public OuterScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public OuterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public OuterScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    public int touchSlop; // 滑动判定阈值
    /**
     * Raw screen Y in pixels at the last ACTION_DOWN; MOVE events are measured against it, not
     * against the previous MOVE.
     */
    public int lastTouchY; // 记录按下时的Y坐标

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int currentY = (int) ev.getRawY();
                // 仅当滑动距离超过阈值时，才拦截事件
                if (Math.abs(currentY - lastTouchY) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {

    }

    public interface ScrollChangeListener {


    }
}
