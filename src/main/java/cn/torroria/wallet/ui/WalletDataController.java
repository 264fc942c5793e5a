/*
 * Wraps WalletService: each public method builds the request, calls getAPI() for the service and
 * passes the Observable through bind before returning it or subscribing the caller's Observer.
 * Requests take one of five forms: plain arguments; a model passed as is; a JSON RequestBody from
 * ParametersUtil.createJsonBody or Gson; a JSON string encrypted with EncrypUtil under
 * ENCRYPTION_KEY; or a body plus one of the URL constants. userId() is read afresh on each call,
 * so a request carries whoever is signed in at that moment. Besides the shared Gson and media
 * type, the class keeps no state.
 */
package cn.torroria.wallet.ui;

import cn.torroria.wallet.api.WalletService;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindBankCardRequestModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardResponseModel;
import cn.torroria.wallet.model.bank_card.SmsVerificationCodeInfo;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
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
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayPasswordResult;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;
import cn.torroria.wallet.model.pocket.PocketDetailBean;
import cn.torroria.wallet.model.withdrawal.WXInfoBody;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WithdrawResult;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxWithdrawResult;

import com.google.gson.Gson;
import com.scx.base.m.BaseMImpl;
import com.scx.base.net.ApiModel;
import com.scx.base.net.util.ParametersUtil;
import com.torroria.common.Sigin.EncrypUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.rsuser.vcode.VeriCodeReq;
import com.torroria.common.model.rsuser.vcode.VeriCodeResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The wallet's model: every wallet request (balance, records, coupons, pay password, bank cards,
 * withdrawals and bank-card payments) goes through here. Answers arrive on the main thread; the
 * signed-in user's id is added where the backend needs it.
 */
public class WalletDataController extends BaseMImpl<WalletService> {

    /** Key of the encrypted "data" query parameter, shared with the login and SMS-code requests. */
    private static final String ENCRYPTION_KEY = "ENCRYPTION_KEY_PLACEHOLDER";
    /**
     * Every body built by json() carries this type, so the backend reads it as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** Endpoints the service takes as @Url. */
    static final String URL_BOUND_BANK_CARDS = "ssd-comm/cpcn/bindingBankMessage";
    static final String URL_PAY_PASSWORD_STATUS = "ssd-city/wallet/getPayPasswordStatus";
    static final String URL_BIND_CARD_GET_CODE = "ssd-comm/cpcn/bindCard/getCode";
    static final String URL_BIND_CARD_CONFIRM = "ssd-comm/cpcn/bindCard/confirm";
    /**
     * The URLs come in pairs: getCode has the SMS code sent, and confirm finishes the step with
     * that code. A screen therefore calls a pair's getCode method before its confirm method.
     */
    static final String URL_CARD_PAY_GET_CODE = "ssd-comm/cpcn/cardPay/getCode";
    static final String URL_CARD_PAY_CONFIRM = "ssd-comm/cpcn/cardPay/confirm";
    static final String URL_PAY_ORDER_GET_CODE = "ssd-comm/cpcn/payOrder/getCode";
    static final String URL_PAY_ORDER_CONFIRM = "ssd-comm/cpcn/payOrder/confirm";
    static final String URL_CHARGE_GET_CODE = "ssd-comm/cpcn/recharge/getCode";
    static final String URL_CHARGE_CONFIRM = "ssd-comm/cpcn/recharge/confirm";
    static final String URL_INSURANCE_GET_CODE = "ssd-comm/cpcn/insurance/getCode";
    static final String URL_INSURANCE_CONFIRM = "ssd-comm/cpcn/insurance/confirm";
    static final String URL_FIRST_PART_GET_CODE = "ssd-comm/cpcn/payFirstPart/getCode";
    static final String URL_FIRST_PART_CONFIRM = "ssd-comm/cpcn/payFirstPart/confirm";
    static final String URL_LATER_GET_CODE = "ssd-comm/cpcn/payLater/getCode";
    static final String URL_LATER_CONFIRM = "ssd-comm/cpcn/payLater/confirm";
    static final String URL_LEFT_PART_GET_CODE = "ssd-comm/cpcn/payLeftPart/getCode";
    static final String URL_LEFT_PART_CONFIRM = "ssd-comm/cpcn/payLeftPart/confirm";
    static final String URL_ALL_ORDER_GET_CODE = "ssd-comm/cpcn/payAllOrder/getCode";
    static final String URL_ALL_ORDER_CONFIRM = "ssd-comm/cpcn/payAllOrder/confirm";

