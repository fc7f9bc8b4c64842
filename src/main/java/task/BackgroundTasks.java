package task;

import com.iflytek.assistsdk.utils.thread.ThreadPoolManager;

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
}
