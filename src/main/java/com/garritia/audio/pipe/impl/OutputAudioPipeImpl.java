/*
 * Hands audio to an OnAudioOutputListener and to the next pipe in one of two modes chosen by
 * useCae. Without CAE, short speaker, mic and TalkMinusVpu packets are held back and joined to the
 * next packet of the same channel, and onComplete flushes whatever is still held. With CAE,
 * speaker audio and the other audio are buffered apart and fed to the CAE engine in paired
 * 1024-byte blocks. The engine's callback runs its output through WebRTC noise suppression and
 * emits 1280-byte blocks on channel 2. The completed flag and the WebRTC init and free calls tie
 * process, onComplete and the next process call together.
 */
package com.garritia.audio.pipe.impl;

import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.core.cae.CAEEngine;
import com.garritia.webrtc.WebRTC;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import tws.iflytek.headset.BaseApp;

import app.util.BytesUtil;
import log.AppLogger;

public class OutputAudioPipeImpl extends BasePipeImpl {
    public boolean completed = false;
    public OnAudioOutputListener listener;

    /**
     * These hold at most one short packet per channel in the non-CAE mode, until the next packet
     * of that channel is appended to it or onComplete flushes it.
     */
    public AudioDataBean speakerCache;
    public AudioDataBean micCache;
    public AudioDataBean talkCache;

    public OutputAudioPipeImpl(OnAudioOutputListener listener) {
        this.listener = listener;
    }

    @Override
    public void process(Object object) {
        // The noise suppressor is re-created only when a previous run finished with CAE on,
        // because onComplete frees it; completed is then cleared so the CAE branch of onNext feeds
        // the engine again.
        if (completed && useCae) {
            WebRTC.webRtcNsInit(16000);
        }
        completed = false;
        nextPipe.process(object);
    }

    public boolean useCae;
    /** The input was SBC (true) or G722 (false); both reach this pipe as 16 kHz PCM. */
    public boolean sbcMode;

    public void setSbcMode(boolean sbcMode) {
        this.sbcMode = sbcMode;
    }

    /** The input came from the distant (far) mic of an offline record. */
    public boolean farMode;

    public void setFarMode(boolean farMode) {
        this.farMode = farMode;
    }

    /**
     * These are the CAE-mode input accumulators of 1,024,000 bytes each: speaker audio goes to
     * speakerBuffer and every other non-Vpu channel to micBuffer, and ByteBuffer.put throws
     * BufferOverflowException if either one fills.
     */
    public ByteBuffer speakerBuffer;
    public ByteBuffer micBuffer;

