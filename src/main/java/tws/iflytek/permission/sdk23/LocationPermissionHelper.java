/*
 * Checks and requests fine location access through PermissionHelper. requestLocalPermission runs
 * its Runnable once a granted result arrives. requestPermission picks which location permissions
 * to ask for by Android version and runs its Runnable when one comes back permanently refused.
 */
package tws.iflytek.permission.sdk23;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;

import log.AppLogger;

public class LocationPermissionHelper {

    private static final String TAG = "LocationPermissionHelper";

    /**
     * Both checks look at ACCESS_FINE_LOCATION only; background location is not considered.
     */
    public static boolean hasLocalPermission(Context context) {
        return PermissionHelper.hasBeenGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hasLocationPermission(Context context) {
        return PermissionHelper.hasBeenGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void requestLocalPermission(Context context, Runnable runnable){

        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // Only one permission is requested, so the Runnable runs at most once and only for a
        // granted status. A denied status does nothing.
        PermissionHelper.requestPermission(context, permissionList, list -> {
            for (PermissionEntity permissionEntity : list) {
                if (permissionEntity.getStatus() == PermissionStatus.unrationale) {
                    AppLogger.logDebug(TAG, "定位权限 denied");
                    AndroidUtil.getAppDetailSettingIntent(context);
                    continue;
                }

                if (permissionEntity.getStatus() == PermissionStatus.granted) {
                    AppLogger.logDebug(TAG, "定位权限 granted");
                    if (runnable != null){
                        AppLogger.logDebug(TAG, "定位权限 granted run");
                        runnable.run();
                    }
                }
            }
        });
    }

    public static void requestPermission(Context context, Runnable runnable) {
        List<String> permissionList = new ArrayList<>();

        // Android 10 and 11 add background location to the request; from Android 12 only fine
        // location is asked for. Below 10, PermissionHelper strips background location anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 仅申请前台定位权限
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissionList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        PermissionHelper.requestPermission(context, permissionList, list -> {
            // The loop breaks at the first unrationale entry, so the Runnable runs once even if
            // both location permissions were refused that way. Granted or denied results run
            // nothing.
            for (PermissionEntity permissionEntity : list) {
                if (permissionEntity.getStatus() == PermissionStatus.unrationale){
                    if (runnable != null) {
                        runnable.run();
                    }
                    break;
                }
            }
        });
    }
}
