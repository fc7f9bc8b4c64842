/*
 * Holds the two help content type strings as one shared set, reachable through the static field or
 * getValues on INSTANCE.
 */
package tws.iflytek.analytics.taskmonitor;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class HelpContentTypes {
    public static final HelpContentTypes INSTANCE = new HelpContentTypes();
    public static final Set<String> values = SetsKt.setOf(new String[]{
            "help_center",
            "faq"
    });

    public final Set<String> getValues() {
        return values;
    }
}
