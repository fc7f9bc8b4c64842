/*
 * Decodes a device-code attribute: it keeps the bytes after the length and type bytes and turns
 * the first 32 of them into a string.
 */
package tws.iflytek.star.bean;

import ext.lib.bus.api.event.EventData;

import java.util.Arrays;

public class DevCodeAttrBean extends AttrBean implements EventData {

    /**
     * 数据部分数据
     */
    public byte[] data;

    public String deviceCode = "";

    @Override
    public void decode(byte[] bytes) {
        // Skips the length byte and the type byte.
        this.data = Arrays.copyOfRange(bytes, 2, bytes.length);
        byte[] tmpData = new byte[32];

        // With fewer than 32 data bytes, deviceCode keeps its previous value, which is empty at
        // first.
        if (this.data.length >= 32) {
            System.arraycopy(this.data, 0, tmpData, 0, 32);
            boolean allZero = true;
            for (byte tmp : tmpData) {
                if (tmp != 0x00) {
                    allZero = false;
                    break;
                }
            }
            if (allZero) {
                this.deviceCode = "";
            } else {
                // Uses the platform default charset and keeps any zero bytes that come after the
                // code text.
                this.deviceCode = new String(tmpData);
            }
        }
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public byte[] getData() {
        return data;
    }

    public String getDeviceCode() {
        return deviceCode;
    }
}
