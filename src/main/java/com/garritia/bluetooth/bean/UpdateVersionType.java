/*
 * Names the kind of version an update attribute reports, keyed by the wire codes 1, 2 and 4, each
 * with a display label.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum UpdateVersionType {
    NONE(0, "无"),
    constantVersion(1, "运行版本"),
    tempVersion(2, "临时版本"),
    Code(4, "状态");
    public int code;
    public String name;

    /**
     * Code 3 is not used, so it returns NONE, as do 0 and any other unknown value.
     */
    public static UpdateVersionType convert(int code) {
        switch (code) {
            case 1:
                return constantVersion;
            case 2:
                return tempVersion;
            case 4:
                return Code;
            default:
                return NONE;
        }
    }

    UpdateVersionType(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
