/*
 * Bridges download callbacks for one URL into coroutine continuations: an error for targetUrl
 * resumes errorContinuation with an ApiResult error carrying the exception, a resume event resumes
 * successContinuation with an ApiResult success, and either path then unregisters the listener
 * under key.
 */
package tws.iflytek.support.ktx

import com.garritia.base.ApiResult
import com.garritia.simple_player.offline.DownloadHelper
import com.garritia.simple_player.offline.DownloadListenerAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Resumes the matching continuation once the download of targetUrl ends, then unregisters itself.
private class DownloadResumeListener(
	private val targetUrl: String,
	private val key: String,
	private val successContinuation: CancellableContinuation<Any?>,
	private val errorContinuation: CancellableContinuation<Any?>
) : DownloadListenerAdapter() {
	override fun onError(url: String, exception: Exception?) {
		super.onError(url, exception)
		// Callbacks arrive for every download the helper tracks, so events for other URLs are
		// ignored here.
		if (targetUrl == url) {
			errorContinuation.resume(ApiResult.error("", "", exception))
			DownloadHelper.removeDownloadListener(key)
		}
	}

	override fun onProgressUpdated(url: String, progress: Float) {
		super.onProgressUpdated(url, progress)
		if (targetUrl == url) {

		}
	}

	override fun onResumed(url: String) {
		super.onResumed(url)
		if (targetUrl == url) {
			successContinuation.resume(ApiResult.success(Any()))
			DownloadHelper.removeDownloadListener(key)
		}
	}
}
