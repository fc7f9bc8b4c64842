/*
 * Reads a count from the frame's second byte; encoding yields an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class PhoneEndBean extends AttrBean {

    private int count;

    @Override
    public void decode(byte[] bytes) {

        len = bytes[0];
        // The byte is signed, so values from 0x80 up come out negative.
        count = bytes[1];

    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public PhoneEndBean() {
    }

    public int getCount() {
        return this.count;
    }
}
