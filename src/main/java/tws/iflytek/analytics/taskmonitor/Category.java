/*
 * Event categories, each carrying a lowercase string from getValue; CONTENT maps to
 * "content_consumption", not "content". getEntries returns the constants in declaration order.
 */
package tws.iflytek.analytics.taskmonitor;

public enum Category {
    LIFECYCLE("lifecycle"),
    CORE_TASK("core_task"),
    CONTENT("content_consumption");
    private final String value;
    private static final kotlin.enums.EnumEntries<Category> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private Category(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<Category> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
