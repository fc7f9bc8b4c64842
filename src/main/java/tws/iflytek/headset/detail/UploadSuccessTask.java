/*
 * Completes the upload on the UI thread once sync succeeds. It adopts the synced card only when
 * the presenter has none, hides the upload area and reloads the presenter's record by id.
 */
package tws.iflytek.headset.detail;

import android.view.View;

import tws.iflytek.headset.veldebex.RecordCardEntity;

import log.AppLogger;

public class UploadSuccessTask implements Runnable {
    public final RecordCardEntity card;
    public final RecordUploadListener outer;

    public UploadSuccessTask(RecordUploadListener outer, RecordCardEntity card) {
        this.outer = outer;
        this.card = card;
    }

    @Override
    public void run() {
        AppLogger.logVerbose("RecordDetailActivity", "上传同步成功");
        // An existing presenter record is kept; the synced card only fills an empty slot.
        if (RecordDetailActivity.getPresenter(this.outer.activity).record == null) {
            RecordDetailActivity.getPresenter(this.outer.activity).record = this.card;
        }
        this.outer.activity.getBinding().uploadLayout.setVisibility(View.GONE);
        // The card may be null, as when UploadErrorTask passes the presenter's own record, so the
        // reload runs only if a record is present.
        if (RecordDetailActivity.getPresenter(this.outer.activity).record != null) {
            RecordDetailActivity.getPresenter(this.outer.activity).loadRecord(RecordDetailActivity.getPresenter(this.outer.activity).record.getRecordId());
        }
    }
}
