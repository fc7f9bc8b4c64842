/*
 * Iat base service that overrides every recording lifecycle hook, both audio inputs,
 * finishRecording and intent handling with empty bodies. Audio passed to it is dropped unless a
 * subclass overrides these methods with its own recognition logic.
 */
package tws.iflytek.headset.service;

import android.content.Intent;

/**
 * Iat引擎识别Service基类
 */
public abstract class BaseIatRecognizerService extends BaseRecognizerService {

    @Override
    public void onPauseRecord() {
        // Iat模式暂无特殊逻辑
    }

    @Override
    public void onResumeRecord() {
        // Iat模式暂无特殊逻辑
    }

    @Override
    public void onStartRecord() {
        // Iat模式暂无特殊逻辑
    }

    @Override
    public void onStopRecord() {
        // Iat模式暂无特殊逻辑
    }

    @Override
    public void finishRecording(int showDelay) {
        // Iat模式暂无特殊逻辑
    }

    @Override
    public void processAudio(byte[] buffer) {
        // Iat模式暂无特殊逻辑
    }

    @Override
    public void processEncodedAudio(byte[] buffer) {
        // Iat模式暂无特殊逻辑
    }

    @Override
    public void handleIntent(Intent intent) {
        // Iat模式暂无特殊逻辑
    }
}
