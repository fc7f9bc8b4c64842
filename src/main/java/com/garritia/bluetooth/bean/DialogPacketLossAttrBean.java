/*
 * Reads a packet-loss value from a received attribute frame; encoding is not supported.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

//丢包率
@Keep
public class DialogPacketLossAttrBean extends AttrBean {

    private int packetLoss;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] buile) {
        this.len = buile[0];
        if (this.len < 0 || this.len >= buile.length) return;
        // Takes the byte at index len, the end of a frame of len + 1 bytes, as a magnitude: 0xFB
        // (-5 signed) yields 5.
        packetLoss = Math.abs(buile[this.len]);
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public void setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
    }
}
