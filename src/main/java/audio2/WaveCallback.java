/*
 * Single-method callback receiving an int position and a VoicePrintWaveEntity.
 */
package audio2;

public interface WaveCallback{
        void onWaveReady(int pos, VoicePrintWaveEntity v);
    }
