/*
 * Holds a firmware version attribute. decode keeps the bytes after the two header bytes as a hex
 * string and classifies the version by the attr field, and getVersion then turns that string into
 * dotted text.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

@Keep
public class UpdateVersionAttrBean extends AttrBean {

    byte[] data;
    String version;
    UpdateVersionType thingsType;

    /**
     * attr must already be set before this runs, because it is read here but never assigned. value
     * needs at least two bytes or copyOfRange throws.
     */
    public void decode(byte[] value) {
        this.data = Arrays.copyOfRange(value, 2, value.length);
        this.version = HexHelper.encodeHexStr(data, true);
        this.thingsType = UpdateVersionType.convert(attr);
    }

    public String getVersion() {
        if (version.startsWith("ffff")) {
            return "";
        }
        if (version.length() == 8) {
            return Integer.parseInt(version.substring(0, 2), 16) + "." +
                    Integer.parseInt(version.substring(2, 4), 16) + "." +
                    Integer.parseInt(version.substring(4, 6), 16) + "." +
                    Integer.parseInt(version.substring(6, 8), 16)
                    ;
        } else {
            return version;
        }
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public UpdateVersionType getThingsType() {
        return thingsType;
    }
}
