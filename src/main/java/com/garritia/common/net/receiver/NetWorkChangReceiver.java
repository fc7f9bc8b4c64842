/*
 * Receives connectivity and Wi-Fi broadcasts and turns them into onConnected or onDisconnected
 * calls on an optional NetworkStateListener, passing a ConnectivityManager network type. On each
 * matching broadcast it queries the current active network rather than reading the intent extras.
 * It keeps the ConnectivityManager obtained from the first received context.
 */
package com.garritia.common.net.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import network.NetworkStateListener;

import log.AppLogger;

public class NetWorkChangReceiver extends BroadcastReceiver {
    public NetworkStateListener listener;
    public ConnectivityManager connectivityManager;

    public NetWorkChangReceiver() {
    }

    public NetWorkChangReceiver(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The service is fetched once and reused on later broadcasts.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        // All three actions are handled the same way, and any other action is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                || WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())
                || WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, the receiver reports a disconnect and always passes
            // TYPE_WIFI as the type.
            if (networkInfo == null) {
                AppLogger.logDebug("NetWorkChangReceiver", "断开");
                if (listener != null) {
                    listener.onDisconnected(ConnectivityManager.TYPE_WIFI);
                }
                return;
            }
            if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                // Connected networks that are neither Wi-Fi nor mobile trigger no callback and no
                // log.
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    AppLogger.logDebug("NetWorkChangReceiver", describeNetworkType(networkInfo.getType()) + "连上");
                    if (listener != null) {
                        listener.onConnected(networkInfo.getType());
                    }
                }
            } else {
                // Any state other than connected-and-available counts as a disconnect of that
                // network's type.
                AppLogger.logDebug("NetWorkChangReceiver", describeNetworkType(networkInfo.getType()) + "断开");
                if (listener != null) {
                    listener.onDisconnected(networkInfo.getType());
                }
            }
        }
    }

    /**
     * Returns a log label for mobile and Wi-Fi types and an empty string for any other type.
     */
    public final String describeNetworkType(int type) {
        if (type == ConnectivityManager.TYPE_MOBILE) {
            return "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            return "WIFI网络";
        }
        return "";
    }
}
