/*
 * Builds a two-byte header for one data fragment sent to the device. Byte 0 holds the fragment
 * index, and byte 1 packs the session id, data type and phase flag. NodeToDevice carries these
 * four values through Lombok-made getters that encodeAudioHeader reads. PhaseFlag maps the 2-bit
 * flag codes to names and back.
 */
package com.garritia.bluetooth.translator;

import com.garritia.bluetooth.enums.DataType;

import lombok.Getter;
import lombok.ToString;

public class Version2AudioHeaderCodec {
    /**
     * 编码该数据节点的音频头信息
     *
     * @return 编码得到的音频头信息data
     */
    public static byte[] encodeAudioHeader(NodeToDevice node) {
        // Example: index 300, sessionId 5, type Text and flag End give header[0] = 300 & 0xFF = 44
        // (0x2C) and header[1] = 0x50 | 0x04 | 0x02 = 0x56.
        byte[] header = new byte[2];

        header[0] = (byte) (node.getIndex() & 0xFF);//分片号 byte来接收
        // The compound |= narrows to byte on its own. Session ids above 15 keep only their low 4
        // bits, so 17 encodes as 1.
        header[1] |= (node.getSessionId() & 0xF) << 4; //高四位 sessionId
        // type.code and flag.code are OR-ed without masking. Codes 0 to 3 stay within their bits,
        // but a None code of -1 sets every bit it reaches, and a null type or flag throws
        // NullPointerException.
        header[1] = (byte) (header[1] | node.getType().code << 2); //移位为与&0x00_11_11_00
        header[1] = (byte) (header[1] | node.getFlag().code);      //移位为与&0x00_00_00_11
        return header;
    }

    @Getter
    @ToString
    public static class NodeToDevice {
        /**
         * 8位数据分片号
         */
        public int index;

        /*
         * @Parma [2位]: 用于表示 数据的开始 与 结束 标志
         */
        public PhaseFlag flag;

        /**
         * 2位 区分数据类型
         * 0x00 音频
         * 0x01 文本
         * 0x02 json
         */
        public DataType type;

        /**
         * sessionId 4位
         */
        public int sessionId;

        public NodeToDevice(int index, PhaseFlag flag, DataType type, int sessionId) {
            this.index = index;
            this.flag = flag;
            this.type = type;
            this.sessionId = sessionId;
        }

        /**
         * Fields left unset stay 0 or null; a null flag or type later makes encodeAudioHeader
         * throw.
         */
        public static class NodeToDeviceBuilder {
            public int index;
            public PhaseFlag flag;
            public DataType type;
            public int sessionId;

            public NodeToDeviceBuilder() {
            }

            public NodeToDevice build() {
                return new NodeToDevice(this.index, this.flag, this.type, this.sessionId);
            }

            public NodeToDeviceBuilder setFlag(PhaseFlag flag) {
                this.flag = flag;
                return this;
            }

            public NodeToDeviceBuilder setIndex(int index) {
                this.index = index;
                return this;
            }

            public NodeToDeviceBuilder setSessionId(int sessionId) {
                this.sessionId = sessionId;
                return this;
            }

            public NodeToDeviceBuilder setType(DataType type) {
                this.type = type;
                return this;
            }

            public String toString() {
                return "Version2AudioHeaderCodec.NodeToDevice.NodeToDeviceBuilder(index=" + this.index + ", flag=" +
                        this.flag + ", type=" + this.type + ", sessionId=" + this.sessionId + ")";
            }
        }

        public static NodeToDeviceBuilder newBuilder() {
            return new NodeToDeviceBuilder();
        }
    }

    /**
     * Codes fill the low two bits of header byte 1. None's -1 is what convert returns for any code
     * it does not map.
     */
    public enum PhaseFlag {
        None(-1), // 其他类型
        Begin(0),  // 开始
        End(2), // 结束
        Transform(3), // 中间
        BeginEnd(1), // 开始与结束

        ;

        private int code;

        PhaseFlag(int code) {
            this.code = code;
        }

        /**
         * The inverse of code: values 0 to 3 map back to their flag, and anything else, including
         * -1, yields None.
         */
        public static PhaseFlag convert(int code) {
            switch (code) {
                case 3:
                    return Transform;

                case 0:
                    return Begin;

                case 1:
                    return BeginEnd;

                case 2:
                    return End;

                default:
                    return None;
            }
        }
    }
}
