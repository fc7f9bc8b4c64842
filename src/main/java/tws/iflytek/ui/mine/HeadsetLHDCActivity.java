/*
 * Shows one switch for the headset's LHDC setting and keeps it in step with the device. On
 * creation the switch starts unchecked, and queryLhdcState asks the device for the current state,
 * then sets the switch on the UI thread. A tap passes ClickFilter and requires both earbuds to be
 * online. It then opens a confirm popup chosen by the switch's current look: confirming flips the
 * switch at once and sends setLHDC 500 ms later. Turning the setting on first hands any other
 * connected phone to phoneOperationQuiet and sends setDeviceMode(false). A headset disconnect
 * closes the screen.
 */
package tws.iflytek.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;

import java.util.EnumMap;
import java.util.HashMap;

import analytics.OpCodeManager;
import log.AppLogger;
import app.home2.ClickFilter;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class HeadsetLHDCActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Its displayed checked state is the only record of the setting that onClick reads when
     * choosing between the off dialog and the on dialog.
     */
    public XCheckBox lhdcCheckBox;
    public EnumMap<State, Integer> stateIcons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headset_lhdc);
        contentView = findViewById(R.id.root_view);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        TextView titleName = findViewById(R.id.base_title_name);
        titleName.setText(R.string.t_high_quality_audio);

        initStateIcons();
        lhdcCheckBox = findViewById(R.id.h_lhdc_check);
        lhdcCheckBox.setOnClickListener(this);
        lhdcCheckBox.setStateList(stateIcons);
        lhdcCheckBox.setOnTouchListener(null);
        // The switch stays unchecked until queryLhdcState's reply arrives.
        lhdcCheckBox.setChecked(false);

        queryLhdcState();
    }

    public final void initStateIcons() {
        // The disabled states map to the same on/off images as the enabled ones, so the switch
        // looks the same whether or not it is enabled.
        stateIcons = new EnumMap<>(State.class);
        stateIcons.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIcons.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any id check, so the back button is throttled too.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("HeadsetLHDCActivity", "click so fast, slow down");
            return;
        }
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.h_lhdc_check) {
            // Changing the setting needs both earbuds reported online; otherwise only a toast is
            // shown and no popup opens.
            if (!isBothEarbudsOnline()) {
                showToast(R.string.t_plz_put_both_earbuds_in_case);
                return;
            }
            if (lhdcCheckBox.isCheckedState()) {
                PopupWindow popupWindow = PopWindowHelper.createCloseConfirmPop(this, new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        // The switch flips at once, and the device command follows 500 ms later
                        // through the view's message queue.
                        lhdcCheckBox.setChecked(false);
                        lhdcCheckBox.postDelayed(() -> applyLhdcOff(), 500L);
                        HashMap<String, Object> parame = new HashMap<>();
                        parame.put("result", "off");
                        OpCodeManager.getInstance().onEvent("A0312", parame);
                    }

                    private void applyLhdcOff() {
                        ControllerManager.getInstance().getDevice().setLHDC(false, null);
                    }

                    @Override
                    public void onCancel2(View view) {

                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
                // If showing fails the method returns before dimming, so the screen is never left
                // at half alpha with no popup to restore it.
                try {
                    popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                } catch (Exception err) {
                    AppLogger.logErrorThrowable("HeadsetLHDCActivity", "onClick err: ", err);
                    return;
                }
            } else {
                PopupWindow popupWindow = PopWindowHelper.createHighQualityOpenConfirmPop(this, new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        // i records whether another phone's link was passed to
                        // phoneOperationQuiet, and it picks which toast appears below.
                        int i = 0;
                        HeadsetEntity headsetEntity1 = HeadsetManager.getInstance().getHeadset();
                        if (headsetEntity1 != null) {
                            PhoneBean phoneBean = headsetEntity1.getOtherPhone();
                            if (phoneBean != null) {
                                AppLogger.logDebug("HeadsetLHDCActivity", "phoneOperation: mac = [" + phoneBean.getShowMac() + "]");
                                HeadsetManager.getInstance().phoneOperationQuiet(1, phoneBean.getSendMac(), 0);
                                i = 1;
                            }
                        }
                        // setDeviceMode(false, null) is sent before the switch flips and before
                        // the delayed setLHDC(true).
                        ControllerManager.getInstance().getDevice().setDeviceMode(false, null);
                        lhdcCheckBox.setChecked(true);
                        lhdcCheckBox.postDelayed(() -> applyLhdcOn(), 500L);
                        if (i != 0) {
                            showToast(R.string.t_lhdc_open_restarting_err);
                        } else {
                            showToast(R.string.t_lhdc_open_restarting);
                        }
                        HashMap<String, Object> parame = new HashMap<>();
                        parame.put("result", "on");
                        OpCodeManager.getInstance().onEvent("A0312", parame);
                    }

                    private void applyLhdcOn() {
                        ControllerManager.getInstance().getDevice().setLHDC(true, null);
                    }

                    @Override
                    public void onCancel2(View view) {

                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
                try {
                    popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                } catch (Exception err) {
                    AppLogger.logErrorThrowable("HeadsetLHDCActivity", "onClick err: ", err);
                    return;
                }
            }
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Returns false when no headset entity is known, as well as when either side is offline.
     */
    public final boolean isBothEarbudsOnline() {
        HeadsetManager headsetManager = HeadsetManager.getInstance();
        HeadsetEntity headsetEntity = headsetManager.getHeadset();
        return headsetEntity != null && headsetEntity.isLeftOnline() && headsetEntity.isRightOnline();
    }

    /**
     * Launch failures are logged and swallowed, so callers get no signal.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, HeadsetLHDCActivity.class);
        try {
            context.startActivity(intent);
        } catch (Exception err) {
            AppLogger.logErrorThrowable("HeadsetLHDCActivity", "start err: ", err);
        }
    }

    @Override
    public void onDisconnectedRefresh() {
        finish();
    }

    public final void queryLhdcState() {
        ControllerManager.getInstance().getDevice().getLHDC(new EmptyDeviceCtrlListener() {
            @Override
            public boolean onGetLHDC(String mac, boolean ok, int state) {
                // The checkbox update is posted to the UI thread. Only state 1 shows as on, and
                // every other value shows as off.
                runOnUiThread(() -> applyLhdcState(state));
                return true;
            }

            private void applyLhdcState(int state) {
                lhdcCheckBox.setChecked(state == 1);
            }
        });
    }

}
