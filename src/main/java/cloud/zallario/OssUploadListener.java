/*
 * Reports the result of one OSS upload of a record card's image zip back to
 * RecordImageUploadHelper. On success it records the OSS id on the card and in the database, then
 * finishes with the returned URL; on failure it finishes with false. It holds the card, the OSS
 * id, the optional database helper and the caller's callback, all passed in by uploadZip.
 */
package cloud.zallario;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import log.AppLogger;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.feedback.OssUploader;

import app.recordcard.RecordCardDbHelper;

public class OssUploadListener implements OssUploader.UploadCallback {

    public final RecordCardEntity cardEntity;
    public final String ossId;
    public final RecordCardDbHelper dbHelper;
    public final RecordImageUploadHelper.UploadCallback callback;

    public OssUploadListener(RecordCardEntity cardEntity, String ossId, RecordCardDbHelper dbHelper, RecordImageUploadHelper.UploadCallback callback) {
        this.cardEntity = cardEntity;
        this.ossId = ossId;
        this.dbHelper = dbHelper;
        this.callback = callback;
    }


    /**
     * The OSS id is set before dispatchFinish, so the card handed to the callback already carries
     * it; a null dbHelper skips only the database write, which is keyed by the card's record id.
     */
    @Override
    public void onSuccess2(OSSRequest request, OSSResult result, String url) {
        // 上传成功，更新数据库
        cardEntity.setImgOssId(ossId);
        if (dbHelper != null) {
            dbHelper.updateOssIdForCard(ossId, cardEntity.getRecordId());
        }
        RecordImageUploadHelper.dispatchFinish(cardEntity, true, dbHelper, url, callback);
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // Logs the client exception when there is one, and otherwise the service exception.
        AppLogger.logWarnThrowable("RecordImageUploadHelper", "图片 OSS 上传失败", clientExcepion == null ? serviceException : clientExcepion);
        RecordImageUploadHelper.dispatchFinish(cardEntity, false, dbHelper, null, callback);
    }

    @Override
    public void onProgress2(OSSRequest request, double progress, long currentSize, long totalSize) {
        AppLogger.logDebug("RecordImageUploadHelper", "图片上传进度: " + progress);
    }
}
