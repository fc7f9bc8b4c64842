/*
 * Wraps android.util.Log behind a global on/off switch and a minimum level, and prefixes every tag
 * with "AssistSDK ". Each d, e, i, v and w overload logs only when debugable is true and loglevel
 * is at or below that call's level. With the default DEBUG level, v calls are therefore dropped.
 * The underscore variants add a method name taken from the stack trace. saveCustomLog appends
 * lines to a file under external storage when debugging is on. Both switches are static fields
 * shared by every caller in the process.
 */
package com.iflytek.assistsdk.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 日志工具类
 * 
 */
public class Logging {
    /**
     * 日志打印
     */
    public static boolean debugable = false;
    /**
     * Tag前缀
     */
    public static final String APP_PREFIX = "AssistSDK ";
    /**
     * 打印级别，默认3
     */
    public static int loglevel = Log.DEBUG;

    /**
     * @param logdebug the logdebug to set
     */
    public static void setDebugable(boolean logdebug) {
        debugable = logdebug;
    }

    /**
     * @param loglevel
     */
    public static void setLoglevel(int loglevel) {
        // Log.VERBOSE is 2, DEBUG 3, INFO 4, WARN 5 and ERROR 6. Setting WARN, for example,
        // silences d, i and v, while w and e still print if debugable is true.
        Logging.loglevel = loglevel;
    }

    /**
     * @param msg
     */
    public static void d(final String tag, final String msg) {
        if (debugable && loglevel <= Log.DEBUG)
            Log.d(APP_PREFIX + tag, msg);
    }

    /**
     * @param msg
     */
    public static void d(final String tag, final String msg, final Throwable e) {
        if (debugable && loglevel <= Log.DEBUG)
            Log.d(APP_PREFIX + tag, msg, e);
    }

    /**
     * 用于测试
     */
    public static void d_(String tag, final String msg) {
        if (debugable && loglevel <= Log.DEBUG) {
        	// A null or empty message logs only the method name; e_ has no such check and prints
        	// "null" for a null message.
        	if(TextUtils.isEmpty(msg))
        		Log.d(APP_PREFIX + tag, getMedthodName());
        	else
        		Log.d(APP_PREFIX + tag, getMedthodName() + " | " + msg);
        	
        }
            
    }

    /**
     * @param msg
     */
    public static void e(final String tag, final String msg) {
        if (debugable && loglevel <= Log.ERROR)
            Log.e(APP_PREFIX + tag, msg);
    }

    /**
     * @param msg
     */
    public static void e(final String tag, final String msg, final Throwable e) {
        if (debugable && loglevel <= Log.ERROR)
            Log.e(APP_PREFIX + tag, msg, e);
    }

    /**
     * 用于测试
     */
    public static void e_(final String tag, final String msg) {
        if (debugable && loglevel <= Log.ERROR) {
            Log.e(APP_PREFIX + tag, getMedthodName() + " | " + msg);
        }
    }

    /**
     * 获取方法名
     * 
     * @return
     */
    public static String getMedthodName() {

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        // The fixed index assumes this method is reached through exactly one wrapper, such as d_
        // or e_, from the code being traced; a direct call or an extra layer shifts the frame and
        // yields a different method's name.
        return stackTraceElements[4].getMethodName();

    }

    /**
     * @param msg
     */
    public static void i(final String tag, final String msg) {
        if (debugable && loglevel <= Log.INFO)
            Log.i(APP_PREFIX + tag, msg);
    }

    /**
     * @param msg
     */
    public static void i(final String tag, final String msg, final Throwable e) {
        if (debugable && loglevel <= Log.INFO)
            Log.i(APP_PREFIX + tag, msg, e);
    }

    /**
     * @return the debugable
     */
    public static boolean isDebugable() {
        // Lets callers skip building messages when logging is off, as the request constructors do.
        return debugable;
    }

    /**
     * 用于保存自定义的日志
     * 
     * @param path
     * @param log
     */
    public static void saveCustomLog(final String path, final String log) {
        if (!debugable) {
            return;
        }
        // The path is resolved against the external storage root; only that root is passed to
        // mkdirs, so any subdirectories in path must already exist.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!TextUtils.isEmpty(dirPath)) {
            File dir = new File(dirPath);
            final File targetFile = new File(dirPath + File.separator + path);
            FileOutputStream fos = null;
            try {
                dir.mkdirs();
                // Opened in append mode, so each call adds the log text and a newline to the end
                // of the file, encoded with the platform default charset.
                fos = new FileOutputStream(targetFile, true);
                fos.write(log.getBytes());
                fos.write('\n');
                fos.close();
            } catch (IOException e) {
                // Write failures go to the error log with only the prefix as tag and an empty
                // message, and are printed only if loglevel is ERROR or lower.
                e("", "", e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * @param msg
     */
    public static void v(final String tag, final String msg) {
        if (debugable && loglevel <= Log.VERBOSE)
            Log.v(APP_PREFIX + tag, msg);
    }

    /**
     * @param msg
     */
    public static void v(final String tag, final String msg, final Throwable e) {
        if (debugable && loglevel <= Log.VERBOSE)
            Log.v(APP_PREFIX + tag, msg, e);
    }

    /**
     * @param msg
     */
    public static void w(final String tag, final String msg) {
        if (debugable && loglevel <= Log.WARN)
            Log.w(APP_PREFIX + tag, msg);
    }

    /**
     * @param msg
     */
    public static void w(final String tag, final String msg, final Throwable e) {
        if (debugable && loglevel <= Log.WARN)
            Log.w(APP_PREFIX + tag, msg, e);
    }

    /**
     * @param msg
     */
    public static void w(final String tag, final Throwable e) {
        // Logs only the throwable, with no message text.
        if (debugable && loglevel <= Log.WARN)
            Log.w(APP_PREFIX + tag, e);
    }
}
