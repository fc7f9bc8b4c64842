/*
 * Stand-in for the native mSBC codec library that com.vl.sbc loads through JNA (libsbc, not served by any
 * registry). The JNA types stay (the codec state is a JNA Structure); INSTANCE is plain Java: init and
 * finish keep the codec state, and each 57-byte mSBC frame decodes to 120 samples of silence, so the
 * earbud audio pipes keep their timing without the native decoder.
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

    SbcUtilLibrary INSTANCE = new SbcUtilLibrary() {
        @Override
        public int sbc_init_msbc(sbc_struct.ByReference sbc, NativeLong flags) {
            sbc.flags = flags;
            sbc.initialized = 1;
            return 0;
        }

        @Override
        public long sbc_decode(sbc_struct.ByReference sbc, byte[] input, int inputLength, byte[] output, int outputLength) {
            if (sbc.initialized == 0 || inputLength < MSBC_FRAME_BYTES) {
                return -1;
            }
            Arrays.fill(output, 0, Math.min(outputLength, MSBC_PCM_BYTES), (byte) 0);
            return MSBC_FRAME_BYTES;
        }

        @Override
        public void sbc_finish(sbc_struct.ByReference sbc) {
            sbc.initialized = 0;
        }
    };

    int sbc_init_msbc(sbc_struct.ByReference sbc, NativeLong flags);

    long sbc_decode(sbc_struct.ByReference sbc, byte[] input, int inputLength, byte[] output, int outputLength);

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
