/*
 * Shared base for the earbud controllers. It gives subclasses the current device, or an unknown
 * placeholder when there is none, and registers a GAIA manager on the Bluetooth service proxy
 * under a command mask. It also runs listener notifications through a filter that can drop each
 * listener as it is called.
 */
package com.garritia.bluetooth.ctrl;

import app.bluetooth.BluetoothServiceProxy;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.ctrl.callback.IBaseCtrlListener;
import com.garritia.bluetooth.device.AbsDevice;
import com.garritia.bluetooth.device.factory.VisionDeviceFactory;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.enums.CommandMask;

import gaia.GaiaManager;

import java.util.Iterator;
import java.util.Map;

public class BaseTwsController {

    private static final String TAG = "BaseTwsController";

    /**
     * Walks the map once and hands each listener to the filter, which both notifies it and, by
     * returning true, asks for it to be dropped. Removal goes through the iterator so the map can
     * shrink during the walk.
     */
    public <T extends IBaseCtrlListener> void callback(Map<String, T> map, ListenerFilter<? super T> filter) {
        Iterator<Map.Entry<String, T>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, T> entry = iterator.next();
            if (filter.shouldRemove(entry.getValue())) {
                iterator.remove();
            }
        }
    }

    /**
     * Never returns null: a missing proxy and a proxy holding no device both yield the factory's
     * unknown device, so callers need no null check.
     */
    public AbsDevice getDevice() {
        DeviceProxy proxyDevice = DeviceManager.getInstance().getDevice();
        if (proxyDevice == null) {
            return VisionDeviceFactory.createUnknown();
        }
        AbsDevice device = proxyDevice.get();
        if (device != null) return device;
        return VisionDeviceFactory.createUnknown();
    }

    public void registerGaiaManager(CommandMask command, GaiaManager gaiaManager) {
        BluetoothServiceProxy proxy = DeviceManager.getInstance().getServiceProxy();
        // With no service proxy the call does nothing and the manager stays unregistered for that
        // mask.
        if (proxy != null) {
            proxy.registerCallback(command.mask, gaiaManager);
        }
    }

    /**
     * Returning true removes the listener from the map it was called from.
     */
    public interface ListenerFilter<T extends IBaseCtrlListener> {
        boolean shouldRemove(T listener);
    }
}
