/*
 * Implements PlayerCallback with an empty body for every method. It can be passed wherever a
 * callback is required, or subclassed so that only the needed events are overridden.
 */
package app.relax;

import player.base.AudioPlayer;

import tws.iflytek.ui.releax.RelaxEntity;

/**
 * It has no fields, so a single instance carries no state between events and can be reused.
 */
public class EmptyPlayerCallback implements PlayerCallback {
    @Override
    public void onStart(AudioPlayer audioPlayer) {

    }

    @Override
    public void onPause(AudioPlayer audioPlayer) {

    }

    @Override
    public void onPrepared(AudioPlayer audioPlayer) {

    }

    @Override
    public void onStop(AudioPlayer audioPlayer) {

    }

    @Override
    public void onCompletion(AudioPlayer audioPlayer) {

    }

    @Override
    public void onBuffering(AudioPlayer audioPlayer) {

    }

    @Override
    public void onProgress(int position, int total) {

    }

    @Override
    public void onError(AudioPlayer audioPlayer, int what, int extra) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onStopAll() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onEntityChanged(RelaxEntity relaxEntity, int position) {

    }

    @Override
    public void onPlayProgress(int position, int total) {

    }
}
