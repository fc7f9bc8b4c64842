/*
 * Static text helpers: MD5 and byte-to-hex conversion, day distances and duration or date
 * formatting, per-language character filtering and detection, case-insensitive substring search
 * that returns counts, offsets or on-screen y positions, phone number formatting, fixed-length
 * splitting, URL encoding and lookups in arrays and lists. The methods do not call one another
 * except getStrList, which cuts its pieces with substring. The only shared state is the static
 * date formatter used by getFormatDateTime and the millisecond constants used by
 * getFormatDuration.
 */
package tws.iflytek.permission.utils;

import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import log.AppLogger;

/**
 * 字符串类
 */
public class StringUtils {

    private static final String TAG = "StringUtils";

    /**
     * Milliseconds per hour, minute and second, used by getFormatDuration.
     */
    static int HOUR = 3600000;
    static int MINUTE = 60000;
    static int SECOND = 1000;

    /**
     * One formatter shared by all getFormatDateTime calls, fixed to the default locale when the
     * class loads.
     */
    private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static final String EMPTY = "";

    public static final String MD5(String str) {
        char[] md5String = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            // A null str throws here and is caught, so the method returns EMPTY; getBytes uses the
            // platform default charset.
            byte[] btInput = str.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            char[] strChar = new char[md.length * 2];
            int k = 0;
            for (byte byteValue : md) { // 从第一个字节开始，对 MD5 的每一个字节
                // 转换成 16 进制字符的转换
                strChar[k++] = md5String[byteValue >>> 4 & 0xf];
                //取出最后四位
                strChar[k++] = md5String[byteValue & 0xf];
            }
            return new String(strChar);
        } catch (Exception e) {
            return EMPTY;
        }
    }

    /**
     * byte数组转换为16进制字符串
     *
     * @param src byte数组
     * @return 16进制字符串
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input returns null, not an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }

        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);

            // Pads single-digit values so every byte takes two characters: 0x0A becomes "0a", and
            // -1 masked to 255 becomes "ff".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }

            stringBuilder.append(hv);
        }

        return stringBuilder.toString();
    }

    public static int calDatesDistance(String nextDate, String previousDate) {
        // Gives nextDate minus previousDate in days, so a later date nine days on, given first,
        // yields 9 and the reverse order yields -9; if either date fails to parse, -1 is returned.
        int betweenDate = -1;
        try {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(nextDate));
            long time1 = cal.getTimeInMillis();

            cal.setTime(sdf.parse(previousDate));
            long time2 = cal.getTimeInMillis();
            // Rounds to the nearest whole day, so a daylight-saving shift of an hour does not change the count.
            long between_days = Math.round((time1 - time2) / (1000.0 * 3600 * 24));
            betweenDate = Integer.parseInt(String.valueOf(between_days));
        } catch (ParseException e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        }
        return betweenDate;
    }

    public static boolean containArabic(String content) {
        // True if any character lies in the Arabic block U+0600 to U+06FF.
        Pattern p = Pattern.compile("[\\u0600-\\u06FF]+");
        return p.matcher(content).find();
    }

    public static String filterContent(String language, String content) {
        if (content == null || content.isEmpty()) {
            return "";
        }
        String cleanContent = content;
        // Only "cn" and "en" are filtered; any other language returns the content unchanged.
        if ("cn".equals(language)) {
            // 保留中文汉字、数字、常用标点（. , ¥ ￥ €），去掉其他特殊字符
            // 去掉无意义标点 （主要是全角标点）
            cleanContent = cleanContent.replaceAll("[^\\u4e00-\\u9fa50-9.,¥$€\\u3000-\\u303F\\uff00-\\uffef]", "");
            // Collapses a run of punctuation to its first mark, e.g. "好！！。" becomes "好！", then the
            // next line strips punctuation and symbols from the start.
            cleanContent = cleanContent.replaceAll("([\\p{P}])[\\p{P}]+", "$1");
            cleanContent = cleanContent.replaceAll("^[\\p{P}\\p{S}]+", "");
        } else if ("en".equals(language)) {
            // 保留英文字符和常用标点（. , ¥ $ €），去掉其他特殊字符
            // 去掉无意义标点 （主要是全角标点）
            cleanContent = cleanContent.replaceAll("[^a-zA-Z0-9\\s_,.!?;:'\"@#%^&*\\-+=<>/\\\\|\\[\\]{}`~¥$€]", "");
            cleanContent = cleanContent.replaceAll("([\\p{P}])[\\p{P}]+", "$1");
            cleanContent = cleanContent.replaceAll("^[\\p{P}\\p{S}]+", "");
            // Removes whitespace before these marks, so "hi , there" becomes "hi, there".
            cleanContent = cleanContent.replaceAll("\\s+([.,!?;:'\"])", "$1");
        }
        return cleanContent;
    }

    public static String filterEdittext(String str) {
        // 只允许字母和数字和常见符号
        String regEx = "[^A-Za-z0-9\u4e00-\u9fa5 \\p{sc=Arabic}\\p{P}+~$`^=|<>～｀＄＾＋＝｜＜＞￥×]";
        // Each character outside the allowed set is replaced by a space rather than deleted, so
        // removed characters still separate words; a newline also becomes a space.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll(" ");
    }

    public static String filterEdittext2(String str) {
        // 只允许字母和数字和常见符号
        String regEx = "[^A-Za-z0-9\u4e00-\u9fa5 \\p{sc=Arabic}\\p{P}+~$`^=|<>～｀＄＾＋＝｜＜＞￥×\n]";
        // Same as filterEdittext except a newline is allowed and kept.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll(" ");
    }

    public static String filterFileName(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\"\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]";
        // Deletes every character listed in the class, ASCII and full-width punctuation alike,
        // with nothing put in their place.
        return str.replaceAll(regEx, "");
    }

    /**
     * 过滤标点与数字
     */
    public static String filterPunctString(String str) {
        if (str == null) {
            return null;
        }
        // 过滤数字
        str = str.replaceAll("[0-9\\s\\p{P}$￥£€]", "");

        return str;
    }

    /**
     * 过滤标点
     */
    public static String filterPunctStringWithNumber(String str) {
        if (str == null) {
            return null;
        }

        // 过滤标点
        str = str.replaceAll("[\\s\\p{P}$￥£€]", "");

        return str;
    }

    public static String filterString(String str) {
        // Drops bracketed segments that hold at least one character and no brackets inside:
        // "a[x]b[]" becomes "ab[]".
        String regEx = "[\\[][^\\[\\]]+[\\]]";
        return str.replaceAll(regEx, "");
    }

    /**
     * 去除电话号码中的空格
     */
    public static String formatPhoneNumber(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Strips spaces and hyphens, so "123-456 789" becomes "123456789"; null or empty input
            // comes back unchanged.
            String regEx = "[ -]";
            return str.replaceAll(regEx, "");
        }
        return str;
    }

    public static int fuzzySearch(String originStr, String key, int index) {
        int count = 0;
        if (TextUtils.isEmpty(originStr) || TextUtils.isEmpty(key)) {
            return count;
        }
        // Counts case-insensitive matches at or after index, overlapping ones included because the
        // search restarts one past each hit: ("aaa", "AA", 0) gives 2.
        int destStrIndex = index;
        final String nTarget = originStr.toUpperCase();
        final String nSearchFrom = key.toUpperCase();
        int ret = nTarget.indexOf(nSearchFrom, destStrIndex);
        while (ret != -1) {
            destStrIndex = ret + 1;
            ret = nTarget.indexOf(nSearchFrom, destStrIndex);
            count++;
        }
        return count;
    }

    /**
     * 数据模糊匹配
     */
    public static List<Integer[]> fuzzySearch(String originStr, String key, int selectedIndex, int resultIndex, int selectCount, Consumer<Integer[]> selectCallback) {
        List<Integer[]> sizes = new ArrayList<>();
        // Empty text or key, or a key longer than the text, gives an empty list without searching.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(originStr) || key.length() > originStr.length()) {
            AppLogger.logDebug(TAG, "fuzzySearch: text=" + originStr + ", pattern=" + key + ", text is empty or length error,no need search return ");
            return sizes;
        }
        AppLogger.logDebug(TAG, "fuzzySearch: text=" + originStr + ", pattern=" + key + ", offset=" + selectedIndex + ", offsetCount=" + resultIndex + ", selectCount=" + selectCount);
        int destStrIndex = 0;
        int keyLength = key.length();
        final String nSearchFrom = key.toUpperCase();
        final String nTarget = originStr.toUpperCase();
        int ret;
        do {
            ret = nTarget.indexOf(nSearchFrom, destStrIndex);
            AppLogger.logDebug(TAG, "fuzzySearch: index=" + ret);
            if (ret != -1) {
                // Each hit becomes a half-open [start, end) pair shifted by selectedIndex, and
                // resultIndex numbers hits from its starting value; the callback gets the hit
                // whose number equals selectCount. Example: text "abAB", key "ab", selectedIndex
                // 10, resultIndex 3, selectCount 4 gives [10,12] and [12,14], and the callback
                // receives [12,14].
                int start = ret + selectedIndex;
                int end = ret + keyLength + selectedIndex;
                sizes.add(new Integer[]{start, end});
                destStrIndex = ret + 1;
                if (resultIndex == selectCount && selectCallback != null) {
                    selectCallback.accept(new Integer[]{start, end});
                }
                resultIndex++;
            }
        } while (ret != -1);
        AppLogger.logDebug(TAG, "fuzzySearch: result.size=" + sizes.size());
        return sizes;
    }

    /**
     * 将毫秒时间格式化为标准时间
     */
    public static String getFormatDuration(long milliseconds) {
        // Fields are not zero-padded: 3723000 ms gives "1:2:3"; hours are not capped at 24.
        return milliseconds / HOUR + ":" + milliseconds % HOUR / MINUTE + ":" + milliseconds % MINUTE / SECOND;
    }

    /**
     * 产生指定长度的随机字符串
     *
     * @param length 字符串长度
     */
    public static String getRandomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        // Each character is drawn from the 26 lowercase letters and 10 digits; a length of zero or
        // less gives an empty string.
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 找到关键字在textview 中的所有位置
     */
    public static List<Float> getSearchYs(TextView content, CharSequence key) {
        List<Float> results = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            return results;
        }
        // The view must already be laid out, since this layout is dereferenced for every match
        // found.
        Layout layout = content.getLayout();
        Rect bounds = new Rect();
        String text = content.getText().toString().toUpperCase();
        String search = key.toString().toUpperCase();
        int index = text.indexOf(search);
        float y = content.getY();
        // When the view's own y is 0 and its parent is a View, the parent's y is added to line
        // tops instead.
        if (y == 0 && content.getParent() instanceof View) {
            y = ((View) content.getParent()).getY();
        }
        while (index != -1) {
            int line = layout.getLineForOffset(index);
            layout.getLineBounds(line, bounds);
            results.add(bounds.top + y);
            // Advancing one past each hit finds overlapping matches; each result is the top of the
            // matching line plus that y offset, so two hits on one line give the same value twice.
            index = text.indexOf(search, ++index);
        }
        AppLogger.logDebug(TAG, "getSearchYs: y=" + y + ", pattern=" + key + ", text=" + text);
        AppLogger.logDebug(TAG, "getSearchYs: results=" + results);
        return results;
    }

    public static List<String> getStrList(String inputString, int length) {
        // Piece count is the text length divided by length, rounded up: "abcde" with 2 gives "ab",
        // "cd", "e"; a length of 0 makes the division throw ArithmeticException.
        int size = inputString.length() / length;
        if (inputString.length() % length != 0) {
            size += 1;
        }
        return getStrList(inputString, length, size);
    }

    public static List<String> getStrList(String inputString, int length, int size) {
        List<String> list = new ArrayList<>();
        int index;
        // If size asks for more pieces than the text holds, a piece starting exactly at the end is
        // "" and later ones are null: "abcd", 2, 4 gives "ab", "cd", "", null.
        for (int i = 0; i < size; i++) {
            index = i * length;
            list.add(substring(inputString, index, index + length));
        }
        return list;
    }

    public static String getURLEncode(String originStr) {
        String encodeStr;
        // The Charset overload of URLEncoder.encode exists from API 33; older systems pass the
        // charset name, whose checked exception falls back to the unencoded text. Either way the
        // result is form encoding, so "a b&c" becomes "a+b%26c".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            encodeStr = URLEncoder.encode(originStr, StandardCharsets.UTF_8);
        } else {
            try {
                encodeStr = URLEncoder.encode(originStr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodeStr = originStr;
            }
        }
        return encodeStr;
    }

    public static boolean isChinese(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Trims before matching, so surrounding spaces are allowed; the rest must use only the
        // characters filterContent keeps for "cn", so "你好，1" is true and "hi" is false.
        str = str.trim();

        return str.matches("^[\\u4e00-\\u9fa50-9.,¥$€\\u3000-\\u303F\\uff00-\\uffef]+$");
    }


    public static boolean isCn(String str) {
        // True when no character lies outside the CJK ideograph ranges listed, so an empty string
        // also gives true; digits and punctuation give false.
        Pattern p = Pattern.compile("[^\\u4e00-\\u9fa5\\u3400-\\u4dbf\\uf900-\\ufaff]");
        Matcher m = p.matcher(str);
        return !m.find();
    }

    public static boolean isEn(String str) {
        // True when every character is an ASCII letter; an empty string also gives true.
        Pattern p = Pattern.compile("[^A-Za-z]");
        Matcher m = p.matcher(str);
        return !m.find();
    }

    public static boolean isEnglish(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Unlike isEn, allows digits, whitespace and the punctuation set filterContent keeps for
        // "en"; empty input is false.
        return str.matches("^[a-zA-Z0-9\\s_,.!?;:'\"@#%^&*\\-+=<>/\\\\|\\[\\]{}`~¥$€]+$");
    }

    /**
     * 判断某个字符串是否为数字,
     *
     * @param str
     * @return
     */
    public static boolean isNumberic(String str) {
        // The pattern allows zero digits, so "" is true, while "-1" and "1.5" are false.
        Matcher matcher = Pattern.compile("[0-9]*").matcher(str);
        return matcher.matches();
    }

    public static boolean isStringSame(String str1, String str2) {
        return str1 == null && str2 == null ?
                true :
                str1 == null || str2 == null ?
                        false :
                        str1.equals(str2);
    }

    /**
     * 格式化电话号码，按段插入空格
     */
    public static String phoneNumFormat(String phonestr) {
        if (TextUtils.isEmpty(phonestr)) {
            return phonestr;
        }

        // Chooses a grouping by length and leading digits: "12345678901" gives "123 4567 8901",
        // "1234567" gives "123 4567", "12345678" gives "1234 5678", "01012345678" gives "010 1234
        // 5678", and an 11-digit number starting with 0 but not 01 or 02, such as "03123456789",
        // gives "0312 345 6789". Other inputs come back unchanged.
        String num = phonestr;
        if (phonestr.length() == 11 && !"0".equals(phonestr.substring(0, 1)))
        {
            num = phonestr.substring(0, 3) + " ";
            num = num + phonestr.substring(3, 7);
            num = num + " ";
            num = num + phonestr.substring(7, 11);
        } else if (phonestr.length() == 7 && !"0".equals(phonestr.substring(0, 1))) {
            num = phonestr.substring(0, 3) + " ";
            num = num + phonestr.substring(3);
        } else if (phonestr.length() == 8 && !"0".equals(phonestr.substring(0, 1))) {
            num = phonestr.substring(0, 4) + " ";
            num = num + phonestr.substring(4);
        } else if ((phonestr.startsWith("01") && phonestr.length() >= 7)
                || (phonestr.startsWith("02") && phonestr.length() == 11)) {
            num = phonestr.substring(0, 3) + " ";
            num = num + phonestr.substring(3, 7);
            num = num + " ";
            num = num + phonestr.substring(7);
        } else if (phonestr.length() == 11) {
            num = phonestr.substring(0, 4) + " ";
            num = num + phonestr.substring(4, 7);
            num = num + " ";
            num = num + phonestr.substring(7);
        }
        return num;
    }

    public static boolean searchArray(String value, String[] arrayNameList) {

        if (value == null || arrayNameList == null)
            return false;

        for (int i = 0; i < arrayNameList.length; i++) {
            // Exact, case-sensitive match; a null array or value gives false.
            if (value.equals(arrayNameList[i]))
                return true;
        }

        return false;
    }

    public static boolean searchArray(String value, String[][] arrayNameList) {
        if (value == null || arrayNameList == null)
            return false;

        AppLogger.logDebug("peak", "+++ array length: " + arrayNameList.length);

        for (int i = 0; i < arrayNameList.length; i++) {
            // Only the first entry of each row is compared.
            if (value.equals(arrayNameList[i][0]))
                return true;
        }

        return false;
    }

    public static boolean searchList(ArrayList list, String value) {
        if (list == null || list.size() < 1 || value == null)
            return false;

        for (int i = 0; i < list.size(); i++) {
            // String.equals is used, so elements that are not Strings never match.
            if (value.equals(list.get(i)))
                return true;
        }

        return false;
    }

    public static String substring(String str, int startIndex, int endIndex) {
        // A start past the end gives null and an end past the end is clamped, so ("abc", 1, 9)
        // gives "bc" and ("abc", 4, 5) gives null.
        if (startIndex > str.length()) {
            return null;
        } else {
            if (endIndex > str.length()) {
                return str.substring(startIndex, str.length());
            } else {
                return str.substring(startIndex, endIndex);
            }
        }
    }

    /**
     * 去除首尾空白，若为 null 则返回空字符串
     */
    public static String trimToEmpty(String str) {
        return str == null ? EMPTY : str.trim();
    }

    /**
     * 比较两个字符串，null 视为最小
     */
    public static int compare(String str, String keyword) {
        if (str == null && keyword == null) {
            return 0;
        }

        if (str == null) {
            return -1;
        }

        if (keyword == null) {
            return 1;
        }

        // Non-null strings compare by String.compareTo, i.e. by UTF-16 code units, so "B" sorts
        // before "a".
        return str.compareTo(keyword);
    }

    /**
     * 时间转换
     */
    public static String getFormatDateTime(long time) {
        // Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone taken when
        // the shared formatter was built.
        return mSimpleDateFormat.format(new Date(time));
    }
}
