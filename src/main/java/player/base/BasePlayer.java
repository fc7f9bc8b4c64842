/*
 * Declares the readiness check, pause and play of a RelaxEntity that each subclass must implement.
 */
package player.base;

import tws.iflytek.ui.releax.RelaxEntity;

/**
 * 音乐播放器基类：是否就绪、暂停与播放放松音乐
 */
public abstract class BasePlayer {

    public abstract boolean isPlayerReady();

    public abstract void pauseMusic();

    public abstract void playMusic2(RelaxEntity model);
}
