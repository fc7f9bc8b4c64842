/*
 * Feeds one device's audio into a decoding pipeline and passes the decoded PCM to a
 * RecordListener. The audio arrives through the listener this object registers with
 * FreeTalkieManager in its constructor. start builds the pipeline and stop tears it down and
 * unregisters.
 */
package tws.iflytek.free.talkie;

import com.garritia.audio.pipe.impl.G722ToPcmPipeImpl;
import com.garritia.audio.pipe.impl.OutputAudioPipeImpl;
import com.garritia.bluetooth.ctrl.impl.EmptyExtraDeviceCtrlListener;
import com.garritia.common.bean.AudioDataBean;
import app.recording2.RecordListener;
import log.AppLogger;
import pipeline.PipeManager;

/**
 * FreeTalkie耳机录音管理器。
 * <p>
 * 使用pipeline管道处理G722编码音频：
 * G722ToPcmPipeImpl -> OutputAudioPipeImpl
 */
public final class FreeTalkieRecordManager {

    public final String mac;
    public final RecordListener listener;
    public volatile PipeManager pipeline;

    public volatile boolean g722FirstPacketReceived;
    public volatile boolean pcmFirstPacketDecoded;

    public FreeTalkieRecordManager(String mac, RecordListener listener) {
        this.mac = mac;
        this.listener = listener;
        FreeTalkieManager.getInstance().addAudioListener(mac, new EmptyExtraDeviceCtrlListener() {
            @Override
            public boolean onAudioData(String mac, AudioDataBean data) {
                // The volatile field is read once, so the null check and the call use the same
                // pipeline even if stop clears it meanwhile. Packets that arrive with no pipeline
                // are dropped but still reported as handled.
                PipeManager p = pipeline;
                if (p != null) {
                    if (!g722FirstPacketReceived) {
                        g722FirstPacketReceived = true;
                        AppLogger.i("FreeTalkieRecordManager", "收到FreeTalkie首包G722音频 mac=" + FreeTalkieRecordManager.this.mac);
                    }
                    p.getFirstFilter().onNext(data);
                }
                return true;
            }
        });
    }

    /**
     * frameType is ignored and the timestamp is always 0. With a null listener nothing happens and
     * the first-packet flag stays false.
     */
    private void onPcmFrame(int frameType, byte[] pcmData) {
        if (listener != null) {
            if (!pcmFirstPacketDecoded) {
                pcmFirstPacketDecoded = true;
                AppLogger.i("FreeTalkieRecordManager", "FreeTalkie首包PCM解码完成 mac=" + mac);
            }
            listener.onAudioData(pcmData, pcmData.length, 0L);
        }
    }

    public void start() {
        // Releasing first lets start be called repeatedly without leaving an old pipeline open.
        // The flags are reset so the first-packet logs repeat on each run.
        releasePipeline();
        g722FirstPacketReceived = false;
        pcmFirstPacketDecoded = false;
        AppLogger.i("FreeTalkieRecordManager", "启动FreeTalkie音频管道 mac=" + mac);
        PipeManager p = new PipeManager();
        p.register(new G722ToPcmPipeImpl());
        p.register(new OutputAudioPipeImpl((frameType, pcmData) -> {
            onPcmFrame(frameType, pcmData);
        }));
        p.getFirstFilter().process(null);
        // The pipeline is published only after it is set up, so the audio callback never feeds a
        // half-built pipeline.
        pipeline = p;
    }

    public void stop() {
        AppLogger.i("FreeTalkieRecordManager", "停止FreeTalkie音频管道 mac=" + mac);
        releasePipeline();
        // After stop, start still builds a pipeline but no audio reaches it, because only the
        // constructor registers the listener.
        FreeTalkieManager.getInstance().removeAudioListener(mac);
    }

    public final void releasePipeline() {
        if (pipeline != null) {
            pipeline.getFirstFilter().onComplete();
            pipeline = null;
        }
    }
}
