package app.ota;

import android.app.Activity;

import com.garritia.bluetooth.listener.OnOTAListener;
import com.garritia.third.bes.ota.BesOtaTool;

import tws.iflytek.headset.utils.ConnectionManager;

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
        // The box check pauses while BesOtaTool runs the update; the headset link stays up, since
        // the chip upgrade goes on over it after the voice pack.
        ConnectionManager.getInstance().pause();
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
