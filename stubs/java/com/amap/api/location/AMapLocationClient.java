// Stand-in for AMap location SDK (com.amap.api.location.AMapLocationClient): positioning from a
// setting instead of GPS and the network. The position comes from the system properties
// cityfreight.location.lat and cityfreight.location.lng (each defaulting to 天安门广场, 北京,
// a place of the stand-in's local place list); province, city, district, area code, address and
// POI name come from the nearest place of that list (left empty when no place lies within
// LocalPlaces.CITY_RANGE_METERS). startLocation delivers one fix to the listener on the main
// looper, as the SDK delivers its fixes; the setting does not move, so no further fixes follow.
// stopLocation or onDestroy before the delivery cancels it.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.geocoder.LocalPlaces;

public class AMapLocationClient {
    public static final String LAT_PROPERTY = "cityfreight.location.lat";
    public static final String LNG_PROPERTY = "cityfreight.location.lng";

    /** The default position: the first place of the local list (天安门广场). */
    private static final LocalPlaces.Place DEFAULT_PLACE = LocalPlaces.PLACES.get(0);

    /** The SDK's error code for a failed fix caused by bad parameters. */
    private static final int ERROR_INVALID_PARAMETER = 1;
    /** The SDK's location type of a satellite fix. */
    private static final int LOCATION_TYPE_GPS = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(currentFix());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Accepted; a fix from the setting needs no mode or interval. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    /** Releases the client: a pending fix is dropped and the listener let go. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The fix the setting describes, or a failed fix (error code 1) when a property is not a number. */
    static AMapLocation currentFix() {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setTime(System.currentTimeMillis());
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(System.getProperty(LAT_PROPERTY, String.valueOf(DEFAULT_PLACE.lat)).trim());
            lng = Double.parseDouble(System.getProperty(LNG_PROPERTY, String.valueOf(DEFAULT_PLACE.lng)).trim());
        } catch (NumberFormatException e) {
            fix.setErrorCode(ERROR_INVALID_PARAMETER);
            fix.setErrorInfo("invalid " + LAT_PROPERTY + "/" + LNG_PROPERTY + ": " + e.getMessage());
            return fix;
        }
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10f);
        fix.setLocationType(LOCATION_TYPE_GPS);
        LocalPlaces.Place place = LocalPlaces.nearest(lat, lng);
        if (place != null) {
            fix.setProvince(place.province);
            fix.setCity(place.city);
            fix.setDistrict(place.district);
            fix.setAdCode(place.adCode);
            fix.setAddress(place.formatAddress());
            fix.setPoiName(place.title);
            fix.setDescription("在" + place.title + "附近");
        }
        return fix;
    }
}
