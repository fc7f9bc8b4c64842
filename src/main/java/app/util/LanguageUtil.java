package app.util;

/**
 * Script traits of the recognition languages, by language code ("cn", "ja", "ar" ...), as the
 * sentence handling needs them: CJK text takes full-width marks and no spaces between words,
 * right-to-left and other special scripts take neither Latin nor CJK sentence marks.
 */
public class LanguageUtil {
    private static final String[] RTL_OR_SPECIAL = {"ar", "he", "fa", "ur", "th", "lo", "km", "my", "cn_uyghur", "cn_tibetan"};

    public static boolean isChineseOrJapanese(String language) {
        return "cn".equals(language) || "zh".equals(language) || "ja".equals(language) || "cn_x_en".equals(language);
    }

    public static boolean isRtlOrSpecialScript(String language) {
        for (String code : RTL_OR_SPECIAL) {
            if (code.equals(language)) {
                return true;
            }
        }
        return false;
    }

    /**
     * False for languages written without spaces between words (Chinese and its dialects,
     * Japanese) and for special scripts.
     */
    public static boolean isWordSpacingNeeded(String language) {
        if (language == null || isChineseOrJapanese(language) || isRtlOrSpecialScript(language)) {
            return false;
        }
        return !language.startsWith("cn_");
    }
}
