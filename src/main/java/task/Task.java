package task;

/**
 * A named unit of background work; isRepeat tells whether it runs again after runOnce.
 */
public abstract class Task {
    public final String taskName;
    public final boolean isRepeat;

    public Task(String taskName, boolean isRepeat) {
        this.taskName = taskName;
        this.isRepeat = isRepeat;
    }

    /**
     * Runs the work once; returns the delay in milliseconds before the next run, or -1 for none.
     */
    public abstract long runOnce();
}
