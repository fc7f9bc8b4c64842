package task;

import java.util.function.Supplier;

import log.AppLogger;

/**
 * Runs named work for a caller that is already off the main thread, logging its name under the caller's tag.
 */
public final class BackgroundTasks {

    private BackgroundTasks() {
    }

    /** Runs the work here: callers read what it made once this returns. */
    public static void execute(String tag, String name, Runnable work) {
        AppLogger.logDebug(tag, name);
        work.run();
    }

    /**
     * Runs the work here and returns its result, or null when it throws.
     */
    public static <T> T tryGet(Supplier<T> work) {
        try {
            return work.get();
        } catch (Exception e) {
            AppLogger.logError("BackgroundTasks", "tryGet: " + e);
            return null;
        }
    }
}
