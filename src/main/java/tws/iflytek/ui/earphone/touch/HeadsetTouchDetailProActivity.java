/*
 * Shows touch-gesture labels for the left or right earphone and opens the edit screen for a chosen
 * gesture. The labels are not read from the headset: updateTouchLabels picks fixed AthenaTouch
 * constants per side and highlights the selected tab. Tab taps flip the inherited isLeft flag and
 * redraw; row taps map row and side to an attribute code and launch HeadsetTouchEditProActivity
 * with that code only.
 */
package tws.iflytek.ui.earphone.touch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garritia.bluetooth.bean.AthenaTouch;

import app.home2.ClickFilter;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ResourceTextUtil;
import tws.iflytek.ui.mine.view.ItemLayout;

/**
 * 配置耳机触控
 */

public class HeadsetTouchDetailProActivity extends HeadsetTouchBaseActivity implements View.OnClickListener {

    public TextView mTvLeft, mTvRight;
    public ItemLayout mLaySingle, mLayDouble, mLayTrip, mLayLong;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_detail_pro);
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText("");

        mTvLeft = findViewById(R.id.touch_left_earphone);
        mTvRight = findViewById(R.id.touch_right_earphone);
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mLaySingle = findViewById(R.id.single_lay);
        mLayDouble = findViewById(R.id.double_lay);
        mLayTrip = findViewById(R.id.trip_lay);
        mLayLong = findViewById(R.id.long_lay);

        mLaySingle.setOnClickListener(this);
        mLayDouble.setOnClickListener(this);
        mLayTrip.setOnClickListener(this);
        mLayLong.setOnClickListener(this);

        // 更新标签
        updateTouchLabels();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Every side gets fixed labels; long press shows StartRecord on both sides, while the other
     * rows differ, e.g. single is VolumeDown on the left and VolumeUp on the right.
     */
    public final void updateTouchLabels() {
        if (this.isLeft) {
            mLaySingle.setSubTitle(ResourceTextUtil.getGestureLabel(AthenaTouch.VolumeDown.val));
            mLayDouble.setSubTitle(ResourceTextUtil.getGestureLabel(AthenaTouch.AncChage.val));
            mLayTrip.setSubTitle(ResourceTextUtil.getGestureLabel(AthenaTouch.Pre.val));
            mLayLong.setSubTitle(ResourceTextUtil.getGestureLabel(AthenaTouch.StartRecord.val));
        } else {
            mLaySingle.setSubTitle(ResourceTextUtil.getGestureLabel(AthenaTouch.VolumeUp.val));
            mLayDouble.setSubTitle(ResourceTextUtil.getGestureLabel(AthenaTouch.PlayPause.val));
            mLayTrip.setSubTitle(ResourceTextUtil.getGestureLabel(AthenaTouch.Next.val));
            mLayLong.setSubTitle(ResourceTextUtil.getGestureLabel(AthenaTouch.StartRecord.val));
        }

        // The selected tab gets the rounded background and white text; the other is cleared with
        // resource 0 and the normal color.
        if (this.isLeft) {
            mTvLeft.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
            mTvRight.setBackgroundResource(0);

            mTvLeft.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
            mTvRight.setTextColor(getResources().getColor(R.color.call_list_nomal));
        } else {
            mTvLeft.setBackgroundResource(0);
            mTvRight.setBackgroundResource(R.drawable.shape_radius_call_sel_6);

            mTvLeft.setTextColor(getResources().getColor(R.color.call_list_nomal));
            mTvRight.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
        }
    }

    @Override
    public void onClick(View v) {
        if (!ClickFilter.acceptClick()){
            return;
        }
        // With no headset from HeadsetManager every tap is ignored, tab switches included.
        if (HeadsetManager.getInstance().getHeadset() == null) return;
        // Zero means no edit screen; the tab cases leave it at zero.
        int type = 0;
        switch (v.getId()) {
            case R.id.touch_left_earphone:
                this.isLeft = true;
                updateTouchLabels();
                break;
            case R.id.touch_right_earphone:
                this.isLeft = false;
                updateTouchLabels();
                break;
            case R.id.single_lay:
                // Left takes the odd code and right the next even one: single 9/10, double 1/2,
                // triple 3/4, long 5/6.
                type = 9;
                if (!isLeft) type = 10;
                break;
            case R.id.double_lay:
                type = 1;
                if (!isLeft) type = 2;
                break;
            case R.id.trip_lay:
                type = 3;
                if (!isLeft) type = 4;
                break;
            case R.id.long_lay:
                type = 5;
                if (!isLeft) type = 6;
                break;
        }
        if (type != 0) {
            // Only the code is passed; unlike the pro3 screen, no current value or setting goes
            // along.
            HeadsetTouchEditProActivity.launch(type);
        }
    }
}
