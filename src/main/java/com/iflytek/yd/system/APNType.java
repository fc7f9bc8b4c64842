/*
 * Two-constant enum with no fields, only its implicit name and ordinal.
 */
package com.iflytek.yd.system;

public enum APNType {
    Net,
    Wap;

    APNType() {
    }
}
