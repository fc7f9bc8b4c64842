package tws.iflytek.headset.detail;

import android.view.View;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

import adapter.ProgressInfo;

public class UploadErrorTask implements Runnable {
    public final int errorCode;
    public final RecordUploadListener outer;

    public UploadErrorTask(RecordUploadListener outer, int errorCode) {
        this.outer = outer;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // Error code 9 is not shown as a failure. It takes the sync-success path with the
        // presenter's current card. Any other code shows the failure state and makes the retry
        // button visible.
        if (this.errorCode != 9) {
            this.outer.activity.getBinding().uploadDes.setText(AndroidUtil.getString(R.string.upload_failed));
            this.outer.activity.getBinding().uploadImg.setImageResource(R.mipmap.cloud_up_error);
            this.outer.activity.getBinding().uploadRetry.setVisibility(View.VISIBLE);
            this.outer.activity.showShareDialog(ProgressInfo.builder().setMessage(AndroidUtil.getString(R.string.upload_failed)).setCancelable(false).setCanceledOnTouchOutside(false).setType(5).setDuration(2000).build());
            RecordDetailActivity.recordViewModelOf(this.outer.activity).setBottomVisibility(View.GONE);
            return;
        }
        this.outer.onSyncSuccess(RecordDetailActivity.getPresenter(this.outer.activity).record);
    }
}
