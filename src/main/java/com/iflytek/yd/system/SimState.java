/*
 * Three-constant enum with no fields or methods beyond those of Enum.
 */
package com.iflytek.yd.system;

public enum SimState {
    READY,
    ABSENT,
    UNKNOWN;

    SimState() {
    }
}
