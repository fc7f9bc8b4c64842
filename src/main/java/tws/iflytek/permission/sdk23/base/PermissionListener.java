/*
 * Callback that receives a request's outcome as a list of PermissionEntity objects, each a
 * permission name with its status.
 */
package tws.iflytek.permission.sdk23.base;

import java.util.List;

import tws.iflytek.permission.sdk23.entity.PermissionEntity;

/**
 * 权限申请是否成功的回调方法
 */
public interface PermissionListener {
    void onRequestPermissionsResult(List<PermissionEntity> grantResults);
}
