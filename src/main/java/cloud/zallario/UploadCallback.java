package cloud.zallario;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * What CloudManager tells the listeners of a record's upload: the start, the storage check, the OSS
 * transfer (progress, completion or failure), the end state with its description, and the record
 * once the server has synced it.
 */
public interface UploadCallback {
    void onUploadStart();

    void onCheckResult(boolean canStartUpload, String code, String desc, String recordId);

    void onStateChanged(int state, String desc, String recordId);

    void onUploadProgress(OSSRequest request, double progress, long currentSize, long totalSize, String recordId);

    void onUploadComplete(OSSRequest request, OSSResult result, String objectName, String recordId);

    void onUploadFailure(OSSRequest request, ClientException clientException, ServiceException serviceException, String recordId);

    void onUploadSuccess(RecordCardEntity entity);
}
