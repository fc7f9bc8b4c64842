/*
 * Stand-in for Alibaba's NUI speech SDK (com.alibaba.idst.nui, native, not served by any registry),
 * in TTS mode. Its cloud synthesis is not rebuilt: a synthesis here is a soft 220 Hz tone of 80 ms
 * per character, 16-bit mono PCM at the "sample_rate" parameter (16000 by default), handed to the
 * callback in 100 ms pieces on a worker thread between the START and END events.
 */
package com.alibaba.idst.nui;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class NativeNui {

    private final Map<String, String> params = new ConcurrentHashMap<>();
    private final AtomicInteger taskIds = new AtomicInteger();
    private volatile INativeTtsCallback callback;
    private volatile String runningTask;

    public NativeNui(Constants.ModeType mode) {
    }

    public int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return 0;
    }

    public int setparamTts(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public String getparamTts(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    /** Starts a synthesis of text; an empty taskId gets a new one. Returns 0, or 1 before initialization. */
    public int startTts(String priority, String taskId, String text) {
        INativeTtsCallback target = callback;
        if (target == null) {
            return 1;
        }
        String id = taskId == null || taskId.isEmpty() ? String.valueOf(taskIds.incrementAndGet()) : taskId;
        runningTask = id;
        new Thread(() -> synthesize(target, id, text == null ? "" : text), "nui-tts").start();
        return 0;
    }

    public int cancelTts(String taskId) {
        runningTask = null;
        return 0;
    }

    public int release() {
        runningTask = null;
        callback = null;
        return 0;
    }

    private void synthesize(INativeTtsCallback target, String id, String text) {
        target.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, id, 0);
        int rate;
        try {
            rate = Integer.parseInt(getparamTts("sample_rate"));
        } catch (NumberFormatException e) {
            rate = 16000;
        }
        int total = rate * 80 / 1000 * text.length();
        int piece = rate / 10;
        for (int start = 0; start < total; start += piece) {
            if (!id.equals(runningTask)) {
                return;
            }
            int count = Math.min(piece, total - start);
            ByteBuffer pcm = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = start; i < start + count; i++) {
                pcm.putShort((short) (3000 * Math.sin(2 * Math.PI * 220 * i / rate)));
            }
            target.onTtsDataCallback("", 0, pcm.array());
        }
        if (id.equals(runningTask)) {
            target.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, id, 0);
        }
    }
}
