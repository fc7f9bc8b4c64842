/*
 * Runs a singleton that routes call-translation audio from the communication controller into a
 * pipe chain. The constructor registers one controller listener. A start callback with status 0
 * rebuilds the chain. Data callbacks push mic, vpu and speaker frames into the chain's first
 * filter while a chain exists. Start and stop callbacks are relayed to the listeners in mListeners
 * until one returns true. The chain turns G722 into 16k PCM, can reduce noise, submits PCM to
 * AudioRecordManager, reports speaker speed and writes WAV files when a WAV pipe is set. Callers
 * begin with startVellaLix and end with stopVellaLix. setSaveWavFile and removeSaveWavPipe work
 * whether or not a chain is live.
 */
package app.mic;

import com.garritia.audio.pipe.impl.AudioConvertPipeImpl;
import com.garritia.audio.pipe.impl.G722ToPcmPipeImpl;
import com.garritia.audio.pipe.impl.NoiseReductionByDbPipeImpl;
import com.garritia.audio.pipe.impl.NoiseReductionByWebRtcPipeImpl;
import com.garritia.audio.pipe.impl.OutputAudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveG722AudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveWavPipeImpl;
import com.garritia.audio.pipe.impl.SpeedPipeImpl;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.DialogSimpleRateBean;
import com.garritia.bluetooth.ctrl.CommunicationControl;
import com.garritia.bluetooth.ctrl.callback.CommunicationCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyCommunicationCtrlListener;
import com.garritia.bluetooth.entity.MouthDataEntity;
import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.common.bean.SpeedBean;

import java.util.HashMap;
import java.util.Map;

import audio.AudioRecordManager;
import app.call.HeadsetCallManager;
import log.AppLogger;
import pipeline.PipeManager;
import settings.SettingsCache;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.RecordingManager;

public class CallTranslationManager {

    private static final String TAG = "CallTranslationManager";

    /**
     * Created lazily by getInstance, which is synchronized so that only one instance is ever
     * built.
     */
    private static CallTranslationManager instance;

    /**
     * Null whenever no chain is live. The data callback checks it before each push, so frames that
     * arrive before a successful start or after a release are dropped.
     */
    private PipeManager pipeManager;

    private final OutputAudioPipeImpl outputPipe;

    /**
     * Relay targets for the start and stop callbacks. startVellaLix always stores its listener
     * under "startRecord", so a later start replaces the earlier listener rather than adding
     * another.
     */
    private Map<String, CommunicationCtrlListener> mListeners = new HashMap<>();

    private CommunicationControl communication;


    private SaveWavPipeImpl saveWavPipe;
    /**
     * Last non-zero duration read from saveWavPipe. It keeps its value after the pipe is detached,
     * until removeSaveWavPipe sets it to 0.
     */
    private long savedPosition;



