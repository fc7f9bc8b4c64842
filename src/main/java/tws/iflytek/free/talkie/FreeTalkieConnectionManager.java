/*
 * Keeps track of a FreeTalkie device that connects alongside a headset, and runs its auto and
 * manual scans. The singleton registers connection, SN and power notifications with DeviceManager,
 * and uses isFreeTalkieDevice or the scan connector's candidate answers to sort each event into
 * FreeTalkie, earbuds or other. Scans go through FreeTalkieScanConnector, and only after a
 * face-to-face firmware check passes. Results fan out to the StateListener map. headsetMac and
 * headsetEntity are shared state guarded by the instance monitor, and taskId, taskSource and
 * lastReason follow one scan attempt from its start to a single analytics report. startScan does
 * nothing until initialize has run.
 */
package tws.iflytek.free.talkie;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import settings.SettingsCache;

import analytics.OpCodeManager;

import log.AppLogger;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.ctrl.HeadsetInfoControl;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.device.AbsDevice;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.bluetooth.entity.SNEntity;
import com.garritia.bluetooth.entity.VersionEntity;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;
import com.garritia.bluetooth.listener.OnConnectListener;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import tws.iflytek.analytics.taskmonitor.TaskMonitor;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.fastgiude.FreeTalkieTutorialActivity;

/**
 * 翻译棒连接状态管理：监听耳机和翻译棒连接状态，管理翻译棒扫描。
 */
public final class FreeTalkieConnectionManager {
    private static final String TAG = "FreeTalkieConnectionManager";
    /**
     * Created eagerly. getInstance returns this same object.
     */
    public static final FreeTalkieConnectionManager INSTANCE = new FreeTalkieConnectionManager();

