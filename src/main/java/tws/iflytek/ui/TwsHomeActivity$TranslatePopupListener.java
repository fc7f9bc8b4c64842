/*
 * Reacts to a choice in the record tab's chooser popup. It re-applies the record fragment's saved
 * layout and relabels tab 1, then dismisses the popup. It also logs an analytics event whose
 * result is translate for index 1 and recording for any other index.
 */
package tws.iflytek.ui;

import java.util.HashMap;

import analytics.OpCodeManager;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class TwsHomeActivity$TranslatePopupListener implements PopWindowHelper.IndexListener {
    @Override
    public void onIndexChosen(int index) {
        // The layout refresh is skipped while the record fragment is not assigned yet.
        if (TwsHomeActivity.getRecordFragment(activity) != null) {
            TwsHomeActivity.getRecordFragment(activity).switchLayout(TwsHomeActivity.getRecordFragment(activity).getSavedLayoutType());
            TwsHomeActivity.refreshRecordTabStatic(activity);
        }
        TwsHomeActivity.getTranslatePopup(activity).dismiss();
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", index == 1 ? "translate" : "recording");
        OpCodeManager.getInstance().onEvent("A0355", map);
    }

    @Override
    public void onDismiss() {
        TwsHomeActivity.getTranslatePopup(activity).dismiss();
    }

    public final TwsHomeActivity activity;

    public TwsHomeActivity$TranslatePopupListener(TwsHomeActivity activity) {
        this.activity = activity;
    }
}
