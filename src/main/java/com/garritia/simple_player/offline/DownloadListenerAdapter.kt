/*
 * Lets a subclass override only the download events it cares about. The two DownloadListener
 * callbacks are final here and are turned into one empty hook per state. onStateChanged picks the
 * hook from the state constant, and onProgress forwards to onProgressUpdated.
 */
package com.garritia.simple_player.offline

open class DownloadListenerAdapter : DownloadListener {
    open fun onQueued(url: String) {}

    open fun onProgressUpdated(url: String, progress: Float) {}

    open fun onPaused(url: String) {}

    open fun onResumed(url: String) {}

    open fun onCancelled(url: String) {}

    open fun onRemoved(url: String) {}

    open fun onWaiting(url: String) {}

    open fun onCompleted(url: String) {}

    open fun onError(url: String, exception: Exception?) {}


    final override fun onProgress(url: String, percent: Float) {
        onProgressUpdated(url, percent)
    }

    /**
     * A state value that matches none of the listed constants is silently ignored. Only
     * STATE_FAILED passes the exception on, to onError.
     */
    final override fun onStateChanged(url: String, state: Int, e: Exception?) {
        when (state) {
            DownloadState.STATE_QUEUED -> onQueued(url)
            DownloadState.STATE_PAUSED -> onPaused(url)
            DownloadState.STATE_COMPLETED -> onCompleted(url)
            // Every STATE_DOWNLOADING report arrives as onResumed, because there is no separate
            // start hook.
            DownloadState.STATE_DOWNLOADING -> onResumed(url)
            DownloadState.STATE_FAILED -> onError(url, e)
            DownloadState.STATE_CANCELED -> onCancelled(url)
            DownloadState.STATE_WAITING -> onWaiting(url)
            DownloadState.STATE_REMOVED -> onRemoved(url)
        }
    }
}
