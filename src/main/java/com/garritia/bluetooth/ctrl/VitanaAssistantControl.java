/*
 * Controls the earbud assistant over a GAIA channel registered under the VITANA mask. Outgoing
 * calls either encode a one-byte attribute with NormalAttrBean or send a bare command, both
 * through the AiGaiaManager2 built in the constructor. Device events arrive in the inner
 * AiGaiaListener. A wakeup runs the optional Runnable before the assistant listener, and recorded
 * audio is wrapped per packet in an AudioDataBean. Failed record starts and interrupts are decoded
 * from attribute data into beans before the single listener is told.
 */
package com.garritia.bluetooth.ctrl;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.AttrGroup;
import com.garritia.bluetooth.bean.NormalAttrBean;
import com.garritia.bluetooth.bean.NumberBean;
import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.AssistantCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyAssistantCtrlListener;
import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.bluetooth.enums.CommandMask;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.bean.AudioDataBean;

import gaia.AiGaiaManager2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.AppLogger;

/**
 * 说明：耳机助手控制
 */
@Keep
public class VitanaAssistantControl extends BaseTwsController {

    private static final String TAG = "VitanaAssistantControl";

    /**
     * Ids for playTone, which casts them to a byte, so only their low eight bits reach the device.
     */
    public static final int TONE_ID_WAKEUP_SUCCESS = 1;
    public static final int TONE_ID_WAKEUP_EXIT = 2;

    /**
     * 播放
     */
    public static final int OP_ID_PLAY_MUSIC = 1;
    /**
    * 暂停
    */
    public static final int OP_ID_PAUSE_MUSIC = 2;
    /**
     * 上一首
     */
    public static final int OP_ID_PREV_MUSIC = 3;
    /**
     * 下一首
     */
    public static final int OP_ID_NEXT_MUSIC = 4;
    /**
     * 加音量
     */
    public static final int OP_ID_INCREASE_VOLUME = 5;
    /**
     * 降音量
     */
    public static final int OP_ID_DECREASE_VOLUME = 6;
    /**
     * 请求助手
     */
    public static final int OP_ID_START_RECORD = 7;

    /**
     * Reasons matched against the number onRecordInterrupt receives; 0, sent when nothing could be
     * decoded, matches none of them.
     */
    public static final int INTERRUPT_REASON_RECORD_START = 1;
    public static final int INTERRUPT_REASON_CALL = 2;
    public static final int INTERRUPT_REASON_RECORD_DOWNLOAD = 3;

    /**
     * Single listener, replaced by setListener; every callback checks it for null, so events that
     * arrive before one is set are dropped.
     */
    private AssistantCtrlListener mListener;

    private AiGaiaManager2 aiGaiaManager;

    /**
     * Optional hook, run on wakeup before mListener so it sees the event first.
     */
    private Runnable wakeupListener = null;

    public VitanaAssistantControl(@Transport int transport) {
        // The listener field initializer has already run here, so the manager receives a non-null
        // listener.
        initGaiaManager(transport);
    }

