/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, native, not served by any registry):
 * the result code of a call that succeeded.
 */
package com.iflytek.cloud;

public final class ErrorCode {

    public static final int SUCCESS = 0;

    private ErrorCode() {
    }
}
