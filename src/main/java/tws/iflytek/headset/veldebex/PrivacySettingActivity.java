/*
 * Shows a privacy switch bound to one boolean ConfigStore setting. onCreate builds the icon map,
 * gives it to the XCheckBox and sets the switch from the stored value. Clicks pass through
 * ClickFilter. A click on the switch inverts the stored value and then sets the switch to match
 * it, so ConfigStore stays the source of truth. The back button just finishes.
 */
package tws.iflytek.headset.veldebex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.EnumMap;

import lib.core.data.settings.ConfigStore;
import log.AppLogger;
import app.home2.ClickFilter;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;

public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {
    public XCheckBox checkBox;
    public View rootView;
    public EnumMap<State, Integer> stateIcons;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setStateList below, since stateIcons is null until this call fills it.
        initStateIcons();
        setContentView(R.layout.privacy_setting_layout);
        findViewById(R.id.back).setOnClickListener(this);
        rootView = findViewById(R.id.rootview);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText("隐私设置");
        checkBox = (XCheckBox) findViewById(R.id.msc_check);
        checkBox.setOnClickListener(this);
        checkBox.setStateList(stateIcons);
        // The switch starts from the stored value, not from any layout default.
        checkBox.setChecked(ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_PRIVACY"));
        checkBox.setOnTouchListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {
        // Clicks that ClickFilter rejects are only logged, so fast repeated taps cannot flip the
        // setting twice.
        if (ClickFilter.acceptClick()) {
            switch (view.getId()) {
                case R.id.back: {
                    finish();
                }
                break;
                case R.id.msc_check: {
                    ConfigStore cs = ConfigStore.getInstance();
                    // The stored value is read again rather than the switch state, so the toggle
                    // always inverts what ConfigStore holds. For example, stored true becomes
                    // false and the switch is unchecked.
                    if (cs.getBoolean("tws.iflytek.headsetIFLY_PRIVACY")) {
                        cs.setSetting("tws.iflytek.headsetIFLY_PRIVACY", false);
                        checkBox.setChecked(false);
                    } else {
                        cs.setSetting("tws.iflytek.headsetIFLY_PRIVACY", true);
                        checkBox.setChecked(true);
                    }
                }
                break;
            }
        } else {
            AppLogger.debug("CallRecordSettingActivity", "click so fast, slow down");
        }
    }

    /**
     * The enabled and disabled states use the same pair of icons, so a disabled switch looks the
     * same as an enabled one.
     */
    public final void initStateIcons() {
        stateIcons = new EnumMap<>(State.class);
        stateIcons.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIcons.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }
}
