/*
 * Keeps outgoing sessions as a first-in, first-out list whose head is the session being sent.
 * addSendData creates a bean with the next id, starting at 1000. appendData routes bytes to the
 * bean with a matching id. removeSendData drops a bean so that the next one becomes current. A
 * single shared instance is built in the static initializer.
 */
package com.garritia.bluetooth.translator.transform.impl;

import com.garritia.bluetooth.enums.DataType;

import java.util.LinkedList;
import java.util.List;

import log.AppLogger;

public class ListSendDataCache extends SendDataCache {
    //待发送的数据集合（正在发送的在第一个）
    public List<SendDataBean> sendBeans = new LinkedList<>();

    /**
     * This counter only ever grows; clear does not reset it, so ids keep rising across cleared
     * queues.
     */
    public Integer nextSessionId = 1000;

    public final SendDataBean findBean(int sessionId) {
        for (SendDataBean bean : sendBeans) {
            if (bean.getSessionId() == sessionId) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void removeSendData(int session) {
        // Removing inside the for-each is only sound because the method returns straight after,
        // before the iterator advances again.
        for (SendDataBean bean : sendBeans) {
            if (bean.getSessionId() == session) {
                sendBeans.remove(bean);
                return;
            }
        }
    }

    public static ListSendDataCache instance;

    static {
        instance = new ListSendDataCache();
    }

    public static ListSendDataCache getInstance() {
        return instance;
    }

    @Override
    public void appendData(int sessionId, byte[] data, boolean isEnd) {
        SendDataBean bean = findBean(sessionId);
        // Bytes for an unknown or already removed session are dropped with only a log line.
        if (null == bean) {
            AppLogger.logInfo("Version2SendDataCache", "null == bean");
            return;
        }
        bean.addData(data, isEnd);
    }


    @Override
    public int addSendData(byte[] beginTip, byte[] endTip, DataType type, byte[] headerBytes) {
        SendDataBean sendDataBean = SendDataBean.create(beginTip, endTip, type, nextSessionId, headerBytes);
        sendBeans.add(sendDataBean);
        nextSessionId++;
        return sendDataBean.getSessionId();
    }

    @Override
    public void clear() {
        sendBeans.clear();
    }

    @Override
    public SendDataBean getCurrentBean() {
        // The head is always the oldest session still queued.
        if (sendBeans.size() > 0) {
            return sendBeans.get(0);
        }
        return null;
    }


}
