/*
 * Callback with one no-argument method, invoke, that returns nothing.
 */
package tws.iflytek.permission.sdk23.base;

public interface PermissionInvocation {

    void invoke();

}
