/*
 * Converts audio byte counts to durations in milliseconds, either by a fixed rate per byte or from
 * PCM size and sample rate.
 */
package recording.time;

import log.AppLogger;

/**
 * 根据缓存大小，计算录音时长
 */
public class AudioTimeUtils {
    /**
     * 一字节位音频多少毫秒
     */
    static final long msPerByte = 40;

    /**
     * 通过byte数组的容量计算长度
     */
    public static long bytesToMillis(long size) {
        // For example, 10 bytes give 400 ms.
        return size*msPerByte;
    }

    /**
     * 通过PCM数据大小和采样率计算音频时长
     */
    public static long getDurationMillis(long pcmDataSize, int sampleRate) {
        AppLogger.logVerbose("RecTimeLog","计算时长："+pcmDataSize+"  采样率："+sampleRate);
        // Treats samples as one 16-bit channel, so 32000 bytes at 16000 Hz give 1000 ms.
        long ret = (long) ((float) pcmDataSize/sampleRate/16.0f*8*1000f);
        return ret;
    }
}
