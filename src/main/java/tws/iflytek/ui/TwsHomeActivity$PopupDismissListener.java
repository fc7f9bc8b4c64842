/*
 * Listener for the exit-tip bottom popup. Confirm does nothing, and dismissal restores the full
 * background alpha that showBottomPopup lowered.
 */
package tws.iflytek.ui;

import tws.iflytek.ui.popwindow.PopWindowHelper;

public class TwsHomeActivity$PopupDismissListener implements PopWindowHelper.ConfirmListener3, PopWindowHelper.SimpleConfirmListener {
    @Override
    public void onConfirm() {
    }

    @Override
    public void onDismiss() {
        activity.setBackgroundAlpha(1.0f);
    }

    public final TwsHomeActivity activity;

    public TwsHomeActivity$PopupDismissListener(TwsHomeActivity activity) {
        this.activity = activity;
    }
}
