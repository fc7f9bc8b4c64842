/*
 * Decodes a numeric attribute whose payload bytes arrive in reverse order, flipping them before
 * HexHelper.byte2Int reads them; Lombok's @Data adds the accessors for num.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import java.nio.ByteBuffer;

import lombok.Data;

/**
 * 自动反序 的 数值bean
 */
@Keep
@Data()
public class ReverseNumberBean extends AttrBean{

    int num;

    /**
     * Builds a new reversed array with absolute gets and leaves the source untouched, so 34 12
     * becomes 12 34.
     */
    public static byte[] reverseWithByteBuffer(byte[] source) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(source);
        byte[] result = new byte[source.length];
        for (int i = source.length - 1; i >= 0; i--) {
            result[source.length - 1 - i] = byteBuffer.get(i);
        }
        return result;
    }


    @Override
    public void decode(byte[] data) {
        len = data[0];
        // len counts the attribute byte too, so the payload is len - 1 bytes starting at index 2;
        // len 3 copies two bytes.
        byte[] tmp = new byte[len-1];
        System.arraycopy(data,2,tmp,0,len - 1);
        tmp = reverseWithByteBuffer(tmp);

        num = HexHelper.byte2Int(tmp);
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }
}
