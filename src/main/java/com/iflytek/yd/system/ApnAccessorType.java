/*
 * Eight-constant enum with no fields; UNKNOWN is declared last.
 */
package com.iflytek.yd.system;

public enum ApnAccessorType {
    WIFI,
    CMWAP,
    CTWAP,
    UNIWAP,
    CMNET,
    UNINET,
    CTNET,
    UNKNOWN;

    ApnAccessorType() {
    }
}
