/*
 * Packs app logs into a zip and uploads them, as a chain of handler messages on a low-priority
 * worker thread. A start request from onStartCommand, onBind or startUpload copies the log
 * parameters into fields and posts message 0. Message 0 checks the id and asks the server for an
 * upload permission. That request's success callback builds an OssUploader and posts message 1.
 * Message 1 exports the zip and, by action, either hands the file to the listener or uploads it; a
 * finished upload either reports the permission (action 2) or posts message 2, which tells the
 * server the bucket and object key. Failures and the final success reach the optional listener as
 * onFileUploadFinish codes: 0 success, 1 missing intent or id, 2 permission failure, 3 no zip, 4
 * upload failure, 5 server notify failure.
 */
package tws.iflytek.ui.feedback;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.net.ResponseCallback2;
import log.AppLogger;

import java.io.File;
import java.io.Serializable;

import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.UploadFilePermissionRequestBody;
import tws.retrofit.bean.requestbody.UploadLogfileRequestBody;
import tws.retrofit.bean.responsebody.NormalResponse;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

/**
 * 日志文件上传服务
 */
public class FeedBackService extends Service {

    /**
     * Returned from onBind so a client in the same process can call getService, then setListener
     * or startUpload on this instance.
     */
    public LocalBinder binder = new LocalBinder();
    /**
     * Thread, looper and handler are created in onCreate; each message step runs on this one
     * thread in post order, so the blocking upload in step 1 stays off the main thread.
     */
    public HandlerThread handlerThread;
    public Looper looper;
    public FeedBackHandler handler;

    /**
     * 参数
     */
    public String logId;
    //操作动作
    public int action;
    //日志长度
    public int logLength;
    //日志开始日期
    public long startDate;
    //日志结束日期
    public long endDate;

    //日志文件名
    public String fileName;

    /**
     * Set only in the permission success callback, which is also the only place that posts message
     * 1, so step 1 always finds it built.
     */
    public OssUploader ossUploader;
    /**
     * Read again by step 2 and by the action 2 callback for its bucket and object key.
     */
    public UpLoadFilePermissionResponse permission;

