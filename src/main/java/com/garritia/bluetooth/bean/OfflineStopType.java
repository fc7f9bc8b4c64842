/*
 * Maps the one-byte code a device reports when offline recording stops to an enum constant that
 * carries a display label.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum  OfflineStopType {

    flash_exception(0x00, "flash异常"),
    flash_full(0x01,      "存储空间满"),
    end_call(0x02,        "电话挂断"),
    user_pull_stop(0x03,  "长按停止");

    public int code;
    public String name;

    OfflineStopType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Any code outside 1 to 3, including 0, gives flash_exception, so an unknown code such as 7
     * never yields null.
     */
    public static OfflineStopType convert(int code) {
        OfflineStopType type;
        switch (code){
            case 1 : type = flash_full;break;
            case 2 : type = end_call;break;
            case 3 : type = user_pull_stop;break;
            case 0 :
            default: type = flash_exception;break;
        }
        return type;
    }
}
