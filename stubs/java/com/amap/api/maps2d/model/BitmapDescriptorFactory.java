// Stand-in for AMap 2D map SDK (com.amap.api.maps2d.model.BitmapDescriptorFactory): makes marker
// icons (nothing is drawn, so the resource is not loaded).
package com.amap.api.maps2d.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
