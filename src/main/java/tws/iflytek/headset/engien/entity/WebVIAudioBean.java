/*
 * Plain mutable data holder for an audio entry, plus role code constants.
 */
package tws.iflytek.headset.engien.entity;

public class WebVIAudioBean {
    public int self;
    public String id;
    public int gender; // 音色类型

    /**
     * Role codes: -1 is the default, and no constant uses 2.
     */
    public static final int ROLE_DEFAULT = -1;
    public static final int ROLE_MAN = 0;
    public static final int ROLE_WOMAN = 1;
    public static final int ROLE_SELF = 3;
}
