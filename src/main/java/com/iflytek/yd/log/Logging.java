/*
 * Routes Android Log calls through one process-wide switch and appends text to files in a folder
 * on external storage. Each level method returns 0 while the switch is off, and otherwise returns
 * what Log returns. Both file writers also return at once while the switch is off, so
 * setDebugLogging(true) must run before anything is written. saveAuthLog also echoes its entry to
 * the debug log and stamps it with getDate's local time.
 */
package com.iflytek.yd.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Logging {
	/**
	 * Evaluated once when the class loads, so the folder path never follows later changes to the
	 * storage location.
	 */
	public static final String DEFAULT_SDCARD = Environment.getExternalStorageDirectory().getPath();
	/**
	 * Ends in a slash because file names are joined to it by plain string concatenation.
	 */
	public static final String DIR_EXT_VIAFLY = DEFAULT_SDCARD+"/ViaFly/";
	public static final String FILE_AUTH_LOG = "AuthInfo.log";
    /**
     * Starts off; every method here reads it, and so does LoggingTime through isDebugLogging.
     */
    public static boolean mLoggingEnabled = false;

    public static void setDebugLogging(boolean enabled) {
    	mLoggingEnabled = enabled;
    }

    public static boolean isDebugLogging() {
        return mLoggingEnabled;
    }

    public static int d(String tag, String msg) {
        return mLoggingEnabled ? Log.d(tag, msg) : 0;
    }

    public static int d(String tag, String msg, Throwable tr) {
        return mLoggingEnabled ? Log.d(tag, msg, tr) : 0;
    }

    public static int e(String tag, String msg) {
        return mLoggingEnabled ? Log.e(tag, msg) : 0;
    }

    public static int e(String tag, String msg, Throwable tr) {
        return mLoggingEnabled ? Log.e(tag, msg, tr) : 0;
    }

    public static int i(String tag, String msg) {
        return mLoggingEnabled ? Log.i(tag, msg) : 0;
    }

    public static int i(String tag, String msg, Throwable tr) {
        return mLoggingEnabled ? Log.i(tag, msg, tr) : 0;
    }

    public static int v(String tag, String msg) {
        return mLoggingEnabled ? Log.v(tag, msg) : 0;
    }

    public static int v(String tag, String msg, Throwable tr) {
        return mLoggingEnabled ? Log.v(tag, msg, tr) : 0;
    }

    public static int w(String tag, String msg) {
        return mLoggingEnabled ? Log.w(tag, msg) : 0;
    }

    public static int w(String tag, Throwable tr) {
        return mLoggingEnabled ? Log.w(tag, tr) : 0;
    }

    public static int w(String tag, String msg, Throwable tr) {
        return mLoggingEnabled ? Log.w(tag, msg, tr) : 0;
    }

    public static String getDate(){
        Calendar ca = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
        return formatter.format(ca.getTime());
    }

    /**
     * filePath is relative to DIR_EXT_VIAFLY. info plus a newline is appended to that file, and
     * I/O errors go to the error log with an empty tag and message.
     */
    public static void saveCustomLog(String filePath, String info) {
		if (!mLoggingEnabled) return;
		File dir = new File(DIR_EXT_VIAFLY);
		File fPath = new File(DIR_EXT_VIAFLY + filePath);
		FileOutputStream fos = null;
		try {
			// Creates the folder before the file is opened; the boolean result is ignored, so a
			// failure here shows up as the open throwing.
			dir.mkdirs();
			fos = new FileOutputStream(fPath, true);
			fos.write(info.getBytes());
			fos.write('\n');
			fos.close();
		} catch (IOException e) {
			e("", "", e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e("", "", e);
				}
			}
		}
	}
	/**
	 * Each entry is appended to AuthInfo.log as the date line, a blank line, then "tag | info" and
	 * another blank line; errors are only printed.
	 */
	public static void saveAuthLog(String tag, String info){
		if (!mLoggingEnabled) return;
		d(tag, info);
		File dir = new File(DIR_EXT_VIAFLY);
		File fPath = new File(DIR_EXT_VIAFLY + FILE_AUTH_LOG);
		FileOutputStream fos = null;
		try {
			dir.mkdirs();
			fos = new FileOutputStream(fPath, true);
			fos.write(getDate().getBytes());
			fos.write('\n');
			fos.write('\n');
			fos.write((tag+" | "+info).getBytes());
			fos.write('\n');
			fos.write('\n');
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