    /**
     * Used only to post retryShowTutorial onto the main looper after a connection succeeds.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by owner, so adding a listener under an existing owner replaces the old one. Being a
     * concurrent map, the notify loops can iterate while owners are added or removed.
     */
    public final Map<String, StateListener> stateListeners = new ConcurrentHashMap<>();
    public final FreeTalkieScanConnector scanConnector = new FreeTalkieScanConnector();
    public final FreeTalkieScanConnector.ScanListener scanListener =
            new FreeTalkieScanConnector.ScanListener() {
                @Override
                public void onScanFinished(
                        boolean connected,
                        FreeTalkieScanConnector.ScanFinishReason finishReason) {
                    // Internal bookkeeping runs first (the analytics report or task clear), then
                    // listeners are told the outcome.
                    FreeTalkieConnectionManager.this.onScanFinished(connected, finishReason);
                    notifyScanFinished(connected);
                }

                @Override
                public void onScanStarted() {
                    // The analytics task takes scanSource as it was set by startScan or
                    // onRescanClicked before they asked the connector to scan or rescan.
                    startAnalyticsTask(scanSource);
                    notifyScanStarted(scanSource);
                }

                @Override
                public void onConnectFailed(String mac, String errorCode, boolean freeTalkieCandidate) {
                    // The code is recorded before branching, so a candidate failure that keeps the
                    // scan going still leaves lastReason for a later timeout report.
                    recordFailReason(errorCode);
                    if (freeTalkieCandidate) {
                        AppLogger.logWarn(TAG, "翻译棒候选登记失败，继续扫描，mac=" + mac + "，code=" + errorCode);
                        return;
                    }
                    notifyConnectFailed(mac, errorCode);
                    AppLogger.logError(TAG, "翻译棒候选登记失败，mac=" + mac + "，code=" + errorCode);
                }

                @Override
                public boolean shouldHandleTimeout() {
                    // The answer comes from isHeadsetConnected, which can also refresh headsetMac
                    // from the saved last MAC.
                    return isHeadsetConnected();
                }

                @Override
                public void onDeviceConnected(String mac) {
                    // Passed as a candidate so onConnectSuccess skips the isFreeTalkieDevice
                    // check.
                    onConnectSuccess(mac, true);
                }
            };
    public final OnConnectListener connectListener = new OnConnectListener() {
        @Override
        public void onConnected(String mac) {
            // Every connect event is offered to the connector first, because its answer decides
            // whether the MAC belongs to a scan candidate.
            boolean candidate = scanConnector.onMacConnected(mac);
            if (candidate || isFreeTalkieDevice(mac)) {
                onConnectSuccess(mac, candidate);
                return;
            }
            // A non-FreeTalkie connection from earbuds triggers the auto-scan path, unless the
            // ActivityTaskManager flag is set.
            if (isEarbuds(mac) && !ActivityTaskManager.getInstance().getFlag()) {
                onHeadsetReady("earbuds_connected");
            }
        }

        @Override
        public void onDisconnected(String mac) {
            // The connector handles the disconnect first, and its action selects one of three
            // paths.
            FreeTalkieScanConnector.ConnectErrorAction action =
                    scanConnector.handleConnectError(mac);
            if (action == FreeTalkieScanConnector.ConnectErrorAction.CONTINUE_SCAN) {
                AppLogger.logWarn(TAG, "翻译棒候选连接中断，继续扫描，mac=" + mac);
                return;
            }
            // An unrelated device went away. The FreeTalkie scan and link are torn down only when
            // DeviceManager reports no connection at all.
            if (action == FreeTalkieScanConnector.ConnectErrorAction.NOT_HANDLED && !isFreeTalkieDevice(mac)) {
                if (!DeviceManager.getInstance().isConnected()) {
                    handleHeadsetDisconnect();
                }
                return;
            }
            // The FreeTalkie link was lost. Both fields are cleared under the instance lock
            // because every other access to them is synchronized.
            synchronized (FreeTalkieConnectionManager.this) {
                headsetMac = null;
                headsetEntity = null;
            }
            for (StateListener listener : stateListeners.values()) {
                listener.onDisconnected(mac);
            }
            AppLogger.logDebug(TAG, "翻译棒连接断开，mac=" + mac);
        }

        @Override
        public void onError(String mac, String errorCode) {
            onConnectError(mac, errorCode);
        }
    };
    public final OnBluetoothCompleteListener<PowerEntity> powerListener =
            new OnBluetoothCompleteListener<PowerEntity>() {
                @Override
                public void onResult(String mac, PowerEntity powerEntity) {
                    // Power reports for other devices, or with a null payload, are ignored.
                    if (!isCurrentHeadset(mac) || powerEntity == null) {
                        return;
                    }
                    synchronized (FreeTalkieConnectionManager.this) {
                        // Checked again under the lock because onConnectSuccess or a disconnect
                        // may replace or clear the entity between the check above and this point.
                        if (headsetEntity == null) {
                            return;
                        }
                        headsetEntity.setLeftPower(powerEntity.getLeftPowerValue());
                        headsetEntity.setLeftCharge(powerEntity.isLeftCharging());
                    }
                    // Power changes reuse the onSnUpdated notification; listeners get no separate
                    // power callback.
                    notifySnUpdated(mac);
                    AppLogger.logDebug(TAG, "翻译棒电量更新完成，mac=" + mac);
                }
            };
    public final OnBluetoothCompleteListener<SNEntity> snListener =
            new OnBluetoothCompleteListener<SNEntity>() {
                @Override
                public void onResult(String mac, SNEntity sn) {
                    onSnResult(mac, sn);
                }
            };

    /**
     * Set once by initialize and never reset.
     */
    public boolean initialized;
    /**
     * True after a connection made before the tutorial flag was saved, and cleared by showTutorial
     * once the tutorial is shown or the flag is found set.
     */
    public boolean guidePending;
    /**
     * MAC of the current FreeTalkie. isHeadsetConnected may replace it with the saved last MAC or
     * with an empty string.
     */
    public String headsetMac;
    /**
     * Cached power and version data for headsetMac. It is rebuilt whenever the MAC changes.
     */
    public HeadsetEntity headsetEntity;
    /**
     * Id of the analytics task started with the current scan. It is null when no task is open.
     */
    public String taskId;
    public ScanSource taskSource;
    /**
     * Last error code seen during the open task, used by onScanFinished to tell "fail" from
     * "timeout".
     */
    public String lastReason;
    /**
     * Source of the latest scan request. A running AUTO scan can be promoted to MANUAL.
     */
    public ScanSource scanSource;
    /**
     * Copied from scanSource at connect time so the tutorial event reports where the connection
     * came from.
     */
    public ScanSource guideSource;

