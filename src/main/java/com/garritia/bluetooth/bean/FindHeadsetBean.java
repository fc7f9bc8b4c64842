/*
 * Decodes which earbud a find-headset frame refers to; StartFindHeadsetBean and
 * StopFindHeadsetBean reuse this decoding unchanged as separate types.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FindHeadsetBean extends AttrBean {

    DevSNType type;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] buile) {
        int length = buile[0];
        len = length;
        // A length below 1, fewer bytes than length + 1, or a frame under 3 bytes returns early
        // and leaves type null.
        if (length < 1 || length + 1 > buile.length || buile.length < 1 + 1 + 1) return;
        byte[] snBytes = new byte[length - 1];
        System.arraycopy(buile, 1 + 1, snBytes, 0, length - 1);

        // 0 at index 2 means RIGHT; any nonzero byte means LEFT.
        if ((buile[1 + 1] & 0xff) == 0) {
            this.type = DevSNType.RIGHT;
        } else {
            this.type = DevSNType.LEFT;
        }
    }

    public DevSNType getType() {
        return type;
    }

    public static class StartFindHeadsetBean extends FindHeadsetBean {
    }

    public static class StopFindHeadsetBean extends FindHeadsetBean {
    }
}
