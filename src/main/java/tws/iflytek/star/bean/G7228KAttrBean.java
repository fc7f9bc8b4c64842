/*
 * Holds an on/off flag; encode always writes the three bytes 2, attr, then 1 or 0.
 */
package tws.iflytek.star.bean;

public class G7228KAttrBean extends AttrBean {
    public boolean enable;

    @Override
    public void decode(byte[] data) {
        // Bytes are signed, so only 0x01 to 0x7F read as true; 0x00 and 0x80 upward read as false.
        this.enable = data[2] > 0x0 ? true : false;
    }

    @Override
    public byte[] encode() {
        len = 2;
        byte[] data = new byte[len + 1];
        data[0] = (byte) (len & 0xff);
        data[1] = (byte) attr;
        data[2] = (byte) (enable ? 1 : 0);
        return data;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
