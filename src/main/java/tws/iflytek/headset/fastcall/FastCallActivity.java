/*
 * Shows the voice-dialing settings screen: one switch for the stored auto-call setting, a link to
 * the contact alias screen and a back button. The onCreate method builds the switch icon map,
 * wires each view to this activity as click listener and shows the stored value on the switch.
 * Each click then runs through onClick, where the switch flips the value in ConfigStore and
 * mirrors it on the check box.
 */
package tws.iflytek.headset.fastcall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.EnumMap;

import lib.core.data.settings.ConfigStore;
import app.home2.ClickFilter;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;

public class FastCallActivity extends BaseActivity implements View.OnClickListener {

    public XCheckBox autoCallCheck;
    public EnumMap<State, Integer> stateIcons;

    @Override
    public void onClick(View v) {
        // Every button goes through this gate, so a click that ClickFilter rejects does nothing at
        // all.
        if (!ClickFilter.acceptClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.autocall_check:
                // The stored setting decides the new state, not the check box: the stored value is
                // read, its inverse is written back, and the check box is set to match.
                if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_AUTO_CALL_NEARNUM")) {
                    ConfigStore.getInstance().setSetting("tws.iflytek.headsetIFLY_AUTO_CALL_NEARNUM", false);
                    autoCallCheck.setChecked(false);
                } else {
                    ConfigStore.getInstance().setSetting("tws.iflytek.headsetIFLY_AUTO_CALL_NEARNUM", true);
                    autoCallCheck.setChecked(true);
                }
                break;

            case R.id.contact_alias:
                AndroidUtil.startActivity(new Intent(this, ContactAliasActivity.class), false);
                break;

            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The icon map has to exist before setStateList is called further down, or the check box
        // would get a null map.
        initStateIcons();
        setContentView(R.layout.fastcall_layout);
        findViewById(R.id.back).setOnClickListener(this);
        // Hides the right-hand part of the shared title bar, which this screen does not use.
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        findViewById(R.id.contact_alias).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.base_title_name);
        title.setText("语音拨号");

        autoCallCheck = (XCheckBox) findViewById(R.id.autocall_check);
        autoCallCheck.setOnClickListener(this);
        autoCallCheck.setStateList(stateIcons);
        // The switch starts from the stored value, so it matches what onClick will later invert.
        autoCallCheck.setChecked(ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_AUTO_CALL_NEARNUM"));
        // With the touch listener cleared, the switch changes only through onClick, which goes
        // through ClickFilter and also updates the stored setting.
        autoCallCheck.setOnTouchListener(null);
    }

    /**
     * Disabled states reuse the enabled icons, so a disabled switch looks the same as an enabled
     * one with the same checked value.
     */
    public final void initStateIcons() {
        stateIcons = new EnumMap<State, Integer>(State.class);
        stateIcons.put(State.ENABLED_AND_CHECKED,
                R.mipmap.icon_switch_on);
        stateIcons.put(State.ENABLED_AND_UNCHECKED,
                R.mipmap.icon_switch_off);
        stateIcons.put(State.DISABLED_AND_CHECKED,
                R.mipmap.icon_switch_on);
        stateIcons.put(State.DISABLED_AND_UNCHECKED,
                R.mipmap.icon_switch_off);
    }
}
