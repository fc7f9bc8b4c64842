package com.garritia.bluetooth.core.services;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.garritia.bluetooth.core.model.ble.BLEService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import gatt.GattConnection;

import message.DeviceMessage;
import log.AppLogger;

/**
 * Class in charge of handling GAIA requests to BLE devices.
 * <p>
 * A BLE service is instantiated once per process but can manage several BLE devices in parallel.
 * Each request is prefixed with the address of the target device to allow GAIA to distinguish data directed to each BLE device.
 *
 */
public class GAIAGATTBLEService extends BLEService {
    /**
     * Map containing all the managed BLE devices
     */
    public final Map<String, GattConnection> devices = new ConcurrentHashMap<>();

    /**
     * Binder returned to clients, giving access to this service
     */
    public final IBinder binder = new GattBinder();

    /**
     * Log tag used by every log call in this service.
     */
    public final String tag = "GAIAGATTBLEService";

    /**
     * Getter for the status of a BLE connection.
     * <p>
     * Returns {@code true} if the BLE devices with the provided address has been initiated.
     * This does not initiate the connection itself.
     *
     * @param address BLE hardware address of the device to get the status
     * @return a boolean indicating whether the BLE connection has been initiated or not.
     */
    public boolean isConnected(String address) {
        GattConnection connection = devices.get(address);
        return connection != null && connection.isConnected();
    }

    /**
     * Disconnect the BLE device with the provided address.
     *
     * @param address BLE hardware address of the device to disconnect
     */
    public void disconnect(String address) {
        // The entry is removed before disconnecting, so the address can be connected again
        // straight away. The listener is cleared first, unlike in disconnectDevice and
        // disconnectAll.
        GattConnection connection = devices.remove(address);
        if (connection != null) {
            connection.setListener(null);
            connection.disconnect();
        }
    }

    /**
     * Method callback when a device sends a messageToSend.
     * <p>
     * Forward the messageToSend to the handler
     *
     * @param what    messageToSend value
     * @param message the messageToSend
     */
    private void forwardEvent(final int what, final DeviceMessage message) {
        postMessage(what, message);
    }

    @Override
    public int getConnectionState(String address) {
        GattConnection device = devices.get(address);
        if (device == null) {
            // An address with no tracked connection reports the fixed value 5 without consulting
            // any connection.
            return 5;
        }
        return device.getConnectionState();
    }

    @Override
    public boolean connect(String address) {
        // Connecting is idempotent per address. A tracked entry returns true without a new
        // connection, even if that connection has since dropped, because entries stay until
        // disconnected.
        if (devices.containsKey(address)) {
            AppLogger.logDebug(tag, "connect BLE ignored, address already exists=" + address);
            return true;
        }

        final BluetoothDevice device = getRemoteDevice(address);
        if (device == null) {
            AppLogger.logInfo(tag, "request connect to device not initiated: unable to get a BluetoothDevice from address " + address);
            return false;
        }

        final GattConnection connection = new GattConnection(this, this::forwardEvent);
        // An empty callback, with every method left at the BluetoothGattCallback default.
        connection.setGattCallback(new BluetoothGattCallback() {
        });
        connection.connect(device);
        // The entry is stored only after connect() has been issued on the new connection.
        GattConnection previous = devices.putIfAbsent(address, connection);
        if (previous != null) {
            connection.setListener(null);
            connection.disconnect();
        }
        return true;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isReady(String address) {
        GattConnection connection = devices.get(address);
        return connection != null && connection.isReady();
    }

    @Override
    public void disconnectAll() {
        AppLogger.logDebug(tag, "disconnect all BLE devices, count=" + devices.size());
        // Values are copied to an array before disconnecting, and the map is cleared only
        // afterwards. Listeners are not cleared here.
        GattConnection[] connections = devices.values().toArray(new GattConnection[0]);
        for (GattConnection conn : connections) {
            conn.disconnect();
        }
        devices.clear();
    }

    @Override
    public void setPacketSize(String address, int maxPacketSize) {
        GattConnection connection = devices.get(address);
        if (connection != null) {
            // The packet size is changed only while the connection is not connected; once
            // connected, the request is ignored.
            if (connection.isConnected()) {
                return;
            }
            connection.setPacketSize(maxPacketSize);
        }
    }

    @Override
    public void requestPacketSize(String address, int maxPacketSize) {
        GattConnection connection = devices.get(address);
        if (connection != null) {
            if (!connection.isConnected()) {
                return;
            }
            connection.requestPacketSize(maxPacketSize);
        }
    }

    @Override
    public List<String> getDeviceAddresses() {
        if (devices.isEmpty()) {
            // The empty case returns the immutable shared list. Otherwise callers get a copy they
            // may modify without touching the map.
            return Collections.emptyList();
        }
        return new ArrayList<>(devices.keySet());
    }

    @Override
    public boolean sendData(String address, byte[] payload) {
        if (!devices.containsKey(address)) return false;
        // The null check still matters after containsKey, because another thread can remove the
        // entry between the two calls.
        GattConnection connection = devices.get(address);
        if (connection != null) {
            return connection.sendData(payload);
        }
        return false;
    }

    @Override
    public void disconnectDevice(String address) {
        GattConnection connection = devices.remove(address);
        if (connection == null) {
            AppLogger.logDebug(tag, "disconnect BLE ignored, address not found=" + address);
            return;
        }

        AppLogger.logDebug(tag, "disconnect BLE device=" + address);
        connection.disconnect();
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {

        AppLogger.logInfo(tag, "Service bound");
        return binder;
    }

    /**
     * Local binder: clients in the same process get the service instance directly.
     */
    public class GattBinder extends Binder {
        public GAIAGATTBLEService getService() {
            return GAIAGATTBLEService.this;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {

        AppLogger.logInfo(tag, "Service unbound");
        // Unbinding drops every device, so connections never outlive the bound clients.
        disconnectAll();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Devices are disconnected before super.onDestroy().
        disconnectAll();
        AppLogger.logInfo(tag, "Service destroyed");
        super.onDestroy();
    }
}
