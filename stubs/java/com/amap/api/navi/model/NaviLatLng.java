// Stand-in for AMap navigation SDK (com.amap.api.navi.model.NaviLatLng): a latitude/longitude
// pair used by route guidance.
package com.amap.api.navi.model;

/**
 * Lacks the SDK class's setters and no-argument constructor.
 */
public class NaviLatLng {
    private double latitude;
    private double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
