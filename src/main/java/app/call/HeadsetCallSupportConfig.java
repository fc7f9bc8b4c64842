/*
 * Decides whether the connected headset meets a per-model minimum firmware version. Connection,
 * model and version are read from HeadsetManager at each call, with no caching.
 */
package app.call;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import log.AppLogger;
import tws.iflytek.headset.utils.HeadsetManager;

/**
 * 按机型及最低版本号判断当前已连接设备是否支持。
 * <p>
 * Map 的 key 为 {@link DeviceType}，value 为该机型的最低版本号（如 "7.0.1.10"）。
 * 当 {@code compareVersion(currentVersion, minVersion) >= 0} 时视为支持。
 */
public final class HeadsetCallSupportConfig {

    private static final String TAG = "HeadsetCallSupportConfig";

    /**
     * Callers reach isSupported through INSTANCE; because the method is static, the instance
     * carries no state.
     */
    public static final HeadsetCallSupportConfig INSTANCE = new HeadsetCallSupportConfig();

    /**
     * 支持的机型及最低版本号。
     * key = DeviceType，value = 最低版本号（格式如 "7.0.1.10"）。
     */
    public static final Map<DeviceType, String> SUPPORTED_VERSIONS = MapsKt.mapOf(
            TuplesKt.to(DeviceType.AIR2, "7.0.1.10")
    );

    /**
     * 判断当前已连接设备是否满足机型及最低版本要求。
     *
     * @return true=支持，false=不支持或未连接
     */
    public static final boolean isSupported() {
        HeadsetManager headsetManager = HeadsetManager.getInstance();
        // 1. 未连接 -> 不支持
        if (!headsetManager.hasHeadset()) {
            AppLogger.logVerbose(TAG, "isSupport: not connected -> false");
            return false;
        }

        // 2. deviceType 不在配置表中 -> 不支持
        DeviceType deviceType = headsetManager.getDeviceType2();
        // Any model without an entry yields null here, so only models listed in
        // SUPPORTED_VERSIONS, currently just AIR2, can pass.
        String minVersion = SUPPORTED_VERSIONS.get(deviceType);
        if (minVersion == null || minVersion.length() == 0) {
            AppLogger.logVerbose(TAG, "isSupport: deviceType=" + deviceType
                    + " not in support map -> false");
            return false;
        }

        // 3. 版本号为空或不足 -> 不支持
        String currentVersion = headsetManager.getHeadsetVersion();
        // A missing or empty version fails before compareVersion is ever called.
        if (currentVersion == null || currentVersion.length() == 0) {
            AppLogger.logVerbose(TAG, "isSupport: deviceType=" + deviceType
                    + " currentVersion empty -> false");
            return false;
        }
        // Both strings go to HexHelper.compareVersion unchanged. A result of zero or more counts
        // as supported, and the outcome is logged with all inputs.
        boolean ok = HexHelper.compareVersion(currentVersion, minVersion) >= 0;
        AppLogger.logVerbose(TAG, "isSupport: deviceType=" + deviceType
                + " currentVersion=" + currentVersion
                + " minVersion=" + minVersion + " -> " + ok);
        return ok;
    }

}
