/*
 * Encodes and decodes an on/off flag in the frame [2, attr, 1 or 0]; no constructor here assigns
 * attr, and encode writes it as it stands.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class Hfp8KAttrBean extends AttrBean {
    boolean enable;

    @Override
    public byte[] encode() {
        int length = 2;
        this.len = length;

        //length + attr + 命令长度
        byte[] buildMs = new byte[length + 1];

        buildMs[0] = (byte) (length & 0xff);
        buildMs[1] = (byte) attr;
        buildMs[1 + 1] = (byte) (enable ? 1 : 0);

        return buildMs;
    }

    @Override
    public void decode(byte[] buile) {
        // Reads byte 2 signed, so 0x01 gives true but 0xFF, which is -1, gives false.
        this.enable = buile[1 + 1] > 0;
    }


    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
