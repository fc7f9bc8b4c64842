/*
 * Handles the engine option popup. Picking an option applies its id as the engine mode, and
 * dismissing the popup hides the background overlay and resets the top control's engine rotation.
 */
package tws.iflytek.headset.detail.ai;

import android.view.View;

import tws.iflytek.ui.selratia.entity.OptionEntity;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class ModeChooserCallback implements PopWindowHelper.OptionListener {
    private final TopControlListener topControlListener;

    public ModeChooserCallback(TopControlListener topControlListener) {
        this.topControlListener = topControlListener;
    }

    @Override
    public void onOptionChosen(OptionEntity item) {
        // Option ids must be numeric strings, or parseInt throws NumberFormatException. The same
        // mode value feeds both the engine selection and the evaluate reason id.
        int mode = Integer.parseInt(item.getId());
        DorleLixActivity.getViewModel(topControlListener.getActivity()).selectEngine(mode);
        DorleLixActivity.setEvaluateReasonId(topControlListener.getActivity(), mode);
    }

    @Override
    public void onDismiss() {
        DorleLixActivity.getPopWindowBgBinding(topControlListener.getActivity()).popWindowBgLayout.setVisibility(View.GONE);
        DorleLixActivity.getDialogTopBinding(topControlListener.getActivity()).dialogTopControl.resetEngineRotation();
    }
}
