package data.speech.understanding;

public final  class AuBase$Corpus extends
        com.google.protobuf.GeneratedMessageLite<
                AuBase$Corpus, AuBase$Corpus.Builder>
        implements
        com.google.protobuf.MessageLiteOrBuilder {
    private AuBase$Corpus() {
        glossaryList_ = com.google.protobuf.MapFieldLite.emptyMapField();
        context_ = "";
        boostingTableId_ = "";
        boostingTableName_ = "";
        boostingId_ = "";
        nnlmId_ = "";
        correctTableId_ = "";
        correctTableName_ = "";
        puncHotWords_ = "";
        hotWordsList_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * <code>string context = 1;</code>
     */
    private java.lang.String context_;
    /**
     * <code>string boosting_table_id = 2;</code>
     */
    private java.lang.String boostingTableId_;
    /**
     * <code>string boosting_table_name = 3;</code>
     */
    private java.lang.String boostingTableName_;
    /**
     * <code>string boosting_id = 4;</code>
     */
    private java.lang.String boostingId_;
    /**
     * <code>string nnlm_id = 5;</code>
     */
    private java.lang.String nnlmId_;
    /**
     * <code>string correct_table_id = 6;</code>
     */
    private java.lang.String correctTableId_;
    /**
     * <code>string correct_table_name = 7;</code>
     */
    private java.lang.String correctTableName_;
    /**
     * <code>string punc_hot_words = 8;</code>
     */
    private java.lang.String puncHotWords_;
    /**
     * <code>repeated string hot_words_list = 9;</code>
     */
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> hotWordsList_;
    /**
     * <code>map&lt;string, string&gt; glossary_list = 10;</code>
     */
    private com.google.protobuf.MapFieldLite<
            java.lang.String, java.lang.String> glossaryList_;
    /**
     * <code>optional bool show_match_hot_words = 61;</code>
     */
    private boolean showMatchHotWords_;
    /**
     * <code>optional bool show_all_match_hot_words = 62;</code>
     */
    private boolean showAllMatchHotWords_;
    /**
     * <code>optional bool show_effective_hot_words = 63;</code>
     */
    private boolean showEffectiveHotWords_;
    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * <code>string context = 1;</code>
     */
    public java.lang.String getContext() {
        return context_;
    }
    /**
     * <code>string context = 1;</code>
     */
    public com.google.protobuf.ByteString
    getContextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(context_);
    }
    private void setContext(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        context_ = value;
    }
    private void clearContext() {

        context_ = getDefaultInstance().getContext();
    }
    private void setContextBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        context_ = value.toStringUtf8();

    }
    public static final int BOOSTING_TABLE_ID_FIELD_NUMBER = 2;
    /**
     * <code>string boosting_table_id = 2;</code>
     */
    public java.lang.String getBoostingTableId() {
        return boostingTableId_;
    }
    /**
     * <code>string boosting_table_id = 2;</code>
     */
    public com.google.protobuf.ByteString
    getBoostingTableIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(boostingTableId_);
    }
    private void setBoostingTableId(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        boostingTableId_ = value;
    }
    private void clearBoostingTableId() {

        boostingTableId_ = getDefaultInstance().getBoostingTableId();
    }
    private void setBoostingTableIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        boostingTableId_ = value.toStringUtf8();

    }
    public static final int BOOSTING_TABLE_NAME_FIELD_NUMBER = 3;
    /**
     * <code>string boosting_table_name = 3;</code>
     */
    public java.lang.String getBoostingTableName() {
        return boostingTableName_;
    }
    /**
     * <code>string boosting_table_name = 3;</code>
     */
    public com.google.protobuf.ByteString
    getBoostingTableNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(boostingTableName_);
    }
    private void setBoostingTableName(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        boostingTableName_ = value;
    }
    private void clearBoostingTableName() {

        boostingTableName_ = getDefaultInstance().getBoostingTableName();
    }
    private void setBoostingTableNameBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        boostingTableName_ = value.toStringUtf8();

    }
    public static final int BOOSTING_ID_FIELD_NUMBER = 4;
    /**
     * <code>string boosting_id = 4;</code>
     */
    public java.lang.String getBoostingId() {
        return boostingId_;
    }
    /**
     * <code>string boosting_id = 4;</code>
     */
    public com.google.protobuf.ByteString
    getBoostingIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(boostingId_);
    }
    private void setBoostingId(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        boostingId_ = value;
    }
    private void clearBoostingId() {

        boostingId_ = getDefaultInstance().getBoostingId();
    }
    private void setBoostingIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        boostingId_ = value.toStringUtf8();

    }
    public static final int NNLM_ID_FIELD_NUMBER = 5;
    /**
     * <code>string nnlm_id = 5;</code>
     */
    public java.lang.String getNnlmId() {
        return nnlmId_;
    }
    /**
     * <code>string nnlm_id = 5;</code>
     */
    public com.google.protobuf.ByteString
    getNnlmIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(nnlmId_);
    }
    private void setNnlmId(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        nnlmId_ = value;
    }
    private void clearNnlmId() {

        nnlmId_ = getDefaultInstance().getNnlmId();
    }
    private void setNnlmIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        nnlmId_ = value.toStringUtf8();

    }
    public static final int CORRECT_TABLE_ID_FIELD_NUMBER = 6;
    /**
     * <code>string correct_table_id = 6;</code>
     */
    public java.lang.String getCorrectTableId() {
        return correctTableId_;
    }
    /**
     * <code>string correct_table_id = 6;</code>
     */
    public com.google.protobuf.ByteString
    getCorrectTableIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(correctTableId_);
    }
    private void setCorrectTableId(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        correctTableId_ = value;
    }
    private void clearCorrectTableId() {

        correctTableId_ = getDefaultInstance().getCorrectTableId();
    }
    private void setCorrectTableIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        correctTableId_ = value.toStringUtf8();

    }
    public static final int CORRECT_TABLE_NAME_FIELD_NUMBER = 7;
    /**
     * <code>string correct_table_name = 7;</code>
     */
    public java.lang.String getCorrectTableName() {
        return correctTableName_;
    }
    /**
     * <code>string correct_table_name = 7;</code>
     */
    public com.google.protobuf.ByteString
    getCorrectTableNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(correctTableName_);
    }
    private void setCorrectTableName(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        correctTableName_ = value;
    }
    private void clearCorrectTableName() {

        correctTableName_ = getDefaultInstance().getCorrectTableName();
    }
    private void setCorrectTableNameBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        correctTableName_ = value.toStringUtf8();

    }
    public static final int PUNC_HOT_WORDS_FIELD_NUMBER = 8;
    /**
     * <code>string punc_hot_words = 8;</code>
     */
    public java.lang.String getPuncHotWords() {
        return puncHotWords_;
    }
    /**
     * <code>string punc_hot_words = 8;</code>
     */
    public com.google.protobuf.ByteString
    getPuncHotWordsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(puncHotWords_);
    }
    private void setPuncHotWords(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        puncHotWords_ = value;
    }
    private void clearPuncHotWords() {

        puncHotWords_ = getDefaultInstance().getPuncHotWords();
    }
    private void setPuncHotWordsBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        puncHotWords_ = value.toStringUtf8();

    }
    public static final int HOT_WORDS_LIST_FIELD_NUMBER = 9;
    /**
     * <code>repeated string hot_words_list = 9;</code>
     */
    public java.util.List<java.lang.String>
    getHotWordsListList() {
        return hotWordsList_;
    }
    /**
     * <code>repeated string hot_words_list = 9;</code>
     */
    public int getHotWordsListCount() {
        return hotWordsList_.size();
    }
    /**
     * <code>repeated string hot_words_list = 9;</code>
     */
    public java.lang.String getHotWordsList(int index) {
        return hotWordsList_.get(index);
    }
    /**
     * <code>repeated string hot_words_list = 9;</code>
     */
    public com.google.protobuf.ByteString
    getHotWordsListBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                hotWordsList_.get(index));
    }
    private void ensureHotWordsListIsMutable() {
        com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
                hotWordsList_;
        if (!tmp.isModifiable()) {
            hotWordsList_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void setHotWordsList(
            int index, java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        ensureHotWordsListIsMutable();
        hotWordsList_.set(index, value);
    }
    private void addHotWordsList(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        ensureHotWordsListIsMutable();
        hotWordsList_.add(value);
    }
    private void addAllHotWordsList(
            java.lang.Iterable<java.lang.String> values) {
        ensureHotWordsListIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, hotWordsList_);
    }
    private void clearHotWordsList() {
        hotWordsList_ = emptyProtobufList();
    }
    private void addHotWordsListBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureHotWordsListIsMutable();
        hotWordsList_.add(value.toStringUtf8());
    }

    public static final int GLOSSARY_LIST_FIELD_NUMBER = 10;
    public static final class GlossaryEntryDefaults  {
        public static final com.google.protobuf.MapEntryLite<
                java.lang.String, java.lang.String> glossaryEntryDefault =
                com.google.protobuf.MapEntryLite
                        .<java.lang.String, java.lang.String>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }

    private com.google.protobuf.MapFieldLite<String, String>
    internalGetGlossaryList() {
        return glossaryList_;
    }

    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableGlossaryList() {
        if (!glossaryList_.isMutable()) {
            glossaryList_ = glossaryList_.mutableCopy();
        }
        return glossaryList_;
    }

    private java.util.Map<java.lang.String, java.lang.String>
    getMutableGlossaryListMap() {
        return internalGetMutableGlossaryList();
    }


    public int getGlossaryListCount() {
        return internalGetGlossaryList().size();
    }
    /**
     * <code>map&lt;string, string&gt; glossary_list = 10;</code>
     */

    public boolean containsGlossaryList(
            java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();
        return internalGetGlossaryList().containsKey(key);
    }
    /**
     * Use {@link #getGlossaryListMap()} instead.
     */
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getGlossaryList() {
        return getGlossaryListMap();
    }
    /**
     * <code>map&lt;string, string&gt; glossary_list = 10;</code>
     */

    public java.util.Map<java.lang.String, java.lang.String> getGlossaryListMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetGlossaryList());
    }
    /**
     * <code>map&lt;string, string&gt; glossary_list = 10;</code>
     */

    public java.lang.String getGlossaryListOrDefault(
            java.lang.String key,
            java.lang.String defaultValue) {
        java.lang.Class<?> keyClass = key.getClass();

        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetGlossaryList();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; glossary_list = 10;</code>
     */

    public java.lang.String getGlossaryListOrThrow(
            java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();

        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetGlossaryList();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }
    public static final int SHOW_MATCH_HOT_WORDS_FIELD_NUMBER = 61;
    /**
     * <code>optional bool show_match_hot_words = 61;</code>
     */
    public boolean hasShowMatchHotWords() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * <code>optional bool show_match_hot_words = 61;</code>
     */
    public boolean getShowMatchHotWords() {
        return showMatchHotWords_;
    }
    private void setShowMatchHotWords(boolean value) {
        bitField0_ |= 0x00000001;
        showMatchHotWords_ = value;
    }
    private void clearShowMatchHotWords() {
        bitField0_ = (bitField0_ & ~0x00000001);
        showMatchHotWords_ = false;
    }

    public static final int SHOW_ALL_MATCH_HOT_WORDS_FIELD_NUMBER = 62;
    /**
     * <code>optional bool show_all_match_hot_words = 62;</code>
     */
    public boolean hasShowAllMatchHotWords() {
        return (bitField0_ & 0x00000002) != 0;
    }
    /**
     * <code>optional bool show_all_match_hot_words = 62;</code>
     */
    public boolean getShowAllMatchHotWords() {
        return showAllMatchHotWords_;
    }
    private void setShowAllMatchHotWords(boolean value) {
        bitField0_ |= 0x00000002;
        showAllMatchHotWords_ = value;
    }
    private void clearShowAllMatchHotWords() {
        bitField0_ = (bitField0_ & ~0x00000002);
        showAllMatchHotWords_ = false;
    }

    public static final int SHOW_EFFECTIVE_HOT_WORDS_FIELD_NUMBER = 63;
    /**
     * <code>optional bool show_effective_hot_words = 63;</code>
     */
    public boolean hasShowEffectiveHotWords() {
        return (bitField0_ & 0x00000004) != 0;
    }
    /**
     * <code>optional bool show_effective_hot_words = 63;</code>
     */
    public boolean getShowEffectiveHotWords() {
        return showEffectiveHotWords_;
    }
    private void setShowEffectiveHotWords(boolean value) {
        bitField0_ |= 0x00000004;
        showEffectiveHotWords_ = value;
    }
    private void clearShowEffectiveHotWords() {
        bitField0_ = (bitField0_ & ~0x00000004);
        showEffectiveHotWords_ = false;
    }

    public static AuBase$Corpus parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AuBase$Corpus parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuBase$Corpus parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AuBase$Corpus parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuBase$Corpus parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AuBase$Corpus parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuBase$Corpus parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AuBase$Corpus parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AuBase$Corpus parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AuBase$Corpus parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AuBase$Corpus parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AuBase$Corpus parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AuBase$Corpus prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AuBase$Corpus, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string context = 1;</code>
         */
        public java.lang.String getContext() {
            return instance.getContext();
        }
        /**
         * <code>string context = 1;</code>
         */
        public com.google.protobuf.ByteString
        getContextBytes() {
            return instance.getContextBytes();
        }
        /**
         * <code>string context = 1;</code>
         */
        public Builder setContext(
                java.lang.String value) {
            copyOnWrite();
            instance.setContext(value);
            return this;
        }
        /**
         * <code>string context = 1;</code>
         */
        public Builder clearContext() {
            copyOnWrite();
            instance.clearContext();
            return this;
        }
        /**
         * <code>string context = 1;</code>
         */
        public Builder setContextBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setContextBytes(value);
            return this;
        }

        /**
         * <code>string boosting_table_id = 2;</code>
         */
        public java.lang.String getBoostingTableId() {
            return instance.getBoostingTableId();
        }
        /**
         * <code>string boosting_table_id = 2;</code>
         */
        public com.google.protobuf.ByteString
        getBoostingTableIdBytes() {
            return instance.getBoostingTableIdBytes();
        }
        /**
         * <code>string boosting_table_id = 2;</code>
         */
        public Builder setBoostingTableId(
                java.lang.String value) {
            copyOnWrite();
            instance.setBoostingTableId(value);
            return this;
        }
        /**
         * <code>string boosting_table_id = 2;</code>
         */
        public Builder clearBoostingTableId() {
            copyOnWrite();
            instance.clearBoostingTableId();
            return this;
        }
        /**
         * <code>string boosting_table_id = 2;</code>
         */
        public Builder setBoostingTableIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBoostingTableIdBytes(value);
            return this;
        }

        /**
         * <code>string boosting_table_name = 3;</code>
         */
        public java.lang.String getBoostingTableName() {
            return instance.getBoostingTableName();
        }
        /**
         * <code>string boosting_table_name = 3;</code>
         */
        public com.google.protobuf.ByteString
        getBoostingTableNameBytes() {
            return instance.getBoostingTableNameBytes();
        }
        /**
         * <code>string boosting_table_name = 3;</code>
         */
        public Builder setBoostingTableName(
                java.lang.String value) {
            copyOnWrite();
            instance.setBoostingTableName(value);
            return this;
        }
        /**
         * <code>string boosting_table_name = 3;</code>
         */
        public Builder clearBoostingTableName() {
            copyOnWrite();
            instance.clearBoostingTableName();
            return this;
        }
        /**
         * <code>string boosting_table_name = 3;</code>
         */
        public Builder setBoostingTableNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBoostingTableNameBytes(value);
            return this;
        }

        /**
         * <code>string boosting_id = 4;</code>
         */
        public java.lang.String getBoostingId() {
            return instance.getBoostingId();
        }
        /**
         * <code>string boosting_id = 4;</code>
         */
        public com.google.protobuf.ByteString
        getBoostingIdBytes() {
            return instance.getBoostingIdBytes();
        }
        /**
         * <code>string boosting_id = 4;</code>
         */
        public Builder setBoostingId(
                java.lang.String value) {
            copyOnWrite();
            instance.setBoostingId(value);
            return this;
        }
        /**
         * <code>string boosting_id = 4;</code>
         */
        public Builder clearBoostingId() {
            copyOnWrite();
            instance.clearBoostingId();
            return this;
        }
        /**
         * <code>string boosting_id = 4;</code>
         */
        public Builder setBoostingIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBoostingIdBytes(value);
            return this;
        }

        /**
         * <code>string nnlm_id = 5;</code>
         */
        public java.lang.String getNnlmId() {
            return instance.getNnlmId();
        }
        /**
         * <code>string nnlm_id = 5;</code>
         */
        public com.google.protobuf.ByteString
        getNnlmIdBytes() {
            return instance.getNnlmIdBytes();
        }
        /**
         * <code>string nnlm_id = 5;</code>
         */
        public Builder setNnlmId(
                java.lang.String value) {
            copyOnWrite();
            instance.setNnlmId(value);
            return this;
        }
        /**
         * <code>string nnlm_id = 5;</code>
         */
        public Builder clearNnlmId() {
            copyOnWrite();
            instance.clearNnlmId();
            return this;
        }
        /**
         * <code>string nnlm_id = 5;</code>
         */
        public Builder setNnlmIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNnlmIdBytes(value);
            return this;
        }

        /**
         * <code>string correct_table_id = 6;</code>
         */
        public java.lang.String getCorrectTableId() {
            return instance.getCorrectTableId();
        }
        /**
         * <code>string correct_table_id = 6;</code>
         */
        public com.google.protobuf.ByteString
        getCorrectTableIdBytes() {
            return instance.getCorrectTableIdBytes();
        }
        /**
         * <code>string correct_table_id = 6;</code>
         */
        public Builder setCorrectTableId(
                java.lang.String value) {
            copyOnWrite();
            instance.setCorrectTableId(value);
            return this;
        }
        /**
         * <code>string correct_table_id = 6;</code>
         */
        public Builder clearCorrectTableId() {
            copyOnWrite();
            instance.clearCorrectTableId();
            return this;
        }
        /**
         * <code>string correct_table_id = 6;</code>
         */
        public Builder setCorrectTableIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCorrectTableIdBytes(value);
            return this;
        }

        /**
         * <code>string correct_table_name = 7;</code>
         */
        public java.lang.String getCorrectTableName() {
            return instance.getCorrectTableName();
        }
        /**
         * <code>string correct_table_name = 7;</code>
         */
        public com.google.protobuf.ByteString
        getCorrectTableNameBytes() {
            return instance.getCorrectTableNameBytes();
        }
        /**
         * <code>string correct_table_name = 7;</code>
         */
        public Builder setCorrectTableName(
                java.lang.String value) {
            copyOnWrite();
            instance.setCorrectTableName(value);
            return this;
        }
        /**
         * <code>string correct_table_name = 7;</code>
         */
        public Builder clearCorrectTableName() {
            copyOnWrite();
            instance.clearCorrectTableName();
            return this;
        }
        /**
         * <code>string correct_table_name = 7;</code>
         */
        public Builder setCorrectTableNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCorrectTableNameBytes(value);
            return this;
        }

        /**
         * <code>string punc_hot_words = 8;</code>
         */
        public java.lang.String getPuncHotWords() {
            return instance.getPuncHotWords();
        }
        /**
         * <code>string punc_hot_words = 8;</code>
         */
        public com.google.protobuf.ByteString
        getPuncHotWordsBytes() {
            return instance.getPuncHotWordsBytes();
        }
        /**
         * <code>string punc_hot_words = 8;</code>
         */
        public Builder setPuncHotWords(
                java.lang.String value) {
            copyOnWrite();
            instance.setPuncHotWords(value);
            return this;
        }
        /**
         * <code>string punc_hot_words = 8;</code>
         */
        public Builder clearPuncHotWords() {
            copyOnWrite();
            instance.clearPuncHotWords();
            return this;
        }
        /**
         * <code>string punc_hot_words = 8;</code>
         */
        public Builder setPuncHotWordsBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPuncHotWordsBytes(value);
            return this;
        }

        /**
         * <code>repeated string hot_words_list = 9;</code>
         */
        public java.util.List<java.lang.String>
        getHotWordsListList() {
            return java.util.Collections.unmodifiableList(
                    instance.getHotWordsListList());
        }
        /**
         * <code>repeated string hot_words_list = 9;</code>
         */
        public int getHotWordsListCount() {
            return instance.getHotWordsListCount();
        }
        /**
         * <code>repeated string hot_words_list = 9;</code>
         */
        public java.lang.String getHotWordsList(int index) {
            return instance.getHotWordsList(index);
        }
        /**
         * <code>repeated string hot_words_list = 9;</code>
         */
        public com.google.protobuf.ByteString
        getHotWordsListBytes(int index) {
            return instance.getHotWordsListBytes(index);
        }
        /**
         * <code>repeated string hot_words_list = 9;</code>
         */
        public Builder setHotWordsList(
                int index, java.lang.String value) {
            copyOnWrite();
            instance.setHotWordsList(index, value);
            return this;
        }
        /**
         * <code>repeated string hot_words_list = 9;</code>
         */
        public Builder addHotWordsList(
                java.lang.String value) {
            copyOnWrite();
            instance.addHotWordsList(value);
            return this;
        }
        /**
         * <code>repeated string hot_words_list = 9;</code>
         */
        public Builder addAllHotWordsList(
                java.lang.Iterable<java.lang.String> values) {
            copyOnWrite();
            instance.addAllHotWordsList(values);
            return this;
        }
        /**
         * <code>repeated string hot_words_list = 9;</code>
         */
        public Builder clearHotWordsList() {
            copyOnWrite();
            instance.clearHotWordsList();
            return this;
        }
        /**
         * <code>repeated string hot_words_list = 9;</code>
         */
        public Builder addHotWordsListBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addHotWordsListBytes(value);
            return this;
        }


        public int getGlossaryListCount() {
            return instance.getGlossaryListMap().size();
        }
        /**
         * <code>map&lt;string, string&gt; glossary_list = 10;</code>
         */

        public boolean containsGlossaryList(
                java.lang.String key) {
            java.lang.Class<?> keyClass = key.getClass();
            return instance.getGlossaryListMap().containsKey(key);
        }
        /**
         * Use {@link #getGlossaryListMap()} instead.
         */
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, java.lang.String> getGlossaryList() {
            return getGlossaryListMap();
        }
        /**
         * <code>map&lt;string, string&gt; glossary_list = 10;</code>
         */

        public java.util.Map<java.lang.String, java.lang.String> getGlossaryListMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getGlossaryListMap());
        }
        /**
         * <code>map&lt;string, string&gt; glossary_list = 10;</code>
         */

        public java.lang.String getGlossaryListOrDefault(
                java.lang.String key,
                java.lang.String defaultValue) {
            java.lang.Class<?> keyClass = key.getClass();

            java.util.Map<java.lang.String, java.lang.String> map =
                    instance.getGlossaryListMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; glossary_list = 10;</code>
         */

        public java.lang.String getGlossaryListOrThrow(
                java.lang.String key) {
            java.lang.Class<?> keyClass = key.getClass();

            java.util.Map<java.lang.String, java.lang.String> map =
                    instance.getGlossaryListMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearGlossaryList() {
            copyOnWrite();
            instance.getMutableGlossaryListMap().clear();
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; glossary_list = 10;</code>
         */

        public Builder removeGlossaryList(
                java.lang.String key) {
            java.lang.Class<?> keyClass = key.getClass();
            copyOnWrite();
            instance.getMutableGlossaryListMap().remove(key);
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; glossary_list = 10;</code>
         */
        public Builder putGlossaryList(
                java.lang.String key,
                java.lang.String value) {
            java.lang.Class<?> keyClass = key.getClass();
            java.lang.Class<?> valueClass = value.getClass();
            copyOnWrite();
            instance.getMutableGlossaryListMap().put(key, value);
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; glossary_list = 10;</code>
         */

        public Builder putAllGlossaryList(
                java.util.Map<java.lang.String, java.lang.String> values) {
            copyOnWrite();
            instance.getMutableGlossaryListMap().putAll(values);
            return this;
        }

        /**
         * <code>optional bool show_match_hot_words = 61;</code>
         */
        public boolean hasShowMatchHotWords() {
            return instance.hasShowMatchHotWords();
        }
        /**
         * <code>optional bool show_match_hot_words = 61;</code>
         */
        public boolean getShowMatchHotWords() {
            return instance.getShowMatchHotWords();
        }
        /**
         * <code>optional bool show_match_hot_words = 61;</code>
         */
        public Builder setShowMatchHotWords(boolean value) {
            copyOnWrite();
            instance.setShowMatchHotWords(value);
            return this;
        }
        /**
         * <code>optional bool show_match_hot_words = 61;</code>
         */
        public Builder clearShowMatchHotWords() {
            copyOnWrite();
            instance.clearShowMatchHotWords();
            return this;
        }

        /**
         * <code>optional bool show_all_match_hot_words = 62;</code>
         */
        public boolean hasShowAllMatchHotWords() {
            return instance.hasShowAllMatchHotWords();
        }
        /**
         * <code>optional bool show_all_match_hot_words = 62;</code>
         */
        public boolean getShowAllMatchHotWords() {
            return instance.getShowAllMatchHotWords();
        }
        /**
         * <code>optional bool show_all_match_hot_words = 62;</code>
         */
        public Builder setShowAllMatchHotWords(boolean value) {
            copyOnWrite();
            instance.setShowAllMatchHotWords(value);
            return this;
        }
        /**
         * <code>optional bool show_all_match_hot_words = 62;</code>
         */
        public Builder clearShowAllMatchHotWords() {
            copyOnWrite();
            instance.clearShowAllMatchHotWords();
            return this;
        }

        /**
         * <code>optional bool show_effective_hot_words = 63;</code>
         */
        public boolean hasShowEffectiveHotWords() {
            return instance.hasShowEffectiveHotWords();
        }
        /**
         * <code>optional bool show_effective_hot_words = 63;</code>
         */
        public boolean getShowEffectiveHotWords() {
            return instance.getShowEffectiveHotWords();
        }
        /**
         * <code>optional bool show_effective_hot_words = 63;</code>
         */
        public Builder setShowEffectiveHotWords(boolean value) {
            copyOnWrite();
            instance.setShowEffectiveHotWords(value);
            return this;
        }
        /**
         * <code>optional bool show_effective_hot_words = 63;</code>
         */
        public Builder clearShowEffectiveHotWords() {
            copyOnWrite();
            instance.clearShowEffectiveHotWords();
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AuBase$Corpus();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "bitField0_",
                        "context_",
                        "boostingTableId_",
                        "boostingTableName_",
                        "boostingId_",
                        "nnlmId_",
                        "correctTableId_",
                        "correctTableName_",
                        "puncHotWords_",
                        "hotWordsList_",
                        "glossaryList_",
                        GlossaryEntryDefaults.glossaryEntryDefault,
                        "showMatchHotWords_",
                        "showAllMatchHotWords_",
                        "showEffectiveHotWords_",
                };
                java.lang.String info =
                        "\u0000\r\u0000\u0001\u0001?\r\u0001\u0001\u0000\u0001\u0208"
                                + "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208"
                                + "\u0007\u0208\b\u0208\t\u021a\n2=\u1007\u0000>\u1007\u0001?\u1007\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AuBase$Corpus> parser = PARSER;
                if (parser == null) {
                    synchronized (AuBase$Corpus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AuBase$Corpus>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final AuBase$Corpus DEFAULT_INSTANCE;
    static {
        AuBase$Corpus defaultInstance = new AuBase$Corpus();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AuBase$Corpus.class, defaultInstance);
    }

    public static AuBase$Corpus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AuBase$Corpus> PARSER;

    public static com.google.protobuf.Parser<AuBase$Corpus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
