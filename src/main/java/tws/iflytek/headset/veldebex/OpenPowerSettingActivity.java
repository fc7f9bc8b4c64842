/*
 * Settings screen with one switch that turns the stored IFLY_OPEN_SHOW_POWER preference on or off,
 * which works only once the floating-window permission is granted. A tap without that permission
 * opens the permission page and sets awaitingPermission, and onResume then switches the setting on
 * if it finds the permission granted. onCreate records the starting value in initialPowerSetting.
 * onBackPressed compares the stored value with it and reports RESULT_OK for a change or
 * RESULT_CANCELED for none.
 */
package tws.iflytek.headset.veldebex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.EnumMap;

import settings.SettingsCache;
import app.home2.ClickFilter;
import log.AppLogger;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PicFactory;
import tws.iflytek.permission.sdk23.util.PermissionUtils;

public class OpenPowerSettingActivity extends BaseActivity implements View.OnClickListener {
    public ImageView image;
    public XCheckBox powerCheck;
    public boolean initialPowerSetting;
    public EnumMap<State, Integer>   stateIcons;

    /**
     * Checked states map to the on icon and unchecked states to the off icon, whether enabled or
     * not. onCreate calls this before setStateList hands the map to the switch.
     */
    public final void initStateIcons() {
        stateIcons = new EnumMap(State.class);
        stateIcons.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIcons.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    @Override
    public void onBackPressed() {
        // E.g. initialPowerSetting false and a stored true after the user granted permission gives
        // RESULT_OK.
        setResult((SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_OPEN_SHOW_POWER", true)== initialPowerSetting)?RESULT_CANCELED : RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view){
        // Taps that ClickFilter rejects as too fast are logged and ignored before any other
        // handling.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug( "CallRecordSettingActivity","click so fast, slow down");
            return;
        }
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.msc_check) {
            // Without the floating-window permission the setting is left as it is. The tap only
            // opens the permission page and flags onResume to finish the change.
            if (!PermissionUtils.isFloatWindowPermissionGranted(ViaFlyApp.getInstance())){
                PermissionUtils.openFloatWindowPage(BaseApp.getAppContext());
                awaitingPermission = true;
                return;
            }
            // Flips the stored value and keeps the switch in step with it.
            if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_OPEN_SHOW_POWER")) {
                SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_OPEN_SHOW_POWER", false);
                powerCheck.setChecked(false);
            } else {
                SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_OPEN_SHOW_POWER", true);
                powerCheck.setChecked(true);
            }
        }
    }
    /**
     * Set only when a tap sent the user to the permission page, and cleared once onResume sees the
     * permission granted.
     */
    public boolean awaitingPermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStateIcons();

        setContentView(R.layout.open_power_setting_layout);
        findViewById(R.id.back).setOnClickListener(this);
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText(R.string.open_power);
        powerCheck = findViewById(R.id.msc_check);
        powerCheck.setOnClickListener(this);
        powerCheck.setStateList(stateIcons);
        powerCheck.setOnTouchListener(null);
        image = (ImageView)findViewById(R.id.image);

        // Uses the connected headset, or else a saved one. With neither, the screen finishes at
        // once and nothing below runs.
        HeadsetEntity headSetBean;
        if (HeadsetManager.getInstance().getHeadset() != null) {
            headSetBean = HeadsetManager.getInstance().getHeadset();
        } else if (HeadsetManager.getInstance().loadSavedHeadset() != null) {
            headSetBean = HeadsetManager.getInstance().loadSavedHeadset();
        } else {
            headSetBean = null;
        }
        if (null == headSetBean) {
            finish();
            return;
        }

        image.setImageResource(PicFactory.getOpenPowerIcon());
        // Without the permission the switch shows off and the starting value is taken as false
        // whatever is stored, so granting and enabling later counts as a change on back.
        if (!PermissionUtils.isFloatWindowPermissionGranted(ViaFlyApp.getInstance())) {
            powerCheck.setChecked(false);
            initialPowerSetting = false;
        } else {
            powerCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_OPEN_SHOW_POWER"));
            initialPowerSetting = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_OPEN_SHOW_POWER");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions must hold. Returning without granting keeps awaitingPermission set, so a
        // later resume can still complete the change.
        if (awaitingPermission && PermissionUtils.isFloatWindowPermissionGranted(ViaFlyApp.getInstance())) {
            awaitingPermission = false;
            SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_OPEN_SHOW_POWER", true);
            powerCheck.setChecked(true);
        }
    }
}
