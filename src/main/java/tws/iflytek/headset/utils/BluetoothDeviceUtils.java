/*
 * Picks likely headset names out of the phone's paired Bluetooth devices and uploads them.
 * getHeadsetDeviceName returns either a name to keep or an empty string to drop the device.
 * uploadBluetoothDevices applies it to every paired device and sends the kept names.
 * scheduleDeviceReport runs that upload on the worker handler after 5 seconds.
 */
package tws.iflytek.headset.utils;

import android.Manifest;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import bluetooth.BluetoothUtils;
import log.AppLogger;
import com.iflytek.assistsdk.utils.System.PermissionChecker;
import tws.iflytek.headset.BaseApp;
import tws.retrofit.RequestUtils;
import app.util.HandlerProxy;

public class BluetoothDeviceUtils {

    public static String getHeadsetDeviceName(BluetoothDevice device) {
        // From Android 12 on, reading a device's class and name needs BLUETOOTH_CONNECT; without
        // it every device maps to an empty string and the caller drops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionChecker.checkPermission(BaseApp.getAppContext(),
                Manifest.permission.BLUETOOTH_CONNECT)) {
            return "";
        }
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        if (bluetoothClass == null) {
            return "";
        }
        String deviceName = BluetoothUtils.getDeviceName(device);
        // Computers, imaging devices, phones and peripherals are always dropped by their major
        // class.
        switch (bluetoothClass.getMajorDeviceClass()) {
            case BluetoothClass.Device.Major.COMPUTER:
                AppLogger.logVerbose("BGTaskManager", "bluetoothDevice  name:" + deviceName + " COMPUTER");
                return "";
            case BluetoothClass.Device.Major.IMAGING:
                AppLogger.logVerbose("BGTaskManager", "bluetoothDevice  name:" + deviceName + "  IMAGING");
                return "";
            case BluetoothClass.Device.Major.PHONE:
                AppLogger.logVerbose("BGTaskManager", "bluetoothDevice  name:" + deviceName + "  PHONE");
                return "";
            case BluetoothClass.Device.Major.PERIPHERAL:
                AppLogger.logVerbose("BGTaskManager", "bluetoothDevice  name:" + deviceName + "  PERIPHERAL");
                return "";
            default:
                // The profile checks run in order, so a class matching both returns its name; a
                // class matching only the second check is dropped, and a class matching neither is
                // kept.
                if (BtClassUtil.isProfileSupported(bluetoothClass, 0)) {
                    AppLogger.logVerbose("BGTaskManager", "bluetoothDevice  name:" + deviceName + "  PROFILE_HEADSET");
                    return deviceName;
                } else if (BtClassUtil.isProfileSupported(bluetoothClass, 1)) {
                    AppLogger.logVerbose("BGTaskManager", "bluetoothDevice  name:" + deviceName + "  PROFILE_A2DP");
                    return "";
                }
                AppLogger.logVerbose("BGTaskManager", "bluetoothDevice  name:" + deviceName + "  unKnow");
                return deviceName;
        }
    }

    /**
     * 主动上传手机配对的蓝牙设备清单
     */
    public static void uploadBluetoothDevices() {
        Set<BluetoothDevice> bluetoothDevices = BluetoothUtils.getPairedDevices();
        List<String> nameList = new ArrayList<>();
        // A null paired set still leads to an upload, with an empty list.
        if (bluetoothDevices != null) {
            for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
                String name = getHeadsetDeviceName(bluetoothDevice);
                if (!TextUtils.isEmpty(name)) {
                    nameList.add(name);
                }
            }
        }
        RequestUtils.uploadBluetoothInfo(BaseApp.getAppContext(), nameList,
                new DeviceReportCallback(BaseApp.getAppContext(), Boolean.FALSE));
    }

    /**
     * 延迟5s上传手机配对的蓝牙设备清单
     */
    public static void scheduleDeviceReport() {
        // Each call queues its own delayed upload, so several calls within the 5 seconds are not
        // merged into one.
        HandlerProxy.getInstance().getWorkHandler().postDelayed(() -> BluetoothDeviceUtils.uploadBluetoothDevices(), 5000L);
    }
}
