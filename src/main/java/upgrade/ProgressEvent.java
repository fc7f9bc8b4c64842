package upgrade;

import event.EventPayload;

/**
 * Payload of event 9109: the percentage of the box or chip firmware sent so far.
 */
public class ProgressEvent implements EventPayload {
    private final int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
