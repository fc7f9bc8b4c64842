/*
 * Carries an attribute id with raw payload bytes, and builds or parses the frame
 * [length][attr][payload], where length counts attr plus payload.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class NormalAttrBean extends AttrBean {

    byte[] data;

    public NormalAttrBean(int attr, byte[] data) {
        this.attr = attr;
        this.data = data;
    }

    @Override
    public byte[] encode() {
        int len = data != null ? data.length : 0;
        byte[] bytes = new byte[len + 1 + 1];
        // For example, attr 0x05 with data {0x0A, 0x0B} encodes to {0x03, 0x05, 0x0A, 0x0B}, and
        // null data gives {0x01, attr}.
        bytes[0] = (byte) (len + 1 & 0xFF);
        bytes[1] = (byte) (attr & 0xFF);
        if (data != null && data.length > 0){
            System.arraycopy(data, 0, bytes, 2, data.length);
        }
        this.len = len + 1;
        return bytes;
    }

    @Override
    public void decode(byte[] bytes) {
        this.len = bytes[0];
        // attr is taken as a signed byte here, so ids above 0x7F become negative.
        this.attr = bytes[1];
        // Math.max keeps the range valid when len is below 1, which yields an empty array.
        this.data = Arrays.copyOfRange(bytes,2,Math.max(2, len + 1));
    }

    public byte[] getData() {
        return data;
    }
}
