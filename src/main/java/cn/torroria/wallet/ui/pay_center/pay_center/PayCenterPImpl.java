/*
 * Runs every payment the pay center offers and funnels each outcome into one place. A subclass
 * picks one of the protected pay methods for the chosen pay way. Wallet methods build a request
 * from the view's order id, amount and password and send it through PayDataController; their
 * observers hide the loading dialog and pass the outcome to payResultOfPocketMoney. Card methods
 * first ask WalletDataController whether a card is bound, then open BankCardPayActivity. Alipay
 * and WeChat Pay fetch signed pay data and hand it to TorroRiaPay; Alipay answers come back
 * through payResult, and MallPImpl reuses the same paths for mall orders. Most methods read getV()
 * without a null check, so call them only while the view is attached.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.content.Context;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.GoodsAlipaySignature;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.pay.TorroRiaPay;
import cn.torroria.pay.alipay.AliPayResultCallBack;
import cn.torroria.pay.wxpay.TorroRiaWXPayReq;
import cn.torroria.wallet.model.aliPay.OrderAliPayReq;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentBankCardBody;
import cn.torroria.wallet.model.czb_pay.PayBackResult;
import cn.torroria.wallet.model.invoice.BillingReq;
import cn.torroria.wallet.model.pocket.PocketBatchReq;
import cn.torroria.wallet.model.pocket.PocketPayReq;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.model.wxpay.WxOderPayReq;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.ui.card_pay.BankCardPayActivity;
import cn.torroria.wallet.ui.pay_center.PayDataController;

import com.lorsalix.apollo.core.Apollo;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pocket.CommonResult;
import com.torroria.common.router.wallet.AddBankCardRoute;

import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Base of the pay center presenters: the payments every variant shares. Wallet payments are taken
 * from the balance with the typed pay password; bank-card payments open the card pay screen once
 * a card is bound; Alipay and WeChat Pay fetch their pay data from the backend and hand it to the
 * pay SDK. A successful payment emits "EVENT_PAY_SUCCESS", broadcasts the pay result and closes
 * the pay center.
 */
