/*
 * Decodes a serial-number attribute: the first 14 data bytes become the serial string, and the
 * attribute type says which part it belongs to.
 */
package tws.iflytek.star.bean;

import ext.lib.bus.api.event.EventData;

import java.util.Arrays;

public class DevSnAttrBean extends AttrBean implements EventData {

    /**
     * 数据部分数据
     */
    public byte[] data;

    public String sn;

    public DevSNType thingsType;

    @Override
    public void decode(byte[] bytes) {
        // Skips the length byte and the type byte.
        this.data = Arrays.copyOfRange(bytes, 2, bytes.length);
        byte[] tmpSn = new byte[14];

        // With fewer than 14 data bytes, sn stays at its previous value, which is null at first.
        if (this.data.length >= 14) {
            System.arraycopy(this.data, 0, tmpSn, 0, 14);
            boolean allZero = true;
            for (byte tmp : tmpSn) {
                if (tmp != 0x00) {
                    allZero = false;
                    break;
                }
            }
            if (allZero) {
                this.sn = "";
            } else {
                this.sn = new String(tmpSn);
            }
        }
        // Relies on attr being set before decode, as AttrGroup does; otherwise attr is 0 and the
        // result is NONE.
        thingsType = DevSNType.convert(attr);
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public byte[] getData() {
        return data;
    }

    public String getSn() {
        return sn;
    }

    public DevSNType getThingsType() {
        return thingsType;
    }
}
