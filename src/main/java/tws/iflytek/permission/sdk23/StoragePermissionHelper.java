/*
 * Asks for external-storage write permission through PermissionHelper and reduces the
 * per-permission results to one of two callbacks. request builds a one-item permission list. Its
 * PermissionListener sorts the returned entities by status into a denied list and an unrationale
 * list. When both lists are empty the caller's onGranted receives the full result list; otherwise
 * onDenied receives both lists.
 */
package tws.iflytek.permission.sdk23;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.permission.utils.ArrayUtils;

/**
 * 存储权限帮助类
 */
public class StoragePermissionHelper {
    public static final String TAG = "StoragePermissionHelper";

    public interface PermissionResultListener {
        void onGranted(List<PermissionEntity> permissions);
        /**
         * Either list may be null when no entity had that status.
         */
        void onDenied(List<PermissionEntity> deniedList, List<PermissionEntity> unrationaleList);
    }

    /**
     * 请求存储权限
     * @param context 上下文
     * @param listener 权限请求的结果回调
     */
    public static void request(Context context, PermissionResultListener listener) {
        AppLogger.debug(TAG, "handleDownload | threadId = " + Thread.currentThread().getId());
        List<String> pm = new ArrayList<>();
        pm.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionHelper.requestPermission(context, pm, new PermissionListener() {
            @Override
            public void onRequestPermissionsResult(List<PermissionEntity> mList) {
                AppLogger.debug(TAG, "request.onRequestPermissionsResult | threadId = " + Thread.currentThread().getId());
                // A null or empty result returns without calling the caller's listener, so in that
                // case the caller gets no callback.
                if (ArrayUtils.isEmpty(mList)) return;

                List<PermissionEntity> deniedList = null;
                List<PermissionEntity> unrationaleList = null;
                // Entities with any other status count as granted. For example, one unrationale
                // entity gives unrationaleList with that entity and a null deniedList, so the
                // result is onDenied(null, [entity]).
                for (PermissionEntity permissionEntity : mList) {
                    if (permissionEntity.getStatus() == PermissionStatus.unrationale) {
                        if (unrationaleList == null) {
                            unrationaleList = new ArrayList<>();
                        }
                        unrationaleList.add(permissionEntity);
                    } else if (permissionEntity.getStatus() == PermissionStatus.denied) {
                        if (deniedList == null) {
                            deniedList = new ArrayList<>();
                        }
                        deniedList.add(permissionEntity);
                    }
                }

                // 已获取权限
                if (ArrayUtils.isEmpty(unrationaleList) && ArrayUtils.isEmpty(deniedList)) {
                    if (listener != null) {
                        listener.onGranted(mList);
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
