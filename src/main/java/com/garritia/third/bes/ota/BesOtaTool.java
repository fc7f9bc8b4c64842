/*
 * Runs a firmware or voice-prompt OTA upgrade on a BES headset through one shared instance.
 * startUpdate records the upgrade type, looks up the connected headset and matches its MAC against
 * the classic Bluetooth headset list. Once the headset supports direct OTA or reports a normal
 * firmware state, connect builds an OtaConnectTask. Protocol callbacks then drive the rest: a
 * connect-success state calls startOta, which checks the file and hands the task a config and a
 * breakpoint. Every callback updates currentState and passes results to the registered
 * OnOTAListener list, and currentState is what stops a second upgrade from starting while one is
 * under way.
 */
package com.garritia.third.bes.ota;

import ids.StringIds;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.HeadsetFirmStatusBean;
import com.garritia.bluetooth.classic.ClassicBluetoothHelper;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.listener.OnOTAListener;
import com.garritia.bluetooth.listener.OtaErrorCode;
import com.garritia.bluetooth.listener.OtaException;
import com.garritia.third.bes.bessdk.service.base.BesServiceConfig;
import com.garritia.third.bes.bessdk.utils.SPHelper;
import com.garritia.third.bes.sdk.device.HmDevice;
import com.garritia.third.bes.sdk.ota.RemoteOTAConfig;
import com.garritia.third.bes.sdk.utils.DeviceProtocol;
import com.garritia.third.bes.sdk.utils.OTAStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import connect.OtaConnectTask;
import protocol.ProtocolListener;
import task.OtaParam;
import task.OtaTask;
import settings.SettingsCache;
import bluetooth.BluetoothUtils;
import log.AppLogger;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;

/**
 * BES 耳机 OTA 升级工具（单例）。
 */
@Keep
public class BesOtaTool implements ProtocolListener, OtaTask.Callback {
    /**
     * Values accepted as userType; startUpdate also stores them under the OTA type setting, so a
     * change of type can be detected on the next run.
     */
    public static final int TYPE_COMBO = 3; //组合升级
    public static final int TYPE_FIRMWARE = 1; //固件升级
    public static final int TYPE_LANGUAGE = 2; //预置语音升级
    private static final String TAG = "";
    /**
     * Single shared instance, created by getInstance and also handed to tasks as their callback.
     */
    private static BesOtaTool besOtaToolInstance;
    /**
     * Listeners told of start, progress, success and failure; addListener keeps out null and
     * duplicate entries.
     */
    private List<OnOTAListener> mHeardSetUpdateListener = new ArrayList<>();
    String mFilePath, mFilePathRight;
    BluetoothDevice mDevice;
    HmDevice mHmDevice;
    OtaTask otaTask;
    /**
     * Breakpoint position passed to every startOta call; nothing here changes it from 1.
     */
    private int breakPoint = 1;
    /**
     * Guards against overlapping upgrades: startUpdate goes ahead only from NONE, FAILED or
     * SUCCESS.
     */
    private UpdateState currentState = UpdateState.UPSTATE_NONE;
    /**
     * Activity used for UI-thread posting, preference access and the connect task; exitUpdate
     * clears it.
     */
    private Activity instance;
    private int userType;
    private int USER_FLAG;
    private BesServiceConfig mServiceConfig = new BesServiceConfig();
    private DeviceProtocol mDeviceProtocol;

    /**
     * Fixes the transport to SPP and the user flag to 1, then caches both. As a result, connect
     * always takes the without-response branch and onPickDevice stores the address as the device
     * MAC.
     */
    public BesOtaTool() {
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
        mServiceConfig.setUSER_FLAG(1);
        USER_FLAG = mServiceConfig.getUSER_FLAG();
        mDeviceProtocol = mServiceConfig.getDeviceProtocol();
    }

