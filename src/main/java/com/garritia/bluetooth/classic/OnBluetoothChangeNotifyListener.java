/*
 * Callback contract for Bluetooth power, device connection, bond-state and audio-state changes;
 * the two state-change methods receive both the new and the previous int state.
 */
package com.garritia.bluetooth.classic;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.Keep;

@Keep
public interface OnBluetoothChangeNotifyListener {

    void bluetoothOff();

    void bluetoothOn();

    void bluetoothConnected(BluetoothDevice device);

    void bluetoothDisConnected(BluetoothDevice device);

    void bluetoothBondStateChanged(BluetoothDevice device, int bondState, int previousBondState);

    void bluetoothAudioStateChanged(BluetoothDevice device, int state, int previousState);


}
