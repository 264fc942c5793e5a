/*
 * Lets the user choose a payment method for a freight order, creates the order on the server, then
 * hands it to the chosen channel: wallet with password, Alipay, WeChat Pay or cash on delivery. At
 * startup, afterCreate reads the arguments, then loads the wallet balance, the list of enabled
 * payment methods and the usable coupons. Clicks set walletWay and payOnDelivery, and a coupon
 * choice rewrites curentAmount. The pay button creates the order, and its callback stores orderId
 * and calls selectAlipayWay to dispatch on walletWay. Every outcome is published as the Apollo
 * event "Order_payment_successful", which this dialog also receives so it can close itself.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.AlipayBody;
import cn.torroria.cityfreight.bean.body.GenerateOrdersBody;
import cn.torroria.cityfreight.bean.body.GenerateVipOrdersBody;
import cn.torroria.cityfreight.bean.body.ImmediateDeliveryBody;
import cn.torroria.cityfreight.bean.body.WXPaySuccessCallback;
import cn.torroria.cityfreight.bean.response.AlipaySignature;
import cn.torroria.cityfreight.bean.response.ImmediateDeliveryResult;
import cn.torroria.cityfreight.bean.response.OrderingOffResult;
import cn.torroria.cityfreight.bean.response.PayListPayload;
import cn.torroria.cityfreight.bean.response.WXPaySignatureResult;
import cn.torroria.cityfreight.bean.response.WalletAlipayBody;
import cn.torroria.cityfreight.bean.response.WalletInformationResult;
import cn.torroria.cityfreight.bean.response.info.GenerateOrderInfo;
import cn.torroria.cityfreight.bean.response.info.OrderPaySuccessInfo;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.mywallet.SetPasswordDialogFragment;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.personinfo.tcps.api.CouponMImpl;
import cn.torroria.personinfo.tcps.model.CouponListResult;
import cn.torroria.route.path.wallet.WalletMainRoute;

import com.alipay.sdk.app.PayTask;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.scx.base.router.SRouter;
import com.torroria.common.utils.SweetDailogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单提交成功，去支付界面
 */
public class SelecteAlipayFragmentDialog extends BaseFullScreenDialogFragment {
    //微信appid
    public static final String WECHAT_PAY_ID = "WECHAT_APP_ID_PLACEHOLDER";

    public static final String PAY_MODLE = "3";

