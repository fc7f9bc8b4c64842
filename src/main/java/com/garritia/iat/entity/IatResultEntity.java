/*
 * Holds one speech-recognition result passed to a listener: session id, sentence id, recognized
 * text, an optional translation, a final flag, and the source and target language codes. All
 * fields except the two language codes are fixed at construction, and the setters can replace
 * those two afterwards.
 */
package com.garritia.iat.entity;

import androidx.annotation.Keep;

@Keep
public class IatResultEntity {
    private final String sid;
    private final long sentenceId;
    private final String result;
    /**
     * Translation text; the streaming engine in this document always passes null here.
     */
    private final String trans;
    private final boolean isFinal;
    private String language;
    private String transLanguage;

    public IatResultEntity(String sid, long sentenceId, String result,
                           String trans, boolean isFinal,
                           String language, String transLanguage) {
        this.sid = sid;
        this.sentenceId = sentenceId;
        this.result = result;
        this.trans = trans;
        this.isFinal = isFinal;
        this.language = language;
        this.transLanguage = transLanguage;
    }

    public String getSid() {
        return sid;
    }

    public long getSentenceId() {
        return sentenceId;
    }

    public String getResult() {
        return result;
    }

    public String getTrans() {
        return trans;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public String getLanguage() {
        return language;
    }

    public String getTransLanguage() {
        return transLanguage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTransLanguage(String transLanguage) {
        this.transLanguage = transLanguage;
    }
}
