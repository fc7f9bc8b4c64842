/*
 * Records assistant audio from the headset controller and replays it to one output listener at a
 * steady pace. Raw record data from the assistant callback enters a PipeManager chain that saves
 * G722, decodes it to PCM and pushes each decoded chunk into a bounded queue. A 40 ms RxJava timer
 * then drains one chunk per tick to audioOutputListener on the mic channel. startRecording builds
 * the chain and timer, and stopRecording tears both down and empties the queue. Interrupt and
 * wakeup events pass straight to the listener set through setListener.
 */
package app.mic;

import com.garritia.audio.pipe.impl.G722ToPcmPipeImpl;
import com.garritia.audio.pipe.impl.OutputAudioPipeImpl;
import com.garritia.audio.pipe.impl.OutputAudioPipeImpl.OnAudioOutputListener;
import com.garritia.audio.pipe.impl.SaveG722AudioPipeImpl;
import com.garritia.audio.pipe.impl.SpeedPipeImpl;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.VitanaAssistantControl;
import com.garritia.bluetooth.ctrl.callback.AssistantCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyAssistantCtrlListener;
import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.common.bean.SpeedBean;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import tws.iflytek.headset.BaseApp;

import pipeline.PipeManager;
import util.queue.FixedSizeQueue;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import log.AppLogger;

public class AssistantRecordManager {

    public boolean recording = false;
    public static AssistantRecordManager instance;
    public String pcmFilePath;
    /**
     * Lazily creates one shared instance; synchronized so concurrent first calls build only one.
     */
    public synchronized static AssistantRecordManager getInstance(){
        if (instance == null) {
            instance = new AssistantRecordManager();
        }
        return instance;
    }

    /**
     * Field initializers run before this body, so assistant is already set when its listener is
     * installed. Record data that reaches the callback while pipeline is null, before
     * startRecording or after release, is dropped.
     */
    public AssistantRecordManager(){
        assistant.setListener(new EmptyAssistantCtrlListener() {
            @Override
            public boolean onRecordData(String deviceId, AudioDataBean data) {
                if (pipeline != null) {
                    pipeline.getFirstFilter().onNext(data);
                }
                return false;
            }

            @Override
            public boolean onRecordInterrupt(String deviceId, int code) {
                if (listener != null) {
                    listener.onRecordInterrupt(deviceId, code);
                }
                return false;
            }

            @Override
            public boolean onWakeup(String deviceId) {
                if (listener != null) {
                    listener.onWakeup(deviceId);
                }
                return false;
            }
        });
        pcmFilePath = BaseApp.getAppContext().getExternalCacheDir() + "/ai_audio.pcm";

    }

    public final VitanaAssistantControl assistant = ControllerManager.getInstance().getAssistant();
    public void setListener(final AssistantCtrlListener mAssistantCtrlListener) {
        this.listener = mAssistantCtrlListener;
    }

    public AssistantCtrlListener listener;

    public void setAudioOutputListener(final OnAudioOutputListener mAudioOutPutListener) {
        this.audioOutputListener = mAudioOutPutListener;
    }
    public OnAudioOutputListener audioOutputListener;
    public PipeManager pipeline;

    /**
     * Built with size 25; since pollAudio removes at most one chunk per 40 ms tick, at most 25
     * chunks per second leave it.
     */
    public final FixedSizeQueue<AudioDataBean> audioBuffer = new FixedSizeQueue<>(25);
    public Disposable pollingSubscription;

    /**
     * The flag is set before the chain is built, and startPipeline releases any earlier chain
     * itself, so calling this twice leaves one chain and one timer.
     */
    public void startRecording() {
       assistant.startRecord();
       this.recording = true;
       startPipeline();
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        // Guarded by the flag, so a stop without a matching start sends nothing to the device.
        if(this.recording){
            assistant.stopRecord();
            this.recording = false;
            releasePipeline();
        }
    }

    public void playStartTone() {
        if (assistant != null) {
            assistant.playTone(2);
        }
    }
    public void playEndTone() {
        if (assistant != null) {
            assistant.playTone(1);
        }
    }

    /**
     * Registration order is the data path: each chunk is saved as G722, decoded to PCM, queued
     * through enqueueAudio, and passed to the speed stage. The chain is started by calling process
     * on its first filter, and only then does polling begin.
     */
    public void startPipeline() {
        releasePipeline();
        pipeline = new PipeManager();
        pipeline.register(new SaveG722AudioPipeImpl());
        pipeline.register(new G722ToPcmPipeImpl());

        pipeline.register(new OutputAudioPipeImpl((type, data) -> enqueueAudio(data)));
        pipeline.register(new SpeedPipeImpl((audioChannel, speed) -> onSpeedData(audioChannel, speed)));
        pipeline.getFirstFilter().process(null);

        startPolling();
    }

    public final void releasePipeline() {
        if(pipeline != null) {
            pipeline.getFirstFilter().onComplete();
            this.pipeline = null;
        }
        stopPolling();
        // Chunks still queued from this session are discarded so the next session starts empty.
        audioBuffer.clear();
    }

    public static void onSpeedData(final int audioType, final SpeedBean.Speed speed){
    }

    public final void enqueueAudio(byte[] data) {
        audioBuffer.add(AudioDataBean.builder().data(data).build());
    }

    /**
     * Any live subscription is disposed first so only one timer drains the queue at a time.
     */
    public final void startPolling() {
        AppLogger.logDebug("AssistantRecordManager", "音波数据-开始轮询" );

        if (pollingSubscription != null && !pollingSubscription.isDisposed()) {
            pollingSubscription.dispose();
        }

        // 定时轮询，每 40 毫秒执行一次
        pollingSubscription = Observable.interval(40, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(this::pollAudio)
                        .subscribe();
    }

    /**
     * Runs on an io thread; a null result is skipped, so empty ticks forward nothing.
     */
    private void pollAudio(Long aLong) throws Exception {
        AudioDataBean audioData = audioBuffer.take();

        if (audioData != null) {
            byte[] data = audioData.getData();
            if (audioOutputListener != null) {
                audioOutputListener.onAudioOutput(AudioChannel.Mic.getVal(), data);
            }
        }
    }

    public void stopPolling() {
        AppLogger.logDebug("AssistantRecordManager", "音波数据-结束轮询" );
        if (pollingSubscription != null && !pollingSubscription.isDisposed()) {
            pollingSubscription.dispose();
        }
    }

    public boolean isRecording() {
        return this.recording;
    }

    public void notifyWakeup() {
        this.assistant.wakeupCallback();
    }
}
