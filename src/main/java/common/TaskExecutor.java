package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one thread that writes device packets, so they leave in the order they were queued. */
public class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "gaia-send");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
