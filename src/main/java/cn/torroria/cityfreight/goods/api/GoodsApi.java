/*
 * Retrofit declarations for the two shipment-history endpoints: a POST that takes a prebuilt JSON
 * body and returns one page of orders, and a GET that deletes a single record by order id.
 */
package cn.torroria.cityfreight.goods.api;

import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;

import com.scx.base.net.ApiModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoodsApi {

    // 获取发货历史记录列表
    @POST("ssd-city/order/FBZorderList")
    Observable<PublisherOrderListModel> getPublishGoodsHistory(@Body RequestBody requestBody);

    // 删除发货历史记录
    @GET("ssd-city/order/delectshipmentshistory")
    Observable<ApiModel> deletePublishGoodsHistory(@Query("orderId") String orderId);
}
