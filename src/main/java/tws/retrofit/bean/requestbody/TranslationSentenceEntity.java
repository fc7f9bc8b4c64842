/*
 * Holds one sentence of a translation record: paragraph and sentence ids, source text and
 * language, target language and text, a source tag, and start and end times for both the original
 * and the translated audio. An instance is filled either positionally through the all-args
 * constructor, which the builder calls, or by setData copying from a SentenceEntity. Plain getters
 * and setters expose each field. The snake_case field names are used as they stand.
 */
package tws.retrofit.bean.requestbody;

import tws.iflytek.headset.veldebex.SentenceEntity;

/**
 * 易听懂的单条数据实体类
 */
public class TranslationSentenceEntity {
    /**
     * String fields may be null and times are 0 whenever the builder leaves them unset.
     */
    private String p_id;//段落id
    private String id;//句子id
    private String context;//句子的文本
    private String lang;//语言
    private String trans_lang;//目标语言
    private String trans;//目标文本
    /**
     * Filled from the SentenceEntity's device in setData.
     */
    private String source;//来源
    private long trans_begin;//翻译后的开始时间
    private long trans_end;//翻译后的结束时间
    private long begin;//句子的开始时间
    private long end;//句子的结束时间

    /**
     * Copies all eleven fields from the given sentence, replacing earlier values, and returns this
     * for chaining; a null argument changes nothing. source comes from getDevice, trans_begin and
     * trans_end from the translated-audio offsets, and begin and end from the original audio
     * offsets.
     */
    public TranslationSentenceEntity setData(SentenceEntity SentenceEntity) {
        if (SentenceEntity != null) {
            this.p_id = SentenceEntity.getParagraphId();
            this.id = SentenceEntity.getSentenceId();
            this.context = SentenceEntity.getContent();
            this.lang = SentenceEntity.getLanguage();
            this.trans_lang = SentenceEntity.getTranslang();
            this.trans = SentenceEntity.getTranslate();
            this.source = SentenceEntity.getDevice();
            this.trans_begin = SentenceEntity.getTransAudioStartOffset();
            this.trans_end = SentenceEntity.getTransAudioEndOffset();
            this.begin = SentenceEntity.getAudioStartOffset();
            this.end = SentenceEntity.getAudioEndOffset();
        }
        return this;
    }

    /**
     * Parameters are positional and the last four are longs in the order trans_begin, trans_end,
     * begin, end, so swapping them still compiles; the builder avoids that by naming each value.
     */
    public TranslationSentenceEntity(String p_id, String id, String context, String lang, String trans_lang, String trans, String source, long trans_begin, long trans_end, long begin, long end) {
        this.p_id = p_id;
        this.id = id;
        this.context = context;
        this.lang = lang;
        this.trans_lang = trans_lang;
        this.trans = trans;
        this.source = source;
        this.trans_begin = trans_begin;
        this.trans_end = trans_end;
        this.begin = begin;
        this.end = end;
    }

    /**
     * Returns a new, empty builder on each call.
     */
    public static TranslationSentenceEntityBuilder builder() {
        return new TranslationSentenceEntityBuilder();
    }

    public long getBegin() {
        return this.begin;
    }

    public String getContext() {
        return this.context;
    }

    public long getEnd() {
        return this.end;
    }

    public String getId() {
        return this.id;
    }

    public String getLang() {
        return this.lang;
    }

    public String getP_id() {
        return this.p_id;
    }

    public String getSource() {
        return this.source;
    }

    public String getTrans() {
        return this.trans;
    }

    public long getTrans_begin() {
        return this.trans_begin;
    }

    public long getTrans_end() {
        return this.trans_end;
    }

    public String getTrans_lang() {
        return this.trans_lang;
    }

    /**
     * Setters change one field in place and, unlike setData, return nothing.
     */
    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public void setTrans_begin(long trans_begin) {
        this.trans_begin = trans_begin;
    }

    public void setTrans_end(long trans_end) {
        this.trans_end = trans_end;
    }

    public void setTrans_lang(String trans_lang) {
        this.trans_lang = trans_lang;
    }

    /**
     * Collects values by name and passes them in the constructor's order. Each setter returns the
     * builder, so calls can be chained in any order, and a value set twice keeps the last one.
     */
    public static class TranslationSentenceEntityBuilder {
        private String p_id;
        private String id;
        private String context;
        private String lang;
        private String trans_lang;
        private String trans;
        private String source;
        private long trans_begin;
        private long trans_end;
        private long begin;
        private long end;

        public TranslationSentenceEntityBuilder p_id(String p_id) {
            this.p_id = p_id;
            return this;
        }

        public TranslationSentenceEntityBuilder id(String id) {
            this.id = id;
            return this;
        }

        public TranslationSentenceEntityBuilder context(String context) {
            this.context = context;
            return this;
        }

        public TranslationSentenceEntityBuilder lang(String lang) {
            this.lang = lang;
            return this;
        }

        public TranslationSentenceEntityBuilder trans_lang(String trans_lang) {
            this.trans_lang = trans_lang;
            return this;
        }

        public TranslationSentenceEntityBuilder trans(String trans) {
            this.trans = trans;
            return this;
        }

        public TranslationSentenceEntityBuilder source(String source) {
            this.source = source;
            return this;
        }

        public TranslationSentenceEntityBuilder trans_begin(long trans_begin) {
            this.trans_begin = trans_begin;
            return this;
        }

        public TranslationSentenceEntityBuilder trans_end(long trans_end) {
            this.trans_end = trans_end;
            return this;
        }

        public TranslationSentenceEntityBuilder begin(long begin) {
            this.begin = begin;
            return this;
        }

        public TranslationSentenceEntityBuilder end(long end) {
            this.end = end;
            return this;
        }

        /**
         * Unset strings are passed as null and unset times as 0; build can be called more than
         * once, giving a separate instance each time.
         */
        public TranslationSentenceEntity build() {
            return new TranslationSentenceEntity(this.p_id, this.id, this.context, this.lang, this.trans_lang, this.trans, this.source, this.trans_begin, this.trans_end, this.begin, this.end);
        }

        @Override
        public String toString() {
            // Prints every collected value in field order, with unset strings shown as "null".
            return "TranslationSentenceEntity.TranslationSentenceEntityBuilder(p_id=" + this.p_id + ", id=" + this.id + ", context=" + this.context + ", lang=" + this.lang + ", trans_lang=" + this.trans_lang + ", trans=" + this.trans + ", source=" + this.source + ", trans_begin=" + this.trans_begin + ", trans_end=" + this.trans_end + ", begin=" + this.begin + ", end=" + this.end + ")";
        }
    }
}
