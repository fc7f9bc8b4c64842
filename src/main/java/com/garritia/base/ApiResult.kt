/*
 * Wraps a call result as either Success, holding data plus its creation time in milliseconds, or
 * Error, holding a code, message and optional cause.
 */
package com.garritia.base

sealed class ApiResult<out T> {
    data class Success<T>(val data: T, val timestamp: Long = System.currentTimeMillis()) : ApiResult<T>()

    data class Error(
        val errorCode: String,
        val message: String,
        val throwable: Throwable? = null
    ) : ApiResult<Nothing>()

    companion object {
        fun <T> success(data: T): ApiResult<T> = Success(data)
        fun error(errorCode: String, message: String, throwable: Throwable?): ApiResult<Nothing> =
            Error(errorCode, message, throwable)
    }
}
