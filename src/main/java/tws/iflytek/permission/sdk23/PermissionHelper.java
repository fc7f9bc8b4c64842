/*
 * Static entry point for the permission flow. init creates one shared PermissionManager, and
 * requestPermission wraps the filtered permission list in a BasePermissionInterceptor and queues
 * it there. The hasBeenGranted overloads check current grants through PermissionUtils without
 * prompting.
 */
package tws.iflytek.permission.sdk23;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.core.PermissionManager;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.permission.utils.ArrayUtils;

/**
 * 类描述：权限管理类
 */
public final class PermissionHelper {

    private static PermissionManager permissionManager;

    public static boolean hasBeenGranted(Context context, String permission) {
        return PermissionUtils.hasBeenGranted(context, permission);
    }

    /**
     * Double-checked locking builds the manager only on the first call; later calls ignore their
     * context.
     */
    public static void init(Context context) {
        if (permissionManager == null) {
            synchronized (PermissionHelper.class) {
                if (permissionManager == null) {
                    permissionManager = new PermissionManager(context);
                }
            }
        }
    }

    /**
     * 申请权限
     *
     * @param context            context
     * @param permissions        权限列表
     * @param permissionListener permissionListener
     */
    public static void requestPermission(Context context, List<String> permissions, PermissionListener permissionListener) {
        List<String> targetPermissionList = new ArrayList<>();

        // Below Android 10, background location is dropped from the list, using a case-insensitive
        // match, because that permission exists only from Android 10 on. Other permissions pass
        // through unchanged.
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!permission.equalsIgnoreCase(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    targetPermissionList.add(permission);
                }
            } else {
                targetPermissionList.add(permission);
            }
        }

        BasePermissionInterceptor interceptor = new BasePermissionInterceptor(context, targetPermissionList, permissionListener);
        // Before init has run, the interceptor is built but never queued, so no prompt appears and
        // the listener is not called.
        if (permissionManager != null) {
            permissionManager.addRequest(interceptor);
        }
    }

    public static boolean hasBeenGranted(Context context, List<String> permissions) {
        // A null context or an empty list counts as granted.
        if (context == null) {
            return true;
        }

        if (ArrayUtils.isEmpty(permissions)) {
            return true;
        }

        // Stops at the first missing grant. For example, fine location granted and camera not
        // returns false without checking further.
        for (String permission : permissions) {
            boolean granted = hasBeenGranted(context, permission);
            if (!granted) {
                return false;
            }
        }

        return true;
    }

    /**
     * The array form follows the same rules as the list form.
     */
    public static boolean hasBeenGranted(Context context, String[] permissions) {
        if (context == null) {
            return true;
        }

        if (ArrayUtils.isEmpty(permissions)) {
            return true;
        }

        for (String permission : permissions) {
            boolean granted = hasBeenGranted(context, permission);
            if (!granted) {
                return false;
            }
        }

        return true;
    }
}