    @BindView(R.id.ll_my_wallet)
    LinearLayout llMyWallet;    // 我的钱包
    @BindView(R.id.img_wallet)
    ImageView imgWallet;    // 余额支付
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;    //支付宝
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;  // 阿里支付
    @BindView(R.id.img_wechat)
    ImageView imgWechat;    // 微信支付
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat; // 微信 布局
    @BindView(R.id.img_cashOnDelivery)
    ImageView imgCashOnDelivery;    //货到付款
    @BindView(R.id.ll_cashOnDelivery)
    LinearLayout llCashOnDelivery;  // 货到付款布局
    @BindView(R.id.tv_go_payMoney)
    TextView tvGoPayMoney;  //立即支付
    @BindView(R.id.tv_need_payMoney)
    TextView tvNeedPayMoney;    //需要支付的金额
    @BindView(R.id.views)
    View views; //空白布局
    @BindView(R.id.tv_canUseWallate)
    TextView tvCanUseWallate;   // 可用钱包余额
    @BindView(R.id.tv_topup)
    TextView tvTopup;   // 钱包充值

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.coupon_list)
    ListView applayCouponList;
    @BindView(R.id.coupon_laylout)
    LinearLayout couponLayout;

    /**
     * Keys for the arguments bundle that newInstance fills and init reads back; isVip decides
     * which of the two order-body keys init reads.
     */
    private final static String IS_VIP = "is_vip";
    private final static String COMMON_ORDERS_BODY = "common_orders_body";
    private final static String VIP_ORDERS_BODY = "vip_orders_body";
    private final static String PAY_LIST_ONE = "pay_list";
    private final static String PAY_LIST_TWO = "pay_list";
    private final static String PAY_LIST_THREE = "pay_list";
    private final static String PAY_LIST_FOUR = "pay_list";
    private final static String ORDER_MONEY = "order_money";

    GenerateOrdersBody generateOrdersBody;
    private GenerateVipOrdersBody generateVipOrdersBody;

    private String orderId;  //订单id

    /**
     * selectAlipayWay switches on this value. It starts at wallet, and initWallet moves it to
     * Alipay when the balance cannot cover orderMoney.
     */
    private int walletWay = 0;  //默认0钱包 1支付宝支付 2货到付款 3微信支付
    private boolean isVip;  // vip会员: true 路线找货: false
    private boolean isCanUseWallet = true; //是否可以使用钱包支付  金额是否足够：true
    /**
     * Copied from the wallet response; only the value 1 leads to the password prompt, and any
     * other value asks the user to set a password first.
     */
    private int walletState;   //钱包是否设置了密码
    private String orderMoney;
    /**
     * Starts equal to orderMoney and is replaced by orderMoney minus the chosen coupon's amount;
     * it is written into the order body as payTotal and passed to the password dialog.
     */
    private String curentAmount;        //当前最后应支付金额
    private boolean payOnDelivery = false;  //立即下单：false 立即发货：true
    /**
     * Shared by the wallet, Alipay and cash-on-delivery paths: each sets orderId and isSuccess on
     * it before emitting it, and paymentResult treats isSuccess 0 as success and 1 as failure.
     */
    OrderPaySuccessInfo orderPaySuccessInfo = new OrderPaySuccessInfo();

    /**
     * Coupon ids kept as strings; the coupon click handler clears every other coupon's id, so the
     * list holds at most the clicked coupon's id.
     */
    private List<String> mCounponIdList;
    /**
     * Amount and id of the coupon last chosen in the list; couponId goes to the wallet and Alipay
     * requests as fbzCouponIds only when it is non-empty, and to the WeChat signature request as
     * is.
     */
    private String couponAmt;
    private String couponId;

    /**
     * @param isVip             是否是vip会员
     * @param generateOrderBody 不是会员时下单的传输参数
     * @param orderMoney        价格
     * @return
     */
    public static SelecteAlipayFragmentDialog newInstance(boolean isVip, GenerateOrdersBody generateOrderBody, String orderMoney) {
        // The body goes in under the common-order key, so init finds it only when isVip is false;
        // passing true here would leave generateOrdersBody null.
        Bundle args = new Bundle();
        args.putBoolean(IS_VIP, isVip);
        args.putParcelable(COMMON_ORDERS_BODY, generateOrderBody);
        args.putString(ORDER_MONEY, orderMoney);
        SelecteAlipayFragmentDialog selecteAlipayFragment = new SelecteAlipayFragmentDialog();
        selecteAlipayFragment.setArguments(args);
        return selecteAlipayFragment;
    }

    /**
     * vip会员支付
     *
     * @param isVip
     * @param generateVipOrdersBody
     * @return
     */
    public static SelecteAlipayFragmentDialog newInstance(boolean isVip, GenerateVipOrdersBody generateVipOrdersBody, String orderMoney) {
        // The VIP body goes in under its own key, which init reads only when isVip is true.
        Bundle args = new Bundle();
        args.putBoolean(IS_VIP, isVip);
        args.putParcelable(VIP_ORDERS_BODY, generateVipOrdersBody);
        args.putString(ORDER_MONEY, orderMoney);
        SelecteAlipayFragmentDialog selecteAlipayFragment = new SelecteAlipayFragmentDialog();
        selecteAlipayFragment.setArguments(args);
        return selecteAlipayFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_makesure_order_aplay_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // init must run first: it fills orderMoney, which the wallet callback compares with the
        // balance and the coupon handler discounts.
        init();
        initWallet();
        initData();

        checkCoups();

    }

    private void initData() {
        // Each entry's code picks a row (0 wallet, 1 Alipay, 2 WeChat, 3 cash on delivery), and
        // codes outside 0 to 3 are ignored. initWallet also makes the wallet row visible, so the
        // response that arrives last decides that row.
        bind(getDataLayer().getUserDataSource().getPayList()).subscribe(new Observer<PayListPayload>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(PayListPayload payListPayload) {
                // A state of "0" means the list can be applied; any other state only shows the
                // server message, and the rows keep the visibility set in the layout.
                if ("0".equals(payListPayload.getState())) {

                    for (PayListPayload.Data data : payListPayload.getData()) {
                        switch (data.getCode()) {
                            case 0:
                                //我的钱包
                                settingPaymentItems(data, llMyWallet);
                                break;
                            case 1:
                                //支付宝支付
                                settingPaymentItems(data, llAlipay);
                                break;
                            case 2:
                                //微信支付
                                settingPaymentItems(data, llWechat);
                                break;
                            case 3:
                                //货到付款
                                settingPaymentItems(data, llCashOnDelivery);
                                break;
                        }
                    }
                } else {
                    showToast(payListPayload.getMessage());
                }
            }

            // An entry whose state is "0" hides its row; any other state shows it.
            private void settingPaymentItems(PayListPayload.Data data, View view) {
                if ("0".equals(data.getState())) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                showToast("请检查您的网路！");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void init() {
        // Relies on the arguments set by newInstance; a dialog built any other way would have none
        // to read.
        isVip = getArguments().getBoolean(IS_VIP);
        if (isVip) {
            generateVipOrdersBody = getArguments().getParcelable(VIP_ORDERS_BODY);
        } else {
            generateOrdersBody = getArguments().getParcelable(COMMON_ORDERS_BODY);
        }
        orderMoney = getArguments().getString(ORDER_MONEY);
        curentAmount = orderMoney;
        // With no amount, the label shows ¥0.00 while curentAmount stays empty, and that empty
        // value is what the order body later receives as payTotal.
        if (TextUtils.isEmpty(curentAmount)) {
            tvNeedPayMoney.setText("¥0.00");
        } else {
            tvNeedPayMoney.setText("¥" + orderMoney);
        }
        // Dims the backdrop to 200 of 255 alpha; tapping this view dismisses the dialog through
        // onViewClicked.
        views.getBackground().setAlpha(200);
    }

    /**
     * 获取钱包信息
     */
    private void initWallet() {
        // Also re-run when "payment_interface_refresh" arrives, so the balance check repeats
        // against the original orderMoney and not the discounted amount.
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getWalletInformation()).subscribe(new Observer<WalletInformationResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(WalletInformationResult walletInformationResult) {
                hideLoadingDialog();
                // On a non-zero state the defaults remain: walletWay 0 and isCanUseWallet true.
                if (walletInformationResult.getState() != 0) {
                    showToast(walletInformationResult.getMessage());
                    return;
                }
                walletState = walletInformationResult.getWalletState();
                llMyWallet.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderMoney)) {
                    // Example: a balance of 30.0 against orderMoney "50" hides the wallet tick,
                    // shows top-up, blocks the wallet row and preselects Alipay. A balance of
                    // exactly 50 still counts as enough.
                    if (walletInformationResult.getAmount() < Double.valueOf(orderMoney)) {
                        tvTopup.setVisibility(View.VISIBLE);
                        imgWallet.setVisibility(View.GONE);
                        isCanUseWallet = false;
                        walletWay = 1;
                        imgAlipay.setSelected(true);
                    } else {
                        isCanUseWallet = true;
                        imgWallet.setVisibility(View.VISIBLE);
                        tvTopup.setVisibility(View.GONE);
                        imgWallet.setSelected(true);
                    }
                }
                // The balance is appended as a double, so 12.5 reads "可用余额12.5元".
                tvCanUseWallate.setText("可用余额" + walletInformationResult.getAmount() + "元");
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 创建订单
     */
    private void generateOrders() {
        // Null when the dialog was opened for a VIP order; the user then sees a toast and no
        // request is sent.
        if (generateOrdersBody == null) {
            showToast("订单数据为空！");
            return;
        }
        showLoadingDialog();
        // Method and amount are copied into the argument body only now, so coupon or method
        // changes made after opening are what the server receives.
        generateOrdersBody.setPayOnDelivery(payOnDelivery);
        GenerateOrdersBody.OrderBid orderBid = generateOrdersBody.getOrderBid();
        orderBid.setPayTotal(curentAmount);
        generateOrdersBody.setOrderBid(orderBid);

        bind(getDataLayer().getUserDataSource().getGenerateOrders(generateOrdersBody)).subscribe(new Observer<GenerateOrderInfo>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(GenerateOrderInfo generateOrderInfo) {
                hideLoadingDialog();
                // Only the string state "0" counts as created. The new id goes into the shared
                // result info before selectAlipayWay runs, because every payment path reads
                // orderId.
                if (!generateOrderInfo.getState().equals("0")) {
                    showToast(generateOrderInfo.getMessage());
                    return;
                }
                orderId = generateOrderInfo.getOrderId();
                orderPaySuccessInfo.setOrderId(orderId);
                selectAlipayWay();
                Log.d("generateOrdersBody", orderId);
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 会员下单
     */
    private void vipGenerateOrders() {
        // Same flow as generateOrders, but for the VIP body and the VIP order endpoint; every tap
        // of the pay button sends a new create request.
        if (generateVipOrdersBody == null) {
            showToast("订单数据为空！");
            return;
        }
        showLoadingDialog();
        generateVipOrdersBody.setPayOnDelivery(payOnDelivery);
        GenerateVipOrdersBody.OrderBidBean orderBid = generateVipOrdersBody.getOrderBid();
        orderBid.setPayTotal(curentAmount);
        generateVipOrdersBody.setOrderBid(orderBid);

        bind(getDataLayer().getUserDataSource().genVipGenerateOrders(generateVipOrdersBody)).subscribe(new Observer<GenerateOrderInfo>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(GenerateOrderInfo generateOrderInfo) {
                hideLoadingDialog();
                if (!generateOrderInfo.getState().equals("0")) {
                    showToast(generateOrderInfo.getMessage());
                    return;
                }
                orderId = generateOrderInfo.getOrderId();
                orderPaySuccessInfo.setOrderId(orderId);
                selectAlipayWay();
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 支付方式
     */
    private void selectAlipayWay() {
        // Must run only after an order was created, since every branch uses orderId.
        if (walletWay == 0) {
            if (walletState == 1) {
                //弹出支付密码框
                OrderPasswordAlipayFragment.newInstance(curentAmount).show(getChildFragmentManager(), null);
            } else {
                //提示设置钱包支付密码
                SweetDailogUtil.showWarning(getHostActivity(), "请先设置钱包支付密码！", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        SetPasswordDialogFragment.newInstance("first_bank_card", null, null, null).show(getChildFragmentManager(), null);
                    }
                });
            }
        } else if (walletWay == 1) {
            alipayPayMoney();
        } else if (walletWay == 2) {
            // For cash on delivery, a VIP order still needs the immediate-delivery call; a normal
            // order is reported at once with the shared info holding the new order id.
            if (isVip) {
                //VIP下单结束去支付
                immediateDelivery(orderId);
            } else {
                //提交成功
                Apollo.emit("Order_payment_successful", orderPaySuccessInfo);
            }
        } else if (walletWay == 3) {
            // 微信支付 发送消息
            weChatPayMoney();
        }
    }

    /**
     * 下单
     */
    private void setCreateOrder() {
        if (isVip) {
            vipGenerateOrders();
        } else {
            generateOrders();
        }
    }

    /**
     * 微信支付
     */
    private void weChatPayMoney() {
        showLoadingDialog();
        // The server signs the WeChat request for this order and coupon; the loading dialog closes
        // in onError or onComplete, not in onNext.
        bind(getDataLayer().getUserDataSource().wxPaySignature(orderId, couponId)).subscribe(new Observer<WXPaySignatureResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(WXPaySignatureResult wxPaySignatureResult) {
                if (wxPaySignatureResult.getState() == 0) {
                    // The app is launched only when the appid in the signature matches
                    // WECHAT_PAY_ID; otherwise a toast is shown and nothing is sent.
                    if (WECHAT_PAY_ID.equals(wxPaySignatureResult.getData().getAppid())) {
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WECHAT_PAY_ID, false);
                        api.registerApp(WECHAT_PAY_ID);
                        PayReq request = new PayReq();
                        request.appId = WECHAT_PAY_ID;
                        request.partnerId = wxPaySignatureResult.getData().getPartnerid();
                        request.prepayId = wxPaySignatureResult.getData().getPrepayid();
                        // Fixed package value that the WeChat SDK expects for app payment
                        // requests; the other fields are copied unchanged from the server's
                        // signature data.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = wxPaySignatureResult.getData().getNoncestr();
                        request.timeStamp = wxPaySignatureResult.getData().getTimestamp();
                        request.sign = wxPaySignatureResult.getData().getSign();
                        WXPaySuccessCallback wxPaySuccessCallback = new WXPaySuccessCallback();
                        wxPaySuccessCallback.setEntryType(1);
                        wxPaySuccessCallback.setOrderId(orderId);
                        // The order id with entry type 1 is published before sendReq, so it is out
                        // before WeChat opens; success comes back later as "WXPAY_SUCCEED", which
                        // closes this dialog.
                        Apollo.emit("wx_pay_order_id", wxPaySuccessCallback);
                        api.sendReq(request);
                    } else {
                        showToast("ID不一样");
                    }
                } else {
                    showToast("微信支付签名失败");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });

    }

    /**
     * 钱包支付（路线找货订单）
     */
    private void walletPayMoney(String password) {
        // Wallet payment for a normal order: the body carries the order id, the password from the
        // password dialog and the coupon only when one is set.
        WalletAlipayBody walletAlipayBody = new WalletAlipayBody();
        walletAlipayBody.setOrderId(orderId);
        walletAlipayBody.setPassword(password);
        if(!TextUtils.isEmpty(couponId)){
            walletAlipayBody.setFbzCouponIds(couponId);
        }
        bind(getDataLayer().getUserDataSource().getWalletToPay(walletAlipayBody)).subscribe(new Observer<OrderingOffResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(OrderingOffResult topUpResult) {
                // State "0" becomes isSuccess 0 and any other state becomes 1. Both are emitted,
                // so paymentResult closes the dialog either way and shows a failure toast for 1.
                orderPaySuccessInfo.setOrderId(orderId);
                if (topUpResult.getState().equals("0")) {
                    orderPaySuccessInfo.setIsSuccess(0);
                } else {
                    orderPaySuccessInfo.setIsSuccess(1);
                }
                Apollo.emit("Order_payment_successful", orderPaySuccessInfo);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 钱包支付（VIP订单）
     */
    private void vipWalletPayMoney(String password) {
        // Same as walletPayMoney but posts to the VIP wallet endpoint; the result is mapped the
        // same way.
        WalletAlipayBody walletAlipayBody = new WalletAlipayBody();
        walletAlipayBody.setOrderId(orderId);
        walletAlipayBody.setPassword(password);
        if(!TextUtils.isEmpty(couponId)){
            walletAlipayBody.setFbzCouponIds(couponId);
        }
        bind(getDataLayer().getUserDataSource().getVipWalletToPay(walletAlipayBody)).subscribe(new Observer<OrderingOffResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(OrderingOffResult topUpResult) {
                orderPaySuccessInfo.setOrderId(orderId);
                if (topUpResult.getState().equals("0")) {
                    orderPaySuccessInfo.setIsSuccess(0);
                } else {
                    orderPaySuccessInfo.setIsSuccess(1);
                }
                Apollo.emit("Order_payment_successful", orderPaySuccessInfo);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 支付宝支付
     */
    private void alipayPayMoney() {
        AlipayBody alipayBody = new AlipayBody();
        alipayBody.setOrderId(orderId);
        if(!TextUtils.isEmpty(couponId)){
            alipayBody.setFbzCouponIds(couponId);
        }
        // The server returns a signed order string for Alipay; a success state with empty data
        // does nothing, and any other state shows a payment-failed toast.
        bind(getDataLayer().getUserDataSource().getAlipaySignature(alipayBody)).subscribe(new Observer<AlipaySignature>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(AlipaySignature alipaySignature) {
                if ("0".equals(alipaySignature.getState())) {
                    if (!TextUtils.isEmpty(alipaySignature.getData())) {
                        openALiPay(alipaySignature);
                    }
                } else {
                    showToast("支付失败");
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 调起支付宝支付
     */
    private void openALiPay(AlipaySignature walletALiPayResult) {
        // PayTask.payV2 blocks until the user leaves the Alipay screen, so it runs on a new
        // thread; true asks the SDK to show its own loading view.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(walletALiPayResult.getData(), true);

                String resultStatus = result.get("resultStatus");

                // "9000" maps to isSuccess 0 and "6001" to 1. Any other status leaves isSuccess as
                // it was, so the emitted event carries whatever value the info held before.
                if (TextUtils.equals(resultStatus, "9000")) {
                    orderPaySuccessInfo.setIsSuccess(0);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    orderPaySuccessInfo.setIsSuccess(1);
                }
                orderPaySuccessInfo.setOrderId(orderId);
                Apollo.emit("Order_payment_successful", orderPaySuccessInfo);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 结束
     */
    private void immediateDelivery(String orderId) {
        // Marks a VIP order for cash on delivery. On state "0" a new info object with isSuccess 0
        // is emitted, so the shared field is not touched; other states only show the server
        // message.
        ImmediateDeliveryBody immediateDeliveryBody = new ImmediateDeliveryBody();
        immediateDeliveryBody.setOrderId(orderId);
        immediateDeliveryBody.setPayOnDelivery(true);
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().immediateDelivery(immediateDeliveryBody)).subscribe(new Observer<ImmediateDeliveryResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(ImmediateDeliveryResult immediateDeliveryResult) {
                hideLoadingDialog();
                if ("0".equals(immediateDeliveryResult.getState())) {
                    OrderPaySuccessInfo orderPaySuccessInfo = new OrderPaySuccessInfo();
                    orderPaySuccessInfo.setOrderId(orderId);
                    orderPaySuccessInfo.setIsSuccess(0);
                    Apollo.emit("Order_payment_successful", orderPaySuccessInfo);
                } else {
                    showToast(immediateDeliveryResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoadingDialog();
                showToast("请检查您的网络!");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //优惠券
    private void checkCoups() {
        // Stays hidden until at least one coupon with state "0" is found, so an empty or failed
        // list leaves the coupon section hidden.
        couponLayout.setVisibility(View.GONE);
        CouponMImpl ci = new CouponMImpl();
        ci.getCouponList().subscribe(new Consumer<List<CouponListResult>>() {
            @Override
            public void accept(List<CouponListResult> couponList) throws Exception {
                if (couponList == null || couponList.size() == 0) {
                    return;
                }
                //只显示可以
                List<CouponListResult> couList = new ArrayList<>();
                // Only coupons with state "0" are shown in the list.
                for (int g = 0; g < couponList.size(); g++) {
                    if ("0".equals(couponList.get(g).getCouponState())) {
                        couList.add(couponList.get(g));
                    }
                }
                if (couList.size() > 0) {
                    couponLayout.setVisibility(View.VISIBLE);
                }
                // Recreated on every load, so an earlier selection is dropped from the id list.
                mCounponIdList = new ArrayList<>();
                // The adapter shows the filtered list while the click handler walks the full
                // couponList. Both lists hold the same objects, so the select flags set there show
                // up here.
                BaseCommonAdapter adapter = new BaseCommonAdapter<CouponListResult>(getContext(), couList, R.layout.item_order_applay_coupon_list) {
                    @Override
                    public void convert(ViewHolder holder, final CouponListResult item, int position) {
                        holder.setText(R.id.coupon_type_des, item.getCouponName());
                        holder.setText(R.id.coupon_item_amt, item.getAmount() + "元");
                        ImageView couImg = (ImageView) holder.getView(R.id.coupon_item_btn);
                        RelativeLayout couLl = (RelativeLayout) holder.getView(R.id.coupon_ll);
                        if (item.isSelect()) {
                            couImg.setImageResource(R.mipmap.img_aplay_way_selecte);
                        } else {
                            couImg.setImageResource(R.mipmap.img_aplay_way_selecte_not);
                        }
                        couLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(orderMoney)) {
                                    ToastUtil.show("订单金额不能为空");
                                    return;
                                }
                                //选择抵用券时
                                float amt = Float.parseFloat(orderMoney);
                                float com = Float.parseFloat(item.getAmount());
                                if (amt < com) {
                                    ToastUtil.show("订单金额小于优惠券金额不能使用");

                                    return;
                                }
                                // Toggles the clicked coupon and deselects every other one, which
                                // makes the list behave like radio buttons that can also be
                                // cleared.
                                if (couponList != null && couponList.size() > 0) {
                                    for (int j = 0; j < couponList.size(); j++) {
                                        if (couponList.get(j).getId() == item.getId()) {
                                            if (item.isSelect()) {
                                                couponList.get(j).setSelect(false);
                                                mCounponIdList.remove("" + couponList.get(j).getId());
                                            } else {
                                                couponList.get(j).setSelect(true);
                                                mCounponIdList.add("" + couponList.get(j).getId());
                                            }
                                        } else {
                                            couponList.get(j).setSelect(false);
                                            mCounponIdList.remove("" + couponList.get(j).getId());
                                        }
                                    }
                                    notifyDataSetChanged();
                                    if (mCounponIdList != null && mCounponIdList.size() > 0) {
                                        // Example: order "50" and coupon "12.5" give sub("50",
                                        // "12.5", 2) = "37.50", which is both shown and stored as
                                        // curentAmount; the discount always starts from
                                        // orderMoney, so coupons never stack.
                                        couponId = mCounponIdList.get(0);

                                        for (int z = 0; z < couponList.size(); z++) {
                                            if (couponId.equals("" + couponList.get(z).getId())) {
                                                couponAmt = couponList.get(z).getAmount();
                                            }
                                        }
                                        if (!TextUtils.isEmpty(orderMoney) && !TextUtils.isEmpty(couponAmt)) {
                                            tvNeedPayMoney.setText("¥" + SelecteAlipayFragmentDialog.sub(orderMoney, couponAmt, 2));
                                            curentAmount = SelecteAlipayFragmentDialog.sub(orderMoney, couponAmt, 2);
                                        }
                                    } else {
                                        // With no coupon selected, the label and payable amount go
                                        // back to the full order money.
                                        tvNeedPayMoney.setText("¥" + orderMoney);
                                        curentAmount = orderMoney;
                                    }
                                    return;
                                }
                            }
                        });
                    }
                };
                applayCouponList.setAdapter(adapter);
            }
        });
    }

    /**
     * Each row sets the tick icons, walletWay, payOnDelivery and the button text together. The
     * WeChat and cash-on-delivery icons are bound as well and repeat their rows' handling.
     */
    @OnClick({R.id.ll_my_wallet, R.id.ll_alipay, R.id.ll_wechat, R.id.ll_cashOnDelivery,
            R.id.tv_go_payMoney, R.id.views, R.id.tv_topup, R.id.img_wechat,
            R.id.img_cashOnDelivery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_wallet:
                // A wallet click is ignored while the balance is too low, so walletWay cannot be
                // set back to 0 from here.
                if (isCanUseWallet) {
                    imgAlipay.setSelected(false);
                    imgWallet.setSelected(true);
                    imgCashOnDelivery.setSelected(false);
                    imgWechat.setSelected(false);
                    walletWay = 0;
                    payOnDelivery = false;
                    tvGoPayMoney.setText("立即支付");
                }
                break;
            case R.id.ll_wechat:
                imgAlipay.setSelected(false);
                imgWallet.setSelected(false);
                imgWechat.setSelected(true);
                imgCashOnDelivery.setSelected(false);
                walletWay = 3;
                tvGoPayMoney.setText("立即支付");
                payOnDelivery = false;
                break;
            case R.id.ll_alipay:
                imgAlipay.setSelected(true);
                imgWallet.setSelected(false);
                imgCashOnDelivery.setSelected(false);
                imgWechat.setSelected(false);
                payOnDelivery = false;
                walletWay = 1;
                tvGoPayMoney.setText("立即支付");
                break;
            // Cash on delivery sets payOnDelivery, which goes into the order body, and changes the
            // button to "立即发货".
            case R.id.ll_cashOnDelivery: //货到付款
                walletWay = 2;
                imgAlipay.setSelected(false);
                imgWallet.setSelected(false);
                imgCashOnDelivery.setSelected(true);
                imgWechat.setSelected(false);
                payOnDelivery = true;
                tvGoPayMoney.setText("立即发货");
                break;
            case R.id.img_cashOnDelivery:
                imgAlipay.setSelected(false);
                imgWallet.setSelected(false);
                imgCashOnDelivery.setSelected(true);
                imgWechat.setSelected(false);
                walletWay = 2;
                payOnDelivery = true;
                tvGoPayMoney.setText("立即发货");
                break;
            case R.id.img_wechat:
                imgAlipay.setSelected(false);
                imgCashOnDelivery.setSelected(false);
                imgWallet.setSelected(false);
                imgWechat.setSelected(true);
                payOnDelivery = false;
                walletWay = 3;
                tvGoPayMoney.setText("立即支付");
                break;
            case R.id.tv_go_payMoney:
                // The payment itself starts in the create-order callback, not here.
                setCreateOrder();
                break;
            case R.id.views:
                dismiss();
                break;
            case R.id.tv_topup:
                //跳钱包充值页面
                SRouter.nav(new WalletMainRoute());
                break;
        }
    }

    @Receive("Order_payment_successful")
    public void paymentResult(OrderPaySuccessInfo orderPaySuccessInfo) {
        // Results other than 0 and 1 are ignored, leaving the dialog open.
        switch (orderPaySuccessInfo.getIsSuccess()) {
            case 0:
                dismiss();
                break;
            case 1:
                showToast("支付失败");
                dismiss();
                break;
        }
    }

    @Receive("order_payment_password")
    public void inputPassword(String password) {
        if (isVip) {
            vipWalletPayMoney(password);
        } else {
            walletPayMoney(password);
        }
    }

    @Receive("payment_interface_refresh")
    public void refreshInterface() {
        initWallet();
    }

    /**
     * 微信支付成功
     */
    @Receive("WXPAY_SUCCEED")
    public void wxPaySuccess() {
        // The event can arrive after the dialog is gone or its state is saved; isAdded guards the
        // first case, and dismissAllowingStateLoss avoids the exception a normal dismiss throws
        // after state is saved.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the ButterKnife fields to the view that super inflated; until then every bound
        // field is null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Subtracts exactly using BigDecimal built from the decimal strings and rounds half up. For
     * example sub("10", "3.333", 2) gives "6.667", which rounds to "6.67". A negative scale
     * throws, and non-numeric input makes the BigDecimal constructor throw NumberFormatException.
     */
    public static String sub(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
}
