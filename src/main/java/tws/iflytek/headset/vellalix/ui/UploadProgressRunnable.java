/*
 * Draws audio upload progress on the UI thread. It hides retry, moves the seek bar, shows the
 * uploading icon, and sets a text built from the current and total sizes formatted by
 * FileSizeFormatter.
 */
package tws.iflytek.headset.vellalix.ui;

import android.view.View;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.FileSizeFormatter;

public class UploadProgressRunnable implements Runnable{
    final UploadCallback uploadCallback;
    final double progress;
    final long currentSize;
    final long totalSize;
    public UploadProgressRunnable(final UploadCallback uploadCallback,final double progress, final long currentSize, final long totalSize){
        this.uploadCallback = uploadCallback;
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
    @Override
    public void run() {
        // For call types 10 and 11 the upload fills only the lower half of the bar, because
        // UploadSyncProgressRunnable maps sync progress onto 50 and above. For example, 60 shows
        // as 30. For other call types, or when the record is null, progress is shown unchanged.
        double showProgress = progress;
        if (uploadCallback.activity.presenter.record != null) {
            int callType = uploadCallback.activity.presenter.record.getCallType();
            if (callType == 11 || callType == 10) {
                showProgress = progress / 2;
            }
        }
        uploadCallback.activity.uploadRetry.setVisibility(View.GONE);
        // The cast truncates, so 33.9 shows as 33.
        uploadCallback.activity.uploadSeekBar.setProgress((int) showProgress);
        uploadCallback.activity.uploadImage.setImageResource(R.mipmap.cloud_zallario);
        uploadCallback.activity.uploadDesc.setText(String.format(uploadCallback.activity.getString(R.string.upload_des),
                FileSizeFormatter.formatSize(currentSize,3), FileSizeFormatter.formatSize(totalSize,3)));
    }
}
