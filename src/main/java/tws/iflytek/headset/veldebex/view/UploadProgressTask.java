/*
 * Shows upload progress on the detail screen: it hides the download container, moves the seek bar,
 * switches to the uploading icon and sets the title to the uploaded and total sizes.
 */
package tws.iflytek.headset.veldebex.view;

import android.view.View;

import log.AppLogger;
import tws.iflytek.headset.utils.FileSizeFormatter;

import tws.iflytek.headset.R;

public class UploadProgressTask implements Runnable {
        private final DetailUploadCallback callback;
        private final double progress;
        private final long uploaded;
        private final long total;

        public UploadProgressTask(DetailUploadCallback callback, double progress, long uploaded, long total) {
            this.callback = callback;
            this.progress = progress;
            this.uploaded = uploaded;
            this.total = total;
        }

        @Override
        public void run() {
            AppLogger.d("RecordCardDetailActivity", "上传进度：" + progress);
            // The download container stays hidden while progress keeps arriving; SyncErrorTask
            // shows it again when a sync fails.
            RecordCardDetailActivity.getDownloadContainer(callback.activity).setVisibility(View.GONE);
            // The cast truncates toward zero, so a progress of 42.9 draws the seek bar at 42.
            RecordCardDetailActivity.getVolumeSeekBar(callback.activity).setProgress((int) progress);
            RecordCardDetailActivity.getUploadIcon(callback.activity).setImageResource(R.mipmap.cloud_zallario);
            // Both byte counts go through the same formatter with the same second argument, then
            // fill the two placeholders of the upload_des string resource.
            RecordCardDetailActivity.getTitleText(callback.activity).setText(String.format(callback.activity.getString(R.string.upload_des),
                    FileSizeFormatter.formatSize(uploaded, 3), FileSizeFormatter.formatSize(total, 3)));
        }
    }
