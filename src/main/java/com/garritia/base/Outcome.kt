/*
 * A result that either carries data or is Empty; value returns the data, or null for Empty.
 */
package com.garritia.base

sealed interface Outcome<out T> {
    data class Success<out T>(val data: T) : Outcome<T> {
    }

    object Empty : Outcome<Nothing> {
    }

    companion object {
        @JvmStatic
        val empty get() = Empty
        @JvmStatic
        fun <T> success(data: T): Success<T> = Success(data)
    }

    val value get() = if (this is Success<T>) data else null
}
