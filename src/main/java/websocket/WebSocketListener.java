package websocket;

import okhttp3.Response;

import okio.ByteString;

/**
 * WebSocket监听器
 */
public interface WebSocketListener {

    /**
     * 接收到消息
     * @param message message
     */
    void handleMessage(String message);
    /**
     * 接收到消息
     * @param bytes bytes
     */
    default void handleMessage(ByteString bytes) { }

    /**
     * 标识：WebSocket连接成功
     * @param state new state
     */
    void handleState(boolean state);

    /**
     * 异常：WebSocket断开连接和数据异常返回
     * @param error return error
     */
    void handleError(Throwable error, Response response);

    /**
     * Like the ByteString overload, this is optional and does nothing by default.
     */
    default void handleClosing(){}
}
