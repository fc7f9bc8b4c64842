/*
 * Maps a numeric earbud position code to a constant: 1 InEar, 2 OutCase, 4 InCase; convert returns
 * None for 0, 3 and any other unlisted code.
 */
package tws.iflytek.star.bean;

public enum  PositionType {
    InCase(4,"充电盒中"),
    OutCase(2,"充电盒外"),
    InEar(1,"耳朵中"),
    None(0,"未知");

    public int code;
    public String name;
    PositionType(int code, String name) {
        this.code=code;
        this.name=name;
    }

    public static PositionType convert(int pos){
        switch (pos){
            case 1 : {
               return InEar;
            }
            case 2 : {
                return OutCase;
            }
            case 4 : {
                return InCase;
            }
        }
        return None;
    }
}
