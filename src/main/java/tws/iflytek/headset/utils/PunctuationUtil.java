/*
 * Checks a string character by character against Java's Unicode punctuation categories, which
 * include the full-width Chinese marks.
 */
package tws.iflytek.headset.utils;

/** Whether a piece of recognised text is a punctuation mark, Chinese or Western. */
public class PunctuationUtil {
    public static boolean isPunctuation(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        // Every character must be punctuation: "，。" is true, "a," is false, and null or an empty
        // string is false.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int type = Character.getType(c);
            boolean punctuation = type == Character.CONNECTOR_PUNCTUATION || type == Character.DASH_PUNCTUATION
                    || type == Character.START_PUNCTUATION || type == Character.END_PUNCTUATION
                    || type == Character.INITIAL_QUOTE_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION
                    || type == Character.OTHER_PUNCTUATION;
            if (!punctuation) {
                return false;
            }
        }
        return true;
    }
}
