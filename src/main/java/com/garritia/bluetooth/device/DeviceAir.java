/*
 * Device model with a fixed name, the AIR type and five Func values added on construction, and
 * with isNorOTA turned off.
 */
package com.garritia.bluetooth.device;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;

/**
 * iFLYBUDS Air
 */

@Keep
public class DeviceAir extends AbsDevice {

    public static final String[] SN_PREFIX = {"A04", "E94", "E07"};

    {
        funcList.add(Func.DOUBLE_RECORD);
        funcList.add(Func.JZ_MORE);
        funcList.add(Func.TT_MORE);
        funcList.add(Func.CONNECT_MANAGE);
        funcList.add(Func.GAME_MODE);
    }

    @Override
    public String getName() {
        return "iFLYBUDS Air";
    }

    @Override
    public String getSimpleName() {
        return "Air";
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.AIR;
    }

    @Override
    public boolean isNorOTA() {
        return false;
    }

    /**
     * True only when the sn starts with the second prefix, "E94". An sn starting "A04" or "E07",
     * or a null sn, gives false.
     */
    @Override
    public boolean isForeign() {
        String sn = getSn();
        if (!TextUtils.isEmpty(sn)) {
            return sn.startsWith(SN_PREFIX[1]);
        }
        return false;
    }
}
