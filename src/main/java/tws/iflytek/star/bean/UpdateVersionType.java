/*
 * Maps an update version code to a constant: 1 constantVersion, 2 tempVersion, 4 Code; convert
 * returns NONE for 0, 3 and any other unlisted value.
 */
package tws.iflytek.star.bean;

public enum  UpdateVersionType {
    NONE(0,"无"),
    constantVersion(1,"运行版本"),
    tempVersion(2,"临时版本"),
    Code(4,"状态");

    public int code;
    public String name;
    UpdateVersionType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static UpdateVersionType convert(int code){
        switch (code){
            case 1 : {
                return constantVersion;
            }
            case 2 : {
                return tempVersion;
            }
            case 4: {
                return Code;
            }
        }
        return NONE;
    }
}
