package com.garritia.bluetooth.core.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.List;

import message.DeviceMessage;
import log.AppLogger;
import service.DeviceServiceHandler;

/**
 * Base service whose DeviceServiceHandler operations are all no-ops, returning false, 0 or null.
 * Subclasses override the ones they support.
 */
public class GAIABaseService extends Service implements DeviceServiceHandler {

    public Handler handler = null;
    public BluetoothAdapter adapter;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // If the manager is missing, adapter stays null and getRemoteDevice returns null for every
        // address.
        if (manager == null) {
            AppLogger.logError("GAIABaseService", "Initialisation of the Bluetooth Adapter failed: unable to initialize BluetoothManager.");
            return;
        }

        adapter = manager.getAdapter();
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void requestPacketSize(String address, int maxPacketSize) {

    }

    @Override
    public void setPacketSize(String address, int maxPacketSize) {

    }

    @Override
    public boolean sendData(String address, byte[] payload) {
        return false;
    }

    @Override
    public int getConnectionState(String address) {
        return 0;
    }

    @Override
    public boolean connect(String address) {
        return false;
    }

    @Override
    public void disconnectDevice(String address) {

    }

    @Override
    public void disconnectAll() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public List<String> getDeviceAddresses() {
        return null;
    }

    /**
     * Get a BluetoothDevice from a hardware address.
     * <p>
     * This method checks with the system to return a valid BluetoothDevice corresponding with the provided address.
     * This can be "{@code null}" if the address is actually invalid or is properly formatted but does not correspond to any existing device.
     *
     * @param address hardware address to transform in a BluetoothDevice
     * @return whether a BluetoothDevice. A "{@code null}" in case of an incorrect address or the device is not found.
     */
    public BluetoothDevice getRemoteDevice(String address) {
        // The format is checked first because BluetoothAdapter.getRemoteDevice throws
        // IllegalArgumentException on a malformed address instead of returning null.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            AppLogger.logInfo("GAIABaseService", "getRemoteDevice: bluetooth address is unknown.");
            return null;
        }
        if (adapter == null) {
            AppLogger.logInfo("GAIABaseService", "getRemoteDevice: BluetoothAdapter is null.");
            return null;
        }

        final BluetoothDevice device = adapter.getRemoteDevice(address);
        if (device == null) {
            AppLogger.logInfo("GAIABaseService", "getRemoteDevice: unable to get a BluetoothDevice from address " + address);
            return null;
        }
        return device;
    }

    /**
     * Send a message to the handler
     *
     * @param message the message to send
     * @param data    the data of the  message
     */
    public void postMessage(final int message, final DeviceMessage data) {
        // With no handler set, the message is dropped without notice.
        if (handler != null) {
            handler.obtainMessage(message, data).sendToTarget();
        }
    }
}
