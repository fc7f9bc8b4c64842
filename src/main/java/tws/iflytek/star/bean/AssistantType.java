/*
 * Assistant kinds, each with a numeric code and display text.
 */
package tws.iflytek.star.bean;

public enum AssistantType {
    App(1, "语音拨号"), System(2, "手机内置语音助手");

    public int    code;
    public String desc;

    AssistantType(int code, String name) {
        this.code = code;
        this.desc = name;
    }

}
