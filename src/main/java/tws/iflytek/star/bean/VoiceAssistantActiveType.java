/*
 * Lists the two wake-up methods with their codes and display text; convert returns DoubleTap only
 * for 1, and every other code, 0 and 2 included, maps to Voice.
 */
package tws.iflytek.star.bean;

public enum  VoiceAssistantActiveType {
    DoubleTap(0x01,"双击唤醒"),
    Voice(0x02,"语音唤醒");
    public int code;
    public String detail;

    VoiceAssistantActiveType(int code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public static VoiceAssistantActiveType convert(int code){
        switch (code){
            case 1:
                return DoubleTap;
            default:
                return Voice;
        }
    }
}
