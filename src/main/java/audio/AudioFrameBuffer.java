/*
 * Collects raw audio chunks for one channel and regroups them into fixed 1280-byte frames,
 * carrying any leftover bytes from one drain to the next. push may be called from any thread
 * because the queue is concurrent, while drain later polls the chunks, joins each onto remainder
 * and passes every completed frame to the listener through emitFrame, tagged with channel.
 * remainder is plain unsynchronized state, so drain calls are expected to come from a single
 * thread.
 */
package audio;

import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import listener.AudioListener;
import log.AppLogger;

/**
 * 单路音频帧缓冲 + 组包
 */
public class AudioFrameBuffer {
    public final Queue<byte[]> pending = new ConcurrentLinkedQueue<>();
    /**
     * Bytes already received that do not yet fill a whole frame; always shorter than 1280 once
     * drain returns.
     */
    public byte[] remainder = new byte[0];
    public final int channel;

    public AudioFrameBuffer(int channel) {
        this.channel = channel;
        AppLogger.logDebug("AudioSortOut", "init: channel = [" + channel + "]");
    }

    public void push(byte[] raw) {
        pending.offer(raw);
    }

    public void drain(AudioListener listener) {
        if (pending.isEmpty()) {
            return;
        }
        for (int i = 0; i < pending.size(); i++) {
            byte[] raw = pending.poll();
            if (raw == null || raw.length == 0) {
                continue;
            }

            // A new array per chunk, so each emitted frame belongs to the listener and is never
            // overwritten later.
            byte[] frame = new byte[1280];
            int totalLen = remainder.length + raw.length;

            // Exact fit: for example, 300 leftover bytes plus a 980-byte chunk make one frame and
            // clear the remainder.
            if (totalLen == 1280) {
                System.arraycopy(remainder, 0, frame, 0, remainder.length);
                System.arraycopy(raw, 0, frame, remainder.length, raw.length);
                remainder = new byte[0];
                emitFrame(listener, frame);
            } else if (totalLen < 1280) {
                System.arraycopy(remainder, 0, frame, 0, remainder.length);
                System.arraycopy(raw, 0, frame, remainder.length, raw.length);
                // Not enough for a frame yet: for example, 300 leftover plus 500 new are kept as
                // an 800-byte remainder and nothing is emitted.
                remainder = Arrays.copyOf(frame, totalLen);
            } else {
                // Overflow: with 300 leftover and a 3000-byte chunk, need is 980, the first frame
                // is emitted and 2020 bytes are left over.
                int need = 1280 - remainder.length;
                System.arraycopy(remainder, 0, frame, 0, remainder.length);
                System.arraycopy(raw, 0, frame, remainder.length, need);
                int left = raw.length - need;
                byte[] newRemainder = new byte[left];
                System.arraycopy(raw, need, newRemainder, 0, left);
                remainder = newRemainder;
                emitFrame(listener, frame);
                // Continuing that example, the 2020 leftover bytes yield one more frame and leave
                // 740 bytes for the next chunk.
                while (remainder.length >= 1280) {
                    emitFrame(listener, Arrays.copyOfRange(remainder, 0, 1280));
                    remainder = Arrays.copyOfRange(remainder, 1280, remainder.length);
                }
            }
        }
    }

    public final void emitFrame(AudioListener listener, byte[] frame) {
        if (listener != null) {
            listener.onAudioFrame(channel, frame);
        }
    }
}
