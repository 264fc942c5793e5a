/*
 * Relative endpoint paths for the publisher screens, resolved against the Retrofit base URL.
 * Publisher_Base_Info and Publisher_CreateOrder equal paths that are also written directly in API
 * and RetrofitUtils.
 */
package cn.torroria.cityfreight.ui_r.mvp.base;

public interface BaseAPIUrls {
  String Publisher_Home_CarType =  "city-zuul/system/city-system/freightRules/getListFreightRules";
  String Publisher_District_Count_Price_Way = "city-zuul/system/city-system/pricePlan/getPricePlanByUserId";
  String Publisher_CreateOrder = "city-zuul/order/city-order/order/createOrder";
  String Publisher_Base_Info = "city-zuul/user/city-user/user/getBaseInfo";
  String NewUserCouponSpree = "city-zuul/user/city-user/coupon/getNewUserCouponSpree";// 新用户的优惠券

}
