// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.Polyline): a line placed on the map. The
// stand-in map draws nothing, so removing it has nothing to undo.
package com.amap.api.maps.model;

public final class Polyline {
    public Polyline(PolylineOptions options) {
    }

    public void remove() {
    }
}
