/*
 * Requests and abandons system audio focus for one AudioPlayer and reacts to focus changes through
 * focusListener. On loss it pauses a playing player through onRelease and sets autoPaused; on a
 * later gain it calls onStop, which in SimplePlayer starts playback again, and clears the flag.
 * autoPaused is the only state the two listener branches share. requestFocus reports success
 * without asking the system when focusEnabled is false.
 */
package app.player;

import android.content.Context;
import android.media.AudioManager;

import audio.headset.MixedPlayer;
import log.AppLogger;
import player.base.AudioPlayer;

public class AudioFocusManager {
    public String tag = "AudioFocusManager";
    public AudioManager audioManager;
    public boolean focusEnabled = true;
    /**
     * Set true only when this manager paused a playing player on loss, so a player that was not
     * playing at loss is not started again on gain.
     */
    public volatile boolean autoPaused;
    public AudioPlayer player;

    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    // All three gain kinds are handled alike, and only when a MixedPlayer instance
                    // exists.
                    if (MixedPlayer.getInstance() != null && autoPaused && player != null) {
                        AppLogger.logVerbose(tag, "gain_focus");
                        player.onStop();
                        autoPaused = false;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Focus lost: pause playback and remember to resume on regain
                    if (MixedPlayer.getInstance() != null &&
                            player != null && player.isPlaying()) {
                        AppLogger.logVerbose(tag, "loss_focus");
                        autoPaused = true;
                        player.onRelease();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    public AudioFocusManager(Context context, AudioPlayer player) {
        this.player = player;
        audioManager = (AudioManager)
                context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Uses the stream-based overload and maps the result to a boolean: true only for
     * AUDIOFOCUS_REQUEST_GRANTED.
     */
    @SuppressWarnings("deprecation")
    public boolean requestFocus() {
        AppLogger.logVerbose(tag, "requestFocus  " + focusEnabled);
        if (focusEnabled) {
            int result = audioManager.requestAudioFocus(focusListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request transient focus.
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            AppLogger.logVerbose(tag, "requestFocus 2 " + result);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return true;
    }

    /**
     * Passes the same listener instance as requestFocus so the system can match the earlier
     * request.
     */
    public void abandonFocus() {
        audioManager.abandonAudioFocus(focusListener);
    }

    /**
     * Lets callers set or clear the resume-on-gain flag outside the listener.
     */
    public void setAutoPaused(boolean flag) {
        autoPaused = flag;
    }
}
