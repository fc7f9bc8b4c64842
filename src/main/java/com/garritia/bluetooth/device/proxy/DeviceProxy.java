/*
 * Tracks up to two Bluetooth devices by address in three concurrent maps: the device object,
 * whether its connection check passed, and its packet version. addDevice creates the device from a
 * type code and must run before checkReady. checkReady runs a bond check for earbuds; for other
 * devices it goes straight to requesting the serial, marking the address connected and notifying
 * connect listeners. When the serial arrives, correct may swap the stored object for one of
 * another type, carrying over the serial and address. The get methods never return null: a missing
 * address gives a fresh DeviceUnknown, and an empty address selects a default device.
 */
package com.garritia.bluetooth.device.proxy;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.bluetooth.BluetoothServiceProxy;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.device.AbsDevice;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.factory.VisionDeviceFactory;
import com.garritia.bluetooth.entity.SNEntity;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;
import com.garritia.bluetooth.listener.OnConnectListener;
import com.garritia.bluetooth.utils.Constants;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.bluetooth2.DeviceConnectProvider;
import app.bluetooth2.ListenerRegistry;

import log.AppLogger;

/**
 * 说明： 设备代理
 *
 */
@Keep
public class DeviceProxy {
    private static final String TAG = "DeviceProxy";

    /**
     * addDevice refuses a new address once deviceMap holds this many devices.
     */
    public static final int MAX_CONNECT_COUNT = 2;

    /**
     * Maps each address to its device object. correct replaces the object under the same key when
     * the serial reveals a different type.
     */
    private ConcurrentHashMap<String, AbsDevice> deviceMap = new ConcurrentHashMap<>();
    /**
     * Maps each address to TRUE once onConnected has run. isCheckSuccess reads it, and it is
     * cleared separately from deviceMap.
     */
    private ConcurrentHashMap<String, Boolean> deviceCheckMap = new ConcurrentHashMap<>();
    /**
     * Maps each address to the version chosen by addPacketVersion. getPacketVersion returns
     * PACKET_VERSION_TWO for any address without an entry.
     */
    private ConcurrentHashMap<String, Integer> devicePacketVersionMap = new ConcurrentHashMap<>();

    private BluetoothServiceProxy serviceProxy;

    public DeviceProxy(BluetoothServiceProxy serviceProxy) {
        AppLogger.logDebug(TAG, "DeviceProxy init");
        this.serviceProxy = serviceProxy;
    }

