/*
 * Device model with fixed names, the PRO type and eight Func values. Its flags keep the AbsDevice
 * defaults, so isForeign is always false and isBES, isEarbuds and isNorOTA are true.
 */
package com.garritia.bluetooth.device;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;

/**
 * 讯飞Pro
 */

@Keep
public class DevicePro extends AbsDevice {
    /**
     * Not read within this class.
     */
    public static final String[] SN_PREFIX = {"A03"};

    {
        funcList.add(Func.FIT_TEST);
        funcList.add(Func.NOISE_REDUCTION);
        funcList.add(Func.FLASH_RECORD);
        funcList.add(Func.FIND_HEADSET);
        funcList.add(Func.CONNECT_MANAGE);
        funcList.add(Func.EQ);
        funcList.add(Func.DETECTION_2);
        funcList.add(Func.GAME_MODE);
    }

    @Override
    public String getName() {
        return "iFLYBUDS Pro";
    }

    @Override
    public String getSimpleName() {
        return "Pro";
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.PRO;
    }
}
