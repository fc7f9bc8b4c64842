/*
 * Shows the upload-failed state on RecordDetailActivity when the upload fails, on the UI thread.
 * It logs the current record's upload state, then sets the failure text and icon and shows a
 * non-cancelable two-second failure dialog.
 */
package tws.iflytek.headset.detail;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

import adapter.ProgressInfo;
import log.AppLogger;

public class UploadFailureTask implements Runnable {
    public final RecordUploadListener outer;

    public UploadFailureTask(RecordUploadListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Logs "null" instead of the upload state when the presenter has no record yet.
        AppLogger.logVerbose("RecordDetailActivity", "onAudioUploadFailure：" + (RecordDetailActivity.getPresenter(this.outer.activity).record != null ? (Object) Integer.valueOf(RecordDetailActivity.getPresenter(this.outer.activity).record.getUploadState()) : "null"));
        // Unlike UploadErrorTask, this path does not show the retry button or hide the bottom
        // area.
        this.outer.activity.getBinding().uploadDes.setText(AndroidUtil.getString(R.string.upload_failed));
        this.outer.activity.getBinding().uploadImg.setImageResource(R.mipmap.cloud_up_error);
        this.outer.activity.showShareDialog(ProgressInfo.builder().setMessage(AndroidUtil.getString(R.string.upload_failed)).setCancelable(false).setCanceledOnTouchOutside(false).setType(5).setDuration(2000).build());
    }
}
