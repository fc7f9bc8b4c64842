package audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Turns 16-bit little-endian PCM bytes into samples for the OPUS encoder.
 */
public class SampleConverter {

    public static short[] toSamples(byte[] data) {
        short[] samples = new short[data.length / 2];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }
}
