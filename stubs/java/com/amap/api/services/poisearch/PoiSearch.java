// Stand-in for AMap search SDK (com.amap.api.services.poisearch.PoiSearch): keyword POI search
// answered from the small local place list (LocalPlaces) instead of the online service. A place
// matches when its name or address holds the keyword (or the keyword holds its name). The query's
// city (name or area code) is a preference, as the SDK's is without a city limit: the places in
// it come first, then the other matches. The local list has no POI
// categories, so the type is accepted and ignored. Pages are numbered from 1. Asynchronous
// answers are posted to the main looper, as the SDK delivers them.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Blocking search: the query's page of matching places. */
    public PoiResult searchPOI() throws AMapException {
        if (query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        List<LocalPlaces.Place> found = LocalPlaces.search(query.queryString, query.city);
        for (LocalPlaces.Place place : LocalPlaces.search(query.queryString, null)) {
            if (!found.contains(place)) {
                found.add(place);
            }
        }
        int size = Math.max(1, query.pageSize);
        int from = Math.max(0, query.pageNum - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + size; i++) {
            page.add(found.get(i).toPoiItem());
        }
        return new PoiResult(page);
    }

    /** Search; the answer (or a failure code) reaches the listener on the main thread. */
    public void searchPOIAsyn() {
        PoiResult result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            // Unlike the SDK, the whole search runs here on the calling thread; only delivery to
            // the listener is posted to the main looper.
            result = searchPOI();
        } catch (AMapException e) {
            code = 1901; // the SDK's "invalid parameter" code
        }
        final PoiResult answer = result;
        final int rCode = code;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(answer, rCode);
                }
            }
        });
    }
}