    /**
     * connect device
     */
    private void connect(int userType) {
        // Without a picked device there is nothing to connect to, so every listener gets
        // DEVICE_NOT_FOUND. The state becomes FAILED, which lets a later startUpdate retry.
        if (mHmDevice == null) {
            LOG(TAG, StringIds.deviceNotFound);
            ToastUtils.showMessage(AndroidUtil.getString(StringIds.deviceNotFound));
            if (mHeardSetUpdateListener != null) {
                for (OnOTAListener listener : mHeardSetUpdateListener) {
                    listener.onUpdateHeardSetFailed(new OtaException(OtaErrorCode.DEVICE_NOT_FOUND));
                }
            }
            currentState = UpdateState.UPSTATE_FAILED;
            return;
        }
        mServiceConfig.setImageSideSelection(1);
        mServiceConfig.setDevice(mHmDevice);
        mServiceConfig.setCurUpgateType(1);
        mServiceConfig.setCurUser(userType);

        // With USER_FLAG fixed at 1 by the constructor, writes are set to go without response; a
        // flag below 1 would turn off the ack type instead.
        if (USER_FLAG < 1) {
            mServiceConfig.setCurAckType(false);
        } else if (USER_FLAG == 1) {
            mServiceConfig.setIsWithoutResponse(true);
        }
        // Replaces any earlier task and hands in the singleton as its listener, so
        // onStateChangedMessage can start the transfer on connect success.
        otaTask = new OtaConnectTask(mServiceConfig, besOtaToolInstance, instance);
    }

    /**
     * save device
     */
    private void getDevice(DeviceProxy confInfo) {
        // Addresses are compared with colons stripped and case ignored, e.g. "AA:BB:CC:DD:EE:FF"
        // matches "aabbccddeeff". If no headset in the classic list matches, no device is picked
        // and no failure is reported here.
        if (confInfo.get().isBES()) {
            String MAC = confInfo.get().getMacAddress();
            if (!TextUtils.isEmpty(MAC)) {
                MAC = MAC.replace(":", "");
            }
            for (BluetoothDevice device : ClassicBluetoothHelper.getInstance().getHeadsetDeviceList()) {
                if (device.getAddress().replace(":", "").equalsIgnoreCase(MAC)) {
                    onPickDevice(device);
                    return;
                }
            }
        } else {
            // Non-BES headsets are rejected with DEVICE_NOT_FOUND, and startUpdate then returns on
            // its own isBES check.
            ToastUtils.showMessage(AndroidUtil.getString(StringIds.deviceNotFound));
            if (mHeardSetUpdateListener != null) {
                for (OnOTAListener listener : mHeardSetUpdateListener) {
                    listener.onUpdateHeardSetFailed(new OtaException(OtaErrorCode.DEVICE_NOT_FOUND));
                }
            }
            currentState = UpdateState.UPSTATE_FAILED;
        }
    }

