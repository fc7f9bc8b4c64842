/*
 * Keeps a device address from an attribute frame, both as raw bytes and as the hex string
 * HexHelper builds, plus a thingsType derived from attr; encode returns an empty array.
 */
package tws.iflytek.star.bean;

import ext.lib.bus.api.event.EventData;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

/**
 * MAC地址
 */
public class MacAttrBean extends AttrBean implements EventData {
    public byte[] data;
    public String mac;
    public ThingsType thingsType;

    @Override
    public void decode(byte[] data) {
        // Copies everything after the length and attr bytes up to the array end; the length byte
        // is not used.
        this.data = Arrays.copyOfRange(data, 2, data.length);
        mac = HexHelper.encodeHexStr(this.data, true);
        thingsType = ThingsType.convert(attr);
    }

    public byte[] getData() {
        return data;
    }

    public String getMac() {
        return mac;
    }

    public ThingsType getThingsType() {
        return thingsType;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }
}
