/*
 * Shows and edits the touch-gesture assignments of one earphone at a time, left or right, chosen
 * by two tabs. On resume and on each tab tap it calls requestAthenaTouch. The overridden
 * handleGetAtxTouch callback caches every gesture value and extra setting it receives by attribute
 * code, highlights the selected tab and writes row labels only for the selected side. Tapping a
 * gesture row maps row and side to an attribute code and opens the edit screen with the cached
 * value and, for single and triple rows, the cached extra setting. Reset calls resetAresTouch2 and
 * sets mResetLoading, so the next successful callback also shows a reset-success message.
 */
package tws.iflytek.ui.earphone.touch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garritia.bluetooth.bean.AthenaTouch;
import com.garritia.bluetooth.bean.AthenaTouchBean;
import com.garritia.bluetooth.bean.AttrBean;

import java.util.List;

import app.home2.ClickFilter;

import bluetooth.DensityUtils;
import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ResourceTextUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.mine.view.ItemLayout;

/**
 * 配置耳机触控(pro3-ares)
 */

public class HeadsetTouchDetailPro3Activity extends HeadsetTouchBaseActivity implements View.OnClickListener {

    /**
     * Left and right earphone tabs; the inherited isLeft field records which one is selected.
     */
    public TextView mTvLeft, mTvRight;
    public ItemLayout mLaySingle, mLayDouble, mLayTrip, mLayLong;

    /**
     * Cache filled by handleGetAtxTouch, one field per attribute code; each stays null until a
     * callback delivers its code, so a row tapped before then opens the edit screen with a null
     * value or setting.
     */
    public AthenaTouch mSingleLeftTouch, mSingleRightTouch, mTripLeftTouch, mTripRightTouch,
            mDoubleLeftTouch, mDoubleRightTouch, mLongLeftTouch, mLongRightTouch, mSingleLeftSetting,
            mSingleRightSetting, mTripLeftSetting, mTripRightSetting;

