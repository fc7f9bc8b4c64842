/*
 * Decodes a phone-book data chunk: the same six-byte header of type, index, offset and count that
 * PbapFinishAttrBean reads, followed by the remaining bytes kept as currentData.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

/**
 * 联系人推送
 */
@Keep
public class PbapInfoAttrBean extends AttrBean {

    private static final String TAG = "PbapInfoAttrBean";

    int type;
    int index;
    int offset;
    int count;
    private byte[] currentData;


    @Override
    public void decode(byte[] bytes) {
        byte[] data = Arrays.copyOfRange(bytes, 2, bytes.length);
        type = Integer.parseInt(HexHelper.bytes2hex03(Arrays.copyOfRange(data, 0, 1)), 16);
        index = Integer.parseInt(HexHelper.bytes2hex03(Arrays.copyOfRange(data, 1, 2)), 16);
        // Offset and count take two bytes each and are read big-endian, so 00 0A gives 10.
        offset = Integer.parseInt(HexHelper.bytes2hex03(Arrays.copyOfRange(data, 2, 4)), 16);
        count = Integer.parseInt(HexHelper.bytes2hex03(Arrays.copyOfRange(data, 4, 6)), 16);
        // Holds everything after the header; a payload of exactly six bytes leaves an empty array.
        currentData = Arrays.copyOfRange(data, 6, data.length);
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }


    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public byte[] getCurrentData() {
        return currentData;

    }
}
