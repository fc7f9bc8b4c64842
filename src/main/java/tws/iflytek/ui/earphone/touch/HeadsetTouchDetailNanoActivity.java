/*
 * Shows the touch-gesture assignments of one earbud at a time and opens an edit screen for a
 * chosen gesture. handleGetAtxTouch takes a list of attribute beans, caches each AthenaTouch value
 * by attribute id for both sides, and fills the subtitles for the side picked by isLeft. onClick
 * reads that same cache and isLeft to choose the value and attribute id passed to
 * HeadsetTouchEditNanoActivity.start. The reset button calls resetNanoTouch and sets resetPending,
 * so the next successful reply also shows a reset notice.
 */
package tws.iflytek.ui.earphone.touch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garritia.bluetooth.bean.AthenaTouch;
import com.garritia.bluetooth.bean.AthenaTouchBean;
import com.garritia.bluetooth.bean.AttrBean;

import java.util.List;

import app.home2.ClickFilter;

import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.ResourceTextUtil;
import tws.iflytek.ui.mine.view.ItemLayout;

public class HeadsetTouchDetailNanoActivity extends HeadsetTouchBaseActivity implements View.OnClickListener {
    public TextView touchLeftText;
    public TextView touchRightText;

    public ItemLayout singleLayout, doubleLayout, tripLayout, longLayout;

