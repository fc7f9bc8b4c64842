package settings;

/**
 * Typed settings storage addressed by string keys. Two-argument getters also take a fallback
 * value.
 */
public interface KeyValueStore {
    boolean contains(String str);

    boolean getBoolean(String str);

    boolean getBoolean(String str, boolean z);

    float getFloat(String str, float f);

    long getLong(String str);

    long getLong(String str, long j);

    int getInt(String str);

    int getInt(String str, int i);

    String getString(String str);

    String getString(String str, String str2);

    void putBoolean(String str, boolean z);

    void putFloat(String str, float f);

    void putInt(String str, int i);

    void putLong(String str, long j);

    void putString(String str, String str2);

    void remove(String str);
}
