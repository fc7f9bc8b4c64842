/*
 * Feature modules that events are tagged with, each mapped to its lowercase string by getValue.
 * RECORDING and RECORD are separate constants with separate strings, and getEntries lists all
 * eleven in declaration order.
 */
package tws.iflytek.analytics.taskmonitor;

public enum Module {
    APP("app"),
    AUTH("auth"),
    DEVICE_CONNECTION("device_connection"),
    RECORDING("recording"),
    RECORD("record"),
    TRANSCRIPT("transcript"),
    SUMMARY("summary"),
    MINDMAP("mindmap"),
    AUDIO("audio"),
    TRANSLATION("translation"),
    SUPPORT("support");
    private final String value;
    private static final kotlin.enums.EnumEntries<Module> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private Module(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<Module> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