    /**
     * Last values seen per gesture and side, keyed by attribute ids 9/10, 1/2, 3/4, 13/14 and 5/6.
     * They stay null until a reply holds that id. The tripSecond pair has no row of its own and is
     * only passed to the edit screen with the triple-tap value.
     */
    public AthenaTouch singleLeftTouch,singleRightTouch, doubleLeftTouch,doubleRightTouch,tripLeftTouch,tripRightTouch,tripSecondLeftTouch, tripSecondRightTouch,longLeftTouch, longRightTouch;
    /**
     * True from a reset tap until the next successful reply, which clears it and shows the success
     * notice.
     */
    public boolean resetPending = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_detail_nano);

        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        TextView titleName = findViewById(R.id.base_title_name);
        // The title is deliberately left blank here.
        titleName.setText("");

        touchLeftText = findViewById(R.id.touch_left);
        touchRightText = findViewById(R.id.touch_right);
        touchLeftText.setOnClickListener(this);
        touchRightText.setOnClickListener(this);

        singleLayout = findViewById(R.id.single_lay);
        doubleLayout = findViewById(R.id.double_lay);
        tripLayout = findViewById(R.id.trip_lay);
        longLayout = findViewById(R.id.long_lay);

        singleLayout.setOnClickListener(this);
        doubleLayout.setOnClickListener(this);
        tripLayout.setOnClickListener(this);
        longLayout.setOnClickListener(this);

        findViewById(R.id.reset).setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the re-read so a reset notice from an earlier visit is not shown on the
        // reply this read brings.
        resetPending = false;
        requestAthenaTouch();
    }

    @Override
    public void onClick(View v) {
        // acceptClick returning false drops the tap outright.
        if (!ClickFilter.acceptClick()) {
            return;
        }
        // With no headset, every tap is ignored, including tab switches and reset.
        if (HeadsetManager.getInstance().getHeadset() == null) {
            return;
        }

        AthenaTouch sourceTouch = null;
        AthenaTouch sourceSecondTouch = null;
        // type is the touch attribute id handed to the edit screen
        int type = 0;
        // Tab taps and reset leave type at 0. Each gesture row sets an attribute id matching the
        // cases in handleGetAtxTouch: left 9, 1, 3, 5 and right 10, 2, 4, 6. For example, with the
        // right tab selected, a triple-tap row gives type 4 with tripRightTouch and
        // tripSecondRightTouch.
        switch (v.getId()) {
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
            case R.id.single_lay:
                // The cached value is passed as is, so it is null if no reply has held this
                // attribute yet.
                if (isLeft){
                    sourceTouch = singleLeftTouch;
                    type = 9;
                }else {
                    sourceTouch = singleRightTouch;
                    type = 10;
                }
                break;
            case R.id.double_lay:
                if (isLeft){
                    sourceTouch = doubleLeftTouch;
                    type = 1;
                }else {
                    sourceTouch = doubleRightTouch;
                    type = 2;
                }
                break;
            case R.id.trip_lay:
                if (isLeft){
                    sourceSecondTouch = tripSecondLeftTouch;
                    sourceTouch = tripLeftTouch;
                    type = 3;
                }else {
                    sourceSecondTouch = tripSecondRightTouch;
                    sourceTouch = tripRightTouch;
                    type = 4;
                }
                break;
            case R.id.long_lay:
                if (isLeft){
                    sourceTouch = longLeftTouch;
                    type = 5;
                }else {
                    sourceTouch = longRightTouch;
                    type = 6;
                }
                break;
            case R.id.reset:
                resetNanoTouch();
                // The flag is set after the call, so the notice depends only on the next
                // successful reply in handleGetAtxTouch.
                resetPending = true;
                break;
        }

        // Only a gesture row sets a non-zero type, so tab and reset taps never open the edit
        // screen.
        if (type != 0) {
            HeadsetTouchEditNanoActivity.start( type,
                    sourceTouch,
                    sourceSecondTouch);
        }
    }

    @Override
    public void handleGetAtxTouch(boolean success, List<AttrBean> attach) {
        // The view and toast work below is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed, null or empty reply shows an error toast and closes the screen, and
                // nothing below runs.
                if (!success || attach == null || attach.size() <= 0) {
                    ToastUtils.showResMessage(R.string.get_data_error);
                    finish();
                    return;
                }

                // The reset notice appears only on the first successful reply after a reset. A
                // failed reply finishes the screen before reaching this, so the flag is not
                // cleared there. Tab switches and resume clear it before their re-read.
                if (resetPending){
                    resetPending = false;
                    showMessage(R.string.t_reset_success);
                }

                // Highlights the selected tab with the rounded background and white text, and
                // resets the other tab to no background and normal text.
                if (isLeft) {
                    touchLeftText.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
                    touchRightText.setBackgroundResource(0);
                    touchLeftText.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
                    touchRightText.setTextColor(getResources().getColor(R.color.call_list_nomal));
                } else {
                    touchLeftText.setBackgroundResource(0);
                    touchRightText.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
                    touchLeftText.setTextColor(getResources().getColor(R.color.call_list_nomal));
                    touchRightText.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
                }

                // Every reply fills the cache for both sides, but only the selected side's rows
                // get new subtitles. Entries that are not AthenaTouchBean are skipped, ids outside
                // the switch are ignored, and if an id appears twice the later entry wins.
                for (AttrBean attrBean : attach) {

                    if (!(attrBean instanceof AthenaTouchBean)) {
                        continue;
                    }
                    AthenaTouchBean bean = (AthenaTouchBean) attrBean;
                    AppLogger.logVerbose("HeadsetTouchDetailNanoActivity",bean.getAttr() + "--"+ ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                    switch (bean.getAttr()) {
                        case 9:
                            singleLeftTouch = bean.mAthenaTouch;
                            if (isLeft) {
                                singleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                            }
                            break;
                        case 10:
                            singleRightTouch = bean.mAthenaTouch;
                            if (!isLeft) {
                                singleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                            }
                            break;
                        case 1:
                            doubleLeftTouch = bean.mAthenaTouch;
                            if (isLeft) {
                                doubleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                            }
                            break;
                        case 2:
                            doubleRightTouch = bean.mAthenaTouch;
                            if (!isLeft) {
                                doubleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                            }
                            break;
                        case 4:
                            tripRightTouch = bean.mAthenaTouch;
                            if (!isLeft) {
                                tripLayout.setSubTitle(ResourceTextUtil.getGestureLabel( bean.getMAthenaTouch().val));
                            }
                            break;
                        case 3:
                            tripLeftTouch = bean.mAthenaTouch;
                            if (isLeft) {
                                tripLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                            }
                            break;
                        // The second triple-tap values are cached only and have no subtitle to
                        // update.
                        case 13:
                            tripSecondLeftTouch = bean.mAthenaTouch;
                            break;
                        case 14:
                            tripSecondRightTouch = bean.mAthenaTouch;
                            break;
                        case 6:
                            longRightTouch = bean.mAthenaTouch;
                            if (!isLeft) {
                                // When hasFlashRecord is false and the value is StartRecord, the
                                // row shows the pinch-record tip instead of the gesture label. Any
                                // other value, or any value when hasFlashRecord is true, shows the
                                // plain label.
                                if (HeadsetManager.getInstance().hasFlashRecord()) {
                                    longLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                } else {
                                    if (bean.getMAthenaTouch() == AthenaTouch.StartRecord) {
                                        longLayout.setSubTitle(AndroidUtil.getString(R.string.t_nano_pinch_record_tip));
                                    } else {
                                        longLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                    }
                                }

                            }
                            break;
                        case 5:
                            longLeftTouch = bean.mAthenaTouch;
                            if (isLeft) {
                                // Same subtitle choice as the right long press in case 6, applied
                                // to the left side.
                                if (HeadsetManager.getInstance().hasFlashRecord()) {
                                    longLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                } else {
                                    if (bean.getMAthenaTouch() == AthenaTouch.StartRecord) {
                                        longLayout.setSubTitle(AndroidUtil.getString(R.string.t_nano_pinch_record_tip));
                                    } else {
                                        longLayout.setSubTitle(ResourceTextUtil.getGestureLabel(bean.getMAthenaTouch().val));
                                    }
                                }

                            }
                            break;
                    }


                }

            }
        });
    }

    /**
     * The back arrow behaves the same as the system back action.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }
}
