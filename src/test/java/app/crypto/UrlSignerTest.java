/*
 * Checks that signHmacSha1 takes the text first and the key second, and returns the HMAC-SHA1
 * digest Base64-encoded and then URL-encoded, so the Base64 padding arrives percent-escaped.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlSignerTest {

    @Test
    public void signsWithHmacSha1ThenBase64ThenUrlEncoding() throws Exception {
        // RFC 2104 style vector: HMAC-SHA1("key", text) = de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9
        assertEquals("3nybhbi3iqa8ino29wqQcBydtNk%3D",
                UrlSigner.signHmacSha1("The quick brown fox jumps over the lazy dog", "key"));
    }
}
