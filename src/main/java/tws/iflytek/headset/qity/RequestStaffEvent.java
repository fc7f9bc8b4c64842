/*
 * Handles the SDK's request for human staff. Every request is accepted at once. When only human
 * staff is requested, recent logs are uploaded through FeedBackService. The first such request
 * binds the service with the upload details in the intent. While bound, later requests on the same
 * instance call startUpload directly, and the upload-finished callback unbinds and clears the
 * service. QiyuSetting creates a new instance for every type-0 event, so this bound state lasts
 * only as long as one handler.
 */
package tws.iflytek.headset.qity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestStaffEntry;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.ui.feedback.FeedBackService;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

//人工客服事件
public class RequestStaffEvent implements UnicornEventBase<RequestStaffEntry> {

    /**
     * Filled when the bind completes and cleared when an upload finishes. While it is non-null,
     * requests upload directly.
     */
    public FeedBackService feedBackService;
    /**
     * True from the bind call until an upload finishes, so a second request that arrives before
     * the connection completes does not bind again.
     */
    private boolean feedBackBound;
    public ServiceConnection feedBackConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (FeedBackService.class.getName().equals(name.getClassName())) {
                FeedBackService.LocalBinder localBinder = (FeedBackService.LocalBinder) service;
                AppLogger.logVerbose(RequestStaffEvent.class.getSimpleName(), "FeedBackService create");
                feedBackService = localBinder.getService();
                // Attaches the listener below to the service; its finish callback is what unbinds
                // the service.
                feedBackService.setListener(fileUploadListener);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; feedBackBound and feedBackService keep their values.
            AppLogger.logVerbose(RequestStaffEvent.class.getSimpleName(), "name Disconnected");
        }
    };
    public FeedBackService.FeedBackFileUploadListener fileUploadListener = new FeedBackService.FeedBackFileUploadListener() {
        @Override
        public void onFileReady(File tempFile) {
            AppLogger.logVerbose(RequestStaffEvent.class.getSimpleName(), "日志准备好：" + (tempFile != null ? tempFile.getPath() : ""));
        }

        @Override
        public void onFileUploadFinish(int code) {
            AppLogger.logVerbose(RequestStaffEvent.class.getSimpleName(), "日志上传：" + code);
            // Unbinds only if this instance did the binding. The flag is cleared first, so a
            // repeated finish callback does not unbind twice.
            if (feedBackBound) {
                feedBackBound = false;
                feedBackService = null;
                ViaFlyApp.getInstance().unbindService(feedBackConnection);
            }
        }

        @Override
        public void onFilePermissionSuccess(UpLoadFilePermissionResponse response) {

        }
    };

    @Override
    public void onEvent(final RequestStaffEntry entry, Context context, final EventCallback<RequestStaffEntry> callback) {
        AppLogger.logVerbose(RequestStaffEvent.class.getSimpleName(), "请求客服的信息为：" + entry.toString());
        // Success is reported before any upload work, so the staff request goes ahead whether or
        // not the logs upload.
        callback.onProcessEventSuccess(entry);
        if (entry.isHumanOnly()) { //仅请求人工客服时，自动上传最近三天的日志
            AppLogger.logVerbose(RequestStaffEvent.class.getSimpleName(), "请求人工客服，自动触发三天");
            if (feedBackService == null) {
                AppLogger.logVerbose(RequestStaffEvent.class.getSimpleName(), "绑定服务上传日志");
                Intent intent = new Intent(BaseApp.getAppContext(), FeedBackService.class);
                // The id is auto_log_ plus the current day in yyyy-MM-dd form, so all automatic
                // uploads on one day share an id. file_log_length is 3, matching the three days of
                // logs.
                String s = "auto_log_" + DateUtil.formatDate(new Date(), "yyyy-MM-dd");
                intent.putExtra("file_log_id", s);
                intent.putExtra("file_log_todo", 0);
                intent.putExtra("file_log_length",3);
                if (!feedBackBound) {
                    feedBackBound = true;
                    ViaFlyApp.getInstance().bindService(intent, feedBackConnection, Context.BIND_AUTO_CREATE);
                }
            } else {
                AppLogger.logVerbose(RequestStaffEvent.class.getSimpleName(), "服务已存在， 直接开始上传");
                // Here a random 32-character id is used instead of the dated one, with the same
                // value 0 as in the bind intent.
                feedBackService.startUpload(UUID.randomUUID().toString().replace("-", ""), 0);
            }
        }
    }


}
