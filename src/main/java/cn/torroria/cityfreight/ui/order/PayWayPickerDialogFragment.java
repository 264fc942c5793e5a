/*
 * Lets the user pay an order by Alipay, WeChat or wallet balance inside a full-screen dialog.
 * afterCreate reads the OrderPayBean passed through newInstance and formats the amount. It then
 * asks the server for wallet status, which decides whether the wallet option and the top-up link
 * appear. Row taps set walletWay, and the confirm button dispatches on it to the Alipay, wallet or
 * WeChat path. Results come back as Apollo events handled by the @Receive methods, which show a
 * toast or dismiss the dialog. onDestroy emits pay_confirmation_return.
 */
package cn.torroria.cityfreight.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.WXPaySuccessCallback;
import cn.torroria.cityfreight.bean.response.AliPayAccomplishResult;
import cn.torroria.cityfreight.bean.response.CreateOrderResult;
import cn.torroria.cityfreight.bean.response.OrderingOffResult;
import cn.torroria.cityfreight.bean.response.WXPaySignatureResult;
import cn.torroria.cityfreight.bean.response.WalletAlipayBody;
import cn.torroria.cityfreight.bean.response.WalletInformationResult;
import cn.torroria.cityfreight.bean.response.info.OrderPayBean;
import cn.torroria.cityfreight.bean.response.info.OrderPaySuccessInfo;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.main.revision.OrderPasswordAlipayFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.route.path.wallet.WalletMainRoute;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.google.gson.Gson;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.scx.base.router.SRouter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class PayWayPickerDialogFragment extends BaseFullScreenDialogFragment {

    RelativeLayout rlWechat;
    RelativeLayout rlWallet;
    RelativeLayout rlAlipay;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView11;
    ImageView rbAlipay;
    ImageView rbWallate;
    ImageView rbWechat;
    TextView tvMoney;
    Button btConfirm;
    SimpleToolBar toolBar;
    TextView tvCanUseWallate;
    TextView tvTopup;
    CreateOrderResult createOrderResult;
    /**
     * Selected payment method: 1 is Alipay (the default, matching rbAlipay being selected in
     * initData), 0 is wallet and 2 is WeChat. Only the confirm branch of onViewClicked reads it.
     */
    private int walletWay = 1;
    private String orderId;
    private String userId;
    /**
     * Payable amount as a two-decimal string with a dot separator, such as "35.00". It is both
     * displayed and parsed back with Double.valueOf for balance checks.
     */
    private String orderMoney;
    /**
     * App id used to create the WeChat API instance, to register it, and as the appId of each
     * payment request.
     */
    public static final String WECHAT_PAY_ID = "WECHAT_APP_ID_PLACEHOLDER";
    /**
     * Taken from the bean. deliverGoodsPay uses it to choose which form of ali_pay_accomplish to
     * emit, and weChatPay forwards it in the callback event.
     */
    private int entryType;
    private OrderPayBean aliPayBean;
    /**
     * Wallet balance from the last successful wallet query. It stays 0.0 when the wallet is
     * disabled or the query failed, which blocks wallet payment for any order above 0.00.
     */
    private double amount;
    /**
     * One shared instance is filled by both wallet pay paths and sent as the
     * Order_payment_successful payload.
     */
    OrderPaySuccessInfo orderPaySuccessInfo = new OrderPaySuccessInfo();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_confilrm_payment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        // initData must run before initWallet, because the wallet response compares the balance
        // with orderMoney and skips the comparison while orderMoney is empty.
        initData();
        initWallet();


    }

    private void initData() {
        // getArguments() is null unless the fragment was created through newInstance, so creating
        // it any other way fails here.
        aliPayBean = getArguments().getParcelable("aliPayBean");
        orderId = aliPayBean.getOrderId();
        userId = aliPayBean.getUserId();
        entryType = aliPayBean.getEntryType();
        rbAlipay.setSelected(true);
        double money = aliPayBean.getPayMoney();
        // Locale.US fixes the decimal separator to a dot so Double.valueOf can parse orderMoney
        // later. For example, 12.5 becomes "12.50" and 3.456 becomes "3.46".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        orderMoney = decimalFormat.format(money);
        tvMoney.setText(orderMoney + "元");
    }

    /**
     * Stores the bean under the "aliPayBean" key that initData reads back.
     */
    public static PayWayPickerDialogFragment newInstance(OrderPayBean aliPayBean) {
        Bundle args = new Bundle();
        args.putParcelable("aliPayBean", aliPayBean);
        PayWayPickerDialogFragment myFragment = new PayWayPickerDialogFragment();
        myFragment.setArguments(args);
        return myFragment;
    }

    private void initToolbar() {
        toolBar.backMode(this, "支付订单");
    }

    private void initWallet() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getWalletInformation())
                .subscribe(new Observer<WalletInformationResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WalletInformationResult result) {
                        hideLoadingDialog();
                        // A non-zero state only shows the returned message and leaves the wallet
                        // views and amount untouched.
                        if (result.getState() != 0) {
                            showToast(result.getMessage());
                        } else {
                            // A walletState other than 1 hides the whole wallet row, so it cannot
                            // be tapped.
                            if (result.getWalletState() != 1) {
                                rlWallet.setVisibility(View.GONE);
                            } else {
                                rlWallet.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(orderMoney)) {
                                    amount = result.getAmount();
                                    // For example, a balance of 20.5 against "35.00" shows the
                                    // top-up link and hides the wallet selector, while a balance
                                    // of 50 hides the link and shows the selector. An equal
                                    // balance counts as enough.
                                    if (amount < Double.valueOf(orderMoney)) {
                                        tvTopup.setVisibility(View.VISIBLE);
                                        rbWallate.setVisibility(View.GONE);
                                    } else {
                                        rbWallate.setVisibility(View.VISIBLE);
                                        tvTopup.setVisibility(View.GONE);
                                    }
                                }
                                tvCanUseWallate.setText("可用余额" + result.getAmount() + "元");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the loading dialog is hidden, and amount keeps its
                        // previous value.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void weChatPay() {
        showLoadingDialog();
        // Requests a signed WeChat order for orderId, with an empty string as the second argument.
        bind(getDataLayer().getUserDataSource().wxPaySignature(orderId, ""))
                .subscribe(new Observer<WXPaySignatureResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WXPaySignatureResult wxPaySignatureResult) {
                        // Only state 0 builds a PayReq from the returned partner id, prepay id,
                        // nonce, timestamp and signature; any other state shows a
                        // signature-failure toast.
                        if (wxPaySignatureResult.getState() == 0) {
                            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WECHAT_PAY_ID, false);
                            api.registerApp(WECHAT_PAY_ID);
                            PayReq req = new PayReq();
                            req.appId = WECHAT_PAY_ID;
                            req.partnerId = wxPaySignatureResult.getData().getPartnerid();
                            req.prepayId = wxPaySignatureResult.getData().getPrepayid();
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = wxPaySignatureResult.getData().getNoncestr();
                            req.timeStamp = wxPaySignatureResult.getData().getTimestamp();
                            req.sign = wxPaySignatureResult.getData().getSign();
                            WXPaySuccessCallback callback = new WXPaySuccessCallback();

                            callback.setEntryType(entryType);
                            callback.setOrderId(orderId);
                            // Emitted before sendReq, so the order id and entryType are published
                            // before the WeChat request goes out.
                            Apollo.emit("wx_pay_order_id", callback);
                            api.sendReq(req);
                        } else {
                            showToast("微信支付签名失败");
                        }
                    }

                    // The loading dialog is hidden on completion or error, not in onNext.
                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Member-wallet payment, chosen by inputPassword when AuthUtil reports a units value. It sends
     * the order id and entered password in the same body shape as walletPayMoney.
     */
    private void vipWalletPayMoney(String password) {
        WalletAlipayBody walletAlipayBody = new WalletAlipayBody();
        walletAlipayBody.setOrderId(orderId);
        walletAlipayBody.setPassword(password);
        bind(getDataLayer().getUserDataSource().getVipWalletToPay(walletAlipayBody))
                .subscribe(new Observer<OrderingOffResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OrderingOffResult orderingOffResult) {
                        orderPaySuccessInfo.setOrderId(orderId);
                        // State "0" maps to isSuccess 0 and any other state to 1; paymentResult
                        // switches on these two values.
                        if (orderingOffResult.getState().equals("0")) {
                            orderPaySuccessInfo.setIsSuccess(0);
                        } else {
                            orderPaySuccessInfo.setIsSuccess(1);
                        }
                        // Handled by paymentResult, which listens on the same tag.
                        Apollo.emit("Order_payment_successful", orderPaySuccessInfo);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Plain wallet payment with the entered password. It reports through the same
     * Order_payment_successful event as the member-wallet path.
     */
    private void walletPayMoney(String password) {
        WalletAlipayBody walletAlipayBody = new WalletAlipayBody();
        walletAlipayBody.setOrderId(orderId);
        walletAlipayBody.setPassword(password);
        bind(getDataLayer().getUserDataSource().getWalletToPay(walletAlipayBody))
                .subscribe(new Observer<OrderingOffResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(OrderingOffResult orderingOffResult) {
                        orderPaySuccessInfo.setOrderId(orderId);
                        // Same mapping as the member-wallet path: "0" gives success (0), and any
                        // other state gives failure (1).
                        if (orderingOffResult.getState().equals("0")) {
                            orderPaySuccessInfo.setIsSuccess(0);

                        } else {
                            orderPaySuccessInfo.setIsSuccess(1);

                        }
                        Apollo.emit("Order_payment_successful", orderPaySuccessInfo);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void deliverGoodsPay() {
        // The Alipay data source receives the activity and orderId and delivers a result map to
        // onNext.
        bind(getDataLayer().getAlipayDataSource().deliverGoodsPay(getActivity(), orderId))
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> resultMap) {
                        Log.d("xls", resultMap.toString());
                        // Only the "result" entry is parsed; other keys are skipped.
                        for (Object o : resultMap.keySet()) {
                            String key = (String) o;
                            String value = resultMap.get(key);
                            if ("result".equals(key)) {
                                AliPayAccomplishResult accomplishResult = new Gson().fromJson(value, AliPayAccomplishResult.class);
                                // Success needs a parsed object whose trade response has code
                                // "10000" and message "Success". For any other value nothing is
                                // emitted and no toast appears.
                                if (accomplishResult != null && "10000".equals(accomplishResult.getAlipay_trade_app_pay_response().getCode()) && "Success".equals(accomplishResult.getAlipay_trade_app_pay_response().getMsg())) {
                                    // entryType 0 emits ali_pay_accomplish with no payload, 1
                                    // emits it with orderId, and any other value emits nothing,
                                    // though the completion toast below still shows.
                                    switch (entryType) {
                                        //entryType 页面入口标志
                                        case 0:
                                            Apollo.emit("ali_pay_accomplish");
                                            break;
                                        case 1:
                                            Apollo.emit("ali_pay_accomplish", orderId);
                                            break;
                                        default:
                                            break;
                                    }
                                    showToast(getString(R.string.payment_completed));
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Repeats the balance guard of the wallet row: if the amount is missing or the balance is
     * below it, confirm does nothing.
     */
    private void walletToPay() {
        if (TextUtils.isEmpty(orderMoney)) {
            return;
        }
        if (amount < Double.valueOf(orderMoney)) {
            return;
        }
        // Opens password entry as a child dialog with the formatted amount. inputPassword handles
        // the order_payment_password event that carries a password.
        OrderPasswordAlipayFragment passwordFragment = OrderPasswordAlipayFragment.newInstance(orderMoney);
        passwordFragment.show(getChildFragmentManager(), null);
    }


    /**
     * Each accomplish tag has two handlers, one with no argument and one with a String, matching
     * the two emit forms in deliverGoodsPay. dismissAllowingStateLoss also works after the state
     * has been saved.
     */
    @Receive("wx_pay_accomplish")
    public void wxPayAccomplish() {
        dismissAllowingStateLoss();
    }

    @Receive("wx_pay_accomplish")
    public void wPayAccomplish(String data) {
        dismissAllowingStateLoss();
    }

    @Receive("ali_pay_accomplish")
    public void aliPayAccomplish() {
        dismissAllowingStateLoss();
    }

    /**
     * Matches the emit that carries orderId, which deliverGoodsPay sends when entryType is 1.
     */
    @Receive("ali_pay_accomplish")
    public void alPayAccomplish(String data) {
        dismissAllowingStateLoss();
    }

    //设置支付密码监听
    @Receive("order_payment_password")
    public void inputPassword(String password) {
        // A units value that is empty or the literal text "null" routes to the plain wallet
        // endpoint; any other value uses the member-wallet endpoint.
        String units = AuthUtil.get().getUnits();
        if (!TextUtils.isEmpty(units) && !"null".equals(units)) {
            vipWalletPayMoney(password);
        } else {
            walletPayMoney(password);
        }
    }

    @Receive("Order_payment_successful")
    public void paymentResult(OrderPaySuccessInfo orderPaySuccessInfo) {
        // 0 shows success and closes the dialog; 1 shows failure and keeps the dialog open so
        // another method can be tried; other values are ignored.
        int isSuccess = orderPaySuccessInfo.getIsSuccess();
        switch (isSuccess) {
            case 0:
                showToast("支付成功");
                dismissAllowingStateLoss();
                break;
            case 1:
                showToast("支付失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Emitted on every destroy, whether or not payment succeeded, and before the base class
        // tears down.
        Apollo.emit("pay_confirmation_return");
        super.onDestroy();
    }


    /**
     * Row taps move the selection marker among the three options and record walletWay. bt_confirm
     * then pays with the recorded method, and tv_topup opens the wallet screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                walletWay = 2;
                rbWechat.setSelected(true);
                rbAlipay.setSelected(false);
                rbWallate.setSelected(false);
                break;
            case R.id.rl_wallet:
                 // The wallet row refuses selection while the amount is missing or the balance is
                 // short, so walletWay cannot become 0 in that state.
                 if (TextUtils.isEmpty(orderMoney)) {
                    return;
                }
                if (amount < Double.valueOf(orderMoney)) {
                    return;
                }
                rbAlipay.setSelected(false);
                rbWallate.setSelected(true);
                rbWechat.setSelected(false);
                walletWay = 0;
                break;
            case R.id.rl_alipay:
                rbAlipay.setSelected(true);
                rbWallate.setSelected(false);
                rbWechat.setSelected(false);
                walletWay = 1;
                break;
            case R.id.bt_confirm:
                // Dispatch on walletWay: 1 starts Alipay, 0 starts the wallet password flow and 2
                // starts WeChat.
                if (walletWay == 1) {
                    deliverGoodsPay();
                } else if (walletWay == 0) {
                    walletToPay();
                } else if (walletWay == 2) {
                    weChatPay();
                }
                break;
            case R.id.tv_topup:
                // Goes to the wallet main route so the user can add funds.
                SRouter.nav(new WalletMainRoute());
                break;
        }
    }
}
