/*
 * Fallback model that names itself "Unknown", reports UNKNOWN and adds no Func values, so hasFunc
 * starts out false for each Func.
 */
package com.garritia.bluetooth.device;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;

/**
 * 默认设备
 */

@Keep
public class DeviceUnknown extends AbsDevice {

    @Override
    public String getName() {
        return "Unknown";
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.UNKNOWN;
    }
}
