/*
 * Defers permission interceptors to a later pass of a Handler's message queue. addRequest wraps
 * the interceptor in a message, and handleMessage passes it through dispatchAddRequest to
 * handleAddRequest, which calls init and then intercept. If that path throws, the error is logged
 * and the interceptor is destroyed.
 */
package tws.iflytek.permission.sdk23.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import tws.iflytek.permission.sdk23.base.PermissionInterceptor;

import log.AppLogger;

public class PermissionManager {
    private static final String TAG = "PermissionManager";

    private Context context;
    private final int MSG_ADD_REQUEST = 1000;

    public PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the
     * PermissionManager, so requests run on that thread in the order they were added.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ADD_REQUEST) {
                PermissionInterceptor addRequest = null;
                try {
                    addRequest = (PermissionInterceptor) msg.obj;
                    PermissionManager.dispatchAddRequest(PermissionManager.this, addRequest); //调用需要延迟执行的方法
                } catch (Exception e) {
                    AppLogger.logDebugThrowable(TAG, "handleMessage error", e);
                    // addRequest is still null only when the cast itself failed; otherwise destroy
                    // undoes any EventBus registration made by init.
                    if (addRequest != null) {
                        addRequest.destroy();
                    }
                }
            }
        }
    };

    private void handleAddRequest(PermissionInterceptor addRequest) {
        AppLogger.logDebug(TAG, "handleAddRequest");
        if (addRequest == null) {
            return;
        }

        // init runs first so an AbstractPermissionInterceptor is subscribed to EventBus before
        // intercept starts its work.
        addRequest.init();
        addRequest.intercept();
    }

    /**
     * 通过发送消息来延迟处理请求
     */
    public void addRequest(PermissionInterceptor addRequest) {
        AppLogger.logDebug(TAG, "addRequest");
        if (addRequest == null) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = MSG_ADD_REQUEST;
        msg.obj = addRequest;
        handler.sendMessage(msg);
    }

    public static void dispatchAddRequest(PermissionManager manager, PermissionInterceptor msg) {
        manager.handleAddRequest(msg);
    }
}
