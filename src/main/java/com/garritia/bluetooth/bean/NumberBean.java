/*
 * Decodes a length-prefixed frame into an int through HexHelper.byte2Int; subclasses reuse this
 * decoding and then interpret num.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Keep
@Data
@EqualsAndHashCode(callSuper = false)
public class NumberBean extends AttrBean {

    int num;

    @Override
    public byte[] encode() {
        return new byte[]{};
    }

    @Override
    public void decode(byte[] bytes) {
        len = bytes[0];
        // bytes[0] counts the attribute byte plus the value bytes, and the values start at index
        // 2; any bytes missing from a short frame stay zero.
        byte[] vals = new byte[Math.max(0, len - 1)];
        int count = Math.min(vals.length, bytes.length - 2);
        if (count > 0) {
            System.arraycopy(bytes, 2, vals, 0, count);
        }
        num = HexHelper.byte2Int(vals);
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
