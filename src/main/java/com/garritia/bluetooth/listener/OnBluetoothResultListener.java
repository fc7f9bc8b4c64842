package com.garritia.bluetooth.listener;

import androidx.annotation.Keep;

/**
 * 基于结果监听上层的 监听，对数据的 请求的 结果进行坚挺
 */
@Keep
public interface OnBluetoothResultListener<T> extends OnBluetoothCompleteListener<T> {
    /**
     * RPC 远程命令异常
     *
     * @param cmdMask   产生异常原因 模块消息
     * @param errorCode 错误码
     * @param message   错误说明
     */
    void onError(String cmdMask, String errorCode, String message);
}
