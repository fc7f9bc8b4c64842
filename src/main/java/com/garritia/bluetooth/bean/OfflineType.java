package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum OfflineType {

    CALL(0x00, "通话录音"),
    MIC_FAR(0x01,  "远场录音");

    public int code;
    public String name;

    OfflineType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Never returns null. Only code 1 gives MIC_FAR, and every other code gives CALL.
     */
    public static OfflineType convert(int code) {
        OfflineType type;
        switch (code){
            case 1 : type = MIC_FAR;break;
            case 2 : type = CALL;break;
            default: type = CALL;break;
        }
        return type;
    }
}
