/*
 * Maps the mall client onto HTTP: orders, goods and categories, the index page, second-hand cars,
 * jobs, reviews, adverts and three payment routes. Most calls are GETs whose arguments all travel
 * as query parameters resolved against the Retrofit base URL. The two POSTs take a full address
 * from the caller and send a serialised body. The pay calls (WeChat key, Alipay signature, wallet)
 * all name an existing order by its id.
 */
package cn.torroria.cityfreight.api;

import cn.torroria.cityfreight.bean.response.AdvertListResult;
import cn.torroria.cityfreight.bean.response.GetMallWXPaySecretKeyResult;
import cn.torroria.cityfreight.bean.response.GoodsAlipaySignature;
import cn.torroria.cityfreight.bean.response.GoodsTypeResult;
import cn.torroria.cityfreight.bean.response.MallGoodsDetailResult;
import cn.torroria.cityfreight.bean.response.MallGoodsEvaListResult;
import cn.torroria.cityfreight.bean.response.MallGoodsListResult;
import cn.torroria.cityfreight.bean.response.MallGoodsParameterListResult;
import cn.torroria.cityfreight.bean.response.MallIndexResult;
import cn.torroria.cityfreight.bean.response.MallJobListResult;
import cn.torroria.cityfreight.bean.response.MallOrderListResult;
import cn.torroria.cityfreight.bean.response.MallSecondHandCarDetailResult;
import cn.torroria.cityfreight.bean.response.MallSecondHandCarListResult;
import cn.torroria.cityfreight.bean.response.SubmitOrderResult;
import cn.torroria.cityfreight.ui_r.model.MallPocketPayPostBean;
import cn.torroria.cityfreight.ui_r.model.MallWxPayPostModel;
import cn.torroria.cityfreight.ui_r.model.WXPayDataReponse;
import cn.torroria.mall.library.bean.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for the mall server (Common.MallAPI), used by MallRepository and
 * AlipayRepository.
 */
public interface MallAPI {
    /**
     * With Object as the type, the converter parses the answer into a generic structure with no
     * typed fields, so callers learn little more than success or failure.
     */
    @GET("order/cancelOrder")
    Observable<Object> cancelOrder(@Query("orderId") String orderId, @Query("userId") String userId);

    /**
     * The whole order goes into the query string of a GET, so the address and remark texts are
     * URL-encoded there. Floats are turned to text with toString: 12.5f is sent as "12.5", but
     * 10000000f is sent as "1.0E7".
     */
    @GET("order/submitOrder")
    Observable<SubmitOrderResult> submitOrder(@Query("userId") String userId, @Query("goodsId") String goodsId,
                                              @Query("mobile") String mobile, @Query("goodsNum") int goodsNum,
                                              @Query("unitPrice") float unitPrice, @Query("bargainPrice") float bargainPrice,
                                              @Query("userName") String userName, @Query("addressRemark") String addressRemark,
                                              @Query("addressProvince") String addressProvince, @Query("addressCity") String addressCity,
                                              @Query("addressCounty") String addressCounty, @Query("addressDetail") String addressDetail,
                                              @Query("remark") String remark, @Query("startAddressName") String startAddressName,
                                              @Query("endAddressName") String endAddressName, @Query("insure") float insure,
                                              @Query("deposit") float deposit, @Query("regulationPrice") float regulationPrice);

    /**
     * Orders are looked up by phone number, while cancelOrder and submitOrder name the user by
     * userId.
     */
    @GET("order/getOrderList")
    Observable<MallOrderListResult> getOrderList(@Query("userPhone") String userPhone, @Query("orderState") int orderState);

    /**
     * A null category is left out of the query by Retrofit, while pageIndex and pageSize are
     * always sent.
     */
    @GET("goods/getGoodsList")
    Observable<MallGoodsListResult> getGoodsList(@Query("category") String category, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("goods/getGoodsTypeList")
    Observable<GoodsTypeResult> getGoodsTypeList();

    @GET("index/getIndex")
    Observable<MallIndexResult> getIndex();

    @GET("goods/getHotGoodsList")
    Observable<MallGoodsListResult> getHotGoodsList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("goods/getGoodsDetail")
    Observable<MallGoodsDetailResult> getGoodsDetail(@Query("goodsId") String goodsId);

    @GET("car/getSecondHandCarList")
    Observable<MallSecondHandCarListResult> getSecondHandCarList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("car/getSecondCarDetail")
    Observable<MallSecondHandCarDetailResult> getSecondCarDetail(@Query("carId") String carId);

    @GET("job/getJobList")
    Observable<MallJobListResult> getJobList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * goodsId is an int here and in getGoodsParameter, but a String in getGoodsDetail, so a caller
     * that holds the String id must parse it first.
     */
    @GET("goods/getGoodsEva")
    Observable<MallGoodsEvaListResult> getGoodsEva(@Query("goodsId") int goodsId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("goods/getGoodsParameter")
    Observable<MallGoodsParameterListResult> getGoodsParameter(@Query("goodsId") int goodsId);

    @GET("advert/getAdvert")
    Observable<AdvertListResult> getAdvert(@Query("phoneType") int phoneType, @Query("appType") int appType,
                                           @Query("adName") String adName, @Query("adType") int adType);

    /**
     * orderId names an order that already exists; channelType is sent as a plain number.
     */
    @GET("pay/getWXPaySecretKey")
    Observable<GetMallWXPaySecretKeyResult> getMallWXPaySecretKey(@Query("orderId") String orderId, @Query("channelType") int channelType);

    /**
     * payType is sent as text, unlike channelType in getMallWXPaySecretKey, which is an int.
     */
    @GET("pay/getAlipaySignature")
    Observable<GoodsAlipaySignature> getGoodsAlipaySignature(@Query("orderId") String orderId, @Query("payType") String payType);

    /**
     * The mall pay service's own address (.../city-shop-api/wxpay/pay) comes from the caller.
     */
    @POST
    Observable<WXPayDataReponse> getMallWxPayDTO(@Url String url, @Body MallWxPayPostModel body);

    /**
     * The mall pay service's own address (.../city-shop-api/wallet/shoppingPay) comes from the caller.
     */
    @POST
    Observable<BaseResp> mallPocketPay(@Url String url, @Body MallPocketPayPostBean body);
}