    private AiGaiaManager2.AiGaiaListener listener = new AiGaiaManager2.AiGaiaListener() {

        /**
         * 唤醒
         */
        @Override
        public void notifyWakeup(String address, byte[] bytes) {
            AppLogger.logVerbose(TAG, "onWeakUp");
            if (wakeupListener != null) {
                wakeupListener.run();
            }
            if (mListener != null) {
                mListener.onWakeup(address);
            }
        }

        /**
         * 录音原始数据
         */
        @SuppressLint("CheckResult")
        @Override
        public void notifyRecordData(String address, int seq, byte[] data) {
            // The bean is built for every packet, even when no listener is set. It is the assistant's
            // microphone audio, the channel the decoder takes it on.
            AudioDataBean bean = AudioDataBean.builder().seq(seq).data(data).channel(AudioChannel.Mic.getVal()).build();
            if (mListener != null) {
                mListener.onRecordData(address, bean);
            }
        }

        /**
         * 录音开始
         */
        @Override
        public void notifyRecordStart(String address, int status, String msg, byte[] data) {
            AppLogger.logVerbose(TAG, "notifyRecordStart  status:" + status + "  -  " + (data != null ? HexHelper.bytes2hex03(data) : "null"));
            // On failure, any data is decoded with attribute type 0x03 mapped to RecordErrorBean
            // and the first decoded bean is passed on; with no data or an empty decode the
            // listener gets null.
            if (status != 0) {
                RecordErrorBean errorBean = null;
                if (data != null) {
                    Map<Integer, Class> typeClazz = new HashMap<>();
                    typeClazz.put(0x03, RecordErrorBean.class);
                    List<AttrBean> attrBeans = AttrGroup.getInstance().decode(typeClazz, data);
                    if (attrBeans != null && attrBeans.size() > 0) {
                        errorBean = (RecordErrorBean) attrBeans.get(0);
                    }
                }
                AppLogger.logVerbose(TAG, "\u5f55\u97f3\u5f00\u542f\u5931\u8d25,\u56de\u8c03\u5931\u8d25");
                if (mListener != null) {
                    mListener.onRecordStart(address, status, errorBean);
                }
            } else {
                // A successful start always reports a null error bean.
                if (mListener != null) {
                    mListener.onRecordStart(address, status, null);
                }
            }
        }

        /**
         * 录音中断
         */
        @Override
        public void notifyRecordInterrupt(String address, byte[] data) {
            AppLogger.logVerbose(TAG, "notifyRecordInterrupt");
            NumberBean numberBean = null;
            // Here type 0x01 maps to RecordErrorBean, read through its NumberBean view; missing
            // data or an empty decode gives the listener 0.
            if (data != null) {
                Map<Integer, Class> typeClazz = new HashMap<>();
                typeClazz.put(0x01, RecordErrorBean.class);
                List<AttrBean> attrBeans = AttrGroup.getInstance().decode(typeClazz, data);
                if (attrBeans != null && attrBeans.size() > 0) {
                    numberBean = (RecordErrorBean) attrBeans.get(0);
                }
            }
            if (mListener != null) {
                mListener.onRecordInterrupt(address, numberBean != null ? numberBean.getNum() : 0);
            }
        }

        /**
         * 录音结束
         */
        @Override
        public void notifyRecordStop(String address, int status, String msg) {
            AppLogger.logVerbose(TAG, "notifyRecordStop  status:" + status + "  info:" + msg);
            // status and msg are only logged; the listener hears of the stop whatever the status.
            if (mListener != null) {
                mListener.onRecordStop(address);
            }
        }
    };

    private void initGaiaManager(@Transport int transport) {
        aiGaiaManager = new AiGaiaManager2(listener, transport);
        registerGaiaManager(CommandMask.VITANA, aiGaiaManager);
    }

    /**
     * 操作耳机
     */
    public void opHeadset(int opId) {
        AppLogger.logVerbose(TAG, "\u64cd\u4f5c\u8033\u673a: " + opId);
        // The op id becomes a one-byte attribute of type 0x01 sent with command 0x51, so
        // OP_ID_START_RECORD (7) travels as the byte 0x07 and ids above 255 keep only their low
        // byte.
        NormalAttrBean playBean = new NormalAttrBean(0x01, new byte[]{(byte) opId});
        aiGaiaManager.sendCommandData(0x51, playBean.encode());
    }

    /**
     * 播放小万提示音
     */
    public void playTone(int toneId) {
        AppLogger.logVerbose(TAG, "\u64ad\u653e\u5c0f\u4e07\u63d0\u793a\u97f3: " + toneId);
        NormalAttrBean playBean = new NormalAttrBean(0x01, new byte[]{(byte) toneId});
        // Same encoding as opHeadset, sent with command 0x50.
        aiGaiaManager.sendCommandData(0x50, playBean.encode());
    }

    public void startRecord() {
        AppLogger.logVerbose(TAG,  "\u5f00\u59cb\u8033\u673a\u52a9\u624b\u5f55\u97f3");
        // The attribute carries no value; the outcome comes back in notifyRecordStart, while
        // stopRecord sends a bare command answered in notifyRecordStop.
        NormalAttrBean playBean = new NormalAttrBean(0x01, null);
        aiGaiaManager.sendCommandData(0x46, playBean.encode());
    }

    public void stopRecord() {
        AppLogger.logVerbose(TAG,  "\u7ed3\u675f\u8033\u673a\u52a9\u624b\u5f55\u97f3");
        aiGaiaManager.sendCommand(0x47);
    }

    /**
     * 唤醒回调
     */
    public void wakeupCallback() {
        AppLogger.logVerbose(TAG, "\u8033\u673a\u5524\u9192\u56de\u8c03");
        // A bare command with no payload; nothing here waits for or routes a reply.
        aiGaiaManager.sendCommand(2);
    }

    public void setListener(EmptyAssistantCtrlListener listener) {
        // Replaces any earlier listener; passing null silences every assistant callback.
        this.mListener = listener;
    }

    public void setWakeupListener(Runnable wakeupListener) {
        // Replaces the previous hook; null turns it off.
        this.wakeupListener = wakeupListener;
    }

}
