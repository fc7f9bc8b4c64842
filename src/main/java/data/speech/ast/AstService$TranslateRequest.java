package data.speech.ast;

import app.proto.BuilderMarker;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import data.speech.common.Rpcmeta$RequestMeta;
import data.speech.event.Events$Type;
import data.speech.understanding.AuBase$Audio;
import data.speech.understanding.AuBase$User;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AstService$TranslateRequest extends GeneratedMessageLite<AstService$TranslateRequest, AstService$TranslateRequest.Builder> implements MessageLiteOrBuilder {
    public static final int DENOISE_FIELD_NUMBER = 7;
    private static final AstService$TranslateRequest DEFAULT_INSTANCE;
    public static final int EVENT_FIELD_NUMBER = 2;
    private static volatile Parser<AstService$TranslateRequest> PARSER = null;
    public static final int REQUEST_FIELD_NUMBER = 6;
    public static final int REQUEST_META_FIELD_NUMBER = 1;
    public static final int SOURCE_AUDIO_FIELD_NUMBER = 4;
    public static final int TARGET_AUDIO_FIELD_NUMBER = 5;
    public static final int USER_FIELD_NUMBER = 3;
    private int bitField0_;
    private boolean denoise_;
    private int event_;
    private AstService$ReqParams request_;
    private Rpcmeta$RequestMeta requestMeta_;
    private AuBase$Audio sourceAudio_;
    private AuBase$Audio targetAudio_;
    private AuBase$User user_;

    private AstService$TranslateRequest() {
    }

    private void clearDenoise() {
        this.bitField0_ &= -3;
        this.denoise_ = false;
    }

    private void clearEvent() {
        this.event_ = 0;
    }

    private void clearRequest() {
        this.request_ = null;
    }

    private void clearRequestMeta() {
        this.requestMeta_ = null;
        this.bitField0_ &= -2;
    }

    private void clearSourceAudio() {
        this.sourceAudio_ = null;
    }

    private void clearTargetAudio() {
        this.targetAudio_ = null;
    }

    private void clearUser() {
        this.user_ = null;
    }

    public static AstService$TranslateRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeRequest(AstService$ReqParams params) {
        params.getClass();
        AstService$ReqParams current = this.request_;
        if (current == null || current == AstService$ReqParams.getDefaultInstance()) {
            this.request_ = params;
        } else {
            this.request_ = AstService$ReqParams.newBuilder(this.request_).mergeFrom(params).buildPartial();
        }
    }

    private void mergeRequestMeta(Rpcmeta$RequestMeta meta) {
        meta.getClass();
        Rpcmeta$RequestMeta current = this.requestMeta_;
        if (current == null || current == Rpcmeta$RequestMeta.getDefaultInstance()) {
            this.requestMeta_ = meta;
        } else {
            this.requestMeta_ = Rpcmeta$RequestMeta.newBuilder(this.requestMeta_).mergeFrom(meta).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void mergeSourceAudio(AuBase$Audio audio) {
        audio.getClass();
        AuBase$Audio current = this.sourceAudio_;
        if (current == null || current == AuBase$Audio.getDefaultInstance()) {
            this.sourceAudio_ = audio;
        } else {
            this.sourceAudio_ = AuBase$Audio.newBuilder(this.sourceAudio_).mergeFrom(audio).buildPartial();
        }
    }

    private void mergeTargetAudio(AuBase$Audio audio) {
        audio.getClass();
        AuBase$Audio current = this.targetAudio_;
        if (current == null || current == AuBase$Audio.getDefaultInstance()) {
            this.targetAudio_ = audio;
        } else {
            this.targetAudio_ = AuBase$Audio.newBuilder(this.targetAudio_).mergeFrom(audio).buildPartial();
        }
    }

    private void mergeUser(AuBase$User user) {
        user.getClass();
        AuBase$User current = this.user_;
        if (current == null || current == AuBase$User.getDefaultInstance()) {
            this.user_ = user;
        } else {
            this.user_ = AuBase$User.newBuilder(this.user_).mergeFrom(user).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AstService$TranslateRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AstService$TranslateRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<AstService$TranslateRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDenoise(boolean value) {
        this.bitField0_ |= 2;
        this.denoise_ = value;
    }

    private void setEvent(Events$Type type) {
        this.event_ = type.getNumber();
    }

    private void setEventValue(int value) {
        this.event_ = value;
    }

    private void setRequest(AstService$ReqParams params) {
        params.getClass();
        this.request_ = params;
    }

    private void setRequestMeta(Rpcmeta$RequestMeta meta) {
        meta.getClass();
        this.requestMeta_ = meta;
        this.bitField0_ |= 1;
    }

    private void setSourceAudio(AuBase$Audio audio) {
        audio.getClass();
        this.sourceAudio_ = audio;
    }

    private void setTargetAudio(AuBase$Audio audio) {
        audio.getClass();
        this.targetAudio_ = audio;
    }

    private void setUser(AuBase$User user) {
        user.getClass();
        this.user_ = user;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object first, Object second) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AstService$TranslateRequest();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1009\u0000\u0002\f\u0003\t\u0004\t\u0005\t\u0006\t\u0007\u1007\u0001", new Object[]{"bitField0_", "requestMeta_", "event_", "user_", "sourceAudio_", "targetAudio_", "request_", "denoise_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AstService$TranslateRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AstService$TranslateRequest.class) {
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

    public boolean getDenoise() {
        return this.denoise_;
    }

    public Events$Type getEvent() {
        Events$Type type = Events$Type.forNumber(this.event_);
        return type == null ? Events$Type.UNRECOGNIZED : type;
    }

    public int getEventValue() {
        return this.event_;
    }

    public AstService$ReqParams getRequest() {
        AstService$ReqParams params = this.request_;
        return params == null ? AstService$ReqParams.getDefaultInstance() : params;
    }

    public Rpcmeta$RequestMeta getRequestMeta() {
        Rpcmeta$RequestMeta meta = this.requestMeta_;
        return meta == null ? Rpcmeta$RequestMeta.getDefaultInstance() : meta;
    }

    public AuBase$Audio getSourceAudio() {
        AuBase$Audio audio = this.sourceAudio_;
        return audio == null ? AuBase$Audio.getDefaultInstance() : audio;
    }

    public AuBase$Audio getTargetAudio() {
        AuBase$Audio audio = this.targetAudio_;
        return audio == null ? AuBase$Audio.getDefaultInstance() : audio;
    }

    public AuBase$User getUser() {
        AuBase$User user = this.user_;
        return user == null ? AuBase$User.getDefaultInstance() : user;
    }

    public boolean hasDenoise() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasRequest() {
        return this.request_ != null;
    }

    public boolean hasRequestMeta() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasSourceAudio() {
        return this.sourceAudio_ != null;
    }

    public boolean hasTargetAudio() {
        return this.targetAudio_ != null;
    }

    public boolean hasUser() {
        return this.user_ != null;
    }

    static {
        DEFAULT_INSTANCE = new AstService$TranslateRequest();
        GeneratedMessageLite.registerDefaultInstance(AstService$TranslateRequest.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder(AstService$TranslateRequest request) {
        return DEFAULT_INSTANCE.createBuilder(request);
    }

    public static AstService$TranslateRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AstService$TranslateRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static AstService$TranslateRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AstService$TranslateRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AstService$TranslateRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AstService$TranslateRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static AstService$TranslateRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AstService$TranslateRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AstService$TranslateRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AstService$TranslateRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AstService$TranslateRequest, Builder> implements MessageLiteOrBuilder {
        public Builder(BuilderMarker ignored) {
            this();
        }

        public Builder clearDenoise() {
            copyOnWrite();
            this.instance.clearDenoise();
            return this;
        }

        public Builder clearEvent() {
            copyOnWrite();
            this.instance.clearEvent();
            return this;
        }

        public Builder clearRequest() {
            copyOnWrite();
            this.instance.clearRequest();
            return this;
        }

        public Builder clearRequestMeta() {
            copyOnWrite();
            this.instance.clearRequestMeta();
            return this;
        }

        public Builder clearSourceAudio() {
            copyOnWrite();
            this.instance.clearSourceAudio();
            return this;
        }

        public Builder clearTargetAudio() {
            copyOnWrite();
            this.instance.clearTargetAudio();
            return this;
        }

        public Builder clearUser() {
            copyOnWrite();
            this.instance.clearUser();
            return this;
        }

        public Builder mergeRequest(AstService$ReqParams params) {
            copyOnWrite();
            this.instance.mergeRequest(params);
            return this;
        }

        public Builder mergeRequestMeta(Rpcmeta$RequestMeta meta) {
            copyOnWrite();
            this.instance.mergeRequestMeta(meta);
            return this;
        }

        public Builder mergeSourceAudio(AuBase$Audio audio) {
            copyOnWrite();
            this.instance.mergeSourceAudio(audio);
            return this;
        }

        public Builder mergeTargetAudio(AuBase$Audio audio) {
            copyOnWrite();
            this.instance.mergeTargetAudio(audio);
            return this;
        }

        public Builder mergeUser(AuBase$User user) {
            copyOnWrite();
            this.instance.mergeUser(user);
            return this;
        }

        public Builder setDenoise(boolean value) {
            copyOnWrite();
            this.instance.setDenoise(value);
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

        public Builder setRequest(AstService$ReqParams params) {
            copyOnWrite();
            this.instance.setRequest(params);
            return this;
        }

        public Builder setRequestMeta(Rpcmeta$RequestMeta meta) {
            copyOnWrite();
            this.instance.setRequestMeta(meta);
            return this;
        }

        public Builder setSourceAudio(AuBase$Audio audio) {
            copyOnWrite();
            this.instance.setSourceAudio(audio);
            return this;
        }

        public Builder setTargetAudio(AuBase$Audio audio) {
            copyOnWrite();
            this.instance.setTargetAudio(audio);
            return this;
        }

        public Builder setUser(AuBase$User user) {
            copyOnWrite();
            this.instance.setUser(user);
            return this;
        }

        public Builder setRequest(AstService$ReqParams.Builder builder) {
            copyOnWrite();
            this.instance.setRequest(builder.build());
            return this;
        }

        public Builder setRequestMeta(Rpcmeta$RequestMeta.Builder builder) {
            copyOnWrite();
            this.instance.setRequestMeta(builder.build());
            return this;
        }

        public Builder setSourceAudio(AuBase$Audio.Builder builder) {
            copyOnWrite();
            this.instance.setSourceAudio(builder.build());
            return this;
        }

        public Builder setTargetAudio(AuBase$Audio.Builder builder) {
            copyOnWrite();
            this.instance.setTargetAudio(builder.build());
            return this;
        }

        public Builder setUser(AuBase$User.Builder builder) {
            copyOnWrite();
            this.instance.setUser(builder.build());
            return this;
        }

        private Builder() {
            super(AstService$TranslateRequest.DEFAULT_INSTANCE);
        }

        public boolean getDenoise() {
            return this.instance.getDenoise();
        }

        public Events$Type getEvent() {
            return this.instance.getEvent();
        }

        public int getEventValue() {
            return this.instance.getEventValue();
        }

        public AstService$ReqParams getRequest() {
            return this.instance.getRequest();
        }

        public Rpcmeta$RequestMeta getRequestMeta() {
            return this.instance.getRequestMeta();
        }

        public AuBase$Audio getSourceAudio() {
            return this.instance.getSourceAudio();
        }

        public AuBase$Audio getTargetAudio() {
            return this.instance.getTargetAudio();
        }

        public AuBase$User getUser() {
            return this.instance.getUser();
        }

        public boolean hasDenoise() {
            return this.instance.hasDenoise();
        }

        public boolean hasRequest() {
            return this.instance.hasRequest();
        }

        public boolean hasRequestMeta() {
            return this.instance.hasRequestMeta();
        }

        public boolean hasSourceAudio() {
            return this.instance.hasSourceAudio();
        }

        public boolean hasTargetAudio() {
            return this.instance.hasTargetAudio();
        }

        public boolean hasUser() {
            return this.instance.hasUser();
        }
    }
}
