/*
 * Controls microphone recording on the headset through an AiGaiaManager registered under
 * CommandMask.AI, and forwards its callbacks to a NormalRecordCtrlListener. startRecord and
 * stopRecord pick their command by whether the current device reports isBES(). That branch is
 * far-field recording with commands 70 and 71; otherwise it is near-field recording with commands
 * 6 and 7. Start results arrive through onBeginRecord or onFarRecordStart, which decode an
 * optional RecordErrorBean. Audio arrives through onMicRecordData or onRecordData, and both reach
 * the listener's onMicRecordData. reStartRecord sets isRestartRecord so that the next
 * onFarRecordStart is swallowed.
 */
package com.garritia.bluetooth.ctrl;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.AttrGroup;
import com.garritia.bluetooth.bean.NomalBean;
import com.garritia.bluetooth.bean.NormalAttrBean;
import com.garritia.bluetooth.bean.NumberBean;
import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.bluetooth.bean.VoiceAssistantActiveAttrBean;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.NormalRecordCtrlListener;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.enums.CommandMask;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.bean.AudioDataBean;

import gaia.AiGaiaManager;
import log.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des: 录音控制器
 */
@Keep
public class NomalRecordControl extends BaseTwsController {

    private static final String TAG = "NomalRecordControl";
    /**
     * Created once in initGaiaManager and used by all command-sending methods.
     */
    private AiGaiaManager aiGaiaManager;

    /**
     * May be null. Callbacks check it before forwarding, so events that arrive while it is unset
     * are dropped.
     */
    private NormalRecordCtrlListener mListener;

    //重新录音标识
    private boolean isRestartRecord;

    public NomalRecordControl(@Transport int controlType) {
        initGaiaManager(controlType);
    }

    /**
     * Wraps the callbacks in an AiGaiaManager for the given transport. It registers that manager
     * with the base controller under CommandMask.AI, the route for both commands and replies.
     */
    private void initGaiaManager(@Transport int controlType) {
        AiGaiaManager.AiListener aiListener = new AiGaiaManager.AiListener() {
            /**
             * mic 录音的数据回调
             */
            @SuppressLint("CheckResult")
            @Override
            public void onMicRecordData(String address, int status, byte[] data) {
                // This packet carries the status value, not a channel. onRecordData builds the
                // same kind of bean with a channel, and both go to the same listener method.
                AudioDataBean audio = AudioDataBean.builder()
                        .status(status)
                        .data(data)
                        .build();

                if (mListener != null)
                    mListener.onMicRecordData(address, audio);


            }

            @Override
            public void onTwsWeakUp(String address, byte[] data) {
                AppLogger.logVerbose(TAG,"onTwsWeakUp");
                //唤醒 结果返回
                Map<Integer, Class> map = new HashMap<>();
                map.put(1, NomalBean.class);
                map.put(2, VoiceAssistantActiveAttrBean.class);
                // Attribute 1 decodes as NomalBean and attribute 2 as
                // VoiceAssistantActiveAttrBean. Only the first assistant bean's type is logged,
                // and nothing is forwarded to the listener.
                List<AttrBean> errors = AttrGroup.getInstance().decode(map, data);
                VoiceAssistantActiveAttrBean numberBean = null;
                for (AttrBean attr : errors) {
                    if (attr instanceof VoiceAssistantActiveAttrBean) {
                        numberBean = (VoiceAssistantActiveAttrBean) attr;
                        break;
                    }
                }
                if (null != numberBean){
                    AppLogger.logVerbose(TAG, "唤醒类型 :" + numberBean.getType().getDetail());
                }
            }

            /**
             * 开始录音通知
             */
            @Override
            public void onBeginRecord(String address, int status, String info, byte[] data) {

                AppLogger.logVerbose(TAG, "onBeginRecord" + "  status:" + status + "  info:" + info);

                RecordErrorBean errorBean = null;
                // On a non-zero status, the payload's attribute 3 is decoded and its first element
                // is passed as the error. With no payload, or an empty decode, the error passed is
                // null. A zero status always passes null.
                if (0 != status) {
                    if (data != null) {
                        Map<Integer, Class> map = new HashMap<>();
                        map.put(3, RecordErrorBean.class);
                        List<AttrBean> errors = AttrGroup.getInstance().decode(map, data);

                        if (null != errors && errors.size() > 0) {
                            errorBean = (RecordErrorBean) errors.get(0);
                        }
                    }
                    if (mListener != null) {
                        mListener.onMicRecordStart(address, status, errorBean);
                    }
                } else {
                    if (mListener != null){
                        mListener.onMicRecordStart(address, status, null);
                    }
                }
            }

            /**
             * 录音结束通知
             */
            @Override
            public void onEndRecord(String address, int status, String info) {
                // Only logged. No listener event comes from this callback.
                AppLogger.logVerbose(TAG, "onEndRecord" + "  status:" + status + "  info:" + info);
            }

            /**
             * 录音数据返回
             */
            @Override
            public void onRecordData(String address, int channel, byte[] data) {
                AudioDataBean audio = AudioDataBean.builder()
                        .channel(channel)
                        .data(data)
                        .build();

                if (mListener != null)
                    mListener.onMicRecordData(address, audio);
            }

            /**
             * 远场开始录音
             */
            @Override
            public void onFarRecordStart(String address, int status, String info, byte[] data) {
                AppLogger.logVerbose(TAG, "notifyFarRecordStart " + " status:" + status + "  -  " + (data != null ? HexHelper.bytes2hex03(data) : "null"));
                //远场录音返回结果

                if (isRestartRecord){
                    AppLogger.logVerbose(TAG,"重新开始撰写， 不处理后续逻辑");
                    isRestartRecord = false;
                    return;
                }
                if (0 != status) {

                    RecordErrorBean bean = null;
                    if (data != null) {
                        Map<Integer, Class> map = new HashMap<>();
                        map.put(3, RecordErrorBean.class);
                        List<AttrBean> errors = AttrGroup.getInstance().decode(map, data);

                        if (null != errors && errors.size() > 0) {
                            // The first decoded element is cast directly, which relies on the map
                            // holding only the RecordErrorBean entry for attribute 3.
                            bean = (RecordErrorBean) errors.get(0);
                        }
                    }

                    AppLogger.logVerbose(TAG, "录音开启失败,回调失败");
                    if (mListener != null)
                        mListener.onMicRecordStart(address, status, bean);
                } else {
                    if (mListener != null)
                        mListener.onMicRecordStart(address, status, null);
                }
            }

            /**
             * 远场录音停止通知
             */
            @Override
            public void onFarRecordStop(String address, int status, String info) {
                // Only logged. The stop is not reported to the listener.
                AppLogger.logVerbose(TAG, "notifyFarRecordStop" + "  status:" + status + "  info:" + info);

            }

            /**
             * 远场录音 music 状态
             */
            @Override
            public void onFarRecordMusicState(String address, byte[] data) {
                AppLogger.logVerbose(TAG, "notifyFarRecordMusicState：" + (data != null ? HexHelper.bytes2hex03(data) : "null"));
                Map<Integer, Class> map = new HashMap<>();
                map.put(1, NumberBean.class);
                List<AttrBean> errors = AttrGroup.getInstance().decode(map, data);
                if (null != errors && errors.size() > 0) {
                    // Only the first decoded NumberBean is used. The log treats 1 as playback
                    // started and every other value as stopped, and the raw number is forwarded
                    // unchanged.
                    NumberBean numberBean = (NumberBean) errors.get(0);
                    if (numberBean.getNum() == 1)
                        AppLogger.logVerbose(TAG, " mic 录音中，多媒体开始播放");
                    else
                        AppLogger.logVerbose(TAG, " mic 录音中，多媒体结束播放");

                    if (mListener != null) mListener.onMicRecordMusicState(address, numberBean.getNum());
                }
            }

            @Override
            public void onFocusStopRecord(String address, int status, String info) {
                AppLogger.logVerbose(TAG, "onFocusStopRecord" + "  status:" + status + "  info:" + info);
                // A device-initiated stop is reported through its own listener method, separate
                // from any start result.
                if (mListener != null)
                    mListener.onMicRecordForceStop(address);
            }
        };

        aiGaiaManager = new AiGaiaManager(aiListener, controlType);
        registerGaiaManager(CommandMask.AI, aiGaiaManager);
    }

