/*
 * Reacts to music-record registration results for DeviceHomeFragment. When errorCode is 100999 and
 * the activity exists, it shows the high-quality error popup on the UI thread, anchored at the
 * bottom of the content view, and dims the activity to 0.5 alpha. RecordDialogCallback handles
 * that popup.
 */
package app.home;

import android.view.Gravity;

import com.garritia.bluetooth.ctrl.impl.EmptyMusicCtrlListener;

import tws.iflytek.ui.popwindow.PopWindowHelper;

public class MusicRecordListener extends EmptyMusicCtrlListener {
    public final DeviceHomeFragment homeFragment;

    public MusicRecordListener(final DeviceHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onMusicRecordRegister(String targetMac, int status, int errorCode) {
        if (100999 == errorCode && homeFragment.homeActivity != null) {
            homeFragment.homeActivity.runOnUiThread(() -> showRecordDialog());
        }
        return true;
    }

    private void showRecordDialog() {
        PopWindowHelper.createHighQualityErrPopup(homeFragment.homeActivity,
                new RecordDialogCallback(this))
                .showAtLocation(homeFragment.homeActivity.contentView, Gravity.BOTTOM, 0, 0);
        homeFragment.homeActivity.setBackgroundAlpha(0.5f);
    }
}
