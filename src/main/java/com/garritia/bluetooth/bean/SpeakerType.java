/*
 * Maps an integer speaker-mode code from the device to a constant that carries its code and a
 * display label.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum SpeakerType {
    NONE(0, "无"),
    PHONECALL(1,"电话"),
    MUSIC(2, "音乐");

    public int code;
    public String name;

    SpeakerType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Codes 1 and 2 map directly, and every other value, 0 or negative ones included, falls back
     * to NONE.
     */
    public static SpeakerType convert(int code) {
        switch (code) {
            case 1:
                return PHONECALL;
            case 2:
                return MUSIC;
            default:
                return NONE;
        }
    }
}
