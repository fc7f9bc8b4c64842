/*
 * Answers whether the paired earbuds' hands-free profile and call audio link are up, so callers
 * can decide if a voice channel is usable. A lazily created singleton asks the Bluetooth adapter
 * for a HEADSET profile proxy when it is constructed. The proxy arrives later through
 * ProfileListener and is stored in profile, so checks that use it see no connection until then.
 * Both channel checks pick the device from ClassicBluetoothHelper's headset device list, narrowed
 * by the current headset's left and right MAC addresses when several are present.
 * isVoiceChannelAvailable combines the profile check with the audio link check.
 */
package headset.hfp;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garritia.bluetooth.classic.ClassicBluetoothHelper;

import java.util.List;

import bluetooth.BluetoothUtils;
import log.AppLogger;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.HeadsetManager;

/**
 * Headset Profile管理类
 */
public class HfpManager {
    /**
     * Created on the first getInstance call; the public constructor can still make further
     * instances, each with its own proxy request.
     */
    public static HfpManager instance = null;

    public BluetoothAdapter adapter;
    /**
     * Null until onServiceConnected delivers the HEADSET proxy; isHfpConnected and hasProfile read
     * it.
     */
    public BluetoothProfile profile;

    public HfpManager() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // getProfileProxy answers asynchronously; with no adapter, profile stays null and
            // hasProfile returns false.
            adapter.getProfileProxy(BaseApp.getAppContext(), new ProfileListener(), BluetoothProfile.HEADSET);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized HfpManager getInstance() {
        if (instance == null) {
            instance = new HfpManager();
        }
        return instance;
    }

    /**
     * 判断Profile是否连接
     */
    public boolean isHfpConnected(BluetoothDevice device) {
        // A null device is logged as " null " but is still passed to getConnectionState.
        String deviceName = " null ";
        if (device != null) {
            deviceName = BluetoothUtils.getDeviceName(device)
                    + "-" + device.getAddress();
        }
        AppLogger.logError("Hfp", "hfpProfile_" + deviceName + "-->"
                + (profile != null && (profile.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED)));
        // Only STATE_CONNECTED counts, so CONNECTING or DISCONNECTING report false.
        return profile != null && (profile.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED);
    }

    /**
     * 判断耳机音频通道是否连接
     */
    public boolean isHeadsetAudioConnected() {
        List<BluetoothDevice> list = ClassicBluetoothHelper.getInstance().getHeadsetDeviceList();
        BluetoothDevice bluetoothDevice = null;
        // A device is picked only while HeadsetManager has a current headset. A single listed
        // device is taken as is. Otherwise the last entry whose colon-stripped address matches the
        // left or right MAC, ignoring case, wins; for example AA:BB:CC:DD:EE:FF matches
        // aabbccddeeff.
        if (HeadsetManager.getInstance().getHeadset() != null && list != null && list.size() > 0) {
            if (list.size() == 1) {
                bluetoothDevice = list.get(0);
            } else {
                for (BluetoothDevice item : list) {
                    String leftMac = HeadsetManager.getInstance().getHeadset().getLeftMac();
                    String rightMac = HeadsetManager.getInstance().getHeadset().getRightMac();
                    AppLogger.logVerbose("Hfp","item address:[" + item.getAddress() + "] current L mac:[" + leftMac + "] R mac:[" + rightMac + "]");
                    if (item.getAddress().replaceAll(":", "").equalsIgnoreCase(leftMac)
                            || item.getAddress().replaceAll(":", "").equalsIgnoreCase(rightMac)) {
                        bluetoothDevice = item;
                    }
                }
            }
        }
        BluetoothHeadset headset = ClassicBluetoothHelper.getInstance().getBluetoothHeadset();
        if (null != headset) {
            // From Android 12 on, isAudioConnected needs BLUETOOTH_CONNECT, so without that grant
            // the answer is false instead of a SecurityException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && PermissionUtils.checkSelfPermission(BaseApp.getAppContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            // With no matched device the result is false even though a headset proxy exists.
            boolean isConnected = (bluetoothDevice != null && headset.isAudioConnected(bluetoothDevice));
            AppLogger.logVerbose("Hfp","headset.isAudioConnected: " + isConnected);
            return isConnected;
        }
        // Reached only when ClassicBluetoothHelper has no headset proxy.
        AppLogger.logError("Hfp","Audio检查未连接  headset:" + headset + "  设备列表：" + (list == null ? 0 : list));
        return false;
    }

    /**
     * Unlike isHeadsetAudioConnected, a single listed device is taken even with no current
     * headset. Returns true while no HEADSET proxy has arrived; once one exists, a matched device
     * must be in STATE_CONNECTED.
     */
    public boolean isCallChannelReady() {
        List<BluetoothDevice> list = ClassicBluetoothHelper.getInstance().getHeadsetDeviceList();
        BluetoothDevice bluetoothDevice = null;
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                bluetoothDevice = list.get(0);
            } else {
                if (HeadsetManager.getInstance().getHeadset() != null) {
                    for (BluetoothDevice item : list) {
                        if (item.getAddress().replaceAll(":", "").equalsIgnoreCase(HeadsetManager.getInstance().getHeadset().getLeftMac())
                                || item.getAddress().replaceAll(":", "").equalsIgnoreCase(HeadsetManager.getInstance().getHeadset().getRightMac())) {
                            bluetoothDevice = item;
                        }
                    }
                }
            }
        }

        AppLogger.logVerbose("Hfp","通话通道检查   设备：" + bluetoothDevice + "  -  " + (!HfpManager.getInstance().hasProfile() || (bluetoothDevice != null && HfpManager.getInstance().isHfpConnected(bluetoothDevice))));
        return !HfpManager.getInstance().hasProfile() || (bluetoothDevice != null && HfpManager.getInstance().isHfpConnected(bluetoothDevice));
    }

    /**
     * Receives the proxy requested in the constructor and stores it only for HEADSET.
     */
    public class ProfileListener implements BluetoothProfile.ServiceListener {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            AppLogger.logInfo("Hfp","onServiceConnected=" + profile);
            if (profile == BluetoothProfile.HEADSET) {
                HfpManager.this.profile = proxy;
            }
        }

        /**
         * Only logs; profile keeps the last proxy, so hasProfile stays true afterwards.
         */
        @Override
        public void onServiceDisconnected(int profile) {
            AppLogger.logInfo("Hfp","onServiceDisconnected=" + profile);
        }
    }

    public boolean hasProfile() {
        return profile != null;
    }

    /**
     * Audio输出通道是否可用
     */
    public boolean isVoiceChannelAvailable() {
        // The audio link check runs only when the call channel check passes.
        return isCallChannelReady() && isHeadsetAudioConnected();
    }
}
