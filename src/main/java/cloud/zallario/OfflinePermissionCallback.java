/*
 * Handles the server's answer to the request for OSS upload space for an entity's translation
 * audio. Both answers first check that manager.currentEntity is still the task given at
 * construction, compared by identity; otherwise they only log. A granted space stores its OSS id,
 * keeps the new uploader on the manager and starts the transfer. The transfer's callbacks report
 * to the listeners registered for the entity's record id. A failed request or failed transfer ends
 * the task here, while a completed transfer hands over to the manager's sync message instead.
 */
package cloud.zallario;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.net.ResponseCallback2;
import log.AppLogger;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.feedback.OssUploader;
import tws.retrofit.bean.responsebody.OfflineFilePermissionApplyResponse;

/**
 * Second half of CloudManager.uploadFile, the translation audio of the running upload task: with
 * the granted space it sends the file to OSS and, once stored (state 13), hands the record to the
 * server sync. A refused space stores 11 and a failed transfer 11 too (both are retried as a
 * translation upload); either ends the task. Nothing is done when the task has changed meanwhile.
 */
public class OfflinePermissionCallback extends ResponseCallback2<OfflineFilePermissionApplyResponse> {

    private final CloudManager manager;
    private final RecordCardEntity task;
    private final RecordCardEntity entity;
    private final String fileName;
    private final String filePath;

    public OfflinePermissionCallback(CloudManager manager, Context context, boolean showDialog, RecordCardEntity task,
                                     RecordCardEntity entity, String fileName, String filePath) {
        super(context, showDialog);
        this.manager = manager;
        this.task = task;
        this.entity = entity;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public void onError(Throwable e, String code, String desc) {
        super.onError(e, code, desc);
        AppLogger.logVerbose("CloudManager", "翻译音频上传权限请求失败：" + code + " - " + desc);
        // Identity comparison: an answer arriving after the manager moved to another task must not
        // change that task's state or finish it.
        if (manager.currentEntity != task) {
            AppLogger.logVerbose("CloudManager", "翻译音频上传任务已变更，忽略");
            return;
        }
        fail(desc);
    }

    @Override
    public void onSuccess(OfflineFilePermissionApplyResponse response) {
        super.onSuccess(response);
        if (manager.currentEntity != task) {
            AppLogger.logVerbose("CloudManager", "翻译音频上传任务已变更，忽略");
            return;
        }
        if (response == null) {
            fail("阿里云上传权限请求失败");
            return;
        }
        // The OSS id is stored in memory and in the database before the transfer starts, so it
        // stays recorded even if the transfer fails.
        entity.setTransOssid(response.getOss_id());
        manager.database.updateOssIdForRecord(response.getOss_id(), entity.getRecordId());
        OssUploader uploader = new OssUploader(context, response);
        // The manager holds the uploader of the running transfer.
        manager.uploader = uploader;
        uploader.initClient();
        uploader.uploadFile(context, fileName, filePath, new OssUploader.UploadCallback() {
            @Override
            public void onProgress2(OSSRequest request, double progress, long currentSize, long totalSize) {
                for (UploadCallback listener : listeners()) {
                    listener.onUploadProgress(request, progress, currentSize, totalSize, entity.getRecordId());
                }
            }

            @Override
            public void onSuccess2(OSSRequest request, OSSResult result, String objectUrl) {
                // The local audio is deleted before the state is set, so a stored 13 follows the
                // file's removal.
                FileUtils.deleteFile(new File(filePath));
                setState(13);
                for (UploadCallback listener : listeners()) {
                    listener.onUploadComplete(request, result, objectUrl, entity.getRecordId());
                }
                // The task is not finished here; the sync step started by this message carries it
                // on.
                manager.handler.sendEmptyMessage(CloudManager.MSG_UPLOAD_SYNC);
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                AppLogger.logVerbose("CloudManager", "翻译音频上传失败");
                // A transfer failure reports through onUploadFailure, not through onStateChanged
                // as fail does.
                setState(11);
                for (UploadCallback listener : listeners()) {
                    listener.onUploadFailure(request, clientException, serviceException, entity.getRecordId());
                }
                manager.markTaskFinished();
            }
        });
    }

    /**
     * Shared by the refused and failed-request paths: state 11, then onStateChanged with the
     * description, then the task ends.
     */
    private void fail(String desc) {
        setState(11);
        for (UploadCallback listener : listeners()) {
            listener.onStateChanged(11, desc, entity.getRecordId());
        }
        manager.markTaskFinished();
    }

    /**
     * Keeps the entity and its database row in step.
     */
    private void setState(int state) {
        entity.setUploadState(state);
        manager.database.updateUploadState(state, entity.getRecordId());
    }

    /**
     * An empty list when nobody listens for this record, so the loops need no null check.
     */
    private List<UploadCallback> listeners() {
        List<UploadCallback> listeners = manager.listenersByRecord.get(entity.getRecordId());
        return listeners != null ? listeners : Collections.emptyList();
    }
}
