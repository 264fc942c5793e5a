// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptor): a marker icon. The
// stand-in map draws nothing, so the icon holds nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
