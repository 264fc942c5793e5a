// Stand-in for AMap 3D map SDK (com.amap.api.maps.UiSettings): switches for the map's own
// controls and gestures. The stand-in map draws no controls, so the switches change nothing.
package com.amap.api.maps;

public class UiSettings {
    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
