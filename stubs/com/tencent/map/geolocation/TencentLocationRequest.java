/* Stand-in for the Tencent location SDK (not served): called members only; positions come from Android's own LocationManager, with no address lookup. */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private boolean gpsFirst;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }
}
