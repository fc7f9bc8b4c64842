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

import data.speech.common.Rpcmeta$ResponseMeta;
import data.speech.event.Events$Type;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AstService$TranslateResponse extends GeneratedMessageLite<AstService$TranslateResponse, AstService$TranslateResponse.Builder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 3;
    private static final AstService$TranslateResponse DEFAULT_INSTANCE;
    public static final int END_TIME_FIELD_NUMBER = 6;
    public static final int EVENT_FIELD_NUMBER = 2;
    public static final int MUTED_DURATION_MS_FIELD_NUMBER = 8;
    private static volatile Parser<AstService$TranslateResponse> PARSER = null;
    public static final int RESPONSE_META_FIELD_NUMBER = 1;
    public static final int SPK_CHG_FIELD_NUMBER = 7;
    public static final int START_TIME_FIELD_NUMBER = 5;
    public static final int TEXT_FIELD_NUMBER = 4;
    private int bitField0_;
    private ByteString data_ = ByteString.EMPTY;
    private int endTime_;
    private int event_;
    private int mutedDurationMs_;
    private Rpcmeta$ResponseMeta responseMeta_;
    private boolean spkChg_;
    private int startTime_;
    private String text_ = "";

    private AstService$TranslateResponse() {
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    private void clearEndTime() {
        this.endTime_ = 0;
    }

    private void clearEvent() {
        this.event_ = 0;
    }

    private void clearMutedDurationMs() {
        this.mutedDurationMs_ = 0;
    }

    private void clearResponseMeta() {
        this.responseMeta_ = null;
        this.bitField0_ &= -2;
    }

    private void clearSpkChg() {
        this.spkChg_ = false;
    }

    private void clearStartTime() {
        this.startTime_ = 0;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    public static AstService$TranslateResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeResponseMeta(Rpcmeta$ResponseMeta meta) {
        meta.getClass();
        Rpcmeta$ResponseMeta current = this.responseMeta_;
        if (current == null || current == Rpcmeta$ResponseMeta.getDefaultInstance()) {
            this.responseMeta_ = meta;
        } else {
            this.responseMeta_ = Rpcmeta$ResponseMeta.newBuilder(this.responseMeta_).mergeFrom(meta).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AstService$TranslateResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AstService$TranslateResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<AstService$TranslateResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(ByteString byteString) {
        byteString.getClass();
        this.data_ = byteString;
    }

    private void setEndTime(int value) {
        this.endTime_ = value;
    }

    private void setEvent(Events$Type type) {
        this.event_ = type.getNumber();
    }

    private void setEventValue(int value) {
        this.event_ = value;
    }

    private void setMutedDurationMs(int value) {
        this.mutedDurationMs_ = value;
    }

    private void setResponseMeta(Rpcmeta$ResponseMeta meta) {
        meta.getClass();
        this.responseMeta_ = meta;
        this.bitField0_ |= 1;
    }

    private void setSpkChg(boolean value) {
        this.spkChg_ = value;
    }

    private void setStartTime(int value) {
        this.startTime_ = value;
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    private void setTextBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.text_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object first, Object second) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AstService$TranslateResponse();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u1009\u0000\u0002\f\u0003\n\u0004\u0208\u0005\u0004\u0006\u0004\u0007\u0007\b\u0004", new Object[]{"bitField0_", "responseMeta_", "event_", "data_", "text_", "startTime_", "endTime_", "spkChg_", "mutedDurationMs_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AstService$TranslateResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AstService$TranslateResponse.class) {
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

    public ByteString getData() {
        return this.data_;
    }

    public int getEndTime() {
        return this.endTime_;
    }

    public Events$Type getEvent() {
        Events$Type type = Events$Type.forNumber(this.event_);
        return type == null ? Events$Type.UNRECOGNIZED : type;
    }

    public int getEventValue() {
        return this.event_;
    }

    public int getMutedDurationMs() {
        return this.mutedDurationMs_;
    }

    public Rpcmeta$ResponseMeta getResponseMeta() {
        Rpcmeta$ResponseMeta meta = this.responseMeta_;
        return meta == null ? Rpcmeta$ResponseMeta.getDefaultInstance() : meta;
    }

    public boolean getSpkChg() {
        return this.spkChg_;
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

    public boolean hasResponseMeta() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        DEFAULT_INSTANCE = new AstService$TranslateResponse();
        GeneratedMessageLite.registerDefaultInstance(AstService$TranslateResponse.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder(AstService$TranslateResponse response) {
        return DEFAULT_INSTANCE.createBuilder(response);
    }

    public static AstService$TranslateResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AstService$TranslateResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static AstService$TranslateResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AstService$TranslateResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AstService$TranslateResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AstService$TranslateResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static AstService$TranslateResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AstService$TranslateResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AstService$TranslateResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AstService$TranslateResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AstService$TranslateResponse, Builder> implements MessageLiteOrBuilder {
        public Builder(BuilderMarker ignored) {
            this();
        }

        public Builder clearData() {
            copyOnWrite();
            this.instance.clearData();
            return this;
        }

        public Builder clearEndTime() {
            copyOnWrite();
            this.instance.clearEndTime();
            return this;
        }

        public Builder clearEvent() {
            copyOnWrite();
            this.instance.clearEvent();
            return this;
        }

        public Builder clearMutedDurationMs() {
            copyOnWrite();
            this.instance.clearMutedDurationMs();
            return this;
        }

        public Builder clearResponseMeta() {
            copyOnWrite();
            this.instance.clearResponseMeta();
            return this;
        }

        public Builder clearSpkChg() {
            copyOnWrite();
            this.instance.clearSpkChg();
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

        public Builder mergeResponseMeta(Rpcmeta$ResponseMeta meta) {
            copyOnWrite();
            this.instance.mergeResponseMeta(meta);
            return this;
        }

        public Builder setData(ByteString byteString) {
            copyOnWrite();
            this.instance.setData(byteString);
            return this;
        }

        public Builder setEndTime(int value) {
            copyOnWrite();
            this.instance.setEndTime(value);
            return this;
        }

        public Builder setEvent(Events$Type type) {
            copyOnWrite();
            this.instance.setEvent(type);
            return this;
        }

        public Builder setEventValue(int value) {
            copyOnWrite();
            this.instance.setEventValue(value);
            return this;
        }

        public Builder setMutedDurationMs(int value) {
            copyOnWrite();
            this.instance.setMutedDurationMs(value);
            return this;
        }

        public Builder setResponseMeta(Rpcmeta$ResponseMeta meta) {
            copyOnWrite();
            this.instance.setResponseMeta(meta);
            return this;
        }

        public Builder setResponseMeta(Rpcmeta$ResponseMeta.Builder builder) {
            copyOnWrite();
            this.instance.setResponseMeta(builder.build());
            return this;
        }

        public Builder setSpkChg(boolean value) {
            copyOnWrite();
            this.instance.setSpkChg(value);
            return this;
        }

        public Builder setStartTime(int value) {
            copyOnWrite();
            this.instance.setStartTime(value);
            return this;
        }

        public Builder setText(String value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }

        public Builder setTextBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setTextBytes(byteString);
            return this;
        }

        private Builder() {
            super(AstService$TranslateResponse.DEFAULT_INSTANCE);
        }

        public ByteString getData() {
            return this.instance.getData();
        }

        public int getEndTime() {
            return this.instance.getEndTime();
        }

        public Events$Type getEvent() {
            return this.instance.getEvent();
        }

        public int getEventValue() {
            return this.instance.getEventValue();
        }

        public int getMutedDurationMs() {
            return this.instance.getMutedDurationMs();
        }

        public Rpcmeta$ResponseMeta getResponseMeta() {
            return this.instance.getResponseMeta();
        }

        public boolean getSpkChg() {
            return this.instance.getSpkChg();
        }

        public int getStartTime() {
            return this.instance.getStartTime();
        }

        public String getText() {
            return this.instance.getText();
        }

        public ByteString getTextBytes() {
            return this.instance.getTextBytes();
        }

        public boolean hasResponseMeta() {
            return this.instance.hasResponseMeta();
        }
    }
}
