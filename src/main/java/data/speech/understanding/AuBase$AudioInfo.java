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

/**
 * <pre>
 * 音频的相关音学特征
 * </pre>
 */
public final class AuBase$AudioInfo extends
        GeneratedMessageLite<AuBase$AudioInfo, AuBase$AudioInfo.Builder>
        implements MessageLiteOrBuilder {
    public static final int DURATION_FIELD_NUMBER = 1;
    public static final int SPEECH_RATE_FIELD_NUMBER = 2;
    private static final AuBase$AudioInfo DEFAULT_INSTANCE;
    private static volatile Parser<AuBase$AudioInfo> PARSER;

    static {
        DEFAULT_INSTANCE = new AuBase$AudioInfo();
        GeneratedMessageLite.registerDefaultInstance(AuBase$AudioInfo.class, DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * 音频时长
     * </pre>
     */
    private long duration_;
    /**
     * <pre>
     * 说话语速
     * </pre>
     */
    private double speechRate_;

    private AuBase$AudioInfo() {
    }

    public static AuBase$AudioInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AuBase$AudioInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AuBase$AudioInfo parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$AudioInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$AudioInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$AudioInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$AudioInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$AudioInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$AudioInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$AudioInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$AudioInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$AudioInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$AudioInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$AudioInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$AudioInfo.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AuBase$AudioInfo.Builder newBuilder(AuBase$AudioInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AuBase$AudioInfo();
            }
            case NEW_BUILDER: {
                return new AuBase$AudioInfo.Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "duration_",
                        "speechRate_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AuBase$AudioInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (AuBase$AudioInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AuBase$AudioInfo>(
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

    /**
     * <pre>
     * 音频时长
     * </pre>
     */
    public long getDuration() {
        return duration_;
    }

    /**
     * <pre>
     * 音频时长
     * </pre>
     */
    private void setDuration(long value) {

        duration_ = value;
    }

    /**
     * <pre>
     * 音频时长
     * </pre>
     */
    private void clearDuration() {

        duration_ = 0L;
    }

    /**
     * <pre>
     * 说话语速
     * </pre>
     */
    public double getSpeechRate() {
        return speechRate_;
    }

    /**
     * <pre>
     * 说话语速
     * </pre>
     */
    private void setSpeechRate(double value) {

        speechRate_ = value;
    }

    /**
     * <pre>
     * 说话语速
     * </pre>
     */
    private void clearSpeechRate() {

        speechRate_ = 0D;
    }

    /**
     * <pre>
     * 音频的相关音学特征
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AuBase$AudioInfo, AuBase$AudioInfo.Builder>
            implements
            MessageLiteOrBuilder {
        public Builder(BuilderMarker marker) {
            this();
        }

        // Construct using AuBase$AudioInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * 音频时长
         * </pre>
         */
        public long getDuration() {
            return instance.getDuration();
        }

        /**
         * <pre>
         * 音频时长
         * </pre>
         */
        public AuBase$AudioInfo.Builder setDuration(long value) {
            copyOnWrite();
            instance.setDuration(value);
            return this;
        }

        /**
         * <pre>
         * 音频时长
         * </pre>
         */
        public AuBase$AudioInfo.Builder clearDuration() {
            copyOnWrite();
            instance.clearDuration();
            return this;
        }

        /**
         * <pre>
         * 说话语速
         * </pre>
         */
        public double getSpeechRate() {
            return instance.getSpeechRate();
        }

        /**
         * <pre>
         * 说话语速
         * </pre>
         */
        public AuBase$AudioInfo.Builder setSpeechRate(double value) {
            copyOnWrite();
            instance.setSpeechRate(value);
            return this;
        }

        /**
         * <pre>
         * 说话语速
         * </pre>
         */
        public AuBase$AudioInfo.Builder clearSpeechRate() {
            copyOnWrite();
            instance.clearSpeechRate();
            return this;
        }
    }
}
