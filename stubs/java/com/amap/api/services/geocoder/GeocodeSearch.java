// Stand-in for AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch): keyword geocoding
// and reverse geocoding answered from a small local place list (LocalPlaces) instead of the
// online service. Asynchronous answers are posted to the main looper, as the SDK delivers them.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Coordinates in AMap's own system (the only one the stand-in knows). */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Blocking keyword geocode: every local place whose name or address holds the keyword. */
    public List<GeocodeAddress> getFromLocationName(GeocodeQuery query) throws AMapException {
        if (query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        List<GeocodeAddress> list = new ArrayList<>();
        for (LocalPlaces.Place place : LocalPlaces.search(query.getLocationName(), query.getCity())) {
            list.add(new GeocodeAddress(place.formatAddress(), place.point()));
        }
        return list;
    }

    /** Reverse geocode; the answer reaches the listener on the main thread. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // The address is worked out right here on the calling thread, where the SDK searches in
        // the background. Only the callback is posted, and its code is always success, even when
        // the address comes back empty.
        final RegeocodeResult result = new RegeocodeResult(query, regeocode(query));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    /**
     * The district comes from the nearest local place in the same city; the POIs are the places
     * within the query radius. A point outside the covered cities gets an empty address.
     */
    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        LocalPlaces.Place nearest = LocalPlaces.nearest(point.getLatitude(), point.getLongitude());
        List<PoiItem> pois = new ArrayList<>();
        if (nearest == null) {
            return new RegeocodeAddress("", "", "", "", "", pois);
        }
        List<LocalPlaces.Place> around = LocalPlaces.within(point.getLatitude(), point.getLongitude(), query.getRadius());
        for (LocalPlaces.Place place : around) {
            pois.add(place.toPoiItem());
        }
        if (!around.isEmpty()) {
            LocalPlaces.Place here = around.get(0);
            return new RegeocodeAddress(here.formatAddress(), here.district, here.adCode, here.neighborhood,
                    here.building, pois);
        }
        return new RegeocodeAddress(nearest.region() + nearest.neighborhood, nearest.district, nearest.adCode,
                nearest.neighborhood, "", pois);
    }
}
