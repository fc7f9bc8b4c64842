package recycle;

import event.EventPayload;

/**
 * Payload of event 9608, a change to the recycle bin: action 0 moved a record there, 1 restored
 * one, 2 deleted one for good.
 */
public class ProgressEvent implements EventPayload {
    private final int action;

    public ProgressEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
