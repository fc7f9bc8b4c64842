/*
 * Wraps an attribute whose value is left uninterpreted, so any attr id can be decoded or encoded
 * as raw bytes.
 */
package tws.iflytek.star.bean;

import java.util.Arrays;

public class NormalAttrBean extends AttrBean {
    public byte[] data;

    /**
     * The constructor sets attr and value ready for encode; a later decode replaces both.
     */
    public NormalAttrBean(int attr, byte[] data) {
        this.attr = attr;
        this.data = data;
    }

    @Override
    public void decode(byte[] data) {
        this.len = data[0];
        attr = data[1];
        // len counts the attr byte, so the value ends at index len
        this.data = Arrays.copyOfRange(data, 2, len + 1);
    }

    @Override
    public byte[] encode() {
        len = data != null ? data.length + 1 : 1;
        // For data {0x0A, 0x0B} this builds 3, attr, 0x0A, 0x0B; null or empty data gives just 1,
        // attr.
        byte[] data = new byte[len + 1];
        data[0] = (byte) (len & 0xff);
        data[1] = (byte) attr;
        if (this.data != null && this.data.length > 0) {
            System.arraycopy(this.data, 0, data, 2, this.data.length);
        }
        return data;
    }

    public byte[] getData() {
        return data;
    }
}