    /**
     * Shared by json(), setPayPassword and getVriyCode, so every hand-built body is serialized the
     * same way.
     */
    private final Gson gson = new Gson();

    public WalletDataController() {
        // Passes WalletService.class to BaseMImpl, so getAPI() below gives that service type.
        super(WalletService.class);
    }

    /** The signed-in user's id, or "" when nobody is signed in. */
    static String userId() {
        ConfigModuleCommon.User user = ConfigModuleCommon.getSUser();
        // A missing user and a user without an id both give "", so callers always get a string.
        // Before sign-in the request carries that rather than failing here with a
        // NullPointerException.
        return user == null || user.getUserId() == null ? "" : user.getUserId();
    }

    private RequestBody json(Object body) {
        // Null fields are left out by Gson's default behaviour, so an unset field never reaches
        // the backend as an explicit null.
        return RequestBody.create(JSON, gson.toJson(body));
    }

    // ---------------------------------------------------------------- balance, records, coupons

    public Observable<WalletInfoModel> getWalletInfo() {
        // The user id is read when this method runs, not when the Observable is later subscribed.
        return bind(getAPI().getWalletInfo(userId()));
    }

    /** One page of trade records, delivered to observer. */
    public void getWalletDetailList(int page, int pageSize, Observer<WalletDetailsResult> observer) {
        // page and pageSize go as strings; page 2 with pageSize 20 sends "2" and "20". This
        // subscribes at once and returns nothing, so the caller can cancel only through the
        // Disposable its Observer receives in onSubscribe.
        bind(getAPI().getWalletDetailList(userId(), String.valueOf(page), String.valueOf(pageSize)))
                .subscribe(observer);
    }

    /** The details of one trade record. */
    public Observable<PocketDetailBean> getPocketInfo(String payDetailId) {
        return bind(getAPI().getPocketInfo(payDetailId));
    }

    /** The user's coupons of a type (1 valid, 2 invalid); an answer without a list gives []. */
    public Observable<List<CouponsModel.CouponsData>> getCouponsList(int type) {
        // The map runs before bind and swaps a null list for a new empty ArrayList; in RxJava 2 a
        // map that returned null would end the stream with an error. A non-null list passes on as
        // the same object.
        return bind(getAPI().getCouponsList(userId(), type)
                .map(model -> model.getData() == null
                        ? new ArrayList<CouponsModel.CouponsData>() : model.getData()));
    }

    // ---------------------------------------------------------------- pay password

    /** Sets the wallet pay password; the request is {userId, password} encrypted as "data". */
    public Observable<ApiModel> setPayPassword(String password) {
        // Gson names the JSON keys after PasswordData's fields, so renaming those fields changes
        // what the backend receives. The whole JSON is encrypted and sent as one string.
        String data = EncrypUtil.Encrypt(gson.toJson(new PasswordData(userId(), password)), ENCRYPTION_KEY);
        return bind(getAPI().setPayPassword(data));
    }

