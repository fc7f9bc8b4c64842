package tws.iflytek.headset.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's pool for file, log and upload work off the main thread. */
public class BackgroundExecutor {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final ExecutorService executor = EXECUTOR;

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
