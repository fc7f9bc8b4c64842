/*
 * Callbacks for a device's connection status change, keyed by MAC with its device type, plus
 * readiness.
 */
package com.garritia.bluetooth.listener;

import androidx.annotation.Keep;

import com.garritia.bluetooth.enums.GaiaConnectStatus;

@Keep
public interface OnConnectChangeListener {
    void onConnectChange(String mac, GaiaConnectStatus status, String devicesType);
    void onConnectReady(String mac);
}
