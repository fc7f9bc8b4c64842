/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, native, not served by any registry):
 * its debug log, written to logcat.
 */
package com.iflytek.cloud.msc.util.log;

import android.util.Log;

public final class DebugLog {

    private DebugLog() {
    }

    public static void LogD(String tag, String message) {
        Log.d(tag, message);
    }
}
