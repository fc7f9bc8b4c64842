/*
 * Maps a device position code to an enum constant with a display label.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum PositionType {
    InCase(0x04, "充电盒中"),
    OutCase(0x02, "充电盒外"),
    InEar(0x01, "耳朵中"),
    None(0x00, "未知");

    public int code;
    public String name;

    PositionType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static PositionType convert(int code) {
        PositionType type;
        // Only the exact codes 4, 2 and 1 match; 0 and anything else, including a combination such
        // as 6, give None.
        switch (code){

            case 4 : type = InCase;break;
            case 2 : type = OutCase;break;
            case 1 : type = InEar;break;

            case 0 :
            default: type = None;break;
        }
        return type;
    }
}