    public enum ScanSource {
        AUTO,
        MANUAL
    }

    public interface ReadyCallback {
        void onResult(boolean ready);
    }

    /**
     * Every method has an empty default, so an owner overrides only the events it cares about.
     */
    public interface StateListener {
        default void onScanStarted(ScanSource source) {
        }

        default void onSnUpdated(String mac) {
        }

        default void onScanFinished(boolean success) {
        }

        default void onConnectFailed(String mac, String errorCode) {
        }

        default void onConnected(String mac) {
        }

        default void onDisconnected(String mac) {
        }
    }

    public static FreeTalkieConnectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both sources start as AUTO, so a connection found before any scan counts as automatic.
     */
    public FreeTalkieConnectionManager() {
        scanSource = ScanSource.AUTO;
        guideSource = ScanSource.AUTO;
    }

    /**
     * A repeat call or a null context is a no-op. After the three notifications are registered, an
     * already connected FreeTalkie is confirmed; otherwise a connected headset starts the
     * auto-scan path.
     */
    public synchronized void initialize(Context context) {
        if (initialized || context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        scanConnector.init(appContext, scanListener);
        DeviceManager.getInstance().registerConnectNotification(TAG, this.connectListener);
        DeviceManager.getInstance().registerConnectSnNotification(TAG, this.snListener);
        DeviceManager.getInstance().registerPowerNotification(TAG, this.powerListener);
        initialized = true;
        AppLogger.logDebug(TAG, "翻译棒连接管理初始化完成");
        if (isHeadsetConnected()) {
            // isHeadsetConnected may just have loaded headsetMac from the saved last MAC, so
            // confirming it rebuilds the entity and re-queries volume and firmware.
            confirmHeadset(headsetMac);
            return;
        }
        if (DeviceManager.getInstance().isConnected()) {
            onHeadsetReady("cold_start_headset_ready");
        } else {
            AppLogger.logDebug(TAG, "耳机未连接，等待耳机连接成功后扫描翻译棒");
        }
    }

    public void removeListener(String owner) {
        if (TextUtils.isEmpty(owner)) {
            return;
        }
        stateListeners.remove(owner);
    }

    /**
     * This has a side effect. When the cached MAC is empty or no longer BLE connected, headsetMac
     * is replaced by the saved last MAC if that device is a connected FreeTalkie, and by an empty
     * string otherwise. Example: cached "AA" has dropped and saved "BB" is a connected FreeTalkie,
     * so headsetMac becomes "BB" and the method returns true. headsetEntity is not touched here.
     */
    public synchronized boolean isHeadsetConnected() {
        if (!TextUtils.isEmpty(headsetMac)
                && DeviceManager.getInstance().isBLEConnected(headsetMac)) {
            return true;
        }
        headsetMac = getLastMacIfFreeTalkie();
        return !TextUtils.isEmpty(headsetMac);
    }

    public synchronized HeadsetEntity getHeadsetEntity() {
        return isHeadsetConnected() ? headsetEntity : null;
    }

    public synchronized boolean isLeftCharging() {
        HeadsetEntity entity = getHeadsetEntity();
        return entity != null && entity.isLeftCharge();
    }

    public synchronized int getLeftPower() {
        HeadsetEntity entity = getHeadsetEntity();
        // Returns 255 when no FreeTalkie is connected or no entity exists yet.
        return entity == null ? 255 : entity.getLeftPower();
    }

    /**
     * The SN is read from the device proxy, not from headsetEntity. The result is "" when not
     * connected, the device is unknown, or the left SN is invalid.
     */
    public synchronized String getCurrentSn() {
        String mac = getCurrentMac();
        if (TextUtils.isEmpty(mac)) {
            return "";
        }
        DeviceProxy proxy = DeviceManager.getInstance().getDevice();
        AbsDevice device = proxy == null ? null : proxy.get(mac);
        return snOf(device == null ? null : device.getSnEntity());
    }

    /**
     * Unlike getCurrentSn, this falls back to the saved last MAC even when nothing is connected,
     * and returns the MAC when no valid SN exists. It supplies the device identifier for analytics
     * reports.
     */
    public synchronized String getSnOrLastMac() {
        String mac = getCurrentMac();
        if (TextUtils.isEmpty(mac)) {
            mac = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_G1_LAST_MAC", "");
        }
        if (TextUtils.isEmpty(mac)) {
            return "";
        }
        DeviceProxy proxy = DeviceManager.getInstance().getDevice();
        AbsDevice device = proxy == null ? null : proxy.get(mac);
        String sn = snOf(device == null ? null : device.getSnEntity());
        return TextUtils.isEmpty(sn) ? mac : sn;
    }

    public synchronized String getLeftVersion() {
        HeadsetEntity entity = getHeadsetEntity();
        String version = entity == null ? "" : entity.getLeftVersion();
        return TextUtils.isEmpty(version) ? "" : version;
    }

    public synchronized boolean checkFreeTalkieMac(String mac) {
        return isFreeTalkieDevice(mac);
    }

    public void requestFaceToFaceCheck(ReadyCallback callback) {
        if (!DeviceManager.getInstance().isConnected()
                || !HeadsetManager.getInstance().hasFace2Face()) {
            AppLogger.logDebug(TAG, "翻译棒前置条件失败：耳机未连接或型号不支持面翻");
            callback.onResult(false);
            return;
        }
        HeadsetManager.getInstance().requestVersion(
                version -> {
                    boolean ready = DeviceManager.getInstance().isConnected()
                            && HeadsetManager.getInstance().hasFace2Face()
                            && HexHelper.compareVersion(version, "3.5.5.10") >= 0;
                    AppLogger.logDebug(TAG, "翻译棒面翻前置条件校验完成，version=" + version
                            + "，required=3.5.5.10"
                            + "，ready=" + ready);
                    callback.onResult(ready);
                });
    }

    /**
     * Only the face-to-face precondition is checked here; startScan applies its own gates to the
     * auto scan.
     */
    public void onHeadsetReady(String reason) {
        requestFaceToFaceCheck(ready -> {
            if (!ready) {
                AppLogger.logDebug(TAG, "自动扫描忽略：耳机未连接或不支持面翻，trigger=" + reason);
                return;
            }
            AppLogger.logDebug(TAG, "自动扫描请求，trigger=" + reason);
            startScan(ScanSource.AUTO);
        });
    }

    /**
     * On a failed precondition, a manual failure is reported under a fresh random id, because no
     * scan task exists to supply one.
     */
    public void onRescanClicked() {
        AppLogger.logDebug(TAG, "点击-翻译棒连接-重新扫描");
        requestFaceToFaceCheck(ready -> {
            synchronized (FreeTalkieConnectionManager.this) {
                if (!ready) {
                    AppLogger.logDebug(TAG, "手动扫描拒绝：耳机未连接、型号或固件不支持面翻");
                    String eventId = UUID.randomUUID().toString();
                    TaskMonitor.reportG1ConnectionResult(eventId, "manual", "fail",
                            "face_to_face_not_ready", null, getSnOrLastMac());
                    notifyScanFinished(false);
                    return;
                }
                // A running AUTO scan is restarted as MANUAL instead, because startScan would
                // ignore the request while a scan is running.
                if (scanConnector.isScanning() && scanSource == ScanSource.AUTO) {
                    scanSource = ScanSource.MANUAL;
                    scanConnector.restartScan(scanSource.name());
                    return;
                }
                startScan(ScanSource.MANUAL);
            }
        });
    }

    /**
     * Only an AUTO scan is stopped when recording begins; a manual scan keeps running.
     */
    public synchronized void onRecordingStarted(HeadSetSpeechController.RecoStatus status) {
        if (!isRecordingStatus(status)) {
            return;
        }
        if (scanSource != ScanSource.AUTO || !scanConnector.isScanning()) {
            return;
        }
        AppLogger.logDebug(TAG, "录音或翻译任务启动，停止翻译棒自动扫描或连接，status=" + status);
        scanConnector.cancelScan(false);
    }

    public synchronized void onAppBackground() {
        if (!scanConnector.isScanning()) {
            return;
        }
        AppLogger.logDebug(TAG, "App进入后台，停止翻译棒扫描，source=" + scanSource);
        // The connection state is passed to the connector so it can finish the scan accordingly.
        scanConnector.cancelScan(isHeadsetConnected());
    }

    public synchronized void onHeadsetPageExit() {
        if (!scanConnector.isScanning()) {
            return;
        }
        AppLogger.logDebug(TAG, "耳机连接页接管扫描，结束当前翻译棒扫描，source=" + scanSource);
        scanConnector.cancelScan(isHeadsetConnected());
    }

    /**
     * Despite the name, this only cancels a running manual scan.
     */
    public synchronized void updateManualScanState() {
        if (!scanConnector.isScanning() || scanSource != ScanSource.MANUAL) {
            return;
        }
        scanConnector.cancelScan(isHeadsetConnected());
    }

    public boolean isTutorialShown() {
        return SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_G1_GUIDE_SHOWN", false);
    }

    public boolean hasSavedLastMac() {
        return !TextUtils.isEmpty(SettingsCache.getInstance()
                .getString("tws.iflytek.headset.IFLY_G1_LAST_MAC", ""));
    }

    /**
     * The SN is fetched only when a FreeTalkie is connected and no valid SN is cached. The reply
     * goes through onSnResult, which drops it if the device is no longer current.
     */
    public void fetchMissingSn() {
        String mac = getCurrentMac();
        if (TextUtils.isEmpty(mac) || !TextUtils.isEmpty(getCurrentSn())) {
            return;
        }
        DeviceProxy proxy = DeviceManager.getInstance().getDevice();
        if (proxy == null) {
            return;
        }
        AppLogger.logDebug(TAG, "补查翻译棒SN，mac=" + mac);
        proxy.getSN(mac, new OnBluetoothCompleteListener<SNEntity>() {
            @Override
            public void onResult(String resultMac, SNEntity sn) {
                FreeTalkieConnectionManager.this.onSnResult(resultMac, sn);
            }
        });
    }

    /**
     * Issues a power, position and connection request, then a version request. The version
     * callback stores all three firmware versions on the entity, notifies listeners, and closes
     * the analytics task with a success report.
     */
    public void queryFirmwareVersion() {
        String mac = getCurrentMac();
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        HeadsetInfoControl control = ControllerManager.getInstance().getHeadsetInfo();
        if (control == null) {
            return;
        }
        control.getPowerPositionConnection(mac);
        control.getVersion(mac, new EmptyHeadsetInfoCtrlListener() {
            @Override
            public boolean onGetVersion(String responseMac, VersionEntity versionEntity) {
                // A reply for any other MAC returns false and changes nothing.
                if (!isCurrentHeadset(responseMac)) {
                    AppLogger.logDebug(TAG, "忽略非当前翻译棒固件版本回调，mac=" + responseMac);
                    return false;
                }
                if (versionEntity == null) {
                    AppLogger.logWarn(TAG, "翻译棒固件版本查询为空，mac=" + responseMac);
                    return true;
                }
                HeadsetEntity entity = getHeadsetEntity();
                if (entity != null) {
                    entity.setLeftVersion(versionEntity.getLeft());
                    entity.setRightVersion(versionEntity.getRight());
                    entity.setCaseVersion(versionEntity.getBox());
                }
                notifySnUpdated(responseMac);
                // This is the success report that onScanFinished defers when a scan ends with
                // TIMEOUT after connecting. It does nothing if no task is open.
                reportConnectResult("success", null, versionEntity.getLeft());
                AppLogger.logDebug(TAG, "翻译棒固件版本查询完成，mac=" + responseMac);
                return true;
            }
        });
    }

    /**
     * Returns false and keeps the pending state untouched when nothing is pending or the activity
     * is null.
     */
    public synchronized boolean showTutorial(Activity activity) {
        if (!guidePending || activity == null) {
            return false;
        }
        boolean shown = FreeTalkieTutorialActivity.showTutorialIfNeeded(
                activity, sourceName(guideSource));
        if (shown) {
            Map<String, Object> params = new HashMap<>();
            params.put("source", guideSource == ScanSource.MANUAL ? "manual" : "auto");
            OpCodeManager.getInstance().onEvent("A0635", params);
        }
        // The pending state stays set only if the tutorial was not shown and the flag is not
        // saved, so a later call (for example from retryShowTutorial or another screen) can try
        // again.
        if (shown || SettingsCache.getInstance().getBoolean(
                "tws.iflytek.headset.IFLY_G1_GUIDE_SHOWN", false)) {
            guidePending = false;
        }
        return shown;
    }

    public void addListener(String owner, StateListener listener) {
        if (TextUtils.isEmpty(owner) || listener == null) {
            return;
        }
        stateListeners.put(owner, listener);
    }

    /**
     * Gates run in this order: not initialized; AUTO while recording; already connected or already
     * scanning; headset not connected. Only the last gate reports to listeners, and only for
     * MANUAL, so a manual request always gets an answer.
     */
    public final void startScan(ScanSource source) {
        synchronized (this) {
            if (!initialized) {
                AppLogger.logWarn(TAG, "翻译棒扫描忽略：连接管理尚未初始化");
                return;
            }
            HeadSetSpeechController.RecoStatus status = HeadSetSpeechController.getInstance().getRecoStatus();
            if (source == ScanSource.AUTO && isRecordingStatus(status)) {
                AppLogger.logDebug(TAG, "自动扫描忽略：当前正在录音或翻译，status=" + status);
                return;
            }
            if (isHeadsetConnected() || scanConnector.isScanning()) {
                AppLogger.logDebug(TAG, "翻译棒扫描忽略：connected=" + isHeadsetConnected()
                        + "，scanning=" + scanConnector.isScanning());
                return;
            }
            if (!DeviceManager.getInstance().isConnected()) {
                AppLogger.logDebug(TAG, "翻译棒扫描忽略：耳机未连接，source=" + source);
                if (source == ScanSource.MANUAL) {
                    notifyScanFinished(false);
                }
                return;
            }
            // scanSource is set before the connector starts, so scanListener.onScanStarted reads
            // the right source.
            scanSource = source;
            scanConnector.startScan(source.name());
        }
    }

    /**
     * TIMEOUT after connecting waits for the firmware callback to report. TIMEOUT without a
     * connection reports ("timeout", null) when no code was recorded, and ("fail", code)
     * otherwise. CANCELED drops the task unreported. Any other reason leaves the task open.
     */
    public final void onScanFinished(
            boolean success,
            FreeTalkieScanConnector.ScanFinishReason finishReason) {
        if (finishReason == FreeTalkieScanConnector.ScanFinishReason.TIMEOUT) {
            if (success) {
                AppLogger.logDebug(TAG, "翻译棒已连接，等待固件版本后上报连接结果");
                return;
            }
            String reason = getLastReason();
            reportConnectResult(TextUtils.isEmpty(reason) ? "timeout" : "fail", reason, null);
            return;
        }
        if (finishReason == FreeTalkieScanConnector.ScanFinishReason.CANCELED) {
            clearScanTask();
        }
    }

    public final void notifyScanStarted(ScanSource source) {
        for (StateListener listener : stateListeners.values()) {
            listener.onScanStarted(source);
        }
    }

    public final void notifyScanFinished(boolean success) {
        for (StateListener listener : stateListeners.values()) {
            listener.onScanFinished(success);
        }
    }

    public final void notifyConnectFailed(String mac, String errorCode) {
        for (StateListener listener : stateListeners.values()) {
            listener.onConnectFailed(mac, errorCode);
        }
    }

    public final void notifyConnected(String mac) {
        for (StateListener listener : stateListeners.values()) {
            listener.onConnected(mac);
        }
    }

    /**
     * Listeners hear about FreeTalkie MACs only.
     */
    public final void notifySnUpdated(String mac) {
        if (!isFreeTalkieDevice(mac)) {
            return;
        }
        for (StateListener listener : stateListeners.values()) {
            listener.onSnUpdated(mac);
        }
    }

    /**
     * These statuses count as recording or translating, and they block auto scans.
     */
    public final boolean isRecordingStatus(HeadSetSpeechController.RecoStatus status) {
        return status == HeadSetSpeechController.RecoStatus.CALL_RECORD
                || status == HeadSetSpeechController.RecoStatus.MUSIC_RECORD
                || status == HeadSetSpeechController.RecoStatus.MIC_RECORD
                || status == HeadSetSpeechController.RecoStatus.OFFLINE_RECORD
                || status == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD
                || status == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION;
    }

    public final void confirmHeadset(String mac) {
        onConnectSuccess(mac, false);
    }

    /**
     * A candidate skips the FreeTalkie check. The MAC comparison ignores case, so the same address
     * in a different case keeps the existing entity while headsetMac takes the new spelling.
     */
    public final synchronized void onConnectSuccess(String mac, boolean candidate) {
        if (!candidate && !isFreeTalkieDevice(mac)) {
            return;
        }
        boolean changed = !mac.equalsIgnoreCase(headsetMac);
        headsetMac = mac;
        if (changed || headsetEntity == null) {
            headsetEntity = new HeadsetEntity();
            headsetEntity.setMac(mac);
            headsetEntity.setType(DeviceType.FREE_TALKIE);
        }
        // The MAC is saved so later isFreeTalkieDevice and isHeadsetConnected calls recognise this
        // device even without a cached headsetMac.
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_G1_LAST_MAC", mac);
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_G1_GUIDE_SHOWN", false)) {
            guidePending = true;
            guideSource = scanSource;
        }
        FreeTalkieManager.getInstance().queryVolume(mac);
        notifyConnected(mac);
        queryFirmwareVersion();
        if (scanSource != ScanSource.MANUAL) {
            // After an automatic connection the tutorial attempt is posted, so it runs later on
            // the main thread outside this locked section. A manual connection leaves it pending
            // for a showTutorial call.
            mainHandler.post(this::retryShowTutorial);
        }
        AppLogger.logDebug(TAG, "翻译棒连接成功，mac=" + mac + "，source=" + scanSource);
    }

