/*
 * Listener contract for audio playback events. Lifecycle callbacks receive the AudioPlayer, while
 * progress, reset, stop-all, refresh and entity-change callbacks carry plain values.
 */
package app.relax;

import player.base.AudioPlayer;

import tws.iflytek.ui.releax.RelaxEntity;

public interface PlayerCallback {

	public void onStart(AudioPlayer listener);

	public void onPause(AudioPlayer listener);

	public void onPrepared(AudioPlayer listener);

	public void onStop(AudioPlayer listener);

	public void onCompletion(AudioPlayer listener);

	public void onBuffering(AudioPlayer listener);

	public void onProgress(int percent, int currentTime);

	public void onError(AudioPlayer player, int millisTime, int what);

	public void onReset();

	public void onStopAll();

	public void onRefresh();

	public void onEntityChanged(RelaxEntity entity, int position);

	public void onPlayProgress(int progress, int duration);
}
