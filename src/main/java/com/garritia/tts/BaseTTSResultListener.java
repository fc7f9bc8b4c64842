package com.garritia.tts;

import androidx.annotation.Keep;

import com.garritia.tts.enums.TTSEngineType;

import app.util.CodeMessage;

/**
 * effect：TTS 结果的回调基类
 */
@Keep
public class BaseTTSResultListener implements ITTSResultListener {

    /**
     * 转换结果成功
     * @param ttsType 引擎类型
     */
    @Override
    public void onSuccess(TTSEngineType ttsType) {

    }

    /**
     * 转换过程中的错误回调
     * @param ttsType 引擎类型
     * @param codeMessage 错误详情
     */
    @Override
    public void onError(TTSEngineType ttsType, CodeMessage codeMessage) {

    }

    /**
     * 音频流数据回调
     *
     * @param audioData 音频数据
     */
    @Override
    public void onAudioData(byte[] audioData){

    }
}
