/*
 * Applies the integer picked in the read-speed popup to VoiceSpeedManager, and on dismiss
 * refreshes the owning activity's speed text, restores its window alpha, syncs the speed and logs
 * an analytics event with the resulting speed name and entrance "set".
 */
package tws.iflytek.ui.mine;

import app.voicespeed.VoiceSpeedManager;

import java.util.HashMap;

import analytics.OpCodeManager;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class SpeedPopupListener implements PopWindowHelper.IntListener {

    private final TranslateSettingActivity activity;

    public SpeedPopupListener(TranslateSettingActivity translateSettingActivity) {
        this.activity = translateSettingActivity;
    }

    @Override
    public void onIntValue(int val) {
        VoiceSpeedManager.getInstance().setSpeed(val);
    }

    @Override
    public void onDismiss() {
        // 关闭后刷新语速设置文本
        activity.refreshVoiceSpeedText();
        // Undoes the 0.5 dimming the activity applied when it showed the popup.
        activity.setBackgroundAlpha(1.0f);
        VoiceSpeedManager voiceSpeedManager = VoiceSpeedManager.getInstance();
        voiceSpeedManager.syncSpeed();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("result", voiceSpeedManager.getSpeedName());
        hashMap.put("entrance", "set");
        OpCodeManager.getInstance().onEvent("A0338", hashMap);
    }

}
