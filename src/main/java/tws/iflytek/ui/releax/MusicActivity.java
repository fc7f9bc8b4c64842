/*
 * Shows the music screen: a content pager of per-category MusicItemFragment pages, linked both
 * ways with a title pager of TextViews and bound to a page indicator. onCreate binds the views and
 * calls initData, which builds the pagers at once when RelaxManager reports LOAD_SUCCESS;
 * otherwise it registers dataLoadListener, shows a waiting dialog and starts loading, and that
 * listener calls initData again on success or finishes the activity on failure. initViewPagers
 * picks the start page from the current relax type and maps each later page selection back to
 * RelaxManager.switchType. Page order is Relax, Sleep, Meditation, an optional Cpolive page when
 * isCpoliveSupported, then Collect, and the title list follows the same order.
 */
package tws.iflytek.ui.releax;

import app.relax.DepthPageTransformer;
import app.relax.PageLinkListener;
import app.relax.RelaxPagerAdapter;
import pager.ViewPagerAdapter;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import analytics.OpCodeManager;
import audio.AudioRouteManager;
import app.call.HeadsetCallManager;
import app.dialog.EmptyDialogListener;
import headset.control.ConnectionUtils;
import log.AppLogger;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.garritia.bluetooth.entity.DialogAttrEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.PushControlViewPage;
import tws.iflytek.ui.TwsHomeActivity;

public class MusicActivity extends BaseActivity {
    public List<MusicItemFragment> fragments;
    public LinkageViewPager musicViewPager;
    public ViewPagerIndicator indicator;
    public LinkageViewPager titleViewPager;
    public RelaxPagerAdapter pagerAdapter;

    /**
     * Default four titles; createTitleViews replaces them with a five-entry array when the Cpolive
     * page is present, keeping titles and content pages equal in number.
     */
    public String[] titles = {
            AndroidUtil.getString(R.string.music_title_Relax),
            AndroidUtil.getString(R.string.music_title_Sleep),
            AndroidUtil.getString(R.string.music_title_Meditation),
            AndroidUtil.getString(R.string.music_title_favor)
    };

    @Override
    public void finish() {
        // super.finish() runs first so the exit animation applies to this closing activity; a
        // failure setting it is only logged.
        super.finish();
        try {
            overridePendingTransition(0, R.anim.music_exit_anim);
        }catch (Exception e){
            AppLogger.logErrorThrowable("MusicActivity","overridePendingTransition",e);
        }
    }

    /**
     * Only the success and failure states act; other states leave the waiting dialog up. On
     * success initData runs again and, with the state now LOAD_SUCCESS, goes straight to
     * initViewPagers.
     */
    public final RelaxManager.LoadStateListener dataLoadListener = new RelaxManager.LoadStateListener() {
        @Override
        public void onLoadStateChanged(RelaxManager.LOADDATASTATE state) {
            if (state == RelaxManager.LOADDATASTATE.LOAD_SUCCESS) {
                dismissWaitingDialog();
                initData();
            } else if (state == RelaxManager.LOADDATASTATE.LOAD_FAILED) {
                ToastUtils.showResMessage(R.string.load_data_failed);
                dismissWaitingDialog();
                finish();
            }
        }
    };

    public final void initData() {
        if (RelaxManager.getInstance().getLoadState() != RelaxManager.LOADDATASTATE.LOAD_SUCCESS) {
            // The listener is registered before loadNextData is called, so the load result reaches
            // dataLoadListener.
            RelaxManager.getInstance().setLoadStateListener(dataLoadListener);
            showWaitingDialogDefault("");
            RelaxManager.LOADDATASTATE state = RelaxManager.getInstance().getLoadState();

            // A new load starts only from LOAD_FAILED or NONE; in any other non-success state no
            // new load is started and the screen waits for the listener.
            if (state == RelaxManager.LOADDATASTATE.LOAD_FAILED || state == RelaxManager.LOADDATASTATE.NONE) {
                RelaxManager.getInstance().loadNextData();
            }
        } else {
            initViewPagers();
        }
    }

