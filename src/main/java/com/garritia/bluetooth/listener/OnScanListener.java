/*
 * Callbacks for a scan yielding manufacturer advertisement codes: each single result, the full
 * list, and then an error, completion or timeout.
 */
package com.garritia.bluetooth.listener;

import androidx.annotation.Keep;

import com.garritia.bluetooth.ble.ManufacturerAdv;

import java.util.List;

@Keep
public interface OnScanListener {

    void onSingleResult(ManufacturerAdv.AdvCode bleCoDeviceEntity);

    void onAllResult(List<ManufacturerAdv.AdvCode> deviceList);

    void onError(String error);

    void onComplete();

    void onTimeout();
}
