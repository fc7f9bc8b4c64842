package task;

import com.iflytek.assistsdk.utils.thread.ThreadPoolManager;

import java.util.function.Supplier;

import log.AppLogger;

/**
 * Runs named work off the main thread on the shared pool, logging its name under the caller's tag.
 */
public final class BackgroundTasks {

    private BackgroundTasks() {
    }

    public static void execute(String tag, String name, Runnable work) {
        AppLogger.logDebug(tag, name);
        ThreadPoolManager.EXECUTOR.execute(work);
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
