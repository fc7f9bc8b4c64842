package tws.iflytek.data.model

/**
 * One switch row of SwitchPreferenceAdapter. key is the SettingsCache key; with autoSave the
 * adapter writes value there on every toggle.
 */
data class SwitchPreference(
    val key: String,
    val name: String,
    var value: Boolean,
    val summary: String = "",
    val autoSave: Boolean = false
)
