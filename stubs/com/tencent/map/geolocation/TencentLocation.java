/* Stand-in for the Tencent location SDK (not served): called members only; positions come from Android's own LocationManager, with no address lookup. */
package com.tencent.map.geolocation;

import android.location.Location;

/** A position; city, street and address stay empty, since no geocoding server is reached. */
public class TencentLocation {
    private final Location location;

    public TencentLocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public long getTime() {
        return location.getTime();
    }

    public String getCity() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getAddress() {
        return "";
    }
}
