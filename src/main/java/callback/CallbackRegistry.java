package callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lifecycle.ReceiverCallback;

/**
 * Hands the app's foreground and background changes (from ViaFlyApp) to the parts that react to
 * them: the recording controller and the floating windows.
 */
public class CallbackRegistry {

    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    private final List<ReceiverCallback> receiverCallbacks = new CopyOnWriteArrayList<>();

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public void register(ReceiverCallback callback) {
        receiverCallbacks.add(callback);
    }

    public void addCallback(ReceiverCallback callback) {
        register(callback);
    }

    public void notifyForeground() {
        for (ReceiverCallback callback : receiverCallbacks) {
            callback.onReceiverStart();
            callback.onForeground();
        }
    }

    public void notifyBackground() {
        for (ReceiverCallback callback : receiverCallbacks) {
            callback.onReceiverStop();
            callback.onBackground();
        }
    }
}
