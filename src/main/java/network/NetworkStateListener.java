package network;

/**
 * Told of network connects and disconnects, with the ConnectivityManager network type.
 */
public interface NetworkStateListener {
    void onConnected(int type);

    void onDisconnected(int type);
}
