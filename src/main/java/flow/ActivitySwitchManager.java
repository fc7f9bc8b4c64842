/*
 * Static routing helpers that pick the next screen from stored flags, account state and permission
 * and Bluetooth checks. The flag "tws.iflytek.headsetIFLY_HAS_CONNECTED" is shared by
 * startFirstOrHome, exitToHome and routeOnLogin. It separates users who have never connected a
 * headset, who go to the first-start page, from returning users, who go to the home tab at index
 * 0. routeOnLogin applies its gates in a fixed order: privacy agreement, then login, then
 * connection history.
 */
package flow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garritia.bluetooth.DeviceManager;

import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.FirstStartNomalActivity;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.BluetoothPermissionUtil;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.ui.PermissionRequestActivity;
import tws.iflytek.ui.PrivacyAgreementActivity;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.connectbluetooth.NecessarySwitchCheckActivity;
import tws.iflytek.ui.device.DeviceConnectingActivity;
import tws.iflytek.ui.fastgiude.FastGuidePermissionActivity;
import tws.iflytek.ui.login.LoginHelper;

/**
 * 管理页面跳转逻辑。
 */

public class ActivitySwitchManager {

    /**
     * 手机信息权限未授予且是第一次时，进入权限引导页并记下已显示过；否则进入首页。
     */
    public static void enterHome(Activity activity) {
        // Defaults to true so the guide can appear before the flag was ever stored.
        boolean readPhoneEnable = SettingsCache.getInstance().getBoolean("KEY_FIRST_SHOW_PHONE_PERMISSION", true);

        boolean hasOpen = PermissionUtils.hasBeenGranted(activity, Manifest.permission.READ_PHONE_STATE);
        if (readPhoneEnable && !hasOpen) {
            AppLogger.logDebug("ActivitySwitchManager", "耳机连接成功，手机信息权限未授予，进入权限引导");
            // The flag is cleared before the guide starts, so later calls go straight home even if
            // the permission is still not granted.
            SettingsCache.getInstance().putBoolean("KEY_FIRST_SHOW_PHONE_PERMISSION", false);
            Intent intent = new Intent(activity, FastGuidePermissionActivity.class);
            AndroidUtil.startActivity(intent, false);
        } else {
            AppLogger.logDebug("ActivitySwitchManager", "耳机连接成功，进入已连接首页，手机信息权限是否已授予：" + hasOpen);
            TwsHomeActivity.startTarget(0, true);
        }
    }

    public static void startFirstOrHome(Context context) {
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_HAS_CONNECTED", false)) {
            AndroidUtil.startActivity(new Intent(context, FirstStartNomalActivity.class));
        } else {
            TwsHomeActivity.startTargetTab(0);
        }
    }

    public static void exitToHome(Activity activity) {
        // With the flag unset, nothing new is started and the activity simply finishes, returning
        // to whatever lies beneath it.
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_HAS_CONNECTED")) {
            TwsHomeActivity.startTargetTab(0);
        }
        activity.finish();
    }

    public static void routeOnLogin(Activity activity) {
        // The privacy agreement is checked before login, so a user who has not agreed never
        // reaches the login page.
        if (UserAccountManager.getInstance().isPrivacyAgreed()) {
            // A null login info counts as not logged in.
            if (UserAccountManager.getInstance().getCurrentLoginInfo() != null) {
                AppLogger.logVerbose("ActivitySwitchManager", "帐号已登录");
                // 已登录状态，再判断耳机是否连接过
                if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_HAS_CONNECTED", false)) {
                    AppLogger.logVerbose("ActivitySwitchManager", "未成功连接过");
                    activity.startActivity(new Intent(activity, FirstStartNomalActivity.class));
                } else {
                    AppLogger.logVerbose("ActivitySwitchManager", "已成功连接过");
                    // 跳到首页
                    TwsHomeActivity.startTarget(0, true);
                }
            } else {
                // 未登录，则直接跳转至登录页面
                LoginHelper.getInstance().gotoLoginPage(true);
            }
        } else {
            // 未同意协议，先去用户协议页面
            activity.startActivity(new Intent(activity, PrivacyAgreementActivity.class));
        }
        // Runs after every branch, so the calling screen does not stay on the back stack behind
        // the page it opened.
        activity.finish();
    }

    /**
     * 打开设备连接页，之前先检查权限、蓝牙和定位服务
     */
    public static void openDeviceConnecting(Context context) {
        // Permissions are checked first; after that, Bluetooth and the location service must both
        // be on, and if either is off the switch-check page opens instead.
        if (BluetoothPermissionUtil.hasPermissions()) {
            if (DeviceManager.getInstance().isBluetoothOn() && AndroidUtil.isLocServiceEnable(context)) {
                AndroidUtil.startActivity(new Intent(context, DeviceConnectingActivity.class));
            } else {
                NecessarySwitchCheckActivity.start(context);
            }
        } else {
            AndroidUtil.startActivity(new Intent(context, PermissionRequestActivity.class));
        }
    }
}
