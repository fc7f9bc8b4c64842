/*
 * Maps recording state codes 1 and 0 to enum constants that carry display labels.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum  RecordState {

    START_RECORD(0x01, "开始录音"),
    END_RECORD(0x00,  "结束录音");

    public int code;
    public String name;

    RecordState(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Codes other than 0 and 1 return null, so callers have to check the result.
     */
    public static RecordState convert(int code) {
        RecordState type;
        switch (code)    {
            case 1 : type = START_RECORD;break;
            case 0 : type = END_RECORD;break;

            default: type = null;break;
        }
        return type;
    }
}
