/*
 * Builds a ResponseCallback from two lambdas. onError reorders its arguments into errorCode,
 * errorMsg, throwable, and crossinline lets both lambdas be captured inside the object.
 */
package tws.iflytek.support.ktx

import app.net.ResponseCallback

internal inline fun <T> resultCallback(
    crossinline onFailure: (errorCode: String, errorMsg: String, throwable: Throwable?) -> Unit,
    crossinline onSuccess: (data: T) -> Unit
) = object : ResponseCallback<T> {
    override fun onResult(t: T) = onSuccess(t)
    override fun onError(
        throwable: Throwable?, errorCode: String, errorMsg: String
    ) = onFailure(errorCode, errorMsg, throwable)
}
