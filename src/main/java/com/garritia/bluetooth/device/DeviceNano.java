/*
 * Device model with fixed names, the NANO type and eight Func values. Every AbsDevice flag stays
 * at its default, so isForeign is false whatever the sn.
 */
package com.garritia.bluetooth.device;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;

/**
 * 讯飞Nano
 */

@Keep
public class DeviceNano extends AbsDevice {
    public static final String[] SN_PREFIX = {"A06"};

    {
        // Order matters only to callers iterating getFuncList; hasFunc just checks membership.
        funcList.add(Func.FIT_TEST);
        funcList.add(Func.NOISE_REDUCTION);
        funcList.add(Func.FIND_HEADSET);
        funcList.add(Func.CONNECT_MANAGE);
        funcList.add(Func.EQ);
        funcList.add(Func.DETECTION_2);
        funcList.add(Func.FACE_2_FACE);
        funcList.add(Func.GAME_MODE);
    }

    @Override
    public String getName() {
        return "iFLYBUDS Nano";
    }

    @Override
    public String getSimpleName() {
        return "Nano";
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.NANO;
    }
}