    /** Checks the pay password; type says what it is checked for. */
    public void checkPassword(String password, String type, Observer<PayPasswordResult> observer) {
        // Keys and values are given in the same order, so the key array and the value list must
        // stay the same length and in step.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId", "password", "type"},
                userId(), password, type);
        bind(getAPI().checkPassword(body)).subscribe(observer);
    }

    /** Whether the pay password is right; state 1 means wrong. */
    public Observable<SubmitBidResult> getPasswordIsRight(ComparePasswordBody body) {
        // The body goes to the service as it is; nothing from the signed-in user is added here.
        return bind(getAPI().getPasswordIsRight(body));
    }

    public Observable<UserPayPasswordStatusResult> getUserPayPasswordStatus(UserPayPasswordStatusBody body) {
        // Same shape as every @Url method below: the body and the endpoint path go to the service
        // together.
        return bind(getAPI().getUserPayPasswordStatus(body, URL_PAY_PASSWORD_STATUS));
    }

    /** Forgotten password, step one: sends an SMS code to the phone of one of the user's cards. */
    public Observable<CheckVerifyCodeResetPasswordGetCodeResponseModel> getVerifyCodeForResetPassword(
            PayResetCodeBody body) {
        // Step two, resetPasswordAction, needs the code this request makes the backend send, so it
        // must come first.
        return bind(getAPI().getVerifyCodeForResetPassword(body));
    }

    /** Forgotten password, step two: checks the SMS code and sets the new password. */
    public Observable<ApiModel> resetPasswordAction(PayFromResetPasswordRequestBody body) {
        return bind(getAPI().resetPasswordAction(body));
    }

    /** Sends an SMS code to tel; the request is {tel, userType, source} encrypted as "data". */
    public Observable<VeriCodeResult> getVriyCode(String tel) {
        VeriCodeReq req = new VeriCodeReq();
        req.setTel(tel);
        // As the login and phone screens ask: role 0 is user type "0", any other role "1".
        ConfigModuleCommon.User user = ConfigModuleCommon.getSUser();
        req.setUserType(user != null && user.getRoleType() == 0 ? "0" : "1");
        req.setSource("2");
        // Encrypted under the same key as setPayPassword, so the whole request travels as a single
        // encrypted string.
        return bind(getAPI().getVriyCode(EncrypUtil.Encrypt(gson.toJson(req), ENCRYPTION_KEY)));
    }

    // ---------------------------------------------------------------- bank cards

    /** The wallet's card pack; an answer without a list gives []. */
    public Observable<List<BankCardModel.DataBean>> getBankCardList() {
        // Same null guard as getCouponsList, so subscribers always get a list.
        return bind(getAPI().getBankCardList(userId())
                .map(model -> model.getData() == null
                        ? new ArrayList<BankCardModel.DataBean>() : model.getData()));
    }

    /**
     * The cards bound with the payment channel, in a list the caller may change; an answer
     * without cards gives [].
     */
    public Observable<List<BindBankCardModel.CpcnBankMessageBean>> getThirdPartyPaymentBoundBankCard(
            ThirdPartyPaymentBankCardBody body) {
        // A non-null list is copied into a new ArrayList, so a caller changing it leaves the
        // parsed model untouched; a null list gives a new empty one.
        return bind(getAPI().getThirdPartyPaymentBoundBankCard(body, URL_BOUND_BANK_CARDS)
                .map(model -> model.getCpcnBankMessage() == null
                        ? new ArrayList<BindBankCardModel.CpcnBankMessageBean>()
                        : new ArrayList<>(model.getCpcnBankMessage())));
    }

    /** Binds a card to the wallet after checking holder, number, phone and SMS code. */
    public Observable<ValidateBankInfoResult> verificationBankCard(ValidateBankInfoBody body) {
        return bind(getAPI().verificationBankCard(body));
    }

    /** Unbinds the card whose account number is body's bankNo, with the pay password. */
    public Observable<UnBindingResult> unBindPocketBankCard(UnBindingBody body) {
        // The service takes the four values separately, so the UnBindingBody itself is never sent.
        // Only appType, userId, password and bankNo reach it, in that order.
        return bind(getAPI().unBindPocketBankCard(body.getAppType(), body.getUserId(),
                body.getPassword(), body.getBankNo()));
    }

    /** Unbinds the card with the given id, with the pay password. */
    public Observable<ApiModel> unBindingBankCardForOld(String password, String bankCardId) {
        // The keys and values are listed in the same order, as in checkPassword.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId", "password", "bankCardId"},
                userId(), password, bankCardId);
        return bind(getAPI().unBindingBankCardForOld(body));
    }

    /** Asks the payment channel to send the SMS code that binds a card. */
    public void getVerifyCodeFormZhongJin(CheckVerifyCodeBindBankCardRequestModel request,
                                          Observer<CheckVerifyCodeBindCardGetCodeResponseModel> observer) {
        // Goes through json(), so the request's null fields are dropped. Like getWalletDetailList,
        // it subscribes at once.
        bind(getAPI().getVerifyCodeFormZhongJin(json(request))).subscribe(observer);
    }

    /** Checks the SMS code against the binding serial the send answer gave. */
    public Observable<CheckVerifyCodeBindCardResponseModel> bindBankCardOnZhongJin(String code, String txSNBinding) {
        // Must follow getVerifyCodeFormZhongJin, since the code and serial exist only after it.
        // userId() is read again here, so both steps must run under the same signed-in user.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId", "verifyCode", "txSNBinding"},
                userId(), code, txSNBinding);
        return bind(getAPI().bindBankCardOnZhongJin(body));
    }

    public Observable<SmsVerificationCodeInfo> getSMSVerificationCode(SmsVerificationCodeBody body) {
        // Another send-then-confirm pair for binding a card: this has the code sent, and
        // tiedCardToDetermine confirms it at URL_BIND_CARD_CONFIRM.
        return bind(getAPI().getSMSVerificationCode(body, URL_BIND_CARD_GET_CODE));
    }

    public Observable<PayTiedCardToDetermineResult> tiedCardToDetermine(PayTiedCardToDetermineBody body) {
        return bind(getAPI().tiedCardToDetermine(body, URL_BIND_CARD_CONFIRM));
    }

    // ---------------------------------------------------------------- withdrawals

    public Observable<WithdrawResult> theWalletWithdrawal(WalleWithDrawalModle body) {
        // A withdrawal sets bankCardId and passWord, a payment sets orderId, type and password,
        // and json() drops whichever fields stay null.
        return bind(getAPI().theWalletWithdrawal(json(body)));
    }

    public Observable<WXInfoResult> checkHasWeChatInfo(WXInfoBody body) {
        // The body is passed as is. The answer's bindWXType tells whether its data can be used.
        return bind(getAPI().checkHasWeChatInfo(body));
    }

    public Observable<WxWithdrawResult> doWeChatWithdrawalAction(WithdrawWxBody body) {
        // The openId in the body is the one the money is sent to.
        return bind(getAPI().doWeChatWithdrawalAction(body));
    }

    // ---------------------------------------------------------------- bank-card payments

    /** Card pay screen: asks for the SMS code of an order paid from a bound card. */
    public Observable<ThirdPartyPaymentPayOrderGetCodeResult> cardPaymentPayOrderGetCode(
            CardPaymentPayOrderGetCodeBody body, int appType) {
        // appType goes to the service as its own argument, next to the body and the URL.
        return bind(getAPI().cardPaymentPayOrderGetCode(body, URL_CARD_PAY_GET_CODE, appType));
    }

    /** Card pay screen: pays with the serial and the typed SMS code. */
    public Observable<ThirdPartyPaymentConfirmPayOrderResult> cardPaymentConfirmPayOrder(
            CardPaymentConfirmPayOrderBody body, int appType) {
        // Reuses the service's thirdPartyPaymentConfirmPayOrder call, so card pay and the payOrder
        // confirm below share one service method. Only the body type, the URL and the appType
        // argument differ.
        return bind(getAPI().thirdPartyPaymentConfirmPayOrder(body, URL_CARD_PAY_CONFIRM, appType));
    }

    public Observable<ThirdPartyPaymentPayOrderGetCodeResult> thirdPartyPaymentPayOrderGetCode(
            ThirdPartyPaymentPayOrderGetCodeBody body) {
        return bind(getAPI().thirdPartyPaymentPayOrderGetCode(body, URL_PAY_ORDER_GET_CODE));
    }

    public Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(
            ThirdPartyPaymentConfirmPayOrderBody body) {
        return bind(getAPI().thirdPartyPaymentConfirmPayOrder(body, URL_PAY_ORDER_CONFIRM));
    }

    public Observable<ThirdPartyPaymentChargeGetCodeResult> thirdPartyPaymentChargeGetCode(
            ThirdPartyPaymentChargeGetCodeBody body) {
        // Recharge pair: this asks for the code, and thirdPartyPaymentConfirmCharge finishes the
        // top-up with it.
        return bind(getAPI().thirdPartyPaymentChargeGetCode(body, URL_CHARGE_GET_CODE));
    }

    public Observable<ThirdPartyPaymentConfirmChargeResult> thirdPartyPaymentConfirmCharge(
            ThirdPartyPaymentConfirmChargeBody body) {
        return bind(getAPI().thirdPartyPaymentConfirmCharge(body, URL_CHARGE_CONFIRM));
    }

    public Observable<ThirdPartyPaymentChargeGetCodeResult> inPaymentChargeGetCode(InsuranceBody body) {
        // The insurance pair takes the same InsuranceBody type for asking the code and for
        // confirming, and answers with the charge result types.
        return bind(getAPI().inPaymentChargeGetCode(body, URL_INSURANCE_GET_CODE));
    }

    public Observable<ThirdPartyPaymentConfirmChargeResult> inPaymentConfirmCharge(InsuranceBody body) {
        return bind(getAPI().inPaymentConfirmCharge(body, URL_INSURANCE_CONFIRM));
    }

    /**
     * Four more pairs follow the same getCode-then-confirm shape: first part, later, left part and
     * whole order. They differ only in body type, result type and URL.
     */
    public Observable<ThirdPartyPayFirstPartResult> thirdPartyPayFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody body) {
        return bind(getAPI().thirdPartyPayFirstPartGetCode(body, URL_FIRST_PART_GET_CODE));
    }

    public Observable<ThirdPartyPayFirstPartConfirmResult> thirdPartyPayFirstPartConfirmCharge(
            ThirdPartyConfirmPayFirstPartBody body) {
        return bind(getAPI().thirdPartyPayFirstPartConfirmCharge(body, URL_FIRST_PART_CONFIRM));
    }

    public Observable<ThirdPartyPayLaterResult> thirdPartyPayLaterGetCode(ThirdPartyPayLaterGetCodeBody body) {
        return bind(getAPI().thirdPartyPayLaterGetCode(body, URL_LATER_GET_CODE));
    }

    public Observable<ThirdPartyPayLaterConfirmResult> thirdPartyPayLaterConfirmCharge(ThirdPartyConfirmPayLaterBody body) {
        return bind(getAPI().thirdPartyPayLaterConfirmCharge(body, URL_LATER_CONFIRM));
    }

    public Observable<ThirdPartyPayLeftPartResult> thirdPartyPayLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody body) {
        return bind(getAPI().thirdPartyPayLeftPartGetCode(body, URL_LEFT_PART_GET_CODE));
    }

    public Observable<ThirdPartyPayLeftPartConfirmResult> thirdPartyPayLeftPartConfirmCharge(
            ThirdPartyConfirmPayLeftPartBody body) {
        return bind(getAPI().thirdPartyPayLeftPartConfirmCharge(body, URL_LEFT_PART_CONFIRM));
    }

    public Observable<ThirdPartyPayAllOrderResult> thirdPartyPayAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody body) {
        return bind(getAPI().thirdPartyPayAllOrderGetCode(body, URL_ALL_ORDER_GET_CODE));
    }

    public Observable<ThirdPartyPayAllOrderConfirmResult> thirdPartyPayAllOrderConfirmCharge(
            ThirdPartyConfirmPayAllOrderBody body) {
        return bind(getAPI().thirdPartyPayAllOrderConfirmCharge(body, URL_ALL_ORDER_CONFIRM));
    }

    /** The encrypted content of setPayPassword's "data". */
    private static class PasswordData {
        /**
         * Gson reads these final fields by reflection, so no getters are needed, and the field
         * names become the JSON keys.
         */
        private final String userId;
        private final String password;

        PasswordData(String userId, String password) {
            this.userId = userId;
            this.password = password;
        }
    }
}
