// Stand-in for AMap 2D map SDK (com.amap.api.maps2d.model.MyLocationStyle): how the my-location
// layer looks. The stand-in map draws no layer, so the values are accepted and not kept.
package com.amap.api.maps2d.model;

public class MyLocationStyle {

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }
}
