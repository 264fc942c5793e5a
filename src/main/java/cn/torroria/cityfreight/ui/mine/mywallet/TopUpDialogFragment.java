/*
 * Top-up screen that takes an amount, lets the user pick Alipay or WeChat, asks the backend for a
 * signed order and hands it to the chosen payment SDK. selecteWays starts as "alipay" and changes
 * only in selecteTopupWay, reached through the "selecte_topup_way" event; the Next button
 * dispatches on it. checkout validates the text and stores the amount in dMoney, which both the
 * order request and the later success message read. Payment outcomes arrive as Apollo events
 * "wallet_alipay_result" (emitted by openALiPay's worker thread) and "wallet_wechat_result". A
 * success emits "recharge_seccuce" and closes the dialog.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.WalletALiPayResult;
import cn.torroria.cityfreight.bean.response.WalletWechatPayResult;
import cn.torroria.cityfreight.ui.auth.LoginDialogFragment;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.MoneyImportUtils;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alipay.sdk.app.PayTask;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TopUpDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * The six view fields are filled by TopUpDialogFragment_ViewBinding and nulled on unbind.
     */
    SimpleToolBar toolbar;
    LinearLayout llPaymentMode;
    EditText etTopUpMoney;
    Button btNextStep;
    ImageView ivEliminate;
    TextView tvModePayment;//支付方式
    /**
     * Set by checkout whenever the field is non-empty, even if the amount is then rejected. It is
     * read by the order requests and the success messages.
     */
    private Double dMoney;
    /**
     * Only "alipay" or "wechat" is ever assigned.
     */
    private String selecteWays = "alipay";
    public static final String WECHAT_PAY_ID = "WECHAT_APP_ID_PLACEHOLDER";//微信appID
    /**
     * Created on the first "110" response and reused afterwards.
     */
    private LoginDialogFragment mLoginDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_top_up;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initEditText();
    }

    private void initToolbar() {
        toolbar.backMode(this, "充值");
    }

    /**
     * Next does nothing for any way other than the two known ones. Clearing the field triggers
     * afterTextChanged, which hides the clear icon.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_payment_mode:
                SelecteTopupWayDialogFragment.newInstance(selecteWays).show(getChildFragmentManager(), null);
                break;
            case R.id.bt_next_step:
                if (selecteWays.equals("alipay")) {
                    aliPay();
                } else if (selecteWays.equals("wechat")) {
                    wechatPay();
                }
                break;
            case R.id.iv_eliminate:
                etTopUpMoney.setText(null);
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付
     */
    private void wechatPay() {
        // Nothing is sent unless checkout accepts the amount.
        if (checkout()) {
            showLoadingDialog();
            bind(getDataLayer().getUserDataSource().walletWechatPay(dMoney))
                    .subscribe(new Observer<WalletWechatPayResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WalletWechatPayResult walletWechatPayResult) {
                            // "0" builds the pay request, "1" reports a signing failure, and "110"
                            // opens the login dialog. Any other state is ignored without a
                            // message.
                            String state = walletWechatPayResult.getState();
                            if ("0".equals(state)) {//成功
                                // The app id returned by the server must equal the local constant;
                                // otherwise no request reaches WeChat.
                                if (WECHAT_PAY_ID.equals(walletWechatPayResult.getAppid())) {
                                    // The app is registered with the API before sendReq uses it.
                                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WECHAT_PAY_ID, false);
                                    api.registerApp(WECHAT_PAY_ID);
                                    PayReq request = new PayReq();
                                    request.appId = WECHAT_PAY_ID;
                                    request.partnerId = walletWechatPayResult.getPartnerid();//商家号
                                    request.prepayId = walletWechatPayResult.getPrepayid();//预付单号
                                    request.packageValue = "Sign=WXPay";
                                    request.nonceStr = walletWechatPayResult.getNoncestr();//随机字符串
                                    // PayReq takes the timestamp as a String, hence the
                                    // concatenation.
                                    request.timeStamp = "" + walletWechatPayResult.getTimestamp();//时间戳
                                    request.sign = walletWechatPayResult.getSign();
                                    api.sendReq(request);
                                } else {
                                    showToast("APPID不一致");
                                }
                            } else if ("1".equals(state)) {
                                showToast("微信加签失败");
                            } else if ("110".equals(state)) {
                                if (mLoginDialogFragment == null) {
                                    mLoginDialogFragment = LoginDialogFragment.newInstance();
                                }
                                // Shown through the activity's fragment manager, not this dialog's
                                // child manager.
                                mLoginDialogFragment.show(getActivity().getSupportFragmentManager(), null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The loading dialog is hidden on error or completion, never in
                            // onNext.
                            hideLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                        }
                    });

        }
    }

    /**
     * 检验充值金额是否合法
     */
    private boolean checkout() {
        // Example: "0" parses to 0.0 and is rejected, while "12.5" becomes 12.5 and passes.
        String etTopUpMoneyText = etTopUpMoney.getText().toString().trim();
        if (TextUtils.isEmpty(etTopUpMoneyText)) {
            showToast("充值金额不能为空");
            return false;
        } else {
            dMoney = Double.valueOf(etTopUpMoneyText);
            if (dMoney <= 0) {
                showToast("请正确输入您要充值的金额");
                return false;
            }
        }
        return true;
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        if (checkout()) {
            showLoadingDialog();
            bind(getDataLayer().getUserDataSource().walletALiPay(dMoney))
                    .subscribe(new Observer<WalletALiPayResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WalletALiPayResult walletALiPayResult) {
                            // Unlike the WeChat path, the loading dialog is hidden as soon as a
                            // result arrives.
                            hideLoadingDialog();
                            String state = walletALiPayResult.getState();
                            if ("0".equals(state)) {
                                // Empty order data stops the flow silently, with no toast.
                                if (!TextUtils.isEmpty(walletALiPayResult.getData())) {
                                    openALiPay(walletALiPayResult);
                                }
                            } else {
                                showToast("支付失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            showToast("请检查您的网络");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Receive("wallet_alipay_result")
    public void aliPaymentResult(int flag) {
        // Flag 0 means success, flag 1 means failure, and other values are ignored. Example: with
        // dMoney 12.5 the emitted text is "充值成功,充值金额12.5元".
        switch (flag) {
            case 0:
                showToast("支付宝支付成功");
                Apollo.emit("recharge_seccuce", "充值成功,充值金额" + dMoney + "元", false);
                dismissAllowingStateLoss();
                break;
            case 1:
                showToast("支付宝支付失败");
                break;
            default:
                break;
        }
    }

    @Receive("wallet_wechat_result")
    public void wechatPaymentResult(int flag) {
        switch (flag) {
            case 0:
                showToast("微信支付成功");
                Apollo.emit("recharge_seccuce", "充值成功,充值金额" + dMoney + "元", false);
                dismissAllowingStateLoss();
                break;
            case 1:
                showToast("微信支付失败");
                break;
            default:
                break;
        }
    }

    private void openALiPay(WalletALiPayResult walletALiPayResult) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The SDK call runs on its own thread. The outcome goes back through Apollo, so
                // this thread touches no views. "9000" maps to flag 0 and "6001" to flag 1; any
                // other status emits nothing.
                PayTask payTask = new PayTask(getActivity());
                Map<String, String> resultMap = payTask.payV2(walletALiPayResult.getData(), true);
                String resultStatus = resultMap.get("resultStatus");
                if (TextUtils.equals(resultStatus, "9000")) {
                    Apollo.emit("wallet_alipay_result", 0);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Apollo.emit("wallet_alipay_result", 1);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 初始化EditText
     */
    private void initEditText() {
        // The money formatting setup is applied before the watcher is attached.
        MoneyImportUtils.initMoneyEditText(etTopUpMoney);
        etTopUpMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String etPhoneNumberText = s.toString().trim();
                // The clear icon shows only while the trimmed text is non-empty, so whitespace
                // alone hides it.
                if (etPhoneNumberText.length() > 0 && !TextUtils.isEmpty(etPhoneNumberText)) {
                    ivEliminate.setVisibility(View.VISIBLE);
                } else {
                    ivEliminate.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Any other value leaves both the label and selecteWays unchanged.
     */
    @Receive("selecte_topup_way")
    public void selecteTopupWay(String way) {
        if (way.equals("alipay")) {
            tvModePayment.setText("支付宝支付");
            selecteWays = "alipay";
        } else if (way.equals("wechat")) {
            tvModePayment.setText("微信支付");
            selecteWays = "wechat";
        }
    }
}
