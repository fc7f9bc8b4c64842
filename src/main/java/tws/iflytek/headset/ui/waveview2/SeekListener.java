/*
 * Declares no methods; WaveformView2.setSeekListener accepts one as its parameter.
 */
package tws.iflytek.headset.ui.waveview2;

public interface SeekListener {

}
