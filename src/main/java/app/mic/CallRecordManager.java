/*
 * Routes headset call audio into a PipeManager chain that decodes G722 to 16 kHz PCM, submits it
 * to AudioRecordManager, reports speed and can save WAV files. The dialog listener keeps rateType
 * and the decoder's input format in step with the call's sample rate. A successful record-start
 * event with recordingCall false builds the chain. recordingCall marks a switch to 8k: switchTo8k
 * stops transfer, a zero stop status calls setAudio8k, a zero result restarts transfer, and the
 * next start event reports its status to resultListener. A nonzero status at any step, or the
 * dialog ending, ends the switch.
 */
package app.mic;

import android.Manifest;

import com.garritia.audio.pipe.impl.AudioConvertPipeImpl;
import com.garritia.audio.pipe.impl.G722ToPcmPipeImpl;
import com.garritia.audio.pipe.impl.OutputAudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveG722AudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveWavPipeImpl;
import com.garritia.audio.pipe.impl.SpeedPipeImpl;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.DialogSimpleRateBean.Type;
import com.garritia.bluetooth.ctrl.CommunicationControl;
import com.garritia.bluetooth.ctrl.callback.CommunicationCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyCommunicationCtrlListener;
import com.garritia.bluetooth.entity.DialogAttrEntity;
import com.garritia.bluetooth.entity.MouthDataEntity;
import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.common.bean.SpeedBean;
import com.garritia.common.listener.OnCompleteListener;

import java.util.HashMap;
import java.util.Map;

import app.dialog.EmptyDialogListener;
import app.call.HeadsetCallManager;
import audio.AudioRecordManager;
import headset.control.SpeedNotifier;
import log.AppLogger;
import pipeline.PipeManager;

import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.notification.HeadsetIflybudsWidget;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.permission.sdk23.util.PermissionUtils;

public class CallRecordManager {
    public static CallRecordManager instance;
    public CommunicationControl communication;
    public PipeManager pipeline;
    /**
     * One decoder instance is reused by every chain, so the dialog callbacks set the format on the
     * same object a running chain holds.
     */
    public final G722ToPcmPipeImpl decoder;
    public Type rateType = Type.SIMPLE_16K;
    public SaveWavPipeImpl wavSaver;
    public OnCompleteListener<Integer> resultListener;
    public boolean otherPhoneDialog = false;
    /**
     * Last nonzero duration seen by getSavedDuration, used when the saver is gone or reports 0.
     */
    public long lastDuration;

    /**
     * Keyed by name, so registering again under the same key replaces the earlier listener;
     * startRecord and startRecordOnResume both use the key "startRecord".
     */
    public Map<String, CommunicationCtrlListener> listeners = new HashMap<>();
    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls create only one.
     */
    public synchronized static CallRecordManager getInstance(){
        if (instance == null) {
            instance = new CallRecordManager();
        }
        return instance;
    }

