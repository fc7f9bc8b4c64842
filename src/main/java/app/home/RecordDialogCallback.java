/*
 * Handles the high-quality error popup from MusicRecordListener: confirming opens a close-confirm
 * popup handled by LhdcDialogCallback and dims the activity to 0.5, while dismissal restores alpha
 * 1. Each callback keeps the one before it, which is how the chain reaches the fragment's
 * activity.
 */
package app.home;

import android.view.Gravity;
import android.view.View;

import tws.iflytek.ui.popwindow.PopWindowHelper;

public class RecordDialogCallback implements PopWindowHelper.ConfirmListener {
    public final MusicRecordListener musicListener;

    public RecordDialogCallback(final MusicRecordListener musicListener) {
        this.musicListener = musicListener;
    }

    @Override
    public void onCancel2(View v) {
    }

    @Override
    public void onConfirm(View v) {
        PopWindowHelper.createCloseConfirmPop(musicListener.homeFragment.homeActivity,
                new LhdcDialogCallback(this))
                .showAtLocation(musicListener.homeFragment.homeActivity.contentView, Gravity.BOTTOM, 0, 0);
        musicListener.homeFragment.homeActivity.setBackgroundAlpha(0.5f);

    }

    @Override
    public void onDismiss() {
        musicListener.homeFragment.homeActivity.setBackgroundAlpha(1f);
    }
}
