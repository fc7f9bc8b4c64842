/*
 * Process-wide registry that fans raw audio buffers out, with their channel number, to registered
 * AudioDataListener instances. Registration is synchronized and ignores null or duplicate
 * listeners.
 */
package tws.iflytek.headset;

import java.util.ArrayList;

public class VolumeChangeNotifier {
    public static VolumeChangeNotifier instance = new VolumeChangeNotifier();
    public ArrayList<AudioDataListener> listeners = new ArrayList<>();

    public static VolumeChangeNotifier getInstance() {
        return instance;
    }

    public synchronized void addListener(AudioDataListener listener) {
        if (listener != null) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public synchronized void removeListener(AudioDataListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void notifyVolumeChanged(int channel, byte[] rawData) {
        // Delivery iterates a copy taken under the lock, so listeners may add or remove themselves
        // during a callback. A listener removed mid-broadcast can still receive that one buffer.
        ArrayList<AudioDataListener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (int i = 0; i < snapshot.size(); i++) {
            AudioDataListener l = snapshot.get(i);
            if (l != null) {
                l.onAudioData(channel, rawData);
            }
        }
    }
}
