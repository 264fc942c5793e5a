// Stand-in for AMap 2D map SDK (com.amap.api.maps2d.UiSettings): switches for the map's own
// controls. The stand-in map draws no controls, so the switches change nothing.
package com.amap.api.maps2d;

public class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
