/*
 * Uploads a recording's Opus audio file to OSS and reports the outcome, per record, to
 * JalleLinManager. uploadOpusFile checks the remote path and the local file, then requests upload
 * permission under the "call_record" business type. It then moves the transfer to a background
 * executor, where uploadOpus sends the file with an OssUploader built from that permission. After
 * a completed transfer the local file is deleted and notifyUploadResult reports the card's ossId
 * to the server; only that call's success reports true. Each failure branch shown ends in
 * updateUploadStatus with false.
 */
package app.cloud;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.net.ResponseCallback2;

import java.io.File;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.jallelin.JalleLinManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.ui.feedback.OssUploader;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.UploadFilePermissionRequestBody;
import tws.retrofit.bean.responsebody.NormalResponse;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

/**
 * Opus音频文件上传器
 * <p>
 * 负责将opus文件上传到OSS
 */
public class ExtraCloudUploader {
    /**
     * Last whole-number percentage seen by the progress callback. It lives on the singleton, so
     * uploads running at the same time overwrite each other's value.
     */
    public int lastProgress = 0;
    public static ExtraCloudUploader instance;

    public static synchronized ExtraCloudUploader getInstance() {
        if (instance == null) {
            instance = new ExtraCloudUploader();
        }
        return instance;
    }

    /**
     * 申请权限并上传OPUS文件
     *
     * @param cardEntity RecordCardEntity对象
     * @param uploadFilePath OSS路径
     */
    public void uploadOpusFile(final RecordCardEntity cardEntity, final String uploadFilePath) {
        // Read first so every early exit below can still report a failure for this record;
        // cardEntity itself must not be null.
        final String recordId = cardEntity.getRecordId();

        // 1. 空路径检查
        if (uploadFilePath == null || uploadFilePath.isEmpty()) {
            AppLogger.logWarn("ExtraCloudManager", "uploadFileWithPermission: opusPath is empty, skip upload "
                    + "[recordId=" + recordId + "]");
            updateUploadStatus(recordId, false);
            return;
        }

        // 2. 检查本地文件是否存在
        final String audioFilePath = cardEntity.getOpusAudioPath();
        // The file checked and later sent is the card's local Opus path. uploadFilePath is a
        // different value: the remote object path sent in the permission request.
        final File audioFile = new File(audioFilePath);
        if (!audioFile.exists()) {
            AppLogger.logError("ExtraCloudManager", "uploadFileWithPermission: opus 文件不存在: "
                    + audioFilePath + " [recordId=" + recordId + "]");
            updateUploadStatus(recordId, false);
            return;
        }

        AppLogger.logDebug("ExtraCloudManager", "uploadFileWithPermission: 开始上传opus " +
                "[recordId=" + recordId + "]");
        AppLogger.logDebug("ExtraCloudManager", "uploadFileWithPermission: opusFilePath = ["
                + audioFilePath + "], opusPath = [" + uploadFilePath + "]");

        // 3. 申请上传权限
        RequestUtils.applyUploadFilePermission(BaseApp.getAppContext(),
                UploadFilePermissionRequestBody.builder().file_path(uploadFilePath).biz_type("call_record").build(),
                new ResponseCallback2<UpLoadFilePermissionResponse>(BaseApp.getAppContext(), Boolean.FALSE) {

                    @Override
                    public void onError(Throwable t, String code, String msg) {
                        // The base handler runs before the record is reported as failed.
                        super.onError(t, code, msg);
                        AppLogger.logErrorThrowable("ExtraCloudManager", "uploadFileWithPermission: 获取 opus 上传权限失败: "
                                + code + " - " + msg + " [recordId=" + recordId + "]", t);
                        updateUploadStatus(recordId, false);
                    }

                    @Override
                    public void onSuccess(UpLoadFilePermissionResponse response) {
                        // A successful call with a null body counts as failure, since uploadOpus
                        // builds its uploader from the response.
                        if (response == null) {
                            AppLogger.logError("ExtraCloudManager", "uploadFileWithPermission: 获取 opus 上传权限失败 "
                                    + "[recordId=" + recordId + "]");
                            updateUploadStatus(recordId, false);
                            return;
                        }
                        AppLogger.logDebug("ExtraCloudManager", "uploadFileWithPermission: 获取 opus 上传权限成功，开始上传 "
                                + "[recordId=" + recordId + "]");

                        // 放到工作线程上传
                        BackgroundExecutor.executor.execute(() -> uploadOpusToOss(response, audioFilePath, audioFile, cardEntity, recordId));
                    }

                    /**
                     * 在工作线程执行OSS上传
                     */
                    private void uploadOpusToOss(final UpLoadFilePermissionResponse response, final String localPath,
                                                 final File audioFile, RecordCardEntity cardEntity, String recordId) {
                        // The object name given to OSS is the local file's own name. The card's
                        // ossId is carried along for the later server notification.
                        uploadOpus(response, localPath, audioFile.getName(), cardEntity.getOssid(), recordId);
                    }
                });
    }

