/*
 * Shows the outcome of the upload permission check on the detail screen: when granted it calls
 * showText with the current record's id, otherwise it shows a top tip saying the network failed
 * and the upload failed.
 */
package tws.iflytek.headset.veldebex.view;

import log.AppLogger;
import lib.app.core.ui.widget.TopTipInfo;

public class PermissionResultTask implements Runnable {
        private final DetailUploadCallback callback;
        private final boolean granted;

        public PermissionResultTask(DetailUploadCallback callback, boolean granted) {
            this.callback = callback;
            this.granted = granted;
        }

        @Override
        public void run() {
            AppLogger.d("RecordCardDetailActivity", "上传权限检查" + (granted ? "通过" : "失败"));
            // The log line above records "passed" or "failed" in Chinese before the branch acts on
            // the same flag.
            if (granted) {
                callback.activity.showText(RecordCardDetailActivity.getRecord(callback.activity).getRecordId());
            } else {
                // Denied permission shows a non-cancelable tip with no action button, lasting 2000
                // ms, built the same way as the other failure tasks.
                TopTipInfo.TopTipBuilder builder = TopTipInfo.newBuilder();
                builder.setContent("网络异常，上传失败");
                builder.setShowAction(false);
                builder.setCancelable(false);
                builder.setType(5);
                builder.setDuration(2000);
                RecordCardDetailActivity.showTopTip(callback.activity, builder.build());
            }
        }
    }
