/*
 * Decodes the voice-assistant setting from the status byte at index 2 of an attribute record;
 * encoding yields an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class AssistantTypeBean extends AttrBean {

    public static final int TYPE_CLOSE = 0x00;
    public static final int TYPE_APP = 0x01;
    public static final int TYPE_SYS = 0x02;
    private AssistantType type;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] data) {
        this.len = data[0];
        // Only 0x01 maps to App; every other value, including 0x00 and 0x02, maps to System.
        switch (data[2] & 0xff){
            case 0x01:
                type = AssistantType.App;
                break;
            default:
                type = AssistantType.System;
                break;
        }
    }

    public AssistantType getType() {
        return type;
    }

    public void setType(AssistantType type) {
        this.type = type;
    }
}
