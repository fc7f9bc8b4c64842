package common.base.service.net;

/**
 * Told by NetWorkChangReceiver when a network comes up or goes down; type is the
 * ConnectivityManager network type (TYPE_WIFI, TYPE_MOBILE).
 */
public interface NetworkListener {
    void onConnected(int type);

    void onDisconnected(int type);
}
