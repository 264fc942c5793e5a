// Stand-in for AMap location SDK (com.amap.api.location.CoordinateConverter): the straight-line
// distance between two points, computed on this machine.
package com.amap.api.location;

public class CoordinateConverter {
    private static final double EARTH_RADIUS_METERS = 6_371_000.0;

    /**
     * The constructor is private, while the SDK's class is built with a Context and converts
     * coordinates.
     */
    private CoordinateConverter() {
    }

    /** Great-circle (haversine) distance in metres. */
    public static float calculateLineDistance(DPoint a, DPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude()))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }
}
