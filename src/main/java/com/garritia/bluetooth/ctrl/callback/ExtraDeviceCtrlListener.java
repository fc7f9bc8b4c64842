/*
 * Boolean callbacks keyed by product id for key events, audio data, absolute volume, shutdown and
 * TTS playback. onTTSPlayStatus and onTTSDataAck mirror the AudioPlayBizListener signatures with a
 * product id added.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

import com.garritia.common.bean.AudioDataBean;

@Keep
public interface ExtraDeviceCtrlListener extends IBaseCtrlListener {

    boolean onKeyEvent(String productId, int keyCode);

    boolean onAudioData(String productId, AudioDataBean audio);

    boolean onAbsoluteVolume(String productId, int volume);

    boolean onShutdown(String productId, int status);

    boolean onTTSPlayStatus(String productId, int status, int cursor, int length, int type);

    boolean onTTSDataAck(String productId, boolean result, int type);
}
