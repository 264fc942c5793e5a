/*
 * Declares the wallet's HTTP API as a Retrofit interface, where each method maps one endpoint to
 * an RxJava 2 Observable of a typed response model. Fixed paths live in the annotations. The @Url
 * methods take their endpoint from the caller, so one body type can be posted to whichever pay
 * service the caller resolved. Several flows need calls in a set order, each later call using data
 * from the earlier response. Password reset goes through the up1, up2 and up3 steps. Bank-card
 * binding and recharge each send a code request before the confirm request. Every pay variant
 * calls its GetCode method before its Confirm method.
 */
package cn.torroria.wallet.api;

import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.AddBankCardResult;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardResponseModel;
import cn.torroria.wallet.model.bank_card.SmsVerificationCodeInfo;
import cn.torroria.wallet.model.bank_card.UnBindingResult;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoBody;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import cn.torroria.wallet.model.card_pay.CardPaymentConfirmPayOrderBody;
import cn.torroria.wallet.model.card_pay.CardPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ComparePasswordBody;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import cn.torroria.wallet.model.card_pay.PayTiedCardToDetermineBody;
import cn.torroria.wallet.model.card_pay.PayTiedCardToDetermineResult;
import cn.torroria.wallet.model.card_pay.SmsVerificationCodeBody;
import cn.torroria.wallet.model.card_pay.SubmitBidResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayAllOrderBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayFirstPartBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayLaterBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayLeftPartBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentBankCardBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmChargeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmChargeResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmPayOrderBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmPayOrderResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeResult;
import cn.torroria.wallet.model.card_pay.UserPayPasswordStatusBody;
import cn.torroria.wallet.model.card_pay.UserPayPasswordStatusResult;
import cn.torroria.wallet.model.coupons.CouponsModel;
import cn.torroria.wallet.model.pay_password.AuthCheckBody;
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayPasswordResult;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;
import cn.torroria.wallet.model.pocket.PocketDetailBean;
import cn.torroria.wallet.model.recharge.PayVisibleResult;
import cn.torroria.wallet.model.recharge.RechargeActionResponseModel;
import cn.torroria.wallet.model.recharge.RechargeGetCodeResponseModel;
import cn.torroria.wallet.model.recharge.WalletALiPayBody;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.model.recharge.WalletWechatPayBody;
import cn.torroria.wallet.model.recharge.WalletWechatPayResult;
import cn.torroria.wallet.model.withdrawal.WXInfoBody;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WithdrawResult;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxBindModel;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.model.withdrawal.WxWithdrawResult;

