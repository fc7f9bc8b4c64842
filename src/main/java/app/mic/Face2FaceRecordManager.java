/*
 * Chooses the primary and secondary devices for face-to-face translation and runs a non-HFP
 * recording session whose frames flow through a pipe chain. filterDevice reports a DevicePair
 * through a callback, or null when no headset is present, and for PRO2 and PRO3 models it first
 * asks the headset for its version. enterNotHfpRecord and enterNotHfpRecordWithListener build a
 * chain once the controller reports status 0. Frames from onF2FData then go to the chain's first
 * filter until stopNotHfpRecord or exitNotHfpRecord releases it. Clicks are forwarded to the one
 * listener set by setCtrlListener.
 */
package app.mic;

import com.garritia.audio.pipe.impl.G722ToPcmPipeImpl;
import com.garritia.audio.pipe.impl.OutputAudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveG722AudioPipeImpl;
import com.garritia.audio.pipe.impl.SpeedPipeImpl;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.Face2FaceController;
import com.garritia.bluetooth.ctrl.callback.Face2FaceCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyFace2FaceCtrlListener;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.common.bean.SpeedBean;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.headset.record.ftfdevice.DeviceItem;
import tws.iflytek.headset.record.ftfdevice.DevicePair;
import tws.iflytek.headset.record.ftfdevice.F2fDeviceType;
import tws.iflytek.headset.utils.HeadsetManager;

import audio.AudioRecordManager;
import log.AppLogger;
import pipeline.PipeManager;
import settings.SettingsCache;

public class Face2FaceRecordManager {

    private static Face2FaceRecordManager instance;



    private final Face2FaceController face2FaceController;
    private PipeManager pipeManager;
    /**
     * One listener, replaced by setCtrlListener. While it is null, clicks are dropped.
     */
    private Face2FaceCtrlListener ctrlListener;
    /**
     * Set only when an enter callback reports status 0, and cleared by both exit paths.
     */
    private boolean recording = false;

    public Face2FaceRecordManager() {
        face2FaceController = ControllerManager.getInstance().getFace2Face();
        face2FaceController.setListener(new EmptyFace2FaceCtrlListener(){
            @Override
            public boolean onF2FData(String targetMac, AudioDataBean bean) {
                // Frames that arrive before a successful enter or after a release are dropped.
                if(pipeManager != null){
                    pipeManager.getFirstFilter().onNext(bean);
                }
                return false;
            }


            @Override
            public void onF2FClick(String targetMac, int status) {
                if(ctrlListener != null){
                    ctrlListener.onF2FClick(targetMac, status);
                }
            }
        });
    }

    public static synchronized Face2FaceRecordManager getInstance() {
        if (null == instance) {
            instance = new Face2FaceRecordManager();
        }
        return instance;
    }

    /**
     * Receives null when no headset is present.
     */
    public interface DeviceResultCallback {
        void onDeviceResult(DevicePair devicePair);
    }

    public void filterDevice(DeviceResultCallback deviceResultCallback) {
        HeadsetManager headsetManager = HeadsetManager.getInstance();
        HeadsetEntity deviceSource = headsetManager.getHeadset();



        if (deviceSource != null) {
            HeadsetEntity entity = FreeTalkieConnectionManager.getInstance().getHeadsetEntity();

            DeviceItem secondary;
            // The secondary is the phone when there is no free-talkie entity; otherwise it is a
            // FREE_TALK item wrapping that entity.
            if (entity == null) {
                secondary = new DeviceItem(F2fDeviceType.PHONE);

            } else {
                secondary = new DeviceItem(F2fDeviceType.FREE_TALK, entity);

            }

            AppLogger.logDebug("Face2FaceRecordManager", "\u9762\u7ffb\u8bbe\u5907\u5206\u914d secondary=" + secondary.getType());

            // For models other than PRO2 and PRO3, the callback runs synchronously with a plain
            // half-duplex primary.
            DeviceType deviceType = headsetManager.getDeviceTypeByMac(deviceSource.getMac());
            // 需要查询版本号
            if (deviceType == DeviceType.PRO3 || deviceType == DeviceType.PRO2) {
                // 查询耳机版本
                headsetManager.requestVersion(version -> dispatchDevice(deviceType, deviceSource, deviceResultCallback, secondary, version));
            } else {
                DeviceItem primary = new DeviceItem(F2fDeviceType.HALF_DUPLEX_EAR, deviceSource);
                deviceResultCallback.onDeviceResult(new DevicePair(primary, secondary));
            }



        } else {
            AppLogger.logError("Face2FaceRecordManager", "filterDevice: CurrentHeadset is null");
            deviceResultCallback.onDeviceResult(null);
        }
    }




