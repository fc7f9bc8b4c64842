/*
 * Finishes a successful sync on the detail screen: it hands the record and its upload path to the
 * shared upload manager, hides the sync container and calls showText with the record id.
 */
package tws.iflytek.headset.veldebex.view;

import android.view.View;

import log.AppLogger;
import lib.app.core.upload.CloudUploadManager;

public class UploadSuccessTask implements Runnable {
        private final DetailUploadCallback callback;

        public UploadSuccessTask(DetailUploadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            AppLogger.d("RecordCardDetailActivity", "上传同步成功");
            // Runs before the views change, so the manager receives the record and upload path
            // while the screen still shows the sync container.
            CloudUploadManager.getInstance().handleSyncSuccess(RecordCardDetailActivity.getRecord(callback.activity), RecordCardDetailActivity.getUploadPath(callback.activity));
            RecordCardDetailActivity.getSyncContainer(callback.activity).setVisibility(View.GONE);
            callback.activity.showText(RecordCardDetailActivity.getRecord(callback.activity).getRecordId());
        }
    }
