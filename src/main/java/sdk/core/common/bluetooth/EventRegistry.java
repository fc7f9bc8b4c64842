/*
 * Singleton that registers itself with BluetoothChangeNotifyMgr when the class is first used, then
 * forwards each reported change to every BluetoothStateListener in its list. Listeners join and
 * leave through addListener and removeListener. The copy-on-write list lets them do so while a
 * broadcast is running, because each loop walks a snapshot of the list. Audio state changes are
 * received but not forwarded, and no method here calls onConnectionStateChanged or
 * onDeviceUpdated.
 */
package sdk.core.common.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.garritia.bluetooth.classic.BluetoothChangeNotifyMgr;
import com.garritia.bluetooth.classic.OnBluetoothChangeNotifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the Bluetooth changes that BluetoothChangeNotifyMgr reports on to every added
 * BluetoothStateListener.
 */
public class EventRegistry implements OnBluetoothChangeNotifyListener {
    /**
     * Built eagerly, so the constructor registers with BluetoothChangeNotifyMgr once, when the
     * class is first used.
     */
    private static final EventRegistry INSTANCE = new EventRegistry();

    private final List<BluetoothStateListener> listeners = new CopyOnWriteArrayList<>();

    private EventRegistry() {
        BluetoothChangeNotifyMgr.getInstance().add(this);
    }

    public static EventRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(BluetoothStateListener listener) {
        // Adding the same listener again does nothing, so it gets each event once and a single
        // removeListener call detaches it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(BluetoothStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void bluetoothOff() {
        for (BluetoothStateListener listener : listeners) {
            listener.onBluetoothDisabled();
        }
    }

    @Override
    public void bluetoothOn() {
        for (BluetoothStateListener listener : listeners) {
            listener.onBluetoothEnabled();
        }
    }

    @Override
    public void bluetoothConnected(BluetoothDevice device) {
        for (BluetoothStateListener listener : listeners) {
            listener.onDeviceConnected(device);
        }
    }

    @Override
    public void bluetoothDisConnected(BluetoothDevice device) {
        for (BluetoothStateListener listener : listeners) {
            listener.onDeviceDisconnected(device);
        }
    }

    @Override
    public void bluetoothBondStateChanged(BluetoothDevice device, int bondState, int previousBondState) {
        for (BluetoothStateListener listener : listeners) {
            listener.onBondStateChanged(device, bondState, previousBondState);
        }
    }

    @Override
    public void bluetoothAudioStateChanged(BluetoothDevice device, int state, int previousState) {
    }
}
