/*
 * Receives upload and sync callbacks for a record and runs one small task per event on the
 * activity's UI thread. Each task gets this listener to reach the activity. Initial progress fills
 * the first part of the seek bar, and later progress changes fill 50 to 100. Audio upload success
 * is only logged; the UI moves on only when onSyncSuccess arrives.
 */
package tws.iflytek.headset.detail;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import cloud.zallario.UploadCallbackAdapter;
import tws.iflytek.headset.veldebex.RecordCardEntity;

import log.AppLogger;

public class RecordUploadListener extends UploadCallbackAdapter {
    public final RecordDetailActivity activity;

    @Override
    public void onAuditResult(boolean success, String errorCode, String des, String recordId) {
        // Success reloads the presenter's record, and failure shows the upload-failed dialog, both
        // in UploadPermissionTask.
        this.activity.runOnUiThread(new UploadPermissionTask(this, success));
    }

    public RecordUploadListener(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadProgress(OSSRequest request, double progress, long currentSize, long totalSize, String recordId) {
        // UploadProgressInitTask halves the progress for call types 10 and 11 and passes it
        // unchanged otherwise.
        this.activity.runOnUiThread(new UploadProgressInitTask(this, progress, currentSize, totalSize));
    }

    @Override
    public void onUploadError(int errorCode, String des, String recordId) {
        // UploadErrorTask treats code 9 as a sync success and any other code as a failure.
        this.activity.runOnUiThread(new UploadErrorTask(this, errorCode));
    }

    @Override
    public void onSyncSuccess(RecordCardEntity entity) {
        this.activity.runOnUiThread(new UploadSuccessTask(this, entity));
    }

    @Override
    public void onUploadSuccess(OSSRequest request, OSSResult result, String url, String recordId) {
        AppLogger.logVerbose("RecordDetailActivity", "音频上传成功，等待同步");
    }

    @Override
    public void onUploadProgressChanged(OSSRequest request, double progress, long currentSize, long totalSize, String recordId) {
        // UploadProgressTask maps this progress onto 50 to 100 on the same seek bar.
        this.activity.runOnUiThread(new UploadProgressTask(this, progress, currentSize, totalSize));
    }

    @Override
    public void onUploadFailure(OSSRequest request, ClientException clientException, ServiceException serviceException, String recordId) {
        this.activity.runOnUiThread(new UploadFailureTask(this));
    }
}
