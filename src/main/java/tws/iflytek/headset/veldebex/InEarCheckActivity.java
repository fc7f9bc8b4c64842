/*
 * Screen with four switches for the headset's in-ear behaviours, each matched to one InEarAttrBean
 * subtype. No state is kept locally. loadInEarState asks the device through ControllerManager and
 * sets the switches from the returned beans on the UI thread. A click builds a bean requesting the
 * opposite of the switch's current state and sends it through applyInEarSetting. onClick never
 * sets a switch; on success the full state is reloaded from the device, and on failure a toast is
 * shown. A waiting dialog covers each device round trip.
 */
package tws.iflytek.headset.veldebex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.InEarAttrBean;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import app.home2.ClickFilter;

import log.AppLogger;

import analytics.OpCodeManager;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;

public class InEarCheckActivity extends BaseActivity implements View.OnClickListener {
    public XCheckBox playPauseCheck;
    public XCheckBox autoCallCheck;
    public XCheckBox autoTtCheck;
    public XCheckBox autoJzCheck;

    /**
     * One icon map is shared by all four switches; disabled states reuse the enabled icons.
     */
    public EnumMap<State, Integer> stateIcons;

    public final void initStateIcons() {
        stateIcons = new EnumMap(State.class);
        stateIcons.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIcons.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the setStateList calls below, which receive this map.
        initStateIcons();
        setContentView(R.layout.in_ear_check_layout);

        findViewById(R.id.back).setOnClickListener(this);
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.setting_ware));

        // Each switch is wired the same way: this activity handles its clicks, it shares the icon
        // map, and its touch listener is cleared.
        playPauseCheck = findViewById(R.id.play_pause);
        playPauseCheck.setOnClickListener(this);
        playPauseCheck.setStateList(stateIcons);
        playPauseCheck.setOnTouchListener(null);

        autoCallCheck = findViewById(R.id.auto_call);
        autoCallCheck.setOnClickListener(this);
        autoCallCheck.setStateList(stateIcons);
        autoCallCheck.setOnTouchListener(null);

        autoTtCheck = findViewById(R.id.auto_tt);
        autoTtCheck.setOnClickListener(this);
        autoTtCheck.setStateList(stateIcons);
        autoTtCheck.setOnTouchListener(null);

        autoJzCheck = findViewById(R.id.auto_jz);
        autoJzCheck.setOnClickListener(this);
        autoJzCheck.setStateList(stateIcons);
        autoJzCheck.setOnTouchListener(null);

        // Switch states come only from the device, so it is queried here on creation and again
        // after every successful change.
        loadInEarState();
    }

    public final void loadInEarState() {
        // The dialog is dismissed in updateInEarList once the device answers.
        showWaitingDialogDefault("");
        ControllerManager.getInstance().getDevice().getInEar(new EmptyDeviceCtrlListener() {
            @Override
            public boolean onGetInEar(String targetMac, boolean isSuccess, List<InEarAttrBean> inEarTypeList) {
                // runOnUiThread runs the update immediately when already on the UI thread and
                // posts it otherwise, so the views are touched only from that thread.
                runOnUiThread(() -> updateInEarList(inEarTypeList));
                return true;
            }

            private void updateInEarList(List<InEarAttrBean> inEarTypeList) {
                dismissWaitingDialog();
                // Each bean is matched by subtype to one switch; other subtypes are skipped, and a
                // switch with no matching bean keeps its current state.
                for (InEarAttrBean attrBean : inEarTypeList) {
                    if (attrBean instanceof InEarAttrBean.InEarPlayBean) {
                        playPauseCheck.setChecked(attrBean.isOpen);
                    } else if (attrBean instanceof InEarAttrBean.InEarAnswerCallBean) {
                        autoCallCheck.setChecked(attrBean.isOpen);
                    } else if (attrBean instanceof InEarAttrBean.SingleTransparentBean) {
                        autoTtCheck.setChecked(attrBean.isOpen);
                    } else if (attrBean instanceof InEarAttrBean.DoubleNoiseReductionBean) {
                        autoJzCheck.setChecked(attrBean.isOpen);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("InEarCheckActivity", "click so fast, slow down");
            return;
        }

        // Shared by all four cases; each case creates a fresh bean of the subtype for its switch.
        InEarAttrBean attrBean;
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.play_pause:
                attrBean = new InEarAttrBean.InEarPlayBean();
                // Example: play/pause is currently checked, so isOpen is false and the device is
                // asked to turn it off; the event below then logs "off".
                attrBean.isOpen = !playPauseCheck.isCheckedState();
                applyInEarSetting(attrBean);
                // updateSetResult dismisses this dialog; on success, loadInEarState shows it again
                // for the reload.
                showWaitingDialogDefault("");

                // Logged when the request is sent, so the result records the requested value even
                // if the device later reports failure.
                HashMap<String, Object> params = new HashMap<>();
                params.put("result", attrBean.isOpen ? "on" : "off");
                OpCodeManager.getInstance().onEvent("A0215", params);
                break;
            case R.id.auto_call:
                attrBean = new InEarAttrBean.InEarAnswerCallBean();
                attrBean.isOpen = !autoCallCheck.isCheckedState();
                applyInEarSetting(attrBean);
                showWaitingDialogDefault("");

                params = new HashMap<>();
                params.put("result", attrBean.isOpen ? "on" : "off");
                OpCodeManager.getInstance().onEvent("A0216", params);
                break;
            case R.id.auto_tt:
                attrBean = new InEarAttrBean.SingleTransparentBean();
                attrBean.isOpen = !autoTtCheck.isCheckedState();
                applyInEarSetting(attrBean);
                showWaitingDialogDefault("");

                params = new HashMap<>();
                params.put("result", attrBean.isOpen ? "on" : "off");
                OpCodeManager.getInstance().onEvent("A0217", params);
                break;
            case R.id.auto_jz:
                attrBean = new InEarAttrBean.DoubleNoiseReductionBean();
                attrBean.isOpen = !autoJzCheck.isCheckedState();
                applyInEarSetting(attrBean);
                showWaitingDialogDefault("");

                params = new HashMap<>();
                params.put("result", attrBean.isOpen ? "on" : "off");
                OpCodeManager.getInstance().onEvent("A0218", params);
                break;
        }
    }

    @Override
    public void onDisconnectedRefresh() {
        // The screen closes whenever BaseActivity calls this hook, instead of refreshing the
        // switches.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends one attribute change; the result arrives through onSetInEar and is handled on the UI
     * thread.
     */
    public final void applyInEarSetting(InEarAttrBean attrBean) {
        ControllerManager.getInstance().getDevice().setInEar(attrBean, new EmptyDeviceCtrlListener() {
            @Override
            public boolean onSetInEar(String targetMac, boolean success) {
                runOnUiThread(() -> updateSetResult(success));
                return true;
            }

            private void updateSetResult(boolean isSuccess) {
                dismissWaitingDialog();
                if (isSuccess) {
                    // Success triggers a full reload rather than setting just one switch, so all
                    // four show what the device now reports.
                    refreshInEar(InEarCheckActivity.this);
                } else {
                    // On failure no switch is changed, and the toast is the only feedback.
                    ToastUtil.showResMessage(R.string.settings_failed);
                }
            }
        });
    }

    /**
     * Static wrapper that forwards to loadInEarState on the given activity.
     */
    public static void refreshInEar(InEarCheckActivity activity) {
        activity.loadInEarState();
    }

}
