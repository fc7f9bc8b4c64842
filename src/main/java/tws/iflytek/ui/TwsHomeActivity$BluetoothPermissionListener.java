/*
 * Receives the result of the Bluetooth permission request made by the home screen. When the first
 * entry comes back denied or unrationale, it shows a bottom popup that points the user to system
 * settings. The popup is stored in the activity's translatePopup field, which the record-tab
 * chooser also uses, so any popup already held there is dismissed first. Only the first list entry
 * is examined.
 */
package tws.iflytek.ui;

import android.view.Gravity;

import androidx.annotation.Nullable;

import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class TwsHomeActivity$BluetoothPermissionListener implements PermissionListener {
    public final TwsHomeActivity activity;

    public TwsHomeActivity$BluetoothPermissionListener(TwsHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestPermissionsResult(@Nullable List<PermissionEntity> list) {
        // A null or empty result list shows nothing.
        if (list == null || list.isEmpty()) {
            return;
        }
        PermissionEntity permissionEntity = list.get(0);
        if (permissionEntity.getStatus() == PermissionStatus.unrationale || permissionEntity.getStatus() == PermissionStatus.denied) {
            if (TwsHomeActivity.getTranslatePopup(this.activity) != null) {
                TwsHomeActivity.getTranslatePopup(this.activity).dismiss();
            }
            TwsHomeActivity twsHomeActivity = this.activity;
            TwsHomeActivity.setTranslatePopup(twsHomeActivity, PopWindowHelper.getConfirmPopWithBg(twsHomeActivity, R.drawable.pop_blue_selector, AndroidUtil.getString(R.string.permission_bluetooth_dialog_tiytle), AndroidUtil.getString(R.string.permission_bluetooth_dialog_tip), AndroidUtil.getString(R.string.settings), AndroidUtil.getString(R.string.cancel), new TwsHomeActivity$BluetoothPermissionListener$BluetoothPermissionDialogListener(this)));
            TwsHomeActivity.getTranslatePopup(this.activity).showAtLocation(this.activity.contentView, Gravity.BOTTOM, 0, 0);
            // Dims the screen while the popup is up; the dialog listener's onDismiss sets the
            // alpha back to 1.0.
            this.activity.setBackgroundAlpha(0.5f);
        }
    }
}
