/*
 * Mixes several equal-length buffers of 16-bit little-endian PCM into one by averaging them sample
 * by sample. Inputs are decoded to shorts, summed per position in an int, divided by the number of
 * inputs, and the result is written back over the first input array, which is also the array
 * returned.
 */
package audio.codec;

import java.lang.reflect.Array;

import log.AppLogger;

public class AudioMixer {

    public final int headerSize = 0x2C;
    public final int sampleSize = 8;
    public String logTag = "MWaveUtil";
    public int mixedCount = 0;

    public AudioMixer() {

    }


    /**
     * Returns null for no inputs, a null first input, or any null or different-length input; a
     * single input comes back unchanged as the same array.
     */
    public byte[] mixAudio(byte[]... bMulRoadAudios) {

        if (bMulRoadAudios == null || 0 == bMulRoadAudios.length) {
            AppLogger.logDebug(logTag, "mixAudioBytes: bMulRoadAudios is empty");
            return null;
        }

        byte[] realMixAudio = bMulRoadAudios[0];
        if (null == realMixAudio) {
            AppLogger.logDebug(logTag, "mixAudioBytes: realMixAudio is empty");
            return null;
        }

        int length = realMixAudio.length;

        if (bMulRoadAudios.length == 1) {
            AppLogger.logDebug(logTag, "mixAudioBytes: bMulRoadAudios is single");

            return realMixAudio;
        }

        for (int rw = 0; rw < bMulRoadAudios.length; ++rw) {
            if (bMulRoadAudios[rw] == null || bMulRoadAudios[rw].length != length) {

                return null;
            }
        }

        // An odd trailing byte belongs to no sample and is left as it was.
        int nw = (length / 2);

        short[][] sMulRoadAudios = (short[][]) Array.newInstance(short.class, bMulRoadAudios.length, nw);


        for (int rw = 0; rw < bMulRoadAudios.length; ++rw) {
            for (int nx = 0; nx < nw; ++nx) {
                // Low byte first: bytes 0x34, 0x12 give the sample 0x1234.
                sMulRoadAudios[rw][nx] = (short) (((bMulRoadAudios[rw][0 + nx * 2] & 0xFF) | (bMulRoadAudios[rw][0 + nx * 2 + 1] & 0xFF) << 8));
            }
        }


        short[] sMixAudio = new short[nw];
        int sr = 0;
        for (int sw = 0; sw < nw; ++sw) {
            sr = 0;
            for (int rw = 0; rw < bMulRoadAudios.length; ++rw) {
                sr += sMulRoadAudios[rw][sw];
            }
            // Integer division truncates toward zero: samples 1000 and -2003 sum to -1003 and
            // average to -501.
            sMixAudio[sw] = (short) (sr / bMulRoadAudios.length);

        }

        for (int sl = 0; sl < nw; ++sl) {
            realMixAudio[sl * 2 + 0] = (byte) (sMixAudio[sl] & 0x00FF);
            realMixAudio[sl * 2 + 1] = (byte) ((sMixAudio[sl] & 0xFF00) >> 8);
        }
        return realMixAudio;
    }


}
