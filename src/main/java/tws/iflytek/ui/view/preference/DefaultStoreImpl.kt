/*
 * Default PreferenceStore that forwards every read and write to the SettingsCache singleton,
 * fetching the instance on each call. The Boolean accessors fulfil the interface. The String, Int
 * and Float overloads are chosen by the static type of the default or value, and @Keep keeps the
 * object through code shrinking.
 */
package tws.iflytek.ui.view.preference

import androidx.annotation.Keep

/**
 * 默认设置存储
 */
@Keep
object DefaultStoreImpl : PreferenceStore {
    override fun get(key: String, default: Boolean): Boolean {
        return settings.SettingsCache.getInstance().getBoolean(key, default)
    }
    
    override fun set(key: String, value: Boolean) {
        settings.SettingsCache.getInstance().putBoolean(key, value)
    }
    
    /**
     * A null literal default resolves here, since only this overload accepts null.
     */
    fun get(key: String, default: String?): String? {
        return settings.SettingsCache.getInstance().getString(key, default)
    }
    
    fun set(key: String, value: String?) {
        settings.SettingsCache.getInstance().putString(key, value)
    }
    
    fun get(key: String, default: Int): Int {
        return settings.SettingsCache.getInstance().getInt(key, default)
    }
    
    fun set(key: String, value: Int) {
        settings.SettingsCache.getInstance().putInt(key, value)
    }
    
    fun get(key: String, default: Float): Float {
        return settings.SettingsCache.getInstance().getFloat(key, default)
    }
    
    fun set(key: String, value: Float) {
        settings.SettingsCache.getInstance().putFloat(key, value)
    }
}
