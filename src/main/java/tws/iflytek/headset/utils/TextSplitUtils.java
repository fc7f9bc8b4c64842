/*
 * Cuts text into chunks for translation: splitByPunctuation ends a piece after each listed mark,
 * and mergeByLength then joins neighbouring pieces greedily up to a length limit.
 * splitForTranslation picks the marks and the limit: full-width marks and 20 characters for
 * Cantonese-compatible source languages, otherwise ",?" and 60.
 */
package tws.iflytek.headset.utils;

import java.util.ArrayList;
import java.util.List;

import app.util.LanguageUtil;

public class TextSplitUtils {
    public static List<String> mergeByLength(List<String> processedList, int maxLength) {
        List<String> resultList = new ArrayList<>();
        StringBuilder currentBuilder = new StringBuilder();

        for (String str : processedList) {
            // A piece starts a new chunk only when the current chunk is non-empty, so a piece
            // longer than maxLength is kept whole; with maxLength 5, the pieces "abc,", "de," and
            // "f" give "abc," and "de,f".
            if (currentBuilder.length() + str.length() > maxLength && currentBuilder.length() > 0) {
                resultList.add(currentBuilder.toString());
                currentBuilder = new StringBuilder();
            }
            currentBuilder.append(str);
        }

        // 处理最后一个字符串
        if (currentBuilder.length() > 0 && !currentBuilder.toString().trim().isEmpty()) {
            resultList.add(currentBuilder.toString());
        }

        return resultList;
    }

    public static List<String> splitByPunctuation(String text, String punctuation) {
        List<String> resultList = new ArrayList<>();
        StringBuilder currentBuilder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char current = text.charAt(i);
            // A mark met while the buffer is empty opens the next piece instead of closing one:
            // ",,a," split on "," gives ",," and "a,".
            if (punctuation.contains(String.valueOf(current))) {
                if (!currentBuilder.toString().isEmpty()) {
                    currentBuilder.append(current);
                    resultList.add(currentBuilder.toString());
                    currentBuilder = new StringBuilder();
                } else {
                    currentBuilder.append(current);
                }
            } else {
                currentBuilder.append(current);
            }
        }
        if (!currentBuilder.toString().isEmpty()) {
            resultList.add(currentBuilder.toString());
        }
        return resultList;
    }

    public static List<String> splitForTranslation(String from, String translateText) {
        int textLimit;
        String splitPunctuation;
        if (LanguageUtil.isCantoneseCompatible(from)) {
            textLimit = 20;
            splitPunctuation = "，。？";
        } else {
            textLimit = 60;
            splitPunctuation = ",?";
        }

        return mergeByLength(splitByPunctuation(translateText, splitPunctuation), textLimit);
    }
}
