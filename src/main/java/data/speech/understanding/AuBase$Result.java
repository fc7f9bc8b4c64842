package data.speech.understanding;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import app.proto.ProtoOptionsOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AuBase$Result extends GeneratedMessageLite<AuBase$Result, AuBase$Result.Builder> implements MessageLiteOrBuilder {
    public static final int ADDITIONS_FIELD_NUMBER = 100;
    public static final int CONFIDENCE_FIELD_NUMBER = 3;
    private static final AuBase$Result DEFAULT_INSTANCE;
    public static final int GLOBAL_CONFIDENCE_FIELD_NUMBER = 4;
    public static final int LANGUAGE_DETAILS_FIELD_NUMBER = 6;
    public static final int LANGUAGE_FIELD_NUMBER = 5;
    public static final int ORI_TEXT_FIELD_NUMBER = 11;
    private static volatile Parser<AuBase$Result> PARSER = null;
    public static final int PREFETCH_FIELD_NUMBER = 12;
    public static final int RESULT_TYPE_FIELD_NUMBER = 10;
    public static final int SPEECH_RATE_FIELD_NUMBER = 9;
    public static final int TERMINATION_FIELD_NUMBER = 7;
    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int UTTERANCES_FIELD_NUMBER = 2;
    public static final int VOLUME_FIELD_NUMBER = 8;
    private int bitField0_;
    private double confidence_;
    private double globalConfidence_;
    private boolean prefetch_;
    private double speechRate_;
    private boolean termination_;
    private double volume_;
    private MapFieldLite<String, AuBase$LanguageDetail> languageDetails_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String> additions_ = MapFieldLite.emptyMapField();
    private String text_ = "";
    private Internal.ProtobufList<AuBase$Utterance> utterances_ = GeneratedMessageLite.emptyProtobufList();
    private String language_ = "";
    private String resultType_ = "";
    private String oriText_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<AuBase$Result, Builder> implements MessageLiteOrBuilder {
        public Builder addAllUtterances(Iterable<? extends AuBase$Utterance> values) {
            copyOnWrite();
            this.instance.addAllUtterances(values);
            return this;
        }

        public Builder addUtterances(AuBase$Utterance value) {
            copyOnWrite();
            this.instance.addUtterances(value);
            return this;
        }

        public Builder clearAdditions() {
            copyOnWrite();
            this.instance.getMutableAdditionsMap().clear();
            return this;
        }

        public Builder clearConfidence() {
            copyOnWrite();
            this.instance.clearConfidence();
            return this;
        }

        public Builder clearGlobalConfidence() {
            copyOnWrite();
            this.instance.clearGlobalConfidence();
            return this;
        }

        public Builder clearLanguage() {
            copyOnWrite();
            this.instance.clearLanguage();
            return this;
        }

        public Builder clearLanguageDetails() {
            copyOnWrite();
            this.instance.getMutableLanguageDetailsMap().clear();
            return this;
        }

        public Builder clearOriText() {
            copyOnWrite();
            this.instance.clearOriText();
            return this;
        }

        public Builder clearPrefetch() {
            copyOnWrite();
            this.instance.clearPrefetch();
            return this;
        }

        public Builder clearResultType() {
            copyOnWrite();
            this.instance.clearResultType();
            return this;
        }

        public Builder clearSpeechRate() {
            copyOnWrite();
            this.instance.clearSpeechRate();
            return this;
        }

        public Builder clearTermination() {
            copyOnWrite();
            this.instance.clearTermination();
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            this.instance.clearText();
            return this;
        }

        public Builder clearUtterances() {
            copyOnWrite();
            this.instance.clearUtterances();
            return this;
        }

        public Builder clearVolume() {
            copyOnWrite();
            this.instance.clearVolume();
            return this;
        }

        public boolean containsAdditions(String key) {
            if (key != null) {
                return this.instance.getAdditionsMap().containsKey(key);
            }
            throw null;
        }

        public boolean containsLanguageDetails(String key) {
            if (key != null) {
                return this.instance.getLanguageDetailsMap().containsKey(key);
            }
            throw null;
        }

        @Deprecated
        public Map<String, String> getAdditions() {
            return getAdditionsMap();
        }

        public int getAdditionsCount() {
            return this.instance.getAdditionsMap().size();
        }

        public Map<String, String> getAdditionsMap() {
            return Collections.unmodifiableMap(this.instance.getAdditionsMap());
        }

        public String getAdditionsOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = this.instance.getAdditionsMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                return defaultValue;
            }
            throw null;
        }

        public String getAdditionsOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = this.instance.getAdditionsMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw null;
        }

        public double getConfidence() {
            return this.instance.getConfidence();
        }

        public double getGlobalConfidence() {
            return this.instance.getGlobalConfidence();
        }

        public String getLanguage() {
            return this.instance.getLanguage();
        }

        public ByteString getLanguageBytes() {
            return this.instance.getLanguageBytes();
        }

        @Deprecated
        public Map<String, AuBase$LanguageDetail> getLanguageDetails() {
            return getLanguageDetailsMap();
        }

        public int getLanguageDetailsCount() {
            return this.instance.getLanguageDetailsMap().size();
        }

        public Map<String, AuBase$LanguageDetail> getLanguageDetailsMap() {
            return Collections.unmodifiableMap(this.instance.getLanguageDetailsMap());
        }

        public AuBase$LanguageDetail getLanguageDetailsOrDefault(String key, AuBase$LanguageDetail defaultValue) {
            if (key != null) {
                Map<String, AuBase$LanguageDetail> map = this.instance.getLanguageDetailsMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                return defaultValue;
            }
            throw null;
        }

        public AuBase$LanguageDetail getLanguageDetailsOrThrow(String key) {
            if (key != null) {
                Map<String, AuBase$LanguageDetail> map = this.instance.getLanguageDetailsMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw null;
        }

        public String getOriText() {
            return this.instance.getOriText();
        }

        public ByteString getOriTextBytes() {
            return this.instance.getOriTextBytes();
        }

        public boolean getPrefetch() {
            return this.instance.getPrefetch();
        }

        public String getResultType() {
            return this.instance.getResultType();
        }

        public ByteString getResultTypeBytes() {
            return this.instance.getResultTypeBytes();
        }

        public double getSpeechRate() {
            return this.instance.getSpeechRate();
        }

        public boolean getTermination() {
            return this.instance.getTermination();
        }

        public String getText() {
            return this.instance.getText();
        }

        public ByteString getTextBytes() {
            return this.instance.getTextBytes();
        }

        public AuBase$Utterance getUtterances(int index) {
            return this.instance.getUtterances(index);
        }

        public int getUtterancesCount() {
            return this.instance.getUtterancesCount();
        }

        public List<AuBase$Utterance> getUtterancesList() {
            return Collections.unmodifiableList(this.instance.getUtterancesList());
        }

        public double getVolume() {
            return this.instance.getVolume();
        }

        public boolean hasPrefetch() {
            return this.instance.hasPrefetch();
        }

        public boolean hasTermination() {
            return this.instance.hasTermination();
        }

        private Builder() {
            super(AuBase$Result.DEFAULT_INSTANCE);
        }

        public Builder addUtterances(int index, AuBase$Utterance value) {
            copyOnWrite();
            this.instance.addUtterances(index, value);
            return this;
        }

        public Builder putAdditions(String key, String value) {
            if (key == null) {
                throw null;
            } else if (value != null) {
                copyOnWrite();
                this.instance.getMutableAdditionsMap().put(key, value);
                return this;
            } else {
                throw null;
            }
        }

        public Builder putAllAdditions(Map<String, String> values) {
            copyOnWrite();
            this.instance.getMutableAdditionsMap().putAll(values);
            return this;
        }

        public Builder putAllLanguageDetails(Map<String, AuBase$LanguageDetail> values) {
            copyOnWrite();
            this.instance.getMutableLanguageDetailsMap().putAll(values);
            return this;
        }

        public Builder putLanguageDetails(String key, AuBase$LanguageDetail value) {
            if (key == null) {
                throw null;
            } else if (value != null) {
                copyOnWrite();
                this.instance.getMutableLanguageDetailsMap().put(key, value);
                return this;
            } else {
                throw null;
            }
        }

        public Builder removeAdditions(String key) {
            if (key != null) {
                copyOnWrite();
                this.instance.getMutableAdditionsMap().remove(key);
                return this;
            }
            throw null;
        }

        public Builder removeLanguageDetails(String key) {
            if (key != null) {
                copyOnWrite();
                this.instance.getMutableLanguageDetailsMap().remove(key);
                return this;
            }
            throw null;
        }

        public Builder removeUtterances(int index) {
            copyOnWrite();
            this.instance.removeUtterances(index);
            return this;
        }

        public Builder setConfidence(double value) {
            copyOnWrite();
            this.instance.setConfidence(value);
            return this;
        }

        public Builder setGlobalConfidence(double value) {
            copyOnWrite();
            this.instance.setGlobalConfidence(value);
            return this;
        }

        public Builder setLanguage(String value) {
            copyOnWrite();
            this.instance.setLanguage(value);
            return this;
        }

        public Builder setLanguageBytes(ByteString value) {
            copyOnWrite();
            this.instance.setLanguageBytes(value);
            return this;
        }

        public Builder setOriText(String value) {
            copyOnWrite();
            this.instance.setOriText(value);
            return this;
        }

        public Builder setOriTextBytes(ByteString value) {
            copyOnWrite();
            this.instance.setOriTextBytes(value);
            return this;
        }

        public Builder setPrefetch(boolean value) {
            copyOnWrite();
            this.instance.setPrefetch(value);
            return this;
        }

        public Builder setResultType(String value) {
            copyOnWrite();
            this.instance.setResultType(value);
            return this;
        }

        public Builder setResultTypeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setResultTypeBytes(value);
            return this;
        }

        public Builder setSpeechRate(double value) {
            copyOnWrite();
            this.instance.setSpeechRate(value);
            return this;
        }

        public Builder setTermination(boolean value) {
            copyOnWrite();
            this.instance.setTermination(value);
            return this;
        }

        public Builder setText(String value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }

        public Builder setTextBytes(ByteString value) {
            copyOnWrite();
            this.instance.setTextBytes(value);
            return this;
        }

        public Builder setUtterances(int index, AuBase$Utterance value) {
            copyOnWrite();
            this.instance.setUtterances(index, value);
            return this;
        }

        public Builder setVolume(double value) {
            copyOnWrite();
            this.instance.setVolume(value);
            return this;
        }

        public Builder setUtterances(int index, AuBase$Utterance.Builder builderForValue) {
            copyOnWrite();
            this.instance.setUtterances(index, builderForValue.build());
            return this;
        }

        public Builder addUtterances(AuBase$Utterance.Builder builderForValue) {
            copyOnWrite();
            this.instance.addUtterances(builderForValue.build());
            return this;
        }

        public Builder addUtterances(int index, AuBase$Utterance.Builder builderForValue) {
            copyOnWrite();
            this.instance.addUtterances(index, builderForValue.build());
            return this;
        }
    }

    public static final class AdditionsEntry {
        public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static final class LanguageDetailsEntry {
        public static final MapEntryLite<String, AuBase$LanguageDetail> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, AuBase$LanguageDetail.getDefaultInstance());
    }

    public boolean getPrefetch() {
        return this.prefetch_;
    }

    public String getResultType() {
        return this.resultType_;
    }

    public ByteString getResultTypeBytes() {
        return ByteString.copyFromUtf8(this.resultType_);
    }

    public String getOriText() {
        return this.oriText_;
    }

    public ByteString getOriTextBytes() {
        return ByteString.copyFromUtf8(this.oriText_);
    }

    public double getSpeechRate() {
        return this.speechRate_;
    }

    public boolean getTermination() {
        return this.termination_;
    }

    public double getVolume() {
        return this.volume_;
    }

    public int getLanguageDetailsCount() {
        return internalGetLanguageDetails().size();
    }

    public boolean containsLanguageDetails(String key) {
        if (key != null) {
            return internalGetLanguageDetails().containsKey(key);
        }
        throw null;
    }

    @Deprecated
    public Map<String, AuBase$LanguageDetail> getLanguageDetails() {
        return getLanguageDetailsMap();
    }

    public Map<String, AuBase$LanguageDetail> getLanguageDetailsMap() {
        return Collections.unmodifiableMap(internalGetLanguageDetails());
    }

    public AuBase$LanguageDetail getLanguageDetailsOrDefault(String key, AuBase$LanguageDetail defaultValue) {
        if (key != null) {
            Map<String, AuBase$LanguageDetail> map = internalGetLanguageDetails();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            return defaultValue;
        }
        throw null;
    }

    public AuBase$LanguageDetail getLanguageDetailsOrThrow(String key) {
        if (key != null) {
            Map<String, AuBase$LanguageDetail> map = internalGetLanguageDetails();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }
        throw null;
    }

    private Map<String, AuBase$LanguageDetail> getMutableLanguageDetailsMap() {
        return internalGetMutableLanguageDetails();
    }

    public int getAdditionsCount() {
        return internalGetAdditions().size();
    }

    public boolean containsAdditions(String key) {
        if (key != null) {
            return internalGetAdditions().containsKey(key);
        }
        throw null;
    }

    @Deprecated
    public Map<String, String> getAdditions() {
        return getAdditionsMap();
    }

    public Map<String, String> getAdditionsMap() {
        return Collections.unmodifiableMap(internalGetAdditions());
    }

    public String getAdditionsOrDefault(String key, String defaultValue) {
        if (key != null) {
            Map<String, String> map = internalGetAdditions();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            return defaultValue;
        }
        throw null;
    }

    public String getAdditionsOrThrow(String key) {
        if (key != null) {
            Map<String, String> map = internalGetAdditions();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }
        throw null;
    }

    private Map<String, String> getMutableAdditionsMap() {
        return internalGetMutableAdditions();
    }

    public String getText() {
        return this.text_;
    }

    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    public List<AuBase$Utterance> getUtterancesList() {
        return this.utterances_;
    }

    public List<? extends ProtoOptionsOrBuilder> getUtterancesOrBuilderList() {
        return this.utterances_;
    }

    public int getUtterancesCount() {
        return this.utterances_.size();
    }

    public AuBase$Utterance getUtterances(int index) {
        return this.utterances_.get(index);
    }

    public ProtoOptionsOrBuilder getUtterancesOrBuilder(int index) {
        return (ProtoOptionsOrBuilder) this.utterances_.get(index);
    }

    public double getConfidence() {
        return this.confidence_;
    }

    public double getGlobalConfidence() {
        return this.globalConfidence_;
    }

    public String getLanguage() {
        return this.language_;
    }

    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(this.language_);
    }

    private void setText(String value) {
        if (value != null) {
            this.text_ = value;
            return;
        }
        throw null;
    }

    private void setTextBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.text_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void ensureUtterancesIsMutable() {
        Internal.ProtobufList<AuBase$Utterance> tmp = this.utterances_;
        if (!tmp.isModifiable()) {
            this.utterances_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setUtterances(int index, AuBase$Utterance value) {
        if (value != null) {
            ensureUtterancesIsMutable();
            this.utterances_.set(index, value);
            return;
        }
        throw null;
    }

    private void addUtterances(AuBase$Utterance value) {
        if (value != null) {
            ensureUtterancesIsMutable();
            this.utterances_.add(value);
            return;
        }
        throw null;
    }

    private void addUtterances(int index, AuBase$Utterance value) {
        if (value != null) {
            ensureUtterancesIsMutable();
            this.utterances_.add(index, value);
            return;
        }
        throw null;
    }

    private void addAllUtterances(Iterable<? extends AuBase$Utterance> values) {
        ensureUtterancesIsMutable();
        AbstractMessageLite.addAll((Iterable) values, (List) this.utterances_);
    }

    private void clearUtterances() {
        this.utterances_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeUtterances(int index) {
        ensureUtterancesIsMutable();
        this.utterances_.remove(index);
    }

    private void setConfidence(double value) {
        this.confidence_ = value;
    }

    private void clearConfidence() {
        this.confidence_ = 0.0d;
    }

    private void setGlobalConfidence(double value) {
        this.globalConfidence_ = value;
    }

    private void clearGlobalConfidence() {
        this.globalConfidence_ = 0.0d;
    }

    private void setLanguage(String value) {
        if (value != null) {
            this.language_ = value;
            return;
        }
        throw null;
    }

    private void setLanguageBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.language_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void clearLanguage() {
        this.language_ = getDefaultInstance().getLanguage();
    }

    private MapFieldLite<String, AuBase$LanguageDetail> internalGetLanguageDetails() {
        return this.languageDetails_;
    }

    private MapFieldLite<String, AuBase$LanguageDetail> internalGetMutableLanguageDetails() {
        if (!this.languageDetails_.isMutable()) {
            this.languageDetails_ = this.languageDetails_.mutableCopy();
        }
        return this.languageDetails_;
    }

    private void setTermination(boolean value) {
        this.bitField0_ = 1 | this.bitField0_;
        this.termination_ = value;
    }

    private void clearTermination() {
        this.bitField0_ &= -2;
        this.termination_ = false;
    }

    private void setVolume(double value) {
        this.volume_ = value;
    }

    private void clearVolume() {
        this.volume_ = 0.0d;
    }

    private void setSpeechRate(double value) {
        this.speechRate_ = value;
    }

    private void clearSpeechRate() {
        this.speechRate_ = 0.0d;
    }

    private void setResultType(String value) {
        if (value != null) {
            this.resultType_ = value;
            return;
        }
        throw null;
    }

    private void setResultTypeBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.resultType_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void clearResultType() {
        this.resultType_ = getDefaultInstance().getResultType();
    }

    private void setOriText(String value) {
        if (value != null) {
            this.oriText_ = value;
            return;
        }
        throw null;
    }

    private void setOriTextBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.oriText_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void clearOriText() {
        this.oriText_ = getDefaultInstance().getOriText();
    }

    private void setPrefetch(boolean value) {
        this.bitField0_ |= 2;
        this.prefetch_ = value;
    }

    private void clearPrefetch() {
        this.bitField0_ &= -3;
        this.prefetch_ = false;
    }

    private MapFieldLite<String, String> internalGetAdditions() {
        return this.additions_;
    }

    private MapFieldLite<String, String> internalGetMutableAdditions() {
        if (!this.additions_.isMutable()) {
            this.additions_ = this.additions_.mutableCopy();
        }
        return this.additions_;
    }

    public boolean hasTermination() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public boolean hasPrefetch() {
        if ((this.bitField0_ & 2) != 0) {
            return true;
        }
        return false;
    }

    public static AuBase$Result getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AuBase$Result> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private AuBase$Result() {
    }

    public static AuBase$Result parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$Result parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$Result parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$Result parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$Result parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$Result parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$Result parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$Result parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$Result parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$Result parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AuBase$Result prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AuBase$Result parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$Result parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<AuBase$Result> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AuBase$Result();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0001\u0001d\r\u0002\u0001\u0000\u0001\u0208\u0002\u001b\u0003\u0000\u0004\u0000\u0005\u0208\u00062\u0007\u1007\u0000\b\u0000\t\u0000\n\u0208\u000b\u0208\f\u1007\u0001d2", new Object[]{"bitField0_", "text_", "utterances_", AuBase$Utterance.class, "confidence_", "globalConfidence_", "language_", "languageDetails_", LanguageDetailsEntry.defaultEntry, "termination_", "volume_", "speechRate_", "resultType_", "oriText_", "prefetch_", "additions_", AdditionsEntry.defaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AuBase$Result> currentParser = PARSER;
                parser = currentParser;
                if (currentParser == null) {
                    synchronized (AuBase$Result.class) {
                        Parser<AuBase$Result> lockedParser = PARSER;
                        parser = lockedParser;
                        if (lockedParser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        AuBase$Result defaultInstance = new AuBase$Result();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AuBase$Result.class, defaultInstance);
    }
}
