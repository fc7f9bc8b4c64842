/*
 * Drives the face-to-face recording mode through an AudioStatusHandler registered under the
 * Face2Face command mask. Audio frames and button clicks go to the single listener set by
 * setListener, while enter and exit results go to every listener held by ListenerRegistry through
 * the base class callback helper. enterRecordNotHfp and exitRecordNotHfp register their listener
 * before sending the command, so the listener is in place before the matching result arrives.
 * Failure payloads are decoded with AttrGroup into a numeric reason.
 */
package com.garritia.bluetooth.ctrl;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.AttrGroup;
import com.garritia.bluetooth.bean.NormalAttrBean;
import com.garritia.bluetooth.bean.NumberBean;
import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.Face2FaceCtrlListener;
import com.garritia.bluetooth.enums.CommandMask;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.bean.AudioDataBean;

import gaia.AudioStatusHandler;
import log.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bluetooth2.ListenerRegistry;

@Keep
public class Face2FaceController extends BaseTwsController {

    private static final String TAG = "Face2FaceController";

    private Face2FaceCtrlListener mListener;

    private AudioStatusHandler translatorManager;

    /**
     * Assigned at field initialization, so it is ready when the constructor builds
     * translatorManager.
     */
    AudioStatusHandler.AudioCallback translatorGaiaManagerListener = new AudioStatusHandler.AudioCallback() {
        @Override
        public void onF2FData(String targetMac, int fromDevice, byte[] audioCodec) {
            // The device-reported source becomes the audio channel, and the bytes are forwarded
            // undecoded.
            AudioDataBean audioDataBean = AudioDataBean.builder()
                    .channel(fromDevice)
                    .data(audioCodec).build();
            if (mListener != null) {
                mListener.onF2FData(targetMac, audioDataBean);
            }
        }

        @Override
        public void onF2FClick(String targetMac, int deviceType, String sn) {
            // The sn is ignored, and deviceType 0 is logged as success.
            AppLogger.logDebug(TAG, "翻译按钮点击 " + (deviceType == 0 ? "成功" : "失败"));
            if (mListener != null) {
                mListener.onF2FClick(targetMac, deviceType);
            }
        }

        @Override
        public void onRecordEnterResult(String targetMac, int deviceType, String sn, byte[] errorCode) {
            AppLogger.logDebug(TAG, "进入面翻译模式 " + (deviceType == 0 ? "成功" : "失败") + "  data:" + HexHelper.encodeHexStr(errorCode));
            // A non-zero deviceType is a failure, and the optional error payload is decoded for a
            // reason code.
            if (deviceType != 0) {
                NumberBean errorBean = null;
                if (errorCode != null) {
                    Map<Integer, Class> attrParses = new HashMap<>();
                    attrParses.put(1, RecordErrorBean.class);
                    List<AttrBean> attrBeans = AttrGroup.getInstance().decode(attrParses, errorCode);

                    if (attrBeans != null && attrBeans.size() > 0) {
                        for (AttrBean bean : attrBeans) {
                            // Only RecordErrorBean instances are kept; if several appear, the last
                            // one wins.
                            if (bean instanceof RecordErrorBean) {
                                errorBean = (RecordErrorBean) bean;
                            }
                        }
                    }
                }
                // The reason is 0 when the payload is null, empty or has no error bean.
                onRecordEnterNotHfpCallback(targetMac, deviceType, errorBean != null ? errorBean.getNum() : 0);
            } else {
                // On success, both the error and the reason are reported as 0.
                onRecordEnterNotHfpCallback(targetMac, 0, 0);
            }
        }

        @Override
        public void onRecordExitResult(String targetMac, int deviceType, String sn) {
            AppLogger.logDebug(TAG, "退出面翻译模式 " + (deviceType == 0 ? "成功" : "失败"));
            // Unlike entry, exit results carry no reason code, only the deviceType.
            onRecordExitNotHfpCallback(targetMac, deviceType);
        }
    };


    public Face2FaceController(@Transport int connType) {
        initDialog(connType);
    }

    private void initDialog(@Transport int connType) {
        translatorManager = new AudioStatusHandler(translatorGaiaManagerListener, connType);
        registerGaiaManager(CommandMask.Face2Face, translatorManager);
    }

    /**
     * 进入面翻译模式
     */
    public void enterRecordNotHfp(Face2FaceCtrlListener listener) {
        // The listener is stored under a fixed key before command 11 is sent, so the enter result
        // fans out to it.
        ListenerRegistry.addFace2FaceListener("enterRecordNotHfp",listener);
        AppLogger.logDebug(TAG, "进入面翻模式");
        translatorManager.sendCommand(11);
    }

    /**
     * 退出面翻译模式
     */
    public void exitRecordNotHfp(Face2FaceCtrlListener listener) {
        ListenerRegistry.addFace2FaceListener("exitRecordNotHfp",listener);
        AppLogger.logDebug(TAG, "退出面翻模式");
        // Command 12 ends the mode; the result comes back through onRecordExitResult.
        translatorManager.sendCommand(12);
    }

    public void translatorVad(boolean open) {
        AppLogger.logDebug(TAG, "面翻译模式耳机端录音，触发vad: " + open);
        // Open sends 1 and closed sends 2, not 0.
        NormalAttrBean properties = new NormalAttrBean(1,
                new byte[]{(byte) (open ? 1 : 2)});
        translatorManager.sendCommandWithData(15, properties.encode());
    }

    public void setListener(Face2FaceCtrlListener listener) {
        mListener = listener;
    }

    /**
     * Dispatches to all listeners in the ListenerRegistry map, not to mListener.
     */
    private void callback(ListenerFilter<Face2FaceCtrlListener> filter) {
        Map<String, Face2FaceCtrlListener> list = ListenerRegistry.getFace2FaceListeners();
        callback(list,filter);
    }

    /**
     * 手机进入面翻译模式回调
     */
    private void onRecordEnterNotHfpCallback(String targetMac,int errno,int reason) {
        callback(listener -> listener.onRecordEnterNotHfp(targetMac,errno,reason));
    }

    /**
     * 手机退出面翻译模式回调
     */
    private void onRecordExitNotHfpCallback(String targetMac,int errno) {
        callback(listener->listener.onRecordExitNotHfp(targetMac,errno));
    }



}
