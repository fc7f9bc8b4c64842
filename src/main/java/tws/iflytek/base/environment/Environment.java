/*
 * Keeps one lazily created instance that loads a per-installation identifier from SettingsCache.
 * If none is stored, a random UUID is created and saved the first time one is asked for. The
 * screen size helpers are static and need no instance.
 */
package tws.iflytek.base.environment;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.UUID;

import log.AppLogger;
import settings.SettingsCache;

public final class Environment {

    private static final String TAG = "Environment";
    private static final String UUID_KEY = "tws.iflytek.headsetUUID_KEY";
    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile Environment mInstance;
    private static int mScreenHeight;
    private static int mScreenWidth;
    private static String mUUID = "";

    private Environment(Context context) {
        // Static field, loaded from storage when the single instance is built; getUUID handles an
        // empty or missing value.
        mUUID = SettingsCache.getInstance().getString(UUID_KEY);
    }

    public static Environment getInstance(Context context) {
        if (mInstance == null) {
            synchronized (Environment.class) {
                if (mInstance == null) {
                    mInstance = new Environment(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * With a null context this returns the last value read, which is 0 before any read; the same
     * holds for the width.
     */
    public static int getScreenHeight(Context context) {
        if (context != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (displayMetrics != null) {
                mScreenHeight = displayMetrics.heightPixels;
            } else {
                mScreenHeight = 0;
            }
        }
        return mScreenHeight;
    }

    public static int getScreenWidth(Context context) {
        if (context != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (displayMetrics != null) {
                mScreenWidth = displayMetrics.widthPixels;
            } else {
                mScreenWidth = 0;
            }
        }
        return mScreenWidth;
    }

    public String getUUID() {
        if (TextUtils.isEmpty(mUUID)) {
            try {
                // The value is assigned before saving, so if saving throws it is still returned
                // and kept in memory for this process.
                mUUID = UUID.randomUUID().toString();
                SettingsCache.getInstance().putString(UUID_KEY, mUUID);
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "", e);
            }
        }
        return mUUID;
    }

}