import com.scx.base.net.ApiModel;
import com.torroria.common.model.rsuser.vcode.VeriCodeResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WalletService {
    // 查询钱包信息
    @GET("city-zuul/pay/pay/city/Wallet/queryWalletInfo")
    Observable<WalletInfoModel> getWalletInfo(@Query("userId") String userId);

    // 设置支付密码
    @GET("city-zuul/pay/pay/city/Wallet/setPayPassword")
    Observable<ApiModel> setPayPassword(@Query("data") String data);

    // 验证支付密码
    @POST("ssd-city/wallet/checkPassword")
    Observable<PayPasswordResult> checkPassword(@Body RequestBody name);

    // 忘记密码 获取验证码
    @POST("ssd-city/wallet/up2CheckBankCardAndTel")
    Observable<CheckVerifyCodeResetPasswordGetCodeResponseModel> getVerifyCodeForResetPassword(@Body PayResetCodeBody body);

    // 忘记密码 校验验证码并重置密码
    @POST("ssd-city/wallet/up3CheckTelCode")
    Observable<ApiModel> resetPasswordAction(@Body PayFromResetPasswordRequestBody body);

    // 忘记密码 第一次验证
    @POST("ssd-city/wallet/up1CheckUserInfo")
    Observable<ApiModel> sendAuthCheck(@Body AuthCheckBody body);

    // 发送获取发送验证码请求
    @GET("city-zuul/user/city-user/user/getVCodeByTel")
    Observable<VeriCodeResult> getVriyCode(@Query("data") String data);

    //提现DoWithdrawalAction
    @POST("city-zuul/pay/pay/city/Wallet/withdraw")
    Observable<WithdrawResult> theWalletWithdrawal(@Body RequestBody body);

    // 微信提现
    @POST("ssd-comm/wallet/withdrawWX")
    Observable<WxWithdrawResult> doWeChatWithdrawalAction(@Body WithdrawWxBody body);

    // 检查是否有微信提现信息
    @POST("ssd-city/wallet/getWXInfo")
    Observable<WXInfoResult> checkHasWeChatInfo(@Body WXInfoBody body);

    // 绑定微信
    @POST("ssd-city/wallet/bindWXInfo")
    Observable<WxBindResult> bindWXInfo(@Body WxBindModel body);


    // 绑定微信 (bindFbzWXInfo)
    @POST("ssd-city/wallet/bindFbzWXInfo")
    Observable<WxBindResult> bindYKlgjWXInfo(@Body WxBindModel body);

    // 获取钱包交易明细
    @GET("city-zuul/pay/pay/city/Wallet/queryWalletTradeInfo")
    Observable<WalletDetailsResult> getWalletDetailList(@Query("userId") String userId, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    // 卡密支付界面 接口
    // 首付部分 获取验证码
    @POST
    Observable<ThirdPartyPayFirstPartResult> thirdPartyPayFirstPartGetCode(@Body ThirdPartyPayFirstPartGetCodeBody body, @Url String url);
    // 首付部分 确认支付
    @POST
    Observable<ThirdPartyPayFirstPartConfirmResult> thirdPartyPayFirstPartConfirmCharge(@Body ThirdPartyConfirmPayFirstPartBody body, @Url String url);

    // 后付部分 获取验证码
    @POST
    Observable<ThirdPartyPayLaterResult> thirdPartyPayLaterGetCode(@Body ThirdPartyPayLaterGetCodeBody body, @Url String url);
    // 后付部分 确认支付
    @POST
    Observable<ThirdPartyPayLaterConfirmResult> thirdPartyPayLaterConfirmCharge(@Body ThirdPartyConfirmPayLaterBody body, @Url String url);

    // 剩余部分 获取验证码
    @POST
    Observable<ThirdPartyPayLeftPartResult> thirdPartyPayLeftPartGetCode(@Body ThirdPartyPayLeftPartGetCodeBody body, @Url String url);
    // 剩余部分 确认支付
    @POST
    Observable<ThirdPartyPayLeftPartConfirmResult> thirdPartyPayLeftPartConfirmCharge(@Body ThirdPartyConfirmPayLeftPartBody body, @Url String url);

    // 支付运费 获取验证码
    @POST
    Observable<ThirdPartyPaymentChargeGetCodeResult> thirdPartyPaymentChargeGetCode(@Body ThirdPartyPaymentChargeGetCodeBody body, @Url String confirmWithPassword);

    // 保险 获取验证码
    @POST
    Observable<ThirdPartyPaymentChargeGetCodeResult> inPaymentChargeGetCode(@Body InsuranceBody body, @Url String confirmWithPassword);

    // 保险 确认支付
    @POST
    Observable<ThirdPartyPaymentConfirmChargeResult> inPaymentConfirmCharge(@Body InsuranceBody body, @Url String confirmWithPassword);

    // 支付运费 确认支付
    @POST
    Observable<ThirdPartyPaymentConfirmChargeResult> thirdPartyPaymentConfirmCharge(@Body ThirdPartyPaymentConfirmChargeBody body, @Url String confirmWithPassword);

    // 卡密支付 验证密码，支付全部费用
    // 支付全部费用 获取验证码
    @POST
    Observable<ThirdPartyPayAllOrderResult> thirdPartyPayAllOrderGetCode(@Body ThirdPartyPayAllOrderGetCodeBody body, @Url String confirmWithPassword);
    // 支付全部费用 确认支付
    @POST
    Observable<ThirdPartyPayAllOrderConfirmResult> thirdPartyPayAllOrderConfirmCharge(@Body ThirdPartyConfirmPayAllOrderBody body, @Url String confirmWithPassword);

    // 卡密支付 取货前全部支付
    // 发起支付
    @POST
    Observable<ThirdPartyPaymentPayOrderGetCodeResult> cardPaymentPayOrderGetCode(@Body CardPaymentPayOrderGetCodeBody body, @Url String cardPaymengBeforeAllPayment, @Header("appType") int appType);

    // 确认支付
    @POST
    Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(@Body CardPaymentConfirmPayOrderBody body, @Url String cardPaymengBeforeAllPayment, @Header("appType") int appType);

    // 卡密支付三方支付 取货前全部支付
    // 发起支付
    @POST
    Observable<ThirdPartyPaymentPayOrderGetCodeResult> thirdPartyPaymentPayOrderGetCode(@Body ThirdPartyPaymentPayOrderGetCodeBody body, @Url String thirdPartyPaymentBeforeGoodsGet);
    // 确认支付
    @POST
    Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(@Body ThirdPartyPaymentConfirmPayOrderBody body, @Url String thirdPartyPaymentBeforeGoodsGet);

    // 查询交易详情
    @GET("city-zuul/pay/pay/city/Wallet/queryPayDetail")
    Observable<PocketDetailBean> getPocketInfo(@Query("payDetailId") String payDetailId);

    // 发送短信验证码
    @POST
    Observable<SmsVerificationCodeInfo> getSMSVerificationCode(@Body SmsVerificationCodeBody body, @Url String getSmsVerificationCode);

    // 查询是否设置支付密码
    @POST
    Observable<UserPayPasswordStatusResult> getUserPayPasswordStatus(@Body UserPayPasswordStatusBody body, @Url String getUserPayPasswordStatus);

    // 绑定银行卡
    @POST
    Observable<PayTiedCardToDetermineResult> tiedCardToDetermine(@Body PayTiedCardToDetermineBody body, @Url String payTiedCardToDetermine);

    // 获取三方支付支付运费绑定了的银行卡信息
    @POST
    Observable<BindBankCardModel> getThirdPartyPaymentBoundBankCard(@Body ThirdPartyPaymentBankCardBody body, @Url String getBoundBankCard);

    //银行卡支付
    //绑定银行卡
    // 获取所有支持的银行列表
    @POST("ssd-comm/cpcn/bankName")
    Observable<BindBankCardZhongJinModel> getAllBankListFromZhongJin(@Body RequestBody request);

    // 从中金获取已绑定掉的银行卡
    @POST("ssd-comm/cpcn/bindingBankMessage")
    Observable<BindBankCardModel> getBindBankCardFromZhongJin(@Body RequestBody request);

    // 绑卡 获取验证码
    @POST("ssd-comm/cpcn/cargo/bindingSendVerifier")
    Observable<CheckVerifyCodeBindCardGetCodeResponseModel> getVerifyCodeFormZhongJin(@Body RequestBody request);

    // 绑卡 校验验证码
    @POST("ssd-comm/cpcn/cargo/bindingCheckVerifier")
    Observable<CheckVerifyCodeBindCardResponseModel> bindBankCardOnZhongJin(@Body RequestBody request);

    // 发起充值
    @POST("ssd-comm/cpcn/recharge/authenticationCode")
    Observable<RechargeGetCodeResponseModel> getRechargeVerifyCodeFromZhongJin(@Body RequestBody request);

    // 充值 验证码验证并获取充值结果
    @POST("ssd-comm/cpcn/recharge/sendAuthenticationCode")
    Observable<RechargeActionResponseModel> rechargeActionForZhongJin(@Body RequestBody request);

    // 绑定钱包和银行卡
    @POST("city-zuul/pay/pay/city/Wallet/bindBankCardFirst")
    Observable<ValidateBankInfoResult> b1validateBankInfoCompany(@Body RequestBody bodayRe);

    // 判断 是否设置密码 以及 验证密码是否正确
    @POST("ssd-city/wallet/checkPassword")
    Observable<SubmitBidResult> getPasswordIsRight(@Body ComparePasswordBody passwordBody);

    /***************************绑卡****************************/
        // 发起绑卡，验证三要素
    @POST("ssd-city/user/wallet/addBankCarAndCheckIdentity")
    Observable<AddBankCardResult> addBankCarAndCheckIdentity(@Body ValidateBankInfoBody validateBankInfoBody);

    // 免密设置付款密码，绑定钱包并同时绑定第一张卡
    @POST("ssd-city/wallet/setPayPasswordAddFirstBankCard")
    Observable<ApiModel> setPayPasswordAddFirstBankCard(@Body RequestBody passwordBody);

    // 验证三要素
    @POST("ssd-city/wallet/b1validateBankInfo")
    Observable<ValidateBankInfoResult> verificationBankCard(@Body ValidateBankInfoBody validateBankInfoBody);

    //企业用户第一次绑定银行卡，验证用户信息
    @POST("ssd-city/wallet/up1CheckUserInfoCompany")
    Observable<ApiModel> sendCompanyAuthCheck(@Body RequestBody authCheckBody);

    //卡包
    @GET("city-zuul/pay/pay/city/Wallet/getBankList")
    Observable<BankCardModel> getBankCardList(@Query("userId") String userId);

    //货主接口-------------------------------------------------
    // 获取用户优惠券列表
    @GET("city-zuul/user/city-user/coupon/getCouponInfoByUserId")
    Observable<CouponsModel> getCouponsList(@Query("userId") String userId, @Query("type") int type);

    //取消绑定银行卡
    @GET("city-zuul/pay/pay/city/Wallet/cancelBinding")
    Observable<UnBindingResult> unBindPocketBankCard(@Query("appType") String appType, @Query("userId") String userId,
            @Query("password") String password, @Query("bankNo") String bankNo);

    /**
     * The card to remove is described only by the caller-built RequestBody, whose content type and
     * fields are set by the caller because Retrofit does no conversion on it. The result is read
     * as the plain ApiModel envelope rather than UnBindingResult, so callers only get the generic
     * fields that type carries. The other unbinding methods instead issue a GET to
     * Wallet/cancelBinding, with the card identified by query parameters.
     */
    @POST("ssd-city/user/wallet/unBindCard")
    Observable<ApiModel> unBindingBankCardForOld(@Body RequestBody data);

    /**
     * This method declares the same GET path and the same four query names in the same order as
     * unBindPocketBankCard. For equal arguments the two produce an identical request and parse
     * into the same UnBindingResult type, so callers can use either. The int-like appType is
     * passed as a String here, so the caller decides its exact text form. A null argument drops
     * that parameter from the URL instead of sending an empty value.
     */
    @GET("city-zuul/pay/pay/city/Wallet/cancelBinding")
    Observable<UnBindingResult> unBindingBankCardForZJ(@Query("appType") String appType,
                                                       @Query("userId") String userId, @Query("password") String password,
                                                       @Query("bankNo") String bankNo);

    /**
     * This call takes no arguments and sends no body, so every call issues the same request.
     * Whatever the PayVisibleResult says therefore depends only on server-side state and on
     * headers that the shared client may add.
     */
    @GET("ssd-city/system/code/getPayVisible")
    Observable<PayVisibleResult> getPayVisible();

    //司机钱包微信充值
    @POST("ssd-comm/pay/wxpay/truck/recharge")
    Observable<WalletWechatPayResult> walletWechatPay(@Body WalletWechatPayBody data);

    //司机钱包支付宝充值
    @POST("ssd-comm/pay/alipay/truck/recharge")
    Observable<WalletALiPayResult> walletAliPay(@Body WalletALiPayBody data);

    //货主钱包支付宝充值
    @POST("ssd-comm/pay/alipay/cargo/recharge")
    Observable<WalletALiPayResult> walletCarGoAliPay(@Body WalletALiPayBody data);

    //货主钱包微信充值
    @POST("ssd-comm/pay/wxpay/cargo/recharge")
    Observable<WalletWechatPayResult> walletShipperWechatPay(@Body WalletWechatPayBody data);

    /***************************绑卡****************************/

}
