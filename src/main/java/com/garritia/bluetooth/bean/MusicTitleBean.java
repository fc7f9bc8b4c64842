/*
 * Decodes a music title from a length-prefixed frame and cuts it off where the raw bytes stop
 * surviving a round trip through a String.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

@Keep
public class MusicTitleBean extends AttrBean {

    String title;

    @Override
    public byte[] encode() {
        return new byte[]{};
    }

    @Override
    public void decode(byte[] bytes) {
        len = bytes[0];
        // Copies at most len-1 value bytes and never reads past the end of bytes.
        byte[] vals = new byte[Math.max(0, Math.min(len - 1, bytes.length - 2))];
        if (vals.length > 0) {
            System.arraycopy(bytes, 2, vals, 0, vals.length);
        }
        // 进行乱码校验
        String oriHex = HexHelper.bytes2hex03(vals);
        // Bytes that are not valid text, such as a truncated multi-byte sequence, change when
        // decoded and re-encoded, so the two hex strings differ from that point on.
        String targetHex = HexHelper.bytes2hex03(new String(vals).getBytes());
        int length = oriHex.length();
        // length becomes the index of the first differing hex character; if targetHex is shorter
        // and matches up to its end, the full raw hex is kept.
        for (int i = 0; i < oriHex.length(); i++) {
            if (i < targetHex.length()) {
                if (oriHex.charAt(i) != targetHex.charAt(i)) {
                    length = i;
                    break;
                }
            }
        }

        title = new String(HexHelper.hexStringToByte(oriHex.substring(0, length)));
    }

    public String getTitle() {
        return title;
    }
}
