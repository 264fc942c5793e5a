/*
 * Declares the HTTP calls for paying, buying and topping up through wallet balance, alipay, wxpay
 * and lianlian endpoints, as a Retrofit interface where each method maps to one request. Each call
 * returns an RxJava Observable that performs its request once subscribed and emits the parsed
 * response or an error. Callers therefore choose the threading and handle failures themselves.
 * Request and response types recur across channels, so the response type a caller must handle
 * follows from the method chosen, not the channel alone.
 */
package cn.torroria.wallet.api;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.GoodsAlipaySignature;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.wallet.model.aliPay.OrderAliPayReq;
import cn.torroria.wallet.model.czb_pay.CzbLianLianReq;
import cn.torroria.wallet.model.czb_pay.PayBackResult;
import cn.torroria.wallet.model.czb_pay.WxPayResult;
import cn.torroria.wallet.model.invoice.BillingReq;
import cn.torroria.wallet.model.llianPay.OrderLianLianPayReq;
import cn.torroria.wallet.model.pocket.PocketBatchReq;
import cn.torroria.wallet.model.pocket.PocketChargeAsyReq;
import cn.torroria.wallet.model.recharge.RechargeLLPayCreateOrderModel;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.model.recharge.WalletWechatPayResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.wxpay.WxOderPayReq;
import cn.torroria.wallet.ui.pay_center.PayWayRateResult;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;
import cn.torroria.wallet.ui.pay_center.model.MakeInvoiceOrderPayPayload;
import cn.torroria.wallet.ui.pay_center.model.SafetyInsuranceBody;

