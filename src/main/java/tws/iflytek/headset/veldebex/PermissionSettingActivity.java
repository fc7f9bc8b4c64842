/*
 * Shows the state of four permissions (notification access, location, contacts and floating
 * window) and lets the user change each one. Every label is recomputed on create and again on each
 * resume, so a change made in a system settings page shows up when the user returns. Tapping a row
 * either opens a settings page or asks for the permission at runtime, and it also logs an
 * analytics event. A tip button shows a popup at the bottom of the screen and dims the background
 * until the popup is dismissed. When a permission is found granted, a true flag keyed by the
 * permission name is stored in SettingsCache.
 */
package tws.iflytek.headset.veldebex;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import headset.notification.HeadsetNotificationManager;
import settings.SettingsCache;
import analytics.OpCodeManager;
import log.AppLogger;
import app.home2.ClickFilter;
import tws.iflytek.ui.popwindow.PopWindowHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.LocationPermissionHelper;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.permission.sdk23.util.PermissionUtils;

/**
 * Registers itself as the click listener for every tappable row, so onClick dispatches on the view
 * id.
 */
public class PermissionSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound once in onCreate; refreshPermissionStatus writes to all four labels without null
     * checks, so it must not run before they are bound.
     */
    public TextView notifyStatusView, contactStatusView, floatStatusView, locationStatusView;
    /**
     * Single-element array for the contacts request; onContactPermissionResult reads only the
     * first result, which relies on this length of one.
     */
    public static final String[] CONTACT_PERMISSIONS = {Manifest.permission.READ_CONTACTS};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_permission_layout);
        // contentView is inherited from BaseActivity and serves as the anchor for the tip popup in
        // onClick.
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText(R.string.permission);
        notifyStatusView = findViewById(R.id.notify_check);
        findViewById(R.id.notify_check_layout).setOnClickListener(this);
        locationStatusView = findViewById(R.id.location_check);
        findViewById(R.id.location_check_layout).setOnClickListener(this);
        contactStatusView = findViewById(R.id.contact_check);
        findViewById(R.id.contact_check_layout).setOnClickListener(this);
        floatStatusView = findViewById(R.id.float_check);
        findViewById(R.id.float_check_layout).setOnClickListener(this);
        findViewById(R.id.float_check_tip).setOnClickListener(this);
        // Records once per creation whether notification access is currently supported, as "on" or
        // "off".
        Map<String, Object> map = new HashMap<>();
        map.put("result", HeadsetNotificationManager.getInstance().isSupported(ViaFlyApp.getInstance()) ? "on" : "off");
        OpCodeManager.getInstance().onEvent("A0252", map);
        // onResume refreshes as well, so on a normal start the labels are computed twice.
        refreshPermissionStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads every permission because the user may have changed one in a settings page
        // opened from this screen.
        refreshPermissionStatus();
    }

    /**
     * Each check picks one of two text and color pairs. Notification, contacts and location write
     * true into SettingsCache when granted; the floating-window check stores nothing. No branch
     * writes false.
     */
    public final void refreshPermissionStatus() {
        SettingsCache settingsCache = SettingsCache.getInstance();
        if (!HeadsetNotificationManager.getInstance().isSupported(ViaFlyApp.getInstance())) {
            notifyStatusView.setText(R.string.get_permission);
            notifyStatusView.setTextColor(Color.parseColor("#A2A5B8"));
        } else {
            notifyStatusView.setText(R.string.allowed_permission);
            notifyStatusView.setTextColor(Color.parseColor("#565A71"));
            settingsCache.putBoolean(Manifest.permission.POST_NOTIFICATIONS, true);
        }

        if (!PermissionHelper.hasBeenGranted(this, new String[]{Manifest.permission.READ_CONTACTS})) {
            contactStatusView.setText(R.string.get_permission);
            contactStatusView.setTextColor(Color.parseColor("#A2A5B8"));
        } else {
            contactStatusView.setText(R.string.allowed_permission);
            contactStatusView.setTextColor(Color.parseColor("#565A71"));
            settingsCache.putBoolean(Manifest.permission.READ_CONTACTS, true);
        }

        // Checked against the application context rather than this activity.
        if (!PermissionUtils.isFloatWindowPermissionGranted(ViaFlyApp.getInstance())) {
            floatStatusView.setText(R.string.get_permission);
            floatStatusView.setTextColor(Color.parseColor("#A2A5B8"));
        } else {
            floatStatusView.setText(R.string.allowed_permission);
            floatStatusView.setTextColor(Color.parseColor("#565A71"));
        }

        if (!PermissionHelper.hasBeenGranted(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            locationStatusView.setText(R.string.get_permission);
            locationStatusView.setTextColor(Color.parseColor("#A2A5B8"));
        } else {
            locationStatusView.setText(R.string.allowed_permission);
            locationStatusView.setTextColor(Color.parseColor("#565A71"));
            settingsCache.putBoolean(Manifest.permission.ACCESS_FINE_LOCATION, true);
        }

    }

    @Override
    public void onClick(View v) {
        // Rejected fast repeats return here before any settings page is opened, request is sent or
        // event is logged.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("PermissionSettingActivity", "click so fast, slow down");
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.notify_check_layout:
                HeadsetNotificationManager.getInstance().openNotificationSettings(this);
                Map<String, Object> map = new HashMap<>();
                map.put("type", "notice");
                OpCodeManager.getInstance().onEvent("A0223", map);
                break;
            case R.id.float_check_layout:
                PermissionUtils.openFloatWindowPage(BaseApp.getAppContext());
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", "float");
                OpCodeManager.getInstance().onEvent("A0223", hashMap);
                break;
            case R.id.float_check_tip:
                // onConfirm does nothing; only dismissal matters, because it restores the full
                // background alpha set below.
                PopupWindow popupWindow = PopWindowHelper.createPermissionTipPopup(this, new PopWindowHelper.ConfirmListener3() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                // Dims only after the popup is shown; onDismiss puts the alpha back to 1f.
                setBackgroundAlpha(0.5f);
                Map<String, Object> map1 = new HashMap<>();
                map1.put("type", "float");
                OpCodeManager.getInstance().onEvent("A0224", map1);
                break;
            case R.id.location_check_layout:
                // If location is already granted, this opens the app details page; otherwise it
                // requests location and refreshes the labels in the callback.
                if (LocationPermissionHelper.hasLocalPermission(this)) {
                    AndroidUtil.getAppDetailSettingIntent(this);
                } else {
                    LocationPermissionHelper.requestLocalPermission(this, () -> refreshPermissionStatus());
                }
                break;
            case R.id.contact_check_layout:
                // If contacts is missing, it is requested through the application context; if
                // granted, the app details page opens. The analytics event is logged in both
                // cases.
                if (!PermissionHelper.hasBeenGranted(this, new String[]{Manifest.permission.READ_CONTACTS})) {
                    PermissionHelper.requestPermission(BaseApp.getAppContext(), Arrays.asList(CONTACT_PERMISSIONS), permissionEntities -> onContactPermissionResult(permissionEntities));
                } else {
                    AndroidUtil.getAppDetailSettingIntent(this);
                }
                Map<String, Object> map2 = new HashMap<>();
                map2.put("type", "contacts");
                OpCodeManager.getInstance().onEvent("A0223", map2);
                break;
        }
    }

    /**
     * Reads only the first entity, which is the sole contacts permission. An unrationale status
     * sends the user to the app details page; any other status just refreshes the labels. An empty
     * list would throw here.
     */
    private void onContactPermissionResult(List<PermissionEntity> permissionEntities) {
        if (permissionEntities.get(0).getStatus() == PermissionStatus.unrationale) {
            AndroidUtil.getAppDetailSettingIntent(this);
        } else {
            refreshPermissionStatus();
        }
    }
}
