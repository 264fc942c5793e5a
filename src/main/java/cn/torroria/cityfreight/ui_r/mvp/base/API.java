/*
 * Retrofit service interface describing the app's HTTP calls, each returning an RxJava Observable
 * that emits the response once subscribed. Methods taking an @Url argument use that path, resolved
 * against the client's base URL, in place of a fixed one; the others name their endpoint in the
 * annotation.
 */
package cn.torroria.cityfreight.ui_r.mvp.base;

import cn.torroria.cityfreight.ui_r.publisher.bean.CreateOrderBodyBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface API  {

 /**
  * Parameters travel as a form-encoded request body.
  */
 @FormUrlEncoded
 @POST
 Observable<String>Post(@Url String url,@FieldMap Map<String,Object>params);
 /**
  * Parameters are appended to the URL as query parameters.
  */
 @GET
 Observable<String> Get(@Url String url, @QueryMap Map<String,Object> params);
 //创建订单
 @POST
 Observable<String>toolsConfig(@Url String url, @Body CreateOrderBodyBean bodyBean);
 /**
  * Sends params in the query string and body as the raw request body.
  */
 @POST
 Observable<String> comfirOrder(@Url String url, @QueryMap Map<String,Object> params,@Body RequestBody body);
 @GET("city-zuul/user/city-user/user/getBaseInfo")
 Observable<String>getPublish(@Query("userId")String userId);
 //获取取消原因
 @GET("city-zuul/order/city-order/reasonConfig/queryContent")
 Observable<String>getReasonConfig(@Query("type")int type);
 //获取开城城市接口
 @POST("city-zuul/system/city-system/code/cityCode")
 Observable<String>getOpenArea(@QueryMap Map<String,Object>params);
 //下载
 @Streaming
 @GET
 Observable<ResponseBody> executeDownload(@Header("Range") String range, @Url String url);

}
