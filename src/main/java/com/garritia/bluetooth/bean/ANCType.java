/*
 * Lists the three noise-control modes, each pairing a numeric code with a Chinese display label.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum ANCType {
    Transparent(1,"通透模式"),
    NoiseReduction(2,"降噪开"),
    Close(0,"关闭");

    public int code;
    public String desc;

    ANCType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
