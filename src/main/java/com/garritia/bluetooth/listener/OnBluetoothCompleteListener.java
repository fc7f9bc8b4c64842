package com.garritia.bluetooth.listener;

import androidx.annotation.Keep;

@Keep
public interface OnBluetoothCompleteListener<T> {

    /**
     * 蓝牙回调
     *
     * @param cmdMask 功能常量
     * @param data    返回数据
     */
    void onResult(String cmdMask, T data);
}
