/*
 * A ViewPager whose swipe paging is off until setCanScroll(true), and which lets registered
 * TouchListeners stop it from intercepting touches meant for its children.
 */
package tws.iflytek.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class PushControlViewPage extends ViewPager {
    public boolean canScroll = false;
    public List<TouchListener> mListeners = new ArrayList<>();


    public PushControlViewPage(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //任一监听器要处理该事件时，ViewPager不拦截
        for (int i = 0; i < mListeners.size(); i++) {

            // Listeners are asked in order, and the first that returns true ends the loop, so
            // later listeners do not see that event.
            if (mListeners.get(i).onIntercept(ev)) {
                return false;
            }

        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onTouchEvent(ev);

        } else {
            // Returning true consumes the event without paging, so swipes do nothing while
            // canScroll is false.
            return true;
        }

    }


    public interface TouchListener {

        boolean onIntercept(MotionEvent ev);
    }

    public void setMlistener(TouchListener mListener) {
        // contains uses equals, so the same listener is added only once.
        if (!mListeners.contains(mListener)) {
            this.mListeners.add(mListener);
        }
    }

    public PushControlViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //用来设置是否可滚动
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;

    }

    @Override
    public void setCurrentItem(int item) {
        // Every page change requested through this method is animated.
        super.setCurrentItem(item, true);
    }

}
