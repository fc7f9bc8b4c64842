/*
 * Tasks whose progress is tracked, each mapped to its snake_case string by getValue. getEntries
 * returns the five constants in declaration order.
 */
package tws.iflytek.analytics.taskmonitor;

public enum TaskType {
    REGISTER("register"),
    LOGIN("login"),
    DEVICE_PAIRING("device_pairing"),
    APP_RECORDING("app_recording"),
    FLASH_DOWNLOAD("flash_download");
    private final String value;
    private static final kotlin.enums.EnumEntries<TaskType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private TaskType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<TaskType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
