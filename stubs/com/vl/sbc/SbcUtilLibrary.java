/*
 * Stand-in for the native mSBC codec library that com.vl.sbc loads through JNA (libsbc, not served by any
 * registry). The JNA types stay (the codec state is a JNA Structure); INSTANCE is plain Java and codes for
 * real with the same frame sizes: each 240-byte frame of 16-bit PCM (120 samples, 7.5 ms at 16 kHz) becomes
 * one 57-byte frame and back, by block-scaled delta coding (not SBC): the mSBC sync byte 0xAD, the first
 * sample and the frame's step (two bytes each, little-endian), then three bits a sample, the step's
 * multiple (-4 to 3) that brings the running estimate nearest the sample. Each frame stands alone, as
 * an mSBC frame does. The earphone stand-in codes its microphone audio with it, so the two ends agree.
 */
package com.vl.sbc;

import com.sun.jna.Library;
import com.sun.jna.NativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public interface SbcUtilLibrary extends Library {

    int MSBC_FRAME_BYTES = 57;
    int MSBC_PCM_BYTES = 240;
    int MSBC_SAMPLES = 120;
    /** The codes' first bit: after the sync byte, the first sample and the step. */
    int CODE_BIT = 40;

    SbcUtilLibrary INSTANCE = new SbcUtilLibrary() {
        @Override
        public int sbc_init_msbc(sbc_struct.ByReference sbc, NativeLong flags) {
            sbc.flags = flags;
            sbc.initialized = 1;
            return 0;
        }

        @Override
        public long sbc_decode(sbc_struct.ByReference sbc, byte[] input, int inputLength, byte[] output, int outputLength) {
            if (sbc.initialized == 0 || inputLength < MSBC_FRAME_BYTES || input[0] != (byte) 0xAD) {
                return -1;
            }
            int estimate = (short) (input[1] & 0xFF | input[2] << 8);
            int step = input[3] & 0xFF | (input[4] & 0xFF) << 8;
            int samples = Math.min(outputLength, MSBC_PCM_BYTES) / 2;
            for (int i = 0; i < samples; i++) {
                int code = 0;
                for (int bit = CODE_BIT + 3 * i; bit < CODE_BIT + 3 * i + 3; bit++) {
                    code = code << 1 | (input[bit >> 3] >> (7 - (bit & 7))) & 1;
                }
                estimate = clamp(estimate + (code << 29 >> 29) * step);
                output[2 * i] = (byte) estimate;
                output[2 * i + 1] = (byte) (estimate >> 8);
            }
            return MSBC_FRAME_BYTES;
        }

        @Override
        public long sbc_encode(sbc_struct.ByReference sbc, byte[] input, int inputLength, byte[] output, int outputLength) {
            if (sbc.initialized == 0 || inputLength < MSBC_PCM_BYTES || outputLength < MSBC_FRAME_BYTES) {
                return -1;
            }
            int[] x = new int[MSBC_SAMPLES];
            int step = 1;
            for (int i = 0; i < MSBC_SAMPLES; i++) {
                x[i] = (short) (input[2 * i] & 0xFF | input[2 * i + 1] << 8);
                if (i > 0) step = Math.max(step, (Math.abs(x[i] - x[i - 1]) + 2) / 3);
            }
            Arrays.fill(output, 0, MSBC_FRAME_BYTES, (byte) 0);
            output[0] = (byte) 0xAD;
            output[1] = (byte) x[0];
            output[2] = (byte) (x[0] >> 8);
            output[3] = (byte) step;
            output[4] = (byte) (step >> 8);
            int estimate = x[0];
            for (int i = 0; i < MSBC_SAMPLES; i++) {
                int code = Math.max(-4, Math.min(3, Math.floorDiv(x[i] - estimate + step / 2, step)));
                estimate = clamp(estimate + code * step);
                for (int bit = 0; bit < 3; bit++) {
                    int at = CODE_BIT + 3 * i + bit;
                    output[at >> 3] |= (byte) ((code >> (2 - bit) & 1) << (7 - (at & 7)));
                }
            }
            return MSBC_PCM_BYTES;
        }

        @Override
        public void sbc_finish(sbc_struct.ByReference sbc) {
            sbc.initialized = 0;
        }

        private int clamp(int sample) {
            return Math.max(-32768, Math.min(32767, sample));
        }
    };

    int sbc_init_msbc(sbc_struct.ByReference sbc, NativeLong flags);

    long sbc_decode(sbc_struct.ByReference sbc, byte[] input, int inputLength, byte[] output, int outputLength);

    long sbc_encode(sbc_struct.ByReference sbc, byte[] input, int inputLength, byte[] output, int outputLength);

    void sbc_finish(sbc_struct.ByReference sbc);

    class sbc_struct extends Structure {
        public NativeLong flags = new NativeLong(0);
        public int initialized;

        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("flags", "initialized");
        }

        public static class ByReference extends sbc_struct implements Structure.ByReference {
        }
    }
}
