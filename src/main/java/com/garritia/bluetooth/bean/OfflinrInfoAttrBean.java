/*
 * Groups decoders for offline storage: three NumberBean subclasses with no members of their own,
 * and a bean that turns three payload bytes into hex flash id text.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class OfflinrInfoAttrBean {

    public static class OfflineSurplusBean extends NumberBean{

    }

    public static class OfflineTotalSpaceBean extends NumberBean{

    }

    public static class OfflineSizeBean extends NumberBean{

    }

    public static class OfflineFlashIdBean extends AttrBean{
        private String flashId;
        @Override
        public void decode(byte[] bytes) {
            len = bytes[0];
            // Length 4 counts the attribute byte plus three id bytes; 0xC8 0x40 0x15 gives
            // "C84015", and any other length gives "err".
            if (len == 4) {
                flashId = String.format("%02X%02X%02X", bytes[2], bytes[3], bytes[4]);
            } else {
                flashId = "err";
            }
        }

        public String getFlashId() {
            return flashId;
        }

        @Override
        public byte[] encode() {
            return new byte[0];
        }
    }

}
