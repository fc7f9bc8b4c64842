/*
 * Builds a swipeable guide whose pages depend on the headset model, shows them in a ViewPager with
 * a page indicator, and for one model fills gesture labels from the connected device. The
 * constructors inflate the container and create an empty page list. setFlashConnect then inflates
 * the model's page layouts, appends them, installs the adapter and indicator, and registers a page
 * listener that forwards events. In the isAir branch, a touch-settings query to the device answers
 * later, and the reply is posted to the host activity's UI thread to write six labels. The
 * anonymous callbacks read the activity, the labels and the outside page listener through the
 * static getters.
 */
package tws.iflytek.ui.fastgiude;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.AthenaTouch;
import com.garritia.bluetooth.bean.AthenaTouchBean;
import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;

import java.util.ArrayList;
import java.util.List;

import pager.ViewPagerAdapter;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.ResourceTextUtil;
import tws.iflytek.ui.update.view.UpdateBaseLayout;

import log.AppLogger;

public class FastGuideViewPagerLayout extends UpdateBaseLayout implements View.OnClickListener {
    public ViewPager viewPager;
    public ViewPagerIndicator indicator;
    /**
     * Pages in display order. The list is created empty by initView and filled only by
     * setFlashConnect, so getPageSize returns 0 before that call. The adapter is built from this
     * same list.
     */
    public List<View> pageViews;
    /**
     * Host used to post the device reply onto the UI thread. While it is null the touch-settings
     * reply is dropped, so setActivity must be called before the reply arrives for the labels to
     * be filled.
     */
    public Activity activity;
    /**
     * Recorded by setFlashConnect. It decides whether the extra leading page is added, but only in
     * the generic branch and in the Pro, Nano and Buds2 branch.
     */
    public boolean flashConnect = false;
    /**
     * These are bound only in the isAir branch, from its second page. In every other branch they
     * stay null, which also makes any device reply a no-op.
     */
    public TextView longLeftText, longRightText, doubleLeftText, thirdLeftText, doubleRightText, thirdRightText;
    /**
     * Outside listener that the internal ViewPager listener forwards to. It is read at each event,
     * so it may be set before or after setFlashConnect.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    public FastGuideViewPagerLayout(Context context) {
        this(context, null);
    }

    public void setActivity(Activity mActivity){
        this.activity=mActivity;
    }
    /**
     * Returns 0 instead of failing when the page list has not been created.
     */
    public int getPageSize() {
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Inflates the container layout, attaching it to this view, then looks up the pager and
     * indicator. It runs from the four-argument constructor, which every constructor chains to, so
     * viewPager, indicator and pageViews are ready before setFlashConnect uses them.
     */
    public final void initView(Context context) {
        View thisView = LayoutInflater.from(context).inflate(R.layout.layout_fast_guide_view_pager, this, true);
        pageViews = new ArrayList<>();
        viewPager = thisView.findViewById(R.id.viewpage);
        indicator = thisView.findViewById(R.id.indicator_circle_line);
    }

    /**
     * Moves forward only from the first page. At item 0 it shows item 1 and returns true; on any
     * later page it leaves the pager alone and returns false, e.g. at item 2 it returns false.
     */
    public boolean nextPage() {
        if (viewPager.getCurrentItem() == 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            return true;
        }
        return false;
    }

    public FastGuideViewPagerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastGuideViewPagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors chain here with null attrs and zero styles, so initView runs
     * exactly once per instance.
     */
    public FastGuideViewPagerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * @param isBleConnected 为 true 时，部分机型额外显示第一页引导
     */
    public void setFlashConnect(boolean isBleConnected) {
        // Pages are chosen by model in a fixed order of checks. isAir comes first. If none of
        // isPro, isNano and isBuds2 holds, the choice is isPro2, isPro3, isAir2 or the generic
        // set. Otherwise the shared set for Pro, Nano and Buds2 is used.
        this.flashConnect=isBleConnected;
        if(HeadsetManager.getInstance().isAir()){
            // Pages are inflated with the application context and no parent. The order of the add
            // calls, not the variable names, sets the display order.
            View fourView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_th_air, null);
            View thView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_air_box, null);
            View secView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_sec_air, null);
            View firstView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_four_air, null);
            // Keeps the six gesture labels from the second page so that the device reply can write
            // them later.
            doubleLeftText=secView.findViewById(R.id.double_left);
            doubleRightText=secView.findViewById(R.id.double_right);
            thirdLeftText=secView.findViewById(R.id.third_left);
            thirdRightText=secView.findViewById(R.id.third_right);
            longLeftText=secView.findViewById(R.id.long_left);
            longRightText=secView.findViewById(R.id.long_right);
            pageViews.add(fourView);
            pageViews.add(thView);
            pageViews.add(secView);
            pageViews.add(firstView);
            // Asks the device for its touch settings. The answer comes back through the listener,
            // and the adapter below is installed without waiting for it.
            ControllerManager.getInstance().getDevice().getAthenaTouch(new EmptyDeviceCtrlListener() {
                @Override
                public boolean onGetAtxTouch(String macAddress, final boolean flag, final List<AttrBean> attrs) {
                    // Drops the reply when no activity is set or the labels were never bound. Both
                    // paths return true.
                    if(getActivity(FastGuideViewPagerLayout.this)==null || getDoubleLeftText(FastGuideViewPagerLayout.this)==null){
                        return true;
                    }
                    // The reply is not assumed to arrive on the main thread, so the label updates
                    // are posted to the activity's UI thread.
                    getActivity(FastGuideViewPagerLayout.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed or empty reply shows a single error toast. Otherwise each
                            // AthenaTouchBean in the list is applied, and other AttrBean types are
                            // skipped.
                            if(flag && attrs!=null && attrs.size()>0 ){
                                for (AttrBean tmp : attrs) {
                                    if (tmp instanceof AthenaTouchBean) {
                                        AthenaTouchBean tb = (AthenaTouchBean)tmp;
                                        AppLogger.logVerbose("FastGuideViewPagerLayout",""+tb.getAttr()+"--"+ResourceTextUtil.getGestureLabel(tb.getMAthenaTouch().val));
                                        // The attribute selects the label: 1 and 2 write
                                        // doubleLeftText and doubleRightText, 3 and 4 the third
                                        // pair, and 5 and 6 the long pair. Any other value changes
                                        // nothing. A Close setting shows a dash instead of the
                                        // gesture label, e.g. attr 2 with Close sets
                                        // doubleRightText to "-".
                                        switch (tb.getAttr()) {
                                            case 0x01:
                                                if(tb.mAthenaTouch != AthenaTouch.Close){ //左双击
                                                    getDoubleLeftText(FastGuideViewPagerLayout.this).setText(ResourceTextUtil.getGestureLabel(tb.getMAthenaTouch().val));
                                                }else{
                                                    getDoubleLeftText(FastGuideViewPagerLayout.this).setText("-");
                                                }
                                                break;
                                            case 0x02:
                                                if(tb.mAthenaTouch != AthenaTouch.Close){//右双击
                                                    getDoubleRightText(FastGuideViewPagerLayout.this).setText(ResourceTextUtil.getGestureLabel(tb.getMAthenaTouch().val));
                                                }else{
                                                    getDoubleRightText(FastGuideViewPagerLayout.this).setText("-");
                                                }
                                                break;
                                            case 0x03:
                                                if(tb.mAthenaTouch != AthenaTouch.Close){//左三击
                                                    getThirdLeftText(FastGuideViewPagerLayout.this).setText(ResourceTextUtil.getGestureLabel(tb.getMAthenaTouch().val));
                                                }else{
                                                    getThirdLeftText(FastGuideViewPagerLayout.this).setText("-");
                                                }
                                                break;
                                            case 0x04:
                                                if(tb.mAthenaTouch != AthenaTouch.Close){//右三击
                                                    getThirdRightText(FastGuideViewPagerLayout.this).setText(ResourceTextUtil.getGestureLabel(tb.getMAthenaTouch().val));
                                                }else{
                                                    getThirdRightText(FastGuideViewPagerLayout.this).setText("-");
                                                }
                                                break;
                                            case 0x05:
                                                if(tb.mAthenaTouch != AthenaTouch.Close){//左长按
                                                    getLongLeftText(FastGuideViewPagerLayout.this).setText(ResourceTextUtil.getGestureLabel(tb.getMAthenaTouch().val));
                                                }else{
                                                    getLongLeftText(FastGuideViewPagerLayout.this).setText("-");
                                                }
                                                break;
                                            case 0x06:
                                                if(tb.mAthenaTouch != AthenaTouch.Close){//右长按
                                                    getLongRightText(FastGuideViewPagerLayout.this).setText(ResourceTextUtil.getGestureLabel(tb.getMAthenaTouch().val));
                                                }else{
                                                    getLongRightText(FastGuideViewPagerLayout.this).setText("-");
                                                }
                                                break;
                                        }
                                    }
                                }
                            }else{
                                ToastUtils.showResMessage(R.string.get_data_error);
                            }
                        }
                    });
                    return true;
                }
            });
        }else if(!HeadsetManager.getInstance().isPro() && !HeadsetManager.getInstance().isNano()&&!HeadsetManager.getInstance().isBuds2()){
            // Pro2 and Pro3 both show four pages and share the first, third and fourth layouts.
            // Pro3 differs only in its second page, which uses a separate layout when isForeign2
            // holds.
            if(HeadsetManager.getInstance().isPro2()){
                View fourView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_first_ares, null);
                View thView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_sec_ares, null);
                View secView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_th_ares, null);
                View firstView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_four_ares, null);
                pageViews.add(fourView);
                pageViews.add(thView);
                pageViews.add(secView);
                pageViews.add(firstView);
            }else if(HeadsetManager.getInstance().isPro3()){
                View fourView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_first_ares, null);
                View thView=null;
                if(HeadsetManager.getInstance().isForeign2()){
                    thView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_sec_pro3_f, null);
                }else{
                    thView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_sec_pro3, null);
                }
                View secView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_th_ares, null);
                View firstView=LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_four_ares, null);
                pageViews.add(fourView);
                pageViews.add(thView);
                pageViews.add(secView);
                pageViews.add(firstView);
            }else if(HeadsetManager.getInstance().isAir2()){
                // Air2 shows three pages, and isForeign2 chooses the layout of the middle page.
                View thView = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.view_guide_first_air2, null);
                View secView = null;
                if(HeadsetManager.getInstance().isForeign2()){
                    secView = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.view_guide_second_air2_f, null);
                }else {
                    secView = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.view_guide_second_air2, null);
                }
                View firstView = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.view_guide_third_air2, null);
                pageViews.add(thView);
                pageViews.add(secView);
                pageViews.add(firstView);
            }else{
                // In the generic set the first page's image depends on isLite. That page is added
                // only when flashConnect is true, so the set has either two or three pages.
                View thView = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_first, null);
                ImageView imageView = thView.findViewById(com.vl.sbc.R.id.image);
                if(HeadsetManager.getInstance().isLite()){
                    imageView.setImageResource(R.mipmap.ic_bond_succ_right_dual);
                }else{
                    imageView.setImageResource(R.mipmap.ic_bond_succ_right);
                }
                View secView = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_sec, null);
                View firstView = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_fifth, null);
                if(flashConnect){
                    pageViews.add(thView);
                }
                pageViews.add(secView);
                pageViews.add(firstView);
            }
        }else {
            // This is the shared set for Pro, Nano and Buds2. For example, Nano with flashConnect
            // false gives three pages (second, third and fourth layouts), and with flashConnect
            // true it gives four. Buds2 swaps in its own third layout and first-page image.
            View thView = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_first_lion, null);
            View secView = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_sec_lion, null);
            View firstView = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_th_lion, null);
            if(HeadsetManager.getInstance().isBuds2()){
                firstView =LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_th_titan, null);
            }
            View fourView = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.guide_four_lion, null);
            ImageView imageView = thView.findViewById(com.vl.sbc.R.id.image);
            if(HeadsetManager.getInstance().isBuds2()){
                imageView.setImageResource(R.mipmap.ic_first_guide_titan);
            }
            ImageView fourImageView = secView.findViewById(R.id.img);
            ImageView fiveImageView = fourView.findViewById(R.id.pic_iflybuds_open);
            // Pro keeps the second page's layout image and uses its own fourth-page image. Nano
            // and Buds2 change the second-page image and share the other fourth-page image.
            if(HeadsetManager.getInstance().isPro()){
                fiveImageView.setImageResource(R.mipmap.guide_lion_four_2);
            }else{
                if(HeadsetManager.getInstance().isNano()) {
                    fourImageView.setImageResource(R.mipmap.lion_ab_show_music_nano);
                }else if(HeadsetManager.getInstance().isBuds2()){
                    fourImageView.setImageResource(R.mipmap.lion_ab_show_music_titan);
                }
                fiveImageView.setImageResource(R.mipmap.guide_nano_four_2);
            }
            if(flashConnect){
                pageViews.add(thView);
            }

            pageViews.add(secView);
            pageViews.add(firstView);
            pageViews.add(fourView);
        }
        // The adapter receives the list as built above. The pager then starts at item 0, and the
        // indicator is bound only after the adapter is set.
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        viewPager.setCurrentItem(0);
        indicator.setViewPager(viewPager);
        // Each callback checks pageChangeListener when the event fires and forwards the same
        // arguments. With a null listener, events are simply ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrollStateChanged(int arg0) {
                if(getPageChangeListener(FastGuideViewPagerLayout.this)!=null){
                    getPageChangeListener(FastGuideViewPagerLayout.this).onPageScrollStateChanged(arg0);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                if(getPageChangeListener(FastGuideViewPagerLayout.this)!=null){
                    getPageChangeListener(FastGuideViewPagerLayout.this).onPageScrolled(arg0,arg1,arg2);
                }
            }

            @Override
            public void onPageSelected(int arg0) {
                if(getPageChangeListener(FastGuideViewPagerLayout.this)!=null){
                    getPageChangeListener(FastGuideViewPagerLayout.this).onPageSelected(arg0);
                }
            }
        });
    }

    /**
     * These static accessors let the anonymous listener and runnable read this instance's fields
     * at the moment they run, rather than when the callbacks were created.
     */
    public static Activity getActivity(FastGuideViewPagerLayout layout) {
        return layout.activity;
    }

    public static TextView getDoubleLeftText(FastGuideViewPagerLayout layout) {
        return layout.doubleLeftText;
    }

    public static TextView getDoubleRightText(FastGuideViewPagerLayout layout) {
        return layout.doubleRightText;
    }

    public static TextView getLongLeftText(FastGuideViewPagerLayout layout) {
        return layout.longLeftText;
    }

    public static TextView getLongRightText(FastGuideViewPagerLayout layout) {
        return layout.longRightText;
    }

    public static ViewPager.OnPageChangeListener getPageChangeListener(FastGuideViewPagerLayout layout) {
        return layout.pageChangeListener;
    }

    public static TextView getThirdLeftText(FastGuideViewPagerLayout layout) {
        return layout.thirdLeftText;
    }

    public static TextView getThirdRightText(FastGuideViewPagerLayout layout) {
        return layout.thirdRightText;
    }

    /**
     * The listener can be replaced at any time, and the next page event uses the new one.
     */
    public void setPageChangeListener(ViewPager.OnPageChangeListener listener){
        this.pageChangeListener=listener;
    }
}
