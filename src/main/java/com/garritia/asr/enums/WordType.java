package com.garritia.asr.enums;

import androidx.annotation.Keep;

/**
 * Kind of a recognition result, stored on a sentence as its wp value: "n" a word within the
 * sentence, "g" the end of a paragraph, "" not known.
 */
@Keep
public enum WordType {
    Normal("n"),
    Segmentation("g"),
    Unknown("");

    private final String value;

    WordType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
