/*
 * Runs timed BLE scans for devices with product code 7101, picks one candidate at a time, and
 * drives its registration and connection through DeviceManager. After init, startScan arms a
 * 15-second timeout and starts the platform scan. Results flow through onDeviceFound into
 * connectCandidate, and outside code reports the connect outcome through onMacConnected or
 * handleConnectError. finishScan is the common exit: it stops the scan, drops an unconfirmed
 * candidate's link and notifies the listener. The fields scanning, pendingMac and scannedMacs
 * change only under the object's monitor, while listener callbacks and DeviceManager calls run
 * outside it.
 */
package tws.iflytek.free.talkie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.entity.PairDeviceEntity;
import com.garritia.common.listener.OnResultListener;

import java.util.HashSet;
import java.util.Set;

import log.AppLogger;

/**
 * 翻译棒 BLE 扫描连接管理器
 */
public final class FreeTalkieScanConnector {

    private static final String TAG = "FreeTalkieScanConnector";
    /** 单轮扫描超时时间。 */
    private static final long SCAN_TIMEOUT_MS = 15_000L;

    
    /** 扫描事件回调。 */
    public interface ScanListener {
        /** 返回 true 时，超时按已找到处理，且不再连接新扫描到的设备。 */
        boolean shouldHandleTimeout();

        /** 每次开始或重新开始扫描时回调。 */
        void onScanStarted();

        /** 本轮扫描结束后回调。 */
        void onScanFinished(boolean found, ScanFinishReason reason);

        /** 候选翻译棒已处于 BLE 连接状态时回调。 */
        void onDeviceConnected(@Nullable String mac);

        /** 连接异常时回调。 */
        void onConnectFailed(@Nullable String mac, String errorCode, boolean canContinueScan);
    }

    public Context appContext;
    /**
     * Bound to the main looper, so timeoutTask runs on the main thread whichever thread started
     * the scan.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScanListener listener;
    public boolean initialized;
    public boolean scanning;
    @Nullable
    public String pendingMac;
    @NonNull
    public final Set<String> scannedMacs = new HashSet<>();
    @NonNull
    public String scanSource = "unknown";

    /**
     * Fires SCAN_TIMEOUT_MS after the latest start or restart. The listener decides whether the
     * timeout counts as found. If the round already ended, finishScan returns at once.
     */
    public final Runnable timeoutTask = () -> {
        ScanListener target;
        synchronized (this) {
            target = listener;
        }
        finishScan(target != null && target.shouldHandleTimeout(), ScanFinishReason.TIMEOUT);
    };

    /**
     * Handed to every startBLEScan call; each result is filtered in onDeviceFound.
     */
    public final OnResultListener<PairDeviceEntity> scanResultListener = new OnResultListener<PairDeviceEntity>() {
        @Override
        public void onResult(PairDeviceEntity deviceEntity) {
            onDeviceFound(deviceEntity);
        }

        @Override
        public void onError(String code, String msg) {
            // 扫描异常不结束本轮扫描，由超时统一收口。
            AppLogger.logWarn(TAG, "翻译棒扫描回调异常，等待本轮超时，code=" + code + "，msg=" + msg);
        }
    };

    /** 初始化扫描器，保存应用上下文和扫描事件回调；重复调用会被忽略。 */
    public void init(@NonNull Context context, @NonNull ScanListener listener) {
        // Checked despite @NonNull, because annotations are not enforced at runtime. A null
        // argument leaves the connector uninitialized, so startScan will ignore requests.
        if (context == null || listener == null) {
            AppLogger.logWarn(TAG, "翻译棒扫描器初始化失败：参数为空");
            return;
        }
        synchronized (this) {
            if (initialized) {
                return;
            }
            // Keeps the application context, which outlives any activity context passed in.
            appContext = context.getApplicationContext();
            this.listener = listener;
            initialized = true;
        }
        AppLogger.logDebug(TAG, "翻译棒扫描器初始化完成");
    }

