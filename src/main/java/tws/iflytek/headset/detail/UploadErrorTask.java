package tws.iflytek.headset.detail;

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
        // button visible (0 is View.VISIBLE).
        if (this.errorCode != 9) {
            this.outer.activity.getBinding().uploadDes.setText(AndroidUtil.getString(R.string.upload_failed));
            this.outer.activity.getBinding().uploadImg.setImageResource(R.mipmap.cloud_up_error);
            this.outer.activity.getBinding().uploadRetry.setVisibility(0);
            this.outer.activity.showShareDialog(ProgressInfo.builder().setMessage(AndroidUtil.getString(R.string.upload_failed)).setCancelable(false).setCanceledOnTouchOutside(false).setType(5).setDuration(2000).build());
            // 8 is View.GONE.
            RecordDetailActivity.recordViewModelOf(this.outer.activity).setBottomVisibility(8);
            return;
        }
        this.outer.onSyncSuccess(RecordDetailActivity.getPresenter(this.outer.activity).record);
    }
}
