// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.animation.Animation): a marker
// animation. The stand-in map draws nothing, so it is accepted and never runs.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
