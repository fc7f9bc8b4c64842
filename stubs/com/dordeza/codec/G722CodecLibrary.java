/*
 * Stand-in for the native G.722.1 codec library that com.dordeza.codec loads through JNA (not served by
 * any registry). INSTANCE is plain Java and codes for real at the same rate, 16 kbit/s, with the same
 * frame sizes: each 640-byte frame of 16-bit PCM (320 samples) becomes 40 bytes and back, by
 * continuously variable slope delta modulation (one bit a sample, the step growing while four bits
 * in a row agree and shrinking otherwise). Each handle keeps its own coder state, as a stream does.
 * The earphone stand-in codes its audio with it, so the two ends of the link agree.
 */
package com.dordeza.codec;

import com.sun.jna.Library;
import com.sun.jna.NativeLong;

import java.nio.ShortBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public interface G722CodecLibrary extends Library {

    int FRAME_BYTES = 40;
    int PCM_FRAME_BYTES = 640;

    G722CodecLibrary INSTANCE = new G722CodecLibrary() {
        private final AtomicLong handles = new AtomicLong();
        private final Map<Long, Slope> coders = new ConcurrentHashMap<>();

        @Override
        public NativeLong acodec_init() {
            long handle = handles.incrementAndGet();
            coders.put(handle, new Slope());
            return new NativeLong(handle);
        }

        @Override
        public int acodec_decoder(NativeLong handle, byte[] g722, short g722Size, byte[] pcm, ShortBuffer pcmSize) {
            Slope slope = coders.computeIfAbsent(handle.longValue(), h -> new Slope());
            int samples = Math.min(Math.min(g722Size, g722.length) * 8, pcm.length / 2);
            for (int i = 0; i < samples; i++) {
                int value = slope.next((g722[i >> 3] >> (7 - (i & 7))) & 1);
                pcm[2 * i] = (byte) value;
                pcm[2 * i + 1] = (byte) (value >> 8);
            }
            pcmSize.put(0, (short) (samples * 2));
            return 0;
        }

        @Override
        public int acodec_encoder(NativeLong handle, byte[] pcm, short frameSize, byte[] g722, ShortBuffer g722Size) {
            Slope slope = coders.computeIfAbsent(handle.longValue(), h -> new Slope());
            int samples = Math.min(pcm.length / 2, Math.min(frameSize, g722.length) * 8);
            java.util.Arrays.fill(g722, 0, (samples + 7) / 8, (byte) 0);
            for (int i = 0; i < samples; i++) {
                int bit = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8)) >= slope.estimate ? 1 : 0;
                slope.next(bit);
                g722[i >> 3] |= (byte) (bit << (7 - (i & 7)));
            }
            g722Size.put(0, (short) ((samples + 7) / 8));
            return 0;
        }

        @Override
        public void acodec_destroy(NativeLong handle) {
            coders.remove(handle.longValue());
        }
    };

    NativeLong acodec_init();

    int acodec_decoder(NativeLong handle, byte[] g722, short g722Size, byte[] pcm, ShortBuffer pcmSize);

    int acodec_encoder(NativeLong handle, byte[] pcm, short frameSize, byte[] g722, ShortBuffer g722Size);

    void acodec_destroy(NativeLong handle);

    /** The delta modulator's state, the same in coder and decoder. */
    final class Slope {
        private static final int MIN_STEP = 40;
        private static final int MAX_STEP = 12000;
        int estimate;
        private int step = MIN_STEP;
        private int bits;

        int next(int bit) {
            bits = ((bits << 1) | bit) & 0xF;
            step = bits == 0 || bits == 0xF ? Math.min(step + step / 4 + MIN_STEP, MAX_STEP) : Math.max(step - step / 16, MIN_STEP);
            estimate = Math.max(-32768, Math.min(32767, estimate - (estimate >> 5) + (bit == 1 ? step : -step)));
            return estimate;
        }
    }
}
