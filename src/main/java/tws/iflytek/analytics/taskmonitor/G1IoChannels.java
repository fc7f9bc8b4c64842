/*
 * Holds the two G1 input and output channel names as one shared set, reachable through the static
 * field or getValues.
 */
package tws.iflytek.analytics.taskmonitor;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class G1IoChannels {
    public static final G1IoChannels INSTANCE = new G1IoChannels();
    public static final Set<String> values = SetsKt.setOf(new String[]{
            "g1_input",
            "g1_output"
    });

    public final Set<String> getValues() {
        return values;
    }
}
