/*
 * Holds the two network problem strings as one shared set, reachable through the static field or
 * getValues on INSTANCE.
 */
package tws.iflytek.analytics.taskmonitor;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class NetworkIssues {
    public static final NetworkIssues INSTANCE = new NetworkIssues();
    public static final Set<String> values = SetsKt.setOf(new String[]{
            "network_unavailable",
            "network_poor"
    });

    public final Set<String> getValues() {
        return values;
    }
}
