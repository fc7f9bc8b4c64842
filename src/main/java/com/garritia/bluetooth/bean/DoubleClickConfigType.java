/*
 * Enumerates the actions a double click can trigger, each with a wire code and a display label,
 * and maps a received code back to its constant.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum DoubleClickConfigType {
    None(0, "未定义"),
    PreviousMusic(1, "上一首"),
    NextMusic(2, "下一首"),
    PlayPause(3, "播放/暂停"),
    AIHelp(4, "语音拨号"),
    PhoneHelp(5, "系统助手"),
    Close(6, "关闭");

    /**
     * Codes 1 to 6 map to their constant; 0 and any unknown code, such as 7 or a negative, yield
     * None.
     */
    public static DoubleClickConfigType convert(int code) {
        switch (code) {
            case 1:
                return PreviousMusic;

            case 2:
                return NextMusic;

            case 3:
                return PlayPause;

            case 4:
                return AIHelp;

            case 5:
                return PhoneHelp;
            case 6:
                return Close;

            default:
                return None;

        }
    }

    public int code;
    public String desc;

    DoubleClickConfigType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