    /**
     * 获取OTA 的单实例。
     */
    public static BesOtaTool getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists. The
        // inner test stops two threads that both passed the outer one from each creating an
        // instance.
        if (null == besOtaToolInstance) {
            synchronized (BesOtaTool.class) {
                if (null == besOtaToolInstance) {
                    besOtaToolInstance = new BesOtaTool();
                }
            }
        }
        return besOtaToolInstance;
    }

    /**
     * 开启一次升级，入口。
     *
     * @param userType <pre>
     *                 升级方式：{@link #TYPE_FIRMWARE}、{@link #TYPE_LANGUAGE}、{@link #TYPE_COMBO}
     *                 </pre>
     */
    public void startUpdate(Activity instance, String filePath, int userType, OnOTAListener otaListener) {
        AppLogger.logVerbose(TAG, "startUpdate:" + filePath + " - " + userType
                + " - " + android.util.Log.getStackTraceString(new Throwable()));
        // When the requested type differs from the last stored one, the stored left-side key
        // (logged as breakpoint data) is removed. On a first run the stored type reads as -1, so
        // any type triggers the removal.
        if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_OTA_TYPE", -1) != userType) {
            AppLogger.logVerbose(TAG, "升级类型与上次" + SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_OTA_TYPE", -1)
                    + "不一致， 清楚断点数据");
            SPHelper.removePreference(instance, "BES_OTA_RANDOM_CODE_LEFT");
        }
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_OTA_TYPE", userType);
        this.instance = instance;
        // The listener is registered before any check, so even a call that is rejected below
        // because an upgrade is running still receives that upgrade's callbacks.
        addListener(otaListener);
        DeviceProxy confInfo = DeviceManager.getInstance().getDevice();
        if (confInfo == null) {
            ToastUtils.showMessage(AndroidUtil.getString(StringIds.deviceNotFound));
            if (otaListener != null) {
                otaListener.onUpdateHeardSetFailed(new OtaException(OtaErrorCode.DEVICE_NOT_FOUND));
            }
            currentState = UpdateState.UPSTATE_FAILED;
            return;
        }
        //如果处于OTA，则提示
        if (currentState != UpdateState.UPSTATE_NONE && currentState != UpdateState.UPSTATE_FAILED &&
                currentState != UpdateState.UPSTATE_SUCCESS) {
            AppLogger.logVerbose(TAG, "正在升级中，不做处理：" + currentState);
            return;
        }
        // Must run before connect, because it fills mHmDevice through onPickDevice.
        getDevice(confInfo);
        if (!confInfo.get().isBES()) {
            return;
        }
        this.userType = userType;
        this.mFilePath = filePath;
        // Headsets flagged for direct OTA connect at once; the others first have their firmware
        // state queried and connect only when it is NORMAL.
        if (confInfo.get().isNorOTA()) {
            connect(userType);
        } else {
            //查询耳机固件状态
            ControllerManager.getInstance().getDevice().getHeadsetFirmExModel(new EmptyDeviceCtrlListener() {
                @Override
                public boolean onGetFirmExModel(String key, HeadsetFirmStatusBean.FirmExcState firmExcState) {
                    if (firmExcState == HeadsetFirmStatusBean.FirmExcState.NORMAL) {
                        AppLogger.logVerbose(TAG, "");
                        // Connect is posted to the activity's UI thread; if exitUpdate has already
                        // cleared the activity, no connection is made.
                        if (null != BesOtaTool.this.instance)
                            BesOtaTool.this.instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    connect(BesOtaTool.this.userType);
                                }
                            });
                    } else {
                        // An abnormal state cancels any task and reports DEVICE_STATE_ABNORMAL. If
                        // the state is ING, stopOta sends one such report of its own before this
                        // loop sends another.
                        stopOta();
                        if (mHeardSetUpdateListener != null) {
                            for (OnOTAListener listener : mHeardSetUpdateListener) {
                                listener.onUpdateHeardSetFailed
                                        (new OtaException(OtaErrorCode.DEVICE_STATE_ABNORMAL));
                            }
                        }
                    }
                    return false;
                }

                @Override
                public boolean onNotifyFirmExModel(String key, HeadsetFirmStatusBean.FirmExcState firmExcState) {
                    //检查升级
                    if (firmExcState == HeadsetFirmStatusBean.FirmExcState.NORMAL) {
                        AppLogger.logVerbose(TAG, " 耳机空闲状态   当前升级状态" + currentState);
                        // A later NORMAL notification while idle can start an automatic firmware
                        // upgrade.
                        if (currentState == UpdateState.UPSTATE_NONE) {
                            AppLogger.logVerbose(TAG, "未在传输，检查开始固件升级");
                            startCheckAutoUpdate(filePath);
                        }
                    } else {
                        stopOta();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 检查由触发导致的自动升级。
     */
    private void startCheckAutoUpdate(String filePath) {
        // Re-enters startUpdate with the top activity, TYPE_FIRMWARE and no extra listener, so
        // results reach only listeners that are already registered.
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AUTO_FIRMWARE_UPDATE")) {
            AppLogger.logVerbose(TAG, "开启了自动升级，" + " 触发升级！");
            startUpdate(ActivityTaskManager.getInstance().getTopActivity(), filePath, TYPE_FIRMWARE, null);
        } else {
            AppLogger.logVerbose(TAG, "无固件升级，或者未开启自动更新");
        }
    }

    /**
     * 开始升级
     */
    private void startOta() {
        if (mHeardSetUpdateListener != null) {
            for (OnOTAListener listener : mHeardSetUpdateListener) {
                listener.onUpdateHeardSetStart();
            }
        }
        // Listeners get onUpdateHeardSetStart before the file is checked, so a missing file
        // produces a start followed by a FILE_NOT_FOUND failure.
        currentState = UpdateState.UPSTATE_START;
        // Paths shorter than three characters are rejected before the file system is touched. For
        // example, "ab" fails here, while "a.b" passes this test but must still exist.
        if (mFilePath == null || mFilePath.length() < 3 || !new File(mFilePath).exists()) {
            LOG(TAG, StringIds.fileNotFound);
            if (mHeardSetUpdateListener != null) {
                for (OnOTAListener listener : mHeardSetUpdateListener) {
                    listener.onUpdateHeardSetFailed(new OtaException(OtaErrorCode.FILE_NOT_FOUND,
                            mFilePath));
                }
            }
            currentState = UpdateState.UPSTATE_FAILED;
            return;
        }
        // Uses the singleton as the task callback and the fixed breakpoint as the position.
        startOta(besOtaToolInstance, breakPoint);
    }

    @Override
    public void onTotaConnectState(boolean isTotaConnect) {
    }

    @Override
    public void onOTAStatusChanged(OTAStatus otaStatus) {
        AppLogger.logVerbose(TAG, "onOTAStatusChanged：" + otaStatus.getName());
        // Any status change, whatever its value, resets the state to NONE, which lets startUpdate
        // and onNotifyFirmExModel begin again.
        currentState = UpdateState.UPSTATE_NONE;
    }

    @Override
    public void onOTAProgressChanged(int progress) {
        if (mHeardSetUpdateListener != null) {
            for (OnOTAListener listener : mHeardSetUpdateListener) {
                listener.onUpdateHeardSetProgress(progress, userType);
            }
        }
        // Marks the transfer as running, which makes stopOta report DEVICE_STATE_ABNORMAL if the
        // transfer is cancelled.
        currentState = UpdateState.UPSTATE_ING;
    }

    @Override
    public void onErrorMessage(int code) {
        OtaErrorCode otaErrorCode;
        // Each known code is logged and mapped to its OtaErrorCode, and unmatched codes become
        // UNKNOWN. Every path ends with one failure report per listener and the FAILED state.
        switch (code) {
            case 2384:
                LOG(TAG, StringIds.getVersionTimeout);
                otaErrorCode = OtaErrorCode.GET_VERSION_TIMEOUT;
                break;
            case 2387:
                LOG(TAG, StringIds.protocolVersionTimeout);
                otaErrorCode = OtaErrorCode.PROTOCOL_VERSION_TIMEOUT;
                break;
            case 2374:
                LOG(TAG, StringIds.setUserFailed);
                otaErrorCode = OtaErrorCode.SET_USER_FAILED;
                break;
            case 2370:
                LOG(TAG, StringIds.configureError);
                otaErrorCode = OtaErrorCode.CONFIGURE_ERROR;
                break;
            case 2373:
                LOG(TAG, StringIds.imageConfirmError);
                otaErrorCode = OtaErrorCode.IMAGE_CONFIRM_ERROR;
                break;
            case 2369:
                LOG(TAG, StringIds.selectSideError);
                otaErrorCode = OtaErrorCode.SELECT_SIDE_ERROR;
                break;
            case 2368:
                LOG(TAG, StringIds.startOtaError);
                otaErrorCode = OtaErrorCode.START_OTA_ERROR;
                break;
            case 2371:
                LOG(TAG, StringIds.crcPackageError);
                otaErrorCode = OtaErrorCode.CRC_PACKAGE_ERROR;
                break;
            case 2372:
                LOG(TAG, StringIds.wholeCrcError);
                AppLogger.logVerbose(TAG, "");
                // The stored left-side key is also cleared here, the same key startUpdate removes
                // when the type changes.
                SPHelper.removePreference(instance, "BES_OTA_RANDOM_CODE_LEFT");
                otaErrorCode = OtaErrorCode.WHOLE_CRC_ERROR;
                break;
            default:
                otaErrorCode = OtaErrorCode.UNKNOWN;
        }
        if (mHeardSetUpdateListener != null) {
            for (OnOTAListener listener : mHeardSetUpdateListener) {
                listener.onUpdateHeardSetFailed(new OtaException(otaErrorCode));
            }
        }
        currentState = UpdateState.UPSTATE_FAILED;
    }

    @Override
    public void onSuccessMessage(int code) {
        if (mHeardSetUpdateListener != null) {
            for (OnOTAListener listener : mHeardSetUpdateListener) {
                listener.onUpdateHeardSetSuccess(userType);
            }
        }
        currentState = UpdateState.UPSTATE_SUCCESS;
    }

    @Override
    public void onStateChangedMessage(int stateMessageCode, String message) {
        // Most codes are only logged; just 666, 444 and 2312 change the flow.
        switch (stateMessageCode) {
            case 2324:
                LOG(TAG, message);
                break;
            case 666:
                LOG(TAG, "run: ------------" + "BES_CONNECT_SUCCESS");
                // Goes through the start notification and file check in startOta() before the
                // transfer begins.
                startOta();
                break;
            case 444:
                LOG(TAG, StringIds.connectFailed);
                // A connection failure reports CONNECT_FAILED and sets FAILED, so a retry is
                // allowed.
                if (mHeardSetUpdateListener != null) {
                    for (OnOTAListener listener : mHeardSetUpdateListener) {
                        listener.onUpdateHeardSetFailed(new OtaException(OtaErrorCode.CONNECT_FAILED));
                    }
                }
                currentState = UpdateState.UPSTATE_FAILED;
                break;
            case 2305:
                LOG(TAG, StringIds.otaReady);
                break;
            case 2306:
                LOG(TAG, StringIds.otaStartCmd);
                break;
            case 2312:
                LOG(TAG, StringIds.startOtaCmd);
                // Unlike 666, this calls the two-argument startOta directly, without the file
                // check or the start notification.
                startOta(besOtaToolInstance, breakPoint);

                break;
            case 2313:
                LOG(TAG, StringIds.roleSwitchDone);
                break;
            case 2308:
                LOG(TAG, StringIds.otaPreparing);
                break;
            case 2309:
                LOG(TAG, StringIds.otaSyncing);
                break;
            case 2320:
                LOG(TAG, StringIds.sendDataStart);
                break;
            case 2328:
                LOG(TAG, "OTA_SEND_DATA_PROGRESS ->" + message);
                break;
            case 2321:
                LOG(TAG, StringIds.sendingData);
                break;
            case 2326:
                LOG(TAG, StringIds.sendDataEnd);
                break;
            // Here 2371 is only logged as a retry, while in onErrorMessage the same code is
            // reported as a failure.
            case 2371:
                LOG(TAG, StringIds.crcPackageRetry);
                break;
            case 2329:
                LOG(TAG, "receive OTA_CMD_ROLESWITCH_COMPLETE");
                break;
            case 2310:
                LOG(TAG, "role switch random id:" + message);
                break;
            case 2311:
                LOG(TAG, "select side ok");
                break;
            case 2385:
                LOG(TAG, "get 'random id' timeout, next step");
                break;
            case 2388:
                LOG(TAG, "set 'upgratetype' timeout, next step");
                break;
            case 2307:
                LOG(TAG, message);
                break;
        }
    }

    /**
     * 退出升级
     */
    public void exitUpdate() {
        AppLogger.logDebug(TAG, "");
        // Because NONE is set before stopOta runs, the ING check inside stopOta fails, so leaving
        // cancels the task without reporting a failure to listeners.
        currentState = UpdateState.UPSTATE_NONE;
        stopOta();

        // Clearing the activity also keeps pending firmware-state callbacks from posting connect.
        instance = null;

        ControllerManager.getInstance().getDevice().deleteHeadsetFirmExModel();
    }

    /**
     * 添加回调
     */
    public void addListener(OnOTAListener listener) {
        // Null and already-registered listeners are ignored, so each listener is notified once per
        // event.
        if (!mHeardSetUpdateListener.contains(listener) && listener != null) {
            mHeardSetUpdateListener.add(listener);
        }
    }

    /**
     * 移除回调
     */
    public void removeListener(OnOTAListener listener) {
        mHeardSetUpdateListener.remove(listener);
    }

    public UpdateState getCurrentState() {
        return currentState;
    }

    public void onPickDevice(BluetoothDevice bluetoothDevice) {
        // A null device is ignored, which leaves any earlier mHmDevice in place.
        if (bluetoothDevice != null) {
            mDevice = bluetoothDevice;
            mHmDevice = new HmDevice();
            mHmDevice.setDeviceName(BluetoothUtils.getDeviceName(mDevice));
            // The address goes into the field that matches the transport; with SPP set by the
            // constructor, it becomes the device MAC.
            if (mDeviceProtocol == DeviceProtocol.PROTOCOL_BLE) {
                mHmDevice.setBleAddress(mDevice.getAddress());
            } else if (mDeviceProtocol == DeviceProtocol.PROTOCOL_SPP) {
                mHmDevice.setDeviceMAC(mDevice.getAddress());
            }
            LOG(TAG, new StringBuilder()
                    .append(mHmDevice.getDeviceName())
                    .append(" - ")
                    .append(mHmDevice.getDeviceMAC())
                    .toString());
        }
    }

    public void LOG(String tag, String txt) {
        AppLogger.logVerbose(tag, txt);
    }

    /**
     * Resolves the string resource id to text before logging it.
     */
    public void LOG(String tag, int stringId) {
        AppLogger.logVerbose(tag, AndroidUtil.getString(stringId));
    }

    /**
     * 开始
     *
     * @param callback 回调
     * @param position 断点位置
     */
    public void startOta(OtaTask.Callback callback, int position) {
        AppLogger.logVerbose(TAG, "startOta:" + android.util.Log.getStackTraceString(new Throwable()));
        // Does nothing until connect has created a task and a file path is set. The task is given
        // the config first and is then started with the breakpoint as its position.
        if (otaTask != null) {
            if (mFilePath != null) {
                RemoteOTAConfig config = new RemoteOTAConfig();
                config.setLocalPath(mFilePath);
                if (null != mFilePathRight) {
                    config.setWhatsNewContent(mFilePathRight);
                }
                otaTask.apply(config);
                OtaParam param = new OtaParam(
                        "001",
                        position);
                otaTask.start(param, callback);
            }
        }
    }

    /**
     * 停止ota
     */
    public void stopOta() {
        // Only a running transfer is reported as failed; tasks in START or any other state are
        // cancelled without a report.
        if (currentState == UpdateState.UPSTATE_ING) {
            if (mHeardSetUpdateListener != null) {
                for (OnOTAListener listener : mHeardSetUpdateListener) {
                    listener.onUpdateHeardSetFailed(new OtaException(OtaErrorCode.DEVICE_STATE_ABNORMAL));
                }
            }
        }
        if (otaTask == null) return;
        // The task is cancelled and dropped, so connect must run again before startOta can do
        // anything.
        otaTask.cancel();
        otaTask = null;
    }

    @Keep
    public enum UpdateState {
        UPSTATE_NONE, UPSTATE_START, UPSTATE_ING, UPSTATE_FAILED, UPSTATE_SUCCESS
    }
}
