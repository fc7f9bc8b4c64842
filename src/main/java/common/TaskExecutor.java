package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor the GAIA managers send their packets on: one thread, so the earbuds get the
 * commands in the order the app queues them (a chip image's announcement before the upgrade that
 * waits for it).
 */
public class TaskExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorService getExecutor() {
        return executor;
    }
}
