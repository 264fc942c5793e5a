// Stand-in for AMap 2D map SDK (com.amap.api.maps2d.model.LatLng): an immutable
// latitude/longitude pair of the 2D map.
package com.amap.api.maps2d.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Both values are kept as given here, while the SDK clamps latitude and wraps longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
