/*
 * Gates the headset's seamless (auto) recording feature. Each public action first confirms a
 * headset is connected, optionally checks that a settings value marks the user as allowed, then
 * checks that the model's firmware reaches a per-model minimum. It acts on the headset through
 * ControllerManager only if all of these pass. The firmware version arrives asynchronously from
 * HeadsetManager.requestVersion, so results flow through chains of AutoRecordCallback instead of
 * return values. A shared instance is exposed through InstanceHolder.
 */
package app.recording2;

import android.text.TextUtils;

import settings.SettingsCache;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.utils.HexHelper;

import app.mic.OfflineRecordManager;

import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.utils.HeadsetManager;

import log.AppLogger;

/**
 * 无感录功能控制
 */
public class AutoRecordController {
    private static final String TAG = "AutoRecordController";

    /**
     * 是否支持无感录功能（耳机固件层面）
     */
    public boolean isSupported() {
        // Only these four model checks are recognised; isFirmwareSupported tests the same models
        // in the same order, each with its own minimum version.
        return HeadsetManager.getInstance().isPro3() ||
                HeadsetManager.getInstance().isPro2() ||
                HeadsetManager.getInstance().isAir2() ||
                HeadsetManager.getInstance().supportsNanoFlashRecord();
    }

    /**
     * 根据耳机固件版本判断是否支持无感录功能
     *
     * @param firmwareVersion 耳机固件版本信息
     */
    public boolean isFirmwareSupported(String firmwareVersion) {
        if (TextUtils.isEmpty(firmwareVersion))
            return false;

        int compareVersion;
        // The first matching model picks the reference version, so a device reporting several
        // model flags is judged by the earliest branch.
        if (HeadsetManager.getInstance().isPro3()) {
            compareVersion = HexHelper.compareVersion(firmwareVersion, "5.1.0.48");
        } else if (HeadsetManager.getInstance().isPro2()) {
            compareVersion = HexHelper.compareVersion(firmwareVersion, "5.0.6.13");
        } else if (HeadsetManager.getInstance().isAir2()) {
            compareVersion = HexHelper.compareVersion(firmwareVersion, "7.0.0.83");
        } else if (HeadsetManager.getInstance().supportsNanoFlashRecord()) {
            compareVersion = HexHelper.compareVersion(firmwareVersion, "3.5.5.25");
        } else {
            // Unknown models get -1, which always fails the test below.
            compareVersion = -1;
        }

        // Any non-negative comparison result counts as supported; the sign convention is that of
        // HexHelper.compareVersion.
        return compareVersion >= 0;
    }

    /**
     * 检测耳机连接、白名单用户及固件版本是否支持无感录
     */
    public void checkAutoRecordAccess(AutoRecordCallback onAutoRecordCallback, boolean isCheckUser) {
        // Each early exit still reports false to the callback so the caller hears about the
        // failure; a null callback is tolerated.
        if (!HeadsetManager.getInstance().hasHeadset()) {
            AppLogger.logWarn(TAG, "耳机未连接");
            if (null != onAutoRecordCallback) {
                onAutoRecordCallback.onResult(false);
            }
            return;
        }

        if (isCheckUser) {
            // A stored 0, also the default when the key is absent, rejects the user; any other
            // value passes.
            if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CONFIG_INTERNAL_TEL", 0) == 0) {
                AppLogger.logVerbose(TAG, "当前用户不是白名单用户");
                if (null != onAutoRecordCallback) {
                    onAutoRecordCallback.onResult(false);
                }
                return;
            }
        }

