/*
 * Checks and requests microphone recording permission through PermissionHelper. request asks for
 * RECORD_AUDIO alone and turns the per-permission results into a single PermissionResultListener
 * call. That call is onGranted with the full list when nothing was refused, and otherwise onDenied
 * with separate denied and permanently refused lists.
 */
package tws.iflytek.permission.sdk23;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.permission.utils.ArrayUtils;

import log.AppLogger;

public class RecordPermissionHelper {

    private static final String TAG = "StoragePermissionHelper";

    /**
     * Reports only the current grant and never prompts.
     */
    public static boolean hasBeenGranted(Context context) {
        return PermissionHelper.hasBeenGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    public static void request(Context context, PermissionResultListener downloadPermissionResultListener) {
        AppLogger.logDebug(TAG, "handleDownload | threadId = " + Thread.currentThread().getId());
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);
        PermissionHelper.requestPermission(context, permissions, new PermissionListener() {
            @Override
            public void onRequestPermissionsResult(List<PermissionEntity> list) {
                AppLogger.logDebug(TAG, "request.onRequestPermissionsResult | threadId = " + Thread.currentThread().getId());
                // A null or empty result reaches neither callback.
                if (ArrayUtils.isEmpty(list)) {
                    return;
                }

                // Each list is created only when needed, so an argument passed to onDenied is null
                // when no entry had that status.
                List<PermissionEntity> tmpUnrationaleList = null;
                List<PermissionEntity> tmpDeniedList = null;
                for (PermissionEntity permissionEntity : list) {
                    // The continue keeps an unrationale entry out of the denied check, so each
                    // entry lands in at most one list.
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

                // Example: a single RECORD_AUDIO entry with status denied gives onDenied(list of
                // that entry, null); with status granted it gives onGranted(list).
                if (ArrayUtils.isEmpty(tmpUnrationaleList) && ArrayUtils.isEmpty(tmpDeniedList)) {
                    if (null != downloadPermissionResultListener) {
                        downloadPermissionResultListener.onGranted(list);
                    }
                } else {
                    // Without a listener the sorted result is dropped.
                    if (null != downloadPermissionResultListener) {
                        downloadPermissionResultListener.onDenied(tmpDeniedList, tmpUnrationaleList);
                    }
                }
            }
        });
    }
}
