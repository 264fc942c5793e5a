// Stand-in for AMap 3D map SDK (com.amap.api.maps.LocationSource): a source of positions for the
// map's my-location layer. The map activates it while the layer is on and hands it a listener to
// feed.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
