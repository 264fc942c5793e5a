/*
 * Immutable pairing of an AMapLocation fix with a Region, both fixed at construction and only
 * exposed through getters; neither is checked for null.
 */
package cn.torroria.cityfreight.bean.other;

import com.amap.api.location.AMapLocation;

/**
 * The last known position of the device and the region it lies in.
 */
public class Location {
    private final AMapLocation aMapLocation;
    private final Region region;

    public Location(AMapLocation aMapLocation, Region region) {
        this.aMapLocation = aMapLocation;
        this.region = region;
    }

    public AMapLocation getAMapLocation() {
        return aMapLocation;
    }

    public Region getRegion() {
        return region;
    }
}
