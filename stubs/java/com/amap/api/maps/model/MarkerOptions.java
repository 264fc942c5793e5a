// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.MarkerOptions): what a new marker is
// made from. Only the title is kept (for the info window); position, icon and dragging are
// accepted and not kept, as nothing is drawn.
package com.amap.api.maps.model;

public final class MarkerOptions {
    private String title;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    String getTitle() {
        return title;
    }
}
