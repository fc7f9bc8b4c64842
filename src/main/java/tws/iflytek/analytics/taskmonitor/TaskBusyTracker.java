/*
 * Counts busy tasks with three shared atomic counters and asks TaskMonitor to flush once none of
 * them is busy. Only the recording counter has enter and leave helpers here. Each enter increments
 * and logs; each leave decrements without going below zero, logs, and then runs the flush check.
 */
package tws.iflytek.analytics.taskmonitor;

import java.util.concurrent.atomic.AtomicInteger;

import log.AppLogger;
import kotlin.ranges.RangesKt;

public final class TaskBusyTracker {
    public static final TaskBusyTracker INSTANCE = new TaskBusyTracker();
    public static final AtomicInteger recordingBusyCount = new AtomicInteger(0);
    public static final AtomicInteger secondaryBusyCount = new AtomicInteger(0);
    public static final AtomicInteger tertiaryBusyCount = new AtomicInteger(0);

    public final void logEnter(AtomicInteger counter, String name) {
        AppLogger.logDebug("TaskMonitorBusyTracker", "enter " + name + ": " + counter.incrementAndGet());
    }

    public final void logLeave(AtomicInteger counter, String name) {
        // updateAndGet applies the clamp atomically, so leaves on different threads cannot push
        // the count negative. An unmatched leave stays at zero, for example 1 goes to 0 and then 0
        // stays 0.
        int remaining = counter.updateAndGet(current -> decrementClamped(current));
        AppLogger.logDebug("TaskMonitorBusyTracker", "leave " + name + ": " + remaining);
        // The flush is asked for on every leave that finds all three counters at zero, including a
        // leave that had nothing to decrement.
        if (!hasActiveTasks()) {
            TaskMonitor.requestFlush(true);
        }
    }

    public static final void enterRecording() {
        INSTANCE.logEnter(recordingBusyCount, "recording");
    }

    public static final int decrementClamped(int current) {
        return RangesKt.coerceAtLeast(current - 1, 0);
    }

    public static final void leaveRecording() {
        INSTANCE.logLeave(recordingBusyCount, "recording");
    }

    public final boolean hasActiveTasks() {
        return recordingBusyCount.get() > 0 || secondaryBusyCount.get() > 0 || tertiaryBusyCount.get() > 0;
    }
}
