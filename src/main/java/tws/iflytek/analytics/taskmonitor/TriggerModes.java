/*
 * Holds the two trigger mode strings, auto and manual, as one shared set, reachable through the
 * static field or getValues.
 */
package tws.iflytek.analytics.taskmonitor;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class TriggerModes {
    public static final TriggerModes INSTANCE = new TriggerModes();
    public static final Set<String> values = SetsKt.setOf(new String[]{
            "auto",
            "manual"
    });

    public final Set<String> getValues() {
        return values;
    }
}
