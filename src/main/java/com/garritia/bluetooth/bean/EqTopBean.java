/*
 * Encodes and decodes an 11-byte frame carrying left and right gains as little-endian floats plus
 * an allLength byte; the three-argument constructor sets attr 1.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Keep
public class EqTopBean extends AttrBean {

    private float leftGain;
    private float rightGain;
    private int allLength;


    @Override
    public byte[] encode() {
        // length counts attr (1) + two floats (8) + allLength (1) = 10, so the whole frame, with
        // its leading length byte, is 11 bytes.
        int length = 10;
        this.len = length;

        //length + attr + 命令长度
        byte[] buildMs = new byte[length + 1];

        buildMs[0] = (byte) (length & 0xff);
        buildMs[1] = (byte) attr;

        ByteBuffer buffer1 = ByteBuffer.allocate(4);
        buffer1.order(ByteOrder.LITTLE_ENDIAN);
        byte[] leftGainArr = buffer1.putFloat(leftGain).array();

        ByteBuffer buffer2 = ByteBuffer.allocate(4);
        buffer2.order(ByteOrder.LITTLE_ENDIAN);
        byte[] rightGainArr = buffer2.putFloat(rightGain).array();

        // Bytes end up as [0] length, [1] attr, [2..5] leftGain, [6..9] rightGain, [10] allLength.
        System.arraycopy(leftGainArr, 0, buildMs, 1 + 1, leftGainArr.length);
        System.arraycopy(rightGainArr, 0, buildMs, 1 + 5, leftGainArr.length);
        // allLength keeps only its low 8 bits, so 300 is sent as 44.
        buildMs[1 + 9] = (byte) allLength;

        return buildMs;
    }

    @Override
    public void decode(byte[] buile) {
        this.len = buile[0];
        this.attr = buile[1];
        // Reads the float bits from the same offsets encode writes them to and turns them back
        // into a float with Float.intBitsToFloat.
        leftGain = Float.intBitsToFloat(HexHelper.bytes2IntLittle(buile, 2));
        rightGain = Float.intBitsToFloat(HexHelper.bytes2IntLittle(buile, 6));
        // Read signed: a byte 0xC8 decodes as -56, not 200.
        allLength = buile[1 + 9];

    }

    public EqTopBean() {
        super();
    }

    public EqTopBean(int allLength, float leftGain, float rightGain) {
        super();
        this.attr = 1;
        this.allLength = allLength;
        this.leftGain = leftGain;
        this.rightGain = rightGain;
    }


    public float getLeftGain() {
        return leftGain;
    }

    public float getRightGain() {
        return rightGain;
    }

    public int getAllLength() {
        return allLength;
    }
}
