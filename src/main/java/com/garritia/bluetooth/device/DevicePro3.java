/*
 * Device model that maps the sn to a name pair. The index of the first SN_PREFIX entry the sn
 * starts with selects the NAME_ARRAY and NAME_SIMPLE_ARRAY entries, with index 0 as the fallback.
 * It adds the same Func values, in the same order, as DevicePro2 plus AI_ASSISTANT, and reports
 * PRO3.
 */
package com.garritia.bluetooth.device;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;

@Keep
public class DevicePro3 extends AbsDevice {
    /**
     * Parallel to both name arrays; a new prefix needs an entry in each, or the lookups read past
     * their end.
     */
    public static final String[] SN_PREFIX = {"A09", "A96"};

    public static final String[] NAME_ARRAY = {"iFLYBUDS Pro 3", "welverix RecDot 2"};

    public static final String[] NAME_SIMPLE_ARRAY = {"Pro 3", "RecDot 2"};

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
        funcList.add(Func.AI_ASSISTANT);
    }

    /**
     * For an sn starting "A96" the loop stops at i = 1 and returns the second name; a null sn
     * skips the loop and returns the first.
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
     * Same lookup as getName, so both names always come from the same index.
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
     * True for any non-empty sn not starting with "A09", so an sn matching neither prefix is
     * foreign too; a null sn gives false.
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
        return DeviceType.PRO3;
    }
}
