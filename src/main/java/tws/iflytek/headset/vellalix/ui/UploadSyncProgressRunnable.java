/*
 * Draws sync progress on the UI thread with the same widgets as upload progress, but places it in
 * the upper half of the bar.
 */
package tws.iflytek.headset.vellalix.ui;

import android.view.View;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.FileSizeFormatter;

import log.AppLogger;

public class UploadSyncProgressRunnable implements Runnable{
    final UploadCallback uploadCallback;
    final double progress;
    final long currentSize;
    final long totalSize;
    public UploadSyncProgressRunnable(final UploadCallback uploadCallback, final double progress, final long currentSize, final long totalSize){
        this.uploadCallback = uploadCallback;
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
    @Override
    public void run() {
        AppLogger.logVerbose("CallTranslationRecordDetailActivity", "上传进度：" + progress);
        /*上传进度映射到进度条的后半段*/
        double showProgress = 50 * 1.0 + progress / 2;
        // Hiding retry here clears an earlier error state once sync reports progress again.
        uploadCallback.activity.uploadRetry.setVisibility(View.GONE);
        uploadCallback.activity.uploadSeekBar.setProgress((int) showProgress);
        uploadCallback.activity.uploadImage.setImageResource(R.mipmap.cloud_zallario);
        uploadCallback.activity.uploadDesc.setText(String.format(uploadCallback.activity.getString(R.string.upload_des),
                FileSizeFormatter.formatSize(currentSize, 3), FileSizeFormatter.formatSize(totalSize, 3)));
    }
}
