/*
 * Turns a single RxJava request for the client configuration into a suspending Kotlin call.
 * fetchConfig builds a JSON body and a timestamp, subscribes on the IO scheduler, and resumes the
 * coroutine either with the response or with an IllegalStateException. fetchPurchaseUrl then reads
 * the purchase URL from that response and rejects a null or blank value.
 */
package tws.iflytek.data.config

import app.device2.DeviceInfo
import app.net.HttpServiceFactoryLongTimeout
import app.net.ResponseCallback
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import tws.iflytek.headset.utils.DateUtil
import tws.retrofit.bean.requestbody.NomalRequestBody
import tws.retrofit.bean.responsebody.ClientConfigResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The client configuration that the app server hands out (getClientConfig). The translation
 * stick's intro page reads its purchase page from it.
 */
object ClientConfigManager {

    /**
     * Returns the purchase page of the translation stick. Throws when the request fails or the
     * configuration names no page.
     */
    suspend fun fetchPurchaseUrl(): String {
        val url = fetchConfig().purchaseUrl
        // isNullOrBlank rejects null, empty and whitespace-only values, so a caller gets either a
        // non-blank string or an exception.
        if (url.isNullOrBlank()) {
            throw IllegalStateException("client config has no purchase url")
        }
        return url
    }

    /**
     * The coroutine stays suspended until one of the callbacks below resumes it.
     */
    private suspend fun fetchConfig(): ClientConfigResponse = suspendCancellableCoroutine { continuation ->
        val json = NomalRequestBody.builder().build().getRequestJson(0)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The timestamp is the current time formatted as year through seconds with no separators.
        val time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss")
        HttpServiceFactoryLongTimeout.getInstance()
            .getClientConfig(body, time, DeviceInfo.getInstance().clientType)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseCallback<ClientConfigResponse> {
                override fun onSubscribe(d: Disposable) {
                    // Cancelling the waiting coroutine disposes the Rx subscription, which ties
                    // the request's lifetime to the caller's.
                    continuation.invokeOnCancellation { d.dispose() }
                }

                override fun onSuccess(data: ClientConfigResponse?) {
                    // A null body is turned into an exception, so the suspension ends on every
                    // answer.
                    if (data != null) {
                        continuation.resume(data)
                    } else {
                        continuation.resumeWithException(IllegalStateException("empty client config"))
                    }
                }

                override fun onFailure(e: Throwable?, errorCode: String, errorMsg: String) {
                    // The message carries the error code and text. The throwable, which may be
                    // null, becomes the cause.
                    continuation.resumeWithException(IllegalStateException("client config failed: $errorCode $errorMsg", e))
                }
            })
    }
}
