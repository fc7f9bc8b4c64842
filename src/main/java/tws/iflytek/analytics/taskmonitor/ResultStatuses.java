/*
 * Holds the three task result strings (success, fail, timeout) as one shared set, reachable
 * through the static field or getValues.
 */
package tws.iflytek.analytics.taskmonitor;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ResultStatuses {
    public static final ResultStatuses INSTANCE = new ResultStatuses();
    public static final Set<String> values = SetsKt.setOf(new String[]{
            "success",
            "fail",
            "timeout"
    });

    public final Set<String> getValues() {
        return values;
    }
}
