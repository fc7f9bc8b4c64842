/*
 * Runs a singleton that records caption audio through the music controller and feeds it into a
 * pipe chain. The controller listener keeps musicPlaying current, builds a fresh chain on a
 * successful record start, releases it on a successful stop and pushes each caption frame into the
 * chain's first filter while one exists. Every callback is relayed to all listeners in mListeners.
 * The chain saves G722, decodes to PCM, submits PCM to AudioRecordManager, reports speaker speed
 * and writes WAV files when a WAV pipe is set. The registered and recording flags gate the
 * controller calls, so register, unregister and stop are each issued only when the matching flag
 * calls for it.
 */
package app.mic;

import com.garritia.audio.pipe.impl.G722ToPcmPipeImpl;
import com.garritia.audio.pipe.impl.OutputAudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveG722AudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveWavPipeImpl;
import com.garritia.audio.pipe.impl.SpeedPipeImpl;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.MusicRecordControl;
import com.garritia.bluetooth.ctrl.callback.MusicCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyMusicCtrlListener;
import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.common.bean.SpeedBean;

import java.util.HashMap;
import java.util.Map;

import audio.AudioRecordManager;
import headset.control.SpeedNotifier;
import log.AppLogger;
import pipeline.PipeManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.RecordingManager;

public class CaptionRecordManager {

    private static final String TAG = "CaptionRecordManager";

    private static CaptionRecordManager instance;

    private PipeManager pipeManager;

    /**
     * Built once in the constructor. The same decoder and output pipe instances are registered
     * again in every chain.
     */
    private final G722ToPcmPipeImpl g722Pipe;
    private final OutputAudioPipeImpl outputPipe;

    /**
     * Keys used here are "registerRecord", "startRecord" and whatever addListener passes. Reusing
     * a key replaces that listener.
     */
    private Map<String, MusicCtrlListener> mListeners = new HashMap<>();
    private MusicRecordControl musicControl;

    /**
     * Last state reported by onMusicStateChange; false until the first report.
     */
    private boolean musicPlaying;

    /**
     * Set on a successful start. It is cleared by the stop callback for any status, and by
     * stopRecord or pauseRecord when they issue a stop.
     */
    private boolean recording = false;
    /**
     * Set as soon as registration is requested, not when onMusicRecordRegister reports the
     * outcome.
     */
    private boolean registered = false;


    public CaptionRecordManager() {
        musicControl = ControllerManager.getInstance().getMusic();
        musicControl.setListener(new EmptyMusicCtrlListener() {

            @Override
            public boolean onMusicStateChange(String targetMac, boolean playing) {
                AppLogger.logWarn("CaptionRecordManager","\u97f3\u9891\u72b6\u6001 playing = " +playing);
                musicPlaying = playing;
                // Every listener is called and its return value is ignored. This callback then
                // returns true in all cases.
                for (Map.Entry<String,MusicCtrlListener> entry : mListeners.entrySet()){
                    entry.getValue().onMusicStateChange(targetMac, playing);
                }
                return true;
            }

            @Override
            public boolean onRecordMusicStart(String targetMac, int status) {
                onRecordStart(status);
                for (Map.Entry<String,MusicCtrlListener> entry : mListeners.entrySet()){
                    entry.getValue().onRecordMusicStart(targetMac, status);
                }
                return true;
            }

            @Override
            public boolean onCaptionRecordData(String targetMac, AudioDataBean bean) {
                if (pipeManager != null) {
                    pipeManager.getFirstFilter().onNext(bean);
                }
                return true;
            }

            @Override
            public boolean onRecordMusicStop(String targetMac, int status) {
                onRecordStop(status);
                for (Map.Entry<String,MusicCtrlListener> entry : mListeners.entrySet()){
                    entry.getValue().onRecordMusicStop(targetMac, status);
                }
                return true;
            }

            @Override
            public boolean onRecordMusicTitle(String targetMac, String title) {
                for (Map.Entry<String,MusicCtrlListener> entry : mListeners.entrySet()){
                    entry.getValue().onRecordMusicTitle(targetMac, title);
                }
                return true;
            }

            @Override
            public boolean onMusicRecordRegister(String targetMac, int status, int errorCode) {
                for (Map.Entry<String,MusicCtrlListener> entry : mListeners.entrySet()){
                    entry.getValue().onMusicRecordRegister(targetMac, status, errorCode);
                }
                // Unlike the other callbacks here, this one returns false after the relay.
                return false;
            }
        });

        outputPipe = new OutputAudioPipeImpl(new OutputAudioPipeImpl.OnAudioOutputListener() {
            @Override
            public void onAudioOutput(int channel, byte[] dataBuffer) {
                AudioRecordManager.getInstance().submit(channel, dataBuffer);
            }
        });

        g722Pipe = new G722ToPcmPipeImpl();
    }

    public static synchronized CaptionRecordManager getInstance() {
        if (null == instance) {
            instance = new CaptionRecordManager();
        }
        return instance;
    }


    public void addListener(String key, MusicCtrlListener listener){
        mListeners.put(key, listener);
    }


    /**
     * Forwards speaker-channel speed only while a caption record exists, first to RecordingManager
     * and then to SpeedNotifier.
     */
    private static void forwardSpeakerData(int channel, SpeedBean.Speed speedInfo) {

        if (AudioChannel.Speaker.getVal() == channel && HeadSetSpeechController.getInstance().hasCaptionRecord()) {
            RecordingManager.getInstance().addSpeed(speedInfo.getSecsArg());
            SpeedNotifier.getInstance().dispatchSpeed(channel, speedInfo);
        }

    }