    public final void uploadOpus(UpLoadFilePermissionResponse response, String localPath, String filename, String ossId, String recordId) {
        // A new uploader is created for each upload from the permission response, and initClient
        // runs before uploadFile.
        OssUploader ossUploader = new OssUploader(BaseApp.getAppContext(), response);
        ossUploader.initClient();
        ossUploader.uploadFile(BaseApp.getAppContext(), filename, localPath, new OssUploader.UploadCallback() {

            /**
             * 上传进度
             */
            @Override
            public void onProgress2(OSSRequest request, double progress, long currentSize, long totalSize) {
                // Progress is truncated to an int and logged only when that value changes and is
                // even. Example: from 3, a report of 4.7 becomes 4 and logs, while 5.2 becomes 5
                // and does not.
                int currentProgress = (int) progress;
                if (lastProgress != currentProgress) {
                    if (currentProgress % 2 == 0) {
                        AppLogger.logVerbose("ExtraCloudManager", "Opus 音频上传进度回调：" + progress);
                    }
                }
                // Updated on every callback, even when nothing is logged, so repeated reports of
                // the same percentage log only once.
                lastProgress = currentProgress;
            }


            /**
             * 上传成功
             */
            @Override
            public void onSuccess2(OSSRequest request, OSSResult result, String url) {
                // The cast and logging sit in their own try, so an unexpected result type is only
                // logged and does not stop the deletion or the server notification.
                try {
                    PutObjectResult object = (PutObjectResult) result;
                    AppLogger.logVerbose("ExtraCloudManager", "Opus 音频上传 success"
                            + "  getETag：" + object.getETag());
                    AppLogger.logVerbose("ExtraCloudManager", "Opus 音频上传 success"
                            + "  getServerCallbackReturnBody：" + object.getServerCallbackReturnBody());
                    AppLogger.logVerbose("ExtraCloudManager", "Opus 音频上传 success"
                            + "  getRequestId：" + result.getRequestId());
                } catch (Exception e) {
                    AppLogger.logErrorThrowable("ExtraCloudManager", "Opus 上传成功回调异常", e);
                }

                // 上传成功后删除原始Opus音频文件
                try {
                    // The local file is removed before the server is notified, so it is gone even
                    // if notifyUploadResult later reports failure; a failed delete is only logged.
                    File opusFile = new File(localPath);
                    if (opusFile.exists()) {
                        boolean deleted = opusFile.delete();
                        AppLogger.logDebug("ExtraCloudManager", "Opus 上传成功，删除本地文件: " + deleted);
                    }
                } catch (Exception e) {
                    AppLogger.logErrorThrowable("ExtraCloudManager", "删除 opus 文件异常", e);
                }
                notifyUploadResult(ossId, recordId);

            }


            /**
             * 上传失败
             */
            @Override
            public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Either exception may be null, and an empty string is logged in its place.
                AppLogger.logVerbose("ExtraCloudManager", "Opus 上传失败"
                        + "  clientExcepion:" + (clientExcepion != null ? clientExcepion.getLocalizedMessage() : "")
                        + "  ServiceException:" + (serviceException != null ? serviceException.getLocalizedMessage() : "")
                        + " [recordId=" + recordId + "]");
                updateUploadStatus(recordId, false);
            }
        });
    }

    public final void notifyUploadResult(String ossId, String recordId) {
        // Reports the uploaded ossId to the server through RequestUtils; the record counts as
        // successful only when this call succeeds.
        RequestUtils.notifyOpusUploadCallback(BaseApp.getAppContext(),
                ossId, new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), Boolean.FALSE) {
                    @Override
                    public void onError(Throwable t, String code, String msg) {
                        super.onError(t, code, msg);
                        updateUploadStatus(recordId, false);
                    }

                    @Override
                    public void onSuccess(NormalResponse response) {
                        super.onSuccess(response);
                        updateUploadStatus(recordId, true);
                    }
                });
    }

    /**
     * 更新上传状态并通知PostTreatmentManager
     * 
     * @param recordId 录音记录ID
     * @param isSuccess 上传是否成功
     */
    public void updateUploadStatus(String recordId, boolean isSuccess) {
        // This is the single point that reports opus upload results to JalleLinManager.
        AppLogger.logDebug("ExtraCloudManager", "uploadStatus: opus上传完成 [isSuccess="+ isSuccess +", recordId=" + recordId + "]" );
        // No retry happens here; the boolean is passed straight on with the record id.
        JalleLinManager.getInstance().notifyOpusUploadComplete(recordId, isSuccess);
    }
}
