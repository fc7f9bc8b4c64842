/*
 * Device model with fixed names, the BUDS type and two Func values, with both isBES and isNorOTA
 * turned off.
 */
package com.garritia.bluetooth.device;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;

/**
 * iFLYBUDS
 */
@Keep
public class DeviceBuds extends AbsDevice {
    {
        // Instance initializers run after AbsDevice has created funcList, so these adds extend
        // that list.
        funcList.add(Func.DOUBLE_RECORD);
        funcList.add(Func.DETECTION_1);
    }

    public static final String[] SN_PREFIX = {"A01"};

    @Override
    public String getName() {
        return "iFLYBUDS";
    }

    @Override
    public String getSimpleName() {
        return "iFLYBUDS";
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.BUDS;
    }

    @Override
    public boolean isBES() {
        return false;
    }

    @Override
    public boolean isNorOTA() {
        return false;
    }
}
