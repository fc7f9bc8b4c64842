/*
 * Listens to the reading-speed popup opened by MyVoiceCloneActivity. Each picked value is stored
 * in VoiceSpeedManager right away. On dismiss the activity's speed label is refreshed, full window
 * alpha is restored, the speed is synced, and an A0338 event is logged with the speed name and the
 * entrance "zt".
 */
package tws.iflytek.ui.voice.clone;

import java.util.HashMap;

import analytics.OpCodeManager;
import app.voicespeed.VoiceSpeedManager;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class SpeedPanelListener implements PopWindowHelper.IntListener{
    public final MyVoiceCloneActivity activity;

    public SpeedPanelListener(MyVoiceCloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIntValue(int value) {
        VoiceSpeedManager.getInstance().setSpeed(value);
    }

    @Override
    public void onDismiss() {
        MyVoiceCloneActivity.refreshSpeedText(activity);
        activity.setBackgroundAlpha(1f);
        VoiceSpeedManager.getInstance().syncSpeed();
        // 打点
        HashMap<String, Object> params = new HashMap<>();
        params.put("result", VoiceSpeedManager.getInstance().getSpeedName());
        params.put("entrance", "zt");
        OpCodeManager.getInstance().onEvent("A0338", params);
    }
}
