/*
 * Boolean callbacks keyed by product id for a music recording flow: register and unregister, start
 * and stop, title, play-state change and caption audio data.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

import com.garritia.common.bean.AudioDataBean;

@Keep
public interface MusicCtrlListener extends IBaseCtrlListener {

    boolean onMusicRecordRegister(String productId, int language, int recordQualityType);

    /**
     * The unregister status is an int, unlike the boolean and int arguments of the register
     * callback.
     */
    boolean onMusicRecordUnregister(String productId, int executeStatus);

    boolean onRecordMusicStart(String productId, int language);

    /**
     * Stop reports an int length rather than a status.
     */
    boolean onRecordMusicStop(String productId, int length);

    boolean onRecordMusicTitle(String productId, String musicTitle);

    boolean onMusicStateChange(String productId, boolean isStart);

    boolean onCaptionRecordData(String productId, AudioDataBean audio);
}
