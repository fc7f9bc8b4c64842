/*
 * Gesture settings screen that shows one earbud at a time, with left and right tabs and five
 * gesture rows. onResume and tab clicks request the touch attributes. handleGetAtxTouch runs on
 * the UI thread: it highlights the active tab, caches every returned AthenaTouch by attribute id
 * into left and right fields, and sets row subtitles only for the active side. Clicking a row
 * picks the attribute id and cached values for the current side and opens
 * HeadsetTouchEditAir2Activity. The reset button sends the reset command and sets resetPending, so
 * the next successful read shows a success toast. A failed or empty read shows an error and closes
 * the screen.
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
 * 手势设置
 */
public class HeadsetTouchDetailAir2Activity extends HeadsetTouchBaseActivity implements View.OnClickListener {


    private TextView leftTab, rightTab;
    private ItemLayout singleLayout, doubleLayout, tripleLayout, longLayout, doubleAndLongLayout;
    /**
     * Cached values from the most recent read, one per side per gesture. Each stays null until a
     * read returns its attribute id, and is passed to the edit screen as is.
     */
    private AthenaTouch singleLeft, singleRight, doubleLeft, doubleRight, tripleLeft, tripleRight, longLeft, longRight, doubleAndLongLeft, doubleAndLongRight;
    /**
     * Cached from ids 15/16 and 13/14. They never appear in a row; they are only sent along when
     * the single or triple row is edited.
     */
    private AthenaTouch singleLeftExtra, singleRightExtra, tripleLeftExtra, tripleRightExtra;

