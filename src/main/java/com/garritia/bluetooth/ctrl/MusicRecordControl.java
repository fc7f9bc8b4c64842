/*
 * Runs music recording on the connected headset through an AudioGaiaHandler, and turns that
 * handler's asynchronous replies into MusicCtrlListener events. Each public method encodes a
 * NormalAttrBean holding 1 or 2 and sends it as command 1 (register or unregister) or command 3
 * (start or stop). The replies arrive in the anonymous AudioListener built in the constructor,
 * which decodes their attribute payloads with AttrGroup. The isRestartRecord flag links
 * reRegisterRecordMusic to onSettingData, so the settings reply that follows a re-register is
 * dropped. setListener must be called before registerRecordMusic if the listener is also to reach
 * CommunicationControl on BUDS devices.
 */
package com.garritia.bluetooth.ctrl;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.AttrGroup;
import com.garritia.bluetooth.bean.MusicTitleBean;
import com.garritia.bluetooth.bean.NomalBean;
import com.garritia.bluetooth.bean.NormalAttrBean;
import com.garritia.bluetooth.bean.NumberBean;
import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.MusicCtrlListener;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.enums.CommandMask;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.bean.AudioDataBean;

import gaia.AudioGaiaHandler;
import log.AppLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des: 录制音乐控制器
 */
@Keep
public class MusicRecordControl extends BaseTwsController {

    private static final String TAG = "MusicRecordControl";

    /**
     * Created once in initDialog. Every send method uses it, so it is never null after
     * construction.
     */
    private AudioGaiaHandler dordezaGaiaManager;

    /**
     * May be null. Every callback checks it first, so events that arrive while it is unset are
     * logged and then dropped.
     */
    private MusicCtrlListener mListener;

    /**
     * Set by reRegisterRecordMusic and cleared by the next onSettingData, which then returns early
     * without notifying the listener.
     */
    private boolean isRestartRecord;



    public MusicRecordControl(@Transport int controlType) {
        initDialog(controlType);
    }

