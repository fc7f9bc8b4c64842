/*
 * Callbacks a PCM player uses to report an error, a start or a stop for each queued entity, plus
 * an optional load hook.
 */
package com.garritia.tts.player;

import com.garritia.tts.entity.TTSEntity;

public interface IPcmPlaybackStatusListener {
    void onError(TTSEntity entity, int errorCode);

    void onStart(TTSEntity entity);

    void onStop(TTSEntity entity);

    /**
     * 数据资源加载成功的回调
     */
    default void onLoadSuccess(){

    }
}
