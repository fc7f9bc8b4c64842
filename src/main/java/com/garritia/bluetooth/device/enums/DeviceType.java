/*
 * Names the numeric type codes that pick a device class. getType exposes each code to the factory
 * and callers.
 */
package com.garritia.bluetooth.device.enums;

import androidx.annotation.Keep;

/**
 * 说明： 设备类型
 *
 */
@Keep
public enum DeviceType {
    BUDS(0x01),
    LITE(0x02),
    PRO(0x03),
    AIR(0x04),
    NANO_PLUS(0x05),
    NANO(0x06),
    BUDS2(0x07),
    PRO2(0x08),
    PRO3(0x09),
    AIR2(0x1AFC),
    FREE_TALKIE(0x1bbd),
    UNKNOWN(0x3F940AA);

    private final int type;

    DeviceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
