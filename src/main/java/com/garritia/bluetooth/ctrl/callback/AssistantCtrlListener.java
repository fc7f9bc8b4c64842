/*
 * Declares boolean-returning callbacks, each keyed by a product id string, for a recording flow's
 * start, data, stop, interruption and wakeup; unlike most listeners here it does not extend
 * IBaseCtrlListener.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.common.bean.AudioDataBean;

@Keep
public interface AssistantCtrlListener {
    boolean onRecordStart(String productId, int language, RecordErrorBean recordError);

    boolean onRecordStop(String productId);

    boolean onRecordData(String productId, AudioDataBean audio);

    boolean onRecordInterrupt(String productId, int type);

    boolean onWakeup(String productId);
}