public abstract class PayCenterPImpl<V extends PayCenterContract.V> extends BasePImpl<V>
        implements PayCenterContract.P, AliPayResultCallBack {

    /**
     * Created on first use by getWalletDataController and used only for the bound-card query.
     */
    private WalletDataController mWalletDataController;
    /**
     * Created on the first getMallPImpl call; it shares this presenter's view, controller and
     * Alipay callback.
     */
    private PayCenterContract.P mMallPImpl;

    public PayCenterPImpl(V v) {
        super(v);
        // Bound as this presenter's model; getPayDataController casts it back, so it must stay a
        // PayDataController.
        putBindMImpl(new PayDataController());
    }

    protected PayDataController getPayDataController() {
        return (PayDataController) getBindMImpl();
    }

    private WalletDataController getWalletDataController() {
        if (mWalletDataController == null) {
            mWalletDataController = new WalletDataController();
        }
        return mWalletDataController;
    }

    /**
     * Null once the view is detached; openBankCardPay relies on this to skip starting the screen.
     */
    protected Context getContext() {
        return getV() == null ? null : getV().getHostActivity();
    }

    protected PayCenterContract.PayWayModel getSelectPayWayModel() {
        return getV().getSelectPayWayModel();
    }

    private static String userId() {
        return ConfigModuleCommon.getSUser().getUserId();
    }

    /**
     * A pay way must be picked; a wallet payment also needs the six-digit pay password.
     */
    protected boolean checkCanStartPay() {
        // Without a view there is nothing to read the pay way or password from, so no toast is
        // shown either.
        if (getV() == null) {
            return false;
        }
        PayCenterContract.PayWayModel way = getSelectPayWayModel();
        if (way == null || way.getPayWay() == null) {
            showToast("请选择支付方式");
            return false;
        }
        // Only the wallet way needs the password; every other way passes with just a selected way.
        // A five-character entry such as "12345" is rejected here.
        if (way.getPayWay() == PayWay.POCKET_MONEY_PAY) {
            String password = getV().getInputPayPassword();
            if (password == null || password.length() != 6) {
                showToast("请输入6位支付密码");
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- wallet balance

    /** Freight of an order from the wallet; payType as the backend counts it ("0" wallet). */
    protected void orderPocketBatchpay(String payType) {
        PocketPayReq req = new PocketPayReq();
        // A fresh random UUID with its hyphens removed (36 characters become 32), so every attempt
        // sends a different id.
        req.setId(UUID.randomUUID().toString().replace("-", ""));
        req.setUserId(userId());
        req.setPayPwd(getV().getInputPayPassword());
        req.setFreightNum(getV().getOrderId());
        req.setDealMoney(getV().getMoneyFormatE());
        req.setPayType(payType);
        showLoadingDialog();
        getPayDataController().orderPocketBatchPay(req).subscribe(commonResultObserver());
    }

    /** A tip on an order from the wallet (fee type 1). */
    protected void orderTipsPocketBatchpay() {
        PocketBatchReq req = new PocketBatchReq();
        req.setUserId(userId());
        req.setPayPwd(getV().getInputPayPassword());
        req.setOrderNum(getV().getOrderId());
        req.setDealMoney(getV().getMoneyFormatE());
        req.setFeeType(1);
        showLoadingDialog();
        getPayDataController().orderTipsPocketBatchPay(req).subscribe(commonResultObserver());
    }

    /** Invoices from the wallet; the order id holds the freight numbers invoiced. */
    protected void billReqPocketPay() {
        BillingReq req = new BillingReq();
        req.setFbzId(userId());
        req.setFreNums(getV().getOrderId());
        req.setPasWsd(getV().getInputPayPassword());
        showLoadingDialog();
        getPayDataController().invocePocketPay(req).subscribe(commonResultObserver());
    }

    /** A gas order from the wallet. */
    protected void czbPocketPay() {
        showLoadingDialog();
        // The gas answer is a PayBackResult with its own success flag rather than a CommonResult
        // state, so it has its own observer.
        getPayDataController().addOilPocketPay(getV().getOrderId(), getV().getInputPayPassword(),
                getV().getMoneyFormatE()).subscribe(new SimpleNextObserver<PayBackResult>() {
            @Override
            public void onNext(PayBackResult result) {
                hideLoadingDialog();
                // A null answer shows the server-error toast but sends no pay-result broadcast.
                if (result != null) {
                    payResultOfPocketMoney(result.isSuccess(), result.getMessage());
                } else {
                    showToast("服务器错误，返回数据为空");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures only hide the dialog and show the error text; no broadcast goes
                // out, because only payResultOfPocketMoney broadcasts.
                super.onError(e);
                hideLoadingDialog();
                showToast("支付失败 " + e.getMessage());
            }
        });
    }

    /**
     * Shared by the three wallet calls that answer with a CommonResult; each call gets a new
     * observer.
     */
    private Observer<CommonResult> commonResultObserver() {
        return new SimpleNextObserver<CommonResult>() {
            @Override
            public void onNext(CommonResult result) {
                hideLoadingDialog();
                if (result != null) {
                    // State 0 counts as success; any other state is a failure carrying the
                    // server's message.
                    payResultOfPocketMoney(result.getState() == 0, result.getMessage());
                } else {
                    showToast("服务器错误，返回数据为空");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("支付失败 " + e.getMessage());
            }
        };
    }

    /**
     * The end of a wallet payment: on success the pay result goes out and the pay center closes;
     * otherwise the reason is shown.
     */
    protected void payResultOfPocketMoney(boolean success, String message) {
        if (success) {
            showToast("支付成功");
            paySucceeded(PayWay.POCKET_MONEY_PAY);
        } else {
            // A null or empty message falls back to the generic failure text for the toast, while
            // the broadcast still carries the raw message.
            showToast(message == null || message.length() == 0 ? "支付失败" : message);
            // Failures are broadcast with code "-1" and the pay center stays open, so the user can
            // retype the password and try again.
            TorroRiaPay.sendBroadcast(PayWay.POCKET_MONEY_PAY, payModel(), false, "-1", message);
        }
    }

    private PayModel payModel() {
        // Null when the view is detached, so a broadcast sent then carries no pay model.
        return getV() == null ? null : getV().getPayModel();
    }

    /**
     * Shared by wallet success only: emits the event, broadcasts code "0" without a message, then
     * closes the host activity if it still exists.
     */
    private void paySucceeded(PayWay payWay) {
        Apollo.emit("EVENT_PAY_SUCCESS");
        TorroRiaPay.sendSimpleBroadcast(payWay, payModel(), true, "0");
        if (getV() != null && getV().getHostActivity() != null) {
            getV().getHostActivity().finish();
        }
    }

    // ---------------------------------------------------------------- bank card

    /** Freight by bank card. */
    protected void orderLianLianPay() {
        getLianLianPayPermission(BankCardPayActivity.PAY_TYPE_FREIGHT, null);
    }

    /** A tip by bank card. */
    protected void orderTipsLianLianPay() {
        getLianLianPayPermission(BankCardPayActivity.PAY_TYPE_TIPS, null);
    }

    /** A gas order by bank card. */
    protected void czbLianLianPay() {
        getLianLianPayPermission(BankCardPayActivity.PAY_TYPE_GAS, null);
    }

    /** Invoices by bank card. */
    protected void biilReqBankPay() {
        getLianLianPayPermission(BankCardPayActivity.PAY_TYPE_INVOICE, null);
    }

    /** Recharging the wallet from a bank card. */
    protected void pocketCharge() {
        getLianLianPayPermission(BankCardPayActivity.PAY_TYPE_RECHARGE, null);
    }

    /**
     * Opens the card pay screen for this payment once a bank card is bound; without one the user
     * is sent to bind a card.
     */
    protected void getLianLianPayPermission(final int payType, Object extra) {
        // Nothing is done on false, because checkBankCardBindToTongLian has already shown the
        // prompt and opened the bind-card route.
        checkBankCardBindToTongLian(new SimpleNextObserver<Boolean>() {
            @Override
            public void onNext(Boolean bound) {
                if (bound) {
                    openBankCardPay(payType);
                }
            }
        });
    }

    /**
     * Tells observer whether the user has a bank card bound with the payment channel; when not,
     * asks the user to bind one first.
     */
    protected void checkBankCardBindToTongLian(Observer<Boolean> observer) {
        ThirdPartyPaymentBankCardBody body = new ThirdPartyPaymentBankCardBody();
        body.setUserId(userId());
        showLoadingDialog();
        // The map runs on the answer: an empty list prompts the user, routes to AddBankCardRoute
        // and emits false; otherwise it emits true. Both the map and doOnError hide the loading
        // dialog, so it closes on either path.
        getWalletDataController().getThirdPartyPaymentBoundBankCard(body)
                .map(new io.reactivex.functions.Function<List<BindBankCardModel.CpcnBankMessageBean>, Boolean>() {
                    @Override
                    public Boolean apply(List<BindBankCardModel.CpcnBankMessageBean> cards) {
                        hideLoadingDialog();
                        if (cards.isEmpty()) {
                            showToast("请先绑定银行卡");
                            SRouter.nav(new AddBankCardRoute());
                            return false;
                        }
                        return true;
                    }
                })
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoadingDialog();
                        showToast("获取银行卡失败，请检查网络");
                    }
                })
                .subscribe(observer);
    }

    /** Insurance by bank card. */
    protected void toBankCardPayPage() {
        // Insurance opens the card pay screen directly, without the bound-card check the other
        // card payments go through.
        openBankCardPay(BankCardPayActivity.PAY_TYPE_INSURANCE);
    }

    private void openBankCardPay(int payType) {
        if (getContext() == null) {
            return;
        }
        BankCardPayActivity.start(getContext(), getV().getMoneyFormatE(), getV().getOrderId(), payType, 0);
    }

    // ---------------------------------------------------------------- Alipay / WeChat Pay

    protected void orderAlipay() {
        // Alipay answers arrive as a WalletALiPayResult whose state is a string; payWithAli
        // handles all three Alipay variants.
        payWithAli(getPayDataController().orderAliPay(aliReq()));
    }

    protected void orderTipsAlipay() {
        payWithAli(getPayDataController().orderTipsAliPay(aliReq()));
    }

    protected void czbAliPay() {
        payWithAli(getPayDataController().addOilAliPay(wxReq()));
    }

    /**
     * The three WeChat variants differ only in the endpoint; payWithWx handles the answer.
     */
    protected void orderWXpay() {
        payWithWx(getPayDataController().orderWxPay(wxReq()));
    }

    protected void orderTipsWXpay() {
        payWithWx(getPayDataController().orderTipsWxPay(wxReq()));
    }

    protected void czbWxPay() {
        payWithWx(getPayDataController().addOilWxPay(wxReq()));
    }

    /**
     * Built fresh for each call from the view's current order id and amount, plus the logged-in
     * user.
     */
    private OrderAliPayReq aliReq() {
        OrderAliPayReq req = new OrderAliPayReq();
        req.setUserId(userId());
        req.setOrderId(getV().getOrderId());
        req.setMoney(getV().getMoneyFormatE());
        return req;
    }

    private WxOderPayReq wxReq() {
        WxOderPayReq req = new WxOderPayReq();
        req.setUserId(userId());
        req.setOrderId(getV().getOrderId());
        req.setMoney(getV().getMoneyFormatE());
        return req;
    }

    /** Hands the order string of a successful answer to Alipay; this presenter gets the result. */
    private void payWithAli(Observable<WalletALiPayResult> call) {
        showLoadingDialog();
        call.subscribe(new SimpleNextObserver<WalletALiPayResult>() {
            @Override
            public void onNext(WalletALiPayResult result) {
                hideLoadingDialog();
                // The state is compared as the string "0", which also tolerates a null state. The
                // data is the order string handed to the SDK, with this presenter as the callback
                // that receives payResult.
                if (result != null && "0".equals(result.getState())) {
                    TorroRiaPay.payAliPay(getV().getHostActivity(), result.getData(), getV().getPayModel(),
                            PayCenterPImpl.this);
                } else {
                    showToast(result == null ? "服务器错误，返回数据为空" : result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("获取数据失败 " + e.getMessage());
            }
        });
    }

    /** Hands the pay data of a successful answer to WeChat; its result comes back as a broadcast. */
    private void payWithWx(Observable<BaseResp<WechatPayData>> call) {
        showLoadingDialog();
        call.subscribe(new SimpleNextObserver<BaseResp<WechatPayData>>() {
            @Override
            public void onNext(BaseResp<WechatPayData> result) {
                hideLoadingDialog();
                // Both state 0 and non-null pay data are needed; anything else shows the answer's
                // message or the server-error text.
                if (result != null && result.getState() == 0 && result.getData() != null) {
                    WechatPayData data = result.getData();
                    TorroRiaWXPayReq req = new TorroRiaWXPayReq();
                    // The app id comes from the app's pay config rather than the answer, and
                    // packageValue is fixed; the other fields are copied from the backend's data.
                    req.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
                    req.payModel = getV().getPayModel();
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = data.getTimestamp();
                    req.sign = data.getSign();
                    // The pay center is not closed here, because the WeChat result arrives later
                    // as a broadcast.
                    TorroRiaPay.payWx(req);
                } else {
                    showToast(result == null ? "服务器错误，返回数据为空" : result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("获取数据失败 " + e.getMessage());
            }
        });
    }

    /** Alipay's answer (TorroRiaPay has already broadcast it). */
    @Override
    public void payResult(boolean isSuccess, String resultStatusCode) {
        // On success the event is emitted and the host closed, but no broadcast is sent from here;
        // a failure only shows a toast and leaves the pay center open.
        if (isSuccess) {
            Apollo.emit("EVENT_PAY_SUCCESS");
            if (getV() != null && getV().getHostActivity() != null) {
                getV().getHostActivity().finish();
            }
        } else {
            showToast("支付未完成");
        }
    }

    // ---------------------------------------------------------------- mall

    /** The presenter paying mall orders (Alipay and WeChat Pay), made on first use. */
    protected PayCenterContract.P getMallPImpl() {
        // One instance is reused for every later mall payment.
        if (mMallPImpl == null) {
            mMallPImpl = new MallPImpl();
        }
        return mMallPImpl;
    }

    /**
     * Pays a mall order: by shop order number for "MALL_SHOP_ID", by order id otherwise.
     */
    private class MallPImpl implements PayCenterContract.P {

        /**
         * The shop id is sent only when the view's pay type string is "MALL_SHOP_ID"; otherwise
         * null is sent alongside the order id.
         */
        private String shopOrderNo() {
            return "MALL_SHOP_ID".equals(getV().getPayTypeStr()) ? getV().getPayModel().getShopId() : null;
        }

        @Override
        public void startPay() {
            // Pay ways other than Alipay and WeChat Pay are ignored without a message.
            if (getV() == null || getSelectPayWayModel() == null) {
                return;
            }
            if (getSelectPayWayModel().getPayWay() == PayWay.ALI_PAY) {
                getAliPayData();
            } else if (getSelectPayWayModel().getPayWay() == PayWay.WECHAT_PAY) {
                getWeChatPayData();
            }
        }

        @Override
        public void getWeChatPayData() {
            // Mall WeChat answers have the same BaseResp shape, so payWithWx is reused unchanged.
            payWithWx(getPayDataController().mallGetWeChatPayData(getV().getOrderId(), shopOrderNo()));
        }

        @Override
        public void getAliPayData() {
            // The mall Alipay answer is a GoodsAlipaySignature with an int state, so it needs its
            // own observer instead of payWithAli.
            showLoadingDialog();
            getPayDataController().mallGetAliPayData(getV().getOrderId(), shopOrderNo())
                    .subscribe(new SimpleNextObserver<GoodsAlipaySignature>() {
                        @Override
                        public void onNext(GoodsAlipaySignature result) {
                            hideLoadingDialog();
                            if (result != null && result.getState() == 0) {
                                TorroRiaPay.payAliPay(getV().getHostActivity(), result.getData(),
                                        getV().getPayModel(), PayCenterPImpl.this);
                            } else {
                                showToast(result == null ? "服务器错误，返回数据为空" : result.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingDialog();
                            showToast("获取数据失败 " + e.getMessage());
                        }
                    });
        }

        @Override
        public void destroy() {
        }
    }
}
