/*
 * Shows the upload-failed state when the audio upload fails. It logs the record's upload state,
 * swaps the strip text and icon to their error versions, and shows a two-second, non-cancelable
 * message dialog.
 */
package tws.iflytek.headset.vellalix.ui;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

import log.AppLogger;

import adapter.ProgressInfo;

public class UploadFailureRunnable implements Runnable{
    final UploadCallback uploadCallback;
    public UploadFailureRunnable(final UploadCallback uploadCallback){
        this.uploadCallback = uploadCallback;
    }
    @Override
    public void run() {
        // The ternary keeps the log from dereferencing a null record and logs the text "null"
        // instead. Unlike the error path, the retry button's visibility is left untouched.
        AppLogger.logVerbose("CallTranslationRecordDetailActivity", "onAudioUploadFailure："
                + ((uploadCallback.activity.presenter.record != null) ? uploadCallback.activity.presenter.record.getUploadState() : "null"));
        uploadCallback.activity.uploadDesc.setText(AndroidUtil.getString(R.string.upload_failed));
        uploadCallback.activity.uploadImage.setImageResource(R.mipmap.cloud_up_error);
        uploadCallback.activity.showShareDialog(ProgressInfo.builder().message(AndroidUtil.getString(R.string.upload_failed)).showProgress(false).
                cancelable(false).type(5).duration(2000).build());
    }
}
