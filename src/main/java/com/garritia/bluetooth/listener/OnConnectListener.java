/*
 * Callbacks for connect, disconnect and error events, each reported with the device MAC.
 */
package com.garritia.bluetooth.listener;

import androidx.annotation.Keep;

@Keep
public interface OnConnectListener {
    void onConnected(String mac);

    void onDisconnected(String mac);

    void onError(String mac, String message);
}
