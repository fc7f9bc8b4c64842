/*
 * Single entry point for finding and connecting headsets over BLE and for passing Bluetooth events
 * to listeners kept in ListenerRegistry. init must run first: it creates the service proxy and the
 * device proxy, hooks scan results so a found device is added and connected with transport 1, and
 * hooks Bluetooth state so a link drop or Bluetooth off clears state. connect registers a status
 * callback and arms a 10-second timeout per address; the timeout is cancelled on ready, error,
 * disconnect or a deliberate disconnect, and otherwise reports error 100006 and drops the device.
 * The register and unregister methods only forward to ListenerRegistry by key.
 */
package com.garritia.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import app.bluetooth.BluetoothServiceProxy;

import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.bean.SpeakerBean;
import com.garritia.bluetooth.classic.BluetoothChangeNotifyMgr;
import com.garritia.bluetooth.classic.ClassicBluetoothHelper;
import com.garritia.bluetooth.classic.DefautBluetoothChangeNotifyListener;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.services.GAIAGATTBLEService;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.factory.VisionDeviceFactory;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.bluetooth.entity.PairDeviceEntity;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.bluetooth.entity.SNEntity;
import com.garritia.bluetooth.enums.GaiaConnectStatus;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;
import com.garritia.bluetooth.listener.OnConnectChangeListener;
import com.garritia.bluetooth.listener.OnConnectListener;
import com.garritia.bluetooth.listener.OnDeviceScanListener;
import com.garritia.bluetooth.listener.OnDialogListener;
import com.garritia.common.listener.OnResultListener;

import common.CurrentDeviceType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import service.DeviceServiceHandler;

import threading.MainHandler;

import app.bluetooth2.DeviceConnectProvider;
import app.bluetooth2.ListenerRegistry;

import log.AppLogger;

@Keep
public class DeviceManager {

    private static final String TAG = "DeviceManager";

    private static DeviceManager sInstance;

    /**
     * Both proxies stay null until init; most methods check for null, but connect and the
     * link-drop listener use mServiceProxy directly.
     */
    private BluetoothServiceProxy mServiceProxy;
    private DeviceProxy mDevice;
    /**
     * Address to its pending timeout runnable; scheduling replaces any earlier entry, so each
     * address has at most one.
     */
    private final Map<String, Runnable> mConnectTimeouts = new ConcurrentHashMap<>();
    /**
     * Product of the last scanned device that was added and connected; it starts at the same
     * constant that the CONNECTED case passes to addDevice.
     */
    private int mLastProduct = 66666666;

    private DeviceManager() {

    }

