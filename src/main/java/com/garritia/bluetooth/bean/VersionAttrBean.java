/*
 * Holds a device version attribute. decode keeps the payload after the two header bytes as a hex
 * string and picks the earbud from attr. The getters read a 16-character string, taking its second
 * byte as a product number and its last four bytes as the version parts. product is filled in only
 * as a side effect of getVersion.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

@Keep
public class VersionAttrBean extends AttrBean {

    byte[] data;
    String version;
    ThingsType thingsType;

    /**
     * Stays 0 until getVersion runs on a 16-character version, so getProduct returns 0 before
     * that.
     */
    int product;

    /**
     * attr must be set before decode because it picks the earbud here, and value needs at least
     * two bytes.
     */
    public void decode(byte[] value) {
        this.data = Arrays.copyOfRange(value, 2, value.length);
        this.version = HexHelper.encodeHexStr(data, true);
        this.thingsType = ThingsType.convert(attr);
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Returns the last four bytes as raw hex pairs, so "0001000001020a03" gives "01.02.0a.03".
     */
    public String get16Version() {
        if (version.startsWith("ffff")) {
            return "";
        }
        if (version.length() == 16) {
            return version.substring(8, 10) + "." +
                    version.substring(10, 12) + "." +
                    version.substring(12, 14) + "." +
                    version.substring(14, 16);
        } else {
            return version;
        }
    }

    public String getVersion() {
        if (version.startsWith("ffff")) {
            return "";
        }
        if (version.length() == 16) {
            product = Integer.parseInt(version.substring(2, 4), 16);
            // 部分产品的版本字节为字符编码
            if (attr == 4&&product<4) {
                return (char)Integer.parseInt(version.substring(8, 10), 16) + "." +
                        (char)Integer.parseInt(version.substring(10, 12), 16) + "." +
                        (char)Integer.parseInt(version.substring(12, 14), 16) + "." +
                        (char)Integer.parseInt(version.substring(14, 16), 16);
            }else  if (attr == 4&&product>=7) {
                return (char)Integer.parseInt(version.substring(8, 10), 16) + "." +
                        (char)Integer.parseInt(version.substring(10, 12), 16) + "." +
                        (char)Integer.parseInt(version.substring(12, 14), 16) + "." +
                        (char)Integer.parseInt(version.substring(14, 16), 16);
            }
            return Integer.parseInt(version.substring(8, 10), 16) + "." +
                    Integer.parseInt(version.substring(10, 12), 16) + "." +
                    Integer.parseInt(version.substring(12, 14), 16) + "." +
                    Integer.parseInt(version.substring(14, 16), 16);
        } else {
            return version;
        }
    }

    /**
     * Returns the unformatted hex string, without the "ffff" check.
     */
    public String getOriginalVersion() {return version;}

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public ThingsType getThingsType() {
        return thingsType;
    }

    public int getProduct() {
        return product;
    }

}
