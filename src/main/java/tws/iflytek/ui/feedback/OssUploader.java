/*
 * Uploads one file to the bucket and object key named in a server-issued permission, using the
 * temporary STS credentials from that same response. initClient must run before uploadFile,
 * because uploadFile and its success callback use the client it builds. uploadFile checks its
 * arguments, attaches a progress listener, starts an asynchronous put and then waits for it to
 * finish, so the caller is blocked for the whole upload. Outcomes go to the caller's
 * UploadCallback; cancelUpload acts on the last started task.
 */
package tws.iflytek.ui.feedback;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.signer.SignVersion;

import java.util.Date;

import log.AppLogger;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

/**
 * @Description : 上传OSS
 */
public class OssUploader {

    public final Context context;

    public final UpLoadFilePermissionResponse permissionResponse;

    /**
     * Null until initClient runs.
     */
    public OSS client;

    /**
     * Last started upload; cancelUpload does nothing before the first one.
     */
    public OSSAsyncTask uploadTask;

    public OssUploader(Context context,UpLoadFilePermissionResponse permission) {
        this.context = context;
        this.permissionResponse = permission;
    }

    /**
     * Whole percent from the previous progress event; a size line is logged only when the percent
     * changes to an even value, e.g. 3 to 4 logs but 4 to 5 does not.
     */
    public int lastProgress = 0;

    /**
     * onSuccess2 also receives the public URL of the uploaded object.
     */
    public interface UploadCallback{
        void onSuccess2(OSSRequest request, OSSResult result, String objectUrl);
        void onProgress2(OSSRequest request, double progress,long currentSize, long totalSize);
        void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException);
    }

    /**
     * fileName is only checked for emptiness and is not used in the request. An empty name or path
     * returns without calling the callback, so the caller gets no result.
     */
    public void uploadFile(final Context context, String fileName, String filePath, final UploadCallback callback){
        if(fileName == null || fileName.equals("")) {
            AppLogger.logVerbose("OssService", "文件名不能为空");
            return;
        }
        if(filePath == null || filePath.equals("")){
            AppLogger.logVerbose("OssService", "文件路径不能为空");
            return;
        }
        // 构造上传请求
        PutObjectRequest request = new PutObjectRequest(permissionResponse.getOss_bucket(),permissionResponse.getOss_object_key() , filePath);
        // 进度设置
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // For example 300 of 1200 bytes gives 25.0, and 24.9 truncates to 24; a zero total
                // gives NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                double progress = 100 * ((currentSize * 1.0) / totalSize);
                int currentProgress = (int) progress;
                if (lastProgress != currentProgress){
                    if (currentProgress%2 == 0){
                        AppLogger.logVerbose("OssService", "currentSize: "+currentSize+" totalSize: "+totalSize);
                    }
                }
                lastProgress = currentProgress;
                if (callback != null){
                    callback.onProgress2(request,progress,currentSize,totalSize);
                }
            }
        });
        // 异步上传
        uploadTask = client.asyncPutObject(
                request,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        AppLogger.logVerbose("OssService", "UploadSuccess");
                        if (callback != null){
                            // 设置URL过期时间为10年
                            Date date = new Date(System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 365 * 10);
                            try {
                                // The constrained URL gets that span in seconds, about
                                // 315,360,000. It is only logged, and a signing error is printed
                                // without stopping the success path.
                                String signUrl = client.presignConstrainedObjectURL(permissionResponse.getOss_bucket(), permissionResponse.getOss_object_key(), (date.getTime() - System.currentTimeMillis()) / 1000);
                                AppLogger.logVerbose("OssService", "presignConstrainedObjectURL:" + signUrl);
                            } catch (ClientException e) {
                                e.printStackTrace();
                            }
                            // Only this public URL reaches onSuccess2; the constrained one is not
                            // passed on.
                            String url = client.presignPublicObjectURL(permissionResponse.getOss_bucket(), permissionResponse.getOss_object_key());
                            AppLogger.logVerbose("OssService", "presignPublicObjectURL:" + url);
                            callback.onSuccess2(request,result,url);
                        }
                    }
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        AppLogger.logVerbose("OssService", "UploadFailure");
                        if (callback != null){
                            callback.onFailure(request, clientExcepion, serviceException);
                        }
                        // Either exception may be null: the client one covers sending the request
                        // or parsing the reply, the service one covers errors reported by the
                        // storage server.
                        if (clientExcepion != null){
                            AppLogger.logError("OssService", "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" +
                                    "  *例如，当网络不可用时，这个异常将被抛出");
                            clientExcepion.printStackTrace();
                        }
                        // 服务异常
                        if (serviceException != null) {
                            AppLogger.logError("OssService", "UploadFailure：表示在OSS服务端发生错误");
                            AppLogger.logError("OssService", "ErrorCode:" + serviceException.getErrorCode());
                            AppLogger.logError("OssService", "RequestId:" + serviceException.getRequestId());
                            AppLogger.logError("OssService", "HostId:" + serviceException.getHostId());
                            AppLogger.logError("OssService", "RawMessage:" + serviceException.getRawMessage());
                        }
                    }
                });
        //等待上传完成，返回的OSSAsyncTask也可以调用cancel()进行取消。
        uploadTask.waitUntilFinished();
    }

    /**
     * Cancels only the most recent task.
     */
    public void cancelUpload(){
        if (uploadTask != null){
            uploadTask.cancel();
        }
    }

    /**
     * Builds the client from the permission's key id, secret and security token; must run before
     * uploadFile.
     */
    public void initClient(){

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                permissionResponse.getAccess_key_id(),
                permissionResponse.getAccess_key_secret(),
                permissionResponse.getSecurity_token());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(150 * 1000); // socket超时150秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数8个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // V4 signing depends on the region, which is set on the client right after construction.
        conf.setSignVersion(SignVersion.V4);

        // Endpoint and region both come from the permission, so one uploader talks to one
        // endpoint.
        client = new OSSClient(context, permissionResponse.getOss_endpoint(), credentialProvider, conf);
        ((OSSClient)client).setRegion(permissionResponse.getRegion());

    }
}
