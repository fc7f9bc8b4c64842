/*
 * Decodes speaker and mic packets with one SbcDecoder per channel, each holding its own native
 * codec handle and input buffer. process replaces both decoders before forwarding the start, and
 * onComplete releases them. onNext routes each packet by channel and creates a decoder if none
 * exists. Each 57-byte chunk of buffered input becomes a 240-byte output array forwarded to the
 * next pipe; packets of other channels are not forwarded.
 */
package com.garritia.audio.pipe.impl;

import com.sun.jna.NativeLong;
import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;
import com.vl.sbc.SbcUtilLibrary;

import java.nio.ByteBuffer;
import java.util.Random;

import app.util.HandlerProxy;
import log.AppLogger;
import pipeline.PipeFilter;

public class SBCToPcmPipeImpl extends AudioConvertPipeImpl {
    public SbcDecoder speakerDecoder;
    public SbcDecoder micDecoder;

    @Override
    public void process(Object object) {
        AppLogger.logVerbose("SBCToPcmPipeImpl", "开始调用SBC->pcm的start");
        AppLogger.logVerbose("SBCToPcmPipeImpl", "输入：" + inputType + " --  输出：" + outputType);
        // Old decoders are released, not reused, so each run starts with fresh handles and empty
        // buffers.
        if (speakerDecoder != null) {
            speakerDecoder.release();
        }
        if (micDecoder != null) {
            micDecoder.release();
        }
        speakerDecoder = new SbcDecoder();
        micDecoder = new SbcDecoder();
        nextPipe.process(object);
    }

    @Override
    public void onComplete() {
        AppLogger.logDebug("SBCToPcmPipeImpl", "onComplete");
        if (speakerDecoder != null) {
            speakerDecoder.release();

        }
        if (micDecoder != null) {
            micDecoder.release();
        }
        nextPipe.onComplete();
    }

    @Override
    public void onNext(Object object) {
        if (!(object instanceof AudioDataBean)) {
            return;
        }

        AudioDataBean data = (AudioDataBean) object;

        if (AudioChannel.Speaker.getVal() == data.getChannel()) {
            if (speakerDecoder == null) {
                speakerDecoder = new SbcDecoder();
            }
            speakerDecoder.decode(data, nextPipe);
        } else if (AudioChannel.Mic.getVal() == data.getChannel()) {
            if (micDecoder == null) {
                micDecoder = new SbcDecoder();
            }
            micDecoder.decode(data, nextPipe);
        }
    }

    public class SbcDecoder {
        public ByteBuffer buffer;
        public SbcUtilLibrary.sbc_struct.ByReference codecHandle;

        public SbcDecoder() {
            this.buffer = ByteBuffer.allocate(102400);
            init();
        }

        /**
         * The input buffer is cleared at once, but the native handle is finished 200 ms later on
         * the main thread; after that task runs, codecHandle is null and decode passes chunks on
         * with null data and channel -1.
         */
        public void release() {
            buffer.clear();
            AppLogger.logVerbose("SBCToPcmPipeImpl", " complete :" + codecHandle);
            HandlerProxy.getInstance().getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (codecHandle != null) {
                        SbcUtilLibrary.INSTANCE.sbc_finish(codecHandle);
                        codecHandle = null;
                        AppLogger.logVerbose("SBCToPcmPipeImpl", " complete end");
                    }
                }
            }, 200);
        }

        /**
         * The same bean is changed and passed to pipeFilter once per chunk, so a receiver must use
         * its data before returning. Example: 130 buffered bytes give two 57-byte chunks and leave
         * 16 bytes for the next call.
         */
        public void decode(AudioDataBean data, PipeFilter pipeFilter) {
            byte[] b = data.getData();
            buffer.put(b);
            b = null;
            Integer decodeLength = 57;
            int length = 0;
            while (true) {
                length = buffer.position();
                if (decodeLength == null || length < decodeLength) {
                    return;
                }
                b = new byte[decodeLength];
                buffer.flip();
                if (buffer.remaining() >= decodeLength) {
                    buffer.get(b, 0, decodeLength);
                }
                buffer.compact();
                if (codecHandle != null) {
                    byte[] pcmData = new byte[240];
                    SbcUtilLibrary.INSTANCE.sbc_decode(codecHandle, b, b.length, pcmData, pcmData.length);
                    data.setData(pcmData);
                } else {
                    AppLogger.logVerbose("SBCToPcmPipeImpl", "codecHandle  数据丢弃");
                    data.setData(null);
                    data.setChannel(-1);
                }
                pipeFilter.onNext(data);
            }
        }

        // 初始化方法
        public void init() {
            // The native handle is created with sbc_init_msbc, passing a random value from 1 to
            // 100 as its second argument.
            buffer.clear();
            codecHandle = new SbcUtilLibrary.sbc_struct.ByReference();
            SbcUtilLibrary.INSTANCE.sbc_init_msbc(codecHandle, new NativeLong(new Random().nextInt(100) + 1));
            AppLogger.logDebug("SBCToPcmPipeImpl", "codec handle is :" + codecHandle.getPointer().toString());
        }
    }
}
