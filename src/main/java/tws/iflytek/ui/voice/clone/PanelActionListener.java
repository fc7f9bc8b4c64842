/*
 * Handles the buttons of the voice-clone delete popup shown by MyVoiceCloneActivity: confirm tears
 * down the clone, cancel dismisses the popup, and dismissal restores the dimmed window's alpha.
 */
package tws.iflytek.ui.voice.clone;

import android.content.Intent;
import android.view.View;

import settings.SettingsCache;

import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.SpeakerVoiceUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class PanelActionListener implements PopWindowHelper.ConfirmListener{
    public final MyVoiceCloneActivity activity;

    public PanelActionListener(MyVoiceCloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view) {
        // Opens the empty-state screen, then clears the simulation flag so VoiceCloneActivity
        // finishes on its next onResume. It then clears the voice role, sends the delete request
        // and closes this screen.
        Intent intent = new Intent(activity, VoiceCloneEmptyActivity.class);
        AndroidUtil.startActivity(intent);
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_VOICE_SIMULATION", 0);
        SpeakerVoiceUtil.clearVoiceRole();
        MyVoiceCloneActivity.deleteVoiceClone(activity);
        activity.finish();
    }

    @Override
    public void onCancel2(View view) {
        if (MyVoiceCloneActivity.getPopupWindow(activity) != null) {
            MyVoiceCloneActivity.getPopupWindow(activity).dismiss();
        }
    }

    @Override
    public void onDismiss() {
        activity.setBackgroundAlpha(1f);
    }
}
