/*
 * Handles debug-info events, such as work mode, debug start and end, offline logs, wakeup settings
 * and hardware version, by returning false and ignoring every argument, with no fields to update.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritia.bluetooth.ctrl.callback.DebugInfoCtrlListener;

/**
 * DebugInfoCtrlListener的空实现
 */
@Keep
public class EmptyDebugInfoCtrlListener implements DebugInfoCtrlListener {

    @Override
    public boolean onWorkModeResult(@NonNull String identifier, boolean success, int mode) {
        return false;
    }

    @Override
    public boolean onDebugStart(@NonNull String identifier, int mode) {
        return false;
    }

    @Override
    public boolean onDebugEnd(@NonNull String identifier) {
        return false;
    }

    /**
     * The only callback here without an identifier; data may be null and len is never compared
     * with its length, so null or mismatched input passes silently.
     */
    @Override
    public boolean onGetTrackData(boolean success, @Nullable byte[] data, int len) {
        return false;
    }

    @Override
    public boolean onGetOfflineLogStatus(@NonNull String identifier, @Nullable String status) {
        return false;
    }

    @Override
    public boolean onOfflineLogDownload(@NonNull String identifier, @Nullable String fileName) {
        return false;
    }

    @Override
    public boolean onWakeUpSet(@NonNull String identifier, int wakeup) {
        return false;
    }

    /**
     * The stage and num values are not range-checked; any combination yields false.
     */
    @Override
    public boolean onWakeupUpgrade(@NonNull String identifier, boolean yes_toggle, int stage, int num) {
        return false;
    }

    @Override
    public boolean onWakeUpNotify(@NonNull String identifier, int wakeup) {
        return false;
    }

    @Override
    public boolean onGetHardwareVer(@NonNull String identifier, int hardwareVer) {
        return false;
    }
}
