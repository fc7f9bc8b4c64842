package tws.iflytek.analytics.taskmonitor;

import java.util.Set;

import kotlin.collections.m0_2;

/**
 * Allowed interaction mode strings. The static field and getValues return the same set.
 */
public final class InteractionModes {
    public static final InteractionModes INSTANCE = new InteractionModes();
    public static final Set<String> values = m0_2.g(new String[]{
            "onsite",
            "face_to_face",
            "call_translation"
    });

    public final Set<String> getValues() {
        return values;
    }
}
