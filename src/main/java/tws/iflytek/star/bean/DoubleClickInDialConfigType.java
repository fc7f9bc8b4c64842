/*
 * Lists the double-tap actions available during a phone call, each with a wire code and display
 * text.
 */
package tws.iflytek.star.bean;

/**
 * 电话通话中左右耳双击事物
 */
public enum DoubleClickInDialConfigType {
    None(0, "未定义"),
    CALL_RECORD(0x01, "开始录音"),
    HANGUP(0x02, "挂断"),
    Close(0x03, "关闭"),
    ;
    public int code;
    public String desc;

    DoubleClickInDialConfigType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 1, 2 and 3 map to their constants; 0 and any other code give None.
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
}