    /**
     * Builds the callback object and wraps it in a handler for the given transport. It then
     * registers that handler with the base controller under CommandMask.MusicControl, which is the
     * route for both outgoing commands and incoming replies.
     */
    private void initDialog(@Transport int controlType) {

        AudioGaiaHandler.AudioListener audioListener = new AudioGaiaHandler.AudioListener() {
            @Override
            public void onPlaybackStarted(String address, int status) {
                AppLogger.logVerbose(TAG, "音视频录音开始：" + (status == 0 ? "成功" : "失败 - " + status));
                if (mListener != null){
                    mListener.onRecordMusicStart(address, status);
                }
            }

            @Override
            public void onPlaybackStopped(String address, int status) {
                AppLogger.logVerbose(TAG, "音视频录音开始停止：" + (status == 0 ? "成功" : "失败 - " + status));
                if (mListener != null){
                    mListener.onRecordMusicStop(address, status);
                }
            }

            @Override
            public void onSettingData(String address,int status, byte[] data) {
                AppLogger.logVerbose(TAG, "发送监听音乐播放：" + (status == 0 ? "成功" : "失败 - " + status)+" - " + (data != null ? HexHelper.bytes2hex03(data) : "null"));

                // This skip has to run before any decoding, so the reply to a re-register never
                // produces a register or unregister event.
                if (isRestartRecord){
                    AppLogger.logVerbose(TAG,"重新录音，不做后续处理");
                    isRestartRecord = false;
                    return;
                }


                //LHDC播放异常
                if (6 == status
                        && data != null) {
                    // This special case runs only when status is 6 and there is a payload. If the
                    // payload decodes to a NomalBean with attribute -1, the listener gets a
                    // register event with code 100999 and the general decoding below is skipped.
                    // Otherwise the same data is decoded again below.
                    Map<Integer, Class> map = new HashMap<>();
                    map.put(-1, NomalBean.class);
                    List<AttrBean> errors = AttrGroup.getInstance().decode(map, data);
                    if (null != errors && errors.size() > 0) {
                        for (AttrBean attr : errors) {
                            if (attr instanceof NomalBean && -1 == attr.getAttr()){
                                AppLogger.logVerbose(TAG,"LHDC音乐播放注册失败");
                                if (mListener != null){
                                    mListener.onMusicRecordRegister(address, status, 100999);
                                }
                                return;
                            }
                        }
                    }
                }



                // The general branch runs for any status. Attributes 1 and 2 decode as NomalBean,
                // and attribute 3 decodes as RecordErrorBean.
                if (data != null) {

                    RecordErrorBean errorBean = null;
                    boolean hasGranted = false;
                    Map<Integer, Class> map = new HashMap<>();
                    map.put(1, NomalBean.class);
                    map.put(2, NomalBean.class);
                    map.put(3, RecordErrorBean.class);
                    List<AttrBean> errors = AttrGroup.getInstance().decode(map, data);
                    if (null != errors && errors.size() > 0) {
                        // hasGranted is overwritten on each non-error attribute, so the last one
                        // wins. For example, a payload of [attr 2, attr 1] gives true, and [attr
                        // 1, attr 2] gives false.
                        for (AttrBean attr : errors) {
                            if (attr instanceof RecordErrorBean) {
                                errorBean = (RecordErrorBean) attr;
                            } else {
                                if (1 == attr.getAttr()){
                                    hasGranted = true;
                                }else {
                                    hasGranted = false;
                                }
                            }
                        }
                        if (mListener != null){
                            // An unregister event is sent only when the last attribute is not 1
                            // and no error bean is present. For example, [attr 2] gives
                            // unregister. [attr 1] gives register with code 0, and [attr 2, error
                            // with num 5] gives register with code 5.
                            if (!hasGranted && null == errorBean){
                                mListener.onMusicRecordUnregister(address,status);
                            }else {
                                mListener.onMusicRecordRegister(address,status, null != errorBean? errorBean.getNum() : 0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onStatusChanged(String address,int status, byte[] data) {
                // Only the last byte of the payload is read as the stop reason, and it is used
                // only for logging. The listener gets the same onRecordMusicStop call as a normal
                // stop.
                byte[] select = Arrays.copyOfRange(data, data.length - 1, data.length);
                if (select[0] == 1) AppLogger.logVerbose(TAG, "电话导致停止录音");
                else if (select[0] == 2) AppLogger.logVerbose(TAG, "语音拨号暂停");
                else if (select[0] == 3) AppLogger.logVerbose(TAG, "siri暂停音乐停止");
                else if (select[0] == 4) AppLogger.logVerbose(TAG, "音乐app暂停");
                else if (select[0] == 5) AppLogger.logVerbose(TAG, "未知原因");
                else AppLogger.logVerbose(TAG, "未知原因2");
                if (mListener != null) mListener.onRecordMusicStop(address,status);
            }

            @Override
            public void onChannelSetting(String address,int status, byte[] data) {
                AppLogger.logVerbose(TAG, "上报  音乐状态");
                // The last byte holds the state. A value of 1 reports playing, 2 reports stopped,
                // and any other value produces no callback.
                byte[] select = Arrays.copyOfRange(data, data.length - 1, data.length);

                if (null != select &&select.length >= 1) {
                    if (select[0] == 1) {
                        AppLogger.logVerbose(TAG, "音乐开始播放");
                        if (mListener != null) mListener.onMusicStateChange(address, true);
                    } else if (select[0] == 2) {
                        AppLogger.logVerbose(TAG, "音乐停止播放");
                        if (mListener != null) mListener.onMusicStateChange(address, false);
                    }
                }

            }

            @Override
            public void onFeatureData(String address, byte[] data) {

                Map<Integer, Class> map = new HashMap<>();
                map.put(1, NumberBean.class);
                map.put(2, MusicTitleBean.class);
                // Attribute 1 decodes as NumberBean and attribute 2 as MusicTitleBean. If several
                // titles appear, the last one is kept. The title is logged even when absent, but
                // it is forwarded only when it is present and non-empty.
                List<AttrBean> errors = AttrGroup.getInstance().decode(map, data);
                if (null != errors && errors.size() > 0) {
                    MusicTitleBean musicTitleBean =  null;
                    for (AttrBean attr : errors) {
                        if (attr instanceof MusicTitleBean) {
                            musicTitleBean = (MusicTitleBean) attr;
                        }
                    }
                    AppLogger.logError(TAG,"上报音乐标题: "+( null != musicTitleBean ? musicTitleBean.getTitle() : " null"));

                    if (mListener != null && musicTitleBean != null && !TextUtils.isEmpty(musicTitleBean.getTitle())){
                        mListener.onRecordMusicTitle(address,musicTitleBean.getTitle());
                    }
                }
            }

            @Override
            public void onAudioData(String address, int channel, final byte[] data) {
                // Each caption audio packet is wrapped with its channel, which the decoder reads.
                // The packet is dropped when no listener is set.
                AudioDataBean audio = AudioDataBean.builder()
                        .channel(channel)
                        .data(data)
                        .build();

                if (mListener != null){
                    mListener.onCaptionRecordData(address,audio);
                }

            }
        };
        dordezaGaiaManager = new AudioGaiaHandler(audioListener, controlType);
        registerGaiaManager(CommandMask.MusicControl, dordezaGaiaManager);
    }

    /**
     * Reuses the normal register command, and the flag ensures its settings reply is consumed
     * silently.
     */
    public void reRegisterRecordMusic() {
        AppLogger.logError(TAG,"---- 重新开始监听音乐-----");
        isRestartRecord = true;
        registerRecordMusic();
    }

    /**
     * 注册监听
     */
    public void registerRecordMusic() {

        // Command 1 carries attribute 1 to register here. unregisterRecordMusic sends the same
        // command with attribute 2.
        NormalAttrBean bean = new NormalAttrBean(1, null);
        dordezaGaiaManager.sendCommand(1, bean.encode());

        DeviceProxy proxy = DeviceManager.getInstance().getDevice();
        // This step passes the listener that is current now. A later setListener call does not
        // update the CommunicationControl copy until the next register.
        if (null != proxy && proxy.get().getDeviceType() == DeviceType.BUDS) {

            CommunicationControl ctrl = ControllerManager.getInstance().getCommunication();
            if (null != ctrl) {
                ctrl.setMusicListener(mListener);
            }
        }
    }

    /**
     * 开始录音
     */
    public void startRecordMusic() {
        AppLogger.logVerbose(TAG, "开始字幕录音");
        NormalAttrBean bean = new NormalAttrBean(1, null);
        // Start and stop share command 3 and differ only in the attribute: 1 starts and 2 stops.
        dordezaGaiaManager.sendCommand(3, bean.encode());
    }

    public void stopRecordMusic() {
        AppLogger.logDebug(TAG,"stopRecordMusic");
        NormalAttrBean bean = new NormalAttrBean(2, null);
        dordezaGaiaManager.sendCommand(3, bean.encode());
    }

    /**
     * 注销监听
     */
    public void unregisterRecordMusic() {
        NormalAttrBean bean = new NormalAttrBean(2, null);
        dordezaGaiaManager.sendCommand(1, bean.encode());

        // The CommunicationControl listener is cleared whatever the device type, even though
        // registration set it only for BUDS.
        CommunicationControl communication = ControllerManager.getInstance().getCommunication();
        if(communication != null){
            communication.setMusicListener(null);
        }
    }

    public void setListener(MusicCtrlListener listener) {
        mListener = listener;
    }

}
