package data.speech.understanding;

import app.proto.BuilderMarker;
import app.proto.ProtoPayloadOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AuBase$Word extends GeneratedMessageLite<AuBase$Word, AuBase$Word.Builder> implements ProtoPayloadOrBuilder {
    public static final int BLANK_DURATION_FIELD_NUMBER = 4;
    public static final int CONFIDENCE_FIELD_NUMBER = 6;
    private static final AuBase$Word DEFAULT_INSTANCE;
    public static final int END_TIME_FIELD_NUMBER = 3;
    private static volatile Parser<AuBase$Word> PARSER = null;
    private int blankDuration_;
    private double confidence_;
    private int endTime_;
    private String pronounce_ = "";
    public static final int PRONOUNCE_FIELD_NUMBER = 5;
    private int startTime_;
    public static final int START_TIME_FIELD_NUMBER = 2;
    private String text_ = "";
    public static final int TEXT_FIELD_NUMBER = 1;

    public static final class Builder extends GeneratedMessageLite.Builder<AuBase$Word, AuBase$Word.Builder> implements ProtoPayloadOrBuilder {
        public Builder(BuilderMarker builderMarker) {
            this();
        }

        public Builder setPronounceBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setPronounceBytes(byteString);
            return this;
        }

        public Builder setBlankDuration(int value) {
            copyOnWrite();
            this.instance.setBlankDuration(value);
            return this;
        }

        public Builder clearStartTime() {
            copyOnWrite();
            this.instance.clearStartTime();
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            this.instance.clearText();
            return this;
        }

        public Builder setConfidence(double value) {
            copyOnWrite();
            this.instance.setConfidence(value);
            return this;
        }

        public Builder setEndTime(int value) {
            copyOnWrite();
            this.instance.setEndTime(value);
            return this;
        }

        public String getPronounce() {
            return this.instance.getPronounce();
        }

        public Builder setText(String value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }

        public Builder clearPronounce() {
            copyOnWrite();
            this.instance.clearPronounce();
            return this;
        }

        public double getConfidence() {
            return this.instance.getConfidence();
        }

        public int getBlankDuration() {
            return this.instance.getBlankDuration();
        }

        public ByteString getPronounceBytes() {
            return this.instance.getPronounceBytes();
        }

        public Builder clearBlankDuration() {
            copyOnWrite();
            this.instance.clearBlankDuration();
            return this;
        }

        public Builder setTextBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setTextBytes(byteString);
            return this;
        }

        public Builder setPronounce(String value) {
            copyOnWrite();
            this.instance.setPronounce(value);
            return this;
        }

        public Builder clearConfidence() {
            copyOnWrite();
            this.instance.clearConfidence();
            return this;
        }

        public Builder clearEndTime() {
            copyOnWrite();
            this.instance.clearEndTime();
            return this;
        }

        public int getStartTime() {
            return this.instance.getStartTime();
        }

        public Builder setStartTime(int value) {
            copyOnWrite();
            this.instance.setStartTime(value);
            return this;
        }

        public String getText() {
            return this.instance.getText();
        }

        public int getEndTime() {
            return this.instance.getEndTime();
        }

        public ByteString getTextBytes() {
            return this.instance.getTextBytes();
        }

        private Builder() {
            super(AuBase$Word.DEFAULT_INSTANCE);
        }
    }

    static {
        AuBase$Word defaultInstance = new AuBase$Word();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AuBase$Word.class, defaultInstance);
    }

    private AuBase$Word() {
    }

    public static AuBase$Word getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AuBase$Word parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static AuBase$Word parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    private void setPronounce(String value) {
        value.getClass();
        this.pronounce_ = value;
    }

    private void setPronounceBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.pronounce_ = byteString.toStringUtf8();
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    private void setTextBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.text_ = byteString.toStringUtf8();
    }

    public static AuBase$Word parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AuBase$Word parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AuBase$Word parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$Word parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AuBase$Word parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    private void clearBlankDuration() {
        this.blankDuration_ = 0;
    }

    private void clearConfidence() {
        this.confidence_ = 0.0d;
    }

    private void clearEndTime() {
        this.endTime_ = 0;
    }

    private void clearPronounce() {
        this.pronounce_ = getDefaultInstance().getPronounce();
    }

    private void clearStartTime() {
        this.startTime_ = 0;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    public static Parser<AuBase$Word> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AuBase$Word parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    private void setBlankDuration(int value) {
        this.blankDuration_ = value;
    }

    private void setConfidence(double value) {
        this.confidence_ = value;
    }

    private void setEndTime(int value) {
        this.endTime_ = value;
    }

    private void setStartTime(int value) {
        this.startTime_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AuBase$Word();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002\u0004\u0003\u0004\u0004\u0004\u0005Ȉ\u0006\u0000", new Object[]{"text_", "startTime_", "endTime_", "blankDuration_", "pronounce_", "confidence_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AuBase$Word> parser = PARSER;
                if (parser == null) {
                    synchronized (AuBase$Word.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public int getBlankDuration() {
        return this.blankDuration_;
    }

    public double getConfidence() {
        return this.confidence_;
    }

    public int getEndTime() {
        return this.endTime_;
    }

    public String getPronounce() {
        return this.pronounce_;
    }

    public ByteString getPronounceBytes() {
        return ByteString.copyFromUtf8(this.pronounce_);
    }

    public int getStartTime() {
        return this.startTime_;
    }

    public String getText() {
        return this.text_;
    }

    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AuBase$Word parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AuBase$Word parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Builder newBuilder(AuBase$Word prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AuBase$Word parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AuBase$Word parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
