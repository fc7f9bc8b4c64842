/*
 * Implements KeyValueStore over one SharedPreferences file, opened in private mode under the given
 * name. Each read passes straight to SharedPreferences, with either the caller's default or a
 * fixed one. Each write opens its own editor, changes one key and calls apply.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * KeyValueStore kept in one named SharedPreferences file. One-argument getters read false, 0 or
 * "" for a missing key.
 */
public class SharedPreferencesStore implements KeyValueStore {

    private final SharedPreferences preferences;

    public SharedPreferencesStore(Context context, String name) {
        // MODE_PRIVATE limits the file to this app. Stores created with the same name share one
        // file and one cached SharedPreferences instance.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public boolean getBoolean(String key) {
        // Reading a key that was stored as another type throws ClassCastException. This holds for
        // every getter here.
        return preferences.getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public String getString(String key) {
        // A missing key reads as the empty string, not null.
        return preferences.getString(key, "");
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk later in the background, so
        // a value written just before the process dies can be lost. Writes to several keys made
        // through separate calls are not committed together.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        // Passing null as the value has the same effect as remove.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
