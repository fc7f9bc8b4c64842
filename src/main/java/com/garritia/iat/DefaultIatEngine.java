/*
 * A speech recognition engine that does nothing. setConfig keeps the language code and config,
 * isListening always reports false, and every other call returns without acting or calling the
 * listener.
 */
package com.garritia.iat;

import androidx.annotation.Keep;

import com.garritia.asr.config.AsrConfig;

/**
 * 默认语音识别引擎，什么也不做仅仅提供默认实现
 */
@Keep
public class DefaultIatEngine implements IIatEngine {

    /**
     * 识别语言
     */
    protected String recLanguage;
    /**
     * 转写语言
     */
    protected String srcLang;
    /**
     * 翻译语言
     */
    protected String transLang;
    /**
     * 音频引擎配置
     */
    protected AsrConfig mConfig;

    @Override
    public void setConfig(String languageCode, AsrConfig config, String owner) {
        // The owner argument is not stored.
        this.recLanguage = languageCode;
        this.mConfig = config;
    }

    @Override
    public boolean isListening() {
        // Fixed at false, because listening is never started.
        return false;
    }

    @Override
    public void startListening(IIatResultListener listener, String owner, String recLanguage, String transLang) {

    }

    @Override
    public void stopListen() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void writeAudio(byte[] audio, int len) {

    }
}
