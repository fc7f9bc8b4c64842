/*
 * Drives outgoing data: sendDataToDevice appends bytes to the shared SendDataCache and, when that
 * session's bean is at the head of the queue, calls sendNext. sendNext drains the head bean's
 * buildPackets in window-sized batches and hands each packet to sendBatchDataToDevice. A
 * first-packet ack timer, started when a batch begins with a 0x00 byte, re-enters parseConfirm on
 * each expiry and finally reports onTimeOut. sendDataCache stays null until a subclass's init
 * assigns it, so init must run before any send call. getInstance always returns the
 * Version2TransformHelper singleton.
 */
package com.garritia.bluetooth.translator.transform;

import androidx.annotation.Keep;

import com.garritia.bluetooth.enums.DataType;
import com.garritia.bluetooth.translator.SessionState;
import com.garritia.bluetooth.translator.TranslatorHelper;
import com.garritia.bluetooth.translator.config.BleConstant;
import com.garritia.bluetooth.translator.transform.impl.SendDataBean;
import com.garritia.bluetooth.translator.transform.impl.SendDataCache;
import com.garritia.bluetooth.translator.transform.impl.Version2TransformHelper;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.List;

import log.AppLogger;
import transfer.TransformUnitInfo;
import util.AdapterItem;
import com.garritia.bluetooth.utils.HexHelper;

@Keep
public abstract class ITransformHelper {

    private static final String TAG = "ITransformHelper";

    protected ReceiveAudioCallback receiveAudioCallback;
    protected AudioCacheBase receiveAudioCache = null;
    protected SendDataCache sendDataCache = null;

    public ReceiveAudioCallback getReceiveAudioCallback() {
        return null;
    }

    public void init(ReceiveAudioCallback receiveAudioCallback, int audioPackSize) {
        AppLogger.logInfo(TAG, "[ITransformHelper] init ");
        // The second argument is 82 with the default MAX_LENGTH; TransformUnitInfo is where
        // buildPackets later reads FrameDataSize and FrameHeaderSize.
        TransformUnitInfo.setUnitInfo(audioPackSize, BleConstant.MAX_LENGTH + 2);
    }

    /**
     * 准备发送的数据添加至列表
     */
    public abstract int prepareSendDataToDevice(DataType type, byte[] headerBytes);

    public void sendDataEnd(int sessionId) {
        // Dropping the bean discards its buffered bytes and its unacknowledged frames.
        sendDataCache.removeSendData(sessionId);
    }

    public abstract void focusStopSend();

    public abstract void clear();

    /**
     * 发送数据到设备
     */
    public void sendDataToDevice(int sessionId, byte[] data, boolean isEnd, DataType dataType) {
        SessionState.getInstance().setStatus(1);
        AppLogger.logInfo(TAG, "发送session[" + sessionId + "], <" + DataType.getType(dataType) + "> 数据长度:" + data.length + ", 结束标识:" + isEnd);
        // 追加数据
        sendDataCache.appendData(sessionId, data, isEnd);

        // 获取当前NowSendBean
        SendDataBean nowSendBean = sendDataCache.getCurrentBean();
        if (null == nowSendBean) {
            AppLogger.logInfo(TAG, "[ITransformHelper] sendDataToDevice null == nowSendBean");
            return;
        }
        AppLogger.logInfo(TAG, "发送session[" + sessionId + "]， nowSendBean session:" + nowSendBean.getSessionId());
        // Only the head bean is drained; bytes for a queued session just accumulate until its bean
        // reaches the head and sendNext runs from an ack.
        if (sessionId == nowSendBean.getSessionId()) {
            sendNext();
        }
    }

    //第一包ack超时定时器
    private AdapterItem firstAckTimer;

    //第一包ack信息未收到，最大重新发送次数
    private int maxFirstAckTimeOutSize;

