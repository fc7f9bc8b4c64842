/*
 * Encodes and decodes a 19-byte frame holding an index byte, an int and three floats, all
 * multi-byte values little-endian; the five-argument constructor prepares an outgoing bean with
 * attr 2.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Keep
public class EqValueBean extends AttrBean {

    private int index;
    private int value1;
    private float value2;
    private float value3;
    private float value4;


    @Override
    public byte[] encode() {
        // 18 = attr (1) + index (1) + value1 (4) + three floats (12); the leading length byte
        // makes the frame 19 bytes.
        int length = 18;
        this.len = length;

        //length + attr + 命令长度
        byte[] buildMs = new byte[length + 1];

        buildMs[0] = (byte) (length & 0xff);
        buildMs[1] = (byte) attr;
        // index keeps only its low 8 bits, and decode reads it signed, so 200 comes back as -56.
        buildMs[2] = (byte) index;
        ByteBuffer buffer1 = ByteBuffer.allocate(4);
        buffer1.order(ByteOrder.LITTLE_ENDIAN);
        byte[] valueArr1 = buffer1.putInt(value1).array();

        ByteBuffer buffer2 = ByteBuffer.allocate(4);
        buffer2.order(ByteOrder.LITTLE_ENDIAN);
        byte[] valueArr2 = buffer2.putFloat(value2).array();

        ByteBuffer buffer3 = ByteBuffer.allocate(4);
        buffer3.order(ByteOrder.LITTLE_ENDIAN);
        byte[] valueArr3 = buffer3.putFloat(value3).array();

        ByteBuffer buffer4 = ByteBuffer.allocate(4);
        buffer4.order(ByteOrder.LITTLE_ENDIAN);
        byte[] valueArr4 = buffer4.putFloat(value4).array();
        // clear only resets the buffer's position and limit, not its contents, so valueArr1, which
        // is its backing array, keeps the encoded int.
        buffer1.clear();

        // value1 = 1 lands as 01 00 00 00 in bytes 3..6, then the floats fill 7..10, 11..14 and
        // 15..18.
        System.arraycopy(valueArr1, 0, buildMs, 1 + 2, valueArr1.length);
        System.arraycopy(valueArr2, 0, buildMs, 1 + 6, valueArr2.length);
        System.arraycopy(valueArr3, 0, buildMs, 1 + 10, valueArr3.length);
        System.arraycopy(valueArr4, 0, buildMs, 1 + 14, valueArr4.length);

        return buildMs;
    }

    @Override
    public void decode(byte[] buile) {
        this.len = buile[0];
        this.attr = buile[1];
        this.index = buile[2];
        // Offsets 3, 7, 11 and 15 mirror where encode placed each value.
        value1 = HexHelper.bytes2IntLittle(buile, 3);
        value2 = Float.intBitsToFloat(HexHelper.bytes2IntLittle(buile, 7));
        value3 = Float.intBitsToFloat(HexHelper.bytes2IntLittle(buile, 11));
        value4 = Float.intBitsToFloat(HexHelper.bytes2IntLittle(buile, 15));
    }

    public EqValueBean() {
        super();
    }

    public EqValueBean(int index, int value1, float value2, float value3, float value4) {
        super();
        this.attr = 2;
        this.index = index;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    public int getIndex() {
        return index;
    }

    public int getValue1() {
        return value1;
    }

    public float getValue2() {
        return value2;
    }

    public float getValue3() {
        return value3;
    }

    public float getValue4() {
        return value4;
    }
}
