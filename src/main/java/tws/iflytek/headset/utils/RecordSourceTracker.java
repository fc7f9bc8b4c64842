package tws.iflytek.headset.utils;

/** Remembers what stopped the last recording (1: the floating window). */
public class RecordSourceTracker {
    private static final RecordSourceTracker INSTANCE = new RecordSourceTracker();
    private volatile int stopSource;

    public static RecordSourceTracker getInstance() {
        return INSTANCE;
    }

    public void setStopSource(int stopSource) {
        this.stopSource = stopSource;
    }
}
