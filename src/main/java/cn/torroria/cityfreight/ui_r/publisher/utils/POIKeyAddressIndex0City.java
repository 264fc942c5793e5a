/*
 * An AMap POI search listener with a private constructor, whose result callbacks do nothing when
 * invoked; its mInstance, mContext and mSearch fields are only declared or assigned here.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

public class POIKeyAddressIndex0City implements PoiSearch.OnPoiSearchListener {
    private static POIKeyAddressIndex0City mInstance = null;
    private Context mContext;
    private PoiSearch mSearch;

    //私有构造方法，防止被外部new
    private POIKeyAddressIndex0City(Context context) {
        this.mContext = context;
    }

    /**
     * AMap POI 搜索监听器
     *
     * @param poiResult
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
