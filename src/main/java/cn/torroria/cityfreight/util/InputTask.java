/*
 * Runs AMap keyword place searches and writes the results into a list adapter. getInstance keeps
 * one shared instance, and asking with another adapter replaces it. onSearch starts an
 * asynchronous query; onPoiSearched later clears the adapter's own list in place, refills it and
 * notifies the adapter.
 */
package cn.torroria.cityfreight.util;

import android.content.Context;

import cn.torroria.cityfreight.ui_r.publisher.adapter.POISearchListAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.POISearchBean;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

/**
 * Keyword place search of the address screen: each search replaces the adapter's list with the
 * first page (20) of places found, then refreshes the list.
 */
public class InputTask implements PoiSearch.OnPoiSearchListener {

    /**
     * The instance of the screen that searched last. A search from another screen (a place search
     * opened over this one) replaces it, so each screen's results fill its own list; a screen sets
     * this back to null when it closes.
     */
    public static InputTask mInstance = null;

    private final Context mContext;
    private final POISearchListAdapter mAdapter;

    private InputTask(Context context, POISearchListAdapter adapter) {
        this.mContext = context;
        this.mAdapter = adapter;
    }

    public static InputTask getInstance(Context context, POISearchListAdapter adapter) {
        // A different adapter, compared by identity, always gets a new instance.
        if (mInstance == null || mInstance.mAdapter != adapter) {
            synchronized (InputTask.class) {
                if (mInstance == null || mInstance.mAdapter != adapter) {
                    mInstance = new InputTask(context, adapter);
                }
            }
        }
        return mInstance;
    }

    /**
     * Searches searchKey within city. Results arrive asynchronously in onPoiSearched.
     */
    public void onSearch(String searchKey, String city) {
        // The empty second argument leaves the place type open, so only the keyword and the city
        // narrow the search.
        PoiSearch.Query query = new PoiSearch.Query(searchKey, "", city);
        query.setPageSize(20);
        query.setPageNum(1);
        // Each search gets its own PoiSearch; if replies to two searches overlap, whichever
        // arrives last fills the list.
        PoiSearch search = new PoiSearch(mContext, query);
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    /**
     * Any code other than the success code leaves the list as it was.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        List<POISearchBean> list = mAdapter.getSearchBeanList();
        // The list is the adapter's own and is emptied in place, so a successful search with no
        // places leaves the list empty.
        list.clear();
        for (PoiItem poiItem : poiResult.getPois()) {
            LatLonPoint point = poiItem.getLatLonPoint();
            // POISearchBean takes longitude before latitude here.
            list.add(new POISearchBean(point.getLongitude(), point.getLatitude(),
                    poiItem.getTitle(), poiItem.getSnippet()));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * This class never starts a single-place lookup, so this callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}
