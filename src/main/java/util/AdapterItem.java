package util;

import android.os.Handler;
import android.os.Looper;

/** A one-shot timer on the main looper: start it with a delay and what to run, or cancel it. */
public class AdapterItem {

    public interface Callback {
        void onTimeout(long timeout);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public void start(long delayMs, Callback callback) {
        cancel();
        pending = () -> callback.onTimeout(delayMs);
        handler.postDelayed(pending, delayMs);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
