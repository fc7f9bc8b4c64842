/*
 * Lists the four device kinds a face-to-face session can use, each with a package-private integer
 * value and a public short tag string.
 */
package tws.iflytek.headset.record.ftfdevice;

public enum F2fDeviceType {

    /**
     * 自由会话
     */
    FREE_TALK(1, "ft"),
    /**
     * 全双工耳机
     */
    FULL_DUPLEX_EAR(2, "full"),
    /**
     * 半双工耳机
     */
    HALF_DUPLEX_EAR(3, "half"),
    /**
     * 手机
     */
    PHONE(4, "phone");

    final int value;

    public final String tag;

    F2fDeviceType(int value, String tag) {
        this.value = value;
        this.tag = tag;
    }

}
