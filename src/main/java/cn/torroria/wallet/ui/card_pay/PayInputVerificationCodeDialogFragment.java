/*
 * Confirms a card payment by SMS code in a full-screen dialog. On opening it calls codeCall, which
 * chooses the pay service or the wallet service by the "type" argument; the answer's data, the
 * payment serial, is kept in mTxSN. confirm then sends that serial with the typed code through
 * confirmCall, which turns either service's answer into "" for paid or into a failure text. An Rx
 * countdown drives the get-code button, and onDestroyView disposes it together with the view
 * binding. Loading dialogs appear on the host activity only when the host is an SV.
 */
package cn.torroria.wallet.ui.card_pay;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.constants.pay.PayWay;
import cn.torroria.pay.TorroRiaPay;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.card_pay.CardPaymentConfirmPayOrderBody;
import cn.torroria.wallet.model.card_pay.CardPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.model.llianPay.OrderLianLianPayReq;
import cn.torroria.wallet.model.pocket.PocketChargeAsyReq;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.ui.pay_center.PayDataController;

import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.util.DesensitizationUtil;
import com.scx.base.v.SV;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pocket.PayReq;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Full-screen dialog confirming a bank-card payment with an SMS code: it asks the backend to send
 * the code to the card's phone as soon as it opens (the answer's data is the payment serial),
 * then pays with the serial and the typed code. A successful payment emits "EVENT_PAY_SUCCESS",
 * broadcasts the result and closes the card pay screen.
 */
