package lifecycle;

/**
 * Told when the app comes to the foreground (onReceiverStart, onForeground) and goes to the
 * background (onReceiverStop, onBackground); override the pair that is needed.
 */
public abstract class ReceiverCallback {
    public void onReceiverStart() {
    }

    public void onReceiverStop() {
    }

    public void onForeground() {
    }

    public void onBackground() {
    }
}
