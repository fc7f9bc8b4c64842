package export;

/**
 * One progress step of a task that runs for a record: its type (2 offline), its progress as a
 * fraction and the task's state (1 started, 2 running, 3 succeeded, 4 failed).
 */
public class ActionResult {
    private final int type;
    private final float progress;
    private final int taskType;

    public ActionResult(int type, float progress, int taskType) {
        this.type = type;
        this.progress = progress;
        this.taskType = taskType;
    }

    public int getType() {
        return type;
    }

    public float getProgress() {
        return progress;
    }

    public int getTaskType() {
        return taskType;
    }

    @Override
    public String toString() {
        return "ActionResult(type=" + type + ", progress=" + progress + ", taskType=" + taskType + ")";
    }
}
