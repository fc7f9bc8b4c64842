/*
 * Runs headset microphone recording through one listener installed on the shared normal-record
 * control. It passes start, force-stop and music-state events on to the registered listeners, and
 * it feeds audio packets into a pipe chain that is rebuilt for each recording. Starting and
 * opening WAV files are posted to a handler, while stopping runs on the caller's thread. The chain
 * decodes SBC or G722 to PCM, sends output to AudioRecordManager, can write WAV files, and reports
 * speed. The skip counters, the pipeline and the WAV pipe are mutable fields read by the record
 * callbacks, the handler task and direct callers.
 */
package app.mic;

import com.garritia.audio.pipe.impl.G722ToPcmPipeImpl;
import com.garritia.audio.pipe.impl.OutputAudioPipeImpl;
import com.garritia.audio.pipe.impl.SBCToPcmPipeImpl;
import com.garritia.audio.pipe.impl.SaveAudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveG722AudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveSBCAudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveWavPipeImpl;
import com.garritia.audio.pipe.impl.SpeedPipeImpl;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.bluetooth.ctrl.NomalRecordControl;
import com.garritia.bluetooth.ctrl.callback.NormalRecordCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyNormalRecordCtrlListener;
import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.common.bean.SpeedBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.RecordingManager;

import pipeline.PipeManager;

import log.AppLogger;

import app.util.HandlerProxy;

import audio.AudioRecordManager;

import headset.control.SpeedNotifier;

public class MicRecordManager {

    private static final String TAG = "MicRecordManager";

    /**
     * Lazily created by getInstance and kept for the life of the process once set.
     */
    public static MicRecordManager instance;

    /**
     * Keyed by fixed tag strings, so putting a listener under an existing tag replaces the earlier
     * one. HashMap iteration order is not defined, so which listener gets the first chance to
     * intercept is unspecified.
     */
    public Map<String, NormalRecordCtrlListener> listeners = new HashMap<>();

    /**
     * Set only after the record has started and the pipeline is built. stopRecord uses it to
     * decide whether the control must be stopped.
     */
    public boolean recording = false;

    public final NomalRecordControl recordControl = ControllerManager.getInstance().getNormalRecord();

    public PipeManager pipeManager;

    public SaveWavPipeImpl saveWavPipe;

    /**
     * Last known non-zero WAV duration, returned after the WAV pipe is removed or while it reports
     * zero.
     */
    public long savedLength;

    /**
     * Count the leading packets dropped per channel. They are reset to 0 on each start, so every
     * start discards the first five packets of channel 1 and the first five of channel 2.
     */
    public int micSkipCount = 0;
    public int speakerSkipCount = 0;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized MicRecordManager getInstance() {
        if (instance == null) {
            instance = new MicRecordManager();
        }
        return instance;
    }

