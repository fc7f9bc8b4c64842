/*
 * Runs on the UI thread after a record finishes syncing. It adopts the synced entity when the
 * presenter holds no record yet, hides the upload strip, then reloads the record by its id.
 */
package tws.iflytek.headset.vellalix.ui;

import android.view.View;

import tws.iflytek.headset.veldebex.RecordCardEntity;

import log.AppLogger;

public class SyncSuccessRunnable implements Runnable{
    final UploadCallback uploadCallback;
    final RecordCardEntity entity;
    public SyncSuccessRunnable(final UploadCallback uploadCallback,final RecordCardEntity entity){
        this.uploadCallback = uploadCallback;
        this.entity = entity;
    }
    @Override
    public void run() {
        AppLogger.logVerbose("CallTranslationRecordDetailActivity", "上传同步成功");
        // This only fills an empty presenter record; an existing record is kept and the incoming
        // entity is ignored.
        if (uploadCallback.activity.presenter.record == null) {
            uploadCallback.activity.presenter.record = entity;
        }
        uploadCallback.activity.uploadLayout.setVisibility(View.GONE);
        if (uploadCallback.activity.presenter.record != null) {
            uploadCallback.activity.presenter.loadRecord(uploadCallback.activity.presenter.record.getRecordId());
        }
    }
}
