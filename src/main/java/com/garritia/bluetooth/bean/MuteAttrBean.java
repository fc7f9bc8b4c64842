/*
 * Decodes a one-byte mute state, and only a value of 1 counts as muted.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep

public class MuteAttrBean extends AttrBean {

    public MuteAttrBean() {
        this.attr  = AttrType.DialogPhoneNum.val;
    }

    private int state;

    @Override
    public byte[] encode() {
        return new byte[]{};
    }

    @Override
    public void decode(byte[] bytes) {
        len = bytes[0];
        // Masks the byte to 0..255, so only 0x01 gives 1; it reads bytes[2] no matter what len
        // holds.
        state = bytes[2] & 0xFF;
    }

    public boolean isMute() {
        return state == 1;
    }
}
