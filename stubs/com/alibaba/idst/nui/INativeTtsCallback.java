/*
 * Stand-in for Alibaba's NUI speech SDK (com.alibaba.idst.nui, native, not served by any registry):
 * the callback through which a synthesis reports its events and audio.
 */
package com.alibaba.idst.nui;

public interface INativeTtsCallback {

    enum TtsEvent {
        TTS_EVENT_START,
        TTS_EVENT_END,
        TTS_EVENT_ERROR
    }

    void onTtsEventCallback(TtsEvent event, String taskId, int retCode);

    void onTtsVolCallback(int volume);

    void onTtsDataCallback(String info, int infoLen, byte[] data);
}
