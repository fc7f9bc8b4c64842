/*
 * Adds typed accessors on SettingsCache for export settings, each reading or writing one fixed key
 * string, so a getter and its setter pair up only by sharing that literal. The speaker, timestamp
 * and format getters pass no default of their own, while the AI-play flag defaults to true.
 */
@file:JvmName("PreferenceExtKt")

package tws.iflytek.support.ktx

import settings.SettingsCache

/**
 * Never consults the cache and always reports true.
 */
val SettingsCache.isEnabled: Boolean
    get() = true

fun SettingsCache.isTranscriptHasSpeaker() =
    getBoolean("tws.iflytek.headset.IFLY_TRANSCRIPT_CONTENT_HAS_SPEAKER")

fun SettingsCache.isTranscriptHasTimestamp() =
    getBoolean("tws.iflytek.headset.IFLY_TRANSCRIPT_CONTENT_HAS_TS")

fun SettingsCache.getMindMapFormat() =
    getInt("tws.iflytek.headset.IFLY_TRANSCRIPT_MIND_MAP_FORMAT")

fun SettingsCache.getSummaryFormat() =
    getInt("tws.iflytek.headset.IFLY_TRANSCRIPT_SUMMARY_FORMAT")

fun SettingsCache.getTranscriptFormat() =
    getInt("tws.iflytek.headset.IFLY_TRANSCRIPT_TRANSCRIPT_FORMAT")

fun SettingsCache.isAiPlayShown() = getBoolean("tws.iflytek.headset.KEY_AI_PLAY_SHOWN", true)
fun SettingsCache.setAiPlayShown(b: Boolean) { putBoolean("tws.iflytek.headset.KEY_AI_PLAY_SHOWN", b) }
/**
 * Writes under the same key getMindMapFormat reads; the summary and transcript setters below
 * mirror their getters the same way.
 */
fun SettingsCache.setMindMapFormat(format: Int) { putInt("tws.iflytek.headset.IFLY_TRANSCRIPT_MIND_MAP_FORMAT", format) }
fun SettingsCache.setSummaryFormat(format: Int) { putInt("tws.iflytek.headset.IFLY_TRANSCRIPT_SUMMARY_FORMAT", format) }
fun SettingsCache.setTranscriptFormat(format: Int) { putInt("tws.iflytek.headset.IFLY_TRANSCRIPT_TRANSCRIPT_FORMAT", format) }
