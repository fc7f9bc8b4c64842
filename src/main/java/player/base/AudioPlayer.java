/*
 * Base for players that gate playback on audio focus. play asks the AudioFocusManager for focus
 * and calls the subclass's startPlay only when focus is granted, otherwise onFocusDenied.
 * Subclasses supply the start, state, stop and release steps, while stop here only abandons focus.
 */
package player.base;

import android.content.Context;
import android.media.AudioManager;

import app.player.AudioFocusManager;

/**
 * 音频播放
 */
public abstract class AudioPlayer {

    public int streamType = AudioManager.STREAM_MUSIC;
    public AudioFocusManager audioFocusHelper;
    /**
     * Cleared by play once focus is granted; playImmediately sets it true and skips the focus
     * request.
     */
    public boolean isPaused = false;
    /**
     * Read only by finish.
     */
    public boolean needAudioFocus;

    public AudioPlayer(Context context, boolean needAudioFocus) {
        this.needAudioFocus = needAudioFocus;
        audioFocusHelper = new AudioFocusManager(context, this);
    }

    /**
     * 直接播放
     */
    public void playImmediately(String url) {
        isPaused = true;
        startPlay(url);
    }

    public void play(String url) {
        if(this.audioFocusHelper.requestFocus())
        {
            isPaused = false;
            startPlay(url);
        }
        else
        {
            onFocusDenied();
        }
    }

    /**
     * 完全释放
     */
    public void finish() {
        if (this.needAudioFocus)
            this.audioFocusHelper.requestFocus();
        onRelease();
    }

    /**
     * 保留播放器，只释放音频焦点
     */
    public void releaseFocus()
    {
        this.audioFocusHelper.abandonFocus();
    }

    /**
     * Reached from both play and playImmediately with the url unchanged.
     */
    public abstract void startPlay(String url);

    public abstract boolean isPlaying();

    public abstract void onStop();

    public abstract void onRelease();

    /**
     * Hook for subclasses; empty by default, so a denied request does nothing here.
     */
    public void onFocusDenied()
    {

    }

    public void stop() {
        releaseFocus();
    }

    public void setAutoPause(boolean autoPause) {
        audioFocusHelper.setAutoPaused(autoPause);
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
