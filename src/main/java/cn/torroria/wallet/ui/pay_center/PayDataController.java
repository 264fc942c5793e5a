/*
 * Builds each payment request and hands it to PayService. Some methods pass on ready request
 * objects; others assemble a JSON body from their string arguments plus the signed-in user's id.
 * Every service call is wrapped in bind before it is returned, and callers subscribe to the
 * result. The controller keeps no per-request state: its only fields are a shared Gson and the
 * JSON media type.
 */
package cn.torroria.wallet.ui.pay_center;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.GoodsAlipaySignature;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.wallet.api.PayService;
import cn.torroria.wallet.model.aliPay.OrderAliPayReq;
import cn.torroria.wallet.model.czb_pay.PayBackResult;
import cn.torroria.wallet.model.czb_pay.WxPayResult;
import cn.torroria.wallet.model.invoice.BillingReq;
import cn.torroria.wallet.model.llianPay.OrderLianLianPayReq;
import cn.torroria.wallet.model.pocket.PocketBatchReq;
import cn.torroria.wallet.model.pocket.PocketChargeAsyReq;
import cn.torroria.wallet.model.pocket.PocketPayReq;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.model.recharge.WalletWechatPayResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.wxpay.WxOderPayReq;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;

import com.google.gson.Gson;
import com.scx.base.m.BaseMImpl;
import com.scx.base.net.ApiModel;
import com.scx.base.net.util.ParametersUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pocket.CommonResult;
import com.torroria.common.model.pocket.PayReq;
import com.torroria.common.model.pocket.PayResult;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The pay center's model: payments from the wallet balance and the requests that fetch Alipay and
 * WeChat Pay data. Answers arrive on the main thread.
 */
public class PayDataController extends BaseMImpl<PayService> {

    /**
     * Content type for the bodies this class serialises itself with Gson; used by
     * orderPocketBatchPay.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** Wallet payment of type 0 (freight with an amount, type "1", or an invoice, type "2"). */
    static final String URL_WALLET_PAY_TYPE0 = "ssd-comm/wallet/payFee";

    /**
     * One Gson instance, reused for every body serialised here.
     */
    private final Gson gson = new Gson();

    public PayDataController() {
        super(PayService.class);
    }

    /**
     * A missing user or user id becomes an empty string, so the bodies below always carry a userId
     * key instead of failing here.
     */
    private static String userId() {
        ConfigModuleCommon.User user = ConfigModuleCommon.getSUser();
        return user == null || user.getUserId() == null ? "" : user.getUserId();
    }

    /** {orderId, password, userId} as a JSON body. */
    private static RequestBody orderAndPassword(String orderId, String password) {
        // Keys and values pair by position: the three names match orderId, password and userId()
        // in that order.
        return ParametersUtil.createJsonBody(new String[]{"orderId", "password", "userId"},
                orderId, password, userId());
    }

    // ---------------------------------------------------------------- wallet balance

    public Observable<ApiModel> walletPayOfType0(WalleWithDrawalModle body) {
        // This is the only wallet payment that takes a prebuilt body, and the path constant
        // travels with it.
        return bind(getAPI().walletPayOfType0(body, URL_WALLET_PAY_TYPE0));
    }

    public Observable<ApiModel> walletPayOfType1(String orderId, String password) {
        // Types 1 to 5 and the batch payments below all send the same {orderId, password, userId}
        // body and differ only in the service call.
        return bind(getAPI().walletPayOfType1(orderAndPassword(orderId, password)));
    }

    public Observable<ApiModel> walletPayOfType2(String orderId, String password) {
        return bind(getAPI().walletPayOfType2(orderAndPassword(orderId, password)));
    }

    public Observable<ApiModel> walletPayOfType3(String orderId, String password) {
        return bind(getAPI().walletPayOfType3(orderAndPassword(orderId, password)));
    }

    public Observable<ApiModel> walletPayOfType4(String orderId, String password) {
        return bind(getAPI().walletPayOfType4(orderAndPassword(orderId, password)));
    }

    public Observable<ApiModel> walletPayOfType5(String orderId, String password) {
        return bind(getAPI().walletPayOfType5(orderAndPassword(orderId, password)));
    }

