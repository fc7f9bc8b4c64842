/*
 * Keeps the runtime permissions that Bluetooth use requires on the running Android version and
 * checks whether the app holds them. initPermissions must run before hasPermissions, because the
 * list starts empty.
 */
package tws.iflytek.headset.utils;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.permission.sdk23.util.PermissionUtils;

public class BluetoothPermissionUtil {
    public static final List<String> PERMISSIONS = new ArrayList<>();

    public static void initPermissions() {
        // From Android 12 (S) on, Bluetooth access is split into scan, advertise and connect
        // permissions. Earlier versions need fine location plus BLUETOOTH instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Clearing first keeps repeated calls from adding duplicate entries.
            PERMISSIONS.clear();
            PERMISSIONS.add(Manifest.permission.BLUETOOTH_SCAN);
            PERMISSIONS.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            PERMISSIONS.add(Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            PERMISSIONS.clear();
            PERMISSIONS.add(Manifest.permission.ACCESS_FINE_LOCATION);
            PERMISSIONS.add(Manifest.permission.BLUETOOTH);
        }
    }

    public static boolean hasPermissions() {
        return PermissionUtils.hasSelfPermissions(BaseApp.getAppContext(), PERMISSIONS);
    }
}
