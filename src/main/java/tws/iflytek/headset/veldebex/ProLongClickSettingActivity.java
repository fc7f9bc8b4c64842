/*
 * Lets the user choose what a long press on the earbuds does, "auto" or "flash" on the left pair
 * of checkboxes. On some models and firmware it also offers an offline state choice, "call" or
 * "all", on the right pair. onCreate asks the connected device for the current values through
 * ControllerManager. Each reply comes through a listener callback that switches to the UI thread,
 * dismisses the waiting dialog and either redraws the checkboxes or shows a failure toast and
 * leaves. Each user choice first requires both earbuds to be online, then sends a set command and
 * shows a waiting dialog that the reply dismisses.
 */
package tws.iflytek.headset.veldebex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.device.AbsDevice;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.HashMap;
import java.util.Map;

import analytics.OpCodeManager;
import log.AppLogger;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.databinding.LongpressSettingLayoutBinding;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.flash.FlashEncryptionDetailActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;

public class ProLongClickSettingActivity extends BaseActivity {

    public LongpressSettingLayoutBinding binding;
    /**
     * The long-press value last requested (0 auto, 1 flash), kept so the set reply can redraw the
     * checkboxes. A failed set leaves it at -1. It starts at 0.
     */
    public int pressMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LongpressSettingLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleView.back.setOnClickListener(this::onBackClick);
        binding.titleView.baseTitleName.setText(AndroidUtil.getString(R.string.setting_long_press_record_location));
        // A reply status of true maps to 1, which checks flash, and false maps to 0, which checks
        // auto. A failed query shows a toast and backs out, so the screen is never left showing an
        // unknown state.
        ControllerManager.getInstance().getDevice().getLongPress(new EmptyDeviceCtrlListener() {
            @Override
            public boolean onGetLongPress(String mac, boolean result, boolean status) {
                // The view work is posted with runOnUiThread, so it reaches the views on the UI
                // thread whichever thread delivers the callback.
                runOnUiThread(()-> {
                    dismissWaitingDialog();
                    if (result) {
                        refreshLeftCheckBoxes(status ? 1 : 0);
                    } else {
                        ToastUtils.showResMessage(R.string.request_status_failed);
                        onBackPressed();
                    }

                });

                return true;
            }
        });

