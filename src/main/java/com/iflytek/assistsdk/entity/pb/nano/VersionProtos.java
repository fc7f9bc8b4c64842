/*
 * Defines three protocol buffer messages for a version check on the nano protobuf runtime:
 * VersionRequest holds a CommonRequest base and an int flag, VersionResponse holds a
 * CommonResponse base and an UpdateInfo, and UpdateInfo holds sixteen strings. Each class follows
 * the same cycle: the constructor calls clear to set defaults, then computeSerializedSize and
 * writeTo emit only non-default fields in ascending field-number order. mergeFrom reads tags until
 * the input ends. While parsing, VersionResponse.mergeFrom creates its nested UpdateInfo and
 * CommonResponse objects only when their tags appear. The lazily created empty arrays of all three
 * classes are guarded by the single lock from InternalNano.
 */
package com.iflytek.assistsdk.entity.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Acts only as a namespace: it declares no fields of its own, so the three static nested classes
 * share nothing through it.
 */
public interface VersionProtos {

    // 版本信息
    public static final class UpdateInfo extends
            MessageNano {

        /**
         * Written once under the lock and read without it; volatile makes the finished array
         * visible to threads that never enter the synchronized block.
         */
        public static volatile UpdateInfo[] _emptyArray;

        public static UpdateInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each assigning a separate array, so every caller receives the same
                    // zero-length instance.
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string need_update = 1;
        public String needUpdate;

        // optional string update_info = 2;
        public String updateInfo;

        // optional string update_detail = 3;
        public String updateDetail;

        // optional string update_version = 4;
        public String updateVersion;

        // optional string download_url = 5;
        public String downloadUrl;

        // optional string third_assistant = 6;
        public String thirdAssistant;

        // optional string assistant_url = 7;
        public String assistantUrl;

        // optional string assistant_version = 8;
        public String assistantVersion;

        //optional 	string	show_id = 9;
        public String showId;

        // optional string file_size = 10;
        public String fileSize;

        // optional string file_check = 11;
        public String fileCheck;

        // optional string download_ctrl = 12;
        public String downloadCtrl;

        // optional string notice_desc = 13;
        public String noticeDesc;

        // optional string bd_time_win = 14;
        public String bdTimeWin;

        // optional string update_df = 15;
        public String updateDf;

        // optional string backup_download_url = 16;
        public String backupDownloadUrl;

        /**
         * Every string starts as the empty string rather than null, and writeTo and
         * computeSerializedSize depend on that because they call equals on each field.
         */
        public UpdateInfo() {
            clear();
        }

        /**
         * Resets all sixteen strings to empty and sets cachedSize to -1, which MessageNano treats
         * as not yet computed, so a size cached before the reset is not reused; returning this
         * allows chaining.
         */
        public UpdateInfo clear() {
            needUpdate = "";
            updateInfo = "";
            updateDetail = "";
            updateVersion = "";
            downloadUrl = "";
            thirdAssistant = "";
            assistantUrl = "";
            assistantVersion = "";
            showId = "";
            fileSize = "";
            fileCheck = "";
            downloadCtrl = "";
            noticeDesc = "";
            bdTimeWin = "";
            updateDf = "";
            backupDownloadUrl = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-empty string as a length-delimited field in order 1 to 16; an empty
         * string is skipped, so an empty value and an absent field look the same on the wire and
         * both parse back as empty. Every field must be non-null here, since equals is called on
         * it and a null field makes this throw NullPointerException.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.needUpdate.equals("")) {
                output.writeString(1, this.needUpdate);
            }
            if (!this.updateInfo.equals("")) {
                output.writeString(2, this.updateInfo);
            }
            if (!this.updateDetail.equals("")) {
                output.writeString(3, this.updateDetail);
            }
            if (!this.updateVersion.equals("")) {
                output.writeString(4, this.updateVersion);
            }
            if (!this.downloadUrl.equals("")) {
                output.writeString(5, this.downloadUrl);
            }
            if (!this.thirdAssistant.equals("")) {
                output.writeString(6, this.thirdAssistant);
            }
            if (!this.assistantUrl.equals("")) {
                output.writeString(7, this.assistantUrl);
            }
            if (!this.assistantVersion.equals("")) {
                output.writeString(8, this.assistantVersion);
            }
            if (!this.showId.equals("")) {
                output.writeString(9, this.showId);
            }
            if (!this.fileSize.equals("")) {
                output.writeString(10, this.fileSize);
            }
            if (!this.fileCheck.equals("")) {
                output.writeString(11, this.fileCheck);
            }
            if (!this.downloadCtrl.equals("")) {
                output.writeString(12, this.downloadCtrl);
            }
            if (!this.noticeDesc.equals("")) {
                output.writeString(13, this.noticeDesc);
            }
            if (!this.bdTimeWin.equals("")) {
                output.writeString(14, this.bdTimeWin);
            }
            if (!this.updateDf.equals("")) {
                output.writeString(15, this.updateDf);
            }
            if (!this.backupDownloadUrl.equals("")) {
                output.writeString(16, this.backupDownloadUrl);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // The conditions mirror writeTo one for one so the total equals the bytes written; any
            // change to a condition must be made in both methods. Each computeStringSize counts
            // the tag bytes, a varint length and the UTF-8 byte count.
            int size = super.computeSerializedSize();
            // For example needUpdate = "1" adds 1 tag byte + 1 length byte + 1 data byte = 3.
            if (!this.needUpdate.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.needUpdate);
            }
            if (!this.updateInfo.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.updateInfo);
            }
            if (!this.updateDetail.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.updateDetail);
            }
            if (!this.updateVersion.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.updateVersion);
            }
            if (!this.downloadUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.downloadUrl);
            }
            if (!this.thirdAssistant.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.thirdAssistant);
            }
            if (!this.assistantUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, this.assistantUrl);
            }
            if (!this.assistantVersion.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, this.assistantVersion);
            }
            if (!this.showId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.showId);
            }
            if (!this.fileSize.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, this.fileSize);
            }
            if (!this.fileCheck.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(11, this.fileCheck);
            }
            if (!this.downloadCtrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(12, this.downloadCtrl);
            }
            if (!this.noticeDesc.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(13, this.noticeDesc);
            }
            if (!this.bdTimeWin.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(14, this.bdTimeWin);
            }
            if (!this.updateDf.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(15, this.updateDf);
            }
            // This field needs a two-byte tag, because its tag value 130 is at least 128 and no
            // longer fits in one varint byte.
            if (!this.backupDownloadUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(16, this.backupDownloadUrl);
            }
            return size;
        }

        @Override
        public UpdateInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Loops until readTag returns 0 at the end of input. Nothing is cleared first, so
            // fields missing from the input keep their current values, and a field that appears
            // twice ends with the last value read.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // An unrecognised tag is skipped through WireFormatNano. A false result,
                        // such as for an end-group tag, stops parsing and returns what has been
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each tag is the field number times 8 plus wire type 2 for length-delimited
                    // data: field 1 gives 1*8+2 = 10, field 2 gives 18, and so on up to field 16
                    // at 130. A known field number sent with another wire type produces a
                    // different tag and goes to default.
                    case 10: {
                        this.needUpdate = input.readString();
                        break;
                    }
                    case 18: {
                        this.updateInfo = input.readString();
                        break;
                    }
                    case 26: {
                        this.updateDetail = input.readString();
                        break;
                    }
                    case 34: {
                        this.updateVersion = input.readString();
                        break;
                    }
                    case 42: {
                        this.downloadUrl = input.readString();
                        break;
                    }
                    case 50: {
                        this.thirdAssistant = input.readString();
                        break;
                    }
                    case 58: {
                        this.assistantUrl = input.readString();
                        break;
                    }
                    case 66: {
                        this.assistantVersion = input.readString();
                        break;
                    }
                    case 74: {
                        this.showId = input.readString();
                        break;
                    }
                    case 82: {
                        this.fileSize = input.readString();
                        break;
                    }
                    case 90: {
                        this.fileCheck = input.readString();
                        break;
                    }
                    case 98: {
                        this.downloadCtrl = input.readString();
                        break;
                    }
                    case 106: {
                        this.noticeDesc = input.readString();
                        break;
                    }
                    case 114: {
                        this.bdTimeWin = input.readString();
                        break;
                    }
                    case 122: {
                        this.updateDf = input.readString();
                        break;
                    }
                    case 130: {
                        this.backupDownloadUrl = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh instance; MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException when the bytes are malformed or cut short.
         */
        public static UpdateInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateInfo(), data);
        }

        /**
         * Reads until the stream ends or a stopping tag appears, so if more data follows this
         * message, the caller must limit the stream to this message's bytes.
         */
        public static UpdateInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateInfo().mergeFrom(input);
        }
    }

    // 请求应答
    public static final class VersionResponse extends MessageNano {

        public static volatile VersionResponse[] _emptyArray;

        public static VersionResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VersionResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .CommonResponse base = 1;
        public CommonProtos.CommonResponse base;

        // optional .UpdateInfo update_info = 2;
        public UpdateInfo updateInfo;

        public VersionResponse() {
            clear();
        }

        /**
         * Nested messages default to null, not to empty instances, so a response with neither
         * field set serializes to zero bytes.
         */
        public VersionResponse clear() {
            base = null;
            updateInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each present nested message is written with its tag and a length prefix. A non-null
            // but empty nested message is still written, at a cost of two bytes (one tag byte and
            // a zero length).
            if (this.base != null) {
                output.writeMessage(1, this.base);
            }
            if (this.updateInfo != null) {
                output.writeMessage(2, this.updateInfo);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // computeMessageSize asks each nested message for its own serialized size, which also
            // caches that size inside the nested object. A later change to a nested field must
            // therefore go through a fresh size computation before writing.
            int size = super.computeSerializedSize();
            if (this.base != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.base);
            }
            if (this.updateInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.updateInfo);
            }
            return size;
        }

        @Override
        public VersionResponse mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Same loop as UpdateInfo.mergeFrom: it stops at tag 0 or at an unknown field that
            // cannot be skipped, and it keeps any fields already set.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // The nested object is created only on first sight. If base already
                        // exists, readMessage merges the new bytes into it instead of replacing
                        // it, so two occurrences of field 1 combine their contents.
                        if (this.base == null) {
                            this.base = new CommonProtos.CommonResponse();
                        }
                        input.readMessage(this.base);
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2*8+2); as with base, a second
                    // occurrence merges into the existing UpdateInfo.
                    case 18: {
                        if (this.updateInfo == null) {
                            this.updateInfo = new UpdateInfo();
                        }
                        input.readMessage(this.updateInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh VersionResponse from a complete byte array and throws
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static VersionResponse parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VersionResponse(), data);
        }

        /**
         * Consumes the stream up to its end, so the caller must bound it when other data follows.
         */
        public static VersionResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new VersionResponse().mergeFrom(input);
        }
    }

    // 版本请求
    public static final class VersionRequest extends MessageNano {

        /**
         * Same double-checked lazy initialisation as in the other two classes, using the same
         * shared lock.
         */
        public static volatile VersionRequest[] _emptyArray;

        public static VersionRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VersionRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .CommonRequest base = 1;
        public CommonProtos.CommonRequest base;

        // optional int32 is_auto = 2;
        public int isAuto;

        public VersionRequest() {
            clear();
        }

        /**
         * Sets base to null and isAuto to 0. Both defaults are skipped by writeTo, so a freshly
         * cleared request serializes to nothing.
         */
        public VersionRequest clear() {
            base = null;
            isAuto = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The base message goes out first as field 1, so the written fields are in ascending
            // field-number order.
            if (this.base != null) {
                output.writeMessage(1, this.base);
            }
            // isAuto is written as a varint only when it is non-zero, so on the wire a value of 0
            // and an unset flag are identical.
            if (this.isAuto != 0) {
                output.writeInt32(2, this.isAuto);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // computeInt32Size sign-extends negative values to 64 bits. For example isAuto = -1
            // costs 1 tag byte plus 10 value bytes, while isAuto = 1 costs 2 bytes in total.
            int size = super.computeSerializedSize();
            if (this.base != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.base);
            }
            if (this.isAuto != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.isAuto);
            }
            return size;
        }

        @Override
        public VersionRequest mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads until tag 0 or a stopping unknown field. Fields already set survive unless the
            // input carries them again.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // As in VersionResponse, an existing base is merged into rather than
                        // replaced, and it is created only when tag 10 first appears.
                        if (this.base == null) {
                            this.base = new CommonProtos.CommonRequest();
                        }
                        input.readMessage(this.base);
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0 (varint): 2*8+0 = 16. A field 2 sent with
                    // any other wire type has a different tag, so default skips it and isAuto is
                    // left unchanged.
                    case 16: {
                        this.isAuto = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh VersionRequest from a complete byte array and throws
         * InvalidProtocolBufferNanoException when the bytes are malformed or truncated.
         */
        public static VersionRequest parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VersionRequest(), data);
        }

        /**
         * Reads to the end of the given stream, so a caller embedding this request among other
         * data must bound the stream first.
         */
        public static VersionRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new VersionRequest().mergeFrom(input);
        }
    }
}
