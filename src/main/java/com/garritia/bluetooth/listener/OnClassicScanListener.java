/*
 * Callbacks for a classic Bluetooth scan: start, finish, each device found, and the full list.
 */
package com.garritia.bluetooth.listener;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface OnClassicScanListener {

    void onStart();

    void onFinish();

    void onSingleResult(BluetoothDevice device);

    void onAllResult(List<BluetoothDevice> deviceList);
}
