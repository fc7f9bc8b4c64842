package data.speech.ast;

import app.proto.BuilderMarker;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import data.speech.understanding.AuBase$Corpus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AstService$ReqParams extends GeneratedMessageLite<AstService$ReqParams, AstService$ReqParams.Builder> implements MessageLiteOrBuilder {
    public static final int CORPUS_FIELD_NUMBER = 100;
    private static final AstService$ReqParams DEFAULT_INSTANCE;
    public static final int MODE_FIELD_NUMBER = 1;
    private static volatile Parser<AstService$ReqParams> PARSER = null;
    public static final int SOURCE_LANGUAGE_FIELD_NUMBER = 2;
    public static final int SPEAKER_ID_FIELD_NUMBER = 4;
    public static final int TARGET_LANGUAGE_FIELD_NUMBER = 3;
    private AuBase$Corpus corpus_;
    private String mode_ = "";
    private String sourceLanguage_ = "";
    private String targetLanguage_ = "";
    private String speakerId_ = "";

    private AstService$ReqParams() {
    }

    private void clearCorpus() {
        this.corpus_ = null;
    }

    private void clearMode() {
        this.mode_ = getDefaultInstance().getMode();
    }

    private void clearSourceLanguage() {
        this.sourceLanguage_ = getDefaultInstance().getSourceLanguage();
    }

    private void clearSpeakerId() {
        this.speakerId_ = getDefaultInstance().getSpeakerId();
    }

    private void clearTargetLanguage() {
        this.targetLanguage_ = getDefaultInstance().getTargetLanguage();
    }

    public static AstService$ReqParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCorpus(AuBase$Corpus corpus) {
        corpus.getClass();
        AuBase$Corpus current = this.corpus_;
        if (current == null || current == AuBase$Corpus.getDefaultInstance()) {
            this.corpus_ = corpus;
        } else {
            this.corpus_ = AuBase$Corpus.newBuilder(this.corpus_).mergeFrom(corpus).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AstService$ReqParams parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AstService$ReqParams parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<AstService$ReqParams> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCorpus(AuBase$Corpus corpus) {
        corpus.getClass();
        this.corpus_ = corpus;
    }

    private void setMode(String value) {
        value.getClass();
        this.mode_ = value;
    }

    private void setModeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.mode_ = byteString.toStringUtf8();
    }

    private void setSourceLanguage(String value) {
        value.getClass();
        this.sourceLanguage_ = value;
    }

    private void setSourceLanguageBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.sourceLanguage_ = byteString.toStringUtf8();
    }

    private void setSpeakerId(String value) {
        value.getClass();
        this.speakerId_ = value;
    }

    private void setSpeakerIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.speakerId_ = byteString.toStringUtf8();
    }

    private void setTargetLanguage(String value) {
        value.getClass();
        this.targetLanguage_ = value;
    }

    private void setTargetLanguageBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.targetLanguage_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object first, Object second) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AstService$ReqParams();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001d\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208d\t", new Object[]{"mode_", "sourceLanguage_", "targetLanguage_", "speakerId_", "corpus_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AstService$ReqParams> parser = PARSER;
                if (parser == null) {
                    synchronized (AstService$ReqParams.class) {
                        parser = PARSER;
                        if (parser == null) {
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

    public AuBase$Corpus getCorpus() {
        AuBase$Corpus corpus = this.corpus_;
        return corpus == null ? AuBase$Corpus.getDefaultInstance() : corpus;
    }

    public String getMode() {
        return this.mode_;
    }

    public ByteString getModeBytes() {
        return ByteString.copyFromUtf8(this.mode_);
    }

    public String getSourceLanguage() {
        return this.sourceLanguage_;
    }

    public ByteString getSourceLanguageBytes() {
        return ByteString.copyFromUtf8(this.sourceLanguage_);
    }

    public String getSpeakerId() {
        return this.speakerId_;
    }

    public ByteString getSpeakerIdBytes() {
        return ByteString.copyFromUtf8(this.speakerId_);
    }

    public String getTargetLanguage() {
        return this.targetLanguage_;
    }

    public ByteString getTargetLanguageBytes() {
        return ByteString.copyFromUtf8(this.targetLanguage_);
    }

    public boolean hasCorpus() {
        return this.corpus_ != null;
    }

    static {
        DEFAULT_INSTANCE = new AstService$ReqParams();
        GeneratedMessageLite.registerDefaultInstance(AstService$ReqParams.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder(AstService$ReqParams params) {
        return DEFAULT_INSTANCE.createBuilder(params);
    }

    public static AstService$ReqParams parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AstService$ReqParams parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static AstService$ReqParams parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AstService$ReqParams parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AstService$ReqParams parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AstService$ReqParams parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static AstService$ReqParams parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AstService$ReqParams parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AstService$ReqParams parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AstService$ReqParams parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AstService$ReqParams, Builder> implements MessageLiteOrBuilder {
        public Builder(BuilderMarker ignored) {
            this();
        }

        public Builder clearCorpus() {
            copyOnWrite();
            this.instance.clearCorpus();
            return this;
        }

        public Builder clearMode() {
            copyOnWrite();
            this.instance.clearMode();
            return this;
        }

        public Builder clearSourceLanguage() {
            copyOnWrite();
            this.instance.clearSourceLanguage();
            return this;
        }

        public Builder clearSpeakerId() {
            copyOnWrite();
            this.instance.clearSpeakerId();
            return this;
        }

        public Builder clearTargetLanguage() {
            copyOnWrite();
            this.instance.clearTargetLanguage();
            return this;
        }

        public Builder mergeCorpus(AuBase$Corpus corpus) {
            copyOnWrite();
            this.instance.mergeCorpus(corpus);
            return this;
        }

        public Builder setCorpus(AuBase$Corpus corpus) {
            copyOnWrite();
            this.instance.setCorpus(corpus);
            return this;
        }

        public Builder setCorpus(AuBase$Corpus.Builder builder) {
            copyOnWrite();
            this.instance.setCorpus(builder.build());
            return this;
        }

        public Builder setMode(String value) {
            copyOnWrite();
            this.instance.setMode(value);
            return this;
        }

        public Builder setModeBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setModeBytes(byteString);
            return this;
        }

        public Builder setSourceLanguage(String value) {
            copyOnWrite();
            this.instance.setSourceLanguage(value);
            return this;
        }

        public Builder setSourceLanguageBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setSourceLanguageBytes(byteString);
            return this;
        }

        public Builder setSpeakerId(String value) {
            copyOnWrite();
            this.instance.setSpeakerId(value);
            return this;
        }

        public Builder setSpeakerIdBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setSpeakerIdBytes(byteString);
            return this;
        }

        public Builder setTargetLanguage(String value) {
            copyOnWrite();
            this.instance.setTargetLanguage(value);
            return this;
        }

        public Builder setTargetLanguageBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setTargetLanguageBytes(byteString);
            return this;
        }

        private Builder() {
            super(AstService$ReqParams.DEFAULT_INSTANCE);
        }

        public AuBase$Corpus getCorpus() {
            return this.instance.getCorpus();
        }

        public String getMode() {
            return this.instance.getMode();
        }

        public ByteString getModeBytes() {
            return this.instance.getModeBytes();
        }

        public String getSourceLanguage() {
            return this.instance.getSourceLanguage();
        }

        public ByteString getSourceLanguageBytes() {
            return this.instance.getSourceLanguageBytes();
        }

        public String getSpeakerId() {
            return this.instance.getSpeakerId();
        }

        public ByteString getSpeakerIdBytes() {
            return this.instance.getSpeakerIdBytes();
        }

        public String getTargetLanguage() {
            return this.instance.getTargetLanguage();
        }

        public ByteString getTargetLanguageBytes() {
            return this.instance.getTargetLanguageBytes();
        }

        public boolean hasCorpus() {
            return this.instance.hasCorpus();
        }
    }
}
