package com.garritia.base

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

open class BaseViewModel : ViewModel() {
    @JvmField
    protected val TAG: String = this::class.java.simpleName
    /**
     * Chooses between setValue and postValue by whether the caller is on the main looper's thread.
     */
    open fun <T> setValueSafely(liveData: MutableLiveData<T>, value: T) {
        if (isMainThread()) {
            liveData.setValue(value)
        } else {
            liveData.postValue(value)
        }
    }

    fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }
}
