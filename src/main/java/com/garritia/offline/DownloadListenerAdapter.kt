package com.garritia.offline

import com.garritia.simple_player.offline.DownloadListener

open class DownloadListenerAdapter : DownloadListener {
    final override fun onProgress(taskId: String, progress: Float) = updateProgress(taskId, progress)
    /**
     * Maps the offline task states 1 queued, 2 running, 3 succeeded and 4 failed, and ignores
     * other codes.
     * Subclasses override the hooks below.
     */
    final override fun onStateChanged(taskId: String, state: Int, e: Exception?) = when (state) {
        1 -> onStarted(taskId)
        2 -> onWaiting(taskId)
        3 -> onComplete(taskId)
        4 -> onError(taskId, e)
        else -> {}
    }

    open fun updateProgress(taskId: String, progress: Float) {}
    open fun onStarted(taskId: String) {}
    open fun onWaiting(taskId: String) {}
    open fun onComplete(taskId: String) {}
    open fun onError(taskId: String, e: Exception?) {}
}
