/*
 * Decodes a frame whose payload is a MAC address, keeping the raw bytes, their hex string and a
 * ThingsType.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

@Keep
public class MacAttrBean extends AttrBean {
    String mac;
    ThingsType thingsType;
    byte[] data;

    @Override
    public byte[] encode() {
        return new byte[]{};
    }

    @Override
    public void decode(byte[] bytes) {
        // Copies every byte from index 2 to the end, without using bytes[0] as a bound.
        data = Arrays.copyOfRange(bytes,2,bytes.length);
        mac = HexHelper.encodeHexStr(data, true);
        // Uses the inherited attr, which this decode does not read from bytes[1].
        thingsType = ThingsType.convert(attr);
    }

    public byte[] getData() {
        return data;
    }

    public ThingsType getThingsType() {
        return thingsType;
    }

    public String getMac() {
        return mac;
    }
}
