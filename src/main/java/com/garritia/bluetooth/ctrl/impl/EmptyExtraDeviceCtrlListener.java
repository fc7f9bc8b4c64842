/*
 * Handles extra device events, namely key presses, TTS acknowledgement and play timing, absolute
 * volume, raw audio data and shutdown, by returning false and reading no argument.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garritia.bluetooth.ctrl.callback.ExtraDeviceCtrlListener;
import com.garritia.common.bean.AudioDataBean;

/**
 * ExtraDeviceCtrlListener的空实现
 */
@Keep
public class EmptyExtraDeviceCtrlListener implements ExtraDeviceCtrlListener {

    @Override    
    public boolean onKeyEvent(@NonNull String identifier, int keyValue) {
        return false;
    }

    @Override
    public boolean onTTSDataAck(@NonNull String identifier, boolean success, int errorId) {
        return false;
    }

    /**
     * The four timing values are neither summed nor checked against each other, so totalDelay need
     * not equal enableTTSDelay plus afterDelay here.
     */
    @Override
    public boolean onTTSPlayStatus(@NonNull String identifier, int enableTTSDelay, int afterDelay, int totalDelay, int recordTime) {
        return false;
    }

    @Override
    public boolean onAbsoluteVolume(@NonNull String identifier, int systemVolume) {
        return false;
    }

    @Override
    public boolean onAudioData(@NonNull String identifier, @NonNull AudioDataBean data) {
        return false;
    }

    @Override
    public boolean onShutdown(@NonNull String identifier, int shutdown) {
        return false;
    }
}
