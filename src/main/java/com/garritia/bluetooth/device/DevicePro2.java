/*
 * Device model that maps the sn to a name pair. The index of the first SN_PREFIX entry the sn
 * starts with selects the NAME_ARRAY and NAME_SIMPLE_ARRAY entries, with index 0 as the fallback
 * for a null sn or an unmatched prefix. It adds twenty Func values and reports PRO2.
 */
package com.garritia.bluetooth.device;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;

/**
 * 讯飞Pro 2
 */
@Keep
public class DevicePro2 extends AbsDevice {
    /**
     * The three arrays are parallel; adding a prefix without both name entries makes the lookups
     * index past the end.
     */
    public static final String[] SN_PREFIX = {"A08", "A92"};

    public static final String[] NAME_ARRAY = {"iFLYBUDS Pro 2", "welverix RecDot"};

    public static final String[] NAME_SIMPLE_ARRAY = {"Pro 2", "RecDot"};

    {
        funcList.add(Func.DOUBLE_RECORD);
        funcList.add(Func.FIT_TEST);
        funcList.add(Func.NOISE_REDUCTION);
        funcList.add(Func.JZ_MORE);
        funcList.add(Func.TT_MORE);
        funcList.add(Func.CHANGE_NAME);
        funcList.add(Func.FLASH_RECORD);
        funcList.add(Func.FLASH_2_WAY);
        funcList.add(Func.FIND_HEADSET);
        funcList.add(Func.CHANGE_BUDS_VOLUME);
        funcList.add(Func.VOICE_CONTROL);
        funcList.add(Func.CONNECT_MANAGE);
        funcList.add(Func.EQ);
        funcList.add(Func.DETECTION_2);
        funcList.add(Func.GAME_MODE);
        funcList.add(Func.CONNECT_DS_SWITCH);
        funcList.add(Func.LHDC);
        funcList.add(Func.FACE_2_FACE);
        funcList.add(Func.CALL_TRANSLATION);
        funcList.add(Func.MOUTH_RPL);
    }

    /**
     * For an sn starting "A92" the loop stops at i = 1 and returns the second name; for "B01" it
     * falls through to index 0.
     */
    @Override
    public String getName() {
        String sn = getSn();
        if (!TextUtils.isEmpty(sn)) {
            for (int i = 0; i < SN_PREFIX.length; i++) {
                if (sn.startsWith(SN_PREFIX[i])) {
                    return NAME_ARRAY[i];
                }
            }
        }
        return NAME_ARRAY[0];
    }

    /**
     * Same lookup as getName, so both always agree on the index for a given sn.
     */
    @Override
    public String getSimpleName() {
        String sn = getSn();
        if (!TextUtils.isEmpty(sn)) {
            for (int i = 0; i < SN_PREFIX.length; i++) {
                if (sn.startsWith(SN_PREFIX[i])) {
                    return NAME_SIMPLE_ARRAY[i];
                }
            }
        }
        return NAME_SIMPLE_ARRAY[0];
    }

    /**
     * True for any non-empty sn not starting with "A08", so an unmatched prefix also counts as
     * foreign; a null sn gives false.
     */
    @Override
    public boolean isForeign() {
        String sn = getSn();
        if (!TextUtils.isEmpty(sn)) {
            return !sn.startsWith(SN_PREFIX[0]);
        }
        return false;
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.PRO2;
    }
}
