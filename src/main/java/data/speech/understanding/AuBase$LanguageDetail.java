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
 * 语种详情
 * </pre>
 */
public final class AuBase$LanguageDetail extends
        GeneratedMessageLite<AuBase$LanguageDetail, AuBase$LanguageDetail.Builder>
        implements MessageLiteOrBuilder {
    public static final int PROB_FIELD_NUMBER = 1;
    private static final AuBase$LanguageDetail DEFAULT_INSTANCE;
    private static volatile Parser<AuBase$LanguageDetail> PARSER;

    static {
        DEFAULT_INSTANCE = new AuBase$LanguageDetail();
        GeneratedMessageLite.registerDefaultInstance(AuBase$LanguageDetail.class, DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * 当前语种的概率
     * </pre>
     */
    private double prob_;

    private AuBase$LanguageDetail() {
    }

    public static AuBase$LanguageDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AuBase$LanguageDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AuBase$LanguageDetail parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$LanguageDetail parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$LanguageDetail parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$LanguageDetail parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$LanguageDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$LanguageDetail parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$LanguageDetail parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$LanguageDetail parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$LanguageDetail parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$LanguageDetail parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$LanguageDetail parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$LanguageDetail parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$LanguageDetail.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AuBase$LanguageDetail.Builder newBuilder(AuBase$LanguageDetail prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AuBase$LanguageDetail();
            }
            case NEW_BUILDER: {
                return new AuBase$LanguageDetail.Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "prob_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AuBase$LanguageDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (AuBase$LanguageDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AuBase$LanguageDetail>(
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
     * 当前语种的概率
     * </pre>
     */
    public double getProb() {
        return prob_;
    }

    /**
     * <pre>
     * 当前语种的概率
     * </pre>
     */
    private void setProb(double value) {

        prob_ = value;
    }

    /**
     * <pre>
     * 当前语种的概率
     * </pre>
     */
    private void clearProb() {

        prob_ = 0D;
    }

    /**
     * <pre>
     * 语种详情
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AuBase$LanguageDetail, AuBase$LanguageDetail.Builder>
            implements
            MessageLiteOrBuilder {
        public Builder(BuilderMarker marker) {
            this();
        }

        // Construct using AuBase$LanguageDetail.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * 当前语种的概率
         * </pre>
         */
        public double getProb() {
            return instance.getProb();
        }

        /**
         * <pre>
         * 当前语种的概率
         * </pre>
         */
        public AuBase$LanguageDetail.Builder setProb(double value) {
            copyOnWrite();
            instance.setProb(value);
            return this;
        }

        /**
         * <pre>
         * 当前语种的概率
         * </pre>
         */
        public AuBase$LanguageDetail.Builder clearProb() {
            copyOnWrite();
            instance.clearProb();
            return this;
        }
    }
}
