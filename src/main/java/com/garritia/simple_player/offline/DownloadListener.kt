package com.garritia.simple_player.offline

/**
 * onStateChanged has an empty default, so implementers need only onProgress.
 */
interface DownloadListener {

    /**
     * 下载状态回调
     * 当下载状态发生变化时调用。
     *
     * @param state 下载状态 ([DownloadState])
     * @param e 异常信息
     */
    fun onStateChanged(url: String, state: Int, e: Exception?) {

    }

    /**
     * 下载进度回调
     * 当下载进度更新时调用。
     *
     * @param percent 下载进度百分比
     */
    fun onProgress(url: String, percent: Float)
}
