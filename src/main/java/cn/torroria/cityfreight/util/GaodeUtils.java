/*
 * Static converters between AMap coordinate classes, each building a new object from the input's
 * latitude and longitude.
 */
package cn.torroria.cityfreight.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the AMap point types: the map's LatLng, the search services' LatLonPoint, the
 * navigator's NaviLatLng and a location fix. Each conversion copies latitude and longitude
 * unchanged.
 */
public class GaodeUtils {

    private GaodeUtils() {
    }

    /**
     * This LatLng is the com.amap.api.maps class, not the maps2d one that AMapUtil uses.
     */
    public static LatLonPoint convert(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng convert(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLng convert(AMapLocation location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Named converts because convert(AMapLocation) already takes the same parameter, and Java
     * cannot overload on the return type alone.
     */
    public static LatLonPoint converts(AMapLocation location) {
        return new LatLonPoint(location.getLatitude(), location.getLongitude());
    }

    public static NaviLatLng converts(LatLng latLng) {
        return new NaviLatLng(latLng.latitude, latLng.longitude);
    }

    public static NaviLatLng converts(LatLonPoint point) {
        return new NaviLatLng(point.getLatitude(), point.getLongitude());
    }

    public static List<NaviLatLng> converts(List<LatLng> latLngs) {
        // Builds a new list in the same order; an empty input gives an empty list, and a null list
        // or element throws.
        List<NaviLatLng> list = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            list.add(converts(latLng));
        }
        return list;
    }
}
