/*
 * Declares a boolean get/set store and resolves an implementation from a map keyed by canonical
 * class name, which holds only DefaultStoreImpl.
 */
package tws.iflytek.ui.view.preference

/**
 * 存储接口
 */
interface PreferenceStore {
    fun get(key: String, defaultValue: Boolean): Boolean
    fun set(key: String, value: Boolean)

    companion object {
        private val stores = mapOf(
            DefaultStoreImpl::class.java.canonicalName to DefaultStoreImpl
        )

        /**
         * 根据类型查找存储器
         * @param type 存储类型标识
         * @return 存储器实例
         */
        fun findStore(type: String): PreferenceStore {
            // Unregistered names throw rather than falling back to a default store.
            return stores[type]
                ?: throw IllegalArgumentException("Unknown store type: $type")
        }
    }
}
