/*
 * Callbacks keyed by product id for a face-to-face flow: a click status, audio data, and recording
 * enter and exit in the NotHfp form.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

import com.garritia.common.bean.AudioDataBean;

@Keep
public interface Face2FaceCtrlListener extends IBaseCtrlListener {
    /**
     * The only void method here; the other three return boolean.
     */
    void onF2FClick(String productId, int status);
    boolean onF2FData(String productId, AudioDataBean audio);

    boolean onRecordEnterNotHfp(String productId, int type, int mode);

    boolean onRecordExitNotHfp(String productId, int type);
}
