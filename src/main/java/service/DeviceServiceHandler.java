package service;

import android.os.Handler;

import java.util.List;

/**
 * A transport to headsets (BR/EDR or BLE). It posts what happens to the handler that is set:
 * 0 connection state (data: the state), 1 packet received (data: its bytes), 2 GAIA ready,
 * 9 a timer that expired.
 */
public interface DeviceServiceHandler {

    void setHandler(Handler handler);

    void requestPacketSize(String address, int maxPacketSize);

    void setPacketSize(String address, int maxPacketSize);

    boolean sendData(String address, byte[] payload);

    /** 0 disconnected, 1 connecting, 2 connected, 3 disconnecting, 4 error, 5 no state. */
    int getConnectionState(String address);

    boolean connect(String address);

    void disconnectDevice(String address);

    void disconnectAll();

    boolean isActive();

    List<String> getDeviceAddresses();

    default boolean isReady(String address) {
        return getConnectionState(address) == 2;
    }

    default boolean isReady() {
        return isReady(null);
    }

    /** Posts message {@code what} for the address after the transport's timeout, unless stopped first. */
    default void startTimer(String address, int what) {
    }

    default void stopTimer(String address, int what) {
    }

    /** The link to the address dropped outside the transport (ACL disconnected). */
    default void handleDisconnect(String address) {
        disconnectDevice(address);
    }
}
