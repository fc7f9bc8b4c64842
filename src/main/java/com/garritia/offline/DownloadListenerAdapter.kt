package com.garritia.offline

open class DownloadListenerAdapter : DownloadListener {
    final override fun onProgress(taskId: String, progress: Float) = updateProgress(taskId, progress)
    /**
     * Maps state codes 1 started, 2 completed, 3 paused and 4 error, and ignores other codes.
     * Subclasses override the hooks below.
     */
    final override fun onStateChanged(taskId: String, state: Int, e: Exception?) = when (state) {
        1 -> onStarted(taskId)
        2 -> onCompleted(taskId)
        3 -> onPaused(taskId)
        4 -> onError(taskId, e)
        else -> {}
    }

    open fun updateProgress(taskId: String, progress: Float) {}
    open fun onStarted(taskId: String) {}
    open fun onCompleted(taskId: String) {}
    open fun onPaused(taskId: String) {}
    open fun onError(taskId: String, e: Exception?) {}
}
