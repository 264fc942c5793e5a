/*
 * Retrofit endpoint that posts a JSON body to fetch the user's coupon list as an RxJava Observable
 * of ApiModel.
 */
package cn.torroria.personinfo.tcps.api;

import cn.torroria.personinfo.tcps.model.CouponListResult;

import com.scx.base.net.ApiModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CouponApi {
    /**
     * 获取优惠券列表(可用的)
     *
     * @param body .
     * @return .
     */
    @POST("ssd-city/user/wallet/getCouponList")
    Observable<ApiModel<List<CouponListResult>>> getCouponList(@Body RequestBody body);

}
