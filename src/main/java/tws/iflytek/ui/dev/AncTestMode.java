/*
 * Value type pairing a noise-control mode id with its display name. Lombok supplies the builder,
 * getters, equals/hashCode and constructor, and toString returns the name, which is what an
 * ArrayAdapter displays.
 */
package tws.iflytek.ui.dev;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Builder
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class AncTestMode {
    private String name;
    private int modeId;

    @Override
    public String toString() {
        return name;
    }

    /** The builder also takes its values under set-prefixed names. */
    public static class AncTestModeBuilder {
        public AncTestModeBuilder setModeId(int modeId) {
            return modeId(modeId);
        }

        public AncTestModeBuilder setName(String name) {
            return name(name);
        }
    }
}
