/*
 * Optional callbacks for device connect and disconnect, keyed by MAC address.
 */
package tws.iflytek.free.talkie;

public interface DeviceConnectionListener {
    default void onDeviceConnected(String mac) {}
    
    default void onDeviceDisconnected(String mac) {}
}
