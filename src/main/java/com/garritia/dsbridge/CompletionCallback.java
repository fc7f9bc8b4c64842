package com.garritia.dsbridge;

/**
 * Implementations receive the output once the dispatched call has finished.
 */
public interface CompletionCallback<T> {
    /**
     * 接收到js或Java派发的通知，方法返回后给分发方的回调接口
     *
     * @param output 抛出运行结果
     */
    void accept(T output);
}
