/*
 * Handles normal microphone recording events, covering start with its error bean, data frames,
 * forced stop and music state, by returning false and keeping no state.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.bluetooth.ctrl.callback.NormalRecordCtrlListener;
import com.garritia.common.bean.AudioDataBean;

/**
 * NormalRecordCtrlListener的空实现
 */
@Keep
public class EmptyNormalRecordCtrlListener implements NormalRecordCtrlListener {

    @Override
    public boolean onMicRecordStart(@NonNull String identifier, int encode, @NonNull RecordErrorBean error) {
        return false;
    }

    @Override
    public boolean onMicRecordData(@NonNull String identifier, @NonNull AudioDataBean data) {
        return false;
    }

    /**
     * A forced stop needs no cleanup here because no recording state was ever kept.
     */
    @Override
    public boolean onMicRecordForceStop(@NonNull String identifier) {
        return false;
    }

    @Override
    public boolean onMicRecordMusicState(@NonNull String identifier, int type) {
        return false;
    }
}
