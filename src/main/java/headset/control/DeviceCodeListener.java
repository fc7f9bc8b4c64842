/*
 * Receives the earbuds' activation codes read from the headset and routes them into TwsSdkControl:
 * codes that match on both sides lead to a clear and reactivation, and any other pair goes to
 * server authorization.
 */
package headset.control;

import android.text.TextUtils;

import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.entity.DeviceCodeEntity;

import log.AppLogger;

public class DeviceCodeListener extends EmptyHeadsetInfoCtrlListener {
    public DeviceCodeListener(final TwsSdkControl control) {
        this.control = control;
    }

    /**
     * 返回获取到的激活码
     */
    @Override
    public boolean onGetDeviceCode(String uuid, DeviceCodeEntity entity) {
        if (entity != null) {
            String codeL = entity.getLeft();
            String codeR = entity.getRight();

            AppLogger.logDebug(TwsSdkControl.TAG, "获取到的激活码  左耳 ："
                + codeL + " 右耳 ：" + codeR);

            // Both sides holding the same non-empty code leads to postDeviceAuthClear. Anything
            // else, including a null on either side, reaches postDeviceAuth, which skips the check
            // when a code is null.
            if (!TextUtils.isEmpty(codeL) && !TextUtils.isEmpty(codeR) && codeR.equals(codeL)) {
                AppLogger.logDebug(TwsSdkControl.TAG, "codeL equals codeR, clear first.");
                control.postDeviceAuthClear();
            } else {
                control.postDeviceAuth(codeL, codeR);
            }
        }
        return true;
    }

    private final TwsSdkControl control;
}
