package com.garritia.iat.msc.decode;

import java.util.Map;
import java.util.TreeMap;

/**
 * Puts the dictation answers of one utterance together: each answer's best words under its sn,
 * replacing earlier answers when the server corrects them; toString is the text so far.
 */
public class MscResultDecoder {

    private final Map<Integer, String> parts = new TreeMap<>();

    public synchronized void decode(WebMscBean.Text text) {
        if (text == null) {
            return;
        }
        if ("rpl".equals(text.getPgs()) && text.getRg() != null && text.getRg().length == 2) {
            for (int sn = text.getRg()[0]; sn <= text.getRg()[1]; sn++) {
                parts.remove(sn);
            }
        }
        StringBuilder words = new StringBuilder();
        if (text.getWs() != null) {
            for (WebMscBean.Word word : text.getWs()) {
                if (word.getCw() != null && !word.getCw().isEmpty() && word.getCw().get(0).getW() != null) {
                    words.append(word.getCw().get(0).getW());
                }
            }
        }
        parts.put(text.getSn(), words.toString());
    }

    public synchronized void reset() {
        parts.clear();
    }

    @Override
    public synchronized String toString() {
        StringBuilder text = new StringBuilder();
        for (String part : parts.values()) {
            text.append(part);
        }
        return text.toString();
    }
}
