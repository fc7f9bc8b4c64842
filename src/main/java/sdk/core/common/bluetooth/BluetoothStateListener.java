package sdk.core.common.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Bluetooth changes as EventRegistry hands them on: the adapter turned on or off, a device
 * connected, disconnected or updated, and its connection or bond state changing.
 */
public interface BluetoothStateListener {

    void onBluetoothEnabled();

    void onBluetoothDisabled();

    void onDeviceConnected(BluetoothDevice device);

    void onDeviceDisconnected(BluetoothDevice device);

    void onDeviceUpdated(BluetoothDevice device);

    void onConnectionStateChanged(BluetoothDevice device, int state, int previousState);

    void onBondStateChanged(BluetoothDevice device, int bondState, int previousBondState);
}
