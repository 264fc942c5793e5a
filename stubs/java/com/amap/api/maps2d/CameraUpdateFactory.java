// Stand-in for AMap 2D map SDK (com.amap.api.maps2d.CameraUpdateFactory): camera changes (see
// CameraUpdate: nothing is drawn).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * The position and zoom are ignored here.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
