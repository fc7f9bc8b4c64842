/*
 * Updates the upload area of RecordDetailActivity with the progress of the first stage, on the UI
 * thread. For call types 10 and 11 the reported percentage is halved so it fills only the first
 * half of the seek bar. UploadProgressTask then fills the second half. It also hides the retry
 * button, sets the uploading icon and shows the current and total sizes.
 */
package tws.iflytek.headset.detail;

import android.view.View;

import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.FileSizeFormatter;

public class UploadProgressInitTask implements Runnable {
    public final long currentSize;
    public final RecordUploadListener outer;
    public final double progress;
    public final long totalSize;

    public UploadProgressInitTask(RecordUploadListener outer, double progress, long currentSize, long totalSize) {
        this.outer = outer;
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    @Override
    public void run() {
        double p = this.progress;
        // With no record loaded, the progress is used unscaled.
        if (RecordDetailActivity.getPresenter(this.outer.activity).record != null) {
            int callType = RecordDetailActivity.getPresenter(this.outer.activity).record.getCallType();
            // For these call types the first stage maps 0 to 100 onto 0 to 50, e.g. 80 becomes 40;
            // UploadProgressTask then covers 50 to 100.
            if (callType == 11 || callType == 10) {
                p = this.progress / 2.0d;
            }
        }
        ActivityRecordDetailLayout2Binding binding = this.outer.activity.getBinding();
        // The retry button is hidden while progress arrives.
        binding.uploadRetry.setVisibility(View.GONE);
        // The int cast truncates, so 39.9 shows as 39.
        this.outer.activity.getBinding().uploadSeekbar.setProgress((int) p);
        this.outer.activity.getBinding().uploadImg.setImageResource(R.mipmap.cloud_zallario);
        // Both sizes go through FileSizeFormatter with the same second argument and fill the two
        // placeholders of upload_des in order.
        this.outer.activity.getBinding().uploadDes.setText(String.format(this.outer.activity.getString(R.string.upload_des), new Object[]{FileSizeFormatter.format(this.currentSize, 3), FileSizeFormatter.format(this.totalSize, 3)}));
    }
}
