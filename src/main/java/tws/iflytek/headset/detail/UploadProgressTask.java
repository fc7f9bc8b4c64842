/*
 * Updates the upload area on the UI thread while a later upload stage reports progress. It maps
 * the reported percentage onto the upper half of the seek bar and hides the retry button. It sets
 * the uploading icon and shows formatted current and total sizes, as UploadProgressInitTask does
 * for the first stage.
 */
package tws.iflytek.headset.detail;

import android.view.View;

import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.FileSizeFormatter;

import log.AppLogger;

public class UploadProgressTask implements Runnable {
    public final long currentSize;
    public final RecordUploadListener outer;
    public final double progress;
    public final long totalSize;

    public UploadProgressTask(RecordUploadListener outer, double progress, long currentSize, long totalSize) {
        this.outer = outer;
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    @Override
    public void run() {
        AppLogger.logVerbose("RecordDetailActivity", "上传进度：" + this.progress);
        // Maps 0 to 100 onto 50 to 100, e.g. 30 becomes 65 and 100 becomes 100, so the bar
        // continues from where a halved first stage stopped.
        double p = (this.progress / 2.0d) + 50.0d;
        ActivityRecordDetailLayout2Binding binding = this.outer.activity.getBinding();
        // Any retry button left by an earlier error is hidden again once progress resumes.
        binding.uploadRetry.setVisibility(View.GONE);
        this.outer.activity.getBinding().uploadSeekbar.setProgress((int) p);
        this.outer.activity.getBinding().uploadImg.setImageResource(R.mipmap.cloud_zallario);
        this.outer.activity.getBinding().uploadDes.setText(String.format(this.outer.activity.getString(R.string.upload_des), new Object[]{FileSizeFormatter.format(this.currentSize, 3), FileSizeFormatter.format(this.totalSize, 3)}));
    }
}
