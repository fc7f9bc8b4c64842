/*
 * Device model with fixed names, the LITE type and two Func values; like the BUDS model, it turns
 * off both isBES and isNorOTA.
 */
package com.garritia.bluetooth.device;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;

@Keep
public class DeviceLite extends AbsDevice {
    /**
     * Not read within this class, which resolves its names without the sn.
     */
    public static final String[] SN_PREFIX = {"A02"};

    {
        funcList.add(Func.CONNECT_MANAGE);
        funcList.add(Func.DETECTION_1);
    }

    @Override
    public String getName() {
        return "iFLYBUDS Lite";
    }

    @Override
    public String getSimpleName() {
        return "Lite";
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.LITE;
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
