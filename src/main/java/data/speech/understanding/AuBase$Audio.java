package data.speech.understanding;

import app.proto.BuilderMarker;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AuBase$Audio extends GeneratedMessageLite<AuBase$Audio, AuBase$Audio.Builder> implements MessageLiteOrBuilder {
    public static final int AUDIO_TOS_OBJECT_FIELD_NUMBER = 12;
    public static final int BINARY_DATA_FIELD_NUMBER = 14;
    public static final int BITS_FIELD_NUMBER = 8;
    public static final int CHANNEL_FIELD_NUMBER = 9;
    public static final int CODEC_FIELD_NUMBER = 5;
    private static final AuBase$Audio DEFAULT_INSTANCE;
    public static final int DATA_FIELD_NUMBER = 1;
    public static final int FORMAT_FIELD_NUMBER = 4;
    public static final int LANGUAGE_FIELD_NUMBER = 6;
    private static volatile Parser<AuBase$Audio> PARSER = null;
    public static final int RATE_FIELD_NUMBER = 7;
    public static final int ROLE_TRN_FIELD_NUMBER = 13;
    public static final int TOS_ACCESS_KEY_FIELD_NUMBER = 11;
    public static final int TOS_BUCKET_FIELD_NUMBER = 10;
    public static final int URL_FIELD_NUMBER = 2;
    public static final int URL_TYPE_FIELD_NUMBER = 3;
    private int bits_;
    private int channel_;
    private int rate_;
    private String data_ = "";
    private String url_ = "";
    private String urlType_ = "";
    private String format_ = "";
    private String codec_ = "";
    private String language_ = "";
    private String tosBucket_ = "";
    private String tosAccessKey_ = "";
    private String audioTosObject_ = "";
    private String roleTrn_ = "";
    private ByteString binaryData_ = ByteString.EMPTY;

    private AuBase$Audio() {
    }

    static {
        AuBase$Audio defaultInstance = new AuBase$Audio();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AuBase$Audio.class, defaultInstance);
    }

    public String getData() {
        return this.data_;
    }

    public ByteString getDataBytes() {
        return ByteString.copyFromUtf8(this.data_);
    }

    private void setData(String value) {
        value.getClass();
        this.data_ = value;
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    private void setDataBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.data_ = byteString.toStringUtf8();
    }

    public String getUrl() {
        return this.url_;
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    private void setUrl(String value) {
        value.getClass();
        this.url_ = value;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    private void setUrlBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.url_ = byteString.toStringUtf8();
    }

    public String getUrlType() {
        return this.urlType_;
    }

    public ByteString getUrlTypeBytes() {
        return ByteString.copyFromUtf8(this.urlType_);
    }

    private void setUrlType(String value) {
        value.getClass();
        this.urlType_ = value;
    }

    private void clearUrlType() {
        this.urlType_ = getDefaultInstance().getUrlType();
    }

    private void setUrlTypeBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.urlType_ = byteString.toStringUtf8();
    }

    public String getFormat() {
        return this.format_;
    }

    public ByteString getFormatBytes() {
        return ByteString.copyFromUtf8(this.format_);
    }

    private void setFormat(String value) {
        value.getClass();
        this.format_ = value;
    }

    private void clearFormat() {
        this.format_ = getDefaultInstance().getFormat();
    }

    private void setFormatBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.format_ = byteString.toStringUtf8();
    }

    public String getCodec() {
        return this.codec_;
    }

    public ByteString getCodecBytes() {
        return ByteString.copyFromUtf8(this.codec_);
    }

    private void setCodec(String value) {
        value.getClass();
        this.codec_ = value;
    }

    private void clearCodec() {
        this.codec_ = getDefaultInstance().getCodec();
    }

    private void setCodecBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.codec_ = byteString.toStringUtf8();
    }

    public String getLanguage() {
        return this.language_;
    }

    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(this.language_);
    }

    private void setLanguage(String value) {
        value.getClass();
        this.language_ = value;
    }

    private void clearLanguage() {
        this.language_ = getDefaultInstance().getLanguage();
    }

    private void setLanguageBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.language_ = byteString.toStringUtf8();
    }

    public int getRate() {
        return this.rate_;
    }

    private void setRate(int value) {
        this.rate_ = value;
    }

    private void clearRate() {
        this.rate_ = 0;
    }

    public int getBits() {
        return this.bits_;
    }

    private void setBits(int value) {
        this.bits_ = value;
    }

    private void clearBits() {
        this.bits_ = 0;
    }

    public int getChannel() {
        return this.channel_;
    }

    private void setChannel(int value) {
        this.channel_ = value;
    }

    private void clearChannel() {
        this.channel_ = 0;
    }

    public String getTosBucket() {
        return this.tosBucket_;
    }

    public ByteString getTosBucketBytes() {
        return ByteString.copyFromUtf8(this.tosBucket_);
    }

    private void setTosBucket(String value) {
        value.getClass();
        this.tosBucket_ = value;
    }

    private void clearTosBucket() {
        this.tosBucket_ = getDefaultInstance().getTosBucket();
    }

    private void setTosBucketBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.tosBucket_ = byteString.toStringUtf8();
    }

    public String getTosAccessKey() {
        return this.tosAccessKey_;
    }

    public ByteString getTosAccessKeyBytes() {
        return ByteString.copyFromUtf8(this.tosAccessKey_);
    }

    private void setTosAccessKey(String value) {
        value.getClass();
        this.tosAccessKey_ = value;
    }

    private void clearTosAccessKey() {
        this.tosAccessKey_ = getDefaultInstance().getTosAccessKey();
    }

    private void setTosAccessKeyBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.tosAccessKey_ = byteString.toStringUtf8();
    }

    public String getAudioTosObject() {
        return this.audioTosObject_;
    }

    public ByteString getAudioTosObjectBytes() {
        return ByteString.copyFromUtf8(this.audioTosObject_);
    }

    private void setAudioTosObject(String value) {
        value.getClass();
        this.audioTosObject_ = value;
    }

    private void clearAudioTosObject() {
        this.audioTosObject_ = getDefaultInstance().getAudioTosObject();
    }

    private void setAudioTosObjectBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.audioTosObject_ = byteString.toStringUtf8();
    }

    public String getRoleTrn() {
        return this.roleTrn_;
    }

    public ByteString getRoleTrnBytes() {
        return ByteString.copyFromUtf8(this.roleTrn_);
    }

    private void setRoleTrn(String value) {
        value.getClass();
        this.roleTrn_ = value;
    }

    private void clearRoleTrn() {
        this.roleTrn_ = getDefaultInstance().getRoleTrn();
    }

    private void setRoleTrnBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.roleTrn_ = byteString.toStringUtf8();
    }

    public ByteString getBinaryData() {
        return this.binaryData_;
    }

    private void setBinaryData(ByteString byteString) {
        byteString.getClass();
        this.binaryData_ = byteString;
    }

    private void clearBinaryData() {
        this.binaryData_ = getDefaultInstance().getBinaryData();
    }

    public static AuBase$Audio parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static AuBase$Audio parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static AuBase$Audio parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AuBase$Audio parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AuBase$Audio parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$Audio parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static AuBase$Audio parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AuBase$Audio parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AuBase$Audio parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AuBase$Audio parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AuBase$Audio parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AuBase$Audio parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AuBase$Audio audio) {
        return DEFAULT_INSTANCE.createBuilder(audio);
    }

    public static AuBase$Audio getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AuBase$Audio> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AuBase$Audio();
            case NEW_BUILDER:
                return new Builder((BuilderMarker) null);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"data_", "url_", "urlType_", "format_", "codec_", "language_", "rate_", "bits_", "channel_", "tosBucket_", "tosAccessKey_", "audioTosObject_", "roleTrn_", "binaryData_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007\u0004\b\u0004\t\u0004\nȈ\u000bȈ\fȈ\rȈ\u000e\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AuBase$Audio> parser = PARSER;
                if (parser == null) {
                    synchronized (AuBase$Audio.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AuBase$Audio, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AuBase$Audio.DEFAULT_INSTANCE);
        }

        public Builder(BuilderMarker builderMarker) {
            this();
        }

        public String getData() {
            return this.instance.getData();
        }

        public ByteString getDataBytes() {
            return this.instance.getDataBytes();
        }

        public Builder setData(String value) {
            copyOnWrite();
            this.instance.setData(value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            this.instance.clearData();
            return this;
        }

        public Builder setDataBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setDataBytes(byteString);
            return this;
        }

        public String getUrl() {
            return this.instance.getUrl();
        }

        public ByteString getUrlBytes() {
            return this.instance.getUrlBytes();
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            this.instance.setUrl(value);
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            this.instance.clearUrl();
            return this;
        }

        public Builder setUrlBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setUrlBytes(byteString);
            return this;
        }

        public String getUrlType() {
            return this.instance.getUrlType();
        }

        public ByteString getUrlTypeBytes() {
            return this.instance.getUrlTypeBytes();
        }

        public Builder setUrlType(String value) {
            copyOnWrite();
            this.instance.setUrlType(value);
            return this;
        }

        public Builder clearUrlType() {
            copyOnWrite();
            this.instance.clearUrlType();
            return this;
        }

        public Builder setUrlTypeBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setUrlTypeBytes(byteString);
            return this;
        }

        public String getFormat() {
            return this.instance.getFormat();
        }

        public ByteString getFormatBytes() {
            return this.instance.getFormatBytes();
        }

        public Builder setFormat(String value) {
            copyOnWrite();
            this.instance.setFormat(value);
            return this;
        }

        public Builder clearFormat() {
            copyOnWrite();
            this.instance.clearFormat();
            return this;
        }

        public Builder setFormatBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setFormatBytes(byteString);
            return this;
        }

        public String getCodec() {
            return this.instance.getCodec();
        }

        public ByteString getCodecBytes() {
            return this.instance.getCodecBytes();
        }

        public Builder setCodec(String value) {
            copyOnWrite();
            this.instance.setCodec(value);
            return this;
        }

        public Builder clearCodec() {
            copyOnWrite();
            this.instance.clearCodec();
            return this;
        }

        public Builder setCodecBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setCodecBytes(byteString);
            return this;
        }

        public String getLanguage() {
            return this.instance.getLanguage();
        }

        public ByteString getLanguageBytes() {
            return this.instance.getLanguageBytes();
        }

        public Builder setLanguage(String value) {
            copyOnWrite();
            this.instance.setLanguage(value);
            return this;
        }

        public Builder clearLanguage() {
            copyOnWrite();
            this.instance.clearLanguage();
            return this;
        }

        public Builder setLanguageBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setLanguageBytes(byteString);
            return this;
        }

        public int getRate() {
            return this.instance.getRate();
        }

        public Builder setRate(int value) {
            copyOnWrite();
            this.instance.setRate(value);
            return this;
        }

        public Builder clearRate() {
            copyOnWrite();
            this.instance.clearRate();
            return this;
        }

        public int getBits() {
            return this.instance.getBits();
        }

        public Builder setBits(int value) {
            copyOnWrite();
            this.instance.setBits(value);
            return this;
        }

        public Builder clearBits() {
            copyOnWrite();
            this.instance.clearBits();
            return this;
        }

        public int getChannel() {
            return this.instance.getChannel();
        }

        public Builder setChannel(int value) {
            copyOnWrite();
            this.instance.setChannel(value);
            return this;
        }

        public Builder clearChannel() {
            copyOnWrite();
            this.instance.clearChannel();
            return this;
        }

        public String getTosBucket() {
            return this.instance.getTosBucket();
        }

        public ByteString getTosBucketBytes() {
            return this.instance.getTosBucketBytes();
        }

        public Builder setTosBucket(String value) {
            copyOnWrite();
            this.instance.setTosBucket(value);
            return this;
        }

        public Builder clearTosBucket() {
            copyOnWrite();
            this.instance.clearTosBucket();
            return this;
        }

        public Builder setTosBucketBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setTosBucketBytes(byteString);
            return this;
        }

        public String getTosAccessKey() {
            return this.instance.getTosAccessKey();
        }

        public ByteString getTosAccessKeyBytes() {
            return this.instance.getTosAccessKeyBytes();
        }

        public Builder setTosAccessKey(String value) {
            copyOnWrite();
            this.instance.setTosAccessKey(value);
            return this;
        }

        public Builder clearTosAccessKey() {
            copyOnWrite();
            this.instance.clearTosAccessKey();
            return this;
        }

        public Builder setTosAccessKeyBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setTosAccessKeyBytes(byteString);
            return this;
        }

        public String getAudioTosObject() {
            return this.instance.getAudioTosObject();
        }

        public ByteString getAudioTosObjectBytes() {
            return this.instance.getAudioTosObjectBytes();
        }

        public Builder setAudioTosObject(String value) {
            copyOnWrite();
            this.instance.setAudioTosObject(value);
            return this;
        }

        public Builder clearAudioTosObject() {
            copyOnWrite();
            this.instance.clearAudioTosObject();
            return this;
        }

        public Builder setAudioTosObjectBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setAudioTosObjectBytes(byteString);
            return this;
        }

        public String getRoleTrn() {
            return this.instance.getRoleTrn();
        }

        public ByteString getRoleTrnBytes() {
            return this.instance.getRoleTrnBytes();
        }

        public Builder setRoleTrn(String value) {
            copyOnWrite();
            this.instance.setRoleTrn(value);
            return this;
        }

        public Builder clearRoleTrn() {
            copyOnWrite();
            this.instance.clearRoleTrn();
            return this;
        }

        public Builder setRoleTrnBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setRoleTrnBytes(byteString);
            return this;
        }

        public ByteString getBinaryData() {
            return this.instance.getBinaryData();
        }

        public Builder setBinaryData(ByteString byteString) {
            copyOnWrite();
            this.instance.setBinaryData(byteString);
            return this;
        }

        public Builder clearBinaryData() {
            copyOnWrite();
            this.instance.clearBinaryData();
            return this;
        }
    }
}
