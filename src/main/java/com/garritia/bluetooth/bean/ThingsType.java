/*
 * Lists which earbud, or earbud in a call, a device reading refers to, and each constant carries
 * its wire code and a label.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum ThingsType {
    NONE(0, "无"),
    LEFT(1, "左耳机"),
    RIGHT(2, "右耳机"),
    LEFT_CALL(3, "左耳机"),
    RIGHT_CALL(4, "右耳机");
    public int code;
    public String name;

    /**
     * Codes 1 to 4 map one to one, and anything else, such as 0 or 7, gives NONE. VersionAttrBean
     * calls this with its attr value.
     */
    public static ThingsType convert(int code) {
        switch (code) {
            case 1:
                return LEFT;
            case 2:
                return RIGHT;
            case 3:
                return LEFT_CALL;
            case 4:
                return RIGHT_CALL;
            default:
                return NONE;
        }
    }

    ThingsType(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
