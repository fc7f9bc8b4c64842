/*
 * Implements every UploadCallback method by calling one or more alias methods, all of which do
 * nothing by default. A subclass may therefore override either an interface method or any alias.
 * Overriding an interface method without calling super stops its aliases from being called.
 */
package cloud.zallario;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * UploadCallback whose listeners override only what they need. The screens name the same
 * notifications differently (onUploadError for onStateChanged, onSyncSuccess for onUploadSuccess,
 * onPermissionChecked for onCheckResult ...): each notification is handed on to its other names.
 */
public class UploadCallbackAdapter implements UploadCallback {
    @Override
    public void onUploadStart() {
    }

    @Override
    public void onCheckResult(boolean canStartUpload, String code, String desc, String recordId) {
        // All four aliases receive the same values, in this order.
        onUploadResult(canStartUpload, code, desc, recordId);
        onPermissionChecked(canStartUpload, code, desc, recordId);
        onAuditResult(canStartUpload, code, desc, recordId);
        onUploadPermissionChecked(canStartUpload, code, desc, recordId);
    }

    @Override
    public void onStateChanged(int state, String desc, String recordId) {
        // Both aliases get the same state code, though their parameter is named errorCode; the
        // state 11 set by OfflinePermissionCallback's fail arrives here.
        onUploadError(state, desc, recordId);
        onUploadFailed(state, desc, recordId);
    }

    @Override
    public void onUploadProgress(OSSRequest request, double progress, long currentSize, long totalSize, String recordId) {
        // Both aliases are called for each progress step.
        onUploadProgressChanged(request, progress, currentSize, totalSize, recordId);
        onSyncProgress(request, progress, currentSize, totalSize, recordId);
    }

    @Override
    public void onUploadComplete(OSSRequest request, OSSResult result, String objectName, String recordId) {
        // Goes to the four-argument overload of onUploadSuccess, not to the interface method that
        // takes a RecordCardEntity. The two share a name but report different events: this one the
        // end of the OSS transfer, the other the server sync.
        onUploadSuccess(request, result, objectName, recordId);
        onAudioUploadSuccess(request, result, objectName, recordId);
    }

    @Override
    public void onUploadFailure(OSSRequest request, ClientException clientException, ServiceException serviceException, String recordId) {
        // Transfer failures reach these two aliases only; they do not pass through onStateChanged.
        onOssFailure(request, clientException, serviceException, recordId);
        onAudioUploadFailure(request, clientException, serviceException, recordId);
    }

    @Override
    public void onUploadSuccess(RecordCardEntity entity) {
        // Receives the record after the server has synced it.
        onSyncSuccess(entity);
    }

    public void onUploadResult(boolean success, String errorCode, String errorMsg, String recordId) {
    }

    public void onPermissionChecked(boolean isAuth, String code, String message, String recordId) {
    }

    public void onAuditResult(boolean success, String errorCode, String des, String recordId) {
    }

    public void onUploadPermissionChecked(boolean havePermission, String errCode, String errDes, String recordId) {
    }

    public void onUploadError(int errorCode, String des, String recordId) {
    }

    public void onUploadFailed(int errorCode, String description, String recordId) {
    }

    public void onUploadProgressChanged(OSSRequest request, double progress, long currentSize, long totalSize, String recordId) {
    }

    public void onSyncProgress(OSSRequest request, double progress, long currentSize, long totalSize, String recordId) {
    }

    /**
     * Overload called from onUploadComplete; the objectName given there arrives here as url.
     */
    public void onUploadSuccess(OSSRequest request, OSSResult result, String url, String recordId) {
    }

    public void onAudioUploadSuccess(OSSRequest request, OSSResult result, String url, String recordId) {
    }

    public void onOssFailure(OSSRequest request, ClientException clientException, ServiceException serviceException, String recordId) {
    }

    public void onAudioUploadFailure(OSSRequest request, ClientException clientException, ServiceException serviceException, String recordId) {
    }

    public void onSyncSuccess(RecordCardEntity entity) {
    }
}
