/*
 * Returns o unless it is null; then returns defaultObj, which must be non-null.
 */
package tws.iflytek.headset.recording.handler;

import java.util.Objects;

public final class DefaultValues {
    public static Object firstNonNull(Object o, Object defaultObj) {
        return o != null ? o : Objects.requireNonNull(defaultObj, "defaultObj");
    }
}
