/*
 * Strips Unicode replacement characters from text and maps null to an empty string.
 */
package tws.iflytek.headset.utils;

public class StringCleaner {

    public static String removeReplacementChars(String input) {
        if (input == null) {
            return "";
        }
        return input.replace("\uFFFD", "");

    }

}
