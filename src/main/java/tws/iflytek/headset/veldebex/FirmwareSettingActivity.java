/*
 * Firmware-update settings screen with an auto-update switch stored under a SettingsCache key, a
 * row that opens FirmwareUpdateInfoActivity, and a "new" badge. onResume reloads the switch from
 * the cache and shows the badge only when FirmwareUpdateUtil reports an update type other than
 * NoUpdate and a headset is connected. Both therefore refresh each time the screen returns to the
 * foreground. Clicking the switch flips the stored value and then sets the widget to match it.
 */
package tws.iflytek.headset.veldebex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.EnumMap;

import app.home2.ClickFilter;

import log.AppLogger;

import settings.SettingsCache;

import headset.control.ConnectionUtils;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.update.FirmwareUpdateUtil;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.update.FirmwareUpdateInfoActivity;

public class FirmwareSettingActivity extends BaseActivity implements View.OnClickListener {

    public XCheckBox autoUpdateCheck;
    public ImageView newIcon;

    public EnumMap<State, Integer> stateIcons;

    /**
     * Disabled states reuse the on and off icons of the enabled states; the map must exist before
     * setStateList in onCreate.
     */
    public final void initStateIcons() {
        stateIcons = new EnumMap(State.class);
        stateIcons.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIcons.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStateIcons();

        setContentView(R.layout.firmware_update_setting_layout);

        findViewById(R.id.back).setOnClickListener(this);
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.base_title_name)).setText(R.string.firmware_version);

        newIcon = findViewById(R.id.new_icon);

        autoUpdateCheck = findViewById(R.id.auto_check);
        autoUpdateCheck.setOnClickListener(this);
        autoUpdateCheck.setStateList(stateIcons);
        // With the touch listener cleared, the checked state follows the setChecked calls in
        // onClick and onResume.
        autoUpdateCheck.setOnTouchListener(null);

        findViewById(R.id.check_update_lay).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read here rather than in onCreate, so a value changed while another screen was on top is
        // shown when this one returns.
        autoUpdateCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AUTO_FIRMWARE_UPDATE"));
        // Example: an update is available but no headset is connected, so needUpdate is false and
        // the badge is hidden.
        boolean needUpdate = FirmwareUpdateUtil.getInstance().getUpdateType() != FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate
                && ConnectionUtils.isHeadsetConnected();
        newIcon.setVisibility(needUpdate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Rejected clicks are logged and dropped before any action is taken.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("FirmwareSettingActivity", "click so fast, slow down");
            return;
        }
        
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.check_update_lay:
                Intent intent = new Intent(this, FirmwareUpdateInfoActivity.class);
                // FirmwareUpdateInfoActivity receives EXTRA_AUTO set to true and EXTRA_FROM set to
                // 2, and is started with false as the second argument.
                intent.putExtra("EXTRA_AUTO", true);
                intent.putExtra("EXTRA_FROM", 2);
                AndroidUtil.startActivity(intent, false);
                break;
            case R.id.auto_check:
                // The new value is the negation of the stored value, not of the widget, and the
                // switch is then set to it so the two stay equal.
                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AUTO_FIRMWARE_UPDATE")) {
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_AUTO_FIRMWARE_UPDATE", false);
                    autoUpdateCheck.setChecked(false);
                } else {
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_AUTO_FIRMWARE_UPDATE", true);
                    autoUpdateCheck.setChecked(true);
                }
                break;
        }
    }
}
