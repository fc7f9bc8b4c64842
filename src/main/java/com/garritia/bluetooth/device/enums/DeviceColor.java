/*
 * Names the device color codes 0 to 9 and turns a code back into its color.
 */
package com.garritia.bluetooth.device.enums;

import androidx.annotation.Keep;

/**
 * 说明：设备颜色
 *
 */
@Keep
public enum DeviceColor {
    BLACK(0),
    WHITE(1),
    GOLDEN(2),
    GRAY(3),
    SILVER(4),
    BLUE(5),
    STAR(6),
    GREEN(7),
    CYAN(8),
    PURPLE(9);

    private int value;

    DeviceColor(int value) {
        this.value = value;
    }

    public static DeviceColor convert(int type) {
        for (DeviceColor value : values()) {
            if (value.value == type) {
                return value;
            }
        }
        // A code outside 0 to 9 matches no constant and falls back to BLACK, so convert never
        // returns null.
        return BLACK;
    }
}
