package app.ota;

import android.app.Activity;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.listener.OnOTAListener;
import com.garritia.third.bes.ota.BesOtaTool;

public final class OtaManager {

    public boolean updating = false;
    public static OtaManager instance;

    /**
     * Lazy singleton; the state itself lives in BesOtaTool.
     */
    public static synchronized OtaManager getInstance() {
        if (instance == null) {
            instance = new OtaManager();
        }
        return instance;
    }

    public void startUpdate2(Activity activity, String path, int style, OnOTAListener listener) {
        // The current connection is dropped before BesOtaTool takes over the update.
        DeviceManager.getInstance().disconnectSpp();
        BesOtaTool.getInstance().startUpdate(activity, path, style, listener);
    }

    public void exitUpdate2() {
        BesOtaTool.getInstance().exitUpdate();
    }

    public BesOtaTool.UpdateState getUpdateState() {
        return BesOtaTool.getInstance().getCurrentState();
    }

    public void removeListener2(OnOTAListener listener) {
        BesOtaTool.getInstance().removeListener(listener);
    }
}
