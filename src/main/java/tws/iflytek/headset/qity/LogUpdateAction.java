/*
 * A customer-service chat action whose click uploads app logs and sends the result into the chat.
 * On the first click it binds FeedBackService, passing a new session id and the code 1 in the bind
 * intent. Once connected, it keeps the service and registers fileUploadListener. Later clicks call
 * startUpload directly on the kept service, and each file the service reports ready is sent as a
 * file message into the current chat session.
 */
package tws.iflytek.headset.qity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;

import java.io.File;
import java.util.UUID;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.ui.feedback.FeedBackService;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

public class LogUpdateAction extends BaseAction {

    public int actionFontColor = 0;
    public static final String TAG = "LogUpdateAction";

    public LogUpdateAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    public LogUpdateAction(int iconResId, String title) {
        super(iconResId, title);
    }

    public LogUpdateAction(String iconUri, String title) {
        super(iconUri, title);
    }

    /**
     * 设置文字颜色
     *
     * @param actionFontColor 文字颜色
     */
    public void setActionFontColor(int actionFontColor) {
        this.actionFontColor = actionFontColor;
    }

    @Override
    public int getActionFontColor() {
        // 0 means "not set", so the base class color is used. A color whose int value is 0
        // therefore cannot be chosen through this field.
        return actionFontColor == 0 ? super.getActionFontColor() : actionFontColor;
    }

    /**
     * 重载 onClick 方法，处理 Action 点击事件
     */
    @Override
    public void onClick() {
        if (mService == null) {
            AppLogger.trace(TAG, "绑定服务上传日志");
            Intent serviceIntent = new Intent(BaseApp.getContext(), FeedBackService.class);
            // The session id is a random UUID with its dashes removed, giving 32 hex characters.
            String sessionId = UUID.randomUUID().toString().replace("-", "");
            serviceIntent.putExtra("file_log_id", sessionId);
            serviceIntent.putExtra("file_log_todo", 1);
            // BIND_AUTO_CREATE creates the service if it is not running. mService stays null until
            // onServiceConnected runs, so a quick second click binds again.
            ViaFlyApp.getInstance().bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE);
        } else {
            AppLogger.trace(TAG, "服务已存在， 直接开始上传");
            mService.startUpload(UUID.randomUUID().toString().replace("-", ""), 1);
        }

    }

    /**
     * Null until the binding connects, and onClick checks it to choose between binding and a
     * direct upload.
     */
    public FeedBackService mService;

    public ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The class name check means only a FeedBackService connection is cast to its
            // LocalBinder.
            if (FeedBackService.class.getName().equals(name.getClassName())) {
                FeedBackService.LocalBinder binder = (FeedBackService.LocalBinder) service;
                AppLogger.trace(TAG, "mVeldeBexManager 赋值 onServiceConnected");
                mService = binder.getService();//得到service实例
                // The listener is registered right after connecting, so the service's file
                // callbacks reach fileUploadListener.
                mService.setListener(fileUploadListener);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public FeedBackService.FeedBackFileUploadListener fileUploadListener = new FeedBackService.FeedBackFileUploadListener() {
        @Override
        public void onFileReady(File file) {

            //将该文件发送给客服
            MessageService.sendMessage(UnicornMessageBuilder.buildFileMessage(UnicornMessageBuilder.getSessionId(), file.getPath()));

        }

        @Override
        public void onFileUploadFinish(int i) {
        }

        @Override
        public void onFilePermissionSuccess(UpLoadFilePermissionResponse response) {
        }
    };


}
