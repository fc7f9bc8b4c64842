/*
 * Holds the three interaction mode strings as one shared set, reachable through the static field
 * or getValues on INSTANCE.
 */
package tws.iflytek.analytics.taskmonitor;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class InteractionModes {
    public static final InteractionModes INSTANCE = new InteractionModes();
    public static final Set<String> values = SetsKt.setOf(new String[]{
            "onsite",
            "face_to_face",
            "call_translation"
    });

    public final Set<String> getValues() {
        return values;
    }
}
