/*
 * Charging states with numeric codes and Chinese labels; convert turns a raw status value into one
 * of them.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum ChargeType {
    None(0, "未知"),
    NoCharge(1, "未充电"),
    InCharge(2, "充电中");

    public int code;
    public String name;

    ChargeType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static ChargeType convert(int type) {
        // Codes other than 0x01 and 0x02, such as 0x00 or negative values, fall back to None
        // rather than failing.
        switch (type) {
            case 0x01:
                return NoCharge;
            case 0x02:
                return InCharge;
            case 0x00:
            default:
                return None;
        }
    }
}
