/*
 * Defines headset error codes, mostly as numeric strings: codes starting 1000 cover general
 * failures, 199999 is a general timeout, and codes starting 6000 cover connection failures.
 */
package com.garritia.bluetooth.utils;

import androidx.annotation.Keep;

@Keep
public class HeadsetErrorCode {
    public static final String ERROR_NO_CONNECT = "100001";
    public static final String ERROR_UNKNOWN = "100000";
    public static final String ERROR_DEBUG_LOG_CLOSED = "100002";
    public static final String ERROR_BOND_CODE_SET = "100003";
    public static final String ERROR_BOND_CODE_CHECK = "100004";
    public static final String ERROR_NO_DEVICE_FOUND = "100005";
    public static final String ERROR_SPP_TIMEOUT = "100006";
    public static final String ERROR_TIMEOUT = "199999";
    /**
     * This is the only code held as an int rather than a String, so it cannot be compared directly
     * with the string codes.
     */
    public static final int ERROR_MUSIC_RECORD_LHDC = 100999;    // 录制时当前设备的 LHDC 未开启

    public static final String CONNECT_ERROR_UNKNOWN = "600001";
    public static final String CONNECT_ERROR_CLASSIC_NONE = "600002";
    public static final String CONNECT_ERROR_TIMEOUT = "600003";
    public static final String CONNECT_ERROR_SN_INVALID = "600004";
}
