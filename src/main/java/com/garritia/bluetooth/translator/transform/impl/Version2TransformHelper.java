/*
 * Concrete, single-instance helper. init installs the shared ReceiveAudioCache and
 * ListSendDataCache. prepareSendDataToDevice opens a session and returns its id.
 * sendBatchDataToDevice hands every packet to the OnDataListener's onData. parseConfirm decodes a
 * device ack, resends the frames it marks lost, removes the bean once it is finished, cancels the
 * first-packet timer and calls sendNext. In this way each ack either refills the current bean's
 * window, moves on to the next queued session, or reports onFinish.
 */
package com.garritia.bluetooth.translator.transform.impl;

import android.util.Log;

import androidx.annotation.Keep;

import com.garritia.bluetooth.enums.DataType;
import com.garritia.bluetooth.translator.TranslatorHelper;
import com.garritia.bluetooth.translator.Version2AckCodec;
import com.garritia.bluetooth.translator.transform.ITransformHelper;
import com.garritia.bluetooth.translator.transform.ReceiveAudioCallback;

import java.util.List;

import log.AppLogger;
import com.garritia.bluetooth.utils.HexHelper;

@Keep
public class Version2TransformHelper extends ITransformHelper {
    private static final String TAG = "Version2TransLog";
    private static Version2TransformHelper instance = new Version2TransformHelper();

    private Version2TransformHelper() {
    }

    public static Version2TransformHelper getInstance() {
        return instance;
    }

    @Override
    public void init(ReceiveAudioCallback receiveAudioCallback, int audioPackSize) {
        super.init(receiveAudioCallback, audioPackSize);
        // Both caches are process-wide singletons, so a second init only resets the unit size on
        // the same instances.
        this.receiveAudioCache = ReceiveAudioCache.getInstance();
        this.receiveAudioCache.setAudioUnitSize(audioPackSize);
        this.sendDataCache = ListSendDataCache.getInstance();
    }

    @Override
    public int prepareSendDataToDevice(DataType type, byte[] headerBytes) {
        // This must precede sendDataToDevice for the returned id, because appendData drops bytes
        // for unknown sessions; ids run 1000, 1001, and so on.
        return sendDataCache.addSendData(null, null, type, headerBytes);
    }

    @Override
    public void focusStopSend() {
        // After clearing, getCurrentBean returns null, so a later parseConfirm returns early and
        // the next sendNext reports onFinish.
        AppLogger.logDebug(TAG, "强制停止发送:" + Log.getStackTraceString(new Throwable()));
        if (null != sendDataCache) {
            sendDataCache.clear();
        }
    }


    @Override
    public void clear() {
    }


    /**
     * 解析设备端回复的确认信息
     */
    @Override
    public void parseConfirm(byte[] data) {
        AppLogger.logDebug(TAG, "[数据组成] 收到ack包");
        Version2AckCodec.AckNode ackNode = Version2AckCodec.parseAckFrame(data);

        //noinspection DataFlowIssue
        SendDataBean nowSendBean = sendDataCache.getCurrentBean();
        // An ack can arrive after the queue was cleared or emptied; it is ignored here.
        if (nowSendBean == null) {
            AppLogger.logWarn(TAG, "其他操作，终止了当前的操作");
            return;
        }
        List<byte[]> datas = nowSendBean.getLostPackets(ackNode);
        if (null != datas && datas.size() > 0) {
            AppLogger.logError(TAG, "[数据组成] ----------- 丢包数量：" + datas.size());
            for (byte[] resetData : datas) {
                AppLogger.logError(TAG, "[数据组成] ----------- 重新发送:" + nowSendBean.getDataType().toString() + "   ---  " + HexHelper.encodeHexStr(resetData));
                sendBatchDataToDevice(resetData, "重新发送:" + nowSendBean.getDataType().toString());
            }
        }
        // This check runs after resending, so a bean is removed only when its last frames are
        // framed and fully acknowledged; sendNext then moves to the next bean.
        if (nowSendBean.isFinished()) {
            sendDataCache.removeSendData(nowSendBean.getSessionId());
        }
        // Only an ack for the current session stops the timer and advances sending; a mismatched
        // ack leaves the timer running.
        if (null != datas) {
            // The session's packets are acknowledged: the first-packet timer stops waiting.
            cancelTimer();
            sendNext();
        } else {
            //"当前的ack 和 正在处理的不同 不需要管"
            AppLogger.logInfo(TAG, "当前的ack  和正在处理的不同 不需要管");
        }
    }

    @Override
    public void sendBatchDataToDevice(byte[] data, String string) {
        // With no listener set, packets are discarded and no frame reaches the device, yet they
        // stay recorded as sent.
        TranslatorHelper.OnDataListener callback = TranslatorHelper.getInstance().getOnDataListener();
        if (callback != null) {
            callback.onData(data);
        }
    }

}
