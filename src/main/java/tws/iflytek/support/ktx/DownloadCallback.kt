/*
 * Bridges download listener callbacks into a suspended coroutine: its continuation resumes with a
 * success result when a download resumes, or with an error result carrying the exception.
 */
package tws.iflytek.support.ktx

import com.garritia.base.ApiResult
import com.garritia.simple_player.offline.DownloadListenerAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 下载回调处理
 */
//专属的结果处理类
class DownloadCallback(private val continuation: CancellableContinuation<ApiResult<Any>>) :
    DownloadListenerAdapter() {

    override fun onResumed(url: String) {
        continuation.resume(
            ApiResult.success(Any())
        )
    }

    override fun onError(url: String, e: Exception?) {
        continuation.resume(
            ApiResult.error("", "", e)
        )
    }
}
