/*
 * Decodes a length-prefixed wear test reading into an int via HexHelper. The two nested subclasses
 * add nothing and only give left and right readings their own types.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

@Keep
public class WearTestBean extends AttrBean {
    int num;

    @Override
    public void decode(byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        len = value[0];
        // len 3 needs at least four bytes and copies bytes 2 and 3. Input that fails this check
        // leaves num unchanged.
        if (len < 1 || len - 1 > value.length - 2) {
            return;
        }

        byte[] dst = new byte[len-1];
        System.arraycopy(value, 2, dst, 0,len-1);
        num = HexHelper.bytes2IntLittle(dst, 0);
    }

    public int getNum() {
        return num;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }


    public static class LeftWearValueBean extends WearTestBean {
    }

    public static class RightWearValueBean extends WearTestBean {
    }
}
