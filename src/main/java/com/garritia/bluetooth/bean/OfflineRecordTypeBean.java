/*
 * Decodes which kind of offline recording a frame describes; getDev and getType return the same
 * value.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class OfflineRecordTypeBean extends AttrBean {

    @Override
    public byte[] encode() {
        return new byte[]{};
    }

    private OfflineType dev;

    @Override
    public void decode(byte[] bytes) {
        len = bytes[0];
        byte s = bytes[2];
        // A byte other than 0x00 or 0x01 leaves dev unchanged, which is null on a new bean.
        if (s == 0x00) {
            this.dev = OfflineType.CALL;
        } else if (s == 0x01) {
            this.dev = OfflineType.MIC_FAR;
        }
    }

    public OfflineType getDev() {
        return dev;
    }

    public OfflineType getType() {
        return dev;
    }
}
