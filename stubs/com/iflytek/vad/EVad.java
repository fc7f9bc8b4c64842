/*
 * Stand-in for iFlytek's EVad, the native (JNI) voice endpoint detector that EvadCheckAdapter drives; its
 * library is served by no registry. It judges 16-bit little-endian mono PCM frames by their loudness:
 * enough loud audio in a row is a start point, a long enough quiet stretch after it an end point. Results
 * are read one at a time (JniVADRead, then JniVADGetStatus) until the status is 0.
 */
package com.iflytek.vad;

import android.content.Context;

import java.util.ArrayDeque;

public final class EVad {

    /** The statuses that EvadCheckAdapter tells apart. */
    private static final int STATUS_NONE = 0;
    private static final int STATUS_FIND_START = 1;
    private static final int STATUS_FIND_END = 3;
    private static final int STATUS_FINISH = 4;

    /** Root mean square of the samples from which a frame counts as speech. */
    private static final double SPEECH_LEVEL = 500;
    private static final long START_MS = 100;
    private static final long END_MS = 800;

    private static final ArrayDeque<Integer> results = new ArrayDeque<>();
    private static boolean initialized;
    private static int sampleRate = 16000;
    private static boolean inSpeech;
    private static boolean ended;
    private static long loudMs;
    private static long quietMs;
    private static int status;
    private static int volume;

    private EVad() {
    }

    public static synchronized void initialize(Context context) {
        initialized = true;
        reset(true);
    }

    public static synchronized void uninitialize() {
        initialized = false;
        results.clear();
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setVadSample(int rate) {
        if (rate > 0) {
            sampleRate = rate;
        }
    }

    /** Starts a new detection; a full reset also forgets the last volume. */
    public static synchronized void reset(boolean full) {
        inSpeech = false;
        ended = false;
        loudMs = 0;
        quietMs = 0;
        status = STATUS_NONE;
        results.clear();
        if (full) {
            volume = 0;
        }
    }

    /** No more audio comes: speech that has a start point and no end point ends here. */
    public static synchronized void endData() {
        if (inSpeech && !ended) {
            results.add(STATUS_FIND_END);
            results.add(STATUS_FINISH);
        }
        inSpeech = false;
        ended = true;
    }

    /** Takes one frame: 0 when it is measured, 1 when there is no audio in it. */
    public static synchronized int checkVAD(byte[] data, int len) {
        int samples = (data == null ? 0 : Math.min(len, data.length)) / 2;
        if (!initialized || samples == 0) {
            return 1;
        }
        long sum = 0;
        for (int i = 0; i < samples; i++) {
            int sample = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
            sum += (long) sample * sample;
        }
        double level = Math.sqrt((double) sum / samples);
        volume = (int) Math.min(30, level * 30 / 32768);
        if (ended) {
            return 0;
        }
        long frameMs = samples * 1000L / sampleRate;
        if (level >= SPEECH_LEVEL) {
            loudMs += frameMs;
            quietMs = 0;
        } else {
            quietMs += frameMs;
            if (!inSpeech) {
                loudMs = 0;
            }
        }
        if (!inSpeech && loudMs >= START_MS) {
            inSpeech = true;
            results.add(STATUS_FIND_START);
        } else if (inSpeech && quietMs >= END_MS) {
            inSpeech = false;
            ended = true;
            results.add(STATUS_FIND_END);
            results.add(STATUS_FINISH);
        }
        return 0;
    }

    /** Moves to the next result; JniVADGetStatus then gives it (0 when none is left). */
    public static synchronized int JniVADRead() {
        Integer next = results.poll();
        status = next == null ? STATUS_NONE : next;
        return 0;
    }

    public static synchronized int JniVADGetStatus() {
        return status;
    }

    /** Loudness of the last frame, 0 to 30. */
    public static synchronized int getVolume() {
        return volume;
    }
}
