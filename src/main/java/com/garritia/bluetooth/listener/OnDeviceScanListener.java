/*
 * Callbacks for device scan results. onBLEDeviceFound defaults to a no-op, so implementers must
 * handle only the found and none-found cases.
 */
package com.garritia.bluetooth.listener;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.Keep;

import com.garritia.bluetooth.entity.PairDeviceEntity;

@Keep
public interface OnDeviceScanListener {

    void onDeviceFound(PairDeviceEntity deviceEntity, BluetoothDevice device);

    default void onBLEDeviceFound(PairDeviceEntity deviceEntity) {
    }

    void onNoDeviceFound();
}
