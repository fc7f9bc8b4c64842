package app.crypto;

import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class for generating HMAC-SHA1 signatures.
 * 
 * - HMAC-SHA1 with the given key
 * - Signature is Base64-encoded and URL-encoded
 */
public class UrlSigner {

    /**
     * Generate HMAC-SHA1 signature for the given data.
     * 
     * @param data The data to sign
     * @param key The secret key
     * @return URL-encoded Base64 signature
     */
    public static String signHmacSha1(String data, String key) throws Exception {
        // Key and data are both taken as UTF-8 bytes. This throws if the platform has no HmacSHA1.
        Mac mac = Mac.getInstance("HmacSHA1");
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1");
        mac.init(keySpec);
        
        byte[] signBytes = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 text on one line, so no line breaks end up in the URL-encoded
        // signature.
        String signBase64 = Base64.encodeToString(signBytes, Base64.NO_WRAP);
        
        // URL-encode the Base64 signature
        return URLEncoder.encode(signBase64, "UTF-8");
    }
}
