/*
 * Acts on the result of the upload audit on the UI thread. A passed audit reloads the presenter's
 * current record by its id, and a failed one shows a two-second, non-cancelable upload-failed
 * dialog.
 */
package tws.iflytek.headset.detail;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

import adapter.ProgressInfo;
import log.AppLogger;

public class UploadPermissionTask implements Runnable {
    public final boolean success;
    public final RecordUploadListener outer;

    public UploadPermissionTask(RecordUploadListener outer, boolean success) {
        this.outer = outer;
        this.success = success;
    }

    @Override
    public void run() {
        AppLogger.logVerbose("RecordDetailActivity", "上传权限检查" + (success ? "通过" : "失败"));
        if (success) {
            // Assumes the presenter already holds a record, since its id is read without a null
            // check.
            RecordDetailActivity.getPresenter(this.outer.activity).loadRecord(RecordDetailActivity.getPresenter(this.outer.activity).record.getRecordId());
        } else {
            this.outer.activity.showShareDialog(ProgressInfo.builder().setMessage(AndroidUtil.getString(R.string.upload_failed)).setCancelable(false).setCanceledOnTouchOutside(false).setType(5).setDuration(2000).build());
        }
    }
}
