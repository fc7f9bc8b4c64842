/*
 * Stand-in for Tencent Mars xlog's Log (com.tencent.mars:mars-xlog, not served by any registry): the
 * members the app calls. Entries go to the log implementation set by setLogImp, and to android.util.Log
 * while the console is open or no implementation is set.
 */
package com.tencent.mars.xlog;

public class Log {

    private static Xlog logImp;
    private static boolean consoleLogOpen = true;

    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static void appenderFlushSync(boolean isSync) {
        if (logImp != null) {
            logImp.appenderFlush(isSync);
        }
    }

    public static void v(String tag, String msg) {
        write(android.util.Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(android.util.Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(android.util.Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(android.util.Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(android.util.Log.ERROR, tag, msg);
    }

    private static void write(int priority, String tag, String msg) {
        if (logImp != null) {
            logImp.write(priority, tag, msg);
        }
        if (consoleLogOpen || logImp == null) {
            android.util.Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
