/*
 * Builds AbsDevice objects either from a numeric type code or from a device serial number.
 * getType(String) tests the serial against each device class's SN_PREFIX array in a fixed order
 * and yields a DeviceType. create(String) passes that type's code to create(int), which compares
 * it with each DeviceType code and instantiates the matching class. A code or serial that matches
 * nothing yields a DeviceUnknown, so neither create method returns null.
 */
package com.garritia.bluetooth.device.factory;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.AbsDevice;
import com.garritia.bluetooth.device.DeviceAir;
import com.garritia.bluetooth.device.DeviceAir2;
import com.garritia.bluetooth.device.DeviceBuds;
import com.garritia.bluetooth.device.DeviceBuds2;
import com.garritia.bluetooth.device.DeviceFreeTalkie;
import com.garritia.bluetooth.device.DeviceLite;
import com.garritia.bluetooth.device.DeviceNano;
import com.garritia.bluetooth.device.DeviceNanoP;
import com.garritia.bluetooth.device.DevicePro;
import com.garritia.bluetooth.device.DevicePro2;
import com.garritia.bluetooth.device.DevicePro3;
import com.garritia.bluetooth.device.DeviceUnknown;
import com.garritia.bluetooth.device.enums.DeviceType;

/**
 * 说明： 设备工厂
 *
 */
@Keep
public class VisionDeviceFactory {
    /**
     * Compares the code with each DeviceType constant in turn. A code that matches none, including
     * UNKNOWN's own code, reaches the else branch and produces a DeviceUnknown.
     */
    public static AbsDevice create(int type) {
        AbsDevice dev;
        if (DeviceType.BUDS.getType() == type) {
            dev = new DeviceBuds();
        } else if (DeviceType.LITE.getType() == type) {
            dev = new DeviceLite();
        } else if (DeviceType.PRO.getType() == type) {
            dev = new DevicePro();
        } else if (DeviceType.AIR.getType() == type) {
            dev = new DeviceAir();
        } else if (DeviceType.NANO_PLUS.getType() == type) {
            dev = new DeviceNanoP();
        } else if (DeviceType.NANO.getType() == type) {
            dev = new DeviceNano();
        } else if (DeviceType.BUDS2.getType() == type) {
            dev = new DeviceBuds2();
        } else if (DeviceType.PRO2.getType() == type) {
            dev = new DevicePro2();
        } else if (DeviceType.PRO3.getType() == type) {
            dev = new DevicePro3();
        } else if (DeviceType.AIR2.getType() == type) {
            dev = new DeviceAir2();
        } else if (DeviceType.FREE_TALKIE.getType() == type) {
            dev = new DeviceFreeTalkie();
        } else {
            dev = createUnknown();
        }
        return dev;
    }

    /**
     * 返回设备type
     *
     * @param sn 设备SN
     * @return type
     */
    public static DeviceType getType(String sn) {
        // Prefix arrays are tried in the order of this chain, so a serial that starts with
        // prefixes of two classes gets the earlier branch's type. A null serial matches nothing
        // and gives UNKNOWN.
        if (startsWith(sn, DeviceBuds.SN_PREFIX)) {
            return DeviceType.BUDS;
        } else if (startsWith(sn, DeviceLite.SN_PREFIX)) {
            return DeviceType.LITE;
        } else if (startsWith(sn, DevicePro.SN_PREFIX)) {
            return DeviceType.PRO;
        } else if (startsWith(sn, DeviceAir.SN_PREFIX)) {
            return DeviceType.AIR;
        } else if (startsWith(sn, DeviceNanoP.SN_PREFIX)) {
            return DeviceType.NANO_PLUS;
        } else if (startsWith(sn, DeviceNano.SN_PREFIX)) {
            return DeviceType.NANO;
        } else if (startsWith(sn, DeviceBuds2.SN_PREFIX)) {
            return DeviceType.BUDS2;
        } else if (startsWith(sn, DevicePro2.SN_PREFIX)) {
            return DeviceType.PRO2;
        } else if (startsWith(sn, DevicePro3.SN_PREFIX)) {
            return DeviceType.PRO3;
        } else if (startsWith(sn, DeviceAir2.SN_PREFIX)) {
            return DeviceType.AIR2;
        } else if (startsWith(sn, DeviceFreeTalkie.SN_PREFIX)) {
            return DeviceType.FREE_TALKIE;
        }
        return DeviceType.UNKNOWN;
    }

    /**
     * Returns true as soon as any prefix matches the start of value. A null value or null array
     * gives false, and an empty array gives false after the loop.
     */
    private static boolean startsWith(String value, String[] prefixes) {
        if (value == null || prefixes == null) {
            return false;
        }
        for (String prefix : prefixes) {
            if (value.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static AbsDevice create(String sn) {
        // A serial with no matching prefix gives DeviceType.UNKNOWN, whose code matches no branch
        // in create(int), so the result is a DeviceUnknown.
        return create(getType(sn).getType());
    }

    /**
     * DeviceProxy also uses this as its fallback whenever no device is stored for an address.
     */
    public static AbsDevice createUnknown() {
        return new DeviceUnknown();
    }
}
