/*
 * Keeps a received frame's payload after its two header bytes and reads it as one base-16 number;
 * encode returns an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

@Keep
public class PsValueAttrBean extends AttrBean {
    byte[] data;
    long value;

    @Override
    public void decode(byte[] bytes) {
        data = Arrays.copyOfRange(bytes, 2, bytes.length);
        String hex = HexHelper.encodeHexStr(data, true);
        // A payload above Long.MAX_VALUE makes Long.parseLong throw NumberFormatException.
        value = Long.parseLong(hex, 16);
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public byte[] getData() {
        return data;
    }

    public long getValue() {
        return value;
    }
}
