/*
 * Runs an AMap keyword POI search and writes the results into a shared POISearchListAdapter. One
 * lazily created instance keeps the application context and the adapter. onSearch starts an
 * asynchronous search with this object as its listener. onPoiSearched then replaces the adapter's
 * list contents and notifies the adapter.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.content.Context;
import android.util.Log;

import cn.torroria.cityfreight.ui_r.publisher.adapter.POISearchListAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.POISearchBean;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

/**
 * 输入地址搜索功能
 */
public class InputTask implements PoiSearch.OnPoiSearchListener {
    private static InputTask mInstance = null;
    private Context mContext;
    private PoiSearch mSearch;
    private POISearchListAdapter mAdapter;

    //私有构造方法，防止被外部new
    private InputTask(Context context, POISearchListAdapter adapter) {
        // The application context is kept, so the singleton does not hold on to an Activity.
        this.mContext = context.getApplicationContext();
        this.mAdapter = adapter;
    }

    /**
     * The context and adapter arguments are used only on the first call; later calls return the
     * existing instance unchanged, so setAdapter is needed to switch lists.
     */
    public static InputTask getInstance(Context context, POISearchListAdapter adapter) {
        if (mInstance == null) {
            synchronized (InputTask.class) {
                if (mInstance == null) {
                    mInstance = new InputTask(context, adapter);
                }
            }
        }
        return mInstance;
    }

    /**
     * Points later search results at a different adapter.
     */
    public void setAdapter(POISearchListAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * 搜索POI
     *
     * @param searchKey
     */
    public void onSearch(String searchKey, String city) {
        // An empty type string is passed, and city limits the search to that city. Only the first
        // page of up to 20 items is requested.
        PoiSearch.Query query = new PoiSearch.Query(searchKey, "", city);
        query.setPageSize(20);// 设置每页最多返回多少条poiItem
        query.setPageNum(1);// 设置查第一页

        // Each search creates a new PoiSearch, and results arrive on this object's onPoiSearched.
        mSearch = new PoiSearch(mContext, query);
        mSearch.setOnPoiSearchListener(this);
        mSearch.searchPOIAsyn();
    }

    /**
     * AMap POI 搜索监听器
     *
     * @param poiResult
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        Log.d("sdfsdfsdf1---", rCode + "");
        if (poiResult != null) {
            Log.d("sdfsdfsdf1---", poiResult.getPois().size() + "");
        }
        // Any code other than the success code leaves the list as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null) {
                List<POISearchBean> list = mAdapter.getSearchBeanList();
                // The adapter's own list is cleared and refilled in place, so the adapter sees the
                // new items without a new list being set.
                list.clear();
                //解析result获取POI信息
                for (PoiItem poiItem : poiResult.getPois()) {
                    POISearchBean bean;
                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    double longitude = latLonPoint.getLongitude();
                    double latitude = latLonPoint.getLatitude();

                    String title = poiItem.getTitle();
                    Log.d("sdfsdfsdf---", title);
                    String snippet = poiItem.getSnippet();

                    bean = new POISearchBean(longitude, latitude, title, snippet);
                    list.add(bean);
                }
                // A successful result with no POIs leaves the list empty after this notify.
                mAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
