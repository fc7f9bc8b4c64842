/*
 * Requests the camera permission through PermissionHelper and turns the per-permission results
 * into one granted or denied callback. request sends a one-item list to
 * PermissionHelper.requestPermission. The callback sorts each returned entity by status into a
 * denied list or an unrationale list, then picks which PermissionResultListener method to call.
 */
package tws.iflytek.permission.sdk23;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.permission.utils.ArrayUtils;

public class CameraPermissionHelper {
    public static final String TAG = "StoragePermissionHelper";

    /**
     * onDenied receives the denied list first and the unrationale list second, and either list may
     * be null when no entity had that status.
     */
    public interface PermissionResultListener {
        public void onGranted(List<PermissionEntity> list);

        public void onDenied(List<PermissionEntity> list, List<PermissionEntity> list2);

    }

    public static void request(Context context, final PermissionResultListener listener) {

        // The thread ids logged here and in the callback show which thread each step ran on.
        AppLogger.log(TAG, "handleDownload | threadId = " + Thread.currentThread().getId());
        List<String> permissions = new ArrayList<>();
        permissions.add(PermissionDefine.CAMERA);

        PermissionHelper.requestPermission(context, permissions, new PermissionListener() {
            @Override
            public void onRequestPermissionsResult(List<PermissionEntity> permissions) {
                AppLogger.log(TAG, "request.onRequestPermissionsResult | threadId = " + Thread.currentThread().getId());
                // A null or empty result returns early, so the listener gets neither onGranted nor
                // onDenied.
                if (ArrayUtils.isEmpty(permissions)) {
                    return;
                }
                List<PermissionEntity> deniedList = null;
                List<PermissionEntity> unrationaleList = null;
                // Entities with a status other than unrationale or denied go into neither list.
                for (PermissionEntity entity : permissions) {
                    if (entity.getStatus() == PermissionStatus.unrationale) {
                        if (unrationaleList == null) {
                            unrationaleList = new ArrayList<PermissionEntity>();
                        }
                        unrationaleList.add(entity);
                    } else if (entity.getStatus() == PermissionStatus.denied) {
                        if (deniedList == null) {
                            deniedList = new ArrayList<PermissionEntity>();
                        }
                        deniedList.add(entity);
                    }
                }
                // onGranted is called only when no entity was denied or unrationale. For example,
                // one CAMERA entity with status denied leads to onDenied(list holding that entity,
                // null). With a null listener the outcome is dropped.
                if (ArrayUtils.isEmpty(unrationaleList) && ArrayUtils.isEmpty(deniedList)) {
                    if (listener != null) {
                        listener.onGranted(permissions);
                    }
                } else {
                    if (listener != null) {
                        listener.onDenied(deniedList, unrationaleList);
                    }
                }
            }
        });
    }

}
