/*
 * Builds the named store as a SharedPreferencesStore for the given context.
 */
package settings;

import android.content.Context;

public final class SettingsFactory {
    public static KeyValueStore create(Context context,String name) {
        return new SharedPreferencesStore(context,name);
    }
}
