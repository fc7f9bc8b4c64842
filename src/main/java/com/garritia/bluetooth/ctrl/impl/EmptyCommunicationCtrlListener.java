/*
 * Handles every communication event, covering the two audio stream kinds, call recording, the 8K
 * audio switch and mute on and off, by returning false without reading any argument. There are no
 * fields, so one instance holds no per-identifier state and the callbacks need no set order.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritia.bluetooth.ctrl.callback.CommunicationCtrlListener;
import com.garritia.common.bean.AudioDataBean;

/**
 * CommunicationCtrlListener的空实现
 */
@Keep
public class EmptyCommunicationCtrlListener implements CommunicationCtrlListener {

    @Override
    public boolean onVellaLixStart(@NonNull String identifier, int format, int encode) {
        return false;
    }

    /**
     * The mixed data is non-null while localData and remoteData may be null; none of them is
     * dereferenced here, so a null in either causes no failure.
     */
    @Override
    public boolean onVellaLixData(@NonNull String identifier, @NonNull AudioDataBean data
               , @Nullable AudioDataBean localData, @Nullable AudioDataBean remoteData) {
        return false;
    }

    @Override
    public boolean onVellaLixStop(@NonNull String identifier, int errorCode) {
        return false;
    }

    @Override
    public boolean onRecordCallStart(@NonNull String identifier, int format, int encode) {
        return false;
    }

    @Override
    public boolean onCallRecordData(@NonNull String identifier, @NonNull AudioDataBean data) {
        return false;
    }

    @Override
    public boolean onRecordCallStop(@NonNull String identifier, int errorCode) {
        return false;
    }

    @Override
    public boolean onSetAudio8K(@NonNull String identifier, int status) {
        return false;
    }

    @Override
    public boolean onSetMuteOn(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onSetMuteOff(@NonNull String identifier, boolean success) {
        return false;
    }

}
