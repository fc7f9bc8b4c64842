/*
 * Handles music recording events, including start with its sample rate, stop with a reason, the
 * track title, caption audio data, play state and register or unregister, by returning false.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garritia.bluetooth.ctrl.callback.MusicCtrlListener;
import com.garritia.common.bean.AudioDataBean;

/**
 * MusicCtrlListener的空实现
 */
@Keep
public class EmptyMusicCtrlListener implements MusicCtrlListener {

    /**
     * sampleRate is accepted without checks, so zero or negative rates give false like any other.
     */
    @Override
    public boolean onRecordMusicStart(@NonNull String identifier, int sampleRate) {
        return false;
    }

    @Override
    public boolean onRecordMusicStop(@NonNull String identifier, int reason) {
        return false;
    }

    /**
     * title has no nullability annotation and is never read, so null is tolerated.
     */
    @Override
    public boolean onRecordMusicTitle(@NonNull String identifier, String title) {
        return false;
    }

    @Override
    public boolean onCaptionRecordData(@NonNull String identifier, @NonNull AudioDataBean data) {
        return false;
    }

    @Override
    public boolean onMusicStateChange(@NonNull String identifier, boolean musicOn) {
        return false;
    }

    @Override
    public boolean onMusicRecordRegister(@NonNull String identifier, int subCmd, int format) {
        return false;
    }

    @Override
    public boolean onMusicRecordUnregister(@NonNull String identifier, int errorCode) {
        return false;
    }
}
