/*
 * Shared receive-side audio cache holding a fixed 1048576-byte ByteBuffer;
 * Version2TransformHelper.init installs it and sets its unit size.
 */
package com.garritia.bluetooth.translator.transform.impl;

import java.nio.ByteBuffer;

import com.garritia.bluetooth.translator.transform.AudioCacheBase;

/**
 * 接收音频数据的缓存
 */
public class ReceiveAudioCache extends AudioCacheBase {
    public ByteBuffer buffer = ByteBuffer.allocate(1048576);
    public static ReceiveAudioCache instance;

    static {
        instance = new ReceiveAudioCache();
    }

    public static ReceiveAudioCache getInstance() {
        return instance;
    }
}
