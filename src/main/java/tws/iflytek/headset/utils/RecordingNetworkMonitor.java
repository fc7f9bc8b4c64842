/*
 * Turns NetworkManager quality callbacks for one recording scene into three hint states (normal,
 * unavailable and poor) and sends analytics events about them. Enabling registers the monitor with
 * NetworkManager, schedules a probe and makes it the single current monitor, held in static fields
 * under LOCK; only that monitor's changes reach currentState and the static listener list, while
 * its own listener hears each change that is delivered. Poor is decided from probe results alone:
 * two non-excellent results among the last three enter it, and three excellent results in a row
 * leave it. Disabling or destroying unregisters the monitor and, if it is still current, resets
 * the shared state to normal.
 */
package tws.iflytek.headset.utils;

import com.garritia.common.net.NetworkQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.OpCodeManager;
import log.AppLogger;
import network.NetworkManager;
import tws.iflytek.analytics.taskmonitor.TaskMonitor;
import tws.iflytek.headset.BaseApp;

public class RecordingNetworkMonitor implements NetworkManager.QualityListener {

    private static final String TAG = "RecordingNetworkMonitor";
    private static final int STATE_NORMAL = 0;
    private static final int STATE_UNAVAILABLE = 1;
    private static final int STATE_POOR = 2;

    public final String scene;
    public final StateListener listener;
    public final NetworkManager networkManager;
    /**
     * Sliding window of the last three probe results while not poor, where true means excellent.
     */
    public final List<Boolean> samples = new ArrayList<>();
    /**
     * LOCK guards listeners, currentMonitor and currentState, which all instances share.
     */
    public static final Object LOCK = new Object();
    public static final List<StateListener> listeners = new ArrayList<>();
    public static RecordingNetworkMonitor currentMonitor;
    public static int currentState = STATE_NORMAL;
    public volatile boolean enabled;
    public volatile boolean destroyed;
    public int state = STATE_NORMAL;
    /**
     * State last sent to analytics by reportState; every state change resets it to normal so that
     * a new entry can be reported again.
     */
    public int reportedState = STATE_NORMAL;
    public int continuousGoodSamples;
    /**
     * Start time of the current non-normal state, 0 while normal; recovery durations are measured
     * from it.
     */
    public long stateStartTime;
    /**
     * Set when the network is seen as unavailable, so that the next available callback forces a
     * return to normal.
     */
    public boolean pendingRecovery;
    /**
     * One-time claims for claimFirstReport, never cleared during the monitor's life.
     */
    public boolean unavailableReported;
    public boolean poorReported;
    /**
     * Set once the first poor or unavailable event is sent; poorShown also stops later poor
     * entries from reaching listeners.
     */
    public boolean poorShown;
    public boolean unavailableShown;
    /**
     * Time of the last recovery from unavailable, which reportException uses to skip a new
     * unavailable report within 2000 ms.
     */
    public long lastUnavailableTime;

    public RecordingNetworkMonitor(String scene, StateListener listener) {
        this.scene = scene;
        this.listener = listener;
        this.networkManager = NetworkManager.getInstance(BaseApp.getAppContext());
    }

