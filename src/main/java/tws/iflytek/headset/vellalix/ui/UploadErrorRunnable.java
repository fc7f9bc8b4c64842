/*
 * Handles an upload error on the UI thread. It either shows the failed state with a retry button
 * and a dialog, or, for one specific code, treats the error as a finished sync.
 */
package tws.iflytek.headset.vellalix.ui;

import android.view.View;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

import adapter.ProgressInfo;

public class UploadErrorRunnable implements Runnable{
    final UploadCallback uploadCallback;
    final int errorCode;
    public UploadErrorRunnable(final UploadCallback uploadCallback, final int errorCode){
        this.uploadCallback = uploadCallback;
        this.errorCode = errorCode;
    }
    @Override
    public void run() {
        // Code 9 is routed to onSyncSuccess with the current presenter record instead of showing
        // an error. onSyncSuccess posts a further Runnable, so hiding the strip and reloading
        // happen after this one returns.
        if (errorCode != 9) {
            uploadCallback.activity.uploadDesc.setText(AndroidUtil.getString(R.string.upload_failed));
            uploadCallback.activity.uploadImage.setImageResource(R.mipmap.cloud_up_error);
            uploadCallback.activity.uploadRetry.setVisibility(View.VISIBLE);
            uploadCallback.activity.showShareDialog(ProgressInfo.builder().message(AndroidUtil.getString(R.string.upload_failed)).showProgress(false).cancelable(false).type(5).duration(2000).build());
        } else {
            uploadCallback.onSyncSuccess(uploadCallback.activity.presenter.record);
        }
    }
}
