/*
 * Shows the device list from CompanionDeviceController as one inflated row per device, each with
 * its name and an enabled or disabled status. The list is rebuilt on every resume and whenever the
 * controller invokes the refresh callback after a row click. Clicks are gated by ClickThrottle
 * before they reach the controller.
 */
package tws.iflytek.headset.keepalive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;

import ui.ClickThrottle;

import logger.AppLog;

public class BackgroundDeviceAccessActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BackgroundDeviceAccess";

    public LinearLayout deviceContainer;
    public TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_device_access);
        rootView = findViewById(R.id.rootview);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText(R.string.background_device_access);
        deviceContainer = findViewById(R.id.background_device_access_device_container);
        emptyView = findViewById(R.id.background_device_access_empty);
        AppLog.info(TAG, "打开-后台设备访问-设备列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here means the rows reflect the current state each time the screen returns to
        // the foreground, not only on first creation.
        refreshDeviceList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            AppLog.info(TAG, "点击-后台设备访问-返回");
            finish();
        }
    }

    public final void refreshDeviceList() {
        List<DeviceAccessInfo> deviceList = CompanionDeviceController.listCompanionDevices(this);
        // Clearing first keeps repeated refreshes from stacking duplicate rows; the empty view
        // shows only when the fetched list has zero entries.
        deviceContainer.removeAllViews();
        emptyView.setVisibility(deviceList.isEmpty() ? View.VISIBLE : View.GONE);
        for (DeviceAccessInfo device : deviceList) {
            addDeviceItem(device);
        }
        AppLog.info(TAG, "后台设备访问列表已刷新，设备数=" + deviceList.size());
    }

    public final void addDeviceItem(DeviceAccessInfo device) {
        // Passing the container with attachToRoot false gives the row the container's layout
        // params without attaching it, so the explicit addView below adds it exactly once.
        View itemView = LayoutInflater.from(this)
                .inflate(R.layout.item_background_device_access, deviceContainer, false);
        TextView nameText = itemView.findViewById(R.id.background_device_access_device_name);
        nameText.setText(device.getName());
        TextView statusText = itemView.findViewById(R.id.background_device_access_device_status);
        statusText.setText(device.isEnabled() ? R.string.background_device_access_status_enabled
                : R.string.background_device_access_status_disabled);
        statusText.setTextColor(getResources().getColor(device.isEnabled()
                ? R.color.c_text_icon_base_text_1
                : R.color.c_text_icon_trans_dark_56));
        // The lambda captures this row's own device, so each row acts on its entry even after
        // later rows are added.
        itemView.setOnClickListener(view -> onDeviceItemClick(device, view));
        deviceContainer.addView(itemView);
    }

    private void onDeviceItemClick(DeviceAccessInfo device, View view) {
        // Clicks the throttle rejects are dropped silently, with no log and no controller call.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        AppLog.info(TAG, (device.isEnabled() ? "点击-后台设备访问-停用设备" : "点击-后台设备访问-启用设备")
                + "，mac=" + device.getMac());
        // refreshDeviceList is handed over as a callback, so the rows are rebuilt only when the
        // controller calls it back.
        CompanionDeviceController.handleDeviceClick(this, device, this::refreshDeviceList);
    }
}
