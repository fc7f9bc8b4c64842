/*
 * No-op implementation of OnBluetoothChangeNotifyListener: every callback has an empty body, so a
 * subclass can override just the events it needs and inherit silence for the rest.
 */
package com.garritia.bluetooth.classic;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.Keep;

@Keep
public class DefautBluetoothChangeNotifyListener implements OnBluetoothChangeNotifyListener {
    @Override
    public void bluetoothOff() {
    }

    @Override
    public void bluetoothOn() {
    }

    @Override
    public void bluetoothConnected(BluetoothDevice device) {
    }

    @Override
    public void bluetoothDisConnected(BluetoothDevice device) {
    }

    @Override
    public void bluetoothBondStateChanged(BluetoothDevice device, int bondState, int previousBondState) {
    }

    @Override
    public void bluetoothAudioStateChanged(BluetoothDevice device, int state, int previousState) {

    }

}
