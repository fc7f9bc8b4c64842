/*
 * Shows a sync failure on the detail screen, except for error code 9, which is passed on as a sync
 * success instead.
 */
package tws.iflytek.headset.veldebex.view;

import android.view.View;

import lib.app.core.ui.widget.TopTipInfo;

import tws.iflytek.headset.R;

public class SyncErrorTask implements Runnable {
        private final DetailUploadCallback callback;
        private final int errorCode;

        public SyncErrorTask(DetailUploadCallback callback, int errorCode) {
            this.callback = callback;
            this.errorCode = errorCode;
        }

        @Override
        public void run() {
            // Any code other than 9 sets the failure title, the error cloud icon, makes the
            // download container visible again and shows a 2000 ms non-cancelable tip.
            if (9 != errorCode) {
                RecordCardDetailActivity.getTitleText(callback.activity).setText("网络异常，上传失败");
                RecordCardDetailActivity.getUploadIcon(callback.activity).setImageResource(R.mipmap.cloud_up_error);
                RecordCardDetailActivity.getDownloadContainer(callback.activity).setVisibility(View.VISIBLE);
                TopTipInfo.TopTipBuilder builder = TopTipInfo.newBuilder();
                builder.setContent("网络异常，上传失败");
                builder.setShowAction(false);
                builder.setCancelable(false);
                builder.setType(5);
                builder.setDuration(2000);
                RecordCardDetailActivity.showTopTip(callback.activity, builder.build());
            } else {
                // 直接返回成功
                callback.onSyncSuccess(RecordCardDetailActivity.getRecord(callback.activity));
            }
        }
    }
