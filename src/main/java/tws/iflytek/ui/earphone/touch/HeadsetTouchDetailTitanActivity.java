/*
 * Shows and edits an earbud's touch-gesture bindings, one side at a time. onResume and the side
 * tabs call requestAthenaTouch, and the result comes back through handleGetAtxTouch. That
 * callback, on the UI thread, highlights the selected tab and stores each returned AthenaTouch in
 * the field for its attribute id. It also writes the current side's gesture labels into the four
 * rows. Tapping a row opens HeadsetTouchEditTitanActivity with that row's id for the current side
 * and the stored value. The reset button calls resetNanoTouch and marks resetPending, and a failed
 * or empty read shows an error toast and closes the screen.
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

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.ResourceTextUtil;
import tws.iflytek.ui.mine.view.ItemLayout;
import log.AppLogger;

public class HeadsetTouchDetailTitanActivity extends HeadsetTouchBaseActivity implements View.OnClickListener {


    /**
     * Side tabs; which one is highlighted follows the inherited isLeft flag, repainted on every
     * successful read.
     */
    public TextView touchLeft, touchRight;

    /**
     * Rows for single, double, triple and long press; each subtitle shows the current side's
     * gesture label.
     */
    public ItemLayout singleLayout, doubleLayout, tripLayout, longLayout;

    /**
     * Values from the last read, kept for both sides regardless of which tab is selected; each
     * stays null until a read returns its attribute id, and is passed unchanged to the edit
     * screen.
     */
    public AthenaTouch leftCallTouch;
    public AthenaTouch rightCallTouch;
    public AthenaTouch longLeftTouch;
    public AthenaTouch longRightTouch;
    public AthenaTouch singleLeftTouch;
    public AthenaTouch singleRightTouch;
    public AthenaTouch tripLeftTouch;
    public AthenaTouch tripRightTouch;
    public AthenaTouch doubleLeftTouch;
    public AthenaTouch doubleRightTouch;

    // set when a reset was requested, so the next successful read shows a confirmation
    public boolean resetPending = false;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_detail_titan);

        // The back arrow behaves like the system back key.
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText("");

        touchLeft = findViewById(R.id.touch_left);
        touchRight = findViewById(R.id.touch_right);
        touchLeft.setOnClickListener(this);
        touchRight.setOnClickListener(this);


        singleLayout  = findViewById(R.id.single_lay);
        doubleLayout =  findViewById(R.id.double_lay);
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
        // The read started here is a plain refresh, so a reset confirmation must not be shown for
        // it.
        resetPending = false;
        requestAthenaTouch();
    }


    @Override
    public void handleGetAtxTouch(boolean suc, List<AttrBean> attrBeans) {
        // All view changes happen inside this runnable on the UI thread, including the toast and
        // finish on failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success needs suc plus a non-null, non-empty list; anything else takes the error
                // branch below.
                if (suc && attrBeans != null && attrBeans.size() > 0) {

                    // The confirmation is shown at most once per reset because the flag is cleared
                    // before showing it.
                    if (resetPending) {
                        resetPending = false;
                        showMessage(R.string.t_reset_success);
                    }

                    if (isLeft) {
                        touchLeft.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
                        touchRight.setBackgroundResource(0);

                        touchLeft.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
                        touchRight.setTextColor(getResources().getColor(R.color.call_list_nomal));
                    } else {
                        touchLeft.setBackgroundResource(0);
                        touchRight.setBackgroundResource(R.drawable.shape_radius_call_sel_6);

                        touchLeft.setTextColor(getResources().getColor(R.color.call_list_nomal));
                        touchRight.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
                    }

                    // Entries that are not AthenaTouchBean are skipped, and ids outside the switch
                    // are ignored. For example, with the right tab selected, id 9 updates
                    // singleLeftTouch but leaves the single row alone, while id 10 updates
                    // singleRightTouch and sets that row's subtitle.
                    for (AttrBean bean : attrBeans) {

                        if (bean instanceof AthenaTouchBean) {
                            AthenaTouchBean gettedBean = ((AthenaTouchBean) bean);

                            AppLogger.logVerbose("HeadsetTouchDetailTitanActivity", gettedBean.getAttr() + "--" + ResourceTextUtil.getGestureLabel(gettedBean.getMAthenaTouch().val));

                            // attribute ids: 1/2 double, 3/4 triple, 5/6 long, 9/10 single, 13/14 call (left/right)
                            switch (gettedBean.getAttr()) {

                                case 9:
                                    singleLeftTouch = gettedBean.mAthenaTouch;
                                    if (isLeft) {
                                        singleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(gettedBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 10:
                                    singleRightTouch = gettedBean.mAthenaTouch;
                                    if (!isLeft) {
                                        singleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(gettedBean.getMAthenaTouch().val));
                                    }
                                    break;


                                case 1:
                                    doubleLeftTouch = gettedBean.mAthenaTouch;
                                    if (isLeft) {
                                        doubleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(gettedBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 2:
                                    doubleRightTouch = gettedBean.mAthenaTouch;
                                    if (!isLeft) {
                                        doubleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(gettedBean.getMAthenaTouch().val));
                                    }
                                    break;


                                case 3:
                                    tripLeftTouch = gettedBean.mAthenaTouch;
                                    if (isLeft) {
                                        tripLayout.setSubTitle(ResourceTextUtil.getGestureLabel(gettedBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 4:
                                    tripRightTouch = gettedBean.mAthenaTouch;
                                    if (!isLeft) {
                                        tripLayout.setSubTitle(ResourceTextUtil.getGestureLabel(gettedBean.getMAthenaTouch().val));
                                    }
                                    break;


                                case 5:
                                    longLeftTouch = gettedBean.mAthenaTouch;
                                    if (isLeft) {
                                        longLayout.setSubTitle(ResourceTextUtil.getGestureLabel(gettedBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 6:
                                    longRightTouch = gettedBean.mAthenaTouch;
                                    if (!isLeft) {
                                        longLayout.setSubTitle(ResourceTextUtil.getGestureLabel(gettedBean.getMAthenaTouch().val));
                                    }
                                    break;


                                // Call-mode values have no row of their own; they are only kept so
                                // the triple-press editor can receive them.
                                case 13:
                                    leftCallTouch = gettedBean.mAthenaTouch;
                                    break;
                                case 14:
                                    rightCallTouch = gettedBean.mAthenaTouch;
                                    break;
                            }

                        }
                    }
                } else {
                    // The screen cannot work without the bindings, so it closes after the toast.
                    ToastUtils.showResMessage(R.string.get_data_error);
                    HeadsetTouchDetailTitanActivity.this.finish();
                }
            }
        });
    }


    private void onBackClicked(View view) {
        onBackPressed();
    }


    @Override
    public void onClick(View view) {

        // Clicks rejected by ClickFilter are dropped before anything else runs.
        if (!ClickFilter.acceptClick()){
            return ;
        }

        // Without a connected headset every click is ignored, including tabs and reset.
        if (HeadsetManager.getInstance().getHeadset() == null) {
            return;
        }

        // Zero means no edit screen is opened; tab clicks leave it at zero.
        int type = 0;

        AthenaTouch touch = null;
        AthenaTouch callTouch = null;

        switch (view.getId()) {
            case R.id.touch_left:
                // isLeft is set before the request so the result is drawn for the newly chosen
                // side; a pending reset confirmation is dropped.
                isLeft = true;
                resetPending = false;
                requestAthenaTouch();
                break;
            case R.id.touch_right:
                isLeft = false;
                resetPending = false;
                requestAthenaTouch();
                break;


            // Each row picks the left or right id and stored value from isLeft, e.g. the single
            // row on the right side gives type 10 with singleRightTouch.
            case R.id.single_lay:
                if (isLeft) {
                    type = 9;
                    touch = singleLeftTouch;
                } else {
                    type = 10;
                    touch = singleRightTouch;
                }
                break;

            case R.id.double_lay:
                if (isLeft) {
                    type = 1;
                    touch = doubleLeftTouch;
                } else {
                    type = 2;
                    touch = doubleRightTouch;
                }
                break;

            // Only the triple row passes a call-mode value (id 13 or 14 for the same side); the
            // other rows leave callTouch null.
            case R.id.trip_lay:
                if (isLeft) {
                    type = 3;
                    touch = tripLeftTouch;
                    callTouch = leftCallTouch;
                } else {
                    type = 4;
                    touch = tripRightTouch;
                    callTouch = rightCallTouch;
                }
                break;
            case R.id.long_lay:
                if (isLeft) {
                    type = 5;
                    touch = longLeftTouch;
                } else {
                    type = 6;
                    touch = longRightTouch;
                }
                break;


            // Returns early so no edit screen opens; the flag makes the next successful read show
            // the reset message.
            case R.id.reset:
                resetNanoTouch();
                resetPending = true;
                return;
        }

        // touch may still be null if the last read had no entry for this id.
        if (type != 0) {
            HeadsetTouchEditTitanActivity.launch(type, touch, callTouch);
        }

    }




}
