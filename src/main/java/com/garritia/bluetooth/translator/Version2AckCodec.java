/*
 * Decodes an acknowledgement frame from the device into an AckNode. The first hex digit of byte 0
 * is the session id, byte 1 is the index, byte 2 is the valid length, and the remaining bytes are
 * the ack mask. AckNode and its builder only carry these values.
 */
package com.garritia.bluetooth.translator;

import java.util.Arrays;

import com.garritia.bluetooth.utils.HexHelper;

public class Version2AckCodec {

    /**
     * 设备端回调app的设备状态数据
     * @param mask 原包
     * @return 解析过的包
     */
    public static AckNode parseAckFrame(byte[] mask) {
        // 首字节十六进制的高位即 sessionId
        int sessionId = Integer.parseInt(HexHelper.encodeHexStr(mask).substring(0, 1), 16);
        // The frame needs at least three bytes. index and len take signed byte values, so 0x90
        // becomes -112. For example, frame 3A 05 02 FF 0F gives sessionId 3, index 5, len 2 and
        // mask {FF, 0F}, and the A nibble is dropped. A three-byte frame yields an empty mask.
        return AckNode.newBuilder()
                .setSessionId(sessionId)//sessionId 4位
                .setIndex(mask[1])//index 8位
                .setLen(mask[2])//有效数据长度
                .setMask(Arrays.copyOfRange(mask, 3, mask.length))//mask
                .build();
    }


    /**
     * 设备发来的ack 包
     */
    public static class AckNode {

        public int getIndex() {
            return this.index;
        }

        public int getLen() {
            return this.len;
        }

        public byte[] getMask() {
            return this.mask;
        }

        public int getSessionId() {
            return this.sessionId;
        }

        /**
         * 8位
         */
        public int index;

        /**
         * 有效数据长度
         */
        public int len;
        /**
         * 设备发回无序的ack 确认包
         */
        public byte[] mask;

        /**
         * 4位
         */
        public int sessionId;

        /**
         * A plain mutable builder; fields left unset stay 0 or null in the built node.
         */
        public static class AckNodeBuilder {
            public int index;
            public int len;
            public byte[] mask;
            public int sessionId;

            /**
             * Arguments follow the constructor's order, index, len, mask, sessionId, which differs
             * from the order parseAckFrame sets them.
             */
            public Version2AckCodec.AckNode build() {
                return new Version2AckCodec.AckNode(this.index, this.len, this.mask, this.sessionId);
            }

            public Version2AckCodec.AckNode.AckNodeBuilder setIndex(int index) {
                this.index = index;
                return this;
            }

            public Version2AckCodec.AckNode.AckNodeBuilder setLen(int len) {
                this.len = len;
                return this;
            }

            public Version2AckCodec.AckNode.AckNodeBuilder setMask(byte[] mask) {
                this.mask = mask;
                return this;
            }

            public Version2AckCodec.AckNode.AckNodeBuilder setSessionId(int sessionID) {
                this.sessionId = sessionID;
                return this;
            }

            @Override
            public String toString() {
                // The label reads Node.NodeBuilder, and mask is printed element by element as
                // signed bytes.
                return "Version2AckCodec.Node.NodeBuilder(index=" + this.index + ", len=" + this.len + ", mask=" + Arrays.toString(this.mask) + ", sessionID=" + this.sessionId + ")";
            }
        }

        /**
         * mask is stored by reference. parseAckFrame passes a fresh copyOfRange array, so its
         * nodes never share the caller's frame.
         */
        public AckNode(int index, int len, byte[] mask, int sessionId) {
            this.index = index;
            this.len = len;
            this.mask = mask;
            this.sessionId = sessionId;
        }

        public static Version2AckCodec.AckNode.AckNodeBuilder newBuilder() {
            return new Version2AckCodec.AckNode.AckNodeBuilder();
        }
    }
}
