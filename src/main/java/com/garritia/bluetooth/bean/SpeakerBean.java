/*
 * Decodes a speaker entry into a type taken from the first payload byte and a MAC taken from the
 * next six, offered raw for sending and byte-reversed with colons for display.
 */
package com.garritia.bluetooth.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

/**
 * 扬声器
 */
@Keep
public class SpeakerBean extends AttrBean {

    private SpeakerType speakerType;
    private String mac;

    @Override
    public void decode(byte[] bytes) {
        len = bytes[0];
        int typeValue = bytes[2] & 0xff;
        // The byte is masked to the range 0 to 255 before SpeakerType.convert sees it.
        speakerType = SpeakerType.convert(typeValue);

        byte[] bytesTemp = new byte[6];
        // The MAC bytes sit at indexes 3 to 8, so the frame needs at least 9 bytes.
        System.arraycopy(bytes,3,bytesTemp,0,6);

        mac = HexHelper.formatHexString(bytesTemp);
    }


    public String getSendMac() {
        return mac;
    }

    public SpeakerType getSpeakerType() {
        return speakerType;
    }

    public String getShowMac() {
        if (TextUtils.isEmpty(mac)) {
            return mac;
        }
        if (mac.length() == 12) {
            // Reverses the byte pairs for display, so "A1B2C3D4E5F6" shows as "F6:E5:D4:C3:B2:A1".
            return mac.substring(10, 12) + ":" + mac.substring(8, 10) + ":" + mac.substring(6, 8) + ":" + mac.substring(4, 6) + ":" + mac.substring(2, 4) + ":" + mac.substring(0, 2);
        }
        return mac;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }
}
