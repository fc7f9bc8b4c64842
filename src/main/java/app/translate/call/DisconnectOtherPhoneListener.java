/*
 * Handles the buttons of the second-phone confirmation popup. Confirm passes the other phone's
 * send MAC to HeadsetManager, then forwards to the caller's listener. Dismiss restores the
 * activity's alpha and forwards as well.
 */
package app.translate.call;

import com.garritia.bluetooth.bean.PhoneBean;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.popwindow.PopWindowHelper;

import log.AppLogger;

public class DisconnectOtherPhoneListener implements PopWindowHelper.DoubleConfirmListener {
    public final CallTranslateGuide owner;
    public final PhoneBean bean;
    public final PopWindowHelper.ConfirmListener3 listener;
    public final BaseActivity activity;

    public DisconnectOtherPhoneListener(CallTranslateGuide controller, PhoneBean finalBean, PopWindowHelper.ConfirmListener3 listener, BaseActivity activity) {
        this.owner = controller;
        this.bean = finalBean;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AppLogger.logVerbose("CallTranslateGuideController", "断开另一台设备：" + bean.getName());
        // The arguments other than the MAC are passed as given; the log line above records which
        // phone is being disconnected.
        HeadsetManager.getInstance().phoneOperationQuiet(1, bean.getSendMac(), 1);
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.5 dimming applied when the popup was shown.
        activity.setBackgroundAlpha(1.0F);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Cancel does nothing here; the popup's dismissal is handled in onDismiss.
     */
    @Override
    public void onCancel() {

    }
}
