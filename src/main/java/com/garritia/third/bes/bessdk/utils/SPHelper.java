package com.garritia.third.bes.bessdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the earbud OTA tool, kept in one preferences file, and the path of the firmware file
 * chosen for the next update.
 */
public class SPHelper {

    private static final String NAME = "bes_ota_preferences";

    public static String sOtaBinPath;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getPreference(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static boolean getPreference(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putPreference(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static void putPreference(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putPreference(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void removePreference(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
