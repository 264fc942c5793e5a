// Stand-in for AMap 2D map SDK (com.amap.api.maps2d.model.MarkerOptions): what a new marker is
// made from. Only the snippet is kept (for the info window); anchor, position, icon and dragging
// are accepted and not kept, as nothing is drawn.
package com.amap.api.maps2d.model;

public final class MarkerOptions {
    private String snippet;

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    String getSnippet() {
        return snippet;
    }
}