    /**
     * Set by the reset tap and cleared only by the next successful callback, which then shows the
     * reset message; a failed callback finishes the screen without clearing it.
     */
    public boolean mResetLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_detail_ares);
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText("");

        LottieAnimationView headerAnim = findViewById(R.id.detail_header_anim);
        ViewGroup.LayoutParams params = headerAnim.getLayoutParams();
        // Header width is the screen width less a 32dp margin, e.g. a 1080px screen at density 3
        // gives 1080 - 96 = 984px.
        params.width = DensityUtils.getScreenWidthFromResources(getApplicationContext()) - AndroidUtil.dip2px(getApplicationContext(), 32.0F);
        // Keeps a 16:9 ratio; the multiply runs before the integer divide, so 984 * 9 = 8856, / 16
        // = 553 (553.5 truncated).
        params.height = params.width * 9/16;
        headerAnim.setLayoutParams(params);

        mTvLeft = findViewById(R.id.touch_left);
        mTvRight = findViewById(R.id.touch_right);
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

        findViewById(R.id.reset).setOnClickListener(this);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the screen returns to the front, including back from the edit
        // screen, so the cache and labels are refreshed.
        requestAthenaTouch();
    }

    @Override
    public void onClick(View v) {
        if (!ClickFilter.acceptClick()){
            return;
        }
        // With no headset from HeadsetManager every tap is ignored, tab switches and reset
        // included.
        if (HeadsetManager.getInstance().getHeadset() == null) return;
        // Zero means no edit screen is opened; the tab and reset cases leave it at zero.
        int type = 0;
        AthenaTouch value = null, setting = null;
        switch (v.getId()) {
            case R.id.touch_left:
                // Only the side flag changes here; labels and tab highlight are redrawn by
                // handleGetAtxTouch.
                isLeft = true;
                requestAthenaTouch();
                break;
            case R.id.touch_right:
                isLeft = false;
                requestAthenaTouch();
                break;
            case R.id.single_lay:
                if (isLeft) {
                    // Codes 9 and 10 match the single-tap cases in handleGetAtxTouch; single and
                    // triple rows also pass their extra setting.
                    type = 9;
                    value = mSingleLeftTouch;
                    setting = mSingleLeftSetting;
                } else {
                    type = 10;
                    value = mSingleRightTouch;
                    setting = mSingleRightSetting;
                }
                break;
            case R.id.double_lay:
                if (isLeft) {
                    // Double and long rows have no extra setting, so setting stays null for them.
                    type = 1;
                    value = mDoubleLeftTouch;
                } else {
                    type = 2;
                    value = mDoubleRightTouch;
                }
                break;
            case R.id.trip_lay:
                if (isLeft) {
                    type = 3;
                    value = mTripLeftTouch;
                    setting = mTripLeftSetting;
                } else {
                    type = 4;
                    value = mTripRightTouch;
                    setting = mTripRightSetting;
                }
                break;
            case R.id.long_lay:
                if (isLeft) {
                    type = 5;
                    value = mLongLeftTouch;
                } else {
                    type = 6;
                    value = mLongRightTouch;
                }
                break;
            case R.id.reset:
                resetAresTouch2();
                // The flag makes the next successful data callback also show the reset-success
                // message.
                mResetLoading = true;
                break;
        }
        if (type != 0) {
            HeadsetTouchEditPro3Activity.launch(type, value, setting);
        }
    }

    @Override
    public void handleGetAtxTouch(boolean success, List<AttrBean> infos) {
        // The body changes views and fields, so all of it is posted to the UI thread.
        runOnUiThread(() -> {
            // A failed, null or empty result shows an error toast and closes the screen; nothing
            // below runs.
            if (!success || infos == null || infos.size() <= 0) {
                ToastUtils.showResMessage(R.string.get_data_error);
                finish();
                return;
            }

            if (mResetLoading) {
                mResetLoading = false;
                showMessage(R.string.t_reset_success);
            }

            // The highlight follows isLeft at the time the callback runs, not when the request was
            // made.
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

            for (AttrBean info : infos) {

                // Entries of any other AttrBean type are skipped.
                if (!(info instanceof AthenaTouchBean)) continue;

                AthenaTouchBean touchInfo = (AthenaTouchBean) info;
                AppLogger.logVerbose("HeadsetTouchDetailPro3Activity", touchInfo.getAttr() + "--"
                        + ResourceTextUtil.getGestureLabel(touchInfo.getMAthenaTouch().val));
                // Both sides are cached whatever tab is shown, but only the selected side's label
                // is written; codes not listed, such as 7, 8, 11 or 12, are ignored.
                switch (touchInfo.getAttr()) {
                    case 1: {
                        mDoubleLeftTouch = touchInfo.mAthenaTouch;
                        if (this.isLeft)
                            mLayDouble.setSubTitle(ResourceTextUtil.getGestureLabel(touchInfo.getMAthenaTouch().val));
                        break;
                    }

                    case 2: {
                        mDoubleRightTouch = touchInfo.mAthenaTouch;
                        if (!this.isLeft)
                            mLayDouble.setSubTitle(ResourceTextUtil.getGestureLabel(touchInfo.getMAthenaTouch().val));
                        break;
                    }

                    case 3: {
                        mTripLeftTouch = touchInfo.mAthenaTouch;
                        if (this.isLeft)
                            mLayTrip.setSubTitle(ResourceTextUtil.getGestureLabel(touchInfo.getMAthenaTouch().val));
                        break;
                    }

                    case 4: {
                        mTripRightTouch = touchInfo.mAthenaTouch;
                        if (!this.isLeft)
                            mLayTrip.setSubTitle(ResourceTextUtil.getGestureLabel(touchInfo.getMAthenaTouch().val));
                        break;
                    }

                    case 5: {
                        mLongLeftTouch = touchInfo.mAthenaTouch;
                        if (this.isLeft)
                            mLayLong.setSubTitle(ResourceTextUtil.getGestureLabel(touchInfo.getMAthenaTouch().val));
                        break;
                    }

                    case 6: {
                        mLongRightTouch = touchInfo.mAthenaTouch;
                        if (!this.isLeft)
                            mLayLong.setSubTitle(ResourceTextUtil.getGestureLabel(touchInfo.getMAthenaTouch().val));
                        break;
                    }

                    case 9: {
                        mSingleLeftTouch = touchInfo.mAthenaTouch;
                        if (this.isLeft)
                            mLaySingle.setSubTitle(ResourceTextUtil.getGestureLabel(touchInfo.getMAthenaTouch().val));
                        break;
                    }
                    case 10: {
                        mSingleRightTouch = touchInfo.mAthenaTouch;
                        if (!this.isLeft)
                            mLaySingle.setSubTitle(ResourceTextUtil.getGestureLabel(touchInfo.getMAthenaTouch().val));
                        break;
                    }

                    // 三击/单击的附加设置，编辑时一并传入
                    case 13:
                        // Codes 13 to 16 are cached but never shown; onClick passes them to the
                        // edit screen as the setting for triple and single rows.
                        mTripLeftSetting = touchInfo.mAthenaTouch;
                        break;
                    case 14:
                        mTripRightSetting = touchInfo.mAthenaTouch;
                        break;
                    case 15:
                        mSingleLeftSetting = touchInfo.mAthenaTouch;
                        break;
                    case 16:
                        mSingleRightSetting = touchInfo.mAthenaTouch;
                        break;
                }
            }
        });
    }
}
