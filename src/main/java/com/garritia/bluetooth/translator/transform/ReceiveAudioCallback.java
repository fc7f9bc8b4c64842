package com.garritia.bluetooth.translator.transform;

/**
 * 接收音频的回调
 */
public interface ReceiveAudioCallback {
}
