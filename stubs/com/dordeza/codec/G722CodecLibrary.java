/*
 * Stand-in for the native G.722.1 codec library that com.dordeza.codec loads through JNA (not served by
 * any registry). INSTANCE is plain Java: a handle per codec, each 40-byte frame decodes to 640 bytes
 * (320 samples) of silence and each 640-byte PCM frame encodes to 40 zero bytes, so the earbud audio
 * pipes keep their frame sizes and timing without the native codec.
 */
package com.dordeza.codec;

import com.sun.jna.Library;
import com.sun.jna.NativeLong;

import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public interface G722CodecLibrary extends Library {

    int FRAME_BYTES = 40;
    int PCM_FRAME_BYTES = 640;

    G722CodecLibrary INSTANCE = new G722CodecLibrary() {
        private final AtomicLong handles = new AtomicLong();

        @Override
        public NativeLong acodec_init() {
            return new NativeLong(handles.incrementAndGet());
        }

        @Override
        public int acodec_decoder(NativeLong handle, byte[] g722, short g722Size, byte[] pcm, ShortBuffer pcmSize) {
            int size = Math.min(PCM_FRAME_BYTES, pcm.length);
            Arrays.fill(pcm, 0, size, (byte) 0);
            pcmSize.put(0, (short) size);
            return 0;
        }

        @Override
        public int acodec_encoder(NativeLong handle, byte[] pcm, short frameSize, byte[] g722, ShortBuffer g722Size) {
            int size = Math.min(FRAME_BYTES, g722.length);
            Arrays.fill(g722, 0, size, (byte) 0);
            g722Size.put(0, (short) size);
            return 0;
        }

        @Override
        public void acodec_destroy(NativeLong handle) {
        }
    };

    NativeLong acodec_init();

    int acodec_decoder(NativeLong handle, byte[] g722, short g722Size, byte[] pcm, ShortBuffer pcmSize);

    int acodec_encoder(NativeLong handle, byte[] pcm, short frameSize, byte[] g722, ShortBuffer g722Size);

    void acodec_destroy(NativeLong handle);
}
