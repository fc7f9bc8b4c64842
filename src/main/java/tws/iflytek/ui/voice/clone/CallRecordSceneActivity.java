/*
 * Screen with one switch that turns the voice-clone speaker for calls on or off, plus two tip
 * images sized to the screen. onCreate builds the icon map before handing it to the check box,
 * seeds the checked state from the cached IFLY_VOICE_SPEAKER value, then binds the click handlers.
 * A click flips the cached value, updates the switch, sends the new value to the server through
 * CallRecordSettingCallback and records an A0329 analytics event.
 */
package tws.iflytek.ui.voice.clone;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.EnumMap;
import java.util.HashMap;

import analytics.OpCodeManager;
import settings.SettingsCache;
import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.ConfigRequest;

/**
 * 通话场景设置界面
 */
public class CallRecordSceneActivity extends BaseActivity {

    public XCheckBox speakerCheckBox;
    public ImageView backButton;

    public EnumMap<State, Integer> stateIconMap;

    /**
     * Both checked states share the on icon and both unchecked states share the off icon, so
     * disabling the switch does not change its look.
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
        setContentView(R.layout.activity_voice_clone_call_record_layout);
        initStateMap();
        speakerCheckBox = findViewById(R.id.voice_clone_in_call_record_check_box);
        speakerCheckBox.setStateList(stateIconMap);
        // A missing or non-1 cached value shows the switch as off.
        speakerCheckBox.setChecked(SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_VOICE_SPEAKER", 0) == 1);
        speakerCheckBox.setOnTouchListener(null);
        backButton = findViewById(R.id.back);
        bindListeners();
        ImageView firstTip = findViewById(R.id.call_record_first_tip_iv);
        ImageView secondTip = findViewById(R.id.call_record_second_tip_iv);
        firstTip.setImageResource(R.mipmap.ic_voice_clone_in_call_record_first);
        secondTip.setImageResource(R.mipmap.ic_voice_clone_in_call_record_second);
        // The tip images fill the screen width minus 32dp and keep a 1029:432 width-to-height
        // ratio; for a maxWidth of 1048 px the integer division gives 1048 * 432 / 1029 = 439 px
        // high.
        int maxWidth = Environment.getScreenWidth(getApplicationContext()) - AndroidUtil.dip2px(getApplicationContext(), 32f);
        int maxHeight = maxWidth * 432 / 1029;
        firstTip.getLayoutParams().width = maxWidth;
        firstTip.getLayoutParams().height = maxHeight;
        secondTip.getLayoutParams().width = maxWidth;
        secondTip.getLayoutParams().height = maxHeight;
    }

    public final void bindListeners() {
        backButton.setOnClickListener(this::onBackClick);
        speakerCheckBox.setOnClickListener(this::onSpeakerClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSpeakerClick(View view) {
        int oldValue = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_VOICE_SPEAKER");
        // A stored value of 1 turns the switch off; any other value turns it on.
        int newValue = oldValue == 1 ? 0 : 1;

        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_VOICE_SPEAKER", newValue);
        speakerCheckBox.setChecked(newValue == 1);

        // The callback only logs the server outcome, so the cached value and the switch keep the
        // new state even if the request fails.
        RequestUtils.updateConfigItem(
                BaseApp.getAppContext(),
                ConfigRequest.ConfigType.VOICE_SPEAKER,
                newValue,
                new CallRecordSettingCallback(this, BaseApp.getAppContext(), Boolean.FALSE)
        );

        // 打点
        HashMap<String, Object> params = new HashMap<>();
        // The value is read back from the cache just written, so the event reports the new state.
        params.put("result", SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_VOICE_SPEAKER") == 1 ? "on" : "off");
        OpCodeManager.getInstance().onEvent("A0329", params);
    }
}
