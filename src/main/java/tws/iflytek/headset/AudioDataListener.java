package tws.iflytek.headset;

/**
 * Takes the audio of a recording channel as it is captured, for the recording screens.
 */
public interface AudioDataListener {
    void onAudioData(int type, byte[] data);
}
