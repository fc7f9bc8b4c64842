/*
 * Base class for the ring-setting screens that sends three requests to the connected device
 * through ControllerManager and turns each reply into an overridable hook. Subclasses call
 * checkFirmwareUpdate, requestRing or setRing2 and override the matching on...Result method. Each
 * reply is handed to its hook on the UI thread. The default hooks do nothing, and losing the
 * connection closes the screen.
 */
package tws.iflytek.headset.ring;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;

import tws.iflytek.headset.BaseActivity;

/**
 * @see RingSetActivity
 * @see RingSetAresActivity
 */
public class RingBaseActivity extends BaseActivity {

    public void checkFirmwareUpdate() {
        ControllerManager.getInstance().getDevice().checkNeedUpdate(new EmptyDeviceCtrlListener() {
            private void notifyResult(boolean success) {
                onFirmwareUpdateResult(success);
            }

            @Override
            public boolean hasFirmwareNeedRestart(String targetMac, boolean hasNewVersion) {
                // The device callback may arrive off the main thread, so the result is posted with
                // runOnUiThread before the hook touches any views; hasNewVersion is passed on as
                // the success flag.
                runOnUiThread(() -> notifyResult(hasNewVersion));
                return true;
            }
        });
    }

    public void onFirmwareUpdateResult(boolean success) {
        // override me
    }

    public void requestRing() {
        ControllerManager.getInstance().getDevice().getRing(new EmptyDeviceCtrlListener() {
            private void notifyResult(boolean success, boolean ring, int ringType) {
                onRingResult(success, ring, ringType);
            }

            @Override
            public boolean onGetRing(String targetMac, boolean success, boolean ring, int ringType) {
                // ringType is forwarded unchanged, so a subclass can match it against its own list
                // of tones.
                runOnUiThread(() -> notifyResult(success, ring, ringType));
                return true;
            }
        });
    }

    public void onRingResult(boolean success, boolean ring, int ringType) {
        // override me
    }

    public void setRing2(boolean ring) {
        ControllerManager.getInstance().getDevice().setRing(ring, new EmptyDeviceCtrlListener() {
            private void notifyResult(boolean success) {
                onSetRingResult(success);
            }

            @Override
            public boolean onSetRing(String targetMac, boolean success) {
                runOnUiThread(() -> notifyResult(success));
                return true;
            }
        });
    }

    public void onSetRingResult(boolean success) {
        // override me
    }

    @Override
    public void onDisconnectedRefresh() {
        finish();
    }
}
