/*
 * Handles face-to-face recording events: entering and leaving the mode and incoming data return
 * false, while the click notice is dropped.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garritia.bluetooth.ctrl.callback.Face2FaceCtrlListener;
import com.garritia.common.bean.AudioDataBean;

/**
 * Face2FaceCtrlListener的空实现
 */
@Keep
public class EmptyFace2FaceCtrlListener implements Face2FaceCtrlListener {

    @Override
    public boolean onRecordEnterNotHfp(@NonNull String identifier, int encode, int channel) {
        return false;
    }

    @Override
    public boolean onRecordExitNotHfp(@NonNull String identifier, int errorCode) {
        return false;
    }

    @Override
    public boolean onF2FData(@NonNull String identifier, @NonNull AudioDataBean data) {
        return false;
    }

    /**
     * Unlike the other three callbacks this one is void, so no result is returned.
     */
    @Override
    public void onF2FClick(@NonNull String identifier, int status) {

    }
}
