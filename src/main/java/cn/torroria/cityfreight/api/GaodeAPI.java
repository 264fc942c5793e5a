/*
 * Two GET queries to the map web service, both resolved against the base URL of the Retrofit
 * instance that builds this interface. Every argument becomes one query-string pair, and the
 * parsed JSON is emitted on the Observable.
 */
package cn.torroria.cityfreight.api;

import cn.torroria.cityfreight.bean.response.GaodeAroundPoiListResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CityArealCodeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for the map web service's place search and district
 * lookup, used by GaodeRepository and UserRepository.
 */
public interface GaodeAPI {
    /**
     * Retrofit leaves a null String argument out of the URL, but radius, page and offset are ints,
     * so they are always sent, as 0 when the caller has nothing to pass.
     */
    @GET("v3/place/around")
    Observable<GaodeAroundPoiListResult> searchAround(@Query("location") String location, @Query("keywords") String keywords,
                                                      @Query("types") String types, @Query("radius") int radius,
                                                      @Query("page") int page, @Query("offset") int offset,
                                                      @Query("extensions") String extensions);

    /**
     * District lookup by name; subdistrict 0 asks for the named district only, not its children.
     */
    @GET("v3/config/district")
    Observable<CityArealCodeBean> searchDistrict(@Query("keywords") String keywords, @Query("subdistrict") int subdistrict);
}
