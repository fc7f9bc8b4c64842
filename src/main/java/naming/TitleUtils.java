/*
 * Builds display and file names. nextMergedTitle derives the title for a merged record from the
 * localized merge word. sanitizeFileName strips path-unsafe characters and shortens long names.
 */
package naming;

import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class TitleUtils {
  // 生成合并后的标题：追加合并字样，或递增其后的序号
  public static String nextMergedTitle(String originTitle) {
    String mergeText = AndroidUtil.getString(R.string.merge);
    if (TextUtils.isEmpty(originTitle)) {
      return mergeText + "2";
    }
    // Only the last occurrence of the merge word matters. With merge word M: an empty title gives
    // M2, A gives AM, AM gives AM2, AM2 gives AM3, and AMx gives AMxM.
    int index = originTitle.lastIndexOf(mergeText);
    if (index < 0) {
      return originTitle + mergeText;
    }
    String tail = originTitle.substring(index + mergeText.length());
    if (tail.isEmpty()) {
      return originTitle + "2";
    }
    if (tail.matches("\\d+")) {
      // A digit tail of any length is counted on. Leading zeros are dropped, so a tail of "07"
      // becomes "8".
      BigInteger value = new BigInteger(tail);
      return originTitle.substring(0, index) + mergeText + value.add(BigInteger.ONE);
    }
    return originTitle + mergeText;
  }

  public static String sanitizeFileName(String fileName) {
    if (fileName == null) {
      return "";
    }

    // 1. 移除文件名中的特殊符号
    String sanitized = fileName.replace("*", "")
        .replace(":", "")
        .replace("/", "")
        .replace("\\", "")
        .replace("\0", ""); // 空字符

    // 2. 检查字节数是否超过 30 字节
    if (sanitized.getBytes(StandardCharsets.UTF_8).length <= 30) {
      return sanitized;
    }

    // 3. 字节数超过 30，需要截取
    StringBuilder result = new StringBuilder();
    int totalBytes = 0;
    // Reached only above 30 UTF-8 bytes. Each code point then counts 1 if it is one byte in UTF-8
    // and 2 otherwise, up to 72 units. For example, 50 three-byte characters (150 bytes) keep
    // their first 36, and 40 ASCII letters keep all 40. Whole code points are appended, so
    // surrogate pairs are never split.
    for (int i = 0; i < sanitized.length(); ) {
      int codePoint = sanitized.codePointAt(i);
      String charStr = new String(Character.toChars(codePoint));
      int charByteLength = charStr.getBytes(StandardCharsets.UTF_8).length;

      // 计算当前字符加入后的总字节数
      int efl = 1;
      if(charByteLength > 1){
        efl = 2;
      }
      int newTotalBytes = totalBytes + efl; // 全角字符算2个，半角字符算1个

      if (newTotalBytes > 72) {
        break; // 超过 72 英文字符，停止添加
      }

      result.appendCodePoint(codePoint);
      totalBytes = newTotalBytes;
      i += Character.charCount(codePoint);
    }

    return result.toString();
  }
}