    public MicRecordManager() {
        // The control holds only this single listener, and it reads this instance's fields, so
        // callbacks depend on whichever pipeline and counters are current.
        recordControl.setListener(new EmptyNormalRecordCtrlListener() {
            @Override
            public boolean onMicRecordStart(String mac, int status, RecordErrorBean recordError) {
                AppLogger.logVerbose(TAG, "onMicRecordStart status = " + status);
                // Offers the start event to each listener until one returns true. It then returns
                // true, or false if none intercepted.
                for (Iterator<Map.Entry<String, NormalRecordCtrlListener>> ite =
                     listeners.entrySet().iterator();
                     ite.hasNext(); ) {
                    Map.Entry<String, NormalRecordCtrlListener> item = ite.next();
                    NormalRecordCtrlListener callback = item.getValue();
                    AppLogger.logDebug(TAG, "onMicRecordStart: item = [" + callback + "]");
                    boolean intercept = callback.onMicRecordStart(mac, status, recordError);
                    if (intercept) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onMicRecordForceStop(String mac) {
                // Stops at the first intercepting listener but returns true whether or not any
                // listener intercepted.
                for (Iterator<Map.Entry<String, NormalRecordCtrlListener>> ite =
                     listeners.entrySet().iterator();
                     ite.hasNext(); ) {
                    Map.Entry<String, NormalRecordCtrlListener> item = ite.next();
                    NormalRecordCtrlListener callback = item.getValue();
                    boolean intercept = callback.onMicRecordForceStop(mac);
                    if (intercept) {
                        break;
                    }
                }
                return true;
            }

            @Override
            public boolean onMicRecordData(String mac, AudioDataBean dataBean) {
                // Drop the first five packets of each channel
                if (micSkipCount < 5
                    && dataBean.getChannel() == 1) {
                    micSkipCount++;
                    return false;
                }

                if (speakerSkipCount < 5
                    && dataBean.getChannel() == 2) {
                    speakerSkipCount++;
                    return false;
                }
                // Between releasePipeline and the next build, pipeManager is null and packets are
                // discarded. Data is never passed to listeners and the method always returns
                // false.
                if (pipeManager != null) {
                    pipeManager.getFirstFilter().onNext(dataBean);
                }
                return false;
            }

            @Override
            public boolean onMicRecordMusicState(String mac, int state) {
                // Same dispatch as force stop: it stops at the first listener that intercepts, and
                // the result is always true.
                for (Iterator<Map.Entry<String, NormalRecordCtrlListener>> ite =
                     listeners.entrySet().iterator();
                     ite.hasNext(); ) {
                    Map.Entry<String, NormalRecordCtrlListener> item = ite.next();
                    NormalRecordCtrlListener callback = item.getValue();
                    boolean intercept = callback.onMicRecordMusicState(mac, state);
                    if (intercept) {
                        break;
                    }
                }
                return true;
            }

        });
    }

    /**
     * The result of startRecord decides which codec chain buildPipeline creates.
     */
    private void doStartRecord() {
        boolean status = recordControl.startRecord();
        buildPipeline(status);
        recording = true;
    }

    /**
     * Stores the callback under the "startRecord" tag, replacing any earlier start callback.
     * Counters are reset on the caller's thread before the start is posted.
     */
    public void startRecord(EmptyNormalRecordCtrlListener callback) {
        micSkipCount = 0;
        speakerSkipCount = 0;
        String tag = "startRecord";
        this.listeners.put(tag, callback);

        HandlerProxy.getInstance().getHandler().post(this::doStartRecordAlt);
    }

    private void doStartRecordAlt() {
        boolean status = recordControl.startRecord();
        buildPipeline(status);
        recording = true;
    }

    /**
     * Same as startRecord but leaves the listener map unchanged.
     */
    public void startRecordAsync() {
        micSkipCount = 0;
        speakerSkipCount = 0;
        HandlerProxy.getInstance().getHandler().post(this::doStartRecord);
    }

    /**
     * Only forwards to the control. The pipeline, counters and recording flag are left as they
     * are.
     */
    public void restartRecord() {
        recordControl.reStartRecord();
    }

    /**
     * The control is stopped only if a start completed, but the pipeline is released in every
     * case. Listeners and the WAV pipe stay in place.
     */
    public void stopRecord() {
        if (recording) {
            recordControl.stopRecord();
        }
        recording = false;
        releasePipeline();
    }


    /**
     * Closes any previous writers before replacing them, with 16_000 passed as the rate. If no
     * pipeline exists yet, buildPipeline registers this pipe when it next runs.
     */
    private void openSaveWavPipe(String micFilePath, String speakerFilePath) {
        if (saveWavPipe != null) {
            saveWavPipe.closeWriters();
        }
        saveWavPipe = new SaveWavPipeImpl(micFilePath, speakerFilePath, 16_000);
        saveWavPipe.startWriters();
        if (pipeManager != null) {
            AppLogger.logVerbose(TAG, "setSaveWavFile  register  saveWavPip");
            pipeManager.register(saveWavPipe);
        }
    }

    /**
     * Example: after a duration of 3000 was seen, a later reading of 0 returns 3000 and keeps it
     * as savedLength.
     */
    public long getSavedLength() {
        if (saveWavPipe != null) {
            long duration = saveWavPipe.getDuration();
            if (duration == 0) {
                duration = savedLength;
            }
            savedLength = duration;
            return duration;
        }
        return savedLength;
    }

    /**
     * Builds a new pipeline for SBC input when {@code status} is true, otherwise for G722 input.
     *
     * @param status result of starting the record
     */
    public final void buildPipeline(boolean status) {
        // Releasing first gives the previous chain its onComplete before the field is overwritten.
        releasePipeline();
        pipeManager = new PipeManager();
        OutputAudioPipeImpl.OnAudioOutputListener outputDataListener = new OutputAudioPipeImpl.OnAudioOutputListener() {
            @Override
            public void onAudioOutput(int channel, byte[] data) {
                AudioRecordManager.getInstance().submit(channel, data);
            }
        };



        // Both branches register the same kinds of stage in the same order. They differ in the
        // codec stages, the extra SaveAudioPipeImpl in the SBC branch, the SBC mode flag and the
        // speed dispatcher used.
        if (status) {
            pipeManager.register(new SaveSBCAudioPipeImpl());
            pipeManager.register(new SBCToPcmPipeImpl());
            pipeManager.register(new SaveAudioPipeImpl("sbc_pcm", "sbc", "pcm"));
            OutputAudioPipeImpl outputAudioPipe = new OutputAudioPipeImpl(outputDataListener);
            outputAudioPipe.setSbcMode(true);
            pipeManager.register(outputAudioPipe);
            AppLogger.logVerbose(TAG, "startRecord 初始化 pipeManager");
            if (saveWavPipe != null) {
                AppLogger.logVerbose(TAG, "pipeManager  register  saveWavPipe");
                pipeManager.register(saveWavPipe);
            }
            pipeManager.register(new SpeedPipeImpl(MicRecordManager::dispatchMicSpeed));
        } else {
            pipeManager.register(new SaveG722AudioPipeImpl());
            pipeManager.register(new G722ToPcmPipeImpl());
            OutputAudioPipeImpl outputAudioPipe = new OutputAudioPipeImpl(outputDataListener);
            outputAudioPipe.setSbcMode(false);
            pipeManager.register(outputAudioPipe);
            AppLogger.logVerbose(TAG, "startRecord 初始化 pipeManager");
            if (saveWavPipe != null) {
                AppLogger.logVerbose(TAG, "pipeManager  register  saveWavPipe");
                pipeManager.register(saveWavPipe);
            }
            pipeManager.register(new SpeedPipeImpl(MicRecordManager::dispatchSpeakerSpeed));
        }

        // Called once after every stage is registered, with a null argument.
        pipeManager.getFirstFilter().process(null);
    }

    public final void releasePipeline() {
        // After the field is set to null, onMicRecordData drops packets and a repeated call does
        // nothing.
        if (pipeManager != null) {
            pipeManager.getFirstFilter().onComplete();
            pipeManager = null;
        }
    }

    /**
     * Uses a fixed tag, so registering again replaces the previous music-state listener.
     */
    public void registerMusicStateListener(NormalRecordCtrlListener listener) {
        String tag = "registerMusicStateListener";
        this.listeners.put(tag, listener);
    }

    /**
     * Removes whatever listener is stored under this tag.
     */
    public void unregisterMusicStateListener() {
        String tag = "registerMusicStateListener";
        this.listeners.remove(tag);
    }

    /**
     * Acts only for the Mic channel value while the speech controller reports MIC_RECORD. It adds
     * the speed's seconds to RecordingManager, then notifies SpeedNotifier.
     */
    public static void dispatchMicSpeed(int channelNum, SpeedBean.Speed speed) {
        if (AudioChannel.Mic.getVal() == channelNum) {
            HeadSetSpeechController.RecoStatus status = HeadSetSpeechController.getInstance().getRecoStatus();
            if (status == HeadSetSpeechController.RecoStatus.MIC_RECORD) {
                RecordingManager.getInstance().addSpeed(speed.getSecsArg());
                SpeedNotifier.getInstance().dispatchSpeed(channelNum, speed);
            }
        }
    }

    /**
     * Applies the same Mic-channel and MIC_RECORD checks as dispatchMicSpeed, so the two behave
     * identically.
     */
    public static void dispatchSpeakerSpeed(int channelNum, SpeedBean.Speed speed) {
        if (AudioChannel.Mic.getVal() == channelNum) {
            HeadSetSpeechController.RecoStatus status = HeadSetSpeechController.getInstance().getRecoStatus();
            if (status == HeadSetSpeechController.RecoStatus.MIC_RECORD) {
                RecordingManager.getInstance().addSpeed(speed.getSecsArg());
                SpeedNotifier.getInstance().dispatchSpeed(channelNum, speed);
            }
        }
    }


    /**
     * Opening is posted to the same handler as record starts, so it runs in post order relative to
     * them.
     */
    public void setSaveWavFile(String micFilePath, String speakerFilePath) {
        AppLogger.logVerbose(TAG, "setSaveWavFile:" + micFilePath + "  -  " + speakerFilePath);
        HandlerProxy.getInstance().getHandler().post(() -> openSaveWavPipe(micFilePath, speakerFilePath));
    }

    /**
     * Runs on the caller's thread and does not unregister the pipe from the current pipeline.
     * Resetting savedLength makes getSavedLength return 0 afterwards.
     */
    public void removeSaveWavPipe() {
        AppLogger.logError(TAG, "removeSavePip  start :" + (saveWavPipe != null ? saveWavPipe.getSummary() : "null"));
        if (saveWavPipe != null) {
            saveWavPipe.closeWriters();
            saveWavPipe = null;
        }

        savedLength = 0;

        AppLogger.logError(TAG, "removeSavePip  end");
    }

    /**
     * Same effect as stopRecord.
     */
    public void stop() {
        stopRecord();
    }
}
