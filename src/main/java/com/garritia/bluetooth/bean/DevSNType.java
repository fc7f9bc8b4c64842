/*
 * Device parts a serial number can belong to, with codes and Chinese labels; convert maps an
 * attribute code onto one.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum DevSNType {

    UNKNOWN(-1, "未知"),
    NONE(0,"无"),
    LEFT(1, "左耳机"),
    RIGHT(2, "右耳机"),
    CASE(4, "充电盒");
    public int code;
    public String name;

    DevSNType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static DevSNType convert(int type) {
        // 1, 2 and 4 map to their parts and -1 to UNKNOWN, while 0, 3 and any other value map to
        // NONE.
        switch (type) {
            case 1:
                return LEFT;
            case 2:
                return RIGHT;
            case 4:
                return CASE;
            case -1:
                return UNKNOWN;
            case 0:
            default:
                return NONE;
        }
    }
}