        binding.offlineStateCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logDebug("ProLongClickSettingActivity", "offlineStateCall: onClick");
                // Every set command needs both earbuds online; otherwise only a toast is shown and
                // nothing is sent.
                if (!isBothEarbudsOnline()) {
                    showToast(R.string.t_plz_put_both_earbuds_in_case);
                    return;
                }
                AppLogger.logDebug("ProLongClickSettingActivity", "offlineStateCall: set 1");
                // Value 1 means "call"; the reply's status then passes through
                // refreshRightCheckBoxes, where 1 checks the call box.
                sendOfflineState(1);
                showWaitingDialogDefault("");
            }
        });
        binding.offlineStateAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logDebug("ProLongClickSettingActivity", "offlineStateAll: onClick");
                if (!isBothEarbudsOnline()) {
                    showToast(R.string.t_plz_put_both_earbuds_in_case);
                    return;
                }
                AppLogger.logDebug("ProLongClickSettingActivity", "offlineStateAll: set 0");
                // Value 0 means "all"; refreshRightCheckBoxes checks the all box for any status
                // other than 1.
                sendOfflineState(0);
                showWaitingDialogDefault("");
            }
        });
        binding.auto.setOnClickListener(this::onAutoClick);
        binding.flash.setOnClickListener(this::onFlashClick);

        // With no device proxy, the offline query is skipped and both the offline control and the
        // right title image keep their layout visibility.
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (null != deviceProxy) {
            AbsDevice device = deviceProxy.get();
            String version;
            if (HeadsetManager.getInstance().getHeadset() != null) {
                if (TextUtils.isEmpty(HeadsetManager.getInstance().getHeadset().getLeftVersion())) {
                    version = HeadsetManager.getInstance().getHeadset().getRightVersion();
                } else {
                    version = HeadsetManager.getInstance().getHeadset().getLeftVersion();
                }
            } else {
                version = "0.0.0.0";
            }
            // The offline state is only queried on models other than PRO2, PRO3 and AIR2, with firmware 3.0.9.8 or newer
            if (HexHelper.compareVersion(version, "3.0.9.8") >= 0 && device.getDeviceType() != DeviceType.PRO2 && device.getDeviceType() != DeviceType.PRO3 && device.getDeviceType() != DeviceType.AIR2) {
                // This condition is the same one that makes offlineStateControl visible below, so
                // the state is queried exactly when its control is shown.
                ControllerManager.getInstance().getDevice().getOfflineState(new EmptyDeviceCtrlListener() {
                    @Override
                    public boolean onGetOfflineState(String mac, boolean result, int status) {
                        runOnUiThread(()-> {
                            // Only one waiting dialog is shown, at the end of onCreate, for both
                            // startup queries, and whichever reply arrives first dismisses it.
                            dismissWaitingDialog();
                            if (result) {
                                refreshRightCheckBoxes(status);
                            } else {
                                ToastUtils.showResMessage(R.string.request_status_failed);
                                onBackPressed();
                            }

                        });
                        return true;
                    }
                });
            }


            if (HexHelper.compareVersion(version, "3.0.9.8") >= 0) {
                if (device.getDeviceType() == DeviceType.PRO2 || device.getDeviceType() == DeviceType.PRO3 || device.getDeviceType() == DeviceType.AIR2) {
                    binding.offlineStateControl.setVisibility(View.GONE);
                } else {
                    binding.offlineStateControl.setVisibility(View.VISIBLE);
                }
            } else {
                binding.offlineStateControl.setVisibility(View.GONE);
            }

            if (HeadsetManager.getInstance().isPro2() || HeadsetManager.getInstance().isPro3() || HeadsetManager.getInstance().isAir2()) {
                if(HexHelper.compareVersion(version,"5.0.5.20") >= 0){
                    binding.titleView.rightImage.setImageResource(R.drawable.ic_flash_encryption);
                    binding.titleView.rightImage.setVisibility(View.VISIBLE);
                }
                else{
                    binding.titleView.rightImage.setVisibility(View.GONE);
                }
            } else {
                binding.titleView.rightImage.setVisibility(View.GONE);
            }
        }

        binding.sFlashSettingMicTip1.setText(R.string.setting_rec_location_flash_des);
        binding.sFlashSettingMicTip2.setText(R.string.setting_rec_location_flash_des);
        // The start tip text depends on the same three-model check as the icon.
        if(HeadsetManager.getInstance().isPro2() || HeadsetManager.getInstance().isPro3() || HeadsetManager.getInstance().isAir2()){
            binding.sFlashSettingStartTip.setText(R.string.offline_state_tip_pro2);
        }
        else {
            binding.sFlashSettingStartTip.setText(R.string.offline_state_tip);
        }

        binding.titleView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logDebug("ProLongClickSettingActivity","rightImage: onClick 跳转闪录加密界面");
                FlashEncryptionDetailActivity.start();
            }
        });

        // Shown after the queries are sent; their reply callbacks dismiss it.
        showWaitingDialogDefault("");
    }

    /**
     * Returns false when no headset entity exists, so every set action is blocked until a headset
     * is known.
     */
    public final boolean isBothEarbudsOnline() {
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();

        if (null == headsetEntity) {
            return false;
        }
        return headsetEntity.isLeftOnline() && headsetEntity.isRightOnline();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The status returned in the reply, not the value sent, decides which right checkbox is drawn.
     * A failed set shows a toast and leaves the screen.
     */
    public final void sendOfflineState(int value) {
        ControllerManager.getInstance().getDevice().setOfflineState(value, new EmptyDeviceCtrlListener() {
            @Override
            public boolean onSetOfflineState(String mac, boolean result, int status) {
                runOnUiThread(()-> {
                    dismissWaitingDialog();
                    if (result) {
                        refreshRightCheckBoxes(status);
                    } else {
                        ToastUtils.showResMessage(R.string.request_status_failed);
                        onBackPressed();
                    }

                });
                return true;
            }
        });
    }

    /**
     * Closes on disconnect, since every control here needs the connected device.
     */
    @Override
    public void onDisconnectedRefresh() {
        finish();
    }

    /**
     * Value 1 checks flash and clears auto; any other value, including -1, checks auto.
     */
    public final void refreshLeftCheckBoxes(int value) {
        if (value == 1) {
            binding.autoImg.setImageResource(R.mipmap.icon_checkbox_un);
            binding.flashImg.setImageResource(R.mipmap.icon_checkbox_ed);
        } else {
            binding.autoImg.setImageResource(R.mipmap.icon_checkbox_ed);
            binding.flashImg.setImageResource(R.mipmap.icon_checkbox_un);
        }
    }

    /**
     * Value 1 checks call and clears all; any other value checks all.
     */
    public final void refreshRightCheckBoxes(int value) {
        if (value == 1) {
            binding.offlineStateAllImg.setImageResource(R.mipmap.icon_checkbox_un);
            binding.offlineStateCallImg.setImageResource(R.mipmap.icon_checkbox_ed);
        } else {
            binding.offlineStateAllImg.setImageResource(R.mipmap.icon_checkbox_ed);
            binding.offlineStateCallImg.setImageResource(R.mipmap.icon_checkbox_un);
        }
    }

    private void onAutoClick(View view) {
        AppLogger.logDebug("ProLongClickSettingActivity", "auto: onClick");
        if (!isBothEarbudsOnline()) {
            showToast(R.string.t_plz_put_both_earbuds_in_case);
            return;
        }
        AppLogger.logDebug("ProLongClickSettingActivity", "auto: set 0");
        // Stored before sending so the set reply can redraw the checkboxes from it.
        pressMode = 0;
        sendLongPressSetting(0);
        showWaitingDialogDefault("");
        Map<String, Object> map = new HashMap<>();
        map.put("result", "auto");
        OpCodeManager.getInstance().onEvent("A0214", map);
    }

    private void onFlashClick(View view) {
        AppLogger.logDebug("ProLongClickSettingActivity", "flash: onClick");
        if (!isBothEarbudsOnline()) {
            showToast(R.string.t_plz_put_both_earbuds_in_case);
            return;
        }
        AppLogger.logDebug("ProLongClickSettingActivity", "flash: set 1");
        pressMode = 1;
        sendLongPressSetting(1);
        showWaitingDialogDefault("");
        Map<String, Object> map = new HashMap<>();
        map.put("result", "flashrecord");
        OpCodeManager.getInstance().onEvent("A0214", map);
    }

    /**
     * Unlike the other replies, a failed set shows no toast and does not leave the screen. It only
     * marks pressMode as -1 and leaves the checkboxes unchanged.
     */
    public final void sendLongPressSetting(int value) {
        ControllerManager.getInstance().getDevice().setLongPress(value, new EmptyDeviceCtrlListener() {
            @Override
            public boolean onSetLongPress(String mac, boolean result) {
                runOnUiThread(()-> {
                    dismissWaitingDialog();
                    if (result) {
                        refreshLeftCheckBoxes(pressMode);
                    } else {
                        pressMode = -1;
                    }
                });
                return true;
            }
        });
    }
}
