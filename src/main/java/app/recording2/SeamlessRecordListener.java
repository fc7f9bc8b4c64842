/*
 * Receives the result of setting the headset's seamless record status, as requested in
 * AutoRecordController.applyRecordStatus; the override defers to the base listener.
 */
package app.recording2;

import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;

public class SeamlessRecordListener extends EmptyHeadsetInfoCtrlListener {
    private final AutoRecordController controller;

    public SeamlessRecordListener(final AutoRecordController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onSetSeamlessRecordStatus(String mac, boolean success) {
        return super.onSetSeamlessRecordStatus(mac, success);
    }
}
