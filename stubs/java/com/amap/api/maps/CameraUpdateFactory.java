// Stand-in for AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory): camera changes. Zoom
// levels are kept within 3..20 as on the real map. Fitting bounds computes the zoom for a
// nominal 1080x1920 pixel map (nothing is drawn, so the view's own size does not matter) with
// the Web Mercator tile arithmetic (256 pixel tiles).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final int NOMINAL_WIDTH = 1080;
    private static final int NOMINAL_HEIGHT = 1920;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(from -> new CameraPosition(position.target, clampZoom(position.zoom),
                position.tilt, position.bearing));
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(from -> new CameraPosition(latLng, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(from -> new CameraPosition(latLng, clampZoom(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(from -> new CameraPosition(from.target, clampZoom(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate changeTilt(final float tilt) {
        return new CameraUpdate(from -> new CameraPosition(from.target, from.zoom, tilt, from.bearing));
    }

    /** Centres the bounds and zooms so that they fit inside the map less the padding (pixels). */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(from -> {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double width = Math.max(1, NOMINAL_WIDTH - 2 * padding);
            double height = Math.max(1, NOMINAL_HEIGHT - 2 * padding);
            double lngFraction = (ne.longitude - sw.longitude) / 360.0;
            double latFraction = mercatorY(sw.latitude) - mercatorY(ne.latitude);
            double zoomX = lngFraction > 0 ? log2(width / 256.0 / lngFraction) : MAX_ZOOM;
            double zoomY = latFraction > 0 ? log2(height / 256.0 / latFraction) : MAX_ZOOM;
            return new CameraPosition(centre, clampZoom((float) Math.min(zoomX, zoomY)), 0f, 0f);
        });
    }

    /** The latitude's place on the Web Mercator world, 0 at the top and 1 at the bottom. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
