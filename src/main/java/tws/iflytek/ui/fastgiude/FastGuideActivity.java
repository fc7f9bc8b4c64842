/*
 * Runs the first-run device guide in two steps. Step 0 shows a thank-you view with the device name
 * and either an animation or a device image. Step 1 shows a swipeable page layout. The next button
 * advances steps and pages, and the skip view, visible only in step 1, ends the guide at once.
 * Ending the guide opens the phone-permission screen once, if that permission is missing, and
 * otherwise opens the home screen. It then reports a duration bucket measured from entering step
 * 1. The back key is swallowed, so the guide can only be left through next or skip.
 */
package tws.iflytek.ui.fastgiude;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import analytics.OpCodeManager;

import com.garritia.bluetooth.device.enums.DeviceColor;

import java.util.HashMap;

import log.AppLogger;

import org.libpag.PAGView;

import settings.SettingsCache;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PagUtil;
import tws.iflytek.headset.utils.PicFactory;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.ui.TwsHomeActivity;

public class FastGuideActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "FastGuideActivity";
    public static final String[] PHONE_PERMISSIONS = {android.Manifest.permission.READ_PHONE_STATE};

    /**
     * Only the values 0 and 1 are handled by updateStep and nextStep; any other value leaves the
     * screen unchanged.
     */
    public int         step;
    public TextView    nextButton;
    public TextView    titleView;
    public FrameLayout container;
    public FastGuideViewPagerLayout viewPagerLayout;

    public View        thanksView;
    public ImageView   headsetImage;
    public TextView    descText;
    public TextView    skipView;

    @SuppressWarnings("FieldCanBeLocal")
    public long startTime = 0;

    public final void finishGuide() {
        // The first-show flag defaults to true and is cleared before the permission screen opens,
        // so this path shows that screen at most once. After that, or when the permission is
        // already granted, the home screen opens.
        if (SettingsCache.getInstance().getBoolean("KEY_FIRST_SHOW_PHONE_PERMISSION", true) && !PermissionHelper.hasBeenGranted(this, PHONE_PERMISSIONS)) {
            AppLogger.logDebug(TAG, "手机信息权限未被赋予且首次进入");
            SettingsCache.getInstance().putBoolean("KEY_FIRST_SHOW_PHONE_PERMISSION", false);
            AndroidUtil.startActivity(new Intent(this, FastGuidePermissionActivity.class), false);
        } else {
            AppLogger.logDebug(TAG, "手机信息权限被赋予或者已经展示过了");
            TwsHomeActivity.startTarget(0, true);
        }

        finish();
        long now = System.currentTimeMillis();
        // Bucketing example: 7000 ms is not below 5000 but is below 15000, giving 5-15s; 15000 ms
        // or more gives 15s+.
        long progress = now - startTime;
        String flag = "0-5s";
        if (progress < 5000) {
            flag = "0-5s";
        } else if (progress < 15 * 1000) {
            flag = "5-15s";
        } else {
            flag = "15s+";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("duration", flag);
        OpCodeManager.getInstance().onEvent("A0057", map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fast_giude_layout);
        nextButton = (TextView) findViewById(R.id.next);
        nextButton.setOnClickListener(this);
        titleView = (TextView) findViewById(com.vl.sbc.R.id.title);
        container = (FrameLayout) findViewById(com.vl.sbc.R.id.container);
        // Inflated without a parent so updateStep can add it to the container.
        thanksView = LayoutInflater.from(this).inflate(R.layout.layout_thanks, null);
        headsetImage = (ImageView) thanksView.findViewById(R.id.imv_headset);
        descText = (TextView) thanksView.findViewById(R.id.imv_tv);
        skipView = (TextView) findViewById(R.id.skip);

        PAGView pagView = thanksView.findViewById(R.id.pagView);
        // Pro devices get the PAG animation in place of the static image. The blue asset is used
        // only when a headset is present and its color is blue.
        if (HeadsetManager.getInstance().isPro()) {
            pagView.setVisibility(View.VISIBLE);
            headsetImage.setVisibility(View.GONE);
            //动画播放
            if (HeadsetManager.getInstance().getHeadset() != null && HeadsetManager.getInstance().getDeviceColor() == DeviceColor.BLUE) {
                PagUtil.play(pagView, "pag/pro_welcome_blue.pag");
            } else {
                PagUtil.play(pagView, "pag/pro_welcome.pag");
            }
        } else {
            pagView.setVisibility(View.GONE);
            headsetImage.setVisibility(View.VISIBLE);
        }

        // Built once with the application context and given this activity; updateStep swaps it
        // into the container in step 1.
        viewPagerLayout = new FastGuideViewPagerLayout(getApplicationContext());
        viewPagerLayout.setActivity(this);
        viewPagerLayout.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int index) {
                // Next is shown only on the last page, so earlier pages are left by swiping or by
                // skipping.
                if (index == viewPagerLayout.getPageSize() - 1) {
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Starts at the thank-you view and renders it at once.
        step = 0;
        updateStep();

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });
    }
    public final void updateStep() {
        if (0 == step) {
            skipView.setVisibility(View.GONE);
            // The container is emptied first so only the current step's view is attached.
            container.removeAllViews();
            container.addView(thanksView);
            titleView.setText(R.string.thank_choose);
            nextButton.setText(R.string.next);
            descText.setText(HeadsetManager.getInstance().getHeadsetNameByMac(""));

            // Air and Air2 stretch the image to full width with 36dp side margins and a 20dp
            // bottom margin. Air then picks the black image or the default one by color; other
            // devices use the side icon.
            if (HeadsetManager.getInstance().isAir()) {
                LinearLayout.LayoutParams linearLayoutCompat = (LinearLayout.LayoutParams)headsetImage.getLayoutParams();
                linearLayoutCompat.width = LinearLayout.LayoutParams.MATCH_PARENT;
                linearLayoutCompat.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                linearLayoutCompat.setMargins(AndroidUtil.dip2px(BaseApp.getAppContext(), 36), 0, AndroidUtil.dip2px(BaseApp.getAppContext(), 36), AndroidUtil.dip2px(BaseApp.getAppContext(), 20));
                headsetImage.setScaleType(ImageView.ScaleType.FIT_XY);
                headsetImage.setAdjustViewBounds(true);
                headsetImage.setLayoutParams(linearLayoutCompat);

                if (HeadsetManager.getInstance().getDeviceColor() == DeviceColor.BLACK){
                    headsetImage.setImageResource(R.mipmap.atx_device_hung_black);
                }else {
                    headsetImage.setImageResource(R.mipmap.atx_device_hung_m);
                }
            } else if(HeadsetManager.getInstance().isAir2()){
                LinearLayout.LayoutParams linearLayoutCompat = (LinearLayout.LayoutParams)headsetImage.getLayoutParams();
                linearLayoutCompat.width = LinearLayout.LayoutParams.MATCH_PARENT;
                linearLayoutCompat.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                linearLayoutCompat.setMargins(AndroidUtil.dip2px(BaseApp.getAppContext(), 36), 0, AndroidUtil.dip2px(BaseApp.getAppContext(), 36), AndroidUtil.dip2px(BaseApp.getAppContext(), 20));
                headsetImage.setScaleType(ImageView.ScaleType.FIT_XY);
                headsetImage.setAdjustViewBounds(true);
                headsetImage.setLayoutParams(linearLayoutCompat);

                headsetImage.setImageResource(PicFactory.getSideIcon(3));
            } else {
                headsetImage.setImageResource(PicFactory.getSideIcon(3));
            }
        } else if (1 == step) {
            skipView.setVisibility(View.VISIBLE);
            if(viewPagerLayout != null) {
                // Turns on the page layout's flash-connect mode each time step 1 is shown.
                viewPagerLayout.setFlashConnect(true);
            }
            container.removeAllViews();
            container.addView(viewPagerLayout);
            titleView.setText(R.string.fast_guide);
            // Hidden until the page listener reaches the last page, and relabelled for finishing.
            nextButton.setVisibility(View.INVISIBLE);
            nextButton.setText(R.string.finished_reading);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.next) {
            nextStep();
        }
    }

    public final void nextStep() {
        if (0 == step) {
            step++;
            updateStep();
            // The timer starts only after step 1 is on screen, so time on the thank-you view is
            // not counted.
            startTime = System.currentTimeMillis();
        } else if (1 == step) {
            // In step 1, next first tries to advance a page; only when nextPage returns false does
            // the guide finish.
            if (!viewPagerLayout.nextPage()) {
                finishGuide();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the guide cannot be dismissed; every other key returns false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
