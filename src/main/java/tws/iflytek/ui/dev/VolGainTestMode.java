package tws.iflytek.ui.dev;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Builder
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class VolGainTestMode {

    private float gain;

    /**
     * Prints the float, so a gain of 3 shows as "3.0".
     */
    @Override
    public String toString() {
        return gain + "";
    }
}
