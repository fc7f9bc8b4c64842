/* Stand-in for the Tencent location SDK (not served): called members only; positions come from Android's own LocationManager, with no address lookup. */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
