/*
 * Decodes a three-byte attribute into a voice assistant activation type. The second constructor
 * sets the type directly, and encode returns an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import tws.iflytek.star.bean.VoiceAssistantActiveType;

@Keep
public class VoiceAssistantActiveAttrBean extends AttrBean {
    private VoiceAssistantActiveType type;

    public VoiceAssistantActiveAttrBean() {
    }

    public VoiceAssistantActiveAttrBean(VoiceAssistantActiveType type) {
        this.type = type;
    }

    @Override
    public void decode(byte[] value) {
        // value needs at least three bytes: length, attribute id, then the type byte read as an
        // unsigned 0 to 255 value.
        len = value[0];
        attr = value[1];
        int typeByte = value[2] & 0xFF;
        this.type = VoiceAssistantActiveType.convert(typeByte);
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public VoiceAssistantActiveType getType() {
        return type;
    }
}
