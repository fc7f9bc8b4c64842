/*
 * Applies the native noise suppressor to 16 kHz voice frames and emits the result as TalkMinusVpu.
 * With VPU enabled, incoming TalkMinusVpu frames are replaced by their suppressed version. With it
 * disabled, each mic packet is suppressed into a new frame sent ahead of the unchanged mic packet.
 * Speaker and VPU pass through; process must initialise the suppressor, and onComplete frees it.
 */
package com.garritia.audio.pipe.impl;

import settings.SettingsCache;

import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.core.cae.CAEEngine;
import com.garritia.webrtc.WebRTC;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import log.AppLogger;

/**
 * 确保输入输出均为独立声道，输入输出均为16bit位深16k采样率的pcm
 * WebRtc降噪使用固定的16k采样率，每320字节处理一次，输出1280字节的降噪数据
 */
public class NoiseReductionByWebRtcPipeImpl extends BasePipeImpl {

    /**
     * Read from settings in process, true if unset.
     */
    public boolean vpuEnabled = true;

    @Override
    public void process(Object context) {
        vpuEnabled = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_CALL_TRANS_VPU_ENABLE", true);
        WebRTC.webRtcNsInit(16000);
        AppLogger.logDebug("NoiseReductionByWebRtcPipeImpl", "======================== onBegin ========================");
        nextPipe.process(context);
    }

    /**
     * 默认输入mic声音，输出1280字节的降噪数据
     */
    public final void denoise(AudioDataBean mic) {
        byte[] pcm = new byte[1280];
        for (int i = 0; i < 4; i++) {
            byte[] mixin = new byte[320];
            System.arraycopy(mic.getData(), i * 320, mixin, 0, 320);
            short[] shorts = new short[160];
            ByteBuffer.wrap(mixin).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
            short[] shortsAfterWebrtc = WebRTC.webRtcNsProcess(16000, shorts);
            byte[] bytesAfterWebrtc = CAEEngine.toByteArray(shortsAfterWebrtc);
            System.arraycopy(bytesAfterWebrtc, 0, pcm, i * 320, 320);
        }
        // The new frame keeps the source packet's offset.
        AudioDataBean audioData = AudioDataBean.builder().channel(AudioChannel.TalkMinusVpu.getVal()).data(pcm).offset(mic.getOffset()).build();
        nextPipe.onNext(audioData);
    }

    @Override
    public void onComplete() {
        WebRTC.webRtcNsFree();
        AppLogger.logDebug("NoiseReductionByWebRtcPipeImpl", "======================== onComplete ========================");
        nextPipe.onComplete();
    }

    @Override
    public void onNext(Object audioData) {
        if (!(audioData instanceof AudioDataBean)) return;
        AudioDataBean audioDataBean = (AudioDataBean) audioData;
        int channel = audioDataBean.getChannel();
        if (channel == AudioChannel.Speaker.getVal()) {
            nextPipe.onNext(audioDataBean);
        } else if (channel == AudioChannel.Mic.getVal()) {
            if (!vpuEnabled) {
                denoise(audioDataBean);
            }
            nextPipe.onNext(audioDataBean);
        } else if (channel == AudioChannel.TalkMinusVpu.getVal()) {
            //输入speaker+talk，输出speaker+(mic-vpu-webrtc)
            denoise(audioDataBean);
        } else if (channel == AudioChannel.Vpu.getVal()) {
            nextPipe.onNext(audioDataBean);
        }
    }

}
