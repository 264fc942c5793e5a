/*
 * Turns a search-service LatLonPoint into a 2D-map LatLng with the same latitude and longitude; a
 * null point throws.
 */
package cn.torroria.cityfreight.util;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Conversions for the 2D map screens.
 */
public class AMapUtil {
    private AMapUtil() {
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