public class PayInputVerificationCodeDialogFragment extends AppCompatDialogFragment
        implements PayInputVerificationCodeContract.V {

    /**
     * How many seconds the user waits before another code may be requested.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    // Bound by PayInputVerificationCodeDialogFragment_ViewBinding.
    QMUITopBarLayout toolbar;
    TextView tvTel;
    EditText etVerificationCode;
    TextView btGetCode;
    Button btConfirm;

    /**
     * Kept so that onDestroyView can unbind the views it set.
     */
    private PayInputVerificationCodeDialogFragment_ViewBinding mBinding;
    private final WalletDataController mController = new WalletDataController();
    private final PayDataController mPayController = new PayDataController();
    /**
     * The running countdown subscription; null when none runs.
     */
    private Disposable mCountDown;
    /**
     * Serial from the latest code request; each new code replaces it, and confirm refuses to send
     * while it is null.
     */
    private String mTxSN;

    public static PayInputVerificationCodeDialogFragment newInstance(String money, String orderId, int type,
                                                                     int paymentTypes,
                                                                     BindBankCardModel.CpcnBankMessageBean card) {
        PayInputVerificationCodeDialogFragment fragment = new PayInputVerificationCodeDialogFragment();
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putString("orderId", orderId);
        args.putInt("type", type);
        args.putInt("paymentTypes", paymentTypes);
        // The card must be Parcelable to travel in the arguments, which also keeps it when the
        // fragment is recreated.
        args.putParcelable("card", card);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 lets DialogFragment choose its default theme for the no-title style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Done in onStart because the window exists only once the dialog has been created; a
            // match-parent layout makes the dialog fill the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.w_dialog_pay_input_verification_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must come first, because the toolbar and the fields used below are null
        // until it assigns them.
        mBinding = new PayInputVerificationCodeDialogFragment_ViewBinding(this, view);
        toolbar.setTitle("短信验证");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragmentT();
            }
        });
        BindBankCardModel.CpcnBankMessageBean card = card();
        setPhoneNumber(card == null ? null : card.getPhoneNumber());
        // Confirm starts disabled, and the watcher enables it only while the trimmed code is
        // non-empty, so "  " keeps it off.
        setButtonConfirmEnable(false);
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonConfirmEnable(s.toString().trim().length() > 0);
            }
        });
        // The first code is requested as soon as the view exists, without a tap.
        getCode();
    }

    @Override
    public void onDestroyView() {
        // Stopping the countdown before unbinding keeps ticks from writing to views that are about
        // to be cleared; countDownResult also returns early once btGetCode is null.
        stopCountDown();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroyView();
    }

    private BindBankCardModel.CpcnBankMessageBean card() {
        // Null when there are no arguments or no card in them, which getCode reports as no card
        // chosen.
        return getArguments() == null ? null : (BindBankCardModel.CpcnBankMessageBean) getArguments().getParcelable("card");
    }

    private static int appType() {
        // The app type is sent with the wallet service's get-code and confirm calls.
        return ConfigModuleCommon.getSUser().getAppType();
    }

    /** Called through the binding for "获取验证码" and "确认支付". */
    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bt_get_code) {
            getCode();
        } else if (id == R.id.bt_confirm) {
            confirm();
        }
    }

    private void getCode() {
        Bundle args = getArguments();
        BindBankCardModel.CpcnBankMessageBean card = card();
        if (args == null || card == null) {
            showToast("请选择银行卡");
            return;
        }
        // Disabled while the request runs; a failure enables it again, and after a success the
        // countdown controls it.
        setButtonGetCodeEnable(false);
        showLoadingDialog();
        codeCall(args, card)
                .subscribe(new SimpleNextObserver<ApiModel<String>>() {
                    @Override
                    public void onNext(ApiModel<String> result) {
                        hideLoadingDialog();
                        if (result != null && result.isSuccess()) {
                            // The data of a successful answer is the serial that confirm needs; if
                            // it is missing, mTxSN stays null and confirm will refuse.
                            mTxSN = result.getData();
                            showToast("验证码已发送");
                            startCountDown();
                        } else {
                            setButtonGetCodeEnable(true);
                            showToast(result == null || result.getMessage() == null ? "获取验证码失败" : result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        setButtonGetCodeEnable(true);
                        showToast("获取验证码失败，请检查网络");
                    }
                });
    }

    private void confirm() {
        String code = getInputVerifyCode();
        // getInputVerifyCode trims, so a code of only spaces counts as empty.
        if (code.length() == 0) {
            showToast("请输入验证码");
            return;
        }
        if (mTxSN == null) {
            showToast("请先获取验证码");
            return;
        }
        // Disabled while paying, so repeated taps don't send the same code twice; every failure
        // path enables it again.
        setButtonConfirmEnable(false);
        showLoadingDialog("支付中...");
        confirmCall(code)
                .subscribe(new SimpleNextObserver<String>() {
                    @Override
                    public void onNext(String failure) {
                        hideLoadingDialog();
                        // confirmCall turns both services' answers into this string: empty means
                        // paid, and anything else is the text to show.
                        if (failure.isEmpty()) {
                            showToast("支付成功");
                            // Besides the general success event, gas and invoice payments emit
                            // events of their own.
                            Apollo.emit("EVENT_PAY_SUCCESS");
                            int type = getArguments().getInt("type");
                            if (type == BankCardPayActivity.PAY_TYPE_GAS) {
                                Apollo.emit("czb_SUccess");
                            } else if (type == BankCardPayActivity.PAY_TYPE_INVOICE) {
                                Apollo.emit("has_finish_invoice");
                            }
                            TorroRiaPay.sendSimpleBroadcast(PayWay.BANK_CARD_PAY, null, true, "0");
                            // The host is taken before dismissing, while the fragment is still
                            // attached, so the card pay screen can still be finished afterwards.
                            Activity host = getHostActivity();
                            backFragmentT();
                            if (host != null) {
                                host.finish();
                            }
                        } else {
                            setButtonConfirmEnable(true);
                            showToast(failure);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        setButtonConfirmEnable(true);
                        showToast("支付失败，请检查网络");
                    }
                });
    }

    /**
     * Asks for the SMS code: freight, tips and recharges through the pay service's bank-card
     * calls, the other payments through the wallet's; data of the answer is the serial.
     */
    private Observable<? extends ApiModel<String>> codeCall(Bundle args, BindBankCardModel.CpcnBankMessageBean card) {
        // Recharges go through lianlianChargePocket without an order id, and freight and tips
        // through the pay service's order calls. Every other type goes through the wallet's
        // cardPaymentPayOrderGetCode, with payType and paymentTypes.
        int type = args.getInt("type");
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (type == BankCardPayActivity.PAY_TYPE_RECHARGE) {
            PayReq req = new PayReq();
            req.setUserId(userId);
            req.setMoney(args.getString("money"));
            req.setAccountNumber(card.getAccountNumber());
            return mPayController.lianlianChargePocket(req);
        }
        if (type == BankCardPayActivity.PAY_TYPE_FREIGHT || type == BankCardPayActivity.PAY_TYPE_TIPS) {
            OrderLianLianPayReq req = new OrderLianLianPayReq();
            req.setUserId(userId);
            req.setOrderId(args.getString("orderId"));
            req.setMoney(args.getString("money"));
            req.setAccountNumber(card.getAccountNumber());
            return type == BankCardPayActivity.PAY_TYPE_FREIGHT
                    ? mPayController.orderLianLianPay(req) : mPayController.orderTipsLianLianPay(req);
        }
        CardPaymentPayOrderGetCodeBody body = new CardPaymentPayOrderGetCodeBody();
        body.setUserId(userId);
        body.setOrderId(args.getString("orderId"));
        body.setMoney(args.getString("money"));
        body.setAccountNumber(card.getAccountNumber());
        body.setPayType(type);
        body.setPaymentTypes(args.getInt("paymentTypes"));
        return mController.cardPaymentPayOrderGetCode(body, appType());
    }

    /** Confirms with the serial and the code; the answer is "" when paid, else why not. */
    private Observable<String> confirmCall(String code) {
        int type = getArguments().getInt("type");
        // This split must match codeCall: a serial from the pay service is confirmed in this
        // branch, a serial from the wallet in the branch below.
        if (type == BankCardPayActivity.PAY_TYPE_RECHARGE || type == BankCardPayActivity.PAY_TYPE_FREIGHT
                || type == BankCardPayActivity.PAY_TYPE_TIPS) {
            PocketChargeAsyReq req = new PocketChargeAsyReq();
            req.setUserId(ConfigModuleCommon.getSUser().getUserId());
            req.setTxSN(mTxSN);
            req.setVerifyCode(code);
            // State 0 from the pay service means paid. Any other state becomes its message, so a
            // non-zero state with a null message yields the default failure text.
            return (type == BankCardPayActivity.PAY_TYPE_RECHARGE
                    ? mPayController.lianlianPocketChargeResultAsy(req) : mPayController.orderLianLianPayResultAsy(req))
                    .map(result -> result.getState() == 0 ? "" : failure(result.getMessage()));
        }
        CardPaymentConfirmPayOrderBody body = new CardPaymentConfirmPayOrderBody();
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        body.setTxSN(mTxSN);
        body.setVerifyCode(code);
        return mController.cardPaymentConfirmPayOrder(body, appType())
                .map(result -> result.isSuccess() ? "" : failure(result.getMessage()));
    }

    private static String failure(String message) {
        // Keeps the empty string for success alone: a null or empty server message becomes the
        // fixed failure text.
        return message == null || message.isEmpty() ? "支付失败" : message;
    }

    private void startCountDown() {
        // Disposing any earlier countdown first stops two countdowns from writing to the button at
        // once.
        stopCountDown();
        // Shows the full 60 at once, because intervalRange waits one second before its first tick.
        countDownResult((long) COUNT_DOWN_SECONDS);
        // Emits ticks 1 to 60 one second apart; 60 minus the tick counts 59 down to 0, and 0
        // enables the button again through countDownResult.
        mCountDown = Observable.intervalRange(1, COUNT_DOWN_SECONDS, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> countDownResult(COUNT_DOWN_SECONDS - tick));
    }

    private void stopCountDown() {
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        mCountDown = null;
    }

    // ---------------------------------------------------------------- PayInputVerificationCodeContract.V

    @Override
    public void setPhoneNumber(String number) {
        if (tvTel == null) return;
        // Without a number a general notice is shown; otherwise DesensitizationUtil masks the
        // number before it is shown.
        tvTel.setText(number == null || number.length() == 0
                ? "验证码将发送至银行预留手机号"
                : "验证码将发送至 " + DesensitizationUtil.desMobilePhoneNumber(number));
    }

    @Override
    public void confirmInsuranceResult(boolean result) {
        // Only a true result closes the dialog.
        if (result) {
            backFragmentT();
        }
    }

    @Override
    public void getInsuranceGetCodeResult() {
    }

    @Override
    public void setButtonConfirmEnable(boolean enabled) {
        // The setters and countDownResult skip null views, so calls that arrive after
        // onDestroyView has unbound the views do nothing.
        if (btConfirm != null) btConfirm.setEnabled(enabled);
    }

    @Override
    public void setButtonGetCodeEnable(boolean enabled) {
        if (btGetCode != null) btGetCode.setEnabled(enabled);
    }

    /** Seconds left before another code may be asked for; 0 enables "获取验证码" again. */
    @Override
    public void countDownResult(Long countDown) {
        if (btGetCode == null) return;
        // Null or zero, which the countdown's last tick delivers, enables the button again; 59
        // shows "重新获取(59)" with the button disabled.
        if (countDown == null || countDown <= 0) {
            btGetCode.setEnabled(true);
            btGetCode.setText("获取验证码");
        } else {
            btGetCode.setEnabled(false);
            btGetCode.setText("重新获取(" + countDown + ")");
        }
    }

    @Override
    public String getInputVerifyCode() {
        return etVerificationCode == null ? "" : etVerificationCode.getText().toString().trim();
    }

    @Override
    public void backFragmentT() {
        // dismissAllowingStateLoss does not throw when the host has already saved its state, which
        // can happen when an answer arrives late.
        dismissAllowingStateLoss();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoadingDialog() {
        // Loading dialogs live on the host; a host that is not an SV shows none, and
        // hideLoadingDialog likewise does nothing.
        if (getActivity() instanceof SV) ((SV) getActivity()).showLoadingDialog();
    }

    @Override
    public void showLoadingDialog(String message) {
        if (getActivity() instanceof SV) ((SV) getActivity()).showLoadingDialog(message);
    }

    @Override
    public void hideLoadingDialog() {
        if (getActivity() instanceof SV) ((SV) getActivity()).hideLoadingDialog();
    }
}
