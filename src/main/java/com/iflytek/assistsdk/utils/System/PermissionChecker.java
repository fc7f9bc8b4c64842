/*
 * Checks runtime permissions and treats a check as granted below Android 6.0 (API 23) and also
 * when the check itself throws. Only an explicit non-granted result from checkSelfPermission
 * yields false, and the two named helpers delegate to checkPermission.
 */
package com.iflytek.assistsdk.utils.System;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.iflytek.assistsdk.utils.Logging;

public class PermissionChecker {

    public static boolean hasPhoneStatePermission(Context context) {
        return checkPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean checkPermission(Context context, String permission) {
        // android6.0以下版本默认不检查权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        try {
            int result = context.checkSelfPermission(permission);
            return result == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            if (Logging.isDebugable()) {
                e.printStackTrace();
            }
        }

        // A failed check counts as granted, so callers go ahead rather than skip their work.
        return true;
    }

    public static boolean hasSdCardPermission(Context context) {
        return checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
