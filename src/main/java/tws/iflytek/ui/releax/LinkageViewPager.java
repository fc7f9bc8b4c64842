/*
 * A ViewPager that replays its touch events and page changes on a partner pager so the two move
 * together. Each forwarding call clears the partner's linkageEnabled flag, makes the same call on
 * it, then sets the flag back, so the partner does not forward the event back and recurse without
 * end. A list of touch listeners, indexed by page position, lets the current page claim a gesture
 * before any forwarding. setLinkedViewPager must be called before touches or setCurrentItem reach
 * a pager with linkage on, since linkedViewPager is dereferenced without a null check.
 */
package tws.iflytek.ui.releax;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import tws.iflytek.ui.PushControlViewPage;

public class LinkageViewPager extends ViewPager {

    public LinkageViewPager linkedViewPager;
    public boolean linkageEnabled = true;
    public boolean canScroll =false;
    public List<View> views =new ArrayList<>();
    public boolean newPage =false;
    /**
     * Position i serves page i; entries are added in page order through setMlistener.
     */
    public List<PushControlViewPage.TouchListener> listeners =new ArrayList<>();

    public LinkageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Consulted only when a listener exists for the current page, so pages beyond the list
            // size skip this check.
            if (listeners.size() > 0 && getCurrentItem() < listeners.size()) {
                PushControlViewPage.TouchListener touchListener = listeners.get(getCurrentItem());

                if (touchListener.onIntercept(ev)) {

                    // The current page keeps the gesture: neither this pager nor its partner
                    // intercepts it.
                    return false;
                }
            }
            if(linkageEnabled) {

                linkedViewPager.linkageEnabled = false;
                linkedViewPager.onInterceptTouchEvent(ev);
                linkedViewPager.linkageEnabled = true;
            }

            return super.onInterceptTouchEvent(ev);
        }catch (IllegalArgumentException illegal){
            AppLogger.logErrorThrowable("LinkageViewPager","onInterceptTouchEvent",illegal);
        }
            return false;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if(linkageEnabled){
                linkedViewPager.linkageEnabled=false;
                linkedViewPager.onTouchEvent(ev);
                linkedViewPager.linkageEnabled=true;
            }

            return super.onTouchEvent(ev);
        }catch (IllegalArgumentException illegal){
            illegal.printStackTrace();
            return false;
        }



    }

    @Override
    public void  setCurrentItem(final int item){

        if(linkageEnabled){

            linkedViewPager.linkageEnabled=false;
            linkedViewPager.setCurrentItem(item);
            linkedViewPager.linkageEnabled=true;
        }
        super.setCurrentItem(item);
    }

    public void setMlistener(PushControlViewPage.TouchListener mLinstener) {
        if(!this.listeners.contains(mLinstener)){
            this.listeners.add(mLinstener);
        }
    }

    @Override
    public void  setCurrentItem(final int item, final boolean smoothScroll){
        if(linkageEnabled){

            linkedViewPager.linkageEnabled=false;
            linkedViewPager.setCurrentItem(item,smoothScroll);
            linkedViewPager.linkageEnabled=true;
        }
        super.setCurrentItem(item,smoothScroll);

    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setLinkedViewPager(LinkageViewPager viewPager){
        linkedViewPager =viewPager;
    }

    public void setNewPage(boolean newPage) {
        this.newPage = newPage;
    }

}
