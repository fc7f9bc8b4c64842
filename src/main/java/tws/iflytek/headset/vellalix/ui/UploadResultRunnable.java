/*
 * Acts on the upload permission check on the UI thread. When the check passes, it reloads the
 * presenter record by id. When it fails, it shows the same two-second, non-cancelable
 * upload-failed dialog used by the other failure paths.
 */
package tws.iflytek.headset.vellalix.ui;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

import log.AppLogger;

import adapter.ProgressInfo;

public class UploadResultRunnable implements Runnable{
    final UploadCallback uploadCallback;
    final boolean success;
    public UploadResultRunnable(final UploadCallback uploadCallback, final boolean success){
        this.uploadCallback = uploadCallback;
        this.success=success;
    }
    @Override
    public void run() {
        AppLogger.logVerbose("CallTranslationRecordDetailActivity", "上传权限检查" + (success?"通过":"失败"));
        // The granted branch reads the record id directly, so it requires the presenter to hold a
        // record at this point.
        if (success) {
            uploadCallback.activity.presenter.loadRecord(uploadCallback.activity.presenter.record.getRecordId());
        } else {
            uploadCallback.activity.showShareDialog(ProgressInfo.builder().
                    message(AndroidUtil.getString(R.string.upload_failed)).showProgress(false).
                    cancelable(false).type(5).
                    duration(2000).build());
        }
    }
}
