// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.Marker): a point placed on the map. The
// stand-in map draws no marker; its info window is a real view the owning map shows (see
// com.amap.api.maps.AMap), and its animation is accepted without running.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    /** The map that owns the marker and shows its info window. */
    public interface Owner {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);
    }

    private final Owner owner;
    private final String title;
    private boolean removed;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.title = options.getTitle();
    }

    public String getTitle() {
        return title;
    }

    /**
     * The animation is dropped here, whereas the SDK keeps it for startAnimation to play on the
     * drawn marker.
     */
    public void setAnimation(Animation animation) {
    }

    /**
     * Reports success without playing anything.
     */
    public boolean startAnimation() {
        return true;
    }

    /** Shows the info window unless the marker was removed. */
    public void showInfoWindow() {
        if (!removed) {
            owner.showInfoWindow(this);
        }
    }

    public void remove() {
        removed = true;
        owner.hideInfoWindow(this);
    }
}
