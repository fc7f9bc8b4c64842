/*
 * Which part of the headset a serial number belongs to: left, right or case.
 */
package tws.iflytek.star.bean;

public enum DevSNType {
    NONE(0, "无"), LEFT(1, "左耳机"), RIGHT(2, "右耳机"), CASE(3, "充电盒"),
    ;

    public int    code;
    public String name;

    DevSNType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Maps 1 to 3 to their parts; any other value gives NONE.
     */
    public static DevSNType convert(int state) {
        switch (state) {
            case 1:
                return LEFT;
            case 2:
                return RIGHT;
            case 3:
                return CASE;
        }
        return NONE;
    }

}
