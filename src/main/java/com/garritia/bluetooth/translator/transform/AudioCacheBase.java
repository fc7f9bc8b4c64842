/*
 * Base for receive-side audio caches; it holds the audio unit size, which init replaces with the
 * caller's pack size.
 */
package com.garritia.bluetooth.translator.transform;

import com.garritia.bluetooth.translator.config.BleConstant;

/**
 * 接收音频数据的缓存
 */
public abstract class AudioCacheBase {
    public int audioUnitSize = BleConstant.ASRAudioUnitSize;

    public void setAudioUnitSize(int size) {
        this.audioUnitSize = size;
    }
}
