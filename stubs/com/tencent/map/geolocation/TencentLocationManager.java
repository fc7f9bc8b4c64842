/* Stand-in for the Tencent location SDK (not served): called members only; positions come from Android's own LocationManager, with no address lookup. */
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers a single request with the last position Android knows (GPS first when asked), or with
 * error 404 when it knows none.
 */
public class TencentLocationManager {
    public static final int ERROR_OK = 0;
    public static final int ERROR_NO_LOCATION = 404;
    private static TencentLocationManager instance;
    private final LocationManager system;

    private TencentLocationManager(Context context) {
        system = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
    }

    @SuppressLint("MissingPermission")
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Location location = null;
        try {
            String first = request.isGpsFirst() ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            String second = request.isGpsFirst() ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            location = system.getLastKnownLocation(first);
            if (location == null) {
                location = system.getLastKnownLocation(second);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            location = null;
        }
        final TencentLocation result = location == null ? null : new TencentLocation(location);
        new Handler(looper).post(() -> listener.onLocationChanged(result,
                result == null ? ERROR_NO_LOCATION : ERROR_OK, result == null ? "no location" : "ok"));
        return 0;
    }
}