    private static void dispatchDevice(DeviceType deviceType, HeadsetEntity deviceSource, DeviceResultCallback deviceResultCallback, DeviceItem secondary, String version) {
        DeviceItem primary;

        if (HexHelper.compareVersion(version, deviceType == DeviceType.PRO3 ? "5.1.0.27" : "5.0.6.0") >= 0) {
            boolean autoSwitch = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_F2F_VPU_EARBUDS_AUTO_RECORD", true);
            if (autoSwitch) {
                primary = new DeviceItem(F2fDeviceType.FULL_DUPLEX_EAR, deviceSource, true);
            } else {
                primary = new DeviceItem(F2fDeviceType.HALF_DUPLEX_EAR, deviceSource, true);
            }
        } else {
            primary = new DeviceItem(F2fDeviceType.HALF_DUPLEX_EAR, deviceSource);
        }

        deviceResultCallback.onDeviceResult(new DevicePair(primary, secondary));
    }

    /**
     * Public, and releases any previous chain first. Unlike the other managers, it builds a new
     * output pipe on each call.
     */
    public void initPipeManager() {
        releasePipeManager();
        pipeManager = new PipeManager();
        pipeManager.register(new SaveG722AudioPipeImpl());
        pipeManager.register(new G722ToPcmPipeImpl());
        pipeManager.register(new OutputAudioPipeImpl(new OutputAudioPipeImpl.OnAudioOutputListener() {
            @Override
            public void onAudioOutput(int channel, byte[] dataBuffer) {
                AudioRecordManager.getInstance().submit(channel, dataBuffer);
            }
        }));
        // The speed callback does nothing, so speed from this chain is discarded.
        pipeManager.register(new SpeedPipeImpl(Face2FaceRecordManager::ignoreSpeedData));
        pipeManager.getFirstFilter().process(null);
    }

    /**
     * The exit is sent only while recording and with a null listener. The flag and the chain are
     * cleared in every case.
     */
    public void stopNotHfpRecord() {

        if (recording) {
            face2FaceController.exitRecordNotHfp(null);
        }

        recording = false;

        releasePipeManager();

    }

    private void releasePipeManager() {
        if (pipeManager != null) {
            pipeManager.getFirstFilter().onComplete();
            pipeManager = null;
        }

    }

    /**
     * Does nothing unless recording. The flag is cleared and the chain released right after the
     * request, not in the exit callback. The wrapper returns false when the caller passed null.
     */
    public void exitNotHfpRecord(Face2FaceCtrlListener face2FaceCtrlListener) {

        if (recording) {
            face2FaceController.exitRecordNotHfp(new EmptyFace2FaceCtrlListener() {
                @Override
                public boolean onRecordExitNotHfp(String targetMac, int status) {
                    return face2FaceCtrlListener != null && face2FaceCtrlListener.onRecordExitNotHfp(targetMac, status);
                }
            });

            recording = false;

            releasePipeManager();
        }
    }


    private static void ignoreSpeedData(int channel, SpeedBean.Speed speedInfo) {
    }


    public void setTranslatorVad(boolean vadOn) {
        face2FaceController.translatorVad(vadOn);
    }

    public void enterNotHfpRecord() {

        // The callback returns true for any status, while the chain is built only on status 0. A
        // failed enter leaves recording unchanged.
        face2FaceController.enterRecordNotHfp(new EmptyFace2FaceCtrlListener() {
            @Override
            public boolean onRecordEnterNotHfp(String targetMac, int status, int errorCode) {
                if (status == 0) {
                    recording = true;
                    initPipeManager();
                }
                return true;
            }
        });


    }

    public void setCtrlListener(Face2FaceCtrlListener ctrlListener) {
        this.ctrlListener = ctrlListener;
    }


    public void enterNotHfpRecordWithListener(Face2FaceCtrlListener face2FaceCtrlListener) {
        face2FaceController.enterRecordNotHfp(new EmptyFace2FaceCtrlListener() {
            @Override
            public boolean onRecordEnterNotHfp(String targetMac, int status, int errorCode) {
                if (status == 0) {
                    recording = true;
                    initPipeManager();
                }
                // The chain is built before the caller is told, and the caller's answer is
                // returned, or false when no caller listener was given.
                return face2FaceCtrlListener != null && face2FaceCtrlListener.onRecordEnterNotHfp(targetMac, status, errorCode);
            }
        });
    }
}
