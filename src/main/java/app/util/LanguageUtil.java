package app.util;

/**
 * What a language code ("cn", "cn_cantonese", "en", "ja", "ar", ...) means for the text of a
 * sentence: its script, writing direction and whether words are separated by spaces.
 */
public final class LanguageUtil {

    private LanguageUtil() {
    }

    /** Mandarin and the Chinese dialects; Uyghur and Tibetan have their own scripts. */
    public static boolean isChinese(String code) {
        return code != null && (code.equals("cn")
                || (code.startsWith("cn_") && !code.equals("cn_uyghur") && !code.equals("cn_tibetan")));
    }

    public static boolean isCantoneseCompatible(String code) {
        return "cn".equals(code) || "cn_cantonese".equals(code);
    }

    public static boolean isChineseOrJapanese(String code) {
        return "cn".equals(code) || "ja".equals(code);
    }

    public static boolean isCjkScript(String code) {
        return isChinese(code) || "ja".equals(code) || "ko".equals(code);
    }

    public static boolean isEnglish(String code) {
        return "en".equals(code);
    }

    public static boolean isNoSpaceLanguage(String code) {
        return isChinese(code) || "ja".equals(code) || "th".equals(code) || "cn_tibetan".equals(code);
    }

    public static boolean isWordSpacingNeeded(String code) {
        return code != null && !isNoSpaceLanguage(code);
    }

    public static boolean isRightToLeft(String code) {
        return "ar".equals(code) || "cn_uyghur".equals(code) || "he".equals(code)
                || "fa".equals(code) || "ur".equals(code);
    }

    public static boolean isRtlOrSpecialScript(String code) {
        return isRightToLeft(code) || "cn_tibetan".equals(code);
    }

    /** Languages the Alibaba synthesis engine reads, the fallback when the other engines fail. */
    public static boolean isSupportedLanguage(String code) {
        return isChinese(code) || isEnglish(code);
    }
}
