/*
 * Reads a drop-size count from a received attribute frame; encode returns an empty array, so the
 * bean is only read.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DialogAudioDropSizeAttrBean extends AttrBean {

    private int dropSize;

    public DialogAudioDropSizeAttrBean() {
        super();
        this.attr = AttrType.DialogAudioDropSize.val;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] buile) {
        // Frames shorter than 6 bytes leave dropSize unchanged.
        if (buile.length < 6) return;
        for (int i = 0; i < 4; i++) {
            // Bytes 2..5 are little-endian, so 2C 01 00 00 adds 44 + 256 = 300.
            this.dropSize += (buile[i + 2] & 0xff) << (i * 8);
        }
    }

    public int getDropSize() {
        return dropSize;
    }
}
