/*
 * Contract for speech recognition engines. An engine is configured with a language and an
 * AsrConfig, started with a result listener, fed recorded audio through writeAudio, and then
 * stopped, cancelled or destroyed.
 */
package com.garritia.iat;

import androidx.annotation.Keep;

import com.garritia.asr.config.AsrConfig;

@Keep
public interface IIatEngine {

    /**
     * 设置配置参数
     */
    void setConfig(String language, AsrConfig config, String owner);

    /**
     * 是否正在识别
     */
    boolean isListening();

    /**
     * 开始识别新句子
     */
    void startListening(IIatResultListener listener, String owner, String language, String translate);

    /**
     * 停止识别
     */
    void stopListen();

    /**
     * 取消识别说话句子
     */
    void cancel();

    /**
     * 销毁实例，回收资源
     */
    void destroy();

    /**
     * 写入录音数据
     */
    void writeAudio(byte[] voiceData, int len);
}
