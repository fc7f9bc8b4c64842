/*
 * Device model with one fixed name for both getName and getSimpleName, the BUDS2 type and eleven
 * Func values. Every flag keeps the AbsDevice default, so isForeign is always false.
 */
package com.garritia.bluetooth.device;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;

@Keep
public class DeviceBuds2 extends AbsDevice {
    /**
     * Not read within this class; the names here ignore the sn.
     */
    public static final String[] SN_PREFIX = {"B07"};

    {
        funcList.add(Func.CHANGE_NAME);
        funcList.add(Func.NOISE_REDUCTION);
        funcList.add(Func.JZ_MORE);
        funcList.add(Func.FLASH_RECORD);
        funcList.add(Func.FLASH_2_WAY);
        funcList.add(Func.FIND_HEADSET);
        funcList.add(Func.CONNECT_MANAGE);
        funcList.add(Func.EQ);
        funcList.add(Func.DETECTION_2);
        funcList.add(Func.FACE_2_FACE);
        funcList.add(Func.GAME_MODE);
    }

    @Override
    public String getName() {
        return "iFLYBUDS 2";
    }

    @Override
    public String getSimpleName() {
        return "iFLYBUDS 2";
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.BUDS2;
    }
}
