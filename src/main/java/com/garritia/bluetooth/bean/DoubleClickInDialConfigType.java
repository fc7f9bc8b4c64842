/*
 * Lists the in-dial double-click actions with wire codes and labels, and converts a received code
 * back to its constant.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum DoubleClickInDialConfigType {
    None(0, "未定义"),
    CALL_RECORD(1, "开始录音"),
    HANGUP(2, "挂断"),
    Close(3, "关闭");

    /**
     * Only 1, 2 and 3 are recognised; 0 and every other code return None.
     */
    public static DoubleClickInDialConfigType convert(int code) {
        switch (code) {
            case 1:
                return CALL_RECORD;
            case 2:
                return HANGUP;
            case 3:
                return Close;

            default:
                return None;

        }
    }

    public int code;
    public String desc;

    DoubleClickInDialConfigType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
