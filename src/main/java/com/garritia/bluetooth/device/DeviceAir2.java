/*
 * Device model whose names depend on which SN_PREFIX entry the sn starts with. Index i of
 * SN_PREFIX selects index i of NAME_ARRAY and NAME_SIMPLE_ARRAY, and index 0 is used when there is
 * no sn or no prefix matches. It adds sixteen Func values on construction and reports the AIR2
 * type.
 */
package com.garritia.bluetooth.device;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;

@Keep
public class DeviceAir2 extends AbsDevice {
    /**
     * The three arrays are parallel. A new prefix needs a matching entry in both name arrays, or
     * getName and getSimpleName will index past their end.
     */
    public static final String[] SN_PREFIX = {"E08", "E97"};

    public static final String[] NAME_ARRAY = {"iFLYBUDS Air 2", "welverix OpenNote"};

    public static final String[] NAME_SIMPLE_ARRAY = {"Air 2", "OpenNote"};

    {
        funcList.add(Func.DOUBLE_RECORD);
        funcList.add(Func.CHANGE_NAME);
        funcList.add(Func.FLASH_RECORD);
        funcList.add(Func.FLASH_2_WAY);
        funcList.add(Func.FIND_HEADSET);
        funcList.add(Func.CHANGE_BUDS_VOLUME);
        funcList.add(Func.CHANGE_BUDS_VOLUME_PLUS);
        funcList.add(Func.VOICE_CONTROL);
        funcList.add(Func.CONNECT_MANAGE);
        funcList.add(Func.EQ);
        funcList.add(Func.CONNECT_DS_SWITCH);
        funcList.add(Func.LHDC);
        funcList.add(Func.FACE_2_FACE);
        funcList.add(Func.CALL_TRANSLATION);
        funcList.add(Func.MOUTH_RPL);
        funcList.add(Func.AI_ASSISTANT);
    }

    /**
     * An sn starting "E97" stops the loop at i = 1 and returns the second name; an sn starting
     * "X12" falls back to the first.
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
     * True for any non-empty sn that does not start with "E08", so an sn matching neither prefix
     * also counts as foreign; a null sn gives false.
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
        return DeviceType.AIR2;
    }
}
