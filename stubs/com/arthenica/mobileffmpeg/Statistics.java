/*
 * Stand-in for mobile-ffmpeg's Statistics (not served by any registry): which execution reports and how
 * many milliseconds of output it has written.
 */
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final long executionId;
    private final int time;

    public Statistics(long executionId, int time) {
        this.executionId = executionId;
        this.time = time;
    }

    public long getExecutionId() {
        return executionId;
    }

    public int getTime() {
        return time;
    }
}