    /**
     * Last non-zero WAV duration. It is package-private and is reset only by removeSaveWavPipe.
     */
    long savedPosition;
    private SaveWavPipeImpl saveWavPipe;


    public boolean isMusicPlaying(){
        return musicPlaying;
    }


    public boolean isRecording(){
        return recording;
    }


    public void reRegisterRecord(){
        musicControl.reRegisterRecordMusic();
    }


    /**
     * Keeps the last non-zero duration. Example: a reading of 3000 is stored; a later 0 keeps
     * 3000; with no pipe, the stored value is returned unchanged.
     */
    public long getSavedPosition() {

        if (null != saveWavPipe) {
            long currentSavedPosition = saveWavPipe.getDuration();
            savedPosition = currentSavedPosition == 0 ? savedPosition : currentSavedPosition;
        }

        return savedPosition;
    }


    /**
     * Does not release an existing chain itself, so callers must release first, as onRecordStart
     * does.
     */
    private void initPipeManager() {
        AppLogger.logDebug(TAG, "initPipeManager");
        pipeManager = new PipeManager();
        pipeManager.register(new SaveG722AudioPipeImpl());
        pipeManager.register(g722Pipe);
        pipeManager.register(outputPipe);
        pipeManager.register(new SpeedPipeImpl(CaptionRecordManager::forwardSpeakerData));
        // A WAV pipe set before the start joins the new chain.
        if (null != saveWavPipe) {
            pipeManager.register(saveWavPipe);
        }

        pipeManager.getFirstFilter().process(null);
    }

    private void onRecordStart(int status) {
        if (status == 0) {
            recording = true;
            // The old chain is completed before a new one is built, so frames feed only one chain.
            releasePipeManager();
            initPipeManager();
        }
    }


    private void onRecordStop(int status) {

        if (status == 0) {
            releasePipeManager();
        }

        // Cleared for any status, while the chain is released only on status 0.
        recording = false;
    }

    /**
     * Each controller call is gated by its flag, and the flag is cleared right after the call, so
     * calling pauseRecord twice issues nothing the second time.
     */
    public void pauseRecord() {
        AppLogger.logDebug(TAG, "pauseRecord");
        if (registered) {
            musicControl.unregisterRecordMusic();
            registered = false;
        }

        if (recording) {
            musicControl.stopRecordMusic();
            recording = false;
        }
    }

    public void registerRecord(MusicCtrlListener listener) {
        AppLogger.logDebug(TAG, "registerRecord");
        mListeners.put("registerRecord", listener);
        musicControl.registerRecordMusic();
        registered = true;
    }


    private void releasePipeManager() {
        AppLogger.logDebug(TAG, "releasePipeManager");
        if (pipeManager != null) {
            pipeManager.getFirstFilter().onComplete();
            pipeManager = null;
        }
    }


    public void removeSaveWavPipe() {
        AppLogger.logError(TAG, "removeSavePip  start :" + (saveWavPipe != null ? saveWavPipe.getSummary() : "null"));
        if (saveWavPipe != null) {
            // The field is cleared, so the next chain built by initPipeManager leaves this pipe
            // out.
            saveWavPipe.closeWriters();
            saveWavPipe = null;
        }
        savedPosition = 0;
        AppLogger.logError(TAG, "removeSavePip  end");
    }

    /**
     * Only restores registration; recording itself is not restarted here.
     */
    public void resumeRecord() {
        AppLogger.logDebug(TAG, "resumeRecord");
        if (!registered) {
            AppLogger.logDebug(TAG, "resumeRecord - registerRecordMusic");
            musicControl.registerRecordMusic();
            registered = true;
        }
    }


    public void setSaveWavFile(String fileMic, String fileSpeaker) {
        AppLogger.logError(TAG, "setSaveWavFile:" + fileMic + "  " + fileSpeaker);
        if (saveWavPipe != null) {
            AppLogger.logError(TAG, "setSaveWavFile  old object is not null :" + (saveWavPipe != null ? saveWavPipe.getSummary() : "null"));
            // The old pipe is closed, but no live chain is rebuilt here.
            saveWavPipe.closeWriters();
            saveWavPipe = null;
        }

        saveWavPipe = new SaveWavPipeImpl(fileMic, fileSpeaker, 16000);
        saveWavPipe.startWriters();
        // A live chain gets the new pipe at once. Otherwise the next successful start includes it.
        if (pipeManager != null) {
            AppLogger.logError(TAG, "setSaveWavFile \u76f4\u63a5\u6dfb\u52a0\u5230 pipmanager");
            pipeManager.register(saveWavPipe);
        }
    }

    public void startRecord(MusicCtrlListener listener) {
        AppLogger.logDebug(TAG, "startRecord");
        mListeners.put("startRecord", listener);
        musicControl.startRecordMusic();
    }

    public void stopRecord() {
        AppLogger.logDebug(TAG, "stopRecord");
        // The flag is cleared at once rather than in the stop callback, so a second call issues no
        // second stop.
        if (this.recording) {
            musicControl.stopRecordMusic();
            this.recording = false;
        }

    }

    public void unregisterRecord() {
        AppLogger.logDebug(TAG, "unregisterRecord: "+ registered);
        // The listener is removed before unregistering, so register callbacks that arrive later no
        // longer reach it.
        mListeners.remove("registerRecord");
        if (registered) {
            musicControl.unregisterRecordMusic();
            registered = false;
        }
        // The chain is released whether or not registration was active.
        releasePipeManager();
    }

    public void removeListener(String tinyAppResponse) {
        mListeners.remove(tinyAppResponse);
    }
}
