/*
 * Converts between strings and byte arrays in a given charset, with UTF-8 shortcuts; a null input
 * gives null in both directions instead of an exception.
 */
package encoding;

import com.google.common.base.Charsets;

import java.nio.charset.Charset;

public class CharsetUtils {
  public static byte[] toBytes(String str, Charset charset) {
    if (str == null) {
      return null;
    }
    return str.getBytes(charset);
  }

  public static byte[] toBytesUtf8(String str) {
    return toBytes(str, Charsets.UTF_8);
  }

  public static String fromBytes(byte[] bytes, Charset charset) {
    return bytes == null ? null : new String(bytes, charset);
  }

  public static String fromBytesUtf8(byte[] bytes) {
    return fromBytes(bytes, Charsets.UTF_8);
  }
}
