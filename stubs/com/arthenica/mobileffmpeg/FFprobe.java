/*
 * Stand-in for mobile-ffmpeg's FFprobe (com.arthenica:mobile-ffmpeg, native, not served by any registry).
 * It reads the media information of the 16-bit PCM WAV and the MP3 files that the FFmpeg stand-in reads and
 * writes; for any other file it answers null, as FFprobe does for a file it cannot open.
 */
package com.arthenica.mobileffmpeg;

import java.io.IOException;

public final class FFprobe {

    private FFprobe() {
    }

    public static MediaInformation getMediaInformation(String path) {
        int[] format = {16000, 1};
        try {
            byte[] data = FFmpeg.readPcm(path, false, format);
            double seconds = (double) data.length / (2L * format[0] * format[1]);
            return new MediaInformation(String.valueOf(seconds));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