    /**
     * The arguments come password first, unlike the neighbouring methods; they are put into
     * orderAndPassword's (orderId, password) order here, so callers must follow the declared
     * order.
     */
    public Observable<ApiModel> dzBatchPayFreight(String password, String orderId) {
        return bind(getAPI().dzBatchPayFreight(orderAndPassword(orderId, password)));
    }

    public Observable<ApiModel> dzBatchPayTax(String orderId, String password) {
        return bind(getAPI().dzBatchPayTax(orderAndPassword(orderId, password)));
    }

    public Observable<ApiModel> normalGoodsBatchPayTax(String orderId, String password) {
        return bind(getAPI().normalGoodsBatchPayTax(orderAndPassword(orderId, password)));
    }

    public Observable<ApiModel> ylgjMallGoodsPocketMoneyPay(String orderId, String password) {
        return bind(getAPI().ylgjMallGoodsPocketMoneyPay(orderAndPassword(orderId, password)));
    }

    /** Pays an order (freight) from the wallet; the body is the PocketPayReq as JSON. */
    public Observable<CommonResult> orderPocketBatchPay(PocketPayReq req) {
        // Unlike the two request-object calls after it, this one serialises the request into a
        // JSON RequestBody itself before sending.
        return bind(getAPI().orderPocketBatchPay(RequestBody.create(JSON, gson.toJson(req))));
    }

    /** Pays an order's extra fee (a tip) from the wallet. */
    public Observable<CommonResult> orderTipsPocketBatchPay(PocketBatchReq req) {
        return bind(getAPI().orderTipsPocketBatchPay(req));
    }

    /** Pays invoices (their tax) from the wallet. */
    public Observable<CommonResult> invocePocketPay(BillingReq req) {
        return bind(getAPI().invocePocketPay(req));
    }

    /** Pays a gas order from the wallet: {orderId, password, userId, money}. */
    public Observable<PayBackResult> addOilPocketPay(String orderId, String password, String money) {
        // Adds a fourth key, money, passed through as the caller's string unchanged.
        return bind(getAPI().addOilPocketPay(ParametersUtil.createJsonBody(
                new String[]{"orderId", "password", "userId", "money"}, orderId, password, userId(), money)));
    }

    // ---------------------------------------------------------------- bank card

    /** Freight from a bound card: the SMS code goes to the card's phone; data is the serial. */
    public Observable<LianLianPayOrderModel> orderLianLianPay(OrderLianLianPayReq req) {
        return bind(getAPI().orderLianLianPay(req));
    }

    /** A tip from a bound card, as orderLianLianPay. */
    public Observable<LianLianPayOrderModel> orderTipsLianLianPay(OrderLianLianPayReq req) {
        return bind(getAPI().orderTipsLianLianPay(req));
    }

    /** Confirms a card payment with its serial and the SMS code. */
    public Observable<CommonResult> orderLianLianPayResultAsy(PocketChargeAsyReq req) {
        // Follows orderLianLianPay or orderTipsLianLianPay; the serial is the data of their
        // LianLianPayOrderModel.
        return bind(getAPI().orderLianLianPayResultAsy(req));
    }

    /** Recharges the wallet from a bound card: the SMS code goes to the card's phone. */
    public Observable<PayResult> lianlianChargePocket(PayReq req) {
        return bind(getAPI().lianlianChargePocket(req));
    }

    /** Confirms a recharge with its serial and the SMS code. */
    public Observable<CommonResult> lianlianPocketChargeResultAsy(PocketChargeAsyReq req) {
        // Follows lianlianChargePocket, in the same two-step way as the order card payments.
        return bind(getAPI().lianlianPocketChargeResultAsy(req));
    }

    // ---------------------------------------------------------------- Alipay / WeChat Pay data

    public Observable<WalletALiPayResult> orderAliPay(OrderAliPayReq req) {
        // Order, tip and gas requests come in Alipay and WeChat pairs; the Alipay side answers
        // with a WalletALiPayResult, the WeChat side with WechatPayData wrapped in BaseResp.
        return bind(getAPI().orderAliPay(req));
    }

