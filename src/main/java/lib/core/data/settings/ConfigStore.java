/*
 * Gives older callers a settings object whose getters and setters forward every call straight to
 * SettingsCache.getInstance(). ConfigStore itself stores nothing, so values never go stale between
 * the two names. Call init once with a Context to set up SettingsCache before reading or writing.
 */
package lib.core.data.settings;

import android.content.Context;

import settings.KeyValueStore;
import settings.SettingsCache;

/**
 * The app's settings under the name older screens use: reads and writes go to the one store of
 * SettingsCache, so a value set here is read there and the other way round.
 */
public class ConfigStore {
    private static ConfigStore instance;

    /**
     * Lazily creates the wrapper under the class lock; it has no fields, so any instance behaves
     * the same.
     */
    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    /**
     * Only forwards the context to SettingsCache.init; nothing is kept here.
     */
    public static void init(Context context) {
        SettingsCache.init(context);
    }

    /**
     * Static, so callers needing the KeyValueStore type get the shared cache without going through
     * getInstance.
     */
    public static KeyValueStore getPreferences() {
        return SettingsCache.getInstance();
    }

    /**
     * Overloads without a default leave the missing-key value to SettingsCache.
     */
    public boolean getBoolean(String key) {
        return SettingsCache.getInstance().getBoolean(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return SettingsCache.getInstance().getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        return SettingsCache.getInstance().getInt(key);
    }

    public int getInt(String key, int defaultValue) {
        return SettingsCache.getInstance().getInt(key, defaultValue);
    }

    public String getString(String key) {
        return SettingsCache.getInstance().getString(key);
    }

    public String getString(String key, String defaultValue) {
        return SettingsCache.getInstance().getString(key, defaultValue);
    }

    /**
     * The setSetting overloads pick putBoolean, putInt or putString by the value's static type.
     */
    public void setSetting(String key, boolean value) {
        SettingsCache.getInstance().putBoolean(key, value);
    }

    public void setSetting(String key, int value) {
        SettingsCache.getInstance().putInt(key, value);
    }

    public void setSetting(String key, String value) {
        SettingsCache.getInstance().putString(key, value);
    }
}