    /** 开始一轮 BLE 扫描，source 仅用于日志。 */
    public void startScan(@NonNull String source) {
        ScanListener target;
        synchronized (this) {
            if (!initialized) {
                AppLogger.logWarn(TAG, "翻译棒扫描忽略：扫描器尚未初始化");
                return;
            }
            // Only one round runs at a time. restartScan is the path for rescanning in the middle
            // of a round.
            if (scanning || !TextUtils.isEmpty(pendingMac)) {
                AppLogger.logDebug(TAG, "翻译棒扫描忽略：scanning=" + scanning
                        + "，pending=" + pendingMac);
                return;
            }
            scanSource = TextUtils.isEmpty(source) ? "unknown" : source;
            scannedMacs.clear();
            scanning = true;
            target = listener;
        }

        // Removing before posting leaves at most one timeout queued.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, SCAN_TIMEOUT_MS);
        if (target != null) {
            target.onScanStarted();
        }

        // Stops any scan still running in the library before this round's scan starts.
        DeviceManager.getInstance().cancelBLEScan();
        DeviceManager.getInstance().startBLEScan(appContext, scanResultListener);
        AppLogger.logDebug(TAG, "翻译棒BLE扫描开始，source=" + scanSource);
    }

    /**
     * With found true, a pending candidate's link is kept; with false, it is disconnected.
     */
    public void cancelScan(boolean found) {
        finishScan(found, ScanFinishReason.CANCELED);
    }

    
    /**
     * Safe to call more than once, because only the first caller after a start passes the scanning
     * check. For example, a timeout that fires after a CONNECTED finish returns immediately.
     */
    public final void finishScan(boolean found, @NonNull ScanFinishReason reason) {
        String cancelPendingMac;
        ScanListener target;
        String source;
        synchronized (this) {
            if (!scanning) {
                return;
            }
            scanning = false;
            // A candidate never confirmed is disconnected when the round ends unfound; when found
            // is true, its link is left up.
            cancelPendingMac = found ? null : pendingMac;
            pendingMac = null;
            scannedMacs.clear();
            target = listener;
            source = scanSource;
        }

        handler.removeCallbacks(timeoutTask);
        DeviceManager.getInstance().cancelBLEScan();
        if (!TextUtils.isEmpty(cancelPendingMac)) {
            DeviceManager.getInstance().disconnectBle(cancelPendingMac);
            AppLogger.logDebug(TAG, "翻译棒候选连接已取消，mac=" + cancelPendingMac);
        }
        if (target != null) {
            target.onScanFinished(found, reason);
        }
        AppLogger.logDebug(TAG, "翻译棒BLE扫描结束，found=" + found
                + "，reason=" + reason
                + "，source=" + source);
    }

    public final void onDeviceFound(PairDeviceEntity entity) {
        // 7101 为翻译棒的产品编号
        if (entity == null
                || entity.getProduct() != 7101
                || TextUtils.isEmpty(entity.getMacAddress())) {
            return;
        }
        String mac = entity.getMacAddress();
        ScanListener target;
        synchronized (this) {
            if (!scanning || !TextUtils.isEmpty(pendingMac) || scannedMacs.contains(mac)) {
                return;
            }
            target = listener;
        }

        if (target != null && target.shouldHandleTimeout()) {
            return;
        }

        // The state is checked again, because shouldHandleTimeout ran outside the lock and another
        // result may have claimed pendingMac meanwhile. This check makes sure only one caller
        // takes the candidate.
        synchronized (this) {
            if (!scanning || !TextUtils.isEmpty(pendingMac) || scannedMacs.contains(mac)) {
                return;
            }
            scannedMacs.add(mac);
            pendingMac = mac;
        }

        AppLogger.logDebug(TAG, "扫描到翻译棒，准备建立BLE连接，mac=" + mac
                + "，source=" + scanSource);

        connectCandidate(entity, target);
    }

