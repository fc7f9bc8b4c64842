/*
 * Keeps one process-wide view of connectivity. It reads ConnectivityManager for the connection,
 * its type and whether the active network has validated internet. The singleton is created with a
 * Context. It registers a default-network callback whose events post a probe to the main thread.
 * The probe recomputes the quality and stores it in a volatile field that getQuality returns. It
 * then notifies the registered QualityCallbacks and QualityListeners. The static helpers need no
 * instance and read the system state fresh on every call.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.garritia.common.net.NetworkQuality;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;

/**
 * The network state as the system reports it. Quality is NONE without a network, POOR on a
 * network without validated internet access, and EXCELLENT with it. A probe reads the state again
 * and tells the callbacks and listeners when the quality changed; the system's network callbacks
 * start a probe on every change.
 */
public class NetworkManager {

    private static final String TAG = "NetworkManager";
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile NetworkManager instance;

    private final Context context;
    /**
     * Posting probes here makes system callbacks and scheduled probes run one after another on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<QualityCallback> qualityCallbacks = new CopyOnWriteArrayList<>();
    private final List<QualityListener> qualityListeners = new CopyOnWriteArrayList<>();
    /**
     * Written by probe and read by getQuality from any thread.
     */
    private volatile NetworkQuality quality;

    public interface QualityListener {
        void onQualityChanged(NetworkQuality quality, String networkType);
    }

    /**
     * The application context is kept when there is one, so the singleton does not hold an
     * Activity. The first quality is read at once, so getQuality has a value before any callback
     * arrives; no one is notified of that first reading.
     */
    private NetworkManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        quality = readQuality();
        ConnectivityManager cm = connectivity(this.context);
        if (cm != null) {
            try {
                // These callbacks come on a system thread; each one only posts a probe and reads
                // no state itself.
                cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        scheduleProbe(false);
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                        scheduleProbe(false);
                    }

                    @Override
                    public void onLost(Network network) {
                        scheduleProbe(false);
                    }
                });
            } catch (RuntimeException e) {
                AppLogger.logWarnThrowable(TAG, "registerDefaultNetworkCallback", e);
            }
        }
    }

    /**
     * Only the context of the first call is used; later arguments are ignored once the instance
     * exists.
     */
    public static NetworkManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager(context);
                }
            }
        }
        return instance;
    }

    public static void init() {
        getInstance(BaseApp.getAppContext());
    }

    private static ConnectivityManager connectivity(Context context) {
        return context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = connectivity(context);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * False when the context is null, when there is no ConnectivityManager, or when there is no
     * active network.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * The ConnectivityManager type of the active network, or -1 without one.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    /**
     * With no connection the type is -1, which matches neither constant, so the result is false.
     */
    public static boolean isWifiOrEthernetConnected(Context context) {
        int type = getNetworkType(context);
        return type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET;
    }

    /**
     * "WIFI", "MOBILE", "ETHERNET", another type's name, or "NONE".
     */
    public static String getNetworkTypeName() {
        // Upper-cases NetworkInfo's type name, so a mobile network reports "MOBILE".
        NetworkInfo info = activeInfo(BaseApp.getAppContext());
        return info != null && info.isConnected() ? info.getTypeName().toUpperCase() : "NONE";
    }

    public static String getNetState() {
        return getNetworkTypeName();
    }

    public boolean isNetworkAvailable() {
        return isNetworkConnected(context);
    }

    /**
     * Both capabilities must be present: a network that offers internet but has not passed
     * validation, such as one behind a sign-in page, gives false.
     */
    public boolean hasInternetAndValidated() {
        ConnectivityManager cm = connectivity(context);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            // Without capabilities the connection state is all that is known.
            return isNetworkConnected(context);
        }
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Example: connected Wi-Fi that is not yet validated gives POOR; after validation the next
     * probe gives EXCELLENT.
     */
    private NetworkQuality readQuality() {
        if (!isNetworkConnected(context)) {
            return NetworkQuality.NONE;
        }
        return hasInternetAndValidated() ? NetworkQuality.EXCELLENT : NetworkQuality.POOR;
    }

    public NetworkQuality getQuality() {
        return quality;
    }

    /**
     * Reads the quality again: at once when now is set, else posted to the main thread. Callbacks
     * hear of a change only; listeners hear every probe, as they count samples.
     */
    public void scheduleProbe(boolean now) {
        if (now) {
            probe();
        } else {
            mainHandler.post(this::probe);
        }
    }

    /**
     * The old value is compared before it is overwritten. Going from EXCELLENT to EXCELLENT calls
     * no callback, but listeners still get (EXCELLENT, "WIFI"). With now set, this runs on the
     * caller's thread, not the main thread.
     */
    private void probe() {
        NetworkQuality current = readQuality();
        boolean changed = current != quality;
        quality = current;
        if (changed) {
            AppLogger.logDebug(TAG, "network quality: " + current);
            for (QualityCallback callback : qualityCallbacks) {
                callback.onQualityChanged(current);
            }
        }
        String type = getNetworkTypeName();
        for (QualityListener listener : qualityListeners) {
            listener.onQualityChanged(current, type);
        }
    }

    /**
     * Null and duplicate registrations are ignored, so a callback is told at most once per change.
     */
    public void addQualityCallback(QualityCallback callback) {
        if (callback != null && !qualityCallbacks.contains(callback)) {
            qualityCallbacks.add(callback);
        }
    }

    public void removeQualityCallback(QualityCallback callback) {
        qualityCallbacks.remove(callback);
    }

    public void addQualityListener(QualityListener listener) {
        if (listener != null && !qualityListeners.contains(listener)) {
            qualityListeners.add(listener);
        }
    }

    public void removeQualityListener(QualityListener listener) {
        qualityListeners.remove(listener);
    }
}
