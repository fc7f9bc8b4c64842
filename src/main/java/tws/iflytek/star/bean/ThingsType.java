/*
 * Maps codes 1 to 4 to LEFT, RIGHT, LEFT_CALL and RIGHT_CALL, and anything else to NONE; the CALL
 * constants share display names with LEFT and RIGHT, so name cannot tell them apart.
 */
package tws.iflytek.star.bean;

public enum ThingsType {
    NONE(0,"无"),
    LEFT(1,"左耳机"),
    RIGHT(2,"右耳机"),
    LEFT_CALL(3,"左耳机"),
    RIGHT_CALL(4,"右耳机");

    public int code;
    public String name;
    ThingsType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static ThingsType convert(int code){
        switch (code){
            case 1 : {
                return LEFT;
            }
            case 2 : {
                return RIGHT;
            }
            case 3 : {
                return LEFT_CALL;
            }
            case 4 : {
                return RIGHT_CALL;
            }
        }
        return NONE;
    }
}
