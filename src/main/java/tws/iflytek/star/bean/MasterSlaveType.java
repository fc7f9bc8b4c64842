/*
 * Names which bud is master, as decoded from the low two status bits.
 */
package tws.iflytek.star.bean;

public enum MasterSlaveType {
    Left(0x02, "左耳机"),
    Right(0x01, "右耳机"),
    None(0x03, "保留")
    ;
    public int code;
    public String name;

    MasterSlaveType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 1 gives Right and 2 gives Left; 0, 3 and any other code give None.
     */
    public static MasterSlaveType convert(int code) {
        switch (code) {
            case 0x01:
                return Right;
            case 0x02:
                return Left;
        }
        return None;
    }


}
