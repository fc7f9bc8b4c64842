/*
 * Handles the close-confirm popup opened by RecordDialogCallback: confirming calls setLHDC(false,
 * null) on the current device. Dismissal restores the home activity alpha to 1, reached through
 * the record callback and its music listener.
 */
package app.home;

import android.view.View;

import com.garritia.bluetooth.ControllerManager;

import tws.iflytek.ui.popwindow.PopWindowHelper;

public class LhdcDialogCallback implements PopWindowHelper.ConfirmListener {
    public final RecordDialogCallback recordCallback;

    public LhdcDialogCallback(final RecordDialogCallback recordCallback) {
        this.recordCallback = recordCallback;
    }

    @Override
    public void onCancel2(View v) {
    }

    @Override
    public void onConfirm(View v) {
        ControllerManager.getInstance().getDevice().setLHDC(false, null);
    }

    @Override
    public void onDismiss() {
        recordCallback.musicListener.homeFragment.homeActivity.setBackgroundAlpha(1f);
    }
}
