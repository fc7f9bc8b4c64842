/*
 * Decodes which noise-control modes the device offers into three flags, one payload byte per mode,
 * where only 0x01 counts as true.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class AncSettingBean extends AttrBean {

    boolean NoiseReduction;
    boolean Transparent;
    boolean Close;

    @Override
    public void decode(byte[] data) {
        byte dataLen = data[0];
        this.len = dataLen;
        // The length byte counts the attribute byte plus the payload, so the payload is dataLen -
        // 1 bytes starting after the head; e.g. dataLen 4 copies bytes 2 to 4. A length byte of 0
        // makes the array size negative and throws.
        byte[] dataBuffer = new byte[dataLen - 1];
        System.arraycopy(data, AttrBean.HeadLength, dataBuffer, 0, dataLen - 1);
        // Any payload size other than three leaves all flags untouched, so they stay false on a
        // fresh bean.
        if (dataBuffer.length != 3) {
            return;
        }
        NoiseReduction = dataBuffer[0] == 0x01;
        Transparent = dataBuffer[1] == 0x01;
        Close = dataBuffer[2] == 0x01;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public boolean isNoiseReduction() {
        return NoiseReduction;
    }

    public boolean isTransparent() {
        return Transparent;
    }

    public boolean isClose() {
        return Close;
    }
}
