// Stand-in for AMap search SDK (com.amap.api.services.route.DrivePath): one planned drive path
// with its length (metres), time (seconds) and tolls (yuan).
package com.amap.api.services.route;

/**
 * Has no steps or strategy, unlike the SDK class.
 */
public class DrivePath {
    private final float distance;
    private final long duration;
    private final float tolls;

    DrivePath(float distance, long duration, float tolls) {
        this.distance = distance;
        this.duration = duration;
        this.tolls = tolls;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public float getTolls() {
        return tolls;
    }
}
