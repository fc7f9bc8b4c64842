/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, native, not served by any registry):
 * the synthesizer's parameters, which the app sets before it speaks.
 */
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private final Map<String, String> params = new HashMap<>();

    /** Sets one parameter; a null value clears it. Returns true. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }
}
