/*
 * Device model with fixed names and the FREE_TALKIE type that adds no Func values, so hasFunc is
 * false for every Func unless setFuncList supplies a list.
 */
package com.garritia.bluetooth.device;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;

@Keep
public class DeviceFreeTalkie extends AbsDevice {
    public static final String[] SN_PREFIX = {"G01"};

    @Override
    public String getName() {
        return "NEXS G1";
    }

    @Override
    public String getSimpleName() {
        return "G1";
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.FREE_TALKIE;
    }

    /**
     * The only model in this package that overrides isEarbuds.
     */
    @Override
    public boolean isEarbuds() {
        return false;
    }
}
