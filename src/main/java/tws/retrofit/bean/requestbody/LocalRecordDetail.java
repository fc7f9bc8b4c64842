/*
 * Holds one transcribed sentence of a recording as a mutable bean: paragraph and sentence ids,
 * text, language, source, audio time span, speaker and translation. Instances come from the
 * all-arguments constructor, from LocalRecordDetailBuilder, or from calling setData() on an
 * existing object to copy every field from a SentenceEntity. equals() and hashCode() both use all
 * eleven fields, so two details match only when every value matches. Because setters and setData()
 * change those fields, an instance must not be changed while it is held in a hash-based set or
 * used as a map key.
 */
package tws.retrofit.bean.requestbody;

import lombok.NonNull;

import tws.iflytek.headset.veldebex.SentenceEntity;

public class LocalRecordDetail {
    // 段落id
    private String p_id;
    // 句子ID
    private String id;
    // 句子内容
    private String context;
    // 语言
    private String lang;
    // 文本内容来源
    private String source;
    // 句子在音频中的开始时间
    private long begin;
    // 句子在音频中的结束时间
    private long end;
    // 说话人id
    private String role_id;
    // 说话人名
    private String role_name;
    // 翻译文本
    private String trans;
    // 翻译语言
    private String trans_lang;

    /**
     * Overwrites all eleven fields from the entity in place and returns this, so the call can be
     * chained after a constructor or build(). The role id is turned into text by appending "", so
     * a role id of 3 is stored as "3".
     */
    public LocalRecordDetail setData(final @NonNull SentenceEntity sentenceEntity) {
        // Throws NullPointerException with a fixed message before any field is touched, so a null
        // entity leaves the object unchanged.
        if (sentenceEntity == null) {
            throw new NullPointerException("entity is marked non-null but is null");
        }
        // 段落id
        p_id = sentenceEntity.getParagraphId();
        // 句子ID
        id = sentenceEntity.getSentenceId();
        // 句子内容
        context = sentenceEntity.getContent();
        // 语言
        lang = sentenceEntity.getLanguage();
        // The text source is taken from the entity's device value.
        source = sentenceEntity.getDevice();
        // 句子在音频中的开始时间
        begin = sentenceEntity.getAudioStartOffset();
        // 句子在音频中的结束时间
        end = sentenceEntity.getAudioEndOffset();
        // 说话人id
        role_id = sentenceEntity.getRoleId() + "";
        // 说话人名
        role_name = sentenceEntity.getRoleName();
        // 翻译文本
        trans = sentenceEntity.getTranslate();
        // 翻译语言
        trans_lang = sentenceEntity.getTranslang();
        return this;
    }

    /**
     * Stores every argument as given, with no null or range checks; nothing here requires begin to
     * be at most end.
     */
    public LocalRecordDetail(final String p_id, final String id, final String context, final String lang,
            final String source, final long begin, final long end, final String role_id, final String role_name,
            final String trans, final String trans_lang) {
        this.p_id = p_id;
        this.id = id;
        this.context = context;
        this.lang = lang;
        this.source = source;
        this.begin = begin;
        this.end = end;
        this.role_id = role_id;
        this.role_name = role_name;
        this.trans = trans;
        this.trans_lang = trans_lang;
    }

    public static LocalRecordDetailBuilder builder() {
        return new LocalRecordDetailBuilder();
    }

