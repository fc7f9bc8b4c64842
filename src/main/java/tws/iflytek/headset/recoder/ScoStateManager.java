package tws.iflytek.headset.recoder;

/**
 * Holds the Bluetooth SCO audio link state that ScoReceiver reports.
 */
public class ScoStateManager {
    public static final ScoStateManager INSTANCE = new ScoStateManager();
    public volatile boolean scoConnected;

    public static ScoStateManager getInstance() {
        return INSTANCE;
    }

    public void onScoConnected() {
        scoConnected = true;
    }

    public void onScoDisconnected() {
        scoConnected = false;
    }
}
