/*
 * Shows an upload failure on the detail screen: it logs the record's upload state, sets the
 * failure title and error icon, and shows a 2000 ms non-cancelable top tip.
 */
package tws.iflytek.headset.veldebex.view;

import log.AppLogger;
import lib.app.core.ui.widget.TopTipInfo;

import tws.iflytek.headset.R;

public class UploadFailureTask implements Runnable {
        private final DetailUploadCallback callback;

        public UploadFailureTask(DetailUploadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            AppLogger.d("RecordCardDetailActivity", "onAudioUploadFailure：" + RecordCardDetailActivity.getRecord(callback.activity).getUploadState());
            // Unlike SyncErrorTask, this leaves the download container's visibility as it is.
            RecordCardDetailActivity.getTitleText(callback.activity).setText("网络异常，上传失败");
            RecordCardDetailActivity.getUploadIcon(callback.activity).setImageResource(R.mipmap.cloud_up_error);
            TopTipInfo.TopTipBuilder builder = TopTipInfo.newBuilder();
            builder.setContent("网络异常，上传失败");
            builder.setShowAction(false);
            builder.setCancelable(false);
            builder.setType(5);
            builder.setDuration(2000);
            RecordCardDetailActivity.showTopTip(callback.activity, builder.build());
        }
    }