    /**
     * equals() asks the other object's canEqual(this), so a subclass that overrides canEqual can
     * refuse to equal a plain LocalRecordDetail, which keeps equals symmetric.
     */
    public boolean canEqual(final Object other) {
        return other instanceof LocalRecordDetail;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity short-cut; the type check that follows rejects null and every object that is
        // not a LocalRecordDetail.
        if (o == this) {
            return true;
        }
        if (!(o instanceof LocalRecordDetail)) {
            return false;
        }
        final LocalRecordDetail other = (LocalRecordDetail) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // The two long fields are compared first because they are cheap; the string fields follow,
        // each compared null-safely.
        if (this.getBegin() != other.getBegin()) {
            return false;
        }
        if (this.getEnd() != other.getEnd()) {
            return false;
        }
        final String thisP_id = this.getP_id();
        final String otherP_id = other.getP_id();
        // If this value is null the other must also be null; otherwise the two must be equal by
        // String.equals, so two nulls count as equal.
        if (thisP_id == null ? otherP_id != null : !thisP_id.equals(otherP_id)) {
            return false;
        }
        final String thisId = this.getId();
        final String otherId = other.getId();
        if (thisId == null ? otherId != null : !thisId.equals(otherId)) {
            return false;
        }
        final String thisContext = this.getContext();
        final String otherContext = other.getContext();
        if (thisContext == null ? otherContext != null : !thisContext.equals(otherContext)) {
            return false;
        }
        final String thisLang = this.getLang();
        final String otherLang = other.getLang();
        if (thisLang == null ? otherLang != null : !thisLang.equals(otherLang)) {
            return false;
        }
        final String thisSource = this.getSource();
        final String otherSource = other.getSource();
        if (thisSource == null ? otherSource != null : !thisSource.equals(otherSource)) {
            return false;
        }
        final String thisRole_id = this.getRole_id();
        final String otherRole_id = other.getRole_id();
        if (thisRole_id == null ? otherRole_id != null : !thisRole_id.equals(otherRole_id)) {
            return false;
        }
        final String thisRole_name = this.getRole_name();
        final String otherRole_name = other.getRole_name();
        if (thisRole_name == null ? otherRole_name != null : !thisRole_name.equals(otherRole_name)) {
            return false;
        }
        final String thisTrans = this.getTrans();
        final String otherTrans = other.getTrans();
        if (thisTrans == null ? otherTrans != null : !thisTrans.equals(otherTrans)) {
            return false;
        }
        final String thisTrans_lang = this.getTrans_lang();
        final String otherTrans_lang = other.getTrans_lang();
        if (thisTrans_lang == null ? otherTrans_lang != null : !thisTrans_lang.equals(otherTrans_lang)) {
            return false;
        }
        // Reached only when all eleven fields have matched.
        return true;
    }

    public long getBegin() {
        return begin;
    }

    public String getContext() {
        return context;
    }

