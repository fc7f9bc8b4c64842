/*
 * Finds a headset by combining BLE advertisements with classic Bluetooth bonds and reports the
 * outcome through one OnDeviceScanListener. startScan2 first matches cached advertisements against
 * the classic headset list. Otherwise a BLE scan runs: each advertisement is cached and matched by
 * its left or right BR/EDR MAC against bonded headsets, and a pairable advertisement with no match
 * switches to a classic scan. Bond and ACL events from registerBluetoothListener are matched
 * against the same cache. When a scan ends, the code falls back to a connected headset picked by
 * name or address prefix, or reports that no device was found, while the bleScanning and
 * classicScanning flags keep each scan from starting twice.
 */
package app.bluetooth2;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garritia.bluetooth.ble.BleScanHelper;
import com.garritia.bluetooth.ble.ManufacturerAdv;
import com.garritia.bluetooth.classic.BluetoothChangeNotifyMgr;
import com.garritia.bluetooth.classic.ClassicBluetoothHelper;
import com.garritia.bluetooth.classic.DefautBluetoothChangeNotifyListener;
import com.garritia.bluetooth.entity.PairDeviceEntity;
import com.garritia.bluetooth.listener.OnClassicScanListener;
import com.garritia.bluetooth.listener.OnDeviceScanListener;
import com.garritia.bluetooth.listener.OnScanListener;
import com.garritia.common.listener.OnResultListener;

import java.util.List;

import bluetooth.BluetoothUtils;
import log.AppLogger;
import tws.iflytek.permission.sdk23.PermissionHelper;
import scan.ScanResultCache;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.permission.sdk23.util.PermissionUtils;

/**
 * 蓝牙设备连接提供者
 */
public class DeviceConnectProvider {

    private static final String TAG = "DeviceConnectProvider";

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls build only one
     * provider.
     */
    public static DeviceConnectProvider instance;
    /**
     * Written only by the classic scan's onAllResult; when it is non-empty, handleClassicScanEnd
     * returns without any fallback notification.
     */
    public List<BluetoothDevice> classicPairedDeviceList;
    /**
     * Set when a classic scan starts and cleared by onFinish or stopClassicScan; while set,
     * startClassicScan returns at once.
     */
    public boolean classicScanning = false;
    /**
     * Set before the BLE scan starts and cleared by each terminal callback or by stopBleScan;
     * while set, startBleScan returns at once.
     */
    public boolean bleScanning = false;
    /**
     * Single receiver for every found and no-device notification; each notify path checks it for
     * null, so results arriving before setDeviceListener are dropped.
     */
    public OnDeviceScanListener listener;
    /**
     * Filled with advertisements during BLE scans and read by tryConnectCachedHeadset,
     * findPairedEntity and handleBleScanResult.
     */
    public final ScanResultCache cache = new ScanResultCache();

    public static synchronized DeviceConnectProvider getInstance() {
        if (instance == null) {
            instance = new DeviceConnectProvider();
        }
        return instance;
    }

