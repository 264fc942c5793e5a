/*
 * Parses a longitude,latitude text into a map LatLng.
 */
package cn.torroria.cityfreight.util;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

/**
 * Positions written as text.
 */
public class LngLatUtil {

    private LngLatUtil() {
    }

    /**
     * The position of an AMap "longitude,latitude" text (e.g. "116.48,39.99"); null when the
     * text is empty or not two numbers.
     */
    public static LatLng split2LatLng(String lngLat) {
        if (TextUtils.isEmpty(lngLat)) {
            return null;
        }
        // Exactly two parts are needed: "1,2,3" fails, and "116.48," splits into one part because
        // trailing empty strings are dropped.
        String[] parts = lngLat.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lng = Double.parseDouble(parts[0].trim());
            double lat = Double.parseDouble(parts[1].trim());
            // LatLng takes latitude first, so the parsed values swap places.
            return new LatLng(lat, lng);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
