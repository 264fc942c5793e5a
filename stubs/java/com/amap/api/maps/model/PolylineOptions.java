// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.PolylineOptions): the points and look of
// a new line. The stand-in map draws nothing, so the values are accepted and not kept.
package com.amap.api.maps.model;

public final class PolylineOptions {

    public PolylineOptions add(LatLng... points) {
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