    private void retryShowTutorial() {
        showTutorial(ActivityTaskManager.getInstance().getTopActivity());
    }

    /**
     * A scan in progress is cancelled first, then any connected FreeTalkie link is dropped so it
     * does not outlive the headset.
     */
    public final synchronized void handleHeadsetDisconnect() {
        if (scanConnector.isScanning()) {
            AppLogger.logDebug(TAG, "耳机断开，停止翻译棒扫描，source=" + scanSource);
            scanConnector.cancelScan(false);
        }
        String mac = getCurrentMac();
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        AppLogger.logDebug(TAG, "耳机断开，同步断开翻译棒，mac=" + mac);
        DeviceManager.getInstance().disconnectBle(mac);
    }

    /**
     * The code is recorded before the connector is asked, so a candidate failure still counts
     * toward the timeout report. Errors from unrelated devices stop there silently.
     */
    public final synchronized void onConnectError(String mac, String errorCode) {
        recordFailReason(errorCode);
        FreeTalkieScanConnector.ConnectErrorAction action =
                scanConnector.handleConnectError(mac);
        if (action == FreeTalkieScanConnector.ConnectErrorAction.NOT_HANDLED
                && !isFreeTalkieDevice(mac)) {
            return;
        }
        if (action == FreeTalkieScanConnector.ConnectErrorAction.CONTINUE_SCAN) {
            AppLogger.logWarn(TAG, "翻译棒候选连接失败，继续扫描，mac=" + mac + "，code=" + errorCode);
            return;
        }
        notifyConnectFailed(mac, errorCode);
        AppLogger.logError(TAG, "翻译棒连接失败，mac=" + mac + "，code=" + errorCode);
    }