    /**
     * 准备发送下一组数据
     * 如果要修改数据传输的逻辑 可以重写该方法
     * 重写这个方法记得加定时器超时机制
     */
    public void sendNext() {
        // Runs both after new data arrives and after every matching ack from parseConfirm, so each
        // call tops the window back up.
        AppLogger.logDebug(TAG, "sendNext thread:" + Thread.currentThread().getName());
        // 获取当前NowSendBean
        SendDataBean nowSendBean = sendDataCache.getCurrentBean();
        // An empty queue means every session has been removed, which is the only point where
        // onFinish is raised.
        if (null == nowSendBean) {
            AppLogger.logInfo(TAG, "[ITransformHelper] send finish");
            // 所有数据发送完毕
            TranslatorHelper.OnDataListener callback = TranslatorHelper.getInstance().getOnDataListener();
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // The loop repeats until buildPackets returns nothing, which happens once the bean's
        // window of unacknowledged frames is full or too few bytes are buffered for a frame.
        List<byte[]> datas;

        // 构建数据
        do {
            // 构建数据
            datas = nowSendBean.buildPackets();

            //第一包数据 需要开启倒计时定时器
            if (datas.size() > 0) {
                AppLogger.logDebug(TAG, "准备发送的 包的大小  size: " + datas.size() + " start:" + HexHelper.encodeHexStr(datas.get(0)).substring(0, 2) + ", end :" + HexHelper.encodeHexStr(datas.get(datas.size() - 1)).substring(0, 2));
                // The session id is the first hex digit of the second byte, so it ranges over
                // 0–15; for example, a second byte of 0x3A gives 3.
                if (HexHelper.encodeHexStr(datas.get(0)).substring(0, 2).equals("00")) {
                    int sessionId = Integer.parseInt(HexHelper.encodeHexStr(datas.get(0)).substring(2, 3), 16);
                    AppLogger.logInfo(TAG, "当前正在发送的数据 session id:" + sessionId);

                    SessionState.getInstance().setSessionId(sessionId);

                    // Each batch that starts a session resets the retry count to 1 and replaces
                    // any running timer, so a fresh set of retries begins.
                    maxFirstAckTimeOutSize = 1;
                    cancelTimer();
                    startTimer();
                }
            }

            for (byte[] data : datas) {

                // 发送数据
                sendBatchDataToDevice(data, nowSendBean.getDataType().toString());
            }
            //循环发送数据，直至发送完该bean所有数据
        } while (datas.size() > 0);
    }

    /**
     * 重新创建一个第一包定时器 重新发送第一包
     */
    private void startTimer() {
        // Each expiry passes a fixed frame to parseConfirm, so the current bean's ack handling
        // runs again without a device reply; with the defaults and no reset in between, onTimeOut
        // fires on the fourth expiry, about 8000 ms after the timer first started.
        AppLogger.logVerbose(TAG, "创建 第一包ack 定时器 maxFirstAckTimeOutSize：" + maxFirstAckTimeOutSize);
        firstAckTimer = new AdapterItem();
        // The count starts at 1. Each expiry while it is at most MAX_FIRST_PACKAGE_TIME_OUT_SIZE
        // rearms and bumps it; the expiry after that fails the check and calls onTimeOut.
        firstAckTimer.start(BleConstant.FIRST_PACKAGE_TIME_OUT, timeout -> {
            AppLogger.logVerbose(TAG, "第一包超时 超时时间：" + BleConstant.FIRST_PACKAGE_TIME_OUT);

            AppLogger.logVerbose(TAG, "prepare 重新发送第一组包");
            ITransformHelper.getInstance().parseConfirm(HexHelper.hexStringToByte("800004009ba80000"));

            if (maxFirstAckTimeOutSize <= BleConstant.MAX_FIRST_PACKAGE_TIME_OUT_SIZE) {
                startTimer();
                maxFirstAckTimeOutSize++;
            } else {
                AppLogger.logVerbose(TAG, maxFirstAckTimeOutSize + "次全部超时");

                TranslatorHelper.OnDataListener callback = TranslatorHelper.getInstance().getOnDataListener();
                if (callback != null) {
                    callback.onTimeOut();
                }
            }
        });
    }

    /**
     * 取消第一包超时定时器
     */
    public void cancelTimer() {

        // The null check lets this run when no timer exists, and clearing the field lets
        // startTimer install a new one.
        if (firstAckTimer != null) {
            AppLogger.logVerbose(TAG, "取消 第一包超时定时器");
            firstAckTimer.cancel();
            firstAckTimer = null;
        }
    }

    /**
     * 解析设备端回复的确认信息
     */
    public abstract void parseConfirm(byte[] data);

    public abstract void sendBatchDataToDevice(byte[] data, String string);

    /**
     * The timer callback goes through here, so it always reaches the Version2 implementation of
     * parseConfirm.
     */
    public static ITransformHelper getInstance() {

        //Version2是从0-255 单个包长度80字节
        return Version2TransformHelper.getInstance();
    }
}
