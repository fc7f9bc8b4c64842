/*
 * Decodes the in-call double-tap action for a bean whose attr is already known: the action comes
 * from the value byte and thingsType from attr; encode returns an empty array.
 */
package tws.iflytek.star.bean;

/**
 * 配置左右耳双击事物
 * 值1字节 no define : 0x00
 * 值1字节 record: 0x01
 * 值1字节 hangup: 0x02
 * 值1字节 close: 0x03
 */
public class DoubleClickInDialConfigAttrBean extends AttrBean {
    public DoubleClickInDialConfigType doubleClickConfigType;
    public ThingsType thingsType;

    @Override
    public void decode(byte[] data) {
        doubleClickConfigType = DoubleClickInDialConfigType.convert((int) data[2] & 0xff);
        // decode never reads data[1], so thingsType follows whatever attr holds when decode runs
        // and attr has to be set before this call.
        thingsType = ThingsType.convert(attr);
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public DoubleClickInDialConfigType getDoubleClickConfigType() {
        return doubleClickConfigType;
    }

    public ThingsType getThingsType() {
        return thingsType;
    }

    public void setDoubleClickConfigType(DoubleClickInDialConfigType doubleClickConfigType) {
        this.doubleClickConfigType = doubleClickConfigType;
    }

    public void setThingsType(ThingsType thingsType) {
        this.thingsType = thingsType;
    }
}
