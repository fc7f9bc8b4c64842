/*
 * Encodes to and decodes from a single line of text through android.util.Base64 with the NO_WRAP
 * flag.
 */
package tws.iflytek.headset.utils;

import android.util.Base64;

/** Base64 without line breaks. */
public class Base64Utils {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
