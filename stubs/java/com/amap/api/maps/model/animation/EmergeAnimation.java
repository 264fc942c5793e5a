// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.animation.EmergeAnimation): a marker
// growing out of a point. Accepted and never run (nothing is drawn).
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class EmergeAnimation extends Animation {
    public EmergeAnimation(LatLng target) {
    }
}
