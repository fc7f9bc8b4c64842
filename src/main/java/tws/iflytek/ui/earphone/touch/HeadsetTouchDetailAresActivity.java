/*
 * Shows the earphone touch-gesture settings for one side at a time and lets the user open a
 * gesture for editing or reset them all. onResume and the left/right tabs ask for the current
 * settings through the inherited requestAthenaTouch. The reply arrives in handleGetAtxTouch, which
 * highlights the chosen tab, caches each AthenaTouch value in a field by its attribute code, and
 * writes labels for the selected side into the four rows. Tapping a row passes the row's code and
 * cached values to HeadsetTouchEditAresActivity. The inherited isLeft flag is shared state:
 * onClick sets it and the result handler reads it.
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

public class HeadsetTouchDetailAresActivity extends HeadsetTouchBaseActivity implements View.OnClickListener {

    public TextView mTouchLeft;
    public TextView mTouchRight;
    public ItemLayout mSingleLayout;
    public ItemLayout mDoubleLayout;
    public ItemLayout mTripLayout;
    public ItemLayout mLongLayout;

    /**
     * Set after a reset request so that the next successful settings result shows a reset-success
     * toast and clears it. A failed result leaves it set and closes the screen.
     */
    public boolean mIsReseting = false;
    /**
     * Extra values exist only for single tap (codes 15 and 16) and triple tap (13 and 14). They
     * are passed to the edit screen next to the main value and are never shown in a row.
     */
    public AthenaTouch mSingleLeftExtra;
    public AthenaTouch mSingleRightExtra;
    public AthenaTouch mTripLeftExtra;
    public AthenaTouch mTripRightExtra;
    /**
     * Main gesture values cached from results, one per gesture and side. Each stays null until a
     * result carries its code, and a null is passed on unchanged when its row is tapped.
     */
    public AthenaTouch mSingleLeftTouch;
    public AthenaTouch mSingleRightTouch;
    public AthenaTouch mTripLeftTouch;
    public AthenaTouch mTripRightTouch;
    public AthenaTouch mDoubleLeftTouch;
    public AthenaTouch mDoubleRightTouch;
    public AthenaTouch mLongLeftTouch;
    public AthenaTouch mLongRightTouch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_detail_ares);
        findViewById(R.id.back).setOnClickListener(this::goBack);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.base_title_name)).setText("");

        // The header animation fills the screen width less 32dp and keeps a 16:9 shape. For
        // example, on a 1080px screen where 32dp converts to 96px, the width is 984 and the height
        // is 984 * 9 / 16 = 553 by integer division.
        LottieAnimationView animHeader = findViewById(R.id.detail_header_anim);
        ViewGroup.LayoutParams lp2 = animHeader.getLayoutParams();
        lp2.width = DensityUtils.getScreenWidthFromResources(getApplicationContext())
                - AndroidUtil.dip2px(getApplicationContext(), 32.0F);
        lp2.height = lp2.width * 9 / 16;
        animHeader.setLayoutParams(lp2);

        // Both tabs and all four gesture rows route to onClick.
        mTouchLeft = findViewById(R.id.touch_left);
        mTouchRight = findViewById(R.id.touch_right);
        mTouchLeft.setOnClickListener(this);
        mTouchRight.setOnClickListener(this);
        mSingleLayout = findViewById(R.id.single_lay);
        mDoubleLayout = findViewById(R.id.double_lay);
        mTripLayout = findViewById(R.id.trip_lay);
        mLongLayout = findViewById(R.id.long_lay);
        mSingleLayout.setOnClickListener(this);
        mDoubleLayout.setOnClickListener(this);
        mTripLayout.setOnClickListener(this);
        mLongLayout.setOnClickListener(this);
        findViewById(R.id.reset).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings are requested on every resume, not only in onCreate, so the rows are refreshed
        // when this screen comes back from the edit screen.
        requestAthenaTouch();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Clicks turned away by ClickFilter are dropped. When there is no current headset nothing
        // happens at all, including tab switches and reset.
        if (!ClickFilter.acceptClick()) {
            return;
        }

        if (HeadsetManager.getInstance().getHeadset() == null) {
            return;
        }

        // touchAttr stays 0 for any view id not handled below, which skips the launch. Double tap
        // and long press have no extra value, so extra stays null for them.
        int touchAttr = 0;
        AthenaTouch userData = null;
        AthenaTouch extra = null;
        switch (v.getId()) {
            case R.id.touch_left:
                // Switching side only changes isLeft and asks again. Tab colours and row labels
                // change once the result arrives, not here.
                isLeft = true;
                requestAthenaTouch();
                return;
            case R.id.touch_right:
                isLeft = false;
                requestAthenaTouch();
                return;
            case R.id.single_lay:
                if (isLeft) {
                    userData = mSingleLeftTouch;
                    extra = mSingleLeftExtra;
                    // Codes follow gesture and side: single tap 9 left and 10 right, double 1 and
                    // 2, triple 3 and 4, long 5 and 6. handleGetAtxTouch stores results under the
                    // same codes.
                    touchAttr = 9;
                } else {
                    userData = mSingleRightTouch;
                    extra = mSingleRightExtra;
                    touchAttr = 10;
                }
                break;
            case R.id.double_lay:
                if (isLeft) {
                    userData = mDoubleLeftTouch;
                    touchAttr = 1;
                } else {
                    userData = mDoubleRightTouch;
                    touchAttr = 2;
                }
                break;
            case R.id.trip_lay:
                if (isLeft) {
                    userData = mTripLeftTouch;
                    extra = mTripLeftExtra;
                    touchAttr = 3;
                } else {
                    userData = mTripRightTouch;
                    extra = mTripRightExtra;
                    touchAttr = 4;
                }
                break;
            case R.id.long_lay:
                if (isLeft) {
                    userData = mLongLeftTouch;
                    touchAttr = 5;
                } else {
                    userData = mLongRightTouch;
                    touchAttr = 6;
                }
                break;
            case R.id.reset:
                // The flag is raised after asking for the reset, so the next successful result
                // shows the reset-success toast once.
                resetAresTouch2();
                mIsReseting = true;
                return;
        }
        if (touchAttr != 0) {
            // The edit screen receives the code with the cached values. The changed value is seen
            // here only after a later requestAthenaTouch, such as the one in onResume.
            HeadsetTouchEditAresActivity.launch(touchAttr, userData, extra);
        }
    }

    /**
     * Handles the reply to requestAthenaTouch. The work is posted with runOnUiThread because it
     * changes views. A false result, or a null or empty list, shows an error toast and closes the
     * activity.
     */
    @Override
    public void handleGetAtxTouch(boolean result, List<AttrBean> attrBeanList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result && attrBeanList != null && attrBeanList.size() > 0) {
                    if(mIsReseting) {
                        mIsReseting = false;
                        showToast(R.string.t_reset_success);
                    }
                    // The selected tab gets the rounded highlight and white text. The other tab
                    // has its background cleared and the normal text colour.
                    if (isLeft) {
                        mTouchLeft.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
                        mTouchRight.setBackgroundResource(0);
                        mTouchLeft.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
                        mTouchRight.setTextColor(getResources().getColor(R.color.call_list_nomal));
                    } else {
                        mTouchLeft.setBackgroundResource(0);
                        mTouchRight.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
                        mTouchLeft.setTextColor(getResources().getColor(R.color.call_list_nomal));
                        mTouchRight.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
                    }
                    // Entries that are not AthenaTouchBean are ignored, as are codes not listed
                    // below. Every listed code is cached whatever the selected side, but a row's
                    // subtitle is set only for the side isLeft selects. Codes 13 to 16 update no
                    // row.
                    for(AttrBean attrBean : attrBeanList) {
                        if (attrBean instanceof AthenaTouchBean) {
                            AthenaTouchBean bean = ((AthenaTouchBean) attrBean);
                            AppLogger.logVerbose("HeadsetTouchDetailAresActivity",
                                    bean.getAttr() + "--" + ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                            switch (bean.getAttr()) {
                                case 9: //单击 左
                                    // Labels come from ResourceTextUtil.getGestureLabel applied to
                                    // the value's val field. A row keeps its previous subtitle
                                    // when the result lacks the code for the selected side.
                                    mSingleLeftTouch = bean.getMAthenaTouch();
                                    if (isLeft) {
                                        mSingleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 10: // 单击 右
                                    mSingleRightTouch = bean.getMAthenaTouch();
                                    if (!isLeft) {
                                        mSingleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 1://双击 左
                                    mDoubleLeftTouch = bean.getMAthenaTouch();
                                    if (isLeft) {
                                        mDoubleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 2:// 双击 右
                                    mDoubleRightTouch = bean.getMAthenaTouch();
                                    if (!isLeft) {
                                        mDoubleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 3:// 三击 左
                                    mTripLeftTouch = bean.getMAthenaTouch();
                                    if (isLeft) {
                                        mTripLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 4: //三击 右
                                    mTripRightTouch = bean.getMAthenaTouch();
                                    if (!isLeft) {
                                        mTripLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 5: //长按 左
                                    mLongLeftTouch = bean.getMAthenaTouch();
                                    if (isLeft) {
                                        mLongLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 6: //长按 右
                                    mLongRightTouch = bean.getMAthenaTouch();
                                    if (!isLeft) {
                                        mLongLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 15:  // 单击额外的手势 左
                                    mSingleLeftExtra = bean.getMAthenaTouch();
                                    break;
                                case 16:  // 单击额外手势 右
                                    mSingleRightExtra = bean.getMAthenaTouch();
                                    break;
                                case 13:  // 三点击额外的手势 左
                                    mTripLeftExtra = bean.getMAthenaTouch();
                                    break;
                                case 14:  // 三点击额外的手势 右
                                    mTripRightExtra = bean.getMAthenaTouch();
                                    break;
                            }
                        }
                    }
                } else {
                    // This path also applies after a reset: a failed result closes the screen
                    // without the success toast.
                    ToastUtils.showResMessage(R.string.get_data_error);
                    finish();
                }
            }
        });
    }
}