    // 是否正在重置
    private boolean resetPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_detail_air2);
        // Back goes through onBackPressed, so it behaves the same as the system back button.
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        TextView titleName = findViewById(R.id.base_title_name);
        titleName.setText("");
        LottieAnimationView lottieAnimationView = findViewById(R.id.detail_header_anim);
        ViewGroup.LayoutParams layoutParams = lottieAnimationView.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth(getApplicationContext()) - AndroidUtil.dip2px(getApplicationContext(), 32.0F);
        layoutParams.height = layoutParams.width * 9 / 16;
        lottieAnimationView.setLayoutParams(layoutParams);
        leftTab = findViewById(R.id.touch_left);
        rightTab = findViewById(R.id.touch_right);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);

        singleLayout = findViewById(R.id.single_lay);
        doubleLayout = findViewById(R.id.double_lay);
        tripleLayout = findViewById(R.id.trip_lay);
        longLayout = findViewById(R.id.long_lay);
        doubleAndLongLayout = findViewById(R.id.item_double_and_long);
        singleLayout.setOnClickListener(this);
        doubleLayout.setOnClickListener(this);
        tripleLayout.setOnClickListener(this);
        longLayout.setOnClickListener(this);
        doubleAndLongLayout.setOnClickListener(this);

        findViewById(R.id.reset).setOnClickListener(this);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the resume read so that a reset left pending when the screen was left
        // does not produce a toast on this unrelated read.
        resetPending = false;
        requestAthenaTouch();
    }

    @Override
    public void handleGetAtxTouch(boolean success, List<AttrBean> athenaTouches) {


        // The handler changes views, so all of its work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A failure, a null list and an empty list all go to the else branch, which closes
                // the screen.
                if (success && athenaTouches != null && athenaTouches.size() > 0) {
                    // Cleared by the first successful read after a reset. Tab switches and
                    // resume also clear it before their re-read.
                    if (resetPending) {
                        resetPending = false;
                        showToast(R.string.t_reset_success);
                    }
                    // The tab highlight is applied only after a successful read, so a tap on the
                    // other tab shows no highlight until its read succeeds.
                    if (isLeft) {
                        leftTab.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
                        rightTab.setBackgroundResource(0);
                        leftTab.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
                        rightTab.setTextColor(getResources().getColor(R.color.call_list_nomal));

                    } else {

                        leftTab.setBackgroundResource(0);
                        rightTab.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
                        leftTab.setTextColor(getResources().getColor(R.color.call_list_nomal));
                        rightTab.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));

                    }

                    // Entries that are not AthenaTouchBean are skipped, and ids not listed in the
                    // switch are ignored. Both sides are cached on every read, but subtitles are
                    // written only for the active side. A row whose id is missing from the list
                    // keeps whatever subtitle it showed before.
                    for (AttrBean attrBean : athenaTouches) {
                        if (attrBean instanceof AthenaTouchBean) {
                            AthenaTouchBean athenaTouchBean = (AthenaTouchBean) attrBean;
                            AppLogger.logVerbose("HeadsetTouchDetailAir2Activity", athenaTouchBean.getAttr() + "--" + ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                            // Rows pair ids by side: single 9/10, double 1/2, triple 3/4, long
                            // 5/6, double-and-long 19/20, with the left id first. onClick must use
                            // the same ids when opening the edit screen.
                            switch (athenaTouchBean.getAttr()) {
                                case 9: // 单击
                                    singleLeft = athenaTouchBean.mAthenaTouch;
                                    if (isLeft) {
                                        singleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 10: // 单击
                                    singleRight = athenaTouchBean.mAthenaTouch;
                                    if (!isLeft) {
                                        singleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 1: // 双击
                                    doubleLeft = athenaTouchBean.mAthenaTouch;
                                    if (isLeft) {
                                        doubleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 2:  //双击
                                    doubleRight = athenaTouchBean.mAthenaTouch;
                                    if (!isLeft) {
                                        doubleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }

                                    break;
                                case 3: // 三击
                                    tripleLeft = athenaTouchBean.mAthenaTouch;
                                    if (isLeft) {
                                        tripleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }

                                    break;
                                case 4: // 三击
                                    tripleRight = athenaTouchBean.mAthenaTouch;
                                    if (!isLeft) {
                                        tripleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 5://长按    左耳
                                    longLeft = athenaTouchBean.mAthenaTouch;
                                    if (isLeft) {
                                        longLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 6://长按    右耳

                                    longRight = athenaTouchBean.mAthenaTouch;
                                    if (!isLeft) {
                                        longLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                // The extra ids only fill the cache and never change a subtitle.
                                case 15:
                                    singleLeftExtra = athenaTouchBean.mAthenaTouch;
                                    break;
                                case 16:
                                    singleRightExtra = athenaTouchBean.mAthenaTouch;
                                    break;
                                case 13:
                                    tripleLeftExtra = athenaTouchBean.mAthenaTouch;
                                    break;
                                case 14:
                                    tripleRightExtra = athenaTouchBean.mAthenaTouch;
                                    break;
                                case 19: // 双击加长按
                                    doubleAndLongLeft = athenaTouchBean.mAthenaTouch;
                                    if (isLeft) {
                                        doubleAndLongLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 20: // 双击加长按
                                    doubleAndLongRight = athenaTouchBean.mAthenaTouch;
                                    if (!isLeft) {
                                        doubleAndLongLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                            }
                        }
                    }
                } else {
                    // This branch also runs for the read that follows a successful set or reset,
                    // so an error on that read closes the screen as well.
                    ToastUtils.showResMessage(R.string.get_data_error);
                    finish();
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Clicks rejected by ClickFilter are dropped before any state changes.
        if (!ClickFilter.acceptClick()) {
            return;
        }
        // With no headset from HeadsetManager, every click, including tabs and reset, does
        // nothing.
        if (HeadsetManager.getInstance().getHeadset() == null) {
            return;
        }
        // Action 0 means "do not open the editor". The tab and reset cases leave it at 0, so only
        // gesture rows open the edit screen.
        int action = 0;
        AthenaTouch targetAthenaTouch = null;
        AthenaTouch targetExtra = null;
        switch (v.getId()) {
            // The side is switched and the pending-reset flag is cleared before the re-read, so
            // that read neither shows the reset toast nor applies the old side's labels.
            case R.id.touch_left:
                isLeft = true;
                resetPending = false;
                requestAthenaTouch();
                break;
            case R.id.touch_right:
                isLeft = false;
                resetPending = false;
                requestAthenaTouch();
                break;
            // Single and triple also pass their extra value; the other rows leave targetExtra
            // null.
            case R.id.single_lay:// 单击
                if (isLeft) {
                    action = 9;
                    targetAthenaTouch = singleLeft;
                    targetExtra = singleLeftExtra;
                } else {
                    action = 10;
                    targetAthenaTouch = singleRight;
                    targetExtra = singleRightExtra;
                }
                break;
            case R.id.double_lay:// 双击
                if (isLeft) {
                    action = 1;
                    targetAthenaTouch = doubleLeft;
                } else {
                    action = 2;
                    targetAthenaTouch = doubleRight;
                }
                break;
            case R.id.trip_lay:// 三击
                if (isLeft) {
                    action = 3;
                    targetAthenaTouch = tripleLeft;
                    targetExtra = tripleLeftExtra;
                } else {
                    action = 4;
                    targetAthenaTouch = tripleRight;
                    targetExtra = tripleRightExtra;
                }
                break;
            case R.id.long_lay: // 长按
                if (isLeft) {
                    action = 5;
                    targetAthenaTouch = longLeft;
                } else {
                    action = 6;
                    targetAthenaTouch = longRight;
                }
                break;
            // The flag is set after the reset command is sent. The toast appears on the next
            // successful read, such as the one handleSetAtxTouch starts when the set result
            // succeeds.
            case R.id.reset: // 复位
                resetAir2Touch2();
                resetPending = true;
                break;
            case R.id.item_double_and_long: // 双击加长按
                if (isLeft) {
                    action = 19;
                    targetAthenaTouch = doubleAndLongLeft;
                } else {
                    action = 20;
                    targetAthenaTouch = doubleAndLongRight;
                }
                break;
        }

        // The cached value may still be null when no read has returned that id, and it is passed
        // to the edit screen that way.
        if (action != 0) {
            HeadsetTouchEditAir2Activity.launch(action, targetAthenaTouch, targetExtra);
        }
    }
}
