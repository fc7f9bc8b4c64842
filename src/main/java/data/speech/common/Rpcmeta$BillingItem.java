package data.speech.common;

import app.proto.BillingItemOrBuilder;
import app.proto.BuilderMarker;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code data.speech.common.BillingItem}
 */
public final class Rpcmeta$BillingItem extends
        GeneratedMessageLite<
                Rpcmeta$BillingItem, Rpcmeta$BillingItem.Builder> implements
        // @@protoc_insertion_point(message_implements:data.speech.common.BillingItem)
        BillingItemOrBuilder {
    private Rpcmeta$BillingItem() {
    }

    public static final int UNIT_FIELD_NUMBER = 1;
    private String unit_ = "";
    /**
     * <pre>
     * 计费单位名称
     * </pre>
     *
     * <code>string unit = 1;</code>
     *
     * @return The unit.
     */
    public String getUnit() {
        return unit_;
    }
    /**
     * <pre>
     * 计费单位名称
     * </pre>
     *
     * <code>string unit = 1;</code>
     *
     * @return The bytes for unit.
     */
    public ByteString
    getUnitBytes() {
        return ByteString.copyFromUtf8(unit_);
    }
    /**
     * <pre>
     * 计费单位名称
     * </pre>
     *
     * <code>string unit = 1;</code>
     *
     * @param value The unit to set.
     */
    private void setUnit(
            String value) {
        value.getClass();

        unit_ = value;
    }
    /**
     * <pre>
     * 计费单位名称
     * </pre>
     *
     * <code>string unit = 1;</code>
     */
    private void clearUnit() {

        unit_ = getDefaultInstance().getUnit();
    }
    /**
     * <pre>
     * 计费单位名称
     * </pre>
     *
     * <code>string unit = 1;</code>
     *
     * @param value The bytes for unit to set.
     */
    private void setUnitBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        unit_ = value.toStringUtf8();

    }

    public static final int QUANTITY_FIELD_NUMBER = 2;
    private float quantity_;
    /**
     * <pre>
     * 计费量
     * </pre>
     *
     * <code>float quantity = 2;</code>
     *
     * @return The quantity.
     */
    public float getQuantity() {
        return quantity_;
    }
    /**
     * <pre>
     * 计费量
     * </pre>
     *
     * <code>float quantity = 2;</code>
     *
     * @param value The quantity to set.
     */
    private void setQuantity(float value) {

        quantity_ = value;
    }
    /**
     * <pre>
     * 计费量
     * </pre>
     *
     * <code>float quantity = 2;</code>
     */
    private void clearQuantity() {

        quantity_ = 0F;
    }

    public static Rpcmeta$BillingItem parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$BillingItem parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$BillingItem parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$BillingItem parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$BillingItem parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$BillingItem parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$BillingItem parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$BillingItem parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Rpcmeta$BillingItem parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$BillingItem parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Rpcmeta$BillingItem parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$BillingItem parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Rpcmeta$BillingItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code data.speech.common.BillingItem}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Rpcmeta$BillingItem, Builder> implements
            // @@protoc_insertion_point(builder_implements:data.speech.common.BillingItem)
            BillingItemOrBuilder {
        public Builder(BuilderMarker marker) {
            this();
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 计费单位名称
         * </pre>
         *
         * <code>string unit = 1;</code>
         *
         * @return The unit.
         */
        public String getUnit() {
            return instance.getUnit();
        }
        /**
         * <pre>
         * 计费单位名称
         * </pre>
         *
         * <code>string unit = 1;</code>
         *
         * @return The bytes for unit.
         */
        public ByteString
        getUnitBytes() {
            return instance.getUnitBytes();
        }
        /**
         * <pre>
         * 计费单位名称
         * </pre>
         *
         * <code>string unit = 1;</code>
         *
         * @param value The unit to set.
         * @return This builder for chaining.
         */
        public Builder setUnit(
                String value) {
            copyOnWrite();
            instance.setUnit(value);
            return this;
        }
        /**
         * <pre>
         * 计费单位名称
         * </pre>
         *
         * <code>string unit = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUnit() {
            copyOnWrite();
            instance.clearUnit();
            return this;
        }
        /**
         * <pre>
         * 计费单位名称
         * </pre>
         *
         * <code>string unit = 1;</code>
         *
         * @param value The bytes for unit to set.
         * @return This builder for chaining.
         */
        public Builder setUnitBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUnitBytes(value);
            return this;
        }
        /**
         * <pre>
         * 计费量
         * </pre>
         *
         * <code>float quantity = 2;</code>
         *
         * @return The quantity.
         */
        public float getQuantity() {
            return instance.getQuantity();
        }
        /**
         * <pre>
         * 计费量
         * </pre>
         *
         * <code>float quantity = 2;</code>
         *
         * @param value The quantity to set.
         * @return This builder for chaining.
         */
        public Builder setQuantity(float value) {
            copyOnWrite();
            instance.setQuantity(value);
            return this;
        }
        /**
         * <pre>
         * 计费量
         * </pre>
         *
         * <code>float quantity = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearQuantity() {
            copyOnWrite();
            instance.clearQuantity();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:data.speech.common.BillingItem)
    }
    @java.lang.Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Rpcmeta$BillingItem();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "unit_",
                        "quantity_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002"
                                + "\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Rpcmeta$BillingItem> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (
                            Rpcmeta$BillingItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Rpcmeta$BillingItem>(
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


    // @@protoc_insertion_point(class_scope:data.speech.common.BillingItem)
    private static final Rpcmeta$BillingItem DEFAULT_INSTANCE;
    static {
        Rpcmeta$BillingItem defaultInstance = new Rpcmeta$BillingItem();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Rpcmeta$BillingItem.class, defaultInstance);
    }

    public static Rpcmeta$BillingItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Rpcmeta$BillingItem> PARSER;

    public static com.google.protobuf.Parser<Rpcmeta$BillingItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
