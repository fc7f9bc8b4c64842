/*
 * Gates the mic stream by the loudness of the VPU stream. Mic and VPU bytes collect in separate
 * buffers, and each time both hold 2560 bytes, the VPU block's level decides whether two 1280-byte
 * TalkMinusVpu frames carry that mic block or silence. Those frames wait in a queue and are
 * released one per later mic packet, ahead of it, while speaker, mic and VPU packets also pass
 * through unchanged. process allocates the buffers and reads the limit, so it must run before
 * onNext.
 */
package com.garritia.audio.pipe.impl;

import settings.SettingsCache;

import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import log.AppLogger;

/**
 * 确保输入输出均为独立声道，均为16bit位深16k采样率的pcm
 * 会按照2560字节数分别切割Mic与Vpu的数据，判断Vpu数据对应的db值是否过小，如果过小则输出静音数据；否则输出会将Mic数据进行切割，分
 * 别切为1280字节输出
 * 相当于进行了一次降噪，将输入的两个声道数据进行了降噪处理(替换为静音数据)
 */
public class NoiseReductionByDbPipeImpl extends BasePipeImpl {

    public final String tag = "NoiseReductionByDbPipeImpl";
    public ByteBuffer micBuffer;
    public ByteBuffer vpuBuffer;

    /**
     * Decibel threshold read from settings, 27 if unset; VPU blocks at or below it count as no
     * speech.
     */
    public int noiseLimitDb = 27;
    public boolean finished = false;
    /**
     * Produced frames wait here for a mic packet to release them. Draining keeps pace only if mic
     * packets average 1280 bytes or less: two 1280-byte packets add two frames and release two.
     */
    public final Queue<AudioDataBean> pendingFrames = new ConcurrentLinkedQueue<>();

    @Override
    public void process(Object context) {
        AppLogger.logDebug(tag, "======================== onBegin ========================");
        micBuffer = ByteBuffer.allocate(250 * 1024);
        vpuBuffer = ByteBuffer.allocate(250 * 1024);
        finished = false;
        noiseLimitDb = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CALL_TRANS_VPU_DB", 27);
        AppLogger.logDebug(tag, "noiseLimitDb = " + noiseLimitDb);
        nextPipe.process(context);
    }

    /**
     * 清理缓存并标记结束(退出操作)
     */
    public final void reset() {
        pendingFrames.clear();
        finished = true;
        ((Buffer) micBuffer).clear();
        ((Buffer) vpuBuffer).clear();
    }

    /**
     * Reads the bytes as little-endian 16-bit samples, so the length must be even, scales each to
     * [-1, 1) and takes 20·log10 of the RMS divided by 0.00002. A full-scale RMS of 1.0 gives
     * about 94 dB, the default 27 dB matches an RMS near 15 in raw sample units, and all-zero data
     * gives negative infinity, which counts as below.
     */
    public final boolean isBelowNoiseLimit(byte[] data) {
        double sum = 0;
        for (int i = 0; i < data.length; i += 2) {
            // 小端序的两个字节合成一个16bit采样
            short sample = (short) (((data[i] & 0xFF) | (data[i + 1] << 8)));
            // 便于计算rms
            double sampleDouble = (double) sample / 32768.0;
            sum += sampleDouble * sampleDouble;
        }

        double rms = Math.sqrt(sum / (data.length / 2.0));
        double db = 20 * Math.log10(rms / 0.00002);

        return db <= noiseLimitDb;
    }

    @Override
    public void onComplete() {
        reset();
        AppLogger.logDebug(tag, "======================== onComplete ========================");
        nextPipe.onComplete();
    }

    @Override
    public void onNext(Object audioData) {
        if (!(audioData instanceof AudioDataBean)) return;
        AudioDataBean audioDataBean = (AudioDataBean) audioData;
        int channel = audioDataBean.getChannel();
        if (channel == AudioChannel.Speaker.getVal()) {
            nextPipe.onNext(audioDataBean);
            return;
        } else if (channel == AudioChannel.Mic.getVal()) {
            // Releasing before appending means frames built from earlier mic data reach downstream
            // ahead of the current mic packet.
            if (!pendingFrames.isEmpty()) {
                AudioDataBean data = pendingFrames.poll();
                nextPipe.onNext(data);
            }
            micBuffer.put(audioDataBean.getData());
            nextPipe.onNext(audioDataBean);
        } else if (channel == AudioChannel.Vpu.getVal()) {
            vpuBuffer.put(audioDataBean.getData());
            nextPipe.onNext(audioDataBean);
        }
        while (true) {
            int speakerDataLen = micBuffer.position();
            int vpuDataLen = vpuBuffer.position();
            // Both channels must hold a full 2560-byte block; until then nothing is produced.
            if (speakerDataLen < 2560 || vpuDataLen < 2560) {//只有接收到数据之后，才会启动，否则始终不会开启
                return;
            }
            byte[] micData = new byte[2560];
            byte[] vpuData = new byte[2560];

            ((Buffer) micBuffer).flip();
            micBuffer.get(micData, 0, 2560);
            micBuffer.compact();

            ((Buffer) vpuBuffer).flip();
            vpuBuffer.get(vpuData, 0, 2560);
            vpuBuffer.compact();

            AudioDataBean v16kMinusVpu1, v16kMinusVpu2;
            if (isBelowNoiseLimit(vpuData)) {
                //过于安静，判定为没有多少用户声音，返回静默信息即可
                v16kMinusVpu1 = AudioDataBean.builder().channel(AudioChannel.TalkMinusVpu.getVal())
                        .data(new byte[1280]).offset(audioDataBean.getOffset()).build();
                v16kMinusVpu2 = AudioDataBean.builder().channel(AudioChannel.TalkMinusVpu.getVal())
                        .data(new byte[1280]).offset(audioDataBean.getOffset()).build();
            } else {
                //声音较大，判定为有人声在说话，此时使用mic数据作为输入数据
                v16kMinusVpu1 = AudioDataBean.builder().channel(AudioChannel.TalkMinusVpu.getVal())
                        .data(Arrays.copyOfRange(micData, 0, 1280)).offset(audioDataBean.getOffset()).build();
                v16kMinusVpu2 = AudioDataBean.builder().channel(AudioChannel.TalkMinusVpu.getVal())
                        .data(Arrays.copyOfRange(micData, 1280, 2560)).offset(audioDataBean.getOffset()).build();
            }
            pendingFrames.offer(v16kMinusVpu1);
            pendingFrames.offer(v16kMinusVpu2);
            // finished is set only by reset; otherwise the loop ends through the return above.
            if (finished) {
                break;
            }
        }
    }

}