    /**
     * Nothing is stored here. Listeners read the new value through getCurrentSn, which queries the
     * device proxy.
     */
    public final void onSnResult(String mac, SNEntity sn) {
        if (!isCurrentHeadset(mac)) {
            return;
        }
        if (sn == null) {
            AppLogger.logWarn(TAG, "翻译棒SN回调为空，mac=" + mac);
            return;
        }
        notifySnUpdated(mac);
        AppLogger.logDebug(TAG, "翻译棒SN缓存更新完成，mac=" + mac);
    }

    /**
     * Each scan start opens a new task with a random id and clears any earlier failure code.
     */
    public final synchronized void startAnalyticsTask(ScanSource source) {
        taskId = UUID.randomUUID().toString();
        taskSource = source;
        lastReason = null;
        AppLogger.logDebug(TAG, "开始-翻译棒连接埋点任务，source=" + source);
    }

    public final synchronized void clearScanTask() {
        taskId = null;
        taskSource = null;
        lastReason = null;
    }

    /**
     * Codes are kept only while a task is open, so an error outside a scan never leaks into the
     * next report.
     */
    public final synchronized void recordFailReason(String errorCode) {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(errorCode)) {
            return;
        }
        lastReason = errorCode;
    }

    /**
     * The task is read and cleared under the lock, and reported outside it. A task is therefore
     * reported at most once; a second call finds taskId null and returns.
     */
    public final void reportConnectResult(String result, String failReason, String firmwareVersion) {
        String eventTaskId;
        ScanSource source;
        synchronized (this) {
            eventTaskId = taskId;
            source = taskSource;
            taskId = null;
            taskSource = null;
            lastReason = null;
        }
        if (TextUtils.isEmpty(eventTaskId) || source == null) {
            return;
        }
        TaskMonitor.reportG1ConnectionResult(eventTaskId, sourceName(source), result,
                failReason, firmwareVersion, getSnOrLastMac());
        AppLogger.logDebug(TAG, "上报-翻译棒连接结果，source=" + source + "，result=" + result);
    }

    public final String sourceName(ScanSource source) {
        return source == ScanSource.MANUAL ? "manual" : "auto";
    }

    public final synchronized String getLastReason() {
        return lastReason;
    }

    /**
     * Returns "" rather than null when nothing is connected, and may refresh headsetMac on the
     * way.
     */
    public final synchronized String getCurrentMac() {
        return isHeadsetConnected() ? headsetMac : "";
    }

    /**
     * Unlike isHeadsetConnected, this never falls back to the saved MAC. It needs the cached MAC
     * to match, ignoring case, and the device to be BLE connected.
     */
    public final synchronized boolean isCurrentHeadset(String mac) {
        return !TextUtils.isEmpty(mac)
                && !TextUtils.isEmpty(headsetMac)
                && mac.equalsIgnoreCase(headsetMac)
                && DeviceManager.getInstance().isBLEConnected(mac);
    }

    public final boolean isEarbuds(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        DeviceProxy proxy = DeviceManager.getInstance().getDevice();
        AbsDevice device = proxy == null ? null : proxy.get(mac);
        return device != null && device.isEarbuds();
    }

    /**
     * Cheap checks come first: the current MAC, a scan candidate, the saved last MAC. Only then is
     * the device type looked up. Matching the saved MAC counts a previously connected FreeTalkie
     * even when it is not connected now.
     */
    public final boolean isFreeTalkieDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        if (mac.equalsIgnoreCase(headsetMac) || scanConnector.isCandidateMac(mac)
                || mac.equalsIgnoreCase(SettingsCache.getInstance().getString(
                        "tws.iflytek.headset.IFLY_G1_LAST_MAC", ""))) {
            return true;
        }
        DeviceProxy proxy = DeviceManager.getInstance().getDevice();
        AbsDevice device = proxy == null ? null : proxy.get(mac);
        return device != null && device.getDeviceType() == DeviceType.FREE_TALKIE;
    }

    /**
     * Returns the saved MAC only when the proxy knows it as a FreeTalkie and it is BLE connected,
     * and "" in every other case.
     */
    public final String getLastMacIfFreeTalkie() {
        DeviceProxy proxy = DeviceManager.getInstance().getDevice();
        if (proxy == null) {
            return "";
        }
        String mac = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_G1_LAST_MAC", "");
        if (TextUtils.isEmpty(mac)) {
            return "";
        }
        AbsDevice device = proxy.get(mac);
        if (device != null && device.getDeviceType() == DeviceType.FREE_TALKIE
                && DeviceManager.getInstance().isBLEConnected(mac)) {
            return mac;
        }
        return "";
    }

    /**
     * Only the left SN is used. Empty or "-1" yields "".
     */
    public final String snOf(SNEntity sn) {
        return sn != null && isValidSn(sn.getLeft()) ? sn.getLeft() : "";
    }

    public final boolean isValidSn(String sn) {
        return !TextUtils.isEmpty(sn) && !"-1".equals(sn);
    }
}
