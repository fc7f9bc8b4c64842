/*
 * Boolean callbacks keyed by product id for microphone recording start with quality and
 * RecordErrorBean, data, forced stop and music play state; it does not extend IBaseCtrlListener.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.common.bean.AudioDataBean;

@Keep
public interface NormalRecordCtrlListener {
    boolean onMicRecordStart(String productId, int quality, RecordErrorBean recordError);

    boolean onMicRecordData(String productId, AudioDataBean audio);

    boolean onMicRecordForceStop(String productId);

    boolean onMicRecordMusicState(String productId, int playState);
}