        // The asynchronous firmware result goes through replyAutoRecordSupport, which logs a
        // warning before forwarding false.
        checkFirmwareVersion(version -> replyAutoRecordSupport(onAutoRecordCallback, version));
    }

    /**
     * 检测耳机连接、白名单用户及固件版本是否支持无感录
     */
    public void checkAutoRecordSupport(AutoRecordCallback onAutoRecordCallback) {
        checkAutoRecordAccess(onAutoRecordCallback, true);
    }

    /**
     * 检测固件版本，判读是否支持 [无感录]功能。
     */
    public void checkFirmwareVersion(AutoRecordCallback onAutoRecordCallback) {
        HeadsetManager.getInstance().requestVersion(firmwareVersion -> onFirmwareVersion(onAutoRecordCallback, firmwareVersion));
    }

    private void onFirmwareVersion(AutoRecordCallback onAutoRecordCallback, String firmwareVersion) {
        AppLogger.logDebug(TAG, "Firmware version: " + firmwareVersion);
        if (null != onAutoRecordCallback) {
            onAutoRecordCallback.onResult(isFirmwareSupported(firmwareVersion));
        }
    }

    public static void replyAutoRecordSupport(AutoRecordCallback onAutoRecordCallback, boolean support) {
        if (support) {
            if (null != onAutoRecordCallback) {
                onAutoRecordCallback.onResult(true);
            }
        } else {
            AppLogger.logWarn(TAG, "当前设备不支持自动录音");
            if (null != onAutoRecordCallback) {
                onAutoRecordCallback.onResult(false);
            }
        }
    }

    /**
     * 响应耳机请求【是否支持无感录】
     *
     * @param status 回复给耳机的状态
     */
    public void applySeamlessRecord(int status) {
        AppLogger.logDebug(TAG, "applySeamlessRecord: " + status);
        // The headset is answered only when every check passes; on failure nothing is sent back.
        checkAutoRecordSupport(support -> replyAutoRecord(status, support));
    }

    public static void replyAutoRecord(int status, boolean support) {
        if (support) {
            AppLogger.logDebug(TAG, "回复自动录音请求");
            ControllerManager.getInstance().getCommunication().replySeamlessRecord(status);
        }
    }

    /**
     * 设置是否打开无感录功能
     */
    public void setRecordStatusChecked(boolean open, boolean isCheckUser) {
        AppLogger.logDebug(TAG, "setSeamlessRecordStatus: " + open);
        // With isCheckUser false the settings check is skipped, but the headset and firmware
        // checks still run.
        checkAutoRecordAccess(support -> applyRecordStatus(open, support), isCheckUser);
    }

    /**
     * 设置是否打开无感录功能
     */
    public void setRecordStatus(boolean open) {
        setRecordStatusChecked(open, true);
    }

    private void applyRecordStatus(boolean open, boolean support) {
        if (support) {
            // A new listener is created for each request to receive the set result.
            ControllerManager.getInstance().getHeadsetInfo().setSeamlessRecordStatus(open, new SeamlessRecordListener(this));
        }
    }

    /**
     * 查询当前是否打开无感录
     */
    public void queryRecordStatus(EmptyHeadsetInfoCtrlListener listener) {
        AppLogger.logDebug(TAG, "getSeamlessRecordStatus");
        checkAutoRecordSupport(support -> queryRecordStatusIfEnabled(listener, support));
    }

    /**
     * When support is false the listener gets no call at all.
     */
    public static void queryRecordStatusIfEnabled(EmptyHeadsetInfoCtrlListener listener, boolean support) {
        if (support) {
            ControllerManager.getInstance().getHeadsetInfo().getSeamlessRecordStatus(listener);
        }
    }

    public void startAutoRecord() {
        AppLogger.logDebug(TAG, "startRecord");

        // Three guards run in order before any support check: the user setting, the foreground
        // flag, and an offline recording already in progress.
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD")) {
            AppLogger.logVerbose(TAG, "用户选择不自动录音");
            return;
        }

        if (!ActivityTaskManager.getInstance().getFlag()) {
            AppLogger.logVerbose(TAG, "App在前台不自动录音");
            // Unlike the other early exits, this one still answers the headset, with status 2,
            // after the full support check.
            applySeamlessRecord(2);
            return;
        }

        if (OfflineRecordManager.getInstance().getInOfflineRecord()) {
            AppLogger.logVerbose(TAG, "耳机正在离线录音");
            return;
        }

        checkAutoRecordSupport(new AutoRecordCallback() {
            @Override
            public void onResult(boolean isSupport) {
                if (isSupport) {
                    // The headset's offline recording starts only after the asynchronous support
                    // check passes.
                    ControllerManager.getInstance().getCommunication().startOfflineRecord(true);
                }
            }
        });
    }

    public static AutoRecordController getInstance() {
        return InstanceHolder.getInstance();
    }

    public interface AutoRecordCallback {
        void onResult(boolean isSupport);
    }

    /**
     * The shared instance is created when this holder class is first initialised; the public
     * constructor still allows separate instances.
     */
    public static final class InstanceHolder {
        public static final AutoRecordController INSTANCE = new AutoRecordController();

        public static AutoRecordController getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public AutoRecordController() {
    }
}
