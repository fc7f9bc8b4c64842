/*
 * Decodes G.722 packets to PCM separately for the speaker, mic and VPU channels. Each channel's
 * CodecChannel buffers bytes, cuts them into frames sized by inputType, decodes them natively and
 * resamples for the 16K-to-8K and 8K-to-16K pairings. process replaces the channels and forwards
 * the start call; onNext routes beans by channel; onComplete frees the native handles.
 */
package com.garritia.audio.pipe.impl;

import audio.codec.G722Codec;
import com.dordeza.codec.G722CodecLibrary;
import com.sun.jna.NativeLong;
import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;
import com.dordeza.spark.jni.JniHelper;
import log.AppLogger;
import pipeline.PipeFilter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * 需要将数据全部解码为pcm然后进行下游处理
 */
public class G722ToPcmPipeImpl extends AudioConvertPipeImpl {

    /**
     * Bytes per encoded frame. PCM types have no entry, so a PCM inputType gives a null size and
     * nothing is ever cut or forwarded.
     */
    public static Map<DataType, Integer> frameSizes;

    static {
        frameSizes = new HashMap<>();
        frameSizes.put(DataType.G722_8K, 40);
        frameSizes.put(DataType.G722_16K, 80);
    }

    /**
     * Each channel has its own decoder, so the three streams never share buffer or codec state.
     */
    public CodecChannel speakerCodec;
    public CodecChannel micCodec;
    public CodecChannel vpuCodec;

    @Override
    public void process(Object uplinkData) {
        AppLogger.logVerbose("G722ToPcmPipeImpl", "开始调用g722->pcm的start");
        AppLogger.logVerbose("G722ToPcmPipeImpl", "输入：" + inputType + " --  输出：" + outputType);
        if (null != speakerCodec) speakerCodec.release();
        if (null != micCodec) micCodec.release();
        if (null != vpuCodec) vpuCodec.release();
        speakerCodec = new CodecChannel();
        micCodec = new CodecChannel();
        vpuCodec = new CodecChannel();

        nextPipe.process(uplinkData);
    }

    @Override
    public void onComplete() {
        AppLogger.logDebug("G722ToPcmPipeImpl", "onComplete");
        // The handles are freed but the objects stay. A packet arriving after this finds a channel
        // with no codec and is sent on with null data and channel -1 until process runs again.
        if (null != speakerCodec) speakerCodec.release();
        if (null != micCodec) micCodec.release();
        if (null != vpuCodec) vpuCodec.release();
        nextPipe.onComplete();
    }

    @Override
    public void onNext(Object data) {
        // Non-bean objects and channels other than speaker, mic and VPU are dropped without being
        // forwarded.
        if (!(data instanceof AudioDataBean)) return;
        AudioDataBean audioDataBean = (AudioDataBean) data;
        //最终的pcm数据仍然放置在原来的音频bean中，不传入新建的
        if (AudioChannel.Speaker.getVal() == audioDataBean.getChannel()) {//扬声器的g722，生成pcm直接进行下游处理即可
            if (null == speakerCodec) {
                speakerCodec = new CodecChannel();
            }
            speakerCodec.process(audioDataBean, nextPipe);
        } else if (AudioChannel.Mic.getVal() == audioDataBean.getChannel()) {//麦克风的g722，生成pcm直接进行下游处理即可
            if (null == micCodec) {
                micCodec = new CodecChannel();
            }
            micCodec.process(audioDataBean, nextPipe);
        } else if (AudioChannel.Vpu.getVal() == audioDataBean.getChannel()) {//vpu的g722，生成pcm直接进行下游处理即可
            if (null == vpuCodec) {
                vpuCodec = new CodecChannel();
            }
            vpuCodec.process(audioDataBean, nextPipe);
        }
    }

