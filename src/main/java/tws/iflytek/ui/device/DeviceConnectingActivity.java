/*
 * Transient screen that drives a headset connection attempt and hands off to the next screen. If a
 * device is already connected it finishes at once. Otherwise it registers a scan listener under a
 * fixed tag, starts connecting, and shows a waiting dialog once a device is found. A scan that
 * finds nothing, or a device error while the screen is in the foreground, opens the error screen
 * with a code. onDestroy removes the listener with the same tag.
 */
package tws.iflytek.ui.device;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.entity.PairDeviceEntity;
import com.garritia.bluetooth.listener.OnDeviceScanListener;

import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class DeviceConnectingActivity extends DeviceConnectBaseActivity implements View.OnClickListener {

    @Override
    public void onDeviceError(String mac, String errorCode) {
        if (resumed) {
            dismissWaitingDialog();
            DeviceConnectErrActivity.start(this, errorCode);
            finish();
        }
    }

    @Override
    public void onDisconnectedRefresh() {
        if (resumed) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.d_search_stop) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setSlideOpenAnim(false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_connecting);
        contentView = findViewById(R.id.layout_root);
        findViewById(R.id.d_search_stop).setOnClickListener(this);

        // During onCreate `resumed` is still false, so the inherited update handler only
        // dismisses, syncs config and finishes, without opening home.
        if (DeviceManager.getInstance().isConnected()) {
            onEntityUpdated();
            return;
        }

        FreeTalkieConnectionManager.getInstance().onHeadsetPageExit();

        // The listener is registered before startConnect so it is in place for the attempt's scan
        // results.
        DeviceManager.getInstance().registerScanNotification("DeviceConnectingActivity", new OnDeviceScanListener() {
            @Override
            public void onDeviceFound(PairDeviceEntity bleDevice, BluetoothDevice classicDevice) {
                // The dialog is posted to the UI thread because it is shown from inside the scan
                // callback.
                runOnUiThread(this::showConnectingDialog);
            }

            @Override
            public void onNoDeviceFound() {
                DeviceConnectErrActivity.start(getApplicationContext(), "100005");
                finish();
            }

            private void showConnectingDialog() {
                showWaitingDialogDefault(AndroidUtil.getString(R.string.connecting_device));
            }
        });

        DeviceManager.getInstance().startConnect(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        DeviceManager.getInstance().unregisterScanNotification("DeviceConnectingActivity");
    }
}
