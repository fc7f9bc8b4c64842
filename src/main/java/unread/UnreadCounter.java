package unread;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unread customer-service messages: the count the home badge and the support page show, with the
 * listeners (by tag) that follow it. clear() runs on logout.
 */
public class UnreadCounter {
    public interface UnreadListener {
        void onUnreadChanged(int unreadCount);
    }

    private static final UnreadCounter INSTANCE = new UnreadCounter();
    private final Map<String, UnreadListener> listeners = new LinkedHashMap<>();
    private int unreadCount;

    public static UnreadCounter getInstance() {
        return INSTANCE;
    }

    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    public synchronized void addUnreadListener(String tag, UnreadListener listener) {
        listeners.put(tag, listener);
        listener.onUnreadChanged(unreadCount);
    }

    public synchronized void clear() {
        unreadCount = 0;
        for (UnreadListener listener : listeners.values()) {
            listener.onUnreadChanged(0);
        }
    }
}
