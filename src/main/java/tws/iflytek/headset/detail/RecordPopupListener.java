/*
 * Handles the delete-record confirmation popup of RecordDetailActivity through that activity's
 * static accessors. Confirming deletes the record through the presenter and closes the popup.
 * Dismissing clears the stored popup reference and removes the background dim.
 */
package tws.iflytek.headset.detail;

import android.view.View;

import tws.iflytek.ui.popwindow.PopWindowHelper;

public class RecordPopupListener implements PopWindowHelper.ConfirmListener {
    public final RecordDetailActivity activity;

    @Override
    public void onDismiss() {
        RecordDetailActivity.setPopupWindow(this.activity, null);
        this.activity.setBackgroundAlpha(1.0F);
    }

    @Override
    public void onCancel2(View v) {
        RecordDetailActivity.getPopupWindow(this.activity).dismiss();
    }

    /**
     * The delete is requested before the popup is dismissed.
     */
    @Override
    public void onConfirm(View v) {
        RecordDetailActivity.getPresenter(this.activity).deleteRecord(true);
        RecordDetailActivity.getPopupWindow(this.activity).dismiss();
    }

    public RecordPopupListener(RecordDetailActivity activity) {
        this.activity = activity;
    }
}
