/*
 * Earbud charging states with codes and display names.
 */
package tws.iflytek.star.bean;

/**
 * 耳机充电中状态
 */
public enum ChargeType {
    None(0, "未知"), NoCharge(1, "未充电"), InCharge(2, "充电中"),
    ;

    public int    code;
    public String name;

    ChargeType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Maps 1 and 2 to their states; any other value, including 0, gives None.
     */
    public static ChargeType convert(int state) {
        switch (state) {
            case 1:
                return NoCharge;
            case 2:
                return InCharge;
        }
        return None;
    }

}
