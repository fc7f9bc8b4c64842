/*
 * Contract for a queue-based PCM file player: entities are queued with play, stopped or cleared in
 * total or by source, looked up by id or paragraph, and reported to one listener.
 */
package com.garritia.tts.player;

import com.garritia.tts.entity.TTSEntity;

/**
 * 文件 pcm 的播放
 */
public interface IPcmPlayer {

    int ERROR_CODE_IO = 1;

    void play(TTSEntity entity);

    void stop(int source);

    void stop();

    void clear(int source);

    void clear();

    boolean contains(String id);

    boolean contains(int paragraphId);

    void setPlaybackListener(IPcmPlaybackStatusListener listener);

    void setMixPlayer(boolean mixPlayer);

    void destroy();

    boolean isEmpty();

    void setNeedChangePlayPipe(boolean enable);

    default void setMac(String mac) {}
}
