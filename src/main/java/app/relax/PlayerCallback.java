package app.relax;

import player.base.AudioPlayer;

import tws.iflytek.ui.releax.RelaxEntity;

/**
 * Every method is abstract, so implementers must supply all thirteen. EmptyPlayerCallback provides
 * no-op versions.
 */
public interface PlayerCallback {

	public void onPlayStart(AudioPlayer listener);

	public void onPlayPause(AudioPlayer listener);

	public void onPlayResume(AudioPlayer listener);

	public void onPlayStop(AudioPlayer listener);

	public void onPlayComplete(AudioPlayer listener);

	public void onPlayExit(AudioPlayer listener);

	public void onProgress(int percent, int currentTime);

	public void onPlayerEvent(AudioPlayer player, int millisTime, int what);

	public void onPrevious();

	public void onNext();

	public void onShuffle();

	public void onItemSelected(RelaxEntity entity, int position);

	public void onDurationChanged(int progress, int duration);
}
