// Stand-in for AMap 2D map SDK (com.amap.api.maps2d.LocationSource): a source of positions for
// the 2D map's my-location layer, fed through the listener it is activated with.
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