    public static synchronized DeviceManager getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceManager();
        }
        return sInstance;
    }

    /**
     * 手动取消某个设备的连接超时任务
     */
    private void cancelConnectTimeout(String address) {
        // remove both reads and clears the entry, so a second call for the same address does
        // nothing.
        Runnable runnable = mConnectTimeouts.remove(address);
        if (null != runnable) {
            MainHandler.getInstance().getHandler().removeCallbacks(runnable);
        }
    }

    /**
     * 清除所有连接任务(如关闭蓝牙时)
     */
    private void clearConnectTimeouts() {
        // Every queued runnable is removed from the main handler before the map is cleared, so
        // none fires after Bluetooth is off.
        for (Runnable runnable : mConnectTimeouts.values()) {
            MainHandler.getInstance().getHandler().removeCallbacks(runnable);
        }
        mConnectTimeouts.clear();
    }

    /**
     * 检查是否为 G1 NOVA 服务
     */
    private boolean isNovaGaiaService(String address) {
        // False before init, when the address has no transport, or when that transport is not a
        // connected GAIAGATTBLEService.
        DeviceServiceHandler handler = mServiceProxy == null ? null : mServiceProxy.getTransport(address);
        return handler instanceof GAIAGATTBLEService
                && ((GAIAGATTBLEService) handler).isConnected(address);
    }


    /**
     * 移除设备
     */
    private void removeDevice(String address) {
        if (mDevice != null) {
            // Drops all three per-address records kept by the device proxy; nothing happens before
            // init.
            mDevice.removeDevice(address);
            mDevice.removePacketVersion(address);
            mDevice.removeCheckResult(address);
        }
    }

    /**
     * 设备蓝牙连接的超时逻辑
     */
    private void scheduleConnectTimeout(String address) {
        // Cancelling first means a reconnect to the same address restarts the 10 s window instead
        // of stacking a second timeout.
        cancelConnectTimeout(address);
        Runnable timeoutAction = () -> {
            // Removes its own entry so later cancel calls for the address find nothing.
            mConnectTimeouts.remove(address);
            AppLogger.logDebug(TAG, "连接超时: " + address);
            for (OnConnectListener listener : ListenerRegistry.listConnectListeners()) {
                // Every connect listener gets error code 100006 for the address, then the device
                // is dropped and a GATT transport is disconnected.
                listener.onError(address, "100006");
            }
            removeDevice(address);
            if (null != mServiceProxy) {
                DeviceServiceHandler handler = mServiceProxy.getTransport(address);
                if (handler instanceof GAIAGATTBLEService) {
                    ((GAIAGATTBLEService) handler).disconnect(address);
                }
            }
        };
        mConnectTimeouts.put(address, timeoutAction);
        // Example: connect at 0 s and onConnectReady at 4 s cancels this; with no ready, error or
        // disconnect by 10 s the runnable fires. CONNECTED alone does not cancel it.
        MainHandler.getInstance().getHandler().postDelayed(timeoutAction, 10_000);
    }

    /**
     * BLE扫描后添加设备
     *
     * @param address 设备BLE地址
     * @param product 产品型号ID
     * @return true表示设备添加成功
     */
    public boolean addDevice(String address, int product) {
        // False before init, or when the device proxy rejects the address and product.
        return mDevice != null && mDevice.addDevice(address, product);
    }


    /**
     * 根据设备的BLE地址(address)和连接方式连接设备
     */
    public void connect(String address, @Transport int transport) {
        // A false return means the attempt did not start: the device record is dropped and no
        // timeout is armed. init must have run, since mServiceProxy is used here without a null
        // check.
        if (!mServiceProxy.connect(address, transport, new OnConnectChangeListener() {
            @Override
            public void onConnectChange(String deviceId, GaiaConnectStatus status, String reason) {
                switch (status) {
                    case CONNECT_ERROR:
                        // Error and disconnect both stop the timeout and drop the device before
                        // telling listeners, so listeners see the record already gone.
                        cancelConnectTimeout(deviceId);
                        removeDevice(deviceId);
                        for (OnConnectListener listener : ListenerRegistry.listConnectListeners()) {
                            listener.onError(deviceId, reason);
                        }
                        break;
                    case DISCONNECTED:
                        cancelConnectTimeout(deviceId);
                        removeDevice(deviceId);
                        for (OnConnectListener listener : ListenerRegistry.listConnectListeners()) {
                            listener.onDisconnected(deviceId);
                        }
                        break;
                    case CONNECTED:
                        // A connected link is recorded with the default product constant; the
                        // timeout keeps running until ready.
                        addDevice(deviceId, 66666666);
                        break;
                    default:
                        break;
                }
            }

            // Assumes the device proxy already has a record for deviceId. On a failed check,
            // disconnectBle also cancels the timeout; otherwise the timeout is cancelled before
            // checkReady, so it cannot fire during the check.
            @Override
            public void onConnectReady(String deviceId) {
                // FREE_TALKIE设备需先通过NOVA服务校验
                if (mDevice.get(deviceId).getDeviceType() == DeviceType.FREE_TALKIE
                        && !isNovaGaiaService(deviceId)) {
                    AppLogger.logError(TAG, "G1 NOVA服务校验失败，断开连接: " + deviceId);
                    disconnectBle(deviceId);
                    return;
                }
                cancelConnectTimeout(deviceId);
                mDevice.checkReady(deviceId);
            }
        }))
            removeDevice(address);
        else
            scheduleConnectTimeout(address);
    }

    /**
     * 连接缓存设备
     */
    public void connectFromCache() {
        AppLogger.logDebug(TAG, "connectFromCache");
        // Restores through DeviceConnectProvider; this method does not itself arm a connect
        // timeout.
        DeviceConnectProvider.getInstance().restoreConnection();
    }

    /**
     * 断开连接所有BLE设备的连接
     */
    public void disconnectAllBle() {
        if (null != mServiceProxy) {
            // Ends every BLE link through the proxy but leaves mConnectTimeouts alone;
            // bluetoothOff clears those separately.
            mServiceProxy.disconnectBle();
        }
    }

    /**
     * 调用断开BLE的连接
     *
     * @param address 蓝牙设备的mac地址
     */
    public void disconnectBle(String address) {
        // The timeout is cancelled first so a deliberate disconnect is not later reported as error
        // 100006.
        cancelConnectTimeout(address);
        if (null != mServiceProxy) {
            mServiceProxy.cancelConnect(address);
        }
    }

    /**
     * 断开SPP设备连接(耳机与手机连接)
     */
    public void disconnectSpp() {
        if (null != mServiceProxy) {
            // Acts on the classic BR/EDR link only; BLE links are not touched.
            mServiceProxy.disconnectBredr();
        }
    }

    /**
     * 返回一个产品名称
     */
    public String getHeadsetName(int product) {
        // Builds a device object from the product ID through VisionDeviceFactory only to read its
        // name; no connection state is used.
        return VisionDeviceFactory.create(product).getName();
    }

    /**
     * 返回一个产品的对内名称
     */
    public String getHeadsetSimpleName(int product) {
        return VisionDeviceFactory.create(product).getSimpleName();
    }

    /**
     * BLE服务初始化
     */
    public void init(Context context) {
        AppLogger.logDebug(TAG, "init");
        // Proxies are created before any listener is registered, because the scan and Bluetooth
        // callbacks below use them.
        mServiceProxy = new BluetoothServiceProxy(context);
        mDevice = new DeviceProxy(mServiceProxy);


        DeviceConnectProvider.getInstance().registerBluetoothListener(context);
        // 设置设备扫描回调
        DeviceConnectProvider.getInstance().setDeviceListener(new OnDeviceScanListener() {

            @Override
            public void onBLEDeviceFound(PairDeviceEntity device) {
                // BLE-only results are forwarded to scan listeners without adding or connecting a
                // device.
                for (OnDeviceScanListener listener : ListenerRegistry.listBleScanListeners()) {
                    listener.onBLEDeviceFound(device);
                }
            }

            @Override
            public void onDeviceFound(PairDeviceEntity device, BluetoothDevice rawDevice) {


                // Scan results are ignored while a classic link is up, and when either the raw
                // device or the parsed entity is null.
                if (null != mServiceProxy && mServiceProxy.isBredrConnected()) {
                    AppLogger.logDebug(TAG, "onDeviceFound: spp is connect, return");
                    return;
                } else if (null == rawDevice) {
                    return;
                } else {
                    String address = rawDevice.getAddress();
                    if (null == device) {
                        return;
                    }
                    int product = device.getProduct();
                    // The packet version is recorded and scan listeners are notified even when
                    // addDevice then fails.
                    mDevice.addPacketVersion(address, product);
                    for (OnDeviceScanListener listener : ListenerRegistry.listBleScanListeners()) {
                        listener.onDeviceFound(device, rawDevice);
                    }
                    if (!addDevice(address, product))
                        return;
                    // CurrentDeviceType is a global set from the device proxy's current device,
                    // read with no address, just before connecting with transport 1; mLastProduct
                    // changes only after a successful add.
                    CurrentDeviceType.type = mDevice.get().getDeviceType();
                    connect(address, 1);
                    mLastProduct = product;
                }
            }

            @Override
            public void onNoDeviceFound() {
                // The stack trace is logged to show which path reported no device.
                AppLogger.logDebug(TAG, "onNoDeviceFound "
                        + Log.getStackTraceString(new Throwable()));
                for (OnDeviceScanListener listener : ListenerRegistry.listBleScanListeners()) {
                    listener.onNoDeviceFound();
                }
            }
        });

        BluetoothChangeNotifyMgr.getInstance().add(new DefautBluetoothChangeNotifyListener() {

            @Override
            public void bluetoothDisConnected(BluetoothDevice device) {
                AppLogger.logDebug(TAG, "onAclDisconnected: device = [" + device + "]");
                // On an ACL drop the device record is removed and the transport, if any, handles
                // the disconnect; the connect timeout for the address is not cancelled here.
                String address = device.getAddress();
                removeDevice(address);
                DeviceServiceHandler handler = mServiceProxy.getTransport(address);
                if (null != handler) {
                    handler.handleDisconnect(address);
                }
            }

            @Override
            public void bluetoothOff() {
                // Tears down both link types, then all pending timeouts, then all device records.
                disconnectSpp();
                disconnectAllBle();
                clearConnectTimeouts();
                if (null != mDevice) {
                    mDevice.clearDevices();
                }
            }
        });
        // MainHandler is initialised last; connect timeouts post to its handler.
        MainHandler.getInstance().init();
    }

    /**
     * 判断某个设备的BLE是否处于连接状态
     *
     * @param address 蓝牙设备的mac地址
     * @return true: 是, false: 否
     */
    public boolean isBLEConnected(String address) {
        // Needs both proxies, a BLE link for the address and a passed readiness check for it; a
        // link without a passed check returns false.
        return mServiceProxy != null
                && mDevice != null
                && mServiceProxy.isBleConnected(address)
                && mDevice.isCheckSuccess(address);
    }

    /**
     * 获取设备是否连接
     */
    public boolean isConnected() {
        // The same test for the classic link, using the device proxy's check result without an
        // address.
        return mServiceProxy != null && mDevice != null
                && mServiceProxy.isBredrConnected() && mDevice.isCheckSuccess();
    }

    /**
     * 连接耳机服务
     */
    public void startConnect(Context context) {
        AppLogger.logDebug(TAG, "startConnect");
        // Starts the provider's scan; results arrive through the scan listener set in init, which
        // may add and connect a device.
        DeviceConnectProvider.getInstance().startScan2(context);
    }

    /**
     * 获得一个连接中的设备名称
     */
    public String getHeadsetName(String address) {
        if (null != mDevice) {
            // Assumes the proxy has a record for the address; "Unknown" is returned only before
            // init.
            return mDevice.get(address).getName();
        } else {
            return "Unknown";
        }
    }

    /**
     * 获得一个连接中的设备的对内名称
     */
    public String getHeadsetSimpleName(String address) {
        if (null != mDevice) {
            return mDevice.get(address).getSimpleName();
        } else {
            return "Unknown";
        }
    }

    /**
     * 取消手机蓝牙扫描
     */
    public void cancelBLEScan() {
        DeviceConnectProvider.getInstance().stopBleScan();
    }



    /**
     * Null until init.
     */
    public DeviceProxy getDevice() {
        return mDevice;
    }

    public int getLastProduct() {
        return mLastProduct;
    }

    public BluetoothServiceProxy getServiceProxy() {
        return mServiceProxy;
    }

    public boolean isBluetoothOn() {
        return ClassicBluetoothHelper.getInstance().isBluetoothOn();
    }

    public void registerAncNotification(String key, OnBluetoothCompleteListener<AncEntity> listener) {
        // Every register method stores the listener in ListenerRegistry under the caller's key,
        // and the matching unregister method removes by that key. Connect and scan listeners are
        // the ones iterated by the callbacks in this class.
        ListenerRegistry.addAncListener(key, listener);
    }

    public void registerConnectNotification(String key, OnConnectListener listener) {
        ListenerRegistry.addConnectListener(key, listener);
    }

    public void registerConnectSnNotification(String key, OnBluetoothCompleteListener<SNEntity> listener) {
        ListenerRegistry.addSnListener(key, listener);
    }

    public void registerDialogNotification(String key, OnDialogListener listener) {
        ListenerRegistry.addDialogListener(key, listener);
    }

    public void registerMuteNotification(String key, OnBluetoothCompleteListener<Boolean> listener) {
        ListenerRegistry.addBooleanListener(key, listener);
    }

    public void registerPairListNotification(String key, OnBluetoothCompleteListener<List<PhoneBean>> listener) {
        ListenerRegistry.addPhoneListener(key, listener);
    }

    public void registerPowerNotification(String key, OnBluetoothCompleteListener<PowerEntity> listener) {
        ListenerRegistry.addPowerListener(key, listener);
    }

    public void registerRecordOpNotification(String key, OnBluetoothCompleteListener<Boolean> listener) {
        ListenerRegistry.addFlagListener(key, listener);
    }

    public void registerScanNotification(String key, OnDeviceScanListener listener) {
        ListenerRegistry.addBleScanListener(key, listener);
    }

    public void registerSpkNotification(String key, OnBluetoothCompleteListener<SpeakerBean> listener) {
        ListenerRegistry.addSpeakerListener(key, listener);
    }



    public void startBLEScan(Context context, OnResultListener<PairDeviceEntity> lis) {
        // Hands the caller's result listener to the provider's BLE scan.
        DeviceConnectProvider.getInstance().startBleScan(context, lis);
    }

    public void unregisterAncNotification(String key) {
        ListenerRegistry.removeAncListener(key);
    }

    public void unregisterConnectNotification(String key) {
        ListenerRegistry.removeConnectListener(key);
    }

    public void unregisterConnectSnNotification(String key) {
        ListenerRegistry.removeSnListener(key);
    }

    public void unregisterDialogNotification(String key) {
        ListenerRegistry.removeDialogListener(key);
    }

    public void unregisterMuteNotification(String key) {
        ListenerRegistry.removeBooleanListener(key);
    }

    public void unregisterPairListNotification(String key) {
        ListenerRegistry.removePhoneListener(key);
    }

    public void unregisterPowerNotification(String key) {
        ListenerRegistry.removePowerListener(key);
    }

    public void unregisterRecordOpNotification(String key) {
        ListenerRegistry.removeFlagListener(key);
    }

    public void unregisterScanNotification(String key) {
        ListenerRegistry.removeBleScanListener(key);
    }

    public void unregisterSpkNotification(String key) {
        ListenerRegistry.removeSpeakerListener(key);
    }
}
