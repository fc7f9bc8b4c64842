/*
 * Mirrors Logging's level methods under the same switch. The message-only overloads append the
 * milliseconds since the last resetTime call. The Throwable overloads log the message unchanged
 * and return Log's result or 0.
 */
package com.iflytek.yd.log;

import android.os.SystemClock;
import android.util.Log;

public class LoggingTime {
    /**
     * Stays 0 until resetTime runs, so earlier stamps count from boot, the way elapsedRealtime
     * counts.
     */
    public static long mLogTime;
    
    /**
     * Example: with mLogTime 1000 and elapsedRealtime 1250, "start" becomes "start T:250".
     */
    public static String addTimeMsg(String msg) {
        StringBuilder logMsg = new StringBuilder();
        logMsg.append(msg).append(" T:")
            .append(SystemClock.elapsedRealtime() - mLogTime);
        return logMsg.toString();
    }
    
    /**
     * Returns void, unlike Logging.d, so callers get no Log result.
     */
    public static void d(String tag, String msg) {
        if (Logging.isDebugLogging()) {
            Log.d(tag, addTimeMsg(msg));
        }
    }

    public static int d(String tag, String msg, Throwable tr) {
        return Logging.isDebugLogging() ? Log.d(tag, msg, tr) : 0;
    }

    public static void e(String tag, String msg) {
        if (Logging.isDebugLogging()) {
            Log.e(tag, addTimeMsg(msg));
        }
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Logging.isDebugLogging() ? Log.e(tag, msg, tr) : 0;
    }

    /**
     * Call at the start of a timed span; the value is shared by every caller.
     */
    public static void resetTime(){
        mLogTime = SystemClock.elapsedRealtime();
    }
    
    public static void i(String tag, String msg) {
        if (Logging.isDebugLogging()) {
            Log.i(tag, addTimeMsg(msg));
        }
    }
    
    public static int i(String tag, String msg, Throwable tr) {
        return Logging.isDebugLogging() ? Log.i(tag, msg, tr) : 0;
    }

    public static void v(String tag, String msg) {
        if (Logging.isDebugLogging()) {
            Log.v(tag, addTimeMsg(msg));
        }
    }
    
    public static int v(String tag, String msg, Throwable tr) {
        return Logging.isDebugLogging() ? Log.v(tag, msg, tr) : 0;
    }
    
    public static void w(String tag, String msg) {
        if (Logging.isDebugLogging()) {
            Log.w(tag, addTimeMsg(msg));
        }
    }
    
    public static int w(String tag, String msg, Throwable tr) {
        return Logging.isDebugLogging() ? Log.w(tag, msg, tr) : 0;
    }
    
}
