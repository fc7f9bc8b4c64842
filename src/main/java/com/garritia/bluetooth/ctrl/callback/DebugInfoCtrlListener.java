/*
 * Boolean callbacks for debug start and end, wakeup setting, notification and upgrade, hardware
 * version, offline log paths and work-mode results.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

@Keep
public interface DebugInfoCtrlListener extends IBaseCtrlListener {
    boolean onDebugStart(String productId, int type);

    boolean onDebugEnd(String productId);

    /**
     * The only callback in this interface without a product id; it passes raw track bytes with an
     * int version.
     */
    boolean onGetTrackData(boolean result, byte[] track, int version);

    boolean onWakeUpSet(String productId, int switchStatus);

    boolean onWakeUpNotify(String productId, int switchStatus);

    boolean onWakeupUpgrade(String productId, boolean result, int status, int length);

    boolean onGetHardwareVer(String productId, int hardwareId);

    boolean onGetOfflineLogStatus(String productId, String downloadPath);

    boolean onOfflineLogDownload(String productId, String path);

    boolean onWorkModeResult(String productId, boolean result, int workMode);
}
