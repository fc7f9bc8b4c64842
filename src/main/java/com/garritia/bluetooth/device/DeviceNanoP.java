/*
 * Device model that picks its full name from NAME_ARRAY by the index of the SN_PREFIX entry the sn
 * starts with, but keeps a single short name. It adds ten Func values and reports NANO_PLUS. A
 * null sn or an unmatched prefix falls back to index 0.
 */
package com.garritia.bluetooth.device;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;

/**
 * 讯飞Nano+
 */
@Keep
public class DeviceNanoP extends AbsDevice {
    /**
     * SN_PREFIX and NAME_ARRAY must stay the same length, since a match at index i reads
     * NAME_ARRAY[i].
     */
    public static final String[] SN_PREFIX = {"A05", "A91"};

    public static final String[] NAME_ARRAY = {"iFLYBUDS Nano+", "WELVERIX Nano+"};

    {
        funcList.add(Func.FIT_TEST);
        funcList.add(Func.NOISE_REDUCTION);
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
        // An sn starting "A91" matches at i = 1 and returns the second name.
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
        return "Nano+";
    }

    /**
     * Any non-empty sn not starting with "A05" counts as foreign, including "A91" and unmatched
     * prefixes; a null sn gives false.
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
        return DeviceType.NANO_PLUS;
    }
}