    public CallRecordManager(){
        communication = ControllerManager.getInstance().getCommunication();
        communication.addListener("CallRecordManager", new EmptyCommunicationCtrlListener() {
            @Override
            public boolean onCallRecordData(String deviceId, AudioDataBean data) {
                if (pipeline != null) {
                    pipeline.getFirstFilter().onNext(data);
                }
                return false;
            }

            @Override
            public boolean onRecordCallStart(String deviceId, int status, int state) {
                // During an 8k switch this start event is the last step: its status goes to
                // resultListener, the switch ends and the event counts as handled. Otherwise a
                // zero status builds the pipeline and the event goes to registered listeners until
                // one returns true; HashMap iteration order is unspecified.
                if (recordingCall) {
                    if (resultListener != null) {
                        resultListener.onResult(status);
                    }
                    recordingCall = false;
                } else {
                    onStatusChanged(status);
                    for (Map.Entry<String, CommunicationCtrlListener> entry : listeners.entrySet()) {
                        if (entry.getValue().onRecordCallStart(deviceId, status, state)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public boolean onRecordCallStop(String deviceId, int status) {
                // Acts only during an 8k switch: status 0 moves on to setAudio8k, and any other
                // status ends the switch and is reported. Outside a switch the event is left
                // unhandled.
                if (recordingCall) {
                    if (status == 0) {
                        setAudio8k(true, null);
                    } else {
                        if (resultListener != null) {
                            resultListener.onResult(status);
                        }
                        recordingCall = false;
                    }
                    return true;
                }
                return false;
            }
        });
        HeadsetCallManager.getInstance().addDialogListener("CallRecordManager", new EmptyDialogListener() {
            @Override
            public void dialogInActive(String deviceId, String phoneNumber) {
            }

            @Override
            public void dialogAttr(String deviceId, DialogAttrEntity dialogAttr) {
                // Example: SIMPLE_8K sets the decoder to G722_8K in and PCM_16K out; any other
                // rate, including null, uses G722_16K in. Output is PCM_16K either way. A null
                // other-phone flag keeps the previous value.
                rateType = dialogAttr.getSimpleRate();
                Boolean isOtherPhoneDialog = dialogAttr.getIsOtherPhoneDialog();
                if (isOtherPhoneDialog != null) {
                    otherPhoneDialog = isOtherPhoneDialog.booleanValue();
                }
                if(rateType == Type.SIMPLE_8K){
                    decoder.setFormat(AudioConvertPipeImpl.DataType.G722_8K, AudioConvertPipeImpl.DataType.PCM_16K);
                } else {
                    decoder.setFormat(AudioConvertPipeImpl.DataType.G722_16K, AudioConvertPipeImpl.DataType.PCM_16K);
                }
            }

            @Override
            public void dialogActive(String deviceId, DialogAttrEntity dialogAttr) {
                // Internet-call mode is set only when phone-state permission is granted and the
                // call state is idle; without the permission the idle check is never made.
                if (PermissionUtils.hasBeenGranted(BaseApp.getAppContext(), Manifest.permission.READ_PHONE_STATE) && CallStateManager.getInstance().isIdle()) {
                    enableInternetCall();
                }
                rateType = dialogAttr.getSimpleRate();
                if(rateType == Type.SIMPLE_8K){
                    decoder.setFormat(AudioConvertPipeImpl.DataType.G722_8K, AudioConvertPipeImpl.DataType.PCM_16K);
                } else {
                    decoder.setFormat(AudioConvertPipeImpl.DataType.G722_16K, AudioConvertPipeImpl.DataType.PCM_16K);
                }
            }

            @Override
            public void dialogEnded(String deviceId) {
                // Ends any 8k switch in progress so later start or stop events take the normal
                // path.
                recordingCall = false;
            }
        });
        this.decoder = new G722ToPcmPipeImpl();
    }

    /**
     * Speaker-channel speed is added to RecordingManager only while a call record is active; the
     * speed of every channel is dispatched to SpeedNotifier regardless.
     */
    public static void onSpeedData(int audioType, SpeedBean.Speed speedData) {
        if (AudioChannel.Speaker.getVal() == audioType && HeadSetSpeechController.getInstance().hasCallRecord()) {
            RecordingManager.getInstance().addSpeed(speedData.getSecsArg());
        }
        SpeedNotifier.getInstance().dispatchSpeed(audioType, speedData);
    }

    /**
     * Any previous saver has its writers closed first. The new saver's writers start at once; it
     * joins the running chain here if one exists, otherwise initPipeline adds it to the next
     * chain.
     */
    public void setSaveWavFile(String localPcmFilePath, String remotePcmFilePath) {
        AppLogger.logError("CallRecordManager", "setSaveWavFile:" + localPcmFilePath + "  " + remotePcmFilePath);
        if (this.wavSaver != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("setSaveWavFile  old object is not null :");
            SaveWavPipeImpl saveWavPipeImpl = this.wavSaver;
            AppLogger.logError("CallRecordManager", sb.append(saveWavPipeImpl != null ? saveWavPipeImpl.getSummary() : "null").toString());
            wavSaver.closeWriters();
            this.wavSaver = null;

        }
        this.wavSaver = new SaveWavPipeImpl(localPcmFilePath, remotePcmFilePath, 16000);
        this.wavSaver.startWriters();
        if (pipeline != null) {
            AppLogger.logError("CallRecordManager", "setSaveWavFile 直接添加到 pipmanager");
            pipeline.register(wavSaver);

        }
    }


    /**
     * Starts transfer as a fresh session with resume false, then refreshes widgets and clears the
     * recorded call error.
     */
    public void startRecord(CommunicationCtrlListener mCommunicationCtrlListener) {
        listeners.put("startRecord", mCommunicationCtrlListener);
        startTransAudio2(false);
        HeadsetIflybudsWidget.refreshWidgets();
        RecordingManager.getInstance().resetCallError();
    }

    public void startRecordOnResume(CommunicationCtrlListener mCommunicationCtrlListener) {
        listeners.put("startRecord", mCommunicationCtrlListener);
        startTransAudio2(true);
    }
    /**
     * Besides releasing the chain, resetRecording clears otherPhoneDialog; speed totals in
     * RecordingManager are cleared last.
     */
    public void stopRecord() {
        communication.stopTransAudio(true, false);
        communication.cancelMute(null);
        resetRecording();
        HeadsetIflybudsWidget.refreshWidgets();
        RecordingManager.getInstance().clearSpeed();
    }

    public void enableInternetCall() {
        communication.setInternetCall();
    }

    public void startTransAudio2(boolean resume) {
        communication.startTransAudio(true, resume);
    }

    public void stopSending() {
        communication.stopSend();
    }
    public boolean recordingCall = false;
    /**
     * The listener is stored before the stop request so a status arriving from any step of the
     * switch can reach it.
     */
    public void switchTo8k(OnCompleteListener<Integer> listener) {
        AppLogger.logVerbose("CallRecordManager", "switch8k");
        resultListener = listener;
        recordingCall = true;
        communication.stopTransAudio(true, true);
    }

    /**
     * Example: if the saver reports 1200 and a later call finds no saver or a reading of 0, that
     * later call still returns 1200. After removeSaveWav resets the cache, 0 is returned until a
     * saver reports time.
     */
    public long getSavedDuration() {
        long duration = 0;
        if (wavSaver != null) {
            duration = wavSaver.getDuration();
        }
        if(duration == 0){
            duration = lastDuration;
        } else {
            lastDuration = duration;
        }
        return duration;
    }

    /**
     * Replaces any existing chain. Data flows in registration order: saved as G722, decoded with
     * the format picked from rateType, submitted to AudioRecordManager, passed to the speed stage
     * and, if a saver is set, written as WAV.
     */
    public void initPipeline() {
        AppLogger.logError("CallRecordManager", " pipeManager init：");
        releasePipeline();
        pipeline = new PipeManager();
        pipeline.register(new SaveG722AudioPipeImpl());
        decoder.setFormat(rateType == Type.SIMPLE_8K ?
                        AudioConvertPipeImpl.DataType.G722_8K : AudioConvertPipeImpl.DataType.G722_16K,
                AudioConvertPipeImpl.DataType.PCM_16K);
        pipeline.register(decoder);
        pipeline.register(new OutputAudioPipeImpl((type, data) -> AudioRecordManager.getInstance().submit(type, data)));
        pipeline.register(new SpeedPipeImpl((audioChannel, speed) -> onSpeedData(audioChannel, speed)));
        if(wavSaver != null) {
            AppLogger.logError("CallRecordManager", "DialogAccept saveWavPipe  old object is not null :" + wavSaver.getSummary());
            pipeline.register(wavSaver);
        }
        pipeline.getFirstFilter().process(null);
    }


    public void resetRecording() {
        otherPhoneDialog = false;
        releasePipeline();
    }

    public void stopCallAudio() {
        communication.stopTransAudio(true, true);
        releasePipeline();
    }

    /**
     * The first filter receives onComplete before the reference is dropped; wavSaver stays set for
     * the next chain.
     */
    public void releasePipeline() {
        if (pipeline != null) {
            AppLogger.logError("CallRecordManager", "releasePipeManager  pipeManager = null  ");
            pipeline.getFirstFilter().onComplete();
            this.pipeline = null;
        }
    }

    /**
     * Closes the saver's writers and resets lastDuration, so getSavedDuration returns 0 until a
     * new saver reports time.
     */
    public void removeSaveWav() {
        StringBuilder sb = new StringBuilder();
        sb.append("removeSavePip  start :");
        SaveWavPipeImpl saveWavPipeImpl = wavSaver;
        AppLogger.logError("CallRecordManager", sb.append(saveWavPipeImpl != null ? saveWavPipeImpl.getSummary() : "null").toString());
        if(wavSaver != null) {
            wavSaver.closeWriters();
            wavSaver = null;
        }
        lastDuration = 0;
        AppLogger.logError("CallRecordManager", "removeSavePip  end");
    }

    public void removeStartListener() {
        listeners.remove("startRecord");
    }

    public void restartTransRecord() {
        communication.restartTransRecord();
    }

    public void sendMouthData(MouthDataEntity mouthDataEntity) {
        communication.sendMicData("", mouthDataEntity);
    }

    /**
     * The reply listener acts only during an 8k switch and otherwise reports the event handled.
     * Status 0 restarts transfer and leaves the switch open for onRecordCallStart to close; any
     * other status is reported and ends it.
     */
    public void setAudio8k(Boolean g722Is8k, Boolean hfpIs8k) {
        communication.setAudio8K(g722Is8k, hfpIs8k, new EmptyCommunicationCtrlListener() {
            @Override
            public boolean onSetAudio8K(String deviceId, int status) {
                if (!recordingCall) {
                    return true;
                }
                if (status == 0) {
                    communication.startTransAudio(false, true);
                } else {
                    if (resultListener != null) {
                        resultListener.onResult(status);
                    }
                    recordingCall = false;
                }
                return true;
            }
        });
    }


    public final void onStatusChanged(int status) {
        if (status == 0) {
            initPipeline();
        }
    }
}