    public final void initViewPagers() {

        fragments = new ArrayList<>();
        fragments.add(MusicItemFragment.newInstance(RelaxManager.getInstance().getMusicType(MusicTypeEntity.TYPE_Relax)));
        fragments.add(MusicItemFragment.newInstance(RelaxManager.getInstance().getMusicType(MusicTypeEntity.TYPE_Sleep)));
        fragments.add(MusicItemFragment.newInstance(RelaxManager.getInstance().getMusicType(MusicTypeEntity.TYPE_Meditation)));
        // With Cpolive support there are five pages, otherwise four; Collect is always last.
        if(isCpoliveSupported()){

            fragments.add(MusicItemFragment.newInstance(RelaxManager.getInstance().getMusicType(MusicTypeEntity.TYPE_Cpolive)));
        }
        fragments.add(MusicItemFragment.newInstance(RelaxManager.getInstance().getMusicType(MusicTypeEntity.TYPE_Collect)));

        // Listeners are attached in fragment order, so each one's list position in musicViewPager
        // matches its page index, which LinkageViewPager.onInterceptTouchEvent relies on.
        for (MusicItemFragment  fragment: fragments) {
            attachPageListener(fragment.viewPageTouchListener);
        }

        pagerAdapter =new RelaxPagerAdapter(getSupportFragmentManager(),fragments);
        musicViewPager.setAdapter(pagerAdapter);

        // The limit is the page count minus one (4 of 5 or 3 of 4), so every category page stays
        // alive off screen.
        if(isCpoliveSupported()){
            musicViewPager.setOffscreenPageLimit(4);
        }else {
            musicViewPager.setOffscreenPageLimit(3);
        }

        // Maps the current relax type to a start page. Example: COLLECT gives index 4 with Cpolive
        // support and 3 without; a type with no page of its own, such as CPOLIVE on a device
        // without support, is switched to RELEAX_SPACE at position 0 and shown on page 0.
        RelaxManager.RELEAX_TYPE playType = RelaxManager.getInstance().getRelaxType();
        int index =0;
        if (playType == RelaxManager.RELEAX_TYPE.RELEAX_SPACE) {
            index = 0;
        } else if (RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.SLEEP_MUSIC) {
            index = 1;
        } else if (RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.MED_MOMENTS) {
            index = 2;
        }else if(isCpoliveSupported()){
        if(RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.CPOLIVE){
            index = 3;
        }else if(RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.COLLECT){
            index = 4;
        }else {
            //默认都当成环境音
            RelaxManager.getInstance().switchType(RelaxManager.RELEAX_TYPE.RELEAX_SPACE, 0);
            index = 0;
        }
    }else {
            if(RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.COLLECT){
                index = 3;
            }else {
                //默认都当成环境音
                RelaxManager.getInstance().switchType(RelaxManager.RELEAX_TYPE.RELEAX_SPACE, 0);
                index = 0;
            }
        }


        // Each pager links to the other, so a swipe or setCurrentItem on either is replayed on its
        // partner.
        titleViewPager.setLinkedViewPager(musicViewPager);
        titleViewPager.setPageTransformer(true,new DepthPageTransformer(0.8f,0));
        musicViewPager.setLinkedViewPager(titleViewPager);
        // On the content pager onPageScrolled and onPageScrollStateChanged are empty and do not
        // call the superclass; only onPageSelected does work.
        musicViewPager.addOnPageChangeListener(new PageLinkListener(musicViewPager,titleViewPager) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 3 is Cpolive with support and Collect without, matching the page order
                // built above; position 4 only exists with five pages.
                RelaxManager.RELEAX_TYPE type = RelaxManager.RELEAX_TYPE.RELEAX_SPACE;
                switch (position) {
                    case 0:
                        type = RelaxManager.RELEAX_TYPE.RELEAX_SPACE;
                        break;
                    case 1:
                        type = RelaxManager.RELEAX_TYPE.SLEEP_MUSIC;
                        break;
                    case 2:
                        type = RelaxManager.RELEAX_TYPE.MED_MOMENTS;
                        break;
                    case 3:
                        if(isCpoliveSupported()){
                            type = RelaxManager.RELEAX_TYPE.CPOLIVE;
                      }else {
                            type =RelaxManager.RELEAX_TYPE.COLLECT;
                        }
                    break;
                    case 4:

                        if(isCpoliveSupported()){
                            //不支持康柏时候不会显示收藏类型index为3
                            type =RelaxManager.RELEAX_TYPE.COLLECT;


                      }

                        break;
                }
                // The type change carries the selected fragment's getCurrentIndex(), then the
                // fragment is told its tab became current.
                RelaxManager.getInstance().switchType(type, fragments.get(position).getCurrentIndex());
                fragments.get(position).onTabChanged();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // The title pager's callbacks defer to PageLinkListener unchanged.
        titleViewPager.addOnPageChangeListener(new PageLinkListener(titleViewPager,musicViewPager){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
                super.onPageScrollStateChanged(position);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });


        titleViewPager.setCanScroll(false);
        // createTitleViews yields one TextView per content page, so both pagers share the same
        // positions.
        titleViewPager.setAdapter(new ViewPagerAdapter(createTitleViews()));
        // With linkage on, this also moves the title pager to index.
        musicViewPager.setCurrentItem(index);
        // setCurrentItem reports onPageSelected only when the page actually changes, so for index
        // 0 this call is the only onTabChanged the start page gets.
        fragments.get(index).onTabChanged();

        // 绑定ViewPager和指示器
        indicator.setViewPager(musicViewPager);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            overridePendingTransition(R.anim.pop_enter_anim, R.anim.no_slide);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){
            AppLogger.logErrorThrowable("MusicActivity","overridePendingTransition",e);
        }
        setContentView(R.layout.music_layout);

        musicViewPager = (LinkageViewPager) findViewById(R.id.music_viewpager);
        titleViewPager = (LinkageViewPager) findViewById(R.id.title_viewpage);
        indicator = (ViewPagerIndicator) findViewById(R.id.indicator_circle_line);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        musicViewPager.setCanScroll(true);
        // initData runs before the content pager gets its page transformer; when data is already
        // loaded the pagers are built right here.
        initData();
        musicViewPager.setNewPage(true);
        musicViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
               // poss = sin(180° × position) scales the sideways shift. Example: position 0.5
               // gives poss 1, so the page shifts left by a quarter of its width and its list
               // alpha is 0.5; position -0.5 gives poss -1, a rightward quarter-width shift, and a
               // SideDragLayout page also gets setTouchState.
               float poss= (float) Math.sin(Math.toRadians(180 * position));

                AppLogger.logDebug("MusicActivity","transformPage :"+position+",poss:"+poss);

                if (poss> 0.0f && poss <= 1.0f) { // [0, 1]

                    View list = view.findViewById(R.id.relax_list);
                    list.setAlpha(1 - Math.abs(position));

                    //设置自身平移动画
                    view.setTranslationX(-view.getMeasuredWidth() / 4.0f * poss);

                }  else if (poss <= 0.0f && poss >= -1.0f) { // [-1, 0]

                    view.setTranslationX(-view.getMeasuredWidth()/4.0f*poss);
                   if( view instanceof  SideDragLayout){
                       ((SideDragLayout)view).setTouchState(position,poss);
                    }

                    View list = view.findViewById(R.id.relax_list);
                    list.setAlpha(1 - Math.abs(position));


                }  else {

                    view.setTranslationX(0);
                    View list = view.findViewById(R.id.relax_list);
                    list.setAlpha( 1);

                }

            }
        });
        //听音乐埋点
        if(ConnectionUtils.isHeadsetConnected()){
            // The listen-music analytics event A0055 is sent only while a headset is connected,
            // tagged with the user id.
            HashMap<String,Object> map=new HashMap<>();
            map.put("userid", UserAccountManager.getInstance().getUserId());
            OpCodeManager.getInstance().onEvent("A0055",map);
        }

        // Registered under the key MusicActivity, which onDestroy uses to remove it; when a call
        // dialog becomes active and getFlag() is false, the screen closes and the home screen
        // opens on tab 0.
        HeadsetCallManager.getInstance().addDialogListener("MusicActivity", new EmptyDialogListener() {
            @Override
            public void dialogActive(String deviceMac, DialogAttrEntity attrEntity) {
                if(!ActivityTaskManager.getInstance().getFlag()){
                    AppLogger.logVerbose("MusicActivity","电话接通时，音乐界面在栈顶，跳转主界面");
                    finish();
                    TwsHomeActivity.startTargetTab(0);
                }
            }
        });
        AudioRouteManager.getInstance(BaseApp.getAppContext()).registerMediaSession();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the load listener stops a late load result from calling initData or finish on
        // this destroyed activity.
        RelaxManager.getInstance().setLoadStateListener(null);
        HeadsetCallManager.getInstance().removeDialogListener("MusicActivity");
        if(fragments!=null){
            fragments.clear();
        }
        // The adapter's pages are dropped and the reference cleared.
        if(pagerAdapter!=null){
            pagerAdapter.setPages(null);
            pagerAdapter =null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }
    /**
     * 当前设备是否支持康柏分类
     * @return 如果是PRO3或者AIR2则支持
     *
     */
    public final boolean isCpoliveSupported() {
        return HeadsetManager.getInstance().isPro3()||HeadsetManager.getInstance().isAir2();
    }
    /**
     * Builds one white, centered, 18sp TextView per title, using the application context; with
     * Cpolive support it first replaces titles with the five-entry list.
     */
    public final List<TextView> createTitleViews() {


        if(isCpoliveSupported()){
            titles = new String[]{
                    AndroidUtil.getString(R.string.music_title_Relax),
                    AndroidUtil.getString(R.string.music_title_Sleep),
                    AndroidUtil.getString(R.string.music_title_Meditation),
                    AndroidUtil.getString(R.string.music_title_cpolive),
                    AndroidUtil.getString(R.string.music_title_favor)
            };
        }


        //转换成List
        List<TextView> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(getApplicationContext());
            tv.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
            tv.setGravity(Gravity.CENTER);
            tv.setText(titles[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            list.add(tv);
        }
        return list;
    }

    /**
     * Does nothing when called before onCreate has looked up musicViewPager.
     */
    public void attachPageListener(PushControlViewPage.TouchListener mLinstener){
        if(musicViewPager!=null){
            musicViewPager.setMlistener(mLinstener);
        }
    }

}
