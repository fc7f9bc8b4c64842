/*
 * Boolean callbacks keyed by product id for two start, stop and data recording flows, plus mute
 * and 8K audio results. Start callbacks take a type and a mode, while stop callbacks take only the
 * type.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

import com.garritia.common.bean.AudioDataBean;

@Keep
public interface CommunicationCtrlListener extends IBaseCtrlListener {
    boolean onRecordCallStart(String productId, int type, int mode);

    boolean onRecordCallStop(String productId, int type);

    boolean onCallRecordData(String productId, AudioDataBean audio);

    boolean onVellaLixStart(String productId, int type, int mode);

    boolean onVellaLixStop(String productId, int type);

    /**
     * Unlike onCallRecordData, this passes three separate AudioDataBean arguments in a single
     * call.
     */
    boolean onVellaLixData(String productId, AudioDataBean original,AudioDataBean hifi,AudioDataBean lowBr);

    boolean onSetMuteOn(String productId, boolean result);

    boolean onSetMuteOff(String productId, boolean result);

    boolean onSetAudio8K(String productId, int switchStatus);
}
