package data.speech.common;

import app.proto.BuilderMarker;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code data.speech.common.ResponseMeta}
 */
public final class Rpcmeta$ResponseMeta extends
        GeneratedMessageLite<
                Rpcmeta$ResponseMeta, Rpcmeta$ResponseMeta.Builder> implements
        // @@protoc_insertion_point(message_implements:data.speech.common.ResponseMeta)
        MessageLiteOrBuilder {
    private Rpcmeta$ResponseMeta() {
    }
    private int bitField0_;
    public static final int SESSIONID_FIELD_NUMBER = 1;
    private String sessionID_ = "";
    /**
     * <pre>
     * 会话唯一标识
     * </pre>
     *
     * <code>string sessionID = 1;</code>
     *
     * @return The sessionID.
     */
    public String getSessionID() {
        return sessionID_;
    }
    /**
     * <pre>
     * 会话唯一标识
     * </pre>
     *
     * <code>string sessionID = 1;</code>
     *
     * @return The bytes for sessionID.
     */
    public ByteString
    getSessionIDBytes() {
        return ByteString.copyFromUtf8(sessionID_);
    }
    /**
     * <pre>
     * 会话唯一标识
     * </pre>
     *
     * <code>string sessionID = 1;</code>
     *
     * @param value The sessionID to set.
     */
    private void setSessionID(
            String value) {
        value.getClass();

        sessionID_ = value;
    }
    /**
     * <pre>
     * 会话唯一标识
     * </pre>
     *
     * <code>string sessionID = 1;</code>
     */
    private void clearSessionID() {

        sessionID_ = getDefaultInstance().getSessionID();
    }
    /**
     * <pre>
     * 会话唯一标识
     * </pre>
     *
     * <code>string sessionID = 1;</code>
     *
     * @param value The bytes for sessionID to set.
     */
    private void setSessionIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        sessionID_ = value.toStringUtf8();

    }

    public static final int SEQUENCE_FIELD_NUMBER = 2;
    private int sequence_;
    /**
     * <pre>
     * 对话轮次
     * </pre>
     *
     * <code>int32 sequence = 2;</code>
     *
     * @return The sequence.
     */
    public int getSequence() {
        return sequence_;
    }
    /**
     * <pre>
     * 对话轮次
     * </pre>
     *
     * <code>int32 sequence = 2;</code>
     *
     * @param value The sequence to set.
     */
    private void setSequence(int value) {

        sequence_ = value;
    }
    /**
     * <pre>
     * 对话轮次
     * </pre>
     *
     * <code>int32 sequence = 2;</code>
     */
    private void clearSequence() {

        sequence_ = 0;
    }

    public static final int STATUSCODE_FIELD_NUMBER = 3;
    private int statusCode_;
    /**
     * <pre>
     * 错误码
     * </pre>
     *
     * <code>int32 statusCode = 3;</code>
     *
     * @return The statusCode.
     */
    public int getStatusCode() {
        return statusCode_;
    }
    /**
     * <pre>
     * 错误码
     * </pre>
     *
     * <code>int32 statusCode = 3;</code>
     *
     * @param value The statusCode to set.
     */
    private void setStatusCode(int value) {

        statusCode_ = value;
    }
    /**
     * <pre>
     * 错误码
     * </pre>
     *
     * <code>int32 statusCode = 3;</code>
     */
    private void clearStatusCode() {

        statusCode_ = 0;
    }

    public static final int MESSAGE_FIELD_NUMBER = 4;
    private String message_ = "";
    /**
     * <pre>
     * 状态信息
     * </pre>
     *
     * <code>string message = 4;</code>
     *
     * @return The message.
     */
    public String getMessage() {
        return message_;
    }
    /**
     * <pre>
     * 状态信息
     * </pre>
     *
     * <code>string message = 4;</code>
     *
     * @return The bytes for message.
     */
    public ByteString
    getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }
    /**
     * <pre>
     * 状态信息
     * </pre>
     *
     * <code>string message = 4;</code>
     *
     * @param value The message to set.
     */
    private void setMessage(
            String value) {
        value.getClass();

        message_ = value;
    }
    /**
     * <pre>
     * 状态信息
     * </pre>
     *
     * <code>string message = 4;</code>
     */
    private void clearMessage() {

        message_ = getDefaultInstance().getMessage();
    }
    /**
     * <pre>
     * 状态信息
     * </pre>
     *
     * <code>string message = 4;</code>
     *
     * @param value The bytes for message to set.
     */
    private void setMessageBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();

    }

    public static final int BILLING_FIELD_NUMBER = 5;
    private Rpcmeta$Billing billing_;
    /**
     * <pre>
     * 计费项目
     * </pre>
     *
     * <code>.data.speech.common.Billing billing = 5;</code>
     */
    public boolean hasBilling() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 计费项目
     * </pre>
     *
     * <code>.data.speech.common.Billing billing = 5;</code>
     */
    public Rpcmeta$Billing getBilling() {
        return billing_ == null ? Rpcmeta$Billing.getDefaultInstance() : billing_;
    }
    /**
     * <pre>
     * 计费项目
     * </pre>
     *
     * <code>.data.speech.common.Billing billing = 5;</code>
     */
    private void setBilling(Rpcmeta$Billing value) {
        value.getClass();
        billing_ = value;
        bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     * 计费项目
     * </pre>
     *
     * <code>.data.speech.common.Billing billing = 5;</code>
     */
    private void clearBilling() {
        billing_ = null;
        bitField0_ &= ~0x00000001;
    }
    /**
     * <pre>
     * 计费项目
     * </pre>
     *
     * <code>.data.speech.common.Billing billing = 5;</code>
     */
    private void mergeBilling(Rpcmeta$Billing value) {
        value.getClass();
        if (billing_ != null &&
                billing_ != Rpcmeta$Billing.getDefaultInstance()) {
            billing_ =
                    Rpcmeta$Billing.newBuilder(billing_).mergeFrom(value).buildPartial();
        } else {
            billing_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    public static Rpcmeta$ResponseMeta parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$ResponseMeta parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$ResponseMeta parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$ResponseMeta parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$ResponseMeta parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$ResponseMeta parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$ResponseMeta parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$ResponseMeta parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Rpcmeta$ResponseMeta parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$ResponseMeta parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Rpcmeta$ResponseMeta parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$ResponseMeta parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Rpcmeta$ResponseMeta prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code data.speech.common.ResponseMeta}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Rpcmeta$ResponseMeta, Builder> implements
            // @@protoc_insertion_point(builder_implements:data.speech.common.ResponseMeta)
            MessageLiteOrBuilder {
        public Builder(BuilderMarker marker) {
            this();
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 会话唯一标识
         * </pre>
         *
         * <code>string sessionID = 1;</code>
         *
         * @return The sessionID.
         */
        public String getSessionID() {
            return instance.getSessionID();
        }
        /**
         * <pre>
         * 会话唯一标识
         * </pre>
         *
         * <code>string sessionID = 1;</code>
         *
         * @return The bytes for sessionID.
         */
        public ByteString
        getSessionIDBytes() {
            return instance.getSessionIDBytes();
        }
        /**
         * <pre>
         * 会话唯一标识
         * </pre>
         *
         * <code>string sessionID = 1;</code>
         *
         * @param value The sessionID to set.
         * @return This builder for chaining.
         */
        public Builder setSessionID(
                String value) {
            copyOnWrite();
            instance.setSessionID(value);
            return this;
        }
        /**
         * <pre>
         * 会话唯一标识
         * </pre>
         *
         * <code>string sessionID = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSessionID() {
            copyOnWrite();
            instance.clearSessionID();
            return this;
        }
        /**
         * <pre>
         * 会话唯一标识
         * </pre>
         *
         * <code>string sessionID = 1;</code>
         *
         * @param value The bytes for sessionID to set.
         * @return This builder for chaining.
         */
        public Builder setSessionIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSessionIDBytes(value);
            return this;
        }
        /**
         * <pre>
         * 对话轮次
         * </pre>
         *
         * <code>int32 sequence = 2;</code>
         *
         * @return The sequence.
         */
        public int getSequence() {
            return instance.getSequence();
        }
        /**
         * <pre>
         * 对话轮次
         * </pre>
         *
         * <code>int32 sequence = 2;</code>
         *
         * @param value The sequence to set.
         * @return This builder for chaining.
         */
        public Builder setSequence(int value) {
            copyOnWrite();
            instance.setSequence(value);
            return this;
        }
        /**
         * <pre>
         * 对话轮次
         * </pre>
         *
         * <code>int32 sequence = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSequence() {
            copyOnWrite();
            instance.clearSequence();
            return this;
        }
        /**
         * <pre>
         * 错误码
         * </pre>
         *
         * <code>int32 statusCode = 3;</code>
         *
         * @return The statusCode.
         */
        public int getStatusCode() {
            return instance.getStatusCode();
        }
        /**
         * <pre>
         * 错误码
         * </pre>
         *
         * <code>int32 statusCode = 3;</code>
         *
         * @param value The statusCode to set.
         * @return This builder for chaining.
         */
        public Builder setStatusCode(int value) {
            copyOnWrite();
            instance.setStatusCode(value);
            return this;
        }
        /**
         * <pre>
         * 错误码
         * </pre>
         *
         * <code>int32 statusCode = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStatusCode() {
            copyOnWrite();
            instance.clearStatusCode();
            return this;
        }
        /**
         * <pre>
         * 状态信息
         * </pre>
         *
         * <code>string message = 4;</code>
         *
         * @return The message.
         */
        public String getMessage() {
            return instance.getMessage();
        }
        /**
         * <pre>
         * 状态信息
         * </pre>
         *
         * <code>string message = 4;</code>
         *
         * @return The bytes for message.
         */
        public ByteString
        getMessageBytes() {
            return instance.getMessageBytes();
        }
        /**
         * <pre>
         * 状态信息
         * </pre>
         *
         * <code>string message = 4;</code>
         *
         * @param value The message to set.
         * @return This builder for chaining.
         */
        public Builder setMessage(
                String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }
        /**
         * <pre>
         * 状态信息
         * </pre>
         *
         * <code>string message = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMessage() {
            copyOnWrite();
            instance.clearMessage();
            return this;
        }
        /**
         * <pre>
         * 状态信息
         * </pre>
         *
         * <code>string message = 4;</code>
         *
         * @param value The bytes for message to set.
         * @return This builder for chaining.
         */
        public Builder setMessageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMessageBytes(value);
            return this;
        }
        /**
         * <pre>
         * 计费项目
         * </pre>
         *
         * <code>.data.speech.common.Billing billing = 5;</code>
         */
        public boolean hasBilling() {
            return instance.hasBilling();
        }
        /**
         * <pre>
         * 计费项目
         * </pre>
         *
         * <code>.data.speech.common.Billing billing = 5;</code>
         */
        public Rpcmeta$Billing getBilling() {
            return instance.getBilling();
        }
        /**
         * <pre>
         * 计费项目
         * </pre>
         *
         * <code>.data.speech.common.Billing billing = 5;</code>
         */
        public Builder setBilling(Rpcmeta$Billing value) {
            copyOnWrite();
            instance.setBilling(value);
            return this;
        }
        /**
         * <pre>
         * 计费项目
         * </pre>
         *
         * <code>.data.speech.common.Billing billing = 5;</code>
         */
        public Builder setBilling(
                Rpcmeta$Billing.Builder builderForValue) {
            copyOnWrite();
            instance.setBilling(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 计费项目
         * </pre>
         *
         * <code>.data.speech.common.Billing billing = 5;</code>
         */
        public Builder mergeBilling(Rpcmeta$Billing value) {
            copyOnWrite();
            instance.mergeBilling(value);
            return this;
        }
        /**
         * <pre>
         * 计费项目
         * </pre>
         *
         * <code>.data.speech.common.Billing billing = 5;</code>
         */
        public Builder clearBilling() {
            copyOnWrite();
            instance.clearBilling();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:data.speech.common.ResponseMeta)
    }
    @java.lang.Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Rpcmeta$ResponseMeta();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "sessionID_",
                        "sequence_",
                        "statusCode_",
                        "message_",
                        "billing_",
                };
                String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002"
                                + "\u0004\u0003\u0004\u0004\u0208\u0005\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Rpcmeta$ResponseMeta> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (
                            Rpcmeta$ResponseMeta.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Rpcmeta$ResponseMeta>(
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


    // @@protoc_insertion_point(class_scope:data.speech.common.ResponseMeta)
    private static final Rpcmeta$ResponseMeta DEFAULT_INSTANCE;
    static {
        Rpcmeta$ResponseMeta defaultInstance = new Rpcmeta$ResponseMeta();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Rpcmeta$ResponseMeta.class, defaultInstance);
    }

    public static Rpcmeta$ResponseMeta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Rpcmeta$ResponseMeta> PARSER;

    public static com.google.protobuf.Parser<Rpcmeta$ResponseMeta> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
