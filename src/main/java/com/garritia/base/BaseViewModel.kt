package com.garritia.base

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.x_2

open class BaseViewModel : ViewModel() {
    @JvmField
    protected val TAG: String = this::class.java.simpleName
    /**
     * Chooses between p and m by whether the caller is on the main looper's thread.
     */
    open fun <T> setValueSafely(liveData: x_2<T>, value: T) {
        if (isMainThread()) {
            liveData.p(value)
        } else {
            liveData.m(value)
        }
    }

    fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }
}
