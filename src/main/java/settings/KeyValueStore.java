/*
 * Declares a string-keyed store for boolean, int, long, float and String values, with contains,
 * remove and typed put methods. Each getter comes with or without a caller default, except
 * getFloat, which has only the defaulted form.
 */
package settings;

public interface KeyValueStore {
    boolean contains(String key);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    float getFloat(String key, float defaultValue);

    long getLong(String key);

    long getLong(String key, long defaultValue);

    int getInt(String key);

    int getInt(String key, int defaultValue);

    String getString(String key);

    String getString(String key, String defaultValue);

    void putBoolean(String key, boolean value);

    void putFloat(String key, float value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);
}
