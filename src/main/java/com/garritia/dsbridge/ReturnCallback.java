/*
 * Generic one-method callback that hands a result of type T back to the dispatching side.
 */
package com.garritia.dsbridge;

/**
 * 接收到js或Java派发的通知，方法返回后给分发方的回调接口
 */
public interface ReturnCallback<T> {
    void accept(T output);
}
