/*
 * Stores headset targets as strings in SettingsCache: a newline-separated list of "mac,product"
 * lines, one pending MAC/product pair, and a newline list of MACs already auto-prompted. Every
 * read parses the stored strings again. saveTarget rewrites the whole list and folds in the
 * single-target keys, deleting them. The methods that read, change and write back a value are
 * synchronized on the object.
 */
package tws.iflytek.headset.keepalive

import settings.SettingsCache

object CompanionDeviceRegistry {
    /**
     * Malformed lines are dropped; for a repeated MAC the later line wins but keeps the first
     * position, e.g. "A,1\nB,2\nA,3" gives [A,3; B,2]; the single-target entry is appended only if
     * its MAC is absent.
     */
    val targets: List<HeadsetTarget>
        get() {
            val result = LinkedHashMap<String, HeadsetTarget>()
            val items = SettingsCache.getInstance().getString(KEY_TARGETS, "")
                .split("\n")
                .mapNotNull(::parseTarget)
            items.forEach { result[it.mac] = it }
            // A target stored under the single-target keys is merged into the list
            loadTarget(KEY_TARGET_MAC, KEY_TARGET_PRODUCT)?.let { current ->
                result.putIfAbsent(current.mac, current)
            }
            return result.values.toList()
        }

    /**
     * Null when the MAC key is missing or can't be normalized, or when the product reads as -1.
     */
    val pendingTarget: HeadsetTarget?
        get() = loadTarget(KEY_PENDING_MAC, KEY_PENDING_PRODUCT)

    fun findTargetByMac(mac: String?): HeadsetTarget? {
        val normalized = MacAddressNormalizer.normalize(mac)
        if (normalized == null) {
            return null
        }
        return targets.firstOrNull { it.mac.equals(normalized, ignoreCase = true) }
    }

    fun savePendingTarget(target: HeadsetTarget) {
        val mac = MacAddressNormalizer.normalize(target.mac)
        if (mac == null) {
            return
        }
        SettingsCache.getInstance().putString(KEY_PENDING_MAC, mac)
        SettingsCache.getInstance().putInt(KEY_PENDING_PRODUCT, target.product)
    }

    fun clearPendingAssociation() {
        SettingsCache.getInstance().remove(KEY_PENDING_MAC)
        SettingsCache.getInstance().remove(KEY_PENDING_PRODUCT)
    }

    @Synchronized
    fun markAutoPrompted(deviceAddress: String): Boolean {
        // True only the first time a MAC is marked; an already listed or unnormalizable MAC
        // returns false with no write. Stored entries are normalized again so the set comparison
        // matches, e.g. stored "A\nB": marking A gives false, marking C writes "A\nB\nC".
        val mac = MacAddressNormalizer.normalize(deviceAddress) ?: return false
        val items = SettingsCache.getInstance().getString(KEY_AUTO_PROMPTED_MACS, "")
            .split("\n")
            .filter { it.isNotBlank() }
            .mapNotNull(MacAddressNormalizer::normalize)
            .toCollection(linkedSetOf())
        if (!items.add(mac)) {
            return false
        }
        SettingsCache.getInstance().putString(KEY_AUTO_PROMPTED_MACS, items.joinToString("\n"))
        return true
    }

    @Synchronized
    fun removeAutoPromptedMac(deviceAddress: String) {
        val mac = MacAddressNormalizer.normalize(deviceAddress) ?: return
        // Matching entries are removed case-insensitively; the rest are written back as stored.
        val items = SettingsCache.getInstance().getString(KEY_AUTO_PROMPTED_MACS, "")
            .split("\n")
            .filter { it.isNotBlank() && !it.equals(mac, ignoreCase = true) }
        SettingsCache.getInstance().putString(KEY_AUTO_PROMPTED_MACS, items.joinToString("\n"))
    }

    @Synchronized
    fun saveTarget(target: HeadsetTarget) {
        // Replaces the product for an existing MAC in place or appends a new entry. Because
        // targets already includes the single-target entry, writing the list and then removing
        // those keys moves it into the list.
        val mac = MacAddressNormalizer.normalize(target.mac) ?: return
        val normalizedTarget = HeadsetTarget(mac, target.product)
        val items = targets.toMutableList()
        val index = items.indexOfFirst { it.mac.equals(mac, ignoreCase = true) }
        if (index >= 0) {
            items[index] = normalizedTarget
        } else {
            items.add(normalizedTarget)
        }
        SettingsCache.getInstance().putString(
            KEY_TARGETS,
            items.joinToString("\n") { "${it.mac},${it.product}" }
        )
        SettingsCache.getInstance().remove(KEY_TARGET_MAC)
        SettingsCache.getInstance().remove(KEY_TARGET_PRODUCT)
    }

    private fun loadTarget(macKey: String, productKey: String): HeadsetTarget? {
        val mac = MacAddressNormalizer.normalize(SettingsCache.getInstance().getString(macKey))
        // -1 is the missing value, so a stored product of -1 also reads as no target.
        val product = SettingsCache.getInstance().getInt(productKey, -1)
        if (mac == null || product == -1) {
            return null
        }
        return HeadsetTarget(mac, product)
    }

    private fun parseTarget(value: String): HeadsetTarget? {
        // Splits only at the first comma: "A,12" parses, "A" gives null, and a product that isn't
        // an integer gives null.
        val items = value.split(",", limit = 2)
        if (items.size != 2) {
            return null
        }
        val mac = MacAddressNormalizer.normalize(items[0]) ?: return null
        val product = items[1].toIntOrNull() ?: return null
        return HeadsetTarget(mac, product)
    }

    private const val KEY_TARGETS = "cdm_headset_targets"
    private const val KEY_PENDING_MAC = "cdm_headset_pending_mac"
    private const val KEY_PENDING_PRODUCT = "cdm_headset_pending_product"
    private const val KEY_AUTO_PROMPTED_MACS = "cdm_headset_auto_prompted_macs"
    private const val KEY_TARGET_MAC = "cdm_headset_mac"
    private const val KEY_TARGET_PRODUCT = "cdm_headset_product"
}