    /**
     * A duplicate is not added twice, but every call gets an immediate callback with the shared
     * state, made after LOCK is released.
     */
    public static void addListener(StateListener listener) {
        if (listener == null) {
            return;
        }
        int state;
        synchronized (LOCK) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
            state = currentState;
        }
        listener.onStateChanged(state);
    }

    public static void removeListener(StateListener listener) {
        synchronized (LOCK) {
            listeners.remove(listener);
        }
    }

    public static int getCurrentState() {
        synchronized (LOCK) {
            return currentState;
        }
    }

    public static void reportStateIfCurrent(int state) {
        RecordingNetworkMonitor monitor;
        synchronized (LOCK) {
            monitor = currentMonitor;
        }
        if (monitor != null) {
            monitor.reportState(state);
        }
    }

    /**
     * True only for the first claim of a given state on the current monitor, and only while that
     * monitor is in that state.
     */
    public static boolean tryAcquireReport(int state) {
        RecordingNetworkMonitor monitor;
        synchronized (LOCK) {
            monitor = currentMonitor;
        }
        return monitor != null && monitor.claimFirstReport(state);
    }

    /**
     * The monitor must be non-null; dispatchState then copies its state into currentState if the
     * value differs.
     */
    public static void setCurrentMonitor(RecordingNetworkMonitor monitor) {
        synchronized (LOCK) {
            currentMonitor = monitor;
        }
        monitor.dispatchState(monitor.state);
    }

    /**
     * A monitor that is no longer current changes nothing, so releasing a replaced monitor cannot
     * reset the newer one's state; the reset to normal reaches every listener even if the state
     * was already normal.
     */
    public static void releaseMonitor(RecordingNetworkMonitor monitor) {
        List<StateListener> snapshot = null;
        synchronized (LOCK) {
            if (currentMonitor == monitor) {
                currentMonitor = null;
                currentState = STATE_NORMAL;
                snapshot = new ArrayList<>(listeners);
            }
        }
        if (snapshot != null) {
            for (StateListener currentListener : snapshot) {
                currentListener.onStateChanged(STATE_NORMAL);
            }
        }
    }

    public void startMonitoring(boolean needInitialProbe) {
        AppLogger.logDebug(TAG, "启动网络异常监听: scene = [" + scene + "], " +
                "enabled = [" + needInitialProbe + "]");
        setMonitoringEnabled(needInitialProbe);
    }

    @Override
    public synchronized void onQualityChanged(NetworkQuality quality, String triggerSource) {
        if (!enabled || destroyed) {
            return;
        }
        // A disconnect goes straight to unavailable and clears the window.
        if ("connectivity_disconnected".equals(triggerSource)) {
            resetSamples();
            pendingRecovery = true;
            changeState(STATE_UNAVAILABLE, true);
            return;
        }
        // A probe with any quality other than NONE counts as available even when NetworkManager
        // reports no validated connection.
        boolean probedGood = "probe".equals(triggerSource) && quality != NetworkQuality.NONE;
        boolean available = probedGood || networkManager.hasInternetAndValidated();
        // A connectivity event without validation only clears the window and leaves the state
        // unchanged until a later callback decides.
        if ("connectivity".equals(triggerSource) && !available) {
            AppLogger.logDebug(TAG, "网络已连接，等待可用性确认: scene = [" + scene + "]");
            resetSamples();
            return;
        }
        if (!available) {
            resetSamples();
            pendingRecovery = true;
            changeState(STATE_UNAVAILABLE, true);
            return;
        }
        // On a return from unavailable, such as a probe after a disconnect, the state first goes
        // back to normal, and a probe result is then recorded as a fresh first sample.
        if (pendingRecovery) {
            pendingRecovery = false;
            resetSamples();
            changeState(STATE_NORMAL, true);
        }
        if (!"probe".equals(triggerSource)) {
            return;
        }
        evaluateSample(quality == NetworkQuality.EXCELLENT);
    }

    public synchronized void setMonitoringEnabled(boolean enabled) {
        // A repeated call with the same value is ignored, and a destroyed monitor can never be
        // enabled again.
        if (destroyed || this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        AppLogger.logDebug(TAG, "网络异常监听状态切换: scene = [" + scene + "], " +
                "enabled = [" + enabled + "]");
        if (enabled) {
            resetSamples();
            // The monitor becomes current before changeState so that its dispatch passes the
            // currentMonitor check; report false keeps this initial state out of the recovery
            // events.
            setCurrentMonitor(this);
            networkManager.addQualityListener(this);
            networkManager.scheduleProbe(false);
            pendingRecovery = !networkManager.hasInternetAndValidated();
            changeState(pendingRecovery ? STATE_UNAVAILABLE : STATE_NORMAL, false);
        } else {
            networkManager.removeQualityListener(this);
            resetSamples();
            pendingRecovery = false;
            // Normal is dispatched while the monitor is still current, and only then does
            // releaseMonitor clear the shared slot.
            changeState(STATE_NORMAL, false);
            releaseMonitor(this);
        }
    }

    public synchronized void destroy() {
        AppLogger.logDebug(TAG, "销毁网络异常监听: scene = [" + scene + "]");
        // Setting destroyed makes later callbacks and enable calls return at once; the state
        // fields are left as they are.
        destroyed = true;
        if (enabled) {
            networkManager.removeQualityListener(this);
        }
        enabled = false;
        releaseMonitor(this);
    }

    /**
     * Outside poor, the window [true, false, false] holds two non-excellent results and enters
     * poor, while a window of fewer than three results decides nothing. Inside poor the window is
     * not used: the run excellent, excellent, non-excellent, then three excellent counts 1, 2, 0,
     * 1, 2, 3 and returns to normal at the last result.
     */
    public void evaluateSample(boolean excellent) {
        if (state == STATE_POOR) {
            continuousGoodSamples = excellent ? continuousGoodSamples + 1 : 0;
            AppLogger.logDebug(TAG, "弱网恢复样本: scene = [" + scene + "], " +
                    "continuous = [" + continuousGoodSamples + "]");
            if (continuousGoodSamples >= 3) {
                resetSamples();
                changeState(STATE_NORMAL, true);
            }
            return;
        }
        recordSample(excellent);
        if (samples.size() < 3) {
            AppLogger.logDebug(TAG, "弱网窗口采样中: scene = [" + scene + "], " +
                    "size = [" + samples.size() + "]");
            return;
        }
        int poorCount = 0;
        for (Boolean sample : samples) {
            if (!sample) {
                poorCount++;
            }
        }
        AppLogger.logDebug(TAG, "弱网窗口结果: scene = [" + scene + "], " +
                "poorCount = [" + poorCount + "]");
        if (poorCount >= 2) {
            continuousGoodSamples = 0;
            changeState(STATE_POOR, true);
        }
    }

    public void recordSample(boolean excellent) {
        if (samples.size() >= 3) {
            samples.remove(0);
        }
        samples.add(excellent);
    }

    /**
     * Re-entering the same state only refreshes the shared state, with no callback to the own
     * listener and no analytics.
     */
    public void changeState(int newState, boolean report) {
        if (newState == state) {
            dispatchState(newState);
            return;
        }
        long now = System.currentTimeMillis();
        AppLogger.logDebug(TAG, "网络提示状态切换: scene = [" + scene + "], " +
                "state = [" + state + " => " + newState + "]");
        // After the first poor event has been sent, later poor entries reach neither the own
        // listener nor the shared listeners, although the state still changes.
        boolean shouldDeliverToListener = !(newState == STATE_POOR && poorShown);
        // Unavailable to any other state, or poor to normal, counts as a recovery; poor to
        // unavailable does not.
        boolean recovered = (state == STATE_UNAVAILABLE && newState != STATE_UNAVAILABLE)
                || (state == STATE_POOR && newState == STATE_NORMAL);
        // A recovery is reported only when the state being left was itself reported: unavailable
        // entered at 1000 ms and left at 4000 ms gives a duration of 3000.
        if (report && recovered && reportedState == state) {
            if (state == STATE_UNAVAILABLE) {
                lastUnavailableTime = now;
            }
            reportRecovery(state, now - stateStartTime);
        }
        state = newState;
        reportedState = STATE_NORMAL;
        stateStartTime = newState == STATE_NORMAL ? 0L : now;
        if (!shouldDeliverToListener) {
            AppLogger.logDebug(TAG, "忽略会话内重复弱网提示: scene = [" + scene + "]");
            return;
        }
        if (listener != null) {
            listener.onStateChanged(newState);
        }
        dispatchState(newState);
    }

    /**
     * Reports at most once per entry into a state and only while target is still the current
     * state, so normal is never reported here.
     */
    public synchronized void reportState(int target) {
        if (target != state || target == reportedState) {
            return;
        }
        reportedState = target;
        if (target == STATE_UNAVAILABLE) {
            reportUnavailable();
            reportException("network_unavailable");
        } else if (target == STATE_POOR) {
            reportPoorNetworkEvent();
            reportException("network_poor");
        }
    }

    /**
     * Each non-normal state can be claimed once per monitor, however often it is entered.
     */
    public synchronized boolean claimFirstReport(int target) {
        if (target != state) {
            return false;
        }
        if (target == STATE_UNAVAILABLE && !unavailableReported) {
            unavailableReported = true;
            return true;
        }
        if (target == STATE_POOR && !poorReported) {
            poorReported = true;
            return true;
        }
        return false;
    }

    /**
     * An unchanged value is not sent again; listeners are called on a copied list outside LOCK, so
     * they can add or remove themselves during the call.
     */
    public void dispatchState(int newState) {
        List<StateListener> snapshot = null;
        synchronized (LOCK) {
            if (currentMonitor != this || currentState == newState) {
                return;
            }
            currentState = newState;
            snapshot = new ArrayList<>(listeners);
        }
        for (StateListener currentListener : snapshot) {
            currentListener.onStateChanged(newState);
        }
    }

    public void reportRecovery(int previousState, long duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("recover_type", previousState == STATE_UNAVAILABLE ? "network_unavailable" : "network_poor");
        // A negative duration is clamped to zero.
        params.put("duration", Math.max(duration, 0L));
        OpCodeManager.getInstance().onEvent("A0609", params);
    }

    public void reportUnavailable() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("network_type", getNetworkType());
        params.put("is_first_show", unavailableShown ? "no" : "yes");
        OpCodeManager.getInstance().onEvent("A0607", params);
        unavailableShown = true;
    }

    public void reportPoorNetworkEvent() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        String networkType = getNetworkType();
        // For poor events a network type of none is sent as unknown.
        params.put("network_type", "none".equals(networkType) ? "unknown" : networkType);
        params.put("trigger_source", "probe");
        params.put("is_first_show", poorShown ? "no" : "yes");
        OpCodeManager.getInstance().onEvent("A0608", params);
        poorShown = true;
    }

    public String getNetworkType() {
        int type = NetworkManager.getNetworkType(BaseApp.getAppContext());
        if (type == 1) {
            return "wifi";
        }
        if (type == 0) {
            return "none";
        }
        // Codes 2 to 6 map to cellular, and any other code not handled above maps to unknown.
        return type >= 2 && type <= 6 ? "cellular" : "unknown";
    }

    public void reportException(String exceptionType) {
        String type = getSceneKey();
        // Scenes without a key get no exception report, although their analytics events are still
        // sent.
        if (type == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // An unavailable report soon after a recovery from unavailable is skipped: a recovery at
        // 10000 ms followed by unavailable at 11500 ms gives 1500, which is under 2000, so nothing
        // is sent.
        if ("network_unavailable".equals(exceptionType) && now - lastUnavailableTime < 2000) {
            AppLogger.logDebug(TAG, "跳过-翻译网络异常提示-切网抖动，scene=" + scene);
            return;
        }
        TaskMonitor.reportTranslationNetworkException(type, exceptionType);
        AppLogger.logDebug(TAG, "上报-翻译网络异常提示，scene=" + scene + ", exceptionType=" + exceptionType);
    }

    /**
     * Maps the scene name to the key that TaskMonitor receives; any other scene yields null.
     */
    public String getSceneKey() {
        if ("on_site".equals(scene)) {
            return "onsite";
        }
        if ("face_to_face".equals(scene)) {
            return "face_to_face";
        }
        if ("call_translation".equals(scene)) {
            return "call_translation";
        }
        return null;
    }

    public void resetSamples() {
        samples.clear();
        continuousGoodSamples = 0;
    }

    public interface StateListener {

        /**
         * Receives the state codes 0, 1 and 2 for normal, unavailable and poor.
         */
        void onStateChanged(int state);
    }
}
