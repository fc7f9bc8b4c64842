package app.core.module.translate;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.veldebex.SentenceEntity;

/**
 * One language's share of a batch translation: the texts to send, in the same order as the
 * sentences they came from, and the language pair.
 */
public class TranslateBatch {
    private final List<String> texts = new ArrayList<>();
    private final List<SentenceEntity> entities = new ArrayList<>();
    private String srcLanguage;
    private String trgLanguage;

    public void setLanguages(String srcLanguage, String trgLanguage) {
        this.srcLanguage = srcLanguage;
        this.trgLanguage = trgLanguage;
    }

    public String getSrcLanguage() {
        return srcLanguage;
    }

    public String getTrgLanguage() {
        return trgLanguage;
    }

    public List<String> getTexts() {
        return texts;
    }

    public List<SentenceEntity> getEntities() {
        return entities;
    }
}
