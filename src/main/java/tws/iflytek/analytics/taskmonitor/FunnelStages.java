/*
 * Names the three funnel stages and gives each its position in the funnel through stageOrdinal.
 */
package tws.iflytek.analytics.taskmonitor;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class FunnelStages {
    public static final FunnelStages INSTANCE = new FunnelStages();
    public static final Set<String> values = SetsKt.setOf(new String[]{
            "exposed_not_entered",
            "entered_not_completed",
            "completed"
    });

    /**
     * Returns 0, 1 or 2 for exposed_not_entered, entered_not_completed and completed, and -1 for
     * null or any other text; matching is exact and case-sensitive. It branches on the hash code
     * first and then confirms with equals, so a different string with the same hash still gets -1.
     */
    public final int stageOrdinal(String str) {
        if (str == null) {
            return -1;
        }
        switch (str.hashCode()) {
            case -1402931637:
                if (str.equals("completed")) {
                    return 2;
                }
                return -1;
            case -1318018281:
                if (str.equals("entered_not_completed")) {
                    return 1;
                }
                return -1;
            case 606248812:
                if (str.equals("exposed_not_entered")) {
                    return 0;
                }
                return -1;
            default:
                return -1;
        }
    }
}
