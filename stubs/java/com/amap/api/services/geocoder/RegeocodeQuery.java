// Stand-in for AMap search SDK (com.amap.api.services.geocoder.RegeocodeQuery): a reverse
// geocode request for a point; POIs within the radius (metres) are included in the answer.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    /**
     * The coordinate type is ignored; the SDK class keeps it.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
