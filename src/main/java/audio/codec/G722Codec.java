/*
 * Wraps the native codec in G722CodecLibrary through JNA: createCodec obtains a handle, encode and
 * decode pass it along with fixed-size frames, and destroy releases it. Encoding maps each
 * 640-byte PCM frame to a 40-byte block and decoding maps each 40-byte block back to up to 640
 * bytes; trailing partial frames are dropped.
 */
package audio.codec;

import com.dordeza.codec.G722CodecLibrary;
import com.sun.jna.NativeLong;

import java.nio.ShortBuffer;

public class G722Codec {

    public static byte[] decode(NativeLong handle, byte[] data) {
        final int tempSize = 640;    // temp buffer for PCM data
        final int frameBytesSize = 40;    // block length in bytes
        int index = 0;

        // Sized at 640 bytes per whole 40-byte block: 100 input bytes give 2 blocks and 1280
        // output bytes, and the last 20 bytes are ignored.
        byte[] frameBytes = new byte[data.length / frameBytesSize * tempSize];
        int remain = data.length;
        while (remain >= 40) {
            remain -= 40;
            byte[] realG722 = new byte[frameBytesSize];
            byte[] pcm = new byte[tempSize];
            System.arraycopy(data, index * frameBytesSize, realG722, 0, frameBytesSize);
            ShortBuffer pcmData_size = ShortBuffer.allocate(1);
            G722CodecLibrary.INSTANCE.acodec_decoder(handle, realG722, (short) 40, pcm, pcmData_size);
            // Copies only as many bytes as the value in pcmData_size after the native call, so any
            // shortfall stays zero in the output.
            System.arraycopy(pcm, 0, frameBytes, index * tempSize, pcmData_size.get());
            index++;
        }

        return frameBytes;
    }

    // Keeps every second 16-bit sample.
    public static byte[] downsample(final byte[] k16Pcm) {
        if (k16Pcm.length < 1) return null;

        // Output is half the input: 8 bytes in give 4 out, holding input bytes 0-1 and 4-5.
        byte[] frameBytes = new byte[k16Pcm.length / 2];
        for (int i = 0; i + 1 < k16Pcm.length / 2; i += 2) {
            frameBytes[i] = k16Pcm[2 * i];
            frameBytes[i + 1] = k16Pcm[2 * i + 1];
        }

        return frameBytes;
    }

    public static void destroy(NativeLong handle) {
        if (handle != null) {
            G722CodecLibrary.INSTANCE.acodec_destroy(handle);
        }
    }

    public static byte[] encode(NativeLong handle, byte[] data) {
        return encodeFrames(handle, data, 640, G722CODEC_FRAME_SIZE);
    }

    private static final int G722CODEC_FRAME_SIZE = 40;  //g722codec编码基本帧大小

    public static NativeLong createCodec() {
        NativeLong handle = G722CodecLibrary.INSTANCE.acodec_init();
        return handle;
    }

    public static byte[] encodeFrames(NativeLong handle, byte[] data, int pcm_size, int g722_block) {
        byte[] realG722 = new byte[pcm_size / 16];
        // Sized at 40 bytes per whole 640-byte input frame: 1500 bytes give 2 frames and 80 output
        // bytes, and the last 220 are dropped.
        byte[] frameBytes = new byte[data.length / 640 * 40];
        int index = 0;
        int remain = data.length;
        while (remain >= pcm_size) {
            remain -= pcm_size;
            byte[] realPCM = new byte[pcm_size];
            System.arraycopy(data, index * pcm_size, realPCM, 0, pcm_size);
            ShortBuffer realG722Size = ShortBuffer.allocate(1);
            G722CodecLibrary.INSTANCE.acodec_encoder(handle, realPCM, (short) 40, realG722, realG722Size);
            System.arraycopy(realG722, 0, frameBytes, index * g722_block, realG722Size.get());
            index++;
        }

        return frameBytes;
    }

}
