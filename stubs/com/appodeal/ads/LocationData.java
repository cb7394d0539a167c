package com.appodeal.ads;

import android.location.Location;

/** Stand-in for the mediation SDK's location facts (a known location or none). */
public class LocationData {
    private final Location location;

    public LocationData(Location location) {
        this.location = location;
    }

    public int getDeviceLocationType() {
        return location == null ? 0 : 1;
    }

    public Double obtainLatitude() {
        return location == null ? null : location.getLatitude();
    }

    public Double obtainLongitude() {
        return location == null ? null : location.getLongitude();
    }
}
