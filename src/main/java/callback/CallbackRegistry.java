/*
 * Keeps two listener lists in one process-wide instance and hands each notification to every
 * listener in registration order. CopyOnWriteArrayList lets a listener register or remove itself
 * while a notification is iterating; that iteration continues over the list as it was when it
 * began. The last update check result is also kept in updateAvailable.
 */
package callback;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import download.DownloadListener;
import lifecycle.ReceiverCallback;

/**
 * Hands the app's foreground and background changes (from ViaFlyApp) to the parts that react to
 * them: the recording controller and the floating windows; and the app update's download events
 * (from ApkUpdateUtil) to the screens that show them.
 */
public class CallbackRegistry {

    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    private final List<ReceiverCallback> receiverCallbacks = new CopyOnWriteArrayList<>();

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * No duplicate check here, unlike addListener: a callback registered twice is notified twice.
     */
    public void register(ReceiverCallback callback) {
        receiverCallbacks.add(callback);
    }

    public void addCallback(ReceiverCallback callback) {
        register(callback);
    }

    /**
     * Each callback gets onReceiverStart and then onForeground before the next callback is called;
     * notifyBackground pairs onReceiverStop with onBackground the same way.
     */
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

    private final List<DownloadListener> downloadListeners = new CopyOnWriteArrayList<>();

    public void addListener(DownloadListener listener) {
        if (!downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
    }

    public void removeListener(DownloadListener listener) {
        downloadListeners.remove(listener);
    }

    public void notifyStart() {
        for (DownloadListener listener : downloadListeners) {
            listener.onStartDownload();
        }
    }

    public void notifyProgress(int progress) {
        for (DownloadListener listener : downloadListeners) {
            listener.onProgress(progress);
        }
    }

    public void notifyFail(Throwable e) {
        for (DownloadListener listener : downloadListeners) {
            listener.onFail(e);
        }
    }

    public void notifyFinish(File file) {
        for (DownloadListener listener : downloadListeners) {
            listener.onFinishDownload(file);
        }
    }

    public void notifyUpdateResult(boolean hasUpdate) {
        // Stored before the listeners run, so a listener reading updateAvailable inside
        // onCheckFinished already sees the new result.
        updateAvailable = hasUpdate;
        for (DownloadListener listener : downloadListeners) {
            listener.onCheckFinished(hasUpdate);
        }
    }

    public volatile boolean updateAvailable;
}
