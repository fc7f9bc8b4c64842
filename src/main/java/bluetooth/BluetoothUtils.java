/*
 * Wraps the default Bluetooth adapter for classic devices: listing bonded devices, reading names,
 * checking pairing, bonding and connecting a headset. connectClassicDevice ties these together. It
 * tests pairing by address against the bonded set, then either connects through the shared headset
 * proxy or starts a bond. On Android 12 and above, each lookup that touches the adapter or a
 * device name first checks BLUETOOTH_CONNECT and returns null or an empty string when it is not
 * granted. Hidden platform methods are reached by reflection, and a reflective failure is logged
 * and turned into false or null instead of being thrown.
 */
package bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import log.AppLogger;
import com.iflytek.assistsdk.utils.System.PermissionChecker;
import tws.iflytek.headset.BaseApp;

public class BluetoothUtils {

    public static String TAG = "BlueOpUtil";
    /**
     * Shared headset profile proxy; connectHeadset returns false while it is null, so it must be
     * assigned before any connect attempt can succeed.
     */
    public static BluetoothHeadset headset;

    // 通过反射调用 BluetoothHeadset 的隐藏 connect 方法
    public static boolean connectHeadset(BluetoothDevice device) {

        if (device == null) {
            return false;
        }
        if (headset == null){
            return false;
        }

        try {
            // connect is not part of the public API, so it is looked up as a declared method and
            // forced accessible; a missing method or a failing call lands in the catch and yields
            // false.
            Method localMethod = BluetoothHeadset.class.getDeclaredMethod("connect", BluetoothDevice.class);
            localMethod.setAccessible(true);
            return (boolean)localMethod.invoke(headset,device);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        }
        return false;
    }


    /**
     * 已配对则直接连接，否则发起配对
     * @param device 设备
     * @return 操作是否成功
     */
    public static boolean connectClassicDevice(BluetoothDevice device) {
        if (device == null) {
            AppLogger.logVerbose(TAG, "connectClassicBtDevice:  null  return");
            return false;
        }
        AppLogger.logVerbose(TAG, "connectClassicBtDevice:" + getDeviceName(device) + " -- " + device.getAddress());
        // Pairing is decided by address against the bonded set, so without BLUETOOTH_CONNECT on
        // Android 12+ the bonded set is null and every device takes the bonding branch.
        if (isDevicePaired(device)) {
            AppLogger.logVerbose(TAG, "connectClassicBtDevice  hasPaird  to  connect");
            return connectHeadset(device);
        } else {
            AppLogger.logVerbose(TAG, "connectClassicBtDevice  bond");
            return createBond(device);
        }
    }


    public static boolean createBond(BluetoothDevice device) {
        try {

            // getMethod searches the public methods of the device's runtime class; the cast
            // unboxes the Boolean result, and any failure returns false.
            Method method = device.getClass().getMethod("createBond");
            method.setAccessible(true);
            return (boolean) method.invoke(device);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        }
        return false;
    }


    /**
     * 获取已配对的设备，无适配器或缺少权限时返回 null
     * @return 已配对设备集合
     */
    public static Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (localBluetoothAdapter == null)
            return null;
        // Callers get null both for no adapter and for no permission; the two cases are not told
        // apart.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.S){ //android 12以上
            boolean hasPermissionBT = PermissionChecker.checkPermission(BaseApp.getAppContext(), Manifest.permission.BLUETOOTH_CONNECT);
            if (!hasPermissionBT){
                return null;
            }
        }
        Set<BluetoothDevice> devices = localBluetoothAdapter.getBondedDevices();
        return devices;
    }


    /**
     * 获取当前已连接的配对设备，出错时返回 null
     *
     * @return 已连接设备集合
     */
    @Deprecated
    public static Set<BluetoothDevice> getConnectedDevices() {
        BluetoothAdapter localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Outcomes: an empty set when there is no adapter, the adapter is not connected or the
        // bonded set is null; the connected bonded devices otherwise; null when any reflective
        // step throws, which discards devices already collected.
        Set<BluetoothDevice> connectDevices = null;
        try {
            connectDevices = new HashSet<>();
            if (localBluetoothAdapter == null)
                return connectDevices;
            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            method.setAccessible(true);
            int state = (int) method.invoke(localBluetoothAdapter);
            // 2 即 BluetoothAdapter.STATE_CONNECTED
            if(state == 2){
                Set<BluetoothDevice> devices = getBondedDevices();
                if (devices == null){
                    return connectDevices;
                }

                for (BluetoothDevice d : devices){
                    // Each bonded device is asked through the hidden isConnected method, and only
                    // those answering true are kept.
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    isConnectedMethod.setAccessible(true);
                    boolean connected = (boolean) isConnectedMethod.invoke(d);
                    if(connected){
                        connectDevices.add(d);
                    }
                }

            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
            connectDevices = null;
        }
        return connectDevices;
    }


    public static String getAdapterName() {
        BluetoothAdapter localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (localBluetoothAdapter == null)
            return null;
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.S){ //android 12以上
            boolean hasPermissionBT = PermissionChecker.checkPermission(BaseApp.getAppContext(), Manifest.permission.BLUETOOTH_CONNECT);
            if (!hasPermissionBT){
                return null;
            }
        }
        return localBluetoothAdapter.getName();

    }


    /**
     * Returns an empty string for a null device or a missing permission; otherwise whatever
     * getName gives, which can itself be null.
     */
    public static String getDeviceName(BluetoothDevice device) {
        if (device == null)
            return "";
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.S){ //android 12以上
            boolean hasPermissionBT = PermissionChecker.checkPermission(BaseApp.getAppContext(), Manifest.permission.BLUETOOTH_CONNECT);
            if (!hasPermissionBT){
                return "";
            }
        }
        return device.getName();
    }


    /**
     * 判断当前设备是否已经配对
     * @param device 设备
     * @return true; false;
     */
    public static boolean isDevicePaired(BluetoothDevice device) {
        BluetoothAdapter localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (localBluetoothAdapter == null)
            return false;
        Set<BluetoothDevice> devices = getBondedDevices();
        if (devices != null) {
            for (BluetoothDevice dev : devices) {
                // Bonded entries with a null address are skipped; a match needs exact string
                // equality of the two addresses.
                if (dev.getAddress() != null && dev.getAddress().equals(device.getAddress())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Same result as getBondedDevices, including null when the adapter or the permission is
     * missing.
     */
    public static Set<BluetoothDevice> getPairedDevices() {
        return getBondedDevices();
    }

}
