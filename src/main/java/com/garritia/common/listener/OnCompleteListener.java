/*
 * Callback that receives one result value of type T.
 */
package com.garritia.common.listener;

import androidx.annotation.Keep;

@Keep
public interface OnCompleteListener<T> {

    void onResult(T data);
}
