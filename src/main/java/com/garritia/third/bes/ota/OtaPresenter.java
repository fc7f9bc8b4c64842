/*
 * Runs an earphone firmware update. pickDevice matches the app's current device to a bonded
 * headset by MAC, connectDevice creates the OTA task, and the two setters store the image paths.
 * startOta hands those paths to the task in a RemoteOTAConfig, so connectDevice and setOtaFilePath
 * must come first. stopOta cancels and drops the task, so another run needs a new connectDevice.
 */
package com.garritia.third.bes.ota;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.classic.ClassicBluetoothHelper;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.third.bes.bessdk.service.base.BesServiceConfig;
import com.garritia.third.bes.sdk.ota.RemoteOTAConfig;

import connect.OtaConnectTask;
import presenter.BasePresenter;
import protocol.ProtocolListener;
import task.OtaParam;
import task.OtaTask;

/**
 * Runs the OTA screen's update: picks the connected earphones, connects with the screen's
 * settings and sends the chosen image files, as BesOtaTool does for the app's own updates.
 */
public class OtaPresenter extends BasePresenter<OtaView> {

    private OtaTask otaTask;
    private String otaFilePath;
    private String secondaryFilePath;

    /** Picks the bonded earphones that the app is connected to. */
    public void pickDevice(EventBus.StateListener listener) {
        DeviceProxy proxy = DeviceManager.getInstance().getDevice();
        String mac = proxy == null || proxy.get() == null ? null : proxy.get().getMacAddress();
        BluetoothDevice picked = null;
        if (!TextUtils.isEmpty(mac)) {
            for (BluetoothDevice device : ClassicBluetoothHelper.getInstance().getHeadsetDeviceList()) {
                // Colons are stripped from both sides and case is ignored, so AA:BB:CC:DD:EE:FF
                // matches aabbccddeeff; the loop does not stop, so of several matches the last one
                // listed wins.
                if (device.getAddress().replace(":", "").equalsIgnoreCase(mac.replace(":", ""))) {
                    picked = device;
                }
            }
        }
        // The listener is called even with null: no connected device, an empty MAC or no matching
        // bonded headset.
        listener.onDeviceSelected(picked);
    }

    public void connectDevice(BesServiceConfig config, ProtocolListener listener, Activity activity) {
        otaTask = new OtaConnectTask(config, listener, activity);
    }

    public void setOtaFilePath(String otaFilePath) {
        this.otaFilePath = otaFilePath;
    }

    public void setSecondaryFilePath(String secondaryFilePath) {
        this.secondaryFilePath = secondaryFilePath;
    }

    public void startOta(OtaTask.Callback callback, int upgradeType) {
        // With no task or no image path nothing starts and the callback is never called.
        if (otaTask == null || otaFilePath == null) {
            return;
        }
        RemoteOTAConfig config = new RemoteOTAConfig();
        config.setLocalPath(otaFilePath);
        if (secondaryFilePath != null) {
            // The secondary image path travels in the config's what's-new field.
            config.setWhatsNewContent(secondaryFilePath);
        }
        otaTask.apply(config);
        otaTask.start(new OtaParam("001", upgradeType), callback);
    }

    public void stopOta() {
        if (otaTask != null) {
            otaTask.cancel();
            otaTask = null;
        }
    }
}
