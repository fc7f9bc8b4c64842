package tws.iflytek.analytics.taskmonitor;

import java.util.Set;

import kotlin.collections.m0_2;

/**
 * Allowed G1 channel strings. The static field and getValues return the same set.
 */
public final class G1IoChannels {
    public static final G1IoChannels INSTANCE = new G1IoChannels();
    public static final Set<String> values = m0_2.g(new String[]{
            "g1_input",
            "g1_output"
    });

    public final Set<String> getValues() {
        return values;
    }
}
