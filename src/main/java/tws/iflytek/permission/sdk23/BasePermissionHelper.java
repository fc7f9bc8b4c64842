/*
 * Wraps one runtime permission, given at construction, so it can be requested and checked through
 * PermissionHelper. request asks for it, sorts the per-permission results into permanently refused
 * ("unrationale") and denied lists, and then makes a single PermissionResultListener call, either
 * granted or denied. The static helpers build an app-details settings intent and show a
 * non-cancelable explanation dialog, which callers can use to send the user to settings after a
 * refusal.
 */
package tws.iflytek.permission.sdk23;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.permission.utils.ArrayUtils;

import log.AppLogger;

public class BasePermissionHelper {

    private static final String TAG = "StoragePermissionHelper";

    /**
     * The single permission that request and hasBeenGranted both act on; nothing changes it after
     * construction.
     */
    private String permission;

    public BasePermissionHelper(String permission) {
        this.permission = permission;
    }

    /**
     * The intent targets the details page of the fixed package named here, not the context's own
     * package. FLAG_ACTIVITY_NEW_TASK lets it be started from a non-Activity context.
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", "tws.iflytek.headset", null));
        return localIntent;
    }

    /**
     * Tells the user why a denied permission is needed. The dialog's one button runs the listener.
     */
    public static void showUserPermissionDialog(String title, String content, Activity activity, View.OnClickListener onClickListener) {
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so the
        // button is the only way out. The listener receives the positive Button view.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(content).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        onClickListener.onClick(((AlertDialog) dialog).getButton(which))).show();
    }

    public void request(Context context, PermissionResultListener downloadPermissionResultListener) {
        AppLogger.logDebug(TAG, "handleDownload | threadId = " + Thread.currentThread().getId());
        List<String> permissions = new ArrayList<>();
        permissions.add(permission);
        PermissionHelper.requestPermission(context, permissions, new PermissionListener() {
            @Override
            public void onRequestPermissionsResult(List<PermissionEntity> list) {
                AppLogger.logDebug(TAG, "request.onRequestPermissionsResult | threadId = " + Thread.currentThread().getId());
                // A null or empty result reaches neither callback, so the caller hears nothing.
                if (ArrayUtils.isEmpty(list)) {
                    return;
                }

                // Both lists stay null until an entry of their kind appears, so onDenied can
                // receive null for either argument.
                List<PermissionEntity> tmpUnrationaleList = null;
                List<PermissionEntity> tmpDeniedList = null;
                for (PermissionEntity permissionEntity : list) {
                    if (permissionEntity.getStatus() == PermissionStatus.unrationale) {
                        if (tmpUnrationaleList == null) {

                            tmpUnrationaleList = new ArrayList<>();
                        }

                        tmpUnrationaleList.add(permissionEntity);
                        continue;
                    }

                    if (permissionEntity.getStatus() == PermissionStatus.denied) {
                        if (tmpDeniedList == null) {
                            tmpDeniedList = new ArrayList<>();
                        }

                        tmpDeniedList.add(permissionEntity);
                    }
                }

                // Any status other than unrationale or denied counts as success. For example, one
                // granted entry gives onGranted with the full list, while one denied entry gives
                // onDenied(listOfIt, null).
                if (ArrayUtils.isEmpty(tmpUnrationaleList) && ArrayUtils.isEmpty(tmpDeniedList)) {
                    if (null != downloadPermissionResultListener) {
                        downloadPermissionResultListener.onGranted(list);
                    }
                } else {
                    if (null != downloadPermissionResultListener) {
                        downloadPermissionResultListener.onDenied(tmpDeniedList, tmpUnrationaleList);
                    }
                }
            }
        });
    }

    public boolean hasBeenGranted(Context context) {
        return PermissionHelper.hasBeenGranted(context, permission);
    }
}
