/*
 * Lazily creates a single Handler bound to the main looper and hands it out. getInstance and get
 * return the same object.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

/** One handler on the main looper for device timeouts. */
public class MainHandler {
    private static final MainHandler INSTANCE = new MainHandler();
    private Handler handler;

    public static MainHandler getInstance() {
        return INSTANCE;
    }

    public static MainHandler get() {
        return INSTANCE;
    }

    public synchronized void init() {
        // Because init is synchronized, concurrent first calls create only one Handler.
        if (handler == null) handler = new Handler(Looper.getMainLooper());
    }

    public Handler getHandler() {
        init();
        return handler;
    }
}
