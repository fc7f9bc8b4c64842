/*
 * Checks which permissions from a fixed list the app has not been granted. Each helper goes
 * through hasBeenGranted, which treats every permission as granted when ApiVersionUtil.hasM() is
 * false. In that case getUnGrantedPermissions returns null and isAllPermissionHasBeenGranted
 * returns true.
 */
package tws.iflytek.permission.sdk23;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;

import tws.iflytek.permission.utils.ApiVersionUtil;

public class RequestPermissionUtil {

    /**
     * The permissions that getUnGrantedPermissions and isAllPermissionHasBeenGranted check, in
     * this order.
     */
    public static final String[] PERMISSIONS_NEED_ASK_USER = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.SEND_SMS
    };

    public static ArrayList<String> getUnGrantedPermissions(Context context) {
        // Returns null rather than an empty list when hasM() is false, so callers must check for
        // null. Otherwise the result keeps the array order.
        if (!ApiVersionUtil.hasM()) {
            return null;
        }

        ArrayList<String> permissions = new ArrayList<String>();
        for (String permission : PERMISSIONS_NEED_ASK_USER) {
            if (!hasBeenGranted(context, permission)) {
                permissions.add(permission);
            }
        }


        return permissions;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasBeenGranted(Context context, String permission) {
        if (!ApiVersionUtil.hasM()) {
            return true;
        }

        // A null context or an empty permission name also counts as granted, so such calls never
        // report a missing permission.
        if (context == null || TextUtils.isEmpty(permission) || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;

        }
        return false;
    }

    public static final boolean isAllPermissionHasBeenGranted(Context context) {
        // Returns false at the first permission that is not granted, without checking the rest.
        for (String permission : PERMISSIONS_NEED_ASK_USER) {
            if (!hasBeenGranted(context, permission)) {
                return false;
            }
        }

        return true;
    }


}