    /**
     * When useCae is true this must run before audio arrives, since it allocates the four buffers
     * the CAE path writes to, starts noise suppression at 16000 Hz and registers the engine
     * callback.
     */
    public void initCae(boolean useCae) {
        this.useCae = useCae;
        speakerBuffer = ByteBuffer.allocate(1024000);
        micBuffer = ByteBuffer.allocate(1024000);
        caeInBuffer = ByteBuffer.allocate(102400);
        caeOutBuffer = ByteBuffer.allocate(102400);
        WebRTC.webRtcNsInit(16000);
        CAEEngine.getInstance().init(BaseApp.getAppContext());
        CAEEngine.getInstance().create(BaseApp.getAppContext(), new CAEEngine.ICAEListener() {
            @Override
            public void onAudio(byte[] data) {
                AudioDataBean resultAudioBean = AudioDataBean.builder().channel(2).data(data).build();
                // Engine output is appended after any bytes left from the previous callback, then
                // read in 320-byte frames of 160 little-endian shorts.
                caeInBuffer.put(resultAudioBean.getData());
                caeInBuffer.flip();
                byte[] temp = new byte[320];
                byte[] temp2;
                int remaining;
                while (true) {
                    temp2 = new byte[320];
                    remaining = caeInBuffer.remaining();
                    if (remaining < 320) {
                        break;
                    }
                    caeInBuffer.get(temp2, 0, temp2.length);
                    short[] p = new short[160];
                    ByteBuffer.wrap(temp2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(p);
                    short[] result = WebRTC.webRtcNsProcess(16000, p);
                    //short数组转byte数组
                    byte[] finalData = CAEEngine.toByteArray(result);
                    // Denoised frames gather here and are emitted only when the position is
                    // exactly 1280, as one channel-2 bean sent to the listener and then to the
                    // next pipe.
                    caeOutBuffer.put(finalData);
                    if (caeOutBuffer.position() == 1280) {
                        caeOutBuffer.flip();
                        byte[] resultTemp = new byte[caeOutBuffer.limit()];
                        caeOutBuffer.get(resultTemp);
                        resultAudioBean = AudioDataBean.builder().channel(resultAudioBean.getChannel()).data(resultTemp).build();
                        if (listener != null) {
                            listener.onAudioOutput(resultAudioBean.getChannel(), resultAudioBean.getData());
                        }
                        if (caeOutBuffer.hasRemaining()) {
                            caeOutBuffer.compact();
                        } else {
                            caeOutBuffer.clear();
                        }
                        nextPipe.onNext(resultAudioBean);
                    }
                }
                // Fewer than 320 bytes are left at this point; they are read out, the buffer is
                // compacted, and they are written back at the start so they join the next
                // callback's data. Example: a 500-byte callback yields one frame and carries 180;
                // a further 500 makes 680, yielding two frames and carrying 40.
                if (remaining > 0) {
                    caeInBuffer.get(temp, 0, remaining);
                }
                caeInBuffer.compact();
                if (remaining > 0) {
                    caeInBuffer.put(temp, 0, remaining);
                }
            }
        });

    }


    public ByteBuffer caeInBuffer;
    public ByteBuffer caeOutBuffer;

    @Override
    public void onComplete() {
        AppLogger.logVerbose("OutputAudioPipeImpl", " complete :" + useCae);
        if (!useCae) {
            flushCache(speakerCache);
            flushCache(micCache);
            flushCache(talkCache);
            speakerCache = null;
            micCache = null;
            talkCache = null;
        }
        completed = true;
        nextPipe.onComplete();
        if (useCae) {
            WebRTC.webRtcNsFree();
        }
    }

    /**
     * This delivers a held packet the way onNext does: the listener gets every channel, and the
     * next pipe gets all but TalkMinusVpu.
     */
    private void flushCache(AudioDataBean cache) {
        if (cache == null) {
            return;
        }
        if (listener != null) {
            listener.onAudioOutput(cache.getChannel(), cache.getData());
        }
        if (cache.getChannel() != AudioChannel.TalkMinusVpu.getVal()) {
            nextPipe.onNext(cache);
        }
    }

    @Override
    public void onNext(Object object) {
        if (!(object instanceof AudioDataBean)) {
            return;
        }
        AudioDataBean data = (AudioDataBean) object;
        // Vpu packets are dropped in both modes.
        if (AudioChannel.Vpu.getVal() == data.getChannel()) {
            return;
        }
        if (!useCae) {
            if (data.getData() == null || data.getData().length <= 0) {
                return;
            }
            // Short packets are held back and joined with the next packet of the same channel
            AudioDataBean bean = null;
            // A cached packet is joined to the current one whatever its size, so at most one
            // packet waits per channel. Example: an 800-byte speaker packet is held, and a
            // 600-byte one then leaves as 1400 bytes. Other channels skip caching.
            if (data.getChannel() == AudioChannel.Speaker.getVal()) {
                if (speakerCache != null) {
                    bean = speakerCache;
                    speakerCache = null;
                } else if (data.getData().length < 1200) {
                    AppLogger.logVerbose("OutputAudioPipeImpl", " channel  1  数据不足1200  缓存：" + data.getData().length);
                    speakerCache = data;
                    return;
                }
            } else if (data.getChannel() == AudioChannel.Mic.getVal()) {
                if (micCache != null) {
                    bean = micCache;
                    micCache = null;
                } else if (data.getData().length < 1200) {
                    AppLogger.logVerbose("OutputAudioPipeImpl", " channel  2  数据不足1200  缓存");
                    micCache = data;
                    return;
                }
            } else if (data.getChannel() == AudioChannel.TalkMinusVpu.getVal()) {
                if (talkCache != null) {
                    bean = talkCache;
                    talkCache = null;
                } else if (data.getData().length < 1200) {
                    AppLogger.logVerbose("OutputAudioPipeImpl", " channel  3  数据不足1200  缓存");
                    talkCache = data;
                    return;
                }
            }
            if (bean != null) {
                data.setData(BytesUtil.concatTwo(bean.getData(), data.getData()));
            }
            if (listener != null) {
                listener.onAudioOutput(data.getChannel(), data.getData());
            }
            // TalkMinusVpu audio goes only to the listener.
            if (data.getChannel() != AudioChannel.TalkMinusVpu.getVal()) {
                nextPipe.onNext(data);
            }
            return;
        }
        byte[] b = data.getData();
        if (b != null) {
            if (data.getChannel() == AudioChannel.Speaker.getVal()) {
                speakerBuffer.put(b);
            } else {
                micBuffer.put(b);
            }
        }
        // Feed speaker and mic to the CAE engine in 1024-byte pairs
        while ((speakerBuffer.position() >= 1024) && (micBuffer.position() >= 1024)) {
            {
                byte[] by1 = new byte[1024];
                byte[] by2 = new byte[1024];
                speakerBuffer.flip();
                speakerBuffer.get(by1, 0, by1.length);
                speakerBuffer.compact();
                micBuffer.flip();
                micBuffer.get(by2, 0, by2.length);
                micBuffer.compact();
                // Once onComplete has run, a pair is still taken out of both buffers but not
                // appended, and the loop stops.
                if (completed) {
                    break;
                }
                CAEEngine.getInstance().append(by1, by2);
            }
        }
    }

    public interface OnAudioOutputListener {
        void onAudioOutput(int channel, byte[] data);
    }
}
