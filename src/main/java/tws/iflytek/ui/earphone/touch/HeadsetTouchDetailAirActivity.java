/*
 * Shows the touch-gesture settings of the left or right earbud and opens an edit screen for one
 * gesture. onResume and the two side tabs clear the reset flag and call requestAthenaTouch.
 * handleGetAtxTouch takes a success flag and a list of attributes, and moves to the UI thread.
 * There it highlights the current side's tab, caches every touch value by attribute id and fills
 * in the row subtitles for that side. onClick later passes the cached values and a flag from 1 to
 * 6 to HeadsetTouchEditAirActivity.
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
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ResourceTextUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.mine.view.ItemLayout;

public class HeadsetTouchDetailAirActivity extends HeadsetTouchBaseActivity implements View.OnClickListener {
    /**
     * Set only by the reset row and cleared by the tabs, by onResume and by the first successful
     * reply that shows the success message.
     */
    public boolean resetRequested = false;
    public TextView touchLeftText, touchRightText;

    /**
     * Filled only by handleGetAtxTouch, matched by attribute id. Each stays null until a reply
     * carries its id, and onClick passes it on as it stands.
     */
    public AthenaTouch leftDoubleTouch, rightDoubleTouch;
    public AthenaTouch leftTripTouch, rightTripTouch;
    /**
     * Long press keeps two values per side: attribute ids 5 and 6 for the first, 7 and 8 for the
     * second. Only the first is ever shown as a subtitle.
     */
    public AthenaTouch leftLongTouch, rightLongTouch, leftLongSecondTouch, rightLongSecondTouch;

    public ItemLayout doubleLayout, tripLayout, longLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_detail_air);
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        TextView mTitleView = findViewById(R.id.base_title_name);
        // The title is deliberately blank; the screen relies on its own layout for labels.
        mTitleView.setText("");

        touchLeftText = findViewById(R.id.touch_left);
        touchRightText = findViewById(R.id.touch_right);
        touchLeftText.setOnClickListener(this);
        touchRightText.setOnClickListener(this);

        doubleLayout = findViewById(R.id.double_lay);
        tripLayout = findViewById(R.id.trip_lay);
        longLayout = findViewById(R.id.long_lay);
        doubleLayout.setOnClickListener(this);
        tripLayout.setOnClickListener(this);
        longLayout.setOnClickListener(this);

        findViewById(R.id.reset).setOnClickListener(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
       // Clearing the flag here stops an older reset from showing its message. The settings are
       // read again each time the screen returns, for example after the edit screen closes.
       resetRequested = false;
       requestAthenaTouch();
    }

    @Override
    public void onClick(View v) {
        if (!ClickFilter.acceptClick()) {
            return;
        }
        // With no headset the click is dropped entirely, so tab switches and reset do nothing
        // either.
        if (HeadsetManager.getInstance().getHeadset() == null) {
            return;
        }
        AthenaTouch athenaTouch = null;
        AthenaTouch secondTouch = null;
        // flag stays 0 for the tabs, the reset row and unknown ids, so only the three gesture rows
        // open the editor.
        int flag = 0;
        switch (v.getId()) {
            case R.id.touch_left:
                isLeft = true;
                resetRequested = false;
                requestAthenaTouch();
                break;
            case R.id.touch_right:
                isLeft = false;
                resetRequested = false;
                requestAthenaTouch();
                break;
            case R.id.double_lay:

                // The flag equals the attribute id of the first value: odd for left, even for
                // right. Left double tap gives 1, and right triple tap gives 4.
                if (isLeft) {
                    athenaTouch = leftDoubleTouch;
                    flag = 1;
                } else {
                    athenaTouch = rightDoubleTouch;
                    flag = 2;
                }
                break;
            case R.id.trip_lay:
                if (isLeft) {
                    athenaTouch = leftTripTouch;
                    flag = 3;
                } else {
                    athenaTouch = rightTripTouch;
                    flag = 4;
                }
                break;
            case R.id.long_lay:

                // The second long-press value travels alongside, but the flag still names only the
                // first id, 5 or 6.
                if (isLeft) {
                    athenaTouch = leftLongTouch;
                    secondTouch = leftLongSecondTouch;
                    flag = 5;
                } else {
                    athenaTouch = rightLongTouch;
                    secondTouch = rightLongSecondTouch;
                    flag = 6;
                }
                break;
            case R.id.reset:
                // The reset row does not call requestAthenaTouch here. The flag waits for whatever
                // successful reply comes next.
                resetAirTouch2();
                resetRequested = true;
                break;
            default:
                break;
        }
        if (flag != 0) {
            HeadsetTouchEditAirActivity.start(flag, athenaTouch, secondTouch);
        }
    }

    @Override
    public void handleGetAtxTouch(boolean success, List<AttrBean> attrs) {
        // Views are changed below, so all handling is posted to the UI thread whatever thread
        // delivered the reply.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed reply, a null list and an empty list all take the else branch, which
                // shows an error toast and closes the screen.
                if (success && attrs != null && attrs.size() > 0) {
                    // The flag is cleared here, so the success message appears once, on the first
                    // good reply after a reset. Tab switches and resume also clear it before their
                    // re-read.
                    if (resetRequested) {
                        resetRequested = false;
                        showMessage(R.string.t_reset_success);
                    }

                    // The tab highlight follows isLeft as it is when the reply is handled, not
                    // when it was requested.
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

                    // Entries that are not AthenaTouchBean are skipped, and ids outside 1 to 8
                    // match no case. When an id repeats, the later entry overwrites the earlier
                    // one.
                    for (AttrBean attrBean : attrs) {
                        if (attrBean instanceof AthenaTouchBean) {
                            AthenaTouchBean athenaTouchBean = (AthenaTouchBean) attrBean;
                            AppLogger.logVerbose("HeadsetTouchDetailAirActivity", athenaTouchBean.getAttr() + "--" + ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                            switch (athenaTouchBean.getAttr()) {
                                // Both sides are cached whatever tab is chosen, but only the
                                // chosen side updates a subtitle. If a reply lacks that side's id,
                                // its row keeps its previous subtitle.
                                case 1:
                                    leftDoubleTouch = athenaTouchBean.mAthenaTouch;
                                    if (isLeft) {
                                        doubleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 2:
                                    rightDoubleTouch = athenaTouchBean.mAthenaTouch;
                                    if (!isLeft) {
                                        doubleLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 3:
                                    leftTripTouch = athenaTouchBean.mAthenaTouch;
                                    if (isLeft) {
                                        tripLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 4:
                                    rightTripTouch = athenaTouchBean.mAthenaTouch;
                                    if (!isLeft) {
                                        tripLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 5:
                                    leftLongTouch = athenaTouchBean.mAthenaTouch;
                                    if (isLeft) {
                                        longLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                case 6:
                                    rightLongTouch = athenaTouchBean.mAthenaTouch;
                                    if (!isLeft) {
                                        longLayout.setSubTitle(ResourceTextUtil.getGestureLabel(athenaTouchBean.getMAthenaTouch().val));
                                    }
                                    break;
                                // Ids 7 and 8 are only cached, for the long-press editor; no row
                                // shows them.
                                case 7:
                                    leftLongSecondTouch = athenaTouchBean.mAthenaTouch;
                                    break;
                                case 8:
                                    rightLongSecondTouch = athenaTouchBean.mAthenaTouch;
                                    break;
                            }
                        }
                    }
                } else {
                    ToastUtils.showResMessage(R.string.get_data_error);
                    // Closing after the toast keeps the user off a screen whose cached values may
                    // still be null.
                    finish();
                }
            }
        });

    }
}
