/*
 * Takes the reply to an LHDC query from the device controller and stores on the given activity
 * whether the reported state equals 1, which the dual-connection switch later reads.
 */
package tws.iflytek.headset.moredevice;

import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;

public class LhdcListener extends EmptyDeviceCtrlListener {

    private final MoreDeviceActivity activity;

    public LhdcListener(final MoreDeviceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onGetLHDC(String filterId, boolean isGet, int lhdcState) {
        activity.hasLhdc = lhdcState == 1;
        return true;
    }

}
