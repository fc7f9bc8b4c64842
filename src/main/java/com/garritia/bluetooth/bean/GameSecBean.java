/*
 * Reads one number out of a received attribute frame and returns an empty array from encode.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

@Keep
public class GameSecBean extends AttrBean {

    int num;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] buile) {
        int length = buile[0];
        len = length;
        if (length < 1 || length + 1 > buile.length) return;
        byte[] snBytes = new byte[length - 1];
        // Copies the length - 1 payload bytes after length and attr, then takes num from them at
        // offset 0.
        System.arraycopy(buile, 1 + 1, snBytes, 0, length - 1);

        num = HexHelper.bytes2IntLittle(snBytes, 0);

    }

    public int getNum() {
        return num;
    }
}