    public void startScan2(Context context) {
        // 1、尝试从缓存中找耳机，如果有就不需要扫描了
        // 2、如果无，就开始普通扫描，用于查找是否有耳机，同时查找手机中是否有耳机。
        // 3、并对结果做出相应通知

        AppLogger.logDebug(TAG, "开始扫描");
        if (tryConnectCachedHeadset()) {
            return;
        }
        // A null result listener sends every scan outcome through handleBleScanResult and the
        // OnDeviceScanListener instead of a callback.
        startBleScan(context, null);
    }
    public void startBleScan(final Context context, final OnResultListener<PairDeviceEntity> resultListener) {

        // Below Android 12 the scan needs fine location, from Android 12 on it needs
        // BLUETOOTH_SCAN; without it, a resultListener gets an empty error, otherwise the
        // end-of-scan fallback runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (!PermissionUtils.hasBeenGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (resultListener != null) {
                    resultListener.onError("", "");
                } else {
                    handleBleScanResult(context);
                }
                return;
            }
        } else {
            if (!PermissionUtils.hasBeenGranted(context, Manifest.permission.BLUETOOTH_SCAN)) {
                if (resultListener != null) {
                    resultListener.onError("", "");
                } else {
                    handleBleScanResult(context);
                }
                return;
            }
        }
        // Checked after the permission test, so a second call during a scan returns without
        // notifying anyone, even when a resultListener was given.
        if (bleScanning) {
            AppLogger.logDebug(TAG, "正在扫描，不需要启动BLE扫描");
            return;
        }
        AppLogger.logDebug(TAG, "BLE扫描开始");
        // Set before starting so that calls made from the callbacks see the scan as running.
        bleScanning = true;
        BleScanHelper.getInstance().startScan(context, new OnScanListener() {
            @Override
            public void onComplete() {
                AppLogger.logDebug(TAG, "BLE扫描完成");
                bleScanning = false;
                if (resultListener != null) {
                    resultListener.onError("", "");
                } else {
                    handleBleScanResult(context);
                }
            }

            @Override
            public void onTimeout() {
                AppLogger.logDebug(TAG, "BLE扫描超时");
                bleScanning = false;
                if (resultListener != null) {
                    resultListener.onError("", "");
                } else {
                    handleBleScanResult(context);
                }
            }

            @Override
            public void onError(String msg) {
                bleScanning = false;
                if (resultListener != null) {
                    resultListener.onError("", msg);
                } else {
                    handleBleScanResult(context);
                }
            }


            @Override
            public void onAllResult(List<ManufacturerAdv.AdvCode> dataList) {

            }

            @Override
            public void onSingleResult(ManufacturerAdv.AdvCode advCode) {
                PairDeviceEntity bleDevice = advCode.toPairDeviceEntity();
                AppLogger.logDebug(TAG, "onSingleResult: deviceEntity = [" + bleDevice + "]");
                // Product 7101 goes only to a resultListener; it is neither cached nor matched,
                // and with no resultListener nothing is reported for it.
                if (bleDevice.getProduct() == 7101) {
                    if (resultListener != null) {
                        resultListener.onResult(bleDevice);
                    }
                } else {
                    // 尝试匹配蓝牙耳机
                    cache.add(advCode);
                    if (resultListener != null) {
                        resultListener.onResult(bleDevice);
                    } else {
                        // Each advertisement is matched against the current headset list, so the
                        // first match reports the pair and stops the BLE scan.
                        List<BluetoothDevice> bondedDeviceList = ClassicBluetoothHelper.getInstance().getHeadsetDeviceList();
                        BluetoothDevice classicDevice = findMatchingClassicDevice(advCode, bondedDeviceList);
                        if (classicDevice == null) {
                            // An unmatched advertisement with the Pair feature ends the BLE scan
                            // and starts a classic scan; with or without that feature it is then
                            // reported as BLE-only.
                            if (advCode.getBleFeture() == ManufacturerAdv.BleFeture.Pair) {
                                AppLogger.logDebug(TAG, "onSingleResult: pair ing");
                                stopBleScan();
                                startClassicScan(context);
                            }
                            notifyBleDeviceFound(bleDevice);
                        } else {
                            notifyDeviceFound(bleDevice, classicDevice);
                            stopBleScan();
                        }
                    }
                }
            }

        });
    }


    public final void notifyBleDeviceFound(PairDeviceEntity bleDevice) {
        AppLogger.logDebug(TAG, "onBLEDeviceFound: bleDevice = [" + bleDevice + "]");
        if (this.listener != null) {
            this.listener.onBLEDeviceFound(bleDevice);
        }

    }


    /**
     * Strips colons and ignores case, so "AA:BB:CC:DD:EE:FF" matches "aabbccddeeff"; the device
     * address is tested against each cached entity's left and right MAC, the first hit in cache
     * order wins, and null means no cached entity.
     */
    public final PairDeviceEntity findPairedEntity(BluetoothDevice device) {
        List<PairDeviceEntity> dataList = cache.getAll();
        for (PairDeviceEntity deviceEntity : dataList) {
            if (device.getAddress().replaceAll(":", "").equalsIgnoreCase(deviceEntity.getLeftMac().replaceAll(":", ""))
                    || device.getAddress().replaceAll(":", "").equalsIgnoreCase(deviceEntity.getRightMac().replaceAll(":", ""))) {
                AppLogger.logDebug(TAG, "classicPairBle: device = [" + deviceEntity + "]");
                return deviceEntity;
            }
        }
        return null;
    }

    /**
     * Same colon-stripped, case-insensitive test as findPairedEntity, run from one advertisement's
     * BR/EDR MACs over a device list; a null list gives null.
     */
    public final BluetoothDevice findMatchingClassicDevice(ManufacturerAdv.AdvCode advCode, List<BluetoothDevice> dataList) {
        if (dataList == null) {
            return null;
        }
        for (BluetoothDevice deviceEntity : dataList) {
            if (deviceEntity.getAddress().replaceAll(":", "").equalsIgnoreCase(advCode.getLeftBrEdrMac().replaceAll(":", ""))
                    || deviceEntity.getAddress().replaceAll(":", "").equalsIgnoreCase(advCode.getRightBrEdrMac().replaceAll(":", ""))) {
                AppLogger.logDebug(TAG, "blePairClassic: device = [" + deviceEntity + "]");
                return deviceEntity;
            }
        }
        return null;
    }

    public void setDeviceListener(OnDeviceScanListener listener) {
        this.listener = listener;
    }

    public void registerBluetoothListener(final Context context) {
        // The listener keeps the given context for later BLE scans; it is added before the classic
        // helper is initialised.
        BluetoothChangeNotifyMgr.getInstance().add(new DefautBluetoothChangeNotifyListener() {
            @Override
            public void bluetoothBondStateChanged(BluetoothDevice bluetoothDevice, int newState, int previousState) {
                AppLogger.logDebug(TAG, "bluetoothBondStateChanged: device = [" + bluetoothDevice + "]");
                // A newly bonded device found in the cache is reported and both scans stop; an
                // unknown one starts a BLE scan whose advertisements go through the usual
                // matching.
                if (newState == BluetoothDevice.BOND_BONDED) {
                    PairDeviceEntity pairedEntity = findPairedEntity(bluetoothDevice);
                    if (pairedEntity == null) {
                        startBleScan(context, null);
                    } else {
                        notifyDeviceFound(pairedEntity, bluetoothDevice);
                        stopBleScan();
                        stopClassicScan();
                    }
                } else if (previousState == BluetoothDevice.BOND_BONDING && newState == BluetoothDevice.BOND_NONE) {
                    if (listener != null) {
                        listener.onNoDeviceFound();
                    }
                }
            }

            @Override
            public void bluetoothConnected(BluetoothDevice bluetoothDevice) {
                // An ACL connection counts only if its address equals one in the bonded list
                // (exact, case-sensitive match, unlike the MAC tests elsewhere); a counted one is
                // handled like a new bond.
                boolean bonded = false;
                List<BluetoothDevice> dataList = ClassicBluetoothHelper.getInstance().getBondedDeviceList();
                if (dataList != null && !dataList.isEmpty()) {
                    for (BluetoothDevice device : dataList) {
                        if (device != null && bluetoothDevice != null && device.getAddress().equals(bluetoothDevice.getAddress())) {
                            bonded = true;
                            break;
                        }
                    }
                }
                AppLogger.logDebug(TAG, "onAclConnected: device = [" + bluetoothDevice + "] " + bonded);
                if (!bonded) {
                    AppLogger.logError(TAG, "耳机没有绑定过，认定为无效连接");
                } else {
                    PairDeviceEntity pairedEntity = findPairedEntity(bluetoothDevice);
                    if (pairedEntity == null) {
                        startBleScan(context, null);
                    } else {
                        notifyDeviceFound(pairedEntity, bluetoothDevice);
                        stopBleScan();
                        stopClassicScan();
                    }
                }
            }
        });
        ClassicBluetoothHelper.getInstance().init(context);
    }

    public final void startClassicScan(final Context context) {
        // Same guard as the BLE scan; onFinish clears the flag and then runs handleClassicScanEnd.
        if (classicScanning) {
            AppLogger.logDebug(TAG, "正在扫描，不需要启动Classic扫描");
            return;
        }
        AppLogger.logDebug(TAG, "Classic扫描开始");
        classicScanning = true;
        ClassicBluetoothHelper.getInstance().startScan(context, new OnClassicScanListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                classicScanning = false;
                handleClassicScanEnd(context);
            }

            @Override
            public void onAllResult(List<BluetoothDevice> dataList) {
                classicPairedDeviceList = dataList;
            }

            @Override
            public void onSingleResult(BluetoothDevice device) {
                // A device already in the cache is connected at once; an unknown one is connected
                // only under the checks below. Either connection stops the classic scan.
                PairDeviceEntity pairedEntity = findPairedEntity(device);
                if (pairedEntity == null) {
                    String address = device.getAddress();
                    // Android 12+ 权限（BLUETOOTH_CONNECT）校验
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!PermissionHelper.hasBeenGranted(context, Manifest.permission.BLUETOOTH_CONNECT)) {
                            // 无权限，直接返回，不处理
                            return;
                        }
                    }
                    String name = device.getName();
                    // && binds tighter than ||, so the two address prefixes and the name substring
                    // are three separate null-checked tests, all on lower-cased text.
                    if (address != null && address.toLowerCase().startsWith("20:ff") || address != null && address.toLowerCase().startsWith("0c:1b") || name != null && name.toLowerCase().contains("iflybuds")) {
                        BluetoothUtils.connectClassicDevice(device);
                        DeviceConnectProvider.this.stopClassicScan();
                    }
                } else {
                    // 尝试连接Classic
                    BluetoothUtils.connectClassicDevice(device);
                    DeviceConnectProvider.this.stopClassicScan();
                }
            }
        });
    }

    public void stopBleScan() {
        if (bleScanning) {
            AppLogger.logDebug(TAG, "BLE扫描取消");
            bleScanning = false;
        }
        // The helper's stopScan is called whether or not the flag was set.
        BleScanHelper.getInstance().stopScan();
    }

    public final void stopClassicScan() {
        if (classicScanning) {
            AppLogger.logDebug(TAG, "Classic扫描取消");
            classicScanning = false;
        }
        // The helper's cancelScan is called whether or not the flag was set.
        ClassicBluetoothHelper.getInstance().cancelScan();
    }

    /**
     * Classic
     * 扫描结束，校验并查询是否有已经被本机链接的耳机，返回
     */
    public final void handleClassicScanEnd(Context context) {
        AppLogger.logDebug(TAG, "Classic扫描结束: " + classicPairedDeviceList);
        // A non-empty list from onAllResult ends here without notifying; only a null or empty list
        // falls back.
        if (classicPairedDeviceList != null && !classicPairedDeviceList.isEmpty()) {
            return;
        }
        fallbackToConnectedDevice();
    }

    /**
     * BLE
     * 扫描结束，校验并查询是否有已经被本机链接的耳机，返回
     */
    public final void handleBleScanResult(Context context) {

        // With cached advertisements, a connected headset is reported with a bare entity whose
        // product is 66666666, and without one a classic scan starts; an empty cache goes straight
        // to the fallback.
        List<PairDeviceEntity> dataList = cache.getAll();
        AppLogger.logDebug(TAG, "BLE扫描结果: " + dataList);
        if (dataList != null && !dataList.isEmpty()) {
            BluetoothDevice device = findConnectedSelfDevice();
            if (device != null) {
                PairDeviceEntity deviceEntity = new PairDeviceEntity();
                deviceEntity.setProduct(66666666);
                notifyDeviceFound(deviceEntity, device);
            } else {
                startClassicScan(context);
            }
        } else {
            fallbackToConnectedDevice();
        }
    }

    /**
     * 辅助方法：查询是否有已连接的耳机
     * @return true：有已连接耳机；false：无
     */
    public final boolean fallbackToConnectedDevice() {
        // Returns true after onDeviceFound; returns false after onNoDeviceFound, or with no
        // notification when no listener is set.
        BluetoothDevice device = findConnectedSelfDevice();
        if (device != null) {
            PairDeviceEntity deviceEntity = new PairDeviceEntity();
            deviceEntity.setProduct(66666666);
            notifyDeviceFound(deviceEntity, device);
            return true;
        }
        if (listener != null) {
            listener.onNoDeviceFound();
        }
        return false;
    }

    public final void notifyDeviceFound(PairDeviceEntity device, BluetoothDevice classicDevice) {
        AppLogger.logDebug(TAG, "onDeviceFound: bleDevice = [" + device + "], classicDevice = [" + classicDevice + "]");
        if (this.listener != null) {
            this.listener.onDeviceFound(device, classicDevice);
        }
    }

    public final BluetoothDevice findConnectedSelfDevice() {
        // Returns the first headset whose lower-cased name contains one of two fixed substrings or
        // whose raw address starts with one of two upper-case prefixes; null names and addresses
        // become empty strings.
        List<BluetoothDevice> dataList = ClassicBluetoothHelper.getInstance().getHeadsetDeviceList();
        if (dataList != null && !dataList.isEmpty()) {
            // Android 12+ 权限（BLUETOOTH_CONNECT）校验
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Without BLUETOOTH_CONNECT on Android 12+ no name is read and the result is null,
                // the same as an empty list.
                if (!PermissionHelper.hasBeenGranted(BaseApp.getAppContext(), Manifest.permission.BLUETOOTH_CONNECT)) {
                    // 无权限，直接返回，不处理
                    return null;
                }
            }
            // An exception while reading any device is logged and ends the search with null, even
            // if later devices would match.
            try {
                for (BluetoothDevice device : dataList) {
                    String name = device.getName();
                    String lowerName = name == null ? "" : name.toLowerCase();
                    String address = device.getAddress();
                    String address1 = address != null ? address : "";
                    if (lowerName.contains("iflybuds") || lowerName.contains("welverix") || address1.startsWith("20:FF") || address1.startsWith("0C:1B")) {
                        return device;
                    }
                }
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "getConnectedSelf err: ", e);
            }

        }
        return null;
    }


    /**
     * 用缓存中的耳机匹配已连接的耳机，命中则通知
     */
    public void restoreConnection() {
        // The boolean result of tryConnectCachedHeadset is dropped.
        tryConnectCachedHeadset();
    }

    /**
     * 从缓存中查找已连接的耳机，命中则通知并返回true
     */
    public final boolean tryConnectCachedHeadset() {
        // Cache entries form the outer loop and headset devices the inner one, so the first cached
        // entry with any matching device wins; e.g. cache [A, B] and devices [x, y], where only y
        // matches B, reports B with y.
        List<PairDeviceEntity> advCacheList = cache.getAll();
        List<BluetoothDevice> deviceList = ClassicBluetoothHelper.getInstance().getHeadsetDeviceList();
        if (advCacheList != null && deviceList != null) {
            for (PairDeviceEntity deviceEntity : advCacheList) {
                for (BluetoothDevice device : deviceList) {
                    if (device.getAddress().replaceAll(":", "").equalsIgnoreCase(deviceEntity.getLeftMac().replaceAll(":", ""))
                            || device.getAddress().replaceAll(":", "").equalsIgnoreCase(deviceEntity.getRightMac().replaceAll(":", ""))) {
                        AppLogger.logDebug(TAG, "命中缓存耳机，跳过通用BLE扫描");
                        notifyDeviceFound(deviceEntity, device);
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Returns the live cache object, so a caller's changes affect later matching.
     */
    public ScanResultCache getCacheStore() {
        return cache;
    }

}
