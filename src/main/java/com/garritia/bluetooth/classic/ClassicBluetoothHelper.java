/*
 * Tracks which classic Bluetooth devices are connected and which one counts as the current
 * headset, and runs classic discovery that reports only audio/video devices. init must run first:
 * it creates the tracked device list, asks the adapter for a headset profile proxy and registers a
 * receiver for adapter, headset, ACL and bond broadcasts. The proxy callbacks and that receiver
 * update the list and the current device through addDevice and removeDevice, then forward events
 * to BluetoothChangeNotifyMgr. startScan registers a second receiver and a 40-second timeout, and
 * whichever of discovery-finished or the timeout comes first ends the scan.
 */
package com.garritia.bluetooth.classic;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.garritia.bluetooth.listener.OnClassicScanListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import threading.MainHandler;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.BackgroundExecutor;

import log.AppLogger;

import bluetooth.BluetoothUtils;

@Keep
public class ClassicBluetoothHelper {
    private final String TAG = "ClassicBluetoothHelper";
    /**
     * Set only when the profile proxy is a BluetoothHeadset, and mirrored into
     * BluetoothUtils.headset. Both are cleared together on service disconnect and when the adapter
     * turns off.
     */
    private BluetoothHeadset mBluetoothHeadset = null;

    /**
     * The current device. addDevice moves it to each newly added device, and removeDevice falls
     * back to the last remaining list entry when the current one leaves.
     */
    private BluetoothDevice mHeadsetDevice = null;

    /**
     * Null until init runs, and init creates it before the proxy or receiver can call back.
     * getHeadsetDeviceList may swap in a new list object, so a reference held by a caller can stop
     * being the tracked one.
     */
    private List<BluetoothDevice> mHeadsetDeviceList;
    private BroadcastReceiver mReceiver;
    private int mLastAudioState = -1;//上一次切换后耳机的的蓝牙状态的标记,初始化为不存在的状态

    /**
     * Devices found in the current scan. It is cleared by startScan and cancelScan, and the same
     * list object is handed to onAllResult each time.
     */
    private List<BluetoothDevice> mScanList = new ArrayList<>();
    /**
     * Set per scan and set back to null right after onFinish on either the finish path or the
     * timeout path, so one scan produces one onFinish.
     */
    private OnClassicScanListener mClassicScanListener;

    private static ClassicBluetoothHelper mInstance;

