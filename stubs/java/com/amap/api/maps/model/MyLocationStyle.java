// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle): how the my-location
// layer looks and follows. The stand-in map draws no layer, so the values are accepted and not
// kept.
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Locate continuously, keep the point centred and turn the map with the device. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        return this;
    }
}
