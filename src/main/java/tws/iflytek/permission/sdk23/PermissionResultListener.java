/*
 * Two-way outcome reported by the request methods of BasePermissionHelper and
 * RecordPermissionHelper.
 */
package tws.iflytek.permission.sdk23;

import java.util.List;

import tws.iflytek.permission.sdk23.entity.PermissionEntity;

public interface PermissionResultListener {

    void onGranted(List<PermissionEntity> list);

    void onDenied(List<PermissionEntity> denyDesc, List<PermissionEntity> unrationaleDesc);

}
