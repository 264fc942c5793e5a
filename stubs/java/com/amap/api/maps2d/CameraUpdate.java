// Stand-in for AMap 2D map SDK (com.amap.api.maps2d.CameraUpdate): a change of the camera. The
// stand-in 2D map draws nothing and nobody reads its camera, so the change carries nothing.
package com.amap.api.maps2d;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
