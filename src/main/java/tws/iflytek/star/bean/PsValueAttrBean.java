/*
 * Keeps the payload after the two leading bytes and also reads it as one hex number in value.
 */
package tws.iflytek.star.bean;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

public class PsValueAttrBean extends AttrBean {
    public byte[] data;
    public long value;
    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] bytes) {
        data = Arrays.copyOfRange(bytes, 2, bytes.length);
        // Long.parseLong throws NumberFormatException if the hex text exceeds the range of a long.
        value = Long.parseLong(HexHelper.encodeHexStr(data, true),16);
    }

    public byte[] getData() {
        return data;
    }

    public long getValue() {
        return value;
    }
}
