// Stand-in for AMap 2D map SDK (com.amap.api.maps2d.model.BitmapDescriptor): a marker icon. The
// stand-in map draws nothing, so the icon holds nothing.
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
