package tws.iflytek.star.bean;

/**
 * 配置左右耳双击事物
 * 值1字节 no define : 0x00
 * 值1字节 prev music:0x01
 * 值1字节 next music: 0x02
 * 值1字节 play pause:0x03
 * 值1字节 ai helper:0x04
 * 值1字节 phone helper:0x05
 * 值1字节 Close:0x06
 */
public class DoubleClickConfigAttrBean extends AttrBean {
    public DoubleClickConfigType doubleClickConfigType;
    public ThingsType thingsType;

    @Override
    public void decode(byte[] data) {
        // The value byte is masked to 0-255 before convert. Codes outside 1-6 map to None.
        doubleClickConfigType = DoubleClickConfigType.convert((int) data[2] & 0xff);
        // decode never reads attr from data[1], so attr must already hold the attribute id before
        // this call.
        thingsType = ThingsType.convert(attr);
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public DoubleClickConfigType getDoubleClickConfigType() {
        return doubleClickConfigType;
    }

    public ThingsType getThingsType() {
        return thingsType;
    }

    public void setDoubleClickConfigType(DoubleClickConfigType doubleClickConfigType) {
        this.doubleClickConfigType = doubleClickConfigType;
    }

    public void setThingsType(ThingsType thingsType) {
        this.thingsType = thingsType;
    }
}
