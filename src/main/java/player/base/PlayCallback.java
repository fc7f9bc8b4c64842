/*
 * Reports playback and send progress for an item identified by an int key.
 */
package player.base;

public interface PlayCallback {
    void onPlayStart(int key, int category);

    void onPlayEnd(int key, int code);

    void onSendStart(int key);

    void onSendTimeout(int key);

    /**
     * 发送结束
     */
    void onSendEnd(int key, int code);
}
