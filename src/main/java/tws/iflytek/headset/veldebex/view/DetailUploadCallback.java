/*
 * Relays upload and sync events for the record detail screen onto the activity's UI thread,
 * wrapping each event that changes the screen in a small Runnable task from this package. Each
 * task reads and updates views through this callback's activity field. A finished upload only
 * logs, because the screen shows success once sync succeeds. Upload errors and sync errors each
 * have their own failure task, and onComplete does nothing.
 */
package tws.iflytek.headset.veldebex.view;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import log.AppLogger;
import tws.iflytek.headset.vellalix.ui.UploadCallback;
import tws.iflytek.headset.veldebex.RecordCardEntity;

public class DetailUploadCallback implements UploadCallback {

    /**
     * Package-private so the task classes can reach the activity through the callback; every view
     * update these tasks make goes through this reference.
     */
    final RecordCardDetailActivity activity;

    public DetailUploadCallback(RecordCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionChecked(boolean granted, String bucketName, String objectKey, String localPath) {
        // runOnUiThread runs the task at once if already on the UI thread, otherwise posts it, so
        // the tasks may touch views wherever the upload library calls back from.
        activity.runOnUiThread(new PermissionResultTask(this, granted));
    }

    @Override
    public void onUploadProgress(OSSRequest request, double progress, long uploadedBytes, long totalBytes, String recordId) {
        activity.runOnUiThread(new UploadProgressTask(this, progress, uploadedBytes, totalBytes));
    }

    @Override
    public void onUploadSuccess(OSSRequest request, OSSResult result, String bucketName, String objectKey) {
        // Logs "audio uploaded, waiting for sync"; nothing on screen changes until onSyncSuccess
        // or onSyncError arrives.
        AppLogger.d("RecordCardDetailActivity", "音频上传成功，等待同步");
    }

    @Override
    public void onUploadError(OSSRequest request, ClientException clientException, ServiceException serviceException, String recordId) {
        activity.runOnUiThread(new UploadFailureTask(this));
    }

    @Override
    public void onSyncError(int errorCode, String localPath, String recordId) {
        activity.runOnUiThread(new SyncErrorTask(this, errorCode));
    }

    @Override
    public void onSyncSuccess(RecordCardEntity cardEntity) {
        // Also reached from SyncErrorTask when the sync error code is 9, so that case shows the
        // same success screen.
        activity.runOnUiThread(new UploadSuccessTask(this));
    }

    @Override
    public void onComplete() {
    }
}
