package com.garritia.common.listener;

import androidx.annotation.Keep;

/**
 * Adds an error path, while onResult remains the result callback.
 */
@Keep
public interface OnResultListener<T> extends OnCompleteListener<T> {

    /**
     * 错误回调
     *
     * @param msg  错误信息
     * @param code 错误码
     */
    void onError(String msg, String code);
}
