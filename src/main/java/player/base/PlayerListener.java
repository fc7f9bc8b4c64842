/*
 * Receives lifecycle events of an AudioPlayer; each passes the player except onError, which
 * carries only a code and an extra value.
 */
package player.base;

/**
 * 音频播放状态监听
 */
public interface PlayerListener {
    void onPrepared(AudioPlayer player);

    void onStart(AudioPlayer player);

    void onPause(AudioPlayer player);

    void onResume(AudioPlayer player);

    void onStopped(AudioPlayer player);

    void onComplete(AudioPlayer player);

    void onError(int code, int extra);

    void onProgress(AudioPlayer player, int duration, int currentTime);

    void onFocusLost(AudioPlayer player);

    void onRelease(AudioPlayer player);
}
