/*
 * Decides whether call translation may start for the current headset and, when it may not, shows
 * the user the reason. checkTranslateAvailable takes the top activity and asks the headset for its
 * firmware version. handleVersionResult then checks, in order, the version, that the call is on
 * this phone, that both ears are worn, and whether a second phone is connected, and reports one
 * boolean to the ResultCallback. A failing check shows a firmware-update dialog or a bottom popup
 * instead. The popupWindow and guideDialog fields are shared across calls, so each new popup
 * dismisses the previous one, and the update dialog is created only while none is open.
 */
package app.translate.call;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.PopupWindow;

import settings.SettingsCache;

import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.bean.PositionType;
import com.garritia.bluetooth.bean.SpeakerBean;
import com.garritia.bluetooth.utils.HexHelper;

import firmwareupdate.FirmwareUpdateTipDialog;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.update.FirmwareUpdateInfoActivity;

import log.AppLogger;

public class CallTranslateGuide {
    /**
     * Non-null only while the firmware update dialog is open; its dismiss listener clears it.
     */
    public FirmwareUpdateTipDialog guideDialog;
    /**
     * The one popup shown by any of the tip methods; each tip method dismisses the old popup and
     * replaces it.
     */
    public PopupWindow popupWindow;

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which happens
     * on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final CallTranslateGuide INSTANCE = new CallTranslateGuide();

