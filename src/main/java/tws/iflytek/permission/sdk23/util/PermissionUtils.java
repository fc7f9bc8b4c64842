/*
 * Static helpers for Android runtime permissions. getPermissionStatus combines
 * checkSelfPermission, the activity's rationale flag and a per-permission boolean stored in
 * SettingsCache to tell a fresh denial from one the user has blocked. The other checks treat a
 * null context or empty permission name as granted. The overlay helpers open this app's system
 * page for drawing over other apps and query whether that is allowed.
 */
package tws.iflytek.permission.sdk23.util;

import static tws.iflytek.permission.sdk23.entity.PermissionStatus.denied;
import static tws.iflytek.permission.sdk23.entity.PermissionStatus.granted;
import static tws.iflytek.permission.sdk23.entity.PermissionStatus.unrationale;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import settings.SettingsCache;

import java.util.List;

import tws.iflytek.permission.sdk23.entity.PermissionStatus;

import log.AppLogger;

/**
 * 权限请求工具类
 */
public class PermissionUtils {

    private final static String TAG = "PermissionUtils";

    private PermissionUtils() {
    }

    /**
     * 获取权限的持有状态
     */
    @TargetApi(23)
    public static PermissionStatus getPermissionStatus(Context context, String action) {
        // A null context or empty permission name is reported as granted.
        PermissionStatus status = granted;
        SettingsCache instance = SettingsCache.getInstance();
        if (context == null || TextUtils.isEmpty(action)) {
            return status;
        }

        int selfPermission = context.checkSelfPermission(action);
        if (selfPermission == PackageManager.PERMISSION_GRANTED) {
            return granted;
        }

        // Without an Activity there is no rationale to read, so anything not granted is plain
        // denied.
        if (!(context instanceof Activity)) {
            return denied;
        }

        // 第一次访问为false
        // 拒绝一次后为true
        // 禁止后shouldShowRequestPermissionRationale为false
        // 拒绝后为true
        boolean rationale = ((Activity) context).shouldShowRequestPermissionRationale(action);
        // The stored flag is written only while it is false, so once a rationale of true has been
        // seen it stays true. Trace: first ask, rationale false, flag stays false, result denied;
        // after one refusal rationale is true, flag becomes true, denied; after the user blocks
        // further prompts rationale is false but the flag is true, giving unrationale.
        if (!instance.getBoolean(action, false)) { //手机下次禁或者首次拒该开关关闭
            instance.putBoolean(action, rationale);
        }

        if (instance.getBoolean(action, false)) {
            AppLogger.logDebug(TAG, "当前权限已经击过拒绝，走正常逻辑");
            return rationale ? denied : unrationale;
        }
        AppLogger.logDebug(TAG, "当前权限没有点击过拒绝，直接返回拒绝状态");
        return denied;
    }

    /**
     * 判断权限是否已经持有
     */
    @TargetApi(23)
    public static boolean hasBeenGranted(Context context, String action) {
        if (TextUtils.isEmpty(action) || context == null) {
            return true;
        }
        // ACCESS_BACKGROUND_LOCATION exists only from Android Q (API 29), so on older systems it
        // counts as granted instead of being checked.
        if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equalsIgnoreCase(action) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppLogger.logInfo(TAG, "系统版本低于 ANdroid Q  不检查 ACCESS_BACKGROUND_LOCATION权限，默认返回true");
            return true;
        }
        return context.checkSelfPermission(action) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检测该项权限是否已经获取
     *
     * @param context 上下文
     * @param action  指定权限
     */
    @TargetApi(23)
    public static int checkSelfPermission(Context context, String action) {
        // Null context or empty name yields 0, which equals PackageManager.PERMISSION_GRANTED, so
        // hasSelfPermissions treats such entries as held.
        return (context == null || TextUtils.isEmpty(action)) ? 0 : context.checkSelfPermission(action);
    }

    /**
     * 6.0版本判断是否需要设置权限
     */
    @TargetApi(23)
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... actions) {
        // With no activity or no permissions the answer is true; otherwise it is true as soon as
        // any one permission wants a rationale.
        if (activity == null || actions == null || actions.length == 0) {
            return true;
        }
        for (String action : actions) {
            if (activity.shouldShowRequestPermissionRationale(action)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 6.0版本判断是否需要设置权限
     */
    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String... actions) {
        // A null fragment gives false, but a fragment whose getActivity is null reaches the
        // Activity overload and gives true.
        if (fragment == null) {
            return false;
        }
        return shouldShowRequestPermissionRationale(fragment.getActivity(), actions);
    }

    /**
     * 判断是否有指定的权限
     */
    public static boolean hasSelfPermissions(Context context, List<String> permissions) {
        // Stops at the first permission not held; an empty list returns true.
        for (String p : permissions) {
            if (checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证是否许可权限
     *
     * @param results 权限申请用户反馈结果
     */
    public static boolean verifyPermissions(int... results) {
        // Results are the platform codes, 0 granted and -1 denied; for example (0, -1) gives
        // false, and no results at all give true.
        boolean verify = true;
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                verify = false;
                break;
            }
        }
        return verify;
    }

    /**
     * 申请悬浮窗权限
     */
    public static void openFloatWindowPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package URI names this app as the one whose overlay setting is shown.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK is needed when the context is not an Activity; any failure to start the page,
        // such as no screen handling the intent, is only logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.d(TAG, "", e);
        }
    }

    public static void openFloatWindowPage(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // No NEW_TASK flag here, since the outcome returns to this activity's onActivityResult
        // under requestCode; start failures are only logged.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Log.d(TAG, "", e);
        }
    }

    /**
     * 判断是否已获得悬浮窗权限
     */
    @TargetApi(23)
    public static boolean isFloatWindowPermissionGranted(Context context) {
        // Reads the current overlay permission state from the system each call; available from API
        // 23.
        return Settings.canDrawOverlays(context);
    }
}
