/*
 * Sends and confirms the SMS code of each bank-card flow. Every get-code method passes its request
 * to getCode, which stores the returned serial in mTxSN and starts a 60-second countdown that
 * reports to the view. Every confirm method reads the typed code through codeToConfirm or filled,
 * which refuse to go on until a code has been sent, then passes the request to confirm. confirm
 * closes the host screen on success and otherwise leaves the serial in place so the user can
 * retry. destroy stops any running countdown.
 */
package cn.torroria.wallet.ui.pay_center.verifycode;

import cn.torroria.constants.pay.PayWay;
import cn.torroria.pay.TorroRiaPay;
import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import cn.torroria.wallet.model.card_pay.PayTiedCardToDetermineBody;
import cn.torroria.wallet.model.card_pay.SmsVerificationCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayAllOrderBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayFirstPartBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayLaterBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayLeftPartBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmChargeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmPayOrderBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.VerifyCodeConfirmBody;
import cn.torroria.wallet.ui.WalletDataController;

import com.lorsalix.apollo.core.Apollo;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of the SMS code screen of the bank-card flows. Each flow first asks the backend to
 * send the code (the answer's data is the serial of the pending operation), then confirms with
 * the serial and the typed code. A successful payment emits "EVENT_PAY_SUCCESS" and closes the
 * screen; a successful card tie posts a BankCardEvent.
 */
public class PayCenterInputVerifyCodePImpl extends BasePImpl<PayCenterInputVerifyCodeContract.V>
        implements PayCenterInputVerifyCodeContract.P {

    /**
     * The view is first given 60, then 59 down to 0, one second apart.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    /** Serial of the last code sent; the confirm call sends it back. */
    private String mTxSN;
    /**
     * At most one countdown runs at a time, because startCountDown disposes the previous one
     * first.
     */
    private Disposable mCountDown;

    public PayCenterInputVerifyCodePImpl(PayCenterInputVerifyCodeContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController controller() {
        return (WalletDataController) getBindMImpl();
    }

    private static String userId() {
        return ConfigModuleCommon.getSUser().getUserId();
    }

    // ---------------------------------------------------------------- sending the code

    private void getCode(Observable<? extends ApiModel<String>> call) {
        // With no model or view the request is never subscribed, so no code is sent and no toast
        // is shown.
        if (controller() == null || getV() == null) return;
        showLoadingDialog();
        call.subscribe(new SimpleNextObserver<ApiModel<String>>() {
            @Override
            public void onNext(ApiModel<String> result) {
                hideLoadingDialog();
                if (result != null && result.isSuccess()) {
                    // The answer's data is the serial. Sending again replaces it, so a confirm
                    // always uses the latest code's serial.
                    mTxSN = result.getData();
                    showToast("验证码已发送");
                    startCountDown();
                } else {
                    showToast(result == null || result.getMessage() == null ? "获取验证码失败" : result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("获取验证码失败，请检查网络");
            }
        });
    }

    private void startCountDown() {
        // Disposing first means a resend restarts the count instead of running two timers.
        stopCountDown();
        if (getV() != null) {
            getV().countDownResult(false, COUNT_DOWN_SECONDS);
        }
        // intervalRange(1, 60, 1, 1, SECONDS) emits ticks 1 to 60, the first after one second.
        // left = 60 - tick gives 59 down to 0, and at tick 60 the view gets finished = true with
        // 0. Results are observed on the main thread because they update the view.
        mCountDown = Observable.intervalRange(1, COUNT_DOWN_SECONDS, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (getV() == null) return;
                    long left = COUNT_DOWN_SECONDS - tick;
                    getV().countDownResult(left <= 0, left);
                });
    }

    private void stopCountDown() {
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        // Reset to null so the disposal check stays valid on the next start.
        mCountDown = null;
    }

    @Override
    public void bindBankCardGetCode(SmsVerificationCodeBody data) {
        getCode(controller().getSMSVerificationCode(data));
    }

    @Override
    public void mallOrderPayGetCode(ThirdPartyPaymentPayOrderGetCodeBody data) {
        getCode(controller().thirdPartyPaymentPayOrderGetCode(data));
    }

    @Override
    public void bankCardPayOfOilCardGetCode(ThirdPartyPaymentPayOrderGetCodeBody data) {
        getCode(controller().thirdPartyPaymentPayOrderGetCode(data));
    }

    @Override
    public void rechargeGetCode(ThirdPartyPaymentChargeGetCodeBody data) {
        getCode(controller().thirdPartyPaymentChargeGetCode(data));
    }

    @Override
    public void insuranceGetCode(InsuranceBody data) {
        getCode(controller().inPaymentChargeGetCode(data));
        // The view is told right after the request is subscribed, without waiting for the answer.
        if (getV() != null) {
            getV().getInsuranceGetCodeResult();
        }
    }

    @Override
    public void payFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody data) {
        getCode(controller().thirdPartyPayFirstPartGetCode(data));
    }

    @Override
    public void payLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody data) {
        getCode(controller().thirdPartyPayLeftPartGetCode(data));
    }

    @Override
    public void payAllLaterGetCode(ThirdPartyPayLaterGetCodeBody data) {
        getCode(controller().thirdPartyPayLaterGetCode(data));
    }

    @Override
    public void payAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody data) {
        getCode(controller().thirdPartyPayAllOrderGetCode(data));
    }

    // ---------------------------------------------------------------- confirming

    /** The typed code, or null (with a message) when there is none or no code was sent. */
    private String codeToConfirm() {
        if (getV() == null || controller() == null) return null;
        String code = getV().getInputVerifyCode();
        if (code == null || code.length() == 0) {
            showToast("请输入验证码");
            return null;
        }
        // A confirm needs the serial from a successful get-code answer; without one the user is
        // told to request a code first.
        if (mTxSN == null) {
            showToast("请先获取验证码");
            return null;
        }
        return code;
    }

    /** success is what a successful answer means: a payment (with its pay way) or a card tie. */
    /**
     * Fills the confirmation with the user, the serial and the typed code; null when there is no
     * code to confirm yet.
     */
    private <B extends VerifyCodeConfirmBody> B filled(B body) {
        // Returns the same object typed as B, so each caller keeps its specific body type.
        String code = codeToConfirm();
        if (code == null) return null;
        body.setUserId(userId());
        body.setTxSN(mTxSN);
        body.setVerifyCode(code);
        return body;
    }

    /**
     * isCardTie chooses between posting a BankCardEvent and announcing a payment; successText is
     * only the toast.
     */
    private void confirm(Observable<? extends ApiModel<String>> call, final boolean isCardTie,
                         final String successText) {
        showLoadingDialog();
        call.subscribe(new SimpleNextObserver<ApiModel<String>>() {
            @Override
            public void onNext(ApiModel<String> result) {
                hideLoadingDialog();
                if (result != null && result.isSuccess()) {
                    showToast(successText);
                    // The countdown stops before the screen closes.
                    stopCountDown();
                    if (isCardTie) {
                        EventBus.getDefault().post(new BankCardEvent());
                    } else {
                        Apollo.emit("EVENT_PAY_SUCCESS");
                        // The payment broadcast always carries BANK_CARD_PAY, no pay model and
                        // code "0".
                        TorroRiaPay.sendSimpleBroadcast(PayWay.BANK_CARD_PAY, null, true, "0");
                    }
                    if (getV() != null && getV().getHostActivity() != null) {
                        getV().getHostActivity().finish();
                    }
                } else {
                    // On failure the screen stays open and mTxSN is kept, so the user can correct
                    // the code and confirm again.
                    showToast(result == null || result.getMessage() == null ? "验证失败" : result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("验证失败，请检查网络");
            }
        });
    }

    @Override
    public void confirmBindBankCard() {
        PayTiedCardToDetermineBody body = filled(new PayTiedCardToDetermineBody());
        if (body != null) confirm(controller().tiedCardToDetermine(body), true, "绑定成功");
    }

    @Override
    public void confirmPay(ThirdPartyPaymentPayOrderGetCodeBody data) {
        confirmPayOrder();
    }

    @Override
    public void confirmCardPay(ThirdPartyPaymentPayOrderGetCodeBody data) {
        confirmPayOrder();
    }

    /**
     * Both confirmPay and confirmCardPay end here; the body holds only the user, the serial and
     * the typed code.
     */
    private void confirmPayOrder() {
        ThirdPartyPaymentConfirmPayOrderBody body = filled(new ThirdPartyPaymentConfirmPayOrderBody());
        if (body != null) confirm(controller().thirdPartyPaymentConfirmPayOrder(body), false, "支付成功");
    }

    @Override
    public void confirmCharge() {
        ThirdPartyPaymentConfirmChargeBody body = filled(new ThirdPartyPaymentConfirmChargeBody());
        if (body != null) confirm(controller().thirdPartyPaymentConfirmCharge(body), false, "充值成功");
    }

    @Override
    public void confirmInsurance() {
        // InsuranceBody is filled by hand with the same three fields instead of going through
        // filled.
        String code = codeToConfirm();
        if (code == null) return;
        InsuranceBody body = new InsuranceBody();
        body.setUserId(userId());
        body.setTxSN(mTxSN);
        body.setVerifyCode(code);
        confirm(controller().inPaymentConfirmCharge(body), false, "支付成功");
    }

    @Override
    public void confirmPayFirstPart() {
        ThirdPartyConfirmPayFirstPartBody body = filled(new ThirdPartyConfirmPayFirstPartBody());
        if (body != null) confirm(controller().thirdPartyPayFirstPartConfirmCharge(body), false, "支付成功");
    }

    @Override
    public void confirmPayLeftPart() {
        ThirdPartyConfirmPayLeftPartBody body = filled(new ThirdPartyConfirmPayLeftPartBody());
        if (body != null) confirm(controller().thirdPartyPayLeftPartConfirmCharge(body), false, "支付成功");
    }

    @Override
    public void confirmPayAllLater() {
        ThirdPartyConfirmPayLaterBody body = filled(new ThirdPartyConfirmPayLaterBody());
        if (body != null) confirm(controller().thirdPartyPayLaterConfirmCharge(body), false, "支付成功");
    }

    @Override
    public void confirmPayAllOrder() {
        ThirdPartyConfirmPayAllOrderBody body = filled(new ThirdPartyConfirmPayAllOrderBody());
        if (body != null) confirm(controller().thirdPartyPayAllOrderConfirmCharge(body), false, "支付成功");
    }

    @Override
    public void destroy() {
        // Stops the timer before the base teardown, so no tick reaches the view afterwards.
        stopCountDown();
        super.destroy();
    }
}
