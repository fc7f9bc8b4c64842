/*
 * Handles the buttons of the Bluetooth permission popup that the permission listener builds.
 * Confirm closes the popup and opens the app's system settings page, while cancel only closes it.
 * Both buttons call dismiss, and onDismiss does the cleanup: it clears the activity's stored popup
 * field and restores full background alpha.
 */
package tws.iflytek.ui;

import android.view.View;

import androidx.annotation.Nullable;

import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class TwsHomeActivity$BluetoothPermissionListener$BluetoothPermissionDialogListener implements PopWindowHelper.ConfirmListener {
    public final TwsHomeActivity$BluetoothPermissionListener listener;

    public TwsHomeActivity$BluetoothPermissionListener$BluetoothPermissionDialogListener(TwsHomeActivity$BluetoothPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm(@Nullable View view) {
        TwsHomeActivity.getTranslatePopup(listener.activity).dismiss();
        AndroidUtil.getAppDetailSettingIntent(listener.activity);
    }

    @Override
    public void onCancel2(@Nullable View view) {
        TwsHomeActivity.getTranslatePopup(listener.activity).dismiss();
    }

    @Override
    public void onDismiss() {
        TwsHomeActivity.setTranslatePopup(listener.activity, null);
        listener.activity.setBackgroundAlpha(1.0f);
    }
}