    /**
     * Registers the MAC with product 7101 and then starts the connection. When addDevice returns
     * false, the BLE link state decides whether that counts as success or as a failure.
     */
    public final void connectCandidate(@NonNull PairDeviceEntity entity,
            @Nullable ScanListener target) {
        String mac = entity.getMacAddress();
        DeviceProxy device = DeviceManager.getInstance().getDevice();
        if (device != null) {
            // Records the packet version for this MAC on the current device proxy, if one exists.
            device.addPacketVersion(mac, 7101);
        }
        boolean ok = DeviceManager.getInstance().addDevice(mac, 7101);
        // Example: the device is already linked. addDevice returns false and isBLEConnected
        // returns true, so onMacConnected clears pendingMac and ends the round with CONNECTED
        // before the listener hears onDeviceConnected.
        if (!ok && DeviceManager.getInstance().isBLEConnected(mac)) {
            onMacConnected(mac);
            if (target != null) {
                target.onDeviceConnected(mac);
            }
            return;
        }
        if (!ok) {
            // handleConnectError frees pendingMac, so the open round can pick the next device.
            // This MAC stays in scannedMacs and is skipped from then on.
            boolean canContinueScan = handleConnectError(mac) == ConnectErrorAction.CONTINUE_SCAN;
            if (target != null) {
                target.onConnectFailed(mac, "device_add_failed", canContinueScan);
            }
            AppLogger.logWarn(TAG, "翻译棒设备登记失败，mac=" + mac
                    + "，continueScan=" + canContinueScan);
            return;
        }
        // Only starts the connection. The outcome arrives later through onMacConnected or
        // handleConnectError.
        DeviceManager.getInstance().connect(mac, 0);
        AppLogger.logDebug(TAG, "翻译棒开始建立BLE连接，mac=" + mac);
    }

    
    /** 候选设备连接失败时调用，返回后续处理方式。 */
    @Nullable
    public synchronized ConnectErrorAction handleConnectError(@Nullable String mac) {
        // MACs that are neither pending nor scanned this round return NOT_HANDLED. The pendingMac
        // comparison ignores case, but the scannedMacs lookup does not.
        if (!matchesCandidate(mac)) {
            return ConnectErrorAction.NOT_HANDLED;
        }
        if (mac.equalsIgnoreCase(pendingMac)) {
            pendingMac = null;
        }
        return scanning ? ConnectErrorAction.CONTINUE_SCAN : ConnectErrorAction.REPORT_ERROR;
    }

    /** 候选设备连接成功时调用；若仍在扫描则以 CONNECTED 结束本轮。返回该 mac 是否属于本轮候选。 */
    public boolean onMacConnected(@Nullable String mac) {
        boolean shouldFinish;
        synchronized (this) {
            if (!matchesCandidate(mac)) {
                return false;
            }
            if (mac.equalsIgnoreCase(pendingMac)) {
                pendingMac = null;
            }
            // The decision is made under the lock, and finishScan runs after the lock is released.
            // pendingMac is already null by then, so finishScan disconnects nothing.
            shouldFinish = scanning;
        }
        if (shouldFinish) {
            finishScan(true, ScanFinishReason.CONNECTED);
        }
        return true;
    }

    /** 当前是否处于扫描中。 */
    public synchronized boolean isScanning() {
        return scanning;
    }

    /**
     * Static forwarder; it has the same effect as calling onDeviceFound on the connector.
     */
    public static void forwardDeviceFound(FreeTalkieScanConnector connector, PairDeviceEntity entity) {
        connector.onDeviceFound(entity);
    }

    /**
     * Not synchronized itself; handleConnectError, onMacConnected and isCandidateMac call it while
     * holding the lock. A null or empty MAC never matches.
     */
    public final boolean matchesCandidate(@Nullable String mac) {
        return !TextUtils.isEmpty(mac)
                && (mac.equalsIgnoreCase(pendingMac) || scannedMacs.contains(mac));
    }

    
    public enum ConnectErrorAction {
        NOT_HANDLED,
        CONTINUE_SCAN,
        REPORT_ERROR
    }

    /** 扫描中重新开始扫描并重置超时；有待连接设备时保留已扫描集合。 */
    public void restartScan(@NonNull String source) {
        ScanListener target;
        synchronized (this) {
            // Unlike startScan, this acts only inside a running round and leaves the scanning flag
            // as it is.
            if (!initialized || !scanning) {
                return;
            }
            scanSource = TextUtils.isEmpty(source) ? "unknown" : source;
            if (TextUtils.isEmpty(pendingMac)) {
                scannedMacs.clear();
            }
            target = listener;
        }

        // Resets the timeout to a full SCAN_TIMEOUT_MS from now, discarding the time the earlier
        // start left.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, SCAN_TIMEOUT_MS);
        if (target != null) {
            target.onScanStarted();
        }

        DeviceManager.getInstance().cancelBLEScan();
        DeviceManager.getInstance().startBLEScan(appContext, scanResultListener);
        AppLogger.logDebug(TAG, "翻译棒BLE扫描重新开始，source=" + scanSource);
    }

    

    /** 判断 mac 是否为本轮待连接或已扫描到的设备。 */
    public synchronized boolean isCandidateMac(@Nullable String mac) {
        // Takes the lock before reading pendingMac and scannedMacs through matchesCandidate.
        return matchesCandidate(mac);
    }

    /** 本轮扫描结束原因. */
    public enum ScanFinishReason {
        CONNECTED,
        TIMEOUT,
        CANCELED
    }
}
