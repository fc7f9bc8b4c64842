package task;

import kotlin.Unit;

public final class ActionTask extends Task {
    public final yc.a_2<Unit> action;

    public ActionTask(String taskName, boolean isRepeat, yc.a_2<Unit> action) {
        super(taskName, isRepeat);
        this.action = action;
    }

    @Override
    public long runOnce() {
        action.invoke();
        // Runs the action synchronously on each call and always returns -1.
        return -1;
    }
}
