package data.speech.understanding;

import app.proto.BuilderMarker;
import app.proto.ProtoOptionsOrBuilder;
import app.proto.ProtoPayloadOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/**
 * 语音文本
 */
public final class AuBase$Utterance extends
        GeneratedMessageLite<AuBase$Utterance, AuBase$Utterance.Builder> implements
        ProtoOptionsOrBuilder {
    private AuBase$Utterance() {
        additions_ = MapFieldLite.emptyMapField();
        text_ = "";
        words_ = emptyProtobufList();
        language_ = "";
    }

    private int bitField0_;
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;

    public String getText() {
        return text_;
    }

    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(text_);
    }

    private void setText(String value) {
        value.getClass();
        text_ = value;
    }

    private void clearText() {

        text_ = getDefaultInstance().getText();
    }

    private void setTextBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        text_ = value.toStringUtf8();
    }

    public static final int START_TIME_FIELD_NUMBER = 2;
    private int startTime_;

    public int getStartTime() {
        return startTime_;
    }

    private void setStartTime(int value) {

        startTime_ = value;
    }

    private void clearStartTime() {

        startTime_ = 0;
    }

    public static final int END_TIME_FIELD_NUMBER = 3;
    private int endTime_;

    public int getEndTime() {
        return endTime_;
    }

    private void setEndTime(int value) {

        endTime_ = value;
    }

    private void clearEndTime() {

        endTime_ = 0;
    }

    public static final int DEFINITE_FIELD_NUMBER = 4;
    private boolean definite_;

    public boolean getDefinite() {
        return definite_;
    }

    private void setDefinite(boolean value) {
        bitField0_ |= 0x00000001;
        definite_ = value;
    }

    private void clearDefinite() {
        bitField0_ = (bitField0_ & ~0x00000001);
        definite_ = false;
    }

    public boolean hasDefinite() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public static final int WORDS_FIELD_NUMBER = 5;

    private Internal.ProtobufList<AuBase$Word> words_;

    public List<AuBase$Word> getWordsList() {
        return words_;
    }

    public List<? extends ProtoPayloadOrBuilder>
    getWordsOrBuilderList() {
        return words_;
    }

    public int getWordsCount() {
        return words_.size();
    }

    public AuBase$Word getWords(int index) {
        return words_.get(index);
    }

    public ProtoPayloadOrBuilder getWordsOrBuilder(
            int index) {
        return words_.get(index);
    }

    private void ensureWordsIsMutable() {
        Internal.ProtobufList<AuBase$Word> tmp = words_;
        if (!tmp.isModifiable()) {
            words_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setWords(
            int index, AuBase$Word value) {
        value.getClass();
        ensureWordsIsMutable();
        words_.set(index, value);
    }

    private void addWords(AuBase$Word value) {
        value.getClass();
        ensureWordsIsMutable();
        words_.add(value);
    }

    private void addWords(
            int index, AuBase$Word value) {
        value.getClass();
        ensureWordsIsMutable();
        words_.add(index, value);
    }

    private void addAllWords(
            Iterable<? extends AuBase$Word> values) {
        ensureWordsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, words_);
    }

    private void clearWords() {
        words_ = emptyProtobufList();
    }

    private void removeWords(int index) {
        ensureWordsIsMutable();
        words_.remove(index);
    }

    public static final int LANGUAGE_FIELD_NUMBER = 6;
    private String language_;

    public String getLanguage() {
        return language_;
    }

    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(language_);
    }

    private void setLanguage(String value) {
        value.getClass();
        language_ = value;
    }

    private void clearLanguage() {

        language_ = getDefaultInstance().getLanguage();
    }

    private void setLanguageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        language_ = value.toStringUtf8();
    }

    public static final int CONFIDENCE_FIELD_NUMBER = 7;
    private double confidence_;

    public double getConfidence() {
        return confidence_;
    }

    private void setConfidence(double value) {

        confidence_ = value;
    }

    private void clearConfidence() {

        confidence_ = 0D;
    }

    public static final int SPEAKER_FIELD_NUMBER = 8;
    private int speaker_;

    public int getSpeaker() {
        return speaker_;
    }

    private void setSpeaker(int value) {

        speaker_ = value;
    }

    private void clearSpeaker() {

        speaker_ = 0;
    }

    public static final int CHANNEL_ID_FIELD_NUMBER = 9;
    private int channelId_;

    public int getChannelId() {
        return channelId_;
    }

    private void setChannelId(int value) {

        channelId_ = value;
    }

    private void clearChannelId() {

        channelId_ = 0;
    }

    public static final int ADDITIONS_FIELD_NUMBER = 100;

    public static final class AdditionsDefaultEntryHolder {
        public static final MapEntryLite<
                String, String> defaultEntry =
                MapEntryLite
                        .<String, String>newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");
    }

    private MapFieldLite<String, String> additions_;

    private MapFieldLite<String, String> internalGetAdditions() {
        return additions_;
    }

    private MapFieldLite<String, String> internalGetMutableAdditions() {
        if (!additions_.isMutable()) {
            additions_ = additions_.mutableCopy();
        }
        return additions_;
    }

    public int getAdditionsCount() {
        return internalGetAdditions().size();
    }

    public boolean containsAdditions(String key) {
        key.getClass();
        return internalGetAdditions().containsKey(key);
    }

    @Deprecated
    public Map<String, String> getAdditions() {
        return getAdditionsMap();
    }

    public Map<String, String> getAdditionsMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetAdditions());
    }

    public String getAdditionsOrDefault(
            String key, String defaultValue) {
        key.getClass();
        MapFieldLite<String, String> map =
                internalGetAdditions();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getAdditionsOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, String> map =
                internalGetAdditions();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    private Map<String, String> getMutableAdditionsMap() {
        return internalGetMutableAdditions();
    }

    public static AuBase$Utterance parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$Utterance parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$Utterance parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$Utterance parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$Utterance parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$Utterance parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$Utterance parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$Utterance parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$Utterance parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$Utterance parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$Utterance parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$Utterance parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AuBase$Utterance prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AuBase$Utterance, Builder> implements
            ProtoOptionsOrBuilder {
        public Builder(BuilderMarker marker) {
            this();
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getText() {
            return instance.getText();
        }

        public ByteString getTextBytes() {
            return instance.getTextBytes();
        }

        public Builder setText(String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            instance.clearText();
            return this;
        }

        public Builder setTextBytes(ByteString value) {
            copyOnWrite();
            instance.setTextBytes(value);
            return this;
        }

        public int getStartTime() {
            return instance.getStartTime();
        }

        public Builder setStartTime(int value) {
            copyOnWrite();
            instance.setStartTime(value);
            return this;
        }

        public Builder clearStartTime() {
            copyOnWrite();
            instance.clearStartTime();
            return this;
        }

        public int getEndTime() {
            return instance.getEndTime();
        }

        public Builder setEndTime(int value) {
            copyOnWrite();
            instance.setEndTime(value);
            return this;
        }

        public Builder clearEndTime() {
            copyOnWrite();
            instance.clearEndTime();
            return this;
        }

        public boolean getDefinite() {
            return instance.getDefinite();
        }

        public Builder setDefinite(boolean value) {
            copyOnWrite();
            instance.setDefinite(value);
            return this;
        }

        public Builder clearDefinite() {
            copyOnWrite();
            instance.clearDefinite();
            return this;
        }

        public boolean hasDefinite() {
            return instance.hasDefinite();
        }

        public List<AuBase$Word> getWordsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getWordsList());
        }

        public int getWordsCount() {
            return instance.getWordsCount();
        }

        public AuBase$Word getWords(int index) {
            return instance.getWords(index);
        }

        public Builder setWords(
                int index, AuBase$Word value) {
            copyOnWrite();
            instance.setWords(index, value);
            return this;
        }

        public Builder setWords(
                int index, AuBase$Word.Builder builderForValue) {
            copyOnWrite();
            instance.setWords(index, builderForValue.build());
            return this;
        }

        public Builder addWords(AuBase$Word value) {
            copyOnWrite();
            instance.addWords(value);
            return this;
        }

        public Builder addWords(
                int index, AuBase$Word value) {
            copyOnWrite();
            instance.addWords(index, value);
            return this;
        }

        public Builder addWords(
                AuBase$Word.Builder builderForValue) {
            copyOnWrite();
            instance.addWords(builderForValue.build());
            return this;
        }

        public Builder addWords(
                int index, AuBase$Word.Builder builderForValue) {
            copyOnWrite();
            instance.addWords(index, builderForValue.build());
            return this;
        }

        public Builder addAllWords(
                Iterable<? extends AuBase$Word> values) {
            copyOnWrite();
            instance.addAllWords(values);
            return this;
        }

        public Builder clearWords() {
            copyOnWrite();
            instance.clearWords();
            return this;
        }

        public Builder removeWords(int index) {
            copyOnWrite();
            instance.removeWords(index);
            return this;
        }

        public String getLanguage() {
            return instance.getLanguage();
        }

        public ByteString getLanguageBytes() {
            return instance.getLanguageBytes();
        }

        public Builder setLanguage(String value) {
            copyOnWrite();
            instance.setLanguage(value);
            return this;
        }

        public Builder clearLanguage() {
            copyOnWrite();
            instance.clearLanguage();
            return this;
        }

        public Builder setLanguageBytes(ByteString value) {
            copyOnWrite();
            instance.setLanguageBytes(value);
            return this;
        }

        public double getConfidence() {
            return instance.getConfidence();
        }

        public Builder setConfidence(double value) {
            copyOnWrite();
            instance.setConfidence(value);
            return this;
        }

        public Builder clearConfidence() {
            copyOnWrite();
            instance.clearConfidence();
            return this;
        }

        public int getSpeaker() {
            return instance.getSpeaker();
        }

        public Builder setSpeaker(int value) {
            copyOnWrite();
            instance.setSpeaker(value);
            return this;
        }

        public Builder clearSpeaker() {
            copyOnWrite();
            instance.clearSpeaker();
            return this;
        }

        public int getChannelId() {
            return instance.getChannelId();
        }

        public Builder setChannelId(int value) {
            copyOnWrite();
            instance.setChannelId(value);
            return this;
        }

        public Builder clearChannelId() {
            copyOnWrite();
            instance.clearChannelId();
            return this;
        }

        public int getAdditionsCount() {
            return instance.getAdditionsMap().size();
        }

        public boolean containsAdditions(
                String key) {
            key.getClass();
            return instance.getAdditionsMap().containsKey(key);
        }

        @Deprecated
        public Map<String, String> getAdditions() {
            return getAdditionsMap();
        }

        public Map<String, String> getAdditionsMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getAdditionsMap());
        }

        public String getAdditionsOrDefault(
                String key,
                String defaultValue) {
            key.getClass();
            Map<String, String> map =
                    instance.getAdditionsMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public String getAdditionsOrThrow(String key) {
            key.getClass();
            Map<String, String> map =
                    instance.getAdditionsMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearAdditions() {
            copyOnWrite();
            instance.getMutableAdditionsMap().clear();
            return this;
        }

        public Builder removeAdditions(
                String key) {
            key.getClass();
            copyOnWrite();
            instance.getMutableAdditionsMap()
                    .remove(key);
            return this;
        }

        public Builder putAdditions(
                String key,
                String value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            instance.getMutableAdditionsMap()
                    .put(key, value);
            return this;
        }

        public Builder putAllAdditions(
                Map<String, String> values) {
            copyOnWrite();
            instance.getMutableAdditionsMap()
                    .putAll(values);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AuBase$Utterance();

            case NEW_BUILDER:
                return new Builder(null);

            case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "text_",
                        "startTime_",
                        "endTime_",
                        "definite_",
                        "words_",
                        AuBase$Word.class,
                        "language_",
                        "confidence_",
                        "speaker_",
                        "channelId_",
                        "additions_",
                        AdditionsDefaultEntryHolder.defaultEntry,
                    };
                String info =
                        "\u0000\n\u0000\u0001\u0001d\n\u0001\u0001\u0000\u0001\u0208\u0002" +
                                "\u0004\u0003\u0004\u0004\u1007\u0000\u0005\u001b\u0006\u0208\u0007" +
                                "\u0000\b\u0004\t\u0004d2";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER:
                com.google.protobuf.Parser<AuBase$Utterance> parser = PARSER;
                if (parser == null) {
                    synchronized (AuBase$Utterance.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<AuBase$Utterance>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }


    private static final AuBase$Utterance DEFAULT_INSTANCE;

    static {
        AuBase$Utterance defaultInstance = new AuBase$Utterance();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AuBase$Utterance.class, defaultInstance);
    }

    public static AuBase$Utterance getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AuBase$Utterance> PARSER;

    public static com.google.protobuf.Parser<AuBase$Utterance> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