    /**
     * Sends the same command as the BES branch of startRecord, whatever the device type. Setting
     * the flag makes the next onFarRecordStart reply be ignored.
     */
    public void reStartRecord() {

        AppLogger.logError(TAG,"-----重新开始录音------");
        isRestartRecord = true;
        NormalAttrBean NormalAttrBean = new NormalAttrBean(1, null);
        aiGaiaManager.sendCommand(70, NormalAttrBean.encode());
    }

    public void setListener(NormalRecordCtrlListener listener) {
        AppLogger.logDebug(TAG,"setListener: listener = [" + listener + "]");
        mListener = listener;
    }

    /**
     * 开始录音
     *
     * @return 录音通道
     */
    public boolean startRecord() {
        // Without a device, nothing is sent and false is returned. A caller cannot tell this apart
        // from the non-BES branch, which also returns false.
        DeviceProxy proxy = DeviceManager.getInstance().getDevice();
        if (null == proxy) return false;

        boolean bes = proxy.get().isBES();
        if (bes) {
            AppLogger.logVerbose(TAG, "开始 pro SBC 远场 Tws耳机录音");
            //远场耳机录音
            NormalAttrBean NormalAttrBean = new NormalAttrBean(1, null);
            // The BES start sends command 70 with attribute 1, while the near-field start sends
            // command 6 with no payload. Start results come back through onFarRecordStart or
            // onBeginRecord respectively.
            aiGaiaManager.sendCommand(70, NormalAttrBean.encode());

        } else {
            AppLogger.logVerbose(TAG, "开始 近场 g722 Tws耳机录音");
            //近场耳机录音
            aiGaiaManager.sendSimpleCommand(6);
        }
        // The result reports which branch was taken, not a channel number. true means the BES
        // command was sent.
        return bes;
    }

    /**
     * 停止录音
     *
     * @return 录音通道
     */
    public boolean stopRecord() {

        // As in startRecord, a missing device returns false and sends nothing.
        DeviceProxy proxy = DeviceManager.getInstance().getDevice();
        if (null == proxy) return false;
        boolean bes = proxy.get().isBES();
        // The payloads are the reverse of startRecord's. The BES stop is a bare command 71, while
        // the near-field stop is command 7 with attribute 2.
        if (bes) {
            AppLogger.logVerbose(TAG, "结束 sbc 远场 Tws耳机录音");
            //远场录音
            aiGaiaManager.sendSimpleCommand(71);
        } else {
            AppLogger.logVerbose(TAG, "结束 g722 近场 Tws耳机录音");
            //近场录音
            NormalAttrBean stopBeans = new NormalAttrBean(2, null);
            aiGaiaManager.sendCommand(7, stopBeans.encode());
        }
        return bes;
    }


}
