/*
 * Common contract that RealtimeEngineFactory returns, so callers drive any engine type through the
 * same calls and receive output through the listener given to setListener.
 */
package com.garritia.asr.realtime;

import androidx.annotation.Keep;

import com.garritia.asr.config.AsrConfig;
import com.garritia.asr.enums.EngineState;

@Keep
public interface IRealtimeEngine {
    void setListener(IRealtimeResultListener listener);

    EngineState getEngineState();

    int getEngineType();

    boolean isStart();

    boolean isListening();

    void setConfig(AsrConfig config);

    void mute(boolean mute);

    void switchRole(boolean supportRole);

    void startListening(String srcLang, String transLang);

    // 开始识别
    void startRecognize();

    // 结束识别
    void stopListen();

    /**
     * The one method DefaultRealtimeEngine does not implement.
     */
    void pauseListen();

    // 写入数据
    void writeAudio(byte[] bytes, int size);

    // 释放引擎
    void destroy();
}
