package listener;

/**
 * Receives the audio frames of one channel (microphone or speaker side) as they are assembled.
 */
public interface AudioListener {
    void onAudioFrame(int channel, byte[] audioData);
}
