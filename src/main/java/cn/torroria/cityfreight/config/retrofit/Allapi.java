/*
 * Retrofit endpoints that take the whole URL from the caller: a GET with query parameters and a
 * form-encoded POST each emit the response body as a String.
 */
package cn.torroria.cityfreight.config.retrofit;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Allapi {

  @GET
  Observable<String> Get(@Url String urls, @QueryMap Map<String, Object> map);

  @FormUrlEncoded
  @POST
  Observable<String> Post(@Url String urls, @FieldMap Map<String, Object> fieldMap);

  @GET
  @Streaming
  Observable<ResponseBody> executeDownload(@Header("Range") String range,@Url String urls);
}
