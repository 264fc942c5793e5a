package cn.torroria.cityfreight.api;

import cn.torroria.cityfreight.bean.response.GaodeAroundPoiListResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for the map web service's place search, used by GaodeRepository.
 */
public interface GaodeAPI {
    @GET("v3/place/around")
    Observable<GaodeAroundPoiListResult> searchAround(@Query("location") String location, @Query("keywords") String keywords,
                                                      @Query("types") String types, @Query("radius") int radius,
                                                      @Query("page") int page, @Query("offset") int offset,
                                                      @Query("extensions") String extensions);
}
