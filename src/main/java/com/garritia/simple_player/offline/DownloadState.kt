package com.garritia.simple_player.offline

import androidx.media3.exoplayer.offline.Download

/**
 * The state codes that DownloadHelper sends to its listeners: the media3 download states, then 8
 * when the cached file starts being copied to its target and 10 when the copy is done.
 */
object DownloadState {
    const val STATE_QUEUED = Download.STATE_QUEUED
    const val STATE_PAUSED = Download.STATE_STOPPED
    const val STATE_DOWNLOADING = Download.STATE_DOWNLOADING
    const val STATE_FAILED = Download.STATE_FAILED
    const val STATE_REMOVED = Download.STATE_REMOVING
    const val STATE_CANCELED = Download.STATE_RESTARTING
    const val STATE_WAITING = 8
    const val STATE_COMPLETED = 10
}
