package app.relax;

import player.base.AudioPlayer;

import tws.iflytek.ui.releax.RelaxEntity;

/**
 * Every PlayerCallback method is a no-op here, so a subclass overrides only the events it needs.
 */
public class EmptyPlayerCallback implements PlayerCallback {
    @Override
    public void onPlayStart(AudioPlayer audioPlayer) {

    }

    @Override
    public void onPlayPause(AudioPlayer audioPlayer) {

    }

    @Override
    public void onPlayResume(AudioPlayer audioPlayer) {

    }

    @Override
    public void onPlayStop(AudioPlayer audioPlayer) {

    }

    @Override
    public void onPlayComplete(AudioPlayer audioPlayer) {

    }

    @Override
    public void onPlayExit(AudioPlayer audioPlayer) {

    }

    /**
     * Parameter names differ from PlayerCallback but arguments bind by position. Here the second
     * argument is the interface's currentTime.
     */
    @Override
    public void onProgress(int position, int total) {

    }

    /**
     * Here the second argument is the interface's millisTime.
     */
    @Override
    public void onPlayerEvent(AudioPlayer audioPlayer, int what, int extra) {

    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onNext() {

    }

    @Override
    public void onShuffle() {

    }

    @Override
    public void onItemSelected(RelaxEntity relaxEntity, int position) {

    }

    @Override
    public void onDurationChanged(int position, int total) {

    }
}
