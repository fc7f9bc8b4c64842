package media;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the media buttons (headset keys, notification actions) to the record players that listen:
 * play, pause and play/pause reach every registered callback. The playback notification reports
 * when it started or paused a record itself, so the last known state is kept.
 */
public class MediaController {
    private static final MediaController INSTANCE = new MediaController();

    private final List<MediaControlCallback> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean playing;

    public interface MediaControlCallback {
        void onPause();

        void onToggle();

        void onStop();

        void onPlay();

        void onInterrupt();
    }

    public static MediaController getInstance() {
        return INSTANCE;
    }

    public void addListener(MediaControlCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MediaControlCallback listener) {
        listeners.remove(listener);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void onPlaybackStarted() {
        playing = true;
    }

    public void onPlaybackPaused() {
        playing = false;
    }

    public void play() {
        playing = true;
        for (MediaControlCallback listener : listeners) {
            listener.onPlay();
        }
    }

    public void pause() {
        playing = false;
        for (MediaControlCallback listener : listeners) {
            listener.onPause();
        }
    }

    public void playPause() {
        playing = !playing;
        for (MediaControlCallback listener : listeners) {
            listener.onToggle();
        }
    }

    /**
     * A record has no next or previous item: the keys stop a record that plays, as the stop
     * callback asks.
     */
    public void next() {
        stop();
    }

    public void previous() {
        stop();
    }

    private void stop() {
        playing = false;
        for (MediaControlCallback listener : listeners) {
            listener.onStop();
        }
    }
}
