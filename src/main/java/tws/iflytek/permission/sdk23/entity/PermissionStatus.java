package tws.iflytek.permission.sdk23.entity;

/**
 * 权限的持有状态
 */
public enum PermissionStatus {
    granted, //已经被许可
    denied, //已经被拒绝
    /**
     * Returned by getPermissionStatus when a permission was denied earlier and the rationale is no
     * longer shown.
     */
    unrationale //不需要会话
}