    /**
     * @param value 蓝牙地址
     * */
    private void checkSN(String value) {
        // Asks the headset for its serial. The callback ignores replies for other addresses,
        // compared case-insensitively. It stores a non-null serial on the device and runs correct,
        // then passes the result, null included, to every registered SN listener.
        ControllerManager.getInstance().getHeadsetInfo().getSn(value, new EmptyHeadsetInfoCtrlListener() {
            @Override
            public boolean onGetSN(String mac, SNEntity snEntity) {
                // An empty address turns this filter off, so a reply from any address is accepted.
                if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase(mac)) {
                    AppLogger.logDebug(TAG, "忽略非目标设备SN回调");
                    return false;
                }
                if (snEntity != null) {
                    DeviceProxy.this.get(value).setSnEntity(snEntity);
                    DeviceProxy.this.correct(value);
                }
                for (OnBluetoothCompleteListener<SNEntity> listener : ListenerRegistry.listSnListeners()) {
                    listener.onResult(mac, snEntity);
                }
                return true;
            }
        });
    }

    /**
     * @param value 蓝牙地址
     * */
    private void correct(String value) {
        // The stored object is replaced only when device.correct() returns a different type. In
        // that case the new object gets the old serial and address; with the same type, the
        // original object and its state stay in place.
        AbsDevice device = get(value);
        AbsDevice dev = device.correct();
        if (device.getDeviceType() != dev.getDeviceType()) {
            dev.setSnEntity(device.getSnEntity());
            dev.setMacAddress(device.getMacAddress());
            deviceMap.put(value, dev);
        }
    }

    /**
     * @param value 蓝牙地址
     * */
    private void onConnected(String value) {
        AppLogger.logDebug(TAG, "onConnected: address = [" + value + "]");
        // Set before the listeners are called in checkBond and checkReady, so isCheckSuccess is
        // already true when they run.
        deviceCheckMap.put(value, Boolean.TRUE);
        AbsDevice device = get(value);
        // Every type except FREE_TALKIE is saved to the connection cache under its type code.
        if (device.getDeviceType().getType() != DeviceType.FREE_TALKIE.getType()) {
            DeviceConnectProvider.getInstance().getCacheStore().saveDevice(value, device.getDeviceType().getType(), -1);
        }
    }

    public boolean addDevice(String value, int type) {
        // The device is built and given its address before the checks. A refused call therefore
        // just drops the new object and leaves the map unchanged.
        AbsDevice device = VisionDeviceFactory.create(type);
        device.setMacAddress(value);
        boolean contains = deviceMap.containsKey(value);
        if (contains) {
            AppLogger.logDebug(TAG, "addDevice: mac = [" + value + "] already in, return");
            return false;
        }
        // A repeated address is refused first, even at the limit. For a new address with two
        // devices stored, 2 >= 2 refuses it.
        if (deviceMap.size() >= MAX_CONNECT_COUNT) {
            //达到最大连接数
            AppLogger.logWarn(TAG, "addDevice: connection count reached limit, mac=" + value);
            return false;
        }
        AppLogger.logDebug(TAG, "addDevice: mac = [" + value + "], deviceType = [" + type + "]");
        deviceMap.put(value, device);
        return true;
    }

    public void addPacketVersion(String value, int version) {
        // Versions 1 and 2 map to PACKET_VERSION_ONE, and any other value, 0 and negatives
        // included, maps to PACKET_VERSION_TWO. A later call for the same address overwrites the
        // earlier one.
        if (version == 1 || version == 2) {
            devicePacketVersionMap.put(value, Constants.PACKET_VERSION_ONE);
        } else {
            devicePacketVersionMap.put(value, Constants.PACKET_VERSION_TWO);
        }
    }

    public void checkBond(String value) {
        // A null error means success: it requests the serial, marks the address connected and
        // notifies connect listeners, in that order. On an error it reports the error to connect
        // listeners first and then calls disconnectBredr on the service proxy.
        ControllerManager.getInstance().getDevice().checkBond(value, new EmptyDeviceCtrlListener() {
            @Override
            public boolean onBondCheck(String address, String error) {
                // The address passed to the callback is not used. The value of the enclosing call
                // is what gets marked and reported.
                if (error == null) {
                    DeviceProxy.this.checkSN(value);
                    DeviceProxy.this.onConnected(value);
                    for (OnConnectListener listener : ListenerRegistry.listConnectListeners()) {
                        listener.onConnected(value);
                    }
                } else {
                    for (OnConnectListener listener : ListenerRegistry.listConnectListeners()) {
                        listener.onError(value, error);
                    }
                    DeviceProxy.this.serviceProxy.disconnectBredr();
                }
                return true;
            }
        });
    }

    public void checkReady(String value) {
        AbsDevice device = get(value);
        // Devices that are not earbuds skip the bond check and take the same success steps
        // directly.
        if (device.isEarbuds()) {
            checkBond(value);
        } else {
            checkSN(value);
            onConnected(value);
            for (OnConnectListener listener : ListenerRegistry.listConnectListeners()) {
                listener.onConnected(value);
            }
        }
    }

    public void clearDevices() {
        AppLogger.logDebug(TAG, "clearDevices");
        // All three maps are emptied together, so no check result or packet version outlives its
        // device.
        deviceMap.clear();
        deviceCheckMap.clear();
        devicePacketVersionMap.clear();
    }

    /**
     * Returns the first earbuds device in map iteration order, else any stored device, else a
     * fresh DeviceUnknown. ConcurrentHashMap does not iterate in insertion order, so with two
     * non-earbuds devices the one returned is not fixed.
     */
    public AbsDevice get() {
        if (deviceMap != null && !deviceMap.isEmpty()) {
            Set<Map.Entry<String, AbsDevice>> entries = deviceMap.entrySet();
            for (Map.Entry<String, AbsDevice> entry : entries) {
                AbsDevice dev = entry.getValue();
                if (dev != null && dev.isEarbuds()) {
                    return dev;
                }
            }
            // If the map empties between the isEmpty check and next(), next() throws
            // NoSuchElementException, which is caught here and turned into a DeviceUnknown.
            try {
                return entries.iterator().next().getValue();
            } catch (Exception e) {
                return VisionDeviceFactory.createUnknown();
            }
        } else {
            return VisionDeviceFactory.createUnknown();
        }
    }

    /**
     * With an empty address, the stored version is used only when exactly one address has an
     * entry. With zero or two entries the result is PACKET_VERSION_TWO, as it is for a named
     * address without an entry.
     */
    public int getPacketVersion(String value) {
        if (TextUtils.isEmpty(value)) {
            if (devicePacketVersionMap.size() == 1) {
                for (String mac : devicePacketVersionMap.keySet()) {
                    Integer version = devicePacketVersionMap.get(mac);
                    if (version == null) {
                        return Constants.PACKET_VERSION_TWO;
                    }
                    return version;
                }
            }
            return Constants.PACKET_VERSION_TWO;
        }
        Integer version = devicePacketVersionMap.get(value);
        if (version == null) {
            return Constants.PACKET_VERSION_TWO;
        }
        return version;
    }

    public void getSN(String value, OnBluetoothCompleteListener<SNEntity> listener) {
        // A cached serial is returned only when there is also a listener to receive it. With no
        // cached serial, or a null listener, the headset is asked again.
        AbsDevice device = get(value);
        SNEntity sn = device.getSnEntity();
        if (sn != null && listener != null) {
            listener.onResult(value, sn);
            return;
        }
        // Unlike checkSN, this path does not run correct, and it tells only the given listener,
        // not the registered SN listeners.
        ControllerManager.getInstance().getHeadsetInfo().getSn(value, new EmptyHeadsetInfoCtrlListener() {
            @Override
            public boolean onGetSN(String mac, SNEntity snEntity) {
                if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase(mac)) {
                    AppLogger.logDebug(TAG, "忽略非目标设备SN回调");
                    return false;
                }
                if (snEntity != null) {
                    // If the address is not stored, device is a fresh DeviceUnknown from get, so
                    // the serial is set on that object only and is not kept.
                    device.setSnEntity(snEntity);
                }
                if (listener != null) {
                    listener.onResult(mac, snEntity);
                }
                return true;
            }
        });
    }

    public boolean isCheckSuccess() {
        // An empty address makes the check use the default device from get().
        return isCheckSuccess("");
    }

    public AbsDevice removeDevice(String value) {
        AppLogger.logDebug(TAG, "removeDevice: mac = [" + value + "]");
        // Only the device object is removed. Its check result and packet version stay until
        // removeCheckResult, removePacketVersion or clearDevices runs. Returns null if the address
        // was not stored.
        return deviceMap != null ? deviceMap.remove(value) : null;
    }

    public boolean isCheckSuccess(String value) {
        // With an empty address, the default device from get() is checked, which is the stored
        // earbuds device when one exists.
        String mac = TextUtils.isEmpty(value) ? get().getMacAddress() : value;
        // DeviceUnknown, which get() gives when no device is kept, has no address.
        return mac != null && Boolean.TRUE.equals(deviceCheckMap.get(mac));
    }

    public AbsDevice get(String value) {
        // An unknown address gets a new DeviceUnknown that is not put in the map, so anything set
        // on it is lost.
        if (TextUtils.isEmpty(value)) {
            return get();
        }
        AbsDevice device = deviceMap.get(value);
        if (device != null) {
            return device;
        }
        return VisionDeviceFactory.createUnknown();
    }

    public void removeCheckResult(String value) {
        // Leaves the device and packet version in place. After this, isCheckSuccess reports false
        // for the address.
        deviceCheckMap.remove(value);
    }

    public void removePacketVersion(String value) {
        devicePacketVersionMap.remove(value);
    }
}
