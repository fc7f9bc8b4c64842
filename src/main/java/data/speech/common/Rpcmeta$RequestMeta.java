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
 * Protobuf type {@code data.speech.common.RequestMeta}
 */
public final class Rpcmeta$RequestMeta extends
        GeneratedMessageLite<
                Rpcmeta$RequestMeta, Rpcmeta$RequestMeta.Builder> implements
        // @@protoc_insertion_point(message_implements:data.speech.common.RequestMeta)
        MessageLiteOrBuilder {
    private Rpcmeta$RequestMeta() {
    }

    public static final int ENDPOINT_FIELD_NUMBER = 1;
    private String endpoint_ = "";
    /**
     * <pre>
     * 访问点
     * </pre>
     *
     * <code>string endpoint = 1;</code>
     *
     * @return The endpoint.
     */
    public String getEndpoint() {
        return endpoint_;
    }
    /**
     * <pre>
     * 访问点
     * </pre>
     *
     * <code>string endpoint = 1;</code>
     *
     * @return The bytes for endpoint.
     */
    public ByteString
    getEndpointBytes() {
        return ByteString.copyFromUtf8(endpoint_);
    }
    /**
     * <pre>
     * 访问点
     * </pre>
     *
     * <code>string endpoint = 1;</code>
     *
     * @param value The endpoint to set.
     */
    private void setEndpoint(
            String value) {
        value.getClass();

        endpoint_ = value;
    }
    /**
     * <pre>
     * 访问点
     * </pre>
     *
     * <code>string endpoint = 1;</code>
     */
    private void clearEndpoint() {

        endpoint_ = getDefaultInstance().getEndpoint();
    }
    /**
     * <pre>
     * 访问点
     * </pre>
     *
     * <code>string endpoint = 1;</code>
     *
     * @param value The bytes for endpoint to set.
     */
    private void setEndpointBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        endpoint_ = value.toStringUtf8();

    }

    public static final int APPKEY_FIELD_NUMBER = 2;
    private String appKey_ = "";
    /**
     * <pre>
     * 授权Key
     * </pre>
     *
     * <code>string appKey = 2;</code>
     *
     * @return The appKey.
     */
    public String getAppKey() {
        return appKey_;
    }
    /**
     * <pre>
     * 授权Key
     * </pre>
     *
     * <code>string appKey = 2;</code>
     *
     * @return The bytes for appKey.
     */
    public ByteString
    getAppKeyBytes() {
        return ByteString.copyFromUtf8(appKey_);
    }
    /**
     * <pre>
     * 授权Key
     * </pre>
     *
     * <code>string appKey = 2;</code>
     *
     * @param value The appKey to set.
     */
    private void setAppKey(
            String value) {
        value.getClass();

        appKey_ = value;
    }
    /**
     * <pre>
     * 授权Key
     * </pre>
     *
     * <code>string appKey = 2;</code>
     */
    private void clearAppKey() {

        appKey_ = getDefaultInstance().getAppKey();
    }
    /**
     * <pre>
     * 授权Key
     * </pre>
     *
     * <code>string appKey = 2;</code>
     *
     * @param value The bytes for appKey to set.
     */
    private void setAppKeyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        appKey_ = value.toStringUtf8();

    }

    public static final int APPID_FIELD_NUMBER = 3;
    private String appID_ = "";
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>string appID = 3;</code>
     *
     * @return The appID.
     */
    public String getAppID() {
        return appID_;
    }
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>string appID = 3;</code>
     *
     * @return The bytes for appID.
     */
    public ByteString
    getAppIDBytes() {
        return ByteString.copyFromUtf8(appID_);
    }
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>string appID = 3;</code>
     *
     * @param value The appID to set.
     */
    private void setAppID(
            String value) {
        value.getClass();

        appID_ = value;
    }
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>string appID = 3;</code>
     */
    private void clearAppID() {

        appID_ = getDefaultInstance().getAppID();
    }
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>string appID = 3;</code>
     *
     * @param value The bytes for appID to set.
     */
    private void setAppIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        appID_ = value.toStringUtf8();

    }

    public static final int RESOURCEID_FIELD_NUMBER = 4;
    private String resourceID_ = "";
    /**
     * <pre>
     * 资源ID
     * </pre>
     *
     * <code>string resourceID = 4;</code>
     *
     * @return The resourceID.
     */
    public String getResourceID() {
        return resourceID_;
    }
    /**
     * <pre>
     * 资源ID
     * </pre>
     *
     * <code>string resourceID = 4;</code>
     *
     * @return The bytes for resourceID.
     */
    public ByteString
    getResourceIDBytes() {
        return ByteString.copyFromUtf8(resourceID_);
    }
    /**
     * <pre>
     * 资源ID
     * </pre>
     *
     * <code>string resourceID = 4;</code>
     *
     * @param value The resourceID to set.
     */
    private void setResourceID(
            String value) {
        value.getClass();

        resourceID_ = value;
    }
    /**
     * <pre>
     * 资源ID
     * </pre>
     *
     * <code>string resourceID = 4;</code>
     */
    private void clearResourceID() {

        resourceID_ = getDefaultInstance().getResourceID();
    }
    /**
     * <pre>
     * 资源ID
     * </pre>
     *
     * <code>string resourceID = 4;</code>
     *
     * @param value The bytes for resourceID to set.
     */
    private void setResourceIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        resourceID_ = value.toStringUtf8();

    }

    public static final int CONNECTIONID_FIELD_NUMBER = 5;
    private String connectionID_ = "";
    /**
     * <pre>
     * 连接唯一标识
     * </pre>
     *
     * <code>string connectionID = 5;</code>
     *
     * @return The connectionID.
     */
    public String getConnectionID() {
        return connectionID_;
    }
    /**
     * <pre>
     * 连接唯一标识
     * </pre>
     *
     * <code>string connectionID = 5;</code>
     *
     * @return The bytes for connectionID.
     */
    public ByteString
    getConnectionIDBytes() {
        return ByteString.copyFromUtf8(connectionID_);
    }
    /**
     * <pre>
     * 连接唯一标识
     * </pre>
     *
     * <code>string connectionID = 5;</code>
     *
     * @param value The connectionID to set.
     */
    private void setConnectionID(
            String value) {
        value.getClass();

        connectionID_ = value;
    }
    /**
     * <pre>
     * 连接唯一标识
     * </pre>
     *
     * <code>string connectionID = 5;</code>
     */
    private void clearConnectionID() {

        connectionID_ = getDefaultInstance().getConnectionID();
    }
    /**
     * <pre>
     * 连接唯一标识
     * </pre>
     *
     * <code>string connectionID = 5;</code>
     *
     * @param value The bytes for connectionID to set.
     */
    private void setConnectionIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        connectionID_ = value.toStringUtf8();

    }

    public static final int SESSIONID_FIELD_NUMBER = 6;
    private String sessionID_ = "";
    /**
     * <pre>
     * 会话唯一标识
     * </pre>
     *
     * <code>string sessionID = 6;</code>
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
     * <code>string sessionID = 6;</code>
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
     * <code>string sessionID = 6;</code>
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
     * <code>string sessionID = 6;</code>
     */
    private void clearSessionID() {

        sessionID_ = getDefaultInstance().getSessionID();
    }
    /**
     * <pre>
     * 会话唯一标识
     * </pre>
     *
     * <code>string sessionID = 6;</code>
     *
     * @param value The bytes for sessionID to set.
     */
    private void setSessionIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        sessionID_ = value.toStringUtf8();

    }

    public static final int SEQUENCE_FIELD_NUMBER = 7;
    private int sequence_;
    /**
     * <pre>
     * 对话轮号
     * </pre>
     *
     * <code>int32 sequence = 7;</code>
     *
     * @return The sequence.
     */
    public int getSequence() {
        return sequence_;
    }
    /**
     * <pre>
     * 对话轮号
     * </pre>
     *
     * <code>int32 sequence = 7;</code>
     *
     * @param value The sequence to set.
     */
    private void setSequence(int value) {

        sequence_ = value;
    }
    /**
     * <pre>
     * 对话轮号
     * </pre>
     *
     * <code>int32 sequence = 7;</code>
     */
    private void clearSequence() {

        sequence_ = 0;
    }

    public static Rpcmeta$RequestMeta parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$RequestMeta parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$RequestMeta parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$RequestMeta parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$RequestMeta parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$RequestMeta parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$RequestMeta parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$RequestMeta parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Rpcmeta$RequestMeta parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$RequestMeta parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Rpcmeta$RequestMeta parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$RequestMeta parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Rpcmeta$RequestMeta prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code data.speech.common.RequestMeta}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Rpcmeta$RequestMeta, Builder> implements
            // @@protoc_insertion_point(builder_implements:data.speech.common.RequestMeta)
            MessageLiteOrBuilder {
        public Builder(BuilderMarker marker) {
            this();
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 访问点
         * </pre>
         *
         * <code>string endpoint = 1;</code>
         *
         * @return The endpoint.
         */
        public String getEndpoint() {
            return instance.getEndpoint();
        }
        /**
         * <pre>
         * 访问点
         * </pre>
         *
         * <code>string endpoint = 1;</code>
         *
         * @return The bytes for endpoint.
         */
        public ByteString
        getEndpointBytes() {
            return instance.getEndpointBytes();
        }
        /**
         * <pre>
         * 访问点
         * </pre>
         *
         * <code>string endpoint = 1;</code>
         *
         * @param value The endpoint to set.
         * @return This builder for chaining.
         */
        public Builder setEndpoint(
                String value) {
            copyOnWrite();
            instance.setEndpoint(value);
            return this;
        }
        /**
         * <pre>
         * 访问点
         * </pre>
         *
         * <code>string endpoint = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEndpoint() {
            copyOnWrite();
            instance.clearEndpoint();
            return this;
        }
        /**
         * <pre>
         * 访问点
         * </pre>
         *
         * <code>string endpoint = 1;</code>
         *
         * @param value The bytes for endpoint to set.
         * @return This builder for chaining.
         */
        public Builder setEndpointBytes(
                ByteString value) {
            copyOnWrite();
            instance.setEndpointBytes(value);
            return this;
        }
        /**
         * <pre>
         * 授权Key
         * </pre>
         *
         * <code>string appKey = 2;</code>
         *
         * @return The appKey.
         */
        public String getAppKey() {
            return instance.getAppKey();
        }
        /**
         * <pre>
         * 授权Key
         * </pre>
         *
         * <code>string appKey = 2;</code>
         *
         * @return The bytes for appKey.
         */
        public ByteString
        getAppKeyBytes() {
            return instance.getAppKeyBytes();
        }
        /**
         * <pre>
         * 授权Key
         * </pre>
         *
         * <code>string appKey = 2;</code>
         *
         * @param value The appKey to set.
         * @return This builder for chaining.
         */
        public Builder setAppKey(
                String value) {
            copyOnWrite();
            instance.setAppKey(value);
            return this;
        }
        /**
         * <pre>
         * 授权Key
         * </pre>
         *
         * <code>string appKey = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAppKey() {
            copyOnWrite();
            instance.clearAppKey();
            return this;
        }
        /**
         * <pre>
         * 授权Key
         * </pre>
         *
         * <code>string appKey = 2;</code>
         *
         * @param value The bytes for appKey to set.
         * @return This builder for chaining.
         */
        public Builder setAppKeyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAppKeyBytes(value);
            return this;
        }
        /**
         * <pre>
         * 应用ID
         * </pre>
         *
         * <code>string appID = 3;</code>
         *
         * @return The appID.
         */
        public String getAppID() {
            return instance.getAppID();
        }
        /**
         * <pre>
         * 应用ID
         * </pre>
         *
         * <code>string appID = 3;</code>
         *
         * @return The bytes for appID.
         */
        public ByteString
        getAppIDBytes() {
            return instance.getAppIDBytes();
        }
        /**
         * <pre>
         * 应用ID
         * </pre>
         *
         * <code>string appID = 3;</code>
         *
         * @param value The appID to set.
         * @return This builder for chaining.
         */
        public Builder setAppID(
                String value) {
            copyOnWrite();
            instance.setAppID(value);
            return this;
        }
        /**
         * <pre>
         * 应用ID
         * </pre>
         *
         * <code>string appID = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAppID() {
            copyOnWrite();
            instance.clearAppID();
            return this;
        }
        /**
         * <pre>
         * 应用ID
         * </pre>
         *
         * <code>string appID = 3;</code>
         *
         * @param value The bytes for appID to set.
         * @return This builder for chaining.
         */
        public Builder setAppIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAppIDBytes(value);
            return this;
        }
        /**
         * <pre>
         * 资源ID
         * </pre>
         *
         * <code>string resourceID = 4;</code>
         *
         * @return The resourceID.
         */
        public String getResourceID() {
            return instance.getResourceID();
        }
        /**
         * <pre>
         * 资源ID
         * </pre>
         *
         * <code>string resourceID = 4;</code>
         *
         * @return The bytes for resourceID.
         */
        public ByteString
        getResourceIDBytes() {
            return instance.getResourceIDBytes();
        }
        /**
         * <pre>
         * 资源ID
         * </pre>
         *
         * <code>string resourceID = 4;</code>
         *
         * @param value The resourceID to set.
         * @return This builder for chaining.
         */
        public Builder setResourceID(
                String value) {
            copyOnWrite();
            instance.setResourceID(value);
            return this;
        }
        /**
         * <pre>
         * 资源ID
         * </pre>
         *
         * <code>string resourceID = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearResourceID() {
            copyOnWrite();
            instance.clearResourceID();
            return this;
        }
        /**
         * <pre>
         * 资源ID
         * </pre>
         *
         * <code>string resourceID = 4;</code>
         *
         * @param value The bytes for resourceID to set.
         * @return This builder for chaining.
         */
        public Builder setResourceIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setResourceIDBytes(value);
            return this;
        }
        /**
         * <pre>
         * 连接唯一标识
         * </pre>
         *
         * <code>string connectionID = 5;</code>
         *
         * @return The connectionID.
         */
        public String getConnectionID() {
            return instance.getConnectionID();
        }
        /**
         * <pre>
         * 连接唯一标识
         * </pre>
         *
         * <code>string connectionID = 5;</code>
         *
         * @return The bytes for connectionID.
         */
        public ByteString
        getConnectionIDBytes() {
            return instance.getConnectionIDBytes();
        }
        /**
         * <pre>
         * 连接唯一标识
         * </pre>
         *
         * <code>string connectionID = 5;</code>
         *
         * @param value The connectionID to set.
         * @return This builder for chaining.
         */
        public Builder setConnectionID(
                String value) {
            copyOnWrite();
            instance.setConnectionID(value);
            return this;
        }
        /**
         * <pre>
         * 连接唯一标识
         * </pre>
         *
         * <code>string connectionID = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearConnectionID() {
            copyOnWrite();
            instance.clearConnectionID();
            return this;
        }
        /**
         * <pre>
         * 连接唯一标识
         * </pre>
         *
         * <code>string connectionID = 5;</code>
         *
         * @param value The bytes for connectionID to set.
         * @return This builder for chaining.
         */
        public Builder setConnectionIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setConnectionIDBytes(value);
            return this;
        }
        /**
         * <pre>
         * 会话唯一标识
         * </pre>
         *
         * <code>string sessionID = 6;</code>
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
         * <code>string sessionID = 6;</code>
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
         * <code>string sessionID = 6;</code>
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
         * <code>string sessionID = 6;</code>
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
         * <code>string sessionID = 6;</code>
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
         * 对话轮号
         * </pre>
         *
         * <code>int32 sequence = 7;</code>
         *
         * @return The sequence.
         */
        public int getSequence() {
            return instance.getSequence();
        }
        /**
         * <pre>
         * 对话轮号
         * </pre>
         *
         * <code>int32 sequence = 7;</code>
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
         * 对话轮号
         * </pre>
         *
         * <code>int32 sequence = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSequence() {
            copyOnWrite();
            instance.clearSequence();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:data.speech.common.RequestMeta)
    }
    @java.lang.Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Rpcmeta$RequestMeta();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "endpoint_",
                        "appKey_",
                        "appID_",
                        "resourceID_",
                        "connectionID_",
                        "sessionID_",
                        "sequence_",
                };
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002"
                                + "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Rpcmeta$RequestMeta> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (
                            Rpcmeta$RequestMeta.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Rpcmeta$RequestMeta>(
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


    // @@protoc_insertion_point(class_scope:data.speech.common.RequestMeta)
    private static final Rpcmeta$RequestMeta DEFAULT_INSTANCE;
    static {
        Rpcmeta$RequestMeta defaultInstance = new Rpcmeta$RequestMeta();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Rpcmeta$RequestMeta.class, defaultInstance);
    }

    public static Rpcmeta$RequestMeta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Rpcmeta$RequestMeta> PARSER;

    public static com.google.protobuf.Parser<Rpcmeta$RequestMeta> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
