/*
 * Turns connectivity and Wi-Fi broadcasts into NetworkListener callbacks. It reads the active
 * network: if it is connected and available on Wi-Fi or mobile it reports onConnected with its
 * type, and otherwise it reports onDisconnected. The ConnectivityManager is fetched on the first
 * broadcast and cached. With the no-argument constructor there is no listener, so changes are only
 * logged.
 */
package tws.iflytek.headset.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import log.AppLogger;
import common.base.service.net.NetworkListener;

public class NetWorkChangReceiver extends BroadcastReceiver {
    public ConnectivityManager connectivityManager;
    public NetworkListener listener;

    public NetWorkChangReceiver() {
    }

    public NetWorkChangReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        // Only these three actions are handled, and any other broadcast is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                || WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())
                || WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent
                .getAction())) {
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo activeNetInfo = connectivityManager
                    .getActiveNetworkInfo();
            if (activeNetInfo != null) {
                // A connected, available network of another type, such as Ethernet, gives no
                // callback at all. A network that is not connected, or not available, goes to the
                // else branch and is reported as disconnected with its own type.
                if (NetworkInfo.State.CONNECTED == activeNetInfo.getState()
                        && activeNetInfo.isAvailable()) {
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE)

                    {
                        AppLogger.debug("NetWorkChangReceiver", getNetworkTypeName(activeNetInfo.getType()) + "连上");
                        if (null != listener) {
                            listener.onConnected(activeNetInfo.getType());
                        }
                    }
                } else {
                    AppLogger.debug("NetWorkChangReceiver", getNetworkTypeName(activeNetInfo.getType()) + "断开");
                    if (null != listener) {
                        listener.onDisconnected(activeNetInfo.getType());
                    }
                }

            } else {
                AppLogger.debug("NetWorkChangReceiver", "断开");
                if (null != listener) {
                    // With no active network at all, type 1 is reported, which is
                    // ConnectivityManager.TYPE_WIFI.
                    listener.onDisconnected(1);
                }
            }

        }
    }

    //网络类型名称 1：wifi 0：3g 其他：空字符串
    public final String getNetworkTypeName(int type) {
        // 1 and 0 are the values of ConnectivityManager.TYPE_WIFI and TYPE_MOBILE, so the log text
        // names the network that onReceive reports.
        if (type == 1) {
            return "WIFI网络";
        } else if (type == 0) {
            return "3G网络数据";
        } else {
            return "";
        }
    }
}
