package data.speech.common;

import app.proto.BillingItemOrBuilder;
import app.proto.BuilderMarker;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code data.speech.common.Billing}
 */
public final class Rpcmeta$Billing extends
        GeneratedMessageLite<
                Rpcmeta$Billing, Rpcmeta$Billing.Builder> implements
        // @@protoc_insertion_point(message_implements:data.speech.common.Billing)
        MessageLiteOrBuilder {
    private Rpcmeta$Billing() {
    }

    public static final int ITEMS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Rpcmeta$BillingItem> items_ = emptyProtobufList();

    /**
     * <pre>
     * 计费项目列表
     * </pre>
     *
     * <code>repeated .data.speech.common.BillingItem items = 1;</code>
     */
    public java.util.List<Rpcmeta$BillingItem> getItemsList() {
        return items_;
    }

    /**
     * <pre>
     * 计费项目列表
     * </pre>
     *
     * <code>repeated .data.speech.common.BillingItem items = 1;</code>
     */
    public java.util.List<? extends BillingItemOrBuilder>
    getItemsOrBuilderList() {
        return items_;
    }

    /**
     * <pre>
     * 计费项目列表
     * </pre>
     *
     * <code>repeated .data.speech.common.BillingItem items = 1;</code>
     */
    public int getItemsCount() {
        return items_.size();
    }

    /**
     * <pre>
     * 计费项目列表
     * </pre>
     *
     * <code>repeated .data.speech.common.BillingItem items = 1;</code>
     */
    public Rpcmeta$BillingItem getItems(int index) {
        return items_.get(index);
    }

    /**
     * <pre>
     * 计费项目列表
     * </pre>
     *
     * <code>repeated .data.speech.common.BillingItem items = 1;</code>
     */
    public BillingItemOrBuilder getItemsOrBuilder(
            int index) {
        return items_.get(index);
    }

    private void ensureItemsIsMutable() {
        Internal.ProtobufList<Rpcmeta$BillingItem> tmp = items_;
        if (!tmp.isModifiable()) {
            items_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     * 计费项目列表
     * </pre>
     *
     * <code>repeated .data.speech.common.BillingItem items = 1;</code>
     */
    private void setItems(
            int index, Rpcmeta$BillingItem value) {
        value.getClass();
        ensureItemsIsMutable();
        items_.set(index, value);
    }

    /**
     * <pre>
     * 计费项目列表
     * </pre>
     *
     * <code>repeated .data.speech.common.BillingItem items = 1;</code>
     */
    private void addItems(Rpcmeta$BillingItem value) {
        value.getClass();
        ensureItemsIsMutable();
        items_.add(value);
    }

    /**
     * <pre>
     * 计费项目列表
     * </pre>
     *
     * <code>repeated .data.speech.common.BillingItem items = 1;</code>
     */
    private void addItems(
            int index, Rpcmeta$BillingItem value) {
        value.getClass();
        ensureItemsIsMutable();
        items_.add(index, value);
    }

    /**
     * <pre>
     * 计费项目列表
     * </pre>
     *
     * <code>repeated .data.speech.common.BillingItem items = 1;</code>
     */
    private void addAllItems(
            Iterable<? extends Rpcmeta$BillingItem> values) {
        ensureItemsIsMutable();
        AbstractMessageLite.addAll(
                values, items_);
    }

    /**
     * <pre>
     * 计费项目列表
     * </pre>
     *
     * <code>repeated .data.speech.common.BillingItem items = 1;</code>
     */
    private void clearItems() {
        items_ = emptyProtobufList();
    }

    /**
     * <pre>
     * 计费项目列表
     * </pre>
     *
     * <code>repeated .data.speech.common.BillingItem items = 1;</code>
     */
    private void removeItems(int index) {
        ensureItemsIsMutable();
        items_.remove(index);
    }

    public static final int DURATIONMSEC_FIELD_NUMBER = 2;
    private long durationMsec_;
    /**
     * <pre>
     * 通话总计时长
     * </pre>
     *
     * <code>int64 durationMsec = 2;</code>
     *
     * @return The durationMsec.
     */
    public long getDurationMsec() {
        return durationMsec_;
    }
    /**
     * <pre>
     * 通话总计时长
     * </pre>
     *
     * <code>int64 durationMsec = 2;</code>
     *
     * @param value The durationMsec to set.
     */
    private void setDurationMsec(long value) {

        durationMsec_ = value;
    }
    /**
     * <pre>
     * 通话总计时长
     * </pre>
     *
     * <code>int64 durationMsec = 2;</code>
     */
    private void clearDurationMsec() {

        durationMsec_ = 0L;
    }

    public static final int WORDCOUNT_FIELD_NUMBER = 3;
    private long wordCount_;
    /**
     * <pre>
     * 转写字数
     * </pre>
     *
     * <code>int64 wordCount = 3;</code>
     *
     * @return The wordCount.
     */
    public long getWordCount() {
        return wordCount_;
    }
    /**
     * <pre>
     * 转写字数
     * </pre>
     *
     * <code>int64 wordCount = 3;</code>
     *
     * @param value The wordCount to set.
     */
    private void setWordCount(long value) {

        wordCount_ = value;
    }
    /**
     * <pre>
     * 转写字数
     * </pre>
     *
     * <code>int64 wordCount = 3;</code>
     */
    private void clearWordCount() {

        wordCount_ = 0L;
    }

    public static Rpcmeta$Billing parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$Billing parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$Billing parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$Billing parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$Billing parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Rpcmeta$Billing parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Rpcmeta$Billing parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$Billing parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Rpcmeta$Billing parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$Billing parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Rpcmeta$Billing parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Rpcmeta$Billing parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Rpcmeta$Billing prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code data.speech.common.Billing}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Rpcmeta$Billing, Builder> implements
            // @@protoc_insertion_point(builder_implements:data.speech.common.Billing)
            MessageLiteOrBuilder {
        public Builder(BuilderMarker marker) {
            this();
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public java.util.List<Rpcmeta$BillingItem> getItemsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getItemsList());
        }

        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public int getItemsCount() {
            return instance.getItemsCount();
        }
        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public Rpcmeta$BillingItem getItems(int index) {
            return instance.getItems(index);
        }
        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public Builder setItems(
                int index, Rpcmeta$BillingItem value) {
            copyOnWrite();
            instance.setItems(index, value);
            return this;
        }
        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public Builder setItems(
                int index, Rpcmeta$BillingItem.Builder builderForValue) {
            copyOnWrite();
            instance.setItems(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public Builder addItems(Rpcmeta$BillingItem value) {
            copyOnWrite();
            instance.addItems(value);
            return this;
        }
        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public Builder addItems(
                int index, Rpcmeta$BillingItem value) {
            copyOnWrite();
            instance.addItems(index, value);
            return this;
        }
        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public Builder addItems(
                Rpcmeta$BillingItem.Builder builderForValue) {
            copyOnWrite();
            instance.addItems(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public Builder addItems(
                int index, Rpcmeta$BillingItem.Builder builderForValue) {
            copyOnWrite();
            instance.addItems(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public Builder addAllItems(
                Iterable<? extends Rpcmeta$BillingItem> values) {
            copyOnWrite();
            instance.addAllItems(values);
            return this;
        }
        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public Builder clearItems() {
            copyOnWrite();
            instance.clearItems();
            return this;
        }
        /**
         * <pre>
         * 计费项目列表
         * </pre>
         *
         * <code>repeated .data.speech.common.BillingItem items = 1;</code>
         */
        public Builder removeItems(int index) {
            copyOnWrite();
            instance.removeItems(index);
            return this;
        }
        /**
         * <pre>
         * 通话总计时长
         * </pre>
         *
         * <code>int64 durationMsec = 2;</code>
         *
         * @return The durationMsec.
         */
        public long getDurationMsec() {
            return instance.getDurationMsec();
        }
        /**
         * <pre>
         * 通话总计时长
         * </pre>
         *
         * <code>int64 durationMsec = 2;</code>
         *
         * @param value The durationMsec to set.
         * @return This builder for chaining.
         */
        public Builder setDurationMsec(long value) {
            copyOnWrite();
            instance.setDurationMsec(value);
            return this;
        }
        /**
         * <pre>
         * 通话总计时长
         * </pre>
         *
         * <code>int64 durationMsec = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDurationMsec() {
            copyOnWrite();
            instance.clearDurationMsec();
            return this;
        }
        /**
         * <pre>
         * 转写字数
         * </pre>
         *
         * <code>int64 wordCount = 3;</code>
         *
         * @return The wordCount.
         */
        public long getWordCount() {
            return instance.getWordCount();
        }
        /**
         * <pre>
         * 转写字数
         * </pre>
         *
         * <code>int64 wordCount = 3;</code>
         *
         * @param value The wordCount to set.
         * @return This builder for chaining.
         */
        public Builder setWordCount(long value) {
            copyOnWrite();
            instance.setWordCount(value);
            return this;
        }
        /**
         * <pre>
         * 转写字数
         * </pre>
         *
         * <code>int64 wordCount = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearWordCount() {
            copyOnWrite();
            instance.clearWordCount();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:data.speech.common.Billing)
    }
    @java.lang.Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Rpcmeta$Billing();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "items_",
                        Rpcmeta$BillingItem.class,
                        "durationMsec_",
                        "wordCount_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002"
                                + "\u0002\u0003\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Rpcmeta$Billing> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (
                            Rpcmeta$Billing.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Rpcmeta$Billing>(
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


    // @@protoc_insertion_point(class_scope:data.speech.common.Billing)
    private static final Rpcmeta$Billing DEFAULT_INSTANCE;
    static {
        Rpcmeta$Billing defaultInstance = new Rpcmeta$Billing();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Rpcmeta$Billing.class, defaultInstance);
    }

    public static Rpcmeta$Billing getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Rpcmeta$Billing> PARSER;

    public static com.google.protobuf.Parser<Rpcmeta$Billing> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