    public CallTranslationManager() {
        communication = ControllerManager.getInstance().getCommunication();
        communication.addListener(TAG, new EmptyCommunicationCtrlListener() {

            @Override
            public boolean onVellaLixStart(String targetMac, int status, int errorCode) {
                // The chain is built before the relay, so it already exists when any listener
                // reacts to the start.
                initOnSuccess(status);
                for (Map.Entry<String, CommunicationCtrlListener> entry : mListeners.entrySet()) {
                    // The first listener that returns true ends the relay and that true goes back
                    // to the controller. Later entries are skipped, and HashMap gives no fixed
                    // order.
                    if(entry.getValue().onVellaLixStart(targetMac, status, errorCode)){
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onVellaLixStop(String targetMac, int status) {
                onVellaLixStopped();
                for (Map.Entry<String, CommunicationCtrlListener> entry : mListeners.entrySet()) {
                    if(entry.getValue().onVellaLixStop(targetMac, status)){
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onVellaLixData(String targetMac, AudioDataBean micBean, AudioDataBean vpuBean, AudioDataBean spkBean) {
                if(pipeManager != null){
                    // All three beans enter the same first filter one after another, in mic, vpu,
                    // speaker order.
                    pipeManager.getFirstFilter().onNext(micBean);
                    pipeManager.getFirstFilter().onNext(vpuBean);
                    pipeManager.getFirstFilter().onNext(spkBean);
                }
                return false;
            }
        });

        // Built once and registered in every rebuilt chain, so PCM from any chain reaches
        // AudioRecordManager through this same listener.
        outputPipe = new OutputAudioPipeImpl(new OutputAudioPipeImpl.OnAudioOutputListener() {
            @Override
            public void onAudioOutput(int channel, byte[] dataBuffer) {
                AudioRecordManager.getInstance().submit(channel, dataBuffer);
            }
        });
    }

    public static synchronized CallTranslationManager getInstance() {
        if (null == instance) {
            instance = new CallTranslationManager();
        }
        return instance;
    }


    /**
     * Speed callback handed to SpeedPipeImpl. Only speaker-channel speed is forwarded, and only
     * while a call record exists.
     */
    private static void forwardSpeakerData(int channel, SpeedBean.Speed speedInfo) {

        if (AudioChannel.Speaker.getVal() == channel && HeadSetSpeechController.getInstance().hasCallRecord()) {
            RecordingManager.getInstance().addSpeed(speedInfo.getSecsArg());
        }

    }


    /**
     * Reads the WAV pipe's duration and falls back to the cached value when the pipe reports 0.
     * Example: a reading of 5000 is cached and returned, and a later reading of 0 still returns
     * 5000. With no pipe, the cache is returned as is.
     */
    public long getSavedPosition() {
        if (saveWavPipe != null) {
            long duration = saveWavPipe.getDuration();
            if (duration == 0) {
                duration = savedPosition;
            } else {
                savedPosition = duration;
            }
            return savedPosition;
        } else {
            return savedPosition;
        }
    }

    private void initPipeManager() {

        AppLogger.logError(TAG, "pipeManager init\uff1a");
        // Completes any previous chain first, so a second successful start never leaves two chains
        // alive.
        releasePipeManager();

        pipeManager = new PipeManager();
        pipeManager.register(new SaveG722AudioPipeImpl());
        G722ToPcmPipeImpl g722ToPcm = new G722ToPcmPipeImpl();

        AudioConvertPipeImpl.DataType inputDataType;
        DialogSimpleRateBean.Type simpleRate = HeadsetCallManager.getInstance().getSimpleRate();
        // Only SIMPLE_8K selects 8k G722 input; any other rate goes to 16k. Output is 16k PCM in
        // both cases, which matches the 16000 rate that setSaveWavFile gives the WAV pipe.
        if (simpleRate == DialogSimpleRateBean.Type.SIMPLE_8K) {
            inputDataType = AudioConvertPipeImpl.DataType.G722_8K;
        } else {
            inputDataType = AudioConvertPipeImpl.DataType.G722_16K;
        }
        g722ToPcm.setFormat(inputDataType, AudioConvertPipeImpl.DataType.PCM_16K);
        pipeManager.register(g722ToPcm);


        // Defaults to true when the setting is absent, so the db-based noise stage runs unless the
        // setting turns it off.
        boolean vpuEnable = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_CALL_TRANS_VPU_ENABLE", true);
        if (vpuEnable) {
            pipeManager.register(new NoiseReductionByDbPipeImpl());
        }

        pipeManager.register(new NoiseReductionByWebRtcPipeImpl());

        pipeManager.register(outputPipe);
        pipeManager.register(new SpeedPipeImpl(CallTranslationManager::forwardSpeakerData));


        // A WAV pipe set earlier is carried into the new chain, so writing continues across
        // rebuilds.
        if (saveWavPipe != null) {
            AppLogger.logError(TAG, "DialogAccept saveWavPipe  old object is not null :" + saveWavPipe.getSummary());
            pipeManager.register(saveWavPipe);
        }

        // Called only after every stage is registered.
        pipeManager.getFirstFilter().process(null);
    }

    public void releasePipeManager() {
        if (pipeManager != null) {
            AppLogger.logError(TAG, "releasePipeManager  pipeManager = null  ");
            // Completes the chain before the reference is dropped. After this, onVellaLixData
            // discards incoming frames.
            pipeManager.getFirstFilter().onComplete();
            pipeManager = null;
        }

    }


    public void removeSaveWavPipe() {
        AppLogger.logError(TAG, "removeSavePip  start :" + (saveWavPipe != null ? saveWavPipe.getSummary() : "null"));
        if (saveWavPipe != null) {
            detachSaveWavPipe();
        }
        // Reset even when no pipe was set, so getSavedPosition returns 0 until a new pipe reports
        // a duration.
        savedPosition = 0;
        AppLogger.logError(TAG, "removeSavePip  end");
    }

    /**
     * The field is cleared before the rebuild so that initPipeManager does not register the old
     * pipe again. The writers are closed only after the rebuild has completed the old chain.
     */
    private void detachSaveWavPipe() {
        SaveWavPipeImpl oldPipe = saveWavPipe;
        saveWavPipe = null;
        if (pipeManager != null) {
            initPipeManager();
        }
        oldPipe.closeWriters();
    }

    public void onVellaLixStopped() {
    }

    public void setSaveWavFile(String fileMic, String fileSpeaker) {
        AppLogger.logError(TAG, "setSaveWavFile:" + fileMic + "  " + fileSpeaker);
        // A previous pipe is detached first, which also rebuilds any live chain without it.
        if (saveWavPipe != null) {
            AppLogger.logError(TAG, "setSaveWavFile  old object is not null :" + (saveWavPipe != null ? saveWavPipe.getSummary() : "null"));
            detachSaveWavPipe();
        }

        saveWavPipe = new SaveWavPipeImpl(fileMic, fileSpeaker, 16000);
        saveWavPipe.startWriters();
        if (pipeManager != null) {
            AppLogger.logError(TAG, "setSaveWavFile \u76f4\u63a5\u6dfb\u52a0\u5230 pipmanager");
            // In a live chain the new pipe is appended at once. With no chain, initPipeManager
            // picks it up on the next successful start.
            pipeManager.register(saveWavPipe);
        }
    }


    private void initOnSuccess(int status) {

        // Only status 0 builds a chain; any other status leaves pipeManager as it was.
        if (status == 0) {
            initPipeManager();
        }
    }

    public void startVellaLix(CommunicationCtrlListener listener) {
        mListeners.put("startRecord", listener);
        communication.enterVellaLix();
    }

    public void stopVellaLix() {
        // The exit is requested and the chain is released at once, without waiting for
        // onVellaLixStop.
        communication.exitVellaLix();
        releasePipeManager();
    }

    public void sendMouthData(MouthDataEntity mouthData) {
        // Sent with an empty target string.
        communication.sendTransData("", mouthData);
    }

    public void stopSendTransData() {
        communication.stopSendTrans();
    }
}