import com.scx.base.net.ApiModel;
import com.torroria.common.model.pocket.CommonResult;
import com.torroria.common.model.pocket.PayReq;
import com.torroria.common.model.pocket.PayResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PayService {

    /**
     * 钱包-->好友  提现
     */
    @POST
    Observable<ApiModel> walletPayOfType0(@Body WalleWithDrawalModle walleWithDrawalModle, @Url String url);


    /**
     * 钱包-->补交剩余保险
     */
    @POST("ssd-comm/wallet/payFreightInsurance")
    Observable<ApiModel> walletPayOfType1(@Body RequestBody od);

    /**
     * walletPayOfType1 through walletPayOfType5 differ only in path. All of them take a raw
     * RequestBody and answer with the shared ApiModel wrapper, so the fee paid is chosen purely by
     * which method is called.
     */
    @POST("ssd-comm/wallet/paySubFreight")
    Observable<ApiModel> walletPayOfType2(@Body RequestBody od);


    /**
     * Nothing in the types separates these wallet calls, so a body built for one of them compiles
     * when passed to another.
     */
    @POST("ssd-comm/wallet/paySurplusFreight")
    Observable<ApiModel> walletPayOfType3(@Body RequestBody od);


    /**
     * Uses the same body and response types as the numbered wallet calls, under a batch path.
     */
    @POST("ssd-comm/wallet/payDzFreightBatchInsurance")
    Observable<ApiModel> dzBatchPayFreight(@Body RequestBody od);

    /**
     * 支付运费
     * 钱包-->保险外支付运费
     */
    @POST("ssd-comm/wallet/payFreightWithOutInsurance")
    Observable<ApiModel> walletPayOfType4(@Body RequestBody od);


    /**
     * 钱包-->全款支付
     */
    @POST("ssd-comm/wallet/payALLFee")
    Observable<ApiModel> walletPayOfType5(@Body RequestBody od);

    /**
     * 原力官家：开发票使用余额支付
     */
    @POST("ssd-comm/wallet/payAllTax")
    Observable<ApiModel> dzBatchPayTax(@Body RequestBody req);

    /**
     * Shares both body and response types with dzBatchPayTax, so only the path tells the two
     * apart.
     */
    @POST("ssd-comm/wallet/payBatchTax")
    Observable<ApiModel> normalGoodsBatchPayTax(@Body RequestBody req);

    /**
     * 原力官家：商品购买使用余额
     */
    @POST("ylhmall/wallet/payFee")
    Observable<ApiModel> ylgjMallGoodsPocketMoneyPay(@Body RequestBody req);

    /**
     * 原力官家：支付宝获取 $ 数据
     */
    @POST("ssd-comm/pay/alipay/tax/payTax")
    Observable<WalletALiPayResult> ylgjGetAliPayDataForFaPiao(@Body RequestBody body);

    /**
     * 原力官家：微信获取 $ 数据
     */
    @POST("ssd-comm/pay/wxpay/trunk/ylgj/wxPayTax")
    Observable<WalletWechatPayResult> ylgjGetWeChatPayDataForFaPiao(@Body RequestBody body);

    /**
     * 原力官家：商品购买中获取保证金后的 $ 数据
     */
    @POST("ssd-comm/supplement/getBidInvoiceInfo")
    Observable<MakeInvoiceOrderPayPayload> ylgjGetMoneyForFaPiao(@Body RequestBody body);


    /**
     * 原力官家：购买保险
     */
    @POST("ssd-comm/pay/wxpay/cargo/pay/orderInsurance")
    Observable<ApiModel> ylgjPayForInsurance(@Body SafetyInsuranceBody body);

    /**
     * 原力城配：订单 支付
     */
    @POST("city-zuul/pay/pay/city/alipay/aliPayCityFreightOrder")
    Observable<WalletALiPayResult> orderAliPay(@Body OrderAliPayReq data);

    /**
     * 支付加油
     */
    @POST("city-zuul/pay/pay/city/alipay/aliPayCzbGas")
    Observable<WalletALiPayResult> addOilAliPay(@Body WxOderPayReq req);

    /**
     * addOilAliPay and addOilWxPay take the same WxOderPayReq. This call's result arrives wrapped
     * in BaseResp, while the alipay one returns WalletALiPayResult directly.
     */
    @POST("city-zuul/pay/pay/city/wxpay/wxPayCzbGas")
    Observable<BaseResp<WechatPayData>> addOilWxPay(@Body WxOderPayReq reqb);

    /**
     * The balance channel for gas takes a raw body and yields PayBackResult, not the CommonResult
     * returned by orderPocketBatchPay.
     */
    @POST("city-zuul/pay/pay/city/Wallet/czbgaswalletpay")
    Observable<PayBackResult> addOilPocketPay(@Body RequestBody body);

    /**
     * Returns the same LianLianPayOrderModel as the order and fee lianlian calls, but is built
     * from its own CzbLianLianReq.
     */
    @POST("city-zuul/pay/pay/city/fast/cityGasLianLianPay")
    Observable<LianLianPayOrderModel> addOilLianLianPay(@Body CzbLianLianReq req);


    /**
     * 原力城配：订单 支付
     */
    @POST("city-zuul/pay/pay/city/wxpay/wxPayCityFreightOrder")
    Observable<BaseResp<WechatPayData>> orderWxPay(@Body WxOderPayReq data);

    /**
     * 原力城配：订单 支付钱包
     */
    @POST("city-zuul/pay/pay/city/Wallet/walletPay")
    Observable<CommonResult> orderPocketBatchPay(@Body RequestBody data);

    /**
     * 原力城配：订单 支付连连
     */
    @POST("city-zuul/pay/pay/city/fast/fastPayOfLianlian")
    Observable<LianLianPayOrderModel> orderLianLianPay(@Body OrderLianLianPayReq data);

    /**
     * 原力城配 支付连连
     *
     */
    @POST("city-zuul/pay/pay/city/fast/fastPaySync")
    Observable<CommonResult> orderLianLianPayResultAsy(@Body PocketChargeAsyReq data);


    /**
     * 原力城配：订单 支付支付宝
     */
    @POST("city-zuul/pay/pay/city/alipay/aliPayForAPP")
    Observable<WalletALiPayResult> payBatchAliplay(@Body RequestBody data);

    /**
     * 原力城配：订单 支付微信
     */
    @POST("city-zuul/pay/pay/city/wxpay/wxOrderPayForAPP")
    Observable<WxPayResult> payBatchWechat(@Body RequestBody data);

    /**
     * 原力城配：创建提交订单 提交页获取配色费保险 支付宝接口
     */
    @GET("ssd-comm/pay/alipay/trunk/pay")
    Observable<WalletALiPayResult> payInsuranceAliplay(@Query("orderId") String id, @Query("fbzId") String fbzid);

    /**
     * 原力城配：创建提交订单 提交页获取配色费保险 微信接口
     */
    @GET("ssd-comm/pay/wxpay/trunk/ylgj/pay")
    Observable<WalletWechatPayResult> payInsuranceWechat(@Query("orderId") String id, @Query("fbzId") String fbzid);

    /**
     * 原力城配：创建提交订单 费用 钱包支付
     */
    @POST("city-zuul/pay/pay/city/Wallet/V1/payFee")
    Observable<CommonResult> orderTipsPocketBatchPay(@Body PocketBatchReq data);

    /**
     * 原力城配：创建提交订单 费用 微信支付
     */
    @POST("city-zuul/pay/pay/city/wxpay/V1/wxPayCityForFee")
    Observable<BaseResp<WechatPayData>> orderTipsWxPay(@Body WxOderPayReq data);

    /**
     * 原力城配：创建提交订单 费用 支付宝支付
     */
    @POST("city-zuul/pay/pay/city/alipay/V1/aliPayForFee")
    Observable<WalletALiPayResult> orderTipsAliPay(@Body OrderAliPayReq data);

    /**
     * 原力城配：创建提交订单 费用 连连支付
     */
    @POST("city-zuul/pay/pay/city/fast/V1/fastPayForFee")
    Observable<LianLianPayOrderModel> orderTipsLianLianPay(@Body OrderLianLianPayReq data);

    /**
     * 原力城配：余额充值  连连支付 保存订单
     */
    @GET("ssd-comm/walletRecharge/save")
    Observable<ResponseBody> llPayCreatePocketRechargeData(@Query("userId") String userId, @Query("userTel") String userTel, @Query("orderMoney") String orderMoney);

    /**
     * 原力城配：余额充值  连连支付 查询结果接口
     */
    @GET("ssd-comm/lianpay/findOrderState")
    Observable<ApiModel> llPayCheckOrderStatus(@Query("orderNo") String orderNo, @Query("payType") int payType);

    /**
     * 原力城配：余额充值  连连支付  获取签名
     */
    @POST("ssd-city/lianpay/lianLianCreateBill")
    Observable<LianLianPayOrderModel> llPayCreatePayData(@Body RequestBody data);

    /**
     * 原力城配：余额充值  连连支付  获取签名
     */
    @POST("ssd-comm/lianpay/lianLianSignCreateBill")
    Observable<LianLianPayOrderModel> llPayBindBankCard(@Body RequestBody data);


    /**
     * TMT:商品购买中 支付宝支付
     */
    @GET("ylhmall/alipay/pay")
    Observable<GoodsAlipaySignature> mallGetAliPayDataBuyOrderId(@Query("userId") String userId, @Query("orderId") String orderId);

    /**
     * TMT:商品购买中 支付宝支付
     */
    @GET("ylhmall/alipay/payByShopNo")
    Observable<GoodsAlipaySignature> mallGetAliPayDataBuyShopId(@Query("userId") String userId, @Query("shopOrderNo") String shopOrderNo);

    /**
     * TMT:商品购买中 微信支付
     */
    @GET("ylhmall/wxpay/pay")
    Observable<BaseResp<WechatPayData>> mallGetWeChatPayDataBuyOrderId(@Query("orderNo") String orderNo, @Query("userId") String userId);

    /**
     * TMT:商品购买中 微信支付
     */
    @GET("ylhmall/wxpay/wxPayByshopNO")
    Observable<BaseResp<WechatPayData>> mallGetWeChatPayDataBuyShopId(@Query("shopOrderNo") String shopOrderNo, @Query("userId") String userId);

    /**
     * 支付宝获取支付签名
     */
    @GET("ylhmall/alipay/payDanse")
    Observable<GoodsAlipaySignature> mallGetAliPayDataBuOrderIdForWHB(@Query("userId") String userId, @Query("orderId") String orderId);



    /**
     * 原力城配：余额充值  连连支付 保存订单
     */
    @POST("ssd-city/user/wallet/saveLianpayOrder")
    Observable<RechargeLLPayCreateOrderModel> tcpsCreatePocketRechargeData(@Body RequestBody userId);

    /**
     * 原力城配：查询是否支付成功
     */
    @GET("ssd-city/lianpay/getOrderState")
    Observable<ApiModel> tcpsLLPayCheckOrderStatus(@Query("orderNo") String orderNo, @Query("payType") int payType);

    /**
     * 同城配送：余额充值  连连支付 - 获取 Payload 接口
     */
    @POST("city-zuul/pay/pay/city/Wallet/recharge")
    Observable<PayResult> lianlianChargePocket(@Body PayReq payReq);

    /**
     * Takes the same PocketChargeAsyReq type as orderLianLianPayResultAsy and also returns
     * CommonResult; the two differ only by path.
     */
    @POST("city-zuul/pay/pay/city/Wallet/walletRechargeResult")
    Observable<CommonResult> lianlianPocketChargeResultAsy(@Body PocketChargeAsyReq req);

    /**
     * Takes a typed BillingReq, unlike the RequestBody-based dzBatchPayTax and
     * normalGoodsBatchPayTax, and returns CommonResult. The getPayWayRate call after it sends no
     * parameters at all.
     */
    @POST("city-zuul/pay/pay/city/Wallet/walletInvoiceBatchPay")
    Observable<CommonResult> invocePocketPay(@Body BillingReq req);

    /**
     * TMT:获取支付方式的费率
     */
    @GET("ylh-api/system/code/getPayVisible")
    Observable<PayWayRateResult> getPayWayRate();

}
