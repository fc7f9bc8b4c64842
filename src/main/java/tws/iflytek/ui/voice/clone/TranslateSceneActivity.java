/*
 * Screen with one switch that turns the voice-clone speaker on or off for translation. onCreate
 * builds the icon map before passing it to the check box, seeds the checked state from the cached
 * IFLY_TRANS_SPEAKER value and binds the click handlers. A click flips the cached value, updates
 * the switch, sends the value to the server through TranslateSettingCallback and logs an A0330
 * analytics event.
 */
package tws.iflytek.ui.voice.clone;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.EnumMap;
import java.util.HashMap;

import analytics.OpCodeManager;
import settings.SettingsCache;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.ConfigRequest;

/**
 * 翻译场景设置界面
 */
public class TranslateSceneActivity extends BaseActivity {
    public XCheckBox translateCheckBox;
    public ImageView backButton;

    public EnumMap<State, Integer> stateIconMap;

    /**
     * Enabled and disabled states use the same two icons, so only the checked state changes how
     * the switch looks.
     */
    public final void initStateMap() {
        stateIconMap = new EnumMap<>(State.class);
        stateIconMap.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.ENABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off);
        stateIconMap.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.DISABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_clone_translate_set_layout);
        initStateMap();
        translateCheckBox = findViewById(R.id.voice_clone_in_translate_check_box);
        translateCheckBox.setStateList(stateIconMap);
        // A missing or non-1 cached value shows the switch as off.
        translateCheckBox.setChecked(SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TRANS_SPEAKER", 0) == 1);
        translateCheckBox.setOnTouchListener(null);
        backButton = findViewById(R.id.back);
        bindListeners();
    }

    public final void bindListeners() {
        backButton.setOnClickListener(this::onBackClick);
        translateCheckBox.setOnClickListener(this::onTranslateSpeakerClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onTranslateSpeakerClick(View view) {
        int oldValue = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TRANS_SPEAKER");
        // A stored value of 1 becomes 0, and any other value becomes 1.
        int newValue = oldValue == 1 ? 0 : 1;

        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_TRANS_SPEAKER", newValue);
        translateCheckBox.setChecked(newValue == 1);

        // The request value is read back from the cache after the put, so it carries the new
        // state. The callback only logs, so the local state stays as set even if the request
        // fails.
        RequestUtils.updateConfigItem(
                BaseApp.getAppContext(),
                ConfigRequest.ConfigType.TRANS_SPEAKER,
                SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TRANS_SPEAKER"),
                new TranslateSettingCallback(this, BaseApp.getAppContext(), Boolean.FALSE)
        );

        // 打点
        HashMap<String, Object> params = new HashMap<>();
        params.put("result", newValue == 1 ? "on" : "off");
        OpCodeManager.getInstance().onEvent("A0330", params);
    }
}
