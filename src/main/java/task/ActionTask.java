/*
 * Wraps a Kotlin no-argument action as a Task whose single run invokes the action and then returns
 * -1 to its caller.
 */
package task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionTask extends Task {
    public final Function0<Unit> action;

    public ActionTask(String taskName, boolean isRepeat, Function0<Unit> action) {
        super(taskName, isRepeat);
        this.action = action;
    }

    @Override
    public long runOnce() {
        action.invoke();
        return -1;
    }
}
