/*
 * Lets the user choose between an incoming-call tone and a spoken announcement on the headset,
 * shown as two mutually exclusive check boxes. onCreate wires up the views and asks the device for
 * the current setting; onRingResult and onSetRingResult then sync the boxes through
 * changeCheckedStatus. Every resume rechecks the headset firmware against a minimum version. While
 * the firmware is too low, any click except back opens an upgrade prompt instead of changing the
 * setting.
 */
package tws.iflytek.headset.ring;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.HashMap;

import app.home2.ClickFilter;

import analytics.OpCodeManager;

import app.call.HeadsetCallManager;

import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.update.FirmwareUpdateInfoActivity;

/**
 * @see RingSetAresActivity
 */
public class RingSetActivity extends RingBaseActivity implements View.OnClickListener {

    public CheckBox ringBox;
    public CheckBox ttsBox;
    /**
     * Holds the value last read from or sent to the device; onSetRingResult reapplies it to the
     * boxes only when the write succeeds, so a failed write leaves the boxes unchanged.
     */
    public boolean ringEnabled; // true为来电提示音，false为语音播报
    public PopupWindow popupWindow;

    @Override
    public void onRingResult(boolean success, boolean ring, int ringType) {
        // A failed read closes the screen, since there is no known state to display.
        if (!success) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.try_again_later));
            onBackPressed();
            return;
        }

        ringEnabled = ring;
        changeCheckedStatus(ringEnabled);
    }

    @Override
    public void onClick(View v) {
        boolean click = ClickFilter.acceptClick();
        if (!click) {
            AppLogger.logDebug("RingSetActivity", "click so fast, slow down");
            return;
        }

        // firmwareTooLow is computed in onResume; the back button is exempt so the user can still
        // leave.
        if (v.getId() != R.id.back && firmwareTooLow) {
            popupWindow = PopWindowHelper.createSimpleConfirmPop(this, R.drawable.pop_blue_selector, "耳机当前固件版本过低，启用该功能需要升级固件。", "升级固件", "", new PopWindowHelper.ConfirmListener() {
                @Override
                public void onConfirm(View view) {
                    popupWindow.dismiss();
                    // The upgrade screen is not opened while a call dialog is active; a toast is
                    // shown instead.
                    if (HeadsetCallManager.getInstance().isDialogActive()) {
                        ToastUtils.showResMessage(R.string.not_available_in_the_record);
                    } else {
                        Intent aty = new Intent(RingSetActivity.this, FirmwareUpdateInfoActivity.class);
                        AndroidUtil.startActivity(aty, false);
                    }
                }

                @Override
                public void onCancel2(View view) {
                    popupWindow.dismiss();
                }

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            // The 0.5 dimming is undone by onDismiss, which restores alpha 1 however the popup is
            // closed.
            setBackgroundAlpha(0.5f);
            return;
        }

        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.ring_lay:
            case R.id.ring: { // 来电提示音
                // Tapping an option that is already checked does nothing, so only a real change is
                // sent to the device, and only when both earbuds are online.
                if (!ringBox.isChecked()) {
                    if (HeadsetManager.getInstance().getHeadset().isLeftOnline() && HeadsetManager.getInstance().getHeadset().isRightOnline()) {
                        this.showWaitingDialogDefault("");
                        // ringBox is unchecked at this point, so ringEnabled becomes true. The
                        // boxes themselves change only once onSetRingResult reports success.
                        setRing2(ringEnabled = !ringBox.isChecked());

                        HashMap<String, Object> valueMap = new HashMap<>();
                        valueMap.put("result", "sound");
                        OpCodeManager.getInstance().onEvent("A0225", valueMap);
                    } else {
                        ToastUtils.showMessage("请连接双耳机后重试");
                    }
                }

                break;
            }
            case R.id.tts_lay:
            case R.id.tts: {//语音播报
                if (!ttsBox.isChecked()) {
                    if (HeadsetManager.getInstance().getHeadset().isLeftOnline() && HeadsetManager.getInstance().getHeadset().isRightOnline()) {
                        this.showWaitingDialogDefault("");
                        // This branch runs only when ttsBox is unchecked, which means ringBox is
                        // checked, so !ringBox.isChecked() yields false and announcement mode is
                        // requested.
                        setRing2(ringEnabled = !ringBox.isChecked());

                        HashMap<String, Object> valueMap = new HashMap<String, Object>();
                        valueMap.put("result", "tts");
                        OpCodeManager.getInstance().onEvent("A0225", valueMap);
                    } else {
                        ToastUtils.showMessage("请连接双耳机后重试");
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public boolean firmwareTooLow; // 是否固件版本过低

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ring_set_layout);

        // 初始化 顶部
        this.findViewById(R.id.back).setOnClickListener(this);
        contentView = this.findViewById(R.id.rootview);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        TextView titleTV = (TextView) findViewById(R.id.base_title_name);
        titleTV.setText(R.string.sound_style_set_title);

        ringBox = (CheckBox) this.findViewById(R.id.ring);
        ttsBox = (CheckBox) this.findViewById(R.id.tts);

        this.findViewById(R.id.ring_lay).setOnClickListener(this);
        this.findViewById(R.id.tts_lay).setOnClickListener(this);

        // The reply arrives asynchronously through onRingResult, which sets the initial box state.
        requestRing();
    }

    @Override
    public void onResume() {
        super.onResume();

        String firmware = "0.0.0.0";
        if (HeadsetManager.getInstance().getHeadset() != null) {
            firmware = TextUtils.isEmpty(HeadsetManager.getInstance().getHeadset().getLeftVersion()) ? HeadsetManager.getInstance().getHeadset().getRightVersion() : HeadsetManager.getInstance().getHeadset().getLeftVersion();
        }

        if (HeadsetManager.getInstance().isForeign2()) {
            firmwareTooLow = false;
        } else {
            int ret = HexHelper.compareVersion(firmware, "3.0.5.5");

            // Any upgrade prompt left over from an earlier visit is closed before the state is
            // recomputed, for example after returning from the upgrade screen.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            if (ret >= 0) { // 当前固件不低于3.0.5.5
                firmwareTooLow = false;
            } else {
                firmwareTooLow = true;
                // With old firmware, the ring box is forced on regardless of what the device
                // reported.
                changeCheckedStatus(true);
            }
        }
    }

    @Override
    public void onSetRingResult(boolean success) {
        dismissWaitingDialog();

        if (!success) {
            ToastUtils.showResMessage(R.string.settings_failed);
            return;
        }

        changeCheckedStatus(ringEnabled);
    }

    /**
     * The two boxes are always set opposite to each other, so exactly one is checked after every
     * call.
     */
    private void changeCheckedStatus(boolean ringEnabled) {
        if (ringEnabled) {
            ringBox.setChecked(true);
            ttsBox.setChecked(false);
        } else {
            ringBox.setChecked(false);
            ttsBox.setChecked(true);
        }
    }
}
