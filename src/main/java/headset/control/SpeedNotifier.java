/*
 * Fans speed updates out to registered SpeedListener objects through one shared instance. Callers
 * register with addListener, and dispatchSpeed passes each type and speed to every non-null
 * listener in registration order.
 */
package headset.control;

import com.garritia.common.bean.SpeedBean;

import java.util.ArrayList;

import listener.SpeedListener;

public class SpeedNotifier {
    public final ArrayList<SpeedListener> listeners = new ArrayList<>();
    public static final SpeedNotifier instance = new SpeedNotifier();

    public static SpeedNotifier getInstance() {
        return instance;
    }

    public void addListener(SpeedListener listener) {
        // Null listeners and listeners already in the list (compared with equals) are ignored, so
        // addListener never adds a duplicate.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SpeedListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void dispatchSpeed(int type, SpeedBean.Speed speed) {
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) != null) {
                listeners.get(i).onSpeedChanged(type, speed);
            }
        }
    }
}
