/*
 * Encrypts and decrypts byte arrays with AES in ECB mode and PKCS7 padding through the "BC"
 * provider; the first argument is the raw key and the second the data. Both methods catch every
 * failure, log it at debug level and return null, so callers must check for null.
 */
package tws.iflytek.headset.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import log.AppLogger;

public class SecureUtil {
    public static String TAG = "SecureUtil";

    /**
     * The key length must suit AES (16, 24 or 32 bytes); otherwise init throws and null is
     * returned.
     */
    public static byte[] decrypt(byte[] bytes, byte[] bytes1) {
        byte[] bytes2 = null;
        try {
            SecretKey secretKey = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            bytes2 = cipher.doFinal(bytes1);
        } catch (Exception ex) {
            AppLogger.logDebugThrowable(TAG, "error: ", ex);
        }
        return bytes2;
    }

    public static byte[] encrypt(byte[] bytes, byte[] bytes1) {
        byte[] bytes2 = null;
        try {
            SecretKey secretKey = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            bytes2 = cipher.doFinal(bytes1);
        } catch (Exception ex) {
            AppLogger.logDebugThrowable(TAG, "error: ", ex);
        }
        return bytes2;
    }
}
