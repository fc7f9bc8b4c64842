/*
 * A ConfirmListener3 whose confirm and dismiss callbacks do nothing, for callers that need no
 * follow-up action.
 */
package app.translate.call;

import tws.iflytek.ui.popwindow.PopWindowHelper;

public class EmptyPopupListener implements PopWindowHelper.ConfirmListener3 {
    public final CallTranslateGuide owner;

    public EmptyPopupListener(CallTranslateGuide controller) {
        this.owner = controller;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onDismiss() {

    }
}
