/*
 * Keeps the payload after the two header bytes as a hex string and turns an eight-character one
 * into four dotted numbers.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

@Keep
public class VoiceCtrlVersionBean extends AttrBean {
    byte[] data;
    String version;


    public void decode(byte[] value) {
        this.data = Arrays.copyOfRange(value, 2, value.length);
        this.version = HexHelper.encodeHexStr(data, true);
    }

    public String getVersion() {
        if (version != null && version.length() == 8) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < version.length(); ) {
                String subStr = version.substring(i, i += 2);
                try {
                    stringBuilder.append(Integer.parseInt(subStr));
                } catch (NumberFormatException e) {
                    stringBuilder.append("0");
                }
                if (i != version.length()) {
                    stringBuilder.append(".");
                }
            }
            return stringBuilder.toString();
        }
        // Any other length, or a null version, is returned unformatted.
        return version;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }
}
