/*
 * Decodes one phone entry into a MAC, connection and ownership flags, and a name stripped of bytes
 * that do not survive text decoding; equality and hashing use the MAC alone.
 */
package com.garritia.bluetooth.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import settings.SettingsCache;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Objects;

/**
 * 手机
 */
@Keep
public class PhoneBean extends AttrBean {


    private String mac;
    private String name;
    private boolean isOwn;
    private boolean isConnect;

    @Override
    public void decode(byte[] bytes) {

        len = bytes[0];
        byte[] bytesTemp = new byte[6];
        // Bytes 2 to 7 hold the MAC, byte 8 the flags and bytes 9 onward the name, so a frame
        // shorter than 9 bytes fails.
        System.arraycopy(bytes,2,bytesTemp,0,6);
        mac = HexHelper.formatHexString(bytesTemp);

        // Low nibble 1 means connected and high nibble 1 means own, so 0x11 sets both flags and
        // 0x21 sets only connected.
        isConnect = (bytes[8] & 0x0f) == 1;
        isOwn = ((bytes[8] & 0xf0) >> 4) == 1;
        byte[] nameByte = new byte[bytes.length - 2 - 6 - 1];
        System.arraycopy(bytes,9,nameByte,0,bytes.length - 2 - 6 - 1);
        String nameHex = HexHelper.bytes2hex03(nameByte);

        // cut the name where a round trip through String changes the bytes
        String testName = new String(nameByte);
        // With the platform default charset, UTF-8 on Android, 41 42 E4 comes back as 41 42 EF BF
        // BD, so the cut keeps 41 42 and the name is "AB"; a round trip that matches throughout
        // keeps every byte.
        String nameHexTemp = HexHelper.bytes2hex03(testName.getBytes());
        int effectivelyIndex = nameHex.length();
        for (int i = 0; i < nameHex.length(); i ++) {
            if (i >= nameHexTemp.length()) {
                break;
            }
            if (nameHex.charAt(i) != nameHexTemp.charAt(i)) {
                effectivelyIndex = i;
                break;
            }
        }


        nameHex = nameHex.substring(0, effectivelyIndex);
        name = new String( HexHelper.hexStringToByte(nameHex));
    }

    public String getShowMac() {
        if (TextUtils.isEmpty(mac)) {
            return mac;
        }
        if (mac.length() == 12) {
            // Reverses the byte order for display, so "112233445566" shows as "66:55:44:33:22:11";
            // MACs of any other length are returned unchanged.
            return mac.substring(10, 12) + ":" + mac.substring(8, 10) + ":" + mac.substring(6, 8) + ":" + mac.substring(4, 6) + ":" + mac.substring(2, 4) + ":" + mac.substring(0, 2);
        }
        return mac;
    }

    public String getSendMac() {
        return mac;
    }

    public String getName() {
        // decode must run first, because name stays null until then.
        return name.trim();
    }

    public boolean isConnect() {
        return isConnect;
    }

    public boolean isOwn() {

        // A set own flag wins; otherwise the MAC saved in SettingsCache decides, and an empty
        // saved value means not own.
        if (isOwn) {
            return true;
        }

        String macConntected = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_MAC");
        if (TextUtils.isEmpty(macConntected)) {
            return false;
        }
        return macConntected.equals(getSendMac());
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // 无MAC时视为不相同
        if (TextUtils.isEmpty(mac)) {
            return false;
        }

        PhoneBean phoneBean = (PhoneBean) o;
        if (TextUtils.isEmpty(phoneBean.mac)) {
            return false;
        }

        return Objects.equals(mac, phoneBean.mac);
    }

    @Override
    public int hashCode() {
        // Equal beans always share a MAC, so hashing the MAC alone keeps hashCode consistent with
        // equals.
        return Objects.hashCode(mac);
    }
}