    private final BroadcastReceiver mClassicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Drops null devices and LE-only devices. Dual-mode devices pass the type check. A
            // device with no class passes as well, because only a known class other than
            // audio/video is rejected.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device =
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) -100);
                if (device == null)
                    return;
                if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                    return;
                }
                BluetoothClass aClass = device.getBluetoothClass();
                if (aClass != null && aClass.getMajorDeviceClass() != BluetoothClass.Device.Major.AUDIO_VIDEO) {
                    return;
                }
                AppLogger.logDebug(TAG, "ACTION_FOUND: " + device.getName() + ": " + device.getAddress());
                // Each accepted device is reported alone first, then appended, so onAllResult sees
                // the list including that device.
                if (mClassicScanListener != null) {
                    mClassicScanListener.onSingleResult(device);
                }
                mScanList.add(device);
                if (mClassicScanListener != null) {
                    mClassicScanListener.onAllResult(mScanList);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                AppLogger.logDebug(TAG, "ACTION_DISCOVERY_STARTED");
                if (mClassicScanListener != null) {
                    mClassicScanListener.onStart();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                AppLogger.logDebug(TAG, "ACTION_DISCOVERY_FINISHED");
                // Unregistering here ends this scan's receiver, so the next startScan registers it
                // again.
                context.unregisterReceiver(mClassicReceiver);
                if (mClassicScanListener != null) {
                    mClassicScanListener.onFinish();
                    mClassicScanListener = null;
                }
                // Removes the pending timeout so the scan listener is not finished a second time.
                MainHandler.getInstance().getHandler().removeCallbacks(mTimeout);
            }
        }
    };

    /**
     * Fires 40 s after startScan unless discovery finishes first. cancelScan stops discovery, and
     * the listener is nulled after onFinish. A later ACTION_DISCOVERY_FINISHED then only
     * unregisters the receiver and does not call onFinish again.
     */
    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            AppLogger.logError(TAG, "classic scan onTimeout");
            cancelScan();
            if (mClassicScanListener != null) {
                mClassicScanListener.onFinish();
                mClassicScanListener = null;
            }
        }
    };

    /**
     * Created lazily on first call, with the check repeated inside the class lock so concurrent
     * first calls build one instance.
     */
    public static ClassicBluetoothHelper getInstance() {
        if (mInstance == null) {
            synchronized (ClassicBluetoothHelper.class) {
                if (mInstance == null) {
                    mInstance = new ClassicBluetoothHelper();
                }
            }
        }
        return mInstance;
    }

    private ClassicBluetoothHelper() {
    }


    /**
     * Receives the headset profile proxy requested in init. Connection arrives asynchronously
     * after getProfileProxy returns.
     */
    public class ProfileServiceListener implements BluetoothProfile.ServiceListener {

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            AppLogger.logDebug(TAG, "onServiceConnected: profile = [" + profile + "], proxy = [" + proxy + "]");
            List<BluetoothDevice> mDevices = null;
            // A non-headset proxy is still queried for devices, but nothing after that query acts
            // on it.
            boolean isHeadset = (proxy instanceof BluetoothHeadset);
            if (isHeadset) {
                mBluetoothHeadset = (BluetoothHeadset) proxy;
                BluetoothUtils.headset = mBluetoothHeadset;
            }

            // A failure such as a missing Bluetooth permission is logged and treated the same as
            // having no connected devices.
            try {
                mDevices = proxy.getConnectedDevices();
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "onServiceConnected()  getConnectedDevices", e);
            }
            if (mDevices == null || mDevices.isEmpty()) {
                return;
            }

            if (isHeadset) {
                final BluetoothDevice previous = mHeadsetDevice;
                for (BluetoothDevice device : mDevices) {
                    AppLogger.logDebug(TAG, "onServiceConnected() devices:" + device);
                    addDevice(device);
                }
                // The current device is saved before addDevice changes it, and the notification
                // is skipped when it already matched the first one (addresses compared
                // case-insensitively).
                final BluetoothDevice device = mDevices.get(0);
                // With previous A and connected [A, B] where B is new, addDevice leaves B current.
                // The address match then returns here, so B stays current and nothing is
                // announced.
                if (previous != null && device != null) {
                    if (device.getAddress().equalsIgnoreCase(previous.getAddress())) {
                        AppLogger.logDebug(TAG, "onServiceConnected: device is same, return");
                        return;
                    }
                }
                // Overrides what addDevice left behind, so the first reported device becomes
                // current. For example, with no previous device and connected [A, B], addDevice
                // sets A then B, and this line sets A, which is then announced.
                mHeadsetDevice = device;
                // Runs on the background executor with the device detected here.
                BackgroundExecutor.executor.execute(() -> notifyHeadsetConnected(device));
            }
        }

        private void notifyHeadsetConnected(BluetoothDevice device) {
            BluetoothChangeNotifyMgr.getInstance().notifyBluetoothConnected(device);
        }


        /**
         * Clears both the tracked list and the current device. The list is non-null here because
         * init creates it before requesting the proxy.
         */
        @Override
        public void onServiceDisconnected(int profile) {
            AppLogger.logDebug(TAG, "onServiceDisconnected " + profile);
            mHeadsetDevice = null;
            mHeadsetDeviceList.clear();
            mBluetoothHeadset = null;
            BluetoothUtils.headset = null;
        }
    }

    public BluetoothHeadset getBluetoothHeadset() {
        return mBluetoothHeadset;
    }

    /**
     * The list is created before anything else because the proxy callbacks and receiver use it.
     * Without an adapter, the call on null throws inside the try, so neither the proxy nor the
     * receiver is set up and only the error is logged.
     */
    public void init(Context context) {
        mHeadsetDeviceList = new ArrayList<>();
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // The returned flag is only logged. A false result means no headset proxy callback
            // will arrive.
            boolean isHeadSetSupport = adapter.getProfileProxy(context, new ProfileServiceListener(), BluetoothHeadset.HEADSET);
            initReceiver(context);
            AppLogger.logDebug(TAG, "init | HEADSET support=" + isHeadSetSupport);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "Bluetooth: getDefaultAdapter() error!", e);
        }
    }

    private void initReceiver(Context context) {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                AppLogger.logDebug(TAG, "onReceive() | action=" + action);
                // Headset connection state changes are only logged. Connected and disconnected
                // events come from the ACL broadcasts below.
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                    int state = intent.getIntExtra(android.bluetooth.BluetoothHeadset.EXTRA_STATE, -1);
                    BluetoothDevice mDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (state == android.bluetooth.BluetoothHeadset.STATE_CONNECTED) {
                        AppLogger.logDebug(TAG, "onReceive: STATE_CONNECTED");
                    } else if (state == android.bluetooth.BluetoothHeadset.STATE_CONNECTING) {
                        AppLogger.logDebug(TAG, "onReceive: STATE_CONNECTING");
                    } else if (state == android.bluetooth.BluetoothHeadset.STATE_DISCONNECTED) {
                        AppLogger.logDebug(TAG, "onReceive: STATE_DISCONNECTED");
                    }

                } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    AppLogger.logVerbose(TAG, "BluetoothDevice.ACTION_ACL_CONNECTED ："
                            + device.getAddress());
                    addDevice(device);
                    BluetoothChangeNotifyMgr.getInstance().notifyBluetoothConnected(device);
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                    final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    AppLogger.logVerbose(TAG, "BluetoothDevice.ACTION_ACL_DISCONNECTED ："
                            + device.getAddress());
                    BluetoothChangeNotifyMgr.getInstance().notifyBluetoothDisconnected(device);
                    removeDevice(device);
                } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                    int prevState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1);
                    AppLogger.logDebug(TAG, "ACTION_AUDIO_STATE_CHANGED  device:" + (device == null ? "" : device.getAddress()) + " prev: " + prevState + " state = " + state);
                    // Only the last forwarded state is compared. AUDIO_CONNECTED twice in a row is
                    // delivered once, while CONNECTED, DISCONNECTED, CONNECTED is delivered three
                    // times.
                    if (mLastAudioState == state) {
                        return;
                    }
                    BluetoothChangeNotifyMgr.getInstance().notifyBluetoothAudioStateChanged(device, state, prevState);
                    mLastAudioState = state;
                } else if (BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED.equals(action)) {
                    int state = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, -1);
                    int prevState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1);
                    AppLogger.logDebug(TAG, "state= " + state + " prevState=" + prevState);
                } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (btState == BluetoothAdapter.STATE_ON) {
                        BluetoothChangeNotifyMgr.getInstance().notifyBluetoothOn();
                        AppLogger.logDebug(TAG, "onReceive---------STATE_ON");
                    } else if (btState == BluetoothAdapter.STATE_OFF) {
                        mBluetoothHeadset = null;
                        BluetoothUtils.headset = null;
                        if (mHeadsetDeviceList != null) {
                            mHeadsetDeviceList.clear();
                        }
                        mHeadsetDevice = null;
                        BluetoothChangeNotifyMgr.getInstance().notifyBluetoothOff();
                        AppLogger.logDebug(TAG, "onReceive---------STATE_OFF");
                    }
                } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                    BluetoothDevice device = intent
                            .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    int previousBondState = intent.getIntExtra(
                            BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
                    int bondState = intent.getIntExtra(
                            BluetoothDevice.EXTRA_BOND_STATE, -1);
                    AppLogger.logVerbose(TAG, "ACTION_BOND_STATE_CHANGED："
                            + (device == null ? "未知设备" : device.getAddress()) + " PREVIOUS: " + previousBondState
                            + "  BOND_STATE:" + bondState);
                    // The new bond state goes first and the previous one second, matching the
                    // (state, prevState) order of the notify method.
                    BluetoothChangeNotifyMgr.getInstance().notifyBluetoothBondStateChanged(device, bondState, previousBondState);
                }
            }
        };
        // Discovery broadcasts are not in this filter; they go to mClassicReceiver, which is
        // registered per scan.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        AndroidUtil.registerVisionReceiver(context, mReceiver, filter);
    }

    public boolean isBluetoothOn() {
        BluetoothAdapter adp = BluetoothAdapter.getDefaultAdapter();
        if (adp != null) {
            return adp.isEnabled();
        }
        return false;
    }

    /**
     * Any earlier timeout is removed before a new one is posted, so only one is pending. It is
     * posted before the checks, so it still fires when startScan returns early. On Android 12 and
     * later without BLUETOOTH_SCAN, the receiver is registered but discovery never starts, so only
     * the timeout ends the scan.
     */
    public void startScan(Context context, OnClassicScanListener listener) {
        MainHandler.getInstance().getHandler().removeCallbacks(mTimeout);
        MainHandler.getInstance().getHandler().postDelayed(mTimeout, 40 * 1000);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (!adapter.isEnabled()) {
            return;
        }
        mClassicScanListener = listener;
        mScanList.clear();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered on the application context rather than the passed context, so the receiver is
        // not tied to the caller's lifetime.
        AndroidUtil.registerVisionReceiver(BaseApp.getAppContext(), mClassicReceiver, filter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                adapter.startDiscovery();
                AppLogger.logDebug(TAG, "startScan classic " + context);
            }
        } else {
            adapter.startDiscovery();
            AppLogger.logDebug(TAG, "startScan classic " + context);
        }
    }

    /**
     * The scan list is cleared even when the permission check skips cancelDiscovery. The receiver
     * is left registered until ACTION_DISCOVERY_FINISHED arrives, and the listener is not touched.
     */
    public void cancelScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(BaseApp.getAppContext(),
                    Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                adapter.cancelDiscovery();
                AppLogger.logDebug(TAG, "cancelScan classic");
            }
        } else {
            adapter.cancelDiscovery();
            AppLogger.logDebug(TAG, "cancelScan classic");
        }
        mScanList.clear();
    }


    public void enableBluetooth(Activity activity) {
        AppLogger.logDebug(TAG, "enableBluetooth");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (ContextCompat.checkSelfPermission(activity,
                "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            AppLogger.logError(TAG, "checkBluetooh run BLUETOOTH_CONNECT");
            if (adapter == null) {
                return;
            }
            // adapter.enable() runs on a new thread, and a failure there is only logged.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        adapter.enable();
                    } catch (Exception e) {
                        AppLogger.logErrorThrowable(TAG, "run err: ", e);
                    }
                }
            }).start();
        } else {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 0 is what the activity receives back in onActivityResult.
            activity.startActivityForResult(enableIntent, 0x0);
        }
    }

    /**
     * Removes only the first entry whose address matches exactly. If that device was current, the
     * last remaining entry takes over: with list [A, B, C] and current C, removing C leaves [A, B]
     * with B current. Removing B instead keeps C current.
     */
    private void removeDevice(BluetoothDevice device) {
        for (int i = 0; i < mHeadsetDeviceList.size(); i++) {
            if (mHeadsetDeviceList.get(i).getAddress().equals(device.getAddress())) {
                AppLogger.logVerbose(TAG, "移除设备: " + device.getAddress());
                mHeadsetDeviceList.remove(i);
                break;
            }
        }
        if (mHeadsetDevice != null) {
            if (mHeadsetDevice.getAddress().equalsIgnoreCase(device.getAddress())) {
                //如果移除的刚好是耳机，需要看是不是还有其他设备的
                if (!mHeadsetDeviceList.isEmpty()) {
                    mHeadsetDevice = mHeadsetDeviceList.get(mHeadsetDeviceList.size() - 1);
                } else {
                    mHeadsetDevice = null;
                }
            }
        }
    }

    /**
     * A known address returns without changing anything. A new device is appended and becomes
     * current: with list [A], adding A does nothing, and adding B gives [A, B] with B current.
     */
    private void addDevice(BluetoothDevice device) {
        for (int i = 0; i < mHeadsetDeviceList.size(); i++) {
            if (mHeadsetDeviceList.get(i).getAddress().equals(device.getAddress())) {
                return;
            }
        }
        mHeadsetDevice = device;
        AppLogger.logVerbose(TAG, " 增加设备：" + device.getAddress());
        mHeadsetDeviceList.add(device);
    }


    /**
     * Builds a new list on every call, empty when BluetoothUtils returns null, so callers may
     * change it freely.
     */
    public List<BluetoothDevice> getBondedDeviceList() {
        final List<BluetoothDevice> list = new ArrayList<>();

        Set<BluetoothDevice> devices = BluetoothUtils.getBondedDevices();
        if (devices != null) {
            list.addAll(devices);
        }
        return list;
    }

    /**
     * The try block only logs, and any error while reading the name is logged and ignored.
     */
    public BluetoothDevice getHeadsetDevice() {
        try {
            BluetoothDevice currentDevice = mHeadsetDevice;
            AppLogger.logDebug(TAG, "getHeadsetDevice() | name="
                    + ((currentDevice != null)? BluetoothUtils.getDeviceName(currentDevice) : null) + ", device=" + mHeadsetDevice);
        }catch (Exception e){
            AppLogger.logDebug(TAG, e.getLocalizedMessage());
        }

        // Refreshes the list first. The current device is returned only if its address is still in
        // that list, otherwise the first entry is: current A with list [B, C] returns B.
        // mHeadsetDevice itself is not updated, and with an empty list it is returned as is,
        // possibly null.
        List<BluetoothDevice> deviceList = getHeadsetDeviceList();
        if (deviceList != null && deviceList.size() > 0) {
            if (mHeadsetDevice != null) {
                for (BluetoothDevice device : deviceList) {
                    if (mHeadsetDevice.getAddress().equals(device.getAddress())) {
                        return mHeadsetDevice;
                    }
                }
            }
            return deviceList.get(0);
        } else {
            return mHeadsetDevice;
        }
    }

    /**
     * The tracked list is replaced by one built from BluetoothUtils' connected set, in that set's
     * iteration order, but only when the set is non-empty. Otherwise the existing list is kept.
     * The field itself is returned, not a copy.
     */
    public List<BluetoothDevice> getHeadsetDeviceList() {
        AppLogger.logVerbose(TAG, "getHeadsetDeviceList 1: " + (mHeadsetDeviceList == null ? 0 : mHeadsetDeviceList));
        Set<BluetoothDevice> devices = BluetoothUtils.getConnectedDevices();
        if (devices != null && !devices.isEmpty()) {
            mHeadsetDeviceList = new ArrayList<>(devices);
        }
        AppLogger.logVerbose(TAG, "getHeadsetDeviceList 2: " + (mHeadsetDeviceList == null ? 0 : mHeadsetDeviceList));
        return mHeadsetDeviceList;
    }
}