    public long getEnd() {
        return end;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getP_id() {
        return p_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getSource() {
        return source;
    }

    public String getTrans() {
        return trans;
    }

    public String getTrans_lang() {
        return trans_lang;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals(), multiplying by 59 at each step; a
        // null string adds 43, so equal objects with null fields still hash alike.
        final int PRIME = 59;
        int result = 1;
        final long begin = this.getBegin();
        // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half before
        // the cast. Example: begin = 4294967301 (high half 1, low half 5) gives 1 ^ 5 = 4 in the
        // low bits, so it adds 4.
        result = result * PRIME + (int) (begin >>> 32 ^ begin);
        final long end = this.getEnd();
        result = result * PRIME + (int) (end >>> 32 ^ end);
        final String p_id = this.getP_id();
        result = result * PRIME + (p_id == null ? 43 : p_id.hashCode());
        final String id = this.getId();
        result = result * PRIME + (id == null ? 43 : id.hashCode());
        final String context = this.getContext();
        result = result * PRIME + (context == null ? 43 : context.hashCode());
        final String lang = this.getLang();
        result = result * PRIME + (lang == null ? 43 : lang.hashCode());
        final String source = this.getSource();
        result = result * PRIME + (source == null ? 43 : source.hashCode());
        final String role_id = this.getRole_id();
        result = result * PRIME + (role_id == null ? 43 : role_id.hashCode());
        final String role_name = this.getRole_name();
        result = result * PRIME + (role_name == null ? 43 : role_name.hashCode());
        final String trans = this.getTrans();
        result = result * PRIME + (trans == null ? 43 : trans.hashCode());
        final String trans_lang = this.getTrans_lang();
        result = result * PRIME + (trans_lang == null ? 43 : trans_lang.hashCode());
        return result;
    }

    public void setBegin(final long begin) {
        this.begin = begin;
    }

    public void setContext(final String context) {
        this.context = context;
    }

    public void setEnd(final long end) {
        this.end = end;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setLang(final String lang) {
        this.lang = lang;
    }

    public void setP_id(final String p_id) {
        this.p_id = p_id;
    }

    public void setRole_id(final String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(final String role_name) {
        this.role_name = role_name;
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public void setTrans(final String trans) {
        this.trans = trans;
    }

    public void setTrans_lang(final String trans_lang) {
        this.trans_lang = trans_lang;
    }

    @Override
    public String toString() {
        // The sentence text and its translation are printed in full.
        return "LocalRecordDetail(p_id=" + this.getP_id() + ", id=" + this.getId() + ", context=" + this.getContext() + ", lang=" + this.getLang() + ", source=" + this.getSource() + ", begin=" + this.getBegin() + ", end=" + this.getEnd() + ", role_id=" + this.getRole_id() + ", role_name=" + this.getRole_name() + ", trans=" + this.getTrans() + ", trans_lang=" + this.getTrans_lang() + ")";
    }

    /**
     * Mirrors the bean's eleven fields; when build() passes them to the constructor, unset strings
     * are null and unset times are 0.
     */
    public static class LocalRecordDetailBuilder {
        private String p_id;
        private String id;
        private String context;
        private String lang;
        private String source;
        private long begin;
        private long end;
        private String role_id;
        private String role_name;
        private String trans;
        private String trans_lang;

        /**
         * Package-private, so code outside this package gets a builder from
         * LocalRecordDetail.builder().
         */
        LocalRecordDetailBuilder() {
        }

        public LocalRecordDetailBuilder begin(final long begin) {
            this.begin = begin;
            return this;
        }

        /**
         * Arguments follow the constructor's exact parameter order; because most neighbouring
         * parameters are String, swapping two of them would still compile but silently mix up the
         * values.
         */
        public LocalRecordDetail build() {
            return new LocalRecordDetail(this.p_id, this.id, this.context, this.lang, this.source, this.begin, this.end, this.role_id, this.role_name, this.trans, this.trans_lang);
        }

        public LocalRecordDetailBuilder context(final String context) {
            this.context = context;
            return this;
        }

        public LocalRecordDetailBuilder end(final long end) {
            this.end = end;
            return this;
        }

        public LocalRecordDetailBuilder id(final String id) {
            this.id = id;
            return this;
        }

        public LocalRecordDetailBuilder lang(final String lang) {
            this.lang = lang;
            return this;
        }

        public LocalRecordDetailBuilder p_id(final String p_id) {
            this.p_id = p_id;
            return this;
        }

        public LocalRecordDetailBuilder role_id(final String role_id) {
            this.role_id = role_id;
            return this;
        }

        public LocalRecordDetailBuilder role_name(final String role_name) {
            this.role_name = role_name;
            return this;
        }

        public LocalRecordDetailBuilder source(final String source) {
            this.source = source;
            return this;
        }

        @Override
        public String toString() {
            return "LocalRecordDetail.LocalRecordDetailBuilder(p_id=" + this.p_id + ", id=" + this.id + ", context=" + this.context + ", lang=" + this.lang + ", source=" + this.source + ", begin=" + this.begin + ", end=" + this.end + ", role_id=" + this.role_id + ", role_name=" + this.role_name + ", trans=" + this.trans + ", trans_lang=" + this.trans_lang + ")";
        }

        public LocalRecordDetailBuilder trans(final String trans) {
            this.trans = trans;
            return this;
        }

        public LocalRecordDetailBuilder trans_lang(final String trans_lang) {
            this.trans_lang = trans_lang;
            return this;
        }
    }
}
