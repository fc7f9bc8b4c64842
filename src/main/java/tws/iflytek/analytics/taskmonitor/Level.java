/*
 * Event levels, from session through task start, progress and result, to three content kinds. Each
 * maps to the snake_case string returned by getValue, and getEntries returns the constants in
 * declaration order.
 */
package tws.iflytek.analytics.taskmonitor;

public enum Level {
    SESSION("session"),
    TASK_START("task_start"),
    TASK_PROGRESS("task_progress"),
    TASK_RESULT("task_result"),
    CONTENT_BROWSING("content_browsing"),
    CONTENT_OPERATION("content_operation"),
    CONTENT_GENERATION("content_generation");
    private final String value;
    private static final kotlin.enums.EnumEntries<Level> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private Level(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<Level> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
