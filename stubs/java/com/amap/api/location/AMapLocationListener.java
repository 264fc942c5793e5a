// Stand-in for AMap location SDK (com.amap.api.location.AMapLocationListener): receives the fixes
// an AMapLocationClient delivers, on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
