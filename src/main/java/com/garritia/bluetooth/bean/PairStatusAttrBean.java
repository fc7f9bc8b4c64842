/*
 * Reads one flag from the payload byte; encoding returns null.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class PairStatusAttrBean extends AttrBean {

    boolean notHaveUnPairEarbuds;

    @Override
    public void decode(byte[] bytes) {
        // The byte is signed, so 0x01 to 0x7F give true, while 0x00 and 0x80 to 0xFF give false.
        notHaveUnPairEarbuds = bytes[2] > 0;
    }

    @Override
    public byte[] encode() {
        return null;
    }

    public PairStatusAttrBean() {
    }

    public boolean isNotHaveUnPairEarbuds() {
        return this.notHaveUnPairEarbuds;
    }

}