    public class CodecChannel {
        public long transformHandle;
        public JniHelper transformer;
        /**
         * Holds bytes that do not yet form a whole frame; a packet larger than the space left
         * makes put throw BufferOverflowException.
         */
        public ByteBuffer buffer = ByteBuffer.allocate(100 * 1024);
        public NativeLong codecHandle = null;

        public CodecChannel() {
            init();
        }

        public void release() {
            ((Buffer) buffer).clear();
            AppLogger.logVerbose("G722ToPcmPipeImpl", " complete :" + codecHandle);
            if (null != codecHandle) {
                G722CodecLibrary.INSTANCE.acodec_destroy(codecHandle);
                codecHandle = null;
            }
            if (null != transformer) {
                transformer.release(transformHandle);
                transformer = null;
            }
        }

        /**
         * Cuts and decodes frames until fewer than one frame's bytes remain. With G722_16K and 100
         * buffered bytes, one 80-byte frame is decoded and sent, and 20 bytes wait for the next
         * packet.
         */
        public void process(AudioDataBean audioDataBean, PipeFilter nextInterface) {
            byte[] inputData = audioDataBean.getData();
            buffer.put(inputData);
            int dataLen = buffer.position();
            Integer frameSize = frameSizes.get(inputType);
            while (null != frameSize && frameSize <= dataLen) {
                byte[] tempData = new byte[frameSize];
                ((Buffer) buffer).flip();
                if (buffer.remaining() >= frameSize) {
                    buffer.get(tempData, 0, frameSize);
                }
                buffer.compact();
                if (null != codecHandle) {
                    byte[] temp = G722Codec.decode(codecHandle, tempData);
                    // Only these two format pairs change the decoded samples; any other pairing,
                    // such as G722_16K to PCM_16K, forwards the decoder output as it is.
                    if (DataType.G722_16K == inputType && DataType.PCM_8K == outputType) {
                        temp = G722Codec.downsample(temp);
                    } else if (DataType.G722_8K == inputType && DataType.PCM_16K == outputType) {
                        if (null == transformer) {
                            transformer = new JniHelper();
                            transformer.transformInit();
                        }
                        byte[] out = new byte[temp.length * 3];
                        int processSize = 0;
                        try {
                            processSize = transformer.transform8kTo16k(transformHandle, temp, out, 320);
                        } catch (Exception e) {
                            AppLogger.logErrorThrowable("G722ToPcmPipeImpl", "8k-->16k", e);
                            // The frame was already removed from the buffer, so a failed resample
                            // drops it instead of retrying.
                            dataLen = buffer.position();
                            continue;
                        }
                        // A length that is not a whole multiple of the decoded length is replaced
                        // by 1280; with 320 decoded bytes, 640 is kept but 700 becomes 1280.
                        if (processSize % temp.length != 0) {
                            AppLogger.logVerbose("G722ToPcmPipeImpl", " 输出长度异常，强改为1280");
                            processSize = 1280;
                        }
                        temp = new byte[processSize];
                        System.arraycopy(out, 0, temp, 0, processSize);
                    }
                    // The caller's bean is reused, so downstream receives one object per frame,
                    // and its data is overwritten by the next frame of the same packet.
                    audioDataBean.setData(temp);
                } else {
                    AppLogger.logVerbose("G722ToPcmPipeImpl", "codecHandle  数据丢弃");
                    audioDataBean.setData(null);
                    audioDataBean.setChannel(-1);
                }
                nextInterface.onNext(audioDataBean);
                dataLen = buffer.position();
                frameSize = frameSizes.get(inputType);
            }
        }

        /**
         * Empties the buffer and opens a fresh native codec and resampler handle, so a new channel
         * starts with no leftover bytes.
         */
        public void init() {
            ((Buffer) buffer).clear();
            codecHandle = G722CodecLibrary.INSTANCE.acodec_init();
            transformer = new JniHelper();
            transformHandle = transformer.transformInit();
            AppLogger.logDebug("G722ToPcmPipeImpl", "codec handle is :" + codecHandle.longValue());
        }
    }
}
