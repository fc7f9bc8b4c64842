/*
 * Reads an error code through NumberBean decoding and maps it to a reason enum.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class OfflineDataErrorBean extends NumberBean {

    public OfflineDataErrorType getErrorType() {
        // Uses num as set by NumberBean.decode; before any decode, num is 0 and gives NONE.
        return OfflineDataErrorType.convert(num);
    }

    @Keep
    public enum OfflineDataErrorType {

        MASTER_CHANGE(1, "主副耳切换"),
        CALL_COMEING(2, "电话打断"),
        NONE(0, "未知");

        public int code;
        public String name;

        OfflineDataErrorType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public static OfflineDataErrorType convert(int num) {
            switch (num) {
                case 1:
                    return MASTER_CHANGE;
                case 2:
                    return CALL_COMEING;
                case 0:
                // 0 and every code other than 1 or 2 map to NONE.
                default:
                    return NONE;

            }
        }

    }
}
