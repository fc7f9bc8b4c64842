package com.garritia.bluetooth.enums;

/**
 * Link states reported by a transport, in the numbering of its connection-state messages
 * (0 disconnected, 1 connecting, 2 connected, 3 disconnecting, 4 error, 5 no state).
 */
public enum GaiaConnectStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    CONNECT_ERROR,
    NO_STATE;

    public static GaiaConnectStatus conversion(int state) {
        return state >= 0 && state < values().length ? values()[state] : NO_STATE;
    }
}
