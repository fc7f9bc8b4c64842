/*
 * Decodes a length-prefixed attribute payload into a long via HexHelper, and encode returns an
 * empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

@Keep
public class TimestampBean extends AttrBean {
    long num;

    @Override
    public void decode(byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        len = value[0];
        // value[0] counts the attribute byte plus the data, so len 5 needs at least 6 bytes and
        // copies bytes 2 to 5. Shorter input leaves num unchanged.
        if (len < 1 || len - 1 > value.length - 2) {
            return;
        }
        byte[] dst = new byte[len-1];
        System.arraycopy(value, 2, dst, 0,len-1);
        num = HexHelper.byte2Long(dst);
    }

    public long getNum() {
        return num;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }
}
