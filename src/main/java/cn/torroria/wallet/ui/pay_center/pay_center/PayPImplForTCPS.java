/*
 * Sends a payment request for the current order to a handler, chosen by pay origin, then pay type
 * string, then selected pay way. Most handlers are inherited from PayCenterPImpl; mall orders go
 * to getMallPImpl(). Nothing is dispatched unless checkCanStartPay() passes first. The two batch
 * methods split the order id and ask getPayDataController() for signed payment data. On success
 * they hand that data to TorroRiaPay's WeChat or Alipay entry; failures become toasts, and the
 * loading dialog is hidden on every outcome.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.pay.TorroRiaPay;
import cn.torroria.pay.wxpay.TorroRiaWXPayReq;
import cn.torroria.wallet.model.czb_pay.WxPayResult;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.config.ConfigModuleCommon;

public class PayPImplForTCPS<V extends PayCenterContract.V> extends PayCenterPImpl<V> implements PayCenterContract.P {
    public PayPImplForTCPS(V v) {
        super(v);
    }

    @Override
    public void startPay() {
        if (!checkCanStartPay()) {
            return;
        }
        switch (getV().getPayFrom()) {
            case APP:
                switch (getV().getPayTypeStr()) {
                    case "PAY_YUN_FEI":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case ALI_PAY:
                                orderAlipay();
                                break;
                            case BANK_CARD_PAY:
                                orderLianLianPay();
                                break;
                            case POCKET_MONEY_PAY:
                                orderPocketBatchpay("0");
                                break;
                            case OFFLINE_PAY:
                                break;
                            case WECHAT_PAY:
                                orderWXpay();
                                break;
                        }
                        break;
                    case "YLGJ_PAY_SHUI_JIN":
                        break;
                    case "TCPS_PAY_TIPS":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case ALI_PAY:
                                orderTipsAlipay();
                                break;
                            case BANK_CARD_PAY:
                                orderTipsLianLianPay();
                                break;
                            case POCKET_MONEY_PAY:
                                orderTipsPocketBatchpay();
                                break;
                            case OFFLINE_PAY:
                                break;
                            case WECHAT_PAY:
                                orderTipsWXpay();
                                break;
                        }
                        break;
                    case "SAME_CITY_MORE_PAY":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case ALI_PAY:
                                payBatchAliplay();
                                break;
                            case BANK_CARD_PAY:
                                break;
                            case POCKET_MONEY_PAY:
                                break;
                            case OFFLINE_PAY:
                                break;
                            case WECHAT_PAY:
                                payBatchWechat();
                                break;
                        }
                        break;
                    case "YLGJ_INVOCE_PAY_RESULT":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case ALI_PAY:
                                break;
                            case BANK_CARD_PAY:
                                biilReqBankPay();
                                break;
                            case POCKET_MONEY_PAY:
                                billReqPocketPay();
                                break;
                            case OFFLINE_PAY:
                                break;
                            case WECHAT_PAY:
                                break;
                        }
                        break;
                    case "WALLET_PAY_RECHARGE":
                        // Wallet recharge accepts only the bank card way. Any other pay way throws
                        // IllegalArgumentException, whose message says other recharge methods are
                        // not supported yet.
                        switch (getSelectPayWayModel().getPayWay()) {
                            case BANK_CARD_PAY:
                                pocketCharge();
                                break;
                            default:
                                throw new IllegalArgumentException("暂时不支持其它的充值方式，如果需要，请在这里实现！");
                        }
                        break;
                    case "WALLET_PAY_CZB":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case ALI_PAY:
                                czbAliPay();
                                break;
                            case BANK_CARD_PAY:
                                czbLianLianPay();
                                break;
                            case POCKET_MONEY_PAY:
                                czbPocketPay();
                                break;
                            case OFFLINE_PAY:
                                break;
                            case WECHAT_PAY:
                                czbWxPay();
                                break;
                        }
                        break;
                }
                break;
            case MALL:
                switch (getV().getPayTypeStr()) {
                    case "MALL_ORDER_ID":
                    case "OIL_CARD":
                    case "MALL_SHOP_ID":
                        // Mall orders, oil cards and mall shops hand both Alipay and WeChat to the
                        // mall presenter's own startPay. Any other pay way throws
                        // IllegalArgumentException.
                        switch (getSelectPayWayModel().getPayWay()) {
                            case ALI_PAY:
                            case WECHAT_PAY:
                                getMallPImpl().startPay();
                                break;
                            default:
                                throw new IllegalArgumentException("暂时不支持其它的充值方式，如果需要，请在这里实现！");
                        }
                        break;
                }
                break;
        }
    }
    /**
     * Expects an order id shaped type-id. For "2-8801", payType is "2" and orderid is "8801".
     * Parts after a second "-" are ignored, and an id with no "-" makes split[1] throw
     * ArrayIndexOutOfBoundsException before any request is sent.
     */
    public void payBatchWechat() {
        String[] split = getV().getPayModel().getOrderId().split("-");
        String payType = split[0];
        String orderid = split[1];

        // The controller takes the order id first and the type second, the reverse of their order
        // in the split id.
        getPayDataController().payBatchWechat(orderid,payType).subscribe(new SimpleNextObserver<WxPayResult>() {

            @Override
            public void onNext(WxPayResult result) {
                hideLoadingDialog();
                if (result != null) {
                    // Here the state is an int and 0 means success. The fields of result.getData()
                    // are copied into the request as they are, except the timestamp, which is
                    // turned into a string by concatenation.
                    if (result.getState() == 0) {
                        TorroRiaWXPayReq req = new TorroRiaWXPayReq();
                        req.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
                        req.payModel = getV().getPayModel();
                        req.partnerId = result.getData().getPartnerid();
                        req.prepayId = result.getData().getPrepayid();
                        // Fixed package value that the WeChat app payment request uses, not a
                        // value taken from the server.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = result.getData().getNoncestr();
                        req.timeStamp = result.getData().getTimestamp() + "";
                        req.sign = result.getData().getSign();
                        TorroRiaPay.payWx(req);
                    } else {
                        showToast(result.getMessage());
                    }
                } else {
                    showToast("服务器错误，返回数据为空");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base observer's error handling first, then shows the exception message
                // after the prefix 获取数据失败 (failed to get data).
                super.onError(e);
                hideLoadingDialog();
                showToast("获取数据失败 " + e.getMessage());
            }
        });
    }
    public void payBatchAliplay() {
        // Same type-id split rule as payBatchWechat, with the same exception when the id has no
        // "-".
        String[] split = getV().getPayModel().getOrderId().split("-");
        String payType = split[0];
        String orderid = split[1];
        getPayDataController().payBatchAliplay(orderid,payType).subscribe(new SimpleNextObserver<WalletALiPayResult>() {
            @Override
            public void onNext(WalletALiPayResult result) {
                hideLoadingDialog();
                if (result != null) {
                    // Success is the string "0". The order string in result.getData() goes to
                    // TorroRiaPay.payAliPay, with this presenter as the callback.
                    if ("0".equals(result.getState())) {
                        TorroRiaPay.payAliPay(getV().getHostActivity(), result.getData(), getV().getPayModel(), PayPImplForTCPS.this);
                    } else {
                        showToast(result.getMessage());
                    }
                } else {
                    showToast("服务器错误，返回数据为空");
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
    public void getWeChatPayData() {
        showLoadingDialog();
        switch (getV().getPayFrom()) {
            case MALL:
                break;
            default:
                throw new IllegalArgumentException("暂时不支持其它的充值方式，如果需要，请在这里实现！");
        }
    }

    @Override
    public void getAliPayData() {
        showLoadingDialog();
        switch (getV().getPayFrom()) {
            case MALL:
                break;
            default:
                throw new IllegalArgumentException("暂时不支持其它的充值方式，如果需要，请在这里实现！");
        }
    }
}
