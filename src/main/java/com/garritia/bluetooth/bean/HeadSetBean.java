/*
 * Decodes which earbud a frame refers to; getName and getDev both return that same value.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class HeadSetBean extends AttrBean {

    private DevSNType dev;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] buile) {
        this.len = buile[0];
        // Byte 2 is read signed: 0 gives RIGHT, 1 gives LEFT, and anything else, including 0xFF
        // (-1), gives UNKNOWN.
        int devType = buile[1 + 1];
        if (devType == 0) {
            dev = DevSNType.RIGHT;
        } else if (devType == 1) {
            dev = DevSNType.LEFT;
        } else {
            dev = DevSNType.UNKNOWN;
        }

    }

    public DevSNType getDev() {
        return dev;
    }

    public DevSNType getName() {
        return dev;
    }
}
