/*
 * Declares no elements, only three implicitly static int codes: BLE 0, BR_EDR 1, UNKNOWN -1.
 */
package com.garritia.bluetooth.core;

import androidx.annotation.Keep;

@Keep
public @interface Transport {
    int BLE = 0;
    int BR_EDR = 1;
    int UNKNOWN = -1;
}
