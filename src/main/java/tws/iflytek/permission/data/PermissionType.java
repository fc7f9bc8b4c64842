package tws.iflytek.permission.data;

/**
 * 权限类型枚举
 *
 */
public enum PermissionType {
    /**
     * 不允许
     */
    FORBIDDEN,

    /**
     * 提示
     */
    PROMPT,

    /**
     * 允许
     */
    PERMIT
}
