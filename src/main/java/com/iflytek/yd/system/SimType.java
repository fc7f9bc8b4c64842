/*
 * Five-constant enum, Null declared first, with no fields or behavior.
 */
package com.iflytek.yd.system;

public enum SimType {
    Null,
    China_Mobile,
    China_Unicom,
    China_Telecom,
    Unknown;

    SimType() {
    }
}