    public Observable<BaseResp<WechatPayData>> orderWxPay(WxOderPayReq req) {
        return bind(getAPI().orderWxPay(req));
    }

    public Observable<WalletALiPayResult> orderTipsAliPay(OrderAliPayReq req) {
        return bind(getAPI().orderTipsAliPay(req));
    }

    public Observable<BaseResp<WechatPayData>> orderTipsWxPay(WxOderPayReq req) {
        return bind(getAPI().orderTipsWxPay(req));
    }

    public Observable<WalletALiPayResult> addOilAliPay(WxOderPayReq req) {
        // The gas Alipay call takes a WxOderPayReq, the same request type as its WeChat twin.
        return bind(getAPI().addOilAliPay(req));
    }

    public Observable<BaseResp<WechatPayData>> addOilWxPay(WxOderPayReq req) {
        return bind(getAPI().addOilWxPay(req));
    }

    /** Batch payment data for WeChat: {orderId, payType, userId}. */
    public Observable<WxPayResult> payBatchWechat(String orderId, String payType) {
        // payType is passed through unchanged as a string; the user id is added from the signed-in
        // user.
        return bind(getAPI().payBatchWechat(ParametersUtil.createJsonBody(
                new String[]{"orderId", "payType", "userId"}, orderId, payType, userId())));
    }

    /** Batch payment data for Alipay: {orderId, payType, userId}. */
    public Observable<WalletALiPayResult> payBatchAliplay(String orderId, String payType) {
        return bind(getAPI().payBatchAliplay(ParametersUtil.createJsonBody(
                new String[]{"orderId", "payType", "userId"}, orderId, payType, userId())));
    }

    public Observable<WalletWechatPayResult> payInsuranceWechat(String orderId) {
        // Insurance payments pass the order id and the user id as two separate arguments rather
        // than in a JSON body.
        return bind(getAPI().payInsuranceWechat(orderId, userId()));
    }

    public Observable<WalletALiPayResult> payInsuranceAliplay(String orderId) {
        return bind(getAPI().payInsuranceAliplay(orderId, userId()));
    }

    public Observable<WalletWechatPayResult> ylgjGetWeChatPayDataForFaPiao(String orderId) {
        // Both pay ways for this order send the same {orderId, userId} body; only the service call
        // differs.
        return bind(getAPI().ylgjGetWeChatPayDataForFaPiao(ParametersUtil.createJsonBody(
                new String[]{"orderId", "userId"}, orderId, userId())));
    }

    public Observable<WalletALiPayResult> ylgjGetAliPayDataForFaPiao(String orderId) {
        return bind(getAPI().ylgjGetAliPayDataForFaPiao(ParametersUtil.createJsonBody(
                new String[]{"orderId", "userId"}, orderId, userId())));
    }

    // ---------------------------------------------------------------- mall orders

    /** Alipay order string of a mall order: by shop order number when shopOrderNo is set. */
    public Observable<GoodsAlipaySignature> mallGetAliPayData(String orderId, String shopOrderNo) {
        // A null or empty shopOrderNo falls back to the order id: ("A1", "") asks by order id
        // "A1", while ("A1", "S9") asks by shop order number "S9".
        return bind(shopOrderNo != null && shopOrderNo.length() > 0
                ? getAPI().mallGetAliPayDataBuyShopId(userId(), shopOrderNo)
                : getAPI().mallGetAliPayDataBuyOrderId(userId(), orderId));
    }

    /** WeChat Pay data of a mall order: by shop order number when shopOrderNo is set. */
    public Observable<BaseResp<WechatPayData>> mallGetWeChatPayData(String orderId, String shopOrderNo) {
        // The same choice as mallGetAliPayData, but here the number comes before the user id in
        // the service call, so the positional order differs between the two methods.
        return bind(shopOrderNo != null && shopOrderNo.length() > 0
                ? getAPI().mallGetWeChatPayDataBuyShopId(shopOrderNo, userId())
                : getAPI().mallGetWeChatPayDataBuyOrderId(orderId, userId()));
    }
}
