// Stand-in for AMap 2D map SDK (com.amap.api.maps2d.model.Marker): a point placed on the 2D map.
// No marker is drawn; its info window is a real view the owning map shows (see
// com.amap.api.maps2d.AMap).
package com.amap.api.maps2d.model;

public final class Marker {

    /** The map that owns the marker and shows its info window. */
    public interface Owner {
        void showInfoWindow(Marker marker);
    }

    private final Owner owner;
    private final String snippet;
    private Object object;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.snippet = options.getSnippet();
    }

    /** The 2D markers of this app are made without a title. */
    public String getTitle() {
        return null;
    }

    public String getSnippet() {
        return snippet;
    }

    /**
     * Kept here but never read back, whereas the SDK returns it from getObject.
     */
    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }
}
