/*
 * Holds the two accepted entry-point strings as one shared set, reachable through the static field
 * or getValues on INSTANCE.
 */
package tws.iflytek.analytics.taskmonitor;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EntryPoints {
    public static final EntryPoints INSTANCE = new EntryPoints();
    public static final Set<String> values = SetsKt.setOf(new String[]{
            "g1_button",
            "app_entry"
    });

    public final Set<String> getValues() {
        return values;
    }
}
