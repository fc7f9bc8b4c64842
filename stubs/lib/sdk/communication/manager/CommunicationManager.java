/*
 * Stand-in for the earphone vendor's communication SDK (lib.sdk.communication, not served by any
 * registry): the manager behind com.dordeza.communication.CommunicationSDK. The earphones are a
 * device and are not rebuilt; this keeps the link's state (the bound service and its type, the
 * connected address, the GAIA handlers by command mask) so that the app's code runs.
 */
package lib.sdk.communication.manager;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lib.sdk.communication.listener.BlueStateChangeListener;
import lib.sdk.communication.listener.ConnectChangeListener;
import lib.sdk.communication.listener.FeedBackResponseListener;
import lib.sdk.communication.listener.SpeedListener;
import lib.sdk.communication.manager.gaia.callback.GaiaCallback;

public class CommunicationManager {

    private static final CommunicationManager INSTANCE = new CommunicationManager();

    private final Map<Integer, GaiaCallback> gaiaCallbacks = new ConcurrentHashMap<>();
    private Context context;
    private int type;
    private volatile boolean bound;
    private volatile String address;
    private ConnectChangeListener connectChangeListener;
    private BlueStateChangeListener blueStateChangeListener;
    private SpeedListener speedListener;
    private FeedBackResponseListener serviceBindChangeListener;

    public static CommunicationManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Binds the link service for the given transport (1 SPP, 0 BLE). */
    public boolean bindService(Context context, int type) {
        init(context);
        this.type = type;
        bound = true;
        return true;
    }

    public void unbindService(Context context) {
        bound = false;
        address = null;
    }

    /** Connects through the bound service; an invalid address or no service leaves it unconnected. */
    public void connect(String address) {
        if (bound && BluetoothAdapter.checkBluetoothAddress(address)) {
            this.address = address;
        }
    }

    public void disconnect() {
        address = null;
    }

    public boolean isConnected() {
        return address != null;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public void registerConnectChangeListener(ConnectChangeListener listener) {
        connectChangeListener = listener;
    }

    public void registerBlueStateChangeListener(BlueStateChangeListener listener) {
        blueStateChangeListener = listener;
    }

    public void unregisterBlueStateChangeListener() {
        blueStateChangeListener = null;
    }

    public void registerSpeedListener(SpeedListener listener) {
        speedListener = listener;
    }

    public void registerServiceBindChangeListener(FeedBackResponseListener listener) {
        serviceBindChangeListener = listener;
    }

    /** Hands the GAIA packets of each command in mask to callback. */
    public void registerGaiaCallback(int[] mask, GaiaCallback callback) {
        for (int command : mask) {
            gaiaCallbacks.put(command, callback);
        }
    }

    public void unregisterGaiaMask(int[] mask) {
        for (int command : mask) {
            gaiaCallbacks.remove(command);
        }
    }

    public void unregisterGaiaCallback(GaiaCallback callback) {
        gaiaCallbacks.values().removeIf(callback::equals);
    }
}
