/*
 * Lists the actions a double tap can trigger, each with its wire code and display text, and maps a
 * received code back to its constant.
 */
package tws.iflytek.star.bean;

/**
 * 左右耳双击事物
 */
public enum DoubleClickConfigType {
    None(0x00, "未定义"),
    PhoneHelp(0x05, "系统助手"),
    PlayPause(0x03, "播放/暂停"),
    PreviousMusic(0x01, "上一首"),
    NextMusic(0x02, "下一首"),
    AIHelp(0x04, "语音拨号"),
    Close(0x06, "关闭"),
    ;
    public int code;
    public String desc;

    DoubleClickConfigType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Codes 1 to 6 pick their constant; 0 and unknown codes such as 7 give None. Declaration order
     * differs from the codes, so use code rather than ordinal().
     */
    public static DoubleClickConfigType convert(int code) {
        switch (code) {
            case 0x01:
                return PreviousMusic;
            case 0x02:
                return NextMusic;
            case 0x03:
                return PlayPause;
            case 0x04:
                return AIHelp;
            case 0x05:
                return PhoneHelp;
            case 0x06:
                return Close;
            default:
                return None;
        }
    }
}
