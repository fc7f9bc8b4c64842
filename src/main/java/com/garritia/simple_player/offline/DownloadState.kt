package com.garritia.simple_player.offline

import androidx.media3.exoplayer.offline.Download

/**
 * The state codes that DownloadHelper sends to its listeners: the media3 download states, then 8
 * when the cached file starts being copied to its target and 10 when the copy is done. The names
 * follow DownloadListenerAdapter's routing: STATE_DOWNLOADING is the finished copy, which the
 * adapter reports as onResumed and RecordDownloadHelper takes as the download's success; the
 * media3 downloading state, with its bytes still arriving, is reported as onWaiting.
 */
object DownloadState {
    const val STATE_QUEUED = Download.STATE_QUEUED
    const val STATE_PAUSED = Download.STATE_STOPPED
    const val STATE_WAITING = Download.STATE_DOWNLOADING
    const val STATE_COMPLETED = Download.STATE_COMPLETED
    const val STATE_FAILED = Download.STATE_FAILED
    const val STATE_REMOVED = Download.STATE_REMOVING
    const val STATE_CANCELED = Download.STATE_RESTARTING
    const val STATE_DOWNLOADING = 10
}
