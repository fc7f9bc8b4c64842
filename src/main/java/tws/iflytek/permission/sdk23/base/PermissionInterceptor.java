/*
 * Contract that PermissionManager drives: init, then intercept, and destroy if either of them
 * throws.
 */
package tws.iflytek.permission.sdk23.base;

/**
 * 权限申请中继处理
 */
public interface PermissionInterceptor {
    void destroy();

    void init();

    void intercept();
}
