package com.garritia.bluetooth.translator.transform.impl;

import com.garritia.bluetooth.enums.DataType;

/**
 * Queue of send sessions. Work happens on the current bean, and removing it by session id advances
 * the queue.
 */
public abstract class SendDataCache {
    public abstract SendDataBean getCurrentBean();

    public abstract void appendData(int sessionId, byte[] data, boolean isEnd);

    /**
     * 追加发送的数据
     *
     * @param beginTip  构建数据前的指令内容
     * @param endTip    构建数据后的指令内容
     * @param type      数据类型
     * @return sessionId
     */
    public abstract int addSendData(byte[] beginTip, byte[] endTip, DataType type, byte[] headerBytes);

    public abstract void removeSendData(int session);

    public abstract void clear();

}
