/*
 * Holds the three submission state strings as one shared set, reachable through the static field
 * or getValues on INSTANCE.
 */
package tws.iflytek.analytics.taskmonitor;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SubmissionStates {
    public static final SubmissionStates INSTANCE = new SubmissionStates();
    public static final Set<String> values = SetsKt.setOf(new String[]{
            "not_triggered",
            "triggered_not_submitted",
            "submitted"
    });

    public final Set<String> getValues() {
        return values;
    }
}
