/*
 * Base PermissionInterceptor that ties an interceptor's life to the default EventBus: init
 * subscribes the instance and destroy unsubscribes it, leaving intercept to subclasses.
 */
package tws.iflytek.permission.sdk23.base;

import org.greenrobot.eventbus.EventBus;

import log.AppLogger;

public abstract class AbstractPermissionInterceptor implements PermissionInterceptor {
    private final String TAG = "AbstractPermissionInterceptor";

    /**
     * 取消订阅 EventBus
     */
    @Override
    public void destroy() {
        AppLogger.logDebug(TAG, "destroy");
        unregisterEventBus();
    }

    @Override
    public void init() {
        AppLogger.logDebug(TAG, "init");
        registerEventBus();
    }

    /**
     * 注册 EventBus
     */
    public void registerEventBus() {
        // The isRegistered check makes a second init a no-op; a subclass needs at least one
        // @Subscribe method, or EventBus rejects the register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 取消订阅 EventBus
     */
    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