        public static CallTranslateGuide getInstance() {
            return INSTANCE;
        }
    }

    public static CallTranslateGuide getInstance() {
        return InstanceHolder.getInstance();
    }

    public void checkTranslateAvailable(ResultCallback callback) {
        // With no top activity there is nowhere to show a tip, so the method returns without
        // invoking the callback.
        BaseActivity activity = (BaseActivity) ActivityTaskManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // All checks run inside the version callback, so the caller learns the result only through
        // it.
        HeadsetManager.getInstance().requestVersion(version ->
                handleVersionResult(activity, callback, version));
    }

    /**
     * 处理版本查询结果，决定是否允许开始通话翻译
     */
    private void handleVersionResult(BaseActivity activity, ResultCallback callback, String version) {
        final String CALL_TRANS_MIN_VERSION = "5.0.5.5";
        // Versions at or above the minimum, as HexHelper.compareVersion orders them, go on to the
        // call and wearing checks.
        if (HexHelper.compareVersion(version, CALL_TRANS_MIN_VERSION) >= 0) {
            if (isLocalCall()) {
                if (isBothEarsWorn()) {
                    // A true return means a dialog about the other connected phone is now showing,
                    // so translation is refused for now; the no-op listener means nothing else
                    // runs from this path.
                    if (!showOtherPhoneDialogIfConnected(activity, new EmptyPopupListener(this))) {
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                    }
                } else {
                    AppLogger.logDebug("CallTranslateGuideController", "开始通话翻译失败，未双耳佩戴");
                    showWearTip(activity);
                    callback.onResult(false);
                }
            } else {
                AppLogger.logDebug("CallTranslateGuideController", "开始通话翻译失败，非本机通话");
                showNotLocalCallTip(activity);
                callback.onResult(false);
            }
        } else {
            AppLogger.logDebug("CallTranslateGuideController", "开始通话翻译失败，固件版本过低");
            // While a dialog is already open, this branch shows nothing and does not call the
            // callback.
            if (guideDialog == null) {
                guideDialog = new FirmwareUpdateTipDialog(activity, () -> startFirmwareUpdate(activity));
                // Clearing the field on dismiss lets a later low-version check show the dialog
                // again.
                guideDialog.setDismissListener(this::clearGuideDialog);
                guideDialog.showBaseDialog();
                callback.onResult(false);
            }
        }
    }


    /**
     * 检查是否双耳都佩戴
     *
     * @return 是否双耳均佩戴
     */
    public final boolean isBothEarsWorn() {
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        // Example: both earbuds online with hasDetection2 false gives true without looking at
        // position; with hasDetection2 true, a left earbud not InEar gives false.
        return headsetEntity != null
                && headsetEntity.isLeftOnline()
                && headsetEntity.isRightOnline()
                && (!HeadsetManager.getInstance().hasDetection2()
                || (headsetEntity.getLeftPosition() == PositionType.InEar
                && headsetEntity.getRightPosition() == PositionType.InEar));
    }

    /**
     * 是否是本机通话
     */
    public boolean isLocalCall() {
        boolean isLocalCall = false;
        // True only when the speaker bean's send MAC equals the MAC stored under this settings
        // key; with no headset the result is false.
        if (HeadsetManager.getInstance().getHeadset() != null) {
            SpeakerBean headsetEntity = HeadsetManager.getInstance().getHeadset().getSpeakBean();
            String mac = headsetEntity != null ? headsetEntity.getSendMac() : "";
            if (mac.equals(SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_MAC"))) {
                isLocalCall = true;
            }
        }
        return isLocalCall;
    }

    /**
     * 显示佩戴提示
     */
    public final void showWearTip(BaseActivity activity) {
        // Dismiss before reassigning, since the field is the only reference kept to the old popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PopWindowHelper.createVellaLixWearCheckPopup(activity, new PopWindowHelper.ConfirmListener3() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onDismiss() {
                activity.setBackgroundAlpha(1f);
            }
        });
        popupWindow.showAtLocation(activity.contentView, Gravity.BOTTOM, 0, 0);
        // Dims the activity while the popup is up; onDismiss restores full alpha.
        activity.setBackgroundAlpha(0.5f);
    }

    /**
     * 显示非本机通话提示
     */
    public final void showNotLocalCallTip(BaseActivity activity) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PopWindowHelper.createVellaLixUnitCheckPopup(activity, new PopWindowHelper.ConfirmListener3() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onDismiss() {
                activity.setBackgroundAlpha(1f);
            }
        });
        popupWindow.showAtLocation(activity.contentView, Gravity.BOTTOM, 0, 0);
        activity.setBackgroundAlpha(0.5f);
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    /**
     * 是否显示断开另一台手机弹窗
     *
     * @return true: 已显示断开另一台手机弹窗
     */
    public boolean showOtherPhoneDialogIfConnected(BaseActivity activity, PopWindowHelper.ConfirmListener3 listener) {
        // With no view to anchor a popup on, the listener gets onDismiss and the caller is told no
        // dialog is showing.
        if (activity == null || activity.contentView == null) {
            if (listener != null) {
                listener.onDismiss();
            }
            return false;
        }
        // Posted before the new popup below, so the old popup is dismissed first on the UI thread.
        activity.runOnUiThread(this::dismissPopup);

        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        PhoneBean bean = null;
        String name = "";
        if (headsetEntity != null) {
            bean = HeadsetManager.getInstance().getHeadset().getOtherPhone();
            if (bean != null) {
                name = bean.getName();
            }
        }
        // 仅双联时提示
        if (!TextUtils.isEmpty(name) && bean != null) {
            AppLogger.logDebug("CallTranslateGuideController", "当前耳机双联");
            // Effectively final copies, needed because name and bean are reassigned and the lambda
            // captures them.
            String finalName = name;
            PhoneBean finalBean = bean;
            activity.runOnUiThread(() -> {
                showDoubleEarphoneTip(finalName, finalBean, listener, activity);
            });
            return true;
        } else {
            // With only one phone connected, the listener gets onConfirm, and false tells the
            // caller no dialog is showing.
            if (listener != null) {
                listener.onConfirm();
            }
            return false;
        }
    }

    private void showDoubleEarphoneTip(String finalName, PhoneBean finalBean, PopWindowHelper.ConfirmListener3 listener, BaseActivity activity) {
        String connectedDeviceTip = ViaFlyApp.getInstance().getString(R.string.t_trans_double_tip);
        // The string resource receives the other phone's name through its format placeholder.
        connectedDeviceTip = String.format(connectedDeviceTip, finalName);
        popupWindow = PopWindowHelper.createVellaLixDoubleConfirmPop(BaseApp.getAppContext(),
                connectedDeviceTip,
                new DisconnectOtherPhoneListener(this, finalBean, listener, activity));
        popupWindow.showAtLocation(activity.contentView, Gravity.BOTTOM, 0, 0);
        activity.setBackgroundAlpha(0.5f);
    }

    /**
     * 启动固件升级
     */
    public static void startFirmwareUpdate(BaseActivity activity) {
        Intent intent = new Intent(activity, FirmwareUpdateInfoActivity.class);
        // These extras are read by FirmwareUpdateInfoActivity; the values are passed as given.
        intent.putExtra("EXTRA_AUTO", true);
        intent.putExtra("EXTRA_FROM", 1);
        AndroidUtil.startActivity(intent, false);
    }

    private void clearGuideDialog() {
        guideDialog = null;
    }

    /**
     * canStart is true only when every check in handleVersionResult passed.
     */
    public interface ResultCallback {
        void onResult(boolean canStart);
    }
}
