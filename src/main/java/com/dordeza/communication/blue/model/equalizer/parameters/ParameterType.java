/*
 * Names the four equalizer parameter kinds and maps a numeric index to one by declaration order,
 * returning null for out-of-range indices.
 */
package com.dordeza.communication.blue.model.equalizer.parameters;

public enum  ParameterType {
    FILTER,
    FREQUENCY,
    GAIN,
    QUALITY;

    public final static ParameterType[] values = ParameterType.values();

    public static ParameterType valueOf(int index) {
        if (index >= 0 && index < values.length) {
            return values[index];
        }
        return null;
    }

    public static int getSize() {
        return values.length;
    }
}