    /**
     * Binding starts a run just as onStartCommand does: a null intent reports code 1 and stops the
     * service, otherwise the extras fill the fields and message 0 is posted. Missing extras leave
     * a null id and zero numbers, and a null id then fails in step 0.
     */
    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.logDebug("FeedBackService", "service onBind");
        if (intent == null) {
            if (listener != null) {
                listener.onFileUploadFinish(1);
            }
            stopSelf();
        } else {
            logId = intent.getStringExtra("file_log_id");
            action = intent.getIntExtra("file_log_todo", 0);
            logLength = intent.getIntExtra("file_log_length", 0);
            startDate = intent.getLongExtra("file_log_date_start", 0);
            endDate  = intent.getLongExtra("file_log_date_end", 0);
            Message message = handler.obtainMessage();
            message.what = 0;
            handler.sendMessage(message);
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.logDebug("FeedBackService","service onCreate");
        handlerThread = new HandlerThread("FeedBackService");
        handlerThread.setPriority(Thread.MIN_PRIORITY);
        handlerThread.start();
        // getLooper waits until the started thread has a looper, so start must come first; the
        // handler must exist before onStartCommand or onBind post to it, which holds because
        // onCreate runs before both.
        looper = handlerThread.getLooper();
        handler = new FeedBackHandler(looper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug("FeedBackService","service onDestroy");
        // Quitting ends the worker thread after the message now running; queued messages are
        // dropped.
        looper.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.logDebug("FeedBackService","service onStartCommand");
        if (intent == null) {
            if(listener != null) {
                listener.onFileUploadFinish(1);
            }
            stopSelf();
        } else {
            logId = intent.getStringExtra("file_log_id");
            action = intent.getIntExtra("file_log_todo", 0);
            logLength = intent.getIntExtra("file_log_length", 0);
            startDate = intent.getLongExtra("file_log_date_start", 0);
            endDate  = intent.getLongExtra("file_log_date_end", 0);
            Message message = handler.obtainMessage();
            message.what = 0;
            handler.sendMessage(message);
        }
        // START_STICKY has the system recreate the service after it is killed; such a restart
        // arrives with a null intent and takes the code 1 branch above.
        return START_STICKY;
    }

    /**
     * For bound clients: only the id and action are replaced, so the length and date range stay as
     * the last intent left them, or zero if none came.
     */
    public void startUpload(String id, int action) {
        this.logId = id;
        this.action = action;
        Message message = handler.obtainMessage();
        message.what = 0;
        handler.sendMessage(message);
    }

    public void setListener(FeedBackFileUploadListener listener) {
        this.listener = listener;
    }

    /**
     * Every call on it is null-checked, so without a listener the steps still run but their
     * outcomes go unreported.
     */
    public FeedBackFileUploadListener listener;

    /**
     * onFileReady is called from the worker thread while it handles step 1.
     */
    public interface FeedBackFileUploadListener extends Serializable {

        //日志文件已打包好
         void onFileReady(File file);

        //上传结束，code 为结果码
         void onFileUploadFinish(int code);

        //文件权限获取成功
         void onFilePermissionSuccess(UpLoadFilePermissionResponse response);
    }

    /**
     * Lets a client in the same process reach this service object directly.
     */
    public class LocalBinder extends Binder {
        public FeedBackService getService() {
            return FeedBackService.this;
        }
    }

    public final class FeedBackHandler extends Handler {
        public FeedBackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: //检查唯一标识，获取上传权限
                    AppLogger.logVerbose("FeedBackService","获取到唯一标识："+logId);
                    // With no id there is no zip name to request permission for, so the run ends
                    // here with code 1 and the service stops.
                    if(TextUtils.isEmpty(logId)) {
                        //错误，上传失败
                        if(listener != null) {
                            listener.onFileUploadFinish(1);
                        }
                        stopSelf();
                        return;
                    }
                    // This name is sent as file_name in the permission request and used for the
                    // export; for example id abc gives abc.zip.
                    fileName = logId + ".zip";
                    requestUploadPermission();
                    break;
                case 1: //打包并上传日志
                    //开启打包日志任务
                    File file = AppLogger.exportLogZip(fileName, logLength, startDate, endDate);
                    // Action 1 only passes the zip, possibly null, to the listener; no upload or
                    // server notification follows, although a permission was already fetched.
                    if (action == 1) {
                        AppLogger.logVerbose("FeedBackService","外抛数据");
                        if(listener != null) {
                            listener.onFileReady(file);
                        }
                    } else {
                        AppLogger.logVerbose("FeedBackService","获取日志文件，准备上传："+file);
                        //文件上传到OSS服务器中
                        if (file != null) {
                            // fileName is never empty here because step 0 rejects an empty id, so
                            // uploadFile does not return early on it; uploadFile waits for the
                            // task to end, keeping this thread busy meanwhile.
                            ossUploader.uploadFile(FeedBackService.this,fileName, file.getPath(), new OssUploader.UploadCallback() {
                                @Override
                                public void onSuccess2(OSSRequest request, OSSResult result, String url) {
                                    PutObjectResult putObjectResult = (PutObjectResult) result;
                                    AppLogger.logVerbose("FeedBackService","日志上传 success  getETag："+putObjectResult.getETag());
                                    AppLogger.logVerbose("FeedBackService","日志上传 success  getServerCallbackReturnBody："+putObjectResult.getServerCallbackReturnBody());
                                    AppLogger.logVerbose("FeedBackService","日志上传 success  getRequestId："+result.getRequestId());
                                    //新版问题上传直接结束，否则通知云端
                                    if (action == 2) {
                                        AppLogger.logVerbose("FeedBackService","新版问题上传， 成功后，直接结束");
                                        if(listener != null) {
                                            AppLogger.logVerbose("FeedBackService","新版问题上传，回调 文件权限获取成功");
                                            listener.onFilePermissionSuccess(permission);
                                        }
                                    } else {
                                        // Posting through the handler runs the server notification
                                        // as its own step on the worker thread.
                                        handler.sendEmptyMessage(2);
                                    }
                                }

                                @Override
                                public void onProgress2(OSSRequest request, double progress, long currentSize, long totalSize) {

                                }

                                @Override
                                public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    //通知回调 上传失败
                                    if(listener != null) {
                                        // Code 4 covers both client-side and server-side upload
                                        // errors.
                                        listener.onFileUploadFinish(4);
                                    }
                                }
                            });
                        } else {
                            //通知回调 打包失败
                            if(listener != null) {
                                listener.onFileUploadFinish(3);
                            }
                        }
                    }
                    break;
                case 2:  //日志上传成功，通知云端
                    AppLogger.logVerbose("FeedBackService","日志上传成功，通知云端");
                    RequestUtils.uploadLogFile(FeedBackService.this, UploadLogfileRequestBody.builder()
                            .type(startDate == 0 || endDate == 0 ? 2 : 1)
                            .logfile_id(logId)
                            .oss_bucket(permission.getOss_bucket())
                            .oss_object_key(permission.getOss_object_key())
                            .build(), new ResponseCallback2<NormalResponse>(FeedBackService.this,false) {

                        @Override
                        public void onError(Throwable throwable, String code, String msg) {
                            super.onError(throwable, code, msg);
                            AppLogger.logVerbose("FeedBackService","日志上传成功，通知云端  失败："+code +" - "+msg+" - "+ (throwable != null ? throwable.getMessage() : ""));
                            //回调 上传失败
                            if(listener != null) {
                                // Code 5: the file is in storage but the server was not told.
                                listener.onFileUploadFinish(5);
                            }
                        }

                        @Override
                        public void onSuccess(NormalResponse response) {
                            super.onSuccess(response);
                            AppLogger.logVerbose("FeedBackService","日志上传成功，通知云端  成功");
                            //回调 上传完成
                            if(listener != null) {
                                // The only place code 0 is sent, so it means upload plus server
                                // notification both succeeded.
                                listener.onFileUploadFinish(0);
                            }
                        }
                    });
                    break;
            }
        }
    }


    /**
     * 获取日志上传权限 请求
     */
    public final void requestUploadPermission() {
        AppLogger.logVerbose("FeedBackService","获取 文件上传 permission");
        // Asks the server for temporary credentials plus a bucket and object key for fileName
        // under biz type app_feedback_log; fileName must already be set by step 0.
        RequestUtils.applyUploadFilePermission(this,
                UploadFilePermissionRequestBody.builder()
                        .file_name(fileName)
                        .biz_type("app_feedback_log")
                        .build(), new ResponseCallback2<UpLoadFilePermissionResponse>(this,false){
                    @Override
                    public void onSuccess(UpLoadFilePermissionResponse o) {
                        super.onSuccess(o);
                        //只记录非敏感字段，不输出临时凭证
                        AppLogger.logVerbose("FeedBackService","获取perimission成功："+(o != null ? o.getOss_bucket() + " - " + o.getOss_object_key() : null));
                        permission = o;
                        //启动下一步 初始化client
                        ossUploader = new OssUploader(FeedBackService.this,permission);
                        ossUploader.initClient();
                        handler.sendMessage(handler.obtainMessage(1));
                    }

                    @Override
                    public void onError(Throwable throwable, String code, String msg) {
                        super.onError(throwable, code, msg);
                        AppLogger.logVerbose("FeedBackService","获取peimission失败："+code +" - "+msg+" - "+ (throwable != null ? throwable.getMessage() : ""));
                        if(listener != null) {
                            // Code 2, and the service stops since nothing can be uploaded without
                            // a permission.
                            listener.onFileUploadFinish(2);
                        }
                        stopSelf();
                    }
                });
    }



}
